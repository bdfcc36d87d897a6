/*
 * The address of a progress picture after a successful upload; Serializable, with a toString that
 * prints the address.
 */
package com.garletro.modelhouses.data;

import java.io.Serializable;

/**
 *  上传成功的进度图片
 */
public class ProgressPicBean implements Serializable {
    /**
     *  url: 图片地址
     */
    private String url;

    public String getUrl() {
        return url;
    }

    @Override
    public String toString() {
        return "ProgressPicBean{" +
                "url='" + url + '\'' +
                '}';
    }
}
