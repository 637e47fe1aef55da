/*
 * Draws a left or right compound drawable and its text as one centred block. Gravity is first set
 * so the content hugs the drawable's side. The block's width is then measured, and the canvas is
 * shifted by half of the leftover space before the normal drawing runs.
 */
package com.belrerel.meeting.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.Gravity;

/**
 * TextView that keeps its text and left / right drawable together in the middle of the view.
 */
public class DrawableCenterTextView extends AppCompatTextView {

    public DrawableCenterTextView(Context context) {
        super(context);
    }

    public DrawableCenterTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Drawable[] d = getCompoundDrawables();
        Drawable side = d[0] != null ? d[0] : d[2];
        if (side != null) {
            // the text sits against the drawable's side, then both are moved to the middle
            int gravity = Gravity.CENTER_VERTICAL | (d[0] != null ? Gravity.LEFT : Gravity.RIGHT);
            if (getGravity() != gravity) {
                setGravity(gravity);
            }
            float content = getPaint().measureText(getText().toString()) + side.getIntrinsicWidth() + getCompoundDrawablePadding();
            // Example: with 300px of inner width, 100px of text, a 24px drawable and 6px padding,
            // content is 130 and dx is 85. A left drawable moves the block 85px right; a right
            // drawable moves it 85px left. Only the text as one line is measured.
            float dx = (getWidth() - getPaddingLeft() - getPaddingRight() - content) / 2;
            canvas.save();
            canvas.translate(d[0] != null ? dx : -dx, 0);
            super.onDraw(canvas);
            canvas.restore();
        } else {
            super.onDraw(canvas);
        }
    }
}
