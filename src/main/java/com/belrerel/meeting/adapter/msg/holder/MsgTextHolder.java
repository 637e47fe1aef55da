/*
 * Shows a text message's body and can first apply a colour resource to it.
 */
package com.belrerel.meeting.adapter.msg.holder;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import cn.jpush.im.android.api.content.TextContent;

import com.belrerel.meeting.R;

public class MsgTextHolder extends MsgContentHolder {

    private AppCompatTextView msgText;

    public MsgTextHolder(View view) {
        super(view);
        msgText = view.findViewById(R.id.msgText);
    }

    /**
     * Formatting with %s turns null text into the string "null" instead of throwing.
     */
    public void setMsgText(TextContent textContent) {
        msgText.setText(String.format("%s", textContent.getText()));
    }

    public void setMsgText(TextContent textContent, int color) {
        // The argument is a colour resource id, resolved through the item's resources.
        msgText.setTextColor(itemView.getContext().getResources().getColor(color));
        msgText.setText(String.format("%s", textContent.getText()));
    }

    public AppCompatTextView getMsgText() {
        return msgText;
    }
}
