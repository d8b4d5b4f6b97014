package com.milador.smart.tablet;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;

/** Pictures handed back from the picture picker as PictureSelector delivers them. */
public final class Picked {
    /** A 1x1 PNG. */
    public static final String PNG_BASE64 =
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==";

    private Picked() {}

    /** A picture file with its cropped and compressed paths, as the picker fills them. */
    public static LocalMedia picture(String name) {
        try {
            File file = File.createTempFile(name, ".png");
            Files.write(file.toPath(), Base64.getDecoder().decode(PNG_BASE64));
            LocalMedia media = new LocalMedia();
            media.setPath(file.getPath());
            media.setCutPath(file.getPath());
            media.setCompressPath(file.getPath());
            media.setMimeType("image/png");
            return media;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Answers the picker the screen opened (request CHOOSE_REQUEST) with the pictures. */
    public static void answer(Activity screen, LocalMedia... pictures) {
        ShadowActivity.IntentForResult picker = shadowOf(screen).getNextStartedActivityForResult();
        if (picker == null || picker.requestCode != PictureConfig.CHOOSE_REQUEST) {
            throw new AssertionError("the picker was not opened");
        }
        Intent data = new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION,
                new ArrayList<>(java.util.List.of(pictures)));
        shadowOf(screen).getNextStartedActivity();
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, data);
        AppHost.waitFor(() -> true);
    }
}
