/*
 * Holds one order and its contract: codes, contact and legal-person details, payment text, a
 * nested DDinfoBean, and two lists of discount and cost entries. All scalar values are Strings,
 * and nothing in the class derives one value from another. The contract total and the entries in
 * the two lists are kept side by side, never checked against each other. Accessors store and
 * return values unchanged, and toString prints the nested object and the lists through their own
 * toString methods.
 */
package com.garletro.modelhouses.data;

import java.util.List;

public class OrderInfoBean {
    private String contract_name;//合同名称
    private String order_code;//订单编号
    private String contract_code;//合同编号
    /**
     * Held by reference and printed in toString through its own toString. It is null until
     * setDdinfo is called.
     */
    private DDinfoBean ddinfo;
    /**
     * Kept as the raw String, so the date format is whatever the code filling the bean supplies.
     */
    private String crt_time;//创建时间
    private String contact_name;//联系人
    private String contact_mobile;//联系人电话
    private String legal_person_name;//法人名称
    private String legal_person_mobile;//法人电话
    private String legal_person_certid;//法人身份证
    /**
     * Not computed from order_cost or order_discount; nothing here recomputes it or compares it
     * with those lists.
     */
    private String contract_total;//合同总金额
    private String plan_name;//套餐方案名称
    private String payment_method;//付款方式
    private String payment_explain;//付款说明
    private String receipt_no;//收据号码
    /**
     * Both lists start as null, not empty. Their setters keep the caller's reference, and their
     * getters hand back the same object.
     */
    private List<OrderDiscountItemBean> order_discount;
    private List<OrderCostItemBean> order_cost;

    public String getContract_name() {
        return contract_name;
    }

    public void setContract_name(String contract_name) {
        this.contract_name = contract_name;
    }

    public String getOrder_code() {
        return order_code;
    }

    public void setOrder_code(String order_code) {
        this.order_code = order_code;
    }

    public String getContract_code() {
        return contract_code;
    }

    public void setContract_code(String contract_code) {
        this.contract_code = contract_code;
    }

    public DDinfoBean getDdinfo() {
        return ddinfo;
    }

    public void setDdinfo(DDinfoBean ddinfo) {
        this.ddinfo = ddinfo;
    }

    public String getCrt_time() {
        return crt_time;
    }

    public void setCrt_time(String crt_time) {
        this.crt_time = crt_time;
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

    public String getContract_total() {
        return contract_total;
    }

    public void setContract_total(String contract_total) {
        this.contract_total = contract_total;
    }

    public String getPlan_name() {
        return plan_name;
    }

    public void setPlan_name(String plan_name) {
        this.plan_name = plan_name;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    public String getPayment_explain() {
        return payment_explain;
    }

    public void setPayment_explain(String payment_explain) {
        this.payment_explain = payment_explain;
    }

    public String getReceipt_no() {
        return receipt_no;
    }

    public void setReceipt_no(String receipt_no) {
        this.receipt_no = receipt_no;
    }

    /**
     * Returns the stored list itself; changes made through the result change this order's discount
     * entries directly.
     */
    public List<OrderDiscountItemBean> getOrder_discount() {
        return order_discount;
    }

    public void setOrder_discount(List<OrderDiscountItemBean> order_discount) {
        this.order_discount = order_discount;
    }

    /**
     * Returns the stored list itself; changes made through the result change this order's cost
     * entries directly.
     */
    public List<OrderCostItemBean> getOrder_cost() {
        return order_cost;
    }

    public void setOrder_cost(List<OrderCostItemBean> order_cost) {
        this.order_cost = order_cost;
    }

    @Override
    public String toString() {
        // Prints fields in declaration order. The lists expand into nested
        // OrderDiscountItemBean{...} and OrderCostItemBean{...} blocks, and a null list prints as
        // null.
        return "OrderInfoBean{" +
                "contract_name='" + contract_name + '\'' +
                ", order_code='" + order_code + '\'' +
                ", contract_code='" + contract_code + '\'' +
                ", ddinfo=" + ddinfo +
                ", crt_time='" + crt_time + '\'' +
                ", contact_name='" + contact_name + '\'' +
                ", contact_mobile='" + contact_mobile + '\'' +
                ", legal_person_name='" + legal_person_name + '\'' +
                ", legal_person_mobile='" + legal_person_mobile + '\'' +
                ", legal_person_certid='" + legal_person_certid + '\'' +
                ", contract_total='" + contract_total + '\'' +
                ", plan_name='" + plan_name + '\'' +
                ", payment_method='" + payment_method + '\'' +
                ", payment_explain='" + payment_explain + '\'' +
                ", receipt_no='" + receipt_no + '\'' +
                ", order_discount=" + order_discount +
                ", order_cost=" + order_cost +
                '}';
    }
}
