/*
 * Opens the kitchen subsystem (id 2) and checks its three-tile grid, the first tile's name and
 * status label, and both entries of the toolbar "more" menu. It then checks that the warning
 * banner reacts to pushed notifications only when their ai_subsystem_id matches this subsystem.
 * Last, it taps tiles 0 and 2 and checks which device screens they start. Home.next reads the
 * started intents without opening them, so the kitchen screen stays current throughout.
 */
package com.milador.smart.tablet.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.dev.MechanicalValveActivity;
import com.milador.smart.tablet.view.dev.SubSystemHistoryActivity;
import com.milador.smart.tablet.view.dev.WindowsDeviceActivity;
import com.milador.smart.tablet.view.house.EmergencyPhoneActivity;
import com.milador.smart.tablet.view.kitchen.KitchenProtectActivity;
import com.milador.smart.tablet.view.warning.SystemWarningActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** Kitchen protection, reached from the smart-home tab's row. */
@RunWith(RobolectricTestRunner.class)
public class KitchenProtectTest {

    @Test
    public void gridMenuBannerAndTiles() {
        KitchenProtectActivity kitchen = Home.subsystem(Home.signedIn(), 2, "kitchen_protection");
        RecyclerView grid = AppHost.view(kitchen, R.id.rv_content);
        // The count must be exactly three once the grid has loaded; tile 1 is the plug that
        // SwitchDeviceTest opens.
        assertTrue(AppHost.waitFor(() -> grid.getChildCount() == 3));
        // Views.text counts TextViews depth first, so index 0 is the tile's name and index 1 its
        // status label.
        assertEquals("燃气阀门", Views.text(grid.getChildAt(0), 0));
        assertEquals("[在线]", Views.text(grid.getChildAt(0), 1));

        AppHost.click(kitchen, R.id.iv_toolbar_more);
        // The menu is the application's latest popup window. clickText climbs from the matching
        // text to the first ancestor with a click listener.
        Views.clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "应急电话");
        assertEquals(EmergencyPhoneActivity.class.getName(), Home.next(kitchen).getComponent().getClassName());
        AppHost.click(kitchen, R.id.iv_toolbar_more);
        Views.clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "历史记录");
        assertEquals(SubSystemHistoryActivity.class.getName(), Home.next(kitchen).getComponent().getClassName());

        // a warning of another subsystem leaves the banner; one of the kitchen shows it
        PushServiceFactory.getCloudPushService().deliverNotification("系统告警", "卫生间检测到漏水",
                Collections.singletonMap("extra", "{\"uid\":\"zigbee:water_flow_sensor:00158d0001a0c105\",\"ai_subsystem_id\":\"1\"}"));
        // This notification's ai_subsystem_id is 1, not the kitchen's 2.
        AppHost.waitFor(() -> true);
        // A negative result cannot be waited for, so the visibility is read once after the pass
        // above.
        assertEquals(View.GONE, AppHost.view(kitchen, R.id.layout_error).getVisibility());
        PushServiceFactory.getCloudPushService().deliverNotification("系统告警", "燃气浓度偏高",
                Collections.singletonMap("extra", "{\"uid\":\"zigbee:mechanical_valve:00158d0001a0c103\",\"ai_subsystem_id\":\"2\"}"));
        // With ai_subsystem_id 2 the banner appears, and its message is the notification's body.
        assertTrue(AppHost.waitFor(() -> kitchen.findViewById(R.id.layout_error).getVisibility() == View.VISIBLE));
        assertEquals("燃气浓度偏高", ((TextView) AppHost.view(kitchen, R.id.tv_error_msg)).getText().toString());
        AppHost.view(kitchen, R.id.layout_error).performClick();
        assertEquals(SystemWarningActivity.class.getName(), Home.next(kitchen).getComponent().getClassName());

        // The grid reference is still valid because the kitchen screen was never replaced. Tile 0
        // opens the valve screen and tile 2 the window screen.
        Views.tap(grid.getChildAt(0));
        assertEquals(MechanicalValveActivity.class.getName(), Home.next(kitchen).getComponent().getClassName());
        Views.tap(grid.getChildAt(2));
        assertEquals(WindowsDeviceActivity.class.getName(), Home.next(kitchen).getComponent().getClassName());
    }
}
