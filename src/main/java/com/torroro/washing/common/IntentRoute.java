/*
 * Maps a route name to the activity it opens, returning an Intent the caller still has to start.
 */
package com.torroro.washing.common;

import android.content.Context;
import android.content.Intent;

import com.torroro.washing.start.view.HomeActivity;
import com.torroro.washing.user.view.MyActivity;
import com.torroro.washing.user.view.MyOrderActivity;
import com.torroro.washing.wallet.view.WalletActivity;
import com.torroro.washing.wash.view.WashHomeActivity;

/**
 * App pages opened from web pages: a bare route ("wash") or an "xsm://wash" link; unknown routes open Home.
 */
public class IntentRoute {

    public static Intent getIntent(Context context, String route) {
        String name = route.replaceFirst("^xsm:(//)?", "");
        Class<?> cls;
        // Matching is exact and case-sensitive, so "Wash" or "wash/1" falls to the default and
        // opens Home.
        switch (name) {
            case "wash":
                cls = WashHomeActivity.class;
                break;
            case "order":
                cls = MyOrderActivity.class;
                break;
            case "wallet":
                cls = WalletActivity.class;
                break;
            case "my":
                cls = MyActivity.class;
                break;
            default:
                cls = HomeActivity.class;
                break;
        }
        return new Intent(context, cls);
    }
}
