/*
 * Produces thumbnail bitmaps for image and video files and can save a bitmap as a compressed file.
 * Image thumbnails come from ThumbnailUtils.createImageThumbnail called by reflection, are rotated
 * for JPEG orientation and are center-cropped to a 128-pixel square. Video thumbnails are first
 * looked up in MediaStore by matching the file path to a row ID, then fall back to decoding the
 * video directly, and are cropped to a density-scaled 100x57 size. Writing picks PNG or JPEG from
 * the MIME type of a separate URL and reports the outcome as an int result code.
 */
package com.dorvivia.base.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.dorvivia.base.log.Logger;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

/**
 * Thumb Utils
 *
 */
public final class ThumbUtils {
    /**
     * Side length in pixels of the square that getImageThumbnail crops image thumbnails to.
     */
    private static final int MAX_BITMAP_SIZE = 128;

    private ThumbUtils() {
    }

    private static final String TAG = "ThumbUtils";

    /**
     * Quality passed to Bitmap.compress; PNG ignores it, and JPEG is written at its highest
     * setting.
     */
    private static final int M_COMPRESS_QUALITY = 100;
    private static final Bitmap.CompressFormat M_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;

    /**
     * Only the row ID column is read, and whereClause compares the DATA column with the single
     * path argument, so only rows whose stored path equals the given path exactly are found.
     */
    private static String[] projection = {MediaStore.Video.Media._ID};
    private static String whereClause = MediaStore.Video.Media.DATA + " = ? ";
    /**
     * Result codes returned by writeBitmapToFile.
     */
    private static final int THUMB_CREATE_SUCCESS = 0;
    private static final int THUMB_WRITE_FAILED = 1;
    /**
     * Video thumbnail size in density-independent units; it is multiplied by the display density
     * and truncated, so density 1.5 gives 150x85 pixels.
     */
    private static final int IMAGE_ICON_WIDTH = 100;
    private static final int IMAGE_ICON_HEIGHT = 57;

    /**
     * 创建图片缩略图(用反射调用ThumbnailUtils.createImageThumbnail)
     *
     * @param filePath 文件路径
     * @param kind     类型
     * @return 图片缩略图
     */

    public static Bitmap createImageThumbnail(String filePath, int kind) {
        // Stays null unless the reflective call succeeds; any exception on the way, including a
        // missing class or method, is logged and swallowed, so callers only ever see null on
        // failure.
        Bitmap share = null;

        try {

            Class<?> thumbUtils = Class.forName("android.media.ThumbnailUtils");
            if (null == thumbUtils) {
                Logger.e(TAG, "ThumbnailUtils class err");
            } else {
                Method method = thumbUtils.getMethod("createImageThumbnail",
                        new Class[]{String.class, int.class});
                if (null == method) {
                    Logger.e(TAG, "ThumbnailUtils method err");
                } else {
                    // The target method is static, so Method.invoke ignores the receiver passed
                    // here; the returned object is cast to Bitmap.
                    share = (Bitmap) method.invoke(thumbUtils, new Object[]{filePath, kind});
                }
            }
        } catch (Exception e) {
            Logger.e(TAG, "ThumbnailUtils err: " + e.toString());
        }

        return share;
    }


    /**
     * 根据字节数组解析位图
     *
     * @param data 待解析数组
     * @return 位图信息
     */
    public static Bitmap decodeBitmap(byte[] data) {
        if (null != data && data.length != 0) {
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        }
        return null;
    }

    /**
     * 获取图片缩略图
     *
     * @param filePath
     *            文件路径
     * @return 图片缩略图
     */
    private static Bitmap getImageThumbnail(String filePath) {
        Bitmap bitmap = null;
        File file = new File(filePath);
        // Only an existing regular file is processed; a missing path or a directory returns null
        // without calling the framework.
        if (file.exists() && file.isFile()) {
            int kind = MediaStore.Images.Thumbnails.MINI_KIND;
            bitmap = createImageThumbnail(filePath, kind);
            if (bitmap != null) {
                // Orientation is corrected before cropping so the square crop is taken from the
                // upright image.
                bitmap = BitmapUtils.rotateBitmapForJPG(bitmap, filePath);
            }

            // extractThumbnail center-crops and scales to 128x128; OPTIONS_RECYCLE_INPUT recycles
            // the rotated bitmap, so only the returned reference may be used afterwards.
            if (isBitmapAvailable(bitmap)) {
                bitmap = ThumbnailUtils.extractThumbnail(bitmap,
                        ThumbUtils.MAX_BITMAP_SIZE, ThumbUtils.MAX_BITMAP_SIZE, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
            }
        }
        return bitmap;
    }

    /**
     * 获取视频缩略图
     *
     * @param context  上下文
     * @param filePath 文件路径
     * @return 视频缩略图
     */
    public static Bitmap getVideoThumbnail(Context context, String filePath) {
        // Without a context there is no ContentResolver, so null is returned at once.
        if (null == context) {
            return null;
        }
        ContentResolver cr = context.getContentResolver();
       /*
        * 查询要获取缩略图的目标视频文件的filePath
        *
        * 参数： MediaStore.Video.Media.EXTERNAL_CONTENT_URI 外部视频文件地址
        * projection filePath字段所在via列 Video.Media.DATA 要查询
        * MediaStore.Video.Media.URI路径的对应列的值
        */

        Bitmap bitMap = null;

        Cursor cursor = null;

        try {

            cursor = cr
                    .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            projection, whereClause, new String[]{filePath}, null);
            // moveToFirst is false for an empty result, so bitMap stays null when no MediaStore
            // row has this exact path.
            if (cursor != null && cursor.moveToFirst()) {
                int ringtoneID = cursor.getColumnIndex(MediaStore.Video.Media._ID);
                int id;
                // 取最后一条匹配记录的ID
                do {
                    id = cursor.getInt(ringtoneID);
                } while (cursor.moveToNext());
                 /*
                  * 使用缩略图创建的专用函数获取缩略图
                  */
                //参数：Thumbnails.MINI_KIND  缩略图种类
                bitMap = MediaStore.Video.Thumbnails.getThumbnail(cr, id, MediaStore.Video.Thumbnails.MINI_KIND, null);

            }
        } catch (Exception e) {
            // A failed query or thumbnail fetch is logged and reported as null, the same as no
            // match.
            bitMap = null;
            Logger.e(TAG, "getVideoThumbnail err: " + e.toString());
        } finally {
            // Closing in finally releases the cursor on the found, empty and exception paths
            // alike.
            if (null != cursor) {
                cursor.close();
            }
        }
        return bitMap;
    }

