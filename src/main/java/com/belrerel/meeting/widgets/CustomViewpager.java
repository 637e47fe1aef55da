/*
 * Sizes the pager to the height of one registered page rather than taking the height it is given.
 * Callers register each page view by position and call resetHeight when the shown page changes.
 * onMeasure then measures that page at its natural height and fixes the pager to exactly that
 * height.
 */
package com.belrerel.meeting.widgets;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * ViewPager whose height follows the page at the current position: pages register their view
 * with setObjectForPosition, resetHeight(position) re-measures to that page.
 */
public class CustomViewpager extends ViewPager {
    private final Map<Integer, View> pages = new HashMap<>();
    private int current;

    public CustomViewpager(Context context) {
        super(context);
    }

    public CustomViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setObjectForPosition(View view, int position) {
        pages.put(position, view);
    }

    public void resetHeight(int position) {
        current = position;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Until resetHeight is called, current is 0. A position with no registered view leaves the
        // incoming height spec unchanged.
        View page = pages.get(current);
        if (page != null) {
            page.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(page.getMeasuredHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
