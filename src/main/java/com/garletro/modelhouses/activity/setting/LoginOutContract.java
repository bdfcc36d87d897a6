/*
 * Declares the logout screen's MVP pair: the view is told when logout succeeds, and the presenter
 * starts a logout for a given user id.
 */
package com.garletro.modelhouses.activity.setting;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityHelperView;
import com.welrevo.mvpbase.presentation.ActivityHintView;

public class LoginOutContract {

    interface View extends ActivityHintView, MvpView, ActivityHelperView {

        void onLoginOutSuccess();
    }

    interface Presenter extends MvpPresenter<View> {

        void loginOut(String userId);
    }
}
