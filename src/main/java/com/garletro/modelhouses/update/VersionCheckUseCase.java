/*
 * Turns a version request into the repository's update call, sending the current version as a JSON
 * body.
 */
package com.garletro.modelhouses.update;

import com.google.gson.Gson;
import com.welrevo.mvpbase.domain.UseCase;
import com.garletro.modelhouses.api.WorkBenchRepository;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class VersionCheckUseCase extends UseCase<VersionCheckRequestValue> {

    private WorkBenchRepository mRepository;

    public VersionCheckUseCase(WorkBenchRepository repository) {
        this.mRepository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable(VersionCheckRequestValue requestValue) {
        // For the default request this serialises to a JSON object with device_types "android" and
        // current_version "1.34"; key order depends on HashMap.
        Map<String, Object> map = new HashMap<>();
        map.put("device_types", "android");
        map.put("current_version", requestValue.getVersion());
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"),
                new Gson().toJson(map));
        // The repository's Observable is returned unsubscribed; the UseCase base class decides
        // when it runs.
        return mRepository.updateAppVersion(body);
    }
}
