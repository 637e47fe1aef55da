// Stand-in for the JMessage (JPush IM) SDK, not part of its API: the in-process IM service behind
// JMessageClient. It keeps the registered users, the logged-in user and each user's conversations;
// a sent message is also put, unread, into the receiver's conversation with the sender.
// Result codes: 0 success, 898001 user exists, 801003 no such user, 801004 wrong password,
// 871300 not logged in, 871301 no such file.
package cn.jpush.im.android.api.model;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.enums.MessageDirect;

public final class ImStore {
    private static final Map<String, String> passwords = new HashMap<>();
    private static final Map<String, UserInfo> users = new HashMap<>();
    private static final Map<String, Map<String, Conversation>> conversations = new HashMap<>();
    static UserInfo me;
    private static int lastId;

    public static synchronized int register(String userName, String password) {
        if (users.containsKey(userName)) return 898001;
        passwords.put(userName, password);
        users.put(userName, new UserInfo(userName));
        return 0;
    }

    public static synchronized int login(String userName, String password) {
        if (!users.containsKey(userName)) return 801003;
        if (!passwords.get(userName).equals(password)) return 801004;
        me = users.get(userName);
        return 0;
    }

    public static synchronized void logout() {
        me = null;
    }

    /** A copy of the logged-in user (changes count once given to updateMyInfo), or null. */
    public static synchronized UserInfo myInfo() {
        return me == null ? null : me.copy();
    }

    public static synchronized int updateMyInfo(UserInfo.Field field, UserInfo info) {
        if (me == null) return 871300;
        if (field == UserInfo.Field.nickname) me.nickname = info.nickname;
        return 0;
    }

    public static synchronized int updateAvatar(File avatar) {
        if (me == null) return 871300;
        if (avatar == null || !avatar.isFile()) return 871301;
        me.avatar = avatar;
        return 0;
    }

    /** Sends a message made by Conversation.createSendMessage; its send-complete callback runs later on the main thread. */
    public static void send(Message m) {
        if (m == null) return;
        int code;
        synchronized (ImStore.class) {
            // A send fails here only when nobody, or someone else, is logged in; JMessage can also
            // fail it for network or server reasons.
            code = me == null || m.fromUser != me ? 871300 : 0;
            if (code == 0) {
                Conversation theirs = conversation(m.targetId, me.userName);
                theirs.messages.add(new Message(nextId(), m.content, MessageDirect.receive, me, me.userName));
                theirs.unread++;
            }
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            if (m.sendCompleteCallback != null) m.sendCompleteCallback.gotResult(code, code == 0 ? "Success" : "user not logged in");
        });
    }

    /** The logged-in user's conversations, latest message first; null when nobody is logged in. */
    public static synchronized List<Conversation> conversations() {
        if (me == null) return null;
        List<Conversation> list = new ArrayList<>(conversationsOf(me.userName).values());
        list.sort((a, b) -> Long.compare(time(b), time(a)));
        return list;
    }

    public static synchronized int unreadCount() {
        int n = 0;
        if (me != null) for (Conversation c : conversationsOf(me.userName).values()) n += c.unread;
        return n;
    }

    static synchronized UserInfo user(String userName) {
        return users.get(userName);
    }

    static synchronized Conversation conversation(String owner, String targetId) {
        Map<String, Conversation> mine = conversationsOf(owner);
        Conversation c = mine.get(targetId);
        if (c == null) mine.put(targetId, c = new Conversation(targetId));
        return c;
    }

    static synchronized int nextId() {
        return ++lastId;
    }

    private static Map<String, Conversation> conversationsOf(String owner) {
        Map<String, Conversation> mine = conversations.get(owner);
        if (mine == null) conversations.put(owner, mine = new LinkedHashMap<>());
        return mine;
    }

    private static long time(Conversation c) {
        Message m = c.getLatestMessage();
        return m == null ? 0 : m.createTime;
    }
}
