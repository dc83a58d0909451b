// Stand-in for the Baidu location SDK address: the address fields of a fix.
package com.baidu.location;

public class Address {
    public final String province, city, district, street, address;

    Address(String province, String city, String district, String street) {
        this.province = province;
        this.city = city;
        this.district = district;
        this.street = street;
        this.address = province + city + district + street;
    }
}
