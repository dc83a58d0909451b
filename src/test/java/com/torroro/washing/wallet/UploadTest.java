/*
 * Signs in, then sets up OSS for a plain FragmentActivity through OssUtils.initOSS, and waits
 * until the STS credentials appear in the "STS" shared preferences. It then uploads a 3000-byte
 * file through the same OssService under a fresh images/ key. The UIDisplayer listener records the
 * key it hears and whether that callback ran on the main looper, and the bytes stored in the
 * backend under that key must equal the file's bytes.
 */
package com.torroro.washing.wallet;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.torroro.washing.oss.OssService;
import com.torroro.washing.oss.OssUtils;
import com.torroro.washing.oss.UIDisplayer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicReference;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** After sign-in the STS credentials are fetched and saved; an upload reaches the bucket and the listener hears it on the main thread. */
public class UploadTest extends WalletBase {

    @Test
    public void uploadReachesBucketAndListenerOnMainThread() throws Exception {
        signIn();
        // as MyInfoPresenter / CommentPresenter do when their screen opens: no credentials stored yet,
        // so initOSS asks for them; the upload comes later with this same service
        FragmentActivity screen = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Only the activity is passed to UIDisplayer; its first two arguments are null here.
        UIDisplayer displayer = new UIDisplayer(null, null, screen);
        OssService oss = OssUtils.initOSS(displayer, screen);
        final SharedPreferences sts = screen.getSharedPreferences("STS", Context.MODE_PRIVATE);
        // Credentials count as saved once accessKeyId starts with "STS." and expiration is not
        // empty; the upload waits for this.
        waitFor(() -> sts.getString("accessKeyId", "").startsWith("STS.") && !sts.getString("expiration", "").isEmpty());

        byte[] photo = new byte[3000];
        // Filling the buffer with a known byte lets the stored object be compared byte for byte.
        Arrays.fill(photo, (byte) 7);
        File file = new File(screen.getCacheDir(), "photo.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(photo);
        }
        // The key is under images/ and built from the current time in milliseconds.
        final String key = "images/" + System.currentTimeMillis() + "-1.jpg";
        final AtomicReference<String> heard = new AtomicReference<>();
        final AtomicReference<Boolean> onMain = new AtomicReference<>();
        oss.asyncPutFile(key, file.getPath());
        displayer.setOnImageListener(new UIDisplayer.OnImageListener() {
            @Override
            public void uploadok(String objectKey) {
                // Records whether uploadok ran on the main thread, as the file's header comment
                // requires.
                onMain.set(Looper.myLooper() == Looper.getMainLooper());
                heard.set(objectKey);
            }

            @Override
            public void updateprogress(int progress) {
            }

            @Override
            public void uploadfail() {
                // A failure also ends the wait, and the key assert below then fails on "failed"
                // instead of timing out.
                heard.set("failed");
            }
        });
        waitFor(() -> heard.get() != null);
        assertEquals(key, heard.get());
        assertTrue(onMain.get());
        // backend.object returns the bytes stored under the key, which must match what was
        // written.
        assertArrayEquals(photo, backend.object(key));
    }
}
