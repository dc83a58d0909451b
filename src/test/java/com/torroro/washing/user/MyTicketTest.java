/*
 * Checks that MyTicketActivity lists the signed-in user's coupons newest first, showing each
 * coupon's title and its money prefixed with "￥".
 */
package com.torroro.washing.user;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.torroro.washing.R;
import com.torroro.washing.user.view.MyTicketActivity;

import org.junit.Test;

import java.util.List;

import static org.junit.Assert.assertEquals;

/** The user's coupons (a new user has the seed's welcome coupons). */
public class MyTicketTest extends UserBase {

    @Test
    public void listsTheUsersCoupons() {
        // Reads the account's coupon list straight from the backend to serve as the expected rows.
        List<JsonObject> coupons = backend.account(signIn()).coupons;
        final MyTicketActivity ticket = start(MyTicketActivity.class, new Intent(app(), MyTicketActivity.class));
        final ListView list = (ListView) ticket.findViewById(R.id.lv_my_ticket);
        // The adapter is set only once the coupon response arrives.
        waitFor(() -> list.getAdapter() != null);
        assertEquals(2, coupons.size());
        assertEquals(coupons.size(), list.getAdapter().getCount());
        for (int i = 0; i < coupons.size(); i++) {
            // Row i shows coupon size-1-i; with two coupons, row 0 is the second coupon and row 1
            // is the first.
            JsonObject c = coupons.get(coupons.size() - 1 - i); // newest first
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(c.get("title").getAsString(), text(row, R.id.tv_item_ticket_title));
            assertEquals("￥" + c.get("money").getAsString(), text(row, R.id.tv_item_ticket_money));
        }
    }
}
