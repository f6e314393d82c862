/*
 * Static date and time helpers built on SimpleDateFormat and Calendar with Locale.CHINA, most of
 * them parsing server strings in yyyy-MM-dd HH:mm:ss form and rendering short, year-aware or
 * relative labels such as 刚刚, N分钟前 and N小时前. Every call creates its own SimpleDateFormat and
 * Calendar instances, so no formatter state is shared between calls or threads. The relative
 * helpers compare the parsed instant with System.currentTimeMillis() and, once the gap reaches a
 * day, switch to a date pattern that includes the year only when it differs from the current year.
 * parseTimeMillis is the string-to-millis step used by isSameYear, formatNewsTime and
 * formatDayLabel, and it returns 0 for empty or unparseable input.
 */
package com.dravator.basic.dao.utils;

import android.text.TextUtils;

import com.dravator.basic.common.utils.StringUtils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Returns "" for empty input, "MM-dd" when the parsed year equals the current year,
     * "yyyy-MM-dd" otherwise, and null when parsing fails.
     */
    public static String formatDateShort(String str) {
        try {
            if (StringUtils.isEmpty(str)) {
                return "";
            }
            Date currentDate = new Date(System.currentTimeMillis());//获取当前时间
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            // DateFormat.parse(String) stops reading once the pattern is matched, so trailing text
            // after the seconds is ignored; it throws only when the string cannot be matched from
            // its start.
            Date date = formatter.parse(str);
            Calendar bcalendar = Calendar.getInstance();
            bcalendar.setTime(date);
            int byear = bcalendar.get(Calendar.YEAR);
            Calendar acalendar = Calendar.getInstance();
            acalendar.setTime(currentDate);
            int ayear = acalendar.get(Calendar.YEAR);
            if (byear == ayear) {
                return new SimpleDateFormat("MM-dd", Locale.CHINA).format(date);
            }
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Milliseconds are truncated to whole seconds, and hours are folded into the minute field:
     * 3,725,000 ms gives 3725 s, hh 1, mm 2, ss 5, and the result is "62:05".
     */
    public static String formatDuration(final long duration) {
        int secends = (int) (duration / 1000);
        int ss = secends % 60;
        int mm = (secends / 60) % 60;
        int hh = secends / 3600;

        if (hh > 0) {
            return String.format("%02d:%02d", hh * 60 + mm, ss);
        } else {
            return String.format("%02d:%02d", mm, ss);
        }
    }

    /**
     * Same as formatDateShort except that a date in the current year also shows the time, as
     * "MM-dd HH:mm"; returns null on parse failure.
     */
    public static String formatDateTimeShort(String str) {
        try {
            if (StringUtils.isEmpty(str)) {
                return "";
            }
            Date currentDate = new Date(System.currentTimeMillis());//获取当前时间
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            Date date = formatter.parse(str);
            Calendar calDate = Calendar.getInstance();
            calDate.setTime(date);
            int byear = calDate.get(Calendar.YEAR);
            Calendar acalendar = Calendar.getInstance();
            acalendar.setTime(currentDate);
            int ayear = acalendar.get(Calendar.YEAR);

            long msDate = calDate.getTimeInMillis();
            long msCur = acalendar.getTimeInMillis();

            if (byear == ayear) {
                return new SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).format(date);
            }
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * The result is negative for past instants, and long division truncates toward zero, so 1,500
     * ms in the past gives -1.
     */
    public static long secondsUntil(long dateMillis) {
        return (dateMillis - System.currentTimeMillis()) / 1000;
    }

    /**
     * 转换时间格式
     *
     * @param str     str
     * @param showDay true 时附带时分，false 只显示日期
     * @return Str
     */
    public static String formatRelativeTime(String str, boolean showDay) {
        // The input is parsed with minute precision, so any seconds in the string are ignored.
        try {
            if (StringUtils.isEmpty(str)) {
                return "";
            }
            String format = showDay ? "MM月dd日 HH:mm" : "MM月dd日";
            Date currentDate = new Date(System.currentTimeMillis());//获取当前时间
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
            Date date = formatter.parse(str);
            Calendar calDate = Calendar.getInstance();
            calDate.setTime(date);
            int byear = calDate.get(Calendar.YEAR);
            Calendar acalendar = Calendar.getInstance();
            acalendar.setTime(currentDate);
            int ayear = acalendar.get(Calendar.YEAR);

            long msDate = calDate.getTimeInMillis();
            long msCur = acalendar.getTimeInMillis();

            final long ONE_MINUTE_MILLIS = 60 * 1000;
            final long ONE_HOUR_MILLIS = 60 * ONE_MINUTE_MILLIS;
            final long ONE_DAY_MILLIS = 24 * ONE_HOUR_MILLIS;
            long msTime = msCur - msDate;

            // A timestamp in the future gives a negative difference and so also reads as 刚刚. For
            // 90 minutes ago, 5,400,000 / 3,600,000 = 1 gives "1小时前".
            if (msTime < ONE_MINUTE_MILLIS) {
                return "刚刚";
            } else if (msTime >= ONE_MINUTE_MILLIS && msTime < ONE_HOUR_MILLIS) {
                return msTime / ONE_MINUTE_MILLIS + "分钟前";
            } else if (msTime >= ONE_HOUR_MILLIS && msTime < ONE_DAY_MILLIS) {
                return msTime / ONE_HOUR_MILLIS + "小时前";
            }

            // Only a gap of a day or more reaches this point, and the year is added just when it
            // differs from the current one.
            if (byear != ayear) {
                format = showDay ? "yyyy年MM月dd日 HH:mm" : "yyyy年MM月dd日";
            }

            return new SimpleDateFormat(format, Locale.CHINA).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Each instant is formatted to seconds and parsed back, which drops the milliseconds; the day
     * comparison uses the default time zone, and any exception yields false.
     */
    public static boolean isSameDay(long day1, long day2) {
        try {
            Calendar bcalendar = Calendar.getInstance();
            Calendar acalendar = Calendar.getInstance();
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat formatter1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String ds1 = formatter.format(day1);
            String ds2 = formatter1.format(day2);
            Date date1 = formatter.parse(ds1);
            Date date2 = formatter1.parse(ds2);
            bcalendar.setTime(date1);
            acalendar.setTime(date2);
            boolean isSameDay = bcalendar.get(Calendar.ERA) == acalendar.get(Calendar.ERA) &&
                    bcalendar.get(Calendar.YEAR) == acalendar.get(Calendar.YEAR) &&
                    bcalendar.get(Calendar.DAY_OF_YEAR) == acalendar.get(Calendar.DAY_OF_YEAR);
            return isSameDay;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 截取日期时间中的日期或时分部分
     *
     * @param str     str
     * @param daylong 是： 返回日期部分
     *                否： 返回时分部分（去掉秒）
     * @return Str
     */
    public static String splitDateTime(String str, boolean daylong) {
        // Returns "" when str has no space; str must be non-null. With daylong false, "X 12:34:56"
        // gives "12:34", cutting at the last colon, while a time part without a colon is returned
        // whole.
        String dataStr = "";
        // 包含空格时按日期与时间拆分
        if (str.contains(" ")) {
            String[] strings = str.split(" ");
            if (daylong) {
                dataStr = strings[0];
            } else {
                dataStr = strings[1].contains(":") ?
                        strings[1].substring(0, strings[1].lastIndexOf(":")) : strings[1];
                return dataStr;
            }

        }
        return dataStr;
    }

    /**
     * An unparseable string becomes timestamp 0 through parseTimeMillis and is then compared using
     * the year of that instant.
     */
    public static boolean isSameYear(String str) {
        if (!TextUtils.isEmpty(str)) {
            String datePattern = "yyyy-MM-dd HH:mm:ss";
            long timeMillis = parseTimeMillis(str, datePattern);
            Calendar now = Calendar.getInstance();
            Calendar target = Calendar.getInstance();
            target.setTimeInMillis(timeMillis);
            return target.get(Calendar.YEAR) == now.get(Calendar.YEAR);
        }
        return false;
    }

    /**
     * 按 yyyy-MM-dd HH:mm:ss 解析后重新格式化，无法解析时返回空串
     *
     * @param serverTime 时间
     * @return Str
     */
    public static String normalizeDateTime(String serverTime) {

        // SimpleDateFormat is lenient by default, so the round trip zero-pads short fields and
        // rolls overflowing values into the next unit. The method returns "" for empty or
        // unparseable input.
        try {
            if (StringUtils.isEmpty(serverTime)) {
                return "";
            }
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            Date date = formatter.parse(serverTime);
            if (date != null) {
                return formatter.format(date);
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * 相对时间
     *
     * @param str 时间
     * @return Str
     */
    public static String formatRelativeDate(String str) {
        // Follows the same thresholds as formatRelativeTime, but beyond a day it renders "MM-dd",
        // or "yyyy-MM-dd" in another year; returns null on parse failure.
        try {
            if (StringUtils.isEmpty(str)) {
                return "";
            }
            String format = "MM-dd";
            Date currentDate = new Date(System.currentTimeMillis());//获取当前时间
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            Date date = formatter.parse(str);
            Calendar calDate = Calendar.getInstance();
            calDate.setTime(date);
            int byear = calDate.get(Calendar.YEAR);
            Calendar acalendar = Calendar.getInstance();
            acalendar.setTime(currentDate);
            int ayear = acalendar.get(Calendar.YEAR);

            long msDate = calDate.getTimeInMillis();
            long msCur = acalendar.getTimeInMillis();

            final long ONE_MINUTE_MILLIS = 60 * 1000;
            final long ONE_HOUR_MILLIS = 60 * ONE_MINUTE_MILLIS;
            final long ONE_DAY_MILLIS = 24 * ONE_HOUR_MILLIS;
            long msTime = msCur - msDate;

            if (msTime < ONE_MINUTE_MILLIS) {
                return "刚刚";
            } else if (msTime >= ONE_MINUTE_MILLIS && msTime < ONE_HOUR_MILLIS) {
                return msTime / ONE_MINUTE_MILLIS + "分钟前";
            } else if (msTime >= ONE_HOUR_MILLIS && msTime < ONE_DAY_MILLIS) {
                return msTime / ONE_HOUR_MILLIS + "小时前";
            }

            if (byear != ayear) {
                format = "yyyy-MM-dd";
            }

            return new SimpleDateFormat(format, Locale.CHINA).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 倒计时,根据输入的长整个时差值显示 **:**:**
     *
     * @param str 秒数
     * @return String
     */
    public static String formatHms(long str) {
        // Non-positive input returns "00:00:00". For example 3725 gives 1 hour, 2 minutes and 5
        // seconds, which becomes "01:02:05". Hours are not capped, so 360,000 seconds gives
        // "100:00:00".
        if (str <= 0)
            return "00:00:00";
        StringBuilder time = new StringBuilder();
        long second = str % 60;// 秒
        long minute = (str / 60) % 60;// 分
        long hour = str / (60 * 60);// 时
        if (hour > 9) {// 显示时
            time.append(hour);
        } else {
            time.append("0").append(hour);
        }
        time.append(":");
        if (minute > 9) {// 显示分
            time.append(minute);
        } else {
            time.append("0").append(minute);
        }
        time.append(":");
        if (second > 9) {// 显示秒
            time.append(second);
        } else {
            time.append("0").append(second);
        }
        return time.toString();
    }


    /**
     * The input is always parsed with yyyy-MM-dd HH:mm:ss, because the source pattern stays null
     * and is replaced by that default. An empty target pattern also falls back to it, and any
     * exception yields "".
     */
    public static String convertDateFormat(String time, String targetPattern) {
        String defaultDateFormat = "yyyy-MM-dd HH:mm:ss";
        targetPattern = TextUtils.isEmpty(targetPattern) ? defaultDateFormat : targetPattern;
        String formatter = null;


        formatter = TextUtils.isEmpty(formatter) ? defaultDateFormat : formatter;


        try {
            if (!TextUtils.isEmpty(time)) {
                Date datetime = new SimpleDateFormat(formatter, Locale.CHINA).parse(time);
                return new SimpleDateFormat(targetPattern, Locale.CHINA).format(datetime);
            }
        } catch (Exception e) {
            return "";
        }

        return "";
    }

    public static String formatDay(long time) {
        final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return sdf.format(new Date(time));
    }

    public static String formatChineseDate(long time, boolean showYear) {
        final SimpleDateFormat sdf = showYear ? new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA) : new SimpleDateFormat("MM月dd日", Locale.CHINA);
        return sdf.format(new Date(time));
    }

    /**
     * The ParsePosition overload returns null instead of throwing when the text does not match;
     * this formatter uses the default locale.
     */
    public static Date parseDate(String dateSting, String pattern) {
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = new SimpleDateFormat(pattern).parse(dateSting, pos);
        return strtodate;
    }

    /**
     * 时间戳转换成指定格式时间字符串
     *
     * @param milliseconds 时间戳（毫秒）
     * @param pattern      日期模式
     * @return 指定格式时间字符串
     */
    public static String formatDate(final long milliseconds, final String pattern) {
        // A null or empty pattern falls back to yyyy-MM-dd HH:mm:ss.
        final SimpleDateFormat sdf = new SimpleDateFormat(
                pattern == null || pattern.isEmpty() ? "yyyy-MM-dd HH:mm:ss" : pattern, Locale.CHINA);
        return sdf.format(new Date(milliseconds));
    }

    /**
     * The flow is as follows: an empty string gives "", SiteUtil.isSiteVariant9() short-circuits
     * to a Chinese date, gaps under a day give relative text, and older times give a Chinese date,
     * with HH:mm when showRelativeDate is set and with the year only outside the current year.
     */
    public static String formatNewsTime(String dateStr, boolean showRelativeDate) {
        try {
            if (StringUtils.isEmpty(dateStr)) {
                return "";
            }

            Date currentDate = new Date(System.currentTimeMillis());//获取当前时间
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            Date date = formatter.parse(dateStr);
            Calendar calDate = Calendar.getInstance();
            calDate.setTime(date);
            Calendar acalendar = Calendar.getInstance();
            acalendar.setTime(currentDate);

            // When this check passes, no relative text is ever produced; the year is shown only
            // when isSameYear is false.
            if (SiteUtil.isSiteVariant9()) {
                long currentTimeMillis = parseTimeMillis(dateStr, "yyyy-MM-dd HH:mm:ss");
                return formatChineseDate(currentTimeMillis, !isSameYear(dateStr));
            }


            long msDate = calDate.getTimeInMillis();
            long msCur = acalendar.getTimeInMillis();

            final long ONE_MINUTE_MILLIS = 60 * 1000;
            final long ONE_HOUR_MILLIS = 60 * ONE_MINUTE_MILLIS;
            final long ONE_DAY_MILLIS = 24 * ONE_HOUR_MILLIS;
            long msTime = msCur - msDate;

            // A negative gap from a future timestamp also lands here as 刚刚; the int casts below
            // are bounded because they run only for gaps under a day.
            if (msTime < ONE_MINUTE_MILLIS) {
                return "刚刚";
            }

            if (msTime < ONE_HOUR_MILLIS) {
                int mm = (int) (msTime / ONE_MINUTE_MILLIS);
                return mm + "分钟前";
            }
            if (msTime < ONE_DAY_MILLIS) {
                int hh = (int) (msTime / ONE_HOUR_MILLIS);
                return hh + "小时前";
            }

            int thisYearCalendar = calDate.get(Calendar.YEAR);
            int curYearCalendar = acalendar.get(Calendar.YEAR);

            // In the current year the year is omitted: "MM月dd日 HH:mm" with showRelativeDate,
            // otherwise "MM月dd日".
            if (thisYearCalendar == curYearCalendar) {
                if (showRelativeDate) {
                    long currentTimeMillis = parseTimeMillis(dateStr, "yyyy-MM-dd HH:mm:ss");
                    return formatChineseDateTime(currentTimeMillis, false);
                }
                long currentTimeMillis = parseTimeMillis(dateStr, "yyyy-MM-dd HH:mm:ss");
                return formatDate(currentTimeMillis, "MM月dd日");
            }

            if (showRelativeDate) {
                long currentTimeMillis = parseTimeMillis(dateStr, "yyyy-MM-dd HH:mm:ss");
                return formatChineseDateTime(currentTimeMillis, true);
            }
            long currentTimeMillis = parseTimeMillis(dateStr, "yyyy-MM-dd HH:mm:ss");
            return formatChineseDate(currentTimeMillis, true);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // When parsing fails, the original string is returned unchanged rather than null or "".
        return dateStr;
    }

    /**
     * Same thresholds as formatRelativeDate, but beyond a day it shows "MM-dd HH:mm", or
     * "yyyy-MM-dd" in another year; it returns "" on parse failure.
     */
    public static String formatRelativeMonthDay(String str) {
        try {
            if (StringUtils.isEmpty(str)) {
                return "";
            }
            String format = "MM-dd HH:mm";
            Date currentDate = new Date(System.currentTimeMillis());//获取当前时间
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            Date date = formatter.parse(str);
            Calendar calDate = Calendar.getInstance();
            calDate.setTime(date);
            int byear = calDate.get(Calendar.YEAR);
            Calendar acalendar = Calendar.getInstance();
            acalendar.setTime(currentDate);
            int ayear = acalendar.get(Calendar.YEAR);

            long msDate = calDate.getTimeInMillis();
            long msCur = acalendar.getTimeInMillis();

            final long ONE_MINUTE_MILLIS = 60 * 1000;
            final long ONE_HOUR_MILLIS = 60 * ONE_MINUTE_MILLIS;
            final long ONE_DAY_MILLIS = 24 * ONE_HOUR_MILLIS;
            long msTime = msCur - msDate;

            if (msTime < ONE_MINUTE_MILLIS) {
                return "刚刚";
            } else if (msTime >= ONE_MINUTE_MILLIS && msTime < ONE_HOUR_MILLIS) {
                return msTime / ONE_MINUTE_MILLIS + "分钟前";
            } else if (msTime >= ONE_HOUR_MILLIS && msTime < ONE_DAY_MILLIS) {
                return msTime / ONE_HOUR_MILLIS + "小时前";
            }

            if (byear != ayear) {
                format = "yyyy-MM-dd";
            }

            return new SimpleDateFormat(format, Locale.CHINA).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * 日期字符串转换成时间戳
     *
     * @param date    日期字符串
     * @param pattern 日期模式
     * @return 时间戳（毫秒）
     */
    public static long parseTimeMillis(String date, String pattern) {
        // Empty input and parse failure both return 0, which callers cannot tell apart from the
        // epoch instant itself.
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        final SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
        try {
            final Date datetime = sdf.parse(date);
            return datetime.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 格式化为 yyyy.MM.dd
     */
    public static String formatDotDate(String str) {
        // Returns null both for empty input and for a parse failure.
        try {
            if (StringUtils.isEmpty(str)) {
                return null;
            }
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
            Date date = formatter.parse(str);
            return new SimpleDateFormat("yyyy.MM.dd", Locale.CHINA).format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * The 今天 and 昨天 labels apply only within the current year; the offset is the difference in
     * day-of-year numbers.
     */
    public static String formatDayLabel(String publishTime) {
        if (TextUtils.isEmpty(publishTime)) {
            return "";
        }

        String datePattern = "yyyy-MM-dd HH:mm:ss";
        long timeMillis = parseTimeMillis(publishTime, datePattern);

        Calendar now = Calendar.getInstance();
        Calendar target = Calendar.getInstance();
        target.setTimeInMillis(timeMillis);

        boolean thisYear = target.get(Calendar.YEAR) == now.get(Calendar.YEAR);
        if (thisYear) {
            // An offset of 0 means today and 1 means yesterday. Older days, and future days with a
            // negative offset, take the default branch.
            int dayOffset = now.get(Calendar.DAY_OF_YEAR) - target.get(Calendar.DAY_OF_YEAR);
            switch (dayOffset) {
                case 0:
                    return "今天 " + formatDate(timeMillis, "MM月dd日");
                case 1:
                    return "昨天 " + formatDate(timeMillis, "MM月dd日");
                default:
                    // This re-parse uses the same pattern as parseTimeMillis, so the default
                    // branch renders the full "yyyy年MM月dd日" date, year included, even within the
                    // current year.
                    try {
                        if (!StringUtils.isEmpty(publishTime)) {
                            Date date = new SimpleDateFormat(datePattern, Locale.CHINA).parse(publishTime);
                            return new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA).format(date);
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    return "";
            }
        }

        // Other years, including the epoch year produced by an unparseable string, get the full
        // date with the year.
        return formatDate(timeMillis, "yyyy年MM月dd日");
    }

    /**
     * Used by formatNewsTime for its dated labels; includeYear selects between the "yyyy年MM月dd日
     * HH:mm" and "MM月dd日 HH:mm" patterns.
     */
    public static String formatChineseDateTime(long currentTimeMillis, boolean includeYear) {
        DateFormat formatter = includeYear
                ? new SimpleDateFormat("yyyy年MM月dd日 HH:mm", Locale.CHINA)
                : new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
        return formatter.format(new Date(currentTimeMillis));
    }

    /**
     * Formats the current instant in the default time zone as yyyy-MM-dd HH:mm:ss, returning null
     * if formatting throws.
     */
    public static String currentDateTime() {
        Date currentDate = new Date(System.currentTimeMillis());//获取当前时间
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            return formatter.format(currentDate);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }

    }
}
