/*
 * Builds one month page. The constructor computes 42 CalendarBeans, starting on the Sunday on or
 * before day 1. It asks the adapter for one cell view per bean and wires each cell's click to the
 * listener along with the cell's index. onMeasure makes every cell a seventh of the width and as
 * tall as the tallest cell. onLayout then places the cells in six rows of seven.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * One month as a 7-column grid of 6 weeks (Sunday first); days of the neighbouring months have
 * mothFlag -1 / 1. Cells come from the CaledarAdapter.
 */
public class CalendarView extends ViewGroup {

    public interface OnItemClickListener {
        void onItemClick(View view, int position, CalendarBean bean);

        void onPageSelect(View view, int position, CalendarBean bean);
    }

    private final List<CalendarBean> days = new ArrayList<>();

    public CalendarView(Context context, int year, int month, CaledarAdapter adapter, final OnItemClickListener listener) {
        super(context);
        Calendar c = Calendar.getInstance();
        // clear zeroes all fields, including the time of day, so every bean's date falls at
        // midnight.
        c.clear();
        c.set(year, month - 1, 1);
        // Steps back to Sunday, since DAY_OF_WEEK is 1 for Sunday: a month starting on a Wednesday
        // (4) moves back 3 days, and one starting on a Sunday does not move.
        c.add(Calendar.DAY_OF_MONTH, -(c.get(Calendar.DAY_OF_WEEK) - 1));
        for (int i = 0; i < 42; i++) {
            CalendarBean bean = new CalendarBean();
            bean.date = c.getTime();
            bean.year = c.get(Calendar.YEAR);
            bean.moth = c.get(Calendar.MONTH) + 1;
            bean.day = c.get(Calendar.DAY_OF_MONTH);
            // The distance in months from the shown month; a December bean on a January page gives
            // (-1)*12 + 12 - 1 = -1, so its flag is -1.
            int diff = (bean.year - year) * 12 + bean.moth - month;
            bean.mothFlag = Integer.signum(diff);
            days.add(bean);
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        for (int i = 0; i < days.size(); i++) {
            final int position = i;
            final CalendarBean bean = days.get(i);
            // convertView is always null here, so every cell is a new view.
            View cell = adapter.getView(null, this, bean);
            // position is the cell index from 0 to 41, counted row by row.
            cell.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onItemClick(v, position, bean);
                }
            });
            addView(cell);
        }
    }

    /** The first day of the shown month. */
    public CalendarBean getMonthBean() {
        // Day 1 of the month always lies within the 42 days, so this loop finds the first bean
        // with flag 0.
        for (CalendarBean bean : days) {
            if (bean.mothFlag == 0) {
                return bean;
            }
        }
        return days.get(0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Integer division: a width of 1080 gives cells of 154, and the 2 leftover pixels stay
        // empty at the end.
        int cell = width / 7;
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // If every cell reports a height of 0, the rows become square.
        if (rowHeight == 0) {
            rowHeight = cell;
        }
        // The second pass forces every cell to the same height, so onLayout can take any child's
        // measured height as the row height.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(rowHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, rowHeight * 6);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int cell = (r - l) / 7;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int x = (i % 7) * cell;
            // The row index i / 7 times the shared cell height set in onMeasure.
            int y = (i / 7) * child.getMeasuredHeight();
            child.layout(x, y, x + cell, y + child.getMeasuredHeight());
        }
    }
}
