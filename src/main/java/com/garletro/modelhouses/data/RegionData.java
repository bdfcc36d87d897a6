package com.garletro.modelhouses.data;

import java.util.List;

/**
 *  省市县地区树的根节点
 */
public class RegionData {
    /**
     * Gson fills this with an ArrayList, which the area picker casts to.
     */
    private List<ProvinceBean> children;

    public List<ProvinceBean> getChildren() {
        return children;
    }
}
