/*
 * Implements WorkBenchRepository by forwarding each call to a WorkBenchApi instance supplied at
 * construction. Every method passes the same RequestBody to the WorkBenchApi method of the same
 * name and returns that Observable as is. No mapping, caching, retry, threading or error handling
 * is added, so whatever the API's Observable emits or fails with reaches the caller unchanged. The
 * single field holding the API is the only state.
 */
package com.garletro.modelhouses.api;

import com.garletro.modelhouses.data.AuthBean;
import com.garletro.modelhouses.data.BusiCustomerBean;
import com.garletro.modelhouses.data.BusinessChanceTypeBean;
import com.garletro.modelhouses.data.CanFollowUpCustomerData;
import com.garletro.modelhouses.data.CompAndContactAndIntentListItemBean;
import com.garletro.modelhouses.data.ContractBean;
import com.garletro.modelhouses.data.CustomerChanceBean;
import com.garletro.modelhouses.data.CustomerInfoData;
import com.garletro.modelhouses.data.CustomerListData;
import com.garletro.modelhouses.data.CustomerMangerResponse;
import com.garletro.modelhouses.data.PauseData;
import com.garletro.modelhouses.data.RegionData;
import com.garletro.modelhouses.data.ServiceProgressItemBean;
import com.garletro.modelhouses.data.WorkOrderBean;
import com.garletro.modelhouses.data.WorkOrderData;
import com.garletro.modelhouses.data.WorkOrderResponse;
import com.garletro.modelhouses.update.UpdateData;

import java.util.List;

import okhttp3.RequestBody;

import rx.Observable;

/**
 * Any change in behaviour, such as unwrapping responses or adding schedulers, would have to be
 * added per method here. No method in this class currently does this.
 */
public class WorkBenchRepositoryImpl implements WorkBenchRepository {
    /**
     * This field is set only by the constructor in this class, and every method reads it. If null
     * is passed in, the first call of any method throws a NullPointerException rather than
     * returning an erroring Observable.
     */
    private WorkBenchApi workBenchApi;

    /**
     * The caller supplies the API, so the same WorkBenchApi object may be shared with other users.
     * No copy is made and no null check is done.
     */
    public WorkBenchRepositoryImpl(WorkBenchApi workBenchApi) {
        this.workBenchApi = workBenchApi;
    }

    /**
     * Returns the API's Observable directly. Nothing runs here beyond the call to getAuth, and
     * subscribing is left to the caller.
     */
    @Override
    public Observable<WorkOrderResponse<List<AuthBean>>> getAuth(RequestBody requestBody) {
        return workBenchApi.getAuth(requestBody);
    }

    /**
     * The four customer-list methods that follow share the same request and response types. Only
     * the API method chosen differs.
     */
    @Override
    public Observable<CustomerMangerResponse<CustomerListData>> getNewdistriCustomerList(RequestBody requestBody) {
        return workBenchApi.getNewdistriCustomerList(requestBody);
    }

    @Override
    public Observable<CustomerMangerResponse<CustomerListData>> getFollowUpCustomerList(RequestBody requestBody) {
        return workBenchApi.getFollowUpCustomerList(requestBody);
    }

    @Override
    public Observable<CustomerMangerResponse<CustomerListData>> getPrivateCustomerList(RequestBody requestBody) {
        return workBenchApi.getPrivateCustomerList(requestBody);
    }

    @Override
    public Observable<CustomerMangerResponse<CustomerListData>> getProtectedCustomerList(RequestBody requestBody) {
        return workBenchApi.getProtectedCustomerList(requestBody);
    }

    @Override
    public Observable<CustomerMangerResponse<CustomerInfoData>> getCustomerInfo(RequestBody requestBody) {
        return workBenchApi.getCustomerInfo(requestBody);
    }

    /**
     * Business-chance types come back as a list inside CustomerMangerResponse, passed through
     * without filtering.
     */
    @Override
    public Observable<CustomerMangerResponse<List<BusinessChanceTypeBean>>> getBusinessTypeList(RequestBody requestBody) {
        return workBenchApi.getBusinessTypeList(requestBody);
    }

    @Override
    public Observable<CustomerMangerResponse<List<CustomerChanceBean>>> getCustomerChanceList(RequestBody requestBody) {
        return workBenchApi.getCustomerChanceList(requestBody);
    }

    @Override
    public Observable<CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>>> getCompList(RequestBody requestBody) {
        return workBenchApi.getCompList(requestBody);
    }

    @Override
    public Observable<CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>>> getContactList(RequestBody requestBody) {
        return workBenchApi.getContactList(requestBody);
    }

    @Override
    public Observable<CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>>> getIntentList(RequestBody requestBody) {
        return workBenchApi.getIntentList(requestBody);
    }

