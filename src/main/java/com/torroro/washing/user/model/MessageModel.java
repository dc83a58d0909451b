/*
 * Read-only holder of a message's title, content and creation time as text, which MessageAdapter
 * puts into one row.
 */
package com.torroro.washing.user.model;

public class MessageModel {

    private String title;
    private String content;
    private String created_at;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getCreated_at() {
        return created_at;
    }
}
