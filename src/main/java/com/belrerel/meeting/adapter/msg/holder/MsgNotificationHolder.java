/*
 * Holder for event-notification content; it only wraps the inflated view.
 */
package com.belrerel.meeting.adapter.msg.holder;

import android.view.View;

public class MsgNotificationHolder extends MsgContentHolder {
    public MsgNotificationHolder(View view) {
        super(view);
    }
}
