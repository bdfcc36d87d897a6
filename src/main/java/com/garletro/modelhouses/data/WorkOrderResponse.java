package com.garletro.modelhouses.data;

/**
 * Reply envelope of the work order calls: status (200 success, 409 expired token), message and
 * data. Unlike CustomerMangerResponse it carries no token.
 */
public class WorkOrderResponse<T> {

    private int status;
    private String message;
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

    public T getData() {
        return data;
    }

    @Override
    public String toString() {
        return "WorkOrderResponse{" +
                "status=" + status +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }
}
