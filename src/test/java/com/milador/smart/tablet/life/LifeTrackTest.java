package com.milador.smart.tablet.life;

import java.util.List;
import java.util.ArrayList;
import android.text.TextWatcher;
import android.text.Editable;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.milador.mvvm.livedatabus.LiveDataBus;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.CareRecords;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.entities.life.LifeTrackLocationEntity;
import com.milador.smart.tablet.entities.warning.WarningMessageEntity;
import com.milador.smart.tablet.view.life.LifeHistoryActivity;
import com.milador.smart.tablet.view.life.LifeTrackActivity;
import com.milador.smart.tablet.widget.life.LifeHistoryViewData;
import com.milador.smart.tablet.widget.life.LifeTrackViewData;
import com.milador.smart.tablet.viewmodel.life.LifeHistoryViewModel;
import com.milador.smart.tablet.viewmodel.life.LifeTrackViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.Calendar;
import java.util.HashSet;
import java.util.Map;

/** Life track: banner, warning, emergency number, today's list, menu, pushes on the bus, the next page of today's list. */
@RunWith(RobolectricTestRunner.class)
public class LifeTrackTest {

    @Test
    public void lifeTrackShowsTodayAndFollowsTheBus() {
        LifeTrackActivity screen = LifeHost.lifeTrack();
        TextView position = AppHost.view(screen, R.id.tv_life_position);
        // Today's newest record is "back home" (home_presence_leave, 1); four records today.
        assertTrue(AppHost.waitFor(() -> "老人在家".equals(position.getText().toString())));
        LifeTrackViewModel vm = new ViewModelProvider(screen).get(LifeTrackViewModel.class);
        assertEquals(4, vm.adapter.getValue().getData().size());
        // An emergency number is stored, so the "set one" banner is hidden.
        assertEquals(View.GONE, AppHost.view(screen, R.id.layouts_device_msg).getVisibility());
        assertEquals(View.GONE, AppHost.view(screen, R.id.layout_error).getVisibility());

        // A warning push for this subsystem shows the warning banner; tapping it opens the list.
        WarningMessageEntity warning = new WarningMessageEntity("系统告警", "老人外出未归");
        warning.setSmartId(4);
        LiveDataBus.getInstance().getObservableStack().push(warning);
        LiveDataBus.getInstance().post("system_warning_message", warning);
        AppHost.waitFor(() -> AppHost.view(screen, R.id.layout_error).getVisibility() == View.VISIBLE);
        assertEquals("老人外出未归", ((TextView) AppHost.view(screen, R.id.tv_error_msg)).getText().toString());
        screen.doWarningError(null);
        Intent list = AppHost.nextStarted(screen);
        assertEquals("系统告警", list.getStringExtra("warningTitle"));

        // A location push shows the place at once, then the list is reloaded.
        LifeTrackLocationEntity location = new LifeTrackLocationEntity("客厅", "2024-01-01 10:00:00");
        location.setSmartId(4);
        location.setWarnType("location");
        List<String> shown = new ArrayList<>();
        position.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override public void afterTextChanged(Editable s) { shown.add(s.toString()); }
        });
        LiveDataBus.getInstance().post("life_track_location_message", location);
        assertTrue(AppHost.waitFor(() -> shown.contains("老人当前位置：客厅")));

        // The menu's pages.
        screen.goEmergencyCall();
        assertTrue(AppHost.nextStarted(screen).getComponent().getClassName().endsWith("EmergencyPhoneActivity"));
        screen.goDevice();
        assertTrue(AppHost.nextStarted(screen).getComponent().getClassName().endsWith("DeviceActivity"));
        screen.goWarnRecord();
        assertTrue(AppHost.nextStarted(screen).getComponent().getClassName().endsWith("SubSystemHistoryActivity"));
        screen.goHistoricalRecord();
        LifeHistoryActivity history = AppHost.follow(screen);
        LifeHistoryViewModel days = new ViewModelProvider(history).get(LifeHistoryViewModel.class);
        // The whole history, grouped by day (today and yesterday), then the day the calendar picks.
        assertTrue(AppHost.waitFor(() -> days.adapter.getValue().getData().size() == 2));
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_MONTH, -1);
        history.onDateSet(yesterday.get(Calendar.YEAR), yesterday.get(Calendar.MONTH), yesterday.get(Calendar.DAY_OF_MONTH));
        assertTrue(AppHost.waitFor(() -> days.adapter.getValue().getData().size() == 1));
        assertEquals(2, ((LifeHistoryViewData) days.adapter.getValue().getData().get(0)).getLifeDataList().size());

        // More than a page (15) today: 12 more records make 16; the next page brings the 16th once.
        CareRecords.create("fm.life_track", CareRecords.minutely(12, Map.of("household_id", 1, "uid", "zigbee:door_sensor:00158d0001a0c107",
                "msg_type", "zoneOccupancyDetect", "msg_type_val", "1", "msg_text", "进入客厅", "area", "客厅"), "create_date", LocalDate.now()));
        ((SmartRefreshLayout) AppHost.view(screen, R.id.smart_refresh)).autoRefresh();
        assertTrue(AppHost.waitFor(() -> vm.adapter.getValue().getData().size() == 15));
        // The screen keeps load-more off; its view model's next page is asked for.
        vm.loadNextPage();
        AppHost.waitFor(() -> vm.adapter.getValue().getData().size() > 15);
        List<String> today = new ArrayList<>();
        vm.adapter.getValue().getData().forEach(t -> today.add(((LifeTrackViewData) t).getCreateTime()));
        assertEquals(16, today.size());
        assertEquals(16, new HashSet<>(today).size());
    }
}
