/*
 * Removes seven common request fields (app and client info, timestamp, token and "s") from the map
 * in place and returns that same map. Absent keys are ignored.
 */
package com.torroro.washing.net.utils;

import java.util.LinkedHashMap;

public class PPUtils {

    public static LinkedHashMap<String, Object> cleanParams(LinkedHashMap<String, Object> params)
    {
        params.remove("app_name");
        params.remove("app_version");
        params.remove("client_os");
        params.remove("client_os_version");
        params.remove("timestamp");
        params.remove("token");
        params.remove("s");
        return params;
    }

}
