package com.torroro.washing.wash.model;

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
    private double payment;
    private AddressBean address;
    private CarBean car;
    private CouponBean coupon;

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

    public AddressBean getAddress() {
        return address;
    }

    public CarBean getCar() {
        return car;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public static class AddressBean implements Serializable {
        private String poi;
        private String title;
        private String address;

        public String getPoi() {
            return poi;
        }

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }
    }

    public static class CarBean implements Serializable {
        private String car_number;
        private String car_color;
        private String car_size;

        public String getCar_number() {
            return car_number;
        }

        public String getCar_color() {
            return car_color;
        }

        public String getCar_size() {
            return car_size;
        }
    }

    public static class CouponBean implements Serializable {
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
