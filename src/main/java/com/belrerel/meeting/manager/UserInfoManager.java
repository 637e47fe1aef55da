/*
 * Keeps the signed-in user's session in key-value storage through SPUtils and hands it to the rest
 * of the app. Each String getter reads one key and returns "" in place of a missing or empty
 * value, so callers never need a null check. The static login writes the user object, the login
 * flag, the login type, the password flag, the user id, the name and the token pair, and points
 * the upload folders in Urls at this user. signOut removes the login flag, tokens, flags, id and
 * user object that isLogin and the getters read. The two doJudge methods run a callback only when
 * that flag is set and otherwise open LoginActivity.
 */
package com.belrerel.meeting.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.belrerel.meeting.bean.LoginResponse;
import com.belrerel.meeting.http.Params;
import com.belrerel.meeting.http.Urls;
import com.belrerel.meeting.listener.IloginStateListener;
import com.belrerel.meeting.main.activitys.login.LoginActivity;
import com.belrerel.meeting.utils.GotoPageUtil;
import com.belrerel.meeting.utils.MD5Utils;
import com.belrerel.meeting.utils.SPUtils;

public class UserInfoManager {
    /**
     * The one shared instance, built on the first getInstance call; it holds no fields, so every
     * getter reads the stored values directly.
     */
    private static UserInfoManager instance;

    public static UserInfoManager getInstance() {
        // The outer check skips the lock once the instance exists, and the inner check stops two
        // threads that both passed the first check from each building one.
        if (instance == null) {
            synchronized (UserInfoManager.class) {
                if (instance == null) {
                    instance = new UserInfoManager();
                }
            }
        }
        return instance;
    }

    //获取用户的token
    public String getToken() {
        String token = SPUtils.getString("accessToken", "");
        // TextUtils.isEmpty is true for null as well as "", so a stored null also comes back as
        // "".
        if (TextUtils.isEmpty(token)) {
            token = "";
        }
        return token;
    }

    //获取用户的pushToken
    public String getPushToken() {
        String pushToken = SPUtils.getString("pushToken", "");
        if (TextUtils.isEmpty(pushToken)) {
            pushToken = "";
        }
        return pushToken;
    }

    // 获取保存的设备标识
    public String getDevice() {
        String device = SPUtils.getString("device", "");
        if (TextUtils.isEmpty(device)) {
            device = "";
        }
        return device;
    }

    // 获取用户头像
    public String getHeadImgurl() {
        // Reads the same "USER_HEAD_IMG" key as getUserHeadPic, so the two always return the same
        // value.
        String url = SPUtils.getString("USER_HEAD_IMG", "");
        if (TextUtils.isEmpty(url)) {
            url = "";
        }
        return url;
    }

    //获取用户token过期时间
    public String getTokenTime() {
        String tokenTime = SPUtils.getString("access_token_timestr", "");
        if (TextUtils.isEmpty(tokenTime)) {
            tokenTime = "";
        }
        return tokenTime;
    }

    // 获取QQ昵称
    public String getQQ() {
        String nickname = SPUtils.getString("qq_nickname", "");
        if (TextUtils.isEmpty(nickname)) {
            nickname = "";
        }
        return nickname;
    }

    // 获取微信昵称
    public String getWX() {
        String nickname = SPUtils.getString("wx_nickname", "");
        if (TextUtils.isEmpty(nickname)) {
            nickname = "";
        }
        return nickname;
    }

    // 获取手机号
    public String getMobile() {
        // Reads the same "phone" key as getPhone; renaming the key means changing both.
        String phone = SPUtils.getString("phone", "");
        if (TextUtils.isEmpty(phone)) {
            phone = "";
        }
        return phone;
    }

    public boolean isFirstIntoMeet() {
        // Defaults to true while the key has never been written.
        return SPUtils.getBoolean(Params.ISFIRST_INTOMEET, true);
    }

    //获取用户刷新token
    public String getRefreshToken() {
        String refreshToken = SPUtils.getString("refreshToken", "");
        if (TextUtils.isEmpty(refreshToken)) {
            refreshToken = "";
        }
        return refreshToken;
    }

    //获取用户刷新token过期时间
    public String getRefreshTokenTime() {
        String refreshTokenTime = SPUtils.getString("refresh_token_timestr", "");
        if (TextUtils.isEmpty(refreshTokenTime)) {
            refreshTokenTime = "";
        }
        return refreshTokenTime;
    }

    //获取用户Id
    public String getUserId() {
        String userId = SPUtils.getString("userId", "");
        if (TextUtils.isEmpty(userId)) {
            userId = "";
        }
        return userId;
    }

    //获取用户手机
    public String getPhone() {
        String userPhone = SPUtils.getString("phone", "");
        if (TextUtils.isEmpty(userPhone)) {
            userPhone = "";
        }
        return userPhone;
    }

    //获取用户登录密码
    public String getLoginPwd() {
        String loginPwd = SPUtils.getString("pwd_login", "");
        if (TextUtils.isEmpty(loginPwd)) {
            loginPwd = "";
        }
        return loginPwd;
    }

    //获取用户交易密码
    public String getTradePwd() {
        String tradePwd = SPUtils.getString("pwd_trade", "");
        if (TextUtils.isEmpty(tradePwd)) {
            tradePwd = "";
        }
        return tradePwd;
    }

