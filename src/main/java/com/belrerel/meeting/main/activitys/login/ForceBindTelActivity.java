/*
 * Finishes a QQ or WeChat login by binding a phone number. The intent supplies a type, where 1
 * selects QQ and anything else WeChat, plus a map of the third-party profile. The user requests an
 * SMS code of type "thirdLogin", then the bind button sends the profile, phone and code through
 * the presenter. A successful login stores the user, signs into IM and fetches the user's
 * interests. However that fetch ends, isNew is saved, LoginMsg(1) is posted on EventBus and both
 * this screen and LoginActivity close.
 */
package com.belrerel.meeting.main.activitys.login;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.DialogBean;
import com.belrerel.meeting.bean.LoginResponse;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.manager.IMManager;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.msg.LoginMsg;
import com.belrerel.meeting.responsebean.CodeResponse;
import com.belrerel.meeting.utils.MobileCheck;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class ForceBindTelActivity extends BaseActivity<ForceBindTelPresenter> implements ForceBindTelContract.ForceBindTeleView, TextWatcher {


    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.edt_phone_number)
    EditText phone;
    @BindView(R.id.edt_code)
    EditText edtcode;
    @BindView(R.id.line_phone)
    View linePhone;
    @BindView(R.id.line_password)
    View linePassword;
    @BindView(R.id.btn_bind)
    Button button;
    /**
     * Created anew on each successful code request and started at once; it keeps the code label
     * disabled for 60 seconds.
     */
    private CountDownTimer countDownTimer;
    /**
     * Holds the data field of the last code reply.
     */
    String code;
    /**
     * type comes from the intent and picks QQ when it is 1; types is read from SPUtils at start.
     */
    int type,types;
    /**
     * Third-party profile values keyed by names such as qqOpenid or wxUnionid; they are read only
     * in doJudge.
     */
    Map<String,String> map;
    /**
     * Copied from the login reply and persisted only once the interest step ends.
     */
    int isNew;

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("");
        setLineGone();
        type = getIntent().getIntExtra("type", 0);
        types = SPUtils.getInt("type", 0);
        map = (HashMap) getIntent().getSerializableExtra("map");
        phone.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The underline goes grey only when the field loses focus while empty; gaining
                // focus, or leaving with text in it, shows the accent colour.
                if (!hasFocus && TextUtils.isEmpty(phone.getText().toString())) {
                    //失去焦点
                    linePhone.setBackgroundColor(getResources().getColor(R.color.color_e6e6e6));
                } else {
                    linePhone.setBackgroundColor(getResources().getColor(R.color.color_fe666b));
                }
            }
        });
        // Same rule for the code field and its own underline.
        edtcode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && TextUtils.isEmpty(edtcode.getText().toString())) {
                    //失去焦点
                    linePassword.setBackgroundColor(getResources().getColor(R.color.color_e6e6e6));
                } else {
                    linePassword.setBackgroundColor(getResources().getColor(R.color.color_fe666b));
                }
            }
        });
        // One watcher serves both fields, so afterTextChanged re-checks both on every edit.
        phone.addTextChangedListener(this);
        edtcode.addTextChangedListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_bind;
    }

    @OnClick({R.id.btn_bind, R.id.tv_get_code})
    void click(View view) {
        switch (view.getId()) {
            case R.id.btn_bind:
                doJudge();
                break;
            case R.id.tv_get_code:
                // Checks only the number's format before asking for a code; an invalid number gets
                // a prompt toast instead.
                if (MobileCheck.isChinaPhoneLegal(phone.getText().toString())) {
                    mPresenter.getCode("thirdLogin",phone.getText().toString());
                } else {
                    ToastUtils.showToast(this, "请输入手机号");
                }
                break;
        }
    }

    public void doJudge() {
        // The code field is not checked here; the bind button is only enabled while both fields
        // hold text.
        if (!MobileCheck.isChinaPhoneLegal(phone.getText().toString())) {
            ToastUtils.showToast(this, "手机号格式不正确");
            return;
        }
        // type 1 sends the QQ keys; any other value, including the default 0 for a missing extra,
        // takes the WeChat branch with its extra unionid.
        if (type == 1) {
            mPresenter.qqLogin(
                    map.get("qqOpenid"),
                    map.get("qqNickname"),
                    map.get("qqFigureurlQq1"),
                    phone.getText().toString(),
                    edtcode.getText().toString());
        } else {
            mPresenter.wxLogin(
                    map.get("wxOpenid"),
                    map.get("wxNickname"),
                    map.get("wxHeadimgurl"),
                    phone.getText().toString(),
                    edtcode.getText().toString(),
                    map.get("wxUnionid"));
        }
    }


    @Override
    public ForceBindTelPresenter loadPresenter() {
        return new ForceBindTelPresenter();
    }

    @Override
    public void getInfoSuccess(CodeResponse response) {
        code = response.getData();
        ToastUtils.showToast(this, response.getMsg());
        // Runs 60 000 ms in total with a tick every 1 000 ms; the first tick fires right after
        // start and disables the label.
        countDownTimer = new CountDownTimer(1000 * 60, 1000) {
            @Override
            public void onTick(long l) {
                // Integer division truncates, e.g. 59 600 ms left shows 59.
                long second = l / 1000;
                tv_get_code.setText(String.valueOf(second).concat("s后重发"));
                if (tv_get_code.isEnabled()) {
                    tv_get_code.setEnabled(false);
                }

            }

            @Override
            public void onFinish() {
                // Re-enables the label so the user can ask for a fresh code.
                tv_get_code.setText("重新获取");
                if (!tv_get_code.isEnabled()) {
                    tv_get_code.setEnabled(true);
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public void getInfoFailed(Object response) {
        // Assumes the failure object is a CodeResponse and shows its message.
        ToastUtils.showToast(this, ((CodeResponse) response).getMsg());
    }

    @Override
    public void qqLoginSuccess(LoginResponse response) {
        ToastUtils.showToast(this,response.getMsg());
        // The last argument is 2 here and 3 in the WeChat handler; the user is also saved under
        // "user".
        UserInfoManager.login(this,response,2);
        SPUtils.saveObject(response.getData().getUser(),"user");
        isNew=response.getData().getUser().getIsNew();
        IMManager.loginIM(response.getData().getUser());
        // Called last, after UserInfoManager.login, so it reads the user id after that call; isNew
        // is held until this request finishes.
        mPresenter.getInterest(UserInfoManager.getInstance().getUserId());
    }

    @Override
    public void qqLoginFailed(Object response) {
        // Login failures are read as BaseBean<String> to show the server message.
        ToastUtils.showToast(this, ((BaseBean<String>) response).getMsg());
    }

    @Override
    public void wxLoginSuccess(LoginResponse response) {
        // Same steps as the QQ handler, differing only in the value passed to
        // UserInfoManager.login.
        ToastUtils.showToast(this,response.getMsg());
        UserInfoManager.login(this,response,3);
        SPUtils.saveObject(response.getData().getUser(),"user");
        isNew=response.getData().getUser().getIsNew();
        IMManager.loginIM(response.getData().getUser());
        mPresenter.getInterest(UserInfoManager.getInstance().getUserId());
    }

    @Override
    public void wxLoginFailed(Object response) {
        ToastUtils.showToast(this,((BaseBean<String>)response).getMsg());
    }

    @Override
    public void getInterestSuccess(BaseBean<List<String>> response) {
        // A non-empty server list replaces the locally stored choices; an empty or null list
        // instead pushes the stored choices to the server through setInterst.
        if(response.getData()!=null&&response.getData().size()!=0){
            List<DialogBean> list = new ArrayList<>();
            for (int i = 0; i < response.getData().size(); i++) {
                DialogBean dialogBean = null;
                if (response.getData().get(i) != null) {
                    // Titles containing these two keywords match by substring before the switch,
                    // so extra text around them still matches; all other titles must equal a case
                    // exactly. Each match becomes a DialogBean with flag true and a fixed number.
                    if (response.getData().get(i).contains("能源")) {
                        dialogBean = new DialogBean(response.getData().get(i), true, 6);
                    }else if(response.getData().get(i).contains("健康")) {
                        dialogBean = new DialogBean(response.getData().get(i), true, 12);
                    }
                    else {
                        switch (response.getData().get(i)) {
                            case "设计":
                                dialogBean = new DialogBean(response.getData().get(i), true, 4);
                                break;
                            case "科技":
                                dialogBean = new DialogBean(response.getData().get(i), true, 3);
                                break;
                            case "IT互联网":
                                dialogBean = new DialogBean(response.getData().get(i), true, 2);
                                break;
                            case "工业":
                                dialogBean = new DialogBean(response.getData().get(i), true, 5);
                                break;
                            case "地产":
                                dialogBean = new DialogBean(response.getData().get(i), true, 8);
                                break;
                            case "农业":
                                dialogBean = new DialogBean(response.getData().get(i), true, 7);
                                break;
                            case "金融":
                                dialogBean = new DialogBean(response.getData().get(i), true, 10);
                                break;
                            case "文娱":
                                dialogBean = new DialogBean(response.getData().get(i), true, 15);
                                break;
                            case "服务业":
                                dialogBean = new DialogBean(response.getData().get(i), true, 11);
                                break;
                            case "营销":
                                dialogBean = new DialogBean(response.getData().get(i), true, 14);
                                break;
                            case "教育":
                                dialogBean = new DialogBean(response.getData().get(i), true, 13);
                                break;

                            case "创业":
                                dialogBean = new DialogBean(response.getData().get(i), true, 9);
                                break;
                            case "游戏":
                                dialogBean = new DialogBean(response.getData().get(i), true, 16);
                                break;
                            case "其他":
                                dialogBean = new DialogBean(response.getData().get(i), true, 17);
                                break;
                        }
                    }
                }
                // Null entries and titles with no matching case leave dialogBean null and are
                // skipped, so the stored list can be shorter than the reply.
                if (dialogBean != null) {
                    list.add(dialogBean);
                }
            }
            SPUtils.saveObject(list, "choose");
        }else{
            setInterst();
        }
        // Runs on both branches before the login message goes out and both screens close;
        // getInterestFailed repeats these steps, so login completes even when the fetch fails.
        SPUtils.saveInt("isNew",isNew);
         EventBus.getDefault().post(new LoginMsg(1));
        finish();
        LoginActivity.instance.finish();
    }

    @Override
    public void getInterestFailed(Object o) {
        SPUtils.saveInt("isNew",isNew);
        EventBus.getDefault().post(new LoginMsg(1));
        finish();
        LoginActivity.instance.finish();
    }

    /**
     * 设置兴趣
     */
    public void setInterst() {

        // The TypeToken carries the generic list type so that Gson can rebuild a List<DialogBean>
        // from storage.
        TypeToken<List<DialogBean>> token = new TypeToken<List<DialogBean>>() {
        };
        List<DialogBean> contentList = (List<DialogBean>) SPUtils.getObject(token.getType(), "choose");
        if (contentList == null || contentList.isEmpty()) return; // no interests picked yet: nothing to send
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < contentList.size(); i++) {
            // Each title is followed by a comma and the substring below drops the last one, e.g.
            // titles A and B give "A,B," then "A,B".
            builder.append(contentList.get(i).getTitle() + ",");
        }
        // Sends the joined titles and the current user id to setMyIntrest.
        Http.getHttpService().setMyIntrest(builder.toString().substring(0, builder.length() - 1),
                UserInfoManager.getInstance().getUserId())
                .compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> response) {
                        super.onNext(response);
                        if (response.getCode() == 200) {

                        } else {

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Enables the bind button only when both phone and code hold text; no format check happens
        // here.
        if (TextUtils.isEmpty(phone.getText().toString()) || TextUtils.isEmpty(edtcode.getText().toString())) {
            button.setBackgroundResource(R.drawable.bg_round_pur_gray);
            button.setEnabled(false);
        } else {
            button.setBackgroundResource(R.drawable.bg_round_pur_pink);
            button.setEnabled(true);
        }
    }
}
