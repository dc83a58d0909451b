// Stand-in for the Baidu location SDK fix: coordinates, address and nearby POIs.
package com.baidu.location;

import java.util.List;

/**
 * The fields are set once by the package-private constructor; the setters of the SDK's BDLocation,
 * such as setLatitude, are absent here.
 */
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
        return address.province;
    }

    public String getCity() {
        return address.city;
    }

    public String getDistrict() {
        return address.district;
    }

    public String getStreet() {
        return address.street;
    }

    public String getAddrStr() {
        return address.address;
    }

    // Indoor building name: none here.
    public String getBuildingName() {
        return null;
    }

    public List<Poi> getPoiList() {
        return poiList;
    }
}
