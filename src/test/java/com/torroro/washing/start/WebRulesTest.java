/*
 * Checks how WebActivity reacts to its page. The first test opens the agreement from Login,
 * expects the page loaded with an empty title, and then lets the page's JavaScript bridge set one.
 * The second, signed in, feeds URLs to the WebView client and calls the bridge directly. An http
 * link reloads in place with the bearer header, and the app's own scheme and jumpAppPage start app
 * screens, with an unknown page name falling back to Home. tel and sms links start VIEW and SENDTO
 * intents.
 */
package com.torroro.washing.start;

import android.content.Intent;
import android.webkit.WebView;

import com.torroro.washing.R;
import com.torroro.washing.start.view.HomeActivity;
import com.torroro.washing.start.view.LoginActivity;
import com.torroro.washing.user.view.MyOrderActivity;
import com.torroro.washing.wash.view.WashHomeActivity;
import com.torroro.washing.web.JavaScriptObject;
import com.torroro.washing.web.WebActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The page's side of WebActivity: a page opened without title, the JS bridge and the links it catches. */
public class WebRulesTest extends StartTest {

    @Test
    public void agreementOpensWithoutTitleAndThePageSetsIt() {
        LoginActivity login = start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        login.findViewById(R.id.tv_login_explain).performClick();
        WebActivity web = start(WebActivity.class, next());
        WebView webView = (WebView) web.findViewById(R.id.wv_web);
        assertEquals("https://www.agreement-site.example/agree", shadowOf(webView).getLastLoadedUrl());
        // The title view starts empty until the page supplies a title.
        assertEquals("", text(web, R.id.tv_tab_title));

        ((JavaScriptObject) shadowOf(webView).getJavascriptInterface("android")).setWebViewTitle("用户协议");
        // Idling the main looper runs any work the bridge call posted, so the title is read after
        // it has been applied.
        shadowOf(getMainLooper()).idle();
        assertEquals("用户协议", text(web, R.id.tv_tab_title));
    }

    @Test
    public void pageLinksAndRoutesOpenTheirTargets() {
        String token = signIn();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class).putExtra("url", "http://127.0.0.1/activity/1");
        WebActivity web = start(WebActivity.class, intent);
        WebView webView = (WebView) web.findViewById(R.id.wv_web);
        ShadowWebView shadow = shadowOf(webView);
        JavaScriptObject js = (JavaScriptObject) shadow.getJavascriptInterface("android");

        // Calling shouldOverrideUrlLoading directly plays the part of a tap on a link inside the
        // page.
        shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "http://127.0.0.1/activity/2");
        assertEquals("http://127.0.0.1/activity/2", shadow.getLastLoadedUrl());
        // The in-page reload must carry the same bearer Authorization header as the first load.
        assertEquals("Bearer " + token, shadow.getLastAdditionalHttpHeaders().get("Authorization"));

        shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "xsm://wash");
        assertEquals(WashHomeActivity.class.getName(), next().getComponent().getClassName());
        js.jumpAppPage("order");
        assertEquals(MyOrderActivity.class.getName(), next().getComponent().getClassName());
        js.jumpAppPage("unknown");
        // A page name the bridge does not know still starts Home rather than being ignored.
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());

        shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "tel:024-12345678");
        Intent tel = next();
        // tel links use ACTION_VIEW with the URL unchanged as the data string.
        assertEquals(Intent.ACTION_VIEW, tel.getAction());
        assertEquals("tel:024-12345678", tel.getDataString());
        shadow.getWebViewClient().shouldOverrideUrlLoading(webView, "sms:10086");
        assertEquals(Intent.ACTION_SENDTO, next().getAction());
    }
}
