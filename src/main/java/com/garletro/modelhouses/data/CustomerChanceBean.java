/*
 * A business opportunity chosen in a follow-up record; unlike most beans here it has setters, so
 * code can build or change one itself.
 */
package com.garletro.modelhouses.data;

/**
 *  客户商机（跟进记录里选择的商机）
 */
public class CustomerChanceBean {
    /**
     *  id: 商机id
     *  name: 商机名称
     */
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
