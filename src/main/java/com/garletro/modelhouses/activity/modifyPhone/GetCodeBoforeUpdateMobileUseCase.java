/*
 * Builds the request for a code sent to the current phone number before it is changed. It takes a
 * ForgetPwdRequestValue from the forgot-password flow and reads only its mobile, sending it as a
 * one-member JSON object under mobile. The body has the same shape as in GetVerifyCodeUseCase but
 * goes to a different repository method.
 */
package com.garletro.modelhouses.activity.modifyPhone;

import com.google.gson.Gson;
import com.welrevo.mvpbase.domain.UseCase;
import com.garletro.modelhouses.activity.forgetpwd.ForgetPwdRequestValue;
import com.garletro.modelhouses.api.UserRepository;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * 修改手机号获取原手机验证码
 */

public class GetCodeBoforeUpdateMobileUseCase extends UseCase<ForgetPwdRequestValue> {

    private UserRepository mRepository;

    public GetCodeBoforeUpdateMobileUseCase(UserRepository mRepository) {
        this.mRepository = mRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(ForgetPwdRequestValue rv) {

        Map<String, String> map = new HashMap<>();
        map.put("mobile", rv.getMobile());
        RequestBody body=RequestBody.create(MediaType.parse("Content-Type, application/json"),
                new Gson().toJson(map));
        return mRepository.getVerifyCodeBeforeUpdateMobile(body);


    }
}
