/*
 * Ties the forgot-password screen to its presenter. The presenter takes the raw mobile, code and
 * password strings from the view. It answers through onGetVerifyCodeSuccess, which starts the
 * countdown, and onResetPwdSuccess, which closes the screen.
 */
package com.garletro.modelhouses.activity.forgetpwd;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityHelperView;
import com.welrevo.mvpbase.presentation.ActivityHintView;

public interface ForgetPwdContract {

    interface View extends ActivityHintView, MvpView, ActivityHelperView {

        void onGetVerifyCodeSuccess();

        void onResetPwdSuccess();
    }


    interface Presenter extends MvpPresenter<ForgetPwdContract.View> {
        void getVerifyCode(String mobile);
        void doForgetPwd(String mobile,String code,String pwd);
    }
}
