/*
 * Exercises the personal-centre screen MyActivity in three cases: a signed-in user who reaches it
 * from the home tab, a signed-out visitor, and a VIP. Each test sets up the backend account first,
 * with a car or the is_vip flag, and only then starts the screen, because the header is filled
 * from what the backend returns. Rows are checked through clickNext, which drops any earlier
 * activity starts, clicks, runs the main looper and returns the intent of that click alone, so
 * each assertion sees only its own row's target.
 */
package com.torroro.washing.user;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.torroro.washing.R;
import com.torroro.washing.start.view.HomeActivity;
import com.torroro.washing.start.view.LoginActivity;
import com.torroro.washing.user.view.MessageActivity;
import com.torroro.washing.user.view.MyActivity;
import com.torroro.washing.user.view.MyAddressActivity;
import com.torroro.washing.user.view.MyCarActivity;
import com.torroro.washing.user.view.MyInfoActivity;
import com.torroro.washing.user.view.MyOrderActivity;
import com.torroro.washing.user.view.MyTicketActivity;
import com.torroro.washing.user.view.SettingActivity;
import com.torroro.washing.user.view.VIPAccountActivity;
import com.torroro.washing.utils.UserUtils;
import com.torroro.washing.wallet.view.RechargeActivity;
import com.torroro.washing.wallet.view.WalletActivity;

import org.junit.Test;

import backend.Backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The personal centre, and the rules of its header and rows. */
public class MyTest extends UserBase {

    @Test
    public void myFromHomeShowsUserAndCountsAndOpensEachRow() throws Exception {
        // Grants location, phone, storage and phone-state permissions up front, so the home screen
        // starts with them already held.
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        String token = signIn();
        Backend.Account account = backend.account(token);
        // One car is added through the API before My opens, so the car count must read "1"; no
        // address is added, so that count reads "0".
        api(token, "POST", "cars", "car_number", "辽A00001", "car_size", "小型车（5座及以下）", "car_color", "白色");
        HomeActivity home = start(HomeActivity.class, new Intent(app(), HomeActivity.class));
        Intent toMy = clickNext(home.findViewById(R.id.iv_tab_right));
        assertOpens(MyActivity.class, toMy);

        final MyActivity my = start(MyActivity.class, toMy);
        // The header counts are filled only after the screen's request returns, so the asserts
        // below wait until the car count is no longer empty.
        waitFor(() -> text(my, R.id.tv_my_count_car).length() > 0);
        assertEquals(account.user.get("name").getAsString(), text(my, R.id.tv_my_name));
        assertEquals("1", text(my, R.id.tv_my_count_car));
        assertEquals("0", text(my, R.id.tv_my_count_address));
        // A new account holds only the seed's welcome coupons, so the ticket count equals that
        // array's size; the last field shows the seed's service phone rather than a count.
        assertEquals("" + backend.seed.getAsJsonArray("welcome_coupons").size(), text(my, R.id.tv_my_count_ticket));
        assertEquals(backend.seed.get("service_phone").getAsString(), text(my, R.id.tv_my_count_system));

        // Each pair is a clickable view id and the activity it must open; the avatar, the name and
        // the info row all lead to MyInfoActivity.
        Object[][] rows = {{R.id.rl_my_address, MyAddressActivity.class}, {R.id.rl_my_car, MyCarActivity.class},
                {R.id.rl_my_ticket, MyTicketActivity.class}, {R.id.rl_my_info, MyInfoActivity.class},
                {R.id.civ_my_head, MyInfoActivity.class}, {R.id.tv_my_name, MyInfoActivity.class},
                {R.id.tv_my_order, MyOrderActivity.class}, {R.id.tv_my_wallet, WalletActivity.class},
                {R.id.tv_my_recharge, RechargeActivity.class}, {R.id.iv_my_vip_recharge, VIPAccountActivity.class},
                {R.id.rl_my_message, MessageActivity.class}, {R.id.rl_my_setting, SettingActivity.class}};
        for (Object[] row : rows) {
            // clickNext drains older starts before every click, so a row that opens nothing gives
            // null and fails here instead of passing with the previous row's intent.
            assertOpens((Class<?>) row[1], clickNext(my.findViewById((Integer) row[0])));
        }
        // The service row dials the phone instead of opening an app screen, so only the intent's
        // action is checked.
        Intent dial = clickNext(my.findViewById(R.id.rl_my_service));
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
    }

    @Test
    public void signedOutRowsOpenLoginWhereGated() {
        // There is no signIn, so the screen starts signed out.
        MyActivity my = start(MyActivity.class, new Intent(app(), MyActivity.class));
        // Every row that needs an account must send the visitor to LoginActivity; Settings is left
        // out because it opens for anyone, as checked next.
        int[] gated = {R.id.rl_my_address, R.id.rl_my_car, R.id.rl_my_ticket, R.id.rl_my_info, R.id.tv_my_order,
                R.id.tv_my_wallet, R.id.tv_my_recharge, R.id.iv_my_vip_recharge, R.id.rl_my_message};
        for (int id : gated) {
            assertOpens(LoginActivity.class, clickNext(my.findViewById(id)));
        }
        assertOpens(SettingActivity.class, clickNext(my.findViewById(R.id.rl_my_setting)));
        assertEquals("未登录", text(my, R.id.tv_my_name));
    }

    @Test
    public void vipUserGetsVipHeader() {
        String token = signIn();
        // Sets the flag on the backend account before the screen starts, so the profile the screen
        // fetches carries is_vip "1".
        backend.account(token).user.addProperty("is_vip", "1");
        final MyActivity my = start(MyActivity.class, new Intent(app(), MyActivity.class));
        // The VIP header appears only after the profile response is handled; at that point the
        // common header and the VIP recharge image are hidden.
        waitFor(() -> my.findViewById(R.id.rl_my_title_vip).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, my.findViewById(R.id.rl_my_title_common).getVisibility());
        assertEquals(View.GONE, my.findViewById(R.id.iv_my_vip_recharge).getVisibility());
        // endsWith allows for the text that the VIP name label puts before the user's name.
        assertTrue(text(my, R.id.tv_my_vip_name).endsWith(backend.user(token).get("name").getAsString()));
        assertEquals("还有0天到期", text(my, R.id.tv_my_vip_time));
        // The fetched profile is also kept locally, where UserUtils reads it back with the VIP
        // flag.
        assertEquals("1", UserUtils.getUser(my).getIs_vip());
        assertOpens(VIPAccountActivity.class, clickNext(my.findViewById(R.id.tv_my_vip_detail)));
    }
}
