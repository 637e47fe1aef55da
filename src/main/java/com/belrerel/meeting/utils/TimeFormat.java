/*
 * Turns a message timestamp into a short label for a conversation list, measured against the time
 * returned by JCoreInterface.getReportTime. Both times are formatted with the same resource
 * pattern, then cut into year, month, day, hour and minute at fixed character positions. getTime
 * and getDetailTime walk the same branches. They choose a clock time for today, a yesterday or
 * day-before label, a weekday name within the week, or a month-day or year-month-day form.
 * getDetailTime also appends the hour and minute to every label except the same-day one.
 */
package com.belrerel.meeting.utils;

import android.content.Context;

import cn.jiguang.api.JCoreInterface;

import com.belrerel.meeting.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 时间工具类 处理会话列表最后一条消息时间
 *
 */

public class TimeFormat {
    /**
     * Used only to read string resources: the time pattern and the weekday names.
     */
    private Context mContext;
    /**
     * Message time in milliseconds, as handed to new Date.
     */
    private long mTimeStamp;

    public TimeFormat(Context context, long timestamp) {
        mContext = context;
        mTimeStamp = timestamp;
    }

    public String getTime() {

        String result = "";
        Date date = new Date(mTimeStamp);
        // The substring offsets below assume the pattern puts a four-digit year at 0–4, month at
        // 5–7, day at 8–10, hour at 11–13 and minute at 14–16, as a yyyy-MM-dd HH:mm layout does.
        // A pattern with other positions breaks the parsing or raises NumberFormatException.
        String msgTime = format(date, mContext.getString(R.string.jmui_time_format_accuracy));
        String msgYear = msgTime.substring(0, 4);
        // Month and day are parsed to int, which drops leading zeros, while hour and minute stay
        // strings. Month text 03 becomes 3 in date labels, but hour text 09 stays 09 in clock
        // times.
        int msgMonth = Integer.parseInt(msgTime.substring(5, 7));
        int msgDay = Integer.parseInt(msgTime.substring(8, 10));
        String msgHour = msgTime.substring(11, 13);
        String msgMinute = msgTime.substring(14, 16);
        // The returned value is taken as seconds and scaled to milliseconds in long arithmetic
        // before it becomes a Date.
        long reportTime = JCoreInterface.getReportTime() * 1000L;
        // The current time goes through the same pattern, so its fields sit at the same offsets as
        // the message's.
        String currentTime = format(new Date(reportTime), mContext.getString(R.string.jmui_time_format_accuracy));
        String currentYear = currentTime.substring(0, 4);
        int currentMonth = Integer.parseInt(currentTime.substring(5, 7));
        int currentDay = Integer.parseInt(currentTime.substring(8, 10));
        String currentHour = currentTime.substring(11, 13);
        String currentMinute = currentTime.substring(14, 16);
        long interval = reportTime - mTimeStamp;
        long day = interval / (1000 * 3600 * 24);
        long hour = interval / (1000 * 3600);
        long minute = interval / (1000 * 60);
        long second = interval / (1000);

        // The years are compared as text. Any year difference gives the full form, even for a
        // message from the last evening of the previous year.
        if (!msgYear.equals(currentYear)) { //如果年份不相等, 直接显示消息 年月日
            result = msgYear + "-" + msgMonth + "-" + msgDay;

        } else { // 如果是同一年
            if (msgMonth == currentMonth) { //如果是同一个月, 判断是否同一天
                if (msgDay == currentDay) { //如果是同一天, 直接显示时间
                    // The clock form keeps the zero-padded hour and minute strings, for example
                    // 09:05.
                    result = msgHour + ":" + msgMinute;
                } else {
                    // Both days are in the same month here, so plain subtraction counts days. A
                    // message dated later in the month than the current day gives a negative value
                    // and falls through to the month-day form.
                    int daysAgo = currentDay - msgDay;
                    if (daysAgo == 1) { //如果前一天
                        result = "昨天";
                    } else if (daysAgo == 2) { //如果是前天
                        result = "前天";
                    } else { // 3到7天前显示星期
                        // A daysAgo of 3 to 7 shows the weekday on which the message was sent, not
                        // a count of days.
                        if (daysAgo > 2 && daysAgo < 8) {
                            // Date.getDay() numbers the days from Sunday 0 to Saturday 6 in the
                            // default time zone, so the final else handles 0, Sunday.
                            int week = date.getDay();
                            if (week == 1) {
                                result = mContext.getString(R.string.jmui_monday);
                            } else if (week == 2) {
                                result = mContext.getString(R.string.jmui_tuesday);
                            } else if (week == 3) {
                                result = mContext.getString(R.string.jmui_wednesday);
                            } else if (week == 4) {
                                result = mContext.getString(R.string.jmui_thursday);
                            } else if (week == 5) {
                                result = mContext.getString(R.string.jmui_friday);
                            } else if (week == 6) {
                                result = mContext.getString(R.string.jmui_saturday);
                            } else {
                                result = mContext.getString(R.string.jmui_sunday);
                            }
                        } else {
                            //超过一周的按照 月 日显示
                            result = msgMonth + "-" + msgDay;
                        }
                    }
                }
            } else { // 如果不是同一个月 要考虑大小月问题
                //1 3 5 7 8 10 12 大月, 4 6 9 11小月 二月特殊
                //大月
                if (currentMonth - msgMonth != 1) {
                    // Any gap other than exactly one month shows month-day without looking at the
                    // days. This covers two months back, or a message dated after the current
                    // month.
                    result = msgMonth + "-" + msgDay;
                } else if (msgMonth == 1 || msgMonth == 3 || msgMonth == 5 || msgMonth == 7
                        || msgMonth == 8 || msgMonth == 10 || msgMonth == 12) {
                    // Across a month end, only the last one or two days of the message month can
                    // be yesterday or the day before. For a 31-day month, msgDay 31 with
                    // currentDay 1 is yesterday, and msgDay 30 with currentDay 1 or msgDay 31 with
                    // currentDay 2 is the day before.
                    if (currentDay == 1 && msgDay == 30) { //如果是前天
                        result = "前天";
                    } else if (currentDay == 1 && msgDay == 31) { //如果是前一天
                        result = "昨天";
                    } else if (currentDay == 2 && msgDay == 31) { //如果是前天
                        result = "前天";
                    } else {
                        // Every other pair in adjacent months gets month-day, even when only three
                        // days apart. The weekday form is reached only within a single month.
                        result = msgMonth + "-" + msgDay;
                    }

                } else if (msgMonth == 2) { //二月
                    // February is handled as 28 days: msgDay 27 on day 1 or msgDay 28 on day 2 is
                    // the day before, and msgDay 28 on day 1 is yesterday.
                    if ((currentDay == 1 && msgDay == 27) || (currentDay == 2 && msgDay == 28)) {
                        result = "前天";
                    } else if (currentDay == 1 && msgDay == 28) {//如果是前一天
                        result = "昨天";
                    } else {
                        result = msgMonth + "-" + msgDay;
                    }
                } else if (msgMonth == 4 || msgMonth == 6 || msgMonth == 9 || msgMonth == 11) {//小月
                    // For 30-day months, msgDay 29 on day 1 or msgDay 30 on day 2 is the day
                    // before, and msgDay 30 on day 1 is yesterday.
                    if (currentDay == 1 && msgDay == 29) { //如果是前天
                        result = "前天";
                    } else if (currentDay == 1 && msgDay == 30) {//如果是前一天
                        result = "昨天";
                    } else if (currentDay == 2 && msgDay == 30) { //如果是前天
                        result = "前天";
                    } else {
                        result = msgMonth + "-" + msgDay;
                    }
                }
            }
        }

        // The month branches cover all twelve month numbers, so result always holds one of the
        // labels by this point.
        return result;
    }


