/*
 * Runs the three network steps of changing a phone number, each with its own use case and
 * subscriber. getVerifyCode requests a code for the current number, checkVerifyCode validates
 * input and then checks that code, and updateMobile sends the old and new numbers. Every step
 * shows a progress dialog, releases that use case's earlier subscription and, on success, calls
 * the matching view callback; server failures show the returned message. The presenter does not
 * enforce the order of the steps, since the view decides when to call each. detachView
 * unsubscribes all three use cases.
 */
package com.garletro.modelhouses.activity.modifyPhone;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.welrevo.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.activity.forgetpwd.ForgetPwdRequestValue;
import com.garletro.modelhouses.data.HttpResponse;
import com.garletro.modelhouses.http.ThrowableToErrorMessage;

import rx.Subscriber;

/**
 * 修改手机号Presenter
 */

public class ModifyPhonePresenter extends MvpNullObjectBasePresenter<ModifyPhoneContract.View>
        implements ModifyPhoneContract.Presenter {
    private GetCodeBoforeUpdateMobileUseCase getCodeUseCase;
    private CheckVerifyCodeUseCase checkVerifyCodeUseCase;
    private ModifyPhoneUseCase modifyPhoneUseCase;

    public ModifyPhonePresenter(GetCodeBoforeUpdateMobileUseCase getCodeUseCase,
                                CheckVerifyCodeUseCase checkVerifyCodeUseCase,
                                ModifyPhoneUseCase modifyPhoneUseCase) {
        this.getCodeUseCase = getCodeUseCase;
        this.checkVerifyCodeUseCase = checkVerifyCodeUseCase;
        this.modifyPhoneUseCase = modifyPhoneUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // All three are released because any of them may still be running when the screen goes
        // away.
        getCodeUseCase.unSubscribe();
        checkVerifyCodeUseCase.unSubscribe();
        modifyPhoneUseCase.unSubscribe();
    }

    @Override
    public void getVerifyCode(String userMobile) {
        // The forgot-password request value is used because GetCodeBoforeUpdateMobileUseCase reads
        // only its mobile field.
        ForgetPwdRequestValue codeRequestValue = new ForgetPwdRequestValue();
        codeRequestValue.setMobile(userMobile);
        getView().showProgressDialog(R.string.verification_code_obtaining);
        getCodeUseCase.unSubscribe();
        getCodeUseCase.execute(new Subscriber<HttpResponse>() {
            // The dialog is hidden in onNext or onError rather than here.
            @Override
            public void onCompleted() {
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
                // A null response is ignored without any toast.
                if (response != null) {
                    // Success is status 20000 or a message of exactly "OK"; the status is checked
                    // first, so with 20000 the message is never read.
                    if (response.getStatus() == 20000 || response.getMessage().equals("OK")) {
                        // The toast uses the local code_has_send string, not the server message.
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
    public void checkVerifyCode(String mobile, String code, String userId) {
        ModifyPhoneRequestValue regRequestValue = new ModifyPhoneRequestValue();
        regRequestValue.setOldMobile(mobile);
        regRequestValue.setCode(code);
        regRequestValue.setUserId(userId);
        // 验证参数
        if (!regRequestValue.checkInput()) {
            // Only the default branch exists, so every validation error resource is shown as a
            // toast.
            switch (regRequestValue.getErrorStringRes()) {
                default:
                    regRequestValue.getErrorStringRes();
                    getView().showToast(regRequestValue.getErrorStringRes());
                    break;
            }
        } else {
            getView().showProgressDialog("");
            checkVerifyCodeUseCase.unSubscribe();
            checkVerifyCodeUseCase.execute(new Subscriber<HttpResponse>() {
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
                    if (response != null) {
                        // Only status 20000 counts here. The server message is shown on success as
                        // well as on failure, and on success it appears before the view moves on.
                        if (response.getStatus() == 20000) {
                            getView().showToast(response.getMessage());
                            getView().onCheckVerifyCodeSuccess();
                        } else {
                            getView().showToast(response.getMessage());
                        }
                    }
                }
            }, regRequestValue);
        }

    }

    @Override
    public void updateMobile(String oldMobile, String newMobile, String userId) {
        // No checkInput step runs here; the old number, new number and user id are sent as given.
        ModifyPhoneRequestValue regRequestValue = new ModifyPhoneRequestValue();
        regRequestValue.setOldMobile(oldMobile);
        regRequestValue.setNewMobile(newMobile);
        regRequestValue.setUserId(userId);
        getView().showProgressDialog("");
        modifyPhoneUseCase.unSubscribe();
        modifyPhoneUseCase.execute(new Subscriber<HttpResponse>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();
                // The ErrorMessage's runnable, when present, does the error handling with the
                // activity context; no toast is shown when it has none.
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }

            }

            @Override
            public void onNext(HttpResponse response) {
                getView().hideProgressDialogIfShowing();
                if (response != null) {
                    // Status 20000 calls onUpdateMobileSuccess after the toast; any other status
                    // only shows the message.
                    if (response.getStatus() == 20000) {
                        getView().showToast(response.getMessage());
                        getView().onUpdateMobileSuccess();
                    } else {
                        getView().showToast(response.getMessage());
                    }
                }
            }
        }, regRequestValue);
    }
}
