/*
 * One trademark registration class with its subject item and composition, all as text;
 * Serializable, so a chosen category can be put into an Intent or Bundle extra.
 */
package com.garletro.modelhouses.data;

import java.io.Serializable;

/**
 *  商标注册类别
 */
public class TrademarkCategory implements Serializable {
    /**
     *  category: 类别
     *  subject: 小项
     *  composition: 组成
     */
    private String category;
    private String subject;
    private String composition;

    public String getCategory() {
        return category;
    }

    public String getSubject() {
        return subject;
    }

    public String getComposition() {
        return composition;
    }
}
