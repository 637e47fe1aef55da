/*
 * Holder for video message content; it only wraps the inflated view.
 */
package com.belrerel.meeting.adapter.msg.holder;

import android.view.View;

public class MsgVideoHolder extends MsgContentHolder {
    public MsgVideoHolder(View view) {
        super(view);
    }
}
