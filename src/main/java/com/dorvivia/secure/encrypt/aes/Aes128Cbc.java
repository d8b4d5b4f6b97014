package com.dorvivia.secure.encrypt.aes;

import com.dorvivia.base.log.Logger;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * <pre>
 * +--------+-----------------+-----------------+-----------------+-----------------+-----------------+
 * | 暗号   | 初期化ベクター  |      暗号文     |     暗号文     |     暗号文     | パディングデータ |
 * +--------+-----------------+-----------------+-----------------+-----------------+-----------------+
 * |        |     --------> Block --------> Block----------> Block -------->                       |
 * +--------+-----------------+-----------------+-----------------+-----------------+-----------------+
 * </pre>
 */
public final class Aes128Cbc {

    /**エラー発生時のLog-TAG*/
    private static final String TAG = "Aes128Cbc";

    /** KEYの一部の選択に用いるKEY­PART­CODE */
    public static final String PART_CODE_KEY = "gVfr";

    /** 128bit長 (byte [16]) */
    private static final int AES_128_KEY_LEN = 128 >> 3;
    
    /** 128bit長 (byte [16]) */
    private static final int AES_128_IV_LEN = 128 >> 3;
    
    /**
     * 内部で使用するRundomを作成します。<br/>
     * {@link SecureRandom}を使用します。
     * @return SecureRandom
     */
    private static SecureRandom createSecureRandom() {
        SecureRandom secureRandom = null;
        try {
            secureRandom =SecureRandom.getInstance("SHA1PRNG");
        } catch (NoSuchAlgorithmException e) {
            Logger.e(TAG, "NoSuchAlgorithmException");
        }
        if (secureRandom == null) {
            secureRandom = new SecureRandom();
        }
        //とりあえず最初に呼んでおく
        secureRandom.nextInt();
        return secureRandom;
    }

