package com.torroro.washing.wallet;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.torroro.washing.AppTest;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** Helpers shared by the wallet area's tests. */
abstract class WalletBase extends AppTest {

    static Intent intent(Class<?> cls) {
        return new Intent(RuntimeEnvironment.getApplication(), cls);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper for ms of real time (for what must NOT happen). */
    static void pause(long ms) {
        long end = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** A finger drag of dy px (negative = up) on the view: DOWN, MOVE, UP. */
    static void drag(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** Wallet log rows 1..n for the user (the stand-in lists the newest first). */
    static void addLogs(Backend.Account account, int n) {
        for (int i = 1; i <= n; i++) {
            JsonObject log = new JsonObject();
            log.addProperty("id", 9000 + i);
            log.addProperty("title", "明细" + i);
            log.addProperty("money", "+" + i + ".00");
            log.addProperty("created_at", "2024-01-01 10:00:00");
            account.walletLogs.add(log);
        }
    }

    /** A wash order of the user in that state ("已付款" after a payment, "未付款" before). */
    static String addOrder(Backend.Account account, String state) {
        String id = "W2024010199" + (account.orders.size() + 10);
        JsonObject order = new JsonObject();
        order.addProperty("order_id", id);
        order.addProperty("state", state);
        order.addProperty("payment", 30.0);
        account.orders.add(order);
        return id;
    }
}
