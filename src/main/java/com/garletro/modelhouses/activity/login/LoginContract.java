/*
 * Declares the login screen's MVP pair: the view receives a successful login response, and the
 * presenter takes the login name and password. Toasts, progress dialogs and the activity context
 * come from the inherited view interfaces.
 */
package com.garletro.modelhouses.activity.login;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityHelperView;
import com.welrevo.mvpbase.presentation.ActivityHintView;
import com.garletro.modelhouses.data.HttpResponse;
import com.garletro.modelhouses.data.UserInfo;

/**
 * 登陆
 */
public interface LoginContract {
    interface View extends ActivityHintView, MvpView,ActivityHelperView {
        void onLoginSuccess(HttpResponse<UserInfo> response);
    }


    interface Presenter extends MvpPresenter<View> {

        void doLogin(String loginName, String userPwd);

    }
}
