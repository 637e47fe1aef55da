/*
 * Lets the user pick attendees for a meeting ticket from their saved history of attendees, check
 * that each one has the fields the meeting requires, and turn the picks into an order. createView
 * reads the "ticket" and "meet" extras and asks the presenter for the history and for the
 * meeting's form fields. getHistoryApplySuccess and getApplySetSuccess then fill the two lists and
 * the form. Checking a row runs isRed; if a required field is empty, a dialog form edits that row
 * through the shared applyPeopleInfo field. Pressing bt_add runs addHistoryApply, then
 * addHistoryApplySuccess calls createOrderId, and createOrderIdSuccess routes paid tickets to the
 * payment screen and free tickets through freeTicketComplete.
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
 * Screen for the EditJoin contract: the presenter's results come back through the *Success,
 * *Failed and *Erroe callbacks below.
 */
public class AddHistoryPeopleInfoActivity extends BaseActivity<EditJoinPresenter> implements EditJoinContract.EditJoinView {


    /**
     * Shows list: the history entries whose isUser is not 1, plus any entries added through the
     * editor. Only these rows have a working delete button.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    BaseQuickAdapter<ApplyPeopleInfo, BaseViewHolder> adapter;
    /**
     * Shows listv: history entries whose isUser is 1. These rows have no delete handler but do
     * show a company line.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    BaseQuickAdapter<ApplyPeopleInfo, BaseViewHolder> adapterv;
    /**
     * list and listv split listtotal by isUser and share the same objects, so a checked flag set
     * in either list is seen through listtotal as well.
     */
    List<ApplyPeopleInfo> list = new ArrayList<>();
    List<ApplyPeopleInfo> listv = new ArrayList<>();
    /**
     * Every loaded history entry in server order. Each entry's index is its position here, and the
     * whole list is passed to the editor as "list".
     */
    List<ApplyPeopleInfo> listtotal = new ArrayList<>();
    @BindView(R.id.tv_buy_num)
    TextView buynum;
    @BindView(R.id.tv_buy_des)
    TextView buydes;

    @BindView(R.id.bt_add)
    Button bt_add;
    @BindView(R.id.ll_buy)
    LinearLayout llbuy;
    /**
     * Toggled by bt_checkall. It decides whether the next press selects or clears every row in
     * list.
     */
    boolean isAllCheck = false;
    @BindView(R.id.bt_checkall)
    Button bt_checkall;
    MeetingTicket ticketType;
    MeetingDetail meetingDetail;
    String id;
    /**
     * Scratch list of checked rows, rebuilt from list and then listv both when bt_add is pressed
     * and after the history save succeeds.
     */
    List<ApplyPeopleInfo> lists = new ArrayList<>();
    List<OrderPersonHistory> orderPersonHistories = new ArrayList<>();
    List<ApplyPeopleInfo> infos = new ArrayList<>();
    /**
     * Holds isRed's result between loop steps; isRed resets it on entry.
     */
    boolean istrue = false;

    /**
     * Form fields the meeting requires, from getApplySet. getApplySetSuccess sets each one's type
     * to 1 (text) or 2 (sex choice), which picks its layout in adapters.
     */
    List<ApplySet> applySets = new ArrayList<>();
    /**
     * The entry the dialog form reads and writes. A check handler sets it to the row that failed
     * isRed, so the text watchers and sex buttons edit that row directly.
     */
    ApplyPeopleInfo applyPeopleInfo = new ApplyPeopleInfo();
    protected MyBaseMultiItemQuickAdapter<ApplySet, BaseViewHolder> adapters;
    String orderId;
    /**
     * User id taken from the history records; the last record with a non-empty user wins. ll_add
     * stamps it onto new entries.
     */
    private String userId;
    /**
     * Set by the delete button and read by the deletehistory callbacks to know which row of list
     * to remove.
     */
    int deletePosition;

