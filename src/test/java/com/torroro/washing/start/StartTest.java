/*
 * Gives the start-area tests, built on AppTest, a few shared helpers. home grants location, phone,
 * storage and phone-state permissions before starting Home, so permission checks made at start
 * pass. texts walks the decor view recursively and gathers the text of each shown TextView in tree
 * order. dragUp puts Home's news at its end and hands the refresh layout to the inherited drag.
 * alertTitled finds a showing AlertDialog by its title.
 */
package com.torroro.washing.start;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import com.torroro.washing.AppTest;
import com.torroro.washing.R;
import com.torroro.washing.start.view.HomeActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/** Helpers of the start area's tests: Home as Welcome opens it, shown texts, the load-more drag. */
public abstract class StartTest extends AppTest {

    protected static HomeActivity home() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        return start(HomeActivity.class, new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    protected static List<String> texts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.isShown() && view instanceof TextView) {
            texts.add(((TextView) view).getText().toString());
        }
        // A group that is not shown is not descended into, since isShown needs every ancestor
        // visible and none of its children could count.
        if (view.isShown() && view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The user's pull-up on Home's news: scroll to the end, then drag 200 px up on the refresh layout. */
    protected static void dragUp(HomeActivity home) {
        ViewGroup refresh = (ViewGroup) home.findViewById(R.id.srl_home_news);
        ScrollView scroll = (ScrollView) refresh.getChildAt(0);
        // Scrolling by the child's full height clamps at the bottom, so the drag starts where a
        // user's pull-up at the end of the list would.
        scroll.scrollTo(0, scroll.getChildAt(0).getHeight());
        // Resolves to the inherited overload that takes the layout, not to this method again.
        dragUp(refresh);
    }

    protected static AlertDialog alertTitled(String title) {
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            // String.valueOf turns a null title into the text null, so an untitled dialog does not
            // throw here. When nothing matches the method returns null.
            if (d instanceof AlertDialog && d.isShowing() && title.equals(String.valueOf(shadowOf((AlertDialog) d).getTitle()))) {
                return (AlertDialog) d;
            }
        }
        return null;
    }
}
