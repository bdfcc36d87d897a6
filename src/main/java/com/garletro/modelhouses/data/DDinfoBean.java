/*
 * The handler of an order, carrying only the user name, with a toString that prints it.
 */
package com.garletro.modelhouses.data;

/**
 *  订单经办人（钉钉用户）
 */
public class DDinfoBean {
    /**
     *  userName: 经办人名称
     */
    private String userName;

    public String getUserName() {
        return userName;
    }

    @Override
    public String toString() {
        return "DDinfoBean{" +
                "userName='" + userName + '\'' +
                '}';
    }
}
