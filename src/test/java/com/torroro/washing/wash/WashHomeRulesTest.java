/*
 * Checks the rules WashHomeActivity applies before an order is posted. A coupon from the ticket
 * dialog lowers the payment, services follow the selected car's size, and a size with no services
 * orders nothing. The ticket dialog still closes after recreation, and a user without a car is
 * sent to AddNewCarActivity. open builds the screen through a Robolectric controller kept in a
 * field, so tests can pause, resume or recreate it, and waits until the coupon label is filled.
 * The two prices helpers compare the seed's prices for a car size with the prices the list shows.
 */
package com.torroro.washing.wash;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torroro.washing.R;
import com.torroro.washing.user.model.TicketModel;
import com.torroro.washing.user.view.AddNewCarActivity;
import com.torroro.washing.wash.model.ServiceModel;
import com.torroro.washing.wash.view.WashHomeActivity;
import com.torroro.washing.wash.view.WashOrderCommitActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The rules ordering rests on: coupon price, services per car size, no car yet. */
public class WashHomeRulesTest extends WashBase {

    private ActivityController<WashHomeActivity> controller;

    private WashHomeActivity open() {
        controller = Robolectric.buildActivity(WashHomeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WashHomeActivity.class)).setup();
        waitFor(() -> settled() && text(controller.get().getWindow().getDecorView(), R.id.tv_wash_home_ticket_name).contains("张可用"));
        return controller.get();
    }

    @Test
    public void couponFromTheDialogLowersThePrice() {
        String token = signIn();
        car(token, "辽A33333", SMALL);
        WashHomeActivity home = open();
        View root = home.getWindow().getDecorView();
        // The label counts the account's valid coupons, two here.
        assertEquals("优惠券（2）张可用", text(root, R.id.tv_wash_home_ticket_name));
        click(root, R.id.rl_wash_ticket);
        waitFor(() -> ticketDialog() != null);
        ListView tickets = ticketDialog().getView().findViewById(R.id.lv_ticket_df_ticket);
        // The dialog's order is not assumed: ten is the index of the coupon worth 10.00, and
        // otherwise it is the other of the two.
        int ten = ((TicketModel) tickets.getItemAtPosition(0)).getMoney().equals("10.00") ? 0 : 1;
        String title = ((TicketModel) tickets.getItemAtPosition(ten)).getTitle();
        tickets.performItemClick(null, ten, ten);
        assertEquals(title, text(root, R.id.tv_wash_home_ticket_price));

        click(root, R.id.tv_wash_home_commit);
        waitFor(() -> backend.account(token).orders.size() == 1 && settled());
        // The backend subtracts the coupon's money and marks the coupon used, so 15 is a price of
        // 25 less the 10.00 coupon.
        assertEquals(15.0, backend.account(token).orders.get(0).get("payment").getAsDouble(), 0.001);
        View commit = start(WashOrderCommitActivity.class, next()).getWindow().getDecorView();
        assertEquals(title, text(commit, R.id.tv_order_commit_order_ticket));
        assertTrue(text(commit, R.id.tv_order_commit_commit_text).endsWith("15.0元"));
    }

    @Test
    public void servicesFollowTheChosenCarSize() {
        String token = signIn();
        car(token, "辽A44444", SMALL);
        JsonObject middle = car(token, "辽A55555", MIDDLE);
        WashHomeActivity home = open();
        ListView services = home.findViewById(R.id.nlv_wash_home);
        assertEquals(prices(SMALL), prices(services));

        RecyclerView cars = home.findViewById(R.id.rv_wash_home_car);
        // The second car in the row is the middle-size car added above.
        cars.getChildAt(1).performClick();
        assertEquals(prices(MIDDLE), prices(services));
        // the address picker is opened and left: the screen resumes and reloads the cars
        click(home.getWindow().getDecorView(), R.id.tv_wash_home_change_location);
        // A new adapter object shows that the cars were reloaded on resume.
        RecyclerView.Adapter before = cars.getAdapter();
        controller.pause().resume();
        waitFor(() -> cars.getAdapter() != before && settled());
        // The middle car stays selected after the reload, so its services still show.
        assertEquals(prices(MIDDLE), prices(services));
        click(home.getWindow().getDecorView(), R.id.tv_wash_home_commit);
        waitFor(() -> backend.account(token).orders.size() == 1 && settled());
        JsonObject order = backend.account(token).orders.get(0);
        assertEquals(middle.get("car_number"), order.getAsJsonObject("car").get("car_number"));
        // 30 is expected with no coupon applied, and the order carries the middle car's number.
        assertEquals(30.0, order.get("payment").getAsDouble(), 0.001);
    }

    @Test
    public void aCarWithoutServicesHereOrdersNoService() {
        String token = signIn();
        car(token, "辽A77777", SMALL);
        car(token, "辽A88888", BIG);
        JsonArray groups = backend.seed.getAsJsonArray("services");
        // backend.seed is shared and its services array is served as is, so removing the third
        // group hides it from the screen, and finally must put it back for later tests.
        JsonElement big = groups.remove(2); // an area without big-car washing
        try {
            WashHomeActivity home = open();
            ListView services = home.findViewById(R.id.nlv_wash_home);
            ((RecyclerView) home.findViewById(R.id.rv_wash_home_car)).getChildAt(1).performClick();
            // There is no group for the big car's size, so the list is empty.
            assertEquals(0, services.getCount());
            click(home.getWindow().getDecorView(), R.id.tv_wash_home_commit);
            waitFor(() -> "请选择服务项目".equals(ShadowToast.getTextOfLatestToast()) && settled());
            // The refusal leaves no order stored.
            assertEquals(0, backend.account(token).orders.size());
        } finally {
            groups.add(big);
        }
    }

    @Test
    public void aTicketDialogTheSystemRecreatedClosesOnATap() {
        car(signIn(), "辽A99999", SMALL);
        click(open().getWindow().getDecorView(), R.id.rl_wash_ticket);
        waitFor(() -> ticketDialog() != null);
        // recreate destroys the activity and builds a new one; the fragment manager restores the
        // dialog under its tag, and the test must find it again with its view.
        controller.recreate();
        waitFor(() -> ticketDialog() != null && ticketDialog().getView() != null && settled());
        ListView tickets = ticketDialog().getView().findViewById(R.id.lv_ticket_df_ticket);
        tickets.performItemClick(null, 0, 0);
        waitFor(() -> ticketDialog() == null);
    }

    private DialogFragment ticketDialog() {
        // Looks up the tag in the controller's current activity, so after recreate it finds the
        // restored dialog; it returns null once the dialog is dismissed.
        return (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("ticket");
    }

    @Test
    public void withoutACarTheAddCarPathFillsTheList() {
        String token = signIn();
        WashHomeActivity home = open();
        View root = home.getWindow().getDecorView();
        ListView services = home.findViewById(R.id.nlv_wash_home);
        assertEquals(0, services.getCount());
        click(root, R.id.tv_wash_home_commit);
        waitFor(() -> "请选择车辆".equals(ShadowToast.getTextOfLatestToast()));
        // A refused commit starts no activity.
        assertNull(next());

        click(root, R.id.tv_wash_home_add);
        assertEquals(AddNewCarActivity.class.getName(), next().getComponent().getClassName());
        // The car is put straight into the backend's list rather than through AddNewCarActivity;
        // resuming makes the screen load cars and services again.
        car(token, "辽A66666", SMALL);
        controller.pause().resume();
        waitFor(() -> services.getCount() > 0 && settled());
        assertEquals(prices(SMALL), prices(services));
        assertEquals(1, ((RecyclerView) home.findViewById(R.id.rv_wash_home_car)).getAdapter().getItemCount());
    }

    private static List<String> prices(String size) {
        List<String> prices = new ArrayList<>();
        backend.seed.getAsJsonArray("services").forEach(g -> {
            // Seed services are grouped by car_size, and each group lists items with a
            // service_price string.
            if (g.getAsJsonObject().get("car_size").getAsString().equals(size)) {
                g.getAsJsonObject().getAsJsonArray("items").forEach(i -> prices.add(i.getAsJsonObject().get("service_price").getAsString()));
            }
        });
        return prices;
    }

    private static List<String> prices(ListView services) {
        List<String> prices = new ArrayList<>();
        // The list's items are ServiceModel.ItemsBean, so their prices compare with the seed's
        // strings.
        for (int i = 0; i < services.getCount(); i++) prices.add(((ServiceModel.ItemsBean) services.getItemAtPosition(i)).getService_price());
        return prices;
    }
}
