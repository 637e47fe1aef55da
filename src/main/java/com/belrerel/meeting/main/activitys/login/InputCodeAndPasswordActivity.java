/*
 * Second step of registering or recovering a password. The screen shows the phone number the SMS
 * code went to, runs a 60-second resend countdown and enables the submit buttons only once a code
 * and a password are typed. It then validates the input and hands it to InputCodePresenter.
 * Results come back through the GetInputcodeView callbacks: a successful registration triggers a
 * login, and a successful login stores the user, logs into IM and fetches interests. Whether the
 * interest request succeeds or fails, the screen posts LoginMsg(1) and finishes itself along with
 * the login and register activities. The "type" extra selects registration (1) or recovery (2),
 * which decides the visible button, the request sent and the SMS purpose string.
 */
package com.belrerel.meeting.main.activitys.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.DialogBean;
import com.belrerel.meeting.bean.LoginResponse;
import com.belrerel.meeting.bean.RegisterResponse;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.manager.IMManager;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.msg.LoginMsg;
import com.belrerel.meeting.responsebean.CodeResponse;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Acts as the presenter's view and also as the single TextWatcher for the code and password
 * fields, so one afterTextChanged handles edits from either field.
 */
public class InputCodeAndPasswordActivity extends BaseActivity<InputCodePresenter> implements InputCodeContract.GetInputcodeView, TextWatcher {
    @BindView(R.id.edt_code)
    EditText mobilecode;
    @BindView(R.id.iv_clear)
    ImageView iv_clear;
    @BindView(R.id.tv_telephone)
    TextView telephone;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.btn_register)
    Button register;
    @BindView(R.id.edt_password)
    EditText password;
    @BindView(R.id.tv_show)
    TextView tvShow;
    @BindView(R.id.tv_show_comfg)
    TextView tv_show_comfg;
    @BindView(R.id.ll_comfg)
    LinearLayout ll_comfg;
    @BindView(R.id.edt_password_comfg)
    EditText edt_password_comfg;
    /**
     * Holds only the most recent countdown, because getInfoSuccess replaces it with a new timer
     * after each successful resend.
     */
    private CountDownTimer countDownTimer;
    /**
     * Filled from the "phone" extra and reused unchanged for the resend, register, login and
     * recovery requests.
     */
    String phoneNumber = "";
    int type = 1; //1 为注册 2 为找回密码
    /**
     * Starts as the "code" extra and is overwritten with the response data of every successful
     * resend.
     */
    String code;
    @BindView(R.id.btn_register_or_find)
    Button registerOrfind;
    int types;
    String regex = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{8,18}$";
    /**
     * Copied from the logged-in user in loginSuccess before getInterest is called, so it is
     * already set when either interest callback saves it under "isNew".
     */
    int isNew;

    @Override
    public int getLayoutId() {
        return R.layout.ac_input_code_password;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("");
        setLineGone();
        types = SPUtils.getInt("type", 0);
        // Assumes the launching intent carries extras; a missing "type" makes getInt return 0,
        // which shows the register layout but makes doJudge send nothing.
        phoneNumber = getIntent().getExtras().getString("phone");
        code = getIntent().getExtras().getString("code");
        type = getIntent().getExtras().getInt("type");
        // Recovery shows registerOrfind and the confirmation row and hides register; every other
        // type hides both, leaving register as the only submit button.
        if (type == 2) {
            registerOrfind.setText("找回密码");
            register.setVisibility(View.GONE);
            ll_comfg.setVisibility(View.VISIBLE);
        } else {
            registerOrfind.setVisibility(View.GONE);
            ll_comfg.setVisibility(View.GONE);
        }

        telephone.setText("验证码已发送至  " + phoneNumber);
        // Puts the label into its waiting state before the timer's first tick, so it cannot be
        // tapped during the first second.
        tv_get_code.setText("60s后重发");
        tv_get_code.setTextColor(Color.parseColor("#969696"));
        if (tv_get_code.isEnabled()) {
            tv_get_code.setEnabled(false);
        }
        // Runs 60 000 ms in 1 000 ms ticks, and onTick shows whole seconds left by integer
        // division, e.g. 59 400 ms shows 59. onFinish re-enables the label so that a tap reaches
        // getCode in click.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long time = millisUntilFinished / 1000;
                tv_get_code.setText(String.valueOf(time).concat("s后重发"));
                tv_get_code.setTextColor(Color.parseColor("#969696"));
                if (tv_get_code.isEnabled()) {
                    tv_get_code.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                tv_get_code.setText("重新获取");
                tv_get_code.setTextColor(Color.parseColor("#FE666B"));
                if (!tv_get_code.isEnabled()) {
                    tv_get_code.setEnabled(true);
                }
            }
        }.start();
        // Each edit in either field re-runs afterTextChanged, which recomputes the enabled state
        // of both submit buttons.
        mobilecode.addTextChangedListener(this);
        password.addTextChangedListener(this);
        register.addTextChangedListener(this);
    }

    /**
     * Rejects a password whose untrimmed length is under 3. For recovery it also requires the
     * confirmation to be at least 3 long and to equal the password once both are trimmed, so "abc
     * " and "abc" count as equal. It then sends the trimmed password and the untrimmed code.
     */
    public void doJudge() {
        if (3 > password.getText().toString().length()) {
            ToastUtils.showToast(this, "请输入密码(3-18位)");
            return;
        }
        if (type == 2) {
            if (3 > edt_password_comfg.getText().toString().length()) {
                ToastUtils.showToast(this, "请输入确认密码(3-18位)");
                return;
            } else {
                if (!password.getText().toString().trim().equals(edt_password_comfg.getText().toString().trim())) {
                    ToastUtils.showToast(this, "两次输入的密码不一致");
                    return;
                }
            }
        }
        // Only types 1 and 2 send a request; any other value passes validation and does nothing.
        switch (type) {
            case 1:
                mPresenter.register(mobilecode.getText().toString(), phoneNumber, password.getText().toString().trim());
                break;
            case 2:
                mPresenter.findPassword(phoneNumber, password.getText().toString().trim(), mobilecode.getText().toString());
                break;
        }
    }
    @Override
    public InputCodePresenter loadPresenter() {
        return new InputCodePresenter();
    }

    /**
     * Both submit buttons share the same doJudge path, and tv_get_code picks the SMS purpose
     * "register" or "changePassword" from type.
     */
    @OnClick({R.id.iv_clear, R.id.btn_register_or_find, R.id.btn_register, R.id.tv_show, R.id.tv_get_code, R.id.tv_show_comfg})
    void click(View view) {
        switch (view.getId()) {
            case R.id.iv_clear:
                mobilecode.setText("");
                break;
            case R.id.tv_get_code:
                switch (type) {
                    case 1:
                        mPresenter.getCode("register", phoneNumber);
                        break;
                    case 2:
                        mPresenter.getCode("changePassword", phoneNumber);
                        break;
                }
                break;
            case R.id.tv_show:
                // Chooses the new state from the label's current text: if it reads the hide text,
                // the field is masked again, otherwise it is revealed and the label flips.
                if (tvShow.getText().toString().equals("隐藏")) {
                    tvShow.setText("显示");
                    password.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    tvShow.setText("隐藏");
                    password.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.tv_show_comfg:
                if (tv_show_comfg.getText().toString().equals("隐藏")) {
                    tv_show_comfg.setText("显示");
                    edt_password_comfg.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    tv_show_comfg.setText("隐藏");
                    edt_password_comfg.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
                break;
            case R.id.btn_register:
                doJudge();
                break;
            case R.id.btn_register_or_find:
                doJudge();
                break;
        }

    }

    @Override
    public void getInfoSuccess(CodeResponse response) {
        ToastUtils.showToast(this, response.getMsg());
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long time = millisUntilFinished / 1000;
                tv_get_code.setText(String.valueOf(time).concat("s后重发"));
                tv_get_code.setTextColor(Color.parseColor("#969696"));
                if (tv_get_code.isEnabled()) {
                    tv_get_code.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {
                tv_get_code.setText("重新获取");
                tv_get_code.setTextColor(Color.parseColor("#FE666B"));
                if (!tv_get_code.isEnabled()) {
                    tv_get_code.setEnabled(true);
                }
            }
        }.start();
        code = response.getData();
    }

    @Override
    public void getInfoFailed(Object error) {
        // The failure object must be a CodeResponse; any other type throws ClassCastException
        // here.
        CodeResponse baseBean = (CodeResponse) error;
        ToastUtils.showToast(this, baseBean.getMsg());
    }

    @Override
    public void registerSuccess(RegisterResponse baseBean) {
        // Chains straight into a login with the same phone and trimmed password, so loginSuccess
        // or loginFailed follows a successful registration.
        mPresenter.login(phoneNumber, password.getText().toString().trim());
    }

    @Override
    public void registerFailed(Object error) {
        BaseBean baseBean = (BaseBean) error;
        ToastUtils.showToast(this, baseBean.getMsg());
        // Code 1005 builds a custom-layout dialog whose "got it" view dismisses it.
        if (baseBean.getCode() == 1005) {
            final MulDialog dialog = new DialogDefBuilder().with(this).setDialogEnum(-1).setLayoutId(R.layout.ac_registerd_dialog).setCenterMargin(53, 53)
                    .create();
            dialog.configCustView(new MulDialog.ConfigView() {
                @Override
                public void configCustView(View view) {
                    AppCompatTextView got_it = (AppCompatTextView) view.findViewById(R.id.gotit);
                    final AppCompatTextView login = (AppCompatTextView) view.findViewById(R.id.login);
                    got_it.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            dialog.dismiss();
                        }
                    });
                    login.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    });
                }
            });
        }
    }

    @Override
    public void loginSuccess(LoginResponse baseBean) {
        ToastUtils.showToast(this, baseBean.getMsg());
        UserInfoManager.login(this, baseBean,0);
        SPUtils.saveObject(baseBean.getData().getUser(), "user");
        isNew=baseBean.getData().getUser().getIsNew();
        IMManager.loginIM(baseBean.getData().getUser());
        mPresenter.getInterest(UserInfoManager.getInstance().getUserId());

    }

    @Override
    public void loginFailed(Object error) {
        BaseBean baseBean = (BaseBean) error;
        // The toast joins the numeric code directly to the message text, with no separator.
        ToastUtils.showToast(this, baseBean.getCode() + baseBean.getMsg());
    }

    @Override
    public void findPasswordSuccess(BaseBean<String> baseBean) {
        ToastUtils.showToast(this, baseBean.getMsg());
        finish();
        FindPasswordActivity.instance.finish();
    }

    @Override
    public void findPasswordFailed(Object error) {
        BaseBean baseBean = (BaseBean) error;
        ToastUtils.showToast(this, baseBean.getMsg());

    }

    @Override
    public void getInterestSuccess(BaseBean<List<String>> baseBean) {
        List<DialogBean> choose = new ArrayList<>();
        if (baseBean.getData() == null || baseBean.getData().size() == 0) {
            setInterst();
        } else {
            for (int i = 0; i < baseBean.getData().size(); i++) {
                DialogBean dialogBean = null;
                if (baseBean.getData().get(i) != null) {
                    if (baseBean.getData().get(i).contains("能源")) {
                        dialogBean = new DialogBean(baseBean.getData().get(i), true, 6);
                    } else if (baseBean.getData().get(i).contains("健康")) {
                        dialogBean = new DialogBean(baseBean.getData().get(i), true, 12);
                    } else {
                        switch (baseBean.getData().get(i)) {
                            case "IT互联网":
                                dialogBean = new DialogBean(baseBean.getData().get(i), true, 2);
                                break;
                            case "科技":
                                dialogBean = new DialogBean(baseBean.getData().get(i), true, 3);
                                break;
                            case "设计":
                                dialogBean = new DialogBean(baseBean.getData().get(i), true, 4);
                                break;
                            case "工业":
                                dialogBean = new DialogBean(baseBean.getData().get(i), true, 5);
                                break;
                            case "农业":
                                dialogBean = new DialogBean(baseBean.getData().get(i), true, 7);
                                break;
                            case "地产":
                                dialogBean = new DialogBean(baseBean.getData().get(i), true, 8);
                                break;
                            case "创业":
                                dialogBean = new DialogBean(baseBean.getData().get(i), true, 9);
                                break;
                            case "金融":
                                dialogBean = new DialogBean(baseBean.getData().get(i), true, 10);
                                break;
                            case "服务业":
                                dialogBean = new DialogBean(baseBean.getData().get(i), true, 11);
                                break;
                            case "教育":
                                dialogBean = new DialogBean(baseBean.getData().get(i), true, 13);
                                break;
                            case "营销":
                                dialogBean = new DialogBean(baseBean.getData().get(i), true, 14);
                                break;
                            case "文娱":
                                dialogBean = new DialogBean(baseBean.getData().get(i), true, 15);
                                break;
                            case "游戏":
                                dialogBean = new DialogBean(baseBean.getData().get(i), true, 16);
                                break;
                            case "其他":
                                dialogBean = new DialogBean(baseBean.getData().get(i), true, 17);
                                break;
                        }
                    }
                }
                if (dialogBean != null) {
                    choose.add(dialogBean);
                }
            }


                SPUtils.saveObject(choose, "choose");

        }
        // Both interest outcomes end the same way: isNew is saved, LoginMsg(1) is posted and the
        // three login-flow activities are finished.
        SPUtils.saveInt("isNew", isNew);
        EventBus.getDefault().post(new LoginMsg(1));
        finish();
        LoginActivity.instance.finish();
        RegisterActivity.instance.finish();

    }

    @Override
    public void getInterestFailed(Object error) {
        SPUtils.saveInt("isNew", isNew);
        EventBus.getDefault().post(new LoginMsg(1));
        finish();
        LoginActivity.instance.finish();
        RegisterActivity.instance.finish();
    }

    /**
     * Reads the saved "choose" list and uploads its titles joined by commas for the current user.
     * For example, titles A and B become "A,B" once the trailing comma is cut.
     */
    public void setInterst() {
        List<DialogBean> object = (List<DialogBean>) SPUtils.getObject(new TypeToken<List<DialogBean>>() {
        }.getType(), "choose");
        if (object == null || object.isEmpty()) return; // no interests picked yet: nothing to send
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < object.size(); i++) {
            builder.append(object.get(i).getTitle() + ",");
        }
        // The early return above guarantees the builder holds at least one comma here, so
        // substring(0, length - 1) never gets a negative end.
        Http.getHttpService()
                .setMyIntrest(builder.toString().substring(0, (builder.length() - 1)), UserInfoManager.getInstance().getUserId())
                .compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> stringBaseBean) {
                        super.onNext(stringBaseBean);
                        if (stringBaseBean.getCode() == 200) {

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (!TextUtils.isEmpty(mobilecode.getText().toString()) && !TextUtils.isEmpty(password.getText().toString())) {
            registerOrfind.setBackgroundResource(R.drawable.bg_round_pur_pink);
            registerOrfind.setEnabled(true);
            register.setBackgroundResource(R.drawable.bg_round_pur_pink);
            register.setEnabled(true);
        } else {
            registerOrfind.setBackgroundResource(R.drawable.bg_round_pur_gray);
            registerOrfind.setEnabled(false);
            register.setBackgroundResource(R.drawable.bg_round_pur_gray);
            register.setEnabled(false);
        }
        if (!TextUtils.isEmpty(password.getText().toString())) {
            tvShow.setVisibility(View.VISIBLE);
        } else {
            tvShow.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mobilecode.getText().toString())) {
            iv_clear.setVisibility(View.VISIBLE);
        } else {
            iv_clear.setVisibility(View.GONE);
        }
    }
}
