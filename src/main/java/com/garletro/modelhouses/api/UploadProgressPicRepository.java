/*
 * Defines the single progress-picture upload operation, which takes multipart parts that are
 * already built and returns the same Observable type as the Retrofit call.
 */
package com.garletro.modelhouses.api;

import com.garletro.modelhouses.data.ProgressPicBean;
import com.garletro.modelhouses.data.UploadProgressPicHttpResponse;

import java.util.List;

import okhttp3.MultipartBody;

import rx.Observable;

public interface UploadProgressPicRepository {
    Observable<UploadProgressPicHttpResponse<List<ProgressPicBean>>> uploadProgressPic(List<MultipartBody.Part> partList);
}
