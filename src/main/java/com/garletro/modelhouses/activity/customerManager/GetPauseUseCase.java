/*
 * Wraps the caller's token in a one-key JSON object and returns the observable that
 * workBenchRepository.getPause gives for that body.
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

public class GetPauseUseCase extends UseCase<TokenRequestValue>{

    WorkBenchRepository workBenchRepository;

    public GetPauseUseCase(WorkBenchRepository workBenchRepository) {
        this.workBenchRepository = workBenchRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(TokenRequestValue requestValues) {
        // A new map and a new Gson are created on each call. The map holds only the token from the
        // TokenRequestValue.
        Map<String, Object> map = new HashMap<>();
        map.put("token",requestValues.getAuthToken());
        RequestBody body = RequestBody.create(
                MediaType.parse("Content-Type, application/json"),
                new Gson().toJson(map));
        return workBenchRepository.getPause(body);
    }
}
