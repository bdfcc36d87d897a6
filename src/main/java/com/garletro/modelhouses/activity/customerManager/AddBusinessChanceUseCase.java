/*
 * Builds the request to add a business opportunity. Token, rec, business type, intention id,
 * contact company, price and contact list are copied from the request value into a map, serialised
 * to JSON with Gson, and wrapped in an OkHttp body for the repository's addBusinessChance call,
 * whose Observable is returned as is.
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

public class AddBusinessChanceUseCase extends UseCase<CustomerListRequestValue> {

    WorkBenchRepository workBenchRepository;

    public AddBusinessChanceUseCase(WorkBenchRepository workBenchRepository) {
        this.workBenchRepository = workBenchRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(CustomerListRequestValue rv) {
        // A HashMap sets no key order in the JSON, and Gson leaves out null entries by default, so
        // unset fields are absent from the body.
        Map<String, Object> map = new HashMap<>();
        map.put("token", rv.getAuthToken());
        map.put("rec", rv.getRec());
        map.put("business_type_id", rv.getBusiness_type_id());
        map.put("intend_id", rv.getIntendId());
        map.put("contact_company_rec", rv.getCompany_rec());
        map.put("price", rv.getPrice());
        // Gson serialises whatever this getter returns; a list becomes a JSON array.
        map.put("contact_rec_list", rv.getContact_rec_list());
        RequestBody body =
                RequestBody.create(MediaType.parse("Content-Type, application/json"),
                        new Gson().toJson(map));
        return workBenchRepository.addBusinessChance(body);
    }
}
