/*
 * Requests company data through UserRepository. The request value's isAll flag is the only field
 * sent, packed into a single-entry map that Gson serializes to a body such as {"isAll":true}.
 */
package com.garletro.modelhouses.activity.uploadInvoice;

import com.google.gson.Gson;
import com.welrevo.mvpbase.domain.UseCase;
import com.garletro.modelhouses.api.UserRepository;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class GetCompDataUseCase extends UseCase<UploadInvoiceRequestValue> {


    UserRepository userRepository;

    public GetCompDataUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UploadInvoiceRequestValue requestValue) {
        Map<String, Boolean> map = new HashMap<>();
        // Because the map holds Boolean values, the JSON carries a boolean rather than a string.
        map.put("isAll", requestValue.isAll());
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), new Gson().toJson(map));
        return userRepository.getCompData(body);
    }
}
