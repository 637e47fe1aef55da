/*
 * A round capture button that tells a short tap from a hold. A tap reports onTakePicture. A hold
 * reports onRecordVideo, draws a progress arc while recording, and reports onFinishRecord with the
 * elapsed milliseconds. ACTION_DOWN creates a Timer, which zeroes time and isRecording and ticks
 * every 20 ms. After 100 ms without recording, the tick fires onRecordVideo once. startTimer then
 * sets isRecording and takes recordStartTime from the current time, and later ticks grow the arc.
 * time, recordStartTime, isRecording and the listener are static, so every instance of this view
 * shares them.
 */
package com.belrerel.meeting.main.ui.site.release.weight;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.CountDownTimer;
import android.support.annotation.ColorInt;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.belrerel.meeting.utils.ScreenUtils;

public class CaptureVideoTimer extends View {

    Paint insidePaint;///内侧画笔
    Paint outPaint;///外侧画笔
    Paint pbPaint;///进度条画笔

    int mWidth;///宽
    int mHeight;///高

    /**
     * The same width is used as the stroke for both the outer ring and the progress arc.
     */
    int pbWidth= ScreenUtils.px(3);///进度条宽度

    @ColorInt
    int insideColor= Color.parseColor("#FE666B");///内侧圆颜色
    @ColorInt
    int outColor=Color.parseColor("#FFFFFF");///外侧圆环颜色
    @ColorInt
    int pbColor=Color.parseColor("#FE666B");///进度条颜色

    /**
     * ir and or are the radii onDraw actually uses; initializeView resets them to the normal-state
     * values.
     */
    int ir;///内侧圆当前缩放半径

    int insideR;///内侧圆正常状态半径
    int outsideR;///外侧圆正常状态半径

    int or;///外侧圆当前半径

    int insidePressR;///内侧圆按压状态半径
    int outsidePressR;///外侧圆按压状态半径

    /**
     * Progress in degrees, from 0 to 360, drawn clockwise from the top of the ring.
     */
    float sweepAngle=0f;

    /**
     * Maximum recording length in ms; the arc is scaled to this value and the tick loop ends the
     * recording when elapsed time reaches it.
     */
    long millisInFuture=11700;

    /**
     * Milliseconds since the current Timer was created, updated on every tick.
     */
    static long time;
    static long recordStartTime;
    private static boolean isRecording=false;
    /**
     * Makes sure onRecordVideo fires only once per press; the Timer constructor clears it.
     */
    private boolean isCallback;
    RectF pbRectF;

    public static  interface TimerListener{
        void onRecordVideo();
        void onTakePicture();
        void onFinishRecord(long videoTime);
        void onDown();
    }

    private static TimerListener mTimerListener;

    Timer mTimer;

    public CaptureVideoTimer(Context context) {
        super(context);
        initConfig();
    }

    public CaptureVideoTimer(Context context,@Nullable AttributeSet attrs) {
        super(context, attrs);
        initConfig();
    }

    public CaptureVideoTimer(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initConfig();
    }

    private void initConfig() {
        insidePaint=new Paint();
        insidePaint.setColor(insideColor);
        insidePaint.setAntiAlias(true);
        insidePaint.setStyle(Paint.Style.FILL);

        outPaint=new Paint();
        outPaint.setColor(outColor);
        outPaint.setAntiAlias(true);
        outPaint.setStrokeWidth(pbWidth);
        outPaint.setStyle(Paint.Style.STROKE);

        pbPaint=new Paint();
        pbPaint.setColor(pbColor);
        pbPaint.setAntiAlias(true);
        pbPaint.setStyle(Paint.Style.STROKE);
        pbPaint.setStrokeWidth(pbWidth);
    }

