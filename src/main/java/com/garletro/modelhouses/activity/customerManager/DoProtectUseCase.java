/*
 * Builds the request that puts a single customer into protection. The stored token and the
 * customer's rec go into a JSON body for the repository's doProtect call.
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

public class DoProtectUseCase extends UseCase<CustomerBaseInfoRequestValue> {

    WorkBenchRepository workBenchRepository;

    public DoProtectUseCase(WorkBenchRepository workBenchRepository) {
        this.workBenchRepository = workBenchRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(CustomerBaseInfoRequestValue rv) {
        // Only the token and rec are sent, and the server identifies the customer by rec.
        Map<String, Object> map = new HashMap<>();
        map.put("token", rv.getAuthToken());
        map.put("rec", rv.getRec());

        RequestBody requestBody = RequestBody.create(MediaType.parse("Content-Type, application/json"), new Gson().toJson(map));

        return workBenchRepository.doProtect(requestBody);
    }
}
