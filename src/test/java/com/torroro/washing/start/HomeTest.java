/*
 * Signs a user in, adds one order straight to that account on the backend, and sets the backend's
 * latest version to "9.9.9". Home must then show the city, its weather, banner ads, that order,
 * ten news rows, and the update alert with the seeded message. Tapping the order opens its detail
 * with the order id, and a drag up loads the news through the fourteenth seeded item. resetVersion
 * restores the seed version after each test.
 */
package com.torroro.washing.start;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.torroro.washing.R;
import com.torroro.washing.start.view.HomeActivity;
import com.torroro.washing.user.view.MyOrderDetailActivity;

import org.junit.After;
import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home for a signed-in user with a running order, while the stand-in offers a newer version. */
public class HomeTest extends StartTest {

    @After
    public void resetVersion() {
        // The backend is static and started once per JVM, so without this reset later tests would
        // still see "9.9.9".
        backend.latestVersion = backend.seed.getAsJsonObject("version").get("latest").getAsString();
    }

    @Test
    public void homeShowsCityWeatherAdsOrdersMoreNewsAndUpdate() {
        String token = signIn();
        JsonObject order = new JsonObject();
        order.addProperty("order_id", "HO100");
        order.addProperty("service_name", "精致洗车");
        order.addProperty("state", "待洗车");
        order.addProperty("wash_time", "2020-01-02 10:00");
        backend.account(token).orders.add(order);
        // With "9.9.9" Home shows the "发现新版本" alert awaited below, while HomeRulesTest, using the
        // seed value, sees none.
        backend.latestVersion = "9.9.9";

        HomeActivity home = home();
        ListView news = (ListView) home.findViewById(R.id.nlv_home_news);
        ListView orders = (ListView) home.findViewById(R.id.lv_home_order);
        String weather = backend.seed.getAsJsonObject("weather").getAsJsonObject("沈阳市").get("txt").getAsString();
        // A single wait covers every load, since each result arrives separately through the main
        // looper.
        waitFor(() -> news.getCount() == 10 && orders.getCount() == 1 && text(home, R.id.tv_home_weather_text).equals(weather)
                && alertTitled("发现新版本") != null && ((ViewGroup) home.findViewById(R.id.banner)).getChildCount() > 0);
        List<String> texts = texts(home);
        assertEquals("沈阳市", text(home, R.id.tv_tab_left_arrow));
        for (String s : new String[]{weather, "免费体验洗车", "会员精洗八折", "精致洗车", "待洗车"}) {
            assertTrue(s, texts.contains(s));
        }
        AlertDialog update = alertTitled("发现新版本");
        assertEquals(backend.seed.getAsJsonObject("version").get("msg").getAsString(), shadowOf(update).getMessage().toString());

        // The row is clicked through its child view, so the detail intent must carry that row's
        // "HO100".
        orders.getChildAt(0).performClick();
        Intent detail = next();
        assertEquals(MyOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("HO100", detail.getStringExtra("order_id"));

        dragUp(home);
        waitFor(() -> news.getCount() == 14);
        // Index 13 is the fourteenth seeded item, the last row after load-more.
        String last = backend.seed.getAsJsonArray("news").get(13).getAsJsonObject().get("title").getAsString();
        // Text is awaited separately, since the adapter count can reach 14 before the new rows are
        // laid out.
        waitFor(() -> texts(home).contains(last));
    }
}
