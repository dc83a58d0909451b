/*
 * Launches the app the way Android does. The test grants runtime permissions, resolves the
 * manifest's launcher activity for this package, builds it, and prints its visible texts. After
 * three seconds of main-looper time, the splash must be finishing and must have started
 * HomeActivity. Home is then built from that intent and awaited until news and weather arrive from
 * the test backend, and its texts must include the first seeded news title. Finally, a tap on the
 * first banner page must start a web intent whose title matches the first seeded banner.
 */
package com.torroro.washing;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.torroro.washing.start.view.HomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command: MyApplication and then the manifest's launcher, as Android starts
 * the app; the splash runs and the screen it reaches is printed with its visible texts.
 */
public class StartAppTest extends AppTest {

    @Test
    public void launcherShowsSplashThenHome() throws Exception {
        // Permissions are granted before the launch so the app finds them already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.CALL_PHONE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // get(0) takes the first launcher match; an empty result throws and fails the test.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0).get(0);
        // The class is loaded by name, so the test follows whichever activity the manifest marks
        // as launcher.
        Activity splash = Robolectric.buildActivity(Class.forName(launcher.activityInfo.name).asSubclass(Activity.class), main).setup().get();
        print(splash);

        // Advances the main looper's clock by three seconds, so anything the splash posted with a
        // delay up to that long runs without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        Intent next = next();
        assertTrue(splash.isFinishing());
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());

        // Robolectric only records started activities, so the recorded intent is replayed into a
        // new HomeActivity here.
        final HomeActivity home = start(HomeActivity.class, next);
        final ListView news = (ListView) home.findViewById(R.id.nlv_home_news);
        // waitFor pumps the main looper, so network results posted back to it get delivered while
        // the test waits.
        waitFor(() -> news.getAdapter() != null && news.getAdapter().getCount() > 0
                && ((TextView) home.findViewById(R.id.tv_home_weather_text)).getText().length() > 0);
        List<String> texts = print(home);
        assertTrue(texts.contains(backend.seed.getAsJsonArray("news").get(0).getAsJsonObject().get("title").getAsString()));

        // the banner shows pictures only: a tap on its first page tells which banner it is
        ((ViewGroup) home.findViewById(R.id.banner)).getChildAt(0).performClick();
        Intent web = next();
        System.out.println("   banner 1 -> " + web.getStringExtra("title") + " " + web.getStringExtra("url"));
        assertEquals(backend.seed.getAsJsonArray("banners").get(0).getAsJsonObject().get("title").getAsString(), web.getStringExtra("title"));
    }

    /**
     * Prints the activity's simple name and then each text, indented, and returns the list so
     * assertions can search it.
     */
    private static List<String> print(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getSimpleName());
        for (String text : texts) {
            System.out.println("   " + text);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // isShown is false when this view or any ancestor is not visible, so hidden subtrees are
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are left out, so blank labels do not clutter the printout or the list.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
