/*
 * Checks that ticking remember password stores the password on login. It then checks that the next
 * start of Login fills the password in and opens Main without any press.
 */
package com.milador.smart.tablet.login;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.MainActivity;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Password login: "remember password" stores it, and the next start logs in by itself. */
@RunWith(RobolectricTestRunner.class)
public class RememberPasswordTest {

    @Test
    public void rememberedPasswordLogsInByItselfOnTheNextStart() {
        LoginActivity login = AppHost.start();
        AppHost.type(login, R.id.et_user_name, "13800000000");
        AppHost.type(login, R.id.et_password, "123456");
        // The box is ticked before Login is pressed, so the password is stored by this login.
        AppHost.click(login, R.id.cb_remember_password);
        AppHost.click(login, R.id.btn_login);
        // Reading the started screen first makes sure the login finished before the preference is
        // checked.
        AppHost.nextStarted(login);
        assertEquals("123456", LoginScreens.pref("password"));

        LoginActivity next = AppHost.start();
        assertEquals("123456", ((EditText) AppHost.view(next, R.id.et_password)).getText().toString());
        // Nothing is clicked on this screen. Main is started by the fresh Login on its own.
        assertEquals(MainActivity.class.getName(), AppHost.nextStarted(next).getComponent().getClassName());
    }
}
