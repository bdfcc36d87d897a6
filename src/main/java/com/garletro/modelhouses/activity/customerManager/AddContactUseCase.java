/*
 * Builds the request to add a contact to a customer. Token, customer rec, name, company list,
 * mobile, QQ, WeChat, telephone and email are copied from the request value into a map, serialised
 * to JSON with Gson and sent through the repository's addContact, whose Observable is returned.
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

public class AddContactUseCase extends UseCase<CustomerContactRequestValue> {

    WorkBenchRepository workBenchRepository;

    public AddContactUseCase(WorkBenchRepository workBenchRepository) {
        this.workBenchRepository = workBenchRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(CustomerContactRequestValue rv) {
        // By Gson's default, any field whose getter returns null is left out of the JSON rather
        // than sent as null.
        Map<String, Object> map = new HashMap<>();
        map.put("token", rv.getAuthToken());
        map.put("customer_rec", rv.getCustomer_rec());
        map.put("contact_name", rv.getContact_name());
        // The company list is the only value here that may be a collection, which Gson would write
        // as a JSON array.
        map.put("company_list", rv.getCompany_list());
        map.put("contact_mobile", rv.getContact_mobile());
        map.put("qq", rv.getQq());
        map.put("wechat", rv.getWechat());
        map.put("telphone", rv.getTelphone());
        map.put("email", rv.getEmail());
        RequestBody body =
                RequestBody.create(MediaType.parse("Content-Type, application/json"),
                        new Gson().toJson(map));
        return workBenchRepository.addContact(body);
    }
}
