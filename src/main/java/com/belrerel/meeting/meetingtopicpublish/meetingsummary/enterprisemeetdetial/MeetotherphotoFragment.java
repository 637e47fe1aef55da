/*
 * Shows a list of meeting file entries as a three-column grid and opens ActivityViewpager when an
 * item is tapped. newInstance stores the list in the fragment arguments, and initView reads it
 * back. initView turns each entry into a MeetFile holding only its URL and hands those to a
 * MeetsummaryAdapter, whose click callback starts the pager. onCreateView binds the two views with
 * ButterKnife on the root view from the base class, and onDestroyView releases that binding, so
 * the views are usable only between those two calls.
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

public class MeetotherphotoFragment extends BaseFragment {
    private String TAG = "MeetsummaryFragment";
    private ArrayList<MeetinfoBean.MeetingFileListBean> list;
    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.textview)
    TextView textview;
    Unbinder unbinder;
    Unbinder unbinder1;
    /**
     * The list goes into the arguments bundle under "list", which is the key initView reads; a
     * null list is stored as null and gives an empty grid.
     */
    public static MeetotherphotoFragment newInstance(ArrayList<MeetinfoBean.MeetingFileListBean> list) {

        Bundle args = new Bundle();
        MeetotherphotoFragment fragment = new MeetotherphotoFragment();
        args.putSerializable("list",list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_meetsummaryphoto;
    }

    @Override
    protected void initView(Bundle instance) {
        Bundle arguments = getArguments();
        // Without arguments, list keeps its current value, which is null on a fresh instance.
        if (arguments!=null){
            list = (ArrayList<MeetinfoBean.MeetingFileListBean>) arguments.getSerializable("list");
        }
        // The text view stays visible only for a present but empty list; a null list and a list
        // with one or more entries both hide it.
        if (list==null||list.size()>0){
            textview.setVisibility(View.GONE);
        }
        List<MeetFile> beans = new ArrayList<>();
        // The null check in the loop condition turns a null list into an empty beans list instead
        // of throwing. Only the URL is copied, so three entries give three MeetFile objects with
        // just fileUrl set.
        for (int i=0;list!=null&&i<list.size();i++) {
            MeetFile meetFile = new MeetFile();
            meetFile.setFileUrl(list.get(i).getFileUrl());
            beans.add(meetFile);
        }
        // With three columns, seven files fill two full rows and put one item in a third row.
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
                // The whole list and the tapped index are both sent so the pager can open at that
                // item; the cast needs the adapter's list to be Serializable.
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
        // The returned Unbinder is kept so that onDestroyView can clear the bound views.
        unbinder1 = ButterKnife.bind(this, view);
        return  view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // This nulls recycleview and textview; a second call throws IllegalStateException.
        unbinder1.unbind();
    }
}
