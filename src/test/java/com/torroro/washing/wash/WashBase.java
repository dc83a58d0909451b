package com.torroro.washing.wash;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torroro.washing.AppTest;
import com.torroro.washing.wash.model.OrderModel;

import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;

/** Setup on the stand-in for the wash tests: cars in the account lists, orders through its API. */
abstract class WashBase extends AppTest {
    static final String SMALL = "小型车（5座及以下）", MIDDLE = "中型车（5-7座）";
    private static int carIds = 900000;

    static JsonObject car(String token, String number, String size) {
        JsonObject car = new JsonObject();
        car.addProperty("id", ++carIds);
        car.addProperty("car_number", number);
        car.addProperty("car_size", size);
        car.addProperty("car_color", "白色");
        backend.account(token).cars.add(car);
        return car;
    }

    /** POST orders on the stand-in (as WashHome sends it) for a new small car; the answer is the OrderModel. */
    static OrderModel order(String token, int serviceId) throws Exception {
        JsonObject car = car(token, "辽A" + carIds, SMALL);
        JsonObject data = api(token, "POST", "orders", "wash_type=0&coupon_id=&reserve_time=&service_id=" + serviceId
                + "&car_id=" + car.get("id").getAsInt() + "&contact_name=张三&contact_phone=13900000000&province=辽宁省"
                + "&city=沈阳市&district=和平区&poi=南京北街&title=和平区南京北街&address=当前坐标位置"
                + "&coordinate=" + URLEncoder.encode("{\"lat\":\"41.7968\",\"lng\":\"123.4290\"}", "UTF-8")).getAsJsonObject();
        return new Gson().fromJson(data, OrderModel.class);
    }

    /** An order paid from the wallet, so the stand-in sends it a rider. */
    static String paidOrder(String token) throws Exception {
        OrderModel order = order(token, 1);
        backend.account(token).balance = 100;
        api(token, "POST", "wallet/app/order", "order_id=" + order.getOrder_id());
        return order.getOrder_id();
    }

    static JsonObject stored(String token, String orderId) {
        for (JsonObject o : backend.account(token).orders) {
            if (o.get("order_id").getAsString().equals(orderId)) return o;
        }
        return null;
    }

    static JsonElement api(String token, String method, String path, String form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.host() + "api/" + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer " + token);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setDoOutput(true);
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject env = JsonParser.parseString(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).getAsJsonObject();
            if (env.get("status_code").getAsInt() != 200) throw new IllegalStateException(env.get("message").getAsString());
            return env.get("data");
        }
    }

    /** True once every request's progress dialog has closed. */
    static boolean settled() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof ProgressDialog && d.isShowing()) return false;
        }
        return true;
    }

    static void click(View root, int id) {
        root.findViewById(id).performClick();
    }

    static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }
}
