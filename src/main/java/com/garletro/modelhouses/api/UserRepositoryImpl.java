/*
 * Implements UserRepository by forwarding each call to the injected UserApi and returning the
 * Retrofit Observable untouched, so no request runs until something subscribes. The only local
 * work is in uploadIcon, which turns an image Uri into a multipart file part through
 * prepareFilePart before delegating. Renamed operations map to differently named endpoints:
 * resetPwd calls updatePwd and logout calls loginOut.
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

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import rx.Observable;

public class UserRepositoryImpl implements UserRepository {

    /**
     * Set once in the constructor and never reassigned. No null check is made, so a null value
     * here fails on the first call.
     */
    private UserApi userApi;

    public UserRepositoryImpl(UserApi userApi) {
        this.userApi = userApi;
    }

    @Override
    public Observable<HttpResponse> getAuthVerifyCode(RequestBody body) {
        return userApi.getAuthVerifyCode(body);
    }

    @Override
    public Observable<HttpResponse> doForgetPwd(RequestBody body) {
        return userApi.doForgetPwd(body);
    }

    @Override
    public Observable<HttpResponse> getVerifyCodeBeforeUpdateMobile(RequestBody body) {
        return userApi.getVerifyCodeBeforeUpdateMobile(body);
    }

    @Override
    public Observable<HttpResponse> checkVerifyCode(RequestBody body) {
        return userApi.checkVerifyCode(body);
    }

    @Override
    public Observable<HttpResponse> updateMobile(RequestBody body) {
        return userApi.updateMobile(body);
    }

    @Override
    public Observable<HttpResponse> resetPwd(RequestBody body) {
        return userApi.updatePwd(body);
    }

    @Override
    public Observable<HttpResponse> logout(String userId) {
        return userApi.loginOut(userId);
    }

    @Override
    public Observable<HttpResponse<UserInfo>> doLogin(RequestBody body) {
        return userApi.doLogin(body);
    }

    @Override
    public Observable<HttpResponse> uploadIcon(Uri imagUri, String userId) {
        return userApi.uploadIcon(prepareFilePart("picfile", imagUri.getPath()), userId);
    }

    @Override
    public Observable<HttpResponse> getUploadAuth(RequestBody body) {
        return userApi.getUploadAuth(body);
    }

    @Override
    public Observable<HttpResponse<CompData>> getCompData(RequestBody body) {
        return userApi.getCompData(body);
    }

    @Override
    public Observable<HttpResponse<List<PhoneBookContactBean>>> getPhoneBookContact(String userId) {
        return userApi.getPhoneBookContact(userId);
    }

    @Override
    public Observable<HttpResponse<InvoicePeriodBean>> getUploadInvoicePeriod(String compId) {
        return userApi.getUploadInvoicePeriod(compId);
    }

    @Override
    public Observable<UploadInvoiceHttpResponse> uploadInvoice(String date, String compId, String accountBookId, String userId, List<MultipartBody.Part> partList) {
        return userApi.uploadInvoice(date, compId, accountBookId, userId, partList);
    }

    /**
     * Builds a form-data part whose body is the file's bytes, labeled image/jpg whatever the real
     * format is. Its filename is the last path segment, so /x/y/photo.png is sent as photo.png.
     * OkHttp reads the file only when the body is written, so a missing file fails during the
     * request rather than here.
     */
    private MultipartBody.Part prepareFilePart(String partName, String fileUri) {
        File file = new File(fileUri);
        // create RequestBody instance from file
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * Builds a name-to-body map for several image paths, wrapping each one as an image/jpg body.
     * Every entry uses the key picfile, so later paths replace earlier ones: for two paths the map
     * ends with one entry holding the second file. An empty list yields an empty map.
     */
    private Map<String, RequestBody> prepareFileMapPart(List<String> portraitUris) {

        Map<String, RequestBody> requestBodyMap = new HashMap<>();

        for (int i = 0; i < portraitUris.size(); i++) {
            File file = new File(portraitUris.get(i));
            // create RequestBody instance from file
            RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
            requestBodyMap.put("picfile", requestFile);
        }
        return requestBodyMap;
    }

    @Override
    public Observable<WorkOrderResponse<List<String>>> getSearchHistory(String token, String userInputWorkOrderCode) {
        return userApi.getSearchHistory(token, userInputWorkOrderCode);
    }

    @Override
    public Observable<WorkOrderResponse<List<String>>> delOrderSearchLog(String token, String orderCode) {
        return userApi.delOrderSearchLog(token, orderCode);
    }

    @Override
    public Observable<WorkOrderResponse<OrderInfoBean>> getWorkOrderAndContractInfo(String token, String orderCode) {
        return userApi.getWorkOrderAndContractInfo(token, orderCode);
    }
}
