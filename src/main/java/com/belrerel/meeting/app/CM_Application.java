/*
 * Application subclass that stores itself in a static field in onCreate. It then starts
 * ContextUtil and the IM, map, push, WeChat and Bugly SDKs with this application as context.
 */
package com.belrerel.meeting.app;

import android.app.Application;

import cn.jpush.im.android.api.JMessageClient;

import com.baidu.mapapi.SDKInitializer;
import com.belrerel.meeting.utils.ContextUtil;
import com.huawei.android.hms.agent.HMSAgent;
import com.tencent.bugly.Bugly;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * The application: keeps the instance and sets up the context helper, IM, map, push, WeChat and
 * Bugly (crash report / upgrade) SDKs.
 */
public class CM_Application extends Application {
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    private static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";

    private static CM_Application instance;
    /**
     * A public static WeChat API handle, null until onCreate has run.
     */
    public static IWXAPI mWxApi;

    public static CM_Application getInstance() {
        // Returns null until the system has run onCreate.
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code started by the SDK inits below can already reach getInstance.
        instance = this;
        ContextUtil.init(this);
        JMessageClient.init(this);
        SDKInitializer.initialize(this);
        HMSAgent.init(this);
        mWxApi = WXAPIFactory.createWXAPI(this, WX_APP_ID, true);
        // Registers the handle made just above, with the same app id.
        mWxApi.registerApp(WX_APP_ID);
        Bugly.init(this, BUGLY_APP_ID, false);
    }
}