    /**
     * Calls to getIntent().getExtras() need non-null extras, because the "ticket" lookup runs
     * without a check. meetingDetail may be missing, and then id stays null.
     */
    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("历史邀请人");
        Intent intent = getIntent();
        if (intent != null) {
            Bundle extras = intent.getExtras();
            // getHistoryApplySuccess reads ticketType and meetingDetail, so both need to be set by
            // the time that callback runs.
            mPresenter.getHistoryApply(UserInfoManager.getInstance().getUserId());
            ticketType = (MeetingTicket) extras.getSerializable("ticket");
            meetingDetail = (MeetingDetail) intent.getSerializableExtra("meet");
            if (meetingDetail != null)
                id = meetingDetail.getId();
            mPresenter.getApplySet(id);
        }

        // Adapter for the dialog form: type 1 items bind an editable text row and type 2 items
        // bind the two-choice sex row. Every field reads from and writes to applyPeopleInfo.
        adapters = new MyBaseMultiItemQuickAdapter<ApplySet, BaseViewHolder>(applySets) {
            @Override
            protected void setItemLayout() {
                addItemType(1, R.layout.item_edit_join);
                addItemType(2, R.layout.item_edit_join_sex);
            }

            @Override
            protected void convert(BaseViewHolder helper, ApplySet item) {
                switch (item.getType()) {
                    case 1:
                        // Recycled views keep the watcher from their last bind in their tag.
                        // Removing it before setText stops that old watcher writing this text into
                        // another row's field, and stops watchers from piling up.
                        if (helper.getView(R.id.tv_name).getTag() instanceof TextWatcher) {
                            ((EditText) helper.getView(R.id.tv_name)).removeTextChangedListener((TextWatcher) helper.getView(R.id.tv_name).getTag());
                        }
                        // Fills the box from applyPeopleInfo by matching the field label to a
                        // getter. A label not listed leaves the recycled text in place.
                        if (applyPeopleInfo != null && item.getName() != null) {
                            switch (item.getName()) {
                                case "姓名":
                                    helper.setText(R.id.tv_name, applyPeopleInfo.getName());
                                    break;
                                case "手机号":
                                    helper.setText(R.id.tv_name, applyPeopleInfo.getMobile());
                                    break;
                                case "头衔":
                                    helper.setText(R.id.tv_name, applyPeopleInfo.getPosition());
                                    break;
                                case "公司":
                                    helper.setText(R.id.tv_name, applyPeopleInfo.getCompany());
                                    break;
                                case "邮箱":
                                    helper.setText(R.id.tv_name, applyPeopleInfo.getEmail());
                                    break;
                            }
                        }
                        helper.setText(R.id.tv, item.getName());
                        ((EditText) helper.getView(R.id.tv_name)).setHint(item.getHint());
                        // The star marks a field that isRed treats as required (isXuan == 1).
                        if (item.getIsXuan() == 1) {
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_star);
                            ((TextView) helper.getView(R.id.tv)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        }
                        // Copies every edit into the applyPeopleInfo field that matches this
                        // label. This is how the confirm button's isRed sees what the user typed.
                        TextWatcher watcher = new TextWatcher() {
                            @Override
                            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                            }

                            @Override
                            public void onTextChanged(CharSequence s, int start, int before, int count) {
                            }

                            @Override
                            public void afterTextChanged(Editable s) {
                                if (item.getName() != null)
                                    switch (item.getName()) {
                                        case "姓名":
                                            applyPeopleInfo.setName(s.toString());
                                            break;
                                        case "手机号":
                                            applyPeopleInfo.setMobile(s.toString());
                                            break;
                                        case "头衔":
                                            applyPeopleInfo.setPosition(s.toString());
                                            break;
                                        case "公司":
                                            applyPeopleInfo.setCompany(s.toString());
                                            break;
                                        case "邮箱":
                                            applyPeopleInfo.setEmail(s.toString());
                                            break;
                                    }
                            }
                        };
                        ((EditText) helper.getView(R.id.tv_name)).addTextChangedListener(watcher);
                        // Stores the watcher so the next bind of this view can remove it first.
                        helper.getView(R.id.tv_name).setTag(watcher);
                        break;
                    case 2:
                        // Sex "1" highlights iv_first and "0" highlights iv_second, matching the
                        // click handlers below. Null or other values leave the backgrounds as they
                        // were.
                        if (applyPeopleInfo != null && applyPeopleInfo.getSex() != null && item.getName() != null) {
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

                        if (item.getIsXuan() == 1) {
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_star);
                            ((TextView) helper.getView(R.id.tv)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        }
                        // Tapping the first choice writes "1" and the second writes "0". Either
                        // gives a non-empty sex, which satisfies a required sex field in isRed.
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

        // Adapter for list. Its rows can be deleted, opened in the editor and checked.
        adapter = new BaseQuickAdapter<ApplyPeopleInfo, BaseViewHolder>(R.layout.item_joinpepleinfo, list) {
            @Override
            protected void convert(BaseViewHolder helper, ApplyPeopleInfo item) {
                // Sends only this row's id to deletehistory; a row with an empty id sends nothing.
                // The row is removed later by the delete callbacks, using deletePosition.
                helper.getView(R.id.btndelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getAdapterPosition is read at click time rather than bind time, so it
                        // reflects moves since the bind.
                        deletePosition = helper.getAdapterPosition();
                        ApplyPeopleInfo applyPeopleInfo = list.get(helper.getAdapterPosition());
                        if(!TextUtils.isEmpty(applyPeopleInfo.getId())){
                            List<String> lists = new ArrayList<>();
                            lists.add(applyPeopleInfo.getId());
                            Log.e("dbg","mApplyPeopleInfo.getId() --------------"+applyPeopleInfo.getId());
                            mPresenter.deletehistory(lists);
                        }
                    }
                });

                // Rows with isUser 1 cannot be swiped open to reach the delete button.
                if (item.getIsUser() == 1) {
                    ((SwipeMenuLayout) helper.getView(R.id.sml)).setSwipeEnable(false);
                } else
                    ((SwipeMenuLayout) helper.getView(R.id.sml)).setSwipeEnable(true);
                ((CheckBox) helper.getView(R.id.iv_joinchecked)).setOnCheckedChangeListener(null);
                ((CheckBox) helper.getView(R.id.iv_joinchecked)).setChecked(item.isChecked());
                helper.setText(R.id.tv_join_name, item.getName());
                helper.setText(R.id.tv_join_tel, item.getMobile());
                // Opens the editor with request code 2. "position" carries the row's listtotal
                // index, which onActivityResult matches to replace the row.
                helper.getView(R.id.tv_gotodetail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AddHistoryPeopleInfoActivity.this, EditJoinPeopleInfoActivity.class);
                        intent.putExtra("apply", list.get(helper.getAdapterPosition()));
                        intent.putExtra("position", item.getIndex());
                        intent.putExtra("list", (Serializable) listtotal);
                        intent.putExtra("id", id);
                        startActivityForResult(intent, 2);
                    }
                });
                ((CheckBox) helper.getView(R.id.iv_joinchecked)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (isRed(item)) {
                                item.setChecked(isChecked);
                            } else {
                                // The rebind redraws the box as unchecked, because the listener is
                                // cleared before setChecked during binding.
                                item.setChecked(false);
                                adapter.notifyDataSetChanged();
                                // Points the form at this row, so the watchers and sex buttons
                                // fill in its missing fields.
                                applyPeopleInfo = item;
                                MulDialog dialog = new DialogDefBuilder().with(AddHistoryPeopleInfoActivity.this)
                                        .setDialogEnum(-1)
                                        .setLayoutId(R.layout.dialog_input_applyinfo)
                                        .setCenterMargin(15, 15)
                                        .create();

                                dialog.configCustView(new MulDialog.ConfigView() {
                                    @Override
                                    public void configCustView(View custView) {
                                        AppCompatTextView abandon = (AppCompatTextView) custView.findViewById(R.id.cancel);
                                        AppCompatTextView submit = (AppCompatTextView) custView.findViewById(R.id.confirm);
                                        RecyclerView rv = (RecyclerView) custView.findViewById(R.id.rv);
                                        rv.setLayoutManager(new LinearLayoutManager(AddHistoryPeopleInfoActivity.this));
                                        // The same adapters instance is reused by every dialog; it
                                        // rebinds from the new applyPeopleInfo.
                                        rv.setAdapter(adapters);

                                        submit.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (isRed(item)) {
                                                    // isChecked is always true here, since this dialog
                                                    // opens only on the checking path.
                                                    item.setChecked(isChecked);
                                                    adapter.notifyDataSetChanged();
                                                    dialog.dismiss();
                                                    show();
                                                } else {
                                                    ToastUtils.showToast(AddHistoryPeopleInfoActivity.this, "所填不符合发布者要求");
                                                }

                                            }
                                        });
                                        abandon.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                });

                            }
                        } else
                            item.setChecked(isChecked);
                        // Updates the count on every path, including the one that leaves the row
                        // unchecked while the dialog is open.
                        show();
                    }
                });
            }
        };
        // Same check, dialog and detail flow as adapter, but for listv. It has no delete handler
        // and shows the company when there is one.
        adapterv = new BaseQuickAdapter<ApplyPeopleInfo, BaseViewHolder>(R.layout.item_joinpepleinfo, listv) {
            @Override
            protected void convert(BaseViewHolder helper, ApplyPeopleInfo item) {

                if (item.getIsUser() == 1) {
                    ((SwipeMenuLayout) helper.getView(R.id.sml)).setSwipeEnable(false);
                } else
                    ((SwipeMenuLayout) helper.getView(R.id.sml)).setSwipeEnable(true);
                ((CheckBox) helper.getView(R.id.iv_joinchecked)).setOnCheckedChangeListener(null);
                ((CheckBox) helper.getView(R.id.iv_joinchecked)).setChecked(item.isChecked());
                helper.setText(R.id.tv_join_name, item.getName());
                helper.setText(R.id.tv_join_tel, item.getMobile());
                // The company line is hidden when the company is null or empty.
                if (!TextUtils.isEmpty(item.getCompany())) {
                    helper.getView(R.id.tv_place_detail).setVisibility(View.VISIBLE);
                    helper.setText(R.id.tv_place_detail, item.getCompany());

                } else
                    helper.getView(R.id.tv_place_detail).setVisibility(View.GONE);
                helper.getView(R.id.tv_gotodetail).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(AddHistoryPeopleInfoActivity.this, EditJoinPeopleInfoActivity.class);
                        intent.putExtra("apply", listv.get(helper.getAdapterPosition()));
                        intent.putExtra("position", item.getIndex());
                        intent.putExtra("list", (Serializable) listtotal);
                        intent.putExtra("id", id);
                        startActivityForResult(intent, 2);
                    }
                });
                ((CheckBox) helper.getView(R.id.iv_joinchecked)).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            if (isRed(item)) {
                                item.setChecked(isChecked);
                            } else {
                                item.setChecked(false);
                                adapterv.notifyDataSetChanged();
                                applyPeopleInfo = item;
                                MulDialog dialog = new DialogDefBuilder().with(AddHistoryPeopleInfoActivity.this)
                                        .setDialogEnum(-1)
                                        .setLayoutId(R.layout.dialog_input_applyinfo)
                                        .setCenterMargin(15, 15)
                                        .create();

                                dialog.configCustView(new MulDialog.ConfigView() {
                                    @Override
                                    public void configCustView(View custView) {
                                        AppCompatTextView abandon = (AppCompatTextView) custView.findViewById(R.id.cancel);
                                        AppCompatTextView submit = (AppCompatTextView) custView.findViewById(R.id.confirm);
                                        RecyclerView rv = (RecyclerView) custView.findViewById(R.id.rv);
                                        rv.setLayoutManager(new LinearLayoutManager(AddHistoryPeopleInfoActivity.this));
                                        rv.setAdapter(adapters);

                                        submit.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                if (isRed(item)) {
                                                    item.setChecked(isChecked);
                                                    adapterv.notifyDataSetChanged();
                                                    dialog.dismiss();
                                                    show();


                                                } else {
                                                    ToastUtils.showToast(AddHistoryPeopleInfoActivity.this, "所填不符合发布者要求");
                                                }
                                            }
                                        });
                                        abandon.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                dialog.dismiss();
                                            }
                                        });
                                    }
                                });

                            }
                        } else
                            item.setChecked(isChecked);
                        show();
                    }
                });
            }
        };
        // Both lists get vertical layout managers before their adapters, so the rows are laid out.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setAdapter(adapterv);
        View emptyview = getLayoutInflater().inflate(R.layout.ac_empty_draft, null);
        ((TextView) emptyview.findViewById(R.id.tv)).setText("暂无报名人");
        emptyview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

    }


    /**
     * Returns true only when every ApplySet flagged getIsXuan() == 1 has a non-empty matching
     * field on the given info; the first empty required field returns false at once. With an empty
     * applySets list (none set, or not loaded) nothing is required and the result is true.
     */
    public boolean isRed(ApplyPeopleInfo info) {
        // Reset on each call because istrue is a field and would otherwise keep the previous
        // result; it starts true only when there is no set to check.
        istrue = applySets.isEmpty();
        // Walks the fields in order. A required, named field whose matching getter is empty
        // returns istrue, which is false here because the list is non-empty.
        for (int i = 0; i < applySets.size(); i++) {
            // Only required fields with a name are checked, and a name that none of the cases
            // match is skipped.
            if (applySets.get(i).getIsXuan() == 1 && applySets.get(i).getName() != null) {
                switch (applySets.get(i).getName()) {
                    case "姓名":
                        if (TextUtils.isEmpty(info.getName()))
                            return istrue;
                        break;
                    case "手机号":
                        if (TextUtils.isEmpty(info.getMobile()))
                            return istrue;
                        break;
                    case "头衔":
                        if (TextUtils.isEmpty(info.getPosition()))
                            return istrue;
                        break;
                    case "性别":
                        if (TextUtils.isEmpty(info.getSex()))
                            return istrue;
                        break;
                    case "公司":
                        if (TextUtils.isEmpty(info.getCompany()))
                            return istrue;
                        break;
                    case "邮箱":
                        if (TextUtils.isEmpty(info.getEmail()))
                            return istrue;
                        break;

                }

            }
            // Reaching the last index means no required field was empty. For example, with fields
            // [name required, mobile optional] and a name of "A": i=0 passes, i=1 is the last
            // index, so istrue becomes true.
            if (i == applySets.size() - 1)
                istrue = true;

        }
        return istrue;
    }


    /**
     * Counts checked rows across list and listv, shows the count on the bottom bar, and switches
     * the bar and the add button between two colour schemes depending on whether the count is
     * zero.
     */
    public void show() {
        int sum = 0;
        for (ApplyPeopleInfo applyPeopleInfo : list) {
            if (applyPeopleInfo.isChecked()) {
                sum++;
            }
        }
        for (ApplyPeopleInfo applyPeopleInfo : listv) {
            if (applyPeopleInfo.isChecked()) {
                sum++;
            }
        }

        // For example, two checked rows in list and one in listv show "(3)".
        buynum.setText("(" + sum + ")");
        buydes.setText("已选");
        if (sum == 0) {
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
        return R.layout.ac_add_history_people;
    }

    @Override
    public EditJoinPresenter loadPresenter() {
        return new EditJoinPresenter();
    }

    /**
     * Opens a blank editor with request code 1; onActivityResult appends the returned entry to
     * list.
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
     * Request code 1 appends a new entry to list. Any other code replaces the row whose index
     * equals "position". The returned entry's isUser picks whether list or listv is searched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with no data (for example, back pressed in the editor) is ignored.
        if (data == null)
            return;
        if (requestCode == 1) {
            ApplyPeopleInfo applyPeopleInfo = (ApplyPeopleInfo) data.getSerializableExtra("apply");
            if (applyPeopleInfo != null) {
                list.add(applyPeopleInfo);
                adapter.notifyDataSetChanged();
            }
        } else {
            ApplyPeopleInfo applyPeopleInfo = (ApplyPeopleInfo) data.getSerializableExtra("apply");
            // -1 is the default when no position was sent, and then nothing is replaced.
            int intExtra = data.getIntExtra("position", -1);
            if (intExtra > -1) {
                // Unlike the request code 1 branch, applyPeopleInfo has no null check here, so a
                // code 2 result needs to carry "apply".
                if (applyPeopleInfo.getIsUser() != 1) {
                    for (int i = 0; i < list.size(); i++) {
                        // Matches on the stored index rather than the list position, because list
                        // and listv positions differ from the listtotal index the editor was
                        // given.
                        if (list.get(i).getIndex() == intExtra) {
                            list.remove(i);
                            list.add(i, applyPeopleInfo);
                            adapter.notifyDataSetChanged();
                        }
                    }

                } else {
                    for (int i = 0; i < listv.size(); i++) {
                        if (listv.get(i).getIndex() == intExtra) {
                            listv.remove(i);
                            listv.add(i, applyPeopleInfo);
                            adapterv.notifyDataSetChanged();
                        }
                    }

                }
            }
        }


    }

    /**
     * One handler for the add-new row, select-all and submit buttons.
     */
    @OnClick({R.id.bt_add, R.id.bt_checkall, R.id.ll_add})
    void click(View view) {
        int flags = 0;
        switch (view.getId()) {
            // Builds a new entry with the user, ticket and meeting ids filled in where known, and
            // opens the editor with request code 1. ticketType and meetingDetail need to be
            // non-null.
            case R.id.ll_add:
                ApplyPeopleInfo applyPeopleInfo = new ApplyPeopleInfo();
                if (!TextUtils.isEmpty(userId))
                    applyPeopleInfo.setUser(userId);
                if (!TextUtils.isEmpty(ticketType.getId()))
                    applyPeopleInfo.setTicketId(ticketType.getId());

                if (!TextUtils.isEmpty(meetingDetail.getId()))
                    applyPeopleInfo.setMdId(meetingDetail.getId());
                Intent intent = new Intent(this, EditJoinPeopleInfoActivity.class);
                intent.putExtra("apply", applyPeopleInfo);
                intent.putExtra("list", (Serializable) list);
                intent.putExtra("id", id);
                startActivityForResult(intent, 1);
                break;
            case R.id.bt_checkall:
                // Select-all covers only list, and checks only rows that pass isRed. Rows missing
                // required fields stay unchecked without a dialog. Clearing unchecks every row in
                // list, and listv is untouched either way.
                isAllCheck = !isAllCheck;
                if (isAllCheck) {
                    bt_checkall.setText("取消");
                    for (int i = 0; i < list.size(); i++) {
                        if (isRed(list.get(i)))
                            list.get(i).setChecked(true);
                    }
                } else {
                    bt_checkall.setText("全选");

                    for (int i = 0; i < list.size(); i++) {
                        list.get(i).setChecked(false);
                    }
                }
                adapter.notifyDataSetChanged();
                show();
                break;
            // Gathers checked rows from list, then listv. With none it shows a toast and stops;
            // otherwise it converts each row to an OrderPersonHistory and saves them.
            case R.id.bt_add:
                lists.clear();
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).isChecked())
                        lists.add(list.get(i));

                }
                for (int i = 0; i < listv.size(); i++) {
                    if (listv.get(i).isChecked())
                        lists.add(listv.get(i));

                }

                if (lists.size() == 0) {
                    ToastUtils.showToast(this, "请选择参会人");
                    return;
                } else if (lists.size() > 0) {
                    orderPersonHistories.clear();
                    for (int i = 0; i < lists.size(); i++) {
                        OrderPersonHistory orderPersonHistory = new OrderPersonHistory();
                        orderPersonHistory.setName(lists.get(i).getName());
                        orderPersonHistory.setMobile(lists.get(i).getMobile());
                        // Every record is tied to the logged-in user, not to the row's own user
                        // field.
                        orderPersonHistory.setUser(UserInfoManager.getInstance().getUserId());
                        // The row's id is copied across, so history rows keep their id and new
                        // rows carry whatever id they have.
                        orderPersonHistory.setId(lists.get(i).getId());
                        orderPersonHistory.setSex(lists.get(i).getSex());
                        orderPersonHistory.setIsUser(lists.get(i).getIsUser());
                        if (!TextUtils.isEmpty(lists.get(i).getPosition()))
                            orderPersonHistory.setPosition(lists.get(i).getPosition());
                        if (!TextUtils.isEmpty(lists.get(i).getCompany()))
                            orderPersonHistory.setCompany(lists.get(i).getCompany());
                        if (!TextUtils.isEmpty(lists.get(i).getEmail()))
                            orderPersonHistory.setEmail(lists.get(i).getEmail());
                        if (!TextUtils.isEmpty(lists.get(i).getSex()))
                            orderPersonHistory.setSex(lists.get(i).getSex());
                        orderPersonHistories.add(orderPersonHistory);
                    }
                    // orderPersonHistories is cleared before the loop, so only this press's
                    // records are sent.
                    mPresenter.addHistoryApply(orderPersonHistories);
                }

                break;

        }
    }

    @Override
    public void getHistoryApplyFailed(Object object) {

    }

    @Override
    public void addHistoryApplyFailed(Object object) {

    }

    /**
     * Gathers the checked rows again and builds one order for the ticket. Each selected row
     * becomes an OrderMeetingPerson, and createOrderId is called; the result arrives in
     * createOrderIdSuccess or createOrderIdFailed.
     */
    @Override
    public void addHistoryApplySuccess(BaseBean<String> bean) {
        ToastUtils.showToast(this, bean.getMsg());
        lists.clear();
        if (list != null && list.size() > 0)
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).isChecked())
                    lists.add(list.get(i));

            }
        if (listv != null && listv.size() > 0)
            for (int i = 0; i < listv.size(); i++) {
                if (listv.get(i).isChecked())
                    lists.add(listv.get(i));

            }
        List<OrderMeetingPerson> persons = new ArrayList<>();
        OrderMeeting om = new OrderMeeting();
        // The meeting id comes from the ticket, not from meetingDetail.
        om.setMdId(ticketType.getMeetingdetailsId());
        om.setCreatePerson(UserInfoManager.getInstance().getUserId());
        om.setTicketId(ticketType.getId());

        for (int i = 0; i < lists.size(); i++) {
            persons.add(new OrderMeetingPerson(lists.get(i).getName(), lists.get(i).getMobile(), lists.get(i).getEmail(), lists.get(i).getCompany(), lists.get(i).getPosition()));
        }
        om.setOrderMeetingPersonList(persons);
        mPresenter.createOrderId(om);
    }

    @Override
    public void addOrderPersonHistorySuccess(BaseBean<String> bean) {
    }

    @Override
    public void addOrderPersonHistoryFailed(Object object) {

    }

    /**
     * Converts each history record into an entry stamped with the ticket and meeting ids and
     * appends it to listtotal. It then gives every listtotal entry its position as its index and
     * appends it to list or listv by isUser.
     */
    @Override
    public void getHistoryApplySuccess(BaseBean<List<OrderPersonHistory>> bean) {
        if (bean.getData() != null && bean.getData().size() > 0) {
            for (int i = 0; i < bean.getData().size(); i++) {
                ApplyPeopleInfo applyPeopleInfo = new ApplyPeopleInfo(bean.getData().get(i).getName(), bean.getData().get(i).getMobile(), bean.getData().get(i).getEmail(), bean.getData().get(i).getCompany(), bean.getData().get(i).getPosition());
                applyPeopleInfo.setId(bean.getData().get(i).getId());
                applyPeopleInfo.setSex(bean.getData().get(i).getSex());
                applyPeopleInfo.setIsUser(bean.getData().get(i).getIsUser());
                if (!TextUtils.isEmpty(bean.getData().get(i).getUser())) {
                    applyPeopleInfo.setUser(bean.getData().get(i).getUser());
                    // Each record with a user overwrites userId, so the last such record wins.
                    userId = bean.getData().get(i).getUser();
                }
                if (!TextUtils.isEmpty(ticketType.getId()))
                    applyPeopleInfo.setTicketId(ticketType.getId());
                if (!TextUtils.isEmpty(meetingDetail.getId()))
                    applyPeopleInfo.setMdId(meetingDetail.getId());
                listtotal.add(applyPeopleInfo);
            }
        }
        // This loop walks all of listtotal, not only the records added by this call.
        if (listtotal != null && listtotal.size() > 0)
            for (int i = 0; i < listtotal.size(); i++) {
                // The index set here is what the detail buttons send as "position" and what
                // onActivityResult matches on.
                listtotal.get(i).setIndex(i);
                if (listtotal.get(i).getIsUser() != 1)
                    list.add(listtotal.get(i));
                else
                    listv.add(listtotal.get(i));
            }
        adapter.notifyDataSetChanged();
        adapterv.notifyDataSetChanged();
    }

    @Override
    public void getApplySetFailed(Object object) {

    }

    /**
     * Appends the fields and assigns each type. The sex field gets type 2 (two-choice layout) and
     * every other field gets type 1 (text layout). A field with a null name would throw in equals.
     */
    @Override
    public void getApplySetSuccess(BaseBean<List<ApplySet>> bean) {
        applySets.addAll(bean.getData());
        for (ApplySet applySet : applySets) {
            if (applySet.getName().equals("性别")) {
                applySet.setType(2);
            } else
                applySet.setType(1);
        }
        adapters.notifyDataSetChanged();
    }

    @Override
    public void freeTicketCompleteFailed(Object object) {

    }

    /**
     * Opens the success screen and closes this screen and the ticket chooser. The price passed is
     * list.size() times the ticket price; for example, 3 entries in list at price 50 gives 150.
     * This counts every entry in list, checked or not, and none of listv.
     */
    @Override
    public void freeTicketCompleteSuccess(BaseBean<String> bean) {
        Intent intent = new Intent(this, MeetingApplySucceedActivity.class);
        intent.putExtra("ticket", ticketType);
        intent.putExtra("meet", meetingDetail);
        intent.putExtra("price", String.valueOf(list.size() * ticketType.getPrice()));
        intent.putExtra("orderId", orderId);
        startActivity(intent);
        finish();
        // Reaches the chooser through its static instance, so that instance needs to be set when
        // this runs.
        ChooseTicketActivity.instance.finish();
    }

    /**
     * The success, failure and error callbacks all remove the row at deletePosition from list and
     * refresh it.
     */
    @Override
    public void deleteHistorySuccess(BaseBean<String> bean) {
        Log.e("dbg","deleteHistorySuccess -----------");
        list.remove(deletePosition);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteHistoryFailed(Object object) {
        Log.e("dbg","deleteHistoryFailed -----------");
        list.remove(deletePosition);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void deleteHistoryErroe(Throwable e) {
        Log.e("dbg","deleteHistoryFailed -----------");
        list.remove(deletePosition);
        adapter.notifyDataSetChanged();
    }

    /**
     * Keeps the order id. A ticket with a non-zero type and a non-zero price is paid, so it goes
     * to the payment info screen with the order id. Otherwise freeTicketComplete finishes the
     * order and freeTicketCompleteSuccess takes over.
     */
    @Override
    public void createOrderIdSuccess(BaseBean<String> bean) {
        orderId = bean.getData();
        if (ticketType.getType() != 0 && ticketType.getPrice() != 0) {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", orderId);
            go2Activity(MeetingApplyInfoActivity.class, bundle);
            finish();
            ChooseTicketActivity.instance.finish();
        } else {
            mPresenter.freeTicketComplete(orderId);
        }
    }

    /**
     * Expects the failure object to be a BaseBean. A message containing "<br/>" opens a dialog
     * that its gotit button dismisses, other non-empty messages show as a toast, and an empty
     * message shows nothing.
     */
    @Override
    public void createOrderIdFailed(Object object) {
        BaseBean<String> baseBean = (BaseBean<String>) object;
        String des = baseBean.getMsg();
        if (!TextUtils.isEmpty(des)) {
            if (des.contains("<br/>")) {
                MulDialog dialog = new DialogDefBuilder().with(this)
                        .setDialogEnum(-1)
                        .setLayoutId(R.layout.ac_createorder_dialog)
                        .setCenterMargin(53, 53)
                        .create();
                dialog.configCustView(new MulDialog.ConfigView() {
                    @Override
                    public void configCustView(View custView) {

                        AppCompatTextView submit = (AppCompatTextView) custView.findViewById(R.id.submit);
                        AppCompatTextView submitsub = (AppCompatTextView) custView.findViewById(R.id.submitsub);
                        AppCompatTextView abandon = (AppCompatTextView) custView.findViewById(R.id.gotit);
                        abandon.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                    }

                });

            } else
                ToastUtils.showToast(this, des);
        }
    }


}
