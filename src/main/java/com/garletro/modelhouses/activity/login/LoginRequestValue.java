package com.garletro.modelhouses.activity.login;

import android.text.TextUtils;

import com.welrevo.mvpbase.domain.UseCase;
import com.garletro.modelhouses.R;

/**
 * 登录参数: the login name and password typed by the user. checkInput records the string of the
 * first empty field, which the presenter shows as a toast instead of sending the request.
 */
public class LoginRequestValue implements UseCase.RequestValues {

    private int errorStringRes;
    private String loginName;
    private String userPwd;

    @Override
    public boolean checkInput() {
        // TextUtils.isEmpty treats null and "" alike; the name is checked before the password.
        if (TextUtils.isEmpty(loginName)) {
            errorStringRes = R.string.error_username_empty;
            return false;
        } else if (TextUtils.isEmpty(userPwd)) {
            errorStringRes = R.string.error_login_pwd_empty;
            return false;
        }
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return errorStringRes;
    }

    public String getLoginName() {
        return loginName;
    }

    public void setLoginName(String loginName) {
        this.loginName = loginName;
    }

    public String getUserPwd() {
        return userPwd;
    }

    public void setUserPwd(String userPwd) {
        this.userPwd = userPwd;
    }
}
