/*
 * Looks up a file's MIME type and media type in the Android MediaStore external files table by
 * matching its absolute path, and returns the result filtered by media type. Every public method
 * goes through the shared private lookup. That lookup returns null for a missing file or a
 * directory, or when the query throws, and otherwise an object whose fields keep their defaults
 * when no row matches. The audio/video variant also requests a media scan when no MIME type is
 * found, so a later call may succeed. A second private helper turns the row id into a content URI
 * for the row's media type.
 */
package com.dorvivia.base.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.dorvivia.base.log.Logger;

import java.io.File;
import java.util.Locale;

/**
 * Description: 媒体类型(mime type)相关工具类
 */
public class MimeTypeUtils {

    private static final String TAG = "MimeTypeUtils";

    /**
     * 媒体类型：音频
     */
    private static final int MEDIA_TYPE_AUDIO = 2;

    /**
     * 媒体类型：视频
     */
    private static final int MEDIA_TYPE_VIDEO = 3;

    private static final int MEDIA_TYPE_IMAGE = 1;

    private static final String EXTERNAL = "external";

    /**
     * Column order matters: the cursor is read by index as 0 = id, 1 = mime type, 2 = media type.
     */
    private static final String[] PROJECTION = new String[]{"_id", "mime_type", "media_type"};

    private static final Uri QUERY_URI = (MediaStore.Files.getContentUri(EXTERNAL));

    /**
     * 获取音频类型的mime type
     * （适用于文件已经存媒体库的情况，否则会返回null）
     */
    public static String getAudioMimeTypeDB(Context context, File file) {
        String realMimeType = null;
        DBMimeType type = getMimeTypeFromDB(context, file);
        if (type != null) {
            // A row with any other media type, or a missing row (media type 0), yields null.
            if (type.mediaType == MEDIA_TYPE_AUDIO) {
                realMimeType = type.mimeType;
            }
        }

        return realMimeType;
    }


    /**
     * 获取音频/视频类型的mime type
     * （适用于文件已经存媒体库的情况，否则会返回null,而且还会触发一次媒体库扫描）
     */
    public static String getAudioOrVedioMimeTypeFromDB(Context context, File file) {
        String realMimeType = null;
        DBMimeType type = getMimeTypeFromDB(context, file);
        if (type != null) {
            // A null MIME type covers both a missing row and a row without a MIME type; in either
            // case a scan is started and this call still returns null.
            if (type.mimeType == null) {
                // 数据库不存在，则尝试扫描
                try {
                    MediaScanUtils.mediaScan4HW(context, file.getAbsolutePath(), true);
                } catch (Exception e) {
                    Logger.e(TAG, "get audio type err: " + e.toString());
                }
            } else {
                if (type.mediaType == MEDIA_TYPE_AUDIO || type.mediaType == MEDIA_TYPE_VIDEO) {
                    realMimeType = type.mimeType;
                }
            }
        }

        return realMimeType;
    }

    private static DBMimeType getMimeTypeFromDB(Context context, File file) {
        // Directories and missing files never reach the query.
        if (file == null || !file.exists() || file.isDirectory()) {
            return null;
        }

        String path = file.getAbsolutePath();
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        // The path is used as stored, with LIKE wildcard characters escaped so only this path
        // matches. The match relies on SQLite LIKE ignoring ASCII case, and
        // sqlEscapeString adds the surrounding quotes.
        String escapedPath = path.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_");
        String where = MediaStore.MediaColumns.DATA + " like " + DatabaseUtils.sqlEscapeString(escapedPath) + " escape '\\'";

        DBMimeType type = null;
        Cursor c = null;
        try {
            // If the query itself throws, the catch runs before the object is created and the
            // method returns null.
            c = context.getContentResolver().query(QUERY_URI,
                    PROJECTION,
                    where,
                    null,
                    null);

            // Created before checking the cursor, so "no matching row" gives an object with id 0,
            // a null MIME type and media type 0, not null.
            type = new DBMimeType();
            // Only the first matching row is used.
            if (c != null && c.moveToFirst()) {
                type.id = c.getInt(0);
                type.mimeType = c.getString(1);
                type.mediaType = c.getInt(2);
            }
        } catch (Exception e) {
            Logger.e(TAG, "getUriFromDB error: " + e.toString());
        } finally {
            CloseUtils.close(c);
        }

        return type;
    }

    public static class DBMimeType {
        private Uri uri;
        private int id;
        private String mimeType;
        private int mediaType;

        public String getMimeType() {
            return mimeType;
        }

        public Uri getUri() {
            return uri;
        }
    }


    public static String getRealMimeTypeFromDB(Context context, File file) {
        String realMimeType = null;
        DBMimeType type = getMimeTypeFromDB(context, file);
        // Unlike the other getters, this returns the MIME type whatever the media type is.
        if (type != null) {
            realMimeType = type.mimeType;
        }
        return realMimeType;
    }


    private static DBMimeType getUriOfDB(Context context, File file) {
        Uri uri = null;
        DBMimeType type = getMimeTypeFromDB(context, file);
        // An id of 0 means no row was found; that case returns an empty object whose URI is null.
        if (type != null && type.id != 0) {
            Uri uri2 = null;

            if (type.mediaType == MEDIA_TYPE_IMAGE) {
                uri2 = MediaStore.Images.Media.getContentUri(EXTERNAL);
            } else if (type.mediaType == MEDIA_TYPE_AUDIO) {
                uri2 = MediaStore.Audio.Media.getContentUri(EXTERNAL);
            } else if (type.mediaType == MEDIA_TYPE_VIDEO) {
                uri2 = MediaStore.Video.Media.getContentUri(EXTERNAL);
            } else {
                uri2 = MediaStore.Files.getContentUri(EXTERNAL);
            }

            if (uri2 != null) {
                // The row id is appended as a path segment. For example, an audio row with id 42
                // gives the audio media content URI followed by "/42".
                uri = Uri.parse(uri2.toString() + File.separator + type.id);
                type.uri = uri;
            }
        } else {
            type = new DBMimeType();
        }
        return type;
    }


}
