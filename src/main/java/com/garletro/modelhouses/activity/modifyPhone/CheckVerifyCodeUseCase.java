/*
 * Builds the request that checks the code sent to the current phone number. The old mobile, the
 * code and the user id go into a JSON object under mobile, code and userId. The repository's
 * Observable for that body is returned to the UseCase base class.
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
 * 验证原手机验证码
 */

public class CheckVerifyCodeUseCase extends UseCase<ModifyPhoneRequestValue> {
    private UserRepository mRepository;

    public CheckVerifyCodeUseCase(UserRepository mRepository) {
        this.mRepository = mRepository;

    }

    @Override
    protected Observable buildUseCaseObservable(ModifyPhoneRequestValue rv) {

        Map<String, String> map = new HashMap<>();
        map.put("mobile", rv.getOldMobile());
        map.put("code", rv.getCode());
        map.put("userId",rv.getUserId());
        RequestBody body=RequestBody.create(MediaType.parse("Content-Type, application/json"),
                new Gson().toJson(map));
        return mRepository.checkVerifyCode(body);
    }
}
