/*
 * Shows a list of picture beans in a vertically scrolling RecyclerView. setData packs the list
 * into a new fragment's argument Bundle under the DATAS key. initView later reads the list back
 * from those arguments and hands it to a MtRoomPictureAdapter. The fragment has no presenter.
 */
package com.belrerel.meeting.main.ui.meetRoom.detail.fragments;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.place.meetRoom.MtRoomPictureAdapter;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.release.RelEditPictureBean;

import java.util.ArrayList;

public class MtRmPictureFragment extends BaseFragment {


    @BindView(R.id.mtRmPRV)
    RecyclerView mtRmPRV;

    private ArrayList<RelEditPictureBean> datas;
    /**
     * Argument key shared by setData and initView; both must use the same key or the list is not
     * found.
     */
    private static String DATAS = "datas";

    private MtRoomPictureAdapter mAdapter;

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter is used, so this returns null.
        return null;
    }

    /**
     * Works like a factory: it does not touch the fragment it is called on and returns a
     * different, new instance, so the caller must show the returned fragment.
     */
    public MtRmPictureFragment setData(ArrayList<RelEditPictureBean> data) {
        MtRmPictureFragment fragment = new MtRmPictureFragment();
        Bundle b = new Bundle();
        b.putParcelableArrayList(DATAS, data);
        fragment.setArguments(b);
        return fragment;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Requires the fragment to have been built by setData; without arguments getArguments()
        // returns null and this line throws a NullPointerException.
        datas = getArguments().getParcelableArrayList(DATAS);
        mtRmPRV.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new MtRoomPictureAdapter();
        mtRmPRV.setAdapter(mAdapter);
        // The adapter is attached to the RecyclerView first, then given the list read from the
        // arguments.
        mAdapter.setDatas(datas);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_mt_room_picture;
    }
}
