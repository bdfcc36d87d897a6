/*
 * Row type of ModificationBean's stock_new list: a name and a ratio held as Strings. It is
 * Serializable so it can be written out inside that list.
 */
package com.garletro.modelhouses.data;

import java.io.Serializable;

public class NewStock implements Serializable{
    private String stock_name;
    /**
     * The ratio is text; nothing checks its format or that the rows in a list add up to any total.
     */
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
        return "NewStock{" +
                "stock_name='" + stock_name + '\'' +
                ", stock_ratio='" + stock_ratio + '\'' +
                '}';
    }
}
