/*
 * Opens the sleep report from the manager's sleep block and checks its conclusion, proposal,
 * duration and heart rate. It reads the stage chart's runs out of the chart view by reflection and
 * checks their stage codes and times, then follows the report's history menu to three history
 * rows.
 */
package com.milador.smart.tablet.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.health.HealthMangeActivity;
import com.milador.smart.tablet.view.health.SleepHistoryActivity;
import com.milador.smart.tablet.view.health.SleepReportActivity;
import com.milador.smart.tablet.widget.health.SleepCalitem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** Sleep report: tabs, the stage chart bucketed from sleep_quality_index, conclusion and proposal; more -> sleep history. */
@RunWith(RobolectricTestRunner.class)
public class SleepReportTest {

    @Test
    public void reportChartAndHistory() {
        HealthMangeActivity manager = Health.openManager();
        ((View) AppHost.view(manager, R.id.layout_sleep_data).getParent()).performClick();
        // follow returns the screen the manager starts from the sleep block click.
        SleepReportActivity report = AppHost.follow(manager);
        // Waits on the conclusion so that every later read sees a loaded report.
        assertTrue(AppHost.waitFor(() -> Health.text(report).contains("睡眠质量良好")));
        String shown = Health.text(report);
        assertTrue(shown, shown.contains("睡前避免饮用浓茶和咖啡"));
        assertTrue(shown, shown.contains("6小时20分钟") && shown.contains("62次/分"));

        // the seeded night: 13 runs of stages, 403 minutes from 22:30
        List<SleepCalitem> runs = ReflectionHelpers.getField(AppHost.view(report, R.id.sc_content), "items");
        // 13 runs from 22:30 over 403 minutes end at 05:13: 90 minutes to midnight plus 313
        // minutes, which is 5 h 13 min.
        assertEquals(13, runs.size());
        assertEquals(3, runs.get(0).getSleepQualityAvg());        // awake
        assertEquals(2, runs.get(1).getSleepQualityAvg());        // light
        assertEquals(1, runs.get(2).getSleepQualityAvg());        // deep
        assertEquals(4, runs.get(4).getSleepQualityAvg());        // REM
        // endsWith is used because the start and end strings carry more than the clock time; the
        // first run lasts 10 minutes.
        assertTrue(runs.get(0).getTimeStart().endsWith("22:30:00"));
        assertTrue(runs.get(0).getTimeEnd().endsWith("22:40:00"));
        assertTrue(runs.get(12).getTimeEnd().endsWith("05:13:00"));

        Health.more(report, "历史记录");
        SleepHistoryActivity history = AppHost.follow(report);
        BaseBindingQuickAdapter<?, ?, ?> rows = (BaseBindingQuickAdapter<?, ?, ?>)
                ((RecyclerView) AppHost.view(history, R.id.rv_content)).getAdapter();
        // Three rows in the sleep history list.
        assertTrue(AppHost.waitFor(() -> rows.getData().size() == 3));
    }
}
