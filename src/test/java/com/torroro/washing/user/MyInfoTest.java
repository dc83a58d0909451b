/*
 * Edits the profile through MyInfoActivity opened from My. A new name is saved and must appear on
 * the backend, in the stored user and in the STS preferences. After My restarts, the name must
 * also show on its label. An eight-byte temp file is then returned as the picked image and saved.
 * The user's avatar must become a URL under the backend host whose key lies in images/ and ends in
 * the user id, and the object under that key must hold exactly the written bytes.
 */
package com.torroro.washing.user;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.torroro.washing.R;
import com.torroro.washing.user.view.MyActivity;
import com.torroro.washing.user.view.MyInfoActivity;
import com.torroro.washing.utils.UserUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My → MyInfo; a new name, then a picked avatar uploaded through OSS. */
public class MyInfoTest extends UserBase {

    @Test
    public void newNameAndPickedAvatarAreSaved() throws Exception {
        String token = signIn();
        final JsonObject user = backend.user(token);
        ActivityController<MyActivity> myCtl = Robolectric.buildActivity(MyActivity.class).setup();
        final MyInfoActivity info = start(MyInfoActivity.class, clickNext(myCtl.get().findViewById(R.id.rl_my_info)));
        // My is stopped while MyInfo is in front, so the later restart and resume exercise its
        // reload of the stored user.
        myCtl.pause().stop();

        ((EditText) info.findViewById(R.id.edt_my_info_name)).setText("洗车达人");
        info.findViewById(R.id.btn_my_info_save).performClick();
        // the stand-in has it and the app stored it (My reads the stored user on resume); the STS
        // credentials that OssUtils.initOSS asked for are stored too
        waitFor(() -> user.get("name").getAsString().equals("洗车达人")
                && UserUtils.getUser(info).getName().equals("洗车达人")
                && !info.getSharedPreferences("STS", 0).getString("accessKeyId", "").isEmpty());
        // Restart then resume makes My read the stored user again; the label is checked only after
        // this.
        myCtl.restart().resume();
        assertEquals("洗车达人", text(myCtl.get(), R.id.tv_my_name));

        File picked = File.createTempFile("head", ".jpg");
        picked.deleteOnExit();
        byte[] bytes = {1, 2, 3, 4, 5, 6, 7, 8};
        Files.write(picked.toPath(), bytes);
        info.findViewById(R.id.riv_my_info_head).performClick();
        ShadowActivity shadow = shadowOf(info);
        // The picker's result is fed back with the temp file's URI, so the activity reads that
        // file as the chosen image.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(picked)));
        info.findViewById(R.id.btn_my_info_save).performClick();
        final String prefix = backend.host() + "washing/";
        waitFor(() -> user.get("avatar").getAsString().startsWith(prefix));
        String key = user.get("avatar").getAsString().substring(prefix.length());
        // The key itself is the assertion message, so a failure shows what was uploaded.
        assertTrue(key, key.startsWith("images/") && key.endsWith("-" + user.get("id").getAsString() + ".jpg"));
        assertArrayEquals(bytes, backend.object(key));
        // Saving the avatar leaves the name set earlier unchanged.
        assertEquals("洗车达人", user.get("name").getAsString());
    }
}
