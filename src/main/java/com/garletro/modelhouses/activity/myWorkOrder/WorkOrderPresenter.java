/*
 * Loads the signed-in user's work order list and hands the result to the attached view.
 * getMyWorkOrder builds a WorkBenchRequestValue from the given token and the user id stored under
 * "USERID", then shows a progress dialog. It runs WorkOrderUseCase with a subscriber that hides
 * the dialog and branches on the response status. The use case's unSubscribe runs before each
 * execute and again in detachView. As a Mosby null-object presenter, it turns view calls made
 * after detach into no-ops instead of failures.
 */
package com.garletro.modelhouses.activity.myWorkOrder;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.welrevo.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.modelhouses.data.WorkOrderResponse;
import com.garletro.modelhouses.http.ThrowableToErrorMessage;
import com.garletro.modelhouses.utils.SpUtils;

import rx.Subscriber;

public class WorkOrderPresenter extends MvpNullObjectBasePresenter<WorkOrderContract.View> implements WorkOrderContract.Presenter {
    WorkOrderUseCase workOrderUseCase;

    public WorkOrderPresenter(WorkOrderUseCase workOrderUseCase) {
        this.workOrderUseCase = workOrderUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        workOrderUseCase.unSubscribe();
    }

    @Override
    public void getMyWorkOrder(final String authToken) {
        workOrderUseCase.unSubscribe();
        getView().showProgressDialog("");
        WorkBenchRequestValue rv = new WorkBenchRequestValue();
        rv.setAuthToken(authToken);
        // The user id is read from SpUtils instead of being a parameter, and a missing entry
        // yields an empty string.
        rv.setUserId(SpUtils.getInstance().getStringValue("USERID", ""));
        workOrderUseCase.execute(new Subscriber<WorkOrderResponse>() {

                                        @Override
                                        public void onCompleted() {
                                            getView().hideProgressDialogIfShowing();
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            getView().hideProgressDialogIfShowing();
                                            // Only an ErrorMessage that carries a runnable leads
                                            // to any action beyond closing the dialog.
                                            ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                                            if (errorMessage.getErrorProcessRunnable() != null) {
                                                errorMessage.getErrorProcessRunnable().run();
                                            }
                                        }

                                        @Override
                                        public void onNext(WorkOrderResponse response) {
                                            if (response.getStatus() == 200) {
                                                getView().onGetMyWorkOrderSuccess(response);
                                            }else if (response.getStatus() == 409 && !SpUtils.getInstance().getStringValue("AuthToken", "").equals(authToken)){
                                                // On 409 the method calls itself with the stored
                                                // "AuthToken" value when it differs from the one
                                                // sent. That call again unsubscribes, shows the
                                                // dialog and re-reads "USERID". Every other
                                                // non-200 status is shown as a toast.
                                                getMyWorkOrder(SpUtils.getInstance().getStringValue("AuthToken", ""));
                                            }else {
                                                getView().showToast(response.getMessage());
                                            }

                                        }
                                    },
                rv);

    }
}
