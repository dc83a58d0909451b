package com.torroro.washing.user;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.torroro.washing.AppTest;

import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the user area's tests. */
abstract class UserBase extends AppTest {

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Clicks the view and returns the activity it started (earlier starts are dropped first). */
    static Intent clickNext(View view) {
        while (next() != null) {
        }
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return next();
    }

    /** Waits for the next activity the app starts (after a request) and returns its intent. */
    static Intent waitNext() {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = next()) != null);
        return started[0];
    }

    static void assertOpens(Class<?> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    /** A call to the stand-in's own API as the user (form fields as key, value pairs); returns data. */
    static JsonElement api(String token, String method, String path, String... kv) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.host() + "api/" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + token);
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            form.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
        }
        if (form.length() > 0) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
        }
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        try (InputStream in = c.getInputStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) body.write(buf, 0, n);
        }
        return JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject().get("data");
    }

    /** An unpaid order of the given service on the stand-in (a car is added first); returns its id. */
    static String order(String token, int serviceId) throws Exception {
        String car = api(token, "POST", "cars", "car_number", "辽A12345", "car_size", "小型车（5座及以下）",
                "car_color", "白色").getAsJsonObject().get("id").getAsString();
        return api(token, "POST", "orders", "car_id", car, "service_id", "" + serviceId, "wash_type", "0",
                "coordinate", "{\"lat\":\"41.7968\",\"lng\":\"123.4290\"}", "poi", "中山广场", "title", "和平区南京北街",
                "address", "1号", "contact_name", "张三", "contact_phone", "13900000000", "province", "辽宁省",
                "city", "沈阳市", "district", "和平区").getAsJsonObject().get("order_id").getAsString();
    }

    static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
