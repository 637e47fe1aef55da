/*
 * Puts half of the given spacing on every side of every item, so two neighbours end up a full
 * space apart. Items at the edges get only half a space against the list bounds.
 */
package com.belrerel.meeting.meeting.customview;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps of `space` px between list / grid items (half of it on each side of every item).
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int half;

    public SpaceItemDecoration(int space) {
        // Integer division drops odd remainders. For example, a space of 5 gives 2 per side and a
        // gap of 4 between items.
        this.half = space / 2;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(half, half, half, half);
    }
}
