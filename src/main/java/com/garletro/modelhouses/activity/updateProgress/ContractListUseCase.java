/*
 * Builds the contract-list request for one customer: the auth token and the customer_rec value
 * from the request value are placed in a map, turned into a JSON string by Gson, wrapped as an
 * OkHttp request body and passed to the repository's getContractList, whose Observable is returned
 * unchanged.
 */
package com.garletro.modelhouses.activity.updateProgress;

import com.google.gson.Gson;
import com.welrevo.mvpbase.domain.UseCase;
import com.garletro.modelhouses.api.WorkBenchRepository;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class ContractListUseCase extends UseCase<UpdateProgressRequestValue> {

    private WorkBenchRepository mRepository;

    public ContractListUseCase(WorkBenchRepository mRepository) {
        this.mRepository = mRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UpdateProgressRequestValue rv) {

        Map<String,String> map = new HashMap<>();
        map.put("token",rv.getAuthToken());
        map.put("customer_rec",rv.getCustomerRec());
        RequestBody requestBody = RequestBody.create(MediaType.parse("Content-Type, application/json"), new Gson().toJson(map));
        return mRepository.getContractList(requestBody);
    }
}
