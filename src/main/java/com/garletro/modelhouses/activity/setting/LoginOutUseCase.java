/*
 * Gives the UseCase base its logout request: from the request value it builds the repository's
 * logout Observable for that user id, which the presenter then runs through execute.
 */
package com.garletro.modelhouses.activity.setting;

import com.welrevo.mvpbase.domain.UseCase;
import com.garletro.modelhouses.activity.uploadicon.UploadRequestValue;
import com.garletro.modelhouses.api.UserRepository;

import rx.Observable;

public class LoginOutUseCase extends UseCase<UploadRequestValue> {

    UserRepository userRepository;

    public LoginOutUseCase(UserRepository aUserRepository){
        userRepository = aUserRepository;
    }


    @Override
    protected Observable buildUseCaseObservable(UploadRequestValue requestValues) {
        return userRepository.logout(requestValues.getUserId());
    }
}
