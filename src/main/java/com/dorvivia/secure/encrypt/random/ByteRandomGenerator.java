/*
 * Fills a new byte array of the requested length with random bytes. It prefers the SHA1PRNG
 * SecureRandom algorithm and falls back to the default SecureRandom when that algorithm is
 * unavailable, building a new generator on every call.
 */
package com.dorvivia.secure.encrypt.random;

import com.dorvivia.base.log.Logger;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * ランダムなバイト配列を生成する。<br/>
 */
public class ByteRandomGenerator {

    /** AES/128bit鍵長用 */
    public static final int BYTE_128_KEY_LEN = 16;

    /** AES/256bit鍵長用 */
    public static final int BYTE_256_KEY_LEN = 32;

    /**
     * SecureRandomを作成します.<br/>
     * @return 作成されたSecureRandomオブジェクト
     */
    private static SecureRandom createSecureRandom() {
        SecureRandom mRandom = null;
        try {
            mRandom = SecureRandom.getInstance("SHA1PRNG");
        } catch (NoSuchAlgorithmException ex) {
            Logger.e("ByteRandomGenerator", ex.toString());
            mRandom = new SecureRandom();
        }

        return mRandom;
    }

    /**
     * ランダムなバイト配列を生成します.<br/>
     * @param size バイト配列長さ
     * @return 生成されたバイト配列
     */
    public static byte[] generateRandomByte(int size) {
        // size sets the array length exactly, for example BYTE_128_KEY_LEN gives 16 bytes; a size
        // of zero gives an empty array.
        byte[] bytes = new byte[size];
        SecureRandom mRandom = createSecureRandom();
        mRandom.nextBytes(bytes);

        return bytes;
    }
}
