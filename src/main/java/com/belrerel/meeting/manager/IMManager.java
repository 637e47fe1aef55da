/*
 * Signs the app user in to JMessage with the user id as the name and MD5Utils.Md5 of that id as
 * the password. When login fails for any reason, it tries to register the same name and password.
 * After a successful registration it logs in again. Every step is asynchronous, and only a failed
 * registration is logged.
 */
package com.belrerel.meeting.manager;

import android.util.Log;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.api.BasicCallback;

import com.belrerel.meeting.bean.User;
import com.belrerel.meeting.utils.MD5Utils;

/**
 * Signs the app user in to the IM service: the IM user name is the user id, the password is
 * derived from it; a user that is not registered yet is registered first.
 */
public class IMManager {
    private static final String TAG = "IMManager";

    public static void loginIM(User user) {
        // Without an id there is nothing to sign in as, so the call does nothing.
        if (user == null || user.getId() == null) {
            return;
        }
        final String name = user.getId();
        final String password = MD5Utils.Md5(name);
        JMessageClient.login(name, password, new BasicCallback() {
            @Override
            public void gotResult(int code, String msg) {
                // Code 0 means the login worked, so registration is skipped.
                if (code == 0) {
                    return;
                }
                JMessageClient.register(name, password, new BasicCallback() {
                    @Override
                    public void gotResult(int code, String msg) {
                        if (code == 0) {
                            // The second login passes no callback, so its outcome is not reported
                            // anywhere.
                            JMessageClient.login(name, password, null);
                        } else {
                            Log.e(TAG, "IM register failed: " + msg);
                        }
                    }
                });
            }
        });
    }
}
