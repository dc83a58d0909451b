package com.torroro.washing;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torroro.washing.user.model.User;
import com.torroro.washing.utils.SPUtils;
import com.torroro.washing.utils.UserUtils;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one backend stand-in per JVM, which the app reaches through washing.host.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static Backend backend;
    private static long mobiles = System.currentTimeMillis() % 100000000L;

    @BeforeClass
    public static void startBackend() {
        if (backend == null) {
            backend = Backend.start(0);
            System.setProperty("washing.host", backend.host());
        }
    }

    /** Runs the main looper until the condition holds (requests come back through it). */
    protected static void waitFor(BooleanSupplier condition) {
        waitFor(condition, 10000);
    }

    protected static void waitFor(BooleanSupplier condition, long millis) {
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static String newMobile() {
        return "139" + String.format("%08d", ++mobiles % 100000000L);
    }

    /** Signs a new user in on the stand-in and stores token and user as LoginPresenter does. */
    protected static String signIn() {
        String token = backend.signIn(newMobile());
        SPUtils.putToken(RuntimeEnvironment.getApplication(), token);
        UserUtils.saveObject(RuntimeEnvironment.getApplication(), new Gson().fromJson(backend.user(token), User.class));
        return token;
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next activity the app started, as an intent. */
    protected static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    /** The user's drag of 300 px up on a pull-to-refresh layout (load more when its list is at the end). */
    protected static void dragUp(View refresh) {
        drag(refresh, -300);
    }

    /** The user's drag of 300 px down on a pull-to-refresh layout (refresh when its list is at the top). */
    protected static void dragDown(View refresh) {
        drag(refresh, 300);
    }

    private static void drag(View refresh, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = refresh.getWidth() / 2f, y = refresh.getHeight() / 2f;
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** A call to the stand-in's own API as the user (form fields as key, value pairs); returns data. */
    protected static JsonElement api(String token, String method, String path, String... kv) throws Exception {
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
        JsonObject envelope = JsonParser.parseString(body.toString("UTF-8")).getAsJsonObject();
        if (envelope.get("status_code").getAsInt() != 200) throw new IllegalStateException(envelope.get("message").getAsString());
        return envelope.get("data");
    }

    /** An unpaid "now" order of the service for a new small car, as WashHome sends it; the stand-in's OrderModel. */
    protected static JsonObject newOrder(String token, int serviceId) throws Exception {
        String car = api(token, "POST", "cars", "car_number", "辽A" + (10000 + backend.account(token).cars.size()),
                "car_size", "小型车（5座及以下）", "car_color", "白色").getAsJsonObject().get("id").getAsString();
        return api(token, "POST", "orders", "car_id", car, "service_id", "" + serviceId, "wash_type", "0",
                "coupon_id", "", "reserve_time", "", "coordinate", "{\"lat\":\"41.7968\",\"lng\":\"123.4290\"}",
                "poi", "中山广场", "title", "和平区南京北街", "address", "当前坐标位置", "contact_name", "张三",
                "contact_phone", "13900000000", "province", "辽宁省", "city", "沈阳市", "district", "和平区").getAsJsonObject();
    }
}
