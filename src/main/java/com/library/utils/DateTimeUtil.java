/*
 * Parses, shifts and formats dates with fixed patterns in the China locale, and builds chat-style
 * labels relative to today. Each formatting call creates its own SimpleDateFormat through format.
 * The chat methods count whole calendar days before today with daysBeforeToday, then pick a label:
 * time only for today, "昨天" for yesterday, a weekday within the week, and a full date otherwise.
 * Timestamps of zero or less give an empty string.
 */
package com.library.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 日期时间工具。
 * 服务器时间为 TIME_TYPE_1，按天查询和分组用 TIME_TYPE_3(是 TIME_TYPE_1 的前缀)。
 */
public class DateTimeUtil {

    /**
     * 服务器时间，如 2020-03-05 08:30:00
     */
    public static final String TIME_TYPE_1 = "yyyy-MM-dd HH:mm:ss";

    /**
     * 日期，如 2020-03-05
     */
    public static final String TIME_TYPE_3 = "yyyy-MM-dd";

    /**
     * 健康历史列表显示，如 2020/03/05 08:30
     */
    public static final String TIME_TYPE_6 = "yyyy/MM/dd HH:mm";

    /**
     * 药盒提醒时间(精确到分，后面的秒可有可无)，如 2020-03-05 08:30
     */
    public static final String TIME_TYPE_7 = "yyyy-MM-dd HH:mm";

    /**
     * 设备消息列表显示，如 03-05 08:30
     */
    public static final String TIME_TYPE_8 = "MM-dd HH:mm";

