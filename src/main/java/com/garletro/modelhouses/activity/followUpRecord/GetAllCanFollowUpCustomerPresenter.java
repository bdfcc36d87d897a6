/*
 * Fetches the customers available for follow-up through a single use case and reports them to the
 * View. It follows the same pattern as AddFollowUpRecordPresenter: progress dialog, unSubscribe
 * then execute, error conversion, success on status 200, token retry on 409 and a toast otherwise.
 * detachView unsubscribes the use case after the view is detached.
 */
package com.garletro.modelhouses.activity.followUpRecord;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.welrevo.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.modelhouses.activity.customerManager.CustomerListRequestValue;
import com.garletro.modelhouses.data.CanFollowUpCustomerData;
import com.garletro.modelhouses.data.CustomerMangerResponse;
import com.garletro.modelhouses.http.ThrowableToErrorMessage;
import com.garletro.modelhouses.utils.SpUtils;

import rx.Subscriber;

public class GetAllCanFollowUpCustomerPresenter extends MvpNullObjectBasePresenter<GetAllCanFollowUpCustomerContract.View>
        implements GetAllCanFollowUpCustomerContract.Presenter {
    GetAllCanFollowUpCustomerUseCase useCase;

    public GetAllCanFollowUpCustomerPresenter(GetAllCanFollowUpCustomerUseCase useCase) {
        this.useCase = useCase;
    }


    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        useCase.unSubscribe();
    }

    @Override
    public void getAllCanFollowUpCustomer(final CustomerListRequestValue customerListRequestValue) {
        // Here unSubscribe runs before the dialog is shown, the reverse of the other presenter;
        // both steps still come before execute.
        useCase.unSubscribe();
        getView().showProgressDialog("");
        useCase.execute(new Subscriber<CustomerMangerResponse<CanFollowUpCustomerData>>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();

                // Errors go through ThrowableToErrorMessage with the activity context, and its
                // runnable runs only when one is present.
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(CustomerMangerResponse<CanFollowUpCustomerData> customerMangerResponse) {
                // The dialog is left to onCompleted or onError here, so it stays up while onNext
                // hands the data to the View.
                if (customerMangerResponse.getStatus() == 200) {
                    getView().onGetAllCanFollowUpCustomerSuccess(customerMangerResponse);

                } else if (customerMangerResponse.getStatus() == 409 && !SpUtils.getInstance().getStringValue("AuthToken", "").equals(customerListRequestValue.getAuthToken())) { //token过期
                    // On 409 the request is repeated with the stored token, keeping the same
                    // keyword and page; a 409 for the stored token itself shows the message.
                    customerListRequestValue.setAuthToken(SpUtils.getInstance().getStringValue("AuthToken",""));
                    getAllCanFollowUpCustomer(customerListRequestValue);
                } else {
                    getView().showToast(customerMangerResponse.getMessage());
                }
            }
        },customerListRequestValue);
    }
}
