/*
 * Builds the request body for fetching one customer and hands it to
 * WorkBenchRepository.getCustomerInfo; the presenter supplies the request value and subscribes to
 * the returned Observable.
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

/**
 * 获取客户信息
 */

public class CustomerInfoUseCase extends UseCase<CustomerListRequestValue>{

    WorkBenchRepository workBenchRepository;

    public CustomerInfoUseCase(WorkBenchRepository workBenchRepository) {
        this.workBenchRepository = workBenchRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(CustomerListRequestValue requestValue) {

        // The JSON body always has three keys: token and rec from the request value, and has_order
        // fixed at 0.
        Map<String, Object> map = new HashMap<>();
        map.put("token", requestValue.getAuthToken());
        map.put("rec", requestValue.getRec());
        map.put("has_order", 0);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"),
                new Gson().toJson(map));

        return workBenchRepository.getCustomerInfo(body);
    }
}
