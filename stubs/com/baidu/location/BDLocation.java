// Stand-in for the Baidu location SDK fix: coordinates, address (when asked for) and nearby POIs.
package com.baidu.location;

import java.util.List;

public class BDLocation {
    private final double lat, lng;
    private final Address address;
    private final List<Poi> poiList;

    BDLocation(double lat, double lng, Address address, List<Poi> poiList) {
        this.lat = lat;
        this.lng = lng;
        this.address = address;
        this.poiList = poiList;
    }

    public int getLocType() {
        return 161;
    }

    public double getLatitude() {
        return lat;
    }

    public double getLongitude() {
        return lng;
    }

    public Address getAddress() {
        return address;
    }

    public String getProvince() {
        return address == null ? null : address.province;
    }

    public String getCity() {
        return address == null ? null : address.city;
    }

    public String getDistrict() {
        return address == null ? null : address.district;
    }

    public String getStreet() {
        return address == null ? null : address.street;
    }

    public String getAddrStr() {
        return address == null ? null : address.address;
    }

    // Indoor building name: none here.
    public String getBuildingName() {
        return null;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