    /**
     * 获取视频缩略图
     *
     * @param context  上下文
     * @param filePath 视频文件路径
     */
    private static Bitmap getVideoThumbnailExt(Context context, String filePath) {
        Bitmap bitMap = null;

        if (null == context) {
            return null;
        }

        try {
            bitMap = getVideoThumbnail(context, filePath);

            // MediaStore's thumbnail is tried first; a null or recycled result falls through to
            // decoding a frame from the file itself.
            if (!isBitmapAvailable(bitMap)) {
                //get thumbnail from ThumbnailUtils
                bitMap = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Video.Thumbnails.MINI_KIND);

                // If the direct decode also fails, null is returned before the resize step.
                if ((null == bitMap) || bitMap.isRecycled()) {
                    return null;
                }
            }

            // Crops and scales to IMAGE_ICON_WIDTH by IMAGE_ICON_HEIGHT times density, e.g.
            // density 2.0 gives 200x114 pixels, and recycles the uncropped bitmap.
            if (isBitmapAvailable(bitMap)) {
                //get abstract image bitmap
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                int realwidth = (int) (IMAGE_ICON_WIDTH * dm.density);
                int realheight = (int) (IMAGE_ICON_HEIGHT * dm.density);
                bitMap = ThumbnailUtils.extractThumbnail(bitMap,
                        realwidth, realheight,
                        ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
            }
        } catch (Exception e) {
            // Exceptions are logged and the last bitmap assigned to bitMap is returned.
            Logger.e(TAG, "getVideoThumbnailExt" + e.toString());
        }
        return bitMap;
    }

    /**
     * True only for a non-null bitmap that has not been recycled, the state every crop and
     * compress step here needs.
     */
    private static boolean isBitmapAvailable(Bitmap bm) {
        return !(null == bm || bm.isRecycled());
    }

    /**
     * Compresses bitmap into the file at created, as PNG when thumbUrl's MIME type is image/png
     * and as JPEG otherwise. An empty path or an existing file yields THUMB_WRITE_FAILED, so an
     * existing file is never overwritten; a null or recycled bitmap also yields THUMB_WRITE_FAILED
     * after the new empty file has been created.
     */
    private static int writeBitmapToFile(Bitmap bitmap, String created,
                                         String thumbUrl) {
        int createResult = THUMB_WRITE_FAILED;

        if (TextUtils.isEmpty(created)) {
            return createResult;
        }

       /*
        * BufferedOutputStream完成输入流、输出流的带缓冲区的数据处理
        *
        * 参数：FileOutputStream 创建/打开文件的输出流
        */
        BufferedOutputStream thumbWrite = null;

        try {
            File f = new File(created);
            if (f.exists()) {
                createResult = THUMB_WRITE_FAILED;
                return createResult;
            }

            if (!f.createNewFile()) {
                createResult = THUMB_CREATE_SUCCESS;
                return createResult;
            }

            thumbWrite = new BufferedOutputStream(new FileOutputStream(f));

           /*
            * 将位图（缩略图）输出到指定文件流
            * 
            * 参数：fmt 文件输出格式   M_COMPRESS_QUALITY 输出文件质量
            * thumbWrite 文件输出流
            */
            if (bitmap != null && !bitmap.isRecycled()) {

                Bitmap.CompressFormat fmt = M_COMPRESS_FORMAT;
                if ("image/png".equals(BitmapUtils.getMimeType(thumbUrl))) {
                    fmt = Bitmap.CompressFormat.PNG;
                }
                bitmap.compress(fmt,
                        M_COMPRESS_QUALITY, thumbWrite);
                // Buffered bytes are pushed to the file before success is recorded; the stream is
                // closed in finally.
                thumbWrite.flush();
                createResult = THUMB_CREATE_SUCCESS;
            }
        } catch (FileNotFoundException e) {
            Logger.e(TAG, "writeBitmapToFile path err");
        } catch (IOException ioe) {
            Logger.e(TAG, "writeBitmapToFile IO err");
        } finally {
            CloseUtils.close(thumbWrite);
        }
        return createResult;
    }

}
