/*
 * Fetches one page of private customers for the view and reports the outcome back to it. Each call
 * shows a progress dialog, cancels any running request on the use case and starts a new one with
 * the given request value. The subscriber hides the dialog on every callback and forwards a 200
 * response to the view. It repeats the request when the server answers 409 and the stored token
 * has changed, and otherwise reports failure with the same isLoadMore flag. detachView also
 * cancels the request.
 */
package com.garletro.modelhouses.activity.customerManager;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.welrevo.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.modelhouses.data.CustomerListData;
import com.garletro.modelhouses.data.CustomerMangerResponse;
import com.garletro.modelhouses.http.ThrowableToErrorMessage;
import com.garletro.modelhouses.utils.SpUtils;

import rx.Subscriber;

public class CustomerPrivatePresenter extends MvpNullObjectBasePresenter<CustomerPrivateContract.View> implements CustomerPrivateContract.Presenter {

    private CustomerPrivateUseCase customerListUseCase;

    public CustomerPrivatePresenter(CustomerPrivateUseCase customerListUseCase) {
        this.customerListUseCase = customerListUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Cancels the pending request so its callbacks stop once the view is detached.
        customerListUseCase.unSubscribe();
    }

    @Override
    public void getPrivateCustomerList(CustomerListRequestValue rv, boolean isLoadMore) {
        getView().showProgressDialog("");
        // Cancels any earlier request before starting this one, so a pull-to-refresh during a
        // load-more does not leave both running.
        customerListUseCase.unSubscribe();

        customerListUseCase.execute(new Subscriber<CustomerMangerResponse<CustomerListData>>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();

                // The error becomes a message built with the view's context; if it carries a
                // recovery action, that action runs before the view hears of the failure.
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    // 网络请求错误（如超时）
                    errorMessage.getErrorProcessRunnable().run();
                }
                getView().onGetPrivateCustomerListFail(isLoadMore);
            }

            @Override
            public void onNext(CustomerMangerResponse<CustomerListData> response) {
                getView().hideProgressDialogIfShowing();
                // A null response only hides the dialog; any status other than 200 or 409 is shown
                // as a toast and leaves the list unchanged.
                if (response != null) {
                    if (response.getStatus() == 200) {
                        // 请求成功
                        getView().onGetPrivateCustomerListSuccess(response, isLoadMore);
                    } else if (response.getStatus() == 409 && !SpUtils.getInstance().getStringValue("AuthToken", "").equals(rv.getAuthToken())) {
                        // 状态409：重新读取token后再请求
                        rv.setAuthToken(SpUtils.getInstance().getStringValue("AuthToken", ""));
                        // Retry example: the request sent token A, the server answered 409, and
                        // storage now holds B, so rv is set to B and sent again. If that also gets
                        // 409, storage and rv both hold B, the condition fails, and the else
                        // branch shows the message, which ends the retries.
                        getPrivateCustomerList(rv, isLoadMore);
                    } else {
                        getView().showToast(response.getMessage());
                        getView().onGetPrivateCustomerListFail(isLoadMore);
                    }
                }
            }
        }, rv);
    }
}
