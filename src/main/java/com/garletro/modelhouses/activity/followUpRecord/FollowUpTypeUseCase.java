/*
 * Builds the follow-up type request. The request value's auth token goes into a map under "token",
 * which Gson turns into a JSON body for OkHttp. The body is passed to
 * WorkBenchRepository.getFollowUpType, whose Observable AddFollowUpRecordPresenter subscribes to
 * through execute.
 */
package com.garletro.modelhouses.activity.followUpRecord;

import com.google.gson.Gson;
import com.welrevo.mvpbase.domain.UseCase;
import com.garletro.modelhouses.activity.customerManager.CustomerListRequestValue;
import com.garletro.modelhouses.api.WorkBenchRepository;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class FollowUpTypeUseCase extends UseCase<CustomerListRequestValue> {

    private WorkBenchRepository mRepository;

    public FollowUpTypeUseCase(WorkBenchRepository workBenchRepository) {
        mRepository = workBenchRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(CustomerListRequestValue customerListRequestValue) {
        // Only the token is sent; keyword and paging fields on the request value are ignored.
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", customerListRequestValue.getAuthToken());
        RequestBody requestBody = RequestBody.create(MediaType.parse("Content-Type, application/json"),
                new Gson().toJson(paramsMap));
        return mRepository.getFollowUpType(requestBody);
    }
}
