/*
 * Turns a delete request into the repository call that removes one saved search entry. It passes
 * the request value's token and order code straight through, and the presenter runs the result
 * through execute.
 */
package com.garletro.modelhouses.activity.search;

import com.welrevo.mvpbase.domain.UseCase;
import com.garletro.modelhouses.api.UserRepository;

import rx.Observable;

public class DeleteSearchHistoryUseCase extends UseCase<SearchRequestValue> {
    UserRepository userRepository;
    public DeleteSearchHistoryUseCase(UserRepository userRepository){
        this.userRepository=userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(SearchRequestValue rv) {
        return userRepository.delOrderSearchLog(rv.getToken(),rv.getOrderCode());
    }
}
