/*
 * Lists meeting file entries in a three-column grid from layout fg_meesummary, and a tap opens
 * ActivityViewpager at the tapped item. The entry list comes in through the fragment arguments set
 * by newInstance and is read in initView. initView converts each entry to a MeetFile carrying only
 * its URL and feeds the result to a MeetsummaryAdapter. ButterKnife binding is created in
 * onCreateView on the base class's root view and released in onDestroyView, so the views are valid
 * only between those calls.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary.enterprisemeetdetial;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.enterprisebean.MeetinfoBean;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.ActivityViewpager;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.adapter.MeetsummaryAdapter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MeetsummaryFragment extends BaseFragment {
    private String TAG = "MeetsummaryFragment";
    private ArrayList<MeetinfoBean.MeetingFileListBean> list;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.textview)
    TextView textview;
    Unbinder unbinder;
    Unbinder unbinder1;
    /**
     * The list is stored under "list", the key initView reads back; passing null stores null and
     * yields an empty grid.
     */
    public static MeetsummaryFragment newInstance(ArrayList<MeetinfoBean.MeetingFileListBean> list) {

        Bundle args = new Bundle();
        MeetsummaryFragment fragment = new MeetsummaryFragment();
        args.putSerializable("list",list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_meesummary;
    }

    @Override
    protected void initView(Bundle instance) {
        Bundle arguments = getArguments();
        // With no arguments, list is left unchanged, which is null for a new fragment.
        if (arguments!=null){
            list = (ArrayList<MeetinfoBean.MeetingFileListBean>) arguments.getSerializable("list");
        }
        // The text view is shown only when the list exists and is empty; a null list or one with
        // entries hides it.
        if (list==null||list.size()>0){
            textview.setVisibility(View.GONE);
        }
        List<MeetFile> beans = new ArrayList<>();
        // The null test in the condition lets a null list produce an empty beans list without
        // throwing. Each entry yields one MeetFile with only fileUrl set, so five entries give
        // five beans.
        for (int i=0;list!=null&&i<list.size();i++) {
            MeetFile meetFile = new MeetFile();
            meetFile.setFileUrl(list.get(i).getFileUrl());
            beans.add(meetFile);
        }
        // Three columns means, for example, four files lay out as one full row of three and a
        // second row of one.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recycleview.setLayoutManager(gridLayoutManager);
        MeetsummaryAdapter meetsummaryAdapter = new MeetsummaryAdapter(getActivity());
        recycleview.setAdapter(meetsummaryAdapter);
        meetsummaryAdapter.setdata(beans);
        meetsummaryAdapter.setItemOnlick(new MeetsummaryAdapter.ItemOnlick() {
            @Override
            public void onclick(List<MeetFile> data, int position) {
                //查看图片fragment：详情
                Intent intent = new Intent(getActivity(), ActivityViewpager.class);
                // The full list and the index go to the pager so it can start at the tapped item;
                // the cast requires the adapter's list to be Serializable.
                intent.putExtra("data", (Serializable) data);
                intent.putExtra("position",position);
                startActivity(intent);
            }
        });
        Log.i(TAG, "onCreateView: "+list);
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Keeping the Unbinder lets onDestroyView clear the bound views.
        unbinder1 = ButterKnife.bind(this, view);
        return  view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls recycleview and textview; calling it twice throws IllegalStateException.
        unbinder1.unbind();
    }
}
