/*
 * Edits the free-text introduction of a site whose id and current text come in the launch intent.
 * The field shows how many of 5000 characters are left and cuts longer input back to 5000. The
 * right-hand save text puts id and introduce into params and passes them to the presenter's
 * editSite. The saveOrRelease callback then shows a toast, closes the screen and posts the text on
 * EventBus under release_intro; the other RelSiteView callbacks do nothing.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.WindowManager;
import android.widget.EditText;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.place.SiteBean;
import com.belrerel.meeting.main.ui.site.release.IView.RelSiteView;
import com.belrerel.meeting.main.ui.site.release.presenter.RelSitePresenter;
import com.belrerel.meeting.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 添加场地介绍界面
 */

public class RelIntroActivity extends BaseActivity<RelSitePresenter> implements RelSiteView {
    private static String INTROSTR = "inTroStr";

    @BindView(R.id.editIntro)
    AppCompatEditText editIntro;
    @BindView(R.id.introNumber)
    AppCompatTextView introNumber;

    /**
     * Reused across saves: id is put once in createView and introduce is overwritten on each save.
     */
    HashMap<String, Object> params = new HashMap<>();
    String id;

    public static void launch(Context context, String introStr) {
        Intent intent = new Intent(context, RelIntroActivity.class);
        intent.putExtra(INTROSTR, introStr);
        context.startActivity(intent);
    }

    /**
     * Only this overload passes an id; with the other one getStringExtra returns null and params
     * holds a null id.
     */
    public static void launch(Context context, String introStr, String id) {
        Intent intent = new Intent(context, RelIntroActivity.class);
        intent.putExtra(INTROSTR, introStr);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Gives the field focus and asks for the keyboard to be shown whenever the window gets
        // input focus.
        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("场地介绍");
        setRightText("保存");
        setEdit();
        id = getIntent().getStringExtra("id");
        params.put("id", id);
        editIntro.setText(TextUtils.isEmpty(getIntent().getStringExtra(INTROSTR)) ? "" : getIntent().getStringExtra(INTROSTR));
        editIntro.setOnFocusChangeListener((v, isClick) -> this.isClick = isClick);
        showSoftInputFromWindow(this, editIntro);
    }

    private void setEdit() {
        editIntro.addTextChangedListener(new TextWatcher() {
            private String current = "";

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                current = s.toString();
                // Counts down from the limit: 4990 typed characters show 10/5000, and a paste past
                // the limit shows a negative count until afterTextChanged trims it.
                introNumber.setText(5000 - s.length() + "/5000");
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Setting the trimmed text runs this watcher again; that pass sees exactly 5000
                // characters and stops. The cursor is then moved to the end of the text.
                if (current.length() > 5000) {
                    editIntro.setText(current.substring(0, 5000));
                    editIntro.setSelection(editIntro.getText().length());
                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.ac_release_intro;
    }

    @Override
    public RelSitePresenter loadPresenter() {
        return new RelSitePresenter();
    }

    private boolean isClick = false;

    @Override
    public void rightTextClick() {
        super.rightTextClick();
        // An empty field still sends introduce as an empty string.
        if (!TextUtils.isEmpty(editIntro.getText().toString())) {
            params.put("introduce", editIntro.getText().toString());
        } else {
            params.put("introduce", "");
        }
        mPresenter.editSite(params);
    }

    @Override
    public void leftImageClick() {
        super.leftImageClick();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void getSiteInfo(SiteBean site) {

    }

    @Override
    public void saveOrRelease(int code) {
        ToastUtils.showToast(this, "保存成功");
        finish();
        // The text is read after finish, which only schedules the close, so the field still holds
        // what was saved.
        EventBus.getDefault().post(new EventBusBean("release_intro", editIntro.getText().toString()));
    }

    @Override
    public void getSaveDraftList(List<SiteBean> datas) {

    }

    @Override
    public void deleteMtRm(String message) {

    }

    @Override
    public void getSiteId(String id) {

    }
}
