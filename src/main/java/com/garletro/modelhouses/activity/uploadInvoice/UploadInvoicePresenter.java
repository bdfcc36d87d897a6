/*
 * Drives the invoice upload screen: each of the four request methods fills an
 * UploadInvoiceRequestValue (or takes one ready-made), runs its own use case with an RxJava
 * Subscriber, and hands the result back to the View. Each use case is unsubscribed right before it
 * runs again and again in detachView, so the requests share no state beyond the view. Because the
 * base is Mosby's null-object presenter, getView() returns a do-nothing view after detach, so late
 * callbacks do not throw. Every error goes through ThrowableToErrorMessage and is acted on only if
 * it supplies a runnable.
 */
package com.garletro.modelhouses.activity.uploadInvoice;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.welrevo.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.modelhouses.R;
import com.garletro.modelhouses.data.CompData;
import com.garletro.modelhouses.data.HttpResponse;
import com.garletro.modelhouses.data.InvoicePeriodBean;
import com.garletro.modelhouses.data.UploadInvoiceHttpResponse;
import com.garletro.modelhouses.http.ThrowableToErrorMessage;

import rx.Subscriber;

public class UploadInvoicePresenter extends MvpNullObjectBasePresenter<UploadInvoiceContract.View>
        implements UploadInvoiceContract.Presenter {

    /**
     * One use case per request type, set once in the constructor and reused for every call of the
     * matching method.
     */
    private GetUploadAuthUseCase uploadAuthUseCase;
    private GetCompDataUseCase compDataUseCase;
    private GetUploadInvoicePeriodUseCase invoicePeriodUseCase;
    private UploadInvoiceUseCase uploadInvoiceUseCase;


    public UploadInvoicePresenter(GetUploadAuthUseCase uploadAuthUseCase,
                                  GetCompDataUseCase compDataUseCase,
                                  GetUploadInvoicePeriodUseCase invoicePeriodUseCase ,
                                  UploadInvoiceUseCase uploadInvoiceUseCase){
        this.uploadAuthUseCase = uploadAuthUseCase;
        this.compDataUseCase = compDataUseCase;
        this.invoicePeriodUseCase = invoicePeriodUseCase;
        this.uploadInvoiceUseCase = uploadInvoiceUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        // Super runs first; then each of the four use cases gets the same unSubscribe call that
        // its request method makes before starting it.
        super.detachView(retainInstance);
        uploadAuthUseCase.unSubscribe();
        compDataUseCase.unSubscribe();
        invoicePeriodUseCase.unSubscribe();
        uploadInvoiceUseCase.unSubscribe();
    }

    @Override
    public void  getCompanyList(boolean isAll) {
        // Only the isAll flag is set, so every other request field keeps its default of null or
        // false.
        UploadInvoiceRequestValue rv = new UploadInvoiceRequestValue();
        rv.setAll(isAll);
        compDataUseCase.unSubscribe();
        compDataUseCase.execute(new Subscriber<HttpResponse<CompData>>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                // The throwable becomes an ErrorMessage using the activity context; if it carries
                // no runnable, nothing else happens and the error is dropped.
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e,getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(HttpResponse<CompData> httpResponse) {
                // Only status 20000 reaches the view; any other status ends with no callback and
                // no message.
                if (httpResponse.getStatus() == 20000) {
                    getView().onGetCompListSuccess(httpResponse);
                }
            }
        }, rv);
    }

    @Override
    public void getUploadInvoicePeriod(String compId) {
        // Only compId is set for the period lookup.
        UploadInvoiceRequestValue rv = new UploadInvoiceRequestValue();
        rv.setCompId(compId);
        invoicePeriodUseCase.unSubscribe();
        // Completion is not handled here; an error is shown as in the other requests, and the view
        // is left unchanged.
        invoicePeriodUseCase.execute(new Subscriber<HttpResponse<InvoicePeriodBean>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e,getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(HttpResponse<InvoicePeriodBean> httpResponse) {
                if (httpResponse.getStatus() == 20000) {
                    getView().onGetUploadInvoicePeriodSuccess(httpResponse);
                }
            }
        },rv);
    }

    @Override
    public void getUploadAuth(String userId) {
        // Only userId is set; the raw HttpResponse type leaves the result untyped for the view.
        UploadInvoiceRequestValue rv = new UploadInvoiceRequestValue();
        rv.setUserId(userId);
        uploadAuthUseCase.unSubscribe();
        uploadAuthUseCase.execute(new Subscriber<HttpResponse>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e,getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(HttpResponse httpResponse) {
                if (httpResponse.getStatus() == 20000) {
                    getView().onGetUploadAuthSuccess(httpResponse);
                }
            }
        }, rv);
    }

    @Override
    public void uploadInvoice(UploadInvoiceRequestValue rv) {
        // The dialog is shown with an empty message before the request starts and hidden again in
        // each of onNext, onError and onCompleted.
        getView().showProgressDialog("");
        uploadInvoiceUseCase.unSubscribe();
        uploadInvoiceUseCase.execute(new Subscriber<UploadInvoiceHttpResponse>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                getView().hideProgressDialogIfShowing();
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e,getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(UploadInvoiceHttpResponse response) {
                // The dialog is hidden before the result is inspected, so it closes whether the
                // upload was accepted or not.
                getView().hideProgressDialogIfShowing();
                // Success is judged by isSuccess() here, not by the 20000 status the other
                // requests check, and a fixed string resource is toasted before the view callback.
                // On failure the toast joins msg and the first data entry: msg "Failed" with data
                // ["bad image"] gives "Failed: bad image", while null or empty data gives just
                // "Failed".
                if (response.isSuccess()) {
                    getView().showToast(getView().getActivityContext().getString(R.string.str_invoice_upload_success));
                    getView().onUploadInvoiceSuccess(response);
                } else {
                    //只显示第一条返回信息，多张图片的情况未处理；没有返回信息时只显示msg
                    getView().showToast(response.getData() == null || response.getData().isEmpty()
                            ? response.getMsg() : response.getMsg() + ": " + response.getData().get(0));
                }
            }
        }, rv);
    }

}
