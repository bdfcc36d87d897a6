/*
 * One city node of the province, city and county tree: an id, a display label and the counties
 * under it, exposed only through getters.
 */
package com.garletro.modelhouses.data;

import java.util.List;

/**
 *  市
 */
public class CityBean {
    /**
     *  id: 市id
     *  label: 市名称
     *  children: 该市的区县
     */
    private String id;
    private String label;
    private List<CountyBean> children;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public List<CountyBean> getChildren() {
        return children;
    }
}
