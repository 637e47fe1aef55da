/*
 * Holder for file message content; it only wraps the inflated view.
 */
package com.belrerel.meeting.adapter.msg.holder;

import android.view.View;

public class MsgFileHolder extends MsgContentHolder {
    public MsgFileHolder(View view) {
        super(view);
    }
}
