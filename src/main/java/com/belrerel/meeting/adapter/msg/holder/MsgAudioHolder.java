/*
 * Lays out and plays the voice bubble inside a chat row. setAudio runs on each bind: it aligns the
 * speaker icon to the row's side and sizes the bubble from the clip duration along an arctangent
 * curve. setClick installs a tap handler that may mark the message read and then toggles playback
 * through the shared VoiceUtils player.
 */
package com.belrerel.meeting.adapter.msg.holder;

import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.belrerel.meeting.R;
import com.belrerel.meeting.config.CM_Adapter;
import com.belrerel.meeting.utils.ScreenUtils;
import com.belrerel.meeting.utils.VoiceUtils;

import java.math.BigDecimal;

public class MsgAudioHolder extends MsgContentHolder {

    private RelativeLayout sendAudioLayout;
    private AppCompatImageView sendAudio;

    public MsgAudioHolder(View view) {
        super(view);
        sendAudioLayout = view.findViewById(R.id.sendAudioLayout);
        sendAudio = view.findViewById(R.id.sendAudio);
    }

    public void setAudio(int flag, VoiceContent voiceContent) {
        // These are the icon's params, not the bubble layout's; the rule aligns the icon inside
        // its parent. Any flag other than LEFT is treated as right.
        RelativeLayout.LayoutParams sendAudioLayoutLp = (RelativeLayout.LayoutParams) sendAudio.getLayoutParams();
        if (flag == CM_Adapter.LEFT) {
            sendAudio.setImageResource(R.drawable.msg_send_audio_left);
            sendAudioLayoutLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        } else {
            sendAudio.setImageResource(R.drawable.msg_send_audio_right);
            sendAudioLayoutLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        }
        sendAudio.setLayoutParams(sendAudioLayoutLp);

        setVoiceBubbleWidth(voiceContent.getDuration());
    }

    /**
     * The duration is rounded and compared against maxTime, 60000, in the same unit; above that
     * the bubble is at full width.
     */
    private void setVoiceBubbleWidth(long duration) {
        int second = getSecondsByMilliseconds(duration);
        int maxTime = 60 * 1000;// 一分钟极限
        int width = calculateBubbleWidth(second, maxTime);
        ViewGroup.LayoutParams params = sendAudioLayout.getLayoutParams();
        params.width = width;
        sendAudioLayout.setLayoutParams(params);
    }

    /**
     * Rounds half up to a whole number without dividing, so 12.5 becomes 13; no unit conversion
     * happens.
     */
    private int getSecondsByMilliseconds(float seconds) {
        BigDecimal secondsDecimal = new BigDecimal(seconds);
        return secondsDecimal.setScale(0, BigDecimal.ROUND_HALF_UP).intValue();
    }

    /**
     * At second 10, atan(1) = π/4, and (2/π)·(π/4) = 0.5 gives exactly halfway between minWidth
     * and maxWidth. Zero or negative input gives minWidth, and anything above maxTime gives
     * maxWidth.
     */
    private int calculateBubbleWidth(long second, int maxTime) {
        int maxWidth = ScreenUtils.px(238);
        int minWidth = ScreenUtils.px(20);
        int phoneBubbleWidth = 0;
        if (second <= 0) {
            phoneBubbleWidth = minWidth;
        } else if (second > 0 && second <= maxTime) {

            // 宽度按反正切曲线随时长增长，趋近于最大宽度
            double a = maxWidth - minWidth;
            double b = 2 / Math.PI;
            double c = Math.atan(second / (double) 10);
            double d = a * b * c + minWidth;

            phoneBubbleWidth = (int) d;
        } else {
            phoneBubbleWidth = maxWidth;
        }

        // The clamp keeps the result within both bounds whatever the branch produced.
        if (phoneBubbleWidth < minWidth) {
            phoneBubbleWidth = minWidth;
        } else if (phoneBubbleWidth > maxWidth) {
            phoneBubbleWidth = maxWidth;
        }
        return phoneBubbleWidth;
    }

    /**
     * Replaces any earlier listener, so a rebound recycled holder uses the new message, path and
     * callback.
     */
    public void setClick(Message message, String LocalPath, BasicCallback basicCallback) {
        sendAudioLayout.setOnClickListener(view -> setClick(view, message, LocalPath, basicCallback));
    }

    private void setClick(View view, Message message, String LocalPath, BasicCallback basicCallback) {
        switch (view.getId()) {
            case R.id.sendAudioLayout:
                // While a callback is given, every tap marks the message read, before playback is
                // toggled.
                if (basicCallback != null) message.setHaveRead(basicCallback);
                VoiceUtils instance = VoiceUtils.getInstance();
                // The player is shared: a tap while any clip is playing stops it instead of
                // starting this one.
                if (instance.isPlayer()) {
                    instance.stopPlayer();
                } else {
                    instance.startPlayer(LocalPath);
                }
                break;
        }
    }
}
