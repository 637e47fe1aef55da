/*
 * Runs the second step of SMS login: the user types the received code, and exactly six characters
 * trigger a login with the phone number from the previous screen. A 60-second countdown keeps the
 * resend button locked and restarts after each successful resend. After login, the screen records
 * the session, logs into IM, saves the user and then fetches interests. Either interest outcome
 * stores isNew, posts LoginMsg(1) and closes this screen and both earlier login screens. Server
 * interests are saved locally; when the server has none, the locally saved ones are uploaded
 * instead.
 */
package com.belrerel.meeting.main.activitys.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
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
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LoginByCodeNextActivity extends BaseActivity<GetCodePresenter> implements TextWatcher, GetCodeContract.GetcodeView {

    /**
     * Despite the id, this field holds the verification code on this screen; onTextChanged reads
     * what is typed here.
     */
    @BindView(R.id.edt_phone_number)
    EditText edtPhoneNumber;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.line_phone)
    View linePhone;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    /**
     * Overwritten in createView by the "phone" extra, which is null when the screen was opened
     * through launch with no extras.
     */
    String phoneNumber = "";
    /**
     * Starts as the "code" extra and is replaced by each resend's response data; login sends the
     * typed text, not this value.
     */
    String code;
    private CountDownTimer countDownTimer;
    int type;
    /**
     * Set in loginSuccess and written to SPUtils by both interest callbacks, so it must be
     * assigned before getInterest is issued.
     */
    int isNew;

    /**
     * Passes no extras, so phoneNumber and code end up null. The normal path arrives with the
     * bundle built by LoginByCodeActivity.
     */
    public static void launch(final Context context) {
        final Intent intent = new Intent(context, LoginByCodeNextActivity.class);
        context.startActivity(intent);
    }

    @Override
    public GetCodePresenter loadPresenter() {
        return new GetCodePresenter();
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("");
        setLineGone();
        type = SPUtils.getInt("type", 0);
        // These keys match the bundle that LoginByCodeActivity.getInfoSuccess builds.
        phoneNumber = this.getIntent().getStringExtra("phone");
        code = this.getIntent().getStringExtra("code");
        edtPhoneNumber.addTextChangedListener(this);
        edtPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    linePhone.setBackgroundColor(getResources().getColor(R.color.color_fe666b));

                } else {

                    linePhone.setBackgroundColor(getResources().getColor(R.color.color_e6e6e6));

                }
            }
        });
        // A code was just sent by the previous screen, so resend starts locked. The label is set
        // by hand to cover the moment before the first tick.
        btnGetCode.setText("60s后重发");

        btnGetCode.setBackgroundResource(R.drawable.bg_round_pur_gray);
        if (btnGetCode.isEnabled()) {
            btnGetCode.setEnabled(false);
        }

        // Counts 60000 ms in 1000 ms steps. onTick truncates the remaining milliseconds to
        // seconds, so 42700 ms left shows "42s后重发". onFinish restores the pink background and
        // enables the button.
        countDownTimer = new CountDownTimer((long) 60 * 1000, (long) 1000) {
            @Override
            public void onTick(long l) {
                l = l / 1000;
                btnGetCode.setText(String.valueOf(l) + "s后重发");

                btnGetCode.setBackgroundResource(R.drawable.bg_round_pur_gray);

                // The isEnabled check avoids calling setEnabled on every tick once the button is
                // already disabled.
                if (btnGetCode.isEnabled()) {
                    btnGetCode.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {

                btnGetCode.setText("重新获取");

                btnGetCode.setBackgroundResource(R.drawable.bg_round_pur_pink);
                if (!btnGetCode.isEnabled()) {
                    btnGetCode.setEnabled(true);
                }
            }
        };
        countDownTimer.start();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_loginbycode;
    }

    /**
     * Resends to the stored phoneNumber with type "login". The button is enabled only after a
     * countdown's onFinish, so this cannot fire mid-countdown.
     */
    @OnClick({R.id.btn_get_code})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_get_code) {
            mPresenter.getCode("login", phoneNumber);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        String code = charSequence.toString();
        if (code.length() == 6) {
            mPresenter.loginBycode(charSequence.toString(), phoneNumber);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }



    /**
     * Restarts the lock for the new code. The previous timer has already finished, since the
     * button is only clickable after its onFinish, so replacing countDownTimer drops nothing that
     * is still running.
     */
    @Override
    public void getInfoSuccess(CodeResponse response) {
        ToastUtils.showToast(this, response.getMsg());
        code = response.getData();

        btnGetCode.setText("60s后重发");
        btnGetCode.setBackgroundResource(R.drawable.bg_round_pur_gray);
        if (btnGetCode.isEnabled()) {
            btnGetCode.setEnabled(false);
        }
        countDownTimer = new CountDownTimer((long) 60 * 1000, (long) 1000) {
            @Override
            public void onTick(long l) {
                l = l / 1000;
                btnGetCode.setText(String.valueOf(l) + "s后重发");

                btnGetCode.setBackgroundResource(R.drawable.bg_round_pur_gray);

                if (btnGetCode.isEnabled()) {
                    btnGetCode.setEnabled(false);
                }
            }

            @Override
            public void onFinish() {

                btnGetCode.setText("重新获取");
                btnGetCode.setBackgroundResource(R.drawable.bg_round_pur_pink);
                if (!btnGetCode.isEnabled()) {
                    btnGetCode.setEnabled(true);
                }
            }
        };
        countDownTimer.start();

    }



    @Override
    public void getInfoFailed(Object response) {

        ToastUtils.showToast(this, ((CodeResponse) response).getMsg());
    }

    @Override
    public void loginSuccess(LoginResponse response) {
        ToastUtils.showToast(LoginByCodeNextActivity.this, response.getMsg());
        UserInfoManager.login(LoginByCodeNextActivity.this, response, 1);
        IMManager.loginIM(response.getData().getUser());
        SPUtils.saveObject(response.getData().getUser(), "user");

        isNew = response.getData().getUser().getIsNew();
        mPresenter.getInterest(UserInfoManager.getInstance().getUserId());
    }

    @Override
    public void loginFailed(Object o) {
        BaseBean bean = (BaseBean) o;
        if (bean.getCode() == 400) {
            ToastUtils.showToast(this, "服务器异常");
        } else {
            ToastUtils.showToast(this, bean.getMsg());
        }
    }

    @Override
    public void getInterestSuccess(BaseBean<List<String>> response) {
        if (response.getData() == null || response.getData().size() == 0) {
            setInterst();
        } else {
            List<DialogBean> list = new ArrayList<>();
            for (int i = 0; i < response.getData().size(); i++) {
                DialogBean dialogBean = null;
                if (response.getData().get(i) != null) {
                    // The substring checks run before the exact-match switch, so any title
                    // containing those words gets 6 or 12. Other titles must match a case exactly.
                    // Null entries and unmatched titles are dropped, so the saved list can be
                    // shorter than the response, or even empty.
                    if (response.getData().get(i).contains("能源")) {
                        dialogBean = new DialogBean(response.getData().get(i), true, 6);
                    } else if (response.getData().get(i).contains("健康")) {
                        dialogBean = new DialogBean(response.getData().get(i), true, 12);
                    } else {
                        switch (response.getData().get(i)) {
                            case "IT互联网":
                                dialogBean = new DialogBean(response.getData().get(i), true, 2);
                                break;
                            case "科技":
                                dialogBean = new DialogBean(response.getData().get(i), true, 3);
                                break;
                            case "设计":
                                dialogBean = new DialogBean(response.getData().get(i), true, 4);
                                break;
                            case "工业":
                                dialogBean = new DialogBean(response.getData().get(i), true, 5);
                                break;
                            case "农业":
                                dialogBean = new DialogBean(response.getData().get(i), true, 7);
                                break;
                            case "地产":
                                dialogBean = new DialogBean(response.getData().get(i), true, 8);
                                break;
                            case "创业":
                                dialogBean = new DialogBean(response.getData().get(i), true, 9);
                                break;
                            case "金融":
                                dialogBean = new DialogBean(response.getData().get(i), true, 10);
                                break;
                            case "服务业":
                                dialogBean = new DialogBean(response.getData().get(i), true, 11);
                                break;
                            case "教育":
                                dialogBean = new DialogBean(response.getData().get(i), true, 13);
                                break;
                            case "营销":
                                dialogBean = new DialogBean(response.getData().get(i), true, 14);
                                break;
                            case "文娱":
                                dialogBean = new DialogBean(response.getData().get(i), true, 15);
                                break;
                            case "游戏":
                                dialogBean = new DialogBean(response.getData().get(i), true, 16);
                                break;
                            case "其他":
                                dialogBean = new DialogBean(response.getData().get(i), true, 17);
                                break;
                            default:
                                break;
                        }
                    }
                } else {
                    dialogBean = null;
                }
                if (dialogBean != null) {
                    list.add(dialogBean);
                }

            }
            // Replaces whatever was stored under "choose" with the server's list.
            SPUtils.saveObject(list, "choose");
        }
        // Stores isNew and posts LoginMsg(1), then closes this screen and the two earlier ones.
        SPUtils.saveInt("isNew", isNew);
        EventBus.getDefault().post(new LoginMsg(1));
        finish();

        // Relies on the static instance fields that LoginActivity and LoginByCodeActivity assign
        // when they are created.
        LoginActivity.instance.finish();
        LoginByCodeActivity.instance.finish();
    }

    @Override
    public void getInterestFailed(Object response) {
        SPUtils.saveInt("isNew", isNew);
        EventBus.getDefault().post(new LoginMsg(1));
        finish();

        LoginActivity.instance.finish();
        LoginByCodeActivity.instance.finish();
    }

    /**
     * Reads the saved "choose" list through a Gson TypeToken, joins the titles with commas and
     * drops the trailing comma. For example, ["科技","设计"] builds "科技,设计," and sends "科技,设计". The
     * early return on an empty or missing list keeps substring from running with an end index of
     * -1. The upload runs asynchronously, and its result code is not acted on.
     */
    public void setInterst() {
        List<DialogBean> okhashcodes = (List<DialogBean>) SPUtils.getObject(new TypeToken<List<DialogBean>>(){
        }.getType(),"choose");
        if (okhashcodes == null || okhashcodes.isEmpty()) return; // no interests picked yet: nothing to send
        StringBuilder buider = new StringBuilder();
        for (int i = 0; i < okhashcodes.size(); i++) {
            buider.append(okhashcodes.get(i).getTitle()+",");
        }
        Http.getHttpService().setMyIntrest(buider.toString().substring(0,buider.length()-1), UserInfoManager.getInstance().getUserId()).compose(new CommonTransformer<BaseBean<String>>())
                .subscribe(new CommonObserver<BaseBean<String>>(CM_Application.getInstance()) {
                    @Override
                    public void onNext(BaseBean<String> t) {
                        super.onNext(t);
                        int code = t.getCode();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                    }
                });
    }
}
