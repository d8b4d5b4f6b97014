package com.milador.smart.tablet.life;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import androidx.lifecycle.ViewModelProvider;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.view.life.FamilyCallActivity;
import com.milador.smart.tablet.view.life.FamilyCallDetailActivity;
import com.milador.smart.tablet.viewmodel.life.FamilyCallDetailViewModel;
import com.milador.smart.tablet.viewmodel.life.FamilyCallViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** A family contact's photo (jobs §6.11): picked from the album, circle-cropped, stored as Base64. */
@RunWith(RobolectricTestRunner.class)
public class FamilyPhotoTest {

    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";

    @Test
    public void albumPhotoIsStoredAsBase64() throws Exception {
        Activity main = LifeHost.main();
        LifeHost.device(11, "智能手环", "aiqiangua:bracelet:865067030001234");
        Bundle b = new Bundle();
        b.putInt("bracelet_id", 11);
        FamilyCallActivity family = LifeHost.route(main, "/app/view/life/FamilyCallActivity", b, -1);
        FamilyCallViewModel vm = new ViewModelProvider(family).get(FamilyCallViewModel.class);
        assertTrue(AppHost.waitFor(() -> vm.dataList.getValue().size() == 2));
        family.goFamilyCallDetail(vm.dataList.getValue().get(0));
        FamilyCallDetailActivity detail = AppHost.follow(family);

        AppHost.click(detail, R.id.layout_head_portrait);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_picture).performClick();
        Intent album = AppHost.nextStarted(detail);
        assertTrue(album.getComponent().getClassName().endsWith("PictureSelectorActivity"));

        File cropped = new File(detail.getCacheDir(), "crop.png");
        Files.write(cropped.toPath(), Base64.decode(PNG, Base64.DEFAULT));
        LocalMedia media = new LocalMedia();
        media.setPath(cropped.getPath());
        media.setCut(true);
        media.setCutPath(cropped.getPath());
        shadowOf(detail).receiveResult(album, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));

        FamilyCallDetailViewModel contact = new ViewModelProvider(detail).get(FamilyCallDetailViewModel.class);
        assertTrue(AppHost.waitFor(() -> Boolean.FALSE.equals(contact.isLoadingData.getValue())));
        vm.refresh();
        assertTrue(AppHost.waitFor(() -> vm.dataList.getValue().get(0).getImage() != null
                && PNG.equals(vm.dataList.getValue().get(0).getImage().replaceAll("\\s", ""))));
    }
}
