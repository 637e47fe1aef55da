/*
 * A press-and-hold voice button that turns touches into listener events. Pressing records the
 * time, starts a timer, swaps the label and reports the press. Moves report whether the finger is
 * still vertically within the button. Releasing after more than 200 ms counts as a send; a shorter
 * press, or a system cancel, reports a cancel.
 */
package com.belrerel.meeting.main.ui.msg.widget;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.belrerel.meeting.R;

public class MsgVoiceBtnView extends AppCompatTextView {


    private CountDownTimer mTimer;
    /**
     * Time of the last press, used both for the 200 ms threshold on release and by the timer's
     * ticks.
     */
    private long downTime;
    private TouchEventListener mTouEveListener;
    /**
     * Kept current from layout, because the in-area check during moves compares against it.
     */
    private int mHeight;

    public MsgVoiceBtnView(Context context) {
        super(context);
    }

    public MsgVoiceBtnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MsgVoiceBtnView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        this.mHeight = getHeight();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.mHeight = h;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float y = event.getY();

        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                downTime = System.currentTimeMillis();
                startTimer();
                setText("松开 结束");
                setBackgroundResource(R.drawable.color_a0a0a0_6);

                if (mTouEveListener!=null){
                    mTouEveListener.onDownEvent();
                }

                break;
            case MotionEvent.ACTION_MOVE:
                if (mTouEveListener!=null){
                    // Only the vertical position is checked, with both ends exclusive. With a
                    // height of 100, y = -5 after sliding above the button reports false.
                    mTouEveListener.onMoveEvent(y > 0 && y < mHeight);
                }
                break;
            case MotionEvent.ACTION_UP:
                endTimer();
                setText("按住 说话");
                setBackgroundResource(R.drawable.color_a0a0a0_6);
                // A press held 150 ms goes to onCancel, and one held 350 ms goes to onUpEvent.
                if (System.currentTimeMillis() - downTime > 200){
                    if (mTouEveListener!=null){
                        mTouEveListener.onUpEvent();
                    }
                }else {
                    if (mTouEveListener!=null){
                        mTouEveListener.onCancel();
                    }
                }

                break;
            case MotionEvent.ACTION_CANCEL:
                endTimer();
                if (mTouEveListener!=null){
                    mTouEveListener.onCancel();
                }
                break;
        }
        // Always consuming the event keeps the following move and up events coming to this view.
        return true;
    }

    private void endTimer(){
        if (mTimer!=null){
            mTimer.cancel();
        }
    }

    /**
     * Runs for 1 s with ticks about every 101 ms. Each tick at least 200 ms after the press calls
     * onValid, so onValid can fire several times during one press.
     */
    private void startTimer(){
        mTimer = new CountDownTimer(1000,101) {
            @Override
            public void onTick(long millisUntilFinished) {
                long time = System.currentTimeMillis() - downTime;
                if (time >= 200 ){
                    if (mTouEveListener!=null){
                        mTouEveListener.onValid();
                    }
                }
            }

            @Override
            public void onFinish() {

            }
        }.start();
    }


    public interface TouchEventListener{
        void onCancel();
        void onDownEvent();
        void onUpEvent();
        void onMoveEvent(boolean inArea);
        void onValid();
    }

    public void setTouEveListener(TouchEventListener touEveListener) {
        this.mTouEveListener = touEveListener;
    }

    /**
     * Restores the idle label and background.
     */
    public void initialize(){
        setText("按住 说话");
        setBackgroundResource(R.drawable.color_a0a0a0_6);
    }
}
