/*
 * Loads one page of follow-up customers through the use case and reports the result to the view,
 * showing a progress dialog while the request runs. A status of 200 goes to the success callback,
 * and a 409 with a changed stored token retries with that token. Other statuses and errors go to
 * the failure callback with the caller's isLoadMore. Detaching the view unsubscribes the use case.
 */
package com.garletro.modelhouses.activity.customerManager;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.welrevo.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.modelhouses.data.CustomerListData;
import com.garletro.modelhouses.data.CustomerMangerResponse;
import com.garletro.modelhouses.http.ThrowableToErrorMessage;
import com.garletro.modelhouses.utils.SpUtils;

import rx.Subscriber;

/**
 * The Mosby null-object base returns a view whose methods do nothing from getView after detach, so
 * late callbacks reach no real view.
 */
public class CustomerFollowUpPresenter extends MvpNullObjectBasePresenter<CustomerFollowUpContract.View> implements CustomerFollowUpContract.Presenter {
    private CustomerFollowUpUseCase customerListUseCase;

    public CustomerFollowUpPresenter(CustomerFollowUpUseCase customerListUseCase) {
        this.customerListUseCase = customerListUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        customerListUseCase.unSubscribe();
    }

    @Override
    public void getFollowUpCustomerList(final CustomerListRequestValue rv, final boolean isLoadMore) {
        getView().showProgressDialog("");
        // Unsubscribes before each execute, including the 409 retry, which reuses the same use
        // case instance.
        customerListUseCase.unSubscribe();
        customerListUseCase.execute(new Subscriber<CustomerMangerResponse<CustomerListData>>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();
                // The error is mapped using the view's context. Its runnable, when present, runs
                // before the fail callback, so the fragment still stops its indicators and
                // restores the page.
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
                getView().onGetFollowUpCustomerListFail(isLoadMore);
            }

            @Override
            public void onNext(CustomerMangerResponse<CustomerListData> response) {
                getView().hideProgressDialogIfShowing();
                // A null response only hides the dialog and calls neither view callback.
                if (response != null) {
                    // 200 reaches the view. 409 repeats the same request with the stored token
                    // when it differs from the one sent, and other statuses are shown as a toast.
                    if (response.getStatus() == 200) {
                        getView().onGetFollowUpCustomerListSuccess(response, isLoadMore);
                    } else if (response.getStatus() == 409 && !SpUtils.getInstance().getStringValue("AuthToken", "").equals(rv.getAuthToken())) {
                        //重新读取Token后再次请求
                        rv.setAuthToken(SpUtils.getInstance().getStringValue("AuthToken", ""));
                        // The retry does not loop: it sends the stored token, so a second 409
                        // finds the tokens equal and falls to the toast branch, unless the stored
                        // token has changed again in the meantime.
                        getFollowUpCustomerList(rv, isLoadMore);
                    } else {
                        getView().showToast(response.getMessage());
                        getView().onGetFollowUpCustomerListFail(isLoadMore);
                    }
                }
            }
        }, rv);
    }
}
