/*
 * Turns a password-reset request into the repository call. The user id, old password and new
 * password are put in a map, serialized with Gson into a JSON object with keys userId, oriPassword
 * and newPassword, and sent as an application/json body.
 */
package com.garletro.modelhouses.activity.setting;

import com.google.gson.Gson;
import com.welrevo.mvpbase.domain.UseCase;
import com.garletro.modelhouses.api.UserRepository;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

public class ResetPwdUseCase extends UseCase<ResgetPwdRequestValue> {

    UserRepository repository;

    public ResetPwdUseCase(UserRepository repository){
        this.repository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable(ResgetPwdRequestValue requestValue) {
        Map<String, String> map = new HashMap<>();
        map.put("userId",requestValue.getUserId());
        map.put("oriPassword", requestValue.getOldPwd());
        map.put("newPassword", requestValue.getNewPwd());
        // For example, id "7", old "a" and new "abcdef" become
        // {"userId":"7","oriPassword":"a","newPassword":"abcdef"}, with key order following the
        // HashMap rather than insertion.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"),
                new Gson().toJson(map));

        return repository.resetPwd(requestBody);
    }
}
