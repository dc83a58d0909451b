/*
 * Pays orders on WashOrderCommitActivity with each method and then checks the backend. Each test
 * gets an unpaid order from WashBase.order and hands it to the screen as the order extra. pay
 * picks a row, commits, waits for the screen to finish and starts the PayResultActivity it
 * launched. It returns that screen's view for the result text, and the tests then compare the
 * account balance and the stored order state.
 */
package com.torroro.washing.wash;

import android.content.Intent;
import android.view.View;

import com.torroro.washing.R;
import com.torroro.washing.common.MyApplication;
import com.torroro.washing.wallet.view.PayResultActivity;
import com.torroro.washing.wash.model.OrderModel;
import com.torroro.washing.wash.view.WashOrderCommitActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;

/** Paying an order on WashOrderCommit, as WashHome opens it with the created order. */
public class PayOrderTest extends WashBase {

    @Test
    public void walletPaysFromTheBalance() throws Exception {
        String token = signIn();
        OrderModel order = order(token, 1);
        // balance is a public Account field, set directly rather than by recharging.
        backend.account(token).balance = 100;
        View result = pay(order, R.id.rl_order_commit_order_wallet);
        assertEquals("支付成功", text(result, R.id.tv_pay_result_state));
        // The wallet route subtracts the payment rounded to cents, so 100 less service 1's payment
        // of 25 leaves 75.
        assertEquals(75.0, backend.account(token).balance, 0.001);
        assertEquals("已付款", stored(token, order.getOrder_id()).get("state").getAsString());
    }

    @Test
    public void shortBalanceAndAlipayLeaveTheOrderUnpaid() throws Exception {
        String token = signIn();
        OrderModel order = order(token, 2);
        backend.account(token).balance = 10;
        // 10 is below service 2's payment, so the wallet route refuses with 余额不足 and the balance
        // stays as it was.
        assertEquals("支付失败", text(pay(order, R.id.rl_order_commit_order_wallet), R.id.tv_pay_result_state));
        assertEquals("余额不足", ShadowToast.getTextOfLatestToast());
        assertEquals(10.0, backend.account(token).balance, 0.001);

        // the Alipay stand-in answers unpaid (on the presenter's pay thread)
        assertEquals("支付失败", text(pay(order, R.id.rl_order_commit_order_zfb), R.id.tv_pay_result_state));
        assertEquals("未付款", stored(token, order.getOrder_id()).get("state").getAsString());
    }

    @Test
    public void freeOrderHidesThePayRowsAndGoesThroughFreeWash() throws Exception {
        String token = signIn();
        OrderModel order = order(token, 10);
        // Service 10 gives a payment of 0, which the free/wash/order route requires.
        assertEquals(0.0, order.getPayment(), 0);
        View result = pay(order, 0);
        assertEquals("支付成功", text(result, R.id.tv_pay_result_state));
        assertEquals("已付款", stored(token, order.getOrder_id()).get("state").getAsString());
    }

    /** WeChat (the default row): the app keeps the order for WeChat's answer; no WeChat here, nothing is paid. */
    @Test
    public void weChatKeepsTheOrderForItsAnswer() throws Exception {
        String token = signIn();
        OrderModel order = order(token, 2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WashOrderCommitActivity.class).putExtra("order", order);
        WashOrderCommitActivity commit = start(WashOrderCommitActivity.class, intent);
        click(commit.getWindow().getDecorView(), R.id.rl_order_commit_commit);
        waitFor(() -> order.getOrder_id().equals(MyApplication.PAY_ORDER_ID) && settled());
        assertEquals("washOrder", MyApplication.PAY_WHERE);
        // No payment route has marked the order paid.
        assertEquals("未付款", stored(token, order.getOrder_id()).get("state").getAsString());
    }

    /** Opens WashOrderCommit with the order, picks a pay row (0: none) and commits; the PayResult screen it ends on. */
    private static View pay(OrderModel order, int row) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WashOrderCommitActivity.class).putExtra("order", order);
        WashOrderCommitActivity commit = start(WashOrderCommitActivity.class, intent);
        View root = commit.getWindow().getDecorView();
        // The pay rows are expected to be visible exactly when a row is to be picked, so row 0
        // also checks that they are hidden.
        assertEquals(row != 0, root.findViewById(R.id.ll_order_commit_order_pay).isShown());
        if (row != 0) click(root, row);
        click(root, R.id.rl_order_commit_commit);
        waitFor(commit::isFinishing);
        Intent next = next();
        assertEquals(PayResultActivity.class.getName(), next.getComponent().getClassName());
        // The result screen receives the paid order's id as order_id.
        assertEquals(order.getOrder_id(), next.getStringExtra("order_id"));
        View result = start(PayResultActivity.class, next).getWindow().getDecorView();
        // Waits until no progress dialog shows on the result screen.
        waitFor(WashBase::settled);
        return result;
    }
}
