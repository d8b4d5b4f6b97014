/*
 * Runs in a landscape tablet configuration. It sets the location the Baidu client reports through
 * a system property, signs in and checks the smart home fragment. The checks cover the subsystem
 * rows in order, the first row's asset image, the weather icon and the Weather enum's lookups, and
 * the city after a pull-to-refresh with a new location. They also cover the neighbour entry's
 * route, and the kitchen row's route together with the id and type it writes to preferences.
 */
package com.milador.smart.tablet.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.ImageView;

import com.baidu.location.LocationClient;
import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.MainActivity;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.entities.weather.Weather;
import com.milador.smart.tablet.view.kitchen.KitchenProtectActivity;
import com.milador.smart.tablet.view.neighbour.NeighborActivity;
import com.milador.mvvm.databinding.BaseBindingQuickAdapter;
import com.milador.smart.tablet.widget.smarthome.SmartSubSystemView;
import com.milador.smart.tablet.widget.smarthome.SmartSubSystemViewData;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.stream.Collectors;

/** The smart home tab: subsystems, the weather of the located city, pull to refresh, the neighbours entry, a row's route. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class SmartHomeTabTest {

    @Test
    public void subsystemsWeatherAndRoutes() {
        // The property holds latitude, longitude, city and district, comma separated. It is set
        // before sign-in so the tab's first location request already sees this city.
        System.setProperty(LocationClient.LOCATION_PROPERTY, "31.23,121.47,上海市,黄浦区");
        MainActivity main = AppHost.signIn("13800000000", "123456");
        View tab = main.getFragment(MainActivity.SMART_HOME_FRAGMENT).getView();
        // Rows and weather load asynchronously, so the wait needs every listed text shown at the
        // same time. These are two row titles, one row's subtitle and the located city.
        assertTrue(AppHost.waitFor(() -> Views.texts(tab).containsAll(List.of("卫浴防护", "漏水、紧急呼叫与照明联动", "厨房防护", "上海市"))));
        // The adapter's data list is the model behind the rows, in display order, so titles and
        // image paths are read from it rather than from views.
        List<SmartSubSystemViewData> rows = ((BaseBindingQuickAdapter) ((RecyclerView) AppHost.view(tab, R.id.recyclerView)).getAdapter()).getData();
        assertEquals(List.of("卫浴防护", "厨房防护", "健康管理", "生活轨迹"), rows.stream().map(SmartSubSystemViewData::getTitle).collect(Collectors.toList()));
        assertEquals("file:///android_asset/systems/bathroom_protection.png", rows.get(0).getImagePath());
        ImageView icon = AppHost.view(tab, R.id.iv_icon_weather);
        assertTrue(AppHost.waitFor(() -> icon.getDrawable() != null));
        // each weather text gets its own icon and background, also where it holds a shorter weather name
        for (Weather weather : Weather.values()) {
            // Looking a constant up by its own weather text must give back that constant's icon
            // and background.
            assertEquals(weather.getIcon(), Weather.iconValue(weather.getWeather()));
            assertEquals(weather.getBackgroud(), Weather.bgValue(weather.getWeather()));
        }

        // After the property changes, autoRefresh makes the tab locate again, so the new city's
        // text replaces the old one.
        System.setProperty(LocationClient.LOCATION_PROPERTY, "30.27,120.15,杭州市,西湖区");
        ((SmartRefreshLayout) AppHost.view(tab, R.id.smart_refresh)).autoRefresh();
        assertTrue(AppHost.waitFor(() -> Views.texts(tab).contains("杭州市")));

        AppHost.view(tab, R.id.ll_neighbor).performClick();
        // nextStarted is read right after the click, so the neighbour entry starts its activity
        // synchronously.
        assertEquals(NeighborActivity.class.getName(), AppHost.nextStarted(main).getComponent().getClassName());

        // the row's click is on its inflated root
        Views.withText(tab, SmartSubSystemView.class, "厨房防护").getChildAt(0).performClick();
        // withText picked the SmartSubSystemView whose shown texts include the kitchen title, and
        // clicking its first child starts the kitchen screen.
        assertEquals(KitchenProtectActivity.class.getName(), AppHost.nextStarted(main).getComponent().getClassName());
        BasePreferenceManager prefs = BasePreferenceManager.getInstance(App.getInstance());
        // The kitchen row is stored with id 2 and its type string under the smart_id and
        // smart_type keys; the defaults 0 and "" show up if nothing was written.
        assertEquals(2, prefs.readInt("smart_id", 0));
        assertEquals("kitchen_protection", prefs.readString("smart_type", ""));
    }
}
