/*
 * Holds one left or right chat row and the content view placed inside it. The constructor looks up
 * the row's shared views, then builds a MsgContentHolder for the content code the adapter passed
 * and adds its view to the content frame, so a holder keeps one content kind for its whole life.
 * On each bind the adapter calls setMsgHead, setItemLayout and setRenewSendMsg. It also uses the
 * public view fields directly for the time tip, background and voice strip.
 */
package com.belrerel.meeting.adapter.msg.holder;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.jpush.im.android.api.callback.GetAvatarBitmapCallback;
import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.belrerel.meeting.R;
import com.belrerel.meeting.utils.ScreenUtils;
import com.belrerel.meeting.widgets.RCImageView;

public class MsgHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    private ConstraintLayout itemLayout;
    /**
     * MsgAdapter writes these public fields directly during binding.
     */
    public AppCompatTextView msgTip;
    public RCImageView msgHead;
    public AppCompatImageView renewSendMsg;
    public FrameLayout contentLayout;
    public RelativeLayout audioLayout;
    public AppCompatTextView voiceDate;
    public AppCompatImageView isReadImg;

    /**
     * Built once in the constructor; it stays null for a code with no case, such as the prompt
     * code 10.
     */
    public MsgContentHolder msgContentHolder;

    public MsgHolder(View itemView, int type) {
        super(itemView);

        this.mContext = itemView.getContext();
        itemLayout = itemView.findViewById(R.id.itemLayout);
        msgHead = itemView.findViewById(R.id.msgHead);
        contentLayout = itemView.findViewById(R.id.contentLayout);
        renewSendMsg = itemView.findViewById(R.id.renewSendMsg);
        audioLayout = itemView.findViewById(R.id.audioLayout);
        voiceDate = itemView.findViewById(R.id.voiceDate);
        isReadImg = itemView.findViewById(R.id.isReadImg);
        msgTip = itemView.findViewById(R.id.msgTip);

        // Must run after the lookups above, since it fills contentLayout.
        setContentView(type);
    }

    /**
     * 设置内容View
     *
     * @param type 根据不同类型显示不同的布局
     */
    private void setContentView(int type) {
        // The codes are those from MsgAdapter.getMsgType; each case inflates its own layout with
        // no parent.
        switch (type) {
            case 0:
                msgContentHolder = new MsgTextHolder(View.inflate(itemView.getContext(), R.layout.adapter_msg_text, null));
                break;
            case 1:
                msgContentHolder = new MsgImageHolder(View.inflate(itemView.getContext(), R.layout.adapter_msg_image, null));
                break;
            case 2:
                msgContentHolder = new MsgAudioHolder(View.inflate(itemView.getContext(), R.layout.adapter_msg_audio, null));
                break;
            case 3:
                msgContentHolder = new MsgVideoHolder(View.inflate(itemView.getContext(), R.layout.adapter_msg_video, null));
                break;
            case 4:
                msgContentHolder = new MsgLocationHolder(View.inflate(itemView.getContext(), R.layout.adapter_msg_location, null));
                break;
            case 5:
                msgContentHolder = new MsgNotificationHolder(View.inflate(itemView.getContext(), R.layout.adapter_msg_notification, null));
                break;
            case 6:
                msgContentHolder = new MsgFileHolder(View.inflate(itemView.getContext(), R.layout.adapter_msg_file, null));
                break;
            case 200:
                msgContentHolder = new MsgUnknownHolder(View.inflate(itemView.getContext(), R.layout.adapter_msg_unknown, null));
                break;
        }
        // Only when a holder was built is the frame cleared and the content added, sized to its
        // content and centred vertically; otherwise the frame keeps what its layout inflated.
        if (msgContentHolder != null) {
            contentLayout.removeAllViews();
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.CENTER_VERTICAL;
            contentLayout.addView(msgContentHolder.itemView, layoutParams);
        }
    }

    /**
     * Asks the SDK for the sender's avatar and loads the bitmap into msgHead inside the callback,
     * cropped to a circle by Glide, so the image is set there and not during this call.
     */
    public void setMsgHead(Message message) {
        UserInfo userInfo = message.getFromUser();
        MessageDirect messageDirect = message.getDirect();
        MessageContent messageContent = message.getContent();
        UserInfo fromUser = message.getFromUser();
        fromUser.getAvatarBitmap(new GetAvatarBitmapCallback() {
            @Override
            public void gotResult(int status, String desc, Bitmap bitmap) {
                Glide
                        .with(mContext)
                        .load(bitmap)
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(msgHead);
            }
        });
    }

    /**
     * Sets a bottom margin of ScreenUtils.px(10) when f is true and 0 otherwise; the adapter
     * passes true only for the last row. The cast needs itemLayout's params to be
     * RecyclerView.LayoutParams, which holds when itemLayout is the row root whose params
     * onCreateViewHolder sets.
     */
    public void setItemLayout(boolean f) {
        if (f) {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemLayout.getLayoutParams();
            layoutParams.bottomMargin = ScreenUtils.px(10);
            itemLayout.setLayoutParams(layoutParams);
        } else {
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemLayout.getLayoutParams();
            layoutParams.bottomMargin = ScreenUtils.px(0);
            itemLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Shows the resend icon when true and hides it otherwise; it is set on every bind so that a
     * recycled row does not keep it.
     */
    public void setRenewSendMsg(boolean boo) {
        renewSendMsg.setVisibility(boo ? View.VISIBLE : View.GONE);
    }
}
