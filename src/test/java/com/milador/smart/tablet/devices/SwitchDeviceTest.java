package com.milador.smart.tablet.devices;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.databinding.ActivitySwitchDeviceBinding;
import com.milador.smart.tablet.view.dev.SwitchDeviceActivity;
import com.milador.smart.tablet.viewmodel.dev.SwitchDeviceViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


/** Switch / plug, from the kitchen's plug tile. */
@RunWith(RobolectricTestRunner.class)
public class SwitchDeviceTest {

    @Test
    public void stateCommandStreamAndHistory() {
        SwitchDeviceActivity plug = Home.tile(Home.subsystem(Home.signedIn(), 2, "kitchen_protection"), 1);
        TextView state = AppHost.view(plug, R.id.text_state);
        // the text reads "closed" before the item's state has loaded too: wait for the loaded state
        SwitchDeviceViewModel model = ((ActivitySwitchDeviceBinding) DataBindingUtil.findBinding(state)).getViewModel();
        assertTrue(AppHost.waitFor(() -> "OFF".equals(model.thingItemStatusData.getValue())));
        assertEquals("电水壶插座已关闭", state.getText().toString());
        assertTrue(AppHost.waitFor(() -> Messages.texts(plug).contains("电水壶插座已通电")));

        // a tap posts ON; the new state comes back over the event stream
        AppHost.view(plug, R.id.text_switch).performClick();
        assertTrue(AppHost.waitFor(() -> "电水壶插座已开启".contentEquals(state.getText())));

        // the calendar picks a day (the query then has the day's bounds): one without messages empties
        // the list, today's shows it again; a pull clears the day
        Messages.pickDay(plug, R.id.iv_time, -3);
        assertTrue(AppHost.waitFor(() -> Messages.texts(plug).isEmpty()));
        Messages.pickDay(plug, R.id.iv_time, 0);
        assertTrue(AppHost.waitFor(() -> Messages.texts(plug).contains("电水壶插座已通电")));
        SmartRefreshLayout refresh = AppHost.view(plug, R.id.smart_refresh);
        refresh.autoRefresh();
        assertTrue(AppHost.waitFor(() -> Messages.texts(plug).contains("电水壶插座已通电")));
        // the list held that text before the pull too: wait for the pull's own load to end
        AppHost.waitFor(() -> refresh.getState() == RefreshState.None);
    }
}
