package com.garletro.modelhouses.data;

/**
 *  提交联系人时的所属公司
 */
public class CompRequestBean {
    /**
     * Gson writes these fields into the request's company_list, so their names are the keys sent:
     *  name: 公司名称
     *  city_id: 市id
     *  county_id: 区id
     */
    private String name;
    private String city_id;
    private String county_id;

    public void setName(String name) {
        this.name = name;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public void setCounty_id(String county_id) {
        this.county_id = county_id;
    }
}
