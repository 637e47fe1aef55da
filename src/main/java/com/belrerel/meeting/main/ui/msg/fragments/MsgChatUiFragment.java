/*
 * Abstract chat screen that owns the input row, the voice toggle, the message list and a recording
 * overlay. Conversation work is left to subclasses through initConfig, sendText, sendAudio,
 * startRrecordVoice and endRecordVoice. initView builds the adapter and list, wires the voice
 * button and adds the overlay, then calls initConfig last. MsgTouchEventListener runs
 * press-and-hold recording: pressing requests permissions and starts recording, moving toggles
 * cancel, and releasing or cancelling ends it. VoiceRecordCallback moves recorder level and result
 * updates to the UI thread.
 */
package com.belrerel.meeting.main.ui.msg.fragments;

import android.Manifest;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.model.Message;

import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.msg.MsgAdapter;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.main.ui.msg.IView.MsgChatFragmentView;
import com.belrerel.meeting.main.ui.msg.presenter.MsgChatFragmentPresenter;
import com.belrerel.meeting.main.ui.msg.widget.AudioRecordManager;
import com.belrerel.meeting.main.ui.msg.widget.MsgVoiceBtnView;
import com.belrerel.meeting.main.ui.msg.widget.RecordVoiceView;
import com.belrerel.meeting.utils.CM_Permissions;
import com.belrerel.meeting.utils.KeyboardUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class MsgChatUiFragment extends BaseFragment<MsgChatFragmentPresenter>
        implements MsgChatFragmentView {

    @BindView(R.id.sendMessage)
    AppCompatTextView sendMessage;
    @BindView(R.id.editMessage)
    AppCompatEditText editMessage;
    @BindView(R.id.voiceBtn)
    MsgVoiceBtnView voiceBtn;
    @BindView(R.id.voiceMessage)
    AppCompatImageView voiceMessage;
    @BindView(R.id.msgRV)
    RecyclerView msgRV;

    /**
     * Not part of the layout; it is created in initView and added over the activity's content
     * view.
     */
    RecordVoiceView mRecordVoiceView;

    protected MsgAdapter msgAdapter;

    /**
     * Shared with the subclass, which replaces it with the conversation's messages; also used for
     * scrolling to the bottom.
     */
    protected List<Message> msgBeans = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fg_msg_chat_ui;
    }

    @Override
    protected MsgChatFragmentPresenter loadPresenter() {
        return new MsgChatFragmentPresenter();
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView(Bundle savedInstanceState) {
        setEditText();
        msgAdapter = new MsgAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        msgRV.setLayoutManager(layoutManager);
        msgRV.setAdapter(msgAdapter);

        //触摸监听
        voiceBtn.setTouEveListener(new MsgTouchEventListener());

        //动画布局
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mRecordVoiceView = new RecordVoiceView(getContext());
        ((ViewGroup) getActivity().findViewById(android.R.id.content)).addView(mRecordVoiceView, layoutParams);
        mRecordVoiceView.setVisibility(View.GONE);

        // Runs after the adapter and list exist, so subclass setup can hand data to them.
        initConfig();
    }

    private void setEditText() {
        editMessage.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the colour of the send label changes with the input; it is grey when empty
                // and the accent colour otherwise.
                if (TextUtils.isEmpty(s.toString())) {
                    sendMessage.setTextColor(getResources().getColor(R.color.color_A0A0A0));
                } else {
                    sendMessage.setTextColor(getResources().getColor(R.color.color_fe666b));
                }
            }

        });
        msgRV.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // A shrinking list bottom, as when the keyboard opens, scrolls to the last message
                // after 100 ms so the newest message stays visible.
                if (bottom < oldBottom) {
                    msgRV.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            msgRV.scrollToPosition(msgBeans != null ? msgBeans.size() - 1 : 0);
                        }
                    }, 100);
                }
            }
        });
    }

    /**
     * 初始化配置
     */
    protected abstract void initConfig();

    /**
     * 监听事件
     */
    @OnClick({R.id.sendMessage, R.id.voiceMessage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sendMessage:
                //发送消息
                sendText(editMessage.getText().toString());
                //清空输入框
                editMessage.setText("");
                break;
            case R.id.voiceMessage:
                // The icon's selected state is the voice-mode switch: selected shows the
                // hold-to-talk button, and unselected hides it. The keyboard is hidden in both
                // cases.
                voiceMessage.setSelected(!voiceMessage.isSelected());
                if (voiceMessage.isSelected()) {
                    voiceBtn.setVisibility(View.VISIBLE);
                } else {
                    voiceBtn.setVisibility(View.GONE);
                }
                KeyboardUtils.hideSoftInput(getActivity());
                break;
        }
    }

    /**
     * 发送文本消息
     */
    public abstract void sendText(String input);

    /**
     * 发送音频消息
     */
    public abstract void sendAudio(String audioPath, long mAudioTime);

    /**
     * 开始录音
     */
    protected abstract void startRrecordVoice();

    /**
     * With cancel true the recording is discarded rather than passed on as a result.
     */
    protected abstract void endRecordVoice(boolean cancel);

    protected void startRecordAnim() {
        mRecordVoiceView.setVisibility(View.VISIBLE);
        mRecordVoiceView.startAnim();
    }

    /**
     * Hides the overlay and resets the hold button for the next press.
     */
    protected void endRecordAnim() {
        mRecordVoiceView.setVisibility(View.GONE);
        mRecordVoiceView.stopAnim();
        voiceBtn.initialize();
    }

    /**
     * isValid is true only after permissions were granted on the current press. isCancel holds the
     * last move's verdict and is read on release.
     */
    private class MsgTouchEventListener implements MsgVoiceBtnView.TouchEventListener {

        protected boolean isCancel;
        protected boolean isValid;

        @Override
        public void onDownEvent() {

            // Recording starts only in the granted callback; on refusal isValid stays false, so
            // onValid shows no animation.
            new CM_Permissions().checkPermissions(getActivity(),
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE).callBack(new CM_Permissions.PermissionCallBack() {

                @Override
                public void granted() {
                    isCancel = false;
                    isValid = true;
                    startRrecordVoice();
                }

                @Override
                public void error(boolean isChatModule) {
                    isValid = false;
                }
            });
        }

        @Override
        public void onValid() {
            if (isValid) {
                startRecordAnim();
            }
        }

        @Override
        public void onMoveEvent(boolean effectiveArea) {
            mRecordVoiceView.setEffectiveAreaInTip(effectiveArea);
            // Moving outside the effective area marks the press as cancelled, and moving back
            // restores it.
            isCancel = !effectiveArea;
        }

        @Override
        public void onUpEvent() {
            isValid = false;
            // A cancelled release hides the overlay at once. A normal release leaves it up until
            // onRecordSuccess either sends the audio or shows the short-time tip.
            if (isCancel) {
                endRecordAnim();
            }
            endRecordVoice(isCancel);
        }

        @Override
        public void onCancel() {
            // Always discards the recording and hides the overlay.
            isValid = false;
            endRecordAnim();
            endRecordVoice(true);
        }
    }

    protected class VoiceRecordCallback implements AudioRecordManager.AudioRecordCallback {

        @Override
        public void onRecordStart() {

        }

        @Override
        public void onDb(final double db) {
            // Level updates touch a view, so they are posted to the UI thread.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mRecordVoiceView.setDb(db);
                }
            });
        }

        @Override
        public void onRecordSuccess(final String audioPath, final long mAudioTime) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Under one second, for example 800 ms, shows the short-time tip and sends
                    // nothing; the overlay is not hidden here.
                    if (mAudioTime < 1000) {
                        mRecordVoiceView.shortTimeTip();
                        return;
                    }
                    endRecordAnim();
                    sendAudio(audioPath, mAudioTime);
                }
            });
        }
    }
}
