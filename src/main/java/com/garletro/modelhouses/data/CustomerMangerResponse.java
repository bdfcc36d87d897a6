package com.garletro.modelhouses.data;

/**
 * Reply envelope of the workbench host. Status 200 is success and 409 an expired token; every
 * reply carries a fresh token, which the callers save back under "AuthToken".
 */
public class CustomerMangerResponse<T> {

    private int status;
    private String message;
    /**
     * Saved as it comes, so a reply without a token clears the stored one.
     */
    private String token;
    private T data;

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

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "CustomerMangerResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", token='" + token + '\'' +
                ", data=" + data +
                '}';
    }
}
