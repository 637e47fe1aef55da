/*
 * Lets the user pick attendees for a meeting ticket from their saved applicant records, check each
 * one against the publisher's required fields, and submit the picked people as an order.
 * createView asks the presenter for the saved records and the required-field set;
 * getHistoryApplySuccess fills listtotal and splits it into list and listv, and getApplySetSuccess
 * fills applySets. Ticking a row runs isRed, and a row that fails opens a dialog whose form
 * (adapters) edits the shared applyPeopleInfo in place. bt_add saves the ticked people through
 * addHistoryApply. Its success builds an OrderMeeting for createOrderId, whose success either
 * opens the payment-info screen or completes a free ticket.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.MyBaseMultiItemQuickAdapter;
import com.belrerel.meeting.bean.ApplyPeopleInfo;
import com.belrerel.meeting.bean.ApplySet;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingDetail;
import com.belrerel.meeting.bean.MeetingTicket;
import com.belrerel.meeting.bean.OrderMeeting;
import com.belrerel.meeting.bean.OrderMeetingPerson;
import com.belrerel.meeting.bean.OrderPersonHistory;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.utils.ToastUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the view for EditJoinPresenter. Each network result comes back through the
 * Success/Failed callbacks below, which change the lists that the two adapters display.
 */
public class AddjoinPeopleInfoActivity extends BaseActivity<EditJoinPresenter> implements EditJoinContract.EditJoinView {
    @BindView(R.id.tv_buy_num)
    TextView buynum;
    @BindView(R.id.tv_buy_des)
    TextView buydes;
    @BindView(R.id.ll_buy)
    LinearLayout llbuy;
    @BindView(R.id.bt_add)
    Button bt_add;
    @BindView(R.id.bt_checkall)
    Button bt_checkall;
    /**
     * Shows list (entries whose isUser is not 1) through adapter. Its id differs from the next
     * view's only by letter case.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Shows listv (entries whose isUser is 1) through adapterv.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    BaseQuickAdapter<ApplyPeopleInfo, BaseViewHolder> adapter;
    /**
     * Saved records with isUser != 1, plus entries returned by the editor under request code 1.
     * The delete callbacks remove rows from this list by deletePosition.
     */
    List<ApplyPeopleInfo> list = new ArrayList<>();
    BaseQuickAdapter<ApplyPeopleInfo, BaseViewHolder> adapterv;
    /**
     * Saved records with isUser == 1. Their rows have swipe disabled, so the delete button can't
     * be revealed.
     */
    List<ApplyPeopleInfo> listv = new ArrayList<>();
    /**
     * Every saved record in server order. Each record's index is set to its position here, and the
     * whole list is passed to the editor so a returned entry can be matched back by getIndex.
     */
    List<ApplyPeopleInfo> listtotal = new ArrayList<>();
    /**
     * Toggled by bt_checkall and decides whether the next press selects or clears.
     */
    boolean isAllCheck = false;
    /**
     * Scratch list of ticked entries. It is rebuilt from both lists in bt_add and again in
     * addHistoryApplySuccess, so it reflects the ticks at the moment each step runs.
     */
    List<ApplyPeopleInfo> lists = new ArrayList<>();
    /**
     * Payload for addHistoryApply, cleared and rebuilt on each submit.
     */
    List<OrderPersonHistory> orderPersonHistories = new ArrayList<>();
    List<ApplyPeopleInfo> infos = new ArrayList<>();
    String id;
    String orderId;
    /**
     * Working result of isRed, kept as a field but only read inside isRed.
     */
    boolean istrue = false;
    MeetingDetail meetingDetail;
    /**
     * Ticket read from the "ticket" extra. It supplies the ticket id, the meeting-details id, the
     * type and the price, and it is dereferenced without null checks in later callbacks, so the
     * extra must be present.
     */
    MeetingTicket ticketType;
    /**
     * Required-field definitions from getApplySet. getApplySetSuccess gives each one a row type,
     * and both the dialog form and isRed iterate over them.
     */
    List<ApplySet> applySets = new ArrayList<>();
    /**
     * Renders applySets as the form inside the fill-in dialog, reading from and writing to
     * applyPeopleInfo.
     */
    protected MyBaseMultiItemQuickAdapter<ApplySet, BaseViewHolder> adapters;
    /**
     * The entry the dialog edits. Before a dialog opens it is replaced by the row's own item, so
     * text typed in the form lands directly on that list entry.
     */
    ApplyPeopleInfo applyPeopleInfo = new ApplyPeopleInfo();
    /**
     * User id taken from the last saved record that had one. It is stamped onto new entries in the
     * ll_add branch.
     */
    private String userId;
    /**
     * Adapter position of the row whose delete button was last pressed. It is read later by
     * whichever delete callback arrives.
     */
    int deletePosition;
    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("报名人");
        Intent intent = getIntent();
        // Both network requests are issued only when an intent exists. Without one, applySets
        // stays empty and isRed accepts every entry.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            // Requested before the extras are read, but the reply is handled later in
            // getHistoryApplySuccess, which reads ticketType and meetingDetail.
            mPresenter.getHistoryApply(UserInfoManager.getInstance().getUserId());
            ticketType = (MeetingTicket) bundle.getSerializable("ticket");
            meetingDetail = (MeetingDetail) intent.getSerializableExtra("meet");
            if (meetingDetail != null) {
                id = meetingDetail.getId();
            }
            // id remains null when no "meet" extra was supplied.
            mPresenter.getApplySet(id);
        }
        adapters = new MyBaseMultiItemQuickAdapter<ApplySet, BaseViewHolder>(applySets) {

            @Override
            protected void setItemLayout() {
                // Type 1 is a text row and type 2 is the sex selector. getApplySetSuccess assigns
                // these types, so the numbers must stay in step with it.
                addItemType(1, R.layout.item_edit_join);
                addItemType(2, R.layout.item_edit_join_sex);
            }

            @Override
            protected void convert(BaseViewHolder helper, ApplySet item) {
                switch (item.getType()) {
                    case 1:
                        // A recycled EditText may still carry the watcher from its previous
                        // binding. Removing it before setText stops the prefill from writing into
                        // applyPeopleInfo through a stale watcher, and stops watchers from piling
                        // up on one view.
                        if (helper.getView(R.id.tv_name).getTag() instanceof TextWatcher) {
                            ((EditText) helper.getView(R.id.tv_name)).removeTextChangedListener((TextWatcher) helper.getView(R.id.tv_name).getTag());
                        }
                        if (applyPeopleInfo != null) {
                            if (item.getName() != null) {
                                // Prefills the field from applyPeopleInfo by matching the row
                                // label to a getter. A label that matches none of the cases leaves
                                // the recycled view's text as it was.
                                switch (item.getName()) {
                                    case "姓名":
                                        helper.setText(R.id.tv_name, applyPeopleInfo.getName());
                                        break;
                                    case "手机号":
                                        helper.setText(R.id.tv_name, applyPeopleInfo.getMobile());
                                        break;
                                    case "公司":
                                        helper.setText(R.id.tv_name, applyPeopleInfo.getCompany());
                                        break;
                                    case "头衔":
                                        helper.setText(R.id.tv_name, applyPeopleInfo.getPosition());
                                        break;
                                    case "邮箱":
                                        helper.setText(R.id.tv_name, applyPeopleInfo.getEmail());
                                        break;
                                }
                            }
                        }
                        helper.setText(R.id.tv, item.getName());
                        ((EditText) helper.getView(R.id.tv_name)).setHint(item.getHint());
                        // Required rows get a star drawn to the left of the label.
                        if (item.getIsXuan() == 1) {
                            Drawable drawableBottom = getResources().getDrawable(R.drawable.icon_star);
                            ((TextView) helper.getView(R.id.tv)).setCompoundDrawablesWithIntrinsicBounds(drawableBottom, null, null, null);
                        }
                        // The watcher is attached only after setText, so the prefill never fires
                        // it. On each edit it writes the text into the applyPeopleInfo field named
                        // by the label, and it reads the field at edit time, so it always targets
                        // the entry currently being edited.
                        TextWatcher textWatcher = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {

                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                if (item.getName() != null) {
                                    switch (item.getName()) {
                                        case "姓名":
                                            applyPeopleInfo.setName(s.toString());
                                            break;
                                        case "手机号":
                                            applyPeopleInfo.setMobile(s.toString());
                                            break;
                                        case "公司":
                                            applyPeopleInfo.setCompany(s.toString());
                                            break;
                                        case "头衔":
                                            applyPeopleInfo.setPosition(s.toString());
                                            break;
                                        case "邮箱":
                                            applyPeopleInfo.setEmail(s.toString());
                                            break;
                                        case "性别":
                                            break;
                                    }
                                }
                            }
                        };
                        ((EditText) helper.getView(R.id.tv_name)).addTextChangedListener(textWatcher);
                        //保存监听器Tag
                        helper.getView(R.id.tv_name).setTag(textWatcher);
                        break;
                    case 2:
                        // Sex "0" highlights the second image and "1" highlights the first. A null
                        // or any other value leaves both images as the layout or recycled view had
                        // them.
                        if (applyPeopleInfo != null) {
                            if (applyPeopleInfo.getSex() != null) {
                                if (item.getName() != null) {
                                    switch (item.getName()) {
                                        case "性别":
                                            if (applyPeopleInfo.getSex().equals("0")) {
                                                helper.setBackgroundRes(R.id.iv_first, R.drawable.limit_uncheck);
                                                helper.setBackgroundRes(R.id.iv_second, R.drawable.limit_check);
                                            } else if (applyPeopleInfo.getSex().equals("1")) {
                                                helper.setBackgroundRes(R.id.iv_first, R.drawable.limit_check);
                                                helper.setBackgroundRes(R.id.iv_second, R.drawable.limit_uncheck);
                                            }
                                            break;
                                    }
                                }
                            }
                        }
                        if (item.getIsXuan() == 1) {
                            Drawable drawableBottom = getResources().getDrawable(R.drawable.icon_star);
                            ((TextView) helper.getView(R.id.tv)).setCompoundDrawablesWithIntrinsicBounds(drawableBottom, null, null, null);
                        }
                        // The two click handlers keep the images and the stored value in step: the
                        // first image stores "1" and the second stores "0".
                        helper.getView(R.id.iv_first).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                helper.setBackgroundRes(R.id.iv_first, R.drawable.limit_check);
                                helper.setBackgroundRes(R.id.iv_second, R.drawable.limit_uncheck);
                                applyPeopleInfo.setSex("1");
                            }
                        });
                        helper.getView(R.id.iv_second).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                helper.setBackgroundRes(R.id.iv_first, R.drawable.limit_uncheck);
                                helper.setBackgroundRes(R.id.iv_second, R.drawable.limit_check);
                                applyPeopleInfo.setSex("0");
                            }
                        });
                        break;
                }
            }

        };
        // Binds list rows with a delete button, a detail link and a tick box.
        adapter = new BaseQuickAdapter<ApplyPeopleInfo, BaseViewHolder>(R.layout.item_joinpepleinfo, list) {

            @Override
            protected void convert(BaseViewHolder helper, ApplyPeopleInfo item) {
                // Rows with isUser 1 can't be swiped, so their delete button stays hidden.
                if (item.getIsUser() == 1) {
                    ((SwipeMenuLayout) helper.getView(R.id.sml)).setSwipeEnable(false);
                } else {
                    ((SwipeMenuLayout) helper.getView(R.id.sml)).setSwipeEnable(true);
                }
                helper.getView(R.id.btndelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is kept in deletePosition because the delete callbacks arrive later and
                        // remove list[deletePosition]. Only entries with a server id send a request; without
                        // an id nothing is sent, so nothing is removed either.
                        deletePosition = helper.getAdapterPosition();
                        // Reads the row by its adapter position at click time rather than by the
                        // item bound to the holder.
                        ApplyPeopleInfo applyPeopleInfo = list.get(helper.getAdapterPosition());
                        Log.e("wzq", "btndelete -------------" +applyPeopleInfo.getId() );
                        if (!TextUtils.isEmpty(applyPeopleInfo.getId())) {
                            List<String> ids = new ArrayList<>();
                            ids.add(applyPeopleInfo.getId());
                            mPresenter.deletehistory(ids);
                        }
                    }
                });
                CheckBox checkBox = helper.getView(R.id.iv_joinchecked);
                // The old listener is cleared before setChecked. Otherwise binding a recycled row
                // would fire the previous item's handler and open a dialog or change its tick.
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(item.isChecked());
                helper.setText(R.id.tv_join_name, item.getName());
                helper.setText(R.id.tv_join_tel, item.getMobile());
                // Opens the editor with request code 2. The item's index lets onActivityResult
                // find and replace the same entry afterwards.
                helper.getView(R.id.tv_gotodetail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AddjoinPeopleInfoActivity.this, EditJoinPeopleInfoActivity.class);
                        intent.putExtra("apply", list.get(helper.getAdapterPosition()));
                        intent.putExtra("position", item.getIndex());
                        intent.putExtra("list", (Serializable) listtotal);
                        intent.putExtra("id", id);
                        startActivityForResult(intent, 2);
                    }
                });
                checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // An entry that already has every required field is ticked straight
                            // away.
                            if (isRed(item)) {
                                item.setChecked(isChecked);
                            } else {
                                // A failing entry is unticked and the list refreshed, so the box
                                // shows empty until the dialog's confirm succeeds.
                                item.setChecked(false);
                                adapter.notifyDataSetChanged();
                                // Points the form at this row's object, so the dialog's edits
                                // change the row itself.
                                applyPeopleInfo = item;
                                MulDialog dialog = new DialogDefBuilder()
                                        .with(AddjoinPeopleInfoActivity.this)
                                        .setDialogEnum(-1)
                                        .setLayoutId(R.layout.dialog_input_applyinfo)
                                        .setCenterMargin(15, 15)
                                        .create();
                                dialog.configCustView(new MulDialog.ConfigView() {

                                    @Override
                                    public void configCustView(View custView) {
                                        AppCompatTextView cancle = (AppCompatTextView) custView.findViewById(R.id.cancel);
                                        AppCompatTextView confim = (AppCompatTextView) custView.findViewById(R.id.confirm);
                                        RecyclerView rv = (RecyclerView) custView.findViewById(R.id.rv);
                                        rv.setLayoutManager(new LinearLayoutManager(AddjoinPeopleInfoActivity.this));
                                        // The dialog shares the single form adapter, so its rows
                                        // bind against whatever applyPeopleInfo is at bind time.
                                        rv.setAdapter(adapters);
                                        confim.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Confirm checks again using the edited values.
                                                // isChecked here is the captured true from the tick,
                                                // so a passing entry becomes ticked.
                                                if (isRed(item)) {
                                                    item.setChecked(isChecked);
                                                    adapter.notifyDataSetChanged();
                                                    dialog.dismiss();
                                                    show();
                                                } else {
                                                    ToastUtils.showToast(AddjoinPeopleInfoActivity.this, "所填不符合发布者要求");
                                                }
                                            }
                                        });
                                        cancle.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // Cancel only closes the dialog. The entry stays
                                                // unticked, but any text already typed has been
                                                // written onto it.
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                });
                            }

                        } else {
                            // Unticking needs no check.
                            item.setChecked(isChecked);
                        }
                        // Recounts after every change. When the dialog opened, the entry is still
                        // unticked at this point, so it is not counted.
                        show();
                    }
                });
            }
        };
        // Same behaviour as adapter but for listv: there is no delete handler, and a company line
        // is shown when the entry has one.
        adapterv = new BaseQuickAdapter<ApplyPeopleInfo, BaseViewHolder>(R.layout.item_joinpepleinfo, listv) {

            @Override
            protected void convert(BaseViewHolder helper, ApplyPeopleInfo item) {
                if (item.getIsUser() == 1) {
                    ((SwipeMenuLayout) helper.getView(R.id.sml)).setSwipeEnable(false);
                } else {
                    ((SwipeMenuLayout) helper.getView(R.id.sml)).setSwipeEnable(true);
                }
                CheckBox checkBox = helper.getView(R.id.iv_joinchecked);
                checkBox.setOnCheckedChangeListener(null);
                checkBox.setChecked(item.isChecked());
                helper.setText(R.id.tv_join_name, item.getName());
                helper.setText(R.id.tv_join_tel, item.getMobile());
                if (!TextUtils.isEmpty(item.getCompany())) {
                    helper.getView(R.id.tv_place_detail).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_place_detail, item.getCompany());
                } else {
                    helper.getView(R.id.tv_place_detail).setVisibility(View.GONE);
                }
                helper.getView(R.id.tv_gotodetail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AddjoinPeopleInfoActivity.this, EditJoinPeopleInfoActivity.class);
                        // Reads the entry from listv, the list this adapter binds.
                        intent.putExtra("apply", listv.get(helper.getAdapterPosition()));
                        intent.putExtra("position", item.getIndex());
                        intent.putExtra("list", (Serializable) listtotal);
                        intent.putExtra("id", id);
                        startActivityForResult(intent, 2);
                    }
                });
                checkBox.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (isRed(item)) {
                                item.setChecked(isChecked);
                            } else {
                                item.setChecked(false);
                                adapterv.notifyDataSetChanged();
                                applyPeopleInfo = item;
                                MulDialog dialog = new DialogDefBuilder()
                                        .with(AddjoinPeopleInfoActivity.this)
                                        .setDialogEnum(-1)
                                        .setLayoutId(R.layout.dialog_input_applyinfo)
                                        .setCenterMargin(15, 15)
                                        .create();
                                dialog.configCustView(new MulDialog.ConfigView() {

                                    @Override
                                    public void configCustView(View custView) {
                                        AppCompatTextView cancle = (AppCompatTextView) custView.findViewById(R.id.cancel);
                                        AppCompatTextView confim = (AppCompatTextView) custView.findViewById(R.id.confirm);
                                        RecyclerView rv = (RecyclerView) custView.findViewById(R.id.rv);
                                        rv.setLayoutManager(new LinearLayoutManager(AddjoinPeopleInfoActivity.this));
                                        rv.setAdapter(adapters);
                                        confim.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (isRed(item)) {
                                                    item.setChecked(isChecked);
                                                    adapterv.notifyDataSetChanged();
                                                    dialog.dismiss();
                                                    show();
                                                } else {
                                                    ToastUtils.showToast(AddjoinPeopleInfoActivity.this, "所填不符合发布者要求");
                                                }
                                            }
                                        });
                                        cancle.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                });
                            }

                        } else {
                            item.setChecked(isChecked);
                        }
                        show();
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapterv);
        // Builds a placeholder view with its label text and full-size layout params.
        View emptyView = getLayoutInflater().inflate(R.layout.ac_empty_draft, null);
        ((TextView) emptyView.findViewById(R.id.tv)).setText("暂无报名人");
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Returns true only when every required ApplySet has a non-empty value in item. With no
     * ApplySets (none set, or not loaded) nothing is required and the result is true.
     */
    public boolean isRed(ApplyPeopleInfo item) {
        // istrue starts true only when there are no required-field definitions. Example: for sets
        // [name required, mobile optional] and an entry with name "A" and an empty mobile, i=0
        // passes the name check, i=1 is not required and is the last index, so the result is true.
        // With an empty name, the loop returns false at i=0.
        istrue = applySets.isEmpty();
        for (int i = 0; i < applySets.size(); i++) {
            // Only sets flagged 1 are checked. Sets with a null name, or a label outside the six
            // cases, never fail.
            if (applySets.get(i).getIsXuan() == 1) {
                if (applySets.get(i).getName() != null) {
                    switch (applySets.get(i).getName()) {
                        case "姓名":
                            if (TextUtils.isEmpty(item.getName())) {
                                return istrue;
                            }
                            break;
                        case "手机号":
                            if (TextUtils.isEmpty(item.getMobile())) {
                                return istrue;
                            }
                            break;
                        case "公司":
                            if (TextUtils.isEmpty(item.getCompany())) {
                                return istrue;
                            }
                            break;
                        case "头衔":
                            if (TextUtils.isEmpty(item.getPosition())) {
                                return istrue;
                            }
                            break;
                        case "邮箱":
                            if (TextUtils.isEmpty(item.getEmail())) {
                                return istrue;
                            }
                            break;
                        case "性别":
                            if (TextUtils.isEmpty(item.getSex())) {
                                return istrue;
                            }
                            break;
                    }
                }
            }
            // Reaching the last index means no required field was missing.
            if (i == applySets.size() - 1) {
                istrue = true;
            }
        }
        return istrue;
    }

    /**
     * Counts ticked entries across both lists, writes the count, and switches the bar and button
     * between a zero-count colour set and an active colour set.
     */
    public void show() {
        int num = 0;
        for (ApplyPeopleInfo item : list) {
            if (item.isChecked()) {
                num++;
            }
        }
        for (ApplyPeopleInfo item : listv) {
            if (item.isChecked()) {
                num++;
            }
        }
        buynum.setText("(" + num + ")");
        buydes.setText("已选");
        if (num == 0) {
            buydes.setTextColor(Color.parseColor("#A0A0A0"));
            buynum.setTextColor(Color.parseColor("#A0A0A0"));
            llbuy.setBackgroundColor(Color.parseColor("#EBEBEB"));
            bt_add.setBackgroundColor(Color.parseColor("#DCDCDC"));
            bt_add.setTextColor(Color.parseColor("#A0A0A0"));
        } else {
            buydes.setTextColor(Color.parseColor("#FF6469"));
            buynum.setTextColor(Color.parseColor("#FF6469"));
            llbuy.setBackgroundColor(Color.parseColor("#FFE7E8"));
            bt_add.setBackgroundColor(Color.parseColor("#FF6469"));
            bt_add.setTextColor(Color.parseColor("#FFFFFF"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_add_join_people;
    }

    @Override
    public EditJoinPresenter loadPresenter() {
        return new EditJoinPresenter();
    }

    /**
     * Opens the editor under request code 1 with no "apply" extra, passing list as the existing
     * entries.
     */
    @Override
    public void rightTextClick() {
        super.rightTextClick();
        Intent intent = new Intent(this, EditJoinPeopleInfoActivity.class);
        intent.putExtra("list", (Serializable) list);
        intent.putExtra("id", id);
        startActivityForResult(intent, 1);
    }

    @Override
    public void leftImageClick() {
        super.leftImageClick();

    }

    /**
     * The result code is ignored, so only the presence of data decides whether anything changes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data == null) {
            return;
        }
        // Request code 1 means a new entry. It is appended only when it has a non-empty name, and
        // an entry without a name is dropped.
        if (requestCode == 1) {
            ApplyPeopleInfo applyPeopleInfo = (ApplyPeopleInfo) data.getSerializableExtra("apply");
            if (applyPeopleInfo != null) {
                if (TextUtils.isEmpty(applyPeopleInfo.getName())) {
                    return;
                }
                list.add(applyPeopleInfo);
                adapter.notifyDataSetChanged();
            }
        } else {
            // Any other request code edits an existing entry. The returned position is the
            // listtotal index, and a matching row is replaced in place. Example: position 3
            // replaces the list row whose getIndex() is 3, keeping its place in the order.
            ApplyPeopleInfo applyPeopleInfo = (ApplyPeopleInfo) data.getSerializableExtra("apply");
            int position = data.getIntExtra("position", -1);
            if (position > -1) {
                // The returned entry's isUser decides which list is searched for the matching
                // index.
                if (applyPeopleInfo.getIsUser() != 1) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).getIndex() == position) {
                            list.remove(i);
                            list.add(i, applyPeopleInfo);
                            adapter.notifyDataSetChanged();
                        }
                    }

                } else {
                    for (int i = 0; i < listv.size(); i++) {
                        if (listv.get(i).getIndex() == position) {
                            listv.remove(i);
                            listv.add(i, applyPeopleInfo);
                            adapterv.notifyDataSetChanged();
                        }
                    }
                }
            }
        }
    }

    @OnClick({
            R.id.bt_checkall,
            R.id.bt_add,
            R.id.ll_add,
    })
    void click(View view) {
        switch (view.getId()) {
            case R.id.bt_checkall:
                // Select-all only affects list, and checks only entries with every required field.
                // Entries in listv are left unchanged.
                isAllCheck = !isAllCheck;
                if (isAllCheck) {
                    bt_checkall.setText("取消");
                    for (int i = 0; i < list.size(); i++) {
                        if (isRed(list.get(i))) {
                            list.get(i).setChecked(true);
                        }
                    }
                } else {
                    // Clearing unticks every entry in list, whether or not it passes isRed.
                    bt_checkall.setText("全选");
                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(false);
                    }
                }
                // Refreshes the rows and recounts so the bar matches the new ticks.
                adapter.notifyDataSetChanged();
                show();
                break;
            case R.id.bt_add:
                // Collects ticked entries from list first and then listv, which fixes their order
                // in the payload.
                lists.clear();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChecked()) {
                        lists.add(list.get(i));
                    }
                }
                for (int i = 0; i < listv.size(); i++) {
                    if (listv.get(i).isChecked()) {
                        lists.add(listv.get(i));
                    }
                }
                if (lists.size() == 0) {
                    ToastUtils.showToast(this, "请选择参会人");
                } else if (lists.size() > 0) {
                    // Builds one saved-record per ticked entry under the current user's id.
                    // Position, company and email are copied only when non-empty, while sex is
                    // copied unconditionally and then again when non-empty.
                    orderPersonHistories.clear();
                    for (int i = 0; i < lists.size(); i++) {
                        OrderPersonHistory orderPersonHistory = new OrderPersonHistory();
                        orderPersonHistory.setName(lists.get(i).getName());
                        orderPersonHistory.setMobile(lists.get(i).getMobile());
                        orderPersonHistory.setUser(UserInfoManager.getInstance().getUserId());
                        orderPersonHistory.setId(lists.get(i).getId());
                        orderPersonHistory.setSex(lists.get(i).getSex());
                        orderPersonHistory.setIsUser(lists.get(i).getIsUser());
                        if (!TextUtils.isEmpty(lists.get(i).getPosition())) {
                            orderPersonHistory.setPosition(lists.get(i).getPosition());
                        }
                        if (!TextUtils.isEmpty(lists.get(i).getCompany())) {
                            orderPersonHistory.setCompany(lists.get(i).getCompany());
                        }
                        if (!TextUtils.isEmpty(lists.get(i).getEmail())) {
                            orderPersonHistory.setEmail(lists.get(i).getEmail());
                        }
                        if (!TextUtils.isEmpty(lists.get(i).getSex())) {
                            orderPersonHistory.setSex(lists.get(i).getSex());
                        }
                        orderPersonHistories.add(orderPersonHistory);
                    }
                    // Only saves the records. The order is created afterwards in
                    // addHistoryApplySuccess.
                    mPresenter.addHistoryApply(orderPersonHistories);
                }
                break;
            case R.id.ll_add:
                // Starts a blank entry stamped with the known user, ticket and meeting ids.
                // ticketType and meetingDetail must be non-null here because both are
                // dereferenced.
                ApplyPeopleInfo applyPeopleInfo = new ApplyPeopleInfo();
                if (!TextUtils.isEmpty(userId)) {
                    applyPeopleInfo.setUser(userId);
                }
                if (!TextUtils.isEmpty(ticketType.getId())) {
                    applyPeopleInfo.setTicketId(ticketType.getId());
                }
                if (!TextUtils.isEmpty(meetingDetail.getId())) {
                    applyPeopleInfo.setMdId(meetingDetail.getId());
                }
                Intent intent = new Intent(this, EditJoinPeopleInfoActivity.class);
                intent.putExtra("apply", applyPeopleInfo);
                intent.putExtra("list", (Serializable) list);
                intent.putExtra("id", id);
                startActivityForResult(intent, 1);
                break;
        }
    }

    @Override
    public void getHistoryApplySuccess(BaseBean<List<OrderPersonHistory>> orderPersonHistory) {
        if (orderPersonHistory.getData() != null) {
            if (orderPersonHistory.getData().size() > 0) {
                for (int i = 0; i < orderPersonHistory.getData().size(); i++) {
                    ApplyPeopleInfo applyPeopleInfo = new ApplyPeopleInfo(orderPersonHistory.getData().get(i).getName(),
                            orderPersonHistory.getData().get(i).getMobile(),
                            orderPersonHistory.getData().get(i).getEmail(),
                            orderPersonHistory.getData().get(i).getCompany(),
                            orderPersonHistory.getData().get(i).getPosition());
                    applyPeopleInfo.setId(orderPersonHistory.getData().get(i).getId());
                    applyPeopleInfo.setSex(orderPersonHistory.getData().get(i).getSex());
                    applyPeopleInfo.setIsUser(orderPersonHistory.getData().get(i).getIsUser());
                    if (!TextUtils.isEmpty(orderPersonHistory.getData().get(i).getUser())) {
                        applyPeopleInfo.setUser(orderPersonHistory.getData().get(i).getUser());
                        // userId ends up holding the user of the last record that had one.
                        userId = orderPersonHistory.getData().get(i).getUser();
                    }
                    if (!TextUtils.isEmpty(ticketType.getId())) {
                        applyPeopleInfo.setTicketId(ticketType.getId());
                    }
                    if (!TextUtils.isEmpty(meetingDetail.getId())) {
                        applyPeopleInfo.setMdId(meetingDetail.getId());
                    }
                    listtotal.add(applyPeopleInfo);
                }
            }
        }
        // Each entry's index is its listtotal position. Example: records [A isUser 1, B isUser 0,
        // C isUser 0] put A with index 0 in listv, and B with index 1 and C with index 2 in list.
        if (listtotal != null && listtotal.size() > 0) {
            for (int i = 0; i < listtotal.size(); i++) {
                listtotal.get(i).setIndex(i);
                if (listtotal.get(i).getIsUser() != 1) {
                    list.add(listtotal.get(i));
                } else {
                    listv.add(listtotal.get(i));
                }
            }
        }
        adapter.notifyDataSetChanged();
        adapterv.notifyDataSetChanged();
    }

    @Override
    public void getHistoryApplyFailed(Object o) {

    }

    @Override
    public void addHistoryApplySuccess(BaseBean<String> o) {
        // Rebuilds the ticked set from both lists rather than reusing the one built at submit
        // time.
        lists.clear();
        if (list != null) {
            if (list.size() > 0) {
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChecked()) {
                        lists.add(list.get(i));
                    }
                }
            }
        }
        if (listv != null) {
            if (listv.size() > 0) {
                for (int i = 0; i < listv.size(); i++) {
                    if (listv.get(i).isChecked()) {
                        lists.add(listv.get(i));
                    }
                }
            }
        }
        // The order takes its meeting id from the ticket's meeting-details id and its creator from
        // the current user. Each person carries name, mobile, email, company and position, with no
        // sex or id.
        List<OrderMeetingPerson> orderMeetingPeople = new ArrayList<>();
        OrderMeeting meeting = new OrderMeeting();
        meeting.setMdId(ticketType.getMeetingdetailsId());
        meeting.setCreatePerson(UserInfoManager.getInstance().getUserId());
        meeting.setTicketId(ticketType.getId());
        for (int i = 0; i < lists.size(); i++) {
            orderMeetingPeople.add(new OrderMeetingPerson(lists.get(i).getName(), lists.get(i).getMobile(),
                    lists.get(i).getEmail(), lists.get(i).getCompany(), lists.get(i).getPosition()));
        }
        meeting.setOrderMeetingPersonList(orderMeetingPeople);
        mPresenter.createOrderId(meeting);
    }

    @Override
    public void addHistoryApplyFailed(Object o) {

    }

    @Override
    public void addOrderPersonHistorySuccess(BaseBean<String> o) {
    }

    @Override
    public void addOrderPersonHistoryFailed(Object o) {

    }

    @Override
    public void getApplySetSuccess(BaseBean<List<ApplySet>> res) {
        // Appends the server's definitions. The label compared below marks the sex row as type 2,
        // and every other label becomes a text row (type 1).
        applySets.addAll(res.getData());
        for (ApplySet set : applySets) {
            if (set.getName().equals("性别")) {
                set.setType(2);
            } else {
                set.setType(1);
            }
        }
        // Refreshes the form so an already open dialog shows the loaded rows.
        adapters.notifyDataSetChanged();
    }

    @Override
    public void getApplySetFailed(Object o) {

    }

    @Override
    public void createOrderIdSuccess(BaseBean<String> res) {
        // A ticket counts as paid only when both its type and its price are non-zero. Example: a
        // type 1 ticket with price 0 takes the free branch and calls freeTicketComplete.
        orderId = res.getData();
        if (ticketType.getType() != 0 && ticketType.getPrice() != 0) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            go2Activity(MeetingApplyInfoActivity.class, bundle);
            finish();
            // ChooseTicketActivity.instance must still be alive here; it is finished so that back
            // navigation skips ticket selection.
            ChooseTicketActivity.instance.finish();
        } else {
            mPresenter.freeTicketComplete(orderId);
        }
    }

    @Override
    public void createOrderIdFailed(Object o) {
        // o must be a BaseBean. A message containing "<br/>" is shown in a dialog closed by its
        // "gotit" view, any other non-empty message becomes a toast, and an empty message shows
        // nothing.
        String msg = ((BaseBean) o).getMsg();
        if (!TextUtils.isEmpty(msg)) {
            if (msg.contains("<br/>")) {
                MulDialog dialog = new DialogDefBuilder()
                        .with(this)
                        .setDialogEnum(-1)
                        .setLayoutId(R.layout.ac_createorder_dialog)
                        .setCenterMargin(53, 53)
                        .create();
                dialog.configCustView(new MulDialog.ConfigView() {

                    @Override
                    public void configCustView(View custView) {
                        AppCompatTextView submit = (AppCompatTextView) custView.findViewById(R.id.submit);
                        AppCompatTextView submitsub = (AppCompatTextView) custView.findViewById(R.id.submitsub);
                        AppCompatTextView gotit = (AppCompatTextView) custView.findViewById(R.id.gotit);
                        gotit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
            } else {
                ToastUtils.showToast(this, msg);
            }
        }
    }

    @Override
    public void freeTicketCompleteSuccess(BaseBean<String> string) {
        // The price extra is list's size multiplied by the ticket price, stringified. Both this
        // screen and ChooseTicketActivity.instance are finished, which requires that instance to
        // be set.
        Intent intent = new Intent(this, MeetingApplySucceedActivity.class);
        intent.putExtra("ticket", ticketType);
        intent.putExtra("meet", meetingDetail);
        intent.putExtra("price", String.valueOf(list.size() * ticketType.getPrice()));
        intent.putExtra("orderId", orderId);
        startActivity(intent);
        finish();
        ChooseTicketActivity.instance.finish();
    }

    @Override
    public void freeTicketCompleteFailed(Object o) {

    }

    @Override
    public void deleteHistorySuccess(BaseBean<String> string) {
        Log.e("wzq", "deleteHistorySuccess -----------");
        // The same row at deletePosition is removed on success, failure and error alike, so the row leaves the
        // screen even when the server delete did not happen.
        list.remove(deletePosition);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void deleteHistoryFailed(Object o) {
        Log.e("wzq", "deleteHistoryFailed -----------");
        list.remove(deletePosition);
        adapter.notifyDataSetChanged();

    }

    @Override
    public void deleteHistoryErroe(Throwable err) {
        Log.e("wzq", "deleteHistoryFailed -----------");
        list.remove(deletePosition);
        adapter.notifyDataSetChanged();
    }

}
