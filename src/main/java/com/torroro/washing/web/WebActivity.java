/*
 * Hosts a web page whose address and title come from the starting intent's "url" and "title"
 * extras. It loads the page with a bearer-token Authorization header and exposes a JavaScript
 * bridge under the name "android". The chrome client calls back into this activity for load
 * progress and for file picks. Each pick is started with request code REQUEST_FILE, and its
 * callback is parked in a field until onActivityResult hands the chosen Uri back to the page and
 * clears it. initView relies on url and title having been read by initData first.
 */
package com.torroro.washing.web;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.torroro.washing.R;
import com.torroro.washing.base.BaseActivity;
import com.torroro.washing.net.utils.TokenUtils;

import java.util.HashMap;

/**
 * 网页：extras "url"、"title"（可为空）
 */
public class WebActivity extends BaseActivity implements MyWebChomeClient.OpenFileChooserCallBack {

    /**
     * Request code shared by both file-chooser paths; onActivityResult ignores results with any
     * other code.
     */
    private static final int REQUEST_FILE = 100;

    private WebView webView;
    private ProgressBar progressBar;
    private String url;
    private String title;

    /**
     * uploadMessage is set by the single-Uri path (openFileChooserCallBack) and filePathCallback
     * by the Uri[] path; each is nulled once its value has been delivered.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> filePathCallback;

    @Override
    public void initData() {
        url = getIntent().getStringExtra("url");
        title = getIntent().getStringExtra("title");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }

    @Override
    protected void initPresenter() {
    }

    @Override
    protected void initView() {
        setTile(title);
        showBack();
        progressBar = (ProgressBar) findViewById(R.id.pb_web);
        webView = (WebView) findViewById(R.id.wv_web);

        // The token is read once here, so a token changed later is not reflected in this map,
        // which both the WebViewClient and the first loadUrl receive.
        HashMap<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + TokenUtils.getToken());
        JavaScriptObject jsObject = new JavaScriptObject(this, this, (TextView) findViewById(R.id.tv_tab_title),
                (RelativeLayout) findViewById(R.id.rl_tab_bar), webView);

        // JavaScript must be enabled for page scripts to call the object registered below as
        // "android".
        webView.getSettings().setJavaScriptEnabled(true);
        webView.addJavascriptInterface(jsObject, "android");
        webView.setWebViewClient(new MyWebviewCient(this, header));
        webView.setWebChromeClient(new MyWebChomeClient(this, this));
        webView.loadUrl(url, header);
    }

    @Override
    protected void initListener() {
    }

    @Override
    public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
        uploadMessage = uploadMsg;
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType(TextUtils.isEmpty(acceptType) ? "*/*" : acceptType);
        startActivityForResult(Intent.createChooser(intent, "选择文件"), REQUEST_FILE);
    }

    @Override
    public boolean openFileChooserCallBackAndroid5(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                                   WebChromeClient.FileChooserParams fileChooserParams) {
        this.filePathCallback = filePathCallback;
        // Returning true tells the WebView that this activity has taken filePathCallback and will
        // answer it later, which onActivityResult does.
        startActivityForResult(fileChooserParams.createIntent(), REQUEST_FILE);
        return true;
    }

    @Override
    public void showProgressChanged(WebView view, int newProgress) {
        progressBar.setProgress(newProgress);
        // At 100 the bar is hidden; any lower value, such as 40, shows it again, so a new load
        // re-displays it.
        progressBar.setVisibility(newProgress == 100 ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_FILE) {
            return;
        }
        // cancel delivers null so the page can choose again
        Uri uri = resultCode == RESULT_OK && data != null ? data.getData() : null;
        // Both callbacks are checked so that either chooser path gets its answer; nulling each one
        // prevents a second delivery on a later result.
        if (uploadMessage != null) {
            uploadMessage.onReceiveValue(uri);
            uploadMessage = null;
        }
        if (filePathCallback != null) {
            // The Uri[] callback receives null on cancel rather than an empty array; a single
            // picked Uri becomes a one-element array.
            filePathCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
            filePathCallback = null;
        }
    }
}
