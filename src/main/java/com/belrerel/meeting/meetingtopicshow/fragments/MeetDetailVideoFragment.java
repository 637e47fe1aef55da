/*
 * Lists the MeetFile entries passed in the "data" argument as a two-column grid, using the
 * item_meetdetail_video cell and a Glide thumbnail of each file URL. The adapter wraps the lists
 * field directly, so a click position maps straight onto the list handed to
 * RelBigPictureNewActivity. initView fills the list first, then builds the adapter and its click
 * handler, attaches the grid, and finally adds the "no data" placeholder. setEmptyView needs the
 * adapter, so that order is required.
 */
package com.belrerel.meeting.meetingtopicshow.fragments;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.main.ui.site.release.activitys.RelBigPictureNewActivity;

import java.util.ArrayList;
import java.util.List;

public class MeetDetailVideoFragment extends BaseFragment {


    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_added)
    TextView tv_added;
    BaseQuickAdapter<MeetFile, BaseViewHolder> adapter;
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
        tv_added.setVisibility(View.GONE);
        // The cast is unchecked; a missing "data" entry gives null, and addAll then throws
        // NullPointerException.
        List<MeetFile> data = (List<MeetFile>) getArguments().getSerializable("data");
        lists.addAll(data);
        adapter = new BaseQuickAdapter<MeetFile, BaseViewHolder>(R.layout.item_meetdetail_video, lists) {
            @Override
            protected void convert(BaseViewHolder helper, MeetFile item) {

                // Empty URLs are skipped, and nothing is loaded while the activity is finishing.
                if (!TextUtils.isEmpty(item.getFileUrl())&&!getActivity().isFinishing()) {
                    // The image is first cropped to fill the cell, then given 6-pixel rounded
                    // corners.
                    Glide.with(getActivity()).load(item.getFileUrl()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) helper.getView(R.id.iv));
                }
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps on entries without a URL do nothing; otherwise the full list and the tapped
                // index go to the viewer.
                if (!TextUtils.isEmpty(lists.get(position).getFileUrl())) {
                    RelBigPictureNewActivity.launch(getActivity(), lists,
                            position);
                }
            }
        });
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerView.setAdapter(adapter);
        setEmptyView();
    }


    public void setEmptyView() {
        if (getActivity() == null) {
            return;
        }
        // Inflating with a null parent discards the layout's own size attributes, which is why
        // explicit MATCH_PARENT params follow.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.ac_empty_draft, null);
        TextView tv = emptyView.findViewById(R.id.tv);
        tv.setText("暂无数据");
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
    }


}
