/*
 * Turns a millisecond timestamp into a ktor GMTDate in UTC, using the current time when the
 * timestamp is null. It splits the timestamp into time of day, weekday and a proleptic Gregorian
 * calendar date.
 */
package unnamed;

import io.ktor.util.date.GMTDate;
import io.ktor.util.date.Month;
import io.ktor.util.date.WeekDay;
import java.util.TimeZone;

public abstract class DateTimeUtil {
    /**
     * Days before each month in a common year and in a leap year, indexed from 0 for January;
     * these give dayOfYear.
     */
    public static final int[] DAYS_BEFORE_MONTH;
    public static final int[] DAYS_BEFORE_MONTH_LEAP;

    static {
        TimeZone.getTimeZone("GMT");
        DAYS_BEFORE_MONTH = new int[]{0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        DAYS_BEFORE_MONTH_LEAP = new int[]{0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335};
    }

    public static final GMTDate fromEpochMillis(Long timestamp) {
        long millis;
        if (timestamp != null) {
            millis = timestamp.longValue();
        } else {
            millis = System.currentTimeMillis();
        }

        // floorDiv and floorMod keep negative timestamps right: millis -1 gives seconds -1,
        // secondOfDay 86399 (23:59:59) and epochDay -1.
        long seconds = Math.floorDiv(millis, 1000L);
        long secondOfDay = Math.floorMod(seconds, 86400L);
        int second = (int)(secondOfDay % 60L);
        int minute = (int)(secondOfDay / 60L % 60L);
        int hour = (int)(secondOfDay / 3600L);
        int epochDay = (int)Math.floorDiv(seconds, 86400L);
        // Java's % can return as low as -6, and adding 10 keeps the sum positive. Examples:
        // epochDay 0 gives index 3, and epochDay -1 gives index 2.
        int weekDayIndex = (epochDay % 7 + 10) % 7;
        WeekDay.Companion.getClass();
        WeekDay weekDay = (WeekDay)WeekDay.getEntries().get(weekDayIndex);
        // Civil date from day count, using years that start in March and 400-year eras
        int shiftedDay = 719468 + epochDay;
        int era;
        int dayOfEra;
        if (shiftedDay >= 0) {
            era = shiftedDay / 146097;
            dayOfEra = shiftedDay % 146097;
        } else {
            // For a negative shiftedDay, subtracting 146096 before the truncating division makes
            // the result round down (146097 is the number of days in 400 Gregorian years), so
            // dayOfEra stays within 0 to 146096.
            era = (epochDay + 573372) / 146097;
            dayOfEra = shiftedDay - 146097 * era;
        }

        // Trace for epochDay 0: shiftedDay 719468, era 4, dayOfEra 135080, yearOfEra 369,
        // marchYear 1969, dayOfMarchYear 306, monthIndex 10, day 1.
        int adjustedDayOfEra = dayOfEra - dayOfEra / 1460;
        int yearOfEra = (dayOfEra / 36524 + adjustedDayOfEra - dayOfEra / 146096) / 365;
        int marchYear = era * 400 + yearOfEra;
        int dayOfMarchYear = dayOfEra - (yearOfEra / 4 + yearOfEra * 365 - yearOfEra / 100);
        int monthIndex = (dayOfMarchYear * 5 + 2) / 153;
        int dayOfMonth = dayOfMarchYear - (monthIndex * 153 + 2) / 5 + 1;
        // monthIndex runs from March (0) to February (11). This step shifts it so January is 0,
        // and January and February then count toward the next calendar year; for epochDay 0 that
        // gives January, year 1970 and dayOfYear 1.
        if (monthIndex < 10) {
            monthIndex += 2;
        } else {
            monthIndex -= 10;
        }

        int year = monthIndex <= 1 ? marchYear + 1 : marchYear;
        int dayOfYear = (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0) ? DAYS_BEFORE_MONTH_LEAP : DAYS_BEFORE_MONTH)[monthIndex] + dayOfMonth;
        Object companion = GMTDate.Companion;
        Month.Companion.getClass();
        Month month = (Month)Month.getEntries().get(monthIndex);
        return new GMTDate(second, minute, hour, weekDay, dayOfMonth, dayOfYear, month, year, millis);
    }
}
