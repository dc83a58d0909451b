/*
 * Serializable address record holding a place name, title and street text, contact name and phone,
 * province, city and district, and a nested coordinate pair. Nothing here sets the fields, so they
 * are filled from outside. MyAddressAdapter shows poi, title joined with address, and contact name
 * with phone.
 */
package com.torroro.washing.user.model;

import java.io.Serializable;

public class MyAddressModel implements Serializable {

    private String poi;
    private String title;
    private String address;
    private String contact_name;
    private String contact_phone;
    private String province;
    private String city;
    private String district;
    private CoordinateBean coordinate;

    public String getPoi() {
        return poi;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getContact_name() {
        return contact_name;
    }

    public String getContact_phone() {
        return contact_phone;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public CoordinateBean getCoordinate() {
        return coordinate;
    }

    /**
     * Latitude and longitude are kept as text and have to be parsed before any numeric use. This
     * class has to stay Serializable, or serializing the outer record fails.
     */
    public static class CoordinateBean implements Serializable {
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
