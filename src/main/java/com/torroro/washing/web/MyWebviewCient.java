/*
 * Decides where each link the WebView navigates to is sent. tel and sms links open system apps,
 * xsm links become app screens through IntentRoute, and http or https links are loaded again in
 * the same WebView with the stored header map. Every resource request is logged with its intercept
 * result.
 */
package com.torroro.washing.web;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.torroro.washing.common.IntentRoute;
import com.torroro.washing.utils.LogUtils;

import java.util.HashMap;

public class MyWebviewCient extends WebViewClient {
    private Context context;
    private HashMap<String, String> header;

    public MyWebviewCient(Context context, HashMap<String, String> header) {
        this.context = context;
        this.header = header;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url.startsWith("tel:")) {
            // ACTION_VIEW with a tel URI opens the dialer with the number filled in rather than
            // placing the call.
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            context.startActivity(intent);
        } else if (url.startsWith("sms:")) {
            Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(url));
            context.startActivity(intent);
        } else if (url.startsWith("xsm:")) {
            Intent intent = IntentRoute.getIntent(context, url);
            context.startActivity(intent);
        } else if (url.startsWith("http")) {
            view.loadUrl(url,header);
        }
        // Because true is returned for every URL, any other scheme is dropped; for example,
        // "mailto:a@b" neither loads nor opens an app.
        return true;// 返回true表示URL已在此处理，WebView不再自行加载
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
        // The default implementation returns null, which lets WebView fetch the resource itself,
        // so the log usually shows null for the response.
        WebResourceResponse webResourceResponse = super.shouldInterceptRequest(view,url);
        LogUtils.i("url:" + url + "----response:-----"+webResourceResponse);
        return webResourceResponse;
    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }
}
