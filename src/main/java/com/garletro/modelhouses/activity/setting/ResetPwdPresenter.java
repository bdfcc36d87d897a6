/*
 * Validates and submits a password change. resetPwd packs the inputs into a ResgetPwdRequestValue
 * and rejects a bad new password with a toast; otherwise it shows a progress dialog and runs
 * ResetPwdUseCase. The subscriber turns the response into a toast and, on success, a view
 * callback. detachView cancels any pending request.
 */
package com.garletro.modelhouses.activity.setting;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.welrevo.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.modelhouses.data.HttpResponse;
import com.garletro.modelhouses.http.ThrowableToErrorMessage;

import rx.Subscriber;

public class ResetPwdPresenter extends MvpNullObjectBasePresenter<ResetPwdContract.View>
        implements ResetPwdContract.Presenter{

    private ResetPwdUseCase resetPwdUseCase;

    public ResetPwdPresenter(ResetPwdUseCase resetPwdUseCase) {
        this.resetPwdUseCase = resetPwdUseCase;
    }
    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        resetPwdUseCase.unSubscribe();
    }

    @Override
    public void resetPwd(String userId, String oldPwd, String newPwd) {
        ResgetPwdRequestValue regRequestValue = new ResgetPwdRequestValue();
        regRequestValue.setUserId(userId);
        regRequestValue.setOldPwd(oldPwd);
        regRequestValue.setNewPwd(newPwd);
        // Only the new password is checked. An empty value yields error_password_empty, and
        // "abc12" (five characters) yields error_password_fail; no request is sent in either case.
        if (!regRequestValue.checkInput()) {
            regRequestValue.getErrorStringRes();
            // The toast receives the string resource id that checkInput stored.
            getView().showToast(regRequestValue.getErrorStringRes());
        }else{
            getView().showProgressDialog("");
            // Cancels an earlier request before executing, so only the latest reset delivers
            // results.
            resetPwdUseCase.unSubscribe();
            resetPwdUseCase.execute(new Subscriber<HttpResponse>() {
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
                public void onNext(HttpResponse response) {
                    getView().hideProgressDialogIfShowing();
                    // A null response closes the dialog but shows nothing.
                    if (response != null) {
                        if (response.getStatus() == 20000) {
                            // On status 20000 the server message is toasted before the view
                            // navigates away to login.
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
