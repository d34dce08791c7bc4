package com.taltevo.android.vendor.module.aclink.vo;

/**
 * A request's status together with the response it brought and the message to show.
 */
public class Resource<T> {
    private final Status status;
    private final T data;
    private final String message;

    public Resource(Status status, T data, String message) {
        this.status = status;
        this.data = data;
        this.message = message;
    }

    public Status getStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }
}
