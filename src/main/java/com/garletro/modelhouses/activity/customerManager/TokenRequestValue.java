/*
 * Carries only a token and an error string resource id. GetPauseUseCase reads the token for its
 * request body.
 */
package com.garletro.modelhouses.activity.customerManager;

import com.welrevo.mvpbase.domain.UseCase;

public class TokenRequestValue implements UseCase.RequestValues {

    private String authToken;

    private int errorMessageRes;


    public int getErrorMessageRes() {
        return errorMessageRes;
    }

    public void setErrorMessageRes(int errorMessageRes) {
        this.errorMessageRes = errorMessageRes;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    @Override
    public boolean checkInput() {
        // Returns false whatever the token holds.
        return false;
    }

    @Override
    public int getErrorStringRes() {
        return errorMessageRes;
    }
}
