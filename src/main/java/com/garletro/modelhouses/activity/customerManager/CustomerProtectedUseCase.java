/*
 * Turns a list request value into a JSON body for the protected-period customer list and returns
 * the repository's observable for it.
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

public class CustomerProtectedUseCase extends UseCase<CustomerListRequestValue> {

    WorkBenchRepository workBenchRepository;

    public CustomerProtectedUseCase(WorkBenchRepository workBenchRepository) {
        this.workBenchRepository = workBenchRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(CustomerListRequestValue rv) {
        // Sends token, paging and the two filters, with keyword always empty. Unlike the private
        // list request, have_followd is not included.
        Map<String, Object> map = new HashMap<>();
        map.put("token", rv.getAuthToken());
        map.put("page", rv.getPage());
        map.put("page_size", rv.getPageSize());
        map.put("intend_id", rv.getIntendId());
        map.put("overdue_type", rv.getOverdueType());
        map.put("keyword", "");

        RequestBody requestBody = RequestBody.create(MediaType.parse("Content-Type, application/json"), new Gson().toJson(map));

        return workBenchRepository.getProtectedCustomerList(requestBody);
    }
}
