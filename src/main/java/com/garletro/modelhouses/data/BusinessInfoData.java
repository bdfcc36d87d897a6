/*
 * Combines one business_info object, a personnel list, an information_sources string, a customer
 * and a modification object into a single serializable container. Its plain getters and setters
 * store and return the given references without copying or checking them, so every field stays
 * null until it is set.
 */
package com.garletro.modelhouses.data;

import java.io.Serializable;
import java.util.List;

/**
 *  业务信息类
 */
public class BusinessInfoData implements Serializable {
    private BusinessInfoBean business_info;
    private List<Personnel> personnel;
    private String information_sources;
    private CustomerInfoBean customer;
    private ModificationBean modification;

    public BusinessInfoBean getBusiness_info() {
        return business_info;
    }

    public void setBusiness_info(BusinessInfoBean business_info) {
        this.business_info = business_info;
    }

    public List<Personnel> getPersonnel() {
        return personnel;
    }

    public void setPersonnel(List<Personnel> personnel) {
        this.personnel = personnel;
    }
    public CustomerInfoBean getCustomer() {
        return customer;
    }

    public String getInformation_sources() {
        return information_sources;
    }

    public void setInformation_sources(String information_sources) {
        this.information_sources = information_sources;
    }

    public void setCustomer(CustomerInfoBean customer) {
        this.customer = customer;
    }

    public ModificationBean getModification() {
        return modification;
    }

    public void setModification(ModificationBean modification) {
        this.modification = modification;
    }

    /**
     * business_info prints only as a class name and hash code, because BusinessInfoBean declares
     * no toString; personnel, customer and modification print through their own toString methods.
     */
    @Override
    public String toString() {
        return "BusinessInfoData{" +
                "business_info=" + business_info +
                ", personnel=" + personnel +
                ", information_sources='" + information_sources + '\'' +
                ", customer=" + customer +
                ", modification=" + modification +
                '}';
    }
}
