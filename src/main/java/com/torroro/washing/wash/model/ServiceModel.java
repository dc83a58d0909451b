/*
 * Groups the service options for one car size; each ItemsBean carries an id plus the name and
 * price that WashServiceAdapter shows.
 */
package com.torroro.washing.wash.model;

import java.util.List;

/**
 * The services of one car size (GET services).
 */
public class ServiceModel {
    private String car_size;
    private List<ItemsBean> items;

    public String getCar_size() {
        return car_size;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    /**
     * One service option; its price is text and is shown after ￥ without parsing.
     */
    public static class ItemsBean {
        private int service_id;
        private String service_name;
        private String service_price;

        public int getService_id() {
            return service_id;
        }

        public String getService_name() {
            return service_name;
        }

        public String getService_price() {
            return service_price;
        }
    }
}
