/*
 * Read-only pair of a message and a URL, both kept as text.
 */
package com.torroro.washing.start.model;

/**
 * 版本检测
 */
public class UpdataModel {
    private String msg;
    private String url;

    public String getMsg() {
        return msg;
    }

    public String getUrl() {
        return url;
    }
}
