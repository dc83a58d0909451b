/*
 * Carries the figures the My page shows, handed to the view through MyContract.View.initMyCount:
 * the VIP flag and remaining days, counts of orders, cars, addresses and unused coupons, and a
 * service phone. It is a plain bean with one getter and one setter per field and no checks.
 */
package com.torroro.washing.user.model;

public class MyModel {

    /**
     * is_vip 1 是，2 不是
     * order_count  工单
     * car_count    车辆数目
     * address_count 地址
     * coupon_count 优惠券（未使用'）
     */
    private String is_vip;
    /**
     * The only numeric field, so it reads 0 when never set, while the String fields read null.
     */
    private int vip_remaining_days;
    /**
     * Counts are kept as text, so they can be shown directly but must be parsed before any
     * arithmetic.
     */
    private String order_count;
    private String car_count;
    private String address_count;
    private String coupon_count;
    /**
     * 客服电话, shown as it is; null if it is never set.
     */
    private String customer_service_phone;

    public String getIs_vip() {
        return is_vip;
    }

    public void setIs_vip(String is_vip) {
        this.is_vip = is_vip;
    }

    public int getVip_remaining_days() {
        return vip_remaining_days;
    }

    public void setVip_remaining_days(int vip_remaining_days) {
        this.vip_remaining_days = vip_remaining_days;
    }

    public String getOrder_count() {
        return order_count;
    }

    public void setOrder_count(String order_count) {
        this.order_count = order_count;
    }

    public String getCar_count() {
        return car_count;
    }

    public void setCar_count(String car_count) {
        this.car_count = car_count;
    }

    public String getAddress_count() {
        return address_count;
    }

    public void setAddress_count(String address_count) {
        this.address_count = address_count;
    }

    public String getCoupon_count() {
        return coupon_count;
    }

    public void setCoupon_count(String coupon_count) {
        this.coupon_count = coupon_count;
    }

    public String getCustomer_service_phone() {
        return customer_service_phone;
    }

    public void setCustomer_service_phone(String customer_service_phone) {
        this.customer_service_phone = customer_service_phone;
    }
}
