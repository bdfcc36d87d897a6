/*
 * A county, the leaf level of the region tree under CityBean: id and label.
 */
package com.garletro.modelhouses.data;

/**
 *  区县
 */
public class CountyBean {
    /**
     *  id: 区县id
     *  label: 区县名称
     */
    private String id;
    private String label;

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }
}
