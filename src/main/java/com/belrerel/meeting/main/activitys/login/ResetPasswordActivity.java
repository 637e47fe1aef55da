/*
 * Drives a two-step password reset screen on one pair of text fields. In the first step the fields
 * take a phone number and a six-character SMS code. In the second they take a new password typed
 * twice. The int state field selects the step, and the two TextWatchers, setUi and the main button
 * all branch on it. onViewClicked moves from step one to step two by stashing the phone number and
 * code, then clearing the fields. Tapping the get-code row starts a 60-second resend countdown and
 * asks the presenter for a code; the presenter's callbacks update state and show the server's
 * message, and findPasswordSuccess closes the screen.
 */
package com.belrerel.meeting.main.activitys.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.responsebean.CodeResponse;
import com.belrerel.meeting.utils.MobileCheck;
import com.belrerel.meeting.utils.ToastUtils;

/**
 * Implements TextWatcher itself so it can watch edtPhoneNumber directly; edt_psd_code gets its own
 * anonymous watcher in createView.
 */
public class ResetPasswordActivity extends BaseActivity<ResetPasswordPresenter>
        implements ResetPasswordContract.ResetpasswordView, TextWatcher {
    /**
     * Holds the phone number in states 0 and 1 and the new password in state 2.
     */
    @BindView(R.id.edt_phone_number)
    EditText edtPhoneNumber;
    /**
     * Holds the SMS code in states 0 and 1 and the password confirmation in state 2.
     */
    @BindView(R.id.edt_psd_code)
    EditText edt_psd_code;
    @BindView(R.id.line_phone)
    View linePhone;
    @BindView(R.id.line_code)
    View line_code;
    /**
     * Main action button: in states 0 and 1 it advances to the password step, and in state 2 it
     * submits the reset; the watchers enable it only when the current step's input passes their
     * checks.
     */
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.hint_ophone)
    TextView hint_ophone;
    @BindView(R.id.hint_psd_code)
    TextView hint_psd_code;
    /**
     * Label inside the get_psd_code row; its enabled flag is the lock that stops a second code
     * request while the countdown runs.
     */
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.get_psd_fun_ll)
    LinearLayout get_psd_fun_ll;
    @BindView(R.id.get_psd_fun2_ll)
    LinearLayout get_psd_fun2_ll;
    @BindView(R.id.get_psd_code)
    LinearLayout get_psd_code;
    @BindView(R.id.get_psd_clear)
    TextView get_psd_clear;
    @BindView(R.id.clear_code)
    TextView clear_code;
    @BindView(R.id.v_code)
    TextView v_code;
    @BindView(R.id.clear_ophone)
    TextView clear_ophone;
    @BindView(R.id.v_ophone)
    TextView v_ophone;
    /**
     * Set to 1 both when a code is requested and when the server confirms it, dropped to 0 by
     * getInfoFailed, and set to 2 only by onViewClicked.
     */
    private int state = 0;//0无短信验证码，1有短信验证码，2开始输入密码确认密码

    /**
     * SMS code captured from edt_psd_code when leaving step one; sent later with findPassword.
     */
    private String mobilecode;

    /**
     * Captured at the same moment as mobilecode, because the field is then cleared and reused for
     * the new password.
     */
    private String phoneNumber;
    /**
     * Created anew on each code request and null until the first one.
     */
    private CountDownTimer countDownTimer;
    public static ResetPasswordActivity instance;
    // 是否是密码可见
    private boolean isPwdVisible = false;
    /**
     * Toggled by the v_code button; edt_psd_code's masking follows it.
     */
    private boolean isCodeVisible = false;

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("");
        setRightText("");
        instance = this;
        tvDescribe.setText("找回密码");
        setLineGone();
        edtPhoneNumber.addTextChangedListener(this);
        // Mirrors afterTextChanged below for the second field: in states 0 and 1 it colours
        // line_code by code length, and in state 2 it toggles get_psd_fun2_ll.
        edt_psd_code.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                setUi();
                // The button is disabled first and re-enabled only when a branch below finds valid
                // input, so any edit that breaks validity greys it out.
                btnGetCode.setBackgroundResource(R.drawable.bg_round_pur_gray);
                btnGetCode.setEnabled(false);
                if (state == 1 || state == 0) {
                    // Only an exact length of 6 counts; a code of 5 or 7 characters leaves the
                    // underline grey.
                    if (!TextUtils.isEmpty(edt_psd_code.getText().toString()) && edt_psd_code.getText().toString().length() == 6) {
                        line_code.setBackgroundColor(getResources().getColor(R.color.color_fe666b));
                    } else {
                        line_code.setBackgroundColor(getResources().getColor(R.color.color_e6e6e6));
                    }
                    // Needs a phone number that MobileCheck accepts and exactly six code
                    // characters; whether a code was ever requested is not checked.
                    if (MobileCheck.isChinaPhoneLegal(edtPhoneNumber.getText().toString()) && !TextUtils.isEmpty(edt_psd_code.getText().toString()) && edt_psd_code.getText().toString().length() == 6) {
                        btnGetCode.setBackgroundResource(R.drawable.bg_round_pur_pink);
                        btnGetCode.setEnabled(true);
                    }
                }

                if (state == 2) {
                    // Looks only at this field, so in state 2 the button follows whichever field
                    // was edited last; lengths and matching are checked on click.
                    if (!TextUtils.isEmpty(edt_psd_code.getText().toString())) {

                        get_psd_fun2_ll.setVisibility(View.VISIBLE);
                        btnGetCode.setBackgroundResource(R.drawable.bg_round_pur_pink);
                        btnGetCode.setEnabled(true);
                    } else {
                        get_psd_fun2_ll.setVisibility(View.INVISIBLE);
                        btnGetCode.setBackgroundResource(R.drawable.bg_round_pur_gray);
                        btnGetCode.setEnabled(false);
                    }
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_reset_password;
    }

    @Override
    public ResetPasswordPresenter loadPresenter() {
        return new ResetPasswordPresenter();
    }

    @Override
    public void rightTextClick() {
        finish();
    }

    /**
     * Bound to btn_get_code; in states 0 and 1 it switches the screen to the password step, and in
     * state 2 it validates and submits.
     */
    @OnClick(R.id.btn_get_code)
    public void onViewClicked() {
        if (state == 0 || state == 1) {
            tvDescribe.setText("重置密码");
            btnGetCode.setText("完成");
            get_psd_code.setVisibility(View.INVISIBLE);
            edtPhoneNumber.setHint("请设置新密码（3-18位）");
            edt_psd_code.setHint("再次确认密码");
            hint_ophone.setText("新密码");
            hint_psd_code.setText("再次确认密码");
            // Values must be read before the clear below, since the same fields then hold the
            // passwords.
            phoneNumber = edtPhoneNumber.getText().toString();
            mobilecode = edt_psd_code.getText().toString();
            // Clearing fires both watchers while state is still 0 or 1, so they grey out the
            // button; setUi also resets the hint labels set just above, but those stay hidden
            // while empty and are rewritten for state 2 on the next keystroke.
            edtPhoneNumber.setText("");
            edt_psd_code.setText("");
            state = 2;
        } else if (state == 2) {
            // Only the lower bound of 3 characters is checked for each field.
            if (3 > edtPhoneNumber.getText().toString().length()) {
                ToastUtils.showToast(ResetPasswordActivity.this, "请输入密码(3-18位)");
                return;
            }
            if (3 > edt_psd_code.getText().toString().length()) {
                ToastUtils.showToast(ResetPasswordActivity.this, "请输入确认密码(3-18位)");
                return;
            }
            // Both sides are trimmed before comparing, and the trimmed password is what gets sent.
            if (!edtPhoneNumber.getText().toString().trim().equals(edt_psd_code.getText().toString().trim())) {
                ToastUtils.showToast(ResetPasswordActivity.this, "两次输入的密码不一致");
                return;
            }
            Log.e("wzq", "phoneNumber =" + phoneNumber);
            // Sends the stashed phone number and code with the new password; the reply arrives in
            // findPasswordSuccess or findPasswordFailed.
            mPresenter.findPassword(phoneNumber, edtPhoneNumber.getText().toString().trim(), mobilecode);
        }
    }

    /**
     * Watcher for edtPhoneNumber. In states 0 and 1 it colours linePhone by phone validity and
     * enables the button when both inputs are valid. In state 2 it shows get_psd_fun_ll and
     * enables the button whenever this field is non-empty.
     */
    @Override
    public void afterTextChanged(Editable s) {
        setUi();
        btnGetCode.setBackgroundResource(R.drawable.bg_round_pur_gray);
        btnGetCode.setEnabled(false);
        if (state == 1 || state == 0) {
            if (MobileCheck.isChinaPhoneLegal(edtPhoneNumber.getText().toString())) {
                linePhone.setBackgroundColor(getResources().getColor(R.color.color_fe666b));
            } else {
                linePhone.setBackgroundColor(getResources().getColor(R.color.color_e6e6e6));
            }

            if (MobileCheck.isChinaPhoneLegal(edtPhoneNumber.getText().toString()) && !TextUtils.isEmpty(edt_psd_code.getText().toString()) && edt_psd_code.getText().toString().length() == 6) {
                btnGetCode.setBackgroundResource(R.drawable.bg_round_pur_pink);
                btnGetCode.setEnabled(true);
            }
        }

        if (state == 2) {
            if (!TextUtils.isEmpty(edtPhoneNumber.getText().toString())) {
                get_psd_fun_ll.setVisibility(View.VISIBLE);
                btnGetCode.setBackgroundResource(R.drawable.bg_round_pur_pink);
                btnGetCode.setEnabled(true);
            } else {
                get_psd_fun_ll.setVisibility(View.INVISIBLE);
                btnGetCode.setBackgroundResource(R.drawable.bg_round_pur_gray);
                btnGetCode.setEnabled(false);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * The server accepted the code request; the countdown keeps running.
     */
    @Override
    public void getInfoSuccess(CodeResponse codeResponse) {
        state = 1;
        ToastUtils.showToast(ResetPasswordActivity.this, codeResponse.getMsg());
    }

    @Override
    public void getInfoFailed(Object o) {
        // Dropping back to 0 also ends the resend countdown, so a code can be asked again at once.
        state = 0;
        // cancel stops the ticks without calling onFinish, so onFinish is called by hand to
        // restore the label and re-enable tv_get_code.
        countDownTimer.cancel();
        countDownTimer.onFinish();
        // The cast holds because ResetPasswordPresenter.getCode passes its CodeResponse here.
        ToastUtils.showToast(ResetPasswordActivity.this, (((CodeResponse) o)).getMsg());
    }

    @Override
    public void findPasswordSuccess(BaseBean<String> baseBean) {

        ToastUtils.showToast(ResetPasswordActivity.this, baseBean.getMsg());
        finish();
    }

    @Override
    public void findPasswordFailed(Object o) {
        ToastUtils.showToast(ResetPasswordActivity.this, ((BaseBean) o).getMsg());
    }

    /**
     * Handles the get-code row, both clear buttons and both visibility toggles by view id.
     */
    @OnClick({R.id.clear_code, R.id.clear_ophone, R.id.get_psd_code, R.id.get_psd_clear, R.id.v_code, R.id.v_ophone})
    void click(View v) {
        switch (v.getId()) {
            case R.id.get_psd_code:
                // A disabled label means a countdown is running, so repeated taps do nothing until
                // onFinish re-enables it.
                if (!tv_get_code.isEnabled()) {
                    return;
                }
                if (!MobileCheck.isChinaPhoneLegal(edtPhoneNumber.getText().toString())) {
                    ToastUtils.showToast(ResetPasswordActivity.this, "手机号未填写或格式不正确");
                    return;
                }
                // Label and lock are set before the timer exists, so the row is locked from this
                // tap on.
                tv_get_code.setText("60s" + "后重发");
                tv_get_code.setTextColor(Color.parseColor("#969696"));
                if (tv_get_code.isEnabled()) {
                    tv_get_code.setEnabled(false);
                }
                // Runs 60000 ms in 1000 ms steps; onTick shows whole seconds, e.g. 59400 ms left /
                // 1000 = 59, giving "59s后重发".
                countDownTimer = new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        long secend = millisUntilFinished / 1000;
                        tv_get_code.setText(String.valueOf(secend).concat("s后重发"));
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
                get_psd_clear.setVisibility(View.VISIBLE);
                // The countdown starts before the request; getInfoFailed ends it when the server refuses it.
                mPresenter.getCode("changePassword", edtPhoneNumber.getText().toString());
                // state becomes 1 before any reply; getInfoSuccess sets it again and getInfoFailed
                // drops it to 0.
                state = 1;
                break;
            // get_psd_clear and clear_ophone both empty the first field.
            case R.id.get_psd_clear:
                edtPhoneNumber.setText("");
                break;
            case R.id.clear_code:
                edt_psd_code.setText("");
                break;
            case R.id.clear_ophone:
                edtPhoneNumber.setText("");
                break;
            case R.id.v_code:
                isCodeVisible = !isCodeVisible;
                if (isCodeVisible) {
                    edt_psd_code.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    v_code.setBackgroundResource(R.drawable.gone);
                } else {
                    edt_psd_code.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    v_code.setBackgroundResource(R.drawable.visible);
                }
                // Puts the cursor back at the end of the text after the transformation changes.
                edt_psd_code.setSelection(edt_psd_code.getText().toString().length());
                break;
            case R.id.v_ophone:
                isPwdVisible = !isPwdVisible;
                if (isPwdVisible) {
                    // In state 2 this field holds the new password, so this toggle masks or shows
                    // it.
                    edtPhoneNumber.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    v_ophone.setBackgroundResource(R.drawable.gone);
                } else {
                    edtPhoneNumber.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    v_ophone.setBackgroundResource(R.drawable.visible);
                }
                edtPhoneNumber.setSelection(edtPhoneNumber.getText().toString().length());
                break;
        }
    }

    /**
     * Called first by both watchers. It picks hint texts for the current step, then shows each
     * hint only while its field has text.
     */
    private void setUi() {
        if (state == 1 || state == 0) {
            hint_ophone.setText("手机号");
            hint_psd_code.setText("验证码");
        } else if (state == 2) {
            hint_ophone.setText("新密码");
            hint_psd_code.setText("再次确认密码");
        }

        if (!TextUtils.isEmpty(edtPhoneNumber.getText().toString())) {
            hint_ophone.setVisibility(View.VISIBLE);
        } else {
            hint_ophone.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(edt_psd_code.getText().toString())) {
            hint_psd_code.setVisibility(View.VISIBLE);
        } else {
            hint_psd_code.setVisibility(View.INVISIBLE);
        }
    }
}
