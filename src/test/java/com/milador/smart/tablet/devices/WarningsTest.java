/*
 * Checks the bathroom's warning history and its warnings screen. The history is opened from the
 * "more" menu, filtered to one day, and cleared by a pull. Then a pushed warning for subsystem 1
 * raises the banner, and tapping it opens a list of today's warnings for this subsystem only.
 * Loading more must add nothing to that list. Last, the neighbours button must start
 * NeighborActivity.
 */
package com.milador.smart.tablet.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.bathroom.BathroomProtectActivity;
import com.milador.smart.tablet.view.dev.SubSystemHistoryActivity;
import com.milador.smart.tablet.view.neighbour.NeighborActivity;
import com.milador.smart.tablet.view.warning.SystemWarningActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** System warnings from the bathroom's banner, and its warning history by day. */
@RunWith(RobolectricTestRunner.class)
public class WarningsTest {

    @Test
    public void todaysWarningsAndHistoryByDay() {
        BathroomProtectActivity bath = Home.subsystem(Home.signedIn(), 1, "bathroom_protection");
        // history: (this subsystem or a rule) and a warning, grouped by day: today, yesterday, the day before
        AppHost.click(bath, R.id.iv_toolbar_more);
        Views.clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "历史记录");
        SubSystemHistoryActivity history = Home.follow(bath);
        // The test expects three rows, one for each of the three days.
        assertTrue(AppHost.waitFor(() -> Messages.rows(history) == 3));
        // Offset -2 is the day before yesterday, which holds one row with the expected text.
        Messages.pickDay(history, R.id.iv_toolbar_calendar, -2);
        assertTrue(AppHost.waitFor(() -> Messages.rows(history) == 1));
        assertTrue(Views.shows(AppHost.view(history, R.id.rv_content), "手环佩戴者离开安全区域"));
        ((SmartRefreshLayout) AppHost.view(history, R.id.smart_refresh)).autoRefresh();
        // The pull drops the day filter, so all three rows return.
        assertTrue(AppHost.waitFor(() -> Messages.rows(history) == 3));

        PushServiceFactory.getCloudPushService().deliverNotification("系统告警", "卫生间检测到漏水",
                Collections.singletonMap("extra", "{\"uid\":\"zigbee:water_flow_sensor:00158d0001a0c105\",\"ai_subsystem_id\":\"1\"}"));
        // ai_subsystem_id 1 matches the bathroom, so the banner must appear.
        assertTrue(AppHost.waitFor(() -> bath.findViewById(R.id.layout_error).getVisibility() == View.VISIBLE));
        AppHost.view(bath, R.id.layout_error).performClick();
        SystemWarningActivity warnings = Home.follow(bath);
        // today's warnings of this subsystem only (not yesterday's, not other grades)
        assertTrue(AppHost.waitFor(() -> Messages.rows(warnings) == 1));
        assertEquals(Collections.singletonList("卫生间检测到漏水，请及时处理"), Messages.texts(warnings));
        ((SmartRefreshLayout) AppHost.view(warnings, R.id.smart_refresh)).autoLoadMore();
        AppHost.waitFor(() -> true);
        // The row count is already 1, so waiting on it would prove nothing. It is read once after
        // the load-more pass.
        assertEquals(1, Messages.rows(warnings));
        AppHost.click(warnings, R.id.btn_connecting_neighbours);
        assertEquals(NeighborActivity.class.getName(), Home.next(warnings).getComponent().getClassName());
    }
}
