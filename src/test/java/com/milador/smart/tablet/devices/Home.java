package com.milador.smart.tablet.devices;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.mvvm.router.RouterProxy;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.MainActivity;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.services.SseMessageService;
import com.milador.standin.StandInServer;

import org.robolectric.Robolectric;

/**
 * The way to the subsystem and device screens from the program's start: sign in to the main screen,
 * then a subsystem row's prefs and its route, opened from the current screen.
 */
final class Home {
    private Home() {}

    /**
     * Signs in and returns the main screen, once its start-up work (MainModel.refresh: household
     * prefs and the Room thing table) is done and the event stream service it starts is running.
     */
    static MainActivity signedIn() {
        MainActivity main = AppHost.signIn("13800000000", "123456");
        AppHost.waitFor(() -> prefs().readInt("house_id", 0) > 0 && !AppHost.things().isEmpty());
        Intent service;
        do {
            service = shadowOf(App.getInstance()).getNextStartedService();
        } while (service.getComponent() == null
                || !service.getComponent().getClassName().equals(SseMessageService.class.getName()));
        Robolectric.buildService(SseMessageService.class, service).create().startCommand(0, 1);
        // the stream reconnects every 3 s after a failed attempt: give it a few attempts
        for (int i = 0; i < 3 && !AppHost.waitFor(() -> server().eventStreams() > 0); i++) {
        }
        return main;
    }

    static StandInServer server() {
        try {
            return StandInServer.start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A subsystem row's tap: prefs smart_id / smart_type, then its route (CLEAR_TOP). */
    static <T extends Activity> T subsystem(Activity from, int id, String type) {
        prefs().writeInt("smart_id", id);
        prefs().writeString("smart_type", type);
        RouterProxy.getInstance().startActivity(from, "/app/view/smart/system/" + type, null,
                Intent.FLAG_ACTIVITY_CLEAR_TOP, null, -1);
        return follow(from);
    }

    /** From a subsystem's grid (once it shows), a tap on the n-th tile and the screen it opens. */
    static <T extends Activity> T tile(Activity subsystem, int n) {
        AppHost.waitFor(() -> AppHost.view(subsystem, R.id.rv_content) != null
                && ((RecyclerView) AppHost.view(subsystem, R.id.rv_content)).getChildCount() > n);
        Views.tap(((RecyclerView) AppHost.view(subsystem, R.id.rv_content)).getChildAt(n));
        return follow(subsystem);
    }

    /** The next screen the given one starts, passing over the permission request's screen. */
    static Intent next(Activity from) {
        Intent next;
        do {
            next = AppHost.nextStarted(from);
        } while (next.getComponent().getClassName().startsWith("com.yanzhenjie.permission"));
        return next;
    }

    static <T extends Activity> T follow(Activity from) {
        return AppHost.open(next(from));
    }

    static BasePreferenceManager prefs() {
        return BasePreferenceManager.getInstance(App.getInstance());
    }
}
