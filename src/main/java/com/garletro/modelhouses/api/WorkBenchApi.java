/*
 * Declares the Retrofit endpoints behind the workbench screens: work-order statistics, contracts
 * and service progress, customer lists, follow-up records, contacts, protection, pausing, business
 * opportunities, permissions and the app update check. Every method is a POST with a JSON
 * Content-type header and one RequestBody serialized by the caller, and returns an RxJava
 * Observable. Results come in two envelopes, WorkOrderResponse and CustomerMangerResponse. The
 * envelope is chosen per method rather than by path prefix: all-can-follow sits under
 * api-ding-talk yet returns CustomerMangerResponse.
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

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Observable;

/**
 * Several calls return the raw envelope with no payload type, so only the envelope itself carries
 * the outcome. These are submitProgress, summitFollowUpRecord, addContact, editContact,
 * editCustomerBaseInfo, judgeProtect, doProtect, setPause, and the add and edit calls for business
 * opportunities. Five lookups share the list item type CompAndContactAndIntentListItemBean:
 * follow-up types, companies, intents, contacts and removal reasons. A change to that bean
 * therefore affects all five. Nothing here orders the calls; each request stands alone once its
 * body is built.
 */
public interface WorkBenchApi {

    // 客户维度工单统计
    @Headers("Content-type:application/json")
    @POST("api-ding-talk/proxy-my-work-order")
    Observable<WorkOrderResponse<WorkOrderData>> getMyWorkOrder(@Body RequestBody body);

    // 客户关联合同
    @Headers("Content-type:application/json")
    @POST("api-ding-talk/proxy-get-contract")
    Observable<WorkOrderResponse<List<ContractBean>>> getContractList(@Body RequestBody body);

    // 根据合同id获取workOrderId和orderId
    @Headers("Content-type:application/json")
    @POST("api-ding-talk/proxy-get-work-order-id-and-orde-id-by-contract-id")
    Observable<WorkOrderResponse<WorkOrderBean>> getWorkOrderIdAndOrderId(@Body RequestBody body);

    // 进度列表
    @Headers("Content-type:application/json")
    @POST("api-ding-talk/proxy-get-work-orde-progress")
    Observable<WorkOrderResponse<List<ServiceProgressItemBean>>> getServiceProgress(@Body RequestBody body);

    // 进度回单
    @Headers("Content-type:application/json")
    @POST("api-ding-talk/proxy-set-update-progress")
    Observable<WorkOrderResponse> submitProgress(@Body RequestBody body);

    // 我的客户列表
    @Headers("Content-type:application/json")
    @POST("api-business-commissioner/private-customers-list")
    Observable<CustomerMangerResponse<CustomerListData>> getPrivateCustomerList(@Body RequestBody body);

    // 分配客户列表
    @Headers("Content-type:application/json")
    @POST("api-business-commissioner/allocated-customers-list")
    Observable<CustomerMangerResponse<CustomerListData>> getNewdistriCustomerList(@Body RequestBody body);

    // 获取不同客户上的跟进记录类型
    @Headers("Content-type:application/json")
    @POST("api-common/follow-up-type")
    Observable<CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>>> getFollowUpType(@Body RequestBody body);

    // 进详情提交跟进记录
    @Headers("Content-type:application/json")
    @POST("api-common/customer-follow-up")
    Observable<CustomerMangerResponse> summitFollowUpRecord(@Body RequestBody body);

    // 获取公司区域
    @Headers("Content-type:application/json")
    @POST("api-common/all-area-list")
    Observable<CustomerMangerResponse<RegionData>> getCompAreaData(@Body RequestBody body);

    // 获取公司列表
    @Headers("Content-type:application/json")
    @POST("api-business-commissioner/customer-contact-company-lists")
    Observable<CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>>> getCompList(@Body RequestBody body);

    // 获取意向列表
    @Headers("Content-type:application/json")
    @POST("api-common/intend")
    Observable<CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>>> getIntentList(@Body RequestBody body);

    // 获取归属某公司客户的联系人
    @Headers("Content-type:application/json")
    @POST("api-business-commissioner/customer-under-company-user-lists")
    Observable<CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>>> getContactList(@Body RequestBody body);

