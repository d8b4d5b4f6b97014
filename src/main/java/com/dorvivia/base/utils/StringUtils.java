/*
 * Collects static string helpers for decoding, hashing, parsing, path handling, splitting, joining
 * and bracket stripping. Most of them treat null or empty input as a default case and log failures
 * through Logger or android.util.Log instead of throwing. Several helpers build on one another:
 * getSHA256String renders its digest with byte2hex, extractFileExt goes through extractFileName,
 * join trims items with emptyIfBlank, and replace and replaceFirst NFC-normalize all three
 * arguments with normalizerString before comparing them. The class is abstract and has no instance
 * state, so it is used only through its static members.
 */
package com.dorvivia.base.utils;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;

import com.dorvivia.base.log.Logger;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.UnsupportedCharsetException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.text.Normalizer;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public abstract class StringUtils {
    private static final String TAG = "StringUtils";

    /**
     * Shared empty-string default, returned by many helpers when input is empty or decoding fails.
     */
    public static final String EMPTY = "";
    public static final String ONE_BLANK = " ";


    //获取升序序号
    public static String ascSequence(int numWidth, int startNum){
        //计算二者的差值
        int diff = numWidth - String.valueOf(startNum + 1).length();

        if (numWidth < 0 || String.valueOf(startNum + 1).length() > numWidth){
            Logger.e(TAG, "start num larger sequence:" + startNum);
            return null;
        }

        StringBuilder sb = new StringBuilder();
        // The loop runs diff + 1 times: the first diff passes add one "0" each, and the last pass
        // adds the number itself, so the result is exactly numWidth characters long.
        for (int i = 0; i <= diff; i++) {
            if (i == diff) {
                sb.append(String.valueOf(startNum + 1));
            } else {
                sb.append("0");
            }
        }
        return sb.toString();
    }

    /**
     * 基于16进制解码，将输入的ByteStr解码为字符串
     * 修正16进制的UTF-8乱码问题
     *
     * @param toDecode 要解码的ByteStr
     */
    public static String base16Decode(String toDecode) {
        // Each output byte takes two hex characters, so a trailing odd character is ignored; for
        // example, "4142" decodes to "AB".
        byte[] bts = new byte[toDecode.length() / 2];
        for (int i = 0; i < bts.length; i++) {
            try {
                // A pair that is not valid hex is logged and its byte stays 0; decoding then
                // carries on with the next pair.
                bts[i] = (byte) (Integer.parseInt(toDecode.substring(2 * i, 2 * i + 2), 16) & 0xFF);
            } catch (NumberFormatException e) {
                Logger.d(TAG, "decode expt:" + e.getMessage());
            }
        }
        // Falls back to returning the undecoded input only if the UTF-8 charset is unavailable.
        String str = toDecode;
        try {
            str = new String(bts, "utf-8");
        } catch (UnsupportedEncodingException e) {
            Logger.d(TAG, "code expt:" + e.getMessage());
        }
        return str;
    }

    /**
     * Base64解码
     * @param base64Str 编码字符串
     * @return UTF-8形式写的字符串
     */
    public static String base64Decode(String base64Str) {
        if (isEmpty(base64Str)) {
            return EMPTY;
        }

        try {
            // NO_WRAP means the input is expected without line breaks. Input that is not valid
            // Base64 throws IllegalArgumentException, which is caught below, and the method
            // returns EMPTY.
            byte[] results = Base64.decode(base64Str, Base64.NO_WRAP);
            if (results == null) {
                return EMPTY;
            } else {
                return new String(results, "UTF-8");
            }
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "IllegalArgumentException: " + e.getMessage());
        } catch (UnsupportedEncodingException e) {
            Log.e(TAG, "UnsupportedEncodingException: " + e.getMessage());
        }

        return EMPTY;
    }

    /**
     * utf-8 base64编码
     *
     * @param utf8Str 输入字符串
     * @return base64格式字符串
     */
    public static String base64Encode(String utf8Str) {
        if (isEmpty(utf8Str)) {
            return EMPTY;
        }

        try {
            // NO_WRAP keeps the output on one line, with no line breaks inserted.
            return Base64.encodeToString(utf8Str.getBytes(Charset.forName("UTF-8")), Base64.NO_WRAP);
        } catch (UnsupportedCharsetException e) {
            Log.e(TAG, "UnsupportedCharsetException: " + e.getMessage());
        }

        return EMPTY;
    }

    public static String byte2hex(byte[] in) {
        if (in == null) {
            return null;
        }

        StringBuilder strBuilder = new StringBuilder();
        String tmp;
        for (byte b : in) {
            // Masking with 0xFF stops negative bytes from sign-extending, so byte -1 becomes "ff"
            // rather than "ffffffff". Output is lowercase.
            tmp = Integer.toHexString((b & 0xFF));
            // Single-digit values are left-padded so each byte always gives two characters; for
            // example, 0x0A becomes "0a".
            if (tmp.length() == 1) {
                strBuilder.append("0");
            }
            strBuilder.append(tmp);
        }
        return strBuilder.toString();
    }

    public static String changeFileExt(String fileName, String newExt) {
        if (isEmpty(fileName) || isEmpty(newExt)) {
            return fileName;
        }

        // Replaces everything after the last dot; for example, ("a.txt", "md") gives "a.md", and a
        // name with no dot just gets the extension appended, so "a" gives "a.md".
        int nIndex = fileName.lastIndexOf(".");
        if (nIndex < 0) {
            return fileName + "." + newExt;
        } else {
            return fileName.substring(0, nIndex) + "." + newExt;
        }
    }

    /**
     * 判断str的包含关系，不区分大小写
     *
     * @param str    源字符串
     * @param subStr 检测的字符串
     */
    public static boolean containIgnoreCase(String str, String subStr) {
        // Input that is null or only whitespace never counts as containing anything.
        if (isEmpty(str, true) || isEmpty(subStr, true)) {
            return false;
        }

        // Uppercasing with Locale.ENGLISH keeps the comparison independent of the device's default
        // locale.
        return str.toUpperCase(Locale.ENGLISH).contains(subStr.toUpperCase(Locale.ENGLISH));
    }

    /**
     * 字符串为空时候返回空字符串，去除起始结束空格
     *
     * @param str 输入字符串
     * @return 空字符串或者去除起始结束空格的字符串
     */
    public static String emptyIfBlank(String str) {
        return str == null ? EMPTY : str.trim();
    }

    /**
     * 字符串比较
     */
    public static boolean equal(String str1, String str2) {
        // Unlike equals below, two nulls count as equal here.
        if (str1 == null && str2 == null) {
            return true;
        }

        return str1 != null && str1.equals(str2);

    }

    /**
     * 基于String.equals的字符串比较
     */
    public static boolean equals(String str, String objStr) {
        // Returns false whenever str is null, even if objStr is also null.
        return str != null && str.equals(objStr);
    }

    public static String extractFileExt(String filePath) {
        if (isEmpty(filePath)) {
            return filePath;
        }

        // Looks for the dot only in the part after the last "/", so dots in directory names do not
        // count; for example, "a.b/c" gives EMPTY and "x/y.tar.gz" gives "gz".
        String fileName = extractFileName(filePath);

        int nIndex = fileName.lastIndexOf(".");
        if (nIndex < 0) {
            return EMPTY;
        }

        nIndex += 1;
        return fileName.substring(nIndex);
    }

    public static String extractFileName(String filePath) {
        if (isEmpty(filePath)) {
            return filePath;
        }

        // With no "/", lastIndexOf gives -1, so substring(0) returns the whole path.
        int nIndex = filePath.lastIndexOf("/");
        return filePath.substring(nIndex + 1);
    }

    public static String format(String defVal, String format, Object... args) {
        try {
            // Any failure, such as a pattern that does not fit the argument types, returns defVal
            // instead of throwing.
            return String.format(format, args);
        } catch (Exception e) {
            Logger.e(TAG, "format Exception.");
            return defVal;
        }
    }

    public static String genRandomString(int len) {
        SecureRandom random = new SecureRandom();
        final String BASE64_CHAR_TABLE = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/";

        StringBuilder builder = new StringBuilder();
        int count = BASE64_CHAR_TABLE.length();

        for (int i = 0; i < len; i++) {
            // Each character is picked uniformly from the 64-character table by SecureRandom; a
            // len of zero or less gives an empty string.
            builder.append(BASE64_CHAR_TABLE.charAt(random.nextInt(count)));
        }

        return builder.toString();
    }

    public static String generateUUID() {
        UUID uuid = UUID.randomUUID();
        // Removing the dashes leaves the 32 hex digits of a random UUID.
        return uuid.toString().replaceAll("-", "");
    }

    /**
     * @param str input str
     * @return sha256 if str is not null, or a new byte[0]
     * @brief get the sha256 value of a string
     */
    public static byte[] getSHA256Bytes(String str) {
        if (str == null) {
            return new byte[0];
        } else {
            try {
                // Hashes the UTF-8 bytes of str and returns the 32-byte digest; null input or a
                // missing algorithm gives an empty array, never null.
                MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
                messageDigest.update(str.getBytes("UTF-8"));
                return messageDigest.digest();
            } catch (NoSuchAlgorithmException e) {
                Logger.e(TAG, e.getMessage());
                return new byte[0];
            } catch (UnsupportedEncodingException e) {
                Logger.e(TAG, e.getMessage());
                return new byte[0];
            }
        }
    }

    public static String getSHA256String(String str) {
        if (str == null) {
            return "";
        }

        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            messageDigest.update(str.getBytes("UTF-8"));
            // Renders the 32-byte digest as 64 lowercase hex characters via byte2hex.
            return byte2hex(messageDigest.digest());
        } catch (NoSuchAlgorithmException e) {
            Logger.e(TAG, "NoSuchAlgorithmException in getSHA256String");
            return "";
        } catch (UnsupportedEncodingException e) {
            Logger.e(TAG, "UnsupportedEncodingException in getSHA256String");
            return "";
        }
    }

    public static String getStdPath(String path) {
        if (isEmpty(path)) {
            return path;
        }

        // Ensures a single trailing "/", so "a/b" becomes "a/b/" and "a/b/" is left unchanged.
        char lastChar = path.charAt(path.length() - 1);
        if (lastChar != '/') {
            return path + "/";
        } else {
            return path;
        }
    }

    public static String getValidFileName(String filename) {
        // Null or whitespace-only names give "".
        if (filename == null || filename.trim().length() == 0) {
            return "";
        }
        try {
            // The regex "\\\\" matches one literal backslash, so both backslashes and forward
            // slashes are replaced by File.separator.
            return filename.replaceAll("\\\\", File.separator).replaceAll("/", File.separator);
        } catch (PatternSyntaxException ex) {
            Logger.e(TAG, "getValidFileName PatternSyntaxException", ex);
            return filename.replaceAll("/", File.separator);
        }
    }

    public static byte[] hex2byte(String hex) {
        if (hex == null) {
            return new byte[0];
        }

        // Two hex characters make one byte; a trailing odd character is ignored.
        byte[] ret = new byte[hex.length() / 2];
        byte[] tmp;
        try {
            tmp = hex.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            Logger.e(TAG, "UnsupportedEncodingException in hex: " + e.getMessage());
            return new byte[0];
        }

        for (int i = 0; i < ret.length; i++) {
            try {
                byte[] tmpEach = new byte[1];
                tmpEach[0] = tmp[2 * i];
                // Each hex character is decoded on its own as a nibble; the high nibble is shifted
                // left by 4 and then combined by XOR, which equals OR because the bits never
                // overlap. For example, "1f" gives 16 ^ 15 = 31.
                byte tmp1 = (byte) (Byte.decode("0x" + new String(tmpEach, "utf-8")).byteValue() << 4);
                tmpEach[0] = tmp[2 * i + 1];
                byte tmp2 = Byte.decode("0x" + new String(tmpEach, "utf-8")).byteValue();
                ret[i] = (byte) (tmp1 ^ tmp2);
            } catch (NumberFormatException e) {
                // A single non-hex character discards the whole result and returns an empty array.
                Logger.e(TAG, "NumberFormatException in hex: " + e.getMessage());
                return new byte[0];
            } catch (UnsupportedEncodingException e) {
                Logger.e(TAG, "catch UnsupportedEncodingException in hex: " + e.getMessage());
                return new byte[0];
            }
        }
        return ret;
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isEmpty(String str, boolean excludeBlanks) {
        // With excludeBlanks set, whitespace-only strings such as "  " also count as empty.
        return str == null || str.length() <= 0 || (excludeBlanks && str.trim().length() <= 0);
    }

    /**
     * 判断一个字符串是否有效的数字（只包含0-9的数字，不包含-或者.符号）
     * @param numStr 输入字符串
     * @return true，为空，为空格，非数字字符串
     */
    public static boolean isNotEffectiveNumeric(String numStr) {
        if (isEmpty(numStr)) {
            return true;
        }

        // The pattern must match the whole string, so "12" is numeric, while "-1", "1.5" and " 1"
        // are not and return true.
        Pattern pattern = Pattern.compile("[0-9]*");
        return !pattern.matcher(numStr).matches();
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    /**
     * 判断一个字符串是否全0
     */
    public static boolean isZeros(String str) {
        // Blank input returns false; otherwise surrounding whitespace is trimmed before checking,
        // so " 00 " counts as all zeros.
        if (isEmpty(str, true)) {
            return false;
        }
        for (char c : str.trim().toCharArray()) {
            if (c != '0') {
                return false;
            }
        }

        return true;
    }


    public static String join(String joiner, List<String> items) {
        return join(joiner, items.toArray(new String[items.size()]));
    }

    public static String join(String joiner, String... items) {
        if (items == null || items.length <= 0) {
            return EMPTY;
        }

        // The first item is added as is, and later items go through emptyIfBlank (trimmed, null
        // becomes ""). For example, join(",", " a", " b ", null) gives " a,b,".
        StringBuilder builder = new StringBuilder(items[0]);
        for (int i = 1; i < items.length; i++) {
            builder.append(joiner).append(emptyIfBlank(items[i]));
        }
        return builder.toString();
    }

    public static String joinForSql(Iterable<?> items) {
        StringBuilder builder = new StringBuilder();
        Iterator<?> iterator = items.iterator();
        // Each element is wrapped in single quotes; every element after the first is prefixed with
        // a comma. For example, ["a", "O'K"] gives 'a','O''K', and an empty iterable gives "".
        String elementFormat = "'";
        if (iterator.hasNext()) {
            do {
                // 单引号加倍转义，避免破坏SQL字面量
                builder.append(elementFormat)
                        .append(String.valueOf(iterator.next()).replace("'", "''"))
                        .append("'");
                elementFormat = ",'";
            } while (iterator.hasNext());
        }

        return builder.toString();
    }

    /**
     * 正则表达式匹配
     *
     * @return true，匹配成功； false，匹配失败
     */
    public static boolean matcher(String ruleStr, String currentStr) {
        if (TextUtils.isEmpty(ruleStr) || TextUtils.isEmpty(currentStr)) {
            return false;
        }

        boolean ret;
        // A rule of "*" matches any non-empty input without compiling a pattern.
        if ("*".equals(ruleStr)) {
            ret = true;
        } else {
            // Otherwise the trimmed rule is compiled as a case-insensitive regex and must match
            // the whole trimmed input; an invalid rule throws PatternSyntaxException to the
            // caller.
            ret = Pattern.compile(ruleStr.trim(), Pattern.CASE_INSENSITIVE).matcher(currentStr.trim()).matches();
        }

        Logger.d(TAG, "matcher ruleStr : " + ruleStr + " currentStr : " + currentStr + " mher res : " + ret);
        return ret;
    }

    /**
     * 采用NFC方式格式化String
     *
     * @param str 可为null
     */
    public static String normalizerString(String str) {
        if (str == null) {
            return null;
        } else {
            // NFC composes characters, so "e" followed by a combining acute accent becomes the
            // single character "é".
            return Normalizer.normalize(str, Normalizer.Form.NFC);
        }
    }

    /**
     * The parse helpers return def for empty input or any text the JDK parser rejects, such as
     * "1a", or "2147483648" for parseInt.
     */
    public static double parseDouble(String intaStr, double def) {
        if (StringUtils.isEmpty(intaStr)) {
            return def;
        }

        try {
            return Double.parseDouble(intaStr);
        } catch (NumberFormatException ignored) {
        }

        return def;
    }

    public static float parseFloat(String intaStr, float def) {
        if (StringUtils.isEmpty(intaStr)) {
            return def;
        }

        try {
            return Float.parseFloat(intaStr);
        } catch (NumberFormatException ignored) {
        }

        return def;
    }

    public static int parseInt(String intaStr, int def) {
        if (StringUtils.isEmpty(intaStr)) {
            return def;
        }

        try {
            return Integer.parseInt(intaStr);
        } catch (NumberFormatException ignored) {
        }

        return def;
    }

    public static int parseInt(String intaStr, int def, int min, int max) {
        int ret = parseInt(intaStr, def);

        // Bounds are inclusive; an out-of-range value gives def, even if def itself is outside the
        // range.
        return (ret >= min && ret <= max) ? ret : def;
    }

    public static long parseLong(String lngStr, long def) {
        if (StringUtils.isEmpty(lngStr)) {
            return def;
        }

        try {
            return Long.parseLong(lngStr);
        } catch (NumberFormatException ignored) {
        }

        return def;
    }

    public static long parseLong(String intaStr, long def, int min, int max) {
        long ret = parseLong(intaStr, def);

        return (ret >= min && ret <= max) ? ret : def;
    }

    public static Pair<String, String> pinyinParser(String pinyinStr) {
        StringBuilder sbCongtent = new StringBuilder();
        StringBuilder sbKey = new StringBuilder();

        if (!TextUtils.isEmpty(pinyinStr)) {
            // Splits on runs of whitespace; leading whitespace gives an empty first token, which
            // is skipped. For example, "ni hao" gives ("nihao", "nh"): the syllables joined, then
            // their first letters.
            String[] pinyins = pinyinStr.split("\\s+");
            for (String pinyin : pinyins) {
                if (!TextUtils.isEmpty(pinyin)) {
                    sbCongtent.append(pinyin);
                    sbKey.append(pinyin.charAt(0));
                }
            }
        }

        return new Pair<>(sbCongtent.toString(), sbKey.toString());
    }

    /**
     * str must be non-null, because there is no empty check here. The left scan moves past spaces
     * and tabs and starts after a '{' only if that is the first non-blank character; the right
     * scan does the same for a closing '}'. For example, "  {a b} " gives "a b", and text without
     * braces is just trimmed.
     */
    public static String removeBrace(String str) {
        int start = 0;
        int value;
        int end = str.length();
        char c;

        for (value = 0; value < end; ++value) {
            c = str.charAt(value);
            if (c == '{') {
                start = value + 1;
                break;
            }
            if (c != ' ' && c != '\t') {
                break;
            }
        }
        // If no closing brace is found, end stays at the full length.
        value = end - 1;
        while (value >= 0) {
            c = str.charAt(value);
            if (c == '}') {
                end = value;
                break;
            }
            if (c != ' ' && c != '\t') {
                break;
            }
            value--;
        }

        if (end < start) {
            return EMPTY;
        } else {
            return str.substring(start, end).trim();
        }
    }

    /**
     * Mirrors removeBrace for square brackets, but null or empty input returns EMPTY; for example,
     * " [x, y]" gives "x, y".
     */
    public static String removeBracket(String str) {
        if (StringUtils.isEmpty(str)) {
            return EMPTY;
        }

        int start = 0;
        int value = 0;
        int end = str.length();
        char c;

        while (value < end) {
            c = str.charAt(value);
            if (c == '[') {
                start = value + 1;
                break;
            }
            if (c != ' ' && c != '\t') {
                break;
            }

            value++;
        }

        value = end - 1;
        while (value >= 0) {
            c = str.charAt(value);
            if (c == ']') {
                end = value;
                break;
            }
            if (c != ' ' && c != '\t') {
                break;
            }
            value--;
        }

        if (end < start) {
            return EMPTY;
        } else {
            return str.substring(start, end).trim();
        }
    }

    public static String removeColon(String src) {
        if (TextUtils.isEmpty(src)) {
            return src;
        } else {
            return src.replace(":", "");
        }
    }

    public static String removeEmpty(String src) {
        if (isEmpty(src)) {
            return src;
        } else {
            // Removes only ASCII spaces; tabs and other whitespace stay.
            return src.replace(" ", "");
        }
    }

    /**
     * 替换字符串前部分的子串
     */
    public static String replace(String srcStr, String replaceStr, String input) {
        if (replaceStr == null || srcStr == null || input == null) {
            return input;
        }

        // All three arguments are NFC-normalized first, so composed and decomposed forms of the
        // same text compare equal, and the normalized input is returned even when nothing is
        // replaced.
        String string = normalizerString(input);
        String src = normalizerString(srcStr);
        String replace = normalizerString(replaceStr);

        if (string.startsWith(src)) {
            // The prefix is replaced only when the input starts with src. Quoting makes both the
            // pattern and the replacement literal, so regex characters and "$" are not
            // interpreted; for example, ("/sdcard", "/storage", "/sdcard/a") gives "/storage/a".
            return string.replaceFirst(Pattern.quote(src), Matcher.quoteReplacement(replace));
        } else {
            return string;
        }
    }

    public static String replaceFirst(String srcStr, String replaceStr, String input) {
        if (replaceStr == null || srcStr == null || input == null) {
            return input;
        }

        String string = normalizerString(input);
        String src = normalizerString(srcStr);
        String replace = normalizerString(replaceStr);

        StringBuilder stringBuilder = new StringBuilder(string);

        if (string.startsWith(src)) {
            // Because startsWith passed, index is 0, so exactly the leading src is replaced, just
            // as in replace above.
            int index = string.indexOf(src);
            stringBuilder.replace(index, index+ src.length(), replace);
        }
        return stringBuilder.toString();
    }

    public static String[] split(String text, int len) {
        if (text == null || len <= 0) {
            return new String[]{};
        }
        int textLen = text.length();
        // Ceiling division: text of length 10 with len 4 gives 3 pieces, two of 4 characters and a
        // final piece of 2.
        int arrayLen = (textLen + len - 1) / len;
        int fullArrayLen = textLen / len;
        int restLen = textLen % len;
        String[] array = new String[arrayLen];

        for (int i = 0; i < fullArrayLen; i++) {
            array[i] = text.substring(i * len, i * len + len);
        }
        if (restLen > 0) {
            array[fullArrayLen] = text.substring(fullArrayLen * len);
        }

        return array;
    }

    public static String[] split(String str, String splitter, String strEndWith) {
        String[] content;
        if (str.endsWith(strEndWith)) {
            // String.split drops trailing empty strings, so "00" is appended to keep a final
            // element, which is then blanked. For example, "a,b," with splitter "," gives ["a",
            // "b", ""] instead of ["a", "b"]; splitter is treated as a regex.
            content = (str + "00").split(splitter);
            content[content.length - 1] = "";
        } else {
            content = str.split(splitter);
        }
        return content;
    }

    /**
     * 字符串比较：如果1小于2, 负数； 1等于2，0；1大于2，正数
     *
     * @param ignoreCase 是否忽略大小写
     */
    public static int strCompare(String str1, String str2, boolean ignoreCase) {
        if (str1 == null && str2 == null) {
            return 0;
        }

        // A null string sorts before any non-null string.
        if (str1 == null) {
            return -1;
        }

        if (str2 == null) {
            return 1;
        }

        if (ignoreCase) {
            return str1.toUpperCase(Locale.ENGLISH).compareTo(str2.toUpperCase(Locale.ENGLISH));
        } else {
            return str1.compareTo(str2);
        }
    }
}
