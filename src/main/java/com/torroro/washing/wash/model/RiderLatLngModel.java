package com.torroro.washing.wash.model;

/**
 * The rider's live position (GET rider/coordinate/{order_id}); dist in metres.
 */
public class RiderLatLngModel {
    private CoordinateBean coordinate;
    private String state;
    private String dist;

    public CoordinateBean getCoordinate() {
        return coordinate;
    }

    public String getState() {
        return state;
    }

    public String getDist() {
        return dist;
    }

    public static class CoordinateBean {
        private String lat;
        private String lng;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
