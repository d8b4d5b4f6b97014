/*
 * Opens the window screen from the kitchen's tile 2. Its close and open buttons drive the slider
 * to 100 and 0. Pausing shows the paused state, and releasing a drag posts the slider's
 * percentage, after which the expected state text appears.
 */
package com.milador.smart.tablet.devices;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.SeekBar;

import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.dev.WindowsDeviceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Curtain / window, from the kitchen's window tile. */
@RunWith(RobolectricTestRunner.class)
public class WindowsDeviceTest {

    @Test
    public void buttonsSliderAndStream() {
        WindowsDeviceActivity window = Home.tile(Home.subsystem(Home.signedIn(), 2, "kitchen_protection"), 2);
        View root = window.getWindow().getDecorView();
        // the loading page stands in for the content until the first list answer
        assertTrue(AppHost.waitFor(() -> Views.shows(root, "厨房窗户已开启")));
        SeekBar slider = AppHost.view(window, R.id.sb_windows);

        Views.clickText(root, "关闭");
        // Closing drives the slider to 100; opening at the end drives it to 0.
        assertTrue(AppHost.waitFor(() -> slider.getProgress() == 100));
        Views.clickText(root, "暂停");
        assertTrue(AppHost.waitFor(() -> Views.shows(root, "厨房窗户已暂停")));

        // a drag posts its percentage when let go
        slider.setProgress(40);
        // Setting the progress in code does not end a touch, so the listener's onStopTrackingTouch
        // is called directly to post the value 40.
        shadowOf(slider).getOnSeekBarChangeListener().onStopTrackingTouch(slider);
        assertTrue(AppHost.waitFor(() -> Views.shows(root, "厨房窗户在线")));
        Views.clickText(root, "打开");
        assertTrue(AppHost.waitFor(() -> slider.getProgress() == 0));
    }
}
