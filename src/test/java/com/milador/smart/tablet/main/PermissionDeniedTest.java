/*
 * Signs in by filling in the login form and pressing the button, then answers the main screen's
 * permission request with a denial. It then checks for the dialog that points the user to the
 * app's permission settings.
 */
package com.milador.smart.tablet.main;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.MainActivity;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's permissions denied for good: the dialog that sends the user to the settings. */
@RunWith(RobolectricTestRunner.class)
public class PermissionDeniedTest {

    @Test
    public void deniedShowsSettingsDialog() {
        LoginActivity login = AppHost.start();
        AppHost.type(login, R.id.et_user_name, "13800000000");
        AppHost.type(login, R.id.et_password, "123456");
        AppHost.click(login, R.id.btn_login);
        MainActivity main = AppHost.follow(login);
        // False answers the request as denied, which is the case that leads to the settings
        // message.
        AppHost.answerPermissions(main, false);
        // AndPermission's own wait dialog comes and goes first
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null));
        // The dialog is read again after the wait, because the wait only confirms that the latest
        // dialog carries a tv_message view.
        TextView message = AppHost.view(ShadowDialog.getLatestDialog(), R.id.tv_message);
        assertTrue(message.getText().toString().startsWith("请前往设置->应用->用心守护->权限"));
    }
}
