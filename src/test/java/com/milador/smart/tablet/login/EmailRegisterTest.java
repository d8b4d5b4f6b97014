package com.milador.smart.tablet.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.login.LoginActivity;
import com.milador.smart.tablet.view.login.LoginVerificationActivity;
import com.milador.smart.tablet.view.login.RegisterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Register by e-mail, as far as the code takes it: the switch turns the screen to e-mail,
 * an e-mail address enables Get code, the code is sent to it, and the verification screen, given no
 * code to compare, keeps Next disabled.
 */
@RunWith(RobolectricTestRunner.class)
public class EmailRegisterTest {

    @Test
    public void emailAddressGetsACodeButVerificationStaysClosed() {
        LoginActivity login = AppHost.start();
        AppHost.click(login, R.id.layout_register);
        RegisterActivity register = AppHost.follow(login);
        AppHost.click(register, R.id.tv_email_register);
        assertEquals(register.getString(R.string.str_email_get_identifying),
                ((TextView) AppHost.view(register, R.id.btn_get_identifying)).getText().toString());
        AppHost.click(register, R.id.cb_forgot_password);
        AppHost.type(register, R.id.et_username, "new@example.com");
        assertTrue(AppHost.view(register, R.id.btn_get_identifying).isEnabled());
        AppHost.click(register, R.id.btn_get_identifying);

        LoginVerificationActivity verify = AppHost.follow(register);
        String code = AppHost.sentCode("new@example.com");
        assertNotNull(code);
        AppHost.type(verify, R.id.et_code, code);
        assertFalse(AppHost.view(verify, R.id.btn_next).isEnabled());
    }
}
