/*
 * Holds eight string values for one company: its name, a remark and area ids and names. It has
 * plain accessors and a toString for logging, with no validation, and no field is derived from
 * another.
 */
package com.garletro.modelhouses.data;

import java.io.Serializable;

/**
 *  公司信息
 */
public class CompBean implements Serializable {
    /**
     *  company_name: 公司名称
     *  area_city_id: 市id
     *  area_county_id: 区id
     *  company_rec: 公司备注
     *  area_name: 地区名称
     *  area_province_name: 省
     *  area_city_name: 市
     *  area_county_name: 区
     */

    private String company_name;
    /**
     * Only the city and county have id fields; the province is carried by name alone, in
     * area_province_name.
     */
    private String area_city_id;
    private String area_county_id;
    private String company_rec;
    /**
     * Stored apart from the province, city and county names; nothing here builds it from them or
     * keeps them in step, so setting one leaves the others unchanged.
     */
    private String area_name;
    private String area_province_name;
    private String area_city_name;
    private String area_county_name;

    public String getCompany_name() {
        return company_name;
    }

    public void setCompany_name(String company_name) {
        this.company_name = company_name;
    }

    /**
     * Ids are kept as strings, so a value such as "010" keeps its leading zero; compare them as
     * text, not as numbers.
     */
    public String getArea_city_id() {
        return area_city_id;
    }

    public void setArea_city_id(String area_city_id) {
        this.area_city_id = area_city_id;
    }

    public String getArea_county_id() {
        return area_county_id;
    }

    public void setArea_county_id(String area_county_id) {
        this.area_county_id = area_county_id;
    }

    public String getCompany_rec() {
        return company_rec;
    }

    public void setCompany_rec(String company_rec) {
        this.company_rec = company_rec;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getArea_province_name() {
        return area_province_name;
    }

    public void setArea_province_name(String area_province_name) {
        this.area_province_name = area_province_name;
    }

    public String getArea_city_name() {
        return area_city_name;
    }

    public void setArea_city_name(String area_city_name) {
        this.area_city_name = area_city_name;
    }

    public String getArea_county_name() {
        return area_county_name;
    }

    public void setArea_county_name(String area_county_name) {
        this.area_county_name = area_county_name;
    }

    /**
     * Wraps every field in single quotes, so a null field prints as 'null', which looks the same
     * as the literal text "null".
     */
    @Override
    public String toString() {
        return "CompBean{" +
                "company_name='" + company_name + '\'' +
                ", area_city_id='" + area_city_id + '\'' +
                ", area_county_id='" + area_county_id + '\'' +
                ", company_rec='" + company_rec + '\'' +
                ", area_name='" + area_name + '\'' +
                ", area_province_name='" + area_province_name + '\'' +
                ", area_city_name='" + area_city_name + '\'' +
                ", area_county_name='" + area_county_name + '\'' +
                '}';
    }
}
