/*
 * Mutable tag chip state: the text is fixed at construction, and only check changes, through
 * setCheck.
 */
package com.torroro.washing.wash.model;

/**
 * One comment tag chip and whether it is chosen.
 */
public class CommentTagModel {
    private String tag;
    private boolean check;

    public CommentTagModel(String tag, boolean check) {
        this.tag = tag;
        this.check = check;
    }

    public String getTag() {
        return tag;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    @Override
    public String toString() {
        // Example: tag A with check true prints A:true.
        return tag + ":" + check;
    }
}
