/*
 * The invoice upload period: the current period as text and the periods the user may choose from,
 * both read-only.
 */
package com.garletro.modelhouses.data;

import java.util.List;

/**
 *  票据上传期间
 */
public class InvoicePeriodBean {
    /**
     *  currentPeriod: 当前期间
     *  dateList: 可选期间，Gson 填为 ArrayList
     */
    private String currentPeriod;
    private List<String> dateList;

    public String getCurrentPeriod() {
        return currentPeriod;
    }

    public List<String> getDateList() {
        return dateList;
    }
}
