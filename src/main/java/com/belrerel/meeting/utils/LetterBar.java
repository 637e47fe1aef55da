/*
 * Adapts SideBar's letter-change callback to a simpler listener, and adds a signal for when the
 * touch ends.
 */
package com.belrerel.meeting.utils;

import android.content.Context;
import android.util.AttributeSet;

import com.belrerel.meeting.meetingtopicpublish.utils.SideBar;

/**
 * A-Z index bar that reports the touched letter, and an empty letter when the finger lifts.
 */
public class LetterBar extends SideBar {

    public interface OnLetterSelectedListener {
        void onLetterSelected(String letter);
    }

    /**
     * Kept here so onTouchUp can report the lift; SideBar holds only the adapted callback.
     */
    private OnLetterSelectedListener letterListener;

    public LetterBar(Context context) {
        super(context);
    }

    public LetterBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLetterSelectedListener(final OnLetterSelectedListener listener) {
        letterListener = listener;
        // Passing null clears both the stored listener and SideBar's callback.
        setOnTouchingLetterChangedListener(listener == null ? null : listener::onLetterSelected);
    }

    @Override
    protected void onTouchUp() {
        if (letterListener != null) {
            // The empty letter tells the listener that the selection has ended.
            letterListener.onLetterSelected("");
        }
    }
}
