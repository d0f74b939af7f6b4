/*
 * Static date helpers with no shared state. They parse text to a Date or to epoch seconds, format
 * second counts as a clock, name the weekday, and count an age in years, months and days. Parsing
 * and Calendar use the default time zone, and getAge compares whole days by moving both dates to
 * midnight with dayOf.
 */
package com.tong.lib.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Indexed by DAY_OF_WEEK - 1, where Calendar counts Sunday as 1, so the list starts with
     * Sunday.
     */
    private static final String[] WEEK = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};

    /**
     * Seconds since 1970 of a date written in the pattern, as text; "" when it doesn't parse.
     */
    public static String date2TimeStamp(String date, String pattern) {
        try {
            // getTime is in milliseconds; dividing by 1000 drops the fraction of a second. parse
            // reads only the start of the text, so text that trails the pattern is ignored.
            return String.valueOf(new SimpleDateFormat(pattern, Locale.CHINA).parse(date).getTime() / 1000);
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    /**
     * A count of seconds as "HH:mm:ss"; the hours go past 24: 90061 gives "25:01:01".
     */
    public static String formatLongToTimeStr(long seconds) {
        // Negative counts are not expected: every part uses plain division and remainder.
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * The weekday of a time in milliseconds, "周一" to "周日".
     */
    public static String getWeek(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        return WEEK[calendar.get(Calendar.DAY_OF_WEEK) - 1];
    }

    /**
     * A date that starts with "yyyy-MM-dd" (a time after it is ignored).
     */
    public static Date parse(String date) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
    }

    /**
     * The time from a date to now in whole years, months and days, as "1岁2个月3天"; a month
     * counts from a day to the same day of the next month (Jan 31 to Mar 1 is 1 month 1 day).
     */
    public static String getAge(Date now, Date from) {
        Calendar start = dayOf(from);
        Calendar end = dayOf(now);
        // The month difference by calendar fields alone. From day 15 of one month to day 10 of the
        // month fourteen months later, this gives 14.
        int months = (end.get(Calendar.YEAR) - start.get(Calendar.YEAR)) * 12
                + end.get(Calendar.MONTH) - start.get(Calendar.MONTH);
        // The end day falls before the start day, so the last month is not complete yet. In the
        // example, 14 becomes 13, which prints as "1岁1个月".
        if (end.get(Calendar.DAY_OF_MONTH) < start.get(Calendar.DAY_OF_MONTH)) {
            months--;
        }
        // Moves start forward by the whole months. A day that does not exist in the target month
        // is clamped to that month's last day.
        start.add(Calendar.MONTH, months);
        // Both ends are at midnight, so rounding absorbs days of 23 or 25 hours around a
        // daylight-saving change. Here the remaining days run from the 15th of the previous month
        // to the 10th.
        long days = Math.round((end.getTimeInMillis() - start.getTimeInMillis()) / 86400000.0);
        return months / 12 + "岁" + months % 12 + "个月" + days + "天";
    }

    private static Calendar dayOf(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }
}
