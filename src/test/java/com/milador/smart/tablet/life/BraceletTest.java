/*
 * Drives the smart bracelet screen: newest position as a map marker inside a safe-area polygon,
 * hidden alarm and banner views, step count and the marker's address. Track history gets 12 more
 * positions so that a second page adds exactly the 16th. The settings screen is checked for its
 * numbers, a push switch whose change survives reopening, a rename result and the intents each
 * entry starts. The settings intent is kept so that it can be opened a second time.
 */
package com.milador.smart.tablet.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PolygonOptions;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.CareRecords;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.life.BraceletHelperActivity;
import com.milador.smart.tablet.view.life.SetBraceletActivity;
import com.milador.smart.tablet.view.life.SmartBraceletActivity;
import com.milador.smart.tablet.view.life.TrackHistoryActivity;
import com.milador.smart.tablet.viewmodel.life.TrackHistoryViewModel;
import com.milador.smart.tablet.widget.life.TrackHistoryItemViewData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/** Smart bracelet, its settings, track history and helper. */
@RunWith(RobolectricTestRunner.class)
public class BraceletTest {

    /** The view's text; "" while a status page (loading) stands in for the content. */
    private static String text(Activity screen, int id) {
        TextView view = screen.findViewById(id);
        // Callers wrap this in waitFor, so an empty result while the status page shows just means
        // another poll.
        return view == null ? "" : view.getText().toString();
    }

    /**
     * Class name of the next intent the given screen starts.
     */
    private static String started(Activity from) {
        return AppHost.nextStarted(from).getComponent().getClassName();
    }

