/*
 * Exposes methods that the web page's JavaScript can call in the hosting screen. Calls that touch
 * views (setting the title, hiding the title bar, reloading, sharing) only post a message. The
 * handler then does the work on the thread that built this object, because page calls arrive on a
 * WebView background thread. closeWebView and jumpAppPage act directly from the calling thread.
 */
package com.torroro.washing.web;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torroro.washing.common.IntentRoute;
import com.torroro.washing.utils.CommonUtils;
import com.torroro.washing.utils.LogUtils;

public class JavaScriptObject {

    Context mContext;
    RelativeLayout rl_title;
    Activity activity;
    TextView tv;
    WebView webView;

    /**
     * tv and rl_title may be null; the methods that use them check before posting, so those page
     * calls then do nothing.
     */
    public JavaScriptObject(Context context, Activity activity, TextView tv, RelativeLayout rl_title, WebView webView) {
        this.mContext = context;
        this.activity = activity;
        this.tv = tv;
        this.rl_title = rl_title;
        this.webView = webView;
    }

    public void prompt() {
    }

    @JavascriptInterface
    public void closeWebView() {
        activity.finish();
    }

    @JavascriptInterface
    public void refreshPage() {
        // reload must run on the thread that owns the WebView, so it is posted to the handler with
        // code 103.
        Message message = Message.obtain();
        message.what = 103;
        handler.sendMessage(message);
    }

    @JavascriptInterface
    public void setWebViewTitle(String title) {
        if (tv != null) {
            Message msg = Message.obtain();
            msg.what = 101;
            msg.obj = title;
            handler.sendMessage(msg);
        }

    }

    /**
     * A no-argument Handler uses the Looper of the thread that creates it, so this object must be
     * built on the UI thread for these cases to touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 101:
                    String title = (String) msg.obj;
                    tv.setText(title);
                    break;
                case 102:
                    rl_title.setVisibility(View.GONE);
                    break;
                case 103:
                    webView.reload();
                    break;
                case 107:
                    String mac = (String) msg.obj;
                    // The string in obj is placed inside single quotes in a JavaScript call, which
                    // the page must define as getDeviceType.
                    webView.loadUrl("javascript:getDeviceType('" + mac + "')");
                    break;
                case 112:
                    Bundle bundle = msg.getData();
                    String sTitle = bundle.getString("title");
                    String sUrl = bundle.getString("url");
                    String sImg = bundle.getString("image");
                    String sContent = bundle.getString("content");
                    // The four values come from the Bundle set in share, because obj can carry
                    // only one object.
                    CommonUtils.share(mContext,sUrl,sTitle,sContent,sImg);
                    break;
                case 108:
                    String mac1 = (String) msg.obj;
                    webView.loadUrl("javascript:getCheckInfo('" + mac1 + "')");
                    break;
            }
        }
    };

    @JavascriptInterface
    public void hideNavBar() {
        if (rl_title != null) {
            Message msg = Message.obtain();
            msg.what = 102;
            handler.sendMessage(msg);
        }
    }

    @JavascriptInterface
    public void jumpAppPage(final String jumpStr) {
        LogUtils.e("jumpAppPage");
        // IntentRoute turns the page's string into an Intent, which is started at once from the
        // JavaScript thread rather than through the handler.
        mContext.startActivity(IntentRoute.getIntent(mContext, jumpStr));
    }

    @JavascriptInterface
    public void share(final String url, final String title, final String image, final String content) {
        Message msg = Message.obtain();
        msg.what = 112;
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putString("url", url);
        bundle.putString("image", image);
        bundle.putString("content", content);
        msg.setData(bundle);
        handler.sendMessage(msg);
    }
}
