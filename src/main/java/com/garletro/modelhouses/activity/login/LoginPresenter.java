/*
 * Drives a login. doLogin validates the name and password through LoginRequestValue and shows a
 * toast for invalid input. Otherwise it shows a progress dialog and runs LoginUseCase with a
 * subscriber that turns the response into a success callback or a toast. Detaching the view
 * unsubscribes the use case, and because the base is Mosby's null-object presenter, getView()
 * calls made with no view attached do nothing.
 */
package com.garletro.modelhouses.activity.login;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.welrevo.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.data.HttpResponse;
import com.garletro.modelhouses.data.UserInfo;
import com.garletro.modelhouses.http.ThrowableToErrorMessage;

import rx.Subscriber;

/**
 * 登录
 */
public class LoginPresenter extends MvpNullObjectBasePresenter<LoginContract.View> implements
        LoginContract.Presenter {

    private LoginUseCase loginUseCase;

    public LoginPresenter(LoginUseCase loginUseCase) {
        this.loginUseCase = loginUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        loginUseCase.unSubscribe();
    }

    @Override
    public void doLogin(String loginName, String userPwd) {

        LoginRequestValue requestValue = new LoginRequestValue();
        requestValue.setLoginName(loginName);
        requestValue.setUserPwd(userPwd);

        // 验证参数
        if (!requestValue.checkInput()) {
            // The switch has only a default branch, so every validation error resource is shown as
            // a toast.
            switch (requestValue.getErrorStringRes()) {
                default:
                    getView().showToast(requestValue.getErrorStringRes());
                    break;
            }
        } else {
            getView().showProgressDialog(R.string.logining);
            // Called before execute so an earlier login's subscription is released and only the
            // latest request's callbacks stay live.
            loginUseCase.unSubscribe();
            loginUseCase.execute(new Subscriber<HttpResponse<UserInfo>>() {

                @Override
                public void onCompleted() {
                    getView().hideProgressDialogIfShowing();

                }

                @Override
                public void onError(Throwable e) {
                    getView().hideProgressDialogIfShowing();
                    // The throwable is converted with the activity context, and its runnable, when
                    // present, does the handling; an error without one shows nothing here.
                    ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                    if (errorMessage.getErrorProcessRunnable() != null) {
                        errorMessage.getErrorProcessRunnable().run();
                    }
                }

                @Override
                public void onNext(HttpResponse<UserInfo> response) {
                    getView().hideProgressDialogIfShowing();
                    // Only status 20000 counts as success; any other status shows the server's
                    // message.
                    if (response.getStatus() == 20000) {
                        getView().onLoginSuccess(response);
                    } else {
                        getView().showToast(response.getMessage());
                    }
                }
            }, requestValue);
        }
    }
}
