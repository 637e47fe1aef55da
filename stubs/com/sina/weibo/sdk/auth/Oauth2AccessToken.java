// Stand-in for the Weibo SDK: a Weibo access token and when it expires.
package com.sina.weibo.sdk.auth;

public class Oauth2AccessToken {
    String uid, token;
    long expiresTime;

    public boolean isSessionValid() {
        return token != null && !token.isEmpty() && expiresTime > System.currentTimeMillis();
    }
}
