/*
 * Gives the pager a definite height taken from its content. When the adapter is a
 * FragmentPagerAdapter and the fragment at the position set by setPosition already has a view,
 * that view's natural height is used. Otherwise every child is measured and the tallest one wins.
 * Callers must call setPosition and request a new layout when the page changes.
 */
package com.belrerel.meeting.widgets;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

/**
 * ViewPager inside a ScrollView: it takes the height of the page at setPosition (a fragment page),
 * or of its tallest child.
 */
public class ViewPagerForScrollView extends ViewPager {
    private int position;

    public ViewPagerForScrollView(Context context) {
        super(context);
    }

    public ViewPagerForScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int height = 0;
        View page = null;
        // The check against getCount keeps getItem from receiving an index past the end, for
        // example after the adapter shrinks.
        if (getAdapter() instanceof FragmentPagerAdapter && position < getAdapter().getCount()) {
            Fragment f = ((FragmentPagerAdapter) getAdapter()).getItem(position);
            page = f.getView();
        }
        if (page != null) {
            page.measure(widthMeasureSpec, unspecified);
            height = page.getMeasuredHeight();
        } else {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(widthMeasureSpec, unspecified);
                height = Math.max(height, getChildAt(i).getMeasuredHeight());
            }
        }
        // With no children, or only zero-height ones, the incoming height spec is kept as it came.
        if (height > 0) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
