/*
 * Callback contract for a chat screen: one success hook, and an error hook that receives the
 * failed jpush Message.
 */
package com.belrerel.meeting.main.ui.msg.IView;

import cn.jpush.im.android.api.model.Message;

import com.belrerel.meeting.base.IBaseView;

public interface MsgChatFragmentView extends IBaseView {
    void onSuccess();

    void error(Message responseThrowable);
}
