/*
 * Home's location label opens the city picker for a result once it reads the default city. The
 * picker lists two cities with the current one checked, and a tap on the second finishes it with
 * RESULT_OK. That result is fed back to Home by hand, after which Home's label and weather text
 * must match the picked city's seed entry.
 */
package com.torroro.washing.start;

import android.app.Activity;
import android.widget.ListView;

import com.torroro.washing.R;
import com.torroro.washing.start.view.ChangeCityActivity;
import com.torroro.washing.start.view.HomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Home's city label opens ChangeCity; the city picked there comes back to Home with its weather. */
public class ChangeCityTest extends StartTest {

    @Test
    public void pickedCityReturnsToHomeWithItsWeather() {
        HomeActivity home = home();
        // Waiting for the label first keeps the click from happening before Home has filled in its
        // city.
        waitFor(() -> "沈阳市".equals(text(home, R.id.tv_tab_left_arrow)));
        home.findViewById(R.id.tv_tab_left_arrow).performClick();
        ShadowActivity.IntentForResult forResult = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(ChangeCityActivity.class.getName(), forResult.intent.getComponent().getClassName());

        ChangeCityActivity change = start(ChangeCityActivity.class, forResult.intent);
        ListView cities = (ListView) change.findViewById(R.id.nlv_change_city);
        // getCount is the adapter's size and getChildCount the rows laid out; getChildAt(1) below
        // needs the second row to exist, so both counts are awaited.
        waitFor(() -> cities.getCount() == 2 && cities.getChildCount() == 2);
        assertEquals("沈阳市", text(change, R.id.tv_change_city_name));
        assertEquals("现已开通服务2座城市", text(change, R.id.tv_change_city_num));
        assertEquals(0, cities.getCheckedItemPosition());
        cities.performItemClick(cities.getChildAt(1), 1, 1);
        assertTrue(change.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(change).getResultCode());

        // Robolectric does not route results between activities, so the picker's result intent is
        // delivered to Home explicitly.
        shadowOf(home).receiveResult(forResult.intent, Activity.RESULT_OK, shadowOf(change).getResultIntent());
        String weather = backend.seed.getAsJsonObject("weather").getAsJsonObject("大连市").get("txt").getAsString();
        waitFor(() -> weather.equals(text(home, R.id.tv_home_weather_text)));
        assertEquals("大连市", text(home, R.id.tv_tab_left_arrow));
    }
}
