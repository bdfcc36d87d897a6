/*
 * Turns a list request value into a JSON body for the private customer list and returns the
 * repository's observable for it, which the base use case runs.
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

public class CustomerPrivateUseCase extends UseCase<CustomerListRequestValue> {

    WorkBenchRepository workBenchRepository;

    public CustomerPrivateUseCase(WorkBenchRepository workBenchRepository) {
        this.workBenchRepository = workBenchRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(CustomerListRequestValue rv) {
        // Keys are the server's field names. keyword is always sent empty, and have_followd comes
        // from the request value; the protected list request does not send it.
        Map<String, Object> map = new HashMap<>();
        map.put("token", rv.getAuthToken());
        map.put("page", rv.getPage());
        map.put("page_size", rv.getPageSize());
        map.put("intend_id", rv.getIntendId());
        map.put("overdue_type", rv.getOverdueType());
        map.put("have_followd", rv.getHaveFollowd());
        map.put("keyword", "");

        RequestBody requestBody = RequestBody.create(MediaType.parse("Content-Type, application/json"), new Gson().toJson(map));

        return workBenchRepository.getPrivateCustomerList(requestBody);
    }
}
