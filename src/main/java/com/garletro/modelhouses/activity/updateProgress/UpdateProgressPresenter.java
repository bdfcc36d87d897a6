/*
 * Drives the update-progress screen. Each public method fills a request value, cancels any earlier
 * run of its use case, shows a progress dialog and executes the use case with an RxJava
 * Subscriber. That subscriber hides the dialog on completion or error and passes results back to
 * the view. A status of 200 goes to the view's success callback. A 409 triggers one more call with
 * the token stored under "AuthToken" when it differs from the one sent. Any other status shows the
 * server message. The photo upload sets a flag that submitProgress checks, so a submit is refused
 * while an upload is still running, and detachView cancels all four use cases.
 */
package com.garletro.modelhouses.activity.updateProgress;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.welrevo.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.activity.uploadInvoice.UploadInvoiceRequestValue;
import com.garletro.modelhouses.data.ContractBean;
import com.garletro.modelhouses.data.ProgressPicBean;
import com.garletro.modelhouses.data.UploadProgressPicHttpResponse;
import com.garletro.modelhouses.data.WorkOrderBean;
import com.garletro.modelhouses.data.WorkOrderResponse;
import com.garletro.modelhouses.http.ThrowableToErrorMessage;
import com.garletro.modelhouses.utils.SpUtils;

import java.util.List;

import rx.Subscriber;

/**
 * Extends Mosby's null-object presenter, so getView() calls made after the view is detached reach
 * a no-op view instead of failing, which the subscriber callbacks rely on when a response arrives
 * late.
 */
public class UpdateProgressPresenter extends MvpNullObjectBasePresenter<UpdateProgressContract.View> implements UpdateProgressContract.Presenter {
    /**
     * Use cases come in through the constructor; each holds its own subscription, which the
     * matching method cancels before reuse and detachView cancels on teardown.
     */
    ContractListUseCase contractListUseCase;
    WorkOrderIdAndOrderIdUseCase workOrderIdAndOrderIdUseCase;
    SubmitProgressUseCase submitProgressUseCase;
    UploadProgressPicUseCase uploadProgressPicUseCase;

    // True while a photo upload is running; submitProgress waits for it to end.
    private boolean isUploadingPic;

    public UpdateProgressPresenter(ContractListUseCase contractListUseCase, WorkOrderIdAndOrderIdUseCase workOrderIdAndOrderIdUseCase,
                                   SubmitProgressUseCase submitProgressUseCase, UploadProgressPicUseCase uploadProgressPicUseCase) {
        this.contractListUseCase = contractListUseCase;
        this.workOrderIdAndOrderIdUseCase = workOrderIdAndOrderIdUseCase;
        this.submitProgressUseCase = submitProgressUseCase;
        this.uploadProgressPicUseCase = uploadProgressPicUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Detaches first, then unsubscribes every use case so that no pending request delivers a
        // callback to the screen afterwards.
        super.detachView(retainInstance);
        contractListUseCase.unSubscribe();
        workOrderIdAndOrderIdUseCase.unSubscribe();
        submitProgressUseCase.unSubscribe();
        uploadProgressPicUseCase.unSubscribe();
    }