    /**
     * 聊天式时间中超过昨天时的默认格式
     */
    private static final String CHAT_TIME_DEFAULT = "yyyy-MM-dd HH:mm";

    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one, because Sunday is 1 in Calendar, so Sunday maps
     * to 星期日.
     */
    private static final String[] WEEK_DAYS = {"星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};

    private DateTimeUtil() {
    }

    private static String format(Date date, String format) {
        // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
        // Locale.CHINA makes the 12-hour marker print as 上午 or 下午.
        return new SimpleDateFormat(format, Locale.CHINA).format(date);
    }

    /**
     * 字符串按格式转成 Date，为空或格式不符返回 null
     */
    public static Date stampTime(String time, String format) {
        if (time == null || time.isEmpty()) {
            return null;
        }
        try {
            // parse(String) reads from the start and may leave trailing text unused, so
            // "2020-03-05 08:30:00" parsed with TIME_TYPE_7 still succeeds and the seconds are
            // ignored.
            return new SimpleDateFormat(format, Locale.CHINA).parse(time);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * 字符串按格式转成毫秒时间戳，为空或格式不符返回 0
     */
    public static long getTimeMillisecond(String time, String format) {
        Date date = stampTime(time, format);
        // Zero stands for both an empty and an unparsable input, so callers cannot tell these
        // apart from the epoch.
        return date == null ? 0 : date.getTime();
    }

    /**
     * 日期加减天数后按格式输出，date 为 null 返回 null
     */
    public static String getAddDays(Date date, int days, String format) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // add carries across month and year ends, for example 2020-02-28 plus 2 days gives
        // 2020-03-01, because 2020 has 29 February.
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return format(calendar.getTime(), format);
    }

    /**
     * 时间加减分钟数后按格式输出，date 为 null 返回 null
     */
    public static String getAddMinutes(Date date, int minutes, String format) {
        if (date == null) {
            return null;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.MINUTE, minutes);
        return format(calendar.getTime(), format);
    }

    /**
     * 年月日按格式输出
     *
     * @param month 月，从0开始(与日期选择器一致)
     */
    public static String getDate(int year, int month, int day, String format) {
        Calendar calendar = Calendar.getInstance();
        // clear() removes the current time of day, so the result is midnight of that date instead
        // of today's clock time.
        calendar.clear();
        // Month is zero-based, so getDate(2020, 2, 5, TIME_TYPE_3) yields "2020-03-05".
        calendar.set(year, month, day);
        return format(calendar.getTime(), format);
    }

    /**
     * 当前时间按格式输出
     */
    public static String getTodayDateTime(String format) {
        return format(new Date(), format);
    }

    /**
     * 时分，如 08:30(24小时制) 或 上午 08:30(12小时制)；timeMillis 不大于0返回空串
     */
    public static String getHourAndMin(long timeMillis, boolean is24Hour) {
        if (timeMillis <= 0) {
            return "";
        }
        return format(new Date(timeMillis), hourMinPattern(is24Hour));
    }

    /**
     * 聊天式时间：今天 "08:30"，昨天 "昨天 08:30"，一周内 "星期三 08:30"，
     * 今年 "3月5日 08:30"，更早 "2019年3月5日 08:30"；timeMillis 不大于0返回空串
     */
    public static String getNewChatTime(long timeMillis, boolean is24Hour) {
        if (timeMillis <= 0) {
            return "";
        }
        Date date = new Date(timeMillis);
        String hourMin = format(date, hourMinPattern(is24Hour));
        // Counts calendar days rather than 24-hour spans, so 23:59 yesterday is 1 day ago, not 0.
        int days = daysBeforeToday(timeMillis);
        if (days == 0) {
            return hourMin;
        }
        if (days == 1) {
            return "昨天 " + hourMin;
        }
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Days 2 to 6 get the weekday name. A future time has negative days and skips this branch,
        // falling through to the year check below.
        if (days > 1 && days < 7) {
            return WEEK_DAYS[calendar.get(Calendar.DAY_OF_WEEK) - 1] + " " + hourMin;
        }
        // Seven or more days ago in the current year drop the year, for example "3月5日 08:30"; any
        // other year keeps it.
        if (calendar.get(Calendar.YEAR) == Calendar.getInstance().get(Calendar.YEAR)) {
            return format(date, "M月d日") + " " + hourMin;
        }
        return format(date, "yyyy年M月d日") + " " + hourMin;
    }

    /**
     * 简单聊天式时间：今天 "08:30"，昨天 "昨天 08:30"，其它按 "yyyy-MM-dd HH:mm"
     */
    public static String getSimpleNewChatTime(long timeMillis, boolean is24Hour) {
        return getSimpleNewChatTime(timeMillis, is24Hour, CHAT_TIME_DEFAULT);
    }

    /**
     * 简单聊天式时间：今天 "08:30"，昨天 "昨天 08:30"，其它按 format 输出；
     * timeMillis 不大于0返回空串
     */
    public static String getSimpleNewChatTime(long timeMillis, boolean is24Hour, String format) {
        if (timeMillis <= 0) {
            return "";
        }
        Date date = new Date(timeMillis);
        int days = daysBeforeToday(timeMillis);
        if (days == 0) {
            return format(date, hourMinPattern(is24Hour));
        }
        if (days == 1) {
            return "昨天 " + format(date, hourMinPattern(is24Hour));
        }
        return format(date, format);
    }

    /**
     * 秒数转成 "X小时Y分钟"，不足一小时为 "Y分钟"；不大于0返回空串
     */
    public static String second2HourAndMin(double seconds) {
        if (seconds <= 0) {
            return "";
        }
        // Seconds are truncated to whole minutes: 5430 seconds gives 90 minutes, so the text is
        // "1小时30分钟"; 59 seconds or less gives "0分钟".
        long minutes = (long) (seconds / 60);
        long hour = minutes / 60;
        long min = minutes % 60;
        return hour > 0 ? hour + "小时" + min + "分钟" : min + "分钟";
    }

    private static String hourMinPattern(boolean is24Hour) {
        // The "a" pattern letter prints 上午 or 下午 under the China locale, as in "上午 08:30".
        return is24Hour ? "HH:mm" : "a hh:mm";
    }

    /**
     * 距今天的自然日天数：今天0，昨天1，未来为负数
     */
    private static int daysBeforeToday(long timeMillis) {
        Calendar today = Calendar.getInstance();
        setStartOfDay(today);
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(timeMillis);
        setStartOfDay(day);
        long diff = today.getTimeInMillis() - day.getTimeInMillis();
        // Rounding absorbs days that are 23 or 25 hours long when clocks shift; for example a
        // 25-hour gap is 1.04 days and still rounds to 1.
        return (int) Math.round(diff / (24d * 60 * 60 * 1000));
    }

    private static void setStartOfDay(Calendar calendar) {
        // Both calendars are moved to midnight, so only the date parts affect the difference.
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
    }
}
