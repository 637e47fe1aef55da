/*
 * Runs the login screen, where the user signs in with phone and password, WeChat or QQ, then the
 * screen reports the result and closes. Every successful login goes through the same steps: store
 * the session and user, sign in to IM, then ask the presenter for the user's interests. Either
 * interest callback saves isNew, posts a LoginMsg carrying the launch type, and finishes. WeChat
 * and QQ first collect profile data into wxmap or qqmap. If the server answers with code 401, that
 * map is passed to ForceBindTelActivity. The activity registers with EventBus in createView and
 * unregisters in onDestroy, because the WeChat auth code arrives as a posted String.
 */
package com.belrerel.meeting.main.activitys.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.belrerel.meeting.R;
import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseKeyBoardActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.DialogBean;
import com.belrerel.meeting.bean.LoginResponse;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.HttpUrls;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.listener.HttpCallBackListener;
import com.belrerel.meeting.main.activitys.MainActivity;
import com.belrerel.meeting.manager.IMManager;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.msg.LoginMsg;
import com.belrerel.meeting.msg.MeetMsg;
import com.belrerel.meeting.utils.HttpUtil;
import com.belrerel.meeting.utils.MobileCheck;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for LoginPresenter. It also serves as the TextWatcher for both input fields, so
 * that one afterTextChanged decides whether the login button is enabled.
 */
public class LoginActivity extends BaseKeyBoardActivity<LoginPresenter> implements LoginContract.LogineView, TextWatcher {

    /**
     * Starts the screen with no extras, so createView keeps type at 0 and isDrop at false.
     */
    public static void launch(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    @BindView(R.id.edt_phone_number)
    EditText edtPhoneNumber;
    @BindView(R.id.line_phone)
    View linePhone;
    @BindView(R.id.edt_password)
    EditText edtPassword;
    @BindView(R.id.line_password)
    View linePassword;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;
    @BindView(R.id.btn_login)
    Button btnLogin;
    @BindView(R.id.ll_shadows)
    LinearLayout llshadows;
    /**
     * Launch mode read from the "type" extra, 0 by default. It decides how the back arrow behaves
     * and is sent in the LoginMsg posted after login.
     */
    int type;
    /**
     * Set in createView to the most recently created LoginActivity. It is not cleared in
     * onDestroy.
     */
    public static LoginActivity instance;
    /**
     * Copied from the logged-in user before the interest request starts. Both interest callbacks
     * persist it under "isNew", so it must be set before getInterest is called.
     */
    int isNew;
    private UserInfo mUserInfo;
    String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,18}$";

    @Override
    public LoginPresenter loadPresenter() {
        return new LoginPresenter();
    }

