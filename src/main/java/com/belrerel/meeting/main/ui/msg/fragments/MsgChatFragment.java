/*
 * Connects the shared chat UI to a JMessage single conversation with one peer. setDatas creates
 * the conversation and loads its messages. initConfig hands the conversation as it stands to the
 * adapter, so setDatas needs to run first. Sending goes through sendMsg to JMessageClient and the
 * presenter. The onSuccess and error callbacks reload the list from the conversation and keep
 * failed messages in errorMsg, keyed by id, for the adapter. Opening a chat marks received unread
 * text messages as read. A "Message_event" event reloads the list.
 */
package com.belrerel.meeting.main.ui.msg.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.WindowManager;

import com.google.gson.reflect.TypeToken;
import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.User;
import com.belrerel.meeting.bean.place.PlaceUserBean;
import com.belrerel.meeting.main.ui.msg.widget.AudioRecordManager;
import com.belrerel.meeting.utils.JpushUpdateAvatarUtil;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.ToastUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MsgChatFragment extends MsgChatUiFragment {

    protected AudioRecordManager mAudioRecordManager;

    private Conversation mConversation;

    /**
     * After setReadNum, holds how many received unread text messages were sent a read request;
     * callbacks compare it with defReadMsgCnt.
     */
    private int unReadMsgCnt;
    /**
     * Counts finished setHaveRead callbacks, successful or not; clearing happens when it reaches
     * unReadMsgCnt.
     */
    private int defReadMsgCnt = 0;

    private PlaceUserBean msgBean;

    /**
     * Failed sends keyed by message id; passed to the adapter with the list so those rows can be
     * shown as failed.
     */
    private Map<Integer, Message> errorMsg = new HashMap<>();

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The signed-in user is read from preferences under "user", and its main picture is pushed
        // as the IM avatar.
        User user = SPUtils.getObject(new TypeToken<User>() {
        }.getType(), "user");
        JpushUpdateAvatarUtil.updateJpushAvatar(getActivity(), user.getMainPic());
    }

    public void setDatas(PlaceUserBean bean) {
        this.msgBean = bean;
        // The peer's id names the conversation; if the result is null, msgBeans keeps its earlier
        // list and no read handling runs.
        mConversation = Conversation.createSingleConversation(bean.getId(), "YOUR_JPUSH_APP_KEY");
        if (mConversation != null) {
            msgBeans = mConversation.getAllMessage();
            setReadNum();
        }
    }

    /**
     * Acts only when the SDK reports unread messages, then recounts just received, unread text
     * messages. For example, if the SDK reports 3 unread and 2 are qualifying texts, two read
     * requests go out, and the second callback brings defReadMsgCnt to 2 and triggers the reset.
     */
    private void setReadNum() {
        unReadMsgCnt = mConversation.getUnReadMsgCnt();
        if (unReadMsgCnt > 0) {
            unReadMsgCnt = 0;
            for (Message msg : msgBeans) {
                if (isUnreadText(msg)) {
                    unReadMsgCnt++;
                }
            }
            // If none of the unread messages are text (for example, only voice), no callback would
            // ever arrive, so the count is cleared here at once.
            if (unReadMsgCnt == 0) {
                mConversation.resetUnreadCount();
                EventBus.getDefault().post(new EventBusBean("msg_read"));
            }
            for (final Message msg : msgBeans) {
                if (isUnreadText(msg)) {
                    msg.setHaveRead(new BasicCallback() {
                        @Override
                        public void gotResult(int responseCode, String responseMessage) {
                            // The unread count is cleared and "msg_read" is posted once every
                            // qualifying text message has had its callback, whatever its result.
                            if (responseCode != 0) {
                                Log.d("消息已读失败", responseCode + " " + responseMessage);
                            }
                            defReadMsgCnt++;
                            if (unReadMsgCnt == defReadMsgCnt) {
                                Log.d("消息已读数量", defReadMsgCnt + "未读总数" + unReadMsgCnt);
                                mConversation.resetUnreadCount();
                                EventBus.getDefault().post(new EventBusBean("msg_read"));
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Received, not yet read and of text type; both loops in setReadNum must use the same test so
     * the counts match.
     */
    private boolean isUnreadText(Message msg) {
        return msg.getDirect() == MessageDirect.receive
                && !msg.haveRead()
                && msg.getContentType() == ContentType.text;
    }

    /**
     * 初始化配置
     */
    @Override
    protected void initConfig() {
        mAudioRecordManager = new AudioRecordManager();
        msgAdapter.setConversation(mConversation);
        msgAdapter.setDatas(msgBeans, errorMsg);
        // Opens at the newest message; with a null list the position falls back to 0.
        msgRV.scrollToPosition(msgBeans != null ? msgBeans.size() - 1 : 0);
    }

    /**
     * 发送文本消息
     */
    @Override
    public void sendText(String input) {
        //创建一个文本消息
        TextContent content = new TextContent(input);
        //设置扩展
        setExtras(content);
        //创建消息并且发送
        if (mConversation != null) {
            sendMsg(mConversation.createSendMessage(content));
        }
    }

    /**
     * 发送音频
     */
    @Override
    public void sendAudio(String audioPath, long mAudioTime) {
        if (TextUtils.isEmpty(audioPath)) {
            return;
        }
        File audioFile = new File(audioPath);
        if (!audioFile.exists()) {
            return;
        }
        // Recordings are dropped when the file is under 1000 bytes or shorter than 1000 ms. The
        // duration is passed in whole seconds, so 2500 ms becomes 2.
        if (audioFile.length() < 1000) {
            return;
        }
        if (mAudioTime < 1000) {
            return;
        }
        VoiceContent content = null;
        try {
            content = new VoiceContent(audioFile, (int) mAudioTime / 1000);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        //设置扩展
        setExtras(content);
        Message message = mConversation.createSendMessage(content);
        sendMsg(message);
    }

    /**
     * 开始录音
     */
    @Override
    protected void startRrecordVoice() {
        // Keeps the screen on while recording; endRecordVoice clears the same flag.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mAudioRecordManager.startAudioRecord(new VoiceRecordCallback());
    }

    /**
     * 结束录音
     */
    @Override
    protected void endRecordVoice(boolean cancel) {
        // setFlags with value 0 and the keep-screen-on mask clears only that flag.
        getActivity().getWindow().setFlags(0, WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        mAudioRecordManager.endAudioRecord(cancel);
    }

    /**
     * 设置扩展
     */
    private void setExtras(MessageContent content) {
        User user = SPUtils.getObject(new TypeToken<User>() {
        }.getType(), "user");
        if (user != null) {
            // Sender and peer avatars travel with every message as extras, with "no" standing for
            // an empty picture.
            content.setStringExtra("userAvatar", TextUtils.isEmpty(user.getMainPic()) ? "no" : user.getMainPic());
        }
        // Depends on msgBean from setDatas.
        content.setStringExtra("targetAvatar", TextUtils.isEmpty(msgBean.getMainPic()) ? "no" : msgBean.getMainPic());
    }

    /**
     * 发送消息
     */
    private void sendMsg(Message message) {
        //发送消息
        JMessageClient.sendMessage(message);
        // The presenter takes the sent message, and its outcome comes back through onSuccess or
        // error.
        mPresenter.setMsg(message);
    }

    /**
     * 消息发送成功
     */
    @Override
    public void onSuccess() {
        ToastUtils.showShort("消息发送成功");
        updateMessage();
    }

    /**
     * Reloads the conversation, drops the newest message from the failed set, refreshes the
     * adapter, posts "message_success" and scrolls to the bottom.
     */
    private void updateMessage() {
        if (mConversation != null) {
            msgBeans = mConversation.getAllMessage();
        }
        // Only the newest message leaves the failed map, which assumes it is the one that just
        // succeeded; an empty list is skipped.
        if (msgBeans != null && !msgBeans.isEmpty()
                && errorMsg.containsKey(msgBeans.get(msgBeans.size() - 1).getId())) {
            errorMsg.remove(msgBeans.get(msgBeans.size() - 1).getId());
        }
        msgAdapter.setDatas(msgBeans, errorMsg);
        EventBus.getDefault().post(new EventBusBean("message_success"));
        msgRV.scrollToPosition(msgBeans != null ? msgBeans.size() - 1 : 0);
    }

    /**
     * 消息发送失败
     */
    @Override
    public void error(Message message) {
        ToastUtils.showShort("消息发送失败");
        // The failed message is kept by id so the adapter can still flag it after the list is
        // reloaded.
        errorMsg.put(message.getId(), message);
        if (mConversation != null) {
            msgBeans = mConversation.getAllMessage();
        }
        msgAdapter.setDatas(msgBeans, errorMsg);
        // Posts the same event as a successful send, so listeners refresh in both cases.
        EventBus.getDefault().post(new EventBusBean("message_success"));
        //将RecyclerView定位到最底部
        msgRV.scrollToPosition(msgBeans != null ? msgBeans.size() - 1 : 0);
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void onEventMainThread(EventBusBean message) {
        super.onEventMainThread(message);
        // Incoming-message events reload the list through the same path as a successful send.
        if (message != null && "Message_event".equals(message.getState())) {
            updateMessage();
        }
    }

}
