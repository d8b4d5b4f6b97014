package com.milador.smart.tablet.life;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;

import androidx.lifecycle.ViewModelProvider;

import com.dorvivia.framwork.preferences.BasePreferenceManager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.milador.mvvm.router.RouterProxy;
import com.milador.smart.tablet.App;
import com.milador.smart.tablet.AppHost;
import com.milador.smart.tablet.R;
import com.milador.smart.tablet.SignedIn;
import com.milador.smart.tablet.view.life.FamilyCallDetailActivity;
import com.milador.smart.tablet.view.login.LoginActivity;
import com.milador.smart.tablet.viewmodel.life.FamilyCallDetailViewModel;
import com.milador.smart.tablet.widget.dev.DeviceItemViewData;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/** Reaches the life screens from the program's start, the way the program opens them. */
final class LifeHost {
    /** A 1x1 PNG, as Base64: the photo that pickPhoto picks. */
    static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";

    private LifeHost() {}

    /**
     * Signs in with SignedIn.start() (the user has granted the permissions the app asks for), then
     * stores what the life_track subsystem row stores. The screens are opened from the
     * Login screen once it has started the main screen, which other work brings up.
     */
    static Activity main() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE, Manifest.permission.GET_ACCOUNTS, Manifest.permission.CAMERA);
        LoginActivity main = SignedIn.start();
        BasePreferenceManager prefs = BasePreferenceManager.getInstance(App.getInstance());
        prefs.writeInt("smart_id", 4);
        prefs.writeString("smart_type", "life_track");
        return main;
    }

    /** Opens a route from the given screen as its view model does, and follows it. */
    static <T extends Activity> T route(Activity from, String path, Bundle bundle, int flags) {
        RouterProxy.getInstance().startActivity(from, path, bundle, flags, null, -1);
        return AppHost.follow(from);
    }

    static <T extends Activity> T lifeTrack() {
        return route(main(), "/app/view/smart/system/life_track", null, Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }

    /** The seeded device as the life_track device list hands it on (DeviceActivity.goLifeRack). */
    static DeviceItemViewData device(int id, String label, String uid) {
        DeviceItemViewData d = new DeviceItemViewData();
        d.setId(id);
        d.setDisplayName(label);
        d.setDeviceUid(uid);
        d.setHardwareCode(uid.substring(uid.lastIndexOf(':') + 1));
        BasePreferenceManager prefs = BasePreferenceManager.getInstance(App.getInstance());
        prefs.writeInt("device_id", id);
        prefs.writeString("device_uid", uid);
        return d;
    }

    static <T extends Activity> T bracelet() {
        Activity main = main();
        Bundle b = new Bundle();
        b.putSerializable("bracelet", device(11, "智能手环", "aiqiangua:bracelet:865067030001234"));
        return route(main, "/app/view/things/life/bracelet", b, -1);
    }

    /** Picks PNG from the album as a contact's photo, circle-cropped, and waits for its upload. */
    static void pickPhoto(FamilyCallDetailActivity detail) throws IOException {
        AppHost.click(detail, R.id.layout_head_portrait);
        AppHost.view(ShadowDialog.getLatestDialog(), R.id.tv_picture).performClick();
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
    }
}
