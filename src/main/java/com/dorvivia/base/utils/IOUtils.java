/*
 * Reads a stream fully into memory and turns bytes into text with a named charset; neither method
 * closes the stream.
 */
package com.dorvivia.base.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;

/**
 * 流读写工具
 */
public abstract class IOUtils {
    private static final int BUFFER_SIZE = 4096;

    /**
     * 读出流中全部数据，不关闭流
     */
    public static byte[] toByteArray(InputStream input) throws IOException {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        byte[] buffer = new byte[BUFFER_SIZE];
        int n;
        // read returns -1 only at end of stream, so this loop blocks until the stream ends,
        // appending each chunk of at most 4096 bytes.
        while ((n = input.read(buffer)) != -1) {
            output.write(buffer, 0, n);
        }
        return output.toByteArray();
    }

    /**
     * 按指定编码把字节转成字符串
     */
    public static String toString(byte[] input, String encoding) throws UnsupportedEncodingException {
        return new String(input, encoding);
    }
}
