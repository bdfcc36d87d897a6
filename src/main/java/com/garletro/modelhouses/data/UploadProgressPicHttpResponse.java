/*
 * Holds an upload reply as a text code, a message and a list of ProgressPicBean entries. It is
 * Serializable, and each accessor stores or returns its value unchanged.
 */
package com.garletro.modelhouses.data;

import java.io.Serializable;
import java.util.List;

public class UploadProgressPicHttpResponse<T> implements Serializable{
    /**
     * The code is kept as text, so callers compare it with equals, not ==.
     */
    private String code;
    private String res_msg;
    /**
     * Starts as null. The getter returns the stored list itself, and the setter keeps the caller's
     * reference.
     */
    private List<ProgressPicBean> file;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRes_msg() {
        return res_msg;
    }

    public void setRes_msg(String res_msg) {
        this.res_msg = res_msg;
    }

    public List<ProgressPicBean> getFile() {
        return file;
    }

    public void setFile(List<ProgressPicBean> file) {
        this.file = file;
    }

    @Override
    public String toString() {
        return "UploadProgressPicHttpResponse{" +
                "code='" + code + '\'' +
                ", res_msg='" + res_msg + '\'' +
                ", file=" + file +
                '}';
    }
}
