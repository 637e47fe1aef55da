// Stand-in for the QQ Open SDK: QQ sign-in and share go through the QQ app, which this stand-in cannot reach.
// Without QQ installed (package com.tencent.mobileqq) they report an error to the listener; with it they
// report a cancel, as nothing was done.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.tencent.connect.auth.QQToken;

public class Tencent {
    private final QQToken token;

    private Tencent(String appId) {
        token = new QQToken(appId);
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void login(Activity activity, String scope, IUiListener listener) {
        reportNoQQ(activity, listener);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        reportNoQQ(activity, listener);
    }

    public void setOpenId(String openId) {
        token.openId = openId;
    }

    public void setAccessToken(String accessToken, String expiresIn) {
        token.accessToken = accessToken;
        token.expiresIn = expiresIn;
    }

    public QQToken getQQToken() {
        return token;
    }

    /** Hands a result coming back from a QQ activity to the listener: a cancel, or an error without data. */
    public static boolean onActivityResultData(int requestCode, int resultCode, Intent data, IUiListener listener) {
        // The listener never gets onComplete here. The QQ SDK instead reads the login response
        // from data and passes it to onComplete.
        if (listener == null) return false;
        if (resultCode == Activity.RESULT_CANCELED) listener.onCancel();
        else listener.onError(new UiError(-1, "no result", "the QQ stand-in got no result data"));
        return true;
    }

    private static void reportNoQQ(Context context, IUiListener listener) {
        if (listener == null) return;
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
            listener.onCancel();
        } catch (PackageManager.NameNotFoundException e) {
            listener.onError(new UiError(-6, "QQ is not installed", "QQ is not installed on this device"));
        }
    }
}