    //获取用户姓名
    public String getUserName() {
        String userName = SPUtils.getString("USER_NAME", "");
        if (TextUtils.isEmpty(userName)) {
            userName = "";
        }
        return userName;
    }

    //获取用户是否设置过密码
    public boolean getpwd() {
        // True only when login stored a true isPwdStatus; once signOut removes the key this falls
        // back to false.
        return SPUtils.getBoolean("password", false);
    }

    //获取用户登录类型
    public int getLoginType() {
        // Returns 0 before any login and after signOut, since login writes this key and signOut
        // removes it.
        return SPUtils.getInt("login_type", 0);
    }

    //获取用户头像
    public String getUserHeadPic() {
        String headPic = SPUtils.getString("USER_HEAD_IMG", "");
        if (TextUtils.isEmpty(headPic)) {
            headPic = "";
        }
        return headPic;
    }

    //判断是否登录
    public boolean isLogin() {
        // login sets "isLand" to true and signOut removes it, so after sign-out the default false
        // applies.
        return SPUtils.getBoolean("isLand", false);
    }

    /**
     * When not logged in, the listener is not called at all; the login screen opens with
     * IS_WECHTA_BIND_LOGIN set to false, and the caller must repeat its check after login to go
     * on.
     */
    public void doJudgeLoginStateOrToLoginAct(Activity activity,
                                              IloginStateListener listener) {
        boolean isLand = SPUtils.getBoolean("isLand", false);
        if (isLand) {
            if (listener != null)
                listener.loginState();
        } else {
            GotoPageUtil.gotoPageAct(activity,
                    new Intent(activity, LoginActivity.class).putExtra("IS_WECHTA_BIND_LOGIN", false));
        }
    }

    /**
     * Same gate as doJudgeLoginStateOrToLoginAct, but on the not-logged-in path the type is passed
     * to the login screen instead of the bind flag.
     */
    public void doJudgeLoginStateOrToLoginActs(Activity activity, int type,
                                               IloginStateListener listener) {
        boolean isLand = SPUtils.getBoolean("isLand", false);
        if (isLand) {
            if (listener != null)
                listener.loginState();
        } else {
            // The type is also stored under "type", so it can still be read after the Intent that
            // carries it is gone.
            SPUtils.saveInt("type", type);
            GotoPageUtil.gotoPageAct(activity, new Intent(activity, LoginActivity.class).putExtra("type", type));
        }

    }

    /**
     * 保存登录信息
     */
    public static void login(Activity activity, LoginResponse response, int type) {
        // Every line below goes through response.getData() and its user or token map, so a null
        // there throws part way, after the earlier keys are already written.
        SPUtils.saveObject(response.getData().getUser(), "user");
        SPUtils.saveBoolean("isLand", true);//设置登录状态
        SPUtils.saveInt("login_type", type);
        SPUtils.saveBoolean("password", response.getData().getUser().isPwdStatus());//是否设置密码
        SPUtils.saveString("userId", response.getData().getUser().getId());//保存userId
        // The upload folders follow the user now logged in, not the one of the class's first use.
        Urls.OssPathPIC = "user/" + MD5Utils.Md5(response.getData().getUser().getId()) + "/image/";
        Urls.OssPathVideo = "user/" + MD5Utils.Md5(response.getData().getUser().getId()) + "/video/";
        Urls.OssPathAttach = "user/" + MD5Utils.Md5(response.getData().getUser().getId()) + "/attch/";
        SPUtils.saveString("USER_NAME", response.getData().getUser().getName());//保存姓名

        // The four token values are stored exactly as the response gives them; the getters later
        // turn a null into "".
        SPUtils.saveString("accessToken", response.getData().getTokenMap().getAccess_token()); //保存Token
        SPUtils.saveString("refreshToken", response.getData().getTokenMap().getRefresh_token());//保存刷新Token
        SPUtils.saveString("access_token_timestr", response.getData().getTokenMap().getAccess_token_timestr()); //保存Token过期字段
        SPUtils.saveString("refresh_token_timestr", response.getData().getTokenMap().getRefresh_token_timestr());//保存刷新Token过期字段

    }

    /**
     * 退出登录
     */
    public static void signOut(Activity activity) {
        // Only these keys are removed; USER_NAME, phone and the Urls upload paths keep their last
        // values.
        SPUtils.remove("isLand");//移除登录状态
        SPUtils.remove("accessToken"); //移除Token
        SPUtils.remove("refreshToken");//移除刷新Token
        SPUtils.remove("access_token_timestr"); //移除Token过期字段
        SPUtils.remove("refresh_token_timestr");//移除Token过期字段

        SPUtils.remove("password");//移除密码设置状态

        SPUtils.remove("login_type");//移除用户登录类型

        SPUtils.remove("userId");//移除用户userId

        // "user" holds the object that login stored with saveObject.
        SPUtils.remove("user");//移除用户数据
    }

    /**
     * Reads the UMENG_CHANNEL entry from the application's manifest meta-data, or "" when that
     * value is empty or the package lookup fails.
     */
    public static String getChannel(Context context) {
        ApplicationInfo appInfo;
        String channel = "";
        try {
            appInfo = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // metaData is null when the application declares no meta-data entries.
            if (appInfo != null && appInfo.metaData != null) {
                String temp = appInfo.metaData.getString("UMENG_CHANNEL");
                if (!TextUtils.isEmpty(temp))
                    channel = temp;
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return channel;
    }
}
