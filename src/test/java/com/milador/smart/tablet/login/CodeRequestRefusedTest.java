/*
 * Checks that two code requests are refused and leave their screen in place: phone login with an
 * unregistered number, and register with a number already registered. Each refusal is asserted as
 * the shown toast plus no started activity. Both screens are opened from the same LoginActivity.
 */
package com.milador.smart.tablet.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.login.LoginActivity;
import com.milador.smart.tablet.view.login.LoginPhoneActivity;
import com.milador.smart.tablet.view.login.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * The two success rules of a code request: phone login needs a code in the answer, register an
 * empty message; otherwise the server's message is shown and the screen stays.
 */
@RunWith(RobolectricTestRunner.class)
public class CodeRequestRefusedTest {

    @Test
    public void refusedCodeRequestsShowTheServersMessage() {
        LoginActivity login = AppHost.start();
        AppHost.click(login, R.id.tv_phone_login);
        LoginPhoneActivity phone = AppHost.follow(login);
        AppHost.type(phone, R.id.et_username, "13500000000");
        AppHost.click(phone, R.id.btn_next);
        assertEquals("该账号未注册", AppHost.toast());
        // No started activity means the refused request did not move on to verification.
        assertNull(shadowOf(phone).getNextStartedActivity());

        // Clears the first toast so the check below reads only the register screen's message.
        ShadowToast.reset();
        AppHost.click(login, R.id.layout_register);
        RegisterActivity register = AppHost.follow(login);
        // Ticked before asking for the code, the same order EmailRegisterTest uses.
        AppHost.click(register, R.id.cb_forgot_password);
        AppHost.type(register, R.id.et_username, "13800000000");
        AppHost.click(register, R.id.btn_get_identifying);
        assertEquals("该账号已注册", AppHost.toast());
        assertNull(shadowOf(register).getNextStartedActivity());
    }
}
