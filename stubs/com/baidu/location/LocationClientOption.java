// Stand-in for the Baidu location SDK option: the stand-in always reports address and POIs in bd09ll.
package com.baidu.location;

public class LocationClientOption {
    public void setIsNeedAddress(boolean need) {
    }

    public void setIsNeedLocationPoiList(boolean need) {
    }

    public void setCoorType(String type) {
    }
}
