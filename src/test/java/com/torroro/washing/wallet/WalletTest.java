/*
 * Exercises WalletActivity, opened from MyActivity's wallet row, with a balance of 88.5 and twelve
 * log rows. The first page holds ten rows, newest first, and dragging up at the end of the list
 * appends the remaining two. The second test has only three rows, so the next page is refused: the
 * server's message is toasted once, a second drag adds no toast, and the list and the refresh
 * layout stay as they were.
 */
package com.torroro.washing.wallet;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.torroro.washing.R;
import com.torroro.washing.user.view.MyActivity;
import com.torroro.washing.wallet.view.RechargeActivity;
import com.torroro.washing.wallet.view.WalletActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** The wallet, opened from My: balance, paged logs, recharge entry; the end of the logs. */
public class WalletTest extends WalletBase {

    @Test
    public void walletShowsBalanceAndTwoPagesOfLogs() {
        Backend.Account account = backend.account(signIn());
        account.balance = 88.5;
        // Twelve rows: ten for the first page and two for the second.
        addLogs(account, 12);
        MyActivity my = start(MyActivity.class, intent(MyActivity.class));
        my.findViewById(R.id.tv_my_wallet).performClick();
        final WalletActivity wallet = start(WalletActivity.class, next());
        final RecyclerView logs = (RecyclerView) wallet.findViewById(R.id.rv_wallet);
        // The first page is ten rows, and the balance is shown with two decimals, "88.50".
        waitFor(() -> logs.getAdapter().getItemCount() == 10 && text(wallet, R.id.tv_wallet_money).equals("88.50"));
        // The newest log, 明细12, is at the top.
        assertEquals("明细12", text(logs.getChildAt(0), R.id.tv_item_wallet_log_title));

        // drag up at the end of the list: page 2 is appended
        logs.scrollToPosition(9);
        // The drag counts as load-more only once the list cannot scroll any further down.
        waitFor(() -> !logs.canScrollVertically(1));
        dragUp(wallet.findViewById(R.id.srl_wallet));
        // Twelve items is ten plus the two rows of page two appended.
        waitFor(() -> logs.getAdapter().getItemCount() == 12);
        logs.scrollToPosition(11);
        waitFor(() -> logs.findViewHolderForAdapterPosition(11) != null);
        // Position 11 holds the oldest log, 明细1, with money "+1.00".
        assertEquals("明细1", text(logs.findViewHolderForAdapterPosition(11).itemView, R.id.tv_item_wallet_log_title));
        assertEquals("+1.00", text(logs.findViewHolderForAdapterPosition(11).itemView, R.id.tv_item_wallet_log_money));

        wallet.findViewById(R.id.tv_wallet_recharge).performClick();
        assertEquals(RechargeActivity.class.getName(), next().getComponent().getClassName());
    }

    /** A page past the last is refused (status_code 4xx): the server's message is toasted and loading stops. */
    @Test
    public void pagePastTheLastToastsTheRefusalAndStopsLoading() {
        // Three rows fit in the first page, so a request for page two is refused.
        addLogs(backend.account(signIn()), 3);
        final WalletActivity wallet = start(WalletActivity.class, intent(WalletActivity.class));
        final RecyclerView logs = (RecyclerView) wallet.findViewById(R.id.rv_wallet);
        waitFor(() -> logs.getAdapter().getItemCount() == 3);
        View refresh = wallet.findViewById(R.id.srl_wallet);
        dragUp(refresh);
        waitFor(() -> "没有更多数据了".equals(toast()));
        // Takes the toast count so the next check can show that a second drag toasts nothing.
        int toasts = ShadowToast.shownToastCount();
        dragUp(refresh);
        // Runs the looper for half a second so a late toast or reload would have time to show up.
        pause(500);
        assertEquals(toasts, ShadowToast.shownToastCount());
        assertEquals(3, logs.getAdapter().getItemCount());
        // The refresh layout stays visible and the no-data view stays hidden, since the list still
        // holds its three rows.
        assertEquals(View.VISIBLE, refresh.getVisibility());
        assertFalse(wallet.findViewById(R.id.tv_wallet_no_data).isShown());
    }
}
