package com.torroro.washing.wallet;

import android.content.Intent;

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

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Runs the main looper for ms of real time (for what must NOT happen). */
    static void pause(long ms) {
        long end = System.currentTimeMillis() + ms;
        waitFor(() -> System.currentTimeMillis() > end);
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