    @Override
    public void createView(Bundle state) {
        // Blank title and no divider line, since the screen draws its own heading.
        setTitle("");
        setLineGone();
        instance = this;
        // Creates the QQ SDK entry point with the application context. The QQ button and
        // onActivityResult both depend on mTencent being set here.
        mTencent = Tencent.createInstance(APP_ID, CM_Application.getInstance());
        Intent intent = getIntent();
        if (null != intent) {
            // When the extras are missing, the defaults stand: type 0 and isDrop false.
            type = intent.getIntExtra("type", 0);
            isDrop = intent.getBooleanExtra("drop", false);
        }
        // Both fields share this activity as watcher, so an edit in either one rechecks whether
        // both are filled.
        edtPhoneNumber.addTextChangedListener(this);
        edtPassword.addTextChangedListener(this);
        setProrocolInfo();
        // Must happen before WeChat login is used, because the auth code is delivered to
        // helloEventBus as an EventBus String.
        EventBus.getDefault().register(this);
        edtPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                // The underline stays highlighted while the field has focus or still holds text.
                // It goes grey only when the field is unfocused and empty.
                if (b || !TextUtils.isEmpty(edtPhoneNumber.getText().toString())) {
                    linePhone.setBackgroundColor(getResources().getColor(R.color.color_fe666b));
                } else {
                    linePhone.setBackgroundColor(getResources().getColor(R.color.color_e6e6e6));
                }
            }
        });
        edtPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b || !TextUtils.isEmpty(edtPassword.getText().toString())) {
                    linePassword.setBackgroundColor(getResources().getColor(R.color.color_fe666b));
                } else {
                    linePassword.setBackgroundColor(getResources().getColor(R.color.color_e6e6e6));
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.ac_login;
    }

    @Override
    public void loginSuccess(LoginResponse result) {
        // Password login path: the session is stored with mode 0, where WeChat uses 3 and QQ uses
        // 2.
        ToastUtils.showToast(this, result.getMsg());
        UserInfoManager.login(LoginActivity.this, result, 0);
        SPUtils.saveObject(result.getData().getUser(), "user");
        // Captured before getInterest, whose callbacks write it to preferences.
        isNew = result.getData().getUser().getIsNew();
        IMManager.loginIM(result.getData().getUser());
        // Chains to getInterestSuccess or getInterestFailed, which finish the activity. So the
        // screen stays open until that request completes.
        mPresenter.getInterest(UserInfoManager.getInstance().getUserId());
        if (null != result && null != result.getData().getUser() && !TextUtils.isEmpty(result.getData().getUser().getId())) {
            Log.e("login", "user.getId() -------------" + result.getData().getUser().getId());
            // Registers the user id as the JPush alias. The first argument is a random sequence
            // number from 1 to 10000.
            JPushInterface.setAlias(LoginActivity.this, new Random().nextInt(10000) + 1, result.getData().getUser().getId());
        }
    }

    /**
     * Read from the "drop" extra. It matters only when type is 1.
     */
    boolean isDrop;

    @Override
    public void leftImageClick() {
        // With type 1 the screen just closes, unless isDrop is set; then MainActivity is first
        // restarted in a cleared task. Any other type always replaces the task with MainActivity
        // and finishes.
        if (type == 1) {
            if (isDrop) {
                Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                // The "id" extra of 1 is passed to MainActivity on both back paths.
                intent.putExtra("id", 1);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            }
            super.leftImageClick();
        } else {
            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
            intent.putExtra("id", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void loginFailed(Object response) {
        // The presenter's failure object is cast to BaseBean to show its message, so it must be a
        // BaseBean.
        ToastUtils.showToast(this, ((BaseBean) response).getMsg());
    }

    @Override
    public void getInterestSuccess(BaseBean<List<String>> result) {
        // An empty or missing server list means the server has no interests for this user.
        // setInterst then uploads any locally saved choices instead of overwriting them.
        if (null == result.getData() || result.getData().size() == 0) {
            setInterst();
        } else {

            // Rebuilds the saved "choose" list from the server titles, marking each as selected
            // with a fixed numeric id.
            List<DialogBean> datas = new ArrayList<>();
            for (int i = 0; i < result.getData().size(); i++) {
                DialogBean bean = null;
                if (null != result.getData().get(i)) {
                    // Energy and health titles match by substring, so any title containing those
                    // words maps to 6 or 12. Every other title must match a switch case exactly.
                    if (result.getData().get(i).contains("能源")) {
                        bean = new DialogBean(result.getData().get(i), true, 6);
                    } else if (result.getData().get(i).contains("健康")) {
                        bean = new DialogBean(result.getData().get(i), true, 12);
                    } else {
                        switch (result.getData().get(i)) {
                            case "IT互联网":
                                bean = new DialogBean(result.getData().get(i), true, 2);
                                break;
                            case "科技":
                                bean = new DialogBean(result.getData().get(i), true, 3);
                                break;
                            case "设计":
                                bean = new DialogBean(result.getData().get(i), true, 4);
                                break;
                            case "工业":
                                bean = new DialogBean(result.getData().get(i), true, 5);
                                break;
                            case "农业":
                                bean = new DialogBean(result.getData().get(i), true, 7);
                                break;
                            case "地产":
                                bean = new DialogBean(result.getData().get(i), true, 8);
                                break;
                            case "创业":
                                bean = new DialogBean(result.getData().get(i), true, 9);
                                break;
                            case "金融":
                                bean = new DialogBean(result.getData().get(i), true, 10);
                                break;
                            case "服务业":
                                bean = new DialogBean(result.getData().get(i), true, 11);
                                break;
                            case "教育":
                                bean = new DialogBean(result.getData().get(i), true, 13);
                                break;
                            case "营销":
                                bean = new DialogBean(result.getData().get(i), true, 14);
                                break;
                            case "文娱":
                                bean = new DialogBean(result.getData().get(i), true, 15);
                                break;
                            case "游戏":
                                bean = new DialogBean(result.getData().get(i), true, 16);
                                break;
                            case "其他":
                                bean = new DialogBean(result.getData().get(i), true, 17);
                                break;

                        }
                    }
                }
                // Titles that match no case leave bean null and are dropped, so the saved list can
                // be shorter than the server list.
                if (bean != null) {
                    datas.add(bean);
                }
            }
            SPUtils.saveObject(datas, "choose");
        }
        // Runs after both branches. It persists isNew, notifies listeners with the launch type,
        // and closes the screen.
        SPUtils.saveInt("isNew", isNew);
        EventBus.getDefault().post(new LoginMsg(type));
        finish();
    }

    /**
     * Sends the locally stored "choose" list to the server as one comma-joined string. It does not
     * wait for the result before the caller finishes the activity.
     */
    public void setInterst() {
        List<DialogBean> datas = (List<DialogBean>) SPUtils.getObject(new TypeToken<List<DialogBean>>() {
        }.getType(), "choose");
        if (datas == null || datas.isEmpty()) return; // no interests picked yet: nothing to send
        // Each title is followed by a comma. For titles A and B the buffer is "A,B,", and the
        // substring below drops the last character to give "A,B".
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < datas.size(); i++) {
            buffer.append(datas.get(i).getTitle() + ",");
        }

        String string = buffer.toString();
        // The user id comes from UserInfoManager, so this only works after UserInfoManager.login
        // has run.
        Http.getHttpService().setMyIntrest(string.substring(0, string.length() - 1), UserInfoManager.getInstance().getUserId())
                .compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        super.onNext(baseBean);
                        // The response code is read but not used; success or failure changes
                        // nothing on this screen.
                        baseBean.getCode();
                    }

                    @Override
                    public void onError(Throwable error) {
                        super.onError(error);
                    }
                });
    }

    @Override
    public void getInterestFailed(Object response) {
        // Even when fetching interests fails, login is treated as done: isNew is saved, LoginMsg
        // is posted, and the screen closes.
        SPUtils.saveInt("isNew", isNew);
        EventBus.getDefault().post(new LoginMsg(type));
        finish();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MeetMsg meetMsg) {
        meetMsg.getType();
    }

    //获取code
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(String message) {
        // Any String posted on EventBus lands here and is treated as the WeChat authorization code
        // returned after sendReq.
        String code = message;
        // Exchanges the code for an access token and openid, using the app id and secret
        // placeholders in the query.
        String url1 = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID" +
                "&secret=YOUR_WX_APP_SECRET&code=" +
                code + "&grant_type=authorization_code";
        HttpUtil.sendHttpRequest(url1, new HttpCallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    // If the reply lacks openid or access_token, a JSONException is thrown and
                    // swallowed, so the flow stops without any message.
                    JSONObject json = new JSONObject(response);
                    String openId = json.getString("openid").toString().trim();
                    String access_token = json.getString("access_token").toString().trim();
                    // Second step of the chain: the token and openid are used to fetch the WeChat
                    // profile.
                    getUserMesg(access_token, openId);
                } catch (JSONException e) {

                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }


    /**
     * Holds the WeChat profile keyed by wxHeadimgurl, wxOpenid, wxNickname and wxUnionid. On a 401
     * it is handed to ForceBindTelActivity.
     */
    Map<String, String> wxmap = new HashMap<>();
    /**
     * Holds the QQ profile keyed by qqFigureurlQq1, qqOpenid and qqNickname, filled in by
     * BaseUiListener.
     */
    Map<String, String> qqmap = new HashMap<>();

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in createView, so the destroyed activity no longer receives
        // codes or MeetMsg events.
        EventBus.getDefault().unregister(this);
    }

    private void getUserMesg(String access_token, String openid) {
        String url = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access_token + "&openid=" + openid;
        HttpUtil.sendHttpRequest(url, new HttpCallBackListener() {
            @Override
            public void onFinish(String response) {
                try {
                    // A reply missing nickname, headimgurl or unionid throws JSONException before
                    // wxmap is filled, and no login is attempted.
                    JSONObject json = new JSONObject(response);
                    final String nickname = json.getString("nickname");
                    Integer.parseInt(json.get("sex").toString());
                    final String headimgurl = json.getString("headimgurl");
                    final String unionid = json.getString("unionid");//UnionID
                /*微信昵称 nickname
                微信头像 headimgurl
                微信openid：openid*/
                    wxmap.put("wxHeadimgurl", headimgurl);
                    wxmap.put("wxOpenid", openid);
                    wxmap.put("wxNickname", nickname);
                    wxmap.put("wxUnionid", unionid);

                    // Switches to the UI thread before calling the presenter, because the
                    // resulting success or failure callbacks change views.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The presenter answers with wxLoginSuccess, or with wxLoginFailed if
                            // the server does not accept the WeChat account.
                            mPresenter.wxLogin(openid, nickname, headimgurl, unionid);
                        }
                    });
                } catch (JSONException e) {
                }
            }

            @Override
            public void onError(Exception e) {

            }
        });
    }


    @Override
    public void wxLoginSuccess(LoginResponse result) {
        ToastUtils.showToast(this, result.getMsg());
        // Stores the session with mode 3, then follows the same IM and interest steps as password
        // login.
        UserInfoManager.login(LoginActivity.this, result, 3);
        SPUtils.saveObject(result.getData().getUser(), "user");
        isNew = result.getData().getUser().getIsNew();
        IMManager.loginIM(result.getData().getUser());
        mPresenter.getInterest(UserInfoManager.getInstance().getUserId());
    }

    @Override
    public void wxLoginFailed(Object response) {
        // Only 401 asks for a bound phone; any other failure is shown.
        if (((BaseBean) response).getCode() != 401) {
            ToastUtils.showToast(this, ((BaseBean) response).getMsg());
            return;
        }
        // Shows the overlay for 1000 ms on the main thread's Handler, then hides it and opens the
        // phone-binding screen.
        llshadows.setVisibility(View.VISIBLE);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                llshadows.setVisibility(View.GONE);
                Bundle bundle = new Bundle();
                // The map passed along is wxmap, filled in getUserMesg. Type 2 tells
                // ForceBindTelActivity the data comes from WeChat.
                bundle.putSerializable("map", (Serializable) wxmap);
                bundle.putInt("type", 2);
                go2Activity(ForceBindTelActivity.class, bundle);
            }
        }, 1000);
    }


    /**
     * Receives the QQ login result that onActivityResult forwards. It then requests the QQ profile
     * and ends in mPresenter.qqLogin.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            // The SDK response is cast to JSONObject. If openid, access_token or expires_in is
            // missing, the stack trace is printed and nothing else happens.
            JSONObject obj = (JSONObject) response;
            try {
                qqopenID = obj.getString("openid");
                String accessToken = obj.getString("access_token");
                String expires = obj.getString("expires_in");
                // The openid and token must be set on mTencent before getQQToken, so that UserInfo
                // is built with valid credentials.
                mTencent.setOpenId(qqopenID);
                mTencent.setAccessToken(accessToken, expires);
                QQToken mQQToken = mTencent.getQQToken();
                mUserInfo = new UserInfo(getApplicationContext(), mQQToken);
                mUserInfo.getUserInfo(new IUiListener() {
                    @Override
                    public void onComplete(Object response) {
                        JSONObject json = (JSONObject) response;
                        try {
                            qqnickname = json.getString("nickname");
                            // Uses the figureurl_qq_1 avatar field. The three values are stored in
                            // qqmap so qqLoginFailed can pass them on.
                            qqimgurl = json.getString("figureurl_qq_1");
                            qqmap.put("qqFigureurlQq1", qqimgurl);
                            qqmap.put("qqOpenid", qqopenID);
                            qqmap.put("qqNickname", qqnickname);
                            Log.e("qqopenid", qqopenID);
                            Log.e("qqnickname", qqnickname);
                            Log.e("qqimgurl", qqimgurl);
                            // Runs inside the SDK callback. The presenter answers with
                            // qqLoginSuccess or qqLoginFailed.
                            mPresenter.qqLogin(qqopenID,qqnickname, qqimgurl);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onError(UiError uiError) {

                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onError(UiError e) {
            Log.e("失败", e.errorDetail);
        }

    }

    ;
    /**
     * Created fresh on each QQ button tap and passed to both mTencent.login and onActivityResult.
     * It is null until the first tap.
     */
    private BaseUiListener mIUiListener;
    private static final String APP_ID = "YOUR_QQ_APP_ID";// 官方获取的APPID
    /**
     * Set in BaseUiListener.onComplete and reused by the nested profile callback.
     */
    String qqopenID;
    String qqnickname = null;
    String qqimgurl = null;
    private Tencent mTencent;

    /**
     * QQ 登录成功
     *
     * @param result res
     */
    @Override
    public void qqLoginSuccess(LoginResponse result) {
        ToastUtils.showToast(this, result.getMsg());
        // Stores the session with mode 2. The user is saved after the IM login here, not before as
        // on the other paths.
        UserInfoManager.login(LoginActivity.this, result, 2);
        isNew = result.getData().getUser().getIsNew();
        IMManager.loginIM(result.getData().getUser());
        SPUtils.saveObject(result.getData().getUser(), "user");
        mPresenter.getInterest(UserInfoManager.getInstance().getUserId());
    }

    /**
     * QQ 登录失败 先注册 后登录
     *
     * @param response res
     */
    @Override
    public void qqLoginFailed(Object response) {
        // The message is always shown. Then, only for code 401, qqmap is forwarded with type 1 to
        // ForceBindTelActivity.
        ToastUtils.showToast(this, ((BaseBean) response).getMsg());
        // Only 401 asks for a bound phone; any other failure ends with its message.
        if (((BaseBean) response).getCode() != 401) return;
        Bundle bundle = new Bundle();
        bundle.putSerializable("map", (Serializable) qqmap);
        bundle.putInt("type", 1);
        go2Activity(ForceBindTelActivity.class, bundle);
    }

    /**
     * @param view 根据view设定点击事件
     */
    @OnClick({R.id.tv_loginbycode, R.id.tv_forget_password, R.id.tv_go_register, R.id.btn_login, R.id.img_login_by_qq, R.id.img_login_by_wechat})
    public void onViewClicked(View view) {
        // Dispatches the six click targets bound by @OnClick. Ids not in the list fall through to
        // default and do nothing.
        switch (view.getId()) {
            case R.id.tv_loginbycode:
                go2Activity(LoginByCodeActivity.class);
                break;
            case R.id.tv_forget_password:
                go2Activity(ResetPasswordActivity.class);
                break;
            case R.id.tv_go_register:
                go2Activity(RegisterActivity.class);
                break;
            case R.id.btn_login:
                // The button can only be tapped once both fields are filled, because
                // afterTextChanged enables it only then.
                doJudge();
                break;
            case R.id.img_login_by_qq:
                // 调用QQ登录
                mIUiListener = new BaseUiListener();
                //all表示获取所有权限
                mTencent.login(this, "all", mIUiListener);
                break;
            case R.id.img_login_by_wechat:
                // Stops early with a toast when WeChat is not installed, since sendReq would have
                // no app to go to.
                if (!CM_Application.mWxApi.isWXAppInstalled()) {
                    ToastUtils.showToast(this, "您还未安装微信客户端");
                    return;
                }
                SendAuth.Req req = new SendAuth.Req();
                // Asks for the user-info scope. The resulting code comes back through EventBus
                // into helloEventBus.
                req.scope = "snsapi_userinfo";
                CM_Application.mWxApi.sendReq(req);
                break;
            default:
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the QQ login request code is forwarded, so the SDK can call mIUiListener.onComplete
        // or onError.
        if (requestCode == com.tencent.connect.common.Constants.REQUEST_LOGIN) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Enabled state and background change together. The button is active only when neither
        // field is empty after any edit.
        if (!TextUtils.isEmpty(edtPhoneNumber.getText().toString()) && !TextUtils.isEmpty(edtPassword.getText().toString())) {
            btnLogin.setBackgroundResource(R.drawable.bg_round_pur_pink);
            btnLogin.setEnabled(true);
        } else {
            btnLogin.setBackgroundResource(R.drawable.bg_round_pur_gray);
            btnLogin.setEnabled(false);
        }
    }

    public void doJudge() {
        // The phone number is checked without trimming, but both values are trimmed before they go
        // to the presenter.
        if (!MobileCheck.isChinaPhoneLegal(edtPhoneNumber.getText().toString())) {
            ToastUtils.showToast(this, "手机号格式不正确");
        } else {
            mPresenter.login(edtPhoneNumber.getText().toString().trim(), edtPassword.getText().toString().trim());
        }
    }


    private void setProrocolInfo() {
        // Builds the agreement line. Two parts of it open the service terms and the privacy terms
        // in an H5 dialog.
        SpannableString spannableString =
                new SpannableString("登录/注册即表示同意链会议 服务条款 和 隐私条款");

        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.color_a0a0a0));

        ClickableSpan clickableSpangetverification_code = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // Each tap builds a new dialog from the dialog_h5 layout with 38 margins on each
                // side. The close icon dismisses it.
                MulDialog dialo = new DialogDefBuilder()
                        .with(LoginActivity.this)
                        .setDialogEnum(-1)
                        .setLayoutId(R.layout.dialog_h5)
                        .setCenterMargin(38, 38)
                        .create();
                dialo.configCustView(new MulDialog.ConfigView() {

                    @Override
                    public void configCustView(View customView) {
                        WebView webView = (WebView) customView.findViewById(R.id.webview);
                        WebSettings ws = webView.getSettings();
                        ws.setJavaScriptEnabled(true);
                        // Uses cached content when it exists and goes to the network otherwise, so
                        // the terms can show without a fresh download.
                        ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                        ws.setDomStorageEnabled(true);

                        ws.setAllowFileAccess(true);
                        ws.setBuiltInZoomControls(true);
                        // Loads the service terms page, WEB_URL plus "FW". The privacy span loads
                        // the same base with "YS".
                        webView.loadUrl(HttpUrls.WEB_URL + "FW");
                        webView.setWebViewClient(new webViewClient());
                        final ImageView iv = (ImageView) customView.findViewById(R.id.iv_delete);
                        TextView titleTxt = (TextView) customView.findViewById(R.id.title);
                        titleTxt.setText("注册协议及服务条款");
                        iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialo.dismiss();
                            }
                        });
                    }
                });
            }
        };
        // Two separate UnderlineSpan objects are needed, because one span object can only be
        // attached to a Spannable once.
        UnderlineSpan u = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#a0a0a0"));
                ds.setUnderlineText(true);
            }
        };
        UnderlineSpan u1 = new UnderlineSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#a0a0a0"));
                ds.setUnderlineText(true);
            }
        };
        //隐私条款
        ClickableSpan clickableSpanUserService = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                MulDialog dialo = new DialogDefBuilder()
                        .with(LoginActivity.this)
                        .setDialogEnum(-1)
                        .setLayoutId(R.layout.dialog_h5)
                        .setCenterMargin(38, 38)
                        .create();
                dialo.configCustView(new MulDialog.ConfigView() {

                    @Override
                    public void configCustView(View customView) {
                        WebView webView = (WebView) customView.findViewById(R.id.webview);
                        WebSettings ws = webView.getSettings();
                        ws.setJavaScriptEnabled(true);
                        ws.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
                        ws.setDomStorageEnabled(true);

                        ws.setAllowFileAccess(true);
                        ws.setBuiltInZoomControls(true);
                        webView.loadUrl(HttpUrls.WEB_URL + "YS");
                        webView.setWebViewClient(new webViewClient());
                        final ImageView iv = (ImageView) customView.findViewById(R.id.iv_delete);
                        TextView titleTxt = (TextView) customView.findViewById(R.id.title);
                        titleTxt.setText("链会议隐私条款");
                        iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialo.dismiss();
                            }
                        });
                    }
                });
            }
        };
        // Greys the whole 25-character string first. The clickable and underline spans below cover
        // only the two link words.
        spannableString.setSpan(foregroundColorSpan, 0, "登录/注册即表示同意链会议 服务条款 和 隐私条款".length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Indices 14 to 18 cover the four characters of the service terms, which come right after
        // the space at index 13. Indices 21 to 25 cover the four characters of the privacy terms
        // at the end.
        spannableString.setSpan(clickableSpangetverification_code, 14, 18,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(u, 14, 18,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpanUserService, 21, 25,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(u1, 21, 25,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvProtocol.setText(spannableString);
        // Without LinkMovementMethod the TextView would not send taps to the ClickableSpans.
        tvProtocol.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Keeps links opened from the terms pages inside the same WebView.
     */
    private class webViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the new URL in place and returns true, so the system browser is not opened.
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书无效时不加载页面
            handler.cancel();
        }
    }

    @Override
    public void wxcodeLoginSuccess(LoginResponse result) {
        // WeChat code login success only shows the server message. No session is stored here.
        ToastUtils.showToast(this, result.getMsg());
    }

    @Override
    public void wxcodeLoginFailed(Object response) {
        BaseBean bean = (BaseBean) response;
        // Shows the code and message joined with no separator; code 500 with message "x" is shown
        // as "500x".
        ToastUtils.showToast(this, bean.getCode() + bean.getMsg());
    }
}
