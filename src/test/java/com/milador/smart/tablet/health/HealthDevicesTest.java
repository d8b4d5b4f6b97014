/*
 * Walks each of seven health device screens, all opened from one health manager activity, through
 * the same checks: rows matching the seeded count, a yesterday filter that narrows them, a refresh
 * that brings them back, and a settings button that starts DeviceSettingsActivity. Afterwards it
 * writes more records dated three days back for the bracelet and the medicine box and reopens
 * those two screens. It then checks that a second page adds one new row without repeating the
 * first page. The records must be written before those screens reopen so that their first load
 * sees them.
 */
package com.milador.smart.tablet.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.CareRecords;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.Rows;
import com.milador.smart.tablet.view.dev.DeviceSettingsActivity;
import com.milador.smart.tablet.view.health.HealthMangeActivity;
import com.milador.smart.tablet.view.health.StepBraceletActivity;
import com.milador.smart.tablet.view.health.StepMedicBoxActivity;
import com.milador.smart.tablet.viewmodel.health.StepMedicBoxViewModel;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;
import com.milador.smart.tablet.widget.step.StepBraceletItemViewData;
import com.milador.smart.tablet.widget.step.StepMedicBoxItemViewData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Map;

/** The seven health device screens as DeviceActivity opens them: rows, calendar day, refresh and settings; then the next page of the bracelet and the medicine box. */
@RunWith(RobolectricTestRunner.class)
public class HealthDevicesTest {

