// Stand-in for the QQ Open SDK: reads the signed-in QQ user's profile. The QQ service cannot be reached
// here, so getUserInfo reports an error to the listener.
package com.tencent.connect;

import android.content.Context;

import com.tencent.connect.auth.QQToken;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

public class UserInfo {
    private final QQToken token;

    public UserInfo(Context context, QQToken token) {
        this.token = token;
    }

    public void getUserInfo(IUiListener listener) {
        if (token == null || token.accessToken == null) listener.onError(new UiError(-7, "not signed in", "no QQ access token"));
        else listener.onError(new UiError(-2, "network error", "the QQ service is not reachable"));
    }
}
