/*
 * Opens WashHomeActivity for a signed-in user with one car and one saved address, and changes the
 * order address twice through ChooseLocationActivity, which choose() starts and back() returns as
 * a result. A keyword search first finds nothing, then finds exactly one place; picking it and
 * confirming the dialog sets the address, reloads the services and, on commit, sends an order that
 * carries service 1 and the place's district. Picking the saved address then brings its place,
 * detail and contact into the header. settled() is awaited after each change before the next step.
 */
package com.torroro.washing.wash;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torroro.washing.R;
import com.torroro.washing.wash.view.ChooseLocationActivity;
import com.torroro.washing.wash.view.WashHomeActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** WashHome's address row opens ChooseLocation; a found place or a saved address comes back. */
public class ChooseLocationTest extends WashBase {

    @Test
    public void foundPlaceOrSavedAddressBecomesTheOrderAddress() {
        String token = signIn();
        car(token, "辽A22222", SMALL);
        // A saved address with a contact, which the second pick must show in full.
        backend.account(token).addresses.add(JsonParser.parseString("{id:800001,poi:'北陵公园',title:'皇姑区泰山路12号',"
                + "address:'东门停车场',contact_name:'李四',contact_phone:'13811112222',province:'辽宁省',city:'沈阳市',"
                + "district:'皇姑区',coordinate:{lat:'41.8519',lng:'123.4328'}}").getAsJsonObject());
        WashHomeActivity home = start(WashHomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), WashHomeActivity.class));
        View root = home.getWindow().getDecorView();
        ListView services = home.findViewById(R.id.nlv_wash_home);
        waitFor(() -> services.getCount() > 0 && settled());
        // Picks the second service; the order's service_id of 1 later shows that the reload for a
        // new district reset the choice.
        services.performItemClick(services.getChildAt(1), 1, 1);

        // a keyword that finds nothing, then one that finds 沈阳故宫 in the city
        ChooseLocationActivity choose = choose(home);
        EditText search = choose.findViewById(R.id.edt_choose_location_search);
        search.setText("没有这个地方");
        // A keyword with no match gives a 未找到结果 toast.
        waitFor(() -> "未找到结果".equals(ShadowToast.getTextOfLatestToast()));
        search.setText("故宫");
        RecyclerView found = choose.findViewById(R.id.rv_choose_location);
        // Waits until the single result is both in the adapter and bound as a child view.
        waitFor(() -> found.getAdapter().getItemCount() == 1 && found.getChildCount() == 1);
        found.getChildAt(0).performClick();
        // Picking a result raises a confirmation dialog, and its positive button accepts the
        // place.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        back(home, choose);
        assertEquals("沈阳故宫", text(root, R.id.tv_wash_home_address_name));
        assertEquals("沈河区沈阳路171号", text(root, R.id.tv_wash_home_address_title));

        // the services reload for the new district and start again from the first one
        waitFor(() -> settled());
        click(root, R.id.tv_wash_home_commit);
        waitFor(() -> backend.account(token).orders.size() == 1);
        JsonObject order = backend.account(token).orders.get(0);
        // Service 1 is the first one again after the reload, not the row picked earlier.
        assertEquals(1, order.get("service_id").getAsInt());
        assertEquals("沈河区", order.getAsJsonObject("address").get("district").getAsString());
        assertEquals("沈阳故宫", order.getAsJsonObject("address").get("address").getAsString());

        // a saved address, its contact included
        choose = choose(home);
        ListView saved = choose.findViewById(R.id.lv_choose_location_address);
        waitFor(() -> saved.getCount() == 1);
        // A null view at position 0 is enough for the saved-address list's click handler.
        saved.performItemClick(null, 0, 0);
        back(home, choose);
        assertEquals("北陵公园", text(root, R.id.tv_wash_home_address_name));
        assertEquals("东门停车场", text(root, R.id.tv_wash_home_address_address));
        // The contact is shown as name followed by phone in parentheses.
        assertEquals("李四(13811112222)", text(root, R.id.tv_wash_home_address_people));
        waitFor(WashBase::settled);
    }

    private static ChooseLocationActivity choose(WashHomeActivity home) {
        home.findViewById(R.id.tv_wash_home_change_location).performClick();
        // ChooseLocation is started for a result; peek reads that request without removing it from
        // the queue.
        Intent intent = shadowOf(home).peekNextStartedActivityForResult().intent;
        // The chooser receives the current city, 沈阳市, as the city extra.
        assertEquals("沈阳市", intent.getStringExtra("city"));
        return start(ChooseLocationActivity.class, intent);
    }

    private static void back(WashHomeActivity home, Activity choose) {
        // Waits for the chooser to finish, checks RESULT_OK, then hands its result intent to
        // WashHome together with the chooser's own intent as the request.
        waitFor(choose::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        shadowOf(home).receiveResult(choose.getIntent(), Activity.RESULT_OK, shadowOf(choose).getResultIntent());
    }
}
