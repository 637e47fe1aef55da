/*
 * Lets the user choose which registration fields a meeting collects and mark each one as select or
 * must, then saves the choice through the presenter. Chosen fields live in list and show as rows.
 * Fields still on offer live in listitem and show in a three-column grid, and taps move an item
 * from one list to the other. now is an editable deep copy of the incoming bean old. Saving puts
 * list into now and sends it, and a successful save hands now back to the caller. Leaving without
 * saving hands back old unchanged.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.ApplySet;
import com.belrerel.meeting.bean.ApplySetBean;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.utils.ToastUtils;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 报名设置
 */
public class ApplySetActivity extends BaseActivity<ApplySetPresenter> implements ApplySetContract.ApplySetView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerViewitem;
    @BindView(R.id.tv_add)
    TextView add;
    /**
     * Chosen fields in display order. This list backs the row adapter and is what a save sends.
     */
    List<ApplySet> list = new ArrayList<>();
    /**
     * Fields not yet chosen; this list backs the grid adapter. Items are moved between this list
     * and list, never copied.
     */
    List<ApplySet> listitem = new ArrayList<>();
    private BaseQuickAdapter<ApplySet, BaseViewHolder> adapters;
    private BaseQuickAdapter<ApplySet, BaseViewHolder> adapteritem;
    /**
     * Filled only on save; it is cleared first, so each save sends the current list once.
     */
    List<ApplySet> result = new ArrayList<>();
    List<ApplySet> resultitem = new ArrayList<>();
    /**
     * Meeting id that is attached to the bean on save.
     */
    String id;
    ApplySetBean now;
    ApplySetBean old;
    /**
     * Set only when a field moves between the two lists. Toggling select or must leaves it false,
     * so going back then skips the unsaved-changes dialog.
     */
    boolean isEdit = false;

    @Override
    public int getLayoutId() {
        return R.layout.ac_apply_set;
    }

    @Override
    public void createView(Bundle bundle) {
        setTitle("报名设置");
        setRightText("保存");
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            old = (ApplySetBean) intent.getSerializableExtra("apply");
            if (old != null) {
                // List items are shared with now's setting list, so toggles change now but not
                // old, which stays intact for the leave-without-saving path.
                now = copyOf(old);
                list.addAll(now.getMeetSettingList());
            } else {
                // With no incoming bean, the screen starts from an empty bean and an empty chosen
                // list.
                now = new ApplySetBean();
            }
        }
        adapters = new BaseQuickAdapter<ApplySet, BaseViewHolder>(R.layout.item_applyset, list) {
            @Override
            protected void convert(final BaseViewHolder helper, final ApplySet item) {
                helper.setText(R.id.tv_ticket, item.getName());
                // The first two rows are fixed and get no delete or select/must controls;
                // ApplySetNewActivity labels those two entries as name and phone. Both branches
                // set every control because view holders are reused across positions.
                if (helper.getAdapterPosition() == 0 || helper.getAdapterPosition() == 1) {
                    helper.getView(R.id.iv_del).setVisibility(View.GONE);
                    helper.getView(R.id.tv_select).setVisibility(View.GONE);
                    helper.getView(R.id.tv_must).setVisibility(View.GONE);
                    helper.getView(R.id.iv_select).setVisibility(View.GONE);
                    helper.getView(R.id.iv_must).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.iv_del).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_select).setVisibility(View.VISIBLE);
                    helper.getView(R.id.tv_must).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_select).setVisibility(View.VISIBLE);
                    helper.getView(R.id.iv_must).setVisibility(View.VISIBLE);
                }

                // isXuan 0 checks the select icon; any other value checks the must icon.
                if (item.getIsXuan() == 0) {
                    helper.getView(R.id.iv_select).setBackgroundResource(R.drawable.limit_check);
                    helper.getView(R.id.iv_must).setBackgroundResource(R.drawable.limit_uncheck);
                } else {
                    helper.getView(R.id.iv_select).setBackgroundResource(R.drawable.limit_uncheck);
                    helper.getView(R.id.iv_must).setBackgroundResource(R.drawable.limit_check);
                }

                helper.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        isEdit = true;
                        // Reads the holder's current adapter position, because earlier removals
                        // shift rows. The removed field is appended to the end of the grid.
                        listitem.add(list.get(helper.getAdapterPosition()));
                        list.remove(helper.getAdapterPosition());
                        adapters.notifyDataSetChanged();
                        adapteritem.notifyDataSetChanged();
                        if (listitem != null && listitem.size() == 0) {
                            add.setVisibility(View.GONE);
                        } else if (listitem != null && listitem.size() > 0) {
                            add.setVisibility(View.VISIBLE);
                        }
                    }
                });

                helper.getView(R.id.iv_select).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The select icon and its label both set isXuan to 0. The full refresh
                        // redraws both icons.
                        item.setIsXuan(0);
                        adapters.notifyDataSetChanged();
                    }
                });

                helper.getView(R.id.tv_select).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setIsXuan(0);
                        adapters.notifyDataSetChanged();
                    }
                });

                helper.getView(R.id.iv_must).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setIsXuan(1);
                        adapters.notifyDataSetChanged();
                    }
                });

                helper.getView(R.id.tv_must).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        item.setIsXuan(1);
                        adapters.notifyDataSetChanged();
                    }
                });
            }
        };


        adapteritem = new BaseQuickAdapter<ApplySet, BaseViewHolder>(R.layout.item_apply, listitem) {
            @Override
            protected void convert(BaseViewHolder helper, ApplySet item) {
                helper.setText(R.id.tv, item.getName());
            }
        };

        // Seeds the grid with the four optional fields, each with isXuan 0. The loop below then
        // removes any field already chosen.
        listitem.add(new ApplySet(0, "性别", "sex"));
        listitem.add(new ApplySet(0, "职务/职称", "position"));
        listitem.add(new ApplySet(0, "公司", "company"));
        listitem.add(new ApplySet(0, "邮箱", "email"));

        // Example: a saved list of name, phone and email leaves sex, position and company in the
        // grid. Entries whose engName is empty or not one of the four are skipped.
        if (list != null && list.size() > 0) {
            for (ApplySet app : list) {
                if (!TextUtils.isEmpty(app.getEngName())) {
                    switch (app.getEngName()) {
                        case "sex":
                            for (Iterator<ApplySet> it = listitem.iterator(); it.hasNext(); ) {
                                ApplySet value = it.next();
                                if (value.getEngName().equals("sex")) {
                                    it.remove();
                                }
                            }
                            break;
                        case "position":
                            for (Iterator<ApplySet> it = listitem.iterator(); it.hasNext(); ) {
                                ApplySet value = it.next();
                                if (value.getEngName().equals("position")) {
                                    it.remove();
                                }
                            }
                            break;
                        case "company":
                            for (Iterator<ApplySet> it = listitem.iterator(); it.hasNext(); ) {
                                ApplySet value = it.next();
                                if (value.getEngName().equals("company")) {
                                    it.remove();
                                }
                            }
                            break;
                        case "email":
                            for (Iterator<ApplySet> it = listitem.iterator(); it.hasNext(); ) {
                                ApplySet value = it.next();
                                if (value.getEngName().equals("email")) {
                                    it.remove();
                                }
                            }
                            break;
                    }
                }
            }
        }

        // The add label shows only while the grid has at least one field to offer.
        if (listitem != null && listitem.size() == 0) {
            add.setVisibility(View.GONE);
        } else if (listitem != null && listitem.size() > 0) {
            add.setVisibility(View.VISIBLE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapters);
        recyclerViewitem.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerViewitem.setAdapter(adapteritem);
        adapteritem.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                isEdit = true;
                // The tapped field is appended after the existing rows, and the grid closes the
                // gap it leaves.
                list.add(listitem.get(position));
                listitem.remove(position);
                adapters.notifyDataSetChanged();
                adapteritem.notifyDataSetChanged();
                if (listitem != null && listitem.size() == 0) {
                    add.setVisibility(View.GONE);
                } else if (listitem != null && listitem.size() > 0) {
                    add.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public ApplySetPresenter loadPresenter() {
        return new ApplySetPresenter();
    }

    /**
     * Deep-copies the bean by writing it to a byte array with Java serialization and reading it
     * back, so the nested setting entries are new objects too. On an I/O or class-lookup error it
     * returns the same instance, and now and old then share state.
     */
    private ApplySetBean copyOf(ApplySetBean bean) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ObjectOutputStream oos = new ObjectOutputStream(bos);
            oos.writeObject(bean);
            oos.flush();
            ObjectInputStream ois = new ObjectInputStream(new ByteArrayInputStream(bos.toByteArray()));
            return (ApplySetBean) ois.readObject();
        } catch (IOException | ClassNotFoundException e) {
            return bean;
        }
    }

    @Override
    public void rightTextClick() {
        super.rightTextClick();
        // result is rebuilt from list on each save. If the chosen list is empty, nothing is sent
        // and the screen stays open.
        result.clear();
        if (list != null && list.size() > 0) {
            result.addAll(list);
        }
        if (result.size() > 0) {
            now.setMeetingId(id);
            now.setMeetSettingList(result);
            // The screen closes only in applySetSuccess, after the presenter reports success.
            mPresenter.applySet(now);
        }
    }

    @Override
    public void leftImageClick() {
        // With unsaved moves, ask first. Otherwise hand back old so the caller keeps its previous
        // settings.
        if (isEdit) {
            setDialog("你还未保存，是否保存?", "不了", "保存");
        } else {
            Intent intent = new Intent();
            intent.putExtra("apply", old);
            setResult(RESULT_OK, intent);
            super.leftImageClick();
        }
    }

    private void setDialog(String content, String can, String con) {
        new DialogDefBuilder().with(this).setCenterMargin(50, 50)
                .setContent(String.format(content), 13, R.color.color_030303)
                .setCancel(can, 17, R.color.color_007AFF).setConfirm(con, 17, R.color.color_007AFF)
                .setmContentTopPadd(29).setmContentBottomPadd(29).setmContentLeftPadd(29).setmContentRightPadd(29)
                .setSubmitBold(true).setCanAndConBold(true).setClick(new IDialogDefCancelClick() {
            @Override
            public void cancelClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("apply", old);
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public void confirmClick(View v) {
                // Runs the same save as the right-hand button. The screen closes only when
                // applySetSuccess runs.
                result.clear();
                if (list != null && list.size() > 0) {
                    result.addAll(list);
                }
                if (result.size() > 0) {
                    now.setMeetingId(id);
                    now.setMeetSettingList(result);
                    mPresenter.applySet(now);
                }
            }
        }).create();
    }

    @Override
    public void applySetSuccess(BaseBean<String> bean) {
        ToastUtils.showToast(this, "保存成功");
        Intent intent = new Intent();
        // The saved bean now carries the meeting id and the chosen list. It goes back under the
        // same apply key it arrived with.
        intent.putExtra("apply", now);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * A failed save leaves the screen open with the edits still in place.
     */
    @Override
    public void applySetFailed(Object o) {

    }
}
