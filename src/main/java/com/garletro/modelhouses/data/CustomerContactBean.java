/*
 * A customer contact with rec, name, mobile, QQ, WeChat and the companies it belongs to. Because
 * the bean is Serializable, every element of company_list must be Serializable too when the bean
 * is serialized, or Java serialization fails at runtime.
 */
package com.garletro.modelhouses.data;

import java.io.Serializable;
import java.util.List;

/**
 *  客户联系人
 */
public class CustomerContactBean implements Serializable {
    /**
     *  contact_rec: 联系人rec
     *  contact_name: 联系人名称
     *  contact_mobile: 手机
     *  qq: QQ
     *  wechat: 微信
     *  company_list: 所属公司
     */
    private String contact_rec;
    private String contact_name;
    private String contact_mobile;
    private String qq;
    private String wechat;
    /**
     * May be null or empty when the contact belongs to no company.
     */
    private List<CompBean> company_list;

    public String getContact_rec() {
        return contact_rec;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getContact_mobile() {
        return contact_mobile;
    }

    public String getQq() {
        return qq;
    }

    public String getWechat() {
        return wechat;
    }

    public List<CompBean> getCompany_list() {
        return company_list;
    }

    @Override
    public String toString() {
        // company_list is printed through the list's own toString, which prints each element's
        // toString; a null list prints as company_list=null.
        return "CustomerContactBean{" +
                "contact_rec='" + contact_rec + '\'' +
                ", contact_name='" + contact_name + '\'' +
                ", contact_mobile='" + contact_mobile + '\'' +
                ", qq='" + qq + '\'' +
                ", wechat='" + wechat + '\'' +
                ", company_list=" + company_list +
                '}';
    }
}
