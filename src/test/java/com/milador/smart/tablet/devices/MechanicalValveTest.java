/*
 * Opens the valve screen from the kitchen's tile 0 and waits for the open state and the seeded
 * automatic-close message. The first press closes the valve. The second press must leave it
 * closed.
 */
package com.milador.smart.tablet.devices;

import static org.junit.Assert.assertTrue;

import android.view.View;

import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.view.dev.MechanicalValveActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mechanical valve, from the kitchen's valve tile: its button only closes. */
@RunWith(RobolectricTestRunner.class)
public class MechanicalValveTest {

    @Test
    public void closesOnly() {
        MechanicalValveActivity valve = Home.tile(Home.subsystem(Home.signedIn(), 2, "kitchen_protection"), 0);
        View root = valve.getWindow().getDecorView();
        assertTrue(AppHost.waitFor(() -> Views.shows(root, "燃气阀门已开启")));
        assertTrue(AppHost.waitFor(() -> Messages.texts(valve).contains("燃气浓度偏高，已自动关闭燃气阀门")));

        Views.clickText(root, "阀门开关");
        assertTrue(AppHost.waitFor(() -> Views.shows(root, "燃气阀门已关闭")));
        Views.clickText(root, "阀门开关");
        // The closed text is already showing, so waiting for it would pass at once. Ten passes
        // give the second press time to change the state before the single check.
        for (int i = 0; i < 10; i++) AppHost.waitFor(() -> true);
        assertTrue(Views.shows(root, "燃气阀门已关闭"));
    }
}
