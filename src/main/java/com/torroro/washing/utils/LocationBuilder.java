/*
 * Requests one location with address and POI lookup, then stops. setLocation builds the client,
 * registers a listener that stops the client on the first result and passes that result to the
 * LocationListener, and then starts the client. setLocationListener has to be called before that
 * first result arrives.
 */
package com.torroro.washing.utils;

import android.content.Context;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

/**
 * One location fix with its address and POIs, in the map's bd09ll coordinates.
 */
public class LocationBuilder {

    private LocationClient locationClient;
    private LocationListener locationListener;

    public void setLocation(Context context) {
        // Uses the application context, so the client holds no reference to an activity.
        locationClient = new LocationClient(context.getApplicationContext());
        LocationClientOption option = new LocationClientOption();
        option.setCoorType("bd09ll");
        option.setIsNeedAddress(true);
        option.setIsNeedLocationPoiList(true);
        locationClient.setLocOption(option);
        locationClient.registerLocationListener(new BDAbstractLocationListener() {
            @Override
            public void onReceiveLocation(BDLocation location) {
                // Stopping first makes each call a one-shot fix; calling setLocation again builds
                // a new client for another fix.
                locationClient.stop();
                // Uses the listener field directly, so it has to be set by the time the callback
                // runs.
                locationListener.BDLocationCallBack(location);
            }
        });
        locationClient.start();
    }

    public void setLocationListener(LocationListener locationListener) {
        this.locationListener = locationListener;
    }

    public interface LocationListener {
        void BDLocationCallBack(BDLocation location);
    }
}
