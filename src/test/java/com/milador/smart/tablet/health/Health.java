package com.milador.smart.tablet.health;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.mvvm.router.RouterProxy;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.SignedIn;
import com.milador.smart.tablet.view.health.HealthMangeActivity;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.Serializable;
import java.util.Calendar;

/** The way in to the health screens: sign in, then open the seeded health subsystem (id 3) as the smart-home tab does. */
final class Health {
    private Health() {}

    static HealthMangeActivity openManager() {
        Activity main = SignedIn.start();
        BasePreferenceManager prefs = BasePreferenceManager.getInstance(App.getInstance());
        prefs.writeInt("smart_id", 3);
        prefs.writeString("smart_type", "health_mange");
        RouterProxy.getInstance().startActivity(main, "/app/view/smart/system/health_mange", null,
                Intent.FLAG_ACTIVITY_CLEAR_TOP, null, -1);
        HealthMangeActivity manager = AppHost.follow(main);
        // the screen shows a loading page until get_subsystem_data has answered
        AppHost.waitFor(() -> AppHost.view(manager, R.id.iv_toolbar_more) != null);
        return manager;
    }

    /** A health device screen, by the route and bundle key DeviceActivity.goHealthMange uses. */
    static <T extends Activity> T openDevice(Activity from, Object device, String type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(type, (Serializable) device);
        String route = type.equals("bracelet") ? "/app/view/things/health/bracelet" : "/app/view/things/" + type;
        RouterProxy.getInstance().startActivity(from, route, bundle, -1, null, -1);
        T screen = AppHost.follow(from);
        AppHost.waitFor(() -> AppHost.view(screen, R.id.rv_content) != null);   // loading page first
        return screen;
    }

    /** Every text the screen shows, in view order. */
    static String text(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            sb.append(((TextView) v).getText()).append('|');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(text(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    static String text(Activity screen) {
        return text(screen.getWindow().getDecorView());
    }

    /** Opens the title bar's "more" menu and taps the entry with the given title. */
    static void more(Activity screen, String title) {
        AppHost.click(screen, R.id.iv_toolbar_more);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        content.measure(0, 0);
        content.layout(0, 0, 400, 800);
        click(content, title);
    }

    /** Clicks the clickable view holding the given text. */
    static boolean click(View v, String title) {
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (click(((ViewGroup) v).getChildAt(i), title)) return true;
            }
        }
        if (v.hasOnClickListeners() && text(v).contains(title)) {
            v.performClick();
            AppHost.waitFor(() -> true);
            return true;
        }
        return false;
    }

    /** Taps the title bar's calendar and picks the day in the date dialog it opens. */
    static void pickDate(Activity screen, Calendar day) {
        pickDate(screen, R.id.iv_toolbar_calendar, day);
    }

    /** Taps the calendar button and picks the day in the date dialog it opens. */
    static void pickDate(Activity screen, int calendar, Calendar day) {
        AppHost.click(screen, calendar);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        DatePicker picker = find(dialog.getWindow().getDecorView(), DatePicker.class);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.waitFor(() -> true);
    }

    static <V extends View> V find(View v, Class<V> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
