/*
 * Fetches one work order's service progress and passes the result to the attached view.
 * getServiceProgress packs the token and work order id into a WorkBenchRequestValue, shows a
 * progress dialog and runs ServiceProgressUseCase with a subscriber whose callbacks hide the
 * dialog and branch on the response status. The use case's unSubscribe runs before every execute
 * and again in detachView. The base is Mosby's null-object presenter, so getView() calls after
 * detach reach a no-op view rather than null.
 */
package com.garletro.modelhouses.activity.myWorkOrder;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.welrevo.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.modelhouses.data.WorkOrderResponse;
import com.garletro.modelhouses.http.ThrowableToErrorMessage;
import com.garletro.modelhouses.utils.SpUtils;

import rx.Subscriber;

public class WorkOrderInfoPresenter extends MvpNullObjectBasePresenter<WorkOrderInfoContract.View> implements WorkOrderInfoContract.Presenter {
    ServiceProgressUseCase serviceProgressUseCase;

    public WorkOrderInfoPresenter(ServiceProgressUseCase serviceProgressUseCase) {
        this.serviceProgressUseCase = serviceProgressUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        serviceProgressUseCase.unSubscribe();
    }

    @Override
    public void getServiceProgress(final String authToken, final String workOrderId) {
        serviceProgressUseCase.unSubscribe();
        getView().showProgressDialog("");
        WorkBenchRequestValue rv = new WorkBenchRequestValue();
        rv.setAuthToken(authToken);
        rv.setWorkOrderId(workOrderId);
        serviceProgressUseCase.execute(new Subscriber<WorkOrderResponse>() {

            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();
                // The error becomes an ErrorMessage built with the activity context, and only an
                // attached runnable is acted on. Errors without one end silently once the dialog
                // is closed.
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(WorkOrderResponse response) {
                if (response.getStatus() == 200) {
                    getView().onGetServiceProgressSuccess(response);
                }else if (response.getStatus() == 409 && !SpUtils.getInstance().getStringValue("AuthToken", "").equals(authToken)){
                    // Status 409 repeats the whole request with the same workOrderId and the token
                    // now stored under "AuthToken", when that differs from the one sent. Any
                    // other non-200 status only shows the response message.
                    getServiceProgress(SpUtils.getInstance().getStringValue("AuthToken", ""), workOrderId);
                }else {
                    getView().showToast(response.getMessage());
                }

            }
        }, rv);

    }
}
