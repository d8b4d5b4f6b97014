/*
 * Checks that device status set on the server reaches the bathroom grid's tiles through the event
 * stream that Home.signedIn waits for. Each change is checked on its own tile, and the other tile
 * is checked to stay unchanged. This shows that one event updates only the tile whose uid it
 * names.
 */
package com.milador.smart.tablet.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.bathroom.BathroomProtectActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Live state: a device reports its status, the event stream brings it to its tile. */
@RunWith(RobolectricTestRunner.class)
public class LiveStateTest {

    @Test
    public void tileFollowsThingStatus() {
        BathroomProtectActivity bath = Home.subsystem(Home.signedIn(), 1, "bathroom_protection");
        RecyclerView grid = AppHost.view(bath, R.id.rv_content);
        // The test waits for both the three tiles and tile 1's online label, so the offline checks
        // start from a known state.
        assertTrue(AppHost.waitFor(() -> grid.getChildCount() == 3 && "[在线]".equals(Views.text(grid.getChildAt(1), 1))));

        // By the assertions, this uid is tile 1, and the water flow sensor's uid is tile 0.
        Home.server().setThingStatus("zigbee:personal_emergency_button:00158d0001a0c106", "OFFLINE");
        assertTrue(AppHost.waitFor(() -> "[离线]".equals(Views.text(grid.getChildAt(1), 1))));
        assertEquals("[在线]", Views.text(grid.getChildAt(0), 1));
        // a second device's event keeps the first one's status
        Home.server().setThingStatus("zigbee:water_flow_sensor:00158d0001a0c105", "OFFLINE");
        assertTrue(AppHost.waitFor(() -> "[离线]".equals(Views.text(grid.getChildAt(0), 1))));
        // Tile 1 keeps the offline label it received before.
        assertEquals("[离线]", Views.text(grid.getChildAt(1), 1));
        Home.server().setThingStatus("zigbee:personal_emergency_button:00158d0001a0c106", "ONLINE");
        // Setting ONLINE restores the label, so the change works in both directions.
        assertTrue(AppHost.waitFor(() -> "[在线]".equals(Views.text(grid.getChildAt(1), 1))));
    }
}
