/*
 * Builds the request for editing a business chance. Fields from the request value are put into a
 * map under the key names the server body uses. The map is serialized with Gson into a JSON
 * RequestBody and handed to the repository, whose Observable is returned for the UseCase base
 * class to run.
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

public class EditBusinessChanceUseCase extends UseCase<CustomerListRequestValue> {
   WorkBenchRepository workBenchRepository;
    public EditBusinessChanceUseCase(WorkBenchRepository workBenchRepository) {
        this.workBenchRepository = workBenchRepository;
    }
    @Override
    protected Observable buildUseCaseObservable(CustomerListRequestValue rv) {
        // By default Gson leaves out map entries whose value is null, so any field the request
        // value lacks is absent from the JSON rather than sent as null.
        Map<String,Object> map=new HashMap<>();
        map.put("token",rv.getAuthToken());
        map.put("chance_rec",rv.getChance_rec());
        map.put("business_type_id",rv.getBusiness_type_id());
        map.put("intend_id",rv.getIntendId());
        map.put("contact_company_rec",rv.getCompany_rec());
        map.put("price",rv.getPrice());
        map.put("contact_rec_list", rv.getContact_rec_list());
        String strJson = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), strJson);
        return workBenchRepository.editBusinessChance(body);
    }
}
