// Stand-in for the JMessage (JPush IM) SDK: the IM client. No IM service can be reached here, so it works
// on the in-process store model.ImStore (users, login, conversations and messages of this process).
package cn.jpush.im.android.api;

import android.content.Context;

import java.io.File;
import java.util.List;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.ImStore;
import cn.jpush.im.android.api.model.Message;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {
    public static void init(Context context) {
    }

    public static void register(String userName, String password, BasicCallback callback) {
        report(callback, ImStore.register(userName, password));
    }

    public static void login(String userName, String password, BasicCallback callback) {
        report(callback, ImStore.login(userName, password));
    }

    public static void logout() {
        ImStore.logout();
    }

    public static UserInfo getMyInfo() {
        return ImStore.myInfo();
    }

    public static void updateMyInfo(UserInfo.Field field, UserInfo info, BasicCallback callback) {
        report(callback, ImStore.updateMyInfo(field, info));
    }

    public static void updateUserAvatar(File avatar, BasicCallback callback) {
        report(callback, ImStore.updateAvatar(avatar));
    }

    public static void sendMessage(Message message) {
        ImStore.send(message);
    }

    public static List<Conversation> getConversationList() {
        return ImStore.conversations();
    }

    public static int getAllUnReadMsgCount() {
        return ImStore.unreadCount();
    }

    /**
     * Calls back at once on the caller's thread; JMessage answers register, login and updates only
     * after its server replies.
     */
    private static void report(BasicCallback callback, int code) {
        if (callback != null) callback.gotResult(code, code == 0 ? "Success" : "failed: " + code);
    }
}
