/*
 * Turns a WorkBenchRequestValue into the repository call for the user's work orders. It uses Gson
 * to serialise only the auth token, as a JSON object under the key "token".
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

public class WorkOrderUseCase extends UseCase<WorkBenchRequestValue> {
    private WorkBenchRepository mRepository;

    public WorkOrderUseCase(WorkBenchRepository mRepository) {
        this.mRepository = mRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(WorkBenchRequestValue rv) {
        // Only getAuthToken is read from the request value. For example, token "abc" produces the
        // body {"token":"abc"}.
        Map<String, String> map = new HashMap<>();
        map.put("token", rv.getAuthToken());
        RequestBody requestBody = RequestBody.create(MediaType.parse("Content-Type, application/json"), new Gson().toJson(map));
        return mRepository.getMyWorkOrder(requestBody);
    }
}