    /**
     * Uses the same decision tree as getTime, but follows the chosen label with a space and the
     * message's hour:minute. The same-day case still shows the clock time alone.
     */
    public String getDetailTime() {

        String result = "";
        Date date = new Date(mTimeStamp);
        // Relies on the same fixed character offsets in the resource pattern as getTime.
        String msgTime = format(date, mContext.getString(R.string.jmui_time_format_accuracy));
        String msgYear = msgTime.substring(0, 4);
        int msgMonth = Integer.parseInt(msgTime.substring(5, 7));
        int msgDay = Integer.parseInt(msgTime.substring(8, 10));
        String msgHour = msgTime.substring(11, 13);
        String msgMinute = msgTime.substring(14, 16);
        // Read fresh on each call, so the label for one TimeFormat instance can change as the
        // reported time moves on.
        long reportTime = JCoreInterface.getReportTime() * 1000L;
        String currentTime = format(new Date(reportTime), mContext.getString(R.string.jmui_time_format_accuracy));
        String currentYear = currentTime.substring(0, 4);
        int currentMonth = Integer.parseInt(currentTime.substring(5, 7));
        int currentDay = Integer.parseInt(currentTime.substring(8, 10));
        String currentHour = currentTime.substring(11, 13);
        String currentMinute = currentTime.substring(14, 16);
        long interval = reportTime - mTimeStamp;
        long day = interval / (1000 * 3600 * 24);
        long hour = interval / (1000 * 3600);
        long minute = interval / (1000 * 60);
        long second = interval / (1000);

        if (!msgYear.equals(currentYear)) { //如果年份不相等, 直接显示消息 年月日
            // Month text 11, day text 02 and time 08:30 in another year give the year, then -11-2
            // 08:30.
            result = msgYear + "-" + msgMonth + "-" + msgDay + " " + msgHour + ":" + msgMinute;

        } else { // 如果是同一年
            if (msgMonth == currentMonth) { //如果是同一个月, 判断是否同一天
                if (msgDay == currentDay) { //如果是同一天, 直接显示时间
                    result = msgHour + ":" + msgMinute;
                } else {
                    int daysAgo = currentDay - msgDay;
                    if (daysAgo == 1) { //如果前一天
                        result = "昨天" + " " + msgHour + ":" + msgMinute;
                    } else if (daysAgo == 2) { //如果是前天
                        result = "前天" + " " + msgHour + ":" + msgMinute;
                    } else { // 3到7天前显示星期
                        if (daysAgo > 2 && daysAgo < 8) {
                            // Weekday names come from string resources, so their wording follows
                            // the app's localized resources.
                            int week = date.getDay();
                            if (week == 1) {
                                result = mContext.getString(R.string.jmui_monday) + " " + msgHour + ":" + msgMinute;
                            } else if (week == 2) {
                                result = mContext.getString(R.string.jmui_tuesday) + " " + msgHour + ":" + msgMinute;
                            } else if (week == 3) {
                                result = mContext.getString(R.string.jmui_wednesday) + " " + msgHour + ":" + msgMinute;
                            } else if (week == 4) {
                                result = mContext.getString(R.string.jmui_thursday) + " " + msgHour + ":" + msgMinute;
                            } else if (week == 5) {
                                result = mContext.getString(R.string.jmui_friday) + " " + msgHour + ":" + msgMinute;
                            } else if (week == 6) {
                                result = mContext.getString(R.string.jmui_saturday) + " " + msgHour + ":" + msgMinute;
                            } else {
                                result = mContext.getString(R.string.jmui_sunday) + " " + msgHour + ":" + msgMinute;
                            }
                        } else {
                            //超过一周的按照 月 日显示
                            result = msgMonth + "-" + msgDay + " " + msgHour + ":" + msgMinute;
                        }
                    }
                }
            } else { // 如果不是同一个月 要考虑大小月问题
                //1 3 5 7 8 10 12 大月, 4 6 9 11小月 二月特殊
                //大月
                if (currentMonth - msgMonth != 1) {
                    // A gap other than one month keeps month-day plus the time, with no check of
                    // the days.
                    result = msgMonth + "-" + msgDay + " " + msgHour + ":" + msgMinute;
                } else if (msgMonth == 1 || msgMonth == 3 || msgMonth == 5 || msgMonth == 7
                        || msgMonth == 8 || msgMonth == 10 || msgMonth == 12) {
                    if (currentDay == 1 && msgDay == 30) { //如果是前天
                        result = "前天" + " " + msgHour + ":" + msgMinute;
                    } else if (currentDay == 1 && msgDay == 31) { //如果是前一天
                        result = "昨天" + " " + msgHour + ":" + msgMinute;
                    } else if (currentDay == 2 && msgDay == 31) { //如果是前天
                        result = "前天" + " " + msgHour + ":" + msgMinute;
                    } else {
                        result = msgMonth + "-" + msgDay + " " + msgHour + ":" + msgMinute;
                    }

                } else if (msgMonth == 2) { //二月
                    // Same 28-day February rule as in getTime, with the time appended.
                    if ((currentDay == 1 && msgDay == 27) || (currentDay == 2 && msgDay == 28)) {
                        result = "前天" + " " + msgHour + ":" + msgMinute;
                    } else if (currentDay == 1 && msgDay == 28) {//如果是前一天
                        result = "昨天" + " " + msgHour + ":" + msgMinute;
                    } else {
                        result = msgMonth + "-" + msgDay + " " + msgHour + ":" + msgMinute;
                    }
                } else if (msgMonth == 4 || msgMonth == 6 || msgMonth == 9 || msgMonth == 11) {//小月
                    if (currentDay == 1 && msgDay == 29) { //如果是前天
                        result = "前天" + " " + msgHour + ":" + msgMinute;
                    } else if (currentDay == 1 && msgDay == 30) {//如果是前一天
                        result = "昨天" + " " + msgHour + ":" + msgMinute;
                    } else if (currentDay == 2 && msgDay == 30) { //如果是前天
                        result = "前天" + " " + msgHour + ":" + msgMinute;
                    } else {
                        result = msgMonth + "-" + msgDay + " " + msgHour + ":" + msgMinute;
                    }
                }
            }
        }

        return result;
    }



    /**
     * A new SimpleDateFormat is built for each call, using the default locale and time zone. Both
     * times are therefore rendered in the device's zone before their fields are cut out, and no
     * formatter state is shared between calls.
     */
    public static String format(Date date, String pattern) {
        SimpleDateFormat sdf = new SimpleDateFormat(pattern);
        return sdf.format(date);
    }
}
