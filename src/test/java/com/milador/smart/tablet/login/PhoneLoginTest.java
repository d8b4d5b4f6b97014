/*
 * Drives phone login from Login, through the phone screen and the verification screen, to Main. A
 * wrong code must show the input-error toast and keep Next disabled, and the code sent to the
 * number must enable it. Once Main starts, the medical session preference must be filled.
 */
package com.milador.smart.tablet.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.MainActivity;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.login.LoginActivity;
import com.milador.smart.tablet.view.login.LoginPhoneActivity;
import com.milador.smart.tablet.view.login.LoginVerificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Phone login: phone, code sent, the typed code checked, /api/auth/phone/login, Main. */
@RunWith(RobolectricTestRunner.class)
public class PhoneLoginTest {

    @Test
    public void typedCodeSignsInAndOpensMain() {
        LoginActivity login = AppHost.start();
        AppHost.click(login, R.id.tv_phone_login);
        LoginPhoneActivity phone = AppHost.follow(login);
        AppHost.type(phone, R.id.et_username, "13800000000");
        AppHost.click(phone, R.id.btn_next);
        LoginVerificationActivity verify = AppHost.follow(phone);

        String code = AppHost.sentCode("13800000000");
        // Picks a code that differs from the sent one. If the sent code is 000000 the test types
        // 111111, otherwise it types 000000.
        String wrong = code.equals("000000") ? "111111" : "000000";
        AppHost.type(verify, R.id.et_code, wrong);
        assertEquals(verify.getString(R.string.msg_input_code_error), AppHost.toast());
        assertFalse(AppHost.view(verify, R.id.btn_next).isEnabled());
        // Typing the sent code over the wrong one is enough to enable Next again.
        AppHost.type(verify, R.id.et_code, code);
        assertTrue(AppHost.view(verify, R.id.btn_next).isEnabled());
        AppHost.click(verify, R.id.btn_next);
        // The verification screen itself starts Main, with no extra step between them.
        assertEquals(MainActivity.class.getName(), AppHost.nextStarted(verify).getComponent().getClassName());
        assertFalse(LoginScreens.pref("comp_medical_session_id").isEmpty());
    }
}
