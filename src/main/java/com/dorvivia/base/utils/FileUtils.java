/*
 * Static helpers for common file-system jobs on Android: deleting files and trees, copying files,
 * directories and assets, creating paths, reading text, writing strings or streams, hashing, and
 * scanning the command path for an su binary. The readers return a String or null, and the writers
 * and copiers return a boolean or a byte count rather than throwing, logging each failure through
 * Logger. Several methods build on one another: writeToFile and copyAssertToFile call
 * createFilePath to make the parent folders, readFromFile hands its stream to readFromStream, and
 * copyDirectoryToDirectory and copyDirFromAssert loop over a folder and call the single-file copy
 * methods. Two size caps bound memory and disk use: a character limit for the text readers and a
 * byte limit for the copy and stream-write methods.
 */
package com.dorvivia.base.utils;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Build;
import android.text.TextUtils;

import com.dorvivia.base.log.Logger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.InvalidPathException;
import java.nio.file.NoSuchFileException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.PatternSyntaxException;

/**
 * Declared abstract so it is not instantiated directly, and every field and method in it is
 * static.
 */
public abstract class FileUtils {

    private static final String TAG = "FileUtils";
    public static final String DEFAULT_CODING = "UTF-8";
    /**
     * Cap of 20 MiB for the text readers, compared against StringBuilder.length(), so it counts
     * chars rather than bytes.
     */
    private static final int BUFFER_SIZE = 20 * 1024 * 1024;
    /**
     * Cap of 100 MiB, in bytes, for copy and for writeToFile with a stream.
     */
    private static final int MAX_FILE_SIZE = 100 * 1024 * 1024;

    /**
     * Returns false straight away unless checkSU is true. Otherwise it splits PATH on ':' and
     * returns true if any listed directory holds an entry named "su". For example, PATH
     * "/sbin:/system/bin" probes /sbin/su and /system/bin/su. When PATH is unset, it searches a
     * fixed list of three system directories instead.
     */
    public static boolean checkRootDevice(boolean checkSU) {
        Logger.d(TAG, "checkRootDevice");
        if (!checkSU) {
            return false;
        }
        Logger.d(TAG, "checkRootDevice check su");
        int count = 0;
        String path = System.getenv("PATH");
        if (path == null) {
            path = "/vendor/bin:/system/bin:/system/xbin";
        }
        String[] pathes = path.split(":");
        for (String apath : pathes) {
            File temp = new File(apath, "su");
            if (temp.exists()) {
                count++;
            }
        }
        return count > 0;
    }

    /**
     * 删除一个文件或者文件夹(deletes files recursively)
     *
     * @param path
     */
    public static void deleteFile(String path) {
        // A missing path only logs a warning. For a directory, the children go through the File
        // overload first, because File.delete fails on a directory that still has entries.
        File file = new File(path);
        if (file.exists()) {
            if (file.isDirectory()) {
                File[] files = file.listFiles();
                if (files != null) {
                    for (File file1 : files) {
                        deleteFile(file1);
                    }
                }
            }
            boolean ret = file.delete();
            Logger.w(TAG, "delete string file ret:" + ret);
        } else {
            Logger.w(TAG, "file string is not exist");
        }
    }

