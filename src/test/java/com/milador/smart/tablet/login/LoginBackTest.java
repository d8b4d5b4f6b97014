/*
 * Starts LoginActivity twice and presses back on the second one; both instances must then be
 * finishing, so back on Login closes the earlier screen as well, not only itself.
 */
package com.milador.smart.tablet.login;

import static org.junit.Assert.assertTrue;

import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.view.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Back on Login closes every open screen of the app (ActivityManager.exitApp(false)). */
@RunWith(RobolectricTestRunner.class)
public class LoginBackTest {

    @Test
    public void backOnLoginFinishesTheApp() {
        LoginActivity login = AppHost.start();
        LoginActivity second = AppHost.start();
        second.onBackPressed();
        assertTrue(second.isFinishing());
        assertTrue(login.isFinishing());
    }
}
