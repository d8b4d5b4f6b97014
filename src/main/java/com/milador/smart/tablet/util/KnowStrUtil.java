/*
 * Static helpers for three separate jobs: classifying characters and turning Chinese text into
 * pinyin with pinyin4j; converting between hex strings, byte arrays and little-endian numbers
 * (sums, baud values, packed dates); and focusing an EditText with the soft keyboard shown. No
 * state is shared, and each method works only on its arguments. The hex helpers pair up:
 * HexStringToBytes mirrors BytesToHexString, and decodeHex output feeds HexsToInt.
 */
package com.milador.smart.tablet.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.blankj.utilcode.util.ConvertUtils;

import java.util.Locale;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class KnowStrUtil {
    public enum CharType {
        DELIMITER, //分隔符
        NUM, //数字
        LETTER, //字母
        OTHER, //其他字符
        CHINESE //中文
    }

    /**
     * Ranges are tested in order: CJK ideographs U+4E00–U+9FBB, then the fullwidth block
     * U+FF00–U+FFEF, then printable ASCII U+0021–U+007E, then Latin-1 U+00A1–U+00FF. Anything
     * else, including space, is OTHER. For example 'Ａ' (U+FF21) is LETTER, '５' (U+FF15) is NUM,
     * '§' (U+00A7) is DELIMITER and 'é' (U+00E9) is LETTER.
     */
    public static CharType checkType(char c) {
        if (c >= 0x4E00 && c <= 0x9FBB) {
            return CharType.CHINESE;
        } else if (c >= 0xFF00 && c <= 0xFFEF) {
            //全角符号、英文和数字
            if ((c >= 0xFF21 && c <= 0xFF3A) || (c >= 0xFF41 && c <= 0xFF5A)) {
                return CharType.LETTER;
            } else if (c >= 0xFF10 && c <= 0xFF19) {
                return CharType.NUM;
            } else {
                return CharType.DELIMITER;
            }
        } else if (c >= 0x0021 && c <= 0x007E) {
            //半角符号、英文和数字
            if (c >= '0' && c <= '9') {
                return CharType.NUM;
            } else if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
                return CharType.LETTER;
            } else {
                return CharType.DELIMITER;
            }
        } else if (c >= 0x00A1 && c <= 0x00FF) {
            //带音标的法文、德文、   苏格兰文、  北欧瑞文    字符
            if (c >= 0x00C0 && c <= 0x00FF) {
                return CharType.LETTER;
            } else {
                return CharType.DELIMITER;
            }
        } else {
            return CharType.OTHER;
        }
    }


    /**
     * @param c 中文
     * @return 首字母拼音
     */
    public static char getPinyinFirstLetter(char c) {
        // Only the first character of the first reading is used, so a character with several
        // readings gives the initial of the first one listed.
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        String[] strings = null;
        try {
            strings = PinyinHelper.toHanyuPinyinStringArray(c, format);
        } catch (BadHanyuPinyinOutputFormatCombination badHanyuPinyinOutputFormatCombination) {
            badHanyuPinyinOutputFormatCombination.printStackTrace();
        }
        // pinyin4j gives null for characters that have no Hanyu reading, such as ASCII letters or
        // digits, so these return char 0 instead of a letter.
        if (strings == null) return 0;
        return strings[0].charAt(0);
    }


    /**
     * Non-empty input is trimmed. Each ideograph in U+4E00–U+9FA5 becomes its first reading, in
     * lowercase without tone, with ü written as v and the first letter capitalised. Every other
     * character is copied unchanged, so " 中a1 " gives "Zhonga1". Null or empty input returns "".
     */
    public static String getPingYin(String src) {
        if (TextUtils.isEmpty(src)) {
            return "";
        }
        char[] chars = null;
        chars = src.trim().toCharArray();
        String[] pinyins;
        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        String result = "";
        int len = chars.length;
        // If a conversion throws partway through, the characters converted so far are returned.
        try {
            for (int i = 0; i < len; i++) {
                if (Character.toString(chars[i]).matches("[\\u4E00-\\u9FA5]+")) {
                    pinyins = PinyinHelper.toHanyuPinyinStringArray(chars[i], format);
                    if (pinyins != null && !TextUtils.isEmpty(pinyins[0])) {
                        result += pinyins[0].replaceFirst(pinyins[0].substring(0, 1), pinyins[0].substring(0, 1).toUpperCase());
                    }
                } else {
                    result += Character.toString(chars[i]);
                }
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * 将一连串的16进制字符转化为字节
     *
     * @param hexStr
     * @return
     */
    public static byte[] decodeHex(String hexStr) {
        // Expects an even number of hex digits. Each pass advances i twice, reading the high
        // nibble and then the low nibble, and i/2 taken after the second advance is the byte
        // index. So "1A2f" gives {0x1A, 0x2F}.
        byte[] btArr = new byte[hexStr.length() / 2];
        for (int i = 0; i < hexStr.length(); i++) {
            byte bt = (byte) (Byte.decode("0x" + hexStr.charAt(i++)).byteValue() << 4 | Byte.decode("0x" + hexStr.charAt(i)).byteValue());
            btArr[i / 2] = bt;
        }
        return btArr;
    }

    /**
     * 求和后取末两位16进制
     *
     * @param hexs 16进制数经decodeHex 转换的字节数组
     */
    public static String HexsToInt(byte[] hexs) {
        // Bytes are added as unsigned values and only the last two hex digits are kept, which is
        // the sum modulo 256 in lowercase. For example {0x80, 0x90} sums to 0x110 and gives "10",
        // and a sum of 5 is padded to "05".
        int b = 0;
        for (int i = 0; i < hexs.length; i++) {
            b += hexs[i] & 0xff;
        }
        String hexStr = Integer.toHexString(b);
        if (hexStr.length() < 2) {
            hexStr = "0" + hexStr;
        }
        return hexStr.substring(hexStr.length() - 2);
    }

    /**
     * 10进制转换成16进制表示int
     *
     * @param buadRate
     * @return
     */
    public static String hexToString(int buadRate) {
        // Reorders the hex so the low byte comes first, padded to four digits: 10 gives "0a00",
        // 171 gives "ab00" and 256 gives "0001". Values from 4096 up keep their hex digits
        // unchanged.
        String baud = Integer.toHexString(buadRate);
        //高低位转换
        if (baud.length() == 1) {
            baud = "0" + baud + "00";
        } else if (baud.length() == 2) {
            baud = baud + "00";
        } else if (baud.length() == 3) {
            baud = baud.substring(1, 3) + "0" + baud.substring(0, 1);
        }
        return baud;
    }

    /**
     * 得到年月日
     * 2010 2 1
     * 16进制字符串转换成日期
     *
     * @param str
     * @return
     */
    public static int String2Date(String str) {
        // The first two bytes are the year, low byte first. Bytes 2 and 3 are written in decimal,
        // padded to two digits, and the joined text is parsed as an int. So "DA070201" gives
        // 0x07DA = 2010 and returns 20100201. Any exception, for example input shorter than four
        // bytes, is printed and 0 is returned.
        int date = 0;
        byte[] hex1 = new byte[2];
        try {
            byte[] btArr = ConvertUtils.hexString2Bytes(str);
            System.arraycopy(btArr, 0, hex1, 0, 2);
            //年数值求串
            String str1 = BytesToInt2(hex1) + getString(btArr[2]) + getString(btArr[3]);
            date = Integer.valueOf(str1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    private static String getString(byte b) {
        if (String.valueOf(b).length() == 1) {
            return "0" + b;
        }
        return String.valueOf(b);
    }

    /**
     * 将两个字节按低位在前合成一个int
     *
     * @param bArray 两个字节的byte数组
     * @return int 最终转成10进制的值
     */
    public static int BytesToInt2(byte[] bArray) {
        // Low byte first: {0xDA, 0x07} gives 0xDA | 0x07<<8 = 2010. Any length other than 2 gives
        // 0.
        return bArray.length == 2 ? (((((int) bArray[0]) & 0xff) | (((int) bArray[1]) & 0xff) << 8)) : 0;
    }


    /**
     * byte 转 hexString
     *
     * @param bytes
     * @return
     * @throws Exception
     */
    public static String BytesToHexString(byte[] bytes) throws Exception {
        // Each byte is masked to 0–255 and written as two lowercase digits, so {0x0A, (byte)0xFF}
        // gives "0aff". Null or empty input returns null, not "".
        StringBuilder sb = new StringBuilder("");
        if (bytes == null || bytes.length <= 0) {
            return null;
        }
        for (int i = 0; i < bytes.length; i++) {
            int v = bytes[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                sb.append(0);
            }
            sb.append(hv);
        }
        return sb.toString();
    }

    /**
     * @param strIn 16进制字符串
     * @return 转化为byte[] 字节串
     * @throws Exception
     */
    public static byte[] HexStringToBytes(String strIn) throws Exception {
        byte[] arrB;
        int iLen;
        if (strIn == null || strIn.equals("")) {
            return null;
        }
        // Uppercasing matches charToByte's uppercase alphabet. Only length/2 bytes are built, so
        // an odd trailing digit is dropped: "1a2" gives {0x1A}.
        strIn = strIn.toUpperCase(Locale.getDefault());
        //hexString的长度对2取整，作为bytes的长度
        iLen = strIn.length() / 2;
        //2个16进制字符，需要1个byte来表示。一个字符是4位，一个字节是8位
        arrB = new byte[iLen];
        char[] chars = strIn.toCharArray();
        for (int i = 0; i < iLen; i++) {
            int iTmp = charToByte(chars[i * 2]);
            iTmp = iTmp << 4;
            iTmp = iTmp | charToByte(chars[i * 2 + 1]);
            arrB[i] = (byte) iTmp;
        }
        return arrB;
    }

    /**
     * char转byte
     *
     * @param c 16进制数
     * @return byte
     */
    private static byte charToByte(char c) {
        return (byte) "0123456789ABCDEF".indexOf(c);
    }


    /**
     * 输入框获取焦点
     *
     * @param activity
     * @param mEditText
     */
    public static void showSoftInputFromWindow(Activity activity, EditText mEditText) {
        // The field is made focusable in touch mode before focus is requested, so the keyboard has
        // a focused view to attach to. Flag 0 requests the keyboard without forcing it.
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, 0);
    }


}
