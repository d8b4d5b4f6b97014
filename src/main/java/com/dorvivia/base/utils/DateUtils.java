/*
 * Converts between Date objects, epoch milliseconds and formatted strings, and answers range and
 * same-day questions. Each call builds its own SimpleDateFormat, with Locale.US except in
 * getTodayMins, so no formatter is shared between calls. Parse failures are logged and become null
 * or 0, and isNowBetween treats a 0 bound as unusable.
 */
package com.dorvivia.base.utils;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.dorvivia.base.log.Logger;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class DateUtils {
    private static final String TAG = "DateUtils";

    public static final int ONE_DAY_IN_MILLIS = 24 * 60 * 60 * 1000; // 86400000 milliseconds


    public static Date StringToDate(String s, String pattern) {
        if (TextUtils.isEmpty(s)) {
            return null;
        }

        Date date = null;
        // An empty or null string returns null without parsing, and a ParseException also ends in
        // null.
        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
        try {
            date = sdf.parse(s);
        } catch (ParseException e) {
            Logger.e(TAG, "StringToDate ParseException: " + e.getMessage());
        }
        return date;
    }

    public static long daysBetween(long start, long end) {
        // Integer division truncates toward zero: 1.5 days apart gives 1, and end before start
        // gives a negative count, with -1.5 days giving -1.
        return (end - start) / ONE_DAY_IN_MILLIS;
    }

    public static String formatDate(Date mDate, String pattern) {
        String strDate = "";
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.US);
            // Only an invalid pattern is caught here, leaving the result as "".
            strDate = simpleDateFormat.format(mDate);
        } catch (IllegalArgumentException e) {
            /*
             * pattern无效时，返回空字符串
             */
            Logger.e(TAG, "formatDate error");
        }

        return strDate;
    }

    public static String formatDateTime(long timeMillis, String pattern) {
        String strDate = "";
        try {
            Date myDate = new Date(timeMillis);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(pattern, Locale.US);
            strDate = simpleDateFormat.format(myDate);
        } catch (IllegalArgumentException e) {
            /*
             * pattern无效时，返回空字符串
             */
            Logger.e(TAG, "formatDateTime error");
        }
        return strDate;
    }

    public static long formatDateToTimestamp(String date) {
        if (TextUtils.isEmpty(date)) return 0;

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss Z", Locale.US);
        Date dt = null;
        try {
            // Input must be "yyyy-MM-dd HH:mm:ss"; a fixed +0800 offset is appended, so the text
            // is read as UTC+8 whatever the device zone, and 08:00:00 maps to 00:00:00 UTC of that
            // day.
            dt = sdf.parse(date + " +0800");
            return dt.getTime();

        } catch (ParseException e) {
            Logger.e(TAG, "catch ParseException: " + e.getMessage());
            return 0;
        }
    }

    public static long formatDateToTimestamp(String date, String pattern) {
        if (TextUtils.isEmpty(date)) return 0;

        SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.US);
        try {
            // Unlike the one-argument overload, the text is read in the device's default time zone
            // unless the pattern itself has a zone field.
            return sdf.parse(date).getTime();
        } catch (ParseException e) {
            Logger.e(TAG, "catch ParseException: " + e.getMessage());
            return 0;
        }
    }

    public static String formatDateToyMd(long l) {
        Date date = new Date(l);
        // Uses the default time zone, so the same millis can map to different days on devices in
        // different zones.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        return formatter.format(date);
    }

    public static String getCurTime() {
        Date date = new Date();
        // A single S prints milliseconds unpadded, so 7 ms appears as "7" and 70 ms as "70".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd:HH-mm-ss:S", Locale.US);
        return sdf.format(date);
    }

    /*
     * 从00:00开始至目前一共过了多少分钟
     * @param ts 时间戳，-1表示当前时间
     */
    @SuppressLint("SimpleDateFormat")
    public static int getTodayMins(long ts) {

        Date date;

        if (-1L == ts) {
            date = new Date(System.currentTimeMillis());
        } else {
            date = new Date(ts);
        }

        int retVal = 0;

        try {

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");

            // Midnight is rebuilt by formatting the day and appending " 00:00", and the second
            // parse drops seconds, so the result is whole minutes since local midnight: 09:45:30
            // gives 585.
            Date start = df.parse(sdf.format(date) + " 00:00");
            Date d = df.parse(df.format(date));

            if (start != null && d != null) {
                // 计算当前时间点所过去的分钟
                retVal = (int) ((d.getTime() - start.getTime()) / 1000 / 60);
            }

        } catch (ParseException e) {
            Logger.e(TAG, "e:" + e.getMessage());
        }

        return retVal;
    }

    /**
     * 判断是否在指定时间内
     *
     * @param now   当前时间，HH:mm
     * @param start 开始时间，HH:mm
     * @param end   结束时间，HH:mm
     * @return 如果在此区间，返回true
     */
    public static boolean isBetween(String now, String start, String end) {
        // The comparison is on strings, so inputs must be zero-padded HH:mm. When end sorts before
        // start the range crosses midnight and end's hour is raised by 24, e.g. start "22:00", end
        // "06:30" becomes "30:30", so "23:15" matches. A now before start is raised the same way,
        // so "01:00" becomes "25:00" and matches too.
        if (start.compareTo(end) > 0) {
            try {
                int hour = Integer.parseInt(end.substring(0, 2));
                end = String.format(Locale.getDefault(), "%d%s", hour + 24, end.substring(2));
                if (now.compareTo(start) < 0) {
                    int nowHour = Integer.parseInt(now.substring(0, 2));
                    now = String.format(Locale.getDefault(), "%d%s", nowHour + 24, now.substring(2));
                }
            } catch (NumberFormatException e) {
                // A non-numeric hour in end or now counts as outside the range.
                return false;
            }
        }
        return now.compareTo(start) >= 0 && now.compareTo(end) <= 0;
    }

    /**
     * 当前时间是否在两个给定时间之间
     */
    public static boolean isNowBetween(long begin, long end) {
        // formatDateToTimestamp returns 0 for an empty or unparsable string, so this guard makes
        // the String overload return false on a bad bound.
        if (begin == 0 || end == 0) {
            return false;
        }

        long now = System.currentTimeMillis();
        return now >= begin && now <= end;
    }

    public static boolean isNowBetween(String begin, String end) {

        long beginL = formatDateToTimestamp(begin, "yyyy-MM-dd HH:mm:ss");
        long endL = formatDateToTimestamp(end, "yyyy-MM-dd HH:mm:ss");

        return isNowBetween(beginL, endL);
    }

    public static boolean isSameDay(long dateTime_l) {
        String curDay = formatDateToyMd(System.currentTimeMillis());
        String targetDay = formatDateToyMd(dateTime_l);
        // Compares yyyy-MM-dd strings in the default zone, so it means the same local calendar
        // day, not within 24 hours.
        return curDay.equals(targetDay);
    }

    public static boolean isSameDay(long dateTime_l1, long dateTime_l2) {
        String day1 = formatDateToyMd(dateTime_l1);
        String day2 = formatDateToyMd(dateTime_l2);
        return day1.equals(day2);
    }

    public static Date wrap(Date time) {
        Calendar log = Calendar.getInstance();
        log.set(1900, 1, 1);
        // A null time yields the sentinel Calendar value set above, which keeps the current time
        // of day; any other Date is returned as is.
        if (time == null || time.equals("null") || time.equals("")) {
            return log.getTime();
        }
        return time;
    }
}