    // 新增联系人信息 POST
    @Headers("Content-type:application/json")
    @POST("api-common/add-customer-contact")
    Observable<CustomerMangerResponse> addContact(@Body RequestBody body);

    // 编辑联系人信息 POST
    @Headers("Content-type:application/json")
    @POST("api-common/edit-customer-contact")
    Observable<CustomerMangerResponse> editContact(@Body RequestBody body);

    // 编辑公司基本信息 POST
    @Headers("Content-type:application/json")
    @POST("api-common/edit-customer-base-info")
    Observable<CustomerMangerResponse> editCustomerBaseInfo(@Body RequestBody body);

    // 检查是否可以保护
    @Headers("Content-type:application/json")
    @POST("api-common/is-allow-customer-protect")
    Observable<CustomerMangerResponse> judgeProtect(@Body RequestBody body);

    // 添加保护
    @Headers("Content-type:application/json")
    @POST("api-common/customer-protect")
    Observable<CustomerMangerResponse> doProtect(@Body RequestBody body);

    // 受保护的客户列表
    @Headers("Content-type:application/json")
    @POST("api-business-commissioner/customer-protect-list")
    Observable<CustomerMangerResponse<CustomerListData>> getProtectedCustomerList(@Body RequestBody body);

    // 添加到自己的列表时 获取所有可操作的客户列表
    @Headers("Content-type:application/json")
    @POST("api-ding-talk/all-can-follow")
    Observable<CustomerMangerResponse<CanFollowUpCustomerData>> getAllCanFollowUpCustomer(@Body RequestBody body);

    // 获取权限
    @Headers("Content-type:application/json")
    @POST("api-ding-talk/jurisdictions")
    Observable<WorkOrderResponse<List<AuthBean>>> getAuth(@Body RequestBody body);

    // 代理商获取公司商务支持
    @Headers("Content-type:application/json")
    @POST("api-ding-talk/proxy-business-support-customer")
    Observable<WorkOrderResponse<List<BusiCustomerBean>>> getBusiCustomer(@Body RequestBody body);

    // 获取移出跟进列表的理由
    @Headers("Content-type:application/json")
    @POST("api-common/remove-reason")
    Observable<CustomerMangerResponse<List<CompAndContactAndIntentListItemBean>>> getRemoveFollowUpReason(@Body RequestBody body);

    // 移出跟进列表
    @Headers("Content-type:application/json")
    @POST("api-business-commissioner/set-pause")
    Observable<CustomerMangerResponse> setPause(@Body RequestBody body);

    // 获取暂停客户列表
    @Headers("Content-type:application/json")
    @POST("api-business-commissioner/get-pause")
    Observable<CustomerMangerResponse<PauseData>> getPause(@Body RequestBody body);

    // 获取所有关联的商机
    @Headers("Content-type:application/json")
    @POST("api-common/customer-chance-list")
    Observable<CustomerMangerResponse<List<CustomerChanceBean>>> getCustomerChanceList(@Body RequestBody body);

    // 获取商机类型列表
    @Headers("Content-type:application/json")
    @POST("api-common/business-type")
    Observable<CustomerMangerResponse<List<BusinessChanceTypeBean>>> getBusinessTypeList(@Body RequestBody body);

    // 新增商机
    @Headers("Content-type:application/json")
    @POST("api-common/add-business-chance")
    Observable<CustomerMangerResponse> addBusinessChance(@Body RequestBody body);

    // 获取客户详情信息
    @Headers("Content-type:application/json")
    @POST("api-common/customer-detail")
    Observable<CustomerMangerResponse<CustomerInfoData>> getCustomerInfo(@Body RequestBody body);

    // 编辑商机
    @Headers("Content-type:application/json")
    @POST("api-common/edit-business-chance")
    Observable<CustomerMangerResponse> editBusinessChance(@Body RequestBody body);

    // 获取跟进客户列表
    @Headers("Content-type:application/json")
    @POST("api-business-commissioner/follow-up-customers-list")
    Observable<CustomerMangerResponse<CustomerListData>> getFollowUpCustomerList(@Body RequestBody body);

    // 升级校验
    @Headers("Content-type:application/json")
    @POST("api-common/has-update")
    Observable<CustomerMangerResponse<UpdateData>> updateAppVersion(@Body RequestBody body);
}
