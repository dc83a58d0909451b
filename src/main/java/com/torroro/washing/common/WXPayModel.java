/*
 * Gson-filled holder for the signed pay request fields the server returns, read through getters
 * only.
 */
package com.torroro.washing.common;

import com.google.gson.annotations.SerializedName;

/**
 * The signed WeChat pay request from the server.
 */
public class WXPayModel {
    /**
     * Field names match the JSON keys, which Gson maps by name.
     */
    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a Java keyword, so the JSON key "package" is mapped to packageX.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private String timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
