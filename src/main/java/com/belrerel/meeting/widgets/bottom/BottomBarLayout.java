/*
 * Collects BottomBarItem children in the order they are added and keeps exactly one of them marked
 * as selected. Tapping an item moves the selection to it and then tells the listener the old and
 * new index. setCurrentItem moves the selection from code without calling the listener.
 */
package com.belrerel.meeting.widgets.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Row of BottomBarItem tabs; a tap selects the tab and reports it to the OnItemSelectedListener.
 */
public class BottomBarLayout extends LinearLayout {

    public interface OnItemSelectedListener {
        void onItemSelected(BottomBarItem bottomBarItem, int previousPosition, int currentPosition);
    }

    private final List<BottomBarItem> items = new ArrayList<>();
    private OnItemSelectedListener listener;
    private int current;

    public BottomBarLayout(Context context) {
        super(context);
    }

    public BottomBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (child instanceof BottomBarItem) {
            final BottomBarItem item = (BottomBarItem) child;
            // The index is the number of BottomBarItems added so far, so other child views do not
            // shift the numbering.
            final int index = items.size();
            items.add(item);
            // current starts at 0, so the first item appears selected unless setCurrentItem chose
            // another index before it was added.
            item.setStatus(index == current);
            item.setOnClickListener(v -> {
                // previous is read before setCurrentItem overwrites current. Tapping the tab that
                // is already selected reports the same index twice.
                int previous = current;
                setCurrentItem(index);
                if (listener != null) {
                    listener.onItemSelected(item, previous, index);
                }
            });
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    /** Marks tab index as selected (the listener is not called). */
    public void setCurrentItem(int index) {
        current = index;
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setStatus(i == index);
        }
    }

    public int getCurrentItem() {
        return current;
    }
}
