/*
 * Runs the first step of SMS-code login. The user types a phone number, and the button is enabled
 * only while the field has text. A click checks the format with MobileCheck and then asks the
 * presenter to send a "login" code. On success, the phone number and the returned data go to
 * LoginByCodeNextActivity. The static instance lets that later screen close this one once login
 * finishes.
 */
package com.belrerel.meeting.main.activitys.login;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.responsebean.CodeResponse;
import com.belrerel.meeting.utils.MobileCheck;
import com.belrerel.meeting.utils.ToastUtils;

public class LoginByCodeActivity extends BaseActivity<LoginByCodePresenter> implements TextWatcher, LoginByCodeContract.GetcodeView {

    @BindView(R.id.edt_phone_number)
    EditText edtPhoneNumber;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.line_phone)
    View linePhone;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    /**
     * Assigned in createView; LoginByCodeNextActivity calls finish() on it after login completes,
     * so it must be set before that screen opens.
     */
    public static LoginByCodeActivity instance;


    /**
     * Starts the screen with no extras; no state is passed in.
     */
    public static void launch(final Context context) {
        final Intent intent = new Intent(context, LoginByCodeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public LoginByCodePresenter loadPresenter() {
        return new LoginByCodePresenter();
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("");
        setLineGone();
        instance = this;
        tvDescribe.setText("手机验证码登录");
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
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_register;
    }

    @OnClick({R.id.btn_get_code})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_get_code) {
            doJudge();

        }
    }

    /**
     * Validates before any network call. An invalid number only shows a toast and sends nothing. A
     * valid one passes the fixed type "login" with the raw field text to the presenter.
     */
    public void doJudge() {
        String phone = edtPhoneNumber.getText().toString();
        boolean telPhone = MobileCheck.isChinaPhoneLegal(phone);

        if (!telPhone) {
            ToastUtils.showToast(this, "手机号格式不正确");
        } else {
            mPresenter.getCode("login", phone);
        }
    }


    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        if (!TextUtils.isEmpty(edtPhoneNumber.getText().toString())) {
            btnGetCode.setBackgroundResource(R.drawable.bg_round_pur_pink);
            btnGetCode.setEnabled(true);
        } else {
            btnGetCode.setBackgroundResource(R.drawable.bg_round_pur_gray);
            btnGetCode.setEnabled(false);
        }
    }



    /**
     * Reads the phone from the edit text when the reply arrives, not when the click happened. The
     * bundle keys "phone" and "code" are the extras that LoginByCodeNextActivity.createView reads.
     */
    @Override
    public void getInfoSuccess(CodeResponse response) {
        ToastUtils.showToast(this, response.getMsg());
        Bundle bundle = new Bundle();
        bundle.putString("phone", edtPhoneNumber.getText().toString());
        bundle.putString("code", response.getData());
        go2Activity(LoginByCodeNextActivity.class, bundle);
    }

    @Override
    public void getInfoFailed(Object response) {
        ToastUtils.showToast(this, "验证码发送失败");
    }

}
