/*
 * Builds the lookup of a work order id and order id by contract. The token and contract id from
 * the request value go into a string map, which Gson serializes to JSON and which is sent as an
 * OkHttp RequestBody through WorkBenchRepository.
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

public class WorkOrderIdAndOrderIdUseCase extends UseCase<UpdateProgressRequestValue> {

    private WorkBenchRepository mRepository;

    public WorkOrderIdAndOrderIdUseCase(WorkBenchRepository repository) {
        mRepository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable(UpdateProgressRequestValue requestValue) {
        Map<String, String> map = new HashMap<>();
        // The keys token and contract_id become the field names of the JSON object sent in the
        // body.
        map.put("token", requestValue.getAuthToken());
        map.put("contract_id", requestValue.getContractId());
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), new Gson().toJson(map));
        return mRepository.getWorkOrderIdAndOrderId(body);
    }
}
