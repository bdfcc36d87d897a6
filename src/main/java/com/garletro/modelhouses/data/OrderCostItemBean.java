/*
 * Holds one cost line of an order: an id, a business name, a detail text and an amount, all as
 * Strings. It is the element type of OrderInfoBean's order_cost list. Its toString output is what
 * appears for each element when that list is printed.
 */
package com.garletro.modelhouses.data;

public class OrderCostItemBean {
    private String cost_id;
    private String business_name;//业务名称
    private String business_details;//业务详情描述
    /**
     * The amount is text, so any total has to be parsed from these Strings by the code that reads
     * them.
     */
    private String business_amount;//费用明细金额

    public String getCost_id() {
        return cost_id;
    }

    public void setCost_id(String cost_id) {
        this.cost_id = cost_id;
    }

    public String getBusiness_name() {
        return business_name;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public String getBusiness_details() {
        return business_details;
    }

    public void setBusiness_details(String business_details) {
        this.business_details = business_details;
    }

    public String getBusiness_amount() {
        return business_amount;
    }

    public void setBusiness_amount(String business_amount) {
        this.business_amount = business_amount;
    }

    @Override
    public String toString() {
        return "OrderCostItemBean{" +
                "cost_id='" + cost_id + '\'' +
                ", business_name='" + business_name + '\'' +
                ", business_details='" + business_details + '\'' +
                ", business_amount='" + business_amount + '\'' +
                '}';
    }
}
