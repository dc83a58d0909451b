/*
 * Orders two washes from one WashHomeActivity. The first is washed now; the test checks the order
 * the backend stored and the WashOrderCommitActivity opened for it. The second is reserved; the
 * test checks that the offered hours equal the seed's hours and that the chosen hour becomes the
 * stored wash_time. hours finds that list dialog among the dialogs shown.
 */
package com.torroro.washing.wash;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.torroro.washing.R;
import com.torroro.washing.wash.view.WashHomeActivity;
import com.torroro.washing.wash.view.WashOrderCommitActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Order a wash on WashHome, now and reserved. */
public class OrderWashTest extends WashBase {

    @Test
    public void washNowIsCommittedAndReserveOffersTheHours() {
        String token = signIn();
        car(token, "辽A12345", SMALL);
        WashHomeActivity home = start(WashHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), WashHomeActivity.class));
        View root = home.getWindow().getDecorView();
        ListView services = home.findViewById(R.id.nlv_wash_home);
        waitFor(() -> services.getCount() > 0 && settled());
        assertEquals("南京北街", text(root, R.id.tv_wash_home_address_name));

        // the second service of a small car: 精致洗车 45.00, washed now
        services.performItemClick(services.getChildAt(1), 1, 1);
        click(root, R.id.rl_wash_home_wash_now);
        click(root, R.id.tv_wash_home_commit);
        waitFor(() -> backend.account(token).orders.size() == 1 && settled());
        JsonObject order = backend.account(token).orders.get(0);
        assertEquals("精致洗车", order.get("service_name").getAsString());
        // With no coupon the payment is the service price, 45.00, because the backend subtracts
        // only a coupon's money.
        assertEquals(45.0, order.get("payment").getAsDouble(), 0.001);
        // 0 means washed now; the backend reserves only when wash_type is "1".
        assertEquals(0, order.get("wash_type").getAsInt());
        assertEquals("和平区", order.getAsJsonObject("address").get("district").getAsString());

        Intent shown = next();
        assertEquals(WashOrderCommitActivity.class.getName(), shown.getComponent().getClassName());
        View commit = start(WashOrderCommitActivity.class, shown).getWindow().getDecorView();
        assertEquals("订单号码 " + order.get("order_id").getAsString(), text(commit, R.id.tv_order_commit_order_number));
        assertEquals("精致洗车", text(commit, R.id.tv_order_commit_order_project));
        // The backend's order model names wash_type 0 立即洗车, and the screen shows that name.
        assertEquals("立即洗车", text(commit, R.id.tv_order_commit_order_type));
        assertTrue(text(commit, R.id.tv_order_commit_commit_text).endsWith("45.0元"));

        // reserve: a day, then the stand-in's hours in the time picker
        click(root, R.id.rl_wash_home_wash_reservation);
        click(root, R.id.tv_wash_home_wash_reservation_time);
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The date picker is accepted as shown; the final assertion expects today's date.
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> hours() != null);
        AlertDialog picker = hours();
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < picker.getListView().getCount(); i++) offered.add((String) picker.getListView().getItemAtPosition(i));
        List<String> seeded = new ArrayList<>();
        backend.seed.getAsJsonArray("hours").forEach(h -> seeded.add(h.getAsString()));
        assertEquals(seeded, offered);

        // This is the second offered hour, which the final assertion expects to give 10:00.
        picker.getListView().performItemClick(null, 1, 1);
        click(root, R.id.tv_wash_home_commit);
        waitFor(() -> backend.account(token).orders.size() == 2 && settled());
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The backend turns reserve_time, given in seconds, into yyyy-MM-dd HH:mm:ss in its own
        // time zone and keeps the first 16 characters, so wash_time is the date plus hour and
        // minute.
        assertEquals(today + " 10:00", backend.account(token).orders.get(1).get("wash_time").getAsString());
    }

    /** The shown time picker: the one dialog listing items. */
    private static AlertDialog hours() {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // DatePickerDialog is an AlertDialog too, but it has no list items, and dismissed
            // dialogs fail isShowing, so only the open hour list matches.
            if (d instanceof AlertDialog && d.isShowing() && ((AlertDialog) d).getListView() != null
                    && ((AlertDialog) d).getListView().getCount() > 0) return (AlertDialog) d;
        }
        return null;
    }
}
