/*
 * Holder for location message content; it only wraps the inflated view.
 */
package com.belrerel.meeting.adapter.msg.holder;

import android.view.View;

public class MsgLocationHolder extends MsgContentHolder {
    public MsgLocationHolder(View view) {
        super(view);
    }
}
