/*
 * RecyclerView that lets a horizontal drag scroll a row's content sideways by up to the width of
 * its last child, then snaps the row fully open or closed on release. onInterceptTouchEvent
 * records the touched row, closes any other open row and claims mostly-horizontal drags;
 * onTouchEvent then moves and snaps that row while the list ignores the gesture. At most one row
 * stays open, tracked in openRow.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.View;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * RecyclerView whose rows slide left to uncover their last child (the menu, e.g. a delete
 * button); one row is open at a time.
 */
public class SlideRecyclerView extends RecyclerView {
    /**
     * A drag must pass this many pixels before it counts as a slide, so taps and small jitters
     * still reach the rows.
     */
    private final int touchSlop;
    private ViewGroup row;
    /**
     * The row left open after the last release, or null; it is closed when a new touch lands on
     * another row.
     */
    private ViewGroup openRow;
    private float downX;
    private float downY;
    private float lastX;
    private boolean sliding;

    public SlideRecyclerView(Context context) {
        this(context, null);
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * A row with three children whose last is 120 pixels wide can open 120 pixels; a row with a
     * single child returns 0 and cannot open.
     */
    private static int menuWidth(ViewGroup row) {
        return row.getChildCount() > 1 ? row.getChildAt(row.getChildCount() - 1).getWidth() : 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // lastX starts at the down point, so the first move handled after interception
                // also includes the distance covered while under the slop.
                downX = lastX = e.getX();
                downY = e.getY();
                View child = findChildViewUnder(e.getX(), e.getY());
                row = child instanceof ViewGroup ? (ViewGroup) child : null;
                // Touching another row, or empty space, closes the open row at once; touching the
                // open row itself leaves it open.
                if (openRow != null && openRow != row) {
                    openRow.scrollTo(0, 0);
                    openRow = null;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(e.getX() - downX);
                // A drag is claimed only over a row when it is past the slop and more horizontal
                // than vertical, so vertical scrolls still reach the list.
                if (row != null && dx > touchSlop && dx > Math.abs(e.getY() - downY)) {
                    sliding = true;
                    return true;
                }
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // Without a claimed slide, events are handled as normal list touches.
        if (!sliding || row == null) {
            return super.onTouchEvent(e);
        }
        int max = menuWidth(row);
        switch (e.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // With scrollX 40 and lastX 300, a move to 280 gives 60, then clamped into the
                // range from 0 to max.
                int x = (int) (row.getScrollX() + lastX - e.getX());
                row.scrollTo(Math.max(0, Math.min(max, x)), 0);
                lastX = e.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With max 120, a row released at scrollX 60 closes, since 60 is not greater than
                // 60; at 61 it opens.
                boolean open = row.getScrollX() > max / 2;
                row.scrollTo(open ? max : 0, 0);
                openRow = open ? row : null;
                sliding = false;
                break;
        }
        return true;
    }
}
