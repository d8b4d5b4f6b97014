/*
 * Opens the device list screen twice from the main screen, once for the health subsystem and once
 * for the life subsystem, and checks each grid's tile count and which screen a tile opens. The
 * private open helper stores the subsystem in the preferences and then routes to the list by its
 * ARouter path.
 */
package com.milador.smart.tablet.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.milador.mvvm.router.RouterProxy;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.MainActivity;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.dev.DeviceActivity;
import com.milador.smart.tablet.view.health.StepBloodOxygenActivity;
import com.milador.smart.tablet.view.health.StepBraceletActivity;
import com.milador.smart.tablet.view.life.LifeDeviceMsgActivity;
import com.milador.smart.tablet.view.life.SmartBraceletActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Subsystem device list, as the health and life screens' "more → 设备" open it. */
@RunWith(RobolectricTestRunner.class)
public class DeviceListTest {

    @Test
    public void gridAndScreensByType() {
        MainActivity main = Home.signedIn();
        DeviceActivity health = open(main, 3, "health_mange");
        RecyclerView grid = AppHost.view(health, R.id.rv_content);
        // Seven tiles are expected for health and six for life; the asserted waitFor fails after
        // 10 s if the count never matches.
        assertTrue(AppHost.waitFor(() -> grid.getChildCount() == 7));
        assertEquals("智能手环", Views.text(grid.getChildAt(0), 0));
        Views.tap(grid.getChildAt(0));
        assertEquals(StepBraceletActivity.class.getName(), Home.next(health).getComponent().getClassName());
        Views.tap(grid.getChildAt(1));
        assertEquals(StepBloodOxygenActivity.class.getName(), Home.next(health).getComponent().getClassName());

        DeviceActivity life = open(main, 4, "life_track");
        RecyclerView lifeGrid = AppHost.view(life, R.id.rv_content);
        assertTrue(AppHost.waitFor(() -> lifeGrid.getChildCount() == 6));
        Views.tap(lifeGrid.getChildAt(0));
        assertEquals(LifeDeviceMsgActivity.class.getName(), Home.next(life).getComponent().getClassName());
        // Index 5 is the last of the six life tiles.
        Views.tap(lifeGrid.getChildAt(5));
        assertEquals(SmartBraceletActivity.class.getName(), Home.next(life).getComponent().getClassName());
    }

    private static DeviceActivity open(Activity from, int smartId, String smartType) {
        // The id and type are written before the route starts, so they are in place when the list
        // screen starts.
        Home.prefs().writeInt("smart_id", smartId);
        Home.prefs().writeString("smart_type", smartType);
        // The path resolves through ARouter's router map, which TestApp seeded from the class
        // path.
        RouterProxy.getInstance().startActivity(from, "/app/view/dev/DeviceActivity", null, -1, null, -1);
        Intent next = Home.next(from);
        return AppHost.open(next);
    }
}
