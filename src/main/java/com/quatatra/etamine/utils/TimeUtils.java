/*
 * Turns server time values into display strings in a few styles: absolute dates, a today/yesterday
 * form and a minutes/hours-ago form. Every String entry point goes through parse, which first
 * tries the text as epoch milliseconds and then as a prefix of the server pattern. Each format
 * call builds a fresh SimpleDateFormat with the China locale. When parsing fails,
 * formatServiceTime returns an empty string, while the other String methods return the input
 * itself, or empty for null.
 */
package com.quatatra.etamine.utils;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts for lists and detail pages. Times come from the server either as epoch milliseconds
 * or as "yyyy-MM-dd HH:mm:ss" strings; anything else is shown as it came.
 */
public class TimeUtils {

    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";

    public static String getTime(long millis) {
        return new SimpleDateFormat(SERVER_PATTERN, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Today "HH:mm", yesterday "昨天 HH:mm", this year "MM-dd HH:mm", else "yyyy-MM-dd".
     */
    public static String formatServiceTime(String millis) {
        Date date = parse(millis);
        if (date == null) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTime(date);
        if (now.get(Calendar.YEAR) != then.get(Calendar.YEAR)) {
            return format(date, "yyyy-MM-dd");
        }
        // Comparing day-of-year only works inside one calendar year, which the check above
        // ensures. A late-December time seen in January therefore takes the yyyy-MM-dd branch, and
        // a future date gives a negative count and falls to MM-dd HH:mm.
        int days = now.get(Calendar.DAY_OF_YEAR) - then.get(Calendar.DAY_OF_YEAR);
        if (days == 0) {
            return format(date, "HH:mm");
        } else if (days == 1) {
            return "昨天 " + format(date, "HH:mm");
        }
        return format(date, "MM-dd HH:mm");
    }

    public static String formatTimetoDate(String time, String pattern) {
        Date date = parse(time);
        return date == null ? nullToEmpty(time) : format(date, pattern);
    }

    public static String formatTimetoDate(long time, String pattern) {
        return format(new Date(time), pattern);
    }

    public static String formatTimetoDate(String time) {
        return formatTimetoDate(time, "yyyy-MM-dd");
    }

    public static String formatTimetoDate(long time) {
        return formatTimetoDate(time, "yyyy-MM-dd");
    }

    /**
     * Under a minute "刚刚", under an hour "n分钟前", under a day "n小时前", else "yyyy-MM-dd".
     */
    public static String formatTime(String time) {
        Date date = parse(time);
        if (date == null) {
            return nullToEmpty(time);
        }
        // A time in the future gives a negative difference and so shows as 刚刚. Results are
        // truncated, so 119 minutes reads as 1小时前.
        long diff = System.currentTimeMillis() - date.getTime();
        if (diff < 60 * 1000L) {
            return "刚刚";
        } else if (diff < 60 * 60 * 1000L) {
            return diff / (60 * 1000L) + "分钟前";
        } else if (diff < 24 * 60 * 60 * 1000L) {
            return diff / (60 * 60 * 1000L) + "小时前";
        }
        return format(date, "yyyy-MM-dd");
    }

    public static String formatTime(long time) {
        // The number is turned into text so it goes through the same parse path, where it is read
        // back as milliseconds.
        return formatTime(String.valueOf(time));
    }

    public static String formatDate(String time, SimpleDateFormat format) {
        Date date = parse(time);
        return date == null ? nullToEmpty(time) : format.format(date);
    }

    public static String formatDate(long time, SimpleDateFormat format) {
        return format.format(new Date(time));
    }

    public static boolean isTimeToday(long millis) {
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(millis);
        return now.get(Calendar.YEAR) == then.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == then.get(Calendar.DAY_OF_YEAR);
    }

    private static Date parse(String time) {
        if (TextUtils.isEmpty(time)) {
            return null;
        }
        try {
            return new Date(Long.parseLong(time.trim()));
        } catch (NumberFormatException e) {
            try {
                // The pattern is cut to the input's length so shorter server strings still parse:
                // 10 characters use yyyy-MM-dd, and 16 use yyyy-MM-dd HH:mm.
                return new SimpleDateFormat(SERVER_PATTERN.substring(0, Math.min(time.trim().length(), SERVER_PATTERN.length())), Locale.CHINA).parse(time.trim());
            } catch (Exception ex) {
                return null;
            }
        }
    }

    private static String format(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    private static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }
}
