package com.garletro.modelhouses.data;

import java.util.List;

/**
 *  可上传票据的公司列表
 */
public class CompData {
    /**
     * Gson fills this with an ArrayList, which the invoice screen casts to.
     */
    private List<CompInfo> list;

    public List<CompInfo> getList() {
        return list;
    }
}
