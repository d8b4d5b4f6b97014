package com.milador.smart.tablet.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.milador.mvvm.base.ViewStatus;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.life.LifeDeviceMsgActivity;
import com.milador.smart.tablet.viewmodel.life.LifeDeviceMsgViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Life device messages: the counter header by device kind and the paged messages. */
@RunWith(RobolectricTestRunner.class)
public class LifeDeviceMsgTest {

    private static LifeDeviceMsgActivity open(Activity main, int id, String label, String uid) {
        Bundle b = new Bundle();
        b.putSerializable(LifeDeviceMsgActivity.DEVICE_LIFE_MSG_DATA_PARAM, LifeHost.device(id, label, uid));
        return LifeHost.route(main, "/app/view/life/LifeMsgActivity", b, -1);
    }

    /** The view's text; "" while a status page (loading) stands in for the content. */
    private static String text(Activity screen, int id) {
        TextView view = screen.findViewById(id);
        return view == null ? "" : view.getText().toString();
    }

    @Test
    public void headerCountsByKindAndMessages() {
        Activity main = LifeHost.main();
        // The door sensor: today's departures from home, and its two messages.
        LifeDeviceMsgActivity door = open(main, 7, "入户门磁", "zigbee:door_sensor:00158d0001a0c107");
        assertTrue(AppHost.waitFor(() -> "1次".equals(text(door, R.id.tv_count2))));
        assertEquals("离家次数", ((TextView) AppHost.view(door, R.id.tv_title2)).getText().toString());
        assertEquals(View.GONE, AppHost.view(door, R.id.layout_count_type3).getVisibility());
        LifeDeviceMsgViewModel vm = new ViewModelProvider(door).get(LifeDeviceMsgViewModel.class);
        assertTrue(AppHost.waitFor(() -> vm.adapter.getValue().getData().size() == 2));

        // The mattress: last night's report gives the leave-bed count.
        LifeDeviceMsgActivity mattress = open(main, 16, "睡眠床垫", "health:sleep-mattress:SM20001");
        assertTrue(AppHost.waitFor(() -> "2次".equals(text(mattress, R.id.tv_count32))));
        assertEquals(View.VISIBLE, AppHost.view(mattress, R.id.layout_count_type3).getVisibility());
        // its message list loads beside the count: let that load end too
        LifeDeviceMsgViewModel mattressMessages = new ViewModelProvider(mattress).get(LifeDeviceMsgViewModel.class);
        AppHost.waitFor(() -> mattressMessages.viewStatus.getValue() != ViewStatus.LOADING);
    }
}
