/*
 * Checks strings against fixed patterns for mainland China mobile numbers and email addresses,
 * treating null as no match.
 */
package com.library.utils;

import java.util.regex.Pattern;

/**
 * 正则校验工具
 */
public class RegularExpUtils {

    /**
     * 中国大陆手机号：1开头，第二位3-9，共11位
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 邮箱：用户名@域名.后缀
     */
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$");

    private RegularExpUtils() {
    }

    /**
     * 是否是邮箱，null 返回 false
     */
    public static boolean isEmail(String email) {
        // matches() must cover the whole string, so text around an address makes it fail.
        return email != null && EMAIL.matcher(email).matches();
    }

    /**
     * 是否是手机号，null 返回 false
     */
    public static boolean isMobile(String mobile) {
        // For example "13812345678" matches, while "12812345678" fails because its second digit is
        // 2.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
