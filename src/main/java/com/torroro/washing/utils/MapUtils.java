/*
 * Static helpers that move a Baidu map or drop markers on it. Each marker call adds a new overlay
 * and removes none of the earlier ones, so callers clear the map first when only one marker should
 * show.
 */
package com.torroro.washing.utils;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.model.LatLng;
import com.torroro.washing.R;

public class MapUtils {

    public static void setMapCenter(BaiduMap baiduMap, LatLng latLng) {
        // Every recentring uses the fixed zoom level 16.
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLngZoom(latLng, 16f));
    }

    public static void putMarker(BaiduMap baiduMap, LatLng latLng) {
        baiduMap.addOverlay(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_marker)));
    }

    public static void putWorkerMarker(BaiduMap baiduMap, LatLng latLng) {
        baiduMap.addOverlay(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_worker_marker)));
    }
}
