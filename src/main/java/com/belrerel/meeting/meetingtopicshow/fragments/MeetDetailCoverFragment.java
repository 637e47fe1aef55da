/*
 * Shows a meeting's pictures from the fragment argument "data", one image per row in a vertical
 * list. Tapping a row opens RelBigPictureNewActivity on the tapped picture. It uses the same
 * layout as the attached-files fragment but hides the count text. initView expects arguments with
 * that entry to be set.
 */
package com.belrerel.meeting.meetingtopicshow.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.main.ui.site.release.activitys.RelBigPictureNewActivity;
import com.belrerel.meeting.utils.GlideUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * The meeting's promotional pictures (the "data" argument, a List of MeetFile), one per row; a tap
 * opens the full-size viewer.
 */
public class MeetDetailCoverFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_added)
    TextView tv_added;
    /**
     * Shared by the adapter and the viewer launch, so a tap at a given position refers to the same
     * picture the row shows.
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
        // The shared layout's count text has no use here, so it is hidden.
        tv_added.setVisibility(View.GONE);
        // An unchecked cast, so the argument must hold MeetFile items. A missing entry simply
        // leaves the list empty.
        List<MeetFile> data = (List<MeetFile>) getArguments().getSerializable("data");
        if (data != null) {
            lists.addAll(data);
        }
        BaseQuickAdapter<MeetFile, BaseViewHolder> adapter = new BaseQuickAdapter<MeetFile, BaseViewHolder>(R.layout.item_meetdetail_pic, lists) {
            @Override
            protected void convert(BaseViewHolder helper, MeetFile item) {
                // A row with an empty URL gets no load call, and nothing loads once the host
                // activity is finishing.
                if (!TextUtils.isEmpty(item.getFileUrl()) && !getActivity().isFinishing()) {
                    GlideUtil.load(getActivity(), item.getFileUrl(), (ImageView) helper.getView(R.id.iv));
                }
            }
        };
        // The full list and the tapped position are passed, so the viewer opens on that picture
        // and can reach the others.
        adapter.setOnItemClickListener((a, view, position) -> RelBigPictureNewActivity.launch(getActivity(), lists, position));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }
}
