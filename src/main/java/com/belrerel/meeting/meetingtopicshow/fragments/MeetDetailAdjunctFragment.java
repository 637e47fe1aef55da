/*
 * Lists a meeting's attached files from the fragment argument "data". Each row shows its 1-based
 * number and the file's source name, and a count above the list gives the total. Tapping any row
 * opens AdjunctDownloadActivity with the whole list. initView expects getArguments to be set with
 * that entry before the view is built.
 */
package com.belrerel.meeting.meetingtopicshow.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.meetingtopicshow.AdjunctDownloadActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The meeting's attached files (the "data" argument, a List of MeetFile); a tap opens the download
 * screen for them.
 */
public class MeetDetailAdjunctFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_added)
    TextView tv_added;
    /**
     * The adapter is given this same list object, so it holds the rows shown and the list that is
     * handed to the download screen.
     */
    List<MeetFile> lists = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fg_cover_fragment;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The argument is cast without a check, so it must really hold MeetFile items. A missing
        // entry leaves the list empty.
        List<MeetFile> data = (List<MeetFile>) getArguments().getSerializable("data");
        if (data != null) {
            lists.addAll(data);
        }
        // Counts the list after copying, so 3 files show as "共3个" and a missing argument shows 0.
        tv_added.setText("共" + lists.size() + "个");
        BaseQuickAdapter<MeetFile, BaseViewHolder> adapter = new BaseQuickAdapter<MeetFile, BaseViewHolder>(R.layout.item_ajunct_add, lists) {
            @Override
            protected void convert(BaseViewHolder helper, MeetFile item) {
                // The adapter position starts at 0, so the first row is labelled "1".
                helper.setText(R.id.index, (helper.getAdapterPosition() + 1) + "");
                helper.setText(R.id.tv_file, item.getSourceName());
                // The delete button in the row layout is hidden, so files cannot be removed here.
                helper.getView(R.id.btndelete).setVisibility(View.GONE);
            }
        };
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(getActivity(), AdjunctDownloadActivity.class);
            // The whole list is sent whatever row was tapped. The cast works because lists is an
            // ArrayList, which is Serializable.
            intent.putExtra("file", (Serializable) lists);
            startActivity(intent);
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }
}
