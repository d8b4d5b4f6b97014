package com.tellerex.photofactory.result;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

/**
 * A photo that PhotoFactory brought back (or none): its Uri, its picture, and a copy scaled to a size.
 * Failures to read or write it go to the exception listener (when one is set) and give null.
 */
public class ResultData {

    public interface OnExceptionListener {
        void onCatch(String error, Exception e);
    }

    private final Context context;
    private final Uri uri;
    private OnExceptionListener exceptionListener;

    /** A result with no photo: its Uri and picture are null. */
    public ResultData() {
        this(null, null);
    }

    public ResultData(Context context, Uri uri) {
        this.context = context;
        this.uri = uri;
    }

    public ResultData setExceptionListener(OnExceptionListener listener) {
        this.exceptionListener = listener;
        return this;
    }

    public Uri GetUri() {
        return uri;
    }

    public Bitmap GetBitmap() {
        if (uri == null) return null;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            onCatch("ERROR_READ_PHOTO", e);
            return null;
        }
    }

    /** A copy of the photo scaled to width x height, written as a JPEG next to the app's cache. */
    public ResultData addScaleCompress(int width, int height) {
        Bitmap bitmap = GetBitmap();
        if (bitmap == null) return this;
        File out = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(),
                "scaled_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream os = new FileOutputStream(out)) {
            Bitmap.createScaledBitmap(bitmap, width, height, true).compress(Bitmap.CompressFormat.JPEG, 90, os);
        } catch (Exception e) {
            onCatch("ERROR_COMPRESS", e);
            return this;
        }
        return new ResultData(context, Uri.fromFile(out)).setExceptionListener(exceptionListener);
    }

    private void onCatch(String error, Exception e) {
        if (exceptionListener != null) exceptionListener.onCatch(error, e);
    }
}
