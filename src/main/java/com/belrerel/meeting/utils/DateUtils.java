/*
 * Builds calendar data for the meeting screens with java.util.Calendar and SimpleDateFormat. Four
 * methods return one MtDateBean per month, starting at the current month or at a given date. Each
 * bean holds that month's day beans with weekday, an xdate string and a day type relative to
 * today. In the price variants, blank beans lead each month so that day 1 lands in the right
 * column of a Monday-first grid. getMrDetailPrice instead returns a flat run of day beans that
 * starts today and crosses month ends; two small helpers format a millisecond timestamp and turn a
 * Calendar weekday number into a Chinese day name.
 */
package com.belrerel.meeting.utils;

import com.belrerel.meeting.bean.release.meet.MtCalendarPriceBean;
import com.belrerel.meeting.bean.release.meet.MtDateBean;
import com.belrerel.meeting.bean.release.meet.MtScheduleDayBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Every method is static and no fields exist, so calls share no state and may come in any order;
 * each call reads the clock itself.
 */
public class DateUtils {
    /**
     * 根据year，month，day构造日期，并按照传入的参数设置日期的状态
     *
     * @param count 生成最近多少个月
     */
    public static List<MtDateBean<MtScheduleDayBean>> getSchedule(int count, String roomid) {
        // Returns count month beans from the current month onward; a count of zero or less gives
        // an empty list. No padding beans are added, so the grid offset of day 1 is available only
        // through occupyColumns.
        List<MtDateBean<MtScheduleDayBean>> calendarlist = new ArrayList<>();

        // calendar stays at the moment of the call and is the fixed reference for today in the
        // type checks; year and month are copied out of it and then advanced once per month.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        int Hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        for (int j = 0; j < count; j++) {
            MtDateBean<MtScheduleDayBean> dateBean = new MtDateBean<>();
            // The title reads like 2024年3月 for year 2024 and month 3, without zero padding.
            dateBean.setDate(String.format("%s年%s月", year, month));


            SimpleDateFormat monthSdf = new SimpleDateFormat("yyyy-MM");
            Calendar monthCalendar = Calendar.getInstance();
            try {
                // Parsing the unpadded text 2024-3 with the yyyy-MM pattern gives the first of
                // that month. On a ParseException the trace is printed and monthCalendar stays at
                // the current moment.
                monthCalendar.setTime(monthSdf.parse(String.format("%s-%s", year, month)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // The actual maximum handles month length and leap years: 29 for February 2024, 28 for
            // February 2023. It bounds the day loop below.
            int dayNumber = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);

            List<MtScheduleDayBean> listData = new ArrayList<>();

            for (int i = 1; i < dayNumber + 1; i++) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Calendar cal = Calendar.getInstance();
                try {
                    // The ternaries insert a literal 0 before one-digit values, so year 2024,
                    // month 3, day 5 becomes 2024-03-05; the parsed date supplies only the
                    // weekday.
                    cal.setTime(sdf.parse(String.format("%s-%s%s-%s%s", year, month < 10 ? 0 : "", month, i < 10 ? 0 : "", i)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (i == 1) {
                    // occupyColumns maps Calendar's Sunday-is-1 weekday to a Monday-first column:
                    // Monday (2) gives 1, Wednesday (4) gives 3, Sunday (1) gives 7. It is set
                    // once per month, from day 1.
                    dateBean.setOccupyColumns(cal.get(Calendar.DAY_OF_WEEK) == 1 ? 7 : cal.get(Calendar.DAY_OF_WEEK) - 1);//填充第一列
                }
                MtScheduleDayBean mtScheduleDayBean = new MtScheduleDayBean();
                mtScheduleDayBean.setRoomId(roomid);
                mtScheduleDayBean.setYear(year);
                mtScheduleDayBean.setMonth(month);
                // week keeps Calendar's numbering, 1 for Sunday through 7 for Saturday, which is
                // the numbering getWeek expects.
                mtScheduleDayBean.setWeek(cal.get(Calendar.DAY_OF_WEEK));


                mtScheduleDayBean.setXdate(String.format("%s-%s%s-%s%s", year, month < 10 ? 0 : "", month, i < 10 ? 0 : "", i));

                // Type 2 marks days before today, 1 marks today and 3 marks the rest. Only the
                // month matching the current year and month can hold types 1 and 2. Because the
                // loop starts at the current month, every later month is entirely type 3.
                if (calendar.get(Calendar.YEAR) == mtScheduleDayBean.getYear() && month == calendar.get(Calendar.MONTH) + 1 && day > i) {//早于今天
                    mtScheduleDayBean.setType(2);
                } else if (calendar.get(Calendar.YEAR) == mtScheduleDayBean.getYear() && month == calendar.get(Calendar.MONTH) + 1 && day == i) {//是否是今天
                    mtScheduleDayBean.setType(1);
                } else {
                    mtScheduleDayBean.setType(3);
                }

                if (mtScheduleDayBean.getWeek() == 1 || mtScheduleDayBean.getWeek() == 7) {
                    mtScheduleDayBean.setStatus(0);
                } else {
                    mtScheduleDayBean.setStatus(0);
                }
                mtScheduleDayBean.setDay(i);

                listData.add(mtScheduleDayBean);
            }
            dateBean.setMonths(listData);

            calendarlist.add(dateBean);

            // Moves to the next month and rolls 12 over to 1 of the next year, so 2024-12 is
            // followed by 2025-1.
            month = month + 1;
            if (month > 12) {
                year += 1;
                month = 1;
            }

        }
        return calendarlist;
    }

    /**
     * 根据year，month，day构造日期，并按照传入的参数设置日期的状态
     *
     * @param count 生成最近多少个月
     */
    public static List<MtDateBean<MtCalendarPriceBean>> getCalendarPrice(int count, String roomid, String half, String pric,boolean tbz) {
        // Builds months as getSchedule does, but with price beans and padding. tbz is copied into
        // isver on every real day. half and pric are set on today and later days only, so past
        // days of the current month carry no price.
        List<MtDateBean<MtCalendarPriceBean>> calendarlist = new ArrayList<>();

        // As in getSchedule, this single clock reading is the reference for today on every day of
        // every month.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        int Hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        for (int j = 0; j < count; j++) {
            MtDateBean<MtCalendarPriceBean> dateBean = new MtDateBean<>();
            dateBean.setDate(String.format("%s年%s月", year, month));


            SimpleDateFormat monthSdf = new SimpleDateFormat("yyyy-MM");
            Calendar monthCalendar = Calendar.getInstance();
            try {
                monthCalendar.setTime(monthSdf.parse(String.format("%s-%s", year, month)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            int dayNumber = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);

            List<MtCalendarPriceBean> listData = new ArrayList<>();

            for (int i = 1; i < dayNumber + 1; i++) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Calendar cal = Calendar.getInstance();
                try {
                    cal.setTime(sdf.parse(String.format("%s-%s%s-%s%s", year, month < 10 ? 0 : "", month, i < 10 ? 0 : "", i)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (i == 1) {
                    dateBean.setOccupyColumns(cal.get(Calendar.DAY_OF_WEEK) == 1 ? 7 : cal.get(Calendar.DAY_OF_WEEK) - 1);//填充第一列

                    //添加默认填充

                    if (dateBean.getOccupyColumns() != 1) {
                        // Adds occupyColumns - 1 blank beans before day 1: a month starting on
                        // Wednesday (3) gets 2, one starting on Sunday (7) gets 6, a Monday start
                        // gets none. None of the setters below are called on these blanks, so the
                        // list holds more entries than the month has days.
                        for (int k = 0; k < dateBean.getOccupyColumns() - 1; k++) {
                            MtCalendarPriceBean mtCalendarPriceBean = new MtCalendarPriceBean();
                            listData.add(mtCalendarPriceBean);
                        }
                    }
                }
                // Real day beans follow the padding in date order, so a day's list index is its
                // day number plus occupyColumns minus 2.
                MtCalendarPriceBean mtCalendarPriceBean = new MtCalendarPriceBean();
                mtCalendarPriceBean.setRoomId(roomid);
                mtCalendarPriceBean.setYear(year);
                mtCalendarPriceBean.setMonth(month);
                mtCalendarPriceBean.setWeek(cal.get(Calendar.DAY_OF_WEEK));


                mtCalendarPriceBean.setXdate(String.format("%s-%s%s-%s%s", year, month < 10 ? 0 : "", month, i < 10 ? 0 : "", i));

                // isver is set only on real days, never on the padding beans.
                mtCalendarPriceBean.setIsver(tbz);
                // The year and month test confines types 1 and 2 to the current month, and only
                // those two types skip or take prices as described for this method.
                if (calendar.get(Calendar.YEAR) == mtCalendarPriceBean.getYear() && month == calendar.get(Calendar.MONTH) + 1 && day > i) {//早于今天
                    mtCalendarPriceBean.setType(2);
                } else if (calendar.get(Calendar.YEAR) == mtCalendarPriceBean.getYear() && month == calendar.get(Calendar.MONTH) + 1 && day == i) {//是否是今天
                    mtCalendarPriceBean.setType(1);
                    mtCalendarPriceBean.setHalfPrice(half);
                    mtCalendarPriceBean.setPrice(pric);
                } else {
                    mtCalendarPriceBean.setType(3);
                    mtCalendarPriceBean.setHalfPrice(half);
                    mtCalendarPriceBean.setPrice(pric);
                }
                mtCalendarPriceBean.setDay(i);

                listData.add(mtCalendarPriceBean);
            }
            dateBean.setMonths(listData);

            calendarlist.add(dateBean);

            // Same December to January rollover as in getSchedule.
            month = month + 1;
            if (month > 12) {
                year += 1;
                month = 1;
            }

        }
        return calendarlist;
    }

    /**
     * 根据year，month，day构造日期，并按照传入的参数设置日期的状态
     *
     * @param count 生成最近多少个月
     */
    public static List<MtDateBean<MtCalendarPriceBean>> getCalendarPriceNew(int count, String roomid, String time,String url) {
        // Builds padded price months like getCalendarPrice, but the first month comes from the
        // time argument, and no price, isver or roomless field beyond those shown is set. Day
        // types come from comparing whole dates with the clock, so a start month earlier than the
        // current one can be entirely type 2.
        List<MtDateBean<MtCalendarPriceBean>> calendarlist = new ArrayList<>();

        SimpleDateFormat sdt = new SimpleDateFormat("yyyy-MM-dd");
        Calendar cst=Calendar.getInstance();
        try {
            // time is expected as yyyy-MM-dd. Any exception, including the one a null time raises,
            // is swallowed, and cst stays at the current moment, so the calendar then starts at
            // this month.
            cst.setTime(sdt.parse(time));
        } catch (Exception e) {

        }
        // Only the year and month of time decide where the calendar starts; every month is still
        // filled from its first day.
        int year = cst.get(Calendar.YEAR);
        int month = cst.get(Calendar.MONTH) + 1;

       int day = cst.get(Calendar.DAY_OF_MONTH);

        int Hour = cst.get(Calendar.HOUR_OF_DAY);
        int minute = cst.get(Calendar.MINUTE);
        int second = cst.get(Calendar.SECOND);

        for (int j = 0; j < count; j++) {
            MtDateBean<MtCalendarPriceBean> dateBean = new MtDateBean<>();
            dateBean.setDate(String.format("%s年%s月", year, month));


            SimpleDateFormat monthSdf = new SimpleDateFormat("yyyy-MM");
            Calendar monthCalendar = Calendar.getInstance();
            try {
                monthCalendar.setTime(monthSdf.parse(String.format("%s-%s", year, month)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            int dayNumber = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);

            List<MtCalendarPriceBean> listData = new ArrayList<>();

            for (int i = 1; i < dayNumber + 1; i++) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Calendar cal = Calendar.getInstance();
                try {
                    cal.setTime(sdf.parse(String.format("%s-%s%s-%s%s", year, month < 10 ? 0 : "", month, i < 10 ? 0 : "", i)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (i == 1) {
                    dateBean.setOccupyColumns(cal.get(Calendar.DAY_OF_WEEK) == 1 ? 7 : cal.get(Calendar.DAY_OF_WEEK) - 1);//填充第一列

                    //添加默认填充

                    if (dateBean.getOccupyColumns() != 1) {
                        for (int k = 0; k < dateBean.getOccupyColumns() - 1; k++) {
                            MtCalendarPriceBean mtCalendarPriceBean = new MtCalendarPriceBean();
                            listData.add(mtCalendarPriceBean);
                        }
                    }
                }
                MtCalendarPriceBean mtCalendarPriceBean = new MtCalendarPriceBean();
                mtCalendarPriceBean.setRoomId(roomid);
                mtCalendarPriceBean.setYear(year);
                mtCalendarPriceBean.setMonth(month);
                mtCalendarPriceBean.setWeek(cal.get(Calendar.DAY_OF_WEEK));


                mtCalendarPriceBean.setXdate(String.format("%s-%s%s-%s%s", year, month < 10 ? 0 : "", month, i < 10 ? 0 : "", i));

                // The clock is read again for every day, so the today reference here is per day
                // rather than fixed at the start of the call.
                Calendar calendar = Calendar.getInstance();
                int years=calendar.get(Calendar.YEAR);
                int months=calendar.get(Calendar.MONTH)+1;
                int days = calendar.get(Calendar.DAY_OF_MONTH);

                //比较两个日期大小
                Calendar dayCalendar = Calendar.getInstance();
                Calendar todayCalendar = Calendar.getInstance();
                // Both texts are unpadded, for example 2024-3-5. The yyyy-MM-dd pattern still
                // reads them because '-' separates the numeric fields. Parsing yields midnight of
                // each date, so before() compares days, not times.
                String dayText = year + "-" + month + "-" + i;
                String todayText = years + "-" + months + "-" + days;
                SimpleDateFormat sdts = new SimpleDateFormat("yyyy-MM-dd");

                Date dayDate = null;
                Date todayDate = null;
                try {
                    dayDate = sdts.parse(dayText);
                    todayDate = sdts.parse(todayText);

                    dayCalendar.setTime(dayDate);
                    todayCalendar.setTime(todayDate);
                } catch (ParseException e) {
                    e.printStackTrace();
                }


                // Type 2 goes to any date before today in any month, for example all of February
                // when time is in February and today is in March. Type 1 goes to today, and type 3
                // to later days.
                if (dayCalendar.before(todayCalendar)) {//早于今天
                    mtCalendarPriceBean.setType(2);
                } else if (todayCalendar.get(Calendar.YEAR) == mtCalendarPriceBean.getYear() && month == todayCalendar.get(Calendar.MONTH) + 1 && days == i) {//是否是今天
                    mtCalendarPriceBean.setType(1);
                } else {
                    mtCalendarPriceBean.setType(3);
                }


                mtCalendarPriceBean.setDay(i);

                listData.add(mtCalendarPriceBean);
            }

            // Each month bean owns its own list, built fresh on every pass of the month loop.
            dateBean.setMonths(listData);
            calendarlist.add(dateBean);
            month = month + 1;
            if (month > 12) {
                year += 1;
                month = 1;
            }

        }
        return calendarlist;
    }

    /**
     * 根据year，month，day构造日期，并按照传入的参数设置日期的状态
     *
     * @param count 生成最近多少个月
     */
    public static List<MtDateBean<MtCalendarPriceBean>> getCalendarPrice(int count, String roomid, String half, String pric) {
        // Behaves like the overload that takes tbz, except that isver is never set.
        List<MtDateBean<MtCalendarPriceBean>> calendarlist = new ArrayList<>();

        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        int Hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);

        for (int j = 0; j < count; j++) {
            MtDateBean<MtCalendarPriceBean> dateBean = new MtDateBean<>();
            dateBean.setDate(String.format("%s年%s月", year, month));


            SimpleDateFormat monthSdf = new SimpleDateFormat("yyyy-MM");
            Calendar monthCalendar = Calendar.getInstance();
            try {
                monthCalendar.setTime(monthSdf.parse(String.format("%s-%s", year, month)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            int dayNumber = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);

            List<MtCalendarPriceBean> listData = new ArrayList<>();

            for (int i = 1; i < dayNumber + 1; i++) {
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Calendar cal = Calendar.getInstance();
                try {
                    cal.setTime(sdf.parse(String.format("%s-%s%s-%s%s", year, month < 10 ? 0 : "", month, i < 10 ? 0 : "", i)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                if (i == 1) {
                    dateBean.setOccupyColumns(cal.get(Calendar.DAY_OF_WEEK) == 1 ? 7 : cal.get(Calendar.DAY_OF_WEEK) - 1);//填充第一列

                    //添加默认填充

                    if (dateBean.getOccupyColumns() != 1) {
                        for (int k = 0; k < dateBean.getOccupyColumns() - 1; k++) {
                            MtCalendarPriceBean mtCalendarPriceBean = new MtCalendarPriceBean();
                            listData.add(mtCalendarPriceBean);
                        }
                    }
                }
                MtCalendarPriceBean mtCalendarPriceBean = new MtCalendarPriceBean();
                mtCalendarPriceBean.setRoomId(roomid);
                mtCalendarPriceBean.setYear(year);
                mtCalendarPriceBean.setMonth(month);
                mtCalendarPriceBean.setWeek(cal.get(Calendar.DAY_OF_WEEK));


                mtCalendarPriceBean.setXdate(String.format("%s-%s%s-%s%s", year, month < 10 ? 0 : "", month, i < 10 ? 0 : "", i));

                // Past days of the current month get type 2 and no price; today and all later days
                // carry half and pric.
                if (calendar.get(Calendar.YEAR) == mtCalendarPriceBean.getYear() && month == calendar.get(Calendar.MONTH) + 1 && day > i) {//早于今天
                    mtCalendarPriceBean.setType(2);
                } else if (calendar.get(Calendar.YEAR) == mtCalendarPriceBean.getYear() && month == calendar.get(Calendar.MONTH) + 1 && day == i) {//是否是今天
                    mtCalendarPriceBean.setType(1);
                    mtCalendarPriceBean.setHalfPrice(half);
                    mtCalendarPriceBean.setPrice(pric);
                } else {
                    mtCalendarPriceBean.setType(3);
                    mtCalendarPriceBean.setHalfPrice(half);
                    mtCalendarPriceBean.setPrice(pric);
                }
                mtCalendarPriceBean.setDay(i);

                listData.add(mtCalendarPriceBean);
            }
            dateBean.setMonths(listData);

            calendarlist.add(dateBean);

            // Same rollover as the other month builders.
            month = month + 1;
            if (month > 12) {
                year += 1;
                month = 1;
            }

        }
        return calendarlist;
    }

    /**
     * 根据year，month，day构造日期，并按照传入的参数设置日期的状态
     *
     * @param count 生成最近多少天
     */

    public static List<MtCalendarPriceBean> getMrDetailPrice(int count, String half, String pric) {


        // Returns exactly count day beans, or none when count is zero or less, for consecutive
        // dates starting today. It adds no padding and no roomId. Today gets type 1 and later days
        // type 3, all with half and pric.
        List<MtCalendarPriceBean> calendarlist = new ArrayList<>();
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        int Hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        int second = calendar.get(Calendar.SECOND);


        // ckfirst becomes true at the first month end crossed and from then on also runs the
        // second day loop on each pass of the while loop.
        boolean ckfirst = false;
        SimpleDateFormat monthSdf = new SimpleDateFormat("yyyy-MM");
        Calendar monthCalendar = Calendar.getInstance();
        try {
            monthCalendar.setTime(monthSdf.parse(String.format("%s-%s", year, month)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // dayNumber is first computed for the starting month and is recomputed for the new month
        // whenever the month advances.
        int dayNumber = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);


        // Trace for count 40 starting 25 January 2024: the first loop adds Jan 25 to 31 (7) and
        // steps to February; the second adds all 29 February days (36) and steps to March; the
        // next pass adds March 1 to 4 and stops at 40.
        while (calendarlist.size() < count) {
            // Stops either when the list reaches count or at the break after the month's last day.
            for (int i = day; i < dayNumber + 1 && calendarlist.size() < count; i++) {


                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Calendar cal = Calendar.getInstance();
                try {
                    cal.setTime(sdf.parse(String.format("%s-%s%s-%s%s", year, month < 10 ? 0 : "", month, i < 10 ? 0 : "", i)));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                MtCalendarPriceBean mtCalendarPriceBean = new MtCalendarPriceBean();


                mtCalendarPriceBean.setYear(year);
                mtCalendarPriceBean.setMonth(month);
                mtCalendarPriceBean.setWeek(cal.get(Calendar.DAY_OF_WEEK));

                mtCalendarPriceBean.setXdate(String.format("%s-%s%s-%s%s", year, month < 10 ? 0 : "", month, i < 10 ? 0 : "", i));

                if (calendar.get(Calendar.YEAR) == mtCalendarPriceBean.getYear() && month == calendar.get(Calendar.MONTH) + 1 && day > i) {//早于今天
                    mtCalendarPriceBean.setType(2);
                } else if (calendar.get(Calendar.YEAR) == mtCalendarPriceBean.getYear() && month == calendar.get(Calendar.MONTH) + 1 && day == i) {//是否是今天
                    mtCalendarPriceBean.setType(1);
                    mtCalendarPriceBean.setHalfPrice(half);
                    mtCalendarPriceBean.setPrice(pric);
                } else {
                    mtCalendarPriceBean.setType(3);
                    mtCalendarPriceBean.setHalfPrice(half);
                    mtCalendarPriceBean.setPrice(pric);
                }
                mtCalendarPriceBean.setDay(i);
                calendarlist.add(mtCalendarPriceBean);
                // At the month's last day the month advances with December rollover. day is reset
                // to 1, so later loops start at the 1st, and the type checks then compare against
                // 1 instead of today's day.
                if (i == dayNumber) {
                    month = month + 1;
                    if (month > 12) {
                        year += 1;
                        month = 1;
                    }
                    // Calendar months are zero-based, hence month - 1. Setting the 1st of the new
                    // month lets getActualMaximum report that month's length.
                    monthCalendar.set(year, month - 1, 1);
                    dayNumber = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                    ckfirst = true;
                    day = 1;

                    break;

                }

            }
            if (ckfirst) {
                // This continues from day 1 of the next month. ckfirst is never reset; at this
                // month's end the month advances again, so later passes of the while loop continue
                // with the following month.
                for (int i = day; i < dayNumber + 1 && calendarlist.size() < count; i++) {
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    Calendar cal = Calendar.getInstance();
                    try {
                        cal.setTime(sdf.parse(String.format("%s-%s%s-%s%s", year, month < 10 ? 0 : "", month, i < 10 ? 0 : "", i)));
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }

                    MtCalendarPriceBean mtCalendarPriceBean = new MtCalendarPriceBean();


                    mtCalendarPriceBean.setYear(year);
                    mtCalendarPriceBean.setMonth(month);
                    mtCalendarPriceBean.setWeek(cal.get(Calendar.DAY_OF_WEEK));

                    mtCalendarPriceBean.setXdate(String.format("%s-%s%s-%s%s", year, month < 10 ? 0 : "", month, i < 10 ? 0 : "", i));

                    if (calendar.get(Calendar.YEAR) == mtCalendarPriceBean.getYear() && month == calendar.get(Calendar.MONTH) + 1 && day > i) {//早于今天
                        mtCalendarPriceBean.setType(2);
                    } else if (calendar.get(Calendar.YEAR) == mtCalendarPriceBean.getYear() && month == calendar.get(Calendar.MONTH) + 1 && day == i) {//是否是今天
                        mtCalendarPriceBean.setType(1);
                        mtCalendarPriceBean.setHalfPrice(half);
                        mtCalendarPriceBean.setPrice(pric);
                    } else {
                        mtCalendarPriceBean.setType(3);
                        mtCalendarPriceBean.setHalfPrice(half);
                        mtCalendarPriceBean.setPrice(pric);
                    }
                    mtCalendarPriceBean.setDay(i);
                    calendarlist.add(mtCalendarPriceBean);
                    // Same month-end step as the first loop; day is already 1 here and stays so.
                    if (i == dayNumber) {
                        month = month + 1;
                        if (month > 12) {
                            year += 1;
                            month = 1;
                        }
                        monthCalendar.set(year, month - 1, 1);
                        dayNumber = monthCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                        ckfirst = true;
                        break;
                    }

                }
            }

        }


        return calendarlist;
    }


    /**
     * Formats a millisecond epoch timestamp as yyyy-MM-dd HH:mm on a 24-hour clock in the default
     * time zone, dropping seconds.
     */
    public static String strConDate(long date) {//时间戳
        Date d = new Date(date);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(d);
    }


    /**
     * Maps a Calendar.DAY_OF_WEEK value (1 for Sunday through 7 for Saturday), as stored by
     * setWeek above, to its Chinese day character; any other value, including 0, gives an empty
     * string.
     */
    public static String getWeek(int week) {
        String s="";
        switch (week){
            case 1:s="日";break;
            case 2:s="一";break;
            case 3:s="二";break;
            case 4:s="三";break;
            case 5:s="四";break;
            case 6:s="五";break;
            case 7:s="六";break;
        }
        return s;
    }
}
