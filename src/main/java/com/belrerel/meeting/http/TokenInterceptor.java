/*
 * Watches every response for the expired-token code. When a refresh token is stored, it fetches a
 * new access token synchronously and replays the request once with that token. intercept buffers
 * the body so it can read the code without consuming it, then calls getNewToken. getNewToken
 * either stores the new token pair and returns the access token, or, on code 400, wipes the stored
 * session, logs out of JMessage, opens the login screen and returns null. A null result makes
 * intercept hand back the original response.
 */
package com.belrerel.meeting.http;

import android.content.Intent;
import android.text.TextUtils;

import cn.jpush.im.android.api.JMessageClient;

import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.Token;
import com.belrerel.meeting.http.service.HttpService;
import com.belrerel.meeting.main.activitys.login.LoginActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.utils.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.charset.Charset;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

public class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        // The first response stays open so it can still be returned unchanged when no refresh
        // happens.
        Response response = chain.proceed(chain.request());
        ResponseBody body = response.body();
        //获取服务器返回的内容，从中读取code码
        BufferedSource source = body.source();
        //请求整个body
        source.request(Long.MAX_VALUE);
        //获得body
        Buffer buffer = source.buffer();
        //设置字符编码
        Charset charset = Charset.forName("utf8");
        MediaType mediaType = body.contentType();
        // The declared charset wins, and mediaType.charset falls back to UTF-8 when none is named.
        // The body is then read from a clone of the buffer, which leaves the original bytes for
        // whoever reads the response next.
        if (mediaType != null) {
            charset = mediaType.charset(Charset.forName("utf8"));
        }
        //读取内容完成
        String bodyString = buffer.clone().readString(charset);
        //使用gson来帮我们判断有没有过期
        Gson gson = new Gson();
        BaseBean baseBean;
        try {
            baseBean = gson.fromJson(bodyString, BaseBean.class);
        } catch (JsonParseException e) {
            // A body that is not valid JSON is treated like a response without the expired code
            // and is passed through.
            baseBean = null;
        }
        //判断过期，且存在刷新令牌
        if (baseBean != null && baseBean.getCode() == 100101 && !TextUtils.isEmpty(UserInfoManager.getInstance().getRefreshToken())) {

            //同步请求获取新的token
            String newToken = getNewToken();
            //刷新失败时（已跳转登录页或刷新请求无有效结果）返回原响应
            if (newToken == null) {
                // The original body was never consumed, so this response can still be read by the
                // caller.
                return response;
            }

            //在把请求拿到的token放在之前的请求中拿到重新请求
            Request build = chain.request().newBuilder()
                    .header("APP-User-Token", newToken)
                    .header("terminal", "android")
                    .build();


            /////一定要进行关闭掉
            response.body().close();
            ///返回新的请求
            return chain.proceed(build);

        }

        // Any other code, or an expired code with no stored refresh token, returns the response
        // untouched. In the branch above, the replayed request is sent only once, and its response
        // is returned without checking the code again; the old body is closed first because only
        // the retried response reaches the caller.
        return response;
    }

    // 同步请求方式，获取最新的Token
    private String getNewToken() throws IOException {
        // 通过一个特定的接口获取新的token，此处要用到同步的retrofit请求
        HttpService httpService =Http.getRetrofit().create(HttpService.class);

        // execute() runs the refresh call synchronously on the thread running this interceptor, so
        // the new token is ready before the replay.
        BaseBean<Token> baseBean = (BaseBean) httpService.getNewestToken(UserInfoManager.getInstance().getRefreshToken()).execute().body();
        if (baseBean == null) {
            // A missing body ends the refresh with null, so intercept returns the expired
            // response.
            return null;
        }
        // Code 400 ends the session: every stored session key and the stored user are cleared, so
        // the app starts over logged out.
        if (baseBean.getCode() == 400) {
            //登出
            JMessageClient.logout();

            SPUtils.remove(Params.IS_LAND);
            SPUtils.remove(Params.TOKEN);
            SPUtils.remove(Params.PUSHTOKEN);
            SPUtils.remove(Params.REFRESH_TOKEN);
            SPUtils.remove(Params.ACCESS_TOKEN_TIMRSTR);
            SPUtils.remove(Params.REFRESH_TOKRN_TIMESTR);
            SPUtils.remove(Params.PASSWORD);
            SPUtils.remove(Params.LOGIN_TYPE);
            SPUtils.remove(Params.USER_ID);
            SPUtils.remove("user");
            Intent intent = new Intent(CM_Application.getInstance().getApplicationContext(), LoginActivity.class);
            // The login screen receives type 1 and drop true as extras; returning null afterwards
            // makes intercept return the expired response.
            intent.putExtra(Params.TYPE, 1);
            intent.putExtra("drop", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); // started from the Application, outside any task
            CM_Application.getInstance().startActivity(intent);
            return null;
        }else {
            // Any code other than 400 is taken as success: both tokens and their lifetimes are
            // saved before the new access token is returned for the replay.
            Token tokenData = baseBean.getData();
            //把新的token保存在本地
            SPUtils.saveString(Params.TOKEN, tokenData.getAccess_token());
            SPUtils.saveString(Params.REFRESH_TOKEN, tokenData.getRefresh_token());
            SPUtils.saveString(Params.ACCESS_TOKEN_TIMRSTR, tokenData.getAccess_token_timestr());
            SPUtils.saveString(Params.REFRESH_TOKRN_TIMESTR, tokenData.getRefresh_token_timestr());
            return tokenData.getAccess_token();
        }

    }
}
