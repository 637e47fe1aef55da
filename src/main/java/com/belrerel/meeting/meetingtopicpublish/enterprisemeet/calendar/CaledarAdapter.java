/*
 * A CalendarView calls this once per day cell, and always passes a null convertView.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.calendar;

import android.view.View;
import android.view.ViewGroup;

/** Makes the cell view of one day of a CalendarView. */
public interface CaledarAdapter {
    View getView(View convertView, ViewGroup parentView, CalendarBean bean);
}
