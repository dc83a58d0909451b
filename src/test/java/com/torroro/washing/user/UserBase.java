package com.torroro.washing.user;

import android.content.Intent;
import android.view.View;

import com.torroro.washing.AppTest;

import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the user area's tests. */
abstract class UserBase extends AppTest {

    /** Clicks the view and returns the activity it started (earlier starts are dropped first). */
    static Intent clickNext(View view) {
        while (next() != null) {
        }
        view.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return next();
    }

    /** Waits for the next activity the app starts (after a request) and returns its intent. */
    static Intent waitNext() {
        final Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = next()) != null);
        return started[0];
    }

    static void assertOpens(Class<?> cls, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
    }

    static String order(String token, int serviceId) throws Exception {
        return newOrder(token, serviceId).get("order_id").getAsString();
    }

    static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }
}
