package com.garletro.modelhouses.activity.forgetpwd;

import android.text.TextUtils;

import com.welrevo.mvpbase.domain.UseCase;
import com.garletro.modelhouses.R;

/**
 * Inputs of the forgotten-password reset, also used with only the mobile for the verification
 * code requests, which do not call checkInput.
 */
public class ForgetPwdRequestValue implements UseCase.RequestValues {

    /**
     * Stays 0 until checkInput fails on a rule.
     */
    private int errorStringRes;
    private String mobile;
    private String code;
    private String newPwd;

    @Override
    public boolean checkInput() {
        // Mobile, code and password must be filled, in that order; the password follows the same
        // rule as a password change (at least six characters).
        if (TextUtils.isEmpty(mobile)) {
            errorStringRes = R.string.error_mobile_empty;
            return false;
        } else if (TextUtils.isEmpty(code)) {
            errorStringRes = R.string.error_verify_code_empty;
            return false;
        } else if (TextUtils.isEmpty(newPwd)) {
            errorStringRes = R.string.error_password_empty;
            return false;
        } else if (newPwd.length() < 6) {
            errorStringRes = R.string.error_password_fail;
            return false;
        }
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return errorStringRes;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }
}
