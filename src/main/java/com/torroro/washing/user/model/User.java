/*
 * Serializable user record in which only name, avatar and the VIP flag can change after creation,
 * while id, mobile and api_token have no setters. is_vip is a string rather than a boolean, so any
 * check compares text.
 */
package com.torroro.washing.user.model;

import java.io.Serializable;

/**
 * The signed-in user, as returned by login and kept by UserUtils.
 */
public class User implements Serializable {

    private int id;
    private String name;
    private String avatar;
    private String is_vip;
    private String mobile;
    /**
     * No setter exists; CommonUtils.exit signs out by clearing the token stored in SPUtils, not
     * this field.
     */
    private String api_token;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public String getMobile() {
        return mobile;
    }

    public String getApi_token() {
        return api_token;
    }
}
