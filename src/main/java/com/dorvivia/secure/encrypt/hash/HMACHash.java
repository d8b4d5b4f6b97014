/*
 * Computes an HMAC-SHA256 of either a file's contents or a byte array, keyed by a string, and
 * returns it as the text produced by HexConver.toHex. Both public hmac methods get their Mac from
 * getHMac, which uses the key's UTF-8 bytes as the secret. The file variant streams the file
 * through the Mac in chunks before the final digest, while the byte-array variant digests in one
 * call. The checked exceptions caught here are logged and end in a null result instead of being
 * thrown.
 */
package com.dorvivia.secure.encrypt.hash;

import com.dorvivia.base.log.Logger;
import com.dorvivia.secure.encrypt.hex.HexConver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * HMAC-SHA256ハッシュの生成を行う。<br/>
 */
public class HMACHash {

    /** ロガー用タグ。 */
    public static final String TAG = "HMACHash";
    /** C_3-1 */
    public static final String C_3_1 = "9a9363bdbd08c9e9";
    /** C_1-4 */
    public static final String C_1_4 = "5351a5ad231d88b9";
    /** C_2-4 */
    public static final String C_2_4 = "7f2faabc753fd20f";
    /** HMACアルゴリズム */
    public static final String HMAC_ALGORITHM = "HmacSHA256";
    /** バッファサイズ */
    private static final int BUFFER_LEN = 1024;
    /** キーの文字コード */
    public static final String CHARSET = "UTF-8";

    /**
     * Macを生成します。
     * @param key キー
     * @return Macインスタンス
     */
    private static Mac getHMac(String key) {
        // A null key cannot be encoded, so no Mac is built and both callers return null.
        if (key == null) {
            Logger.e(TAG, "[hmac] key is null");
            return null;
        }

        Mac mac = null;
        String msg;
        // An initialized Mac is returned straight from inside the try block, so reaching the log
        // below means one of the three exceptions was caught.
        try {
            mac = Mac.getInstance(HMAC_ALGORITHM);
            mac.init(new SecretKeySpec(key.getBytes(CHARSET), HMAC_ALGORITHM));
            return mac;
        } catch (NoSuchAlgorithmException e) {
            msg = "[hmacSHA256] NoSuchAlgorithmException.";
        } catch (UnsupportedEncodingException e) {
            msg = "[hmacSHA256] UnsupportedEncodingException.";
        } catch (InvalidKeyException e) {
            msg = "[hmacSHA256] InvalidKeyException.";
        }
        Logger.e(TAG, msg);
        return mac;
    }

    /**
     * ファイル内容のHMACを算出します。
     * @param key キー
     * @param filePath ファイルのパス
     * @return ハッシュ
     */
    public static String hmac(String key, String filePath) {
        // Only an existing regular file is hashed; a missing path or a directory returns null
        // before any Mac is created.
        File file = new File(filePath);
        if (!file.exists() || !file.isFile()) {
            Logger.e(TAG, "[hmac] file exists.");
            return null;
        }

        Mac mac = getHMac(key);
        if (mac == null) {
            return null;
        }

        // HMACを算出.
        FileInputStream fisSrc = null;
        String macSHA256 = null;
        byte[] macByte = null;
        // Each read fills at most BUFFER_LEN bytes and exactly len bytes are fed to the Mac, so a
        // short final chunk adds no leftover buffer bytes; read returns -1 at end of file. For
        // example, a 2500-byte file gives updates of 1024, 1024 and 452 bytes.
        try {
            fisSrc = new FileInputStream(filePath);

            byte[] bytes = new byte[BUFFER_LEN];
            int len;

            // データをバッファに読み込んで、
            while ((len = fisSrc.read(bytes, 0, BUFFER_LEN)) != -1) {
                mac.update(bytes, 0, len);
            }
            // それを最後にまとめて処理する。
            macByte = mac.doFinal();
            macSHA256 = HexConver.toHex(macByte);
            return macSHA256;
        } catch (IllegalStateException e) {
            Logger.e(TAG, "[hmacSHA256] IllegalStateException.");
        } catch (FileNotFoundException e) {
            Logger.e(TAG, "[hmacSHA256] FileNotFoundException.");
        } catch (IOException e) {
            Logger.e(TAG, "[hmacSHA256] IOException.", e);
        } finally {
            // The stream is closed in finally whether hashing succeeded or failed; a close error
            // is only logged and does not change the returned value.
            if (fisSrc != null) {
                try {
                    // ファイルクローズ.
                    fisSrc.close();
                } catch (IOException e) {
                    Logger.e(TAG, "[hmacSHA256] IOException on close file.", e);
                }
            }
        }

        return null;
    }

    /**
     * バイト配列のHMACを算出します。
     * @param key キー
     * @param value 対象データ
     * @return ハッシュ
     */
    public static String hmac(String key, byte[] value) {
        Mac mac = getHMac(key);
        if (mac == null) {
            return null;
        }

        // HMACを算出.
        String macSHA256 = null;
        byte[] macByte = null;
        try {
            // The whole array is digested in a single doFinal call, so no separate update step is
            // needed here.
            macByte = mac.doFinal(value);
            macSHA256 = HexConver.toHex(macByte);
            return macSHA256;
        } catch (IllegalStateException e) {
            Logger.e(TAG, "[hmacSHA256] IllegalStateException.");
        }

        return null;
    }
}
