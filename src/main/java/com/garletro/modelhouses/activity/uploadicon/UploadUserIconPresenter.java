/*
 * Uploads a user's icon: uploadIcon packs the Uri and user id into an UploadRequestValue, shows a
 * progress dialog and runs UploadUserIconUseCase. That single use case is unsubscribed before each
 * run and on detach, and the dialog is hidden again in each callback.
 */
package com.garletro.modelhouses.activity.uploadicon;

import android.net.Uri;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.welrevo.mvpbase.presentation.lce.ErrorMessage;
import com.garletro.modelhouses.data.HttpResponse;
import com.garletro.modelhouses.http.ThrowableToErrorMessage;

import rx.Subscriber;

public class UploadUserIconPresenter extends MvpNullObjectBasePresenter<UploadUserIconContract.View>
        implements UploadUserIconContract.Presenter {

    private UploadUserIconUseCase userIconUseCase;

    public UploadUserIconPresenter(UploadUserIconUseCase userIconUseCase){
        this.userIconUseCase = userIconUseCase;
    }

    @Override
    public void detachView(boolean retainInstance) {
        super.detachView(retainInstance);
        userIconUseCase.unSubscribe();
    }

    @Override
    public void uploadIcon(Uri uri, String userId) {
        UploadRequestValue requestValue = new UploadRequestValue();
        requestValue.setPortraitUri(uri);
        requestValue.setUserId(userId);
        userIconUseCase.unSubscribe();
        getView().showProgressDialog("");
        userIconUseCase.execute(new Subscriber<HttpResponse>() {
            @Override
            public void onCompleted() {
                getView().hideProgressDialogIfShowing();
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is hidden before the error is converted, so it closes even when the
                // ErrorMessage has no runnable to run.
                getView().hideProgressDialogIfShowing();
                ErrorMessage errorMessage = ThrowableToErrorMessage.toErrorMessage(e,getView().getActivityContext());
                if (errorMessage.getErrorProcessRunnable() != null) {
                    errorMessage.getErrorProcessRunnable().run();
                }
            }

            @Override
            public void onNext(HttpResponse httpResponse) {
                // With status 20000 the result is cast to String and handed over as the icon url;
                // any other status skips the callback.
                if(httpResponse.getStatus() == 20000){
                    getView().onUploadIconSuccess((String)httpResponse.getResult());
                }
                // The server message is toasted for every response, so a failure still gives
                // feedback and a success both updates the view and shows the message.
                getView().showToast(httpResponse.getMessage());
            }
        } , requestValue);
    }
}
