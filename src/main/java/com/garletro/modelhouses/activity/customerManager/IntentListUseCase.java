/*
 * Sends only the caller's token, as a one-key JSON object, to workBenchRepository.getIntentList
 * and returns the observable it gives. The presenter above executes this use case from
 * getIntentList.
 */
package com.garletro.modelhouses.activity.customerManager;

import com.google.gson.Gson;
import com.welrevo.mvpbase.domain.UseCase;
import com.garletro.modelhouses.api.WorkBenchRepository;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class IntentListUseCase extends UseCase<CustomerListRequestValue>{

    WorkBenchRepository workBenchRepository;

    public IntentListUseCase(WorkBenchRepository workBenchRepository) {
        this.workBenchRepository = workBenchRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(CustomerListRequestValue requestValues) {
        Map<String, Object> map = new HashMap<>();
        // Only getAuthToken is read from the CustomerListRequestValue, and nothing else goes into
        // the body.
        map.put("token",requestValues.getAuthToken());
        RequestBody body = RequestBody.create(
                MediaType.parse("Content-Type, application/json"),
                new Gson().toJson(map));
        return workBenchRepository.getIntentList(body);
    }
}
