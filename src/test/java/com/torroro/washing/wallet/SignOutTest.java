/*
 * Signs in, replaces the stored token with one the backend does not know, and starts MyActivity so
 * the screen makes a request with that token. The app's handling of the HTTP 401 reply must empty
 * the token, remove the stored user and start LoginActivity with CLEAR_TASK.
 */
package com.torroro.washing.wallet;

import android.content.Intent;

import com.torroro.washing.start.view.LoginActivity;
import com.torroro.washing.user.view.MyActivity;
import com.torroro.washing.utils.SPUtils;
import com.torroro.washing.utils.UserUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

/** A request answered HTTP 401 (a token the server does not know) signs the user out and opens Login. */
public class SignOutTest extends WalletBase {

    @Test
    public void unknownTokenSignsOutAndOpensLogin() {
        signIn();
        // Signing in first leaves a user stored, so the null check below shows that the sign-out
        // removed it.
        SPUtils.putToken(RuntimeEnvironment.getApplication(), "expired-token");
        start(MyActivity.class, intent(MyActivity.class));
        // The wait ends once the sign-out has emptied the token.
        waitFor(() -> SPUtils.getToken(RuntimeEnvironment.getApplication()).isEmpty());
        assertNull(UserUtils.getUser(RuntimeEnvironment.getApplication()));
        Intent login = next();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // Masking with the flag checks only the CLEAR_TASK bit and ignores any other flags on the
        // intent.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK);
    }
}
