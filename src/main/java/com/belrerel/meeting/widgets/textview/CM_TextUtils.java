/*
 * Places one drawable on a chosen side of a TextView, or removes all of them, using the drawable's
 * own size as its bounds.
 */
package com.belrerel.meeting.widgets.textview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * Compound drawable helper.
 */
public class CM_TextUtils {

    /**
     * Puts drawable resId on the given side ("left", "top", "right"; anything else = left) with
     * padding px between it and the text; resId -1 removes the drawables.
     */
    public static void textDrawableLeft(Context context, TextView textView, int resId, int padding, String side) {
        // -1 clears all four sides, whatever side says.
        if (resId == -1) {
            textView.setCompoundDrawables(null, null, null, null);
            return;
        }
        Drawable d = ContextCompat.getDrawable(context, resId);
        if (d != null) {
            // Bounds are set here because setCompoundDrawables uses them as given. Each branch
            // also sets the other three sides to null, replacing any drawable already there.
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        }
        if ("top".equals(side)) {
            textView.setCompoundDrawables(null, d, null, null);
        } else if ("right".equals(side)) {
            textView.setCompoundDrawables(null, null, d, null);
        } else {
            textView.setCompoundDrawables(d, null, null, null);
        }
        textView.setCompoundDrawablePadding(padding);
    }
}
