/*
 * Runs the version check and forwards the reply to the view. check builds a request value, passes
 * it with a subscriber to the use case, and the subscriber hands each reply to the attached view.
 * unSubscribe is called on the use case on attach and before every new execute.
 */
package com.garletro.modelhouses.update;

import com.hannesdorfmann.mosby.mvp.MvpNullObjectBasePresenter;
import com.jiongbull.jlog.JLog;
import com.garletro.modelhouses.data.CustomerMangerResponse;

import rx.Subscriber;

public class CheckUpdatePresenter extends MvpNullObjectBasePresenter<CheckUpdateContract.View> implements CheckUpdateContract.Presenter {

    private VersionCheckUseCase versionCheckUseCase;

    public CheckUpdatePresenter(VersionCheckUseCase versionCheckUseCase) {
        this.versionCheckUseCase = versionCheckUseCase;
    }

    @Override
    public void attachView(CheckUpdateContract.View view) {
        super.attachView(view);
        versionCheckUseCase.unSubscribe();
    }

    @Override
    public void check() {
        VersionCheckRequestValue requestValue = new VersionCheckRequestValue();

        versionCheckUseCase.unSubscribe();
        JLog.d(String.format("===  检测新版本 version :%s===", requestValue.getVersion()));
        versionCheckUseCase.execute(new Subscriber<CustomerMangerResponse<UpdateData>>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Failures are only logged, so the view gets no callback and no dialog is shown.
                JLog.e(e);
            }

            @Override
            public void onNext(CustomerMangerResponse<UpdateData> updateInfo) {
                // With Mosby's null-object base presenter, getView returns a no-op view when none
                // is attached, so a reply arriving after detach does nothing.
                getView().showVersionUpdateDialog(updateInfo);
            }

        }, requestValue);
    }
}
