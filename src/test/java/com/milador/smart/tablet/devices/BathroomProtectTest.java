/*
 * Signs in, opens the bathroom protection subsystem screen and walks its features in order: the
 * device grid and its refresh, the two entries of the more menu, a pushed warning that raises the
 * banner and is cleared by a round trip through the warning list, and the tiles whose device type
 * picks the next screen. Each step that starts a screen is checked through Home.next before the
 * next step runs.
 */
package com.milador.smart.tablet.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.bathroom.BathroomProtectActivity;
import com.milador.smart.tablet.view.dev.StepMsgActivity;
import com.milador.smart.tablet.view.dev.SubSystemHistoryActivity;
import com.milador.smart.tablet.view.dev.SwitchDeviceActivity;
import com.milador.smart.tablet.view.house.EmergencyPhoneActivity;
import com.milador.smart.tablet.view.warning.SystemWarningActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/** Bathroom protection, reached from the smart-home tab's row. */
@RunWith(RobolectricTestRunner.class)
public class BathroomProtectTest {

    @Test
    public void gridMenuBannerAndTiles() {
        BathroomProtectActivity bath = Home.subsystem(Home.signedIn(), 1, "bathroom_protection");
        RecyclerView grid = AppHost.view(bath, R.id.rv_content);
        // waitFor returns false after 10 s instead of throwing, so its result is asserted, and the
        // test fails here rather than at a missing child below.
        assertTrue(AppHost.waitFor(() -> grid.getChildCount() == 3));
        // names from get_subsystem_device, status from the Room thing table
        assertEquals("卫生间水浸", Views.text(grid.getChildAt(0), 0));
        assertEquals("[在线]", Views.text(grid.getChildAt(0), 1));
        // an emergency number is stored: the "set it" row is hidden
        assertEquals(View.GONE, AppHost.view(bath, R.id.layouts_device_msg).getVisibility());

        SmartRefreshLayout refresh = AppHost.view(bath, R.id.smart_refresh);
        refresh.autoRefresh();
        // State None means the refresh has ended; the grid must then still hold three tiles, not
        // more.
        assertTrue(AppHost.waitFor(() -> refresh.getState() == RefreshState.None));
        assertEquals(3, grid.getChildCount());

        // more menu
        AppHost.click(bath, R.id.iv_toolbar_more);
        // ShadowApplication keeps the most recently shown PopupWindow, which is the more menu just
        // opened; its content view is searched for the entry's text.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        Views.clickText(menu.getContentView(), "应急电话");
        assertEquals(EmergencyPhoneActivity.class.getName(), Home.next(bath).getComponent().getClassName());
        AppHost.click(bath, R.id.iv_toolbar_more);
        // The menu is opened again and the latest popup fetched again before the second entry is
        // clicked.
        Views.clickText(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "历史记录");
        assertEquals(SubSystemHistoryActivity.class.getName(), Home.next(bath).getComponent().getClassName());

        // a pushed warning of this subsystem shows the banner; it opens the warning list, whose OK clears it
        PushServiceFactory.getCloudPushService().deliverNotification("系统告警", "卫生间检测到漏水",
                Collections.singletonMap("extra", "{\"uid\":\"zigbee:water_flow_sensor:00158d0001a0c105\",\"ai_subsystem_id\":\"1\"}"));
        // The push is handled asynchronously, so the banner is polled for; ai_subsystem_id 1
        // matches the subsystem id the screen was opened with.
        assertTrue(AppHost.waitFor(() -> AppHost.view(bath, R.id.layout_error).getVisibility() == View.VISIBLE));
        assertEquals("卫生间检测到漏水", ((TextView) AppHost.view(bath, R.id.tv_error_msg)).getText().toString());
        AppHost.view(bath, R.id.layout_error).performClick();
        Intent warningIntent = Home.next(bath);
        assertEquals(SystemWarningActivity.class.getName(), warningIntent.getComponent().getClassName());
        SystemWarningActivity warning = AppHost.open(warningIntent);
        warning.onBackPressed();
        AppHost.waitFor(warning::isFinishing);
        // receiveResult looks up the request code by the starting Intent, so warningIntent itself
        // must be passed for the screen's result handling to run.
        shadowOf(bath).receiveResult(warningIntent, shadowOf(warning).getResultCode(), shadowOf(warning).getResultIntent());
        // Idles the looper so the result handling finishes before the visibilities are read.
        AppHost.waitFor(() -> true);
        assertEquals(View.GONE, AppHost.view(bath, R.id.layout_error).getVisibility());
        assertEquals(View.VISIBLE, AppHost.view(bath, R.id.tv_no_error).getVisibility());

        // tiles: the uid's type picks the screen
        Views.tap(grid.getChildAt(2));
        // The third tile opens the switch screen and the first tile the step screen; each
        // Home.next call takes one started Intent.
        assertEquals(SwitchDeviceActivity.class.getName(), Home.next(bath).getComponent().getClassName());
        Views.tap(grid.getChildAt(0));
        assertEquals(StepMsgActivity.class.getName(), Home.next(bath).getComponent().getClassName());
    }
}
