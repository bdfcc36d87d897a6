/*
 * Turns a LoginRequestValue into the login call: the name and password become a two-member JSON
 * object with keys loginName and password. That object is sent as the request body through the
 * user repository, which returns the Observable the presenter's subscriber receives.
 */
package com.garletro.modelhouses.activity.login;

import com.google.gson.Gson;
import com.welrevo.mvpbase.domain.UseCase;
import com.garletro.modelhouses.api.UserRepository;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * 登录 UseCase
 */
public class LoginUseCase extends UseCase<LoginRequestValue> {

    UserRepository userRepository;

    public LoginUseCase(UserRepository userRepository) {
        this.userRepository=userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(LoginRequestValue loginRequestValue) {
        Map<String, String> map = new HashMap<>();
        map.put("loginName", loginRequestValue.getLoginName());
        map.put("password", loginRequestValue.getUserPwd());
        RequestBody body=RequestBody.create(MediaType.parse("Content-Type, application/json"),
                new Gson().toJson(map));
        return userRepository.doLogin(body);
    }
}
