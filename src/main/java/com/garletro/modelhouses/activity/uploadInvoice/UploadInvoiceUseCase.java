/*
 * Turns an UploadInvoiceRequestValue into the upload Observable from UserRepository.
 */
package com.garletro.modelhouses.activity.uploadInvoice;

import com.welrevo.mvpbase.domain.UseCase;
import com.garletro.modelhouses.api.UserRepository;

import rx.Observable;

public class UploadInvoiceUseCase  extends UseCase<UploadInvoiceRequestValue> {

    UserRepository userRepository;

    public UploadInvoiceUseCase(UserRepository userRepository){
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UploadInvoiceRequestValue rv) {
        // Arguments go in the order account date, company id, account book id, user id, images;
        // isAll and the file paths are not passed.
        return userRepository.uploadInvoice(rv.getAccountDate() , rv.getCompId() , rv.getAccountBookId() , rv.getUserId() , rv.getImgs());
    }
}
