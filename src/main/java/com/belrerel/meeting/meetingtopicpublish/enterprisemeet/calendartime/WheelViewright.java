/*
 * The same wheel as the shared WheelView, changing only the gravity its rows are drawn with.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.calendartime;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;

/** The wheel with its rows aligned to the left edge (the right-hand wheel of a pair). */
public class WheelViewright extends com.belrerel.meeting.meeting.customview.WheelView {

    public WheelViewright(Context context) {
        super(context);
    }

    public WheelViewright(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int itemGravity() {
        return Gravity.START | Gravity.CENTER_VERTICAL;
    }
}
