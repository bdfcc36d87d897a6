/*
 * Row type of ModificationBean's stock_old list. It has the same two String fields as NewStock but
 * is a distinct class, so the two cannot be assigned to each other.
 */
package com.garletro.modelhouses.data;

import java.io.Serializable;

public class OldStock implements Serializable {
    private String stock_name;
    private String stock_ratio;

    public String getStock_name() {
        return stock_name;
    }

    public void setStock_name(String stock_name) {
        this.stock_name = stock_name;
    }

    public String getStock_ratio() {
        return stock_ratio;
    }

    public void setStock_ratio(String stock_ratio) {
        this.stock_ratio = stock_ratio;
    }

    @Override
    public String toString() {
        return "OldStock{" +
                "stock_name='" + stock_name + '\'' +
                ", stock_ratio='" + stock_ratio + '\'' +
                '}';
    }
}
