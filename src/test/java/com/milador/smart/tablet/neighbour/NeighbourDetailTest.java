/*
 * Opens the neighbour list, waits for two emergency contacts and two neighbours, and opens the
 * first emergency contact. Its detail dials the number and shows a toast for video. The number is
 * edited on a separate screen whose result returns to the detail, and a new photo is picked from
 * the album. The detail is reopened by route with an entity carrying id and emergency flag to
 * confirm both were stored. Finally the first neighbour's detail shows name and number with its
 * edit rows disabled or not clickable.
 */
package com.milador.smart.tablet.neighbour;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.Picked;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.Rows;
import com.milador.smart.tablet.SignedIn;
import com.milador.smart.tablet.databinding.ActivityNeighborDetailBinding;
import com.milador.smart.tablet.entities.neighbour.NeighborDetailEntity;
import com.milador.smart.tablet.view.neighbour.NeighborActivity;
import com.milador.smart.tablet.view.neighbour.NeighborDetailActivity;
import com.milador.smart.tablet.view.neighbour.SetNeighborPhoneActivity;
import com.milador.smart.tablet.viewmodel.neighbour.NeighborDetailViewModel;
import com.milador.smart.tablet.widget.neighbour.NeighborItemViewData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** A row's detail: dial, video, an emergency contact's number and photo, a neighbour read-only. */
@RunWith(RobolectricTestRunner.class)
public class NeighbourDetailTest {

    @Test
    public void emergencyContactIsEditedNeighbourIsReadOnly() {
        NeighborActivity screen = SignedIn.route(SignedIn.start(), "/app/view/neighbour/NeighborActivity", null);
        RecyclerView emergency = AppHost.view(screen, R.id.rv_emergency);
        RecyclerView neighbours = AppHost.view(screen, R.id.rv_neighbor);
        // Both lists load asynchronously, so the wait needs two rows in each at the same time.
        assertTrue(AppHost.waitFor(() -> Rows.of(emergency, NeighborItemViewData::getName).size() == 2
                && Rows.of(neighbours, NeighborItemViewData::getName).size() == 2));

        Rows.tap(emergency, 0);
        NeighborDetailActivity detail = AppHost.follow(screen);
        TextView number = AppHost.view(detail, R.id.tv_contact_number);
        // The number arrives once the detail has loaded, hence the wait. The name is checked after
        // it without one.
        assertTrue(AppHost.waitFor(() -> "13800000000".equals(number.getText().toString())));
        assertEquals("张明", ((TextView) AppHost.view(detail, R.id.tv_name)).getText().toString());

        AppHost.click(detail, R.id.btn_connecting_neighbours);
        // The intent is taken from the shadow directly. ACTION_DIAL with the tel: URI opens the
        // dialer without placing a call.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000000", dial.getDataString());
        AppHost.click(detail, R.id.btn_video_phone);
        // The video button only shows a toast.
        assertEquals("去视频", AppHost.toast());

        // the number: a landline is refused, a mobile number is written to the record
        AppHost.click(detail, R.id.layout_contact_number);
        SetNeighborPhoneActivity phone = AppHost.follow(detail);
        // A twelve-digit landline is refused with the illegal-number toast and the screen stays
        // open for another try.
        AppHost.type(phone, R.id.et_name, "057188882222");
        AppHost.click(phone, R.id.tv_toolbar_commit);
        assertEquals(phone.getString(R.string.msg_phone_number_illegal), AppHost.toast());
        AppHost.type(phone, R.id.et_name, "13811112222");
        AppHost.click(phone, R.id.tv_toolbar_commit);
        assertTrue(AppHost.waitFor(phone::isFinishing));
        // returnResult hands the phone screen's result back to the detail, which updates the shown
        // number without a reload.
        SignedIn.returnResult(detail, phone);
        assertEquals("13811112222", number.getText().toString());

        // the photo: album in the photo dialog, the picked picture written as Base64
        AppHost.click(detail, R.id.layout_head_portrait);
        AppHost.view(ShadowDialog.getLatestDialog(), R.id.tv_picture).performClick();
        Picked.answer(detail, Picked.picture("photo"));
        NeighborDetailViewModel model = ((ActivityNeighborDetailBinding) DataBindingUtil.findBinding(number)).getViewModel();
        // Loading returns to false when the photo write ends. Waiting for it keeps the reread
        // below from running before the write.
        assertTrue(AppHost.waitFor(() -> Boolean.FALSE.equals(model.isLoadingData.getValue())));

        // The entity carries only the id and the emergency flag, and is passed as route extras to
        // open the same contact's detail again.
        NeighborDetailEntity reread = new NeighborDetailEntity();
        reread.setId(1);
        reread.setEmergency(true);
        Bundle extras = new Bundle();
        extras.putSerializable("neighbor_detail_data", reread);
        NeighborDetailActivity again = SignedIn.route(screen, "/app/view/neighbour/NeighborDetailActivity", extras);
        NeighborDetailViewModel read = ((ActivityNeighborDetailBinding) DataBindingUtil.findBinding(
                AppHost.view(again, R.id.tv_name))).getViewModel();
        // Whitespace is stripped before comparing, so line breaks inside the stored Base64 don't
        // fail the match with PNG_BASE64.
        assertTrue(AppHost.waitFor(() -> read.headPicData.getValue() != null
                && Picked.PNG_BASE64.equals(read.headPicData.getValue().replaceAll("\\s", ""))));
        assertEquals("13811112222", read.neighborPhoneNumberData.getValue());

        // a plain neighbour (res.partner) is shown read-only
        Rows.tap(neighbours, 0);
        // The first row of the neighbour list opens its detail the same way an emergency row does.
        NeighborDetailActivity plain = AppHost.follow(screen);
        assertTrue(AppHost.waitFor(() -> "刘大爷".equals(((TextView) AppHost.view(plain, R.id.tv_name)).getText().toString())));
        assertEquals("13600000001", ((TextView) AppHost.view(plain, R.id.tv_contact_number)).getText().toString());
        // For a plain neighbour the number row is disabled, and the name and photo rows take no
        // clicks.
        assertFalse(AppHost.view(plain, R.id.layout_contact_number).isEnabled());
        assertFalse(AppHost.view(plain, R.id.layout_name).isClickable());
        assertFalse(AppHost.view(plain, R.id.layout_head_portrait).isClickable());
    }
}
