/*
 * Connects the list view to three use cases: fetching a customer page, reading the notice pause
 * setting and writing it. Each entry point unsubscribes its use case's previous run before
 * executing a new one, so only the latest request of each kind reports back. Results reach the
 * view through CustomerNewListContract.View callbacks. Each pause request reads the stored
 * AuthToken with any "Bearer " text removed. The base presenter hands out a no-op view while
 * detached, so callbacks after detachView change nothing on screen.
 */
package com.garletro.modelhouses.activity.customerManager;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.welrevo.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.modelhouses.data.CustomerListData;
import com.garletro.modelhouses.data.CustomerMangerResponse;
import com.garletro.modelhouses.data.PauseData;
import com.garletro.modelhouses.http.ThrowableToErrorMessage;
import com.garletro.modelhouses.utils.SpUtils;

import rx.Subscriber;

public class CustomerNewListPresenter extends MvpNullObjectBasePresenter<CustomerNewListContract.View>
        implements CustomerNewListContract.Presenter {

    private CustomerNewListUseCase customerListUseCase;
    private GetPauseUseCase getPauseUseCase;
    private SetPauseUseCase setPauseUseCase;

    // presenter 里面引入了 usecase
    public CustomerNewListPresenter(CustomerNewListUseCase customerListUseCase, GetPauseUseCase getPauseUseCase, SetPauseUseCase setPauseUseCase) {
        this.customerListUseCase = customerListUseCase;
        this.getPauseUseCase = getPauseUseCase;
        this.setPauseUseCase = setPauseUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Only the list request is cancelled on detach; pause requests keep running and report to
        // the no-op view.
        super.detachView(retainInstance);
        customerListUseCase.unSubscribe();
    }

    @Override
    public void getNewdistriCustomerList(CustomerListRequestValue rv, boolean isLoadMore) {
        // Progress is hidden in onNext, onError and onCompleted, so the dialog closes however the
        // request ends.
        getView().showProgressDialog("");
        customerListUseCase.unSubscribe();
        customerListUseCase.execute(new Subscriber<CustomerMangerResponse<CustomerListData>>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();
                // The error is converted using the view's context. Its runnable, when present,
                // runs before the view hears of the failure.
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
                getView().onGetNewdistriCustomerListFail(isLoadMore);
            }

            @Override
            public void onNext(CustomerMangerResponse<CustomerListData> response) {
                getView().hideProgressDialogIfShowing();
                // A null response only closes the progress; the view is told of neither success
                // nor failure.
                if (response != null) {
                    if (response.getStatus() == 200) {
                        // Example of the 409 branch: a request sent with token A, while token B is
                        // now stored, is resent with B. If B equals A, the status falls through to
                        // the toast.
                        getView().onGetNewdistriCustomerListSuccess(response, isLoadMore);
                    } else if (response.getStatus() == 409 && !SpUtils.getInstance().getStringValue("AuthToken", "").equals(rv.getAuthToken())) {
                        // On 409 the request is repeated with the token currently stored, unless
                        // that is the token just sent. Other statuses are shown as a toast.
                        rv.setAuthToken(SpUtils.getInstance().getStringValue("AuthToken", ""));
                        getNewdistriCustomerList(rv, isLoadMore);
                    } else {
                        getView().showToast(response.getMessage());
                        getView().onGetNewdistriCustomerListFail(isLoadMore);
                    }
                }
            }
        }, rv);
    }

    @Override
    public void getPauseUseCase() {
        TokenRequestValue rv = new TokenRequestValue();
        rv.setAuthToken(getNewToken());
        getPauseUseCase.unSubscribe();
        getPauseUseCase.execute(new Subscriber<CustomerMangerResponse<PauseData>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(CustomerMangerResponse<PauseData> response) {
                if (response != null) {
                    // Any other outcome unchecks the box, including a non-200 status, missing
                    // data, a null is_pause or any value but "0". Errors and null responses leave
                    // the box unchanged.
                    if (response.getStatus() == 200 && response.getData()!=null && response.getData().getIs_pause() != null && response.getData().getIs_pause().equals("0")) { //0为打开接收通知 1 为关闭不接收通知
                        getView().updateCheckboxNotice(true);
                    } else {
                        getView().updateCheckboxNotice(false);
                    }
                }
            }
        }, rv);
    }

    @Override
    public void setPauseUseCase(boolean isCheck) {
        SetPauseRequestValue rv = new SetPauseRequestValue();
        rv.setAuthToken(getNewToken());
        // Checked sends "0" and unchecked sends "1", the same mapping getPauseUseCase uses to read
        // the value back.
        if (isCheck) {
            rv.setPause("0");
        } else {
            rv.setPause("1");
        }
        setPauseUseCase.unSubscribe();
        setPauseUseCase.execute(new Subscriber<CustomerMangerResponse<PauseData>>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {

            }

            // The reply is ignored, so the checkbox keeps whatever state the user set.
            @Override
            public void onNext(CustomerMangerResponse<PauseData> response) {
            }
        }, rv);
    }

    /**
     * Same stripping as the fragment's requestData: removes every "Bearer " occurrence, saves the
     * result back, and returns an empty string when nothing is stored.
     */
    private String getNewToken() {
        String originalToken = SpUtils.getInstance().getStringValue("AuthToken", "");  // token保存时候会出现前面有个Bearer，所以需要自己人工去掉
        String newToken = "";
        if (!originalToken.isEmpty()) {
            newToken = originalToken.replace("Bearer ", "");
            SpUtils.getInstance().saveStringToSp("AuthToken", newToken);
        }
        return newToken;
    }
}
