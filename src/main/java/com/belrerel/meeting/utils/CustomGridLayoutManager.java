/*
 * One-column GridLayoutManager with vertical scrolling gated by a flag. False blocks scrolling
 * regardless of content height, while true defers to the base check.
 */
package com.belrerel.meeting.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/** One-column grid manager whose vertical scrolling can be switched off (for nested lists). */
public class CustomGridLayoutManager extends GridLayoutManager {
    private boolean scrollEnabled = true;

    public CustomGridLayoutManager(Context context) {
        super(context, 1);
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollEnabled && super.canScrollVertically();
    }
}
