/*
 * Shows which WeChat and QQ accounts are linked to the current user, lets the user link or unlink
 * them, and opens the phone-binding screen. createView asks the presenter for the user's info, and
 * getUserinfoSuccess sets each row's label to "解绑" when that account's openid is present and to
 * "未绑定" otherwise. Each tap reads that label to decide between a confirm-then-unbind dialog and
 * starting authorization. For WeChat, the authorization code arrives as a String EventBus event
 * and is exchanged over two HTTP calls for an openid and nickname before bindAccount runs. For QQ,
 * the login result comes back through onActivityResult into BaseUiListener, and the type field
 * records the last tapped row so the success callbacks know which label to change.
 */
package com.belrerel.meeting.main.activitys.mine;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.listener.HttpCallBackListener;
import com.belrerel.meeting.main.activitys.login.BindTelephoneActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.mine.setting.BindAccountContract;
import com.belrerel.meeting.mine.setting.BindAccountPresenter;
import com.belrerel.meeting.msg.MeetMsg;
import com.belrerel.meeting.responsebean.GetUserinfoResponse;
import com.belrerel.meeting.utils.HttpUtil;
import com.belrerel.meeting.utils.ToastUtils;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;
import com.tencent.connect.UserInfo;
import com.tencent.connect.auth.QQToken;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * @描述 绑定账号
 */
public class BindAccountActivity extends BaseActivity<BindAccountPresenter> implements BindAccountContract.BindAccountView {
    /**
     * Holds the bound mobile after getUserinfoSuccess; its current text is passed on to the
     * phone-binding screen.
     */
    @BindView(R.id.tv_bind_phone)
    TextView tvBindPhone;
    /**
     * The WeChat and QQ labels double as binding state: "解绑" means bound and makes the next tap
     * offer unbinding, and any other text makes it start authorization.
     */
    @BindView(R.id.tv_bind_wechat)
    TextView tvBindWechat;
    @BindView(R.id.tv_bind_qq)
    TextView tvBindQq;
    /**
     * QQ的appId
     */
    private static final String APP_ID = "YOUR_QQ_APP_ID";
    /**
     * tencent是提供QQ登录所需的类
     */
    private Tencent mTencent;
    /**
     * 获取比较全面的用户消息
     */
    private UserInfo mUserInfo;
    /**
     * WeChat nickname, written inside the userinfo HTTP callback and sent with the bind request.
     */
    String nickname;
    /**
     * QQ nickname from the profile lookup in BaseUiListener, sent as userDetail.qqNickname.
     */
    String nicknames = null;
    /**
     * Null until the first QQ bind tap, which replaces it each time; onActivityResult forwards the
     * login result to whichever listener is current.
     */
    private BaseUiListener mIUiListener;
    @BindView(R.id.ll_wx)
    LinearLayout wx;
    @BindView(R.id.ll_qq)
    LinearLayout qq;
    /**
     * Set on every QQ or WeChat tap, including taps that open the unbind dialog, and read later by
     * bindAccountSuccess and unbindAccountSuccess. If another row is tapped before a response
     * arrives, the other row's label is the one updated.
     */
    int type;//0是微信，1是QQ

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("绑定账号");
        //QQ
        mTencent = Tencent.createInstance(APP_ID, CM_Application.getInstance());
        //查看绑定状态
        mPresenter.getUserinfo(UserInfoManager.getInstance().getUserId());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the String and MeetMsg events handled by the @Subscribe methods below from
        // reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any String posted on the default EventBus is treated as a WeChat authorization code, which
     * is the first of two HTTP steps; getUserMesg is the second.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void helloEventBus(String code) {
        //获取code用code换取access——token
        String url = "https://api.weixin.qq.com/sns/oauth2/access_token?appid=YOUR_WX_APP_ID&secret=YOUR_WX_APP_SECRET&code=" + code + "&grant_type=authorization_code";
        HttpUtil.sendHttpRequest(url, new HttpCallBackListener() {
            @Override
            public void onFinish(String response) {
                //获取openid和access_token
                try {
                    JSONObject object = new JSONObject(response);
                    // getString throws JSONException when a key is absent, as in an error reply,
                    // so getUserMesg runs only when both openid and access_token exist.
                    String openid = object.getString("openid").toString().trim();
                    String access = object.getString("access_token").toString().trim();
                    getUserMesg(access, openid);
                } catch (JSONException e) {
                }
            }

            @Override
            public void onError(Exception e) {
            }
        });
    }

    @Override
    public BindAccountPresenter loadPresenter() {
        return new BindAccountPresenter();
    }

