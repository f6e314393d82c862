/*
 * Formats and parses date strings with SimpleDateFormat and turns a timestamp into a label
 * relative to the current day. The two relative formatters parse with parse2, count calendar days
 * with daysBetween and render with format2. Each formatter is created inside its method call, and
 * the class has no fields. Failed parses are printed and become an empty string, null or 0 instead
 * of being thrown.
 */
package com.dravator.basic.core.utils;

import android.text.TextUtils;

import com.dravator.basic.core.ResourceStrings;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {

    /**
     * Returns an empty string for a null date, and also when the pattern is rejected, because the
     * constructor's exception is caught; otherwise the date is rendered in the default locale and
     * time zone.
     */
    public static String format2(String par, Date date) {
        if (date != null) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(par);
                return format.format(date);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return "";
        } else {
            return "";
        }
    }

    /**
     * Null, empty or unparseable input gives null. DateFormat.parse ignores trailing text, so a
     * string with a time after the date still gives midnight of that day.
     */
    public static Date parseDate(String par) {
        if (par != null && par.length() != 0) {
            try {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                return format.parse(par);
            } catch (Exception ex) {
                ex.printStackTrace();
            }

            return null;
        } else {
            return null;
        }
    }

    /**
     * The input must include seconds; a string without them fails parse2 and yields an empty
     * string.
     */
    public static String formatRelativeDateTime(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return "";
        } else {
            Calendar calendar = Calendar.getInstance();
            Date date = parse2(dateString, "yyyy-MM-dd HH:mm:ss");
            if (date == null) {
                return "";
            }
            calendar.setTime(date);
            Calendar today = Calendar.getInstance();
            // The day difference counts years as well as day numbers. For example, day 120
            // against today's 118 of the same year gives 2.
            int diff = calendar.before(today) ? -daysBetween(date, today.getTime()) : daysBetween(today.getTime(), date);
            // Past days get a negated count, so earlier today is 0 and yesterday is -1. Only 0, 1
            // and 2 get the today, tomorrow and day-after labels; every other value, including
            // each past day, shows the full date and minute.
            switch (diff) {
                case 0:
                    String date2 = format2("HH:mm", date);
                    return "今天" + " " + date2;
                case 1:
                    String date3 = format2("HH:mm", date);
                    return "明天" + " " + date3;
                case 2:
                    String date4 = format2("HH:mm", date);
                    return "后天" + " " + date4;
                default:
                    String date5 = format2("yyyy-MM-dd HH:mm", calendar.getTime());
                    return date5;
            }
        }
    }

    /**
     * Uses the same labels as formatRelativeDateTime, but the pattern stops at minutes, so seconds
     * in the input are ignored as trailing text.
     */
    public static String formatRelativeMinute(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return "";
        } else {
            Calendar calendar = Calendar.getInstance();
            Date date = parse2(dateString, "yyyy-MM-dd HH:mm");
            if (date == null) {
                return "";
            }
            calendar.setTime(date);
            Calendar today = Calendar.getInstance();
            int diff = calendar.before(today) ? -daysBetween(date, today.getTime()) : daysBetween(today.getTime(), date);
            switch (diff) {
                case 0:
                    String date2 = format2("HH:mm", date);
                    return "今天" + " " + date2;
                case 1:
                    String date3 = format2("HH:mm", date);
                    return "明天" + " " + date3;
                case 2:
                    String date4 = format2("HH:mm", date);
                    return "后天" + " " + date4;
                default:
                    String date5 = format2("yyyy-MM-dd HH:mm", calendar.getTime());
                    return date5;
            }
        }
    }

    /**
     * Has no null check, unlike format2, so the date must be non-null.
     */
    public static String formatDate(Date date) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }

    /**
     * Only ParseException is caught and mapped to null; both relative formatters reject empty
     * strings before they call this.
     */
    public static Date parse2(String dateString, String par) {
        try {
            DateFormat formatter = new SimpleDateFormat(par);
            Date date = formatter.parse(dateString);
            return date;
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Zero and negative numbers give "00", 10 and above give the plain decimal, and 1 to 9 are
     * passed with "0" to ResourceStrings.getString for the text.
     */
    public static String padZero(int n) {
        if (n > 0) {
            return n < 10 ? ResourceStrings.getString(n, "0") : n + "";
        } else {
            return "00";
        }
    }

    /**
     * Empty or unparseable input gives 0, so a caller cannot tell a failure apart from the epoch
     * itself.
     */
    public static long toMillis(String dateString) {
        if (TextUtils.isEmpty(dateString)) {
            return 0;
        }
        DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = format.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date != null ? date.getTime() : 0L;
    }

    /**
     * Counts calendar-day boundaries and ignores time of day, because Calendar field 6 is
     * DAY_OF_YEAR and field 1 is YEAR; both callers pass the earlier date first.
     */
    public static int daysBetween(Date early, Date late) {
        Calendar calst = Calendar.getInstance();
        Calendar caled = Calendar.getInstance();
        calst.setTime(early);
        caled.setTime(late);
        int days = caled.get(6) - calst.get(6);
        int year = caled.get(1);
        int y2 = calst.get(1);
        if (y2 != year) {
            int timeDistance = 0;

            for (int i = y2; i < year; ++i) {
                // A year counts 366 days when it is divisible by 4, except centuries not divisible
                // by 400. Example: day 365 of a 365-day year to day 2 of the next gives 2 - 365 +
                // 365 = 2.
                if (i % 4 != 0 || i % 100 == 0 && i % 400 != 0) {
                    timeDistance += 365;
                } else {
                    timeDistance += 366;
                }
            }

            return days + timeDistance;
        } else {
            return days;
        }
    }
}
