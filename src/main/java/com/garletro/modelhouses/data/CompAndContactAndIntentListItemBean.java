/*
 * One option of a drop-down list shared by several pickers: an id, a display name and, for
 * companies and contacts, a rec value, all read-only.
 */
package com.garletro.modelhouses.data;

/**
 *  下拉选项：跟进方式、意向、废客原因、公司、联系人共用
 */
public class CompAndContactAndIntentListItemBean {
    /**
     *  id: 选项id
     *  name: 选项名称
     *  rec: 公司或联系人的rec
     */
    private String id;
    private String name;
    private String rec;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getRec() {
        return rec;
    }
}
