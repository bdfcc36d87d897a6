/*
 * Holds one customer entry as plain String fields covering contact details, follow-up timing and
 * status text, with a getter and setter per field that store and return the value unchanged.
 * Accessor names mirror the snake_case field names, so bean-reading tools see properties such as
 * contact_name and _sort rather than camel-case forms, and renaming a field without its accessors,
 * or the reverse, changes that property name. No field is derived from another and no call order
 * is needed; toString renders the entry as one line of text.
 */
package com.garletro.modelhouses.data;

import java.io.Serializable;

/**
 * Serializable with no declared serialVersionUID, so any change to the field set changes the
 * computed version and breaks reading previously serialized instances; equals and hashCode keep
 * Object identity.
 */
public class CustomerBean implements Serializable {

    private String id;
    private String rec;
    private String contact_name;
    private String contact_mobile;
    private String wechat;
    private String qq;
    private String telphone;
    private String email;
    private String consulting_business_name;

    /**
     * area_name and consulting_business_name are display text only; no code here maps them to
     * codes or ids.
     */
    private String area_name;
    /**
     * left_time, formatTime and the other time fields are unparsed text, so nothing here checks
     * their format or that follow_up_next_time falls after follow_up_last_time.
     */
    private String left_time;
    private String formatTime;
    private String distribution_last_time;
    /**
     * status_name and distribution_status_id are separate fields; setting the id does not update
     * the name, nor the reverse.
     */
    private String status_name;
    private String distribution_status_id;
    private String info_category;
    private String follow_remark;
    private String follow_up_last_time;
    private String follow_up_next_time;
    /**
     * follow_up_next_time_color is not computed from follow_up_next_time; whatever builds the
     * entry must set both consistently.
     */
    private String follow_up_next_time_color;
    private String flow_up_lock_end_time;
    private String intend_name;
    private String remark;
    /**
     * _sort is text, so ordering entries by it compares characters: "10" sorts before "9" unless
     * the values are parsed as numbers first.
     */
    private String _sort;
    private String qrcode;
    private String legal_person_name;
    /**
     * left_days is a String, so arithmetic needs parsing first: Integer.parseInt("3") gives 3,
     * while null or a non-numeric value throws NumberFormatException.
     */
    private String left_days;
    private String customerType;

    /**
     * Each getter and setter here, this pair included, reads or replaces one field directly with
     * no null check or trimming.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRec() {
        return rec;
    }

    public void setRec(String rec) {
        this.rec = rec;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public void setContact_mobile(String contact_mobile) {
        this.contact_mobile = contact_mobile;
    }

    public String getQq() {
        return qq;
    }

    public void setQq(String qq) {
        this.qq = qq;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getConsulting_business_name() {
        return consulting_business_name;
    }

    public void setConsulting_business_name(String consulting_business_name) {
        this.consulting_business_name = consulting_business_name;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getLeft_time() {
        return left_time;
    }

    public void setLeft_time(String left_time) {
        this.left_time = left_time;
    }

    public String getFormatTime() {
        return formatTime;
    }

    public void setFormatTime(String formatTime) {
        this.formatTime = formatTime;
    }

    public String getDistribution_last_time() {
        return distribution_last_time;
    }

    public void setDistribution_last_time(String distribution_last_time) {
        this.distribution_last_time = distribution_last_time;
    }

    public String getStatus_name() {
        return status_name;
    }

    public void setStatus_name(String status_name) {
        this.status_name = status_name;
    }

    public String getDistribution_status_id() {
        return distribution_status_id;
    }

    public void setDistribution_status_id(String distribution_status_id) {
        this.distribution_status_id = distribution_status_id;
    }

    public String getFollow_up_last_time() {
        return follow_up_last_time;
    }

    public void setFollow_up_last_time(String follow_up_last_time) {
        this.follow_up_last_time = follow_up_last_time;
    }

    public String getFollow_up_next_time() {
        return follow_up_next_time;
    }

    public void setFollow_up_next_time(String follow_up_next_time) {
        this.follow_up_next_time = follow_up_next_time;
    }

    public String getFollow_up_next_time_color() {
        return follow_up_next_time_color;
    }

    public void setFollow_up_next_time_color(String follow_up_next_time_color) {
        this.follow_up_next_time_color = follow_up_next_time_color;
    }

    public String getIntend_name() {
        return intend_name;
    }

    public void setIntend_name(String intend_name) {
        this.intend_name = intend_name;
    }

    public String getFlow_up_lock_end_time() {
        return flow_up_lock_end_time;
    }

    public void setFlow_up_lock_end_time(String flow_up_lock_end_time) {
        this.flow_up_lock_end_time = flow_up_lock_end_time;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getFollow_remark() {
        return follow_remark;
    }

    public void setFollow_remark(String follow_remark) {
        this.follow_remark = follow_remark;
    }

    public String get_sort() {
        return _sort;
    }

    public void set_sort(String _sort) {
        this._sort = _sort;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public String getLegal_person_name() {
        return legal_person_name;
    }

    public void setLegal_person_name(String legal_person_name) {
        this.legal_person_name = legal_person_name;
    }

    public String getLeft_days() {
        return left_days;
    }

    public void setLeft_days(String left_days) {
        this.left_days = left_days;
    }

    public String getInfo_category() {
        return info_category;
    }

    public void setInfo_category(String info_category) {
        this.info_category = info_category;
    }

    /**
     * Concatenates the fields as name='value' pairs; a null field shows as 'null', the same as the
     * text null, and values are not escaped, so a quote or comma inside one makes the line
     * ambiguous to split.
     */
    @Override
    public String toString() {
        return "CustomerBean{" +
                "id='" + id + '\'' +
                ", rec='" + rec + '\'' +
                ", contact_name='" + contact_name + '\'' +
                ", contact_mobile='" + contact_mobile + '\'' +
                ", wechat='" + wechat + '\'' +
                ", qq='" + qq + '\'' +
                ", telphone='" + telphone + '\'' +
                ", email='" + email + '\'' +
                ", consulting_business_name='" + consulting_business_name + '\'' +
                ", area_name='" + area_name + '\'' +
                ", left_time='" + left_time + '\'' +
                ", formatTime='" + formatTime + '\'' +
                ", distribution_last_time='" + distribution_last_time + '\'' +
                ", status_name='" + status_name + '\'' +
                ", distribution_status_id='" + distribution_status_id + '\'' +
                ", info_category='" + info_category + '\'' +
                ", follow_remark='" + follow_remark + '\'' +
                ", follow_up_last_time='" + follow_up_last_time + '\'' +
                ", follow_up_next_time='" + follow_up_next_time + '\'' +
                ", follow_up_next_time_color='" + follow_up_next_time_color + '\'' +
                ", flow_up_lock_end_time='" + flow_up_lock_end_time + '\'' +
                ", intend_name='" + intend_name + '\'' +
                ", remark='" + remark + '\'' +
                ", _sort='" + _sort + '\'' +
                ", legal_person_name='" + legal_person_name + '\'' +
                ", left_days='" + left_days + '\'' +
                ", customerType='" + customerType + '\'' +
                '}';
    }
}
