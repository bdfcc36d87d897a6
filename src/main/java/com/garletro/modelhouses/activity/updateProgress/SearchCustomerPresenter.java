/*
 * Runs the business customer search for the view: each call builds an UpdateProgressRequestValue,
 * shows a progress dialog and executes BusiCustomerUseCase with a subscriber that routes the
 * result back. A status of 200 reaches the view, a 409 may trigger a retry with the stored token,
 * and any other status is shown as a toast. Detaching the view unsubscribes the use case.
 */
package com.garletro.modelhouses.activity.updateProgress;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.welrevo.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.modelhouses.data.BusiCustomerBean;
import com.garletro.modelhouses.data.WorkOrderResponse;
import com.garletro.modelhouses.http.ThrowableToErrorMessage;
import com.garletro.modelhouses.utils.SpUtils;

import java.util.List;

import rx.Subscriber;

public class SearchCustomerPresenter extends MvpNullObjectBasePresenter<SearchCustomerContract.View>
implements SearchCustomerContract.Presenter {

    BusiCustomerUseCase busiCustomerUseCase;

    public SearchCustomerPresenter(BusiCustomerUseCase busiCustomerUseCase) {
        this.busiCustomerUseCase = busiCustomerUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);

        busiCustomerUseCase.unSubscribe();
    }

    @Override
    public void getBusiCustomer(String authToken, final String searchKey) {
        // Any earlier subscription on the shared use case is released before the new one starts.
        busiCustomerUseCase.unSubscribe();
        getView().showProgressDialog("");
        UpdateProgressRequestValue rv = new UpdateProgressRequestValue();
        rv.setAuthToken(authToken);
        rv.setSearchKey(searchKey);
        busiCustomerUseCase.execute(new Subscriber<WorkOrderResponse<List<BusiCustomerBean>>>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();
                // Errors become an ErrorMessage built with the activity context; only its
                // runnable, when present, is run, and nothing else is shown from here.
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                if(errorMessage.getErrorProcessRunnable()!=null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(WorkOrderResponse<List<BusiCustomerBean>> response) {
                // On 409 the search is repeated only when the token saved under AuthToken differs
                // from the one just used; the retry passes the saved token, so a second 409 while
                // that saved token is unchanged falls through to the toast instead of looping.
                if(response.getStatus()==200){
                    getView().onGetBusiCustomerSuccess(response);
                }else if(response.getStatus() == 409 && !SpUtils.getInstance().getStringValue("AuthToken", "").equals(authToken)){
                    // Retry with the token currently stored in preferences
                    getBusiCustomer(SpUtils.getInstance().getStringValue("AuthToken", ""), searchKey);
                }else{
                    getView().showToast(response.getMessage());
                }
            }
        },rv);
    }
}
