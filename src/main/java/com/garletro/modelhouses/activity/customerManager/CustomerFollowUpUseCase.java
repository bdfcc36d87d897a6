/*
 * Turns a list request value into the JSON body for the follow-up customer list call. The token,
 * customer type, page, page size, intent and overdue filters, city and county go into a map, which
 * Gson serializes and the repository receives; its observable is returned.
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

public class CustomerFollowUpUseCase extends UseCase<CustomerListRequestValue> {
    WorkBenchRepository workBenchRepository;

    public CustomerFollowUpUseCase(WorkBenchRepository workBenchRepository) {
        this.workBenchRepository = workBenchRepository;
    }
    @Override
    protected Observable buildUseCaseObservable(CustomerListRequestValue rv) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", rv.getAuthToken());
        map.put("customer_type", rv.getCustomerType());
        map.put("page", rv.getPage());
        map.put("page_size", rv.getPageSize());
        map.put("intend_id", rv.getIntendId());//客户意向类型
        map.put("overdue_type", rv.getOverdueType());//客户逾期类型
        map.put("city_id", rv.getCityId());
        map.put("county_id", rv.getCountyId());
        // The keyword is a fixed empty string, so no search text from the request value is sent.
        map.put("keyword", "");//搜索内容

        RequestBody requestBody = RequestBody.create(MediaType.parse("Content-Type, application/json"), new Gson().toJson(map));
        return workBenchRepository.getFollowUpCustomerList(requestBody);
    }
}