    /**
     * Recursive depth-first delete: each child is deleted before its parent. A null or missing
     * file returns after a warning. Failures are only logged, so a tree can be left partly
     * deleted.
     */
    public static void deleteFile(File file) {
        if (null == file || !file.exists()) {
            Logger.w(TAG, "file is not exist");
            return;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File temp : files) {
                    deleteFile(temp);
                }
            }
        }
        boolean ret = file.delete();
        Logger.w(TAG, "delete file ret:" + ret);
    }

    /**
     * Copies one regular file, with the destination first and the source second, and returns true
     * on success. When overLay is false and the destination already exists as a file, it returns
     * true without copying; if the destination is a directory, it returns false. When overLay is
     * true, an existing file is truncated and rewritten.
     */
    public static boolean copy(String desName, String srcName, boolean overLay) {
        Logger.d(TAG, "copy enter.");
        if (TextUtils.isEmpty(srcName) || TextUtils.isEmpty(desName)) {
            Logger.e(TAG, "desName or srcName is null. ");
            return false;
        }
        File srcFile = new File(srcName);
        File desFile = new File(desName);
        if (!srcFile.exists()) {
            Logger.w(TAG, "srcFile is not exist.");
            return false;
        }
        if (srcFile.isDirectory()) {
            Logger.w(TAG, "srcFile is dir.");
            return false;
        }
        if (!overLay && desFile.exists()) {
            Logger.w(TAG, "desName file is exist. ");
            if (desFile.isDirectory()) {
                Logger.w(TAG, "destFile is dir.");
                return false;
            } else {
                Logger.w(TAG, "destFile is exit.");
            }
            return true;
        }
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            byte[] buffer = new byte[1024];
            inputStream = new FileInputStream(srcFile);
            int size = 0;
            int length;

            fileOutputStream = new FileOutputStream(desFile);
            // The running total is checked after each read and before that chunk is written. Once
            // it passes MAX_FILE_SIZE the method returns false, and the destination keeps the
            // bytes already written.
            while ((length = inputStream.read(buffer)) > 0) {
                size += length;
                if (size > MAX_FILE_SIZE) {
                    Logger.e(TAG, "copy file size is over maxsize.");
                    return false;
                }
                fileOutputStream.write(buffer, 0, length);
            }
            fileOutputStream.flush();
            Logger.w(TAG, "copy success.");
            return true;
        } catch (IOException e) {
            Logger.e(TAG, "copy file exception.");
        } finally {
            CloseUtils.close(fileOutputStream);
            CloseUtils.close(inputStream);
        }
        Logger.w(TAG, "copy fail.");
        return false;
    }

    /**
     * Copies only the regular files directly inside src that the filter accepts; subdirectories
     * are not followed. Each file goes through copy with overLay true, so files of the same name
     * in dest are overwritten. Per-file results are only logged, and nothing is returned.
     */
    public static void copyDirectoryToDirectory(File src, File dest, FileFilter filter) {
        Logger.d(TAG, "copyDirectoryToDirectory");
        if (!src.exists() || !src.isDirectory()) {
            Logger.e(TAG, "params is illegal");
            return;
        }
        File[] files = src.listFiles(filter);
        if (files == null || files.length == 0) {
            Logger.e(TAG, "no files in src dir");
            return;
        }
        // mkdirs is tried only when dest is missing. If it fails, the log shows false, and each
        // following copy fails on its own.
        if (!dest.exists()) {
            boolean ret = dest.mkdirs();
            Logger.w(TAG, "make destination dir ret=" + ret);
        }
        for (File temp : files) {
            String srcPath = temp.getAbsolutePath();
            String desPath = dest.getAbsolutePath() + File.separator + temp.getName();
            if (temp.isFile()) {
                boolean ret = copy(desPath, srcPath, true);
                Logger.w(TAG, "copy ret=" + ret);
            }
        }
    }

    /**
     * 创建文件夹
     *
     * @return
     */
    public static boolean createFileDirPath(String path) {
        if (TextUtils.isEmpty(path)) {
            Logger.e(TAG, "createFileDirPath, path is empty.");
            return false;
        }
        File newFile = new File(path);
        if (newFile.exists()) {
            Logger.e(TAG, "createFileDirPath, file is exist.");
            return true;
        }
        boolean flag = newFile.mkdirs();
        Logger.d(TAG, "create path ret:" + flag);
        return flag;
    }

    /**
     * 创建文件及其所在的文件夹
     *
     * @param path
     * @return 返回是否创建成功
     */
    public static boolean createFilePath(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }

        File file = new File(path);
        if (file.exists()) {
            return true;
        }

        String parentPath = file.getParent();
        if (TextUtils.isEmpty(parentPath)) {
            return false;
        }
        File fileDir = new File(parentPath);
        boolean exist = false;
        if (!fileDir.exists()) {
            //如果不存在先创建文件夹
            if (fileDir.mkdirs()) {
                exist = true;
            } else {
                return false;
            }
        }
        try {
            exist = file.createNewFile();
        } catch (IOException e) {
            Logger.e(TAG, "create file err");
        }
        Logger.d(TAG, "create path ret:" + exist);
        return exist;
    }

    /**
     * 读取文件，返回字符串
     *
     * @param file
     * @return
     */
    public static String readFromFile(String file) {
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            return readFromStream(fileInputStream);
        } catch (FileNotFoundException e) {
            Logger.e(TAG, "readFromFile error: FNF");
        } catch (SecurityException e) {
            Logger.e(TAG, "readFromFile SecurityException");
        } finally {
            CloseUtils.close(fileInputStream);
        }
        return null;
    }

    /**
     * True only for an existing regular file; a directory or a null path gives false.
     */
    public static boolean fileExists(String filePath) {
        if (filePath == null) {
            return false;
        }
        File file = new File(filePath);
        return file.exists() && file.isFile();
    }

    /**
     * 获取文件夹内所有文件名
     *
     * @param file
     * @return
     */
    public static List<String> readFileList(File file) {
        List<String> list = new ArrayList<String>();
        if (file == null) {
            return list;
        }
        if (file.isDirectory()) {
            File[] files = file.listFiles();
            if (files != null) {
                for (File f : files) {
                    list.add(f.getName());
                }
            }
        }
        return list;
    }

    /**
     * 获取文件夹内所有文件名
     *
     * @param file
     * @return
     */
    public static List<String> readFileList(String file) {
        List<String> list = new ArrayList<String>();
        if (TextUtils.isEmpty(file)) {
            return list;
        }
        File temp = new File(file);
        if (temp.isDirectory()) {
            File[] files = temp.listFiles();
            if (files != null) {
                for (File f : files) {
                    list.add(f.getName());
                }
            }
        }
        return list;
    }

    /**
     * 从输入流中读取字符串
     * 可读取的最大20M
     *
     * @param inputStream
     * @return
     */
    public static String readFromStream(InputStream inputStream) {
        if (inputStream == null) {
            Logger.e(TAG, "readFromStream failed,InputStream is null.");
            return null;
        }
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(inputStream, "utf-8"));
            StringBuilder stringBuilder = new StringBuilder();
            char[] buffer = new char[16 * 1024];
            int length = 0;
            while ((length = br.read(buffer)) > 0) {
                stringBuilder.append(new String(buffer, 0, length));
                if (stringBuilder.length() > BUFFER_SIZE) {
                    Logger.e(TAG, "readFromStream failed,very big response");
                    return null;
                }
            }
            return stringBuilder.toString();
        } catch (IllegalStateException e) {
            Logger.e(TAG, "readFromStream failed, IllegalStateException: " + e.getMessage());
        } catch (IOException e) {
            Logger.e(TAG, "readFromStream failed, IOException: " + e.getMessage());
        } finally {
            // Handing the reader to CloseUtils.close in finally covers every exit path, including
            // the early return of null on oversize input.
            CloseUtils.close(br);
        }
        return null;
    }

    /**
     * 从资源文件中读取字符串
     *
     * @param context
     * @param fileName
     * @return
     */
    public static String readFromAssets(Context context, String fileName) {
        BufferedReader br = null;
        try {
            br = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), Charset.forName("utf-8")));
            StringBuilder stringBuilder = new StringBuilder();
            char[] buffer = new char[1024];
            int length = 0;
            while ((length = br.read(buffer)) > 0) {
                stringBuilder.append(new String(buffer, 0, length));
                if (stringBuilder.length() > BUFFER_SIZE) {
                    Logger.e(TAG, "readFromAssets failed, too big file");
                    return null;
                }
            }
            return stringBuilder.toString();
        } catch (IOException e) {
            Logger.e(TAG, "IOException while read from assets: " + e.getMessage());
        } finally {
            if (br != null) {
                CloseUtils.close(br);
            }
        }
        return null;
    }

    /**
     * 写字符串到文件，会覆盖
     *
     * @param file
     * @param str
     * @return
     */
    public static boolean writeToFile(File file, String str) {
        if (file == null) {
            Logger.e(TAG, "Input file is null!");
            return false;
        }

        FileOutputStream outputStream = null;
        try {
            if (!file.exists()) {
                Logger.i(TAG, "File does not exist. Create new file.");
                if (!FileUtils.createFilePath(file.getAbsolutePath())) {
                    Logger.e(TAG, "Create file failed!");
                    return false;
                }
            }

            // Checked after the create step, so a path that turned out to be a directory falls
            // through to the final return of false.
            if (!file.isFile()) {
                Logger.e(TAG, "Input File is not a file!");
            } else {
                if (TextUtils.isEmpty(str)) {
                    Logger.e(TAG, "Content to write is empty!");
                    return false;
                }

                outputStream = new FileOutputStream(file);
                outputStream.write(str.getBytes(Charset.forName("UTF-8")));
                return true;
            }
        } catch (FileNotFoundException e) {
            Logger.e(TAG, "File to write not found!");
        } catch (IOException e) {
            Logger.e(TAG, "IOException occurs!");
            Logger.d(TAG, "Details: " + e.getMessage());
        } finally {
            CloseUtils.close(outputStream);
        }

        return false;
    }

    /**
     * 写流写入文件，会覆盖
     *
     * @param file
     * @return
     */
    public static long writeToFile(File file, InputStream inputStream) {
        if (file == null || inputStream == null) {
            Logger.e(TAG, "Input file or stream is null!");
            return -1;
        }

        FileOutputStream outputStream = null;
        try {
            if (!file.exists()) {
                Logger.i(TAG, "File does not exist. Create new file.");
                // Uses the canonical path to create the file, while the string overload uses the
                // absolute path. getCanonicalPath can itself throw IOException, which ends in -1.
                if (!FileUtils.createFilePath(file.getCanonicalPath())) {
                    Logger.e(TAG, "Create file failed!");
                    return -1;
                }
            }

            if (!file.isFile()) {
                Logger.e(TAG, "Input File is not a file!");
            } else {
                // Taken after the stream opens and truncates the file, so the limit check counts
                // only the bytes written so far.
                long totalSize = 0;
                outputStream = new FileOutputStream(file);
                long fileSize = file.length();
                byte[] bytes = new byte[16 * 1024];
                int count = 0;
                while (true) {
                    count = inputStream.read(bytes);
                    if (-1 == count) {
                        break;
                    }
                    // 防止下载文件超过大小限制
                    if (fileSize + totalSize > MAX_FILE_SIZE) {
                        Logger.e(TAG, "copy file size is over maxsize.");
                        return -1;
                    }
                    outputStream.write(bytes, 0, count);
                    totalSize += count;
                }
                return totalSize;
            }
        } catch (FileNotFoundException e) {
            Logger.e(TAG, "File to write not found!");
        } catch (IOException e) {
            Logger.e(TAG, "IOException occurs!");
            Logger.d(TAG, "Details: " + e.getMessage());
        } finally {
            CloseUtils.close(outputStream);
        }

        return -1;
    }

    /**
     * 从路径中获取名字
     *
     * @param path
     * @return
     */
    public static String getSplitLastName(String path) {
        String lastName = "";
        try {
            if (!TextUtils.isEmpty(path)) {
                String[] datas = path.split("/");
                if (datas.length > 0) {
                    int index = datas.length - 1;
                    lastName = datas[index];
                }
            }
        } catch (PatternSyntaxException e) {
            Logger.e(TAG, "split err: " + e.getMessage());
        }
        return lastName;
    }

    /**
     * 通过assets传递过来的名字，然后把文件copy到应用files目录下的temp文件夹
     *
     * @param context
     * @param assetsFileName
     */
    public static void copyAssertToFile(Context context, String assetsFileName) {
        InputStream fileInputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            fileInputStream = context.getAssets().open(assetsFileName);
            byte[] buffer = new byte[1024];
            int length = 0;
            String fileName = context.getFilesDir().getPath() + File.separator + "temp"
                    + File.separator + assetsFileName;
            // The asset stream is already open at this point; the early return still closes it
            // through finally.
            if (!createFilePath(fileName)) {
                Logger.w(TAG, "file is not exist");
                return;
            }
            fileOutputStream = new FileOutputStream(fileName);
            while ((length = fileInputStream.read(buffer)) > 0) {
                fileOutputStream.write(buffer, 0, length);
            }
            fileOutputStream.flush();
        } catch (IOException e) {
            Logger.e(TAG, "copy file failed");
        } finally {
            CloseUtils.close(fileOutputStream);
            CloseUtils.close(fileInputStream);
        }
    }

    /**
     * 从assets中拷贝所有文件
     *
     * @param context
     * @param dir
     */
    public static void copyDirFromAssert(Context context, String dir) {
        // Copies each entry that AssetManager.list reports for dir through copyAssertToFile. It
        // goes one level deep, and a nested folder fails inside that call without stopping the
        // loop. A failure from list itself is logged and ends the method.
        AssetManager manager = context.getAssets();
        try {
            String[] fileNames = manager.list(dir);
            for (String name : fileNames) {
                copyAssertToFile(context, dir + File.separator + name);
            }
        } catch (IOException e) {
            Logger.e(TAG, "copy dir failed");
        }

    }

    /**
     * 删除单个文件或空文件夹
     *
     * @param path
     */
    @TargetApi(Build.VERSION_CODES.O)
    public static boolean deleteFileEx(String path) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return deleteSingleFile(path);
        }
        File file = new File(path);
        String msg = null;
        try {
            // since API level 26
            Files.delete(file.toPath());
            return true;
        } catch (InvalidPathException e) {
            msg = "deleteFile InvalidPathException: " + e.getMessage();
        } catch (NoSuchFileException e) {
            msg = "deleteFile NoSuchFileException: " + e.getMessage();
        } catch (IOException e) {
            msg = "deleteFile IOException: " + e.getMessage();
        }
        if (msg != null) {
            Logger.e(TAG, msg);
        }
        return false;
    }

    /**
     * 删除单个文件
     *
     * @param path
     * @return
     */
    public static boolean deleteSingleFile(String path) {
        File file = new File(path);
        if (!file.delete()) {
            Logger.e(TAG, "deleteSingleFile failed: " + path);
            return false;
        }
        return true;
    }

    /**
     * 读取文件的sha256摘要
     *
     * @param path
     * @return
     */
    public static String getFileSHA256(String path) {
        MessageDigest messageDigest;
        FileInputStream fileInputStream = null;
        try {
            messageDigest = MessageDigest.getInstance("SHA-256");
            fileInputStream = new FileInputStream(path);
            byte[] buffer = new byte[4096];
            int length = fileInputStream.read(buffer);
            // an empty file yields an empty result
            if (length <= 0) {
                return "";
            }
            messageDigest.update(buffer, 0, length);
            while ((length = fileInputStream.read(buffer)) > 0) {
                messageDigest.update(buffer, 0, length);
            }
            return StringUtils.byte2hex(messageDigest.digest());
        } catch (FileNotFoundException e) {
            Logger.e(TAG, "getFileSHA256 Exception");
        } catch (NoSuchAlgorithmException e) {
            Logger.e(TAG, "getFileSHA256 NoSuchAlgorithmException: " + e.getMessage());
        } catch (IOException e) {
            Logger.e(TAG, "getFileSHA256 IOException: " + e.getMessage());
        } finally {
            CloseUtils.close(fileInputStream);
        }
        return "";
    }

    /**
     * 删除以.zip结尾的文件
     *
     * @param path
     * @return
     */
    public static boolean deleteZipFile(String path) {
        if (TextUtils.isEmpty(path)) {
            Logger.w(TAG, "deleteZipFile path is null.");
            return true;
        }
        File file = new File(path);
        if (!file.exists()) {
            Logger.w(TAG, "deleteZipFile not exist.");
            return true;
        }
        File[] files = file.listFiles();
        boolean ret = true;
        if (files == null || files.length == 0) {
            Logger.w(TAG, "deleteZipFile files length == 0.");
            return true;
        }
        for (File temp : files) {
            if (temp.getName().endsWith(".zip") && !temp.isDirectory()) {
                boolean deleted = temp.delete();
                // The result is ANDed across deletes, so a single failure makes the result false
                // while the loop still tries the remaining files.
                ret = ret && deleted;
                Logger.w(TAG, "deleteZipFile file:" + deleted);
            } else {
                Logger.d(TAG, "deleteZipFile no zip file.");
            }
        }
        return ret;
    }
}
