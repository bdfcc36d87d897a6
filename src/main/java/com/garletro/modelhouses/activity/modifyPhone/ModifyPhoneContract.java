/*
 * Declares the phone-change MVP pair: the presenter offers three steps, namely get a code for the
 * current number, check that code, and switch to the new number. The view has one success callback
 * per step, and failures come back through the inherited toast methods.
 */
package com.garletro.modelhouses.activity.modifyPhone;

import com.hannesdorfmann.mosby.mvp.MvpPresenter;
import com.hannesdorfmann.mosby.mvp.MvpView;
import com.welrevo.mvpbase.presentation.ActivityHelperView;
import com.welrevo.mvpbase.presentation.ActivityHintView;

/**
 * 修改手机号契约
 */

public interface ModifyPhoneContract {
    interface View extends ActivityHintView, MvpView, ActivityHelperView {
        void onGetVerifyCodeSuccess();/*原手机号验证码获取成功*/

        void onCheckVerifyCodeSuccess();/*原手机号验证成功*/


        void onUpdateMobileSuccess();/*手机号修改成功*/
    }


    interface Presenter extends MvpPresenter<View> {

        void getVerifyCode(String mMobile);

        void checkVerifyCode(String mMobile, String mCode, String mId);

        void updateMobile(String mMobile, String mNewMobile, String mUserId);
    }
}
