package com.milador.smart.tablet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;

import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.mvvm.router.RouterProxy;
import com.milador.smart.tablet.view.login.LoginActivity;

/**
 * For the screens reached from the main screen: the sign-in up to the main screen's start, the
 * household preferences MainModel.refresh() stores, and routes opened from the current activity as
 * the app's view models open them (RouterProxy).
 */
public final class SignedIn {
    private SignedIn() {}

    /** Signs in with the seeded user; returns the Login screen once it has started the main screen. */
    public static LoginActivity start() {
        LoginActivity login = AppHost.start();
        AppHost.type(login, R.id.et_user_name, "13800000000");
        AppHost.type(login, R.id.et_password, "123456");
        AppHost.click(login, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), AppHost.nextStarted(login).getComponent().getClassName());
        // fm.household's first record, as MainModel.refresh() stores it
        BasePreferenceManager prefs = BasePreferenceManager.getInstance(App.getInstance());
        prefs.writeInt("house_id", 1);
        prefs.writeString("emergencyCall", "13700000000");
        return login;
    }

    /** Opens the route from the activity as SuperBaseActivity does, and the screen it starts. */
    public static <T extends Activity> T route(Activity from, String path, Bundle bundle) {
        shadowOf(from).clearNextStartedActivities(); // what earlier screens started and the test did not follow
        RouterProxy.getInstance().startActivity(from, path, bundle, -1, null, -1);
        return AppHost.follow(from);
    }

    /** Hands the result of a finished screen back to the one that started it for a result. */
    public static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(),
                shadowOf(finished).getResultIntent());
        AppHost.waitFor(() -> true);
    }
}
