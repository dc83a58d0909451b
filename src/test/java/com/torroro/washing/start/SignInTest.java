/*
 * Drives sign-in end to end. From Home, the right tab must start Login, which is then started with
 * that same intent. A fresh mobile is typed and send is tapped, which opens the picture-code
 * dialog; its answer is read from the backend and confirmed. The backend then issues an SMS code,
 * which is typed in to log in. Login must then finish toward Home, and both the stored token and
 * the stored user must match the mobile. openPicture is static and waits until the dialog is fully
 * ready before anything is typed into it.
 */
package com.torroro.washing.start;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.torroro.washing.R;
import com.torroro.washing.start.view.HomeActivity;
import com.torroro.washing.start.view.LoginActivity;
import com.torroro.washing.start.view.PicAuthCodeFragment;
import com.torroro.washing.utils.SPUtils;
import com.torroro.washing.utils.UserUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Signed out, Home's "我的" leads to Login; picture code, SMS code from the stand-in, login, Home. */
public class SignInTest extends StartTest {

    @Test
    public void newMobileSignsInWithTheSentCode() {
        HomeActivity home = home();
        // The right tab does not switch tabs here: the next started intent must name
        // LoginActivity.
        home.findViewById(R.id.iv_tab_right).performClick();
        Intent intent = next();
        assertEquals(LoginActivity.class.getName(), intent.getComponent().getClassName());
        LoginActivity login = start(LoginActivity.class, intent);
        String mobile = newMobile();
        ((EditText) login.findViewById(R.id.edt_login_mobile)).setText(mobile);
        TextView send = (TextView) login.findViewById(R.id.tv_login_send);
        send.performClick();

        PicAuthCodeFragment pic = openPicture(login, mobile);
        ((EditText) pic.getView().findViewById(R.id.edt_pic_code)).setText(backend.pictureCode(mobile));
        pic.getView().findViewById(R.id.btn_pic_code_confirm).performClick();
        // The test waits for the backend to hold an SMS code and for the auth-tagged fragment to
        // be removed, so the send button has settled before its text and enabled state are
        // checked.
        waitFor(() -> backend.smsCode(mobile) != null && login.getSupportFragmentManager().findFragmentByTag("auth") == null);
        assertTrue(send.getText().toString().endsWith("秒后重发"));
        assertFalse(send.isEnabled());

        ((EditText) login.findViewById(R.id.edt_login_code)).setText(backend.smsCode(mobile));
        login.findViewById(R.id.btn_login_login).performClick();
        // Login finishing is the sign that the login call returned; only after it are the next
        // intent, the token and the stored user read.
        waitFor(login::isFinishing);
        assertEquals(HomeActivity.class.getName(), next().getComponent().getClassName());
        String token = SPUtils.getToken(RuntimeEnvironment.getApplication());
        // The token saved in preferences must resolve on the backend to a user with this mobile,
        // so the app stored the token the backend issued.
        assertEquals(mobile, backend.user(token).get("mobile").getAsString());
        assertEquals(mobile, UserUtils.getUser(RuntimeEnvironment.getApplication()).getMobile());
    }

    /** Waits until the picture-code dialog shows the stand-in's picture for the mobile. */
    static PicAuthCodeFragment openPicture(LoginActivity login, String mobile) {
        // All four checks are needed before typing: the fragment, its view, a picture code the
        // backend holds for this mobile, and a drawable in the image view. Checking the fragment
        // alone could return before the picture is loaded.
        waitFor(() -> {
            PicAuthCodeFragment f = (PicAuthCodeFragment) login.getSupportFragmentManager().findFragmentByTag("auth");
            return f != null && f.getView() != null && backend.pictureCode(mobile) != null
                    && ((ImageView) f.getView().findViewById(R.id.iv_pic_code)).getDrawable() != null;
        });
        // The fragment is looked up again by tag because the lambda's local variable cannot leave
        // waitFor.
        return (PicAuthCodeFragment) login.getSupportFragmentManager().findFragmentByTag("auth");
    }
}
