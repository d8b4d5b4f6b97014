package com.milador.smart.tablet.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.services.SystemMessageServices;
import com.milador.smart.tablet.view.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The call screen needs a signed-in user: the interceptor sends a call push to Login instead. */
@RunWith(RobolectricTestRunner.class)
public class CallNeedsLoginTest {

    @Test
    public void callPushBeforeSignInOpensLogin() {
        LoginActivity login = AppHost.start();
        // the push service as an earlier run's main screen registered it
        PushServiceFactory.getCloudPushService().setPushIntentService(SystemMessageServices.class);

        // on Login itself the call is only cancelled
        Pushes.notification("call", "video call", Pushes.CALL);
        long until = System.currentTimeMillis() + 1500;
        AppHost.waitFor(() -> System.currentTimeMillis() > until);
        assertNull(shadowOf(login).getNextStartedActivity());

        AppHost.click(login, R.id.layout_register);
        Activity register = AppHost.follow(login);
        Pushes.notification("call", "video call", Pushes.CALL);
        assertEquals(LoginActivity.class.getName(), AppHost.nextStarted(register).getComponent().getClassName());
    }
}
