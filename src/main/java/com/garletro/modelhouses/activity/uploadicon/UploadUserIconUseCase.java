/*
 * Builds the icon upload Observable by handing the request's portrait Uri and user id to
 * UserRepository.uploadIcon.
 */
package com.garletro.modelhouses.activity.uploadicon;

import com.welrevo.mvpbase.domain.UseCase;
import com.garletro.modelhouses.api.UserRepository;

import rx.Observable;

public class UploadUserIconUseCase extends UseCase<UploadRequestValue> {

    /**
     * Set once in the constructor and used for every request.
     */
    UserRepository repository;

    public UploadUserIconUseCase(UserRepository repository){
        this.repository = repository;
    }

    @Override
    protected Observable buildUseCaseObservable(UploadRequestValue rv) {
        return repository.uploadIcon(rv.getPortraitUri() , rv.getUserId());
    }
}
