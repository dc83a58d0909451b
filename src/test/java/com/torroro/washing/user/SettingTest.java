/*
 * Writes a 2048-byte file into the cache's glide folder before SettingActivity starts, so the size
 * label the screen computes on start reads "2.00KB". It then clears the cache and logs out, and
 * checks that the file and the label are reset, that LoginActivity opens with CLEAR_TASK, and that
 * the stored token and user are gone.
 */
package com.torroro.washing.user;

import android.content.Intent;

import com.torroro.washing.R;
import com.torroro.washing.start.view.LoginActivity;
import com.torroro.washing.user.view.SettingActivity;
import com.torroro.washing.utils.SPUtils;
import com.torroro.washing.utils.UserUtils;

import org.junit.Test;

import java.io.File;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Clear cache shows the new size; log out clears token and user and opens Login. */
public class SettingTest extends UserBase {

    @Test
    public void clearCacheThenLogOut() throws Exception {
        signIn();
        File cached = new File(new File(app().getCacheDir(), "glide"), "picture.bin");
        cached.getParentFile().mkdirs();
        // 2048 bytes divided by 1024 gives 2.00, which is the KB value shown with two decimals.
        Files.write(cached.toPath(), new byte[2048]);
        SettingActivity setting = start(SettingActivity.class, new Intent(app(), SettingActivity.class));
        assertEquals("2.00KB", text(setting, R.id.tv_setting_cache_byte));

        // The file and the label are checked right after the click with no waiting, so the cache
        // is cleared before performClick returns.
        setting.findViewById(R.id.rl_setting_clean_cache).performClick();
        assertFalse(cached.exists());
        assertEquals("0B", text(setting, R.id.tv_setting_cache_byte));

        Intent login = clickNext(setting.findViewById(R.id.btn_setting_exit));
        assertOpens(LoginActivity.class, login);
        // CLEAR_TASK makes Login replace the back stack, so Back cannot return to the signed-in
        // screens.
        assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // Logging out leaves an empty token rather than none, and removes the stored user
        // entirely.
        assertEquals("", SPUtils.getToken(setting));
        assertNull(UserUtils.getUser(setting));
    }
}
