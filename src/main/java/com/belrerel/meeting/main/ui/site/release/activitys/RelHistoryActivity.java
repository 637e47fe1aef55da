/*
 * Edits the list of past meetings for the record whose id comes in the launch intent. The
 * presenter is asked for stored entries, and getHistorys replaces the list and pads it with a
 * blank entry for that id. Rows are added with addMeet and removed through a confirm dialog.
 * Saving sends distinct named entries to the presenter, and addHistorys posts them on EventBus
 * under release_history and closes the screen.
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
import com.belrerel.meeting.adapter.release.ReleaseHistoryAdapter;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.place.MeetingHistoryBean;
import com.belrerel.meeting.main.ui.site.release.IView.RelHistoryView;
import com.belrerel.meeting.main.ui.site.release.presenter.RelHistoryPresenter;
import com.belrerel.meeting.utils.TextUtil;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class RelHistoryActivity extends BaseActivity<RelHistoryPresenter> implements RelHistoryView {
    @BindView(R.id.historyRv)
    RecyclerView historyRv;
    private List<MeetingHistoryBean> datas;
    private ReleaseHistoryAdapter mAdapter;
    private static final String ID = "id";
    private String id;
    /**
     * Set in deleteItem and read again by deleteHistory after the presenter answers, so it must
     * still point at the same row by then.
     */
    private int position;

    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, RelHistoryActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    public RelHistoryActivity() {
        // Starts empty so the adapter has a list to show before the presenter answers.
        datas = new ArrayList<>();
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("历史会议");
        setRightText("保存");

        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra(ID);
        }

        // The answer arrives through getHistorys, which replaces datas and hands it to mAdapter.
        mPresenter.getHistorys(id);

        historyRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new ReleaseHistoryAdapter();
        historyRv.setAdapter(mAdapter);
        mAdapter.setDatas(datas);

        mAdapter.setClick((position) -> {
            RelHistoryActivity.this.deleteItem(position);
        });
    }

    @Override
    public void rightTextClick() {
        ArrayList<MeetingHistoryBean> items = new ArrayList<>();

        for (MeetingHistoryBean bean : datas) {
            // Rows with an empty name are skipped, and contains keeps out repeats as judged by
            // MeetingHistoryBean's equals.
            if (!TextUtils.isEmpty(bean.getName())) {
                if (!items.contains(bean)) items.add(bean);
            }
        }
        mPresenter.addHistorys(items);
    }

    private void deleteItem(int position) {
        this.position = position;
        new DialogDefBuilder().with(this).setCenterMargin(50, 50).setContent(String.format("是否删除历史会议？"), 13, R.color.color_030303).setCancel("不了", 17, R.color.color_007AFF).setConfirm("保存", 17, R.color.color_007AFF).setmContentTopPadd(29).setmContentBottomPadd(29).setmContentLeftPadd(29).setmContentRightPadd(29).setSubmitBold(true).setCanAndConBold(true).setClick(new IDialogDefCancelClick() {
            @Override
            public void cancelClick(View view) {
            }

            @Override
            public void confirmClick(View view) {
                // A row with no id has never been stored and is removed at once; a stored row
                // stays until the presenter calls deleteHistory.
                if (TextUtils.isEmpty(datas.get(position).getId())) {
                    datas.remove(position);
                    mAdapter.setDatas(datas);
                } else {
                    mPresenter.deleteHistory(datas.get(position).getId());
                }
            }
        }).create();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_release_history;
    }

    @Override
    public RelHistoryPresenter loadPresenter() {
        return new RelHistoryPresenter();
    }

    @OnClick(R.id.addMeet)
    public void onClickView(View view) {
        datas.add(new MeetingHistoryBean(id));
        mAdapter.setDatas(datas);
    }

    @Override
    public void addHistorys(List<MeetingHistoryBean> datas) {
        // An empty or missing list is posted as null rather than as an empty list.
        EventBus.getDefault().post(new EventBusBean("release_history", datas == null || datas.size() == 0 ? null : datas));
        finish();
    }

    @Override
    public void deleteHistory() {
        datas.remove(position);
        mAdapter.setDatas(datas);
    }

    @Override
    public void getHistorys(List<MeetingHistoryBean> datas) {
        // With an id and no stored entries, one blank entry for the id is added to the current
        // list. Otherwise the returned list replaces it, and a blank entry is appended while it
        // holds fewer than 3: two stored rows become three, three stay three.
        if (!TextUtil.isEmpty(id) && (datas == null || datas.size() == 0)) {
            if (this.datas == null) this.datas = new ArrayList<>();
            this.datas.add(new MeetingHistoryBean(id));
        } else {
            this.datas = datas;
            if (this.datas.size() < 3)
                this.datas.add(new MeetingHistoryBean(id));
        }
        mAdapter.setDatas(this.datas);
    }
}
