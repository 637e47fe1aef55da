/*
 * Manages the people a meeting authorises. It loads them through the presenter and shows each with
 * name, mobile and a not-registered hint. It adds one from a two-field dialog and deletes one
 * after a confirmation. Every successful add or delete reloads the list, and every loaded list
 * replaces the adapter's rows through refresh. The shared map of meetId and type is the query for
 * each load and the base of each delete request, so createView must fill it before any presenter
 * call. The contract's place callbacks also end in refresh or in a reload of this meeting's list.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.AccreditBean;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.utils.MobileCheck;
import com.belrerel.meeting.utils.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * People a meeting ("id" extra) authorises: ticket checkers ("type" 0, the default) or editors
 * ("type" 1). Lists them, adds one by name and phone, removes one. The activity twin of
 * PlaceRightsFragment for meetings.
 */
public class AccreditActivity extends BaseActivity<AccreditPresenter> implements AccredittContract.AccreditView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_added)
    TextView tvAdded;
    /**
     * Rows as last loaded. add checks new mobiles against it for duplicates, and refresh replaces
     * its content in place, so the adapter built on this same list sees the change.
     */
    List<AccreditBean> list = new ArrayList<>();
    BaseQuickAdapter<AccreditBean, BaseViewHolder> adapter;
    /**
     * Query sent with every list load, filled once in createView; a delete copies it rather than
     * adding to it.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * Last add dialog, kept so addAccreditSuccess can close it; a refused or failed add leaves it
     * open for correction.
     */
    AlertDialog dialog;
    String id;
    int type;

    @Override
    public int getLayoutId() {
        return R.layout.ac_accredit;
    }

    @Override
    public AccreditPresenter loadPresenter() {
        return new AccreditPresenter();
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        id = getIntent().getStringExtra("id");
        // A missing extra gives 0. Every text choice tests type == 0, so any other value, not only
        // 1, takes the editor texts.
        type = getIntent().getIntExtra("type", 0);
        setTitle(type == 0 ? "代验票人员" : "授权编辑人员");
        map.put("meetId", id);
        map.put("type", type);
        adapter = new BaseQuickAdapter<AccreditBean, BaseViewHolder>(R.layout.item_accredit_info, list) {
            @Override
            protected void convert(BaseViewHolder helper, AccreditBean item) {
                helper.setText(R.id.ac_name, item.getPersonname());
                helper.setText(R.id.ac_tel, item.getPersonmobile());
                // Registered rows hide both the hint and the 未注册 status; unregistered rows show
                // both.
                boolean reg = item.getIsReg() != 0;
                helper.setText(R.id.ac_tip, type == 0 ? "验票人用此手机号注册才能验票" : "使用此手机号注册后才有编辑权限");
                helper.setText(R.id.ac_status, "未注册");
                helper.getView(R.id.ac_tip).setVisibility(reg ? View.GONE : View.VISIBLE);
                helper.getView(R.id.ac_status).setVisibility(reg ? View.GONE : View.VISIBLE);
                helper.getView(R.id.btndelete).setOnClickListener(v -> new AlertDialog.Builder(AccreditActivity.this)
                        .setMessage(type == 0 ? "确定删除验票人？" : "确定删除授权人？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", (d, w) -> {
                            // A copy, so personMobile never lands in the shared map, where it
                            // would ride along on every later list load.
                            Map<String, Object> params = new HashMap<>(map);
                            params.put("personMobile", item.getPersonmobile());
                            mPresenter.deleteAccredit(params);
                        }).show());
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The first load runs only after the adapter is attached; getAccreditListSuccess then
        // fills the rows.
        mPresenter.getAccreditList(map);
    }

    /**
     * Asks for a name and a phone number and adds that person.
     */
    @OnClick(R.id.tv_add)
    void click(View view) {
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        EditText name = new EditText(this);
        name.setHint("姓名");
        EditText mobile = new EditText(this);
        mobile.setHint("手机号");
        mobile.setInputType(InputType.TYPE_CLASS_PHONE);
        layout.addView(name);
        layout.addView(mobile);
        // The positive button gets a null listener here and its real one after show(), because
        // getButton returns the button only once the dialog is shown. A listener set this way
        // replaces the default close, so a rejected entry keeps the typed text.
        dialog = new AlertDialog.Builder(this).setTitle(type == 0 ? "验票人信息" : "编辑人员信息").setView(layout)
                .setNegativeButton("取消", null).setPositiveButton("确定", null).show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> add(name.getText().toString().trim(), mobile.getText().toString().trim()));
    }

    /**
     * Checks stop at the first failure with a toast: a blank name, then a mobile
     * MobileCheck.isChinaPhoneLegal rejects, then a mobile already among the loaded rows. Input
     * arrives trimmed, so a name of spaces counts as blank.
     */
    private void add(String name, String mobile) {
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(this, "请输入姓名");
            return;
        }
        if (!MobileCheck.isChinaPhoneLegal(mobile)) {
            ToastUtils.showToast(this, "手机号格式有误");
            return;
        }
        for (AccreditBean bean : list) {
            if (mobile.equals(bean.getPersonmobile())) {
                ToastUtils.showToast(this, "手机号不可重复");
                return;
            }
        }
        AccreditBean bean = new AccreditBean();
        bean.setPersonname(name);
        bean.setPersonmobile(mobile);
        bean.setMeetid(id);
        bean.setType(type);
        // The presenter takes a list, so one person is sent as a single-element list.
        List<AccreditBean> beans = new ArrayList<>();
        beans.add(bean);
        mPresenter.addAccredit(beans);
    }

    /**
     * Null data empties the list rather than keeping the old rows, and the count text then reads
     * 0. RESULT_OK is set on every load, the first one included, so the caller gets OK even when
     * nothing changed.
     */
    private void refresh(BaseBean<List<AccreditBean>> bean) {
        list.clear();
        if (bean.getData() != null) {
            list.addAll(bean.getData());
        }
        adapter.notifyDataSetChanged();
        tvAdded.setText("已授权 " + list.size() + "人");
        setResult(RESULT_OK);
    }

    @Override
    public void getAccreditListSuccess(BaseBean<List<AccreditBean>> data) {
        refresh(data);
    }

    @Override
    public void getAccreditListFailed(Object errorMsg) {
    }

    @Override
    public void addAccreditSuccess(BaseBean<String> data) {
        if (dialog != null) {
            dialog.dismiss();
        }
        // Reloads instead of inserting the bean locally, so isReg and the row order come back from
        // the list query.
        mPresenter.getAccreditList(map);
    }

    @Override
    public void addAccreditFailed(Object errorMsg) {
        ToastUtils.showToast(this, ((BaseBean) errorMsg).getMsg());
    }

    @Override
    public void deleteAccreditSuccess(BaseBean<String> data) {
        ToastUtils.showToast(this, "删除成功");
        mPresenter.getAccreditList(map);
    }

    @Override
    public void deleteAccreditFailed(Object errorMsg) {
        ToastUtils.showToast(this, ((BaseBean) errorMsg).getMsg());
    }

    @Override
    public void getPlaceAccreditListSuccess(BaseBean<List<AccreditBean>> data) {
        refresh(data);
    }

    @Override
    public void getPlaceAccreditListFailed(Object errorMsg) {
    }

    @Override
    public void addPlaceAccreditSuccess(BaseBean<String> data) {
        mPresenter.getAccreditList(map);
    }

    @Override
    public void addPlaceAccreditFailed(Object errorMsg) {
    }

    @Override
    public void deletPlaceeAccreditSuccess(BaseBean<String> data) {
        mPresenter.getAccreditList(map);
    }

    @Override
    public void deletePlaceAccreditFailed(Object errorMsg) {
    }
}
