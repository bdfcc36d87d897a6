/*
 * Fetches the invoice upload period for one company. Executing it passes the request value's
 * compId straight to UserRepository without building a request body, and returns that Observable.
 */
package com.garletro.modelhouses.activity.uploadInvoice;

import com.welrevo.mvpbase.domain.UseCase;
import com.garletro.modelhouses.api.UserRepository;

import rx.Observable;

public class GetUploadInvoicePeriodUseCase extends UseCase<UploadInvoiceRequestValue> {

    UserRepository userRepository;

    public GetUploadInvoicePeriodUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UploadInvoiceRequestValue requestValue) {
        return userRepository.getUploadInvoicePeriod(requestValue.getCompId());
    }
}
