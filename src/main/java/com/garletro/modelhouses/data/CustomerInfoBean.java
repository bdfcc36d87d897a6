/*
 * Customer details shown in business info: the legal person's name and phone and the creation
 * time, with a toString that prints all three fields.
 */
package com.garletro.modelhouses.data;

import java.io.Serializable;

/**
 *  业务信息里的客户
 */
public class CustomerInfoBean implements Serializable {
    /**
     *  legal_person_name: 法人名称
     *  legal_person_mobile: 法人电话
     *  created_at: 创建时间，毫秒时间戳的文本
     */
    private String legal_person_name;
    private String legal_person_mobile;
    private String created_at;

    public String getLegal_person_name() {
        return legal_person_name;
    }

    public String getLegal_person_mobile() {
        return legal_person_mobile;
    }

    /**
     * The value is kept as text, so a caller must parse it, e.g. with Long.parseLong, before
     * treating it as a time.
     */
    public String getCreated_at() {
        return created_at;
    }

    @Override
    public String toString() {
        return "CustomerInfoBean{" +
                "legal_person_name='" + legal_person_name + '\'' +
                ", legal_person_mobile='" + legal_person_mobile + '\'' +
                ", created_at='" + created_at + '\'' +
                '}';
    }
}
