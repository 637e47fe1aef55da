// Stand-in for the QQ Open SDK: the app id and the signed-in user's open id and access token.
package com.tencent.connect.auth;

public class QQToken {
    final String appId;
    public String openId, accessToken, expiresIn;

    public QQToken(String appId) {
        this.appId = appId;
    }
}
