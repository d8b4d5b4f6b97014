package com.milador.smart.tablet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.milador.smart.tablet.databinding.ActivityLoginBindingImpl;
import com.milador.smart.tablet.view.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/** The program's start: the manifest's Application, the launcher activity, then the Login screen. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensLogin() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        TextView version = splash.get().findViewById(R.id.tv_app_version);
        assertEquals(" V1.0.0", version.getText().toString());

        Intent next = waitForNextActivity(splash.get(), 500);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        ActivityLoginBindingImpl binding = (ActivityLoginBindingImpl) DataBindingUtil.findBinding(
                login.findViewById(R.id.et_user_name));
        assertNotNull(binding);
        assertNotNull(binding.getViewModel());
    }

    /** Runs the main looper until the activity starts another one; ARouter hands the start to the main thread. */
    static Intent waitForNextActivity(Activity from, long delayMillis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(delayMillis));
        for (int i = 0; i < 100; i++) {
            Intent next = shadowOf(from).getNextStartedActivity();
            if (next != null) return next;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(20); } catch (InterruptedException e) { Thread.currentThread().interrupt(); }
        }
        throw new AssertionError("no activity started");
    }
}
