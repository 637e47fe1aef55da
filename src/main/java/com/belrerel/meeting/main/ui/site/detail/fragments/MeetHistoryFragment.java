/*
 * Lists MeetingHistoryBean entries in a vertical RecyclerView through MeetHistoryAdapter, with no
 * presenter. initView creates the adapter and attaches it, and setData later hands it data, so the
 * two must run in that order.
 */
package com.belrerel.meeting.main.ui.site.detail.fragments;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.place.meet.MeetHistoryAdapter;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.place.MeetingHistoryBean;
import com.belrerel.meeting.config.CM_Adapter;

import java.util.ArrayList;

public class MeetHistoryFragment extends BaseFragment {
    @BindView(R.id.historyMeetRv)
    RecyclerView historyMeetRv;
    private MeetHistoryAdapter mAdapter;

    /**
     * Must be called after initView; mAdapter is created there and is null before.
     */
    public void setData(ArrayList<MeetingHistoryBean> data) {
        mAdapter.setDatas(data);
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mAdapter = new MeetHistoryAdapter();
        GridLayoutManager manager = new GridLayoutManager(getActivity(), 1);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemViewType = historyMeetRv.getAdapter().getItemViewType(position);
                if (itemViewType == CM_Adapter.EXPAND) {
                    return 2;
                }
                return 1;
            }
        });
        // A LinearLayoutManager is what the list uses, so rows stack in a single column.
        historyMeetRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        historyMeetRv.setAdapter(mAdapter);
        // With nested scrolling off, an enclosing scrolling parent handles the scroll for this
        // list.
        historyMeetRv.setNestedScrollingEnabled(false);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_meet_history;
    }

}
