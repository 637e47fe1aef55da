/*
 * Lets the user build and edit the list of invitees for a meeting ticket, then hands that list
 * back to the calling screen as the "join" extra. The incoming "list" extra stays referenced by
 * list1, while the separate ArrayList list backs the RecyclerView adapter. Changes to list arrive
 * through presenter callbacks (add, edit, delete) or through picks from the history screen; each
 * of these updates list, sets isEdit and calls refresLayout. New invitees come from a bottom menu
 * offering history, phone contacts or typed entry, and its option indices shift with hasHistory,
 * which the history query in createView sets. Saving returns list after a duplicate-mobile check;
 * backing out returns list1 unless isEdit triggers a save prompt.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.ContactInfo;
import com.belrerel.meeting.bean.HistoryJoinBean;
import com.belrerel.meeting.bean.MeetingTicketJoin;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.utils.MobileCheck;
import com.belrerel.meeting.utils.ScreenUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.mul.dialog.DialogEnum;
import com.mul.dialog.MulDialog;
import com.mul.dialog.bean.DialogListBean;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.build.DialogListBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;
import com.mul.dialog.click.list.IDialogListCancelClick;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * As an AddHistoryJoinContract.AddHistoryJoinView, it receives the outcome of each request from
 * the presenter returned by loadPresenter through the matching Success or Failed callback below.
 */
public class AppointJoinPeopleActivity extends BaseActivity<AddHistoryJoinPresenter> implements AddHistoryJoinContract.AddHistoryJoinView {
    /**
     * Sets up the screen in four steps: it copies the passed invitees into list, fires the history
     * query, builds the adapter whose rows offer edit and delete, and installs a layout listener
     * that picks which add bar is shown. The query only decides hasHistory. So the shape of the
     * showDialog menu depends on whether that answer has arrived before the user taps add.
     */
    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("邀请人");
        setRightText("保存");

        // list1 keeps the caller's list so that leaving without saving can hand that list back,
        // while list is a separate ArrayList holding the same entries. If the extra is absent,
        // list1 becomes null and list starts empty.
        list1 = (List<MeetingTicketJoin>) getIntent().getSerializableExtra("list");
        if (null != list1 && list1.size() > 0) {
            list.addAll(list1);
        }

        // Asks for the first page of 15 entries for the current user. The reply is only used to
        // set hasHistory in getHistoryJoinListSuccess; nothing from it is displayed.
        map.put("nowPage", nowPage);
        map.put("pageSize", pageSize);
        map.put("userId", UserInfoManager.getInstance().getUserId());
        mPresenter.getHistoryJoinList(map);

        // Each row shows the name, the mobile and a one-based serial taken from the adapter
        // position, so the third row shows "3". Listeners are recreated on every bind and capture
        // the bound item and holder.
        adapter = new BaseQuickAdapter<MeetingTicketJoin, BaseViewHolder>(R.layout.item_appoint_join, list) {
            @Override
            protected void convert(final BaseViewHolder helper, final MeetingTicketJoin item) {
                helper.setText(R.id.tv_name, item.getPersonName());
                helper.setText(R.id.tv_tel, item.getPersonMobile());
                helper.setText(R.id.tv_serial, (helper.getAdapterPosition() + 1) + "");
                helper.getView(R.id.iv_edit).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The edit dialog uses the same custom layout as the add dialog. It is
                        // stored in the dialog field so the confirm and cancel handlers can
                        // dismiss it.
                        dialog = new DialogDefBuilder()
                                .with(AppointJoinPeopleActivity.this)
                                .setDialogEnum(-1)
                                .setLayoutId(R.layout.ac_add_appoint_dialog)
                                .setCenterMargin(53, 53).create();
                        dialog.configCustView(new MulDialog.ConfigView() {
                            @Override
                            public void configCustView(View view) {
                                AppCompatTextView cancelView = (AppCompatTextView) view.findViewById(R.id.cancel);
                                final AppCompatTextView confirm = (AppCompatTextView) view.findViewById(R.id.confirm);
                                AppCompatTextView submit = view.findViewById(R.id.submit);
                                // Relabels the shared add layout's title and confirm button for
                                // editing.
                                submit.setText("编辑邀请人");
                                confirm.setText("确定");
                                final AppCompatEditText content = (AppCompatEditText) view.findViewById(R.id.content);
                                final AppCompatEditText contentsub = (AppCompatEditText) view.findViewById(R.id.contentsub);
                                // Confirm starts enabled because both fields are pre-filled with
                                // the current name and mobile. The watchers below then keep it
                                // enabled only while both trimmed fields are non-empty.
                                confirm.setEnabled(true);
                                // Caps the name at 16 characters through MaxTextLengthFilter,
                                // which cuts over-long input and shows a toast when it does.
                                content.setFilters(new InputFilter[]{new MaxTextLengthFilter(16)});
                                confirm.setTextColor(Color.parseColor("#007AFF"));
                                content.setText(item.getPersonName());
                                contentsub.setText(item.getPersonMobile());
                                content.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        // Both fields are checked after every change to either
                                        // one, so clearing one disables confirm even while the
                                        // other still has text. Because of trim, input made only
                                        // of spaces counts as empty here.
                                        if (TextUtils.isEmpty(s.toString().trim()) || TextUtils.isEmpty(contentsub.getText().toString().trim())) {
                                            confirm.setEnabled(false);
                                            confirm.setTextColor(Color.parseColor("#B4B4B4"));
                                        } else {
                                            confirm.setEnabled(true);
                                            confirm.setTextColor(Color.parseColor("#007AFF"));
                                        }
                                    }
                                });

                                contentsub.addTextChangedListener(new TextWatcher() {
                                    @Override
                                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                    }

                                    @Override
                                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                                    }

                                    @Override
                                    public void afterTextChanged(Editable s) {
                                        if (TextUtils.isEmpty(content.getText().toString().trim()) || TextUtils.isEmpty(s.toString().trim())) {
                                            confirm.setEnabled(false);
                                            confirm.setTextColor(Color.parseColor("#B4B4B4"));
                                        } else {
                                            confirm.setEnabled(true);
                                            confirm.setTextColor(Color.parseColor("#007AFF"));
                                        }
                                    }
                                });

