/*
 * Opens health history from the manager's menu and checks three daily reports, newest first. It
 * then picks yesterday to narrow the list to one report and refreshes to bring back all three.
 */
package com.milador.smart.tablet.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.entities.health.HealthHistoryEntity;
import com.milador.smart.tablet.view.health.HealthHistoryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** Health history: one report a day from get_subsystem_history_data, a calendar day narrowing it, refresh clearing it. */
@RunWith(RobolectricTestRunner.class)
public class HealthHistoryTest {

    @Test
    public void reportsCalendarAndRefresh() {
        HealthHistoryActivity history = open();
        BaseBindingQuickAdapter<?, ?, ?> rows = (BaseBindingQuickAdapter<?, ?, ?>)
                ((RecyclerView) AppHost.view(history, R.id.rv_content)).getAdapter();
        // Three seeded reports; the text checks below run only after they arrive.
        assertTrue(AppHost.waitFor(() -> rows.getData().size() == 3));
        assertTrue(Health.text(history).contains("收缩压偏高，其余指标正常"));   // today's report, newest first
        // With the newest report first, index 2 holds the oldest of the three.
        assertEquals("心率在正常范围内", ((HealthHistoryEntity) rows.getData().get(2)).getConclusion());

        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        // Unlike the device screens, this overload takes no button id for the date picker.
        Health.pickDate(history, yesterday);
        assertTrue(AppHost.waitFor(() -> rows.getData().size() == 1));
        assertTrue(Health.text(history).contains("血氧偏低"));            // yesterday's report

        ((SmartRefreshLayout) AppHost.view(history, R.id.smart_refresh)).autoRefresh();
        // A refresh restores all three rows, so it discards the chosen day.
        assertTrue(AppHost.waitFor(() -> rows.getData().size() == 3));
    }

    /**
     * Package-private helper: opens the manager, picks the history menu entry and returns the
     * screen that the manager starts.
     */
    static HealthHistoryActivity open() {
        var manager = Health.openManager();
        Health.more(manager, "历史记录");
        return AppHost.follow(manager);
    }
}
