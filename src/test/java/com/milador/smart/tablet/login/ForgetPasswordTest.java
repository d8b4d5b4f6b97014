/*
 * Walks the forgot-password flow from LoginActivity through ForgetActivity,
 * LoginVerificationActivity and ResetPasswordActivity, then back to a fresh LoginActivity. Each
 * screen is reached with AppHost.follow from the one before, and the code sent to the number is
 * read back with AppHost.sentCode. The reset is proven on the login screen itself: the old
 * password gets the error toast and the new one starts MainActivity.
 */
package com.milador.smart.tablet.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.MainActivity;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.login.ForgetActivity;
import com.milador.smart.tablet.view.login.LoginActivity;
import com.milador.smart.tablet.view.login.LoginVerificationActivity;
import com.milador.smart.tablet.view.login.ResetPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Forgot password: an unknown name gets the server's message; a known one
 * gets a code, a new password of 8+ characters and strength 3 resets it, and then the new password
 * logs in while the old one no longer does.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordTest {

    @Test
    public void resetPasswordLogsInAndTheOldOneNoLongerDoes() {
        LoginActivity login = AppHost.start();
        AppHost.click(login, R.id.tv_forgot_password);
        ForgetActivity forget = AppHost.follow(login);
        // The screen opens with 13000000000 already filled in; that number is not registered, so
        // Next is refused.
        assertEquals("13000000000", ((EditText) AppHost.view(forget, R.id.et_username)).getText().toString());
        AppHost.click(forget, R.id.btn_next);
        assertEquals("该账号未注册", AppHost.toast());
        // The refusal keeps the screen: nothing was started.
        assertNull(shadowOf(forget).getNextStartedActivity());

        AppHost.type(forget, R.id.et_username, "13900000000");
        AppHost.click(forget, R.id.btn_next);
        LoginVerificationActivity verify = AppHost.follow(forget);
        AppHost.type(verify, R.id.et_code, AppHost.sentCode("13900000000"));
        AppHost.click(verify, R.id.btn_next);
        ResetPasswordActivity reset = AppHost.follow(verify);

        AppHost.type(reset, R.id.et_password, "new12");
        assertFalse(AppHost.view(reset, R.id.btn_next).isEnabled()); // strength 3 but under 8
        // Eight characters, letters and digits, so both rules hold and Next is enabled.
        AppHost.type(reset, R.id.et_password, "new12345");
        assertTrue(AppHost.view(reset, R.id.btn_next).isEnabled());
        AppHost.click(reset, R.id.btn_next);
        // A successful reset starts the login screen rather than the main screen.
        Intent back = AppHost.nextStarted(reset);
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());

        LoginActivity again = AppHost.open(back);
        // The login screen opens with the number whose password was just reset.
        assertEquals("13900000000", ((EditText) AppHost.view(again, R.id.et_user_name)).getText().toString());
        // Clears earlier toasts so the wrong-password message is read fresh.
        ShadowToast.reset();
        // abc12345 is the password from before the reset.
        AppHost.type(again, R.id.et_password, "abc12345");
        AppHost.click(again, R.id.btn_login);
        assertEquals("用户名或密码错误", AppHost.toast());
        AppHost.type(again, R.id.et_password, "new12345");
        AppHost.click(again, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), AppHost.nextStarted(again).getComponent().getClassName());
    }
}