    /**
     * CBCモードで複合します。
     * TODO 考慮すべき事象 :
     * ・ 暗号化時のパディングで最終ブロックにジャストフィットした場合、最終ブロックのみで１ブロック追加って感じになる。
     * ・ 復号化時のアンパディングの注意点は、1バイト単位で最後より調べていき END，RESET，LENGTHを検出し、
     * 　それ以降を切り落とすのが面倒	 1ブロック固定長なら１ブロック単位になるい１ブロック程度は気にしないが
     * 　独自にPKCS7を使う場合にそうもいかない END，RESET，LENGTHという無意味な終端文字がいらなくなる反面、
     * 　最後の位置となるByteに付与されるPaddingBye数が0と1でかぶるので気をつけた方が良いかも。
     * 　（ただし、State = 3(7) まで状態が進まないしPaddingByte数が０の場合は例外で処理する）
     *
     * @param decodeData 複合したいデータ(先頭16byteは初期化ベクター)
     * @param decodeLength 複合するデータ長
     * @param key 鍵となるByte列
     * @param keyLength keyの長さ
     * @return 複合後のデータ
     * @exception InvalidKeyException 共通鍵が不正な場合
     * @exception NoSuchAlgorithmException 本処理で使用可能な暗号アルゴリズムがない場合。
     * @exception BadPaddingException パディングが失敗した（復号時に原因となることが多い）
     * @exception IllegalBlockSizeException ブロック長が不正な場合（復号時に原因となることが多い）
     * @exception NoSuchPaddingException パディングが不正な場合。（復号時に原因となることが多い）
     */
    public static byte[] decodeCbc(byte[] decodeData, int decodeLength, byte[] key, int keyLength)
            throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        return encodeDecodeCbc(decodeData, decodeLength, key, keyLength, Cipher.DECRYPT_MODE);
    }

    /**
     * ECBモードで復号化します。<br/>
     * 考慮すべき事象 :<br/>
     * ・ 暗号化時のパディングで最終ブロックにジャストフィットした場合、最終ブロックのみで１ブロック追加って感じになる。<br/>
     * ・ 復号化時のアンパディングの注意点は、1バイト単位で最後より調べていき END，RESET，LENGTHを検出し、<br/>
     * 　それ以降を切り落とすのが面倒	 1ブロック固定長なら１ブロック単位になるい１ブロック程度は気にしないが<br/>
     * 　独自にPKCS7を使う場合にそうもいかない END，RESET，LENGTHという無意味な終端文字がいらなくなる反面、<br/>
     * 　最後の位置となるByteに付与されるPaddingBye数が0と1でかぶるので気をつけた方が良いかも。<br/>
     * 　（ただし、State = 3(7) まで状態が進まないしPaddingByte数が０の場合は例外で処理する）＜br/>
     *
     * @param decodeData 復号したいデータ
     * @param decodeLength 復号するデータ長
     * @param key 鍵となるByte列
     * @param keyLength keyの長さ
     * @return 復号後のデータ
     * @exception InvalidKeyException 共通鍵が不正な場合
     * @exception NoSuchAlgorithmException 本処理で使用可能な暗号アルゴリズムがない場合。
     * @exception BadPaddingException パディングが失敗した（復号時に原因となることが多い）
     * @exception IllegalBlockSizeException ブロック長が不正な場合（復号時に原因となることが多い）
     * @exception NoSuchPaddingException パディングが不正な場合。（復号時に原因となることが多い）
     */
    public static byte[] decodeEcb(byte[] decodeData, int decodeLength, byte[] key, int keyLength)
            throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        return encodeDecodeEcb(decodeData, decodeLength, key, keyLength, Cipher.DECRYPT_MODE);
    }

    /**
     * CBCモードで暗号化します。<br/>
     * 考慮すべき事象 :<br/>
     * ・ 暗号化時のパディングで最終ブロックにジャストフィットした場合、最終ブロックのみで１ブロック追加って感じになる。<br/>
     * ・ 復号化時のアンパディングの注意点は、1バイト単位で最後より調べていき END，RESET，LENGTHを検出し、<br/>
     * 　それ以降を切り落とすのが面倒	 1ブロック固定長なら１ブロック単位になるい１ブロック程度は気にしないが<br/>
     * 　独自にPKCS7を使う場合にそうもいかない END，RESET，LENGTHという無意味な終端文字がいらなくなる反面、<br/>
     * 　最後の位置となるByteに付与されるPaddingBye数が0と1でかぶるので気をつけた方が良いかも。<br/>
     * 　（ただし、State = 3(7) まで状態が進まないしPaddingByte数が０の場合は例外で処理する）＜br/>
     *
     * @param encodeData 暗号化したいデータ
     * @param encodeLength 暗号化するデータ長
     * @param key 鍵となるByte列
     * @param keyLength keyの長さ
     * @return 暗号化後のデータ(先頭16byteは初期化ベクター)
     * @exception InvalidKeyException 共通鍵が不正な場合
     * @exception NoSuchAlgorithmException 本処理で使用可能な暗号アルゴリズムがない場合。
     * @exception BadPaddingException パディングが失敗した（復号時に原因となることが多い）
     * @exception IllegalBlockSizeException ブロック長が不正な場合（復号時に原因となることが多い）
     * @exception NoSuchPaddingException パディングが不正な場合。（復号時に原因となることが多い）
     */
    public static byte[] encodeCbc(byte[] encodeData, int encodeLength, byte[] key, int keyLength)
            throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        return encodeDecodeCbc(encodeData, encodeLength, key, keyLength, Cipher.ENCRYPT_MODE);
    }

    /**
     * CBCモードで暗号化もしくは復号化します。<br/>
     * 考慮すべき事象 :<br/>
     * ・ 暗号化時のパディングで最終ブロックにジャストフィットした場合、最終ブロックのみで１ブロック追加って感じになる。<br/>
     * ・ 復号化時のアンパディングの注意点は、1バイト単位で最後より調べていき END，RESET，LENGTHを検出し、<br/>
     * 　それ以降を切り落とすのが面倒	 1ブロック固定長なら１ブロック単位になるい１ブロック程度は気にしないが<br/>
     * 　独自にPKCS7を使う場合にそうもいかない END，RESET，LENGTHという無意味な終端文字がいらなくなる反面、<br/>
     * 　最後の位置となるByteに付与されるPaddingBye数が0と1でかぶるので気をつけた方が良いかも。<br/>
     * 　（ただし、State = 3(7) まで状態が進まないしPaddingByte数が０の場合は例外で処理する）＜br/>
     *
     * @param encodeData 暗号化もしくは復号化したいデータ
     * @param encodeLength 暗号化もしくは復号化するデータ長
     * @param key 鍵となるByte列
     * @param keyLength keyの長さ
     * @param mode 暗号化：{@link Cipher#ENCRYPT_MODE}／復号化：{@link Cipher#DECRYPT_MODE}
     * @return 暗号化もしくは復号化後のデータ
     * @exception InvalidKeyException 共通鍵が不正な場合
     * @exception NoSuchAlgorithmException 本処理で使用可能な暗号アルゴリズムがない場合。
     * @exception BadPaddingException パディングが失敗した（復号時に原因となることが多い）
     * @exception IllegalBlockSizeException ブロック長が不正な場合（復号時に原因となることが多い）
     * @exception NoSuchPaddingException パディングが不正な場合。（復号時に原因となることが多い）
     */
    private static byte[] encodeDecodeCbc(byte[] encodeData, int encodeLength, byte[] key, int keyLength, int mode)
            throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        if (encodeData == null || key == null) {
            return new byte[0];
        }
        if (encodeLength <= 0 || encodeLength > encodeData.length) {
            encodeLength = encodeData.length;
        }
        if (keyLength <= 0 || keyLength > key.length) {
            keyLength = key.length;
        }
        if (keyLength > AES_128_KEY_LEN) {
            keyLength = AES_128_KEY_LEN;
        }
        byte encod[] = getByteKey(key, keyLength);
        //keyが16byte未満の場合を考慮して前もって先頭から16byteを16bytebyte配列の同配置へコピーして戻り値に代入する。

        final String cipherProvider = "AES/CBC/PKCS5Padding";
        Cipher cipher = Cipher.getInstance(cipherProvider);
        int ivLayout_;
        int ivMode_;

        byte[] vector = new byte[AES_128_IV_LEN];
        if (mode == Cipher.ENCRYPT_MODE) {
            getRandomBytes(vector);
            ivMode_ = Cipher.ENCRYPT_MODE;
            ivLayout_ = 0;
        } else {
            ivMode_ = Cipher.DECRYPT_MODE;
            ivLayout_ = AES_128_IV_LEN;
            for (int i = 0; i < AES_128_IV_LEN && i < encodeData.length; i++) {
                vector[i] = encodeData[i];
            }
        }
        IvParameterSpec iv = new IvParameterSpec(vector);
        
        try {
            cipher.init(ivMode_, new SecretKeySpec(encod, 0, AES_128_KEY_LEN, "AES"), iv);
        } catch (InvalidAlgorithmParameterException e) {
            Logger.e(TAG, "InvalidAlgorithmParameterException");
        }
        byte[] decodeByte = cipher.doFinal(encodeData, ivLayout_, encodeLength - ivLayout_);
        if (mode == Cipher.ENCRYPT_MODE) {
            byte[] encodeCode = Arrays.copyOf(vector, vector.length + decodeByte.length);
            System.arraycopy(decodeByte, 0, encodeCode, vector.length, decodeByte.length);
            return encodeCode;
        } else {
            return decodeByte;
        }
    }

    /**
     * ECBモードで暗号化もしくは復号化します。<br/>
     * 考慮すべき事象 :<br/>
     * ・ 暗号化時のパディングで最終ブロックにジャストフィットした場合、最終ブロックのみで１ブロック追加って感じになる。<br/>
     * ・ 復号化時のアンパディングの注意点は、1バイト単位で最後より調べていき END，RESET，LENGTHを検出し、<br/>
     * 　それ以降を切り落とすのが面倒	 1ブロック固定長なら１ブロック単位になるい１ブロック程度は気にしないが<br/>
     * 　独自にPKCS7を使う場合にそうもいかない END，RESET，LENGTHという無意味な終端文字がいらなくなる反面、<br/>
     * 　最後の位置となるByteに付与されるPaddingBye数が0と1でかぶるので気をつけた方が良いかも。<br/>
     * 　（ただし、State = 3(7) まで状態が進まないしPaddingByte数が０の場合は例外で処理する）＜br/>
     *
     * @param encodeData 暗号化もしくは復号化したいデータ
     * @param len encodeDataの長さ
     * @param key 鍵となるByte列
     * @param keyLen keyの長さ
     * @param encodeMode 暗号化：{@link Cipher#ENCRYPT_MODE}／復号化：{@link Cipher#DECRYPT_MODE}
     * @return 暗号化もしくは復号化後のデータ
     * @exception InvalidKeyException 共通鍵が不正な場合
     * @exception NoSuchAlgorithmException 本処理で使用可能な暗号アルゴリズムがない場合。
     * @exception BadPaddingException パディングが失敗した（復号時に原因となることが多い）
     * @exception IllegalBlockSizeException ブロック長が不正な場合（復号時に原因となることが多い）
     * @exception NoSuchPaddingException パディングが不正な場合。（復号時に原因となることが多い）
     */
    @Deprecated
    private static byte[] encodeDecodeEcb(byte[] encodeData, int len, byte[] key, int keyLen, int encodeMode)
            throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException,
            NoSuchPaddingException {
        if (encodeData == null || key == null) {
            return new byte[0];
        }
        if (len <= 0 || len > encodeData.length) {
            len = encodeData.length;
        }
        if (keyLen <= 0 || keyLen > key.length) {
            keyLen = key.length;
        }
        if (keyLen > AES_128_KEY_LEN) {
            keyLen = AES_128_KEY_LEN;
        }
        byte encod[] = new byte[AES_128_KEY_LEN];
        for (int i = 0; i < AES_128_KEY_LEN; i++) {
            encod[i] = 0x00;
        }
        for (int i = 0; i < keyLen; i++) {
            encod[i] = key[i];
        } //keyが16byte未満の場合を考慮して前もって先頭から16byteを16bytebyte配列の同配置へコピーして戻り値に代入する。

        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        int ivMode_;

        if (encodeMode == Cipher.ENCRYPT_MODE) {
            ivMode_ = Cipher.ENCRYPT_MODE;
        } else {
            ivMode_ = Cipher.DECRYPT_MODE;
        }
        cipher.init(ivMode_, new SecretKeySpec(encod, 0, AES_128_KEY_LEN, "AES"));

        return cipher.doFinal(encodeData, 0, len);
    }

    /**
     * keyを16byte長の指定先頭から空白部分を0x00で補った16byte固定長のByteにします。<br/>
     * @param  keyByte 指定Byteの最後から0x00で補ったByte列に変更したいByte
     * @param  keyLen      keyByteの長さ
     * @return             keyByteの{@link #AES_128_KEY_LEN}の長さに変更したByte
     */
    private static byte[] getByteKey(byte[] keyByte, int keyLen) {
        //keyが16byte未満の場合を考慮して前もって先頭から16byteを16bytebyte配列の同配置へコピーして戻り値に代入する。
        byte[] encod = new byte[AES_128_KEY_LEN];
        for (int i = 0; i < AES_128_KEY_LEN; i++) {
            encod[i] = 0x00;
        }
        for (int i = 0; i < keyLen; i++) {
            encod[i] = keyByte[i];
        }
        return encod;
    }

    /**
     * 引数のByte配列にランダムなByte値を設定します。<br/>
     * @param randomByte ランダムなByteを格納したいByte配列
     */
    private static void getRandomBytes(byte[] randomByte) {
        SecureRandom secureRandom = createSecureRandom();
        secureRandom.nextBytes(randomByte);
    }
}
