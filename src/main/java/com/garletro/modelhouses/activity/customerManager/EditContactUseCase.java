/*
 * Builds the edit-contact request. The token, customer and contact keys, contact details, a
 * base-info flag and the company list are copied into a map. Gson serializes the map to JSON, and
 * the result goes to the repository's editContact call. The UseCase base class subscribes to the
 * returned Observable when EditAndAddContactPresenter executes it.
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

public class EditContactUseCase extends UseCase<CustomerContactRequestValue> {
   WorkBenchRepository workBenchRepository;
    public EditContactUseCase(WorkBenchRepository workBenchRepository) {
        this.workBenchRepository = workBenchRepository;
    }
    @Override
    protected Observable buildUseCaseObservable(CustomerContactRequestValue rv) {
        // A HashMap gives no fixed key order, so the JSON field order may vary between calls.
        Map<String,Object> map=new HashMap<>();
        map.put("token",rv.getAuthToken());
        map.put("customer_rec",rv.getCustomer_rec());
        map.put("contact_rec",rv.getContact_rec());
        map.put("contact_name",rv.getContact_name());
        map.put("contact_mobile",rv.getContact_mobile());
        map.put("qq",rv.getQq());
        map.put("wechat",rv.getWechat());
        map.put("telphone",rv.getTelphone());
        map.put("email",rv.getEmail());
        map.put("flag_baseinfo",rv.getFlag_baseinfo());
        // The company list is turned into an array before being stored, and Gson writes it as a
        // JSON array. getCompany_list() must not return null here, or toArray throws a
        // NullPointerException.
        Object []compArr=rv.getCompany_list().toArray();
        map.put("company_list", compArr);
        String strJson = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), strJson);
        return workBenchRepository.editContact(body);
    }
}
