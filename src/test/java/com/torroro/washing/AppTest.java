package com.torroro.washing;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.Gson;
import com.torroro.washing.user.model.User;
import com.torroro.washing.utils.SPUtils;
import com.torroro.washing.utils.UserUtils;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the app's tests: one backend stand-in per JVM, which the app reaches through washing.host.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected static Backend backend;
    private static long mobiles = System.currentTimeMillis() % 100000000L;

    @BeforeClass
    public static void startBackend() {
        if (backend == null) {
            backend = Backend.start(0);
            System.setProperty("washing.host", backend.host());
        }
    }

    /** Runs the main looper until the condition holds (requests come back through it). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    protected static String newMobile() {
        return "139" + String.format("%08d", ++mobiles % 100000000L);
    }

    /** Signs a new user in on the stand-in and stores token and user as LoginPresenter does. */
    protected static String signIn() {
        String token = backend.signIn(newMobile());
        SPUtils.putToken(RuntimeEnvironment.getApplication(), token);
        UserUtils.saveObject(RuntimeEnvironment.getApplication(), new Gson().fromJson(backend.user(token), User.class));
        return token;
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** The next activity the app started, as an intent. */
    protected static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }
}
