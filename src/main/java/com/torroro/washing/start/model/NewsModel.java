/*
 * Read-only holder of a title, image, link and creation time, all kept as text; no code here sets
 * them, so they are filled from outside.
 */
package com.torroro.washing.start.model;

/**
 * 首页资讯
 */
public class NewsModel {
    private String title;
    private String image;
    private String url;
    private String created_at;

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getUrl() {
        return url;
    }

    public String getCreated_at() {
        return created_at;
    }
}
