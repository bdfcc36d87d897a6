/*
 * Builds a two-key JSON object from the caller's token and rec value and returns the observable
 * that workBenchRepository.judgeProtect gives for it.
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

public class JudgeProtectUseCase extends UseCase<CustomerBaseInfoRequestValue>{

    WorkBenchRepository workBenchRepository;

    public JudgeProtectUseCase(WorkBenchRepository workBenchRepository) {
        this.workBenchRepository = workBenchRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(CustomerBaseInfoRequestValue requestValues) {
        Map<String, Object> map = new HashMap<>();
        map.put("token",requestValues.getAuthToken());
        // rec is copied as getRec returns it, with no check or conversion, so its JSON form
        // follows its Java type.
        map.put("rec",requestValues.getRec());
        RequestBody body = RequestBody.create(
                MediaType.parse("Content-Type, application/json"),
                new Gson().toJson(map));
        return workBenchRepository.judgeProtect(body);
    }
}
