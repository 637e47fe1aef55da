package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.calendar;

import java.io.Serializable;
import java.util.Date;

public class CalendarBean implements Serializable {
    public Date date;
    public String day;
    public String moth;
    public int mothFlag;
    public String year;
}
