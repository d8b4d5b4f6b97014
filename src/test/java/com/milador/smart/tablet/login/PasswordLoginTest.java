package com.milador.smart.tablet.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Password login: a known name and password open Main after the care session. */
@RunWith(RobolectricTestRunner.class)
public class PasswordLoginTest {

    @Test
    public void knownUserOpensMainAfterTheCareSession() {
        String main = AppHost.nextStarted(LoginScreens.submit("13900000000", "abc12345")).getComponent().getClassName();
        assertEquals(MainActivity.class.getName(), main);
        assertTrue(LoginScreens.pref("session_id").startsWith("connect.sid="));
        assertFalse(LoginScreens.pref("comp_medical_session_id").isEmpty());
        // not remembered: the name is kept, the password is not
        assertEquals("13900000000", LoginScreens.pref("username"));
        assertEquals("", LoginScreens.pref("password"));
    }
}
