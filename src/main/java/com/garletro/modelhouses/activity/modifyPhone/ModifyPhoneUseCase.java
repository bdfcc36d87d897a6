/*
 * Builds the request that switches a user's phone number: the old and new mobiles and the user id
 * go into a JSON object under mobileOld, mobileNew and userId. The repository's updateMobile
 * Observable for that body is returned. CheckVerifyCodeUseCase, by contrast, sends the old number
 * under the key mobile.
 */
package com.garletro.modelhouses.activity.modifyPhone;

import com.google.gson.Gson;
import com.welrevo.mvpbase.domain.UseCase;
import com.garletro.modelhouses.api.UserRepository;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * 修改手机号Usecase
 */

public class ModifyPhoneUseCase extends UseCase<ModifyPhoneRequestValue> {

    private UserRepository mRepository;

    public ModifyPhoneUseCase(UserRepository mRepository) {
        this.mRepository = mRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(ModifyPhoneRequestValue rv) {
        Map<String, String> map = new HashMap<>();
        map.put("mobileOld", rv.getOldMobile());
        map.put("mobileNew", rv.getNewMobile());
        map.put("userId",rv.getUserId());
        RequestBody body=RequestBody.create(MediaType.parse("Content-Type, application/json"),
                new Gson().toJson(map));
        return mRepository.updateMobile(body);

    }


}
