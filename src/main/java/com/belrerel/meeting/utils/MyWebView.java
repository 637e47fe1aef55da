/*
 * WebView that calls an optional listener after each draw and measures its height with a huge
 * AT_MOST limit. That lets it grow to the full content height inside scrolling or wrap_content
 * parents instead of being clipped.
 */
package com.belrerel.meeting.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.webkit.WebView;

public class MyWebView extends WebView {

    public interface OnDrawFinish{
        void After();
    }
    OnDrawFinish df;

    public void setDf(OnDrawFinish df) {
        this.df = df;
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (df != null) {
            // Runs on the UI thread after every draw, which can be many times, so After() must
            // stay light.
            df.After();
        }
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 3 is 268435455, which fits in MeasureSpec's 30-bit size field.
        // Integer.MAX_VALUE itself would spill into the mode bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 3, MeasureSpec.AT_MOST));
    }
}
