/*
 * Builds the progress submission request: the token, work order, order and contract ids, the
 * explanation text and the image file value from the request value are collected in a map,
 * serialized to JSON by Gson, and sent through the repository's submitProgress.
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

public class SubmitProgressUseCase extends UseCase<UpdateProgressRequestValue> {

    private WorkBenchRepository mRepository;

    public SubmitProgressUseCase(WorkBenchRepository mRepository) {
        this.mRepository = mRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UpdateProgressRequestValue rv) {

        Map<String,String> map = new HashMap<>();
        map.put("token",rv.getAuthToken());
        map.put("work_orde_id",rv.getWorkOrderId());
        map.put("order_id",rv.getOrderId());
        map.put("contract_id",rv.getContractId());
        map.put("transact_explain",rv.getTransactExplain());
        map.put("transact_files",rv.getImagefiles());
        // synchronous is always sent as the fixed string 0, whatever the request value holds.
        map.put("synchronous","0");
        RequestBody requestBody = RequestBody.create(MediaType.parse("Content-Type, application/json"), new Gson().toJson(map));
        return mRepository.submitProgress(requestBody);
    }

}
