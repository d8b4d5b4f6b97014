/*
 * Routes to the privacy policy screen and the about-us screen on one signed-in session. It checks
 * that each page's HTML starts with its own heading.
 */
package com.milador.smart.tablet.mine;

import static org.junit.Assert.assertTrue;

import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.SignedIn;
import com.milador.smart.tablet.view.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The privacy policy and about-us pages show the server's HTML. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyAboutTest {

    @Test
    public void showTheServersHtml() {
        LoginActivity login = SignedIn.start();
        // Only the start of each page is compared, so the rest of the body can change without
        // failing the test.
        assertTrue(AppHost.page(SignedIn.route(login, "/app/view/mine/PrivacyAgreeActivity", null)).startsWith("<h3>隐私协议</h3>"));
        assertTrue(AppHost.page(SignedIn.route(login, "/app/view/mine/ToUsActivity", null)).startsWith("<h3>关于我们</h3>"));
    }
}
