/*
 * Customer chosen in the progress update search. It is Serializable so it can be passed through an
 * Intent or Bundle between screens.
 */
package com.garletro.modelhouses.data;

import java.io.Serializable;

/**
 *  办理客户（更新进度时搜索选择的客户）
 */
public class BusiCustomerBean implements Serializable {
    /**
     *  contact_name: 客户名称
     *  company_name: 公司名称
     *  customer_rec: 客户id，用来查询合同列表
     */
    private String contact_name;
    private String company_name;
    private String customer_rec;

    public String getContact_name() {
        return contact_name;
    }

    public String getCompany_name() {
        return company_name;
    }

    public String getCustomer_rec() {
        return customer_rec;
    }
}
