/*
 * Fetches phone book contacts from UserRepository, passing on only the user id read from the
 * UploadInvoiceRequestValue. The repository's observable is returned unchanged.
 */
package com.garletro.modelhouses.activity.phonebook;

import com.welrevo.mvpbase.domain.UseCase;
import com.garletro.modelhouses.activity.uploadInvoice.UploadInvoiceRequestValue;
import com.garletro.modelhouses.api.UserRepository;

import rx.Observable;

public class PhoneBookContactUseCase extends UseCase<UploadInvoiceRequestValue> {
    UserRepository userRepository;

    public PhoneBookContactUseCase(UserRepository userRepository) {
        this.userRepository = userRepository;
    }

    @Override
    protected Observable buildUseCaseObservable(UploadInvoiceRequestValue rv) {
        return userRepository.getPhoneBookContact(rv.getUserId());
    }
}
