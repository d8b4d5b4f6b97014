/*
 * Formats and computes time values: millisecond countdowns as zero-padded minutes and seconds,
 * date strings rewritten into a year-first or day-first order chosen by locale, totals split into
 * quotient and remainder by 60, calendar-day comparison and random delays in milliseconds. Date
 * reformatting tries a dash-separated and then a slash-separated input pattern and returns the
 * input unchanged if neither parses, while getDesDateFormat picks the output pattern from the
 * default locale's language.
 */
package com.dorvivia.base.utils;

import com.dorvivia.base.log.Logger;

import java.security.SecureRandom;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public abstract class TimeCalculateUtils {
    private static final String TAG = "TimeCalculateUtils";
    private static final long NUM_60 = 60;
    private static final long NUM_ZERO = 0L;
    /**
     * Shared generator used by getRandomTimeInHour.
     */
    private static SecureRandom rand = new SecureRandom();

    /**
     * formatCountdownTime
     *
     * @param msSeconds long
     * @return String
     */
    public static String formatCountdownTime(long msSeconds) {
        // Fractions of a second are dropped and minutes are not wrapped at 60: 125000 ms gives
        // "02:05" and 3700000 ms gives "61:40".
        long seconds = msSeconds / 1000;
        int min, sec;
        min = (int) (seconds / NUM_60);
        sec = (int) (seconds % NUM_60);
        return String.format(Locale.getDefault(), "%02d:%02d", min, sec);
    }


    /**
     * Parses date with the input pattern under Locale.US and reprints it year-first or, for the
     * languages getDesDateFormat lists, day-first, dropping the time of day; returns null when
     * parsing fails so the caller can try another pattern.
     */
    private static String formatDataTime(String date, String formats) {
        String desDateFormat = getDesDateFormat("yyyy/MM/dd", "dd/MM/yyyy");
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(formats, Locale.US);
            Date dateT = sdf.parse(date);
            SimpleDateFormat format = new SimpleDateFormat(desDateFormat, Locale.US);
            return format.format(dateT);
        } catch (ParseException pex) {
            Logger.d(TAG, "catch ParseException when formatRecordDate: " + pex.getMessage());
            return null;
        }
    }

    /**
     * Same as formatDataTime, but hours, minutes and seconds are kept in the output.
     */
    private static String formatDetailedDataTime(String date, String formats) {
        String desDateFormat = getDesDateFormat("yyyy/MM/dd HH:mm:ss", "dd/MM/yyyy HH:mm:ss");
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(formats, Locale.US);
            Date dateT = sdf.parse(date);
            SimpleDateFormat format = new SimpleDateFormat(desDateFormat, Locale.US);
            return format.format(dateT);
        } catch (ParseException pex) {
            Logger.d(TAG, "catch ParseException when formatRecordDate: " + pex.getMessage());
            return null;
        }
    }

    /**
     * formatDetailedValidTime
     *
     * @param date String
     * @return String
     */
    public static String formatDetailedValidTime(String date) {
        // When StringUtils reports the input empty, it is returned unchanged.
        if (StringUtils.isEmpty(date)) {
            return date;
        }
        // The dash-separated pattern is tried before the slash-separated one; text matching
        // neither is returned unchanged.
        String result = formatDetailedDataTime(date, "yyyy-MM-dd HH:mm:ss");
        if (!StringUtils.isEmpty(result)) {
            return result;
        }
        result = formatDetailedDataTime(date, "yyyy/MM/dd HH:mm:ss");
        if (!StringUtils.isEmpty(result)) {
            return result;
        }
        return date;

    }

    /**
     * formatTimeMinute
     *
     * @param min long
     * @return String[]
     */
    public static String[] formatTimeMinute(long min) {
        String[] timeStr = new String[2];
        // Splits the total into quotient and remainder by 60, each padded to at least two digits:
        // 125 gives {"02", "05"} and 6000 gives {"100", "00"}.
        long second = min % 60;
        long minute = min / 60;
        try {
            DecimalFormat format = new DecimalFormat("00");
            timeStr[0] = format.format(minute);
            timeStr[1] = format.format(second);
        } catch (IllegalArgumentException e) {
            // Unpadded numbers are used if the formatter throws IllegalArgumentException.
            timeStr[0] = String.valueOf(minute);
            timeStr[1] = String.valueOf(second);
        }
        return timeStr;
    }

    /**
     * formatValidTime
     *
     * @param date String
     * @return String
     */
    public static String formatValidTime(String date) {
        if (StringUtils.isEmpty(date)) {
            return date;
        }
        String result = formatDataTime(date, "yyyy-MM-dd HH:mm:ss");
        if (!StringUtils.isEmpty(result)) {
            return result;
        }
        result = formatDataTime(date, "yyyy/MM/dd HH:mm:ss");
        if (!StringUtils.isEmpty(result)) {
            return result;
        }
        return date;

    }

    /**
     * getHour
     *
     * @param current 当前分钟数
     * @param totalTime 总分钟
     * @return long
     */
    public static long getHour(long current, long totalTime) {
        // Caps current at totalTime, then takes the whole quotient by 60: current 130 with total
        // 100 gives 100 / 60 = 1.
        long lastSecond = current > totalTime ? totalTime : current;
        return lastSecond / NUM_60;
    }

    /**
     * getMinite
     *
     * @param current long
     * @param totalTime long
     * @return long
     */
    public static long getMinite(long current, long totalTime) {
        long minite;
        // Past the total the result is 0 rather than capped as in getHour; otherwise it is current
        // modulo 60, so 130 with total 200 gives 10.
        if (current > totalTime) {
            minite = 0;
        } else {
            minite = current % NUM_60;
        }
        return minite;
    }

    /**
     * getRandomTime
     *
     * @return long
     */
    public static long getRandomTime() {
        Calendar calendar = Calendar.getInstance();
        // A non-zero window exists only during hour 0 and is the minutes left until 00:30, e.g. 20
        // at 00:10; from 00:30 on it is zero or negative and is clamped to 0.
        long minutes = calendar.get(Calendar.HOUR_OF_DAY) == 0
                ? (30 - (long) calendar.get(Calendar.MINUTE)) : NUM_ZERO;

        if (minutes <= NUM_ZERO) {
            minutes = NUM_ZERO;
        }

        SecureRandom rand = new SecureRandom();
        // r is 0 ~ 29
        long r = (long) (rand.nextFloat() * minutes);

        // nextFloat lies in [0, 1), so r runs from 0 to minutes - 1 and is 0 whenever the window
        // is 0; r minutes are returned in milliseconds, e.g. r = 7 gives 420000.
        return r * NUM_60 * 1000;
    }

    public static long getRandomTimeInHour() {
        // Uniform delay from 0 up to just under 3600000 ms, one hour.
        return (long) (rand.nextFloat() * 60 * 60 * 1000);
    }

    /**
     * isSameDate
     *
     * @param date1 Date
     * @param date2  Date
     * @return boolean
     */
    public static boolean isSameDate(Date date1, Date date2) {
        // Compares year, month and day of month in the default calendar and time zone, so the time
        // of day is ignored.
        Calendar calendar1 = Calendar.getInstance();
        calendar1.setTime(date1);

        Calendar calendar2 = Calendar.getInstance();
        calendar2.setTime(date2);
        boolean isSameYear = calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR);
        boolean isSameMonth = isSameYear && calendar1.get(Calendar.MONTH) == calendar2.get(Calendar.MONTH);
        return isSameMonth && calendar1.get(Calendar.DAY_OF_MONTH) == calendar2.get(Calendar.DAY_OF_MONTH);
    }

    public static String ms2Date(long _ms) {
        Date date = new Date(_ms);
        // Uses the default locale and time zone, with minute precision.
        SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.getDefault());
        return format.format(date);
    }

    //return locale String Format for lang
    public static String getDesDateFormat(String defDesFormat, String localDesFormat) {
        // Spanish, French and Portuguese locales get the day-first localDesFormat and any other
        // language gets defDesFormat; only the language code is compared, so every country variant
        // of these languages matches.
        String apiLanguage = "es";
        String brLanguage = "pt";
        String frLanguage = "fr";
        Locale locale = Locale.getDefault();
        String[] lanArray = new String[]{apiLanguage, frLanguage, brLanguage};
        for (String lang : lanArray) {
            if (lang.equals(locale.getLanguage())) {
                return localDesFormat;
            }
        }
        return defDesFormat;
    }

    /**
     * secondToMinite
     *
     * @param second int
     * @return int
     */
    public static int secondToMinite(int second) {
        // Integer division truncates toward zero, so 119 gives 1.
        return second / (int) NUM_60;
    }
}