    @Test
    public void braceletMapSettingsAndTrack() {
        SmartBraceletActivity bracelet = LifeHost.bracelet();
        BaiduMap map = ((MapView) AppHost.view(bracelet, R.id.map_content)).getMap();
        // The newest position as a marker inside the stored safe area, steps and online state.
        assertTrue(AppHost.waitFor(() -> map.getMarkers().size() == 1));
        // The tolerance of 1e-9 compares the latitude as a double without needing it to be exact.
        assertEquals(30.2741, map.getMarkers().get(0).getPosition().latitude, 1e-9);
        // The first overlay is the stored safe area, drawn as a polygon.
        assertTrue(map.getOverlays().get(0) instanceof PolygonOptions);
        assertEquals(View.GONE, AppHost.view(bracelet, R.id.tv_elderly_alarm).getVisibility());
        assertEquals(View.GONE, AppHost.view(bracelet, R.id.layouts_device_msg).getVisibility());
        assertEquals(View.GONE, AppHost.view(bracelet, R.id.tv_life_caution).getVisibility());
        assertEquals("4682", text(bracelet, R.id.tv_steps_count));
        // Clicking the marker opens the info window whose view holds the address.
        map.performMarkerClick(map.getMarkers().get(0));
        assertEquals("浙江省杭州市西湖区文三路幸福里小区",
                ((TextView) AppHost.view(map.getInfoWindow().getView(), R.id.tv_address)).getText().toString());

        // Track history: the bracelet's past positions.
        AppHost.click(bracelet, R.id.layout_life_track);
        TrackHistoryActivity track = AppHost.follow(bracelet);
        // The same ViewModelProvider owner gives the screen's own view model, whose adapter holds
        // the shown rows.
        TrackHistoryViewModel positions = new ViewModelProvider(track).get(TrackHistoryViewModel.class);
        assertTrue(AppHost.waitFor(() -> positions.adapter.getValue().getData().size() == 4));
        // More than a page (15): 12 more positions three days ago make 16; the next page brings the 16th once.
        CareRecords.create("fm.device.location", CareRecords.minutely(12, Map.of("device_uid", "aiqiangua:bracelet:865067030001234",
                "coordinates", List.of(30.2741, 120.1551), "city", "杭州市", "address", "浙江省杭州市西湖区文三路"), "created_at", LocalDate.now().minusDays(3)));
        ((SmartRefreshLayout) AppHost.view(track, R.id.smart_refresh)).autoRefresh();
        assertTrue(AppHost.waitFor(() -> positions.adapter.getValue().getData().size() == 15));
        // The screen keeps load-more off; its view model's next page is asked for.
        positions.loadNextPage();
        // Not asserted; the list and set sizes below show that the 16th came once and page one was
        // not repeated.
        AppHost.waitFor(() -> positions.adapter.getValue().getData().size() > 15);
        List<String> times = new ArrayList<>();
        positions.adapter.getValue().getData().forEach(p -> times.add(((TrackHistoryItemViewData) p).getCreateTime()));
        assertEquals(16, times.size());
        assertEquals(16, new HashSet<>(times).size());

        // Settings: name, push, SOS and phone.
        AppHost.click(bracelet, R.id.iv_toolbar_setting);
        // The intent is kept so that the same settings screen can be reopened to check what was
        // stored.
        Intent settingsIntent = AppHost.nextStarted(bracelet);
        SetBraceletActivity settings = AppHost.open(settingsIntent);
        // Waiting on the name means the settings have loaded before the phone numbers are read.
        assertTrue(AppHost.waitFor(() -> "智能手环".equals(text(settings, R.id.tv_device_name))));
        assertEquals("13700000000", text(settings, R.id.tv_emergency_call));
        assertEquals("14700000001", text(settings, R.id.tv_family_call));
        assertEquals("已设置", text(settings, R.id.tv_device_address));
        CompoundButton push = AppHost.view(settings, R.id.sw_push);
        assertTrue(push.isChecked());
        push.performClick();
        // The switch is polled until it turns off after the click.
        assertTrue(AppHost.waitFor(() -> !push.isChecked()));
        // A second instance from the same intent shows that push off was saved, not just left on
        // the first switch.
        SetBraceletActivity reread = AppHost.open(settingsIntent);
        assertTrue(AppHost.waitFor(() -> "智能手环".equals(text(reread, R.id.tv_device_name))));
        assertFalse(((CompoundButton) AppHost.view(reread, R.id.sw_push)).isChecked());

        // Rename returns the new name to the settings screen.
        AppHost.click(settings, R.id.layout_device_name);
        Intent rename = AppHost.nextStarted(settings);
        // The rename screen gets the bracelet's thing id, 11.
        assertEquals(11, rename.getIntExtra("thing_id", 0));
        // Plays back the rename screen's OK result carrying the new name under thing_name.
        shadowOf(settings).receiveResult(rename, Activity.RESULT_OK, new Intent().putExtra("thing_name", "奶奶的手环"));
        // The condition is already true and the result is ignored; the call is there only for what
        // waitFor does before checking.
        AppHost.waitFor(() -> true);
        assertEquals("奶奶的手环", text(settings, R.id.tv_device_name));

        AppHost.click(settings, R.id.layout_family_call);
        Intent family = AppHost.nextStarted(settings);
        assertTrue(family.getComponent().getClassName().endsWith("FamilyCallActivity"));
        // The family call screen receives the bracelet id under bracelet_id.
        assertEquals(11, family.getIntExtra("bracelet_id", 0));
        AppHost.click(settings, R.id.layout_emergency_call);
        assertTrue(started(settings).endsWith("SOSCallActivity"));
        AppHost.click(settings, R.id.layout_device_address);
        Intent area = AppHost.nextStarted(settings);
        // The safe-area screen gets the bracelet's uid as thingUid.
        assertEquals("aiqiangua:bracelet:865067030001234", area.getStringExtra("thingUid"));
        AppHost.click(settings, R.id.layout_help_about);
        BraceletHelperActivity helper = AppHost.follow(settings);
        // The helper screen opens and stays open.
        assertFalse(helper.isFinishing());
    }
}
