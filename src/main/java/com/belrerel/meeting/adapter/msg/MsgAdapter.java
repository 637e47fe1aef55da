/*
 * Binds a list of instant-messaging Message objects to a RecyclerView chat view and gives each
 * message a left, right or centred notice row. getItemViewType sets the shared field layoutType
 * from the message's direction and content type. It returns layoutType plus a content code from
 * getMsgType; onCreateViewHolder and onBindViewHolder read layoutType again and subtract it from
 * the view type to get that code back. Each bound row gets a time tip, a bubble background for its
 * side, its content, an avatar, a resend marker taken from the errorMsg map, and an avatar click
 * that opens the sender's home page. Voice rows also carry a read callback that redraws the list
 * and posts an EventBus event.
 */
package com.belrerel.meeting.adapter.msg;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import cn.zensaro.biz.util.h;
import cn.jpush.im.android.api.content.TextContent;
import cn.jpush.im.android.api.content.VoiceContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.Message;

import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.msg.holder.MsgAudioHolder;
import com.belrerel.meeting.adapter.msg.holder.MsgFileHolder;
import com.belrerel.meeting.adapter.msg.holder.MsgHolder;
import com.belrerel.meeting.adapter.msg.holder.MsgImageHolder;
import com.belrerel.meeting.adapter.msg.holder.MsgLocationHolder;
import com.belrerel.meeting.adapter.msg.holder.MsgNoticeHolder;
import com.belrerel.meeting.adapter.msg.holder.MsgNotificationHolder;
import com.belrerel.meeting.adapter.msg.holder.MsgTextHolder;
import com.belrerel.meeting.adapter.msg.holder.MsgUnknownHolder;
import com.belrerel.meeting.adapter.msg.holder.MsgVideoHolder;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.config.CM_Adapter;
import com.belrerel.meeting.main.activitys.mine.PersonHomePageActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.utils.TimeFormat;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MsgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Messages in display order; a null list means zero rows, and setDatas replaces it as a whole.
     */
    private List<Message> datas;
    /**
     * Failed messages keyed by message id; a row whose id is a key shows the resend icon. Binding
     * calls containsKey on it, so it must be non-null once there are rows.
     */
    private Map<Integer, Message> errorMsg;
    /**
     * Used only to reset the unread count after a voice message is marked read; it may stay null.
     */
    private Conversation conversation;
    /**
     * Taken from the first parent seen in onCreateViewHolder and reused for inflation, TimeFormat
     * and starting activities.
     */
    private Context mContext;
    /**
     * 区分布局：左、右、中（提示）
     */
    private int layoutType;

    public void setConversation(Conversation conversation) {
        this.conversation = conversation;
    }

    /**
     * Swaps in both collections and redraws the whole list; the adapter keeps the given references
     * and does not copy them.
     */
    public void setDatas(List<Message> datas, Map<Integer, Message> errorMsg) {
        this.datas = datas;
        this.errorMsg = errorMsg;
        notifyDataSetChanged();
    }

    /**
     * Picks the row layout from layoutType as the preceding getItemViewType call left it, not by
     * decoding viewType. It passes viewType minus layoutType, the content code, to the holder.
     * Notice rows get a MsgNoticeHolder; other rows get a MsgHolder that inflates its content view
     * from that code.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = null;
        if (layoutType == CM_Adapter.LEFT) {
            view = View.inflate(mContext, R.layout.adapter_msg_left, null);
        } else if (layoutType == CM_Adapter.RIGHT) {
            view = View.inflate(mContext, R.layout.adapter_msg_right, null);
        } else if (layoutType == CM_Adapter.NOTICE) {
            view = View.inflate(mContext, R.layout.adapter_msg_notice, null);
            // Inflating with a null parent leaves the view without layout params, so the row is
            // given full width and content height here, and the same is done below for left and
            // right rows.
            view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
            return new MsgNoticeHolder(view, viewType - layoutType);
        }
        view.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new MsgHolder(view, viewType - layoutType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position1) {
        // Besides returning the view type, this call resets layoutType to this position's side,
        // and every branch below reads it.
        int itemViewType = getItemViewType(position1);
        if (layoutType == CM_Adapter.NOTICE) {
            MsgNoticeHolder noticeHolder = (MsgNoticeHolder) holder;
            Message message = datas.get(position1);
            noticeHolder.setMsg(message);
        } else {
            Message message = datas.get(position1);
            MsgHolder msgHolder = (MsgHolder) holder;
            // The time tip shows on the first row and on any row created more than 5 × 60 × 1000 =
            // 300000 ms after the previous one; e.g. 10:00:00 then 10:05:01 differ by 301000 ms,
            // so the tip shows, while 10:04:59 hides it.
            if (position1 == 0) {
                TimeFormat timeFormat = new TimeFormat(mContext, message.getCreateTime());
                msgHolder.msgTip.setText(timeFormat.getDetailTime());
                msgHolder.msgTip.setVisibility(View.VISIBLE);
            } else {
                Message message1 = datas.get(position1 - 1);
                if (message1 != null && message != null) {
                    long createTime = message1.getCreateTime();
                    if (message.getCreateTime() - createTime > 5 * 60 * 1000) {
                        TimeFormat timeFormat = new TimeFormat(mContext, message.getCreateTime());
                        msgHolder.msgTip.setText(timeFormat.getDetailTime());
                        msgHolder.msgTip.setVisibility(View.VISIBLE);
                    } else {
                        msgHolder.msgTip.setVisibility(View.GONE);
                    }
                } else {
                    // Visibility is set in every branch because holders are recycled and would
                    // otherwise keep an earlier row's tip.
                    msgHolder.msgTip.setVisibility(View.GONE);
                }
            }
            // Received rows get the white bubble, sent rows the coloured one.
            msgHolder.contentLayout.setBackgroundResource(layoutType == CM_Adapter.LEFT ? R.drawable.color_white_3_15 : R.drawable.color_7dc7f6_3_15);
            setContent(msgHolder, message, itemViewType - layoutType);
            msgHolder.setMsgHead(message);
            // Only the last row gets the extra bottom margin.
            msgHolder.setItemLayout(datas.size() - 1 == position1);
            msgHolder.setRenewSendMsg(errorMsg.containsKey(message.getId()));
            // A new listener is set on each bind so that the click reads this row's message.
            msgHolder.msgHead.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, PersonHomePageActivity.class);
                    // Type "0" when the sender is the current user, "1" for anyone else, including
                    // an empty sender id.
                    intent.putExtra("type", TextUtils.isEmpty(message.getFromID()) ? "1" : message.getFromID().equals(UserInfoManager.getInstance().getUserId()) ? "0" : "1");
                    intent.putExtra("id", message.getFromID());
                    mContext.startActivity(intent);
                }
            });

        }
    }

    /**
     * The position parameter is the content code from getMsgType, not an adapter position. Each
     * case casts the content holder that MsgHolder built for the same code, so the two switches
     * must stay in step.
     */
    private void setContent(MsgHolder mHolder, Message msg, int position) {
        // Hidden first so that only voice rows, which set it visible below, show the duration
        // strip.
        mHolder.audioLayout.setVisibility(View.GONE);
        switch (position) {
            // Text colour follows the side: color_323232 for received rows, white for sent rows.
            case 0:
                ((MsgTextHolder) mHolder.msgContentHolder).setMsgText((TextContent) msg.getContent(), layoutType == CM_Adapter.LEFT ? R.color.color_323232 : android.R.color.white);
                break;
            case 1:
                MsgImageHolder msgImageHolder = (MsgImageHolder) mHolder.msgContentHolder;
                break;
            case 2:
                MsgAudioHolder msgAudioHolder = (MsgAudioHolder) mHolder.msgContentHolder;
                VoiceContent voiceContent = (VoiceContent) msg.getContent();
                msgAudioHolder.setAudio(layoutType, voiceContent);
                // The unread dot shows only on received voice messages not yet read; sent ones
                // never show it.
                mHolder.isReadImg.setVisibility(msg.haveRead() || layoutType == CM_Adapter.RIGHT ? View.GONE : View.VISIBLE);
                // A read callback is passed only for unread received messages; for other messages
                // null tells MsgAudioHolder to skip marking.
                msgAudioHolder.setClick(msg, voiceContent.getLocalPath(), msg.haveRead() || layoutType == CM_Adapter.RIGHT ? null : new h.b() {
                    @Override
                    public void gotResult(int status, String desc, List<String> keysHaveRead) {
                        // Status 0 is success: the dot is hidden, the whole list is redrawn, the
                        // conversation's unread count is cleared and a "msg_read" event is posted
                        // on the default EventBus.
                        if (status == 0) {
                            mHolder.isReadImg.setVisibility(View.GONE);
                            notifyDataSetChanged();
                            if (conversation != null) conversation.resetUnreadCount();
                            EventBus.getDefault().post(new EventBusBean("msg_read"));
                        }
                    }
                });
                mHolder.audioLayout.setVisibility(View.VISIBLE);
                // Shows the duration value followed by a double-prime mark, e.g. 12″.
                mHolder.voiceDate.setText(String.format("%s″", voiceContent.getDuration()));
                break;
            case 3:
                MsgVideoHolder msgVideoHolder = (MsgVideoHolder) mHolder.msgContentHolder;
                break;
            case 4:
                MsgLocationHolder msgLocationHolder = (MsgLocationHolder) mHolder.msgContentHolder;
                break;
            case 5:
                MsgNotificationHolder msgNotificationHolder = (MsgNotificationHolder) mHolder.msgContentHolder;
                break;
            case 6:
                MsgFileHolder msgFileHolder = (MsgFileHolder) mHolder.msgContentHolder;
                break;
            case 200:
                MsgUnknownHolder msgUnknownHolder = (MsgUnknownHolder) mHolder.msgContentHolder;
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return datas == null ? 0 : datas.size();
    }

    /**
     * Maps send to RIGHT and receive to LEFT, and prompt messages in either direction to NOTICE,
     * then stores the result in layoutType before adding the content code. A message whose
     * direction is neither send nor receive keeps the previous layoutType. For the sum to identify
     * a holder, each layout constant plus each code must give a distinct value.
     */
    @Override
    public int getItemViewType(int position1) {
        if (datas != null && datas.get(position1).getDirect() == MessageDirect.send) {
            if (datas.get(position1).getContentType() == ContentType.prompt) {
                layoutType = CM_Adapter.NOTICE;
            } else {
                layoutType = CM_Adapter.RIGHT;
            }
        } else if (datas != null && datas.get(position1).getDirect() == MessageDirect.receive) {
            if (datas.get(position1).getContentType() == ContentType.prompt) {
                layoutType = CM_Adapter.NOTICE;
            } else {
                layoutType = CM_Adapter.LEFT;
            }
        }
        return layoutType + getMsgType(datas.get(position1).getContentType());
    }

    /**
     * Returns 1 when row i would show a time tip and 0 otherwise, using the same first-row and
     * five-minute rule as onBindViewHolder; a null neighbour gives 0.
     */
    public int setItemViewType(int i) {
        if (i == 0) {
            return 1;
        }
        Message message1 = datas.get(i - 1);
        Message message = datas.get(i);
        if (message1 != null && message != null) {
            long createTime = message1.getCreateTime();
            if (message.getCreateTime() - createTime > 5 * 60 * 1000) {
                return 1;
            } else {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Codes 0–6 match the cases in MsgHolder.setContentView and in setContent; file is 6 and
     * location 4, out of enum order. Prompt maps to 10, which only notice rows use, and any other
     * type maps to 200.
     */
    private int getMsgType(ContentType contentType) {

        if (contentType == ContentType.text) {
            return 0;

        } else if (contentType == ContentType.image) {
            return 1;

        } else if (contentType == ContentType.voice) {
            return 2;

        } else if (contentType == ContentType.video) {
            return 3;

        } else if (contentType == ContentType.file) {
            return 6;

        } else if (contentType == ContentType.location) {
            return 4;

        } else if (contentType == ContentType.eventNotification) {
            return 5;

        } else if (contentType == ContentType.prompt) {
            return 10;

        } else {
            return 200;
        }
    }
}
