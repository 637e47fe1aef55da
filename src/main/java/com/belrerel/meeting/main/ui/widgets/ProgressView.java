/*
 * Draws upload progress over whatever sits behind it. A translucent black veil covers the whole
 * view, a faint full ring is drawn at its centre, and a white arc on that ring grows clockwise
 * from the top. setProgress stores the value in degrees and asks for a redraw.
 */
package com.belrerel.meeting.main.ui.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Upload progress over a picture: a dark veil with a ring that fills as progress goes from 0 to
 * 360 (degrees).
 */
public class ProgressView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ring = new RectF();
    private float progress;

    public ProgressView(Context context) {
        super(context);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The value is in degrees: 0 is empty and 360 is a full ring. Values above 360 draw a full
     * ring.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0x88000000);
        // The radius is a fifth of the shorter side and the stroke a quarter of the radius. For
        // example, a 200×100 view gives r = 20 and a stroke of 5 around the centre (100, 50).
        float r = Math.min(getWidth(), getHeight()) / 5f;
        float stroke = r / 4;
        ring.set(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(0x55FFFFFF);
        canvas.drawOval(ring, paint);
        paint.setColor(Color.WHITE);
        // The arc starts at -90°, which is twelve o'clock, and sweeps clockwise. Capping at 360
        // keeps it from wrapping.
        canvas.drawArc(ring, -90, Math.min(progress, 360), false, paint);
    }
}
