/*
 * Asks the server for a verification code for a phone number: the request value's mobile is
 * wrapped as a one-member JSON object and handed to the repository. The resulting Observable is
 * returned to the UseCase base class.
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

/**
 * 获取验证码 UseCase
 */

public class GetVerifyCodeUseCase extends UseCase<ForgetPwdRequestValue>{

    private UserRepository mRepository;

    public GetVerifyCodeUseCase(UserRepository mRepository){
        this.mRepository= mRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(ForgetPwdRequestValue rv) {
        // Gson omits null map values by default, so a null mobile produces an empty JSON object
        // rather than a "mobile": null member.
        Map<String, String> map = new HashMap<>();
        map.put("mobile", rv.getMobile());
        RequestBody body= RequestBody.create(MediaType.parse("Content-Type, application/json"),
                new Gson().toJson(map));
        return mRepository.getAuthVerifyCode(body);
    }
}
