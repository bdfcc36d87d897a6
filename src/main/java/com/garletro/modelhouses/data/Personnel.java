/*
 * Holds one person's capital details as five Strings: a name, a ratio, a contribution, a phone and
 * a personnel type. Values are stored and returned unchanged, and the class is Serializable.
 */
package com.garletro.modelhouses.data;

import java.io.Serializable;

/**
 * Does not override toString, so printing an instance shows the class name and hash code rather
 * than its fields.
 */
public class Personnel implements Serializable{
        private String personnel_name;
    private String capital_ratio;
    private String capital_contribution;
    private String capital_telphone;
    /**
     * Free text; no allowed set of type values is defined in this class.
     */
    private String capital_personnel_type;

    public String getPersonnel_name() {
        return personnel_name;
    }

    public void setPersonnel_name(String personnel_name) {
        this.personnel_name = personnel_name;
    }

    public String getCapital_ratio() {
        return capital_ratio;
    }

    public void setCapital_ratio(String capital_ratio) {
        this.capital_ratio = capital_ratio;
    }

    public String getCapital_contribution() {
        return capital_contribution;
    }

    public void setCapital_contribution(String capital_contribution) {
        this.capital_contribution = capital_contribution;
    }

    public String getCapital_telphone() {
        return capital_telphone;
    }

    public void setCapital_telphone(String capital_telphone) {
        this.capital_telphone = capital_telphone;
    }

    public String getCapital_personnel_type() {
        return capital_personnel_type;
    }

    public void setCapital_personnel_type(String capital_personnel_type) {
        this.capital_personnel_type = capital_personnel_type;
    }
}
