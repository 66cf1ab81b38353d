/*
 * Formats the current moment into several text patterns and parses one of them back into epoch
 * milliseconds. Each method builds its own SimpleDateFormat, so no formatter is shared between
 * threads. getCurrentTime, getTime1 and getTimeThree produce the same pattern that stringToTime
 * reads, so their output round-trips at one-second precision.
 */
package com.brabevel.wangcai.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {
    public static String getCurrentTime() {
        long currentTimeMillis = new Date().getTime();

        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒", Locale.getDefault());
        return format.format(currentTimeMillis);
    }

    public static String createID() {
        long currentTimeMillis = new Date().getTime();

        // The output is digits only, with a single H, so hours below ten print as one digit: 9
        // gives 9 and 21 gives 21. Two calls within the same second return the same string.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHmmss", Locale.getDefault());
        return format.format(currentTimeMillis);
    }

    public static String getTime1() {
        long currentTimeMillis = new Date().getTime();

        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒", Locale.getDefault());
        return format.format(currentTimeMillis);
    }

    public static String getCurrentDay() {
        long currentTimeMillis = new Date().getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        return format.format(currentTimeMillis);
    }

    public static String getDay() {
        // Unlike the other patterns, this one runs hours, minutes and seconds together as six
        // digits with no separators. It passes no Locale, so the default locale applies.
        SimpleDateFormat simpleDateFormat1 = new SimpleDateFormat("yyyy年MM月dd日HHmmss");
        String str1 = simpleDateFormat1.format(new Date(System.currentTimeMillis()));
        if (str1 == null) {
            String str2 = getTimer02();
            str1 = str2 == null ? "" : str2;
        }
        return str1;
    }

    /**
     * Returns 0 when the text does not match the pattern, since the ParseException is caught and
     * only logged.
     */
    public static long stringToTime(String str) {
        long timestamp = 0;
        try {
            timestamp = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒", Locale.getDefault()).parse(str).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return timestamp;
    }

    public static String getTime() {
        long currentTimeMillis = new Date().getTime();
        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.getDefault());
        return format.format(currentTimeMillis);
    }

    public static String getTimeTwo() {
        long currentTimeMillis = new Date().getTime();

        SimpleDateFormat format = new SimpleDateFormat("yyyy.MM.dd.HH:mm:ss", Locale.getDefault());
        return format.format(currentTimeMillis);
    }

    /**
     * 获取系统当前时间
     */
    public static String getTimeFour() {
        // Passing no Locale here uses the default locale, the same as passing Locale.getDefault().
        SimpleDateFormat sdfFull = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdfFull.format(new Date(System.currentTimeMillis()));
    }


    public static String getTimeThree() {
        long currentTimeMillis = new Date().getTime();

        SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日HH时mm分ss秒", Locale.getDefault());
        return format.format(currentTimeMillis);
    }

    public static String getTimer02() {
        Calendar mCalendar = Calendar.getInstance();
        int year = mCalendar.get(Calendar.YEAR);
        // The fields are not zero-padded, so 9:05:03 prints as 9:5:3.
        int month = mCalendar.get(Calendar.MONTH) + 1;// java calendar月份从0开始算
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        int hour = mCalendar.get(Calendar.HOUR_OF_DAY);
        int minute = mCalendar.get(Calendar.MINUTE);
        int second = mCalendar.get(Calendar.SECOND);
        return year + "年" + month + "月" + day + "日" + hour + ":" + minute + ":" + second;
    }

}
