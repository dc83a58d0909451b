package com.torroro.washing.wash.model;

import com.torroro.washing.user.model.MyAddressModel;
import com.torroro.washing.user.model.MyOrderDetailModel;

/**
 * The rider and the order address of one order (GET nav/{order_id}).
 */
public class WorkerLocationModel {
    private String order_id;
    private MyOrderDetailModel.RiderBean rider;
    private MyAddressModel address;

    public String getOrder_id() {
        return order_id;
    }

    public MyOrderDetailModel.RiderBean getRider() {
        return rider;
    }

    public MyAddressModel getAddress() {
        return address;
    }
}
