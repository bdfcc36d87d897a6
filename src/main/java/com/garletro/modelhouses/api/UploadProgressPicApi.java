/*
 * Declares a Retrofit multipart POST that sends a list of prepared file parts in one request. It
 * emits the server's wrapped list of uploaded progress pictures as an RxJava Observable.
 */
package com.garletro.modelhouses.api;

import com.garletro.modelhouses.data.ProgressPicBean;
import com.garletro.modelhouses.data.UploadProgressPicHttpResponse;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

import rx.Observable;

public interface UploadProgressPicApi {

    // 直接提交工单进度时的图片上传
    @Multipart
    @POST("mnhz.oa/admin/fileUpload/upload")
    Observable<UploadProgressPicHttpResponse<List<ProgressPicBean>>> uploadProgressPic(@Part List<MultipartBody.Part> partList);
}
