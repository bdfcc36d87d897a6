package com.garletro.modelhouses.activity.setting;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.welrevo.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.modelhouses.activity.uploadicon.UploadRequestValue;
import com.garletro.modelhouses.data.HttpResponse;
import com.garletro.modelhouses.http.ThrowableToErrorMessage;

import rx.Subscriber;

public class LoginOutPresenter extends MvpNullObjectBasePresenter<LoginOutContract.View> implements LoginOutContract.Presenter {

    private LoginOutUseCase loginOutUseCase;

    public LoginOutPresenter(LoginOutUseCase loginOutUseCase){
        this.loginOutUseCase = loginOutUseCase;
    }


    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Cancels any logout still in flight so its callbacks stop once the view has gone.
        loginOutUseCase.unSubscribe();
    }

    @Override
    public void loginOut(String userId){
        UploadRequestValue requestValue = new UploadRequestValue();
        requestValue.setUserId(userId);
        // Drops an earlier subscription before starting a new one, so repeated taps leave only the
        // latest request delivering results.
        loginOutUseCase.unSubscribe();
        getView().showProgressDialog("退出登录中。。。");
        loginOutUseCase.execute(new Subscriber<HttpResponse>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();
                // The error is converted using the activity context. Something is done only when
                // the resulting ErrorMessage carries a handler runnable; otherwise the failure
                // just closes the dialog.
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(HttpResponse httpResponse) {
                getView().hideProgressDialogIfShowing();
                // Only status 20000 counts as success. Any other status shows the server message
                // as a toast, and the view is not told of success.
                if (httpResponse.getStatus() == 20000){
                    getView().onLoginOutSuccess();
                }else{
                    getView().showToast(httpResponse.getMessage());
                }
            }
        },requestValue);
    }
}
