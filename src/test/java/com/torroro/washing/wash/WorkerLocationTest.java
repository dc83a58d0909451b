/*
 * Follows a paid order with a rider on WorkerLocationActivity. paidOrder pays from the wallet so
 * the backend assigns a rider, and the detail screen's worker icon opens the map screen. The test
 * checks the rider's name, a distance that changes between polls and the two map markers. It then
 * cancels through the alert dialog and checks the stored state. waitPoll idles the main looper
 * while it sleeps, so results from the poll thread reach the views.
 */
package com.torroro.washing.wash;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.torroro.washing.R;
import com.torroro.washing.user.view.MyOrderDetailActivity;
import com.torroro.washing.wash.view.WorkerLocationActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** MyOrderDetail's worker icon opens WorkerLocation for a paid order with a rider. */
public class WorkerLocationTest extends WashBase {

    @Test
    public void showsTheWorkerAndDistanceThenCancels() throws Exception {
        String token = signIn();
        String orderId = paidOrder(token);
        MyOrderDetailActivity detail = start(MyOrderDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MyOrderDetailActivity.class).putExtra("order_id", orderId));
        View icon = detail.findViewById(R.id.iv_my_order_detail_worker_location);
        waitFor(() -> icon.isShown() && settled());
        icon.performClick();
        ActivityController<WorkerLocationActivity> controller = Robolectric.buildActivity(WorkerLocationActivity.class, next()).setup();
        View root = controller.get().getWindow().getDecorView();
        // The seed's riders are taken to be listed by id starting at 1, so rider_id n is entry n -
        // 1.
        String rider = backend.seed.getAsJsonArray("riders").get(stored(token, orderId).get("rider_id").getAsInt() - 1)
                .getAsJsonObject().get("name").getAsString();
        waitFor(() -> rider.equals(text(root, R.id.tv_worker_location_name)));

        // the rider's position is polled every 10 s (a sleeping thread), and he comes closer each time
        waitPoll(() -> text(root, R.id.tv_worker_location_distance).startsWith("距您"));
        String first = text(root, R.id.tv_worker_location_distance);
        BaiduMap map = ((MapView) root.findViewById(R.id.map_worker_location)).getMap();
        // Overlay 1 is the worker's marker, read at the first poll.
        double firstLat = ((MarkerOptions) map.getOverlays().get(1)).getPosition().latitude;
        waitPoll(() -> !first.equals(text(root, R.id.tv_worker_location_distance)));
        assertNotEquals(first, text(root, R.id.tv_worker_location_distance));
        // markers: the order's place, and the worker, who moved toward it (he starts north of it)
        assertEquals(41.7968, ((MarkerOptions) map.getOverlays().get(0)).getPosition().latitude, 1e-6);
        double lat = ((MarkerOptions) map.getOverlays().get(1)).getPosition().latitude;
        // Each rider/coordinate call moves the rider 30% of the way toward the order. Starting
        // 0.018 north of 41.7968, at 41.8148, successive polls give 41.8094 and then 41.80562. The
        // latitude keeps falling but stays above the order's until the rider is within 30 m.
        assertTrue(lat < firstLat && lat > 41.7968);
        assertEquals("洗车师傅正在赶来", text(root, R.id.tv_worker_location_title));

        click(root, R.id.tv_worker_location_cancel_order);
        waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag("alert") != null);
        DialogFragment alert = (DialogFragment) controller.get().getSupportFragmentManager().findFragmentByTag("alert");
        // The right button confirms; the cancel route then sets 已取消 and refunds the paid amount to
        // the balance.
        click(alert.getView(), R.id.tv_df_attention_right);
        waitFor(() -> controller.get().isFinishing() && settled());
        assertEquals("已取消", stored(token, orderId).get("state").getAsString());

        // the poll thread stops after onDestroy; woken now, it ends without a last poll
        controller.destroy();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            for (StackTraceElement e : t.getStackTrace()) {
                // The name prefix also catches the activity's inner and anonymous classes.
                if (e.getClassName().startsWith(WorkerLocationActivity.class.getName())) t.interrupt();
            }
        }
    }

    /** Like waitFor, with room for one 10 s poll. */
    private static void waitPoll(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // 15 s leaves room for one 10 s poll plus the request and the UI update.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            // Runs what the poll thread posted to the main thread, so the views change while
            // waiting.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
