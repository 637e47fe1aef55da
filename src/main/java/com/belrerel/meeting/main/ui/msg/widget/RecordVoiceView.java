/*
 * The overlay shown during voice recording. It inflates its layout and switches between three
 * states: microphone with a level image while recording, a cancel image on a tip background when
 * the finger leaves the button, and a short-time tip that hides the overlay after 500 ms. Level
 * images are chosen from decibel values, and a flag keeps a pending hide from hitting a recording
 * that has started since.
 */
package com.belrerel.meeting.main.ui.msg.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrerel.meeting.R;

public class RecordVoiceView extends FrameLayout{

    View mTipContainerView;
    TextView mTipView;
    ImageView microphone;
    ImageView db;
    ImageView cancel;
    ImageView shortTime;
    /**
     * Set by shortTimeTip and cleared by startAnim, so a delayed hide only applies if no new
     * recording began in between.
     */
    private boolean isShortTimeTip;
    /**
     * Starts true, matching the state that startAnim shows.
     */
    boolean isInEffectiveArea = true;

    public RecordVoiceView(@NonNull Context context) {
        super(context);
        initView();
    }

    public RecordVoiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public RecordVoiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView(){
        inflate(getContext(), R.layout.view_record_voice,this);
        mTipContainerView = findViewById(R.id.vrv_tip_container);
        mTipView = findViewById(R.id.vrv_tip);
        microphone = findViewById(R.id.vrv_voice_record_microphone);
        db = findViewById(R.id.vrv_voice_record_db);
        cancel = findViewById(R.id.vrv_voice_record_cancel);
        shortTime = findViewById(R.id.vrv_voice_record_short_time);
    }

    /**
     * Returns early when the area has not changed, so repeated move events do not re-set the same
     * views.
     */
    public void setEffectiveAreaInTip(boolean isInEffectiveArea){
        if (this.isInEffectiveArea == isInEffectiveArea){
            return;
        }
        this.isInEffectiveArea = isInEffectiveArea;
        if (isInEffectiveArea){
            mTipContainerView.setBackground(null);
        }else {
            mTipContainerView.setBackgroundResource(R.drawable.im_msg_record_voice_tip_bg);
        }
        microphone.setVisibility(isInEffectiveArea ? VISIBLE : GONE);
        db.setVisibility(isInEffectiveArea ? VISIBLE : GONE);
        cancel.setVisibility(isInEffectiveArea ? GONE : VISIBLE);
    }


    /**
     * Resets to the recording state and clears the short-time flag, which cancels any pending
     * hide.
     */
    public void startAnim(){
        isShortTimeTip = false;
        mTipView.setText("手指上滑，取消发送");
        mTipContainerView.setBackground(null);
        microphone.setVisibility(VISIBLE);
        db.setVisibility(VISIBLE);
        cancel.setVisibility(GONE);
        shortTime.setVisibility(GONE);
    }

    public void stopAnim(){

    }


    /**
     * Above 70 dB shows level 3, above 60 level 2, and anything else level 1; 65 dB gives level 2,
     * and exactly 60 stays at level 1.
     */
    public void setDb(double db){
        if (db > 70){
            this.db.setImageResource(R.drawable.im_msg_record_voice_playing_anim_3);
        }else if (db > 60){
            this.db.setImageResource(R.drawable.im_msg_record_voice_playing_anim_2);
        }else {
            this.db.setImageResource(R.drawable.im_msg_record_voice_playing_anim_1);
        }
    }

    public void countDownTip(float s){

    }

    /**
     * Shows only the short-time image and its text. The overlay hides itself 500 ms later unless
     * startAnim has run in the meantime.
     */
    public void shortTimeTip(){
        isShortTimeTip = true;
        mTipContainerView.setBackground(null);
        microphone.setVisibility(GONE);
        db.setVisibility(GONE);
        cancel.setVisibility(GONE);
        shortTime.setVisibility(VISIBLE);
        mTipView.setText("录制时间太短");
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isShortTimeTip){
                    setVisibility(GONE);
                }
            }
        },500);
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
    }
}
