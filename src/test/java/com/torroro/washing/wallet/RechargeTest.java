/*
 * Signs in with a balance of 20, starts RechargeActivity and waits for the seed's recharge options
 * and the balance to appear. It commits once with WeChat and the first option, then picks the
 * second option and Alipay and commits again. MyApplication.PAY_WHERE, toasts, started intents and
 * the backend balance show what each commit did, and the balance must still be 20 at the end.
 */
package com.torroro.washing.wallet;

import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.torroro.washing.R;
import com.torroro.washing.common.MyApplication;
import com.torroro.washing.wallet.view.RechargeActivity;

import org.junit.Test;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * The options are listed with the first preselected and WeChat checked; a commit with nothing
 * picked pays that option by WeChat (no WeChat here); the second option by Alipay ends "充值失败".
 * Neither charges anything.
 */
public class RechargeTest extends WalletBase {

    @Test
    public void rechargeByWeChatThenAlipayChargesNothing() {
        Backend.Account account = backend.account(signIn());
        account.balance = 20;
        // Clears the static before the screen starts, so the later wait for "recharge" sees only
        // the value set by this commit.
        MyApplication.PAY_WHERE = null;
        final RechargeActivity recharge = start(RechargeActivity.class, intent(RechargeActivity.class));
        final ListView prices = (ListView) recharge.findViewById(R.id.nlv_recharge_price);
        final JsonArray options = backend.seed.getAsJsonArray("recharge");
        // Waits until one list row exists per seed option and the balance reads 20 with two
        // decimals, "20.00".
        waitFor(() -> prices.getChildCount() == options.size() && text(recharge, R.id.tv_recharge_money).equals("20.00"));
        // Each option's label is its seed money followed by 元.
        assertEquals(options.get(1).getAsJsonObject().get("money").getAsString() + "元",
                text(prices.getChildAt(1), R.id.tv_item_recharge_money));
        // The picked row is marked by a colorPrimary background; on start that is row 0.
        assertEquals(picked(), background(prices.getChildAt(0)));
        assertEquals(R.mipmap.icon_check_true, icon(recharge, R.id.iv_recharge_wx));

        // nothing picked: WeChat with the first option; the real SDK finds no WeChat
        recharge.findViewById(R.id.rl_recharge_commit).performClick();
        // The WeChat commit sets PAY_WHERE to "recharge"; with no WeChat present, it shows no
        // toast and starts no activity.
        waitFor(() -> "recharge".equals(MyApplication.PAY_WHERE));
        assertNull(toast());
        assertNull(next());

        // Clicks row 1 with position 1 and id 1, as a tap on the second option would.
        prices.performItemClick(prices.getChildAt(1), 1, 1);
        // The selection moves: row 1 gets the picked colour and row 0 loses it.
        waitFor(() -> background(prices.getChildAt(1)) == picked() && background(prices.getChildAt(0)) != picked());
        recharge.findViewById(R.id.rl_recharge_zfb).performClick();
        // The pay-method checks are exclusive: Alipay becomes checked and WeChat unchecked.
        assertEquals(R.mipmap.icon_check_true, icon(recharge, R.id.iv_recharge_zfb));
        assertEquals(R.mipmap.icon_check_false, icon(recharge, R.id.iv_recharge_wx));
        recharge.findViewById(R.id.rl_recharge_commit).performClick();
        waitFor(() -> "充值失败".equals(toast()));
        // After the failed Alipay attempt the balance label still reads "20.00", and the account
        // balance is unchanged with a delta of 0.
        waitFor(() -> text(recharge, R.id.tv_recharge_money).equals("20.00"));
        assertEquals(20, account.balance, 0);
    }

    private static int picked() {
        return ContextCompat.getColor(org.robolectric.RuntimeEnvironment.getApplication(), R.color.colorPrimary);
    }

    /**
     * Assumes each row's background is a ColorDrawable; any other drawable would throw
     * ClassCastException.
     */
    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    private static int icon(RechargeActivity activity, int id) {
        return shadowOf(((ImageView) activity.findViewById(id)).getDrawable()).getCreatedFromResId();
    }
}
