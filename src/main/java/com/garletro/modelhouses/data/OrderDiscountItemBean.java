/*
 * Holds one discount entry of an order as four Strings: an id, a type, a name and a detail text.
 * It is the element type of OrderInfoBean's order_discount list. Its toString output is what
 * appears for each element when that list is printed.
 */
package com.garletro.modelhouses.data;

public class OrderDiscountItemBean {
    /**
     * Has the same field name as in OrderCostItemBean, but nothing in either class links the two.
     */
    private String cost_id;
    /**
     * Free text; no fixed set of allowed values is defined here.
     */
    private String discount_type;//折扣类型
    private String discount_name;//折扣名称
    private String discount_details;//折扣说明备注

    public String getCost_id() {
        return cost_id;
    }

    public void setCost_id(String cost_id) {
        this.cost_id = cost_id;
    }

    public String getDiscount_type() {
        return discount_type;
    }

    public void setDiscount_type(String discount_type) {
        this.discount_type = discount_type;
    }

    public String getDiscount_name() {
        return discount_name;
    }

    public void setDiscount_name(String discount_name) {
        this.discount_name = discount_name;
    }

    public String getDiscount_details() {
        return discount_details;
    }

    public void setDiscount_details(String discount_details) {
        this.discount_details = discount_details;
    }

    @Override
    public String toString() {
        return "OrderDiscountItemBean{" +
                "cost_id='" + cost_id + '\'' +
                ", discount_type='" + discount_type + '\'' +
                ", discount_name='" + discount_name + '\'' +
                ", discount_details='" + discount_details + '\'' +
                '}';
    }
}
