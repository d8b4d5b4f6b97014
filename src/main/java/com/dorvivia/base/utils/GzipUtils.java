/*
 * Decompresses and compresses single files through the gzip format. Each method reads the first
 * path argument, writes the second, logs the outcome and reports success as a boolean instead of
 * throwing. Decompression caps the written output at MAX_FILE_SIZE and passes the output path to
 * FileUtils.deleteFile whenever it fails.
 */
package com.dorvivia.base.utils;

import com.dorvivia.base.log.Logger;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/**
 * Un/Gzip files
 * 
 */
public class GzipUtils {
	/**
	 * 20 * 1024 * 1024 bytes, which is 20 MiB of decompressed output.
	 */
	private static final int MAX_FILE_SIZE = 20 * 1024 * 1024;

	private final static String TAG = "GzipUtils";

	private static final int BUFF_SIZE = 256 * 1024;

	private static String getCanonicalPath(String path) throws IOException {
		File file = new File(path);
		return file.getCanonicalPath();
	}

	public static boolean gunzipFile(String target, String source) {
		boolean result = false;

		byte[] buffer = new byte[BUFF_SIZE];
		Logger.i(TAG, "gunzipFile src: " + target + " | dest: " + source);
		FileInputStream fin = null;
		GZIPInputStream gzin = null;
		FileOutputStream fout = null;

		try {
			fin = new FileInputStream(target);
			gzin = new GZIPInputStream(fin);
			String outFilename = getCanonicalPath(source);
			fout = new FileOutputStream(outFilename);

			int size = 0;
			int len;
			while ((len = gzin.read(buffer)) > 0) {
				fout.write(buffer, 0, len);
				size += len;
				// The check runs after each write, so up to one buffer (256 KiB) beyond the limit
				// can reach the file before the loop stops.
				if (size > MAX_FILE_SIZE) {
					Logger.e(TAG, "gunzipFile error: exceeded max size limit");
					break;
				}
			}
			// an oversized output counts as a failure so the partial file is deleted
			result = size <= MAX_FILE_SIZE;
		} catch (FileNotFoundException e) {
			Logger.e(TAG, "gunzipFile error FNF");
		} catch (IOException e) {
			Logger.e(TAG, "gunzipFile error: " + e.getMessage());
		} finally {
			CloseUtils.close(gzin);
			CloseUtils.close(fin);
			CloseUtils.close(fout);
		}
		// Runs after the streams are closed, and also when the input could not be opened, so every
		// failed run ends with the destination path handed to FileUtils.deleteFile.
		if (!result) {
			FileUtils.deleteFile(source);
		}
		return result;
	}

	public static boolean gzipFile(String target, String source) {
		byte[] buffer = new byte[BUFF_SIZE];
		FileInputStream fin = null;
		BufferedInputStream in = null;
		GZIPOutputStream gzip = null;
		FileOutputStream out = null;

		Logger.i(TAG, "gzipFile src: " + target + " | dest: " + source);
		try {
			fin = new FileInputStream(target);
			in = new BufferedInputStream(fin, BUFF_SIZE);
			String outFilename = getCanonicalPath(source);
			out = new FileOutputStream(outFilename);
			gzip = new GZIPOutputStream(out);

			int len;
			while ((len = in.read(buffer)) > 0) {
				gzip.write(buffer, 0, len);
			}

			// Writes the remaining compressed data and the gzip trailer before success is
			// reported; the finally block still closes every stream after the return.
			gzip.finish();

			return true;
		} catch (FileNotFoundException e) {
			Logger.e(TAG, "gzipFile error FNF");
		} catch (IOException e) {
			Logger.e(TAG, "gzipFile error: " + e.getMessage());
		} finally {
			CloseUtils.close(in);
			CloseUtils.close(fin);
			CloseUtils.close(gzip);
			CloseUtils.close(out);
		}
		return false;
	}

}
