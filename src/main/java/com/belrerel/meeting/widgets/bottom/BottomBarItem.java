/*
 * A centred tab label whose selection shows in two ways. setSelected switches state-list drawables
 * such as the top icon, and the text colour flips between an accent colour and grey. Every item
 * starts unselected; the BottomBarLayout that holds it decides which one is selected.
 */
package com.belrerel.meeting.widgets.bottom;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * One tab of a BottomBarLayout: text with its icon (android:drawableTop); selected tabs use the
 * selected state and the accent colour.
 */
public class BottomBarItem extends AppCompatTextView {

    public BottomBarItem(Context context) {
        this(context, null);
    }

    public BottomBarItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setStatus(false);
    }

    public void setStatus(boolean selected) {
        setSelected(selected);
        setTextColor(selected ? Color.parseColor("#FE666B") : Color.parseColor("#999999"));
    }
}
