/*
 * Lets the user edit up to three meeting keywords, each capped at five characters, and saves them
 * through KeywordPresenter. createView fills the three fields from the "key" list extra and stores
 * the meeting "id" as "mdId" in the request map. Saving joins the non-blank fields with commas
 * into "word" and sends the map. Only setKeywordSuccess finishes with the saved list; a failure
 * shows a toast and keeps the screen open. Leaving without edits returns the original list, while
 * after edits a dialog offers to save or discard.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingDetailsKeyword;
import com.belrerel.meeting.utils.ToastUtils;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会议关键词
 */

public class KeyWordActivity extends BaseActivity<KeywordPresenter> implements KeywordContract.KeywordView, TextWatcher {
    /**
     * The three fields hold the first, second and third keyword in that order.
     */
    @BindView(R.id.fir_keyword)
    EditText fir;
    @BindView(R.id.sec_keyword)
    EditText sec;
    @BindView(R.id.thi_keyword)
    EditText thi;
    String id;
    /**
     * Original keywords from the intent, returned as they are when the user leaves without saving;
     * null if the extra is absent.
     */
    List<String> old = new ArrayList<>();
    /**
     * Keywords collected at the latest save attempt, refilled on each attempt and returned by
     * setKeywordSuccess.
     */
    List<String> result = new ArrayList<>();
    boolean isEdit = false;
    /**
     * Request parameters reused across attempts: "mdId" is set once in createView, and "word" is
     * overwritten on each save.
     */
    Map<String, Object> map = new HashMap<>();


    @Override
    public int getLayoutId() {
        return R.layout.ac_keyword;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("会议关键词");
        setRightText("保存");
        // These listeners are attached before the saved keywords are filled in below, so filling
        // them in also calls onTextChanged and sets isEdit.
        fir.addTextChangedListener(this);
        sec.addTextChangedListener(this);
        thi.addTextChangedListener(this);
        // Each field gets its own five-character filter. TextView also runs filters on setText, so
        // a prefilled keyword longer than five characters is cut to five and the limit toast
        // appears.
        fir.setFilters(new InputFilter[]{new MaxTextLengthFilter(5)});
        sec.setFilters(new InputFilter[]{new MaxTextLengthFilter(5)});
        thi.setFilters(new InputFilter[]{new MaxTextLengthFilter(5)});
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        map.put("mdId",id);
        old = (List<String>) intent.getSerializableExtra("key");
        if (old != null && old.size() > 0) {
            // Only the first three entries are shown; further entries are not displayed, though
            // the exit paths that return old still carry them.
            for (int i = 0; i < old.size(); i++) {
                if (i == 0)
                    fir.setText(old.get(i));
                else if (i == 1)
                    sec.setText(old.get(i));
                else if (i == 2)
                    thi.setText(old.get(i));
            }
        }
    }

    @Override
    public void rightTextClick() {
        result.clear();
        // Trim only decides whether a field counts, and the untrimmed text is what gets saved. A
        // blank field is skipped, so fields "a", "  ", "c" save as "a,c".
        if (!TextUtils.isEmpty(fir.getText().toString().trim())) {
            result.add(fir.getText().toString());
        }
        if (!TextUtils.isEmpty(sec.getText().toString().trim())) {
            result.add(sec.getText().toString());
        }
        if (!TextUtils.isEmpty(thi.getText().toString().trim())) {
            result.add(thi.getText().toString());
        }

        if (result != null && result.size() > 0) {
            StringBuilder builder = new StringBuilder();
            // Each pass overwrites "word" with the join so far minus its trailing comma, so after
            // the last pass it holds the full list; for "a" and "b" the builder reaches "a,b," and
            // "word" becomes "a,b".
            for (int i = 0; i < result.size(); i++) {
                builder.append(result.get(i) + ",");
                map.put("word",builder.toString().substring(0, builder.length() - 1));
            }
        }
        else {
            // When every field is blank, "word" is sent as an empty string.
            map.put("word","");//关键词可为空
        }
        // The screen stays open here and finishes only once the request succeeds.
        mPresenter.setKeyWord(map);
    }

