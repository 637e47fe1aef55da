/*
 * Shows a list of BizPacketBean entries through MeetSurrAdapter, plus an edit bar that opens
 * RelSurrActivity for users with edit rights. initView creates the adapter and the click handler.
 * Every setData overload calls into mAdapter and the bound views, so it must come after initView.
 * The richer overloads also store placeId and isHaveRights for the click handler. The overloads
 * differ in which setDatas variant they call and in how they set the edit bar and iv. In this file
 * iv is only hidden or given a background, never made visible again.
 */
package com.belrerel.meeting.main.ui.site.detail.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.place.meet.MeetSurrAdapter;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.place.BizPacketBean;
import com.belrerel.meeting.main.ui.site.release.activitys.RelSurrActivity;

import java.util.ArrayList;

public class MeetFacilityFragment extends BaseFragment {
    @BindView(R.id.meetFacilityRv)
    RecyclerView meetFacilityRv;
    @BindView(R.id.ll_edit)
    LinearLayout linearLayout;
    @BindView(R.id.iv)
    ImageView iv;
    private MeetSurrAdapter mAdapter;
    /**
     * isHaveRights and placeId are read when the edit bar is clicked, so the latest setData values
     * are the ones sent.
     */
    boolean isHaveRights;
    String placeId;
    int type;

    /**
     * mAdapter is null until initView runs. This overload hides iv and leaves the edit bar as it
     * was.
     */
    public void setData(ArrayList<BizPacketBean> data) {
        mAdapter.setDatas(data);
        iv.setVisibility(View.GONE);
    }

    public void setData(boolean isHaveRights, String placeId, ArrayList<BizPacketBean> data) {
        mAdapter.setDatas(data);
        this.placeId = placeId;
        this.isHaveRights = isHaveRights;
        if (this.isHaveRights) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
    }

    public void setData(boolean isHaveRights, String placeId, ArrayList<BizPacketBean> data, int type) {
        mAdapter.setDatas(data, type);
        this.placeId = placeId;
        this.isHaveRights = isHaveRights;
        if (this.isHaveRights) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
        // Only type 1 hides iv; any other type leaves iv's visibility unchanged.
        if (type == 1) {
            iv.setVisibility(View.GONE);
        }
    }

    public void setData(boolean isHaveRights, String placeId, ArrayList<BizPacketBean> data, int type, int itemType) {
        mAdapter.setDatas(data, type, itemType, placeId);
        this.placeId = placeId;
        this.isHaveRights = isHaveRights;

        // The bar shows only with rights and a non-empty list. For example, rights true with an
        // empty list gives a hidden bar and the small iv background; a null list counts as empty.
        if (this.isHaveRights && data != null && data.size() != 0) {
            linearLayout.setVisibility(View.VISIBLE);
            iv.setBackgroundResource(R.drawable.icon_fullscreen_edit_bg);
        } else {
            linearLayout.setVisibility(View.GONE);
            iv.setBackgroundResource(R.drawable.icon_fullscreen_edit_bg_small);
        }
    }

    public void setData(boolean isHaveRights, String placeId, ArrayList<BizPacketBean> data, int type, int itemType, int fullscreen) {
        mAdapter.setDatas(data, type, itemType, placeId);
        this.placeId = placeId;
        this.isHaveRights = isHaveRights;

        if (this.isHaveRights && data != null && data.size() != 0) {
            linearLayout.setVisibility(View.VISIBLE);
            iv.setBackgroundResource(R.drawable.icon_fullscreen_edit_bg);
        } else {
            linearLayout.setVisibility(View.GONE);
            iv.setBackgroundResource(R.drawable.icon_fullscreen_edit_bg_small);
        }
        // With rights, iv keeps its visibility even when fullscreen is 1.
        if (fullscreen == 1 && !this.isHaveRights) {
            iv.setVisibility(View.GONE);
        }
    }


    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Uses isHaveRights as it stands when the views are built; later setData calls set the bar
        // again.
        if (isHaveRights) {
            linearLayout.setVisibility(View.VISIBLE);
        } else {
            linearLayout.setVisibility(View.GONE);
        }
        meetFacilityRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MeetSurrAdapter();
        meetFacilityRv.setNestedScrollingEnabled(false);
        meetFacilityRv.setAdapter(mAdapter);
        // Sends the stored placeId and a fixed type of 2, with request code 1.
        linearLayout.setOnClickListener(view -> {
            Intent intent = new Intent(getActivity(), RelSurrActivity.class);
            intent.putExtra("id", placeId);
            intent.putExtra("type", 2);
            startActivityForResult(intent, 1);
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_meet_facility;
    }
}
