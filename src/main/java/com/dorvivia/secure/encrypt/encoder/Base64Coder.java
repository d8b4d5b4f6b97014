/*
 * Decodes Base64 text with Android's DEFAULT flags, passing null through as null.
 */
package com.dorvivia.secure.encrypt.encoder;

import android.util.Base64;

/**
 * Base64编解码
 */
public abstract class Base64Coder {

    /**
     * 解码Base64文本
     *
     * @param data Base64文本
     * @return 解码后的字节，null输入返回null
     */
    public static byte[] decode(String data) {
        if (data == null) {
            return null;
        }
        return Base64.decode(data, Base64.DEFAULT);
    }
}
