/*
 * Holds one work order as plain text fields: ids, creator and responsible-person details, contact,
 * source, contract details, status, description, business type and creation time. Every field is a
 * String. Each getter returns its field and each setter stores the value as given, with no checks,
 * conversion or defaults, so a value that was never set stays null. The fields carry no
 * serialization annotations, so when Gson fills this class, as it does for the lists in
 * WorkOrderData, each JSON key must match a field name exactly. toString lists every field for
 * logging.
 */
package com.garletro.modelhouses.data;

import java.io.Serializable;

/**
 * Implementing Serializable lets an instance travel whole in a Bundle or Intent extra, and every
 * field is a String, so nothing extra is needed to serialize it.
 */
public class WorkOrderBean implements Serializable {

    private String work_orde_id;

    public String getWork_orde_id() {
        return work_orde_id;
    }

    public void setWork_orde_id(String work_orde_id) {
        this.work_orde_id = work_orde_id;
    }
    private String crt_user_dept;

    public String getCrt_user_dept() {
        return crt_user_dept;
    }

    public void setCrt_user_dept(String crt_user_dept) {
        this.crt_user_dept = crt_user_dept;
    }

    public String getDuty_user_name() {
        return duty_user_name;
    }

    public void setDuty_user_name(String duty_user_name) {
        this.duty_user_name = duty_user_name;
    }

    /**
     * duty_user_name负责人名称
     */
    private String duty_user_name;

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    /**
     * contact_name联系人名称
     */
    private String contact_name;

    public String getDuty_user_dept() {
        return duty_user_dept;
    }

    public void setDuty_user_dept(String duty_user_dept) {
        this.duty_user_dept = duty_user_dept;
    }

    /**
     * duty_user_dept负责人部门
     */
    private String duty_user_dept;

    public String getResource() {
        return resource;
    }

    public void setResource(String resource) {
        this.resource = resource;
    }

    /**
     * resource来源
     */
    private String resource;
    /**
     * contract_id合同id
     */
    private String contract_id;

    public String getContract_id() {
        return contract_id;
    }

    public void setContract_id(String contract_id) {
        this.contract_id = contract_id;
    }

    public String getCrt_user_name() {
        return crt_user_name;
    }

    public void setCrt_user_name(String crt_user_name) {
        this.crt_user_name = crt_user_name;
    }

    /**
     * crt_user_name 创建用户名称
     */
    private String crt_user_name;

    public String getContract_name() {
        return contract_name;
    }

    public void setContract_name(String contract_name) {
        this.contract_name = contract_name;
    }

    /**
     * 合同名称
     */
    private String contract_name;

    /**
     * The status is kept as text, so a check against a code must compare strings, for example
     * "1".equals(getStatu()), not an int.
     */
    public String getStatu() {
        return statu;
    }

    public void setStatu(String statu) {
        this.statu = statu;
    }

    /**
     * 工单状态
     */
    private String statu;

    public String getTransact_explain() {
        return transact_explain;
    }

    public void setTransact_explain(String transact_explain) {
        this.transact_explain = transact_explain;
    }

    /**
     * transact_explain 工单描述
     */
    private String transact_explain;

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    /**
     * order_code 工单编号
     */
    private String order_code;

    public String getContract_code() {
        return contract_code;
    }

    public void setContract_code(String contract_code) {
        this.contract_code = contract_code;
    }

    /**
     * contract_code 合同编号
     */
    private String contract_code;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    /**
     * user_id 客户id
     **/
    private String user_id;

    public String getBusiness_type() {
        return business_type;
    }

    public void setBusiness_type(String business_type) {
        this.business_type = business_type;
    }

    /**
     * business_type 工单业务类型
     */
    private String business_type;

    public String getBusinessKey() {
        return businessKey;
    }

    public void setBusinessKey(String businessKey) {
        this.businessKey = businessKey;
    }

    /**
     * businessKey is the only camelCase field, so its JSON key is businessKey, not business_key;
     * it is set independently of business_type.
     */
    private String businessKey;

    /**
     * The creation time is kept as the raw text received, not parsed into a date, so sorting or
     * reformatting must parse it first.
     */
    public String getCrt_time() {
        return crt_time;
    }

    public void setCrt_time(String crt_time) {
        this.crt_time = crt_time;
    }

    /**
     * crt_time 创建时间
     */
    private String crt_time;

    public String getCrt_user() {
        return crt_user;
    }

    public void setCrt_user(String crt_user) {
        this.crt_user = crt_user;
    }

    /**
     * crt_user 创建者id
     */
    private String crt_user;

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    /**
     * order_id 工单id
     */
    private String order_id;

    /**
     * work_orde_id, order_id and work_orde_transact_id are three separate ids; none is derived
     * from another here, and each is set on its own.
     */
    public String getWork_orde_transact_id() {
        return work_orde_transact_id;
    }

    public void setWork_orde_transact_id(String work_orde_transact_id) {
        this.work_orde_transact_id = work_orde_transact_id;
    }

    /**
     * work_orde_transact_id 工单处理子任务ID
     */
    private String work_orde_transact_id;

    /**
     * Each value is wrapped in single quotes, so a null field prints as 'null' and cannot be told
     * apart from the text "null"; a newly added field appears here only if it is added by hand.
     */
    @Override
    public String toString() {
        return "WorkOrderBean{" +
                "work_orde_id='" + work_orde_id + '\'' +
                ", crt_user_dept='" + crt_user_dept + '\'' +
                ", duty_user_name='" + duty_user_name + '\'' +
                ", contact_name='" + contact_name + '\'' +
                ", duty_user_dept='" + duty_user_dept + '\'' +
                ", resource='" + resource + '\'' +
                ", contract_id='" + contract_id + '\'' +
                ", crt_user_name='" + crt_user_name + '\'' +
                ", contract_name='" + contract_name + '\'' +
                ", statu='" + statu + '\'' +
                ", transact_explain='" + transact_explain + '\'' +
                ", order_code='" + order_code + '\'' +
                ", contract_code='" + contract_code + '\'' +
                ", user_id='" + user_id + '\'' +
                ", business_type='" + business_type + '\'' +
                ", businessKey='" + businessKey + '\'' +
                ", crt_time='" + crt_time + '\'' +
                ", crt_user='" + crt_user + '\'' +
                ", order_id='" + order_id + '\'' +
                ", work_orde_transact_id='" + work_orde_transact_id + '\'' +
                '}';
    }
}
