/*
 * TextView that always reports itself focused, so TextView behaviour that depends on focus, such
 * as marquee ellipsize scrolling, keeps running without real input focus.
 */
package com.belrerel.meeting.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MyTextview extends TextView {
    public MyTextview(Context context) {
        super(context);
    }

    public MyTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyTextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
    // 把isFocused方法重写，返回true，
    @Override
    public boolean isFocused() {
        return true;
    }
}
