/*
 * Covers adding addresses from the address list. Each press of the add button on the live list
 * activity opens AddAddressActivity. One address is saved as the location fix gives it. The other
 * is saved after a place is chosen on the map screen through a search suggestion, with the map's
 * result delivered back by hand. Resuming the list must then show both rows in the order the
 * backend saved them. The second test sets a location with no nearby place through a system
 * property and checks that only the address line is filled.
 */
package com.torroro.washing.user;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.torroro.washing.R;
import com.torroro.washing.user.view.AddAddressActivity;
import com.torroro.washing.user.view.AddAddressMapActivity;
import com.torroro.washing.user.view.MyAddressActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** An address from the located place and one picked on the map, both in the list. */
public class MyAddressTest extends UserBase {

    @Test
    public void locatedAndMapPickedAddressesAreListed() {
        List<JsonObject> saved = backend.account(signIn()).addresses;
        // The list is built through a controller so it can be paused and resumed later to fetch
        // again.
        ActivityController<MyAddressActivity> listCtl = Robolectric.buildActivity(MyAddressActivity.class).setup();

        // the located address (location stand-in: 沈阳市和平区南京北街, nearest place first)
        final AddAddressActivity located = start(AddAddressActivity.class, clickNext(listCtl.get().findViewById(R.id.tv_my_address_add)));
        // The name field filling shows that the location and the nearby-place lookup have both
        // come back.
        waitFor(() -> text(located, R.id.tv_add_address_name).length() > 0);
        assertEquals("和平区南京北街", text(located, R.id.tv_add_address_address));
        fill(located, "张三", "13900000001", "3单元");
        waitFor(() -> located.isFinishing());

        // a place picked on the map through a suggestion
        final AddAddressActivity picked = start(AddAddressActivity.class, clickNext(listCtl.get().findViewById(R.id.tv_my_address_add)));
        waitFor(() -> text(picked, R.id.tv_add_address_name).length() > 0);
        picked.findViewById(R.id.tv_add_address_change).performClick();
        // The change button starts the map for a result; the request is kept so the result can be
        // fed back with it later.
        ShadowActivity.IntentForResult toMap = shadowOf(picked).getNextStartedActivityForResult();
        final AddAddressMapActivity map = start(AddAddressMapActivity.class, toMap.intent);
        final AutoCompleteTextView search = (AutoCompleteTextView) map.findViewById(R.id.edt_search);
        search.setText("故宫");
        waitFor(() -> search.getAdapter() != null && search.getAdapter().getCount() > 0);
        search.showDropDown(); // a tap on the first suggestion of the drop-down
        // The drop-down's list sits in the private mPopup field, reached by reflection so an item
        // click can be performed like a tap.
        ListPopupWindow popup = ReflectionHelpers.getField(search, "mPopup");
        popup.getListView().performItemClick(null, 0, 0);
        assertEquals("沈阳故宫", search.getText().toString());
        final RecyclerView pois = (RecyclerView) map.findViewById(R.id.rv_add_address_map);
        waitFor(() -> {
            // Idling inside the condition moves the main looper 50 ms on each poll, letting the
            // map's place search post its rows.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            return pois.getChildCount() > 0;
        });
        pois.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        // The map's result code and intent are handed to picked by hand, with the original request
        // intent, so its result handler sees what the map set.
        shadowOf(picked).receiveResult(toMap.intent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        assertEquals("沈阳故宫", text(picked, R.id.tv_add_address_name));
        fill(picked, "李四", "13900000002", "东门");
        waitFor(() -> picked.isFinishing());

        // Pausing and resuming the list makes it fetch again and pick up both saved addresses.
        listCtl.pause().resume();
        final ListView list = (ListView) listCtl.get().findViewById(R.id.nlv_my_address);
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(2, saved.size());
        assertEquals("沈阳市", saved.get(0).get("city").getAsString());
        assertEquals("沈河区", saved.get(1).get("district").getAsString());
        // Rows are compared with saved entries by index, so the list must keep the backend's
        // order: the located address first and the picked one second.
        for (int i = 0; i < 2; i++) {
            View row = list.getAdapter().getView(i, null, list);
            assertEquals(saved.get(i).get("poi").getAsString(), text(row, R.id.tv_item_address_poi));
        }
        assertEquals("沈阳故宫", saved.get(1).get("poi").getAsString());
    }

    @Test
    public void aFixWithNoNearbyPlaceShowsItsStreet() {
        signIn();
        // The property replaces the location fix. It is cleared in finally so that a failure here
        // does not leak the fix into later tests.
        System.setProperty("washing.location", "39.9087,116.3975,北京市,北京市,东城区,东长安街"); // no place of it in the search stand-in
        try {
            final AddAddressActivity add = start(AddAddressActivity.class, new Intent(app(), AddAddressActivity.class));
            waitFor(() -> text(add, R.id.tv_add_address_address).length() > 0);
            // The expected text joins the last two fields of the property.
            assertEquals("东城区东长安街", text(add, R.id.tv_add_address_address));
            // With no nearby place the name stays empty, which is why the wait above is on the
            // address field and not on the name.
            assertEquals("", text(add, R.id.tv_add_address_name));
        } finally {
            System.clearProperty("washing.location");
        }
    }

    private static void fill(Activity add, String name, String mobile, String detail) {
        ((EditText) add.findViewById(R.id.edt_add_address_name)).setText(name);
        ((EditText) add.findViewById(R.id.edt_add_address_mobile)).setText(mobile);
        ((EditText) add.findViewById(R.id.edt_add_address_detail)).setText(detail);
        // Commit is pressed right after filling; callers wait for the activity to finish as the
        // sign that the save completed.
        add.findViewById(R.id.btn_add_address_commit).performClick();
    }
}
