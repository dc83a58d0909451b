package com.torroro.washing.user.model;

/**
 * A row of the order list. order_id is a String because it travels as a String extra.
 */
public class MyOrderModel {

    private String order_id;
    private String state;
    private String service_name;
    private String car_number;
    private String payment;
    private String created_at;

    public String getOrder_id() {
        return order_id;
    }

    public String getState() {
        return state;
    }

    public String getService_name() {
        return service_name;
    }

    public String getCar_number() {
        return car_number;
    }

    public String getPayment() {
        return payment;
    }

    public String getCreated_at() {
        return created_at;
    }
}
