/*
 * Writes a single file into a ZIP archive. The path-based zipFile opens the target archive and
 * passes the stream to the stream-based zipFile, which copies the file's bytes into one entry
 * through a 200 KB buffer. The stream-based method leaves the ZipOutputStream open, so its caller
 * owns it. The path-based method closes it and reports failure as false instead of throwing.
 */
package com.dorvivia.base.utils;

import com.dorvivia.base.log.Logger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * 压缩工具类
 */
public abstract class ZipUtils {
    private static final String TAG = "ZipUtils";

    /**
     * Used both as the copy buffer size and as the BufferedInputStream's internal buffer, so each
     * read takes at most 204800 bytes.
     */
    private static final int BUFF_SIZE = 1024 * 200; // 200kb

    /**
     * 对文件进行ZIP压缩
     *
     * @param file      文件
     * @param zipStream ZipOutputStream
     * @throws IOException
     */
    public static void zipFile(File file, ZipOutputStream zipStream)
            throws IOException {
        byte buffer[] = new byte[BUFF_SIZE];

        BufferedInputStream inputStream = null;

        try {
            inputStream = new BufferedInputStream(
                    new FileInputStream(file),
                    BUFF_SIZE);

            String zipName = file.getName();

            Logger.d(TAG, "zipFile name: " + zipName);
            // getName already drops directory parts, so for a/b/report.txt zipName is report.txt,
            // lastIndexOf gives -1, substring(0) keeps the whole name, and the entry sits at the
            // archive root.
            int i = zipName.lastIndexOf("/");
            ZipEntry entry = new ZipEntry(zipName.substring(i + 1));

            // The entry must be opened before any write; closeEntry below ends it so more entries
            // could follow on the same stream.
            zipStream.putNextEntry(entry);

            int count;

            // read returns -1 at end of file, and only the first count bytes of the buffer are
            // valid on each pass, so the write is bounded by count.
            while ((count = inputStream.read(buffer)) != -1) {
                zipStream.write(buffer, 0, count);
            }

            zipStream.flush();
            zipStream.closeEntry();
        } finally {
            CloseUtils.close(inputStream);
        }
    }

    /**
     * 对文件进行ZIP压缩
     *
     * @param oldFile   需要ZIP的文件路径
     * @param targetZip 压缩后的ZIP文件路径
     * @return 是否压缩成功
     */
    public static boolean zipFile(String oldFile, String targetZip) {
        FileOutputStream outputStream = null;
        ZipOutputStream zipStream = null;

        try {
            File file = new File(oldFile);
            // Opening the FileOutputStream truncates any existing file at targetZip; a missing
            // source file shows up later from zipFile as FileNotFoundException.
            outputStream = new FileOutputStream(targetZip);
            zipStream = new ZipOutputStream(outputStream);

            zipFile(file, zipStream);
        } catch (FileNotFoundException e) {
            Logger.e(TAG, "zipFile Exception");
            return false;
        } catch (IOException e) {
            Logger.e(TAG, "IOException: " + e.getMessage());
            return false;
        } finally {
            // The ZipOutputStream is closed first so it finishes the archive before the underlying
            // file stream is closed.
            CloseUtils.close(zipStream);
            CloseUtils.close(outputStream);
        }

        return true;
    }
}
