/*
 * Draws the 27 entries of LETTERS stacked in equal-height cells down the view and turns a vertical
 * drag into letter choices. onTouchEvent maps the finger's y to an index, stores it in chosen and
 * tells the listener whenever it changes. onDraw reads chosen to bold that letter, which is why
 * every touch ends in invalidate(). Lifting or cancelling resets chosen to -1 and calls the
 * onTouchUp hook, which subclasses may override.
 */
package com.belrerel.meeting.meetingtopicpublish.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Vertical A-Z,# index; reports the letter under the finger while touching.
 */
public class SideBar extends View {
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    private OnTouchingLetterChangedListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * -1 means no letter is under the finger; any other value is an index into LETTERS.
     */
    private int chosen = -1;

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#666666"));
        paint.setTextAlign(Paint.Align.CENTER);
        // 12 scaled pixels, so the letters follow the user's font-size setting.
        paint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cell = getHeight() / (float) LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setFakeBoldText(i == chosen);
            // The baseline is the cell's middle plus a third of the text size, which sets the
            // glyph roughly centred in its cell; e.g. height 540 gives 20-pixel cells, so "C" (i =
            // 2) sits at 40 + 10 + size/3.
            canvas.drawText(LETTERS[i], getWidth() / 2f, cell * i + cell / 2 + paint.getTextSize() / 3, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Scales y to the cell count and truncates: height 540 and y 100 give 100/540*27 = 5,
        // which is "F". Truncation toward zero also maps a y slightly above the top, up to one
        // cell's height, to 0.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            chosen = -1;
            onTouchUp();
        } else if (index != chosen && index >= 0 && index < LETTERS.length) {
            chosen = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
        }
        invalidate();
        // Consuming every event keeps the MOVE and UP events of the gesture coming to this view.
        return true;
    }

    /** Called when the finger lifts. */
    protected void onTouchUp() {
    }
}
