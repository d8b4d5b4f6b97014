/*
 * Saves and loads PNG bitmaps in an app-private directory obtained with getDir, keeping a second
 * file with a ".old" suffix as a backup. Saving runs in a fixed order: check the inputs, delete a
 * stale backup, rename the current file to the backup, write the new PNG, and delete the backup
 * only after the write succeeds. Loading reads the main file and falls back to the backup when
 * that read yields no bitmap. The only state shared between saving and loading is this pair of
 * files on disk.
 */
package com.library.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.library.log.Logcat;
import com.milador.mvvm.utils.ContextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapFileUtils {
    private static final String TAG = "BitmapFileUtils";
    private static final String OLD_FILE_FLAG = ".old";

    /**
     * Returns true on every path, so the check at the save call never stops a save, and a failed
     * delete is only logged. When the main file is missing, the backup is kept because it may be
     * the only copy. For example, if only name.old exists after an interrupted save, it survives.
     */
    private static boolean deleteOldFile(@NonNull File targetFile, @NonNull File oldFile) {
        Logcat.i(TAG, "enter deleteOldFile");
        if (!targetFile.exists()) {
            Logcat.i(TAG, "deleteOldFile, newFile does not exist, can't delete oldFile");
            return true;
        }
        if (!oldFile.exists()) {
            Logcat.i(TAG, "deleteOldFile, oldFile does not exist");
            return true;
        }
        if (!oldFile.delete()) {
            Logcat.e(TAG, "deleteOldFile delete oldFile failed");
        }
        return true;
    }

    @Nullable
    private static Bitmap readFile(String path) {
        try (FileInputStream f = new FileInputStream(path)) {
            // decodeStream returns null when the bytes cannot be decoded, so an empty or partly
            // written file also ends in null here, just like a missing file.
            return BitmapFactory.decodeStream(f);
        } catch (FileNotFoundException e) {
            Logcat.w(TAG, "read bitmap from disk png failed, file not exist");
        } catch (IOException e) {
            Logcat.w(TAG, "read bitmap from disk png failed, file close failed:" + e.getMessage());
        }
        return null;
    }

    @Nullable
    public static Bitmap readPngToBitmapFromDisk(String directoryName, String targetFileName) {
        if (directoryName.isEmpty()) {
            Logcat.e(TAG, "read bitmap from disk png failed, directory name is empty");
            return null;
        }
        if (targetFileName.isEmpty()) {
            Logcat.e(TAG, "read bitmap from disk png failed, file name is empty");
            return null;
        }
        // This resolves the directory the same way saveBitmapToDiskPng does, so both methods build
        // identical paths.
        String path = ContextUtils.getApplicationContext().getDir(directoryName, Context.MODE_PRIVATE).getPath();
        if (path.isEmpty()) {
            Logcat.e(TAG, "read bitmap from disk png failed, get path " + directoryName + " failed");
            return null;
        }
        Bitmap bitmap = readFile(path + File.separator + targetFileName);
        // A null result covers both a missing main file and one that cannot be decoded, so either
        // case tries the backup written by the save sequence.
        if (bitmap == null) {
            Logcat.w(TAG, "readPngToBitmapFromDisk, read targetFile failed, will try to read oldFile " + directoryName + " " + targetFileName);
            bitmap = readFile(path + File.separator + targetFileName + OLD_FILE_FLAG);
        }
        return bitmap;
    }

    /**
     * Returns false only when the rename itself fails, which aborts the save before the current
     * file can be overwritten. If a backup already exists because an earlier delete failed, that
     * backup is kept and the main file is overwritten without a fresh copy.
     */
    private static boolean renameTargetFileToOld(@NonNull File targetFile,
                                                 @NonNull File oldFile, String directoryName, String targetFileName) {
        Logcat.i(TAG, "enter renameTargetFileToOld " + directoryName + " " + targetFileName);
        if (oldFile.exists()) {
            Logcat.e(TAG, "renameTargetFileToOld, oldFile exists " + directoryName + " " + targetFileName);
            return true;
        }
        if (!targetFile.exists()) {
            Logcat.i(TAG, "renameTargetFileToOld, targetFile does not exist " + directoryName + " " + targetFileName);
            return true;
        }
        if (!targetFile.renameTo(oldFile)) {
            Logcat.e(TAG, "renameTargetFileToOld, targetFile renameTo oldFile failed " + directoryName + " " + targetFileName);
            return false;
        }
        return true;
    }

    /**
     * Creates the file if it is absent. The FileOutputStream then truncates any existing content,
     * so a failure after this point can leave the main file empty or partial.
     */
    private static boolean writeTargetFile(@NonNull File targetFile, Bitmap bitmap, String directoryName, String targetFileName) {
        Logcat.i(TAG, "enter writeTargetFile " + directoryName + " " + targetFileName);
        String errMsg;
        try {
            if (!targetFile.exists()) {
                if (!targetFile.createNewFile()) {
                    Logcat.e(TAG, "save bitmap to disk png file, create file failed " + directoryName + " " + targetFileName);
                    return false;
                }
            }
        } catch (IOException e) {
            errMsg = "save bitmap to disk png file, create file failed:" + e.getMessage();
            Logcat.e(TAG, errMsg);
            return false;
        }

        try (ByteArrayOutputStream baos = new ByteArrayOutputStream();
             FileOutputStream fos = new FileOutputStream(targetFile)) {
            // The whole PNG is built in memory before anything is written to the file. The quality
            // value 100 has no effect, because PNG is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
            fos.write(baos.toByteArray());
        } catch (IOException e) {
            errMsg = "save bitmap to disk png file, write file to " + directoryName + " failed :" + e.getMessage();
            Logcat.e(TAG, errMsg);
            return false;
        }
        Logcat.i(TAG, "finish writeTargetFile " + directoryName + " " + targetFileName);
        return true;
    }

    /**
     * Saves the bitmap as PNG; the previous file is kept as a backup until the new one is written.
     */
    public static void saveBitmapToDiskPng(Bitmap bitmap, String directoryName, String targetFileName) {
        // Null inputs are logged and ignored, so callers get no signal that nothing was saved.
        if (bitmap == null || directoryName == null || targetFileName == null) {
            Logcat.e(TAG, "save bitmap to disk png file failed, input is null");
            return;
        }
        if (directoryName.isEmpty()) {
            Logcat.e(TAG, "save bitmap to disk png file failed, directory name is empty");
            return;
        }
        if (targetFileName.isEmpty()) {
            Logcat.e(TAG, "save bitmap to disk png file failed, file name is empty");
            return;
        }
        String path = ContextUtils.getApplicationContext().getDir(directoryName, Context.MODE_PRIVATE).getPath();
        if (path == null || path.isEmpty()) {
            Logcat.e(TAG, "save bitmap to disk png file failed, get path " + directoryName + "failed");
            return;
        }
        File targetFile = new File(path + File.separator + targetFileName);
        File oldFile = new File(path + File.separator + targetFileName + OLD_FILE_FLAG);

        if(!deleteOldFile(targetFile, oldFile)) {
            return;
        }
        if(!renameTargetFileToOld(targetFile, oldFile, directoryName, targetFileName)) {
            return;
        }
        // The backup is deleted only after a successful write. If the write fails, the backup
        // remains and readPngToBitmapFromDisk can fall back to it.
        if(writeTargetFile(targetFile, bitmap, directoryName, targetFileName)) {
            deleteOldFile(targetFile, oldFile);
        }
    }
}
