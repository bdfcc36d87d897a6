/*
 * Builds the request for searching business customers: the auth token and search key from the
 * request value are put in a map under the keys token and search, serialized to a JSON string with
 * Gson, wrapped in an OkHttp request body and handed to the repository's getBusiCustomer call.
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

public class BusiCustomerUseCase extends UseCase<UpdateProgressRequestValue> {

    private WorkBenchRepository mRepository;

    public BusiCustomerUseCase(WorkBenchRepository mRepository) {
        this.mRepository = mRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UpdateProgressRequestValue rv) {

        Map<String,String> map = new HashMap<>();
        map.put("token",rv.getAuthToken());
        map.put("search",rv.getSearchKey());
        RequestBody requestBody = RequestBody.create(MediaType.parse("Content-Type, application/json"), new Gson().toJson(map));
        return mRepository.getBusiCustomer(requestBody);
    }
}