    @Test
    public void sevenDeviceScreens() {
        // The one manager activity launches every device screen below, including the two reopened
        // after the extra records are written.
        HealthMangeActivity manager = Health.openManager();
        // type, device id, uid, hardware code, name, rows seeded, rows yesterday
        Object[][] devices = {
                {"oximeter", 12, "health:oximeter:OX20001", "OX20001", "血氧仪", 2, 1},
                {"glucose_meter", 13, "health:glucose_meter:GL20001", "GL20001", "血糖仪", 2, 1},
                {"electrocardiograph_monitor", 15, "health:electrocardiograph_monitor:EC20001", "EC20001", "心电仪", 2, 1},
                {"blood_pressure_meter", 14, "health:blood_pressure_meter:BP20001", "BP20001", "血压计", 2, 1},
                {"sleep-mattress", 16, "health:sleep-mattress:SM20001", "SM20001", "睡眠床垫", 3, 1},
                {"medicine_box", 17, "jzl:medicine_box:MB20001", "MB20001", "智能药盒", 4, 3},
                {"bracelet", 11, "aiqiangua:bracelet:865067030001234", "865067030001234", "智能手环", 3, 2},
        };
        // Computed once for all seven devices; Calendar.add rolls across month and year ends, so
        // on the 1st it lands on the previous month's last day.
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        for (Object[] d : devices) {
            // The type string in column 0 chooses which screen opens; the return type is inferred,
            // so the same call yields StepBraceletActivity further down.
            Activity screen = Health.openDevice(manager, item(d), (String) d[0]);
            // The adapter is cast so its data list can be counted whatever row type the screen
            // binds.
            BaseBindingQuickAdapter<?, ?, ?> rows = (BaseBindingQuickAdapter<?, ?, ?>)
                    ((RecyclerView) AppHost.view(screen, R.id.rv_content)).getAdapter();
            // Column 5 is every row seeded for the device and column 6 the rows dated yesterday,
            // e.g. the medicine box has 4 and 3.
            int seeded = (Integer) d[5];
            int onDay = (Integer) d[6];
            // The assertions are built on waitFor's boolean result, so a count that never appears
            // fails with the device type in the message.
            assertTrue(d[0] + " rows", AppHost.waitFor(() -> rows.getData().size() == seeded));
            assertTrue(d[0] + " title", Health.text(screen).contains((String) d[4]));

            // Picking yesterday through the iv_time button narrows the list, e.g. the bracelet
            // drops from 3 rows to 2.
            Health.pickDate(screen, R.id.iv_time, yesterday);
            assertTrue(d[0] + " day", AppHost.waitFor(() -> rows.getData().size() == onDay));
            ((SmartRefreshLayout) AppHost.view(screen, R.id.smart_refresh)).autoRefresh();
            // A refresh drops the day filter again, so the count returns to the seeded total
            // rather than staying at yesterday's.
            assertTrue(d[0] + " refresh", AppHost.waitFor(() -> rows.getData().size() == seeded));

            AppHost.click(screen, R.id.iv_toolbar_setting);
            assertEquals(DeviceSettingsActivity.class.getName(), AppHost.nextStarted(screen).getComponent().getClassName());
            // Finished so the next loop pass works on a fresh screen and reads no stale started
            // intent from this one.
            screen.finish();
        }

        // More than a page (15): three days ago, 13 more heart rates and 12 more notices make 16 of
        // each; the next page brings the 16th once, not the first 15 again.
        LocalDate before = LocalDate.now().minusDays(3);
        // Per the comment above: 13 bracelet heart rates three days back, added to the 3 seeded,
        // make 16, one more than a 15-row page.
        CareRecords.create("fm.medical_record", CareRecords.minutely(13,
                Map.of("device_uid", devices[6][2], "hr", "72", "hr_state_code", 0, "hr_state_msg", "正常"), "date_time", before));
        // 12 notices for the medicine box's uid, added to its 4 seeded, also make 16.
        CareRecords.create("fm.device.jzlmach", CareRecords.minutely(12,
                Map.of("uid", devices[5][2], "Medic_YesNo", "1"), "Medic_Time", before));
        // Reopened after the writes so its first load reads all 16 and shows only the first 15.
        StepBraceletActivity bracelet = Health.openDevice(manager, item(devices[6]), "bracelet");
        RecyclerView hr = AppHost.view(bracelet, R.id.rv_content);
        assertTrue("bracelet page", AppHost.waitFor(() -> Rows.of(hr, StepBraceletItemViewData::getReportDate).size() == 15));
        ((SmartRefreshLayout) AppHost.view(bracelet, R.id.smart_refresh)).autoLoadMore();
        // The wait's result is not asserted; the exact counts follow. If page two repeated page
        // one, the list would hold 30 with 15 distinct.
        AppHost.waitFor(() -> Rows.of(hr, StepBraceletItemViewData::getReportDate).size() > 15);
        assertEquals(16, new HashSet<>(Rows.of(hr, StepBraceletItemViewData::getReportDate)).size());
        assertEquals(16, Rows.of(hr, StepBraceletItemViewData::getReportDate).size());
        bracelet.finish();
        // The medicine box screen keeps load-more off; its view model's next page is asked for.
        StepMedicBoxActivity box = Health.openDevice(manager, item(devices[5]), "medicine_box");
        RecyclerView notices = AppHost.view(box, R.id.rv_content);
        assertTrue("medicine box page", AppHost.waitFor(() -> Rows.of(notices, StepMedicBoxItemViewData::getMedicTime).size() == 15));
        // A ViewModelProvider on the same activity returns the screen's own view model, so
        // loadNextPage feeds the list shown in notices.
        new ViewModelProvider(box).get(StepMedicBoxViewModel.class).loadNextPage();
        AppHost.waitFor(() -> Rows.of(notices, StepMedicBoxItemViewData::getMedicTime).size() > 15);
        assertEquals(16, new HashSet<>(Rows.of(notices, StepMedicBoxItemViewData::getMedicTime)).size());
        assertEquals(16, Rows.of(notices, StepMedicBoxItemViewData::getMedicTime).size());
        box.finish();
    }

    /**
     * Copies columns 1 to 4 of a device row into the list item passed to the opener; the type and
     * the counts are not part of it.
     */
    private static DeviceItemViewData item(Object[] d) {
        DeviceItemViewData item = new DeviceItemViewData();
        item.setId((Integer) d[1]);
        item.setDeviceUid((String) d[2]);
        item.setHardwareCode((String) d[3]);
        item.setDisplayName((String) d[4]);
        return item;
    }
}
