package com.garletro.modelhouses.activity.search;

import com.welrevo.mvpbase.domain.UseCase;

/**
 * Token and order code of the order search, its history and the history delete.
 */
public class SearchRequestValue implements UseCase.RequestValues {

    private String token;
    private String orderCode;

    /**
     * Always true: an empty order code is a valid search.
     */
    @Override
    public boolean checkInput() {
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return 0;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }
}
