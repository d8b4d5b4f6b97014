package com.milador.smart.tablet.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.MainActivity;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.MyPagerAdapter;
import com.milador.smart.tablet.view.dev.StepMsgActivity;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;
import com.milador.smart.tablet.widget.dev.MainDevItemView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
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
        AppHost.waitFor(() -> main.getFragment(MainActivity.DEV_FRAGMENT).getView() != null);
        View tab = main.getFragment(MainActivity.DEV_FRAGMENT).getView();
        List<String> areas = List.of("全部", "阳台", "卫生间", "厨房", "卧室", "客厅");
        assertTrue(AppHost.waitFor(() -> Views.texts(tab.findViewById(R.id.magic_indicator)).equals(areas)));

        ViewPager pager = AppHost.view(tab, R.id.view_pager);
        assertTrue(AppHost.waitFor(() -> devices(pager, 0).size() == 15));
        assertEquals("厨房窗户", devices(pager, 0).get(0).getDisplayName());
        DeviceItemViewData pad = devices(pager, 0).stream().filter(d -> d.getId() == 8).findFirst().get();
        assertEquals("OFFLINE", pad.getStatus());
        assertEquals("ONLINE", devices(pager, 0).stream().filter(d -> d.getId() == 11).findFirst().get().getStatus());
        ((SmartRefreshLayout) AppHost.view(page(pager, 0), R.id.smart_refresh)).autoLoadMore();
        assertTrue(AppHost.waitFor(() -> devices(pager, 0).size() == 18));

        Views.withText(AppHost.view(tab, R.id.magic_indicator), android.widget.TextView.class, "客厅").performClick();
        assertTrue(AppHost.waitFor(() -> pager.getCurrentItem() == 5 && devices(pager, 5).size() == 4));
        assertEquals(List.of("智能药盒", "血压计", "入户门磁", "客厅灯"), devices(pager, 5).stream().map(DeviceItemViewData::getDisplayName).collect(Collectors.toList()));

        AppHost.waitFor(() -> Views.texts(page(pager, 5)).contains("入户门磁"));
        Views.withText(page(pager, 5), MainDevItemView.class, "入户门磁").getChildAt(0).performClick(); // the tile's click is on its root
        assertEquals(StepMsgActivity.class.getName(), AppHost.nextStarted(main).getComponent().getClassName());
        assertEquals(7, BasePreferenceManager.getInstance(App.getInstance()).readInt("device_id", 0));
    }

    private static View page(ViewPager pager, int position) {
        return ((MyPagerAdapter) pager.getAdapter()).getItem(position).getView();
    }

    private static List<DeviceItemViewData> devices(ViewPager pager, int position) {
        View page = pager.getAdapter() == null || pager.getAdapter().getCount() <= position ? null : page(pager, position);
        RecyclerView list = page == null ? null : page.findViewById(R.id.rv_content); // absent while a status page shows
        return list == null ? List.of() : ((BaseBindingQuickAdapter) list.getAdapter()).getData();
    }
}
