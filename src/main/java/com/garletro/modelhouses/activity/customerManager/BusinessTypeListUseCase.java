/*
 * Requests the business type list below a given parent. Only the token and parent_id go into the
 * map, which Gson serialises to JSON for the repository's getBusinessTypeList call; its Observable
 * is returned as is.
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

public class BusinessTypeListUseCase extends UseCase<CustomerListRequestValue> {

    WorkBenchRepository workBenchRepository;

    public BusinessTypeListUseCase(WorkBenchRepository workBenchRepository) {
        this.workBenchRepository = workBenchRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(CustomerListRequestValue rv) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", rv.getAuthToken());
        // If parent_id is null, Gson leaves the key out of the body by default, so the request
        // carries only the token.
        map.put("parent_id", rv.getParent_id());
        RequestBody body =
                RequestBody.create(MediaType.parse("Content-Type, application/json"),
                        new Gson().toJson(map));
        return workBenchRepository.getBusinessTypeList(body);
    }
}
