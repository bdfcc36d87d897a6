package com.garletro.modelhouses.data;

import java.util.List;

/**
 * Reply of the invoice upload: a success flag, a message and one entry per uploaded image.
 */
public class UploadInvoiceHttpResponse<T> {

    private boolean success;
    private String msg;
    /**
     * A list even on the raw type, so callers can read the first image's message with get(0).
     */
    private List<T> data;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<T> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "UploadInvoiceHttpResponse{" +
                "success=" + success +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
