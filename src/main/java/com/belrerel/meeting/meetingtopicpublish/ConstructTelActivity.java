/*
 * Screen for editing up to two phone numbers for a meeting, saved as one string with "." between
 * them. createView reads the meeting id and the current value from the intent and splits the value
 * into the two fields. Saving checks the digit count of each non-empty field and sends the joined
 * text to the presenter. On success the joined text is returned as the activity result and the
 * screen closes. Going back after any edit shows a dialog that either discards the changes or
 * saves them.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseKeyBoardActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.utils.ToastUtils;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;

/**
 * 建设者电话
 */
public class ConstructTelActivity extends BaseKeyBoardActivity<MeetConstructPresenter> implements MeetConstructTelContract.MeetConstructView {


    @BindView(R.id.et_tel)
    EditText editText;

    @BindView(R.id.et_tels)
    EditText editText01;

    /**
     * Read from the "id" extra and passed unchanged to every addConstructTel call.
     */
    String meetingId;

    /**
     * The value passed in; it is returned as-is when the user leaves without saving.
     */
    String construct;

    /**
     * Set by either field's watcher; leftImageClick uses it to decide whether to ask about saving.
     */
    boolean isEdit = false;

    @Override
    public void createView(Bundle savedInstanceState) {

        setRightText("保存");
        setTitle("联系电话");
        meetingId = getIntent().getStringExtra("id");
        construct = getIntent().getStringExtra("construct");
        showSoftInputFromWindow(this,editText);
        // Example: "123456.7890" splits into "123456" and "7890". "123." gives one piece, because
        // split drops trailing empty strings, so only the first field is set. "1.2.3" gives three
        // pieces and leaves both fields unset.
        if(!TextUtils.isEmpty(construct) && construct.contains(".")){
            String[] split = construct.split("\\.");
            if(split.length == 1){
                editText.setText(split[0]);
            }else if(split.length == 2){
                editText.setText(split[0]);
                editText01.setText(split[1]);
            }
        }else {
            editText.setText(construct);
        }

        // The watchers are added after the fields are pre-filled, so the setText calls above do
        // not set isEdit.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isEdit = true;
            }
        });

        editText01.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                isEdit = true;
            }
        });
    }


    /**
     * Focus has to be taken before showSoftInput, or the keyboard has no view to attach to.
     */
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_constructtel;
    }

    @Override
    public MeetConstructPresenter loadPresenter() {
        return new MeetConstructPresenter();
    }

    @Override
    public void rightTextClick() {
        super.rightTextClick();

        // Only digit characters are counted, so "010-1234567" counts 10. An empty field skips the
        // check entirely.
        if(!TextUtils.isEmpty(editText.getText().toString())){
            int count = 0;
            for (int i = 0; i < editText.getText().toString().length(); i++) {
                if (Character.isDigit(editText.getText().toString().charAt(i))) {
                    count++;
                }
            }
            // A non-empty field passes only with 5 to 20 digits inclusive. Otherwise a toast is
            // shown and nothing is sent.
            if(count < 5 || count > 20){
                ToastUtils.showToast(this,"请填写正确的手机号或座机号");
                return;
            }
        }

        if(!TextUtils.isEmpty(editText01.getText().toString())){
            int count = 0;
            for (int i = 0; i < editText01.getText().toString().length(); i++) {
                if (Character.isDigit(editText01.getText().toString().charAt(i))) {
                    count++;
                }
            }
            if(count < 5 || count > 20){
                ToastUtils.showToast(this,"请填写正确的手机号或座机号");
                return;
            }
        }

        // Example: "13800000000" and an empty second field are sent as "13800000000.". Two empty
        // fields send just ".".
        mPresenter.addConstructTel(meetingId, editText.getText().toString().concat(".").concat(editText01.getText().toString()));
    }

    @Override
    public void addConstructTelSuccess(BaseBean<String> baseBean) {
        ToastUtils.showToast(this, baseBean.getMsg());
        Intent intent = new Intent();
        // Returns the same joined form that createView splits, so the caller can pass it back in
        // the "construct" extra.
        intent.putExtra("construct", editText.getText().toString()+"."+editText01.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void addConstructTelFailed(Object o) {
        // Expects the failure payload to be a BaseBean; any other type throws ClassCastException.
        BaseBean baseBean = (BaseBean) o;
        ToastUtils.showToast(this, baseBean.getMsg());
    }

    @Override
    public void leftImageClick() {
        // isEdit stays true even when the text is changed back to its original value, so the
        // dialog still appears.
        if (isEdit) {
            setDialog("你还未保存，是否保存?", "不了", "保存");
        } else {
            Intent intent = new Intent();
            intent.putExtra("construct", construct);
            setResult(RESULT_OK, intent);
            super.leftImageClick();
        }
    }

    private void setDialog(String content, String btnCan, String btnCom) {
        new DialogDefBuilder()
                .with(this)
                .setCenterMargin(50, 50)
                .setContent(String.format(content), 13, R.color.color_030303)
                .setCancel(btnCan, 17, R.color.color_007AFF)
                .setConfirm(btnCom, 17, R.color.color_007AFF)
                .setmContentTopPadd(29)
                .setmContentBottomPadd(29)
                .setmContentLeftPadd(29)
                .setmContentRightPadd(29)
                .setSubmitBold(true)
                .setCanAndConBold(true)
                .setClick(new IDialogDefCancelClick() {
                    // The "不了" button drops the edits and returns the original construct value.
                    @Override
                    public void cancelClick(View v) {
                        Intent intent = new Intent();
                        intent.putExtra("construct",construct);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void confirmClick(View v) {
                        // Saves straight from the dialog; on success addConstructTelSuccess
                        // returns the result and closes the screen.
                        mPresenter.addConstructTel(meetingId, editText.getText().toString()+"."+editText01.getText().toString());
                    }
                })
                .create();
    }
}
