/*
 * Converts between files on disk and Base64 text using android.util.Base64 with DEFAULT flags, so
 * the encoded output is wrapped with line breaks. getbase64Url and imageToBase64 open their
 * argument as a local file path and return null on an empty path or any IOException. base64ToFile
 * decodes a string and writes the bytes to a path, reporting success as a boolean.
 */
package com.milador.smart.tablet.utils;

import android.text.TextUtils;
import android.util.Base64;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageLoaderUtil {

    /**
     * 文件转化为base64
     */
    public static String getbase64Url(String httpUrl) {
        if (TextUtils.isEmpty(httpUrl)) {
            return null;
        }
        InputStream inputStream = null;
        String result = null;
        try {
            // The argument is opened as a local file path. A missing file throws
            // FileNotFoundException, which the IOException catch below turns into a null result.
            inputStream = new FileInputStream(httpUrl);//转换为字节输入流
            //创建字节数组
            byte[] buffer = new byte[inputStream.available()];
//一次性读取完
            inputStream.read(buffer);
//将读取到的字节转化为base64图片
            result = Base64.encodeToString(buffer, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
//最后关闭流
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Stays null if the stream could not be opened or read; failures while closing are only
        // printed.
        return result;
    }

    /**
     * base64 转成file
     */
    public static boolean base64ToFile(String base64Str, String path) {
        // decode throws IllegalArgumentException on malformed Base64, and that exception
        // propagates to the caller rather than producing false.
        byte[] data = Base64.decode(base64Str, Base64.DEFAULT);
        for (int i = 0; i < data.length; i++) {
            if (data[i] < 0) {
                data[i] += 256;
            }
        }
        OutputStream os = null;
        try {
            // An existing file at path is overwritten. A missing parent directory raises
            // FileNotFoundException, and the method returns false.
            os = new FileOutputStream(path);
            os.write(data);
            os.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return false;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            // Runs on both the success and the failure paths, so the stream is closed even when
            // write throws.
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return true;
    }

    /**
     * 图片转换成 Base64字符串
     */
    public static String imageToBase64(String path) {
        // Uses the same read-and-encode steps as getbase64Url and returns null for an empty path
        // or on IOException.
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        try {
            is = new FileInputStream(path);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //写入数组
            is.read(data);
            //用默认的字符编码，将字节转换成字符
            result = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return result;
    }
}
