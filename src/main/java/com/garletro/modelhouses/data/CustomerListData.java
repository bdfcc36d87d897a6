/*
 * One page of the customer list, as a list of CustomerBean items.
 */
package com.garletro.modelhouses.data;

import java.util.List;

/**
 *  客户列表（一页）
 */
public class CustomerListData {
    private List<CustomerBean> list;

    public List<CustomerBean> getList() {
        return list;
    }
}
