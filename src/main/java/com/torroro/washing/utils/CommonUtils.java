/*
 * Static helpers for sign-in state and common intents. Being signed in means the stored token is
 * not empty; loginStateIntent relies on that check, and exit clears the token and the stored user
 * before restarting at Login. The other helpers open the dial or share screens, or put a drawable
 * next to a TextView's text.
 */
package com.torroro.washing.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.torroro.washing.start.view.LoginActivity;

public class CommonUtils {

    public static boolean isLogin(Context context) {
        // Sign-in state depends only on the token and not on a stored User, so clearing the token
        // alone is enough to make this false.
        return !StringUtil.isEmpty(SPUtils.getToken(context));
    }

    /**
     * Opens the screen when signed in, else Login.
     */
    public static void loginStateIntent(Context context, Class<?> cls) {
        context.startActivity(new Intent(context, isLogin(context) ? cls : LoginActivity.class));
    }

    /**
     * Signs out: token and user are cleared and Login replaces every open screen.
     */
    public static void exit(Context context) {
        SPUtils.putToken(context, "");
        SPUtils.removeUser(context);
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK removes the task's current activities, so Back after
        // sign-out cannot reach a signed-in screen; NEW_TASK also lets a non-Activity context
        // start it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    public static void call(Context context, String phone) {
        // ACTION_DIAL only opens the dialer with the number filled in and places no call; for
        // example "12345" becomes tel:12345.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void share(Context context, String url, String title, String content, String image) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        // The shared text is title, content and url on separate lines, offered through a chooser
        // titled 分享.
        intent.putExtra(Intent.EXTRA_TEXT, title + "\n" + content + "\n" + url);
        context.startActivity(Intent.createChooser(intent, "分享"));
    }

    public static void imageIntoLeftView(Context context, TextView textView, int resId) {
        // resId goes in the left slot and the other three slots are set to 0, so any existing top,
        // right or bottom drawable is removed.
        textView.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    public static void imageIntoTopView(Context context, TextView textView, int resId) {
        // Same as the left variant, but the drawable goes on top and the other sides are cleared.
        textView.setCompoundDrawablesWithIntrinsicBounds(0, resId, 0, 0);
    }
}
