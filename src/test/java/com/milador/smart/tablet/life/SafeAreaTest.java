package com.milador.smart.tablet.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.model.LatLng;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.life.SafeAreaActivity;
import com.milador.smart.tablet.view.life.SmartBraceletActivity;
import com.milador.smart.tablet.widget.history.MapHistoryLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Safe area editor opened from the bracelet screen, which redraws from the bus. */
@RunWith(RobolectricTestRunner.class)
public class SafeAreaTest {

    private static BaiduMap map(android.app.Activity screen, int id) {
        return ((MapView) AppHost.view(screen, id)).getMap();
    }

    /** The bracelet screen's "safe area" button, then the intro dialog's "go set". */
    private static SafeAreaActivity edit(SmartBraceletActivity bracelet) {
        AppHost.click(bracelet, R.id.tv_set);
        SafeAreaActivity area = AppHost.follow(bracelet);
        Dialog intro = ShadowDialog.getLatestDialog();
        AppHost.view(intro, R.id.btn_settings).performClick();
        AppHost.waitFor(() -> true);
        assertEquals(View.VISIBLE, AppHost.view(area, R.id.card_menu).getVisibility());
        return area;
    }

    @Test
    public void editClearSaveSearchLocateAndLeave() {
        System.setProperty("baidu.places", "西湖文化广场,30.2770,120.1655,杭州市");
        System.setProperty("baidu.location", "30.2500,120.2000,杭州市,上城区");
        SmartBraceletActivity bracelet = LifeHost.bracelet();
        BaiduMap braceletMap = map(bracelet, R.id.map_content);
        assertTrue(AppHost.waitFor(() -> braceletMap.getMarkers().size() == 1));

        // The saved area: a polygon and its four points, the map centred on the bracelet.
        SafeAreaActivity area = edit(bracelet);
        BaiduMap m = map(area, R.id.mapContent);
        assertTrue(AppHost.waitFor(() -> m.getOverlays().size() == 5));
        assertEquals(30.2741, m.getMapStatus().target.latitude, 1e-9);

        // Clear: the server forgets the area, the bracelet screen asks for one, the editor closes.
        AppHost.click(area, R.id.tv_cancel);
        assertTrue(AppHost.waitFor(area::isFinishing));
        assertTrue(AppHost.waitFor(() -> AppHost.view(bracelet, R.id.layouts_device_msg).getVisibility() == View.VISIBLE));
        assertTrue(braceletMap.getOverlays().stream().noneMatch(o -> o instanceof PolygonOptions));

        // A new area away from the bracelet: three taps, a fourth undone, saved.
        area = edit(bracelet);
        BaiduMap m2 = map(area, R.id.mapContent);
        assertTrue(AppHost.waitFor(() -> m2.getMapStatus().target != null && m2.getMapStatus().zoom == 15f));
        m2.performMapClick(new LatLng(30.30, 120.10));
        m2.performMapClick(new LatLng(30.30, 120.12));
        m2.performMapClick(new LatLng(30.29, 120.12));
        m2.performMapClick(new LatLng(30.29, 120.10));
        AppHost.click(area, R.id.tv_withdraw);
        assertEquals(3, m2.getMarkers().size());
        AppHost.click(area, R.id.tv_save);
        assertTrue(AppHost.waitFor(area::isFinishing));
        // The bracelet screen redraws the polygon from the bus; the bracelet is outside it.
        assertTrue(AppHost.waitFor(() -> AppHost.view(bracelet, R.id.tv_elderly_alarm).getVisibility() == View.VISIBLE));
        assertEquals(View.GONE, AppHost.view(bracelet, R.id.layouts_device_msg).getVisibility());
        assertEquals(2, braceletMap.getOverlays().size());

        // Reopened, the editor shows the stored three points.
        SafeAreaActivity again = edit(bracelet);
        BaiduMap m3 = map(again, R.id.mapContent);
        assertTrue(AppHost.waitFor(() -> m3.getOverlays().size() == 4));
        assertEquals(30.30, ((PolygonOptions) m3.getOverlays().get(0)).getPoints().get(0).latitude, 1e-9);

        // Place search: the IME search lists suggestions, picking one moves the map there.
        EditText search = AppHost.view(again, R.id.edit_search);
        search.setText("西湖");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.waitFor(() -> true);
        // a search with no match leaves the listed suggestions usable
        search.setText("无此地点");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        AppHost.waitFor(() -> true);
        ((MapHistoryLayout) AppHost.view(again, R.id.layout_history)).doHistory("西湖文化广场", 0);
        assertEquals(30.2770, m3.getMapStatus().target.latitude, 1e-9);

        // My location moves the map to the phone's position.
        AppHost.click(again, R.id.iv_my_address);
        assertTrue(AppHost.waitFor(() -> Math.abs(m3.getMapStatus().target.latitude - 30.25) < 1e-9));
        // With storage denied but location allowed, my location still moves the map.
        shadowOf(again.getApplication()).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        System.setProperty("baidu.location", "30.2600,120.2100,杭州市,上城区");
        AppHost.click(again, R.id.iv_my_address);
        AppHost.answerPermissions(again, false);
        assertTrue(AppHost.waitFor(() -> Math.abs(m3.getMapStatus().target.latitude - 30.26) < 1e-9));

        // Back asks first; "exit" leaves.
        again.onBackPressed();
        AppHost.waitFor(() -> true);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertTrue(!again.isFinishing());
        AppHost.view(confirm, R.id.tv_positive).performClick();
        assertTrue(AppHost.waitFor(again::isFinishing));
    }
}
