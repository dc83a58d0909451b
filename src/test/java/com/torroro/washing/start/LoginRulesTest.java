/*
 * Checks the rules sign-in rests on at the login screen. The send-code link and the login button
 * stay off until the number has eleven digits. A wrong SMS code shows a toast, keeps the screen
 * open and stores no token. The picture-code dialog refuses a wrong answer, gets a new code and
 * sends no SMS. A right answer gets an SMS code from the backend and starts a countdown that keeps
 * the link disabled until it runs out.
 */
package com.torroro.washing.start;

import android.content.Intent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.torroro.washing.R;
import com.torroro.washing.start.view.LoginActivity;
import com.torroro.washing.start.view.PicAuthCodeFragment;
import com.torroro.washing.utils.SPUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The rules sign-in rests on: the 11-digit check, the server's refusals, the picture code and the countdown. */
public class LoginRulesTest extends StartTest {

    /**
     * Each test builds a fresh LoginActivity through setup(), so no screen state carries between
     * tests.
     */
    private static LoginActivity login() {
        return start(LoginActivity.class, new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @Test
    public void shorterThanElevenDigitsKeepsSendAndLoginDisabled() {
        LoginActivity login = login();
        EditText mobile = (EditText) login.findViewById(R.id.edt_login_mobile);
        ((EditText) login.findViewById(R.id.edt_login_code)).setText("123456");
        mobile.setText("1391234567");
        assertFalse(login.findViewById(R.id.tv_login_send).isEnabled());
        assertFalse(login.findViewById(R.id.btn_login_login).isEnabled());
        // One more digit makes eleven, the length at which both controls turn on.
        mobile.append("8");
        assertTrue(login.findViewById(R.id.tv_login_send).isEnabled());
        assertTrue(login.findViewById(R.id.btn_login_login).isEnabled());
    }

    @Test
    public void wrongSmsCodeIsRefusedAndLoginStays() {
        LoginActivity login = login();
        ((EditText) login.findViewById(R.id.edt_login_mobile)).setText(newMobile());
        ((EditText) login.findViewById(R.id.edt_login_code)).setText("000000");
        login.findViewById(R.id.btn_login_login).performClick();
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(next());
        // An empty string means the failed login saved no token.
        assertEquals("", SPUtils.getToken(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void pictureCodeRefusedThenAcceptedAndCountdownGivesTheLinkBack() {
        LoginActivity login = login();
        String mobile = newMobile();
        ((EditText) login.findViewById(R.id.edt_login_mobile)).setText(mobile);
        TextView send = (TextView) login.findViewById(R.id.tv_login_send);
        send.performClick();
        PicAuthCodeFragment pic = SignInTest.openPicture(login, mobile);
        String first = backend.pictureCode(mobile);
        EditText answer = (EditText) pic.getView().findViewById(R.id.edt_pic_code);
        Button confirm = (Button) pic.getView().findViewById(R.id.btn_pic_code_confirm);

        answer.setText("0000");
        confirm.performClick();
        // A wrong answer must also make the backend issue a new picture code, checked by comparing
        // it with first.
        waitFor(() -> "图形验证码错误".equals(ShadowToast.getTextOfLatestToast()) && !first.equals(backend.pictureCode(mobile)));
        // No SMS code exists for this number, so the refused answer sent nothing.
        assertNull(backend.smsCode(mobile));
        // The fragment tagged "auth" stays attached, so the user can answer again.
        assertNotNull(login.getSupportFragmentManager().findFragmentByTag("auth"));
        assertEquals("发送验证码", send.getText().toString());

        // The current code is read back from the backend, since the wrong answer replaced the
        // first one.
        answer.setText(backend.pictureCode(mobile));
        confirm.performClick();
        // While the countdown runs, the link text ends with "秒后重发".
        waitFor(() -> backend.smsCode(mobile) != null && send.getText().toString().endsWith("秒后重发"));
        assertFalse(send.isEnabled());
        // Idling 61 seconds of looper time runs the countdown to its end without real waiting;
        // afterwards the original text and enabled state must be back.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("发送验证码", send.getText().toString());
        assertTrue(send.isEnabled());
    }
}
