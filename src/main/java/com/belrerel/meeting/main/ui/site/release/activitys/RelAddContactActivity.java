/*
 * Shows and edits the contacts tied to the id passed to launch, with at most three rows. The
 * presenter loads the stored list into getContact. Rows are filled from the contact picker through
 * the "release_select_contact" event and are removed either locally or through a server delete.
 * Saving checks names and phones, then either saves through the presenter or posts
 * "release_add_contact" and closes. The position field carries the affected row index from each
 * dialog or picker launch to its later callback.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.release.RelAddContactAdapter;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.ContactInfo;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.User;
import com.belrerel.meeting.bean.place.PlaceContactsBean;
import com.belrerel.meeting.main.ui.site.release.IView.RelAddContactView;
import com.belrerel.meeting.main.ui.site.release.presenter.RelAddContactPresenter;
import com.belrerel.meeting.utils.CM_Permissions;
import com.belrerel.meeting.utils.MobileCheck;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.TextUtil;
import com.belrerel.meeting.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class RelAddContactActivity extends BaseActivity<RelAddContactPresenter> implements RelAddContactView {

    /**
     * Intent extra key that launch writes and createView reads back.
     */
    private static final String ID = "id";

    @BindView(R.id.contactRv)
    RecyclerView contactRv;

    private RelAddContactAdapter mAdapter;

    /**
     * Rows backing the adapter; add, delete, picker results and save all use this list, and
     * getContact can replace it outright.
     */
    List<PlaceContactsBean> datas = new ArrayList<>();

    /**
     * Row index kept across asynchronous steps: it is set when a delete dialog opens or a pick
     * starts, and read when the server delete callback or the picker event arrives.
     */
    private int position;

    private String id;

    /**
     * Marks unsaved edits (a confirmed delete or a picked contact), so leaving via the back icon
     * first asks whether to discard or save.
     */
    private boolean isClick = false;

    /**
     * Replaced by the logged-in user cached in SPUtils under "user" when getContact pre-fills a
     * row.
     */
    User user = new User();

    /**
     * Opens the screen for one id, which the initial load and every new row carry.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, RelAddContactActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    public void createView(Bundle savedInstanceState) {

        setTitle("添加联系人");

        setRightText("保存");

        Intent intent = getIntent();

        if (null != intent) {
            id = intent.getStringExtra(ID);
        }

        // The loaded contacts come back through getContact, which hands them to the adapter.
        mPresenter.getContact(id);

        contactRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new RelAddContactAdapter();
        contactRv.setAdapter(mAdapter);
        mAdapter.setDatas(datas);
        mAdapter.setClick(new RelAddContactAdapter.ItemClick() {
            @Override
            public void deleteContact(int position) {
                // Stored here because neither the dialog callback nor the later server callback
                // receives the index.
                RelAddContactActivity.this.position = position;
                new DialogDefBuilder().with(RelAddContactActivity.this)
                        .setCenterMargin(50, 50)
                        .setContent(String.format("是否删除联系人？"), 13, R.color.color_030303)
                        .setCancel("不了", 17, R.color.color_007AFF)
                        .setConfirm("删除", 17, R.color.color_007AFF)
                        .setmContentTopPadd(29)
                        .setmContentBottomPadd(29)
                        .setmContentLeftPadd(29)
                        .setmContentRightPadd(29)
                        .setSubmitBold(true)
                        .setCanAndConBold(true)
                        .setClick(new IDialogDefCancelClick() {
                            @Override
                            public void cancelClick(View v) {
                            }

                            @Override
                            public void confirmClick(View v) {
                                isClick = true;
                                // A row without an id exists only locally, so dropping it is
                                // enough; a row with an id is deleted on the server first, and
                                // deleteContact() removes it on success.
                                if(TextUtils.isEmpty(datas.get(position).getId())){
                                    datas.remove(position);
                                    mAdapter.setDatas(datas);
                                }else {
                                    mPresenter.deleteContact(datas.get(position).getId());
                                }
                            }
                        }).create();
            }

            @Override
            public void addContact(int position) {
                // The picker reads the address book, which needs READ_CONTACTS; if it is refused,
                // nothing happens and the row stays as it was.
                new CM_Permissions().checkPermissions(RelAddContactActivity.this, "android.permission.READ_CONTACTS")
                        .callBack(new CM_Permissions.PermissionCallBack() {
                            @Override
                            public void error(boolean result) {
                                // 一项或多项未获得权限
                            }

                            @Override
                            public void granted() {
                                // 所有权限已被允许
                                RelAddContactActivity.this.position = position;
                                // The chosen contact returns as the "release_select_contact"
                                // event, and onEventMainThread writes it into the row at position.
                                SelectContactActivity.launch(RelAddContactActivity.this);
                            }
                        });
            }
        });

    }

    @Override
    public RelAddContactPresenter loadPresenter() {
        return new RelAddContactPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_release_add_contact;
    }

    @OnClick({R.id.addContact})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.addContact:
                // With three rows already present, the tap only shows a toast and adds nothing.
                if(datas.size() == 3){
                    ToastUtils.showShort("最多添加三个联系人");
                    return;
                }
                // New rows are blank apart from the id and do not set isClick, so adding alone
                // triggers no discard prompt.
                datas.add(new PlaceContactsBean(id));
                mAdapter.setDatas(datas);
                break;
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        // Registration is what lets onEventMainThread receive the picker result.
        return true;
    }

    @Override
    public void leftImageClick() {
        // With no recorded edits, the base back behaviour runs directly.
        if(isClick){
            new DialogDefBuilder().with(RelAddContactActivity.this)
                    .setCenterMargin(50, 50)
                    .setContent(String.format("是否放弃本次编辑？"), 13, R.color.color_030303)
                    .setCancel("放弃", 17, R.color.color_007AFF)
                    .setConfirm("保存", 17, R.color.color_007AFF)
                    .setmContentTopPadd(29)
                    .setmContentBottomPadd(29)
                    .setmContentLeftPadd(29)
                    .setmContentRightPadd(29)
                    .setSubmitBold(true)
                    .setCanAndConBold(true)
                    .setClick(new IDialogDefCancelClick() {
                        @Override
                        public void cancelClick(View v) {
                            // The first button discards the edits and closes without saving.
                            finish();
                        }

                        @Override
                        public void confirmClick(View v) {
                            // Confirming runs the same checks as the Save text, so a failed check
                            // keeps the screen open.
                            rightTextClick();
                        }
                    }).create();
        }else {
            super.leftImageClick();
        }
    }

    @Override
    public void rightTextClick() {
        // Builds the save list in three steps: keep rows that have a name, reject duplicate
        // phones, then validate each phone, stopping with a toast at the first problem.
        List<PlaceContactsBean> saveContacts = new ArrayList<>();

        //判断重复手机号
        Set<String> phoneNumberSet = new HashSet<>();
        for (PlaceContactsBean data : datas) {
            // Rows without a name are dropped silently, and a row equal to one already collected
            // is not added again.
            if(!TextUtils.isEmpty(data.getName()) && !saveContacts.contains(data)) {
                saveContacts.add(data);
                phoneNumberSet.add(data.getPhone());
            }
        }
        // Duplicate phones make the set smaller than the list. For example, two named rows with
        // the same number give a list of 2 and a set of 1, so the save stops.
        if(saveContacts.size() != phoneNumberSet.size()){
            ToastUtils.showShort("手机号不可重复");
            return;
        }

        //验证手机号
        if (null != saveContacts && saveContacts.size() != 0) {
            for (PlaceContactsBean saveContact : saveContacts) {
                // Each kept phone must pass MobileCheck.isChinaPhoneLegal; the first failure ends
                // the save.
                if (MobileCheck.isChinaPhoneLegal(saveContact.getPhone()) == false) {
                    ToastUtils.showToast(RelAddContactActivity.this, "手机号格式有误");
                    return;
                }
            }
        }
        if (null != saveContacts && saveContacts.size() != 0) {
            mPresenter.addContact(saveContacts);
        } else {
            // With no named rows, the server is skipped and listeners receive an empty list before
            // the screen closes.
            EventBus.getDefault().post(new EventBusBean("release_add_contact", saveContacts));
            finish();
        }
    }

    @Override
    public void onEventMainThread(EventBusBean stateChangeBean) {
        if (null != stateChangeBean && "release_select_contact".equals(stateChangeBean.getState())) {
            ContactInfo contactInfo = (ContactInfo) stateChangeBean.getDataCarrier();
            // Fills the row chosen when the pick started; notifyDataSetChanged redraws it.
            datas.get(position).setName(contactInfo.getName());
            datas.get(position).setPhone(contactInfo.getTelephone());
            mAdapter.notifyDataSetChanged();
            isClick = true;
        }
    }

    @Override
    public void addContact(List<PlaceContactsBean> saveContacts) {
        ToastUtils.showToast(RelAddContactActivity.this, "保存成功");
        // Listeners receive null instead of an empty list when nothing was saved.
        EventBus.getDefault().post(new EventBusBean("release_add_contact", null == saveContacts || saveContacts.size() == 0 ? null : saveContacts));
        finish();
    }

    @Override
    public void deleteContact() {
        // Called after a successful server delete; it removes the row at the index stored when the
        // dialog opened.
        datas.remove(position);
        mAdapter.setDatas(datas);
    }

    @Override
    public void getContact(List<PlaceContactsBean> datas) {
        // With an id but no stored contacts, one row is pre-filled with the logged-in user's name
        // and mobile. In every other case the returned list replaces datas.
        if (!TextUtil.isEmpty(id) && (null == datas || datas.size() == 0)) {
            if (null == this.datas) {
                this.datas = new ArrayList<>();
            }
            //获取user 信息
            TypeToken<User> typeToken = new TypeToken<User>() {
            };
            user = (User) SPUtils.getObject(typeToken.getType(), "user");
            PlaceContactsBean placeContactsBean = new PlaceContactsBean(id);
            placeContactsBean.setName(user.getName());
            placeContactsBean.setPhone(user.getMobile());
            this.datas.add(placeContactsBean);
        }else {
            // The adapter is then pointed at this returned list, so later adds and removals act on
            // it.
            this.datas = datas;
            int size = datas.size();
        }
        mAdapter.setDatas(this.datas);
    }

}
