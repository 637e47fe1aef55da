/*
 * Draws a round progress indicator. A red pie wedge starts at 12 o'clock and grows clockwise with
 * the percentage, a white ring outlines the full circle, and the rounded percentage is centred in
 * white text. setPercent takes a fraction and triggers a redraw, and the size fields track the
 * view's bounds for drawing.
 */
package com.belrerel.meeting.main.ui.msg.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.belrerel.meeting.R;
import com.belrerel.meeting.utils.ScreenUtils;

public class MsgVideoProgressView extends View {

    private int mHeight;
    private int mWidth;

    private Paint mPaintProgress;
    private Paint mPaintOutline;
    private Paint mPaintText;

    /**
     * Kept on a 0–100 scale, whereas setPercent receives a 0–1 fraction.
     */
    private float percent;

    /**
     * Half a dp in pixels. The ring's stroke is twice this and is centred on the oval, so
     * insetting the oval by this amount keeps the stroke inside the view.
     */
    private int dp_p5;

    public MsgVideoProgressView(Context context) {
        super(context);
        initConfig();
    }


    public MsgVideoProgressView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initConfig();
    }

    public MsgVideoProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConfig();
    }

    private void initConfig(){
        dp_p5 = ScreenUtils.px(0.5f);

        mPaintProgress = new Paint();
        mPaintProgress.setStyle(Paint.Style.FILL);
        mPaintProgress.setColor(getResources().getColor(R.color.color_FC6D6D));

        mPaintOutline = new Paint();
        mPaintOutline.setAntiAlias(true);
        mPaintOutline.setColor(getResources().getColor(R.color.white));
        mPaintOutline.setStyle(Paint.Style.STROKE);
        mPaintOutline.setStrokeWidth(dp_p5 * 2);

        mPaintText = new Paint();
        mPaintText.setTextSize(ScreenUtils.px(12f));
        mPaintText.setAntiAlias(true);
        mPaintText.setTextAlign(Paint.Align.CENTER);
        mPaintText.setColor(getResources().getColor(R.color.white));

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.mWidth = getWidth();
        this.mHeight = getHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.mWidth = w;
        this.mHeight = h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The sweep is percent × 360 / 100, measured clockwise from -90° (straight up); 25 gives a
        // 90° wedge ending at 3 o'clock. useCenter true closes the arc into a filled pie.
        canvas.drawArc(new RectF(dp_p5,dp_p5,mWidth - dp_p5,mHeight - dp_p5),
                -90,percent * 360 / 100,
                true,mPaintProgress);

        canvas.drawArc(new RectF(dp_p5,dp_p5,mWidth - dp_p5,mHeight - dp_p5),
                -90,360,
                false,mPaintOutline);

        // %.0f rounds, so 37.6 shows as 38%. Adding half the height of "0" to the centre line sets
        // the baseline so the digits sit vertically centred.
        canvas.drawText(String.format("%.0f%%",percent),
                mWidth / 2,
                mHeight / 2 + getTextHight("0",mPaintText) / 2,
                mPaintText);


    }

    /**
     * Returns the pixel height of the text's tight bounds in the given paint, or 0 for empty text.
     */
    private int getTextHight(String txt,Paint paint){
        if (TextUtils.isEmpty(txt)){
            return 0;
        }
        Rect rect = new Rect();
        paint.getTextBounds(txt, 0, txt.length(), rect);
        return rect.height();
    }

    /**
     * 0.42 is stored as 42 and drawn as a 151.2° wedge labelled 42%.
     */
    public void setPercent(float percent){
        this.percent = percent * 100;
        invalidate();
    }
}
