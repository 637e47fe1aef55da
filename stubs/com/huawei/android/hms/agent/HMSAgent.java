// Stand-in for the Huawei HMS agent (Huawei push). Connecting needs the HMS Core app (package
// com.huawei.hwid); without it connect answers SERVICE_MISSING and getToken NOT_CONNECTED. With it the
// stand-in connects, and a token request is accepted (the token itself would come from the push service).
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

public final class HMSAgent {
    static final int SUCCESS = 0, SERVICE_MISSING = 1, NOT_CONNECTED = -1005;
    private static boolean connected;

    public static boolean init(Application application) {
        // Always true here and nothing is set up, whereas the real agent initializes its
        // connection management in this call and can return false.
        return true;
    }

    public static void connect(Activity activity, ConnectHandler handler) {
        connected = hasHms(activity);
        if (handler != null) handler.onConnect(connected ? SUCCESS : SERVICE_MISSING);
    }

    private static boolean hasHms(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.huawei.hwid", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static final class Push {
        public static void getToken(GetTokenHandler handler) {
            if (handler != null) handler.onResult(connected ? SUCCESS : NOT_CONNECTED);
        }
    }
}
