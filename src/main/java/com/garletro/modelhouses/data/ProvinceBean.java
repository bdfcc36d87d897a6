package com.garletro.modelhouses.data;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 *  省
 */
public class ProvinceBean implements IPickerViewData {
    /**
     *  label: 省名称
     *  children: 该省的市
     */
    private String label;
    private List<CityBean> children;

    public String getLabel() {
        return label;
    }

    public List<CityBean> getChildren() {
        return children;
    }

    /**
     * The province list goes straight into the first wheel of the area picker, which shows this
     * text.
     */
    @Override
    public String getPickerViewText() {
        return label;
    }
}
