/*
 * Turns a CustomerListRequestValue into an application/json request body with snake_case keys. It
 * returns the observable that WorkBenchRepository gives for that body.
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

public class CustomerNewListUseCase extends UseCase<CustomerListRequestValue> {
    WorkBenchRepository workBenchRepository;

    public CustomerNewListUseCase(WorkBenchRepository workBenchRepository) {
        this.workBenchRepository = workBenchRepository;
    }


    @Override
    protected Observable buildUseCaseObservable(CustomerListRequestValue rv) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", rv.getAuthToken());
        map.put("customer_type", rv.getCustomerType());
        map.put("page", rv.getPage());
        map.put("page_size", rv.getPageSize());
        map.put("consulting_business_id", rv.getConsultingBusinessId());
        map.put("city_id", rv.getCityId());
        map.put("county_id", rv.getCountyId());
        map.put("have_followd", rv.getHaveFollowd());
        // keyword is always sent empty, since the request value carries no search text.
        map.put("keyword", "");

        // Gson serializes the map, so the integer fields go out as JSON numbers and customer_type
        // as a string.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), new Gson().toJson(map));
        return workBenchRepository.getNewdistriCustomerList(requestBody);
    }

}
