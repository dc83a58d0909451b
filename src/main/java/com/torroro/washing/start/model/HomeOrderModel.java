/*
 * Read-only holder of four text fields for one order; nothing here assigns them, so each getter
 * returns null until the fields are filled from outside.
 */
package com.torroro.washing.start.model;

/**
 * 首页进行中的订单
 */
public class HomeOrderModel {
    private String order_id;
    private String service_name;
    private String state;
    private String wash_time;

    public String getOrder_id() {
        return order_id;
    }

    public String getService_name() {
        return service_name;
    }

    public String getState() {
        return state;
    }

    public String getWash_time() {
        return wash_time;
    }
}
