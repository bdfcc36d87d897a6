/*
 * Builds the request for a work order's service progress. The token and work order id go into a
 * map, which Gson serialises into a JSON request body. That body is passed to the repository, and
 * the repository's Observable is returned to the caller.
 */
package com.garletro.modelhouses.activity.myWorkOrder;

import com.google.gson.Gson;
import com.welrevo.mvpbase.domain.UseCase;
import com.garletro.modelhouses.api.WorkBenchRepository;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class ServiceProgressUseCase extends UseCase<WorkBenchRequestValue> {

    private WorkBenchRepository mRepository;

    public ServiceProgressUseCase(WorkBenchRepository repository) {
        mRepository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable(WorkBenchRequestValue requestValue) {
        Map<String, String> map = new HashMap<>();
        map.put("token", requestValue.getAuthToken());
        // The key is spelled "work_orde_id" as it is sent. For example, token "abc" and id "12"
        // give a body such as {"token":"abc","work_orde_id":"12"}, with key order depending on the
        // HashMap.
        map.put("work_orde_id", requestValue.getWorkOrderId());
        RequestBody requestBody = RequestBody.create(MediaType.parse("Content-Type, application/json"), new Gson().toJson(map));
        return mRepository.getServiceProgress(requestBody);
    }
}
