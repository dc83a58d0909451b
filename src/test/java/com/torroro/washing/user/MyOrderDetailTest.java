/*
 * Tests MyOrderDetailActivity. In the first test, two unpaid orders are created and the pay tab of
 * MyOrderActivity, its second fragment, lists them. Tapping row 1 opens the first order's detail,
 * whose fields are checked, and its pay button must open WashOrderCommitActivity carrying that
 * order. A second detail, opened by order_id, is cancelled through the confirm dialog, and the
 * stored order's state must become 已取消. In the second test, a paid order is switched on the
 * backend to done with an evidence photo. Its detail must hide cancel, offer the comment button
 * and open the photo.
 */
package com.torroro.washing.user;

import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torroro.washing.R;
import com.torroro.washing.common.ShowPictureActivity;
import com.torroro.washing.user.view.MyOrderActivity;
import com.torroro.washing.user.view.MyOrderDetailActivity;
import com.torroro.washing.wash.model.OrderModel;
import com.torroro.washing.wash.view.CommentActivity;
import com.torroro.washing.wash.view.WashOrderCommitActivity;

import org.junit.Test;

import backend.Backend;

import static org.junit.Assert.assertEquals;

/** An order row opens its detail; cancel, continue pay, and the buttons of a done order. */
public class MyOrderDetailTest extends UserBase {

    @Test
    public void detailShowsOrderContinuesPayAndCancels() throws Exception {
        String token = signIn();
        String first = order(token, 1), second = order(token, 2);
        MyOrderActivity orders = start(MyOrderActivity.class, new Intent(app(), MyOrderActivity.class));
        final ListView toPay = (ListView) orders.getSupportFragmentManager().getFragments().get(1).getView()
                .findViewById(R.id.lv_my_order);
        waitFor(() -> toPay.getCount() == 2);
        // Row index 1 shows the first-created order, so rows come in reverse order of creation;
        // performItemClick with the row's view fires the item listener as a tap would.
        toPay.performItemClick(toPay.getAdapter().getView(1, null, toPay), 1, 1);
        final MyOrderDetailActivity detail = start(MyOrderDetailActivity.class, next());
        waitFor(() -> text(detail, R.id.tv_my_order_detail_number).equals(first));
        assertEquals("未付款", text(detail, R.id.tv_my_order_detail_state));
        assertEquals("标准洗车", text(detail, R.id.tv_my_order_detail_project));
        assertEquals("￥25.00", text(detail, R.id.tv_my_order_detail_money));
        assertEquals("沈阳市和平区中山广场", text(detail, R.id.tv_my_order_detail_address));
        assertEquals("我要支付", text(detail, R.id.tv_my_order_detail));
        detail.findViewById(R.id.tv_my_order_detail).performClick();
        Intent commit = waitNext();
        assertOpens(WashOrderCommitActivity.class, commit);
        assertEquals(first, ((OrderModel) commit.getSerializableExtra("order")).getOrder_id());

        // The stored JSON of the second order is held before cancelling, so the state change can
        // be read from that same object.
        final JsonObject stored = backend.account(token).orders.get(1);
        final MyOrderDetailActivity other = start(MyOrderDetailActivity.class,
                new Intent(app(), MyOrderDetailActivity.class).putExtra("order_id", second));
        waitFor(() -> text(other, R.id.tv_my_order_detail_number).equals(second));
        other.findViewById(R.id.tv_tab_right).performClick();
        // The cancel confirmation is a DialogFragment tagged alert, and its right button confirms
        // the cancel.
        waitFor(() -> other.getSupportFragmentManager().findFragmentByTag("alert") != null);
        ((DialogFragment) other.getSupportFragmentManager().findFragmentByTag("alert")).getView()
                .findViewById(R.id.tv_df_attention_right).performClick();
        // Finishing marks that the cancel call returned, so the stored state can be checked next.
        waitFor(() -> other.isFinishing());
        assertEquals("已取消", stored.get("state").getAsString());
    }

    @Test
    public void doneOrderOffersCommentAndEvidencePhotoButNoCancel() throws Exception {
        String token = signIn();
        String id = order(token, 10);
        // The order is paid through the backend API first; its state and photos are then changed
        // directly on the stored JSON.
        api(token, "POST", "free/wash/order", "order_id", id);
        Backend.Account account = backend.account(token);
        JsonArray photos = new JsonArray();
        photos.add(backend.host() + "washing/evidence.jpg");
        account.orders.get(0).addProperty("state", "已完成");
        account.orders.get(0).add("photos", photos);
        final MyOrderDetailActivity detail = start(MyOrderDetailActivity.class,
                new Intent(app(), MyOrderDetailActivity.class).putExtra("order_id", id));
        waitFor(() -> text(detail, R.id.tv_my_order_detail_state).equals("已完成"));
        // A done order has no cancel action in the title bar. It shows the worker block but keeps
        // the location icon INVISIBLE, which still holds its space, unlike GONE.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_tab_right).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_my_order_detail_worker).getVisibility());
        assertEquals(View.INVISIBLE, detail.findViewById(R.id.iv_my_order_detail_worker_location).getVisibility());

        assertEquals("立即评价", text(detail, R.id.tv_my_order_detail));
        Intent comment = clickNext(detail.findViewById(R.id.tv_my_order_detail));
        assertOpens(CommentActivity.class, comment);
        assertEquals(id, comment.getStringExtra("order_id"));
        // The comment intent must carry both order_id and the order's rider_id as strings.
        assertEquals(account.orders.get(0).get("rider_id").getAsString(), comment.getStringExtra("rider_id"));

        ListView evidence = (ListView) detail.findViewById(R.id.nlv_my_order_detail_comment_evidence);
        // The evidence row is built through the adapter rather than taken from the list, so no
        // layout pass is needed before tapping.
        Intent picture = clickNext(evidence.getAdapter().getView(0, null, evidence).findViewById(R.id.iv_item_evidence));
        assertOpens(ShowPictureActivity.class, picture);
        assertEquals(photos.get(0).getAsString(), picture.getStringExtra("url"));
        // Starting the picture screen with this intent checks that it opens with the url extra
        // without failing.
        start(ShowPictureActivity.class, picture);
    }
}
