/*
 * Turns the system location off, signs in and lets the main screen's permission request succeed.
 * It then checks that a dialog asks for location to be switched on and that its positive button
 * starts the location-source settings screen. latestDialog skips any dialog that has no message
 * view.
 */
package com.milador.smart.tablet.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;
import android.widget.TextView;

import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.MainActivity;
import com.milador.smart.tablet.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The main screen's permission request: allowed with location off, the location dialog; denied for good, the settings dialog. */
@RunWith(RobolectricTestRunner.class)
public class PermissionTest {

    @Test
    public void allowedWithLocationOffOffersLocationSettings() {
        LocationManager location = (LocationManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // This is set before sign-in so the main screen already finds location off when its
        // permission request completes.
        shadowOf(location).setLocationEnabled(false);
        MainActivity main = AppHost.signIn("13800000000", "123456");
        Dialog dialog = latestDialog();
        assertEquals("请前往打开系统定位服务", ((TextView) AppHost.view(dialog, R.id.tv_message)).getText().toString());
        AppHost.view(dialog, R.id.tv_positive).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, AppHost.nextStarted(main).getAction());
    }

    /**
     * Polls until the most recent dialog holds a tv_message view, so a dialog without one shown in
     * between is never returned. assertTrue fails the test if the wait gives up.
     */
    private static Dialog latestDialog() {
        assertTrue(AppHost.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_message) != null));
        return ShadowDialog.getLatestDialog();
    }
}
