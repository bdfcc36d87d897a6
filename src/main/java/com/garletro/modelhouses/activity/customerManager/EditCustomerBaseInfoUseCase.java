/*
 * Builds the request that edits a customer's base information. Exactly five keys are sent: the
 * token, the record key and three legal-person fields. They are serialized with Gson into a JSON
 * RequestBody and passed to the repository's editCustomerBaseInfo call.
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

public class EditCustomerBaseInfoUseCase extends UseCase<CustomerBaseInfoRequestValue> {
   WorkBenchRepository workBenchRepository;
    public EditCustomerBaseInfoUseCase(WorkBenchRepository workBenchRepository) {
        this.workBenchRepository = workBenchRepository;
    }
    @Override
    protected Observable buildUseCaseObservable(CustomerBaseInfoRequestValue rv) {
        // The request value's getters are read only at build time, so changes made to it after the
        // request starts are not sent.
        Map<String,Object> map=new HashMap<>();
        map.put("token",rv.getAuthToken());
        map.put("rec",rv.getRec());
        map.put("legal_person_name",rv.getLegal_person_name());
        map.put("legal_person_mobile",rv.getLegal_person_mobile());
        map.put("legal_person_certid",rv.getLegal_person_certid());
        String strJson = new Gson().toJson(map);
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), strJson);
        return workBenchRepository.editCustomerBaseInfo(body);
    }
}
