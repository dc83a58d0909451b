/*
 * Read-only order data with nested address, car and coupon objects. Being Serializable, it can be
 * put in an Intent, which needs MyAddressModel, MyCarModel and TicketModel to be serializable too,
 * or writing fails.
 */
package com.torroro.washing.wash.model;

import com.torroro.washing.user.model.MyAddressModel;
import com.torroro.washing.user.model.MyCarModel;
import com.torroro.washing.user.model.TicketModel;

import java.io.Serializable;

/**
 * The created order (POST orders, GET orders/store/{id}); travels as an Intent extra.
 */
public class OrderModel implements Serializable {
    private String order_id;
    private String order_created;
    private String wash;
    private String wash_time;
    private String service_name;
    private String service_price;
    /**
     * The amount to pay is a number, while service_price is kept as text.
     */
    private double payment;
    private MyAddressModel address;
    private MyCarModel car;
    /**
     * The coupon applied to the order, of the same type WashTicketAdapter lists.
     */
    private TicketModel coupon;

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_created() {
        return order_created;
    }

    public String getWash() {
        return wash;
    }

    public String getWash_time() {
        return wash_time;
    }

    public String getService_name() {
        return service_name;
    }

    public String getService_price() {
        return service_price;
    }

    public double getPayment() {
        return payment;
    }

    public MyAddressModel getAddress() {
        return address;
    }

    public MyCarModel getCar() {
        return car;
    }

    public TicketModel getCoupon() {
        return coupon;
    }
}
