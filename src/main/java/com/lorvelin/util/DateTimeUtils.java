/*
 * Converts between epoch milliseconds and formatted text with SimpleDateFormat under Locale.CHINA.
 * All format overloads funnel into format(Date, String), and every call builds its own formatter
 * instead of sharing one.
 */
package com.lorvelin.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间格式化工具类
 */
public class DateTimeUtils {
    public static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * 毫秒时间 -> "yyyy-MM-dd HH:mm:ss"
     */
    public static String format(long millis) {
        return format(new Date(millis), DEFAULT_PATTERN);
    }

    public static String format(long millis, String pattern) {
        return format(new Date(millis), pattern);
    }

    /**
     * 毫秒数的文字 -> pattern; 不是数字时原样返回
     */
    public static String format(String millis, String pattern) {
        try {
            return format(Long.parseLong(millis), pattern);
        } catch (NumberFormatException e) {
            // Long.parseLong throws NumberFormatException for null as well as for non-digits, so
            // null maps to "" and, for example, "abc" comes back unchanged.
            return millis == null ? "" : millis;
        }
    }

    public static String format(Date date, String pattern) {
        if (date == null) {
            return "";
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    /**
     * 按 pattern 解析时间文字, 返回毫秒数的文字; 解析不了时返回 "0"
     */
    public static String getTime(String time, String pattern) {
        try {
            // A null pattern makes the SimpleDateFormat constructor throw NullPointerException,
            // which is caught with ParseException, so the result is "0" rather than an exception.
            Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            return String.valueOf(date.getTime());
        } catch (ParseException | NullPointerException e) {
            return "0";
        }
    }
}
