/*
 * Application that creates and registers the WeChat API object at startup and keeps process-wide
 * statics for the app context and the state of a pending WeChat payment.
 */
package com.torroro.washing.common;

import android.app.Application;
import android.content.Context;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class MyApplication extends Application {

    private static Context context;

    public static boolean isToken;
    public static boolean isLoading;

    public static IWXAPI wxAPI;
    // where a WeChat payment started ("washOrder" or "recharge") and its order, read by WXPayEntryActivity
    public static String PAY_WHERE;
    public static String PAY_ORDER_ID;

    @Override
    public void onCreate() {
        super.onCreate();
        // getAppContext returns null until onCreate has reached this line.
        context = getApplicationContext();
        wxAPI = WXAPIFactory.createWXAPI(this, Contract.WX_APP_ID, true);
        wxAPI.registerApp(Contract.WX_APP_ID);
    }

    public static Context getAppContext() {
        return context;
    }
}
