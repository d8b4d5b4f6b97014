package com.dorvivia.base.utils;

import android.content.Context;
import android.media.MediaScannerConnection;

/**
 * Asks the media store to scan a file, so that it is listed with its MIME type. Some phones
 * (Huawei, "4HW") list a file only once the scanner connection is told of it directly; with
 * notifyAll the scan is also sent as the media-scanner broadcast.
 */
public class MediaScanUtils {

    public static void mediaScan4HW(Context context, String path, boolean notifyAll) {
        MediaScannerConnection.scanFile(context.getApplicationContext(), new String[]{path}, null, null);
        if (notifyAll) {
            context.sendBroadcast(new android.content.Intent(android.content.Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                    android.net.Uri.fromFile(new java.io.File(path))));
        }
    }
}
