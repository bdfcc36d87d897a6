/*
 * Read-only id and name of one business opportunity type.
 */
package com.garletro.modelhouses.data;

/**
 *  商机类型
 */
public class BusinessChanceTypeBean {
    /**
     *  id: 商机类型id
     *  name: 商机类型名称
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
