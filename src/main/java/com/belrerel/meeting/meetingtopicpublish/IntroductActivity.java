/*
 * Edits one block of introduction text and hands it back to the calling screen as the "data" extra
 * with RESULT_OK. The launching intent picks the title through "type" and supplies the starting
 * text. A text watcher raises isEdit on the first change, and after that, back navigation asks
 * through a dialog whether to save instead of leaving at once. Saving with the right-hand text
 * button or with the dialog's confirm both return the current text, while the dialog's cancel
 * finishes without setting a result.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;

public class IntroductActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.et_introduct)
    EditText etIntroduct;
    /**
     * Set by afterTextChanged and read by leftImageClick to decide whether leaving needs a
     * confirmation dialog; no shown code sets it back to false.
     */
    boolean isEdit = false;
    int type;

    @Override
    public int getLayoutId() {
        return R.layout.ac_introduct;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setRightText("保存");
        showSoftInputFromWindow(this,etIntroduct);
        Intent intent = getIntent();
        if (intent != null) {
            // A missing "type" extra defaults to 1, so the screen falls back to the
            // guest-introduction title; any other value gives the organisation title.
            type = intent.getIntExtra("type", 1);
            if (type == 1) { //嘉宾简介
                setTitle("嘉宾简介");
            } else { //单位简介
                setTitle("单位简介");
            }
            // The text listener is attached only after this text is set, so the prefilled value
            // alone does not raise isEdit.
            String data = intent.getStringExtra("data");
            etIntroduct.setText(data);
            // Moves the cursor to the end of the prefilled text; the guard skips this when the
            // extra is null or empty, where data.length() would fail on null.
            if(!TextUtils.isEmpty(data))
                etIntroduct.setSelection(data.length());

            //添加监听事件
            etIntroduct.addTextChangedListener(this);

        }
    }
    @Override
    public void leftImageClick() {
        // With unsaved changes the user must choose in the dialog; otherwise the base class
        // handles the back action directly.
        if (isEdit) {
            setDialog("你还未保存，是否保存?", "不了", "保存");
        } else {
            super.leftImageClick();
        }
    }

    private void setDialog(String title, String cancle, String confirm) {

        new DialogDefBuilder().with(this)
                .setCenterMargin(50, 50)
                .setContent(String.format(title), 13, R.color.color_030303)
                .setCancel(cancle, Gravity.CENTER, R.color.color_007AFF)
                .setConfirm(confirm, Gravity.CENTER, R.color.color_007AFF)
                .setmContentTopPadd(29)
                .setmContentBottomPadd(29)
                .setmContentLeftPadd(29)
                .setmContentRightPadd(29)
                .setSubmitBold(true)
                .setCanAndConBold(true)
                .setClick(new IDialogDefCancelClick() {
                    @Override
                    public void cancelClick(View view) {
                        // Declining finishes without setResult, so no "data" extra goes back to
                        // the caller.
                        finish();
                    }

                    @Override
                    public void confirmClick(View view) {
                        // Confirming returns the text exactly as rightTextClick does.
                        Intent intent = new Intent();
                        intent.putExtra("data", etIntroduct.getText().toString());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                })
                .create();
    }


    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void rightTextClick() {
        // Returns the whole text, untrimmed and possibly empty; finish is called before the base
        // rightTextClick runs.
        Intent intent = new Intent();
        intent.putExtra("data", etIntroduct.getText().toString());
        setResult(RESULT_OK, intent);
        finish();
        super.rightTextClick();
    }

    /**
     * Focuses the field and sets the window's soft input mode to always visible, so the keyboard
     * opens together with the screen.
     */
    public static void showSoftInputFromWindow(Activity activity,EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }


    //输入框内容监听

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Any change, even deleting back to the original text, marks the screen as edited.
        isEdit = true;

    }
}
