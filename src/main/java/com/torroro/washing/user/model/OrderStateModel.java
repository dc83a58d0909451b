package com.torroro.washing.user.model;

/**
 * An order-list tab: state is the path value of orders/list/{state}, title the tab text.
 */
public class OrderStateModel {

    private String state;
    private String title;

    public OrderStateModel(String state, String title) {
        this.state = state;
        this.title = title;
    }

    public String getState() {
        return state;
    }

    public String getTitle() {
        return title;
    }
}
