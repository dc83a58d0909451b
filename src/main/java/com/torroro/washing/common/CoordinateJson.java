package com.torroro.washing.common;

/**
 * The coordinate form the server takes: {"lat": "..","lng": ".."}, both as strings.
 */
public class CoordinateJson {

    public static String latLng2Json(String lat, String lng) {
        return "{\"lat\": \"" + lat + "\",\"lng\": \"" + lng + "\"}";
    }
}
