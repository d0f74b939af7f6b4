/*
 * Checks DateUtils' conversions with the JVM-wide default time zone pinned to UTC for each test
 * and restored after, so the expected numbers hold on any machine.
 */
package com.tong.lib.utils;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.TimeZone;

public class DateUtilsTest {

    private TimeZone saved;

    @Before
    public void useUtc() {
        saved = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
    }

    @After
    public void restore() {
        TimeZone.setDefault(saved);
    }

    @Test
    public void flashSaleTimesAreSecondsAndCountdownsHoursMinutesSeconds() {
        // 86400 + 60 + 1 = 86461 seconds after the epoch; unparsable text gives an empty string,
        // not an exception.
        assertEquals("86461", DateUtils.date2TimeStamp("1970-01-02 00:01:01", "yyyy-MM-dd HH:mm:ss"));
        assertEquals("", DateUtils.date2TimeStamp("not a date", "yyyy-MM-dd HH:mm:ss"));
        // 90061 = 25·3600 + 61, so hours do not roll into days; fields are padded to two digits.
        assertEquals("25:01:01", DateUtils.formatLongToTimeStr(90061));
        assertEquals("00:00:09", DateUtils.formatLongToTimeStr(9));
    }

    @Test
    public void weekdayNamesFollowTheCalendar() {
        // 1970-01-01 was a Thursday, 1970-01-04 a Sunday.
        assertEquals("周四", DateUtils.getWeek(0));
        assertEquals("周日", DateUtils.getWeek(3 * 86400000L));
    }

    @Test
    public void petAgeCountsYearsMonthsAndDays() throws Exception {
        // A year and two months reach the 1st, three days the 4th; the 08:30 birth time costs no
        // day, where full 24-hour spans would give 2.
        assertEquals("1岁2个月3天", DateUtils.getAge(DateUtils.parse("2021-05-04"), DateUtils.parse("2020-03-01 08:30:00")));
        // A month ends on the same day of the next month, clamped to its last day.
        assertEquals("0岁1个月1天", DateUtils.getAge(DateUtils.parse("2019-03-01"), DateUtils.parse("2019-01-31")));
        assertEquals("0岁0个月0天", DateUtils.getAge(DateUtils.parse("2019-03-01"), DateUtils.parse("2019-03-01")));
    }
}
