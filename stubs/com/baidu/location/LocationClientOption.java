// Stand-in for the Baidu location SDK option: keeps the settings LocationClient honours.
package com.baidu.location;

public class LocationClientOption {
    boolean needAddress;
    boolean needPoiList;

    public void setIsNeedAddress(boolean need) {
        needAddress = need;
    }

    public void setIsNeedLocationPoiList(boolean need) {
        needPoiList = need;
    }

    // The stand-in's coordinates are already bd09ll.
    public void setCoorType(String type) {
    }

    // The stand-in always reports a single fix.
    public void setScanSpan(int millis) {
    }
}
