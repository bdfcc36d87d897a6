/*
 * Holds the update-check reply: a string flag is_newest and the newest version's UpdateInfo, both
 * set through setters. toString prints both fields.
 */
package com.garletro.modelhouses.update;

import java.io.Serializable;

public class UpdateData implements Serializable {

    private String is_newest;
    private UpdateInfo newest_info;

    public String getIs_newest() {
        return is_newest;
    }

    public void setIs_newest(String is_newest) {
        this.is_newest = is_newest;
    }

    public UpdateInfo getNewest_info() {
        return newest_info;
    }

    public void setNewest_info(UpdateInfo newest_info) {
        this.newest_info = newest_info;
    }

    @Override
    public String toString() {
        return "UpdateData{" +
                "is_newest='" + is_newest + '\'' +
                ", newest_info=" + newest_info +
                '}';
    }
}
