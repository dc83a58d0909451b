/*
 * Unchecked exception carrying a server status code and message; HttpResultFunc throws it when an
 * API reply reports a status outside 2xx.
 */
package com.torroro.washing.net.http;

public class ApiException extends RuntimeException {
    private int status_code;
    private String message;

    /**
     * 异常信息
     */
    public ApiException(int code, String msg) {
        super(msg);
        this.status_code = code;
        this.message = msg;
    }

    public String getErrorInfo() {
        return message;
    }

    public int getErrorCode() {
        return status_code;
    }
}
