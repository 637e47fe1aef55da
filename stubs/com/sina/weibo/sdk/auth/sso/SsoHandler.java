// Stand-in for the Weibo SDK: the Weibo sign-in handler of an activity (the app only makes one).
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;

public class SsoHandler {
    public SsoHandler(Activity activity) {
    }
}