    /**
     * Edit and add calls hand back the raw CustomerMangerResponse from the API without checking
     * its contents.
     */
    @Override
    public Observable<CustomerMangerResponse> editBusinessChance(RequestBody requestBody) {
        return workBenchApi.editBusinessChance(requestBody);
    }

    @Override
    public Observable<CustomerMangerResponse> addBusinessChance(RequestBody requestBody) {
        return workBenchApi.addBusinessChance(requestBody);
    }

    /**
     * Region lookups forward the request body as given. Any parent-region value it carries is not
     * checked here.
     */
    @Override
    public Observable<CustomerMangerResponse<RegionData>> getCompAreaData(RequestBody requestBody) {
        return workBenchApi.getCompAreaData(requestBody);
    }

    @Override
    public Observable<CustomerMangerResponse> editContact(RequestBody requestBody) {
        return workBenchApi.editContact(requestBody);
    }

    @Override
    public Observable<CustomerMangerResponse> addContact(RequestBody requestBody) {
        return workBenchApi.addContact(requestBody);
    }

    @Override
    public Observable<CustomerMangerResponse> editCustomerBaseInfo(RequestBody requestBody) {
        return workBenchApi.editCustomerBaseInfo(requestBody);
    }

    /**
     * judgeProtect and doProtect are independent calls here. This class does not call one before
     * the other, so any required order is up to the caller.
     */
    @Override
    public Observable<CustomerMangerResponse> judgeProtect(RequestBody requestBody) {
        return workBenchApi.judgeProtect(requestBody);
    }

    @Override
    public Observable<CustomerMangerResponse> doProtect(RequestBody requestBody) {
        return workBenchApi.doProtect(requestBody);
    }

    /**
     * The work-order group forwards WorkOrderResponse Observables, mirroring the interface's split
     * between the two wrapper types.
     */
    @Override
    public Observable<WorkOrderResponse<WorkOrderData>> getMyWorkOrder(RequestBody requestBody) {
        return workBenchApi.getMyWorkOrder(requestBody);
    }

    @Override
    public Observable<WorkOrderResponse<List<ServiceProgressItemBean>>> getServiceProgress(RequestBody requestBody) {
        return workBenchApi.getServiceProgress(requestBody);
    }

    @Override
    public Observable<WorkOrderResponse<List<BusiCustomerBean>>> getBusiCustomer(RequestBody requestBody) {
        return workBenchApi.getBusiCustomer(requestBody);
    }

    @Override
    public Observable<WorkOrderResponse<List<ContractBean>>> getContractList(RequestBody requestBody) {
        return workBenchApi.getContractList(requestBody);
    }

    @Override
    public Observable<WorkOrderResponse<WorkOrderBean>> getWorkOrderIdAndOrderId(RequestBody requestBody) {
        return workBenchApi.getWorkOrderIdAndOrderId(requestBody);
    }

    /**
     * The raw WorkOrderResponse is passed through without checking its result.
     */
    @Override
    public Observable<WorkOrderResponse> submitProgress(RequestBody requestBody) {
        return workBenchApi.submitProgress(requestBody);
    }

    /**
     * The follow-up calls return to the CustomerMangerResponse wrapper and are forwarded in the
     * same way.
     */
    @Override
    public Observable<CustomerMangerResponse<CanFollowUpCustomerData>> getAllCanFollowUpCustomer(RequestBody requestBody) {
        return workBenchApi.getAllCanFollowUpCustomer(requestBody);
    }

    @Override
    public Observable<CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>>> getFollowUpType(RequestBody requestBody) {
        return workBenchApi.getFollowUpType(requestBody);
    }

    @Override
    public Observable<CustomerMangerResponse> summitFollowUpRecord(RequestBody requestBody) {
        return workBenchApi.summitFollowUpRecord(requestBody);
    }

    @Override
    public Observable<CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>>> getRemoveFollowUpReason(RequestBody requestBody) {
        return workBenchApi.getRemoveFollowUpReason(requestBody);
    }

    /**
     * The version check is delegated like every other call. No caching happens here, so each call
     * goes to the API again.
     */
    @Override
    public Observable<CustomerMangerResponse<UpdateData>> updateAppVersion(RequestBody requestBody) {
        return workBenchApi.updateAppVersion(requestBody);
    }

    @Override
    public Observable<CustomerMangerResponse<PauseData>> getPause(RequestBody requestBody) {
        return workBenchApi.getPause(requestBody);
    }

    /**
     * Forwards the pause update. The new state is not stored here, so getPause must be called
     * again to read it.
     */
    @Override
    public Observable<CustomerMangerResponse> setPause(RequestBody requestBody) {
        return workBenchApi.setPause(requestBody);
    }


}
