/*
 * Phone-contact picker. It reads every device contact and copies each into a sortable entry tagged
 * with an uppercase pinyin initial or "#". Entries whose number appears in the list passed by the
 * caller are disabled, and the rest are sorted and shown with a side letter index and a search
 * box. Searching replaces shownList, which checkChild uses to turn adapter positions into
 * contacts, and ticked contacts collect in choosedList. The confirm button returns choosedList
 * under "contact" with RESULT_OK, while back returns an empty list with RESULT_OK.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.SortAdapter;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.AccreditBean;
import com.belrerel.meeting.bean.ContactInfo;
import com.belrerel.meeting.bean.MeetingTicketJoin;
import com.belrerel.meeting.meeting.customview.SpaceItemDecoration;
import com.belrerel.meeting.meetingtopicpublish.utils.ContactUtils;
import com.belrerel.meeting.meetingtopicpublish.utils.PinyinComparator;
import com.belrerel.meeting.meetingtopicpublish.utils.PinyinUtils;
import com.belrerel.meeting.meetingtopicpublish.utils.SideBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 手机通讯录
 */

public class TelephoneConcatActivity extends BaseActivity implements SortAdapter.CheckInterface {

    @BindView(R.id.rv_concact)
    RecyclerView mRecyclerView;
    @BindView(R.id.sideBar)
    SideBar sideBar;
    @BindView(R.id.tv_choosed)
    TextView tvChoosed;
    @BindView(R.id.rv_choosed)
    RecyclerView rvChoosed;
    @BindView(R.id.et_search)
    EditText mClearEditText;
    private SortAdapter adapter;
    private PinyinComparator pinyinComparator;
    /**
     * Holds the ticked contacts in tick order; these are the same objects shown in the list.
     * Unticking relies on List.remove(Object), so it depends on ContactInfo's equals.
     */
    List<ContactInfo> choosedList = new ArrayList<>();
    Map<Integer, Integer> map = new HashMap<>();
    /**
     * The full sorted contact list built by filledData. It is a set of copies, so enable flags set
     * here never touch origin.
     */
    private List<ContactInfo> sourceDateList = new ArrayList<>();
    private List<ContactInfo> origin = new ArrayList<>();
    /**
     * Must always be the exact list the adapter currently displays; checkChild indexes it by
     * adapter position, so if the two drift apart the wrong contact gets selected.
     */
    private List<ContactInfo> shownList = new ArrayList<>();
    BaseQuickAdapter<ContactInfo, BaseViewHolder> appointAdapter;
    Intent intent;
    List<AccreditBean> list = new ArrayList<>();
    /**
     * Read from the "type" extra, defaulting to 0. Value 1 reads "list" as AccreditBean, 2 reads
     * it as MeetingTicketJoin, and any other value disables no contacts.
     */
    int type;
    LinearLayoutManager manager;
    List<MeetingTicketJoin> lists=new ArrayList<>();

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("手机通讯录");
        setRightText("确定");
        intent = getIntent();
        if (intent != null) {
            type = intent.getIntExtra("type", 0);
            if (type == 1) {
                // If the extra is absent the list becomes null, which the null checks further down
                // tolerate.
                list = (List<AccreditBean>) intent.getSerializableExtra("list");
            }else if(type==2){
                lists=(List<MeetingTicketJoin>) intent.getSerializableExtra("list");
            }
            // Whenever an intent is present, the selected-count label and chip grid stay hidden.
            // checkChild also skips the label in that case.
            tvChoosed.setVisibility(View.GONE);
            rvChoosed.setVisibility(View.GONE);
        }

