/*
 * Fetches phone book contacts for a user id and delivers them to the attached view.
 * getPhoneBookContact carries the id in an UploadInvoiceRequestValue, shows a progress dialog,
 * unsubscribes the use case and then executes it with a subscriber. The same unSubscribe runs in
 * detachView. As a Mosby null-object presenter, it turns view calls made after detach into no-ops.
 */
package com.garletro.modelhouses.activity.phonebook;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.welrevo.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.modelhouses.activity.uploadInvoice.UploadInvoiceRequestValue;
import com.garletro.modelhouses.data.HttpResponse;
import com.garletro.modelhouses.data.PhoneBookContactBean;
import com.garletro.modelhouses.http.ThrowableToErrorMessage;

import java.util.List;

import rx.Subscriber;

public class PhoneBookContactPresenter extends MvpNullObjectBasePresenter<PhoneBookContactContract.View> implements PhoneBookContactContract.Presenter {
    private PhoneBookContactUseCase phoneBookContactUseCase;

    public PhoneBookContactPresenter(PhoneBookContactUseCase phoneBookContactUseCase) {
        this.phoneBookContactUseCase = phoneBookContactUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        phoneBookContactUseCase.unSubscribe();
    }

    @Override
    public void getPhoneBookContact(String userId) {
        // UploadInvoiceRequestValue is used here only to carry the user id that the use case reads
        // back.
        UploadInvoiceRequestValue regRequestValue = new UploadInvoiceRequestValue();
        regRequestValue.setUserId(userId);
        getView().showProgressDialog("");
        phoneBookContactUseCase.unSubscribe();
        phoneBookContactUseCase.execute(new Subscriber<HttpResponse<List<PhoneBookContactBean>>>() {

            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(HttpResponse<List<PhoneBookContactBean>> response) {
                // The dialog is hidden as soon as a value arrives and again in onCompleted.
                // hideProgressDialogIfShowing makes the second call harmless.
                getView().hideProgressDialogIfShowing();
                // A null response is dropped with no message. Status 20000 marks success, and any
                // other status shows the response message.
                if (response != null) {
                    if (response.getStatus() == 20000) {
                        getView().onGetPhoneBookContactSuccess(response);
                    } else {
                        getView().showToast(response.getMessage());
                    }
                }
            }
        }, regRequestValue);
    }
}
