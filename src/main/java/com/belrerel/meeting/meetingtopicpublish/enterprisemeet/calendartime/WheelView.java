/*
 * Adds nothing to the shared wheel view: both constructors pass straight through, so it behaves
 * exactly like its parent under this package's name.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.calendartime;

import android.content.Context;
import android.util.AttributeSet;

/** The wheel of meeting.customview.WheelView, under the name the calendar dialog imports. */
public class WheelView extends com.belrerel.meeting.meeting.customview.WheelView {

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
