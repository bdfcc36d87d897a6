/*
 * A contact of a business opportunity, holding its name and rec; it is Serializable, so it can be
 * put into an Intent or Bundle extra, and toString prints both fields.
 */
package com.garletro.modelhouses.data;

import java.io.Serializable;

/**
 *  商机联系人
 */
public class ContactBean implements Serializable {
    /**
     *  contact_name: 联系人名称
     *  contact_rec: 联系人rec
     */
    private String contact_name;
    private String contact_rec;

    public String getContact_name() {
        return contact_name;
    }

    public String getContact_rec() {
        return contact_rec;
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside the quotes, e.g. contact_name='null'.
        return "ContactBean{" +
                "contact_name='" + contact_name + '\'' +
                ", contact_rec='" + contact_rec + '\'' +
                '}';
    }
}