    @Override
    public void leftImageClick() {
        if (isEdit) {
            setDialog("你还未保存，是否保存?", "不了", "保存");
        } else {
            // An unedited exit still reports RESULT_OK, carrying the original list rather than no
            // result.
            Intent intent = new Intent();
            intent.putExtra("key", (Serializable) old);
            setResult(RESULT_OK, intent);
            super.leftImageClick();
        }
    }

    @Override
    public KeywordPresenter loadPresenter() {
        return new KeywordPresenter();
    }

    @Override
    public void setKeywordSuccess(BaseBean<MeetingDetailsKeyword> baseBean) {
        // Shows the server message, then returns the list built at the latest save attempt.
        ToastUtils.showToast(this,baseBean.getMsg());
        Intent intent = new Intent();
        intent.putExtra("key", (Serializable) result);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 保存会议关键词弹出框
     */
    private void setDialog(String title, String cancel, String confirm) {

        new DialogDefBuilder().with(this)
                .setCenterMargin(50, 50)
                .setContent(String.format(title), 13, R.color.color_030303)
                .setCancel(cancel, Gravity.CENTER, R.color.color_007AFF)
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
                        // Declining returns the original list and drops the edits.
                        Intent intent = new Intent();
                        intent.putExtra("key", (Serializable) old);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void confirmClick(View view) {
                        // Repeats the collection and join from rightTextClick, so confirming acts
                        // like the save button.
                        result.clear();
                        if (!TextUtils.isEmpty(fir.getText().toString().trim())) {
                            result.add(fir.getText().toString());
                        }
                        if (!TextUtils.isEmpty(sec.getText().toString().trim())) {
                            result.add(sec.getText().toString());
                        }
                        if (!TextUtils.isEmpty(thi.getText().toString().trim())) {
                            result.add(thi.getText().toString());
                        }

                        if (result != null && result.size() > 0) {
                            StringBuilder builder = new StringBuilder();
                            for (int i = 0; i < result.size(); i++) {
                                builder.append(result.get(i) + ",");
                                map.put("word",builder.toString().substring(0, builder.length() - 1));
                            }
                        }
                        else {
                            map.put("word","");//关键词可为空
                        }
                        mPresenter.setKeyWord(map);
                    }
                })
                .create();
    }

    @Override
    public void setKeywordFailed(Object baseBean) {
        BaseBean basebean = (BaseBean) baseBean;
        // The toast runs the code and the message together with no separator, and the screen stays
        // open for another try.
        ToastUtils.showToast(this, basebean.getCode() + basebean.getMsg());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A change in any of the three fields marks the screen as edited.
        isEdit = true;
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Caps a field at mMaxLength chars by cutting incoming text down to the room left and showing
     * a toast whenever input is cut.
     */
    public class MaxTextLengthFilter implements InputFilter {
        private int mMaxLength;

        public MaxTextLengthFilter(int max) {
            mMaxLength = max;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end,
                                   Spanned dest, int dstart, int dend) {
            // 剩余可输入的长度
            int keep = mMaxLength - (dest.length() - (dend - dstart));
            // keep is the room left once the replaced range dend-dstart is taken out of dest. With
            // max 5, dest "abc" and nothing selected, typing "defg" gives keep 2 and sourceLen 4,
            // so a toast shows and "de" is inserted.
            int sourceLen = end - start;
            if (keep < sourceLen) {
                ToastUtils.showToast(KeyWordActivity.this, "最多只能输入"+mMaxLength+"个字");
            }

            // Returning "" rejects the whole input, and returning null accepts it unchanged.
            if (keep <= 0) {
                return "";
            } else if (keep >= sourceLen) {
                return null;
            }

            // 添加部分字符串
            return source.subSequence(start, start + keep);
        }


    }


}
