/*
 * Holds one follow-up record as nine String fields with plain getters and setters, and renders
 * them in declaration order as one line through toString; CustomerInfoData keeps a list of these.
 */
package com.garletro.modelhouses.data;

import java.io.Serializable;

public class FollowUpRecordBean implements Serializable {

    private String this_time;
    private String created_by;
    private String contact_name;
    private String follow_up_type_name;
    private String business_chance_name;
    /**
     * price is text, so no rounding happens here; arithmetic needs parsing, and new
     * BigDecimal("12.50") keeps the two decimal places that a double would drop when printed as
     * 12.5.
     */
    private String price;
    private String remark;
    /**
     * next_time and this_time are unparsed strings; nothing checks that next_time comes after
     * this_time.
     */
    private String next_time;
    private String created_dept;

    public String getThis_time() {
        return this_time;
    }

    public void setThis_time(String this_time) {
        this.this_time = this_time;
    }

    public String getCreated_by() {
        return created_by;
    }

    public void setCreated_by(String created_by) {
        this.created_by = created_by;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getFollow_up_type_name() {
        return follow_up_type_name;
    }

    public void setFollow_up_type_name(String follow_up_type_name) {
        this.follow_up_type_name = follow_up_type_name;
    }

    public String getBusiness_chance_name() {
        return business_chance_name;
    }

    public void setBusiness_chance_name(String business_chance_name) {
        this.business_chance_name = business_chance_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getNext_time() {
        return next_time;
    }

    public void setNext_time(String next_time) {
        this.next_time = next_time;
    }

    public String getCreated_dept() {
        return created_dept;
    }

    public void setCreated_dept(String created_dept) {
        this.created_dept = created_dept;
    }

    /**
     * A null field prints as 'null' inside quotes, matching the text null; this is the form each
     * record takes inside CustomerInfoData's printed follow-up list.
     */
    @Override
    public String toString() {
        return "FollowUpRecordBean{" +
                "this_time='" + this_time + '\'' +
                ", created_by='" + created_by + '\'' +
                ", contact_name='" + contact_name + '\'' +
                ", follow_up_type_name='" + follow_up_type_name + '\'' +
                ", business_chance_name='" + business_chance_name + '\'' +
                ", price='" + price + '\'' +
                ", remark='" + remark + '\'' +
                ", next_time='" + next_time + '\'' +
                ", created_dept='" + created_dept + '\'' +
                '}';
    }
}
