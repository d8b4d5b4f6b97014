/*
 * Checks the health manager screen after its data arrives: the summary card's figures, conclusion
 * and proposal, and the sleep counts. It also checks that the two menu entries and the sleep block
 * each start their own screen, and that closing the device banner hides it. One text snapshot
 * serves all the card checks, so it is taken only after the blood pressure reading appears.
 */
package com.milador.smart.tablet.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.dev.DeviceActivity;
import com.milador.smart.tablet.view.health.HealthHistoryActivity;
import com.milador.smart.tablet.view.health.HealthMangeActivity;
import com.milador.smart.tablet.view.health.SleepReportActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Health manager: the summary card from get_subsystem_data, the menu, the sleep block and the banner. */
@RunWith(RobolectricTestRunner.class)
public class HealthMangeTest {

    @Test
    public void summaryMenuSleepAndBanner() {
        HealthMangeActivity screen = Health.openManager();
        // The card fills only after loading, so the snapshot below waits for one known figure
        // first.
        assertTrue(AppHost.waitFor(() -> Health.text(screen).contains("138/86mmHg")));
        String shown = Health.text(screen);
        assertTrue(shown, shown.contains("收缩压偏高，其余指标正常"));   // summary: the blood pressure is high
        assertTrue(shown, shown.contains("注意低盐饮食"));               // proposal
        assertTrue(shown, shown.contains("97.0%") && shown.contains("5.6mmol/L") && shown.contains("68次/分"));
        assertTrue(shown, shown.contains("2次") && shown.contains("14次"));   // leave-bed and body-movement counts

        Health.more(screen, "设备");
        // Each menu pick is checked against the class name of the next intent the manager starts.
        assertEquals(DeviceActivity.class.getName(), AppHost.nextStarted(screen).getComponent().getClassName());
        Health.more(screen, "历史记录");
        assertEquals(HealthHistoryActivity.class.getName(), AppHost.nextStarted(screen).getComponent().getClassName());

        ((View) AppHost.view(screen, R.id.layout_sleep_data).getParent()).performClick();
        Intent sleep = AppHost.nextStarted(screen);
        assertEquals(SleepReportActivity.class.getName(), sleep.getComponent().getClassName());

        // The buy button is pressed before close; the banner must still end up hidden.
        AppHost.click(screen, R.id.tv_device_buy);
        AppHost.click(screen, R.id.iv_device_close);
        assertEquals(View.GONE, AppHost.view(screen, R.id.layouts_device_msg).getVisibility());
    }
}
