/*
 * Implements the upload contract by delegating to an injected Retrofit interface. Nothing is
 * transformed, so the part list passes through unchanged, and the returned Observable sends its
 * request only when subscribed.
 */
package com.garletro.modelhouses.api;

import com.garletro.modelhouses.data.ProgressPicBean;
import com.garletro.modelhouses.data.UploadProgressPicHttpResponse;

import java.util.List;

import okhttp3.MultipartBody;

import rx.Observable;

public class UploadProgressPicRepositoryImpl implements  UploadProgressPicRepository {

    private UploadProgressPicApi uploadProgressPicApi;

    public UploadProgressPicRepositoryImpl(UploadProgressPicApi uploadProgressPicApi) {
        this.uploadProgressPicApi = uploadProgressPicApi;
    }

    @Override
    public Observable<UploadProgressPicHttpResponse<List<ProgressPicBean>>> uploadProgressPic(List<MultipartBody.Part> partList) {
        return uploadProgressPicApi.uploadProgressPic(partList);
    }
}
