/*
 * Runs the two forgot-password steps: sending a verification code and resetting the password. Each
 * step builds a ForgetPwdRequestValue, shows a progress dialog, cancels any earlier run of the
 * same use case, and then executes it. Each response is turned into a toast plus, on success, a
 * callback to the view. Errors are turned into an ErrorMessage whose optional runnable is run.
 * Because this is a Mosby null-object presenter, getView() calls made after the view detaches do
 * nothing, and detachView also cancels both use cases.
 */
package com.garletro.modelhouses.activity.forgetpwd;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.welrevo.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.data.HttpResponse;
import com.garletro.modelhouses.http.ThrowableToErrorMessage;

import rx.Subscriber;

public class ForgetPwdPresenter extends MvpNullObjectBasePresenter<ForgetPwdContract.View> implements ForgetPwdContract.Presenter {
    private GetVerifyCodeUseCase getVerifyCodeUseCase;
    private ForgetPwdUseCase forgetPwdUseCase;
    public ForgetPwdPresenter(GetVerifyCodeUseCase getVerifyCodeUseCase, ForgetPwdUseCase forgetPwdUseCase) {
        this.getVerifyCodeUseCase = getVerifyCodeUseCase;
        this.forgetPwdUseCase = forgetPwdUseCase;
    }

    /**
     * Both use cases are unsubscribed on detach, so a slow request cannot deliver results to a
     * screen that is gone.
     */
    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        getVerifyCodeUseCase.unSubscribe();
        forgetPwdUseCase.unSubscribe();
    }

    @Override
    public void getVerifyCode(String userMobile) {
        ForgetPwdRequestValue codeRequestValue = new ForgetPwdRequestValue();
        codeRequestValue.setMobile(userMobile);

        getView().showProgressDialog(R.string.verification_code_obtaining);

        // An earlier code request is cancelled before the new one starts, so only the latest
        // request shows its toast and starts the countdown.
        getVerifyCodeUseCase.unSubscribe();
        getVerifyCodeUseCase.execute(new rx.Subscriber<HttpResponse>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, ForgetPwdPresenter.this.getView().getActivityContext());
                // Not every ErrorMessage carries a runnable; when it is null, the error is dropped
                // after the dialog is hidden.
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(HttpResponse response) {
                getView().hideProgressDialogIfShowing();
                if (response != null) {
                    // Either a status of 20000 or a message of "OK" counts as success here. For
                    // example, a response with status 400 and message "OK" still starts the
                    // countdown.
                    if (response.getStatus() == 20000 || response.getMessage().equals("OK")) {
                        getView().showToast(getView().getActivityContext().getString(R.string.code_has_send));
                        getView().onGetVerifyCodeSuccess();
                    } else {
                        getView().showToast(response.getMessage());
                    }
                }
            }
        }, codeRequestValue);
    }

    @Override
    public void doForgetPwd(String mobile, String code, String pwd) {
        ForgetPwdRequestValue regRequestValue = new ForgetPwdRequestValue();
        regRequestValue.setMobile(mobile);
        regRequestValue.setCode(code);
        regRequestValue.setNewPwd(pwd);
        // The reset request is checked locally before sending. On failure, the switch has only a
        // default case, so the error string resource from the request value is shown as a toast
        // and nothing is sent.
        if (!regRequestValue.checkInput()) {
            switch (regRequestValue.getErrorStringRes()) {
                default:
                    getView().showToast(regRequestValue.getErrorStringRes());
                    break;
            }
        } else {
            getView().showProgressDialog("");
            forgetPwdUseCase.unSubscribe();
            forgetPwdUseCase.execute(new Subscriber<HttpResponse>() {
                @Override
                public void onCompleted() {
                    // Unlike the code request, this path also hides the dialog on completion,
                    // covering a stream that completes without emitting.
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
                public void onNext(HttpResponse response) {
                    getView().hideProgressDialogIfShowing();
                    if (response != null) {
                        // Only status 20000 counts as success here; the "OK" message alone does
                        // not. Both branches show the server's message, but only success closes
                        // the screen.
                        if (response.getStatus() == 20000) {
                            getView().showToast(response.getMessage());
                            getView().onResetPwdSuccess();
                        } else {
                            getView().showToast(response.getMessage());
                        }
                    }
                }
            }, regRequestValue);
        }
    }
}
