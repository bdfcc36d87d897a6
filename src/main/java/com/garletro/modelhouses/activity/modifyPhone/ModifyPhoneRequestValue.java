package com.garletro.modelhouses.activity.modifyPhone;

import android.text.TextUtils;

import com.welrevo.mvpbase.domain.UseCase;
import com.garletro.modelhouses.R;

/**
 * Inputs of the mobile change: the code check fills oldMobile, code and userId; the final change
 * fills oldMobile, newMobile and userId.
 */
public class ModifyPhoneRequestValue implements UseCase.RequestValues {

    private int errorStringRes;
    private String oldMobile;
    private String newMobile;
    private String code;
    private String userId;

    /**
     * Called only before the code check, while newMobile is still unset, so only the current
     * mobile and the code are checked.
     */
    @Override
    public boolean checkInput() {
        if (TextUtils.isEmpty(oldMobile)) {
            errorStringRes = R.string.error_mobile_empty;
            return false;
        } else if (TextUtils.isEmpty(code)) {
            errorStringRes = R.string.error_verify_code_empty;
            return false;
        }
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return errorStringRes;
    }

    public String getOldMobile() {
        return oldMobile;
    }

    public void setOldMobile(String oldMobile) {
        this.oldMobile = oldMobile;
    }

    public String getNewMobile() {
        return newMobile;
    }

    public void setNewMobile(String newMobile) {
        this.newMobile = newMobile;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
