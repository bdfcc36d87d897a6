/*
 * Fetches the auth list for a token and routes the result to the attached view. getAuth cancels
 * any running request, shows a progress dialog, packs the token and stored user id into a request
 * value, and hands a subscriber to the use case. The subscriber hides the dialog on completion or
 * error, then picks an outcome from the response status. detachView also cancels the use case, so
 * no callback outlives the view.
 */
package com.garletro.modelhouses.activity.myWorkOrder;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.welrevo.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.modelhouses.data.AuthBean;
import com.garletro.modelhouses.data.WorkOrderResponse;
import com.garletro.modelhouses.http.ThrowableToErrorMessage;
import com.garletro.modelhouses.utils.SpUtils;

import java.util.List;

import rx.Subscriber;

/*********************************
 * 描述： 获取Auth Presenter
 **********************************/
public class AuthPresenter extends MvpNullObjectBasePresenter<AuthContract.View> implements AuthContract.Presenter {

    AuthUseCase authUseCase;

    public AuthPresenter(AuthUseCase authUseCase) {
        this.authUseCase = authUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        authUseCase.unSubscribe();
    }

    @Override
    public void getAuth(String token) {
        // Cancels any earlier request so two subscribers never race to update the view.
        authUseCase.unSubscribe();
        getView().showProgressDialog("");
        WorkBenchRequestValue requestValue = new WorkBenchRequestValue();
        requestValue.setAuthToken(token);
        requestValue.setUserId(SpUtils.getInstance().getStringValue("USERID", ""));
        authUseCase.execute(new Subscriber<WorkOrderResponse<List<AuthBean>>>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {

                getView().hideProgressDialogIfShowing();
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                // Only errors whose converted message carries a handler trigger an action; other
                // errors just close the dialog.
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }

            }

            @Override
            public void onNext(WorkOrderResponse<List<AuthBean>> response) {
                if (response.getStatus() == 200) {

                    getView().onGetAuthSuccess(response);
                } else if (response.getStatus() == 409 && !SpUtils.getInstance().getStringValue("AuthToken", "").equals(token)) {//状态409时用已保存的AuthToken再次请求
                    getAuth(SpUtils.getInstance().getStringValue("AuthToken",""));

                } else {
                    getView().showToast(response.getMessage());
                }
            }
        }, requestValue);

    }

}
