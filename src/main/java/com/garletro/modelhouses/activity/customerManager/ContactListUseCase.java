/*
 * Requests the contact list for one company. The token and company_rec go into a map, which Gson
 * serialises to JSON for the repository's getContactList call; the resulting Observable is
 * returned unchanged.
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

public class ContactListUseCase extends UseCase<CustomerListRequestValue> {

    WorkBenchRepository workBenchRepository;

    public ContactListUseCase(WorkBenchRepository workBenchRepository) {
        this.workBenchRepository = workBenchRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(CustomerListRequestValue rv) {
        Map<String, Object> map = new HashMap<>();
        map.put("token", rv.getAuthToken());
        // If company_rec is null, Gson omits the key by default and only the token is sent.
        map.put("company_rec", rv.getCompany_rec());
        RequestBody body =
                RequestBody.create(MediaType.parse("Content-Type, application/json"),
                        new Gson().toJson(map));
        return workBenchRepository.getContactList(body);
    }
}
