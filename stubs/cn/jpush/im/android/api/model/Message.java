// Stand-in for the JMessage (JPush IM) SDK: one message of a Conversation.
package cn.jpush.im.android.api.model;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.ContentType;
import cn.jpush.im.android.api.enums.MessageDirect;
import cn.jpush.im.api.BasicCallback;

public class Message {
    final int id;
    final MessageContent content;
    final MessageDirect direct;
    final UserInfo fromUser;
    final String targetId;
    final long createTime = System.currentTimeMillis();
    boolean haveRead;
    BasicCallback sendCompleteCallback;

    Message(int id, MessageContent content, MessageDirect direct, UserInfo fromUser, String targetId) {
        this.id = id;
        this.content = content;
        this.direct = direct;
        this.fromUser = fromUser;
        this.targetId = targetId;
        this.haveRead = direct == MessageDirect.send;
    }

    public int getId() {
        return id;
    }

    public MessageContent getContent() {
        return content;
    }

    public ContentType getContentType() {
        return content.getContentType();
    }

    public long getCreateTime() {
        return createTime;
    }

    public MessageDirect getDirect() {
        return direct;
    }

    public String getFromID() {
        return fromUser.userName;
    }

    public UserInfo getFromUser() {
        return fromUser;
    }

    public boolean haveRead() {
        return haveRead;
    }

    public void setHaveRead(BasicCallback callback) {
        // Marks the message read and reports success at once, with no read receipt sent to a
        // server as JMessage does.
        haveRead = true;
        if (callback != null) callback.gotResult(0, "Success");
    }

    public void setOnSendCompleteCallback(BasicCallback callback) {
        sendCompleteCallback = callback;
    }
}
