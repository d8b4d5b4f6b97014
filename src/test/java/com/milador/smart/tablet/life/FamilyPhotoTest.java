/*
 * Opens the family call list for bracelet 11 and opens the first contact's detail. A photo is
 * picked there, and after a refresh that contact's stored image must equal the expected Base64
 * text.
 */
package com.milador.smart.tablet.life;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.view.life.FamilyCallActivity;
import com.milador.smart.tablet.view.life.FamilyCallDetailActivity;
import com.milador.smart.tablet.viewmodel.life.FamilyCallViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A family contact's photo: picked from the album, circle-cropped, stored as Base64. */
@RunWith(RobolectricTestRunner.class)
public class FamilyPhotoTest {

    @Test
    public void albumPhotoIsStoredAsBase64() throws Exception {
        Activity main = LifeHost.main();
        // The bracelet device must exist before the family list opens with its id in the bundle.
        LifeHost.device(11, "智能手环", "aiqiangua:bracelet:865067030001234");
        Bundle b = new Bundle();
        b.putInt("bracelet_id", 11);
        FamilyCallActivity family = LifeHost.route(main, "/app/view/life/FamilyCallActivity", b, -1);
        FamilyCallViewModel vm = new ViewModelProvider(family).get(FamilyCallViewModel.class);
        // Two seeded contacts; the photo goes to the first.
        assertTrue(AppHost.waitFor(() -> vm.dataList.getValue().size() == 2));
        family.goFamilyCallDetail(vm.dataList.getValue().get(0));
        FamilyCallDetailActivity detail = AppHost.follow(family);

        // pickPhoto runs the album pick on the detail screen of the contact that is open.
        LifeHost.pickPhoto(detail);
        // The list does not update by itself; the refresh makes the view model reload the stored
        // contacts.
        vm.refresh();
        // Whitespace is stripped so line breaks in the stored Base64 do not break the comparison;
        // the null check keeps a not-yet-loaded image from throwing.
        assertTrue(AppHost.waitFor(() -> vm.dataList.getValue().get(0).getImage() != null
                && LifeHost.PNG.equals(vm.dataList.getValue().get(0).getImage().replaceAll("\\s", ""))));
    }
}
