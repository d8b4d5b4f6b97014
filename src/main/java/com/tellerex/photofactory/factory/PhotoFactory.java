/*
 * Builds system intents for taking, picking or cropping a photo, and delivers the outcome through
 * a ResultFragment that has no view. Each From method wraps an intent in a Request; its Add
 * methods set extras, then StartForResult attaches the fragment and launches the intent. When the
 * result arrives, the fragment removes itself and Request.deliver chooses how to read it. The
 * camera and crop paths share the factory's single file.
 */
package com.tellerex.photofactory.factory;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tellerex.photofactory.result.ResultData;

import java.io.File;

/**
 * Gets a photo for a screen: from the camera (into dir/name, handed out through MyFileProvider),
 * from the gallery, or cropped from a Uri. StartForResult starts the system screen and tells the
 * listener what came back: the photo, a cancel, or an error ("ERROR_CROP_DATA" when a crop gives
 * nothing, "ERROR_NO_APP" when no app takes the request).
 */
public class PhotoFactory {

    public interface OnResultListener {
        void onSuccess(ResultData resultData);

        void onCancel();

        void onError(String error);
    }

    private static final String TAG = "com.tellerex.photofactory";
    private final FragmentActivity activity;
    private final File file;

    public PhotoFactory(FragmentActivity activity, String dir, String name) {
        this.activity = activity;
        // This one file is both the camera's output and the crop's output, so a later request
        // overwrites the earlier photo.
        this.file = new File(dir, name);
    }

    public Request FromCamera() {
        // Without AddOutPutExtra the camera request has no output file, and deliver then looks for
        // the photo in the data of the returned intent.
        return new Request(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), false);
    }

    public Request FromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return new Request(intent, false);
    }

    public Request FromCrop(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        return new Request(intent, true);
    }

    private Uri fileUri() {
        // The authority must match a FileProvider declared in the manifest whose paths cover the
        // file, or getUriForFile throws.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".photofactory.fileprovider", file);
    }

    /** One request to the system, built up and then started. */
    public class Request {
        private final Intent intent;
        private final boolean crop;
        private boolean output;

        Request(Intent intent, boolean crop) {
            this.intent = intent;
            this.crop = crop;
        }

        /** The camera writes the photo to this factory's file. */
        public Request AddOutPutExtra() {
            output = true;
            // Creates the folder so that the camera app can write the file.
            file.getParentFile().mkdirs();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri());
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            return this;
        }

        public Request AddAspectX(int x) {
            intent.putExtra("aspectX", x);
            return this;
        }

        public Request AddAspectY(int y) {
            intent.putExtra("aspectY", y);
            return this;
        }

        public void StartForResult(OnResultListener listener) {
            ResultFragment fragment = new ResultFragment();
            fragment.request = this;
            fragment.listener = listener;
            // commitNow attaches the fragment at once, because startActivityForResult on a
            // fragment needs it to be attached.
            activity.getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNow();
            // When no app can handle the intent, the fragment is removed again and the listener
            // gets the error, with nothing launched.
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                fragment.finish();
                listener.onError("ERROR_NO_APP");
                return;
            }
            fragment.startActivityForResult(intent, 1);
        }

        void deliver(int resultCode, Intent data, OnResultListener listener) {
            // The branch order matters. Any result other than OK is a cancel, and a camera output
            // file wins over the returned data. A crop counts only if the file was written.
            // Otherwise the picked Uri is used, and with none the error is ERROR_RESULT_DATA.
            if (resultCode != Activity.RESULT_OK) {
                listener.onCancel();
            } else if (output) {
                listener.onSuccess(new ResultData(activity, fileUri()));
            } else if (crop) {
                if (file.exists()) listener.onSuccess(new ResultData(activity, Uri.fromFile(file)));
                else listener.onError("ERROR_CROP_DATA");
            } else if (data != null && data.getData() != null) {
                listener.onSuccess(new ResultData(activity, data.getData()));
            } else {
                listener.onError("ERROR_RESULT_DATA");
            }
        }
    }

    /** Receives the system screen's result for one request, then removes itself. */
    public static class ResultFragment extends Fragment {
        Request request;
        OnResultListener listener;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment recreated by the system has no request or listener, so it removes itself.
            if (request == null) finish();
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // Removal is queued before delivery; commitAllowingStateLoss lets it go through even
            // after the activity has saved its state.
            finish();
            if (request != null) request.deliver(resultCode, data, listener);
        }

        void finish() {
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
