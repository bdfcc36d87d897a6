/*
 * Turns a history lookup into the repository's getSearchHistory call. The typed text travels as
 * the order code next to the token, and the presenter starts it with execute and cancels it with
 * unSubscribe.
 */
package com.garletro.modelhouses.activity.search;

import com.welrevo.mvpbase.domain.UseCase;
import com.garletro.modelhouses.api.UserRepository;

import rx.Observable;

public class GetSearchHistoryUseCase extends UseCase<SearchRequestValue> {
    UserRepository userRepository;
    public GetSearchHistoryUseCase(UserRepository userRepository){
        this.userRepository=userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(SearchRequestValue rv) {
        return userRepository.getSearchHistory(rv.getToken(),rv.getOrderCode());
    }
}
