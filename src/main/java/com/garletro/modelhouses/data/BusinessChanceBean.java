/*
 * Bundles fifteen values, fourteen strings and one list of ContactBean, into a mutable,
 * serializable object with a plain getter and setter for every field and a toString that renders
 * them all. No accessor validates, converts or defaults anything. Whatever fills the object
 * through the setters decides what each field holds, and readers get back exactly the references
 * that were stored. Amounts, ids and yes/no flags are all kept as text, so any numeric or boolean
 * meaning has to be applied by the code that reads them.
 */
package com.garletro.modelhouses.data;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure; adding,
 * removing or retyping a field makes previously serialized instances fail to deserialize.
 */
public class BusinessChanceBean implements Serializable {
    /**
     *  id: 商机id
     *  business_type_name: 商机类型
     *  business_type_id: 商机类型id
     *  price: 商机金额
     *  contact_company_name: 商机所属联系公司名称
     *  customer_contact_company_id: 联系公司id
     *  intend_name: 商机阶段
     *  intend_id: 商机阶段id
     *  has_apply_discount: 是否申请价格审批
     *  has_payment_plan: 是否已提交付款计划
     *  has_apply_deal: 是否签订合同
     *  oa_contractId: oa合同id
     *  contactList: 联系人列表
     *  chance_rec: 业务员备注
     *  company_rec: 公司备注
     */

    private String id;
    private String business_type_name;
    private String business_type_id;
    /**
     * Kept as text with no parsing, so a value such as "1200.50" is never checked or rounded here;
     * callers must convert before doing arithmetic, because comparing as strings puts "900" after
     * "1200" ('9' sorts above '1').
     */
    private String price;
    private String contact_company_name;
    private String customer_contact_company_id;
    private String intend_name;
    private String intend_id;
    /**
     * These three flags are strings rather than booleans, so an unset flag reads as null, and any
     * true/false test depends on the exact text that was stored.
     */
    private String has_apply_discount;
    private String has_payment_plan;
    private String has_apply_deal;
    private String oa_contractId;
    /**
     * The only non-string field; serializing this object also serializes this list and every
     * ContactBean in it, so those must be serializable as well, or writing the object throws.
     */
    private List<ContactBean> contactList;
    private String chance_rec;
    private String company_rec;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBusiness_type_name() {
        return business_type_name;
    }

    public void setBusiness_type_name(String business_type_name) {
        this.business_type_name = business_type_name;
    }

    public String getBusiness_type_id() {
        return business_type_id;
    }

    public void setBusiness_type_id(String business_type_id) {
        this.business_type_id = business_type_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getContact_company_name() {
        return contact_company_name;
    }

    public void setContact_company_name(String contact_company_name) {
        this.contact_company_name = contact_company_name;
    }

    public String getCustomer_contact_company_id() {
        return customer_contact_company_id;
    }

    public void setCustomer_contact_company_id(String customer_contact_company_id) {
        this.customer_contact_company_id = customer_contact_company_id;
    }

    public String getIntend_name() {
        return intend_name;
    }

    public void setIntend_name(String intend_name) {
        this.intend_name = intend_name;
    }

    public String getIntend_id() {
        return intend_id;
    }

    public void setIntend_id(String intend_id) {
        this.intend_id = intend_id;
    }

    public String getHas_apply_discount() {
        return has_apply_discount;
    }

    public void setHas_apply_discount(String has_apply_discount) {
        this.has_apply_discount = has_apply_discount;
    }

    public String getHas_payment_plan() {
        return has_payment_plan;
    }

    public void setHas_payment_plan(String has_payment_plan) {
        this.has_payment_plan = has_payment_plan;
    }

    public String getHas_apply_deal() {
        return has_apply_deal;
    }

    public void setHas_apply_deal(String has_apply_deal) {
        this.has_apply_deal = has_apply_deal;
    }

    public String getOa_contractId() {
        return oa_contractId;
    }

    public void setOa_contractId(String oa_contractId) {
        this.oa_contractId = oa_contractId;
    }

    public List<ContactBean> getContactList() {
        return contactList;
    }

    /**
     * Stores the caller's list itself rather than a copy, so later additions or removals on that
     * list show up through getContactList and in toString.
     */
    public void setContactList(List<ContactBean> contactList) {
        this.contactList = contactList;
    }

    public String getChance_rec() {
        return chance_rec;
    }

    public void setChance_rec(String chance_rec) {
        this.chance_rec = chance_rec;
    }

    public String getCompany_rec() {
        return company_rec;
    }

    public void setCompany_rec(String company_rec) {
        this.company_rec = company_rec;
    }

    /**
     * Wraps each string field in single quotes but not contactList, which is rendered by the
     * list's own toString and therefore by each element's toString; a null field prints as 'null',
     * which looks the same as the literal text "null".
     */
    @Override
    public String toString() {
        return "BusinessChanceBean{" +
                "id='" + id + '\'' +
                ", business_type_name='" + business_type_name + '\'' +
                ", business_type_id='" + business_type_id + '\'' +
                ", price='" + price + '\'' +
                ", contact_company_name='" + contact_company_name + '\'' +
                ", customer_contact_company_id='" + customer_contact_company_id + '\'' +
                ", intend_name='" + intend_name + '\'' +
                ", intend_id='" + intend_id + '\'' +
                ", has_apply_discount='" + has_apply_discount + '\'' +
                ", has_payment_plan='" + has_payment_plan + '\'' +
                ", has_apply_deal='" + has_apply_deal + '\'' +
                ", oa_contractId='" + oa_contractId + '\'' +
                ", contactList=" + contactList +
                ", chance_rec='" + chance_rec + '\'' +
                ", company_rec='" + company_rec + '\'' +
                '}';
    }
}
