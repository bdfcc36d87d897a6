/*
 * Declares the version-update pair: the presenter's check starts a version lookup, and the view
 * receives the reply through showVersionUpdateDialog; the view also takes on the hint and helper
 * view roles.
 */
package com.garletro.modelhouses.update;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityHelperView;
import com.welrevo.mvpbase.presentation.ActivityHintView;
import com.garletro.modelhouses.data.CustomerMangerResponse;

public interface CheckUpdateContract {
    interface View extends ActivityHintView, MvpView, ActivityHelperView {

        void showVersionUpdateDialog(CustomerMangerResponse<UpdateData> updateInfo);
    }

    interface Presenter extends MvpPresenter<View> {

        void check();
    }
}
