/*
 * Checks that a wrong password on Login shows the server's error message as a toast and opens no
 * other screen.
 */
package com.milador.smart.tablet.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.view.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Password login: a wrong password shows the server's message and stays on Login. */
@RunWith(RobolectricTestRunner.class)
public class WrongPasswordTest {

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        LoginActivity login = LoginScreens.submit("13800000000", "wrong1");
        assertEquals("用户名或密码错误", AppHost.toast());
        // A null next activity shows that Login stayed in place.
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}
