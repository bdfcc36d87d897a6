/*
 * Holds seven values for one customer entry, six strings and one primitive boolean, with plain
 * accessors and a toString; it performs no checks or derivations.
 */
package com.garletro.modelhouses.data;

import java.io.Serializable;

/**
 *  可跟进客户
 */
public class CanFollowUpCustomerBean implements Serializable {
    /**
     *  contact_name: 客户名称
     *  created_at: 创建时间
     *  follow_up_last_time: 最后跟进时间
     *  rec: 备注
     *  info_category: 信息分类
     *  is_new: 是否新客户
     *  is_timeout: 是否超时
     */
    private String contact_name;
    private String created_at;
    private String follow_up_last_time;
    private String rec;
    private String info_category;
    private String is_new;
    /**
     * A primitive boolean, so it starts as false and cannot be null: an unset value reads the same
     * as false, unlike the string is_new, which stays null until set.
     */
    private boolean is_timeout;

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getFollow_up_last_time() {
        return follow_up_last_time;
    }

    public void setFollow_up_last_time(String follow_up_last_time) {
        this.follow_up_last_time = follow_up_last_time;
    }

    public String getRec() {
        return rec;
    }

    public void setRec(String rec) {
        this.rec = rec;
    }

    public String getInfo_category() {
        return info_category;
    }

    public void setInfo_category(String info_category) {
        this.info_category = info_category;
    }

    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }

    /**
     * Bean introspection strips the is prefix from this getter, so the property it exposes is
     * named is_timeout; renaming the accessor changes that property name.
     */
    public boolean isIs_timeout() {
        return is_timeout;
    }

    public void setIs_timeout(boolean is_timeout) {
        this.is_timeout = is_timeout;
    }

    /**
     * Quotes each string field, so null shows as 'null', but prints is_timeout unquoted as true or
     * false.
     */
    @Override
    public String toString() {
        return "CanFollowUpCustomerBean{" +
                "contact_name='" + contact_name + '\'' +
                ", created_at='" + created_at + '\'' +
                ", follow_up_last_time='" + follow_up_last_time + '\'' +
                ", rec='" + rec + '\'' +
                ", info_category='" + info_category + '\'' +
                ", is_new='" + is_new + '\'' +
                ", is_timeout=" + is_timeout +
                '}';
    }
}
