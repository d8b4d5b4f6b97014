package com.milador.smart.tablet.health;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.dev.DeviceSettingsActivity;
import com.milador.smart.tablet.view.health.HealthMangeActivity;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

/** The seven health device screens as DeviceActivity opens them: rows, calendar day, refresh and settings. */
@RunWith(RobolectricTestRunner.class)
public class HealthDevicesTest {

    @Test
    public void sevenDeviceScreens() {
        HealthMangeActivity manager = Health.openManager();
        // type, device id, uid, hardware code, name, rows seeded, rows yesterday (-1: the screen ignores the date)
        Object[][] devices = {
                {"oximeter", 12, "health:oximeter:OX20001", "OX20001", "血氧仪", 2, 1},
                {"glucose_meter", 13, "health:glucose_meter:GL20001", "GL20001", "血糖仪", 2, 1},
                {"electrocardiograph_monitor", 15, "health:electrocardiograph_monitor:EC20001", "EC20001", "心电仪", 2, 1},
                {"blood_pressure_meter", 14, "health:blood_pressure_meter:BP20001", "BP20001", "血压计", 2, 1},
                {"sleep-mattress", 16, "health:sleep-mattress:SM20001", "SM20001", "睡眠床垫", 3, 1},
                {"medicine_box", 17, "jzl:medicine_box:MB20001", "MB20001", "智能药盒", 4, -1},
                {"bracelet", 11, "aiqiangua:bracelet:865067030001234", "865067030001234", "智能手环", 3, -1},
        };
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        for (Object[] d : devices) {
            DeviceItemViewData item = new DeviceItemViewData();
            item.setId((Integer) d[1]);
            item.setDeviceUid((String) d[2]);
            item.setHardwareCode((String) d[3]);
            item.setDisplayName((String) d[4]);
            Activity screen = Health.openDevice(manager, item, (String) d[0]);
            BaseBindingQuickAdapter<?, ?, ?> rows = (BaseBindingQuickAdapter<?, ?, ?>)
                    ((RecyclerView) AppHost.view(screen, R.id.rv_content)).getAdapter();
            int seeded = (Integer) d[5];
            int onDay = (Integer) d[6] < 0 ? seeded : (Integer) d[6];
            assertTrue(d[0] + " rows", AppHost.waitFor(() -> rows.getData().size() == seeded));
            assertTrue(d[0] + " title", Health.text(screen).contains((String) d[4]));

            Health.pickDate(screen, R.id.iv_time, yesterday);
            assertTrue(d[0] + " day", AppHost.waitFor(() -> rows.getData().size() == onDay));
            ((SmartRefreshLayout) AppHost.view(screen, R.id.smart_refresh)).autoRefresh();
            assertTrue(d[0] + " refresh", AppHost.waitFor(() -> rows.getData().size() == seeded));

            AppHost.click(screen, R.id.iv_toolbar_setting);
            assertEquals(DeviceSettingsActivity.class.getName(), AppHost.nextStarted(screen).getComponent().getClassName());
            screen.finish();
        }
    }
}
