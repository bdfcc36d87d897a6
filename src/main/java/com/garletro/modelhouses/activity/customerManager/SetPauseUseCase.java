/*
 * Builds a JSON object from the caller's token and pause string and returns the observable that
 * workBenchRepository.setPause gives for that body.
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

public class SetPauseUseCase extends UseCase<SetPauseRequestValue>{

    WorkBenchRepository workBenchRepository;

    public SetPauseUseCase(WorkBenchRepository workBenchRepository) {
        this.workBenchRepository = workBenchRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(SetPauseRequestValue requestValues) {
        Map<String, Object> map = new HashMap<>();
        map.put("token",requestValues.getAuthToken());
        // pause is added as the String from SetPauseRequestValue, so Gson writes it as a JSON
        // string even when its text is a number.
        map.put("pause",requestValues.getPause());
        RequestBody body = RequestBody.create(
                MediaType.parse("Content-Type, application/json"),
                new Gson().toJson(map));
        return workBenchRepository.setPause(body);
    }
}
