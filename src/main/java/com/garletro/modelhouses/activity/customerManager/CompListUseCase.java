/*
 * Requests the company list for one customer. The token and the request value's rec are put into a
 * map, serialised to JSON with Gson and sent through getCompList, whose Observable is returned.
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

public class CompListUseCase extends UseCase<CustomerListRequestValue> {

    WorkBenchRepository workBenchRepository;

    public CompListUseCase(WorkBenchRepository workBenchRepository) {
        this.workBenchRepository = workBenchRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(CustomerListRequestValue rv) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", rv.getAuthToken());
        // The value read from getRec is sent under the key "customer_rec", so it must hold the
        // customer's record.
        map.put("customer_rec", rv.getRec());
        RequestBody body =
                RequestBody.create(MediaType.parse("Content-Type, application/json"),
                        new Gson().toJson(map));
        return workBenchRepository.getCompList(body);
    }
}
