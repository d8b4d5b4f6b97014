/*
 * Exercises Main's devices tab after a real sign-in, on a landscape 1280 by 800 dp configuration.
 * It checks the area tabs, a first page of 15 devices growing to 18 on load-more, and status
 * events posted on the "thing_event" bus channel. It also checks the last area's page, a tile
 * opening the step message screen with its device id stored, and a save and restore that brings
 * each area page back. The helpers read device data from each pager page's RecyclerView adapter
 * and return an empty list while a page is missing or shows a status view.
 */
package com.milador.smart.tablet.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.mvvm.livedatabus.LiveDataBus;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.MainActivity;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.entities.message.ThingsObservableEntity;
import com.milador.smart.tablet.view.MyPagerAdapter;
import com.milador.smart.tablet.view.dev.StepMsgActivity;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;
import com.milador.smart.tablet.widget.dev.MainDevItemView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.stream.Collectors;

/** The devices tab: a tab per area of the household after "全部", pages of 15 devices with their status, a tile's route. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class DevTabTest {

    @Test
    public void areaTabsPagedDevicesAndTileRoute() {
        MainActivity main = AppHost.signIn("13800000000", "123456");
        ((ViewGroup) ((ViewGroup) AppHost.view(main, R.id.layout_bottom_nav)).getChildAt(0)).getChildAt(1).performClick();
        // The tab's fragment gets its view only after the click, so the test waits before reading
        // it.
        AppHost.waitFor(() -> main.getFragment(MainActivity.DEV_FRAGMENT).getView() != null);
        View tab = main.getFragment(MainActivity.DEV_FRAGMENT).getView();
        List<String> areas = List.of("全部", "阳台", "卫生间", "厨房", "卧室", "客厅");
        // The tab titles are compared in order, with the all-areas tab first and then one tab per
        // area.
        assertTrue(AppHost.waitFor(() -> Views.texts(tab.findViewById(R.id.magic_indicator)).equals(areas)));

        ViewPager pager = AppHost.view(tab, R.id.view_pager);
        // Page 0 is the all-areas page, and its first load holds 15 devices.
        assertTrue(AppHost.waitFor(() -> devices(pager, 0).size() == 15));
        assertEquals("厨房窗户", devices(pager, 0).get(0).getDisplayName());
        // Device 8 starts OFFLINE and device 11 starts ONLINE, so the events below flip both of
        // them.
        DeviceItemViewData pad = devices(pager, 0).stream().filter(d -> d.getId() == 8).findFirst().get();
        assertEquals("OFFLINE", pad.getStatus());
        assertEquals("ONLINE", devices(pager, 0).stream().filter(d -> d.getId() == 11).findFirst().get().getStatus());
        ((SmartRefreshLayout) AppHost.view(page(pager, 0), R.id.smart_refresh)).autoLoadMore();
        // Load-more appends the rest, taking the list from 15 to 18 devices.
        assertTrue(AppHost.waitFor(() -> devices(pager, 0).size() == 18));

        // two status events, one after the other, for two devices: the second keeps the first one's status
        DeviceItemViewData padOnline = pad.clone();
        padOnline.setStatus("ONLINE");
        DeviceItemViewData braceletOffline = devices(pager, 0).stream().filter(d -> d.getId() == 11).findFirst().get().clone();
        braceletOffline.setStatus("OFFLINE");
        for (DeviceItemViewData thing : List.of(padOnline, braceletOffline)) {
            ThingsObservableEntity event = new ThingsObservableEntity();
            event.setThing(thing);
            // Each event is posted and waited for before the next one, so the second update lands
            // on a list that already holds the first.
            LiveDataBus.getInstance().post("thing_event", event);
            assertTrue(AppHost.waitFor(() -> status(pager, thing.getId()).equals(thing.getStatus())));
        }
        // Device 8 is still ONLINE after device 11's event, so the second update did not undo the
        // first.
        assertEquals("ONLINE", status(pager, 8));

        // The area tab is found by its text inside the indicator. It is the sixth tab, which is
        // pager position 5.
        Views.withText(AppHost.view(tab, R.id.magic_indicator), android.widget.TextView.class, "客厅").performClick();
        // Waits for both the page switch and that page's own load of 4 devices.
        assertTrue(AppHost.waitFor(() -> pager.getCurrentItem() == 5 && devices(pager, 5).size() == 4));
        assertEquals(List.of("智能药盒", "血压计", "入户门磁", "客厅灯"), devices(pager, 5).stream().map(DeviceItemViewData::getDisplayName).collect(Collectors.toList()));

        // The tiles are built only after the data arrives, so the test waits until the text is on
        // screen.
        AppHost.waitFor(() -> Views.texts(page(pager, 5)).contains("入户门磁"));
        Views.withText(page(pager, 5), MainDevItemView.class, "入户门磁").getChildAt(0).performClick(); // the tile's click is on its root
        assertEquals(StepMsgActivity.class.getName(), AppHost.nextStarted(main).getComponent().getClassName());
        // The tile for device 7 stores its id in preferences as it opens the step screen.
        assertEquals(7, BasePreferenceManager.getInstance(App.getInstance()).readInt("device_id", 0));

        // the app is restored from its saved state, as after the system ended its process: the area pages come back, each with its own area
        Bundle saved = new Bundle();
        // Saves the state the way the system does before ending the process, then builds a new
        // MainActivity from the same intent and bundle.
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(main, saved);
        MainActivity restored = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup(saved).get();
        List<String> livingRoom = List.of("智能药盒", "血压计", "入户门磁", "客厅灯");
        // The restored pages are searched among the child fragments rather than by pager position.
        // One of them must hold exactly these four devices in this order.
        assertTrue(AppHost.waitFor(() -> restored.getFragment(MainActivity.DEV_FRAGMENT).getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> rows(f.getView()).stream().map(DeviceItemViewData::getDisplayName).collect(Collectors.toList()).equals(livingRoom))));
    }

    /**
     * Returns the view of the fragment that MyPagerAdapter gives for the position. The view may
     * still be null, and rows handles that case.
     */
    private static View page(ViewPager pager, int position) {
        return ((MyPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    /**
     * Searches only the all-areas page. get() fails the test if the id is not among the loaded
     * devices.
     */
    private static String status(ViewPager pager, int id) {
        return devices(pager, 0).stream().filter(d -> d.getId() == id).findFirst().get().getStatus();
    }

    /**
     * Returns an empty list when no adapter is set yet or the position is past its count, so the
     * waitFor conditions can poll before the pages exist.
     */
    private static List<DeviceItemViewData> devices(ViewPager pager, int position) {
        return rows(pager.getAdapter() == null || pager.getAdapter().getCount() <= position ? null : page(pager, position));
    }

    /**
     * Reads the binding adapter's data list instead of the views, so rows that are not laid out
     * yet still count.
     */
    private static List<DeviceItemViewData> rows(View page) {
        RecyclerView list = page == null ? null : page.findViewById(R.id.rv_content); // absent while a status page shows
        return list == null ? List.of() : ((BaseBindingQuickAdapter) list.getAdapter()).getData();
    }
}
