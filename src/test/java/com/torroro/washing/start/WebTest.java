/*
 * Starts WebActivity signed in, with the url and title extras a news row or banner sends. The
 * WebView must load exactly that url with an Authorization header of Bearer plus the token signIn
 * returned, and the title view must show the title extra unchanged.
 */
package com.torroro.washing.start;

import android.content.Intent;
import android.webkit.WebView;

import com.torroro.washing.R;
import com.torroro.washing.web.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** WebActivity with the url and title a news row or banner sends. */
public class WebTest extends StartTest {

    @Test
    public void loadsUrlWithBearerHeaderAndShowsTitle() {
        String token = signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class);
        intent.putExtra("url", "http://127.0.0.1/news/1");
        intent.putExtra("title", "秋冬洗车小常识");
        WebActivity web = start(WebActivity.class, intent);
        WebView webView = (WebView) web.findViewById(R.id.wv_web);
        assertEquals("http://127.0.0.1/news/1", shadowOf(webView).getLastLoadedUrl());
        assertEquals("Bearer " + token, shadowOf(webView).getLastAdditionalHttpHeaders().get("Authorization"));
        assertEquals("秋冬洗车小常识", text(web, R.id.tv_tab_title));
    }
}
