/*
 * Builds the customer chance list request. The token and rec from the request value are put into a
 * map, serialized to JSON with Gson and sent as the body of the repository call, whose observable
 * is returned.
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

public class CustomerChanceListUseCase extends UseCase<CustomerListRequestValue> {
    WorkBenchRepository workBenchRepository;

    public CustomerChanceListUseCase(WorkBenchRepository workBenchRepository) {
        this.workBenchRepository = workBenchRepository;
    }
    @Override
    protected Observable buildUseCaseObservable(CustomerListRequestValue rv) {
        // Only token and rec are read from the request value; its paging and filter fields are not
        // sent.
        Map<String, Object> map = new HashMap<>();
        map.put("token", rv.getAuthToken());
        map.put("rec", rv.getRec());

        RequestBody requestBody = RequestBody.create(MediaType.parse("Content-Type, application/json"), new Gson().toJson(map));
        return workBenchRepository.getCustomerChanceList(requestBody);
    }
}
