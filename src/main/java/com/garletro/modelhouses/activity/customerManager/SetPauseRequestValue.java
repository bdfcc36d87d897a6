/*
 * Carries a token and a pause value for SetPauseUseCase, which puts both into its request body,
 * plus an error string resource id.
 */
package com.garletro.modelhouses.activity.customerManager;

import com.welrevo.mvpbase.domain.UseCase;

public class SetPauseRequestValue implements UseCase.RequestValues{

    private String authToken;

    private String pause;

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

    public String getPause() {
        return pause;
    }

    public void setPause(String pause) {
        this.pause = pause;
    }

    @Override
    public boolean checkInput() {
        // Returns false whatever the fields hold.
        return false;
    }

    @Override
    public int getErrorStringRes() {
        return errorMessageRes;
    }
}
