/*
 * Turns an order lookup into the repository call that fetches the work order together with its
 * contract info, using the request's token and order code. SearchPresenter.doSearch runs it.
 */
package com.garletro.modelhouses.activity.search;

import com.welrevo.mvpbase.domain.UseCase;
import com.garletro.modelhouses.api.UserRepository;

import rx.Observable;

public class SearchUseCase extends UseCase<SearchRequestValue> {
    UserRepository userRepository;
    public SearchUseCase(UserRepository userRepository){
        this.userRepository=userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(SearchRequestValue rv) {
        return userRepository.getWorkOrderAndContractInfo(rv.getToken(),rv.getOrderCode());
    }
}
