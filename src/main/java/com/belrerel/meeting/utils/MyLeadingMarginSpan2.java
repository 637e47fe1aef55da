/*
 * A text span that tells the layout how many leading lines to indent and by how much.
 */
package com.belrerel.meeting.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

/**
 * Indents the first `lines` lines by `margin` px, so text can flow beside an image.
 */
public class MyLeadingMarginSpan2 implements LeadingMarginSpan.LeadingMarginSpan2 {
    private final int margin;
    private final int lines;

    public MyLeadingMarginSpan2(int margin, int lines) {
        this.margin = margin;
        this.lines = lines;
    }

    @Override
    public int getLeadingMarginLineCount() {
        return lines;
    }

    @Override
    public int getLeadingMargin(boolean first) {
        // The layout passes first=true for the lines counted by getLeadingMarginLineCount, so only
        // those are indented and later lines start at 0.
        return first ? margin : 0;
    }

    /**
     * Nothing is drawn in the margin; the space stays empty for whatever sits beside the text.
     */
    @Override
    public void drawLeadingMargin(Canvas c, Paint p, int x, int dir, int top, int baseline, int bottom,
                                  CharSequence text, int start, int end, boolean first, Layout layout) {
    }
}
