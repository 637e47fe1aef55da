/*
 * System-message list: launch keeps the jpush Conversation in a static field and its target id in
 * the intent. initData loads every message of that conversation into mDatas, then marks the unread
 * ones as read. Each row shows a custom message's "content" extra and its formatted creation time.
 * Marking is asynchronous: each successful setHaveRead callback raises a counter, and when the
 * counter equals the conversation's unread count, the unread count is reset and a "msg_read"
 * EventBusBean is posted for other screens.
 */
package com.belrerel.meeting.main.ui.msg.activitys;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.Log;
import android.view.View;

import cn.jpush.im.android.api.content.CustomContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.BaseRefreshActivity;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.utils.DateUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MsgSysActivity extends BaseRefreshActivity<BasePresenter, Message> {

    /**
     * Set by launch before the activity starts; initData looks it up again by the intent's target
     * id when the process was killed since.
     */
    private static Conversation conversation;
    /**
     * Filled in initData before setReadNum runs, because setReadNum walks this list.
     */
    private List<Message> allMessage;

    public static void launch(Context context, Conversation conversation) {
        MsgSysActivity.conversation = conversation;
        Intent intent = new Intent(context, MsgSysActivity.class);
        intent.putExtra("targetId", conversation.getTargetId());
        context.startActivity(intent);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

    }

    @Override
    public int getItemLayout() {
        return R.layout.ac_msg_sys;
    }

    @Override
    public void convertDataToView(BaseViewHolder helper, Message msgSysBean) {
        Message message = msgSysBean;
        // Only custom messages fill the row; for other types the recycled views keep whatever text
        // they last showed.
        if (message.getContentType() == ContentType.custom) {
            CustomContent cc = (CustomContent) message.getContent();
            cc.getStringExtra("eid");
            // With %s, a missing "content" extra shows as the text "null".
            helper.setText(R.id.msgSysContent, String.format("%s",
                    cc.getStringExtra("content")));

            helper.setText(R.id.msgSysDate, String.format("时间：%s",
                    DateUtils.strConDate(message.getCreateTime())));
        }

    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        setTitle("系统消息");
        // Recreated after the process was killed: the static is gone, the intent is kept.
        if (conversation == null) {
            // If this still yields null, the next check closes the screen instead of reading
            // messages.
            conversation = Conversation.createSingleConversation(getIntent().getStringExtra("targetId"));
        }
        if (conversation == null) {
            finish();
            return;
        }
        allMessage = conversation.getAllMessage();
        if (allMessage != null) {
            mDatas.addAll(allMessage);
            setReadNum();
        }
    }

    /**
     * Number of setHaveRead callbacks that reported success (code 0), compared against
     * unReadMsgCnt to spot the last one.
     */
    private int defReadMsgCnt = 0;
    /**
     * Snapshot of the conversation's unread count, taken when setReadNum starts.
     */
    private int unReadMsgCnt = 0;

    private void setReadNum() {
        unReadMsgCnt = conversation.getUnReadMsgCnt();
        // With no unread messages, nothing is marked and no reset or event happens.
        if (unReadMsgCnt > 0) {
            for (Message message : allMessage) {
                // Only received, unread, custom messages are marked. Example: with an unread count
                // of 3 and three such messages succeeding, the counter goes 1, 2, 3, and the third
                // callback resets and posts. If fewer messages qualify or one call fails, the
                // counts never meet and neither the reset nor the event happens.
                if (message.getDirect() == MessageDirect.receive
                        && !message.haveRead() && message.getContentType()
                        == ContentType.custom) {
                    message.setHaveRead(new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {
                            // A non-zero result code is a failure and is not counted.
                            if (i == 0) {
                                defReadMsgCnt++;
                                if (unReadMsgCnt == defReadMsgCnt) {
                                    Log.d("消息已读数量", defReadMsgCnt + "未读总数" + unReadMsgCnt);
                                    //所有消息均已读
                                    conversation.resetUnreadCount();
                                    EventBus.getDefault().post(new EventBusBean("msg_read"));
                                }
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
    }
}
