/*
 * Checks MyOrderActivity's two tabs. There are eleven paid orders and one unpaid. The first tab
 * must list ten paid rows and the second one unpaid row, and the first tab must load the eleventh
 * after a drag up at its end. A drag down at its top must empty the list at once and then refill
 * it with the first ten. The empty-state test checks the no-data views of both tabs, of
 * MessageActivity after its messages are cleared, and that MyCarActivity hides its list.
 */
package com.torroro.washing.user;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;

import com.torroro.washing.R;
import com.torroro.washing.user.view.MessageActivity;
import com.torroro.washing.user.view.MyCarActivity;
import com.torroro.washing.user.view.MyOrderActivity;

import org.junit.Test;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The order tabs list the orders of their state, 10 a page; load-more brings the next page. Empty lists. */
public class MyOrderTest extends UserBase {

    @Test
    public void tabsListOrdersOfTheirStateAndLoadMore() throws Exception {
        String token = signIn();
        for (int i = 0; i < 11; i++) { // paid orders: free washes paid on the stand-in
            // Each order is created and then paid through free/wash/order, giving eleven paid
            // orders in all.
            api(token, "POST", "free/wash/order", "order_id", order(token, 10));
        }
        String unpaid = order(token, 1);
        MyOrderActivity orders = start(MyOrderActivity.class, new Intent(app(), MyOrderActivity.class));
        List<Fragment> tabs = orders.getSupportFragmentManager().getFragments();
        // Exactly two fragments: index 0 is the paid list and index 1 the to-pay list.
        assertEquals(2, tabs.size());
        final ListView valid = list(tabs.get(0)), toPay = list(tabs.get(1));
        // Ten rows rather than eleven shows that the first page holds ten.
        waitFor(() -> valid.getCount() == 10 && toPay.getCount() == 1);
        assertEquals("待付款", ((android.support.design.widget.TabLayout) orders.findViewById(R.id.tl_my_order)).getTabAt(1).getText());
        assertEquals("已付款", text(valid.getAdapter().getView(9, null, valid), R.id.tv_item_order_state));
        assertEquals("未付款", text(toPay.getAdapter().getView(0, null, toPay), R.id.tv_item_order_state));

        valid.setSelection(9); // at the end of the list, a drag up loads the next page
        // Idling 100 ms lets a frame lay the selection out, so the drag starts at the end of the
        // list.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays it out
        dragUp(tabs.get(0).getView().findViewById(R.id.srl_my_order));
        waitFor(() -> valid.getCount() == 11);

        // a pull at the top refreshes page 1; until it comes back no stale row can be tapped
        valid.setSelection(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        dragDown(tabs.get(0).getView().findViewById(R.id.srl_my_order));
        // Checked straight after the drag, before any reply: the refresh must clear the rows at
        // once, so no stale row can be tapped.
        assertEquals(0, valid.getCount());
        // The refresh fetches page 1 again, ten rows, and drops the eleventh loaded earlier.
        waitFor(() -> valid.getCount() == 10);
    }

    @Test
    public void emptyListsShowTheirEmptyState() {
        // The messages are cleared because the signed-in account starts with a welcome message,
        // which would hide the empty state.
        backend.account(signIn()).messages.clear();
        MyOrderActivity orders = start(MyOrderActivity.class, new Intent(app(), MyOrderActivity.class));
        for (Fragment tab : orders.getSupportFragmentManager().getFragments()) {
            final View noData = tab.getView().findViewById(R.id.rl_my_order_no_data);
            waitFor(() -> noData.getVisibility() == View.VISIBLE);
            assertEquals(View.GONE, list(tab).getVisibility());
        }
        MessageActivity messages = start(MessageActivity.class, new Intent(app(), MessageActivity.class));
        final View noMessage = messages.findViewById(R.id.tv_message_no_data);
        waitFor(() -> noMessage.getVisibility() == View.VISIBLE);
        final View cars = start(MyCarActivity.class, new Intent(app(), MyCarActivity.class)).findViewById(R.id.nlv_my_car);
        // The car list shows its empty state by turning GONE.
        waitFor(() -> cars.getVisibility() == View.GONE);
    }

    /**
     * Both tabs use the same layout ids, so this one lookup serves either tab.
     */
    private static ListView list(Fragment tab) {
        return (ListView) tab.getView().findViewById(R.id.lv_my_order);
    }

}
