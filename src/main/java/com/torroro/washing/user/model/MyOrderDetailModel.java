/*
 * Read-only tree for the detail of one order: the order with its car, the service address, the
 * ordered item, an optional appraisal and an optional rider, plus photo URLs. Two booleans say
 * whether the appraisal and the rider apply. Nothing here links a flag to its object, so callers
 * check the flag before using the matching object. Every field is filled from outside, because no
 * setter or constructor exists.
 */
package com.torroro.washing.user.model;

import com.torroro.washing.wash.model.ServiceModel;

import java.util.List;

/**
 * GET orders/{order_id}. state holds the display text (未付款, 已付款, 待洗车, 已完成, 已取消).
 */
public class MyOrderDetailModel {

    private OrderBean order;
    private MyAddressModel order_address;
    /**
     * Uses the service catalogue's item type, so any change to ServiceModel.ItemsBean changes the
     * shape of this field too.
     */
    private ServiceModel.ItemsBean order_item;
    private boolean is_appraise;
    private AppraiseBean appraise;
    private boolean is_rider;
    private RiderBean rider;
    /**
     * A list of strings, the same shape that MyOrderEvidenceAdapter accepts.
     */
    private List<String> photos;

    public OrderBean getOrder() {
        return order;
    }

    public MyAddressModel getOrder_address() {
        return order_address;
    }

    public ServiceModel.ItemsBean getOrder_item() {
        return order_item;
    }

    public boolean isIs_appraise() {
        return is_appraise;
    }

    public AppraiseBean getAppraise() {
        return appraise;
    }

    public boolean isIs_rider() {
        return is_rider;
    }

    public RiderBean getRider() {
        return rider;
    }

    public List<String> getPhotos() {
        return photos;
    }

    /**
     * wash_type is the only numeric field in the order; times and payment are kept as strings, so
     * sorting by time or doing arithmetic needs parsing first.
     */
    public static class OrderBean {
        private MyCarModel car;
        private int wash_type;
        private String reserve_time;
        private String order_id;
        private String created_at;
        private String state;
        private String payment;
        private String pay_time;
        /**
         * rider_id is kept as text here, alongside the separate RiderBean at the outer level.
         */
        private String rider_id;
        private String take_time;
        private String work_time;
        private String end_time;

        public MyCarModel getCar() {
            return car;
        }

        public int getWash_type() {
            return wash_type;
        }

        public String getReserve_time() {
            return reserve_time;
        }

        public String getOrder_id() {
            return order_id;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getState() {
            return state;
        }

        public String getPayment() {
            return payment;
        }

        public String getPay_time() {
            return pay_time;
        }

        public String getRider_id() {
            return rider_id;
        }

        public String getTake_time() {
            return take_time;
        }

        public String getWork_time() {
            return work_time;
        }

        public String getEnd_time() {
            return end_time;
        }
    }

    public static class AppraiseBean {
        private String comment;
        private String created_at;
        /**
         * star_level is a float, so fractional ratings are kept as they were given.
         */
        private float star_level;
        private List<String> images;
        private List<String> tags;

        public String getComment() {
            return comment;
        }

        public String getCreated_at() {
            return created_at;
        }

        public float getStar_level() {
            return star_level;
        }

        public List<String> getImages() {
            return images;
        }

        public List<String> getTags() {
            return tags;
        }
    }

    /**
     * All rider fields are text; mobile can be passed to CommonUtils.call, which prefixes it with
     * tel: for the dialer.
     */
    public static class RiderBean {
        private String name;
        private String avatar;
        private String praise_rate;
        private String mobile;

        public String getName() {
            return name;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getPraise_rate() {
            return praise_rate;
        }

        public String getMobile() {
            return mobile;
        }
    }
}
