// Stand-in for the Baidu location SDK client (a device). start() reports ONE fix on the main looper,
// read from system property washing.location = "lat,lng,province,city,district,street"
// (default 41.7968,123.4290,辽宁省,沈阳市,和平区,南京北街), with its address; the POIs are the nearest
// places of that city in the search stand-in's places.json (none for a city it lacks).
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.Places;
import com.baidu.mapapi.search.core.PoiInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class LocationClient {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private BDAbstractLocationListener listener;

    private final Runnable report = new Runnable() {
        @Override
        public void run() {
            listener.onReceiveLocation(fix());
        }
    };

    public LocationClient(Context context) {
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        this.listener = listener;
    }

    public void start() {
        handler.post(report);
    }

    public void stop() {
        handler.removeCallbacks(report);
    }

    private BDLocation fix() {
        String[] f = System.getProperty("washing.location",
                "41.7968,123.4290,辽宁省,沈阳市,和平区,南京北街").split(",");
        final double lat = Double.parseDouble(f[0].trim());
        final double lng = Double.parseDouble(f[1].trim());
        List<PoiInfo> near = new ArrayList<>();
        for (PoiInfo p : Places.all()) {
            if (p.city.equals(f[3])) near.add(p);
        }
        Collections.sort(near, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(dist(a, lat, lng), dist(b, lat, lng));
            }
        });
        List<Poi> pois = new ArrayList<>();
        for (PoiInfo p : near.subList(0, Math.min(3, near.size()))) pois.add(new Poi(p.name));
        return new BDLocation(lat, lng, new Address(f[2], f[3], f[4], f[5]), pois);
    }

    private static double dist(PoiInfo p, double lat, double lng) {
        double a = p.location.latitude - lat, b = p.location.longitude - lng;
        return a * a + b * b;
    }
}
