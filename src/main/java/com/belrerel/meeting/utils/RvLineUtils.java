/*
 * Builds vertical DividerItemDecoration instances whose line is drawn with a given drawable
 * resource, with a shortcut for the line_1px drawable.
 */
package com.belrerel.meeting.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.DividerItemDecoration;

import com.belrerel.meeting.R;

public class RvLineUtils {

    /**
     * Overwritten on each getLine call. Callers still get a fresh decoration every time, so each
     * RecyclerView holds its own.
     */
    private static DividerItemDecoration divider;

    public static DividerItemDecoration get1pxLine(Context  ct) {
        return getLine(ct, R.drawable.line_1px);
    }

    public static DividerItemDecoration getLine(Context context, int drawable) {
        divider = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        Drawable lineDrawable = context.getResources().getDrawable(drawable);
        divider.setDrawable(lineDrawable);
        return divider;
    }

}
