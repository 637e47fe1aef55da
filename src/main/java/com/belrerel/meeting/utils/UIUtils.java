/*
 * Converts dp to px using a context's density, and sets a left compound drawable on a TextView.
 */
package com.belrerel.meeting.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

public class UIUtils {

    public static int dip2Px(Context context, int dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Puts drawable resId at the left of textView, at its own size. */
    public static void setViewDrawableLeft(Context context, TextView textView, int resId) {
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        if (drawable != null) {
            // setCompoundDrawables needs the bounds set first, or the drawable is not shown.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        }
        // A missing drawable still clears the left slot, and the other three slots are always
        // cleared.
        textView.setCompoundDrawables(drawable, null, null, null);
    }
}
