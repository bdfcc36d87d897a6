/*
 * Holds one customer's detail view: text fields for the customer and legal person, plus three
 * lists of follow-up records, business chances and contacts. Setters store each list reference as
 * given and getters return that same list, so later changes made through any holder of the list
 * show up here, and a list stays null rather than empty if never set. toString prints the text
 * fields followed by each list through its own toString.
 */
package com.garletro.modelhouses.data;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance succeeds only if each non-null list and every element in it are
 * serializable too; otherwise writeObject throws NotSerializableException.
 */
public class CustomerInfoData implements Serializable {

    private String customer_name;
    private String consulting_business_name;
    private String source_name;
    private String remark;
    private String legal_person_name;
    private String legal_person_mobile;
    private String legal_person_certid;
    private String area_name;
    private String left_days;
    /**
     * uuid is neither generated nor checked here; it holds whatever string the setter received,
     * possibly null.
     */
    private String uuid;
    private String no;
    private List<FollowUpRecordBean> follow_up_list;
    private List<BusinessChanceBean> customer_chance_list;
    private List<CustomerContactBean> customer_contact_list;

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getConsulting_business_name() {
        return consulting_business_name;
    }

    public void setConsulting_business_name(String consulting_business_name) {
        this.consulting_business_name = consulting_business_name;
    }

    public String getSource_name() {
        return source_name;
    }

    public void setSource_name(String source_name) {
        this.source_name = source_name;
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

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getLeft_days() {
        return left_days;
    }

    public void setLeft_days(String left_days) {
        this.left_days = left_days;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public List<FollowUpRecordBean> getFollow_up_list() {
        return follow_up_list;
    }

    /**
     * Keeps the caller's list itself, not a copy, so adding to it afterwards also changes what
     * this object returns, and passing null leaves the getter returning null.
     */
    public void setFollow_up_list(List<FollowUpRecordBean> follow_up_list) {
        this.follow_up_list = follow_up_list;
    }

    public List<BusinessChanceBean> getCustomer_chance_list() {
        return customer_chance_list;
    }

    public void setCustomer_chance_list(List<BusinessChanceBean> customer_chance_list) {
        this.customer_chance_list = customer_chance_list;
    }

    public List<CustomerContactBean> getCustomer_contact_list() {
        return customer_contact_list;
    }

    public void setCustomer_contact_list(List<CustomerContactBean> customer_contact_list) {
        this.customer_contact_list = customer_contact_list;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * Lists appear without quotes through List.toString: a null list prints null, an empty one [],
     * and one follow-up record prints as [FollowUpRecordBean{this_time='...', ...}] via that
     * class's own toString.
     */
    @Override
    public String toString() {
        return "CustomerInfoData{" +
                "customer_name='" + customer_name + '\'' +
                ", consulting_business_name='" + consulting_business_name + '\'' +
                ", source_name='" + source_name + '\'' +
                ", remark='" + remark + '\'' +
                ", legal_person_name='" + legal_person_name + '\'' +
                ", legal_person_mobile='" + legal_person_mobile + '\'' +
                ", legal_person_certid='" + legal_person_certid + '\'' +
                ", area_name='" + area_name + '\'' +
                ", left_days='" + left_days + '\'' +
                ", uuid='" + uuid + '\'' +
                ", no='" + no + '\'' +
                ", follow_up_list=" + follow_up_list +
                ", customer_chance_list=" + customer_chance_list +
                ", customer_contact_list=" + customer_contact_list +
                '}';
    }
}
