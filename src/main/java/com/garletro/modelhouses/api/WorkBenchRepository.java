/*
 * Declares the data-access contract for the work-bench screens. It covers customer lists and
 * details, business chances, contacts, regions, protection, work orders, service progress,
 * follow-up records, the app version check and a pause setting. Every call takes one prepared
 * okhttp3 RequestBody and returns an RxJava Observable of a response wrapper, so the caller builds
 * the request body and chooses when to subscribe and on which scheduler. Two wrapper types are in
 * use: WorkOrderResponse for the work-order group and getAuth, and CustomerMangerResponse for the
 * rest. Write operations use the raw wrappers with no payload type.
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
 * Callers depend on this interface rather than on the network API directly.
 * WorkBenchRepositoryImpl is the implementation shown, and it forwards each method unchanged.
 */
public interface WorkBenchRepository {
    /**
     * Uses the WorkOrderResponse wrapper like the work-order calls below, not the customer
     * wrapper. The payload is a list of AuthBean.
     */
    Observable<WorkOrderResponse<List<AuthBean>>> getAuth(RequestBody requestBody);

    //客户管理获取新分配客户相关接口
    Observable<CustomerMangerResponse<CustomerListData>> getNewdistriCustomerList(RequestBody requestBody);

    //客户管理获取跟进中的客户相关接口
    Observable<CustomerMangerResponse<CustomerListData>> getFollowUpCustomerList(RequestBody requestBody);

    //客户管理获取自建客户池的客户相关接口
    Observable<CustomerMangerResponse<CustomerListData>> getPrivateCustomerList(RequestBody requestBody);

    //客户管理获取保护中的客户相关接口
    Observable<CustomerMangerResponse<CustomerListData>> getProtectedCustomerList(RequestBody requestBody);

    //客户管理获取客户详情
    Observable<CustomerMangerResponse<CustomerInfoData>> getCustomerInfo(RequestBody requestBody);

    /**
     * Returns the list of BusinessChanceTypeBean inside a CustomerMangerResponse.
     */
    Observable<CustomerMangerResponse<List<BusinessChanceTypeBean>>> getBusinessTypeList(RequestBody requestBody);

    //查询客户商机
    Observable<CustomerMangerResponse<List<CustomerChanceBean>>> getCustomerChanceList(RequestBody requestBody);

    //查询客户企业列表
    Observable<CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>>> getCompList(RequestBody requestBody);

    //查询联系人列表
    Observable<CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>>> getContactList(RequestBody requestBody);

    //查询商机机会列表
    Observable<CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>>> getIntentList(RequestBody requestBody);


    //编辑商机机会
    Observable<CustomerMangerResponse> editBusinessChance(RequestBody requestBody);

    //新增商机机会
    Observable<CustomerMangerResponse> addBusinessChance(RequestBody requestBody);

    //根据父类行政区域查子类行政区域
    Observable<CustomerMangerResponse<RegionData>> getCompAreaData(RequestBody requestBody);

    //编辑联系人
    Observable<CustomerMangerResponse> editContact(RequestBody requestBody);

    //新增联系人
    Observable<CustomerMangerResponse> addContact(RequestBody requestBody);

    //编辑客户基础信息
    Observable<CustomerMangerResponse> editCustomerBaseInfo(RequestBody requestBody);

    //判断是否保护客户
    Observable<CustomerMangerResponse> judgeProtect(RequestBody requestBody);

    //保护客户
    Observable<CustomerMangerResponse> doProtect(RequestBody requestBody);

    /**
     * From here through submitProgress, results come wrapped in WorkOrderResponse. Response
     * handling written for CustomerMangerResponse does not carry over to these calls.
     */
    Observable<WorkOrderResponse<WorkOrderData>> getMyWorkOrder(RequestBody requestBody);

    Observable<WorkOrderResponse<List<ServiceProgressItemBean>>> getServiceProgress(RequestBody requestBody);

    Observable<WorkOrderResponse<List<BusiCustomerBean>>> getBusiCustomer(RequestBody requestBody);

    Observable<WorkOrderResponse<List<ContractBean>>> getContractList(RequestBody requestBody);

    /**
     * The payload is a single WorkOrderBean rather than a list.
     */
    Observable<WorkOrderResponse<WorkOrderBean>> getWorkOrderIdAndOrderId(RequestBody requestBody);

    /**
     * The raw WorkOrderResponse leaves the payload untyped, so callers can rely only on the
     * wrapper's own fields.
     */
    Observable<WorkOrderResponse> submitProgress(RequestBody requestBody);

    /**
     * The follow-up calls switch back to the CustomerMangerResponse wrapper.
     */
    Observable<CustomerMangerResponse<CanFollowUpCustomerData>> getAllCanFollowUpCustomer(RequestBody requestBody);

    /**
     * Shares the CompAndContactAndIntentListItemBean item type with the company, contact and
     * intent lists, so one list adapter type can serve all of them.
     */
    Observable<CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>>> getFollowUpType(RequestBody requestBody);

    /**
     * A submission returning the raw wrapper. Only the wrapper's own fields are typed for checking
     * the outcome.
     */
    Observable<CustomerMangerResponse> summitFollowUpRecord(RequestBody requestBody);

    Observable<CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>>> getRemoveFollowUpReason(RequestBody requestBody);

    /**
     * The payload type UpdateData comes from the update package, but the call still uses the
     * CustomerMangerResponse wrapper.
     */
    Observable<CustomerMangerResponse<UpdateData>> updateAppVersion(RequestBody requestBody);

    Observable<CustomerMangerResponse<PauseData>> getPause(RequestBody requestBody);

    /**
     * Returns a raw wrapper, so reading the pause state back goes through getPause and its typed
     * PauseData.
     */
    Observable<CustomerMangerResponse> setPause(RequestBody requestBody);
}
