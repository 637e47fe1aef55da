/*
 * A day of a month grid; moth counts from 1, and mothFlag is -1, 0 or 1.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.calendar;

import java.util.Date;

public class CalendarBean {
    public Date date;
    public int year;
    public int moth;
    public int day;
    public int mothFlag;
}