    /**
     * Before the first layout, getWidth() and getHeight() return 0, so onSizeChanged recomputes
     * the radii with the real size.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mWidth=getWidth();
        mHeight=getHeight();
        initR();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mWidth=w;
        mHeight=h;
        initR();
    }

    /**
     * Example for a 300x200 view: minR is 200 and r is 100, so insideR is 66 (66.67 truncated) and
     * insidePressR is 33. outsideR is 83 and outsidePressR is 100.
     */
    private void initR() {
        int minR=Math.min(mWidth, mHeight);
        float r= (minR/2.0f);

        insideR = (int) (2.0f * r / 3.0f);
        insidePressR = insideR/2;
        outsideR = (int) (5.0f * r / 6.0f);
        outsidePressR=(int) r;
        ir=insideR;
        or=outsideR;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Asks the parent not to intercept, so a scrolling parent cannot take over the gesture
        // during a hold.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // Clears the arc and restores the normal radii before the new Timer starts
                // counting from zero.
                initializeView();///初始化状态
                mTimer = new Timer();
                mTimer.start();
                if(mTimerListener!=null){
                    mTimerListener.onDown();
                }
                break;
            case MotionEvent.ACTION_UP:
                initializeView();///初始化状态
                // Example: releasing at time 250 before startTimer, with recordStartTime still 0,
                // gives 250, which is 300 or less, so it counts as a picture. If startTimer ran at
                // 150 and the release comes at 2000, the difference is 1850, and
                // onFinishRecord(1850) fires.
                if(time-recordStartTime<=300){
                    if(mTimerListener!=null){
                        mTimerListener.onTakePicture();
                     }
                }else {
                    finishRecord();
                }
                // Passing false stops the ticks without a second call to finishRecord.
                cancelTimer(false);
                break;
        }
        // Consuming every event keeps the ACTION_UP delivered to this view after ACTION_DOWN.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawCircle(mWidth / 2, mHeight / 2, or, outPaint);//画外
        canvas.drawCircle(mWidth/2, mHeight/2, ir, insidePaint);//画里
        //画扇形
        if(pbRectF!=null){
            // pbRectF stays null until the first press, so no arc is drawn before then.
            canvas.drawArc(pbRectF, -90, sweepAngle, false, pbPaint);
        }
    }

    /**
     * 设置拍摄时长
     * @param mil
     */
    public void  setMillisInFuture(long mil){
        this.millisInFuture=mil;
    }

    /**
     * 定时器事件回调
     * @param tl
     */
    public void setTimerListener(TimerListener tl){
        this.mTimerListener=tl;
    }

    /**
     * 开启定时器
     */
    public void startTimer(){
        Log.i("开始录制startTimer:::::::",""+isRecording);
        isRecording=true;
        recordStartTime=time;
    }

    /**
     * 结束定时器
     * @param cancelBySystem 是否系统自行回调
     */
    public void cancelTimer(boolean cancelBySystem){
        if(mTimer!=null){
            mTimer.cancel();
        }
        mTimer = null;
        if(cancelBySystem){
            // A system-driven stop draws the ring as full before reporting the finish.
            sweepAngle=360;
            invalidate();
            finishRecord();
        }
    }

    /**
     * 初始化状态
     */
    private void initializeView() {
        sweepAngle=0f;
        ir=insideR;
        or=outsideR;
        // The arc's bounds match the outer ring's circle, so the progress is drawn over the ring.
        pbRectF=new RectF(mWidth/2-or, mHeight/2-or, mWidth/2+or, mHeight/2+or);
        invalidate();
    }


    /**
     * 结束录制
     */
    private void finishRecord() {
        ///结束录制
        synchronized (this){
            // Both the tick loop and release paths call finishRecord; checking and clearing
            // isRecording makes onFinishRecord fire at most once per recording.
            if(isRecording){
                isRecording=false;
                if(mTimerListener!=null){
                    mTimerListener.onFinishRecord(time-recordStartTime);
                }
            }
        }
    }


    private class Timer extends CountDownTimer{
        public Timer() {
            // Long.MAX_VALUE makes the countdown run until cancelled; onTick recovers elapsed time
            // from the remaining time.
            super(Long.MAX_VALUE, 20);
            time=0;
            isRecording=false;
            isCallback=false;
            Log.i("Timer:::::::",""+isRecording);
        }

        @Override
        public void onTick(long l) {
            // Example: remaining l = Long.MAX_VALUE - 40 gives time = 40 ms.
            time=Long.MAX_VALUE-l;
            if(isRecording){
                // The product is computed in long arithmetic before the division. Example: 5850 ms
                // elapsed with millisInFuture 11700 gives 5850*360/11700 = 180 degrees. Values
                // above 358 snap to 360 so the ring closes.
                sweepAngle=(time-recordStartTime)*360/(millisInFuture);
                if(sweepAngle>358){
                    sweepAngle=360;
                }
                invalidate();
            }else if(time-recordStartTime>100){
                if(!isCallback){
                    isCallback=true;
                    if(mTimerListener!=null){
                        mTimerListener.onRecordVideo();
                    }
                }
            }
            // This check runs even when not recording; in that case finishRecord reports nothing,
            // but the timer still stops at the limit.
            if(time-recordStartTime>=millisInFuture){
                finishRecord();
                cancelTimer(false);
            }

        }

        @Override
        public void onFinish() {

        }
    }
}
