package com.garletro.modelhouses.activity.customerManager;

import com.welrevo.mvpbase.domain.UseCase;
import com.garletro.modelhouses.data.CompRequestBean;

import java.util.List;

/**
 * 联系人添加、修改及公司地区列表的请求参数. The area lookup sets only the token; add and edit
 * set the contact fields and the company list, and edit also the contact rec and flag_baseinfo.
 * The snake_case names follow the JSON keys the use cases send.
 */
public class CustomerContactRequestValue implements UseCase.RequestValues {

    private String authToken;
    private String customer_rec;
    private String contact_rec;
    private String contact_name;
    private String contact_mobile;
    private String qq;
    private String wechat;
    private String telphone;
    private String email;
    private String flag_baseinfo;
    /**
     * The edit use case calls toArray() on it, so edit must set it (possibly empty).
     */
    private List<CompRequestBean> company_list;

    /**
     * Always true: the screen checks its inputs itself.
     */
    @Override
    public boolean checkInput() {
        return true;
    }

    @Override
    public int getErrorStringRes() {
        return 0;
    }

    public String getAuthToken() {
        return authToken;
    }

    public void setAuthToken(String authToken) {
        this.authToken = authToken;
    }

    public String getCustomer_rec() {
        return customer_rec;
    }

    public void setCustomer_rec(String customer_rec) {
        this.customer_rec = customer_rec;
    }

    public String getContact_rec() {
        return contact_rec;
    }

    public void setContact_rec(String contact_rec) {
        this.contact_rec = contact_rec;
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

    public String getFlag_baseinfo() {
        return flag_baseinfo;
    }

    public void setFlag_baseinfo(String flag_baseinfo) {
        this.flag_baseinfo = flag_baseinfo;
    }

    public List<CompRequestBean> getCompany_list() {
        return company_list;
    }

    public void setCompany_list(List<CompRequestBean> company_list) {
        this.company_list = company_list;
    }
}
