/*
 * Ties a chat message's send result to the view: setMsg registers a one-off completion callback on
 * the message, and a code of 0 reports success while any other code reports the failed message
 * plus its code and text.
 */
package com.belrerel.meeting.main.ui.msg.presenter;

import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.api.BasicCallback;

import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.IModel;
import com.belrerel.meeting.main.ui.msg.IView.MsgChatFragmentView;

import java.util.HashMap;

public class MsgChatFragmentPresenter extends BasePresenter<MsgChatFragmentView>{
    @Override
    protected HashMap<String, IModel> getIModelMap() {
        return null;
    }

    @Override
    protected HashMap<String, IModel> loadIModel(IModel... iModels) {
        return null;
    }

    /**
     * Only registers the callback; the result arrives later, when the message's send completes,
     * and is routed to the view attached at that moment.
     */
    public void setMsg(final Message msg){
        msg.setOnSendCompleteCallback(new BasicCallback() {
            @Override
            public void gotResult(int i, String s) {
                if (i==0){
                    getView().onSuccess();
                }else {
                    // The failed message is passed back first so the view can mark that item, then
                    // the numeric code and its text go out for a tip.
                    getView().error(msg);
                    getView().errorTip(i,s);
                }
            }
        });
    }
}
