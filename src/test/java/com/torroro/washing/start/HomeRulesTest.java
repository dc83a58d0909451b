/*
 * With no signed-in user and the seed's version, Home shows ten news rows, hides its order list,
 * starts no activity and shows no update alert. Loading more grows the list to fourteen. The next
 * drag only gets a "没有更多数据了" toast, and a further drag neither opens a dialog nor adds rows.
 */
package com.torroro.washing.start;

import android.view.View;
import android.widget.ListView;

import com.torroro.washing.R;
import com.torroro.washing.start.view.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** Home signed out with the seed version: no orders, no update dialog, and load-more ends past the last page. */
public class HomeRulesTest extends StartTest {

    @Test
    public void signedOutHomeHasNoOrdersNoUpdateAndNewsEnd() {
        HomeActivity home = home();
        ListView news = (ListView) home.findViewById(R.id.nlv_home_news);
        waitFor(() -> news.getCount() == 10 && text(home, R.id.tv_home_weather_text).length() > 0);
        assertEquals(View.GONE, home.findViewById(R.id.lv_home_order).getVisibility());
        assertNull(next());
        assertNull(alertTitled("发现新版本"));

        // The first load gave ten rows; this drag must bring the total to fourteen.
        dragUp(home);
        waitFor(() -> news.getCount() == 14);
        dragUp(home);
        waitFor(() -> "没有更多数据了".equals(ShadowToast.getTextOfLatestToast()));
        // The dialog count is taken after the end toast, so the last drag can be checked for
        // opening no dialog at all.
        int dialogs = ShadowDialog.getShownDialogs().size();
        dragUp(home);
        shadowOf(getMainLooper()).idle();
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
        assertEquals(14, news.getCount());
    }
}
