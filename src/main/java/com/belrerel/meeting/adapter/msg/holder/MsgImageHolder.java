/*
 * Holder for image message content; it only wraps the inflated view.
 */
package com.belrerel.meeting.adapter.msg.holder;

import android.view.View;

public class MsgImageHolder extends MsgContentHolder {
    public MsgImageHolder(View view) {
        super(view);
    }
}
