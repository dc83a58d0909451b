/*
 * Share data for the red-packet dialog: title and content are shown, and all four fields go to
 * CommonUtils.share.
 */
package com.torroro.washing.wallet.model;

/**
 * 红包分享内容
 */
public class RedPacketShareModel {
    private String url;
    private String title;
    private String content;
    private String image;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage() {
        return image;
    }
}
