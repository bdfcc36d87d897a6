/*
 * A colleague in the phone book: name, role names as a single string and mobile number, exposed
 * only through getters.
 */
package com.garletro.modelhouses.data;

/**
 *  通讯录同事
 */
public class PhoneBookContactBean {
    /**
     *  name: 姓名
     *  roleNames: 角色
     *  mobile: 手机
     */
    private String name;
    private String roleNames;
    private String mobile;

    public String getName() {
        return name;
    }

    public String getRoleNames() {
        return roleNames;
    }

    public String getMobile() {
        return mobile;
    }
}
