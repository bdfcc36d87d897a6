/*
 * Builds the request for removing a follow-up reason. Only the auth token from the request value
 * is sent, as a one-field JSON body, and the observable comes from the repository's
 * remove-follow-up-reason call. Any keyword or paging fields on the shared customer-list request
 * value are ignored here.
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

public class RemoveFollowUpReasonUseCase extends UseCase<CustomerListRequestValue> {
    private WorkBenchRepository mRepository;

    public RemoveFollowUpReasonUseCase(WorkBenchRepository repository) {
        this.mRepository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable(CustomerListRequestValue values) {
        // The map holds just the "token" entry, so the body is a single-key JSON object. An empty
        // token still goes out, as an empty string.
        Map<String, Object> map = new HashMap<>();
        map.put("token", values.getAuthToken());
        RequestBody requestBody = RequestBody.create(MediaType.parse("Content-Type, application/json"), new Gson().toJson(map));
        return mRepository.getRemoveFollowUpReason(requestBody);
    }
}
