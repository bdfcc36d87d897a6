/*
 * Requests company area data, sending only the auth token as a one-key JSON body to the
 * repository's getCompAreaData and returning its Observable.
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

public class CompAreaListUseCase extends UseCase<CustomerContactRequestValue> {

    WorkBenchRepository workBenchRepository;

    public CompAreaListUseCase(WorkBenchRepository workBenchRepository) {
        this.workBenchRepository = workBenchRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(CustomerContactRequestValue rv) {
        Map<String, Object> map = new HashMap<>();
        // The request value's other fields are ignored; only the token reaches the server.
        map.put("token", rv.getAuthToken());
        // Each call creates a new Gson and a new body, so nothing is shared between requests.
        RequestBody body =
                RequestBody.create(MediaType.parse("Content-Type, application/json"),
                        new Gson().toJson(map));
        return workBenchRepository.getCompAreaData(body);
    }
}
