package com.garletro.modelhouses.activity.myWorkOrder;

import com.welrevo.mvpbase.domain.UseCase;

/**
 * Request value of the role, work order and service progress calls: the auth token, plus the work
 * order id for the service progress.
 */
public class WorkBenchRequestValue implements UseCase.RequestValues {

    private String authToken;
    /**
     * Set by the presenters but not sent by any use case.
     */
    private String userId;
    private String workOrderId;

    /**
     * Always true: a token-only request has nothing to check.
     */
    @Override
    public boolean checkInput() {
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return 0;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getWorkOrderId() {
        return workOrderId;
    }

    public void setWorkOrderId(String workOrderId) {
        this.workOrderId = workOrderId;
    }
}
