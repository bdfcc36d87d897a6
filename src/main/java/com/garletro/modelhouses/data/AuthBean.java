/*
 * Holds one user role code, read through getRemarks.
 */
package com.garletro.modelhouses.data;

/**
 *  用户权限
 */
public class AuthBean {
    /**
     *  remarks: 角色编码，如 bus_attache
     */
    private String remarks;

    public String getRemarks() {
        return remarks;
    }
}
