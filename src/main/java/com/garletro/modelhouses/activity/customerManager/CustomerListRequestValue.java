/*
 * Carries the parameters for customer list and customer-record requests as one mutable bean
 * implementing UseCase.RequestValues. Callers fill only the fields a given request needs, through
 * the setters, and every other field keeps its Java default: 0 for the int filters and null for
 * the String and List fields. checkInput always returns true, so nothing is validated here.
 * errorMessageRes is exposed under two getters that return the same value. Nothing is copied or
 * checked on set, so the object is only as consistent as the code that fills it.
 */
package com.garletro.modelhouses.activity.customerManager;

import com.welrevo.mvpbase.domain.UseCase;

import java.util.List;

/**
 * 分销客户列表
 */

public class CustomerListRequestValue implements UseCase.RequestValues {
    /**
     * 客户类型
     */
    private String customerType;
    /**
     * Null until setAuthToken is called; this class never checks it.
     */
    private String authToken;
    /**
     * Paging values are stored as given, with no range check, so both stay 0 unless set;
     * setPage(2) followed by setPageSize(20) simply leaves 2 and 20 here for whoever builds the
     * request.
     */
    private int page;
    private int pageSize;
    /**
     * 意向状态 ID
     */
    private int intendId;
    /**
     * 超期类型 ID
     */
    private int overdueType;
    /**
     * 咨询业务ID
     */
    private int consultingBusinessId;
    /**
     * Region filters default to 0 when a caller never sets them, in the same way as the other int
     * filters above.
     */
    private int cityId;
    private int countyId;
    /**
     * 跟进了几家
     */
    private int haveFollowd;
    /**
     * 关键字
     */
    private String keyword;

    /**
     * The snake_case String fields from here on are separate from the camelCase int filters above;
     * intend_id is its own String apart from intendId, so setting one leaves the other unchanged.
     */
    private String rec;

    private String company_rec;
    private String parent_id;
    private String intend_id;
    private String business_type_id;
    private String contact_company_rec;
    private String price;
    /**
     * Raw List with no element type, so whatever the caller stores passes through unchecked and
     * comes back unchanged from getContact_rec_list.
     */
    private List contact_rec_list;
    private String follow_up_time;
    private String follow_up_type_id;
    private String remark;
    private String customer_contact_rec;
    private String chance_rec;
    //添加联系人
    private String contact_name;
    private String business_chance_rec;
    private String business_chance_id;
    private String next_time;
    //is_remove 投入公海  remove_reason_id 废客原因ID
    private String is_remove;
    /**
     * Pairs with is_remove, but both are plain Strings and this class enforces no link between
     * them.
     */
    private String remove_reason_id;

    public String getCustomer_contact_rec() {
        return customer_contact_rec;
    }

    public void setCustomer_contact_rec(String customer_contact_rec) {
        this.customer_contact_rec = customer_contact_rec;
    }

    public String getChance_rec() {
        return chance_rec;
    }

    public void setChance_rec(String chance_rec) {
        this.chance_rec = chance_rec;
    }

    /**
     * Defaults to 0 until setErrorMessageRes is called; getErrorStringRes and getErrorMessageRes
     * both read this one field.
     */
    private int errorMessageRes;

    /**
     * Satisfies the RequestValues contract by returning the same stored value as
     * getErrorMessageRes.
     */
    @Override
    public int getErrorStringRes() {
        return errorMessageRes;
    }

    public void setErrorMessageRes(int errorMessageRes) {
        this.errorMessageRes = errorMessageRes;
    }

    /**
     * Always reports the input as valid, whatever fields are set or left null.
     */
    @Override
    public boolean checkInput() {
        return true;
    }

    /**
     * Returns the same field as getErrorStringRes, so the two getters always agree.
     */
    public int getErrorMessageRes() {
        return errorMessageRes;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getCustomerType() {
        return customerType;
    }

    public void setCustomerType(String customerType) {
        this.customerType = customerType;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getIntendId() {
        return intendId;
    }

    public void setIntendId(int intendId) {
        this.intendId = intendId;
    }

    public int getOverdueType() {
        return overdueType;
    }

    public void setOverdueType(int overdueType) {
        this.overdueType = overdueType;
    }

    public int getConsultingBusinessId() {
        return consultingBusinessId;
    }

    public void setConsultingBusinessId(int consultingBusinessId) {
        this.consultingBusinessId = consultingBusinessId;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public int getCountyId() {
        return countyId;
    }

    public void setCountyId(int countyId) {
        this.countyId = countyId;
    }

    public int getHaveFollowd() {
        return haveFollowd;
    }

    public void setHaveFollowd(int haveFollowd) {
        this.haveFollowd = haveFollowd;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getRec() {
        return rec;
    }

    public void setRec(String rec) {
        this.rec = rec;
    }


    public String getCompany_rec() {
        return company_rec;
    }

    public void setCompany_rec(String company_rec) {
        this.company_rec = company_rec;
    }


    public String getParent_id() {
        return parent_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public String getBusiness_type_id() {
        return business_type_id;
    }

    public void setBusiness_type_id(String business_type_id) {
        this.business_type_id = business_type_id;
    }

    public String getContact_company_rec() {
        return contact_company_rec;
    }

    public void setContact_company_rec(String contact_company_rec) {
        this.contact_company_rec = contact_company_rec;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    /**
     * Returns the stored list itself, not a copy, so changes made through the returned list are
     * seen by this object.
     */
    public List getContact_rec_list() {
        return contact_rec_list;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show up
     * here.
     */
    public void setContact_rec_list(List contact_rec_list) {
        this.contact_rec_list = contact_rec_list;
    }

    public String getFollow_up_time() {
        return follow_up_time;
    }

    public void setFollow_up_time(String follow_up_time) {
        this.follow_up_time = follow_up_time;
    }

    public String getFollow_up_type_id() {
        return follow_up_type_id;
    }

    public void setFollow_up_type_id(String follow_up_type_id) {
        this.follow_up_type_id = follow_up_type_id;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getBusiness_chance_rec() {
        return business_chance_rec;
    }

    public void setBusiness_chance_rec(String business_chance_rec) {
        this.business_chance_rec = business_chance_rec;
    }

    public String getBusiness_chance_id() {
        return business_chance_id;
    }

    public void setBusiness_chance_id(String business_chance_id) {
        this.business_chance_id = business_chance_id;
    }

    public String getIntend_id() {
        return intend_id;
    }

    public void setIntend_id(String intend_id) {
        this.intend_id = intend_id;
    }

    public String getNext_time() {
        return next_time;
    }

    public void setNext_time(String next_time) {
        this.next_time = next_time;
    }

    public String getIs_remove() {
        return is_remove;
    }

    public void setIs_remove(String is_remove) {
        this.is_remove = is_remove;
    }

    public String getRemove_reason_id() {
        return remove_reason_id;
    }

    public void setRemove_reason_id(String remove_reason_id) {
        this.remove_reason_id = remove_reason_id;
    }
}
