/*
 * Walks from sign-in through the bathroom subsystem (id 1) to its second tile's device screen,
 * then opens that device's settings from the toolbar button. The settings intent is kept and
 * reopened twice, so each new screen shows what the server now holds rather than what the first
 * screen displays. Push and rename both change that stored state, so the later checks depend on
 * the earlier steps having run in order. The rename screen's result is handed back by hand,
 * because Robolectric does not pass results between screens.
 */
package com.milador.smart.tablet.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.dev.DeviceSettingsActivity;
import com.milador.smart.tablet.view.dev.SetThingNameActivity;
import com.milador.smart.tablet.view.dev.StepMsgActivity;
import com.milador.smart.tablet.view.mine.HelperActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Device settings and rename, from a device screen's settings button. */
@RunWith(RobolectricTestRunner.class)
public class DeviceSettingsTest {

    @Test
    public void nameAreaPushRenameHelp() {
        // Tile index 1 is the second tile; the result type comes only from the assignment, so a
        // different screen there fails with a ClassCastException.
        StepMsgActivity device = Home.tile(Home.subsystem(Home.signedIn(), 1, "bathroom_protection"), 1);
        AppHost.click(device, R.id.iv_toolbar_setting);
        // Home.next skips the permission request's screen.
        Intent settingsIntent = Home.next(device);
        DeviceSettingsActivity settings = AppHost.open(settingsIntent);
        TextView name = AppHost.view(settings, R.id.tv_device_name);
        // The name is filled in after an asynchronous load, so the test polls; contentEquals
        // compares against the CharSequence that getText returns.
        assertTrue(AppHost.waitFor(() -> "卫生间紧急按钮".contentEquals(name.getText())));
        assertEquals("卫生间", ((TextView) AppHost.view(settings, R.id.tv_device_address)).getText().toString());
        CompoundButton push = AppHost.view(settings, R.id.sw_push);
        assertTrue(push.isChecked());

        // the switch writes is_push: a new settings screen reads it back
        push.performClick();
        // The condition holds at once, so this call only gives AppHost.waitFor's own processing
        // one pass before the second screen loads.
        AppHost.waitFor(() -> true);
        // A second screen built from the same intent shows what was stored. It is read through
        // name(...) because the captured name view belongs to the first screen.
        DeviceSettingsActivity again = AppHost.open(settingsIntent);
        assertTrue(AppHost.waitFor(() -> "卫生间紧急按钮".equals(name(again))));
        assertFalse(((CompoundButton) AppHost.view(again, R.id.sw_push)).isChecked());

        // rename: an empty name is refused, a new one comes back
        AppHost.view(settings, R.id.layout_device_name).performClick();
        Intent renameIntent = Home.next(settings);
        SetThingNameActivity rename = AppHost.open(renameIntent);
        // After iv_del, committing must show the msg_input_thing_name toast and leave the screen
        // open.
        AppHost.click(rename, R.id.iv_del);
        AppHost.click(rename, R.id.tv_toolbar_commit);
        assertEquals(rename.getString(R.string.msg_input_thing_name), AppHost.toast());
        assertFalse(rename.isFinishing());
        // The screen's first EditText, depth first, takes the new name.
        Views.first(rename.getWindow().getDecorView(), EditText.class).setText("紧急呼叫按钮");
        AppHost.click(rename, R.id.tv_toolbar_commit);
        assertTrue(AppHost.waitFor(rename::isFinishing));
        // Passes the rename screen's result code and intent to settings, so its onActivityResult
        // runs.
        shadowOf(settings).receiveResult(renameIntent, shadowOf(rename).getResultCode(), shadowOf(rename).getResultIntent());
        assertTrue(AppHost.waitFor(() -> "紧急呼叫按钮".contentEquals(name.getText())));

        // A fresh screen shows the new name, so the rename was stored and not only displayed.
        DeviceSettingsActivity renamed = AppHost.open(settingsIntent);
        assertTrue(AppHost.waitFor(() -> "紧急呼叫按钮".equals(name(renamed))));

        AppHost.view(settings, R.id.layout_help_about).performClick();
        assertEquals(HelperActivity.class.getName(), Home.next(settings).getComponent().getClassName());
    }

    /**
     * Returns null while tv_device_name is not in the hierarchy, for example under a loading page,
     * so waitFor keeps polling instead of failing on a null view.
     */
    private static String name(DeviceSettingsActivity settings) {
        TextView name = settings.findViewById(R.id.tv_device_name);
        return name == null ? null : name.getText().toString();
    }
}
