/*
 * Holder for unrecognised content types; it only wraps the inflated view.
 */
package com.belrerel.meeting.adapter.msg.holder;

import android.view.View;

public class MsgUnknownHolder extends MsgContentHolder {
    public MsgUnknownHolder(View view) {
        super(view);
    }
}
