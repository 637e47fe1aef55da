// Stand-in for the JMessage (JPush IM) SDK: the single chat of the logged-in user with one other user,
// kept in process by ImStore.
package cn.jpush.im.android.api.model;

import java.util.ArrayList;
import java.util.List;

import cn.jpush.im.android.api.content.MessageContent;
import cn.jpush.im.android.api.enums.MessageDirect;

public class Conversation {
    final String targetId;
    final List<Message> messages = new ArrayList<>();
    int unread;

    Conversation(String targetId) {
        this.targetId = targetId;
    }

    /** The chat with targetId, made if new; null when nobody is logged in. */
    public static Conversation createSingleConversation(String targetId, String appKey) {
        UserInfo me = ImStore.me;
        // appKey is ignored, so every chat stays within one app; JMessage uses it to reach users
        // of another app.
        return me == null || targetId == null ? null : ImStore.conversation(me.userName, targetId);
    }

    /** The chat with targetId in the app's own key. */
    public static Conversation createSingleConversation(String targetId) {
        return createSingleConversation(targetId, null);
    }

    /** The other user's nickname, else their user name. */
    public String getTitle() {
        UserInfo u = ImStore.user(targetId);
        return u != null && u.nickname != null ? u.nickname : targetId;
    }

    public String getTargetId() {
        return targetId;
    }

    /** A new outgoing message, kept here at once; JMessageClient.sendMessage sends it. Null for null content. */
    public Message createSendMessage(MessageContent content) {
        if (content == null || ImStore.me == null) return null;
        Message m = new Message(ImStore.nextId(), content, MessageDirect.send, ImStore.me, targetId);
        messages.add(m);
        return m;
    }

    /** All messages, oldest first. */
    public List<Message> getAllMessage() {
        return new ArrayList<>(messages);
    }

    public Message getLatestMessage() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public int getUnReadMsgCnt() {
        return unread;
    }

    public boolean resetUnreadCount() {
        unread = 0;
        return true;
    }
}
