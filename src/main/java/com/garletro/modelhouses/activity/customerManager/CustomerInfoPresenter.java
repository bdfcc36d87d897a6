/*
 * Runs four network calls for the customer detail screen, namely loading the customer, editing its
 * base info, judgeProtect and doProtect, each through its own use case, and reports results to the
 * view. Every call first unsubscribes its use case's earlier run, so only the latest request of
 * each kind delivers results. A response with status 200 goes to the matching view callback, 409
 * rereads the token saved under "AuthToken" and reissues the same call with the same request
 * value, and any other status is shown as a toast. Errors are turned into an ErrorMessage whose
 * runnable is run if it has one.
 */
package com.garletro.modelhouses.activity.customerManager;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.welrevo.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.modelhouses.data.CustomerInfoData;
import com.garletro.modelhouses.data.CustomerMangerResponse;
import com.garletro.modelhouses.http.ThrowableToErrorMessage;
import com.garletro.modelhouses.utils.SpUtils;

import rx.Subscriber;

/**
 * 待领取，已公海，已战败中的客户详情的P层
 */

public class CustomerInfoPresenter extends MvpNullObjectBasePresenter<CustomerInfoContract.View>
        implements CustomerInfoContract.Presenter {

    /**
     * Each use case holds its own subscription, which detachView and the next call of the same
     * kind cancel.
     */
    private CustomerInfoUseCase customerInfoCase;
    private EditCustomerBaseInfoUseCase editCustomerBaseInfoUseCase;
    private JudgeProtectUseCase judgeProtectUseCase;
    private DoProtectUseCase doProtectUseCase;

    public CustomerInfoPresenter(CustomerInfoUseCase customerInfoCase,
                                 EditCustomerBaseInfoUseCase editCustomerBaseInfoUseCase,
                                 JudgeProtectUseCase judgeProtectUseCase,
                                 DoProtectUseCase doProtectUseCase) {
        this.customerInfoCase = customerInfoCase;
        this.editCustomerBaseInfoUseCase = editCustomerBaseInfoUseCase;
        this.judgeProtectUseCase = judgeProtectUseCase;
        this.doProtectUseCase = doProtectUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Cancels all four subscriptions when the view leaves, so late responses stop arriving;
        // the null-object base also hands out a no-op view from getView once detached.
        super.detachView(retainInstance);

        customerInfoCase.unSubscribe();
        editCustomerBaseInfoUseCase.unSubscribe();
        judgeProtectUseCase.unSubscribe();
        doProtectUseCase.unSubscribe();
    }

    @Override
    public void getCustomerInfo(final CustomerListRequestValue rv) {
        // The progress dialog opened here is hidden in onNext, onError and onCompleted, so it goes
        // away whichever of them arrives.
        getView().showProgressDialog("");
        customerInfoCase.unSubscribe();
        customerInfoCase.execute(new Subscriber<CustomerMangerResponse<CustomerInfoData>>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();
                // The error conversion uses the view's activity context; the runnable, when
                // present, carries the handling chosen for that error, and without one nothing
                // more happens here.
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(
                        e,
                        getView().getActivityContext()
                );
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(CustomerMangerResponse<CustomerInfoData> responseData) {
                getView().hideProgressDialogIfShowing();
                if (responseData != null) {
                    // Example: status 200 hands the whole response to onGetCustomerInfoSuccess;
                    // 409 updates rv's token and calls getCustomerInfo again, which opens a new
                    // dialog and cancels this subscription first; 500 toasts the server message. A
                    // null response only hides the dialog.
                    if (responseData.getStatus() == 200) {
                        getView().onGetCustomerInfoSuccess(responseData);
                    } else if (responseData.getStatus() == 409 && !SpUtils.getInstance().getStringValue("AuthToken", "").equals(rv.getAuthToken())) {
                        // The token is reread from storage on every 409, with an empty string if
                        // none is saved, and the retry reuses rv, so its other fields are kept.
                        rv.setAuthToken(SpUtils.getInstance().getStringValue("AuthToken", ""));
                        getCustomerInfo(rv);
                    } else {
                        getView().showToast(responseData.getMessage());
                    }
                }
            }
        }, rv);
    }

    @Override
    public void editCustomerBaseInfo(final CustomerBaseInfoRequestValue rv) {
        getView().showProgressDialog("");
        editCustomerBaseInfoUseCase.unSubscribe();
        // The progress dialog is hidden when the reply arrives, as in getCustomerInfo, so a refusal
        // here or in the judgeProtect call that follows does not leave it showing.
        editCustomerBaseInfoUseCase.execute(new Subscriber<CustomerMangerResponse<CustomerInfoData>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(
                        e,
                        getView().getActivityContext()
                );
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(CustomerMangerResponse<CustomerInfoData> responseData) {
                getView().hideProgressDialogIfShowing();
                if (responseData != null) {
                    if (responseData.getStatus() == 200) {
                        getView().onEditCustomerBaseInfoSuccess(responseData);
                    } else if (responseData.getStatus() == 409 && !SpUtils.getInstance().getStringValue("AuthToken", "").equals(rv.getAuthToken())) {
                        rv.setAuthToken(SpUtils.getInstance().getStringValue("AuthToken", ""));
                        editCustomerBaseInfo(rv);
                    } else {
                        getView().showToast(responseData.getMessage());
                    }
                }
            }
        }, rv);
    }

    @Override
    public void judgeProtect(final CustomerBaseInfoRequestValue rv) {
        // This call opens no progress dialog of its own; status 200 goes to onJudgeProtectSuccess.
        judgeProtectUseCase.unSubscribe();
        judgeProtectUseCase.execute(new Subscriber<CustomerMangerResponse<CustomerInfoData>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(
                        e,
                        getView().getActivityContext()
                );
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(CustomerMangerResponse<CustomerInfoData> responseData) {
                if (responseData != null) {
                    if (responseData.getStatus() == 200) {
                        getView().onJudgeProtectSuccess(responseData);
                    } else if (responseData.getStatus() == 409 && !SpUtils.getInstance().getStringValue("AuthToken", "").equals(rv.getAuthToken())) {
                        rv.setAuthToken(SpUtils.getInstance().getStringValue("AuthToken", ""));
                        judgeProtect(rv);
                    } else {
                        getView().showToast(responseData.getMessage());
                    }
                }
            }
        }, rv);
    }

    @Override
    public void doProtect(final CustomerBaseInfoRequestValue rv) {
        doProtectUseCase.unSubscribe();
        doProtectUseCase.execute(new Subscriber<CustomerMangerResponse<CustomerInfoData>>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(
                        e,
                        getView().getActivityContext()
                );
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(CustomerMangerResponse<CustomerInfoData> responseData) {
                getView().hideProgressDialogIfShowing();
                if (responseData != null) {
                    if (responseData.getStatus() == 200) {
                        // The server message is toasted before onDoProtectSuccess runs; this is
                        // the only one of the four calls that toasts on status 200.
                        getView().showToast(responseData.getMessage());
                        getView().onDoProtectSuccess(responseData);
                    } else if (responseData.getStatus() == 409 && !SpUtils.getInstance().getStringValue("AuthToken", "").equals(rv.getAuthToken())) {
                        rv.setAuthToken(SpUtils.getInstance().getStringValue("AuthToken", ""));
                        doProtect(rv);
                    } else {
                        getView().showToast(responseData.getMessage());
                    }
                }
            }
        }, rv);
    }
}
