// Stand-in for the Weibo SDK: shares a message through the Weibo app, which this stand-in cannot reach.
// Without Weibo installed (package com.sina.weibo) a share reports a failure to the callback the app registers;
// with it, a cancel, as nothing was shared.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.pm.PackageManager;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    private final Activity activity;
    private WbShareCallback callback;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        return true;
    }

    public void setShareCallback(WbShareCallback callback) {
        this.callback = callback;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
        if (callback == null) return;
        try {
            activity.getPackageManager().getPackageInfo("com.sina.weibo", 0);
            callback.onWbShareCancel();
        } catch (PackageManager.NameNotFoundException e) {
            callback.onWbShareFail();
        }
    }
}
