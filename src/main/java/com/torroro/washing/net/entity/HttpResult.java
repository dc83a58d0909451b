/*
 * Generic response envelope Gson fills by field name; T is the type of the data payload.
 */
package com.torroro.washing.net.entity;

/**
 * The server's envelope: {status_code, message, data}.
 */
public class HttpResult<T> {

    private int status_code;
    private String message;
    private T data;

    public int getStatus_code() {
        return status_code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
