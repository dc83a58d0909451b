/*
 * Hands file-picker requests and page-load progress from a WebView to the owning screen through
 * OpenFileChooserCallBack, and shows page alerts as native dialogs. The three openFileChooser
 * overloads all end in one call to openFileChooserCallBack. onShowFileChooser goes to the separate
 * Android 5 callback, which takes an array of URIs. The callback passed to the constructor is used
 * without a null check, so it must not be null.
 */
package com.torroro.washing.web;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.webkit.ConsoleMessage;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class MyWebChomeClient extends WebChromeClient {
    private Context context;
    private OpenFileChooserCallBack mOpenFileChooserCallBack;

    public MyWebChomeClient(Context context, OpenFileChooserCallBack callBack) {
        this.context = context;
        this.mOpenFileChooserCallBack = callBack;
    }

    /**
     * Implemented by the host screen: the two file methods receive the WebView's result callbacks,
     * and showProgressChanged receives each progress update.
     */
    public interface OpenFileChooserCallBack {
        void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType);

        boolean openFileChooserCallBackAndroid5(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                                FileChooserParams fileChooserParams);

        void showProgressChanged(WebView view, int newProgress);
    }

    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
        mOpenFileChooserCallBack.openFileChooserCallBack(uploadMsg, acceptType);

    }

    /**
     * The single-argument form passes an empty accept type, meaning no file type is requested.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg) {
        openFileChooser(uploadMsg, "");
    }

    /**
     * The capture hint is dropped; only the accept type reaches the callback.
     */
    public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
        openFileChooser(uploadMsg, acceptType);
    }

    @Override
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        // The return value tells WebView whether the request was taken. If it was, the host must
        // later call filePathCallback, even with null, or the page's picker stays pending.
        return mOpenFileChooserCallBack.openFileChooserCallBackAndroid5(webView, filePathCallback, fileChooserParams);
    }

    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("注意");
        builder.setMessage(message);// 弹出消息
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                result.confirm();
            }
        });
        builder.setCancelable(false);
        builder.create().show();

        // Returning true stops WebView's own alert. The page stays blocked until result.confirm
        // runs, and because the dialog cannot be cancelled, pressing OK is the only way out.
        return true;
    }

    @Override
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return super.onConsoleMessage(consoleMessage);
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Progress runs from 0 to 100 and is forwarded after the default handling.
        mOpenFileChooserCallBack.showProgressChanged(view, newProgress);
    }
}
