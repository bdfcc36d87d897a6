/*
 * Defines the account, company, invoice and work-order operations, most of which mirror a UserApi
 * endpoint one to one and return its Observable unchanged. The differences are a few renamed
 * methods, and uploadIcon, which accepts an image Uri instead of a ready multipart part.
 */
package com.garletro.modelhouses.api;

import android.net.Uri;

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

import rx.Observable;

public interface UserRepository {

    Observable<HttpResponse> getAuthVerifyCode(RequestBody body);

    Observable<HttpResponse> doForgetPwd(RequestBody body);

    Observable<HttpResponse>getVerifyCodeBeforeUpdateMobile(RequestBody body);

    Observable<HttpResponse>  checkVerifyCode(RequestBody body);

    Observable<HttpResponse>  updateMobile(RequestBody body);

    /**
     * Backed by the updatePwd endpoint; only the method name differs.
     */
    Observable<HttpResponse>  resetPwd(RequestBody body);

    Observable<HttpResponse> logout(String userId);

    Observable<HttpResponse<UserInfo>> doLogin(RequestBody body);

    /**
     * The implementation reads the Uri's path as a local file path, so it must point at a readable
     * file on the device.
     */
    Observable<HttpResponse> uploadIcon(Uri imagUri, String userId);

    Observable<HttpResponse> getUploadAuth(RequestBody body);

    Observable<HttpResponse<CompData>> getCompData(RequestBody body);

    Observable<HttpResponse<List<PhoneBookContactBean>>> getPhoneBookContact(String userId);

    Observable<HttpResponse<InvoicePeriodBean>> getUploadInvoicePeriod(String compId);

    /**
     * Unlike uploadIcon, invoice files arrive here as prebuilt multipart parts, and date fills the
     * accountDate path segment.
     */
    Observable<UploadInvoiceHttpResponse> uploadInvoice(String date, String compId, String accountBookId, String userId, List<MultipartBody.Part> partList);

    Observable<WorkOrderResponse<List<String>>> getSearchHistory(String token, String userInputWorkOrderCode);

    Observable<WorkOrderResponse<List<String>>> delOrderSearchLog(String token, String orderCode);

    Observable<WorkOrderResponse<OrderInfoBean>> getWorkOrderAndContractInfo(String token, String orderCode);
}
