/*
 * Builds the password-reset request. The mobile number, verification code and new password are
 * taken from the request value, serialised as a JSON body with Gson, and sent through the user
 * repository's forgot-password call.
 */
package com.garletro.modelhouses.activity.forgetpwd;

import com.google.gson.Gson;
import com.welrevo.mvpbase.domain.UseCase;
import com.garletro.modelhouses.api.UserRepository;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class ForgetPwdUseCase extends UseCase<ForgetPwdRequestValue> {
    UserRepository repository;
    public ForgetPwdUseCase(UserRepository userLoginRepository) {
        this.repository = userLoginRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(ForgetPwdRequestValue requestValue) {
        // The request value's names differ from the JSON field names: the code is sent as
        // "validateCode" and the new password as "newPassword".
        Map<String, String> map = new HashMap<>();
        map.put("mobile", requestValue.getMobile());
        map.put("validateCode", requestValue.getCode());
        map.put("newPassword",requestValue.getNewPwd());
        RequestBody requestBody = RequestBody.create(MediaType.parse("Content-Type, application/json"), new Gson().toJson(map));
        return repository.doForgetPwd(requestBody);
    }
}
