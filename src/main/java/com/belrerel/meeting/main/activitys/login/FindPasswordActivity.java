/*
 * Starts password recovery. The user types a phone number, and the request button lights up only
 * for numbers that pass MobileCheck. A tap asks the presenter for a code of type "changePassword".
 * The presenter then calls back getInfoSuccess or getInfoFailed. On success the number and the
 * returned data move on to InputCodeAndPasswordActivity; on failure only a toast shows.
 */
package com.belrerel.meeting.main.activitys.login;

import android.os.Bundle;
import android.text.Editable;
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

public class FindPasswordActivity extends BaseActivity<FindPasswordPresenter> implements FindPasswordContract.FindpasswordView, TextWatcher {

    @BindView(R.id.edt_phone_number)
    EditText edtPhoneNumber;
    @BindView(R.id.line_phone)
    View linePhone;
    @BindView(R.id.btn_get_code)
    Button btnGetCode;
    @BindView(R.id.tv_describe)
    TextView tvDescribe;
    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    /**
     * Points at the most recently created instance, set in createView, so other code can reach
     * this screen; it is static and is not cleared here.
     */
    public static FindPasswordActivity instance;

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("");
        setRightText("登录");
        instance=this;
        tvDescribe.setText("找回密码");
        setLineGone();
        edtPhoneNumber.addTextChangedListener(this);
    }

    @Override
    public int getLayoutId() {
        // Reuses the register layout; createView relabels its header text.
        return R.layout.ac_register;
    }

    @Override
    public FindPasswordPresenter loadPresenter() {
        return new FindPasswordPresenter();
    }

    @Override
    public void rightTextClick() {
        finish();
    }

    @OnClick(R.id.btn_get_code)
    public void onViewClicked() {
        // Sends whatever the field holds; the button is only enabled after an edit that leaves a
        // valid number, via afterTextChanged.
        mPresenter.getCode("changePassword",edtPhoneNumber.getText().toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // On every edit the underline colour, button background and enabled state are set together
        // in each branch, so they always agree.
        if (MobileCheck.isChinaPhoneLegal(edtPhoneNumber.getText().toString())){
            linePhone.setBackgroundColor(getResources().getColor(R.color.color_fe666b));
            btnGetCode.setBackgroundResource(R.drawable.bg_round_pur_pink);
            btnGetCode.setEnabled(true);
        }else {
            linePhone.setBackgroundColor(getResources().getColor(R.color.color_e6e6e6));
            btnGetCode.setBackgroundResource(R.drawable.bg_round_pur_gray);
            btnGetCode.setEnabled(false);
        }
    }

    @Override
    public void getInfoSuccess(CodeResponse response) {
        ToastUtils.showToast(FindPasswordActivity.this, response.getMsg());
        Bundle bundle=new Bundle();
        bundle.putString("phone",edtPhoneNumber.getText().toString());
        bundle.putInt("type",2);
        // The reply's data is handed on under "code", and type is fixed at 2 for this screen.
        bundle.putString("code",response.getData());
        go2Activity(InputCodeAndPasswordActivity.class,bundle);
    }

    @Override
    public void getInfoFailed(Object response) {
        // Assumes the failure object is a CodeResponse and shows its message.
        ToastUtils.showToast(FindPasswordActivity.this, ((CodeResponse) response).getMsg());
    }
}
