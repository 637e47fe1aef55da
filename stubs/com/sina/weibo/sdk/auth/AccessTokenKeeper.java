// Stand-in for the Weibo SDK: keeps a Weibo access token in the shared preferences "com_weibo_sdk_android".
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AccessTokenKeeper {
    public static void writeAccessToken(Context context, Oauth2AccessToken token) {
        if (token == null) return;
        context.getSharedPreferences("com_weibo_sdk_android", Context.MODE_PRIVATE).edit()
                .putString("uid", token.uid).putString("access_token", token.token).putLong("expires_in", token.expiresTime).apply();
    }
}
