/*
 * Shows the phone's contacts so one can be picked. On Android M and later it first asks for
 * READ_CONTACTS if that is not held. Contacts are copied into ContactInfo items, each tagged with
 * an index letter, then sorted and listed. The side bar jumps to a letter's section, and the
 * search box filters by name or pinyin initials, with each result shown through a new adapter.
 * Tapping a contact posts the view's tag under "release_select_contact" and closes the screen.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.release.SelectContactAdapter;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.ContactInfo;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.meetingtopicpublish.utils.ContactUtils;
import com.belrerel.meeting.meetingtopicpublish.utils.PinyinUtils;
import com.belrerel.meeting.meetingtopicpublish.utils.SideBar;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 根据权限控制,动态添加联系人
 */
public class SelectContactActivity extends BaseActivity {

    @BindView(R.id.sideBar)
    SideBar sideBar;    //字母索引
    @BindView(R.id.rv_concact)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_search)
    EditText mClearEditText; //功能： 搜索框
    private SelectContactAdapter adapter;
    /**
     * The raw contacts from ContactUtils; the list shows copies made by filledData.
     */
    private List<ContactInfo> origin;
    LinearLayoutManager manager;
    /**
     * Stays null until contacts are read, so filterData and the sort below check for null first.
     */
    private List<ContactInfo> sourceDateList;

    public static void launch(Context context) {
        Intent intent = new Intent(context, SelectContactActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("手机通讯录");
        setRightText("确定");
        //动态申请读取联系人权限
        // Contacts are read right away only when permission is already held; otherwise they
        // load in onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            // Request code 1 is the case handled in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_CONTACTS}, 1);
        } else {
            origin = ContactUtils.getAllContacts(this);
            sourceDateList = filledData(origin);
        }
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                //改变字母的时候，RecyclerView跟着改变
                int position = adapter.getPositionForSection(s.charAt(0));
                // The listener reads the adapter field when it fires, so it uses whichever adapter
                // showList set last; -1 means the letter has no section and nothing scrolls.
                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }
            }
        });

        // 根据a-z进行排序源数据
        if (sourceDateList != null)
            Collections.sort(sourceDateList);

        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL); //设置 recyclerview 布局方式

        mRecyclerView.setLayoutManager(manager);
        // The adapter keeps this list; a list loaded or filtered later is shown through a new
        // adapter.
        adapter = new SelectContactAdapter(sourceDateList);
        mRecyclerView.setAdapter(adapter);

        mClearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            //输入文本中的状态
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        adapter.setItemClick(view -> setItemView(view));
    }

    /**
     * The posted payload is whatever tag the adapter put on the tapped view.
     */
    private void setItemView(View view) {
        EventBus.getDefault().post(new EventBusBean("release_select_contact", view.getTag()));
        finish();
    }

    /**
     * The click handler belongs to the adapter, so each new adapter must be wired again or taps
     * would do nothing.
     */
    private void showList(List<ContactInfo> list) {
        adapter = new SelectContactAdapter(list);
        mRecyclerView.setAdapter(adapter);
        adapter.setItemClick(view -> setItemView(view));
    }

    /**
     * 根据输入框中的值来过滤数据并更新RecyclerView
     */
    private void filterData(String filterStr) {
        // 未取得联系人时没有可过滤的数据
        if (sourceDateList == null) {
            return;
        }
        List<ContactInfo> mSortList = new ArrayList<>();

        // An empty query shows the whole sourceDateList again; the sort below then reorders that
        // same list in place.
        if (TextUtils.isEmpty(filterStr)) {
            mSortList = sourceDateList;
        } else {
            mSortList.clear();
            for (ContactInfo sortModel : sourceDateList) {
                String name = sortModel.getName();
                // A contact matches if its name contains the query, or if its pinyin initials
                // start with the query as they are, in lower case, or in upper case. So "zs"
                // matches initials "ZS" through the lowercase check, while a mixed-case query such
                // as "Zs" only matches the initials unchanged.
                if (name.indexOf(filterStr) != -1 || PinyinUtils.getFirstSpell(name).startsWith(filterStr)
                        || PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr)
                        || PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(filterStr)
                        ) {
                    mSortList.add(sortModel);
                }
            }
        }
        // 根据a-z进行排序
        Collections.sort(mSortList);
        // The filtered mSortList is shown through a new adapter.
        showList(mSortList);
    }

    /**
     * 为RecyclerView装备数据
     */
    private List<ContactInfo> filledData(List<ContactInfo> date) {
        List<ContactInfo> mSortList = new ArrayList<>();

        for (int i = 0; i < date.size(); i++) {
            ContactInfo sortModel = new ContactInfo();
            sortModel.setName(date.get(i).getName());
            sortModel.setTelephone(date.get(i).getTelephone());
            sortModel.setBitmap(date.get(i).getBitmap());
            //汉字转化为拼音
            String pinyin = PinyinUtils.getPingYin(date.get(i).getName());
            // The index letter is the upper-cased first pinyin character, so pinyin "zhangsan"
            // gives "Z", while a name whose pinyin starts with a digit or symbol gets "#".
            String sortString = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortString.matches("[A-Z]")) {
                sortModel.setLetters(sortString.toUpperCase());
            } else {
                sortModel.setLetters("#");
            }
            mSortList.add(sortModel);
        }
        return mSortList;
    }

    /**
     * Does nothing beyond the base class; a contact is chosen by tapping it in the list.
     */
    @Override
    public void rightTextClick() {
        super.rightTextClick();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case 1:
                // On grant, the contacts load, sort and appear through a fresh adapter, because
                // the first adapter was built before any contacts were read. On denial only a
                // toast is shown, and the list stays empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    origin = ContactUtils.getAllContacts(this);
                    sourceDateList = filledData(origin);
                    Collections.sort(sourceDateList);
                    showList(sourceDateList);
                } else {
                    Toast.makeText(this, "获取联系人的权限申请失败", Toast.LENGTH_SHORT).show();
                }
                break;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_select_contact;
    }
}
