/*
 * Holds the request fields for a customer base-info call: the auth token, the customer rec, the
 * legal person's name, mobile and certificate id, and an error message resource id. It meets the
 * use-case request contract without validation, since checkInput returns true for any field
 * values.
 */
package com.garletro.modelhouses.activity.customerManager;

import com.welrevo.mvpbase.domain.UseCase;

public class CustomerBaseInfoRequestValue implements UseCase.RequestValues {
    private int errorMessageRes;

    public int getErrorMessageRes() {
        return errorMessageRes;
    }

    /**
     * Returns the same field as getErrorMessageRes, so setErrorMessageRes sets the value that both
     * getters report.
     */
    @Override
    public int getErrorStringRes() {
        return errorMessageRes;
    }

    public void setErrorMessageRes(int errorMessageRes) {
        this.errorMessageRes = errorMessageRes;
    }

    @Override
    public boolean checkInput() {
        return true;
    }

    /**
     * Plain values with no checks; any of them may be null until it is set.
     */
    private String authToken;
    private String rec;
    private String legal_person_name;
    private String legal_person_mobile;
    private String legal_person_certid;

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getRec() {
        return rec;
    }

    public void setRec(String rec) {
        this.rec = rec;
    }

    public String getLegal_person_name() {
        return legal_person_name;
    }

    public void setLegal_person_name(String legal_person_name) {
        this.legal_person_name = legal_person_name;
    }

    public String getLegal_person_mobile() {
        return legal_person_mobile;
    }

    public void setLegal_person_mobile(String legal_person_mobile) {
        this.legal_person_mobile = legal_person_mobile;
    }

    public String getLegal_person_certid() {
        return legal_person_certid;
    }

    public void setLegal_person_certid(String legal_person_certid) {
        this.legal_person_certid = legal_person_certid;
    }
}
