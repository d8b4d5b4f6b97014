/*
 * Drives the bracelet's SOS contact list under Robolectric: it signs in through LifeHost.main,
 * stores the bracelet in preferences with LifeHost.device, and routes to the SOS screen with the
 * same id, 11, in the bundle. The list is checked through the screen's FamilyCallViewModel, while
 * toasts, dialogs and started intents are checked through AppHost. The order matters: the single
 * existing entry must be there for the refused add, and must be deleted before an add can reach
 * the detail screen.
 */
package com.milador.smart.tablet.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.life.FamilyCallDetailActivity;
import com.milador.smart.tablet.view.life.SOSCallActivity;
import com.milador.smart.tablet.viewmodel.life.FamilyCallViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** SOS number: one entry at most, delete with the confirm dialog, add anew. */
@RunWith(RobolectricTestRunner.class)
public class SosCallTest {

    @Test
    public void sosListDeleteAndAdd() {
        Activity main = LifeHost.main();
        // Stores device_id 11 and the bracelet uid in preferences; the returned view data is not
        // needed here.
        LifeHost.device(11, "智能手环", "aiqiangua:bracelet:865067030001234");
        Bundle b = new Bundle();
        b.putInt("bracelet_id", 11);
        SOSCallActivity sos = LifeHost.route(main, "/app/view/life/SOSCallActivity", b, -1);
        FamilyCallViewModel vm = new ViewModelProvider(sos).get(FamilyCallViewModel.class);
        // The list starts with exactly one entry, so the later add is refused.
        assertTrue(AppHost.waitFor(() -> vm.dataList.getValue().size() == 1));
        assertEquals("13700000000", vm.dataList.getValue().get(0).getContactNumber());

        // Only one SOS number: adding is refused while one exists.
        sos.newSOSEmergencyContact(null);
        assertEquals(sos.getString(R.string.tip_sos_emergency_contact_only_one), AppHost.toast());

        // Toolbar delete asks, then removes it.
        AppHost.click(sos, R.id.iv_toolbar_delete);
        // The positive button of the confirm dialog is what performs the delete.
        AppHost.view(ShadowDialog.getLatestDialog(), R.id.tv_positive).performClick();
        assertTrue(AppHost.waitFor(() -> vm.dataList.getValue().isEmpty()));

        // Add: the number given on the detail screen creates the SOS entry (create_sos_call).
        sos.newSOSEmergencyContact(null);
        // With the list now empty, the add opens the detail screen instead of showing the toast.
        FamilyCallDetailActivity detail = AppHost.follow(sos);
        AppHost.click(detail, R.id.layout_contact_number);
        Intent phone = AppHost.nextStarted(detail);
        assertTrue(phone.getBooleanExtra("is_sos_call", false));
        // AppHost.open builds the screen the detail screen asked for, so a number can be typed
        // into it.
        Activity edit = AppHost.open(phone);
        AppHost.type(edit, R.id.et_name, "13611112222");
        AppHost.click(edit, R.id.tv_toolbar_commit);
        assertTrue(AppHost.waitFor(edit::isFinishing));
        // Robolectric does not pass a finished activity's result to its caller, so the edit
        // screen's result code and intent are handed to detail here; the number reaches detail
        // only through this step.
        shadowOf(detail).receiveResult(phone, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // The SOS list is reloaded before it is checked.
        vm.refresh();
        assertTrue(AppHost.waitFor(() -> vm.dataList.getValue().size() == 1));
        assertEquals("13611112222", vm.dataList.getValue().get(0).getContactNumber());
    }
}
