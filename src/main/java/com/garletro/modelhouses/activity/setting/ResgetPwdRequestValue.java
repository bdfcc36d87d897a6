/*
 * Holds the inputs of a password reset and validates them for the use case. checkInput records a
 * string resource id for the first failing rule, and both getErrorStringRes and getErrorResources
 * return that id.
 */
package com.garletro.modelhouses.activity.setting;

import android.text.TextUtils;

import com.welrevo.mvpbase.domain.UseCase;
import com.garletro.modelhouses.R;

public class ResgetPwdRequestValue implements UseCase.RequestValues {

    /**
     * Stays 0 until checkInput fails; checkInput only writes it on failure, so after a pass it
     * keeps any earlier value.
     */
    private int errorResources;
    private String userId;
    private String oldPwd;
    private String newPwd;

    @Override
    public boolean checkInput() {
        // The new password must be non-empty and at least six characters long; userId and oldPwd
        // are not checked at all. TextUtils.isEmpty treats null and "" alike.
        if (TextUtils.isEmpty(newPwd)) {
            errorResources = R.string.error_password_empty;
            return false;
        } else if (newPwd.length() < 6) {
            errorResources = R.string.error_password_fail;
            return false;
        }
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return errorResources;
    }

    public int getErrorResources() {
        return errorResources;
    }

    public void setErrorResources(int errorResources) {
        this.errorResources = errorResources;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOldPwd() {
        return oldPwd;
    }

    public void setOldPwd(String oldPwd) {
        this.oldPwd = oldPwd;
    }

    public String getNewPwd() {
        return newPwd;
    }

    public void setNewPwd(String newPwd) {
        this.newPwd = newPwd;
    }

    @Override
    public String toString() {
        return "ResgetPwdRequestValue{" +
                "errorResources=" + errorResources +
                ", userId='" + userId + '\'' +
                ", oldPwd='" + oldPwd + '\'' +
                ", newPwd='" + newPwd + '\'' +
                '}';
    }
}
