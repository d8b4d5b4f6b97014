/*
 * Turns bytes into lowercase hexadecimal, two characters per byte, with null passed through as
 * null.
 */
package com.dorvivia.secure.encrypt.hex;

/**
 * 字节与十六进制字符串转换
 */
public abstract class HexConver {

    private static final char[] HEX_DIGITS = "0123456789abcdef".toCharArray();

    /**
     * 字节转小写十六进制字符串，null返回null
     */
    public static String toHex(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Masking with 0xff maps a negative byte into 0 to 255, so -1 becomes 255 and is
            // written as ff.
            int v = bytes[i] & 0xff;
            chars[i * 2] = HEX_DIGITS[v >>> 4];
            chars[i * 2 + 1] = HEX_DIGITS[v & 0x0f];
        }
        return new String(chars);
    }
}
