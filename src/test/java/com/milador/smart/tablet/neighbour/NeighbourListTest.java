/*
 * Drives the neighbour screen after sign-in and checks four things: both lists load, naming a
 * blank emergency contact creates it, a further add is refused with a toast once three contacts
 * exist, and deleting the new contact reloads the emergency list. The menu helper opens the
 * toolbar popup and taps a row by index, and both add and delete go through it. The order of steps
 * matters because the refusal is checked only after the refresh has shown the third contact.
 */
package com.milador.smart.tablet.neighbour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.CheckBox;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.Rows;
import com.milador.smart.tablet.SignedIn;
import com.milador.smart.tablet.view.neighbour.NeighborActivity;
import com.milador.smart.tablet.view.neighbour.NeighborDelActivity;
import com.milador.smart.tablet.view.neighbour.NeighborDetailActivity;
import com.milador.smart.tablet.view.neighbour.SetNeighborNameActivity;
import com.milador.smart.tablet.widget.neighbour.NeighborDelItemViewData;
import com.milador.smart.tablet.widget.neighbour.NeighborItemViewData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Neighbours: both lists, add an emergency contact (at most three), pull to refresh, delete. */
@RunWith(RobolectricTestRunner.class)
public class NeighbourListTest {

    @Test
    public void listsAddsAndDeletesEmergencyContacts() {
        NeighborActivity screen = SignedIn.route(SignedIn.start(), "/app/view/neighbour/NeighborActivity", null);
        RecyclerView emergency = AppHost.view(screen, R.id.rv_emergency);
        RecyclerView neighbours = AppHost.view(screen, R.id.rv_neighbor);
        // Both lists load asynchronously. The test waits until each has two rows so that the
        // exact-content asserts below never compare a half-filled list.
        assertTrue(AppHost.waitFor(() -> Rows.of(neighbours, NeighborItemViewData::getName).size() == 2
                && Rows.of(emergency, NeighborItemViewData::getName).size() == 2));
        assertEquals(List.of("张明", "社区服务站"), Rows.of(emergency, NeighborItemViewData::getName));
        assertEquals(List.of("刘大爷", "陈阿姨"), Rows.of(neighbours, NeighborItemViewData::getName));

        // menu -> 添加: a blank emergency contact whose name creates the record
        menu(screen, 1);
        // follow returns the activity that the given screen just started. Here that is the detail
        // screen opened by the add row.
        NeighborDetailActivity detail = AppHost.follow(screen);
        AppHost.click(detail, R.id.layout_name);
        SetNeighborNameActivity name = AppHost.follow(detail);
        AppHost.type(name, R.id.et_name, "李四");
        AppHost.click(name, R.id.tv_toolbar_commit);
        // The name screen finishing is the signal that the commit went through and the record
        // exists.
        assertTrue(AppHost.waitFor(name::isFinishing));

        // Pull-to-refresh is triggered by hand to reload the emergency list. The true result is
        // asserted so that the wait below is for a refresh that actually began.
        assertTrue(((com.scwang.smartrefresh.layout.SmartRefreshLayout) AppHost.view(screen, R.id.smart_refresh_emergency)).autoRefresh());
        assertTrue(AppHost.waitFor(() -> Rows.of(emergency, NeighborItemViewData::getName).contains("李四")));

        menu(screen, 1);
        // The two seeded contacts plus the new one make three. Tapping add again is expected to
        // produce only this toast, not another detail screen.
        assertEquals(screen.getString(R.string.str_three_emergency_contacts_added), AppHost.toast());

        // menu -> 删除: tick the new contact, confirm, and the list is loaded again
        menu(screen, 0);
        NeighborDelActivity del = AppHost.follow(screen);
        RecyclerView rows = AppHost.view(del, R.id.rv_content);
        // The delete screen lists the three emergency contacts. Row index 2, the third row, is
        // expected to be the one just added.
        assertTrue(AppHost.waitFor(() -> Rows.of(rows, NeighborDelItemViewData::getName).size() == 3));
        ((CheckBox) AppHost.view(Rows.at(rows, 2), R.id.cb_del)).setChecked(true);
        AppHost.click(del, R.id.tv_toolbar_delete);
        // The confirmation dialog opened by the toolbar delete button is the latest dialog. Its
        // positive button performs the delete.
        Dialog confirm = ShadowDialog.getLatestDialog();
        AppHost.view(confirm, R.id.tv_positive).performClick();
        assertTrue(AppHost.waitFor(del::isFinishing));
        // Handing the delete screen's result back to the list screen is what makes it reload. The
        // final check then expects exactly the two seeded names, in order.
        SignedIn.returnResult(screen, del);
        assertTrue(AppHost.waitFor(() -> Rows.of(emergency, NeighborItemViewData::getName).equals(List.of("张明", "社区服务站"))));
    }

    /** Opens the toolbar menu and taps its row (0 删除, 1 添加). */
    private static void menu(NeighborActivity screen, int row) {
        // The popup's content is the menu's RecyclerView, so a row index selects the menu entry.
        AppHost.click(screen, R.id.iv_menu);
        PopupWindow popup = shadowOf(screen.getApplication()).getLatestPopupWindow();
        Rows.tap((RecyclerView) popup.getContentView(), row);
        // An always-true wait lets queued main-looper work run, so the tap's effects happen before
        // the caller goes on.
        AppHost.waitFor(() -> true);
    }
}
