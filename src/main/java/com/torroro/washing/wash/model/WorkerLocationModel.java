package com.torroro.washing.wash.model;

/**
 * The rider and the order address of one order (GET nav/{order_id}).
 */
public class WorkerLocationModel {
    private String order_id;
    private RiderBean rider;
    private AddressBean address;

    public String getOrder_id() {
        return order_id;
    }

    public RiderBean getRider() {
        return rider;
    }

    public AddressBean getAddress() {
        return address;
    }

    public static class RiderBean {
        private String name;
        private String avatar;
        private String mobile;
        private String praise_rate;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMobile() {
            return mobile;
        }

        public String getPraise_rate() {
            return praise_rate;
        }
    }

    public static class AddressBean {
        private RiderLatLngModel.CoordinateBean coordinate;

        public RiderLatLngModel.CoordinateBean getCoordinate() {
            return coordinate;
        }
    }
}
