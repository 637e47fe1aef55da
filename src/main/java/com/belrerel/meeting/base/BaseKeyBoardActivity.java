/*
 * Activity base that, on every finger-down, hides the soft keyboard when an EditText has focus and
 * the touch lands outside that field's visible rectangle. It then dispatches the touch as usual.
 */
package com.belrerel.meeting.base;

import android.content.Context;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * BaseActivity that hides the soft keyboard when the user touches outside the focused EditText.
 */
public abstract class BaseKeyBoardActivity<P extends BasePresenter> extends BaseActivity<P> {

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN, so each gesture tests once.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View focus = getCurrentFocus();
            if (focus instanceof EditText) {
                Rect rect = new Rect();
                focus.getGlobalVisibleRect(rect);
                // A tap on a button below the field hides the keyboard and the button still gets
                // its click, since super always runs; the field keeps focus.
                if (!rect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (imm != null) {
                        imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
                    }
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
