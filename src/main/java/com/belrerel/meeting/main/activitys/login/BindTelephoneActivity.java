/*
 * Screen that verifies the current phone number before it is changed: the number arrives as the
 * "mobile" intent extra, the code button asks the presenter for an SMS code, and next submits the
 * number and the typed code for checking. Presenter callbacks drive a 60-second resend countdown
 * on the code button and, once the old number is confirmed, open ChangeTelephoneActivity. The
 * bind, modify and new-number callbacks of the shared view interface are left empty.
 */
package com.belrerel.meeting.main.activitys.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.mine.setting.BindOrModifyTelephoneContract;
import com.belrerel.meeting.mine.setting.BindOrModifyTelephonePresenter;
import com.belrerel.meeting.responsebean.CodeResponse;
import com.belrerel.meeting.utils.ToastUtils;

public class BindTelephoneActivity extends BaseActivity<BindOrModifyTelephonePresenter> implements BindOrModifyTelephoneContract.BindOrModifyTelView {
    @BindView(R.id.edt_code)
    EditText et_code;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    /**
     * Bound to R.id.tv_forget_password; holds the current number that both requests send.
     */
    @BindView(R.id.tv_forget_password)
    TextView mobile;
    @BindView(R.id.tv_next)
    TextView next;
    String code;

    private CountDownTimer countDownTimer;
    /**
     * This class assigns it only in createView, pointing at the most recently created screen.
     */
    public static BindTelephoneActivity instance;


    @Override
    public void createView(Bundle savedInstanceState) {
        instance = this;
        setTitle("更换手机号");

        mobile.setText(getIntent().getStringExtra("mobile"));

    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_bind_telephone;
    }

    @Override
    public BindOrModifyTelephonePresenter loadPresenter() {
        return new BindOrModifyTelephonePresenter();
    }

    @OnClick({R.id.tv_get_code, R.id.tv_next})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                // Requests the code with type "changePassword" and the trimmed number, while the
                // check below sends the number as displayed.
                mPresenter.getCode("changePassword", mobile.getText().toString().trim());
                break;
            case R.id.tv_next:
                // Only the code's emptiness is checked here; the number is not validated on this
                // screen.
                if (!TextUtils.isEmpty(et_code.getText().toString())) {
                    mPresenter.checkOldTel(mobile.getText().toString(), et_code.getText().toString());
                } else {
                    ToastUtils.showToast(BindTelephoneActivity.this, "请输入验证码");
                }
                break;
        }
    }

    @Override
    public void bindTelSuccess(BaseBean<String> data) {

    }

    @Override
    public void bindTelFailed(Object data) {

    }

    @Override
    public void modifyTelSuccess(BaseBean<String> data) {

    }

    @Override
    public void modifyTelFailed(Object data) {

    }

    @Override
    public void getInfoSuccess(CodeResponse data) {
        ToastUtils.showToast(BindTelephoneActivity.this, data.getMsg());
        // Sets the waiting label and disables the button at once, before the timer is started.
        tv_get_code.setText("60s后重发");
        tv_get_code.setTextColor(Color.parseColor("#969696"));
        if (tv_get_code.isEnabled()) {
            tv_get_code.setEnabled(false);
        }
        // Counts 60 000 ms in 1 000 ms steps; onTick shows whole seconds left by integer division,
        // e.g. 42 700 ms gives "42s后重发", and onFinish restores the label, colour and enabled state
        // so a new code can be requested.
        countDownTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                long second = millisUntilFinished / 1000;
                tv_get_code.setText((String.valueOf(second) + "s后重发"));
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
        // Stores the response data in code; the next button sends what the user typed in et_code.
        code = data.getData();
    }

    @Override
    public void getInfoFailed(Object data) {
        // Assumes the presenter passes a CodeResponse here; any other type throws
        // ClassCastException.
        CodeResponse response = (CodeResponse) data;
        ToastUtils.showToast(BindTelephoneActivity.this, response.getMsg());

    }

    @Override
    public void checkOldTelSuccess(BaseBean<String> data) {
        ToastUtils.showToast(BindTelephoneActivity.this, data.getMsg());
        // The old number is confirmed, so the flow continues on ChangeTelephoneActivity; this
        // screen is not finished.
        go2Activity(ChangeTelephoneActivity.class);
    }

    @Override
    public void checkOldTelFailed(Object data) {
        // Unchecked cast: the failure payload must be a BaseBean<String> for getMsg to be reached.
        BaseBean<String> bean = (BaseBean<String>) data;
        ToastUtils.showToast(BindTelephoneActivity.this, bean.getMsg());

    }

    @Override
    public void checkNewTelSuccess(BaseBean<String> data) {

    }

    @Override
    public void checkNewTelFailed(Object data) {

    }


}
