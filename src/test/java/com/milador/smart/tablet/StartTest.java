/*
 * Builds and resumes the launcher activity, checks its version label, waits through
 * AppHost.nextStarted for the Intent it starts, then opens that Login screen and checks that its
 * data binding holds a view model.
 */
package com.milador.smart.tablet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.milador.smart.tablet.databinding.ActivityLoginBindingImpl;
import com.milador.smart.tablet.view.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The program's start: the manifest's Application, the launcher activity, then the Login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView version = AppHost.view(splash, R.id.tv_app_version);
        // The expected label keeps its leading space, exactly as the screen shows it.
        assertEquals(" V1.0.0", version.getText().toString());

        // The launch may come after a delay, so nextStarted idles the main looper for up to 10 s.
        Intent next = AppHost.nextStarted(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = AppHost.open(next);
        // findBinding walks up from a view in the layout to the binding of its root, so any bound
        // view serves.
        ActivityLoginBindingImpl binding = (ActivityLoginBindingImpl) DataBindingUtil.findBinding(
                AppHost.view(login, R.id.et_user_name));
        assertNotNull(binding);
        assertNotNull(binding.getViewModel());
    }
}
