/*
 * Compares a date-time text with the current time and returns the difference in whole hours,
 * minutes or days. The result is positive when the text is later than now, and 0 when the text
 * cannot be parsed.
 */
package com.belrerel.meeting.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeCompareUtils {
    public static long getDaySubb(String s) {
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        // Now is formatted and parsed back through the same pattern. This drops seconds and
        // milliseconds, so both sides are compared at minute precision.
        String dateString = dfs.format(new Date(System.currentTimeMillis()));

        long Subb = 0;
        try {
            Date begin = dfs.parse(s);
            Date end = dfs.parse(dateString);
            // Integer division truncates toward zero: 210 minutes ahead gives 3, and 90 minutes
            // behind gives -1.
            Subb = (begin.getTime() - end.getTime()) / (60 * 60 * 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return Subb;

    }


    public static long getDaySubs(String s) {
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dateString = dfs.format(new Date(System.currentTimeMillis()));

        long Subb = 0;
        try {
            Date begin = dfs.parse(s);
            Date end = dfs.parse(dateString);
            Subb = (begin.getTime() - end.getTime()) / (60 * 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return Subb;

    }

    public static long getDaySubbb(String s) {
        // With the day-only pattern both sides fall at midnight, so the result counts calendar
        // days.
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
        String dateString = dfs.format(new Date(System.currentTimeMillis()));

        long Subb = 0;
        try {
            Date begin = dfs.parse(s);
            Date end = dfs.parse(dateString);
            Subb = (begin.getTime() - end.getTime()) / (24 * 60 * 60 * 1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return Subb;

    }
}
