/*
 * Builds the auth request for the repository. The token from the request value becomes a one-field
 * JSON body, and the repository's observable is returned for the base use case to run.
 */
package com.garletro.modelhouses.activity.myWorkOrder;

import com.google.gson.Gson;
import com.welrevo.mvpbase.domain.UseCase;
import com.garletro.modelhouses.api.WorkBenchRepository;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/*********************************
 * 描述： 获取Auth UseCase
 **********************************/
public class AuthUseCase extends UseCase<WorkBenchRequestValue> {
    private WorkBenchRepository mRepository;

    public AuthUseCase(WorkBenchRepository repository) {
        this.mRepository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable(WorkBenchRequestValue parameter) {
        // For a token abc, Gson turns this map into the body {"token":"abc"}.
        Map<String, String> param = new HashMap<>();
        param.put("token", parameter.getAuthToken());
        Gson gson = new Gson();
        String params = gson.toJson(param);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), params);
        return mRepository.getAuth(body);
    }
}
