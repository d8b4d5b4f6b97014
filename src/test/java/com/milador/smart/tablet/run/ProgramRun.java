package com.milador.smart.tablet.run;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.SplashActivity;
import com.milador.standin.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The program's start, as the README's start command runs it: the stand-in server, then the app
 * under Robolectric from the manifest's Application and launcher activity, following each screen
 * it opens and printing what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class ProgramRun {

    @BeforeClass
    public static void startServer() throws Exception {
        StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        StandInServer.stop();
    }

    @Test
    public void run() {
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int i = 0; i < 5 && screen != null; i++) {
            print(screen);
            Intent next = nextStarted(screen);
            if (next == null) break;
            screen = AppHost.open(next);
        }
    }

    /** The next activity that the screen starts, waited for in real time as the tests do; null if none. */
    private static Intent nextStarted(Activity from) {
        Intent[] next = new Intent[1];
        AppHost.waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void print(Activity screen) {
        System.out.println("==== screen: " + screen.getClass().getName());
        print(screen.getWindow().getDecorView(), "  ");
    }

    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            String kind = view instanceof EditText ? "field" : view instanceof CompoundButton ? "check"
                    : view.isClickable() ? "button" : "text";
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) {
                System.out.println(indent + kind + ": " + shown
                        + (view instanceof CompoundButton ? (((CompoundButton) view).isChecked() ? " [x]" : " [ ]") : ""));
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent);
        }
    }
}
