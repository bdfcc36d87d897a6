/*
 * Builds the request that submits a follow-up record. Thirteen fields, including the token, are
 * copied from the request value into a map. The map is serialised to a JSON body with Gson and
 * passed to the repository's submit call, whose observable is returned unchanged.
 */
package com.garletro.modelhouses.activity.followUpRecord;

import com.google.gson.Gson;
import com.welrevo.mvpbase.domain.UseCase;
import com.garletro.modelhouses.activity.customerManager.CustomerListRequestValue;
import com.garletro.modelhouses.api.WorkBenchRepository;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class SummitFollowUpRecordUseCase extends UseCase<CustomerListRequestValue> {
    WorkBenchRepository workBenchRepository;

    public SummitFollowUpRecordUseCase(WorkBenchRepository workBenchRepository) {
        this.workBenchRepository = workBenchRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(CustomerListRequestValue values) {
        // Each map key becomes a JSON field name, and its value is taken from the request value as
        // is, with no checks. Under Gson's default settings, an entry whose value is null is left
        // out of the JSON rather than sent as null.
        Map<String, Object> map = new HashMap<>();
        map.put("token", values.getAuthToken());
        map.put("rec", values.getRec());
        map.put("customer_contact_rec", values.getCustomer_contact_rec());
        map.put("contact_name", values.getContact_name());
        map.put("follow_up_type_id", values.getFollow_up_type_id());
        map.put("business_chance_rec", values.getBusiness_chance_rec());
        map.put("business_chance_id", values.getBusiness_chance_id());

        map.put("intend_id", values.getIntend_id());
        map.put("remark", values.getRemark());
        map.put("price", values.getPrice());
        map.put("is_remove", values.getIs_remove());
        map.put("remove_reason_id", values.getRemove_reason_id());
        map.put("follow_up_time",values.getFollow_up_time());
        map.put("next_time", values.getNext_time());
        RequestBody requestBody = RequestBody.create(MediaType.parse("Content-Type, application/json"), new Gson().toJson(map));
        return workBenchRepository.summitFollowUpRecord(requestBody);
    }
}