        pinyinComparator = new PinyinComparator();
        origin = ContactUtils.getAllContacts(this);
        sourceDateList = filledData(origin);
        // 已选过的联系人不可再选
        if (list != null && list.size() > 0 && sourceDateList != null && sourceDateList.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < sourceDateList.size(); j++) {
                    // Numbers must match as exact strings, so the same number formatted
                    // differently stays enabled. The nested loop costs previous-selections ×
                    // contacts comparisons.
                    if (sourceDateList.get(j).getTelephone().equals(list.get(i).getPersonmobile())) {
                        sourceDateList.get(j).setEnable(false);
                    }
                }
            }
        }

        if (lists != null && lists.size() > 0 && sourceDateList != null && sourceDateList.size() > 0) {
            for (int i = 0; i < lists.size(); i++) {
                for (int j = 0; j < sourceDateList.size(); j++) {
                    // Same exact-string phone matching for type 2, using the ticket participants'
                    // mobile numbers.
                    if (sourceDateList.get(j).getTelephone().equals(lists.get(i).getPersonMobile())) {
                        sourceDateList.get(j).setEnable(false);
                    }
                }
            }
        }
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            // The listener reads adapter and manager, which are assigned later in createView. That
            // works because it only fires on a touch after createView returns. A position of -1
            // means no entry has that letter, so nothing scrolls.
            @Override
            public void onTouchingLetterChanged(String s) {
                //该字母首次出现的位置
                int position = adapter.getPositionForSection(s.charAt(0));

                if (position != -1) {
                    manager.scrollToPositionWithOffset(position, 0);
                }

            }
        });

        // 根据a-z进行排序源数据
        Collections.sort(sourceDateList, pinyinComparator);
        manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        mRecyclerView.setLayoutManager(manager);
        // The adapter gets the list after sorting, so section lookups and positions follow pinyin
        // order.
        adapter = new SortAdapter(this, sourceDateList);
        // Both names refer to the same list object, so unfiltered adapter positions index the full
        // sorted list.
        shownList = sourceDateList;
        mRecyclerView.setAdapter(adapter);
        adapter.setCheckInterface(this);

        // 根据输入框输入值的改变来过滤搜索
        mClearEditText.addTextChangedListener(new TextWatcher() {

            // Filtering reruns on every keystroke, including deletions down to an empty box.
            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // 当输入框里面的值为空，更新为原来的列表，否则为过滤数据列表
                filterData(s.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 根据输入框中的值来过滤数据并更新RecyclerView
     */
    private void filterData(String filterStr) {
        List<ContactInfo> filterDateList = new ArrayList<ContactInfo>();
        // Empty input reuses sourceDateList itself rather than a copy. Re-sorting it leaves its
        // order unchanged.
        if (TextUtils.isEmpty(filterStr)) {
            filterDateList = sourceDateList;
        } else {
            filterDateList.clear();
            for (ContactInfo sortModel : sourceDateList) {
                String name = sortModel.getName();
                // A contact matches if the input appears anywhere in the name, or if the pinyin
                // initials start with the input as typed, lowercased or uppercased. For example,
                // if getFirstSpell returns "ZS", typing "zs" matches through the lowercase
                // variant.
                if (name.indexOf(filterStr.toString()) != -1
                        || PinyinUtils.getFirstSpell(name).startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(name).toLowerCase().startsWith(filterStr.toString())
                        || PinyinUtils.getFirstSpell(name).toUpperCase().startsWith(filterStr.toString())
                        ) {
                    filterDateList.add(sortModel);
                }
            }
        }

        // 根据a-z进行排序
        Collections.sort(filterDateList, pinyinComparator);
        adapter.updateList(filterDateList);
        // This must change together with adapter.updateList, or checkChild would read positions
        // from a list that is no longer on screen.
        shownList = filterDateList;

    }

    /**
     * 为列表填充数据
     */
    private List<ContactInfo> filledData(List<ContactInfo> date) {
        // Only the name, telephone and bitmap are copied into each new entry; the letter is
        // derived below.
        List<ContactInfo> mSortList = new ArrayList<ContactInfo>();

        for (int i = 0; i < date.size(); i++) {
            ContactInfo sortModel = new ContactInfo();
            sortModel.setName(date.get(i).getName());
            sortModel.setTelephone(date.get(i).getTelephone());
            sortModel.setBitmap(date.get(i).getBitmap());
            //汉字转换成拼音
            String pinyin = PinyinUtils.getPingYin(date.get(i).getName());
            // The first pinyin character, uppercased, becomes the section letter. A pinyin
            // starting with "zhang" gives "Z", while one starting with a digit or symbol fails the
            // [A-Z] test and is grouped under "#".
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

    @Override
    public void leftImageClick() {
        // Backing out still reports RESULT_OK, but with an empty "contact" list, so the caller
        // receives no contacts.
        List<ContactInfo> list = new ArrayList<>();
        Intent intent = new Intent(this, AppointJoinPeopleActivity.class);
        intent.putExtra("contact", (Serializable) list);
        setResult(RESULT_OK, intent);
        super.leftImageClick();
    }

    @Override
    public void rightTextClick() {
        super.rightTextClick();
        Log.e("listsize", choosedList.size() + "");
        Intent intent = new Intent(this, AppointJoinPeopleActivity.class);
        // The cast works because choosedList is an ArrayList. The result is set before finish so
        // the caller receives it.
        intent.putExtra("contact", (Serializable) choosedList);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_systemconcats;
    }

    @Override
    public BasePresenter loadPresenter() {
        // The screen makes no network calls, so it has no presenter.
        return null;
    }


    @Override
    public void checkChild(int position, boolean isChecked) {
        if (isChecked) {
            // The position indexes the list currently shown, filtered or not.
            choosedList.add(shownList.get(position));
        } else {
            // Unticking removes only the first element equal to that contact.
            if (choosedList != null && choosedList.size() > 0)
                choosedList.remove(shownList.get(position));
        }
        // The count label is only maintained when the screen was opened without an intent.
        if (intent == null) {
            if (choosedList != null && choosedList.size() > 0) {
                tvChoosed.setText("已选" + choosedList.size() + "人");
                tvChoosed.setVisibility(View.VISIBLE);
            } else {
                tvChoosed.setVisibility(View.GONE);
            }
        }
        // The chip grid's adapter is rebuilt from choosedList on every tick change. A chip's
        // delete icon removes that contact from choosedList and redraws the grid.
        appointAdapter = new BaseQuickAdapter<ContactInfo, BaseViewHolder>(R.layout.item_concat_top, choosedList) {
            @Override
            protected void convert(BaseViewHolder helper, ContactInfo item) {
                helper.setText(R.id.tv_tel, item.getTelephone());
                helper.setText(R.id.tv_name, item.getName());
                helper.getView(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        choosedList.remove(item);
                        appointAdapter.notifyDataSetChanged();
                    }
                });
            }
        };
        // Chips are laid out two per row.
        rvChoosed.setLayoutManager(new GridLayoutManager(this, 2));
        rvChoosed.addItemDecoration(new SpaceItemDecoration(10));
        rvChoosed.setAdapter(appointAdapter);


    }
}
