package com.garletro.modelhouses.data;

/**
 * Reply envelope of the platform and cpa hosts: a business status, a message and the result.
 * Success is status 20000; callers compare the status themselves.
 */
public class HttpResponse<T> {

    /**
     * Primitive, so a reply without a status key reads as 0 instead of throwing on comparison.
     */
    private int status;
    private String message;
    /**
     * The payload type depends on the call: a bean, a list, a string (icon URL) or a boolean
     * (upload permission).
     */
    private T result;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getResult() {
        return result;
    }

    @Override
    public String toString() {
        return "HttpResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", result=" + result +
                '}';
    }
}
