/*
 * Builds the paged customer search request. The token, keyword, page and page size from the
 * request value go into a map. Gson serializes the map into a JSON request body, which is passed
 * to WorkBenchRepository.getAllCanFollowUpCustomer.
 */
package com.garletro.modelhouses.activity.followUpRecord;

import com.google.gson.Gson;
import com.welrevo.mvpbase.domain.UseCase;
import com.garletro.modelhouses.activity.customerManager.CustomerListRequestValue;
import com.garletro.modelhouses.api.WorkBenchRepository;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class GetAllCanFollowUpCustomerUseCase extends UseCase<CustomerListRequestValue> {

    private WorkBenchRepository mRepository;

    public GetAllCanFollowUpCustomerUseCase(WorkBenchRepository workBenchRepository) {
        mRepository = workBenchRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(CustomerListRequestValue customerListRequestValue) {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("token", customerListRequestValue.getAuthToken());
        paramsMap.put("keyword", customerListRequestValue.getKeyword());
        // Example: keyword "li", page 2 and page size 20 produce a body with those values under
        // keyword, page and page_size beside token; HashMap gives no fixed key order.
        paramsMap.put("page", customerListRequestValue.getPage());
        paramsMap.put("page_size", customerListRequestValue.getPageSize());
        RequestBody requestBody = RequestBody.create(MediaType.parse("Content-Type, application/json"),
        new Gson().toJson(paramsMap));
        return mRepository.getAllCanFollowUpCustomer(requestBody);
    }
}
