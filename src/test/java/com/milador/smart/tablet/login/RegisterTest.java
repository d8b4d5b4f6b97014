/*
 * Walks a new phone user through registration and back to a working password login. Login's
 * register entry opens the register screen, and its privacy link shows the policy page before any
 * session exists. Ticking the box enables the get-code button, the sent code passes the
 * verification screen, and a strong enough password enables Next on the password screen. That
 * screen then returns to Login with the new name filled in, and the same password opens Main.
 */
package com.milador.smart.tablet.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.MainActivity;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.login.LoginActivity;
import com.milador.smart.tablet.view.login.LoginVerificationActivity;
import com.milador.smart.tablet.view.login.RegisterActivity;
import com.milador.smart.tablet.view.login.RegisterPasswordActivity;
import com.milador.smart.tablet.view.mine.PrivacyAgreeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Register by phone: the agreement box and the phone rule enable Get code,
 * the privacy link shows the policy before any sign-in, the code and a strong enough password register, and the new
 * user then logs in.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    @Test
    public void newPhoneUserRegistersAndLogsIn() {
        LoginActivity login = AppHost.start();
        ViewGroup entry = AppHost.view(login, R.id.layout_register);
        // The entry is found by id, and its label is read from its first child.
        assertEquals("注册账号", ((TextView) entry.getChildAt(0)).getText().toString());
        AppHost.click(login, R.id.layout_register);
        RegisterActivity register = AppHost.follow(login);

        // The policy is read before any sign-in.
        AppHost.click(register, R.id.tv_privacy_policy);
        PrivacyAgreeActivity policy = AppHost.follow(register);
        // The policy page is loaded with no sign-in behind it, and its content must start with the
        // policy heading.
        assertTrue(AppHost.page(policy).startsWith("<h3>隐私协议</h3>"));

        AppHost.type(register, R.id.et_username, "13700000000");
        assertFalse(AppHost.view(register, R.id.btn_get_identifying).isEnabled()); // box not ticked
        // Typing a valid phone alone leaves the button off. Clicking this box is what turns it on.
        AppHost.click(register, R.id.cb_forgot_password);
        assertTrue(AppHost.view(register, R.id.btn_get_identifying).isEnabled());
        AppHost.click(register, R.id.btn_get_identifying);
        LoginVerificationActivity verify = AppHost.follow(register);
        // The code typed is the one sent to this number, so the verification passes.
        AppHost.type(verify, R.id.et_code, AppHost.sentCode("13700000000"));
        AppHost.click(verify, R.id.btn_next);
        RegisterPasswordActivity password = AppHost.follow(verify);

        AppHost.type(password, R.id.et_password, "abcdefg");
        assertFalse(AppHost.view(password, R.id.btn_next).isEnabled()); // letters only: strength 2
        AppHost.type(password, R.id.et_password, "abc12345");
        // Letters with digits reach the strength that enables Next, while letters alone do not.
        assertTrue(AppHost.view(password, R.id.btn_next).isEnabled());
        AppHost.click(password, R.id.btn_next);
        // The password screen starts Login, not Main, so the new user must still sign in.
        Intent back = AppHost.nextStarted(password);
        assertEquals(LoginActivity.class.getName(), back.getComponent().getClassName());

        // Opening the returned intent brings the new name already filled in, so only the password
        // is typed.
        LoginActivity again = AppHost.open(back);
        assertEquals("13700000000", ((EditText) AppHost.view(again, R.id.et_user_name)).getText().toString());
        AppHost.type(again, R.id.et_password, "abc12345");
        AppHost.click(again, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), AppHost.nextStarted(again).getComponent().getClassName());
    }
}
