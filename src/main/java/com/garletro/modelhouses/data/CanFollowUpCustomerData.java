package com.garletro.modelhouses.data;

import java.util.List;

/**
 *  可跟进客户列表
 */
public class CanFollowUpCustomerData {
    /**
     * Read without a null check whenever the data itself is present, so the reply must always
     * carry this key, as an empty array when there is no customer.
     */
    private List<CanFollowUpCustomerBean> customerBeanList;

    public List<CanFollowUpCustomerBean> getCustomerBeanList() {
        return customerBeanList;
    }
}
