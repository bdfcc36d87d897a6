/*
 * Declares the password-reset MVP pair: the presenter receives the user id, old password and new
 * password, and it calls onResetPwdSuccess on the view once the server accepts the change.
 */
package com.garletro.modelhouses.activity.setting;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityHelperView;
import com.welrevo.mvpbase.presentation.ActivityHintView;

public interface ResetPwdContract {

    interface View extends ActivityHintView, MvpView, ActivityHelperView {

        void onResetPwdSuccess();
    }

    interface Presenter extends MvpPresenter<View> {

        void resetPwd(String userId, String oldPwd, String newPwd);
    }
}
