package com.milador.smart.tablet.login;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.login.LoginActivity;

/** What the sign-in tests share: a filled-in Login, the app's preferences, unnamed views. */
final class LoginScreens {
    private LoginScreens() {}

    /** From the program's start, types the name and password on Login and presses Login. */
    static LoginActivity submit(String user, String password) {
        LoginActivity login = AppHost.start();
        AppHost.type(login, R.id.et_user_name, user);
        AppHost.type(login, R.id.et_password, password);
        AppHost.click(login, R.id.btn_login);
        return login;
    }

    static String pref(String key) {
        return BasePreferenceManager.getInstance(App.getInstance()).readString(key, "");
    }

    /** The view the given number of places after the one with the id, in the same row (bound views have no id). */
    static View besides(Activity screen, int id, int places) {
        View v = AppHost.view(screen, id);
        ViewGroup row = (ViewGroup) v.getParent();
        return row.getChildAt(row.indexOfChild(v) + places);
    }
}
