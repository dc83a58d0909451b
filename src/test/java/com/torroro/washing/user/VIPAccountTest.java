/*
 * Checks that VIPAccountActivity's benefits grid holds nine items, the first reading 6次免费洗车神券, and
 * that the recharge image opens RechargeActivity.
 */
package com.torroro.washing.user;

import android.content.Intent;
import android.widget.GridView;
import android.widget.TextView;

import com.torroro.washing.R;
import com.torroro.washing.user.view.VIPAccountActivity;
import com.torroro.washing.wallet.view.RechargeActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The VIP screen shows the account's benefits and opens recharge. */
public class VIPAccountTest extends UserBase {

    @Test
    public void showsBenefitsAndOpensRecharge() {
        signIn();
        VIPAccountActivity vip = start(VIPAccountActivity.class, new Intent(app(), VIPAccountActivity.class));
        GridView grid = (GridView) vip.findViewById(R.id.gv_vip_count_item);
        // The grid is asserted without waiting, so the benefits must be in place as soon as the
        // activity starts, not after a request.
        assertEquals(9, grid.getAdapter().getCount());
        // Each grid cell's view is a TextView itself, so its text is read directly.
        assertEquals("6次免费洗车神券", ((TextView) grid.getAdapter().getView(0, null, grid)).getText().toString());
        assertOpens(RechargeActivity.class, clickNext(vip.findViewById(R.id.iv_vip_account_recharge)));
    }
}
