/*
 * Declares the Retrofit endpoints for account actions (login, logout, verification codes, password
 * and mobile changes, avatar upload), company and invoice data, and work-order search history.
 * JSON endpoints take a RequestBody built by the caller and set the Content-type header
 * themselves. Path values fill named placeholders, and the work-order lookups send token and order
 * code as query parameters. Every method returns an RxJava Observable wrapping one of several
 * response envelopes. Relative paths resolve against the base URL of the Retrofit instance that
 * builds this interface.
 */
package com.garletro.modelhouses.api;

import com.garletro.modelhouses.data.CompData;
import com.garletro.modelhouses.data.HttpResponse;
import com.garletro.modelhouses.data.InvoicePeriodBean;
import com.garletro.modelhouses.data.OrderInfoBean;
import com.garletro.modelhouses.data.PhoneBookContactBean;
import com.garletro.modelhouses.data.UploadInvoiceHttpResponse;
import com.garletro.modelhouses.data.UserInfo;
import com.garletro.modelhouses.data.WorkOrderResponse;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Avatar and invoice uploads are multipart. uploadIcon takes a single part plus a userId path
 * segment, while uploadInvoice fills four path segments and then attaches the part list.
 * Placeholders are matched by annotation name, not by position. Endpoints typed as plain
 * HttpResponse leave the payload type open, so only the envelope itself is read from them.
 */
public interface UserApi {

    String LOGIN_URL_CONTAIN = "platform/login";
    /**
     * Used as the prefix of the logout path: it is joined to "/{userId}" inside the annotation, so
     * a userId of 42 produces platform/appUser/appLoginOut/42.
     */
    String LOGOUT_URL_CONTAIN = "platform/appUser/appLoginOut";
    /**
     * Path of the password-update endpoint called by updatePwd, with the new password data carried
     * in the JSON body.
     */
    String REST_PWD_URL_CONTAIN = "platform/user/updateUserPasswordById";

    // 获取客户下花名册
    @GET("platform/user/findAllUsersByUserId/{userId}")
    Observable<HttpResponse<List<PhoneBookContactBean>>> getPhoneBookContact(@Path("userId") String userId);

    // 登录
    @Headers("Content-type:application/json")
    @POST(LOGIN_URL_CONTAIN)
    Observable<HttpResponse<UserInfo>> doLogin(@Body RequestBody body);

    // 用户修改手机号的验证码
    @Headers("Content-type:application/json")
    @POST("platform/user/verificationsmscodeByUserId")
    Observable<HttpResponse> checkVerifyCode(@Body RequestBody body);

    // 修改手机号的验证码
    @Headers("Content-type:application/json")
    @POST("platform/user/findPassword/findValidCodeWithToken")
    Observable<HttpResponse> getVerifyCodeBeforeUpdateMobile(@Body RequestBody body);

    // 获取验证码
    @Headers("Content-type:application/json")
    @POST("platform/user/findPassword/getValidCode")
    Observable<HttpResponse> getAuthVerifyCode(@Body RequestBody body);

    // 退出登录
    @Headers("Content-type:application/json")
    @POST(LOGOUT_URL_CONTAIN + "/{userId}")
    Observable<HttpResponse> loginOut(@Path("userId") String userId);

    // 忘记密码
    @Headers("Content-type:application/json")
    @POST("platform/user/updatePasswordByMobileAndCode")
    Observable<HttpResponse> doForgetPwd(@Body RequestBody body);

    // 修改密码
    @Headers("Content-type:application/json")
    @POST(REST_PWD_URL_CONTAIN)
    Observable<HttpResponse> updatePwd(@Body RequestBody body);

    // 修改手机号
    @Headers("Content-type:application/json")
    @POST("platform/user/updatemobileByUserId")
    Observable<HttpResponse> updateMobile(@Body RequestBody body);

    // 更新头像
    @Multipart
    @POST("platform/user/uploadPic/{userId}")
    Observable<HttpResponse> uploadIcon(@Part MultipartBody.Part file, @Path("userId") String userId);

    // 检查上传权限
    @Headers("Content-type:application/json")
    @POST("platform/cooperationcomm/hasAuthByUserId")
    Observable<HttpResponse> getUploadAuth(@Body RequestBody body);

    // 获取公司数据
    @Headers("Content-type:application/json")
    @POST("cpa/customer/ticketCutstomInfoList")
    Observable<HttpResponse<CompData>> getCompData(@Body RequestBody body);

    // 获取上传发票的时间(公司已纳管)
    @Headers("Content-type:application/json")
    @POST("cpa/customer/getuploadPeriodOfTicket/{compId}")
    Observable<HttpResponse<InvoicePeriodBean>> getUploadInvoicePeriod(@Path("compId") String compId);

    // 上传发票(公司已纳管)
    @Multipart
    @POST("cpa/uploadImgForDingDing/{accountDate}/{compId}/{accountBookId}/{userId}")
    Observable<UploadInvoiceHttpResponse> uploadInvoice(@Path("accountDate") String accountDate,
                                                        @Path("compId") String compId,
                                                        @Path("accountBookId") String accountBookId,
                                                        @Path("userId") String userId,
                                                        @Part List<MultipartBody.Part> partList);

    // 获取输入工单单号时的历史记录
    @GET("admin/workOrde/getQueryOrderCode")
    Observable<WorkOrderResponse<List<String>>> getSearchHistory(@Query("token") String token, @Query("orderCode") String orderCode);

    // 删除工单检索历史记录
    @GET("admin/workOrde/delOrderSearchLog")
    Observable<WorkOrderResponse<List<String>>> delOrderSearchLog(@Query("token") String token, @Query("orderCode") String orderCode);

    // 检索进度查询之后得到的服务信息
    @GET("admin/workOrde/getWorkOrderAndContractInfo")
    Observable<WorkOrderResponse<OrderInfoBean>> getWorkOrderAndContractInfo(@Query("token") String token, @Query("orderCode") String orderCode);
}
