package com.torroro.washing.wash;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.torroro.washing.AppTest;
import com.torroro.washing.wash.model.OrderModel;

import org.robolectric.shadows.ShadowDialog;

/** Setup on the stand-in for the wash tests: cars in the account lists, orders through its API. */
abstract class WashBase extends AppTest {
    static final String SMALL = "小型车（5座及以下）", MIDDLE = "中型车（5-7座）", BIG = "大型车（7座以上）";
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

    static OrderModel order(String token, int serviceId) throws Exception {
        return new Gson().fromJson(newOrder(token, serviceId), OrderModel.class);
    }

    /** An order paid from the wallet, so the stand-in sends it a rider. */
    static String paidOrder(String token) throws Exception {
        OrderModel order = order(token, 1);
        backend.account(token).balance = 100;
        api(token, "POST", "wallet/app/order", "order_id", order.getOrder_id());
        return order.getOrder_id();
    }

    static JsonObject stored(String token, String orderId) {
        for (JsonObject o : backend.account(token).orders) {
            if (o.get("order_id").getAsString().equals(orderId)) return o;
        }
        return null;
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

}
