// Part of the Baidu search stand-in (replaces Baidu's server): the place list in places.json
// (classpath /com/baidu/mapapi/search/places.json), searched by keyword and city. Also read by
// the location stand-in for POIs near a fix.
package com.baidu.mapapi.search;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Places {
    private static List<PoiInfo> places;

    public static synchronized List<PoiInfo> all() {
        if (places == null) {
            places = new ArrayList<>();
            try (InputStream in = Places.class.getResourceAsStream("places.json")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                JSONArray a = new JSONArray(out.toString("UTF-8"));
                for (int i = 0; i < a.length(); i++) {
                    JSONObject o = a.getJSONObject(i);
                    PoiInfo p = new PoiInfo();
                    p.name = o.getString("name");
                    p.address = o.getString("address");
                    p.province = o.getString("province");
                    p.city = o.getString("city");
                    p.area = o.getString("area");
                    p.location = new LatLng(o.getDouble("lat"), o.getDouble("lng"));
                    places.add(p);
                }
            } catch (Exception e) {
                throw new RuntimeException("places.json", e);
            }
        }
        return places;
    }

    // Places whose name or address contains the keyword, in the city ("沈阳" matches "沈阳市").
    public static List<PoiInfo> search(String keyword, String city) {
        List<PoiInfo> found = new ArrayList<>();
        for (PoiInfo p : all()) {
            boolean inCity = city == null || city.isEmpty() || p.city.startsWith(city) || city.startsWith(p.city);
            if (inCity && (p.name.contains(keyword) || p.address.contains(keyword))) found.add(p);
        }
        return found;
    }
}
