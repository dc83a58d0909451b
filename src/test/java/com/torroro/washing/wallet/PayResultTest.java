/*
 * Starts PayResultActivity with an order id and an isSuccess flag, both built by result(), once
 * for a paid order and once for an unpaid one. On success the screen shows the state, the order
 * number and the success icon, and adds a red-packet dialog under the tag "alert" whose texts come
 * from the seed's share object; its share button sends a link made of share.base followed by the
 * order id. On failure the screen shows the failure label and icon, and no dialog is added. Icons
 * are compared by the resource id each drawable was created from.
 */
package com.torroro.washing.wallet;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.torroro.washing.R;
import com.torroro.washing.user.view.MyOrderDetailActivity;
import com.torroro.washing.wallet.view.PayResultActivity;

import org.junit.Test;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pay result as WashOrderCommit opens it, with the red packet on success. */
public class PayResultTest extends WalletBase {

    @Test
    public void successShowsOrderAndRedPacketFailureShowsNone() {
        Backend.Account account = backend.account(signIn());
        // addOrder puts the order into the account's list in the given state and returns its
        // generated id.
        String orderId = addOrder(account, "已付款");
        final PayResultActivity ok = start(PayResultActivity.class, result(orderId, true));
        assertEquals("支付成功", text(ok, R.id.tv_pay_result_state));
        assertEquals("订单号码 " + orderId, text(ok, R.id.tv_pay_result_id));
        assertEquals(R.mipmap.icon_pay_result_true, icon(ok));
        final JsonObject share = backend.seed.getAsJsonObject("share");
        final DialogFragment packet = (DialogFragment) ok.getSupportFragmentManager().findFragmentByTag("alert");
        // The dialog's texts arrive after a request, so the test waits until the content matches
        // the seed before checking the title.
        waitFor(() -> text(packet.getView(), R.id.tv_red_packet_content).equals(share.get("content").getAsString()));
        assertEquals(share.get("title").getAsString(), text(packet.getView(), R.id.tv_red_packet_title));

        ok.findViewById(R.id.tv_pay_result_check).performClick();
        Intent detail = next();
        assertEquals(MyOrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen receives the same order id as an extra.
        assertEquals(orderId, detail.getStringExtra("order_id"));

        // sharing passes on the link share_red made for this order
        packet.getView().findViewById(R.id.tv_red_packet_share).performClick();
        // The share click starts a chooser, and the actual share intent is carried inside it as
        // EXTRA_INTENT.
        Intent shared = next().getParcelableExtra(Intent.EXTRA_INTENT);
        // The text must contain share.base immediately followed by this order's id.
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).contains(share.get("base").getAsString() + orderId));

        PayResultActivity failed = start(PayResultActivity.class, result(addOrder(account, "未付款"), false));
        assertEquals("支付失败", text(failed, R.id.tv_pay_result_state));
        assertEquals(R.mipmap.icon_pay_result_false, icon(failed));
        waitFor(() -> true);
        // A failed payment adds no red-packet dialog.
        assertNull(failed.getSupportFragmentManager().findFragmentByTag("alert"));
    }

    private static Intent result(String orderId, boolean success) {
        // These are the two extras the screen is started with.
        return intent(PayResultActivity.class).putExtra("order_id", orderId).putExtra("isSuccess", success);
    }

    private static int icon(PayResultActivity activity) {
        // Robolectric's shadow records which resource a drawable came from, so the test can assert
        // which mipmap was set.
        return shadowOf(((ImageView) activity.findViewById(R.id.iv_pay_result_image)).getDrawable()).getCreatedFromResId();
    }
}
