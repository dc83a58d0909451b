/*
 * Read-only rider position data: the coordinate reuses the address coordinate type, and state and
 * dist are kept as text, so callers parse them when they need a number.
 */
package com.torroro.washing.wash.model;

import com.torroro.washing.user.model.MyAddressModel;

/**
 * The rider's live position (GET rider/coordinate/{order_id}); dist in metres.
 */
public class RiderLatLngModel {
    private MyAddressModel.CoordinateBean coordinate;
    private String state;
    private String dist;

    public MyAddressModel.CoordinateBean getCoordinate() {
        return coordinate;
    }

    public String getState() {
        return state;
    }

    public String getDist() {
        return dist;
    }
}
