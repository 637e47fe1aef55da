// Stand-in for the Weibo SDK: why a Weibo sign-in failed.
package com.sina.weibo.sdk.auth;

public class WbConnectErrorMessage {
    String errorCode, errorMessage;

    public String getErrorMessage() {
        return errorMessage;
    }
}
