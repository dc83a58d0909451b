/*
 * OkHttp interceptor that rewrites each request and its response according to network
 * availability. When offline, it forces the request to be answered from the cache and marks the
 * response as usable while stale. When online, it adds app version, OS, SDK level and bearer token
 * headers to the request and mirrors them onto the response.
 */
package com.torroro.washing.net.http;

import android.content.Context;
import android.os.Build;

import com.torroro.washing.common.MyApplication;
import com.torroro.washing.net.utils.TokenUtils;
import com.torroro.washing.utils.AppUtils;
import com.torroro.washing.utils.NetWorkUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class BaseInterceptor implements Interceptor {

    private Context context;

    public BaseInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request original = chain.request();
        Request request;

        // An offline request only reads from the cache; if no entry is cached, OkHttp answers with
        // an unsatisfiable 504 instead of going to the network.
        if (!NetWorkUtils.checkNet(MyApplication.getAppContext())) {
            request = original.newBuilder()
                    .removeHeader("Pragma")
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        } else {
            request = original.newBuilder()
                    .header("app_version", AppUtils.getVersionName(MyApplication.getAppContext()))
                    .header("client_os", "Android")
                    .header("client_os_version", "" + Build.VERSION.SDK_INT)
                    .header("Authorization", "Bearer " + TokenUtils.getToken())
                    .removeHeader("Pragma")
                    .method(original.method(), original.body())
                    .build();
        }

        Response response = chain.proceed(request);
        // The response's Cache-Control is copied from the request, so an endpoint's own header,
        // such as max-age=3600, decides how long its reply stays cached.
        String cacheControl = request.cacheControl().toString();

        if (NetWorkUtils.checkNet(context)) {
            return response.newBuilder()
                    .header("Cache-Control", cacheControl)
                    .header("app_version", AppUtils.getVersionName(MyApplication.getAppContext()))
                    .header("client_os", "Android")
                    .addHeader("client_os_version", "" + Build.VERSION.SDK_INT)
                    .header("Authorization", "Bearer " + TokenUtils.getToken())
                    .removeHeader("Pragma")
                    .build();
        } else {
            // The value max-stale=2419200 accepts cached replies up to 2419200 seconds (28 days)
            // past expiry.
            return response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=2419200")
                    .removeHeader("Pragma")
                    .build();
        }
    }
}
