/*
 * Asks UserRepository for upload authorization. The body is a JSON object holding the request
 * value's userId and a fixed authCode, serialized with Gson and sent as an OkHttp RequestBody.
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

public class GetUploadAuthUseCase extends UseCase<UploadInvoiceRequestValue> {

    UserRepository userRepository;

    public GetUploadAuthUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UploadInvoiceRequestValue requestValue) {
        Map<String, String> map = new HashMap<>();
        map.put("userId", requestValue.getUserId());
        // authCode is the same for every call; only userId changes from one request to the next.
        map.put("authCode", "ticket_attache");
        RequestBody body = RequestBody.create(MediaType.parse("Content-Type, application/json"), new Gson().toJson(map));
        return userRepository.getUploadAuth(body);
    }
}
