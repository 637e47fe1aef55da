/*
 * Second step of changing the phone number: the user types a new number and the SMS code sent for
 * it. Both buttons validate the number (non-empty, then MobileCheck.isChinaPhoneLegal) before
 * calling the presenter; next also needs a non-empty code and sends the current user id from
 * UserInfoManager. Sending a code starts the same 60-second resend countdown as the first step,
 * and the new-number check always ends the screen by opening ModifyTelephoneResultActivity with a
 * result flag. Callbacks for bind, modify and old-number checks are empty here.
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
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.responsebean.CodeResponse;
import com.belrerel.meeting.utils.MobileCheck;
import com.belrerel.meeting.utils.ToastUtils;

public class ChangeTelephoneActivity extends BaseActivity<ChangeTelephonePresenter> implements ChangeTelephoneContract.BindOrModifyTelView {
    /**
     * Bound to R.id.edt_password; holds the new phone number used by both requests.
     */
    @BindView(R.id.edt_password)
    EditText tel;
    @BindView(R.id.edt_code)
    EditText et_code;
    @BindView(R.id.tv_get_code)
    TextView tv_get_code;
    @BindView(R.id.tv_next)
    TextView next;
    String code;

    private CountDownTimer countDownTimer;


    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("更换手机号");

    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_change_telephone;
    }

    @Override
    public ChangeTelephonePresenter loadPresenter() {
        return new ChangeTelephonePresenter();
    }

    @OnClick({R.id.tv_get_code, R.id.tv_next})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_get_code:
                doJudgeFortel();
                break;
            case R.id.tv_next:
                doJudge();
                break;
        }
    }

    /**
     * 请求sendSMS接口并进行判断(获取短信验证码)
     */
    public void doJudgeFortel(){
        // Empty input gets its own message before the format check is tried.
        if (TextUtils.isEmpty(tel.getText().toString())){
            ToastUtils.showToast(this,"请输入手机号");
            return;
        }
        if (!MobileCheck.isChinaPhoneLegal(tel.getText().toString())){
            ToastUtils.showToast(this,"手机号格式不正确");
            return;
        }
        // Sends type "changeMobile" with the new number, trimmed.
        mPresenter.getCode("changeMobile", tel.getText().toString().trim());
    }

    /**
     * 校验输入并验证新手机号
     */
    public void doJudge(){
        // Same number checks as doJudgeFortel, then the code must be non-empty; the number is
        // validated again because it may have been edited after the code was requested.
        if (TextUtils.isEmpty(tel.getText().toString())){
            ToastUtils.showToast(this,"请输入手机号");
            return;
        }
        if (!MobileCheck.isChinaPhoneLegal(tel.getText().toString())){
            ToastUtils.showToast(this,"手机号格式不正确");
            return;
        }
        if (TextUtils.isEmpty(et_code.getText().toString())){
            ToastUtils.showToast(this,"请输入验证码");
            return;
        }
        // Sends the number untrimmed, unlike the code request, along with the logged-in user's id.
        mPresenter.checkNewTel(tel.getText().toString(), et_code.getText().toString(), UserInfoManager.getInstance().getUserId());
    }

    @Override
    public void checkNewTelSuccess(BaseBean<String> data) {
        ToastUtils.showToast(ChangeTelephoneActivity.this, data.getMsg());
        // Result flag 1 marks success and carries the new number as "tel"; the failure path uses
        // flag 2 with the server message as "msg". The screen finishes either way, so back does
        // not return here.
        Bundle bundle = new Bundle();
        bundle.putInt("result", 1);
        bundle.putString("tel", tel.getText().toString());
        go2Activity(ModifyTelephoneResultActivity.class, bundle);
        finish();
    }

    @Override
    public void checkNewTelFailed(Object data) {
        // Unchecked cast: the failure payload must be a BaseBean<String>.
        BaseBean<String> bean = (BaseBean<String>) data;
        Bundle bundle = new Bundle();
        bundle.putInt("result", 2);
        bundle.putString("msg", bean.getMsg());
        go2Activity(ModifyTelephoneResultActivity.class, bundle);
        finish();
    }

    @Override
    public void getInfoSuccess(CodeResponse data) {
        ToastUtils.showToast(ChangeTelephoneActivity.this, data.getMsg());
        tv_get_code.setText("60s后重发");
        tv_get_code.setTextColor(Color.parseColor("#969696"));
        if (tv_get_code.isEnabled()) {
            tv_get_code.setEnabled(false);
        }
        // Same countdown as BindTelephoneActivity: 60 s in 1 s ticks, showing millisUntilFinished
        // / 1000, e.g. 5 900 ms shows "5s后重发", then re-enabling the button on finish.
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
        code = data.getData();
    }

    @Override
    public void getInfoFailed(Object data) {
        // Assumes a CodeResponse; ChangeTelephonePresenter.getCode always passes one.
        CodeResponse response = (CodeResponse) data;
        ToastUtils.showToast(ChangeTelephoneActivity.this, response.getMsg());

    }

    @Override
    public void checkOldTelSuccess(BaseBean<String> data) {

    }

    @Override
    public void checkOldTelFailed(Object data) {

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
}
