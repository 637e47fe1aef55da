/*
 * Pages through 24 months in a ViewPager. Each page is a CalendarView, built lazily and counted
 * from the month in which setAdapter was called. Day clicks pass from a page through forward to
 * whichever listener is current. Page changes find the page by its position tag and report the
 * page's month bean. onMeasure sizes the pager to its tallest attached page instead of the height
 * it is given.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.calendar;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.Calendar;

/**
 * Month pages (CalendarView) from the current month on, for two years; it is as tall as a month.
 */
public class CalendarDateView extends ViewPager {
    private static final int MONTHS = 24;
    private CaledarAdapter adapter;
    private CalendarView.OnItemClickListener listener;
    /** Passes page clicks to the listener set now (it may be set after the adapter). */
    private final CalendarView.OnItemClickListener forward = new CalendarView.OnItemClickListener() {
        @Override
        public void onItemClick(View view, int position, CalendarBean bean) {
            if (listener != null) {
                listener.onItemClick(view, position, bean);
            }
        }

        @Override
        public void onPageSelect(View view, int position, CalendarBean bean) {
        }
    };

    public CalendarDateView(Context context) {
        this(context, null);
    }

    public CalendarDateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Finds the page by the tag set in instantiateItem; if that page is not attached,
                // nothing is reported.
                View page = findViewWithTag(position);
                if (listener != null && page instanceof CalendarView) {
                    listener.onPageSelect(page, position, ((CalendarView) page).getMonthBean());
                }
            }
        });
    }

    public void setOnItemClickListener(CalendarView.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setAdapter(CaledarAdapter calendarAdapter) {
        this.adapter = calendarAdapter;
        // Captured once, so every page counts from the month of this call, not from the moment the
        // page is built.
        final Calendar now = Calendar.getInstance();
        setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return MONTHS;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Calendar c = (Calendar) now.clone();
                // Moved to day 1 before the months are added; only the year and month are read
                // afterwards.
                c.set(Calendar.DAY_OF_MONTH, 1);
                c.add(Calendar.MONTH, position);
                // CalendarView takes a 1-based month, so Calendar's 0-based month is shifted:
                // position 3 counted from November gives February of the next year, passed as 2.
                CalendarView page = new CalendarView(getContext(), c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, adapter, forward);
                // onPageSelected finds the page by this tag, so it must equal the pager position.
                page.setTag(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            // Each child is measured with an unspecified height to get its natural height, which
            // for a CalendarView is six rows.
            getChildAt(i).measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = Math.max(height, getChildAt(i).getMeasuredHeight());
        }
        // Before any page is attached the height stays 0, and the given spec is used unchanged.
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
