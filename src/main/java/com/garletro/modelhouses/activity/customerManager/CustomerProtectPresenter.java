/*
 * Fetches one page of protected-period customers and reports the result to the fragment through
 * the contract's view. A call shows a progress dialog, cancels the previous request and runs a new
 * one. A 200 response goes to the success callback, a 409 with a changed stored token repeats the
 * request, and anything else is a failure that carries the isLoadMore flag back so the view can
 * undo its page step.
 */
package com.garletro.modelhouses.activity.customerManager;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.welrevo.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.modelhouses.data.CustomerListData;
import com.garletro.modelhouses.data.CustomerMangerResponse;
import com.garletro.modelhouses.http.ThrowableToErrorMessage;
import com.garletro.modelhouses.utils.SpUtils;

import rx.Subscriber;

public class CustomerProtectPresenter extends MvpNullObjectBasePresenter<CustomerProtectedContract.View> implements CustomerProtectedContract.Presenter {

    private CustomerProtectedUseCase customerListUseCase;

    public CustomerProtectPresenter(CustomerProtectedUseCase customerListUseCase) {
        this.customerListUseCase = customerListUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        // Stops the pending request once the view is detached.
        customerListUseCase.unSubscribe();
    }

    @Override
    public void getProtectedCustomerList(CustomerListRequestValue rv, boolean isLoadMore) {
        getView().showProgressDialog("");
        // Only one request runs at a time, because the previous subscription is cancelled before
        // the new one starts.
        customerListUseCase.unSubscribe();

        customerListUseCase.execute(new Subscriber<CustomerMangerResponse<CustomerListData>>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();

                // A recovery action attached to the error message, if any, runs before the failure
                // callback.
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    // 网络请求错误（如超时）
                    errorMessage.getErrorProcessRunnable().run();
                }
                getView().onGetProtectedCustomerListFail(isLoadMore);
            }

            @Override
            public void onNext(CustomerMangerResponse<CustomerListData> response) {
                getView().hideProgressDialogIfShowing();
                // A null response only hides the dialog, and neither callback reaches the view.
                if (response != null) {
                    if (response.getStatus() == 200) {
                        // 请求成功
                        getView().onGetProtectedCustomerListSuccess(response, isLoadMore);
                    } else if (response.getStatus() == 409 && !SpUtils.getInstance().getStringValue("AuthToken", "").equals(rv.getAuthToken())) {
                        // 状态409：重新读取token后再请求
                        rv.setAuthToken(SpUtils.getInstance().getStringValue("AuthToken", ""));
                        // The retry stops by itself: once rv holds the stored token, another 409
                        // fails the inequality check and falls through to the toast.
                        getProtectedCustomerList(rv, isLoadMore);
                    } else {
                        getView().showToast(response.getMessage());
                        getView().onGetProtectedCustomerListFail(isLoadMore);
                    }
                }
            }
        }, rv);
    }
}