    @OnClick({R.id.tv_bind_phone, R.id.tv_bind_qq, R.id.tv_bind_wechat})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Hands the mobile shown on screen to BindTelephoneActivity under the "mobile" extra.
            case R.id.tv_bind_phone://修改绑定手机
                Intent intent = new Intent(this, BindTelephoneActivity.class);
                intent.putExtra("mobile", tvBindPhone.getText().toString());
                startActivity(intent);
                break;
            case R.id.tv_bind_qq:// QQ
                // type is set before the label check so that both the unbind and the bind
                // callbacks see QQ (1).
                type = 1;
                if (tvBindQq.getText().toString().equals("解绑")) {
                    MulDialog dia = new DialogDefBuilder().with(this).setDialogEnum(-1)
                            .setLayoutId(R.layout.delete_garbage_dialog).setCenterMargin(53, 53).create();
                    dia.configCustView(new MulDialog.ConfigView() {
                        @Override
                        public void configCustView(View dialogView) {
                            TextView textView = (TextView) dialogView.findViewById(R.id.submit);
                            textView.setText("您的QQ解绑后，将无法使用QQ 登录，是否继续？");
                            AppCompatTextView cancelView = (AppCompatTextView) dialogView.findViewById(R.id.cancel);
                            AppCompatTextView confirmView = (AppCompatTextView) dialogView.findViewById(R.id.confirm);
                            confirmView.setText("解绑");
                            confirmView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dia.dismiss();
                                    // "qq" names the channel to unlink; the WeChat branch sends
                                    // "wx".
                                    mPresenter.unbindAccount(UserInfoManager.getInstance().getUserId(), "qq");
                                }
                            });
                            cancelView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dia.dismiss();
                                }
                            });
                        }
                    });
                    // Leaving the switch here keeps the QQ login from starting when the account is
                    // already bound.
                    break;
                }
                // A fresh listener per login, also stored in mIUiListener so that onActivityResult
                // can pass the result to it.
                mIUiListener = new BaseUiListener();
                //all表示获取所有权限
                mTencent.login(BindAccountActivity.this, "all", mIUiListener);

                break;
            case R.id.tv_bind_wechat://微信
                type = 0;
                // Same label rule as QQ, with type 0 already set so that the callbacks update the
                // WeChat row.
                if (tvBindWechat.getText().toString().equals("解绑")) {
                    MulDialog dialog = new DialogDefBuilder().with(this).setDialogEnum(-1)
                            .setLayoutId(R.layout.delete_garbage_dialog).setCenterMargin(53, 53).create();
                    dialog.configCustView(new MulDialog.ConfigView() {
                        @Override
                        public void configCustView(View dialogView) {
                            TextView textView = (TextView) dialogView.findViewById(R.id.submit);
                            textView.setText("您的微信解绑后，将无法使用微信 登录，是否继续？");
                            AppCompatTextView cancelView = (AppCompatTextView) dialogView.findViewById(R.id.cancel);
                            AppCompatTextView confirmView = (AppCompatTextView) dialogView.findViewById(R.id.confirm);
                            confirmView.setText("解绑");
                            confirmView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                    mPresenter.unbindAccount(UserInfoManager.getInstance().getUserId(), "wx");
                                }
                            });
                            cancelView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    });
                    break;
                }
                // The installed-client check applies only to binding; unbinding above goes
                // straight to the server.
                if (!CM_Application.mWxApi.isWXAppInstalled()) {
                    ToastUtils.showToast(BindAccountActivity.this, "您还未安装微信客户端");
                    return;
                }
                final SendAuth.Req req = new SendAuth.Req();
                // The snsapi_userinfo scope is what allows the later userinfo call in getUserMesg
                // to return nickname and unionid.
                req.scope = "snsapi_userinfo";
                req.state = "diandi_wx_login";
                // After this request the activity sees nothing until the code comes back as a
                // String event to helloEventBus.
                CM_Application.mWxApi.sendReq(req);
                break;

        }
    }

    /**
     * Second WeChat step: uses the token and openid from helloEventBus to fetch the profile, then
     * builds the bind request.
     */
    private void getUserMesg(String access, String openid) {
        //获取微信个人信息
        String umurl = "https://api.weixin.qq.com/sns/userinfo?access_token=" + access + "&openid=" + openid;
        HttpUtil.sendHttpRequest(umurl, new HttpCallBackListener() {
            @Override
            public void onFinish(String response) {
                //获取用户基本信息
                try {
                    JSONObject object = new JSONObject(response);
                    nickname = object.getString("nickname");
                    int sex = Integer.parseInt(object.get("sex").toString());
                    String headimgurl = object.getString("headimgurl");
                    String unionid = object.getString("unionid");
                    // Form fields for the bind request: the current user's id plus the WeChat
                    // openid, nickname and unionid under userDetail.* keys.
                    Map<String, String> map = new HashMap<>();
                    map.put("id", UserInfoManager.getInstance().getUserId());
                    map.put("userDetail.wxOpenid", openid);
                    map.put("userDetail.wxNickname", nickname);
                    map.put("userDetail.wxUnionid", unionid);
                    //调用绑定方法
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            mPresenter.bindAccount(map);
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
    public void getUserinfoSuccess(GetUserinfoResponse info) {
        tvBindPhone.setText(info.getData().getMobile());
        // A missing userDetail counts as not bound for both rows, as does an empty or null openid.
        if (info.getData().getUserDetail() != null && !TextUtils.isEmpty(info.getData().getUserDetail().getQqOpenid())) {
            tvBindQq.setText("解绑");
        } else tvBindQq.setText("未绑定");
        if (info.getData().getUserDetail() != null && !TextUtils.isEmpty(info.getData().getUserDetail().getWxOpenid())) {
            tvBindWechat.setText("解绑");
        } else tvBindWechat.setText("未绑定");
    }

    @Override
    public void getUserinfoFailed(Object error) {

    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Only MeetMsg type 4 re-queries the binding state; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MeetMsg event) {
        switch (event.getType()) {
            case 4:
                //重新查询绑定状态
                mPresenter.getUserinfo(UserInfoManager.getInstance().getUserId());
                break;
        }
    }

    @Override
    public void bindAccountSuccess(BaseBean<String> mdels) {
        ToastUtils.showToast(this, mdels.getMsg());
        // Chooses the label from the last tap. For example, after a WeChat bind tap type is 0, so
        // the WeChat row becomes "解绑" and its next tap opens the unbind dialog.
        switch (type) {
            case 0:

                tvBindWechat.setText("解绑");
                break;
            case 1:
                tvBindQq.setText("解绑");

                break;
        }

    }

    @Override
    public void bindAccountFailed(Object error) {
        // Expects the presenter to report a failure as a BaseBean and shows its message.
        ToastUtils.showToast(this, ((BaseBean) error).getMsg());

    }

    @Override
    public void unbindAccountSuccess(BaseBean<String> mdels) {
        ToastUtils.showToast(this, mdels.getMsg());
        // Mirrors bindAccountSuccess: the row chosen by type goes back to "未绑定", so its next tap
        // starts authorization again.
        switch (type) {
            case 0:

                tvBindWechat.setText("未绑定");
                break;
            case 1:
                tvBindQq.setText("未绑定");

                break;
        }
    }

    @Override
    public void unbindAccountFailed(BaseBean<String> error) {
        ToastUtils.showToast(this, error.getMsg());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        //QQ登录的请求码
        if (requestCode == com.tencent.connect.common.Constants.REQUEST_LOGIN) {
            Tencent.onActivityResultData(requestCode, resultCode, data, mIUiListener);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_bind_account;
    }

    /**
     * Handles the QQ login result in two steps: it stores the openid and token, then fetches the
     * profile for the nickname and only then calls bindAccount.
     */
    private class BaseUiListener implements IUiListener {
        @Override
        public void onComplete(Object response) {
            JSONObject values = (JSONObject) response;
            try {
                //获得的数据是JSON格式的，获得你想获得的内容
                String openID = values.getString("openid");
                String accessToken = values.getString("access_token");
                String expires = values.getString("expires_in");
                // Setting the openid and token on mTencent is what lets getQQToken return a token
                // that UserInfo can use for the profile request.
                mTencent.setOpenId(openID);
                mTencent.setAccessToken(accessToken, expires);
                QQToken qqToken = mTencent.getQQToken();
                mUserInfo = new UserInfo(getApplicationContext(), qqToken);
                mUserInfo.getUserInfo(new IUiListener() {
                    @Override
                    public void onComplete(Object response) {
                        JSONObject json = (JSONObject) response;
                        try {
                            nicknames = json.getString("nickname");

                            Map<String, String> map = new HashMap<>();
                            map.put("id", UserInfoManager.getInstance().getUserId());
                            // The openID captured from the login reply is reused here, because the
                            // profile reply carries only the nickname that is read.
                            map.put("userDetail.qqOpenid", openID);
                            map.put("userDetail.qqNickname", nicknames);
                            //QQ绑定
                            mPresenter.bindAccount(map);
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
        public void onError(UiError uiError) {
            // Login errors are only logged; the labels stay as they were.
            Log.e("失败", uiError.errorDetail);

        }

        @Override
        public void onCancel() {
        }

    }
}
