/*
 * Adds a car from MyCarActivity's add button: a number is typed, the big size tapped and the third
 * spinner entry chosen. A commit without the agreement ticked must show a toast, keep the screen
 * open and send nothing. After ticking, the commit must finish the activity and leave exactly one
 * car on the backend with that number, Contract.CAR_BIG and the spinner's colour. Resuming the
 * list then shows that car.
 */
package com.torroro.washing.user;

import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.google.gson.JsonObject;
import com.torroro.washing.R;
import com.torroro.washing.common.Contract;
import com.torroro.washing.user.view.AddNewCarActivity;
import com.torroro.washing.user.view.MyCarActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** A car added with number, size and colour; without the agreement ticked nothing is sent. */
public class MyCarTest extends UserBase {

    @Test
    public void addedCarIsListedAndUntickedAgreementSendsNothing() {
        List<JsonObject> cars = backend.account(signIn()).cars;
        ActivityController<MyCarActivity> listCtl = Robolectric.buildActivity(MyCarActivity.class).setup();
        final AddNewCarActivity add = start(AddNewCarActivity.class, clickNext(listCtl.get().findViewById(R.id.tv_my_car_add)));
        ((EditText) add.findViewById(R.id.edt_add_car_name)).setText("辽A88888");
        add.findViewById(R.id.rb_add_car_big).performClick();
        ((Spinner) add.findViewById(R.id.spn_add_car)).setSelection(2);

        add.findViewById(R.id.btn_add_car_commit).performClick();
        assertEquals("请先阅读并同意《服务车型的说明》", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        add.findViewById(R.id.iv_add_car_type_agree).performClick();
        add.findViewById(R.id.btn_add_car_commit).performClick();
        waitFor(() -> add.isFinishing());
        // One car rather than two shows that the unticked commit sent nothing.
        assertEquals(1, cars.size()); // only the ticked commit reached the stand-in
        assertEquals("辽A88888", cars.get(0).get("car_number").getAsString());
        assertEquals(Contract.CAR_BIG, cars.get(0).get("car_size").getAsString());
        assertEquals("银色", cars.get(0).get("car_color").getAsString());

        // Pausing and resuming the still-running list makes it reload.
        listCtl.pause().resume();
        final ListView list = (ListView) listCtl.get().findViewById(R.id.nlv_my_car);
        // The adapter can be null until the reload's reply arrives, so it is checked before the
        // count.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        assertEquals("辽A88888", text(list.getAdapter().getView(0, null, list), R.id.tv_item_car_number));
    }
}
