/*
 * Serializable, so a coupon can be passed around whole; money is kept as a string and status as an
 * int, and both are read only through getters.
 */
package com.torroro.washing.user.model;

import java.io.Serializable;

/**
 * A coupon. status: 1 valid, 2 used, 3 expired.
 */
public class TicketModel implements Serializable {

    private int id;
    private String title;
    private String money;
    private int status;
    private String end_time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMoney() {
        return money;
    }

    public int getStatus() {
        return status;
    }

    public String getEnd_time() {
        return end_time;
    }
}