                                confirm.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        String name = content.getText().toString().trim();
                                        String mobile = contentsub.getText().toString().trim();
                                        // The format is checked on the raw mobile text, while the
                                        // trimmed value is the one stored below.
                                        if (!MobileCheck.isChinaPhoneLegal(contentsub.getText().toString())) {
                                            ToastUtils.showToast(AppointJoinPeopleActivity.this, "手机号格式不正确");
                                            return;
                                        }
                                        // The duplicate check skips every entry whose mobile
                                        // equals the edited item's current mobile, so keeping the
                                        // same number passes. With a single entry the check is
                                        // skipped entirely. Example: with mobiles A and B, editing
                                        // A to B hits the second entry and is rejected, while
                                        // editing A to A skips the first entry and passes.
                                        if (null != list && list.size() > 1) {
                                            for (int i = 0; i < list.size(); i++) {
                                                if (!list.get(i).getPersonMobile().equals(item.getPersonMobile())) {
                                                    if (list.get(i).getPersonMobile().equals(mobile)) {
                                                        ToastUtils.showToast(AppointJoinPeopleActivity.this, "邀请人手机号重复");
                                                        return;
                                                    }
                                                }
                                            }
                                        }
                                        // Remembers the row index so addHistoryJoinListSuccess
                                        // replaces that slot instead of appending.
                                        // addHistoryJoinListFailed resets it to -1.
                                        positions = helper.getAdapterPosition();
                                        // The item is changed in place before the request is sent,
                                        // and the same object sits in list. The row therefore
                                        // carries the new values once the adapter rebinds.
                                        item.setPersonName(name);
                                        item.setPersonMobile(mobile);
                                        List<MeetingTicketJoin> joins = new ArrayList<MeetingTicketJoin>();
                                        joins.add(item);
                                        // Edits go through the same add request as new entries.
                                        // Only the position stored above makes the success
                                        // callback treat the reply as a replacement.
                                        mPresenter.addHistoryJoinList(joins);
                                        dialog.dismiss();
                                    }
                                });
                                cancelView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                            }
                        });
                    }
                });
                helper.getView(R.id.btndelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Remembered so deleteHistoryJoinListSuccess can remove this entry once
                        // the server confirms; a later delete tap overwrites it. The id sent is
                        // read from list at the row's current adapter position.
                        editMeetTicketJoin = item;
                        List<String> strings = new ArrayList<String>();
                        strings.add(list.get(helper.getAdapterPosition()).getId());
                        mPresenter.deleteHistoryJoinList(strings);

                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Runs after every layout pass. When the header, the rows, the inline add bar and a margin
        // derived from 20 together reach the container height, the inline bar bottom_1 is hidden
        // and the separate bottom bar is shown. Otherwise the inline bar stays and the separate
        // bar is gone.
        recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (!isCanHide(ll, tv_added, recyclerView, bottom_1,20)) {
                    bottom_1.setVisibility(View.VISIBLE);
                    bottom.setVisibility(View.GONE);
                } else {
                    bottom_1.setVisibility(View.GONE);
                    bottom.setVisibility(View.VISIBLE);
                }
            }
        });
        // Sets the initial list-or-empty state and the invitee count before any request returns.
        refresLayout();
    }

    /**
     * Shows the add menu. With history available the options are history (0), contacts (1) and
     * typed entry (2). Without history the history option is dropped, and contacts and typed entry
     * become 0 and 1. Each switch block must match the order of the addData calls above it.
     */
    public void showDialog() {
        if (hasHistory){
            new DialogListBuilder()
                    .with(this)
                    .setDialogEnum(DialogEnum.list.getCode())
                    .setDialogGrivate(DialogEnum.bottom.getCode())
                    .setCenterMargin(10, 10)
                    .setCancel("取消", true)
                    .addData(new DialogListBean().setTop("历史邀请人", true))
                    .addData(new DialogListBean().setTop("手机通讯录", true))
                    .addData(new DialogListBean().setTop("输入手机号", true))
                    .setClick(new IDialogListCancelClick() {
                        @Override
                        public void btnClick(View view, int which) {
                            Log.e("点击", "" + which);
                            switch (which) {
                                case 0:
                                    // The history picker receives the current list and reports
                                    // back under request code 2, where onActivityResult adds the
                                    // picks straight to list.
                                    Intent intent = new Intent(AppointJoinPeopleActivity.this, HistoryJoinPeopleActivity.class);
                                    intent.putExtra("list", (Serializable) list);
                                    startActivityForResult(intent, 2);
                                    break;
                                case 1:
                                    // From Android 6.0 up, READ_CONTACTS must be granted at
                                    // runtime. If it is missing, permission request code 1 is
                                    // raised and onRequestPermissionsResult opens the picker once
                                    // access is granted. Below 6.0 the picker opens directly, and
                                    // in every case it answers under request code 1.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        if (ContextCompat.checkSelfPermission(AppointJoinPeopleActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                                            //申请联系人权限
                                            ActivityCompat.requestPermissions(AppointJoinPeopleActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 1);//自定义的code
                                        } else {
                                            Intent tel = new Intent(AppointJoinPeopleActivity.this, TelephoneConcatActivity.class);
                                            tel.putExtra("list", (Serializable) list);
                                            tel.putExtra("type", 2);
                                            startActivityForResult(tel, 1);
                                        }
                                    } else {
                                        Intent tel = new Intent(AppointJoinPeopleActivity.this, TelephoneConcatActivity.class);
                                        tel.putExtra("list", (Serializable) list);
                                        tel.putExtra("type", 2);
                                        startActivityForResult(tel, 1);
                                    }


                                    break;
                                case 2:
                                    // Typed-entry dialog: confirm starts in the state the layout
                                    // gives it, and the watchers then enable it only when neither
                                    // field is empty. Unlike the edit dialog these checks do not
                                    // trim, so spaces alone enable confirm. doJudge then rejects a
                                    // blank name.
                                    dialog = new DialogDefBuilder()
                                            .with(AppointJoinPeopleActivity.this)
                                            .setDialogEnum(-1)
                                            .setLayoutId(R.layout.ac_add_appoint_dialog)
                                            .setCenterMargin(53, 53).create();
                                    dialog.configCustView(new MulDialog.ConfigView() {
                                        @Override
                                        public void configCustView(View view) {
                                            AppCompatTextView cancelView = (AppCompatTextView) view.findViewById(R.id.cancel);
                                            final AppCompatTextView confirm = (AppCompatTextView) view.findViewById(R.id.confirm);

                                            final AppCompatEditText content = (AppCompatEditText) view.findViewById(R.id.content);
                                            content.setFilters(new InputFilter[]{new MaxTextLengthFilter(16)});
                                            final AppCompatEditText contentsub = (AppCompatEditText) view.findViewById(R.id.contentsub);

                                            content.addTextChangedListener(new TextWatcher() {
                                                @Override
                                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                }

                                                @Override
                                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                }

                                                @Override
                                                public void afterTextChanged(Editable s) {
                                                    if (TextUtils.isEmpty(s.toString()) || TextUtils.isEmpty(contentsub.getText().toString())) {
                                                        confirm.setEnabled(false);
                                                        confirm.setTextColor(Color.parseColor("#B4B4B4"));
                                                    } else {
                                                        confirm.setEnabled(true);
                                                        confirm.setTextColor(Color.parseColor("#007AFF"));
                                                    }
                                                }
                                            });

                                            contentsub.addTextChangedListener(new TextWatcher() {
                                                @Override
                                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                }

                                                @Override
                                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                }

                                                @Override
                                                public void afterTextChanged(Editable s) {
                                                    if (TextUtils.isEmpty(content.getText().toString()) || TextUtils.isEmpty(s.toString())) {
                                                        confirm.setEnabled(false);
                                                        confirm.setTextColor(Color.parseColor("#B4B4B4"));
                                                    } else {
                                                        confirm.setEnabled(true);
                                                        confirm.setTextColor(Color.parseColor("#007AFF"));
                                                    }
                                                }
                                            });

                                            confirm.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    // Validation, the duplicate check and the add
                                                    // request all happen in doJudge. The dialog is
                                                    // dismissed only when those checks pass.
                                                    doJudge(content.getText().toString(), contentsub.getText().toString());
                                                }
                                            });

                                            cancelView.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                }
                                            });
                                        }
                                    });
                                    break;
                            }

                        }

                        @Override
                        public void cancelClick(View view) {

                        }

                    }).create();
        }else {
            // Same menu without the history option. Here contacts is index 0 and typed entry is
            // index 1.
            new DialogListBuilder()
                    .with(this)
                    .setDialogEnum(DialogEnum.list.getCode())
                    .setDialogGrivate(DialogEnum.bottom.getCode())
                    .setCenterMargin(10, 10)
                    .setCancel("取消", true)
                    .addData(new DialogListBean().setTop("手机通讯录", true))
                    .addData(new DialogListBean().setTop("输入手机号", true))
                    .setClick(new IDialogListCancelClick() {
                        @Override
                        public void btnClick(View view, int which) {
                            Log.e("点击", "" + which);
                            switch (which) {
                                case 0:
                                    // Same permission flow as in the history-enabled menu, with
                                    // code 1 used both for the permission request and for the
                                    // picker result.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                        if (ContextCompat.checkSelfPermission(AppointJoinPeopleActivity.this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
                                            //申请联系人权限
                                            ActivityCompat.requestPermissions(AppointJoinPeopleActivity.this, new String[]{Manifest.permission.READ_CONTACTS}, 1);//自定义的code
                                        } else {
                                            Intent tel = new Intent(AppointJoinPeopleActivity.this, TelephoneConcatActivity.class);
                                            tel.putExtra("list", (Serializable) list);
                                            tel.putExtra("type", 2);
                                            startActivityForResult(tel, 1);
                                        }
                                    } else {
                                        Intent tel = new Intent(AppointJoinPeopleActivity.this, TelephoneConcatActivity.class);
                                        tel.putExtra("list", (Serializable) list);
                                        tel.putExtra("type", 2);
                                        startActivityForResult(tel, 1);
                                    }

                                    break;
                                case 1:
                                    // Same typed-entry dialog as option 2 of the history-enabled
                                    // menu.
                                    dialog = new DialogDefBuilder()
                                            .with(AppointJoinPeopleActivity.this)
                                            .setDialogEnum(-1)
                                            .setLayoutId(R.layout.ac_add_appoint_dialog)
                                            .setCenterMargin(53, 53).create();
                                    dialog.configCustView(new MulDialog.ConfigView() {
                                        @Override
                                        public void configCustView(View view) {
                                            AppCompatTextView cancelView = (AppCompatTextView) view.findViewById(R.id.cancel);
                                            final AppCompatTextView confirm = (AppCompatTextView) view.findViewById(R.id.confirm);

                                            final AppCompatEditText content = (AppCompatEditText) view.findViewById(R.id.content);
                                            content.setFilters(new InputFilter[]{new MaxTextLengthFilter(16)});
                                            final AppCompatEditText contentsub = (AppCompatEditText) view.findViewById(R.id.contentsub);

                                            content.addTextChangedListener(new TextWatcher() {
                                                @Override
                                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                }

                                                @Override
                                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                }

                                                @Override
                                                public void afterTextChanged(Editable s) {
                                                    if (TextUtils.isEmpty(s.toString()) || TextUtils.isEmpty(contentsub.getText().toString())) {
                                                        confirm.setEnabled(false);
                                                        confirm.setTextColor(Color.parseColor("#B4B4B4"));
                                                    } else {
                                                        confirm.setEnabled(true);
                                                        confirm.setTextColor(Color.parseColor("#007AFF"));
                                                    }
                                                }
                                            });

                                            contentsub.addTextChangedListener(new TextWatcher() {
                                                @Override
                                                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                                                }

                                                @Override
                                                public void onTextChanged(CharSequence s, int start, int before, int count) {
                                                }

                                                @Override
                                                public void afterTextChanged(Editable s) {
                                                    if (TextUtils.isEmpty(content.getText().toString()) || TextUtils.isEmpty(s.toString())) {
                                                        confirm.setEnabled(false);
                                                        confirm.setTextColor(Color.parseColor("#B4B4B4"));
                                                    } else {
                                                        confirm.setEnabled(true);
                                                        confirm.setTextColor(Color.parseColor("#007AFF"));
                                                    }
                                                }
                                            });

                                            confirm.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                    doJudge(content.getText().toString(), contentsub.getText().toString());
                                                }
                                            });

                                            cancelView.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                }
                                            });
                                        }
                                    });
                                    break;
                            }

                        }

                        @Override
                        public void cancelClick(View view) {

                        }

                    }).create();
        }

    }

    /**
     * Validates a typed invitee and sends it to the presenter. It rejects, each time with a toast
     * and no request, a name that is blank after trimming, a mobile that fails
     * MobileCheck.isChinaPhoneLegal, and a mobile already present in list. Unlike the edit path,
     * the duplicate check runs even for a single entry and compares the untrimmed mobile.
     * addHistoryJoinListSuccess appends the reply when positions is -1.
     */
    public void doJudge(String name, String mobile) {
        if (TextUtils.isEmpty(name.trim())) {
            ToastUtils.showToast(AppointJoinPeopleActivity.this, "请输入姓名");
            return;
        }
        if (!MobileCheck.isChinaPhoneLegal(mobile)) {
            ToastUtils.showToast(AppointJoinPeopleActivity.this, "手机号格式不正确");
            return;
        }

        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                // equals is called on the typed value, so an entry whose mobile is null is simply
                // not matched.
                if (mobile.equals(list.get(i).getPersonMobile())) {
                    ToastUtils.showToast(AppointJoinPeopleActivity.this, "邀请人手机号重复");
                    return;
                }
            }
        }

        // The dialog field holds whichever edit or add dialog was created last, and that is the
        // one closed here.
        if (null != dialog){
            dialog.dismiss();
        }
        List<MeetingTicketJoin> meetingTicketJoins = new ArrayList<MeetingTicketJoin>();
        // The new entry carries the current user id. On success, the server reply is what ends up
        // in list, not this object.
        meetingTicketJoins.add(new MeetingTicketJoin(name, mobile, UserInfoManager.getInstance().getUserId()));
        mPresenter.addHistoryJoinList(meetingTicketJoins);
    }

    /**
     * Raw picks from the contacts screen (request code 1), kept until onActivityResult converts
     * them.
     */
    List<ContactInfo> meetingTicketJoins;
    /**
     * Raw picks from the history screen (request code 2).
     */
    List<MeetingTicketJoin> meetingTicketJoinsHistory;
    /**
     * The working invitee list that backs the adapter and is returned on save. It is mutated in
     * place, so the adapter sees each change after notifyDataSetChanged.
     */
    List<MeetingTicketJoin> list = new ArrayList<MeetingTicketJoin>();
    BaseQuickAdapter<MeetingTicketJoin, BaseViewHolder> adapter;
    /**
     * The entry waiting for delete confirmation, set by a row's delete button.
     */
    MeetingTicketJoin editMeetTicketJoin;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Separate add bar, shown once the content reaches the container height.
     */
    @BindView(R.id.bottom_layout)
    LinearLayout bottom;
    @BindView(R.id.tv_added)
    TextView tv_added;
    /**
     * Inline add bar, shown while the content is shorter than the container.
     */
    @BindView(R.id.bottom_layout_1)
    LinearLayout bottom_1;
    /**
     * Container whose measured height is the limit isCanHide compares against. It is hidden when
     * list is empty.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    /**
     * Placeholder shown instead of ll while list is empty.
     */
    @BindView(R.id.empty)
    LinearLayout empty;

    /**
     * The last dialog created by the edit or add flows, shared so that nested handlers can dismiss
     * it.
     */
    MulDialog dialog;
    /**
     * Set by every successful add, edit or delete and by history picks. It decides whether backing
     * out asks to save.
     */
    boolean isEdit = false;

    /**
     * The list taken from the intent, returned when leaving without saving.
     */
    List<MeetingTicketJoin> list1 = new ArrayList<MeetingTicketJoin>();

    /**
     * Paging values for the history query. Neither changes in this class, so only the first page
     * is requested.
     */
    private int pageSize = 15;
    private int nowPage = 1;

    //创建查询集合
    Map<String, Object> map = new HashMap<String, Object>();
    /**
     * Becomes true once the history query returns at least one entry, which switches showDialog to
     * the three-option menu.
     */
    boolean hasHistory = false;

    /**
     * Installs an inflated layout, stretched to match its parent, as the adapter's empty view. Its
     * add link opens the same menu as the add bars.
     */
    public void setEmptyView() {
        View view = getLayoutInflater().inflate(R.layout.ac_empty_appint_join_people, null);
        TextView tv_add = view.findViewById(R.id.tv_add);
        tv_add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDialog();
            }
        });
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_appoint_join;
    }

    @Override
    public void getHistoryJoinListSuccess(BaseBean<HistoryJoinBean> baseBean) {
        // Only whether at least one entry exists matters. A null bean, null data, null list or
        // empty list leaves hasHistory false, and so does a failed query.
        if (null != baseBean && null != baseBean.getData() && null != baseBean.getData().getList() && baseBean.getData().getList().size() != 0) {
            hasHistory = true;
        }
    }

    @Override
    public void getHistoryJoinListFailed(Object errorMsg) {

    }

    /**
     * Row index of the entry under edit, or -1 when the next add reply should be appended.
     */
    int positions = -1;

    /**
     * With positions set, the entry at that index is swapped for the first returned entry and
     * positions is reset; otherwise every returned entry is appended. Example: editing the second
     * of three rows (positions 1) removes index 1 and inserts the reply there, so the count stays
     * 3. Adding two contacts appends both, making 5. getData() must not be null here.
     */
    @Override
    public void addHistoryJoinListSuccess(BaseBean<List<MeetingTicketJoin>> baseBean) {
        isEdit = true;
        if (positions != -1) {
            list.remove(positions);
            list.add(positions, baseBean.getData().get(0));
            positions = -1;
        } else {
            list.addAll(baseBean.getData());
        }
        adapter.notifyDataSetChanged();
        refresLayout();
    }

    @Override
    public void addHistoryJoinListFailed(Object errorMsg) {
        // Resetting positions stops a failed edit from turning the next add reply into a
        // replacement.
        positions = -1;

    }

    /**
     * List.remove(Object) drops the first element equal to the remembered entry according to
     * MeetingTicketJoin's equals.
     */
    @Override
    public void deleteHistoryJoinListSuccess(BaseBean<List<MeetingTicketJoin>> baseBean) {
        isEdit = true;
        list.remove(editMeetTicketJoin);
        adapter.notifyDataSetChanged();
        refresLayout();
    }

    /**
     * A failed delete leaves list unchanged, and editMeetTicketJoin keeps its value until the next
     * delete tap.
     */
    @Override
    public void deleteHistoryJoinListFailed(Object errorMsg) {

    }

    @Override
    public AddHistoryJoinPresenter loadPresenter() {
        return new AddHistoryJoinPresenter();
    }

    /**
     * Save: with two or more entries, the mobiles are collected into a set, and a smaller set
     * means at least two entries share a mobile. Example: mobiles A, B, A give a set of 2 against
     * 3 entries, so a toast shows and nothing is returned. Otherwise list goes back as "join" with
     * RESULT_OK and the screen closes. The super call runs before this check.
     */
    @Override
    public void rightTextClick() {
        super.rightTextClick();
        if (list.size() > 1) {
            Set<String> personMobiles = new HashSet<String>();
            for (int i = 0; i < list.size(); i++) {
                personMobiles.add(list.get(i).getPersonMobile());
            }
            if (personMobiles.size() != list.size()) {
                ToastUtils.showToast(AppointJoinPeopleActivity.this, "邀请人手机号重复");
                return;
            }
        }
        // setResult returns this intent to whichever activity started this one; the class named in
        // it does not decide the receiver.
        Intent intent = new Intent(this, AddTicketPatternActivity.class);
        intent.putExtra("join", (Serializable) list);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Inflates a one-line header view showing the given text and returns it without attaching it
     * anywhere.
     */
    protected View getTextHeaderView(CharSequence headerText) {
        View view = getLayoutInflater().inflate(R.layout.header_only_text, null);
        TextView textView = (TextView) view.findViewById(R.id.tv_header);
        textView.setText(headerText);
        return view;
    }

    /**
     * Back: with unsaved changes, a dialog asks whether to save. Otherwise list1 is returned with
     * RESULT_OK and the base class handles the click.
     */
    @Override
    public void leftImageClick() {
        if (isEdit) {
            setDialog("你还未保存，是否保存?", "不了", "保存");
        } else {
            Intent intent = new Intent(this, AddTicketPatternActivity.class);
            intent.putExtra("join", (Serializable) list1);
            setResult(RESULT_OK, intent);
            super.leftImageClick();
        }
    }

    /**
     * Cancel discards the changes by returning list1; confirm saves with the same duplicate-mobile
     * check as rightTextClick. message passes through String.format with no arguments, so a
     * percent sign in it would be read as a format specifier.
     */
    private void setDialog(String message, String cancle, String confirm) {
        new DialogDefBuilder()
                .with(this)
                .setCenterMargin(50, 50)
                .setContent(String.format(message), 13, R.color.color_030303)
                .setCancel(cancle, 17, R.color.color_007AFF)
                .setConfirm(confirm, 17, R.color.color_007AFF)
                .setmContentTopPadd(29)
                .setmContentBottomPadd(29)
                .setmContentLeftPadd(29)
                .setmContentRightPadd(29)
                .setSubmitBold(true)
                .setCanAndConBold(true)
                .setClick(new IDialogDefCancelClick() {
                    @Override
                    public void cancelClick(View view) {
                        Intent intent = new Intent(AppointJoinPeopleActivity.this, AddTicketPatternActivity.class);
                        intent.putExtra("join", (Serializable) list1);
                        setResult(RESULT_OK, intent);
                        finish();
                    }

                    @Override
                    public void confirmClick(View view) {
                        // A duplicate keeps the screen open with a toast and returns nothing.
                        if (list.size() > 1) {
                            Set<String> personMobiles = new HashSet<String>();
                            for (int i = 0; i < list.size(); i++) {
                                personMobiles.add(list.get(i).getPersonMobile());
                            }
                            if (personMobiles.size() != list.size()) {
                                ToastUtils.showToast(AppointJoinPeopleActivity.this, "邀请人手机号重复");
                                return;
                            }
                        }
                        Intent intent = new Intent(AppointJoinPeopleActivity.this, AddTicketPatternActivity.class);
                        intent.putExtra("join", (Serializable) list);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }).create();
    }

    /*是否看见了*/
    public boolean isVisibleRect(View view) {

        // Returns true only when the visible on-screen rectangle is at least as large as the
        // measured size in both width and height. A partly clipped view therefore gives false.
        Rect r = new Rect();
        view.getGlobalVisibleRect(r);
        if (r.width() >= view.getMeasuredWidth() && r.height() >= view.getMeasuredHeight()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Adds the measured heights of the header text, the list and the inline bar to
     * ScreenUtils.px(px), then compares the sum with the container height. Example: a header of
     * 40, a list of 900 and a bar of 100, plus a margin of 60, total 1100, so a container of 1080
     * makes this true and the separate bar is shown. Measured sizes exist only after layout, which
     * is why this runs from the global layout listener.
     */
    private boolean isCanHide(View parent, View title, View recyclerView, View bottom_1, int px) {

        return  title.getMeasuredHeight() + recyclerView.getMeasuredHeight() + bottom_1.getMeasuredHeight() + ScreenUtils.px(px) >= parent.getMeasuredHeight();
    }

    /**
     * Handles results from both pickers. A null data intent changes nothing, and resultCode is not
     * checked.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        //处理返回的data,获取选择的联系人信息
        if (null != data) {
            // Contacts (code 1) are converted into new entries with the current user id and sent
            // through the add request. They show up only when addHistoryJoinListSuccess appends
            // the server reply.
            if (requestCode == 1) {
                meetingTicketJoins = (ArrayList) data.getSerializableExtra("contact");
                if (null != meetingTicketJoins && meetingTicketJoins.size() > 0) {
                    List<MeetingTicketJoin> meetingTicketJoinss = new ArrayList<MeetingTicketJoin>();
                    for (int i = 0; i < meetingTicketJoins.size(); i++) {
                        meetingTicketJoinss.add(new MeetingTicketJoin(meetingTicketJoins.get(i).getName(), meetingTicketJoins.get(i).getTelephone(), UserInfoManager.getInstance().getUserId()));
                    }
                    mPresenter.addHistoryJoinList(meetingTicketJoinss);
                }
            } else if (requestCode == 2) {
                // History picks (code 2) go straight into list without a request and keep their
                // ids, which the row delete button sends. isEdit is set only when something was
                // picked, but the adapter refresh runs either way.
                meetingTicketJoinsHistory = (ArrayList) data.getSerializableExtra("contact");
                if (null != meetingTicketJoinsHistory && meetingTicketJoinsHistory.size() > 0) {
                    for (int i = 0; i < meetingTicketJoinsHistory.size(); i++) {
                        MeetingTicketJoin item = new MeetingTicketJoin(meetingTicketJoinsHistory.get(i).getPersonName(), meetingTicketJoinsHistory.get(i).getPersonMobile(), UserInfoManager.getInstance().getUserId());
                        item.setId(meetingTicketJoinsHistory.get(i).getId());
                        list.add(item);
                    }
                    isEdit = true;
                }
                adapter.notifyDataSetChanged();
                refresLayout();
            }
        }
    }

    /**
     * Switches between the list and the empty placeholder and updates the count, so three entries
     * read "已邀请 3人". Nothing else updates the count, so this must follow every change to list.
     */
    public void refresLayout() {
        if (list.size() > 0) {
            ll.setVisibility(View.VISIBLE);
            empty.setVisibility(View.GONE);
            tv_added.setText("已邀请 " + list.size() + "人");
        } else {
            ll.setVisibility(View.GONE);
            empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * All three add buttons share one path. With two or more entries, a set of the entries
     * themselves checks for duplicates before the menu opens. Equality here is whatever
     * MeetingTicketJoin defines, not the mobile comparison used when saving.
     */
    @OnClick({R.id.tv_add, R.id.bottom_layout_1, R.id.bottom_layout})
    void click(View view) {
        switch (view.getId()) {
            case R.id.bottom_layout:
            case R.id.bottom_layout_1:
            case R.id.tv_add:
                if (list.size() > 1) {
                    Set<MeetingTicketJoin> personMobiles = new HashSet<MeetingTicketJoin>();
                    for (int i = 0; i < list.size(); i++) {
                        personMobiles.add(list.get(i));
                    }
                    if (personMobiles.size() != list.size()) {
                        ToastUtils.showToast(AppointJoinPeopleActivity.this, "邀请人手机号重复");
                        return;
                    }
                }
                showDialog();
                break;
        }
    }

    /**
     * Only permission request code 1 (contacts) is handled. If it is granted, the contacts picker
     * opens as in showDialog; otherwise a toast asks the user to enable the permission manually.
     * The base class is called afterwards in every case.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent tel = new Intent(this, TelephoneConcatActivity.class);
                tel.putExtra("list", (Serializable) list);
                tel.putExtra("type", 2);
                startActivityForResult(tel, 1);
            } else {
                Toast.makeText(this, "获取联系人权限失败，请手动开启", Toast.LENGTH_SHORT).show();
            }
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Declared as an inner class so it can show toasts through the activity. It rejects or cuts
     * input that would push the field past mMaxLength characters.
     */
    public class MaxTextLengthFilter implements InputFilter {
        private int mMaxLength;

        public MaxTextLengthFilter(int max) {
            mMaxLength = max;
        }

        /**
         * keep is the room left once the range being replaced is removed. Example with a maximum
         * of 16 and 14 characters present: pasting 5 with nothing selected gives keep 2, so a
         * toast shows and only the first 2 pasted characters are kept. With 3 characters selected,
         * keep is 5 and the paste goes in whole. Returning null accepts the source unchanged, and
         * "" rejects it.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            //输入字符串长度 如果粘贴的话 会大于1
            int sourceLength = end - start;
            //目标字符串长度
            int destLength = dest.length();
            //被替换部分的起始位置
            int dStart = dstart;
            //被替换部分的结束位置 没有选中时等于起始位置
            int dEnd = dend;
            //还能输入的字符数
            int keep = mMaxLength - (destLength - (dEnd - dStart));
            //输入的字符串超出剩余长度时提示
            if (keep < (sourceLength - 0)) {
                // The toast appears whenever input gets cut, including when nothing fits at all.
                ToastUtils.showToast(AppointJoinPeopleActivity.this, "最多只能输入" + mMaxLength + "个字");
            }
            // keep is zero when the field is already full, for example 16 characters present with
            // nothing selected.
            if (keep <= 0) {
                return "";
                //粘贴的字符串加上原来的字符串还是小于最大限制长度  就允许输入
            } else if (keep >= sourceLength) {
                return null;
                //反之截取前 keep 个字符
            } else {
                return source.subSequence(start, start + keep);
            }
        }
    }

}
