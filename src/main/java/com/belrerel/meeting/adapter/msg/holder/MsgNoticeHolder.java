/*
 * Holds a centred notice row and fills its one text view with the message's formatted creation
 * time, using the application context instead of the row's.
 */
package com.belrerel.meeting.adapter.msg.holder;

import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import cn.jpush.im.android.api.model.Message;

import com.belrerel.meeting.R;
import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.utils.TimeFormat;

public class MsgNoticeHolder extends RecyclerView.ViewHolder {

    private AppCompatTextView msgTip;

    /**
     * Content code from the adapter, viewType minus layoutType, which is 10 for prompts.
     */
    private int viewType;

    public MsgNoticeHolder(View view, int viewType) {
        super(view);
        this.viewType = viewType;
        msgTip = view.findViewById(R.id.msgTip);
    }

    public void setMsg(Message msg) {
        TimeFormat timeFormat = new TimeFormat(CM_Application.getInstance(), msg.getCreateTime());
        msgTip.setText(timeFormat.getDetailTime());
    }
}
