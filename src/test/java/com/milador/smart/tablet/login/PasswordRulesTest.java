package com.milador.smart.tablet.login;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.milador.smart.tablet.App;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.login.RegisterPasswordActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The registration password's strength rule (Next from strength 3: letters with digits or symbols,
 * or digits with symbols) and the server's refusal of a code it did not send.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordRulesTest {

    @Test
    public void strengthEnablesNextAndAWrongCodeIsRefused() {
        AppHost.start();
        Intent intent = new Intent(App.getInstance(), RegisterPasswordActivity.class)
                .putExtra("username", "13600000000").putExtra("code", "000000");
        RegisterPasswordActivity screen = AppHost.open(intent);
        String[] passwords = {"123456", "!@#$%", "abc!@#", "123!@#", "ab12!@"};
        boolean[] enabled = {false, false, true, true, true};
        for (int i = 0; i < passwords.length; i++) {
            AppHost.type(screen, R.id.et_password, passwords[i]);
            assertEquals(passwords[i], enabled[i], AppHost.view(screen, R.id.btn_next).isEnabled());
        }
        AppHost.click(screen, R.id.btn_next);
        assertEquals("验证码错误或已过期", AppHost.toast());
    }
}
