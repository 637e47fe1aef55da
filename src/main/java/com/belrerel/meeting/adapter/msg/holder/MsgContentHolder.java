/*
 * Base holder for the content views that MsgHolder places inside its content frame.
 */
package com.belrerel.meeting.adapter.msg.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MsgContentHolder extends RecyclerView.ViewHolder {
    public MsgContentHolder(View itemView) {
        super(itemView);
    }
}