    @Override
    public void getContractList(final String authToken, final String  customerRec) {
        // Cancelling the previous contract-list request first means only the latest subscriber can
        // reach the view.
        contractListUseCase.unSubscribe();
        getView().showProgressDialog("");
        UpdateProgressRequestValue requestValue = new UpdateProgressRequestValue();
        requestValue.setAuthToken(authToken);
        requestValue.setCustomerRec(customerRec);
        contractListUseCase.execute(new Subscriber<WorkOrderResponse<List<ContractBean>>>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();
                // The throwable is turned into an ErrorMessage using the activity context, and its
                // handler runs only when one is attached; otherwise nothing is shown to the user
                // here.
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(WorkOrderResponse<List<ContractBean>> contractBeanWorkOrderResponse) {
                if (contractBeanWorkOrderResponse.getStatus() == 200) {
                    // The whole response, not just the contract list, is handed to the view.
                    getView().onGetContractListSuccess(contractBeanWorkOrderResponse);
                }else if (contractBeanWorkOrderResponse.getStatus() == 409 && !SpUtils.getInstance().getStringValue("AuthToken", "").equals(authToken)){
                    // Retried only when the stored token differs from the one just sent, so a
                    // server that keeps answering 409 gets its message shown.
                    getContractList(SpUtils.getInstance().getStringValue("AuthToken",""),customerRec);
                }else {
                    // Reached for any other status, and for a 409 when the stored token equals the
                    // one just sent; the server message is shown as a toast.
                    getView().showToast(contractBeanWorkOrderResponse.getMessage());
                }
            }
        }, requestValue);
    }


    @Override
    public void getWorkOrderIdAndOrderId(final String authToken, final String  contractId) {
        workOrderIdAndOrderIdUseCase.unSubscribe();
        getView().showProgressDialog("");
        UpdateProgressRequestValue requestValue = new UpdateProgressRequestValue();
        requestValue.setAuthToken(authToken);
        // Only the token and contract id are set; WorkOrderIdAndOrderIdUseCase writes these two
        // into the JSON body.
        requestValue.setContractId(contractId);
        workOrderIdAndOrderIdUseCase.execute(new Subscriber<WorkOrderResponse<WorkOrderBean>>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(WorkOrderResponse<WorkOrderBean> workOrderIdResponse) {
                if (workOrderIdResponse.getStatus() == 200) {
                    getView().onGetWorkOrderIdAndOrderIdSuccess(workOrderIdResponse);
                }else if (workOrderIdResponse.getStatus() == 409 && !SpUtils.getInstance().getStringValue("AuthToken", "").equals(authToken)){
                    // This is the same token retry as in getContractList. For example, if token A
                    // was sent and B is now stored, one retry is made with B; if that retry also
                    // gets 409 while B is still stored, the equality check stops further retries
                    // and the message is shown.
                    getWorkOrderIdAndOrderId(SpUtils.getInstance().getStringValue("AuthToken",""),contractId);
                }else {
                    getView().showToast(workOrderIdResponse.getMessage());
                }
            }
        }, requestValue);
    }

    @Override
    public void uploadProgressPic(UploadInvoiceRequestValue requestValue) {
        // The dialog is shown before the old upload is cancelled. The flag is set before execute,
        // so a submitProgress call made during the request sees it.
        getView().showProgressDialog("");
        uploadProgressPicUseCase.unSubscribe();
        isUploadingPic = true;
        uploadProgressPicUseCase.execute(new Subscriber<UploadProgressPicHttpResponse<List<ProgressPicBean>>>() {
            @Override
            public void onCompleted() {
                // The flag is cleared on both completion and error, so submitProgress is unblocked
                // however the upload ends.
                isUploadingPic = false;
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                isUploadingPic = false;
                getView().hideProgressDialogIfShowing();
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(UploadProgressPicHttpResponse<List<ProgressPicBean>> response) {
                // The dialog is hidden as soon as a result arrives; onCompleted calls the same
                // hide method again afterwards.
                getView().hideProgressDialogIfShowing();
                // Success needs both the code string "200" and an exact match of res_msg against
                // the fixed success text. A 200 with any other message falls through to the else
                // branch and is only shown as a toast; getCode() must be non-null for equals to be
                // called on it.
                if (response.getCode().equals("200") && response.getRes_msg().equals("上传成功")) {
                    // The localized success toast is shown before the view's success callback
                    // runs.
                    getView().showToast(getView().getActivityContext().getString(R.string.str_invoice_upload_success));
                    getView().onUploadProgressPicSuccess(response);
                }else {
                    getView().showToast(response.getRes_msg());
                }
            }
        }, requestValue);
    }

    @Override
    public void submitProgress(final String authToken, final String workOrdeId, final String orderId,
                                final String contractId,final String transactExplain,final String imagefiles, final String synchronous) {
        // The guard runs before the old submit is cancelled or the dialog is shown, so a blocked
        // submit leaves any running submit alone and only shows a fixed toast.
        if (isUploadingPic) {
            getView().showToast("图片上传中，请稍后提交");
            return;
        }
        submitProgressUseCase.unSubscribe();
        getView().showProgressDialog("");
        UpdateProgressRequestValue requestValue = new UpdateProgressRequestValue();
        requestValue.setAuthToken(authToken);
        requestValue.setWorkOrderId(workOrdeId);
        requestValue.setOrderId(orderId);
        requestValue.setContractId(contractId);
        requestValue.setTransactExplain(transactExplain);
        requestValue.setImagefiles(imagefiles);
        submitProgressUseCase.execute(new Subscriber<WorkOrderResponse>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e, getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(WorkOrderResponse response) {
                // On 200 the server message is shown before the view callback, unlike the other
                // two requests, which show a toast only on failure.
                if (response.getStatus() == 200) {
                    getView().showToast(response.getMessage());
                    getView().onsubmitProgressSuccess(response);
                }else if (response.getStatus() == 409 && !SpUtils.getInstance().getStringValue("AuthToken", "").equals(authToken)){
                    // The retry repeats the whole method, including the upload check, with the
                    // stored token and every other argument unchanged.
                    submitProgress(SpUtils.getInstance().getStringValue("AuthToken",""),workOrdeId,orderId,contractId,transactExplain,imagefiles,synchronous);
                }else {
                    getView().showToast(response.getMessage());
                }
            }
        }, requestValue);
    }
}
