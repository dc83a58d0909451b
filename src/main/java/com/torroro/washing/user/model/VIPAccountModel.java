package com.torroro.washing.user.model;

/**
 * One cell of the VIP benefits grid: a label and its icon.
 */
public class VIPAccountModel {

    private String name;
    private int icon;

    public VIPAccountModel(String name, int icon) {
        this.name = name;
        this.icon = icon;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}
