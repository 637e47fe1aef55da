/*
 * Shows a vertical list of packet entries and, when the caller grants edit rights, an edit bar
 * that opens RelSurrActivity for the current place. The host lets initView build the adapter and
 * click handler first, then pushes data through one of the setData overloads. Each overload hands
 * the list to the adapter and stores placeId and isHaveRights for the click handler. The overloads
 * differ only in which adapter variant they call and how they treat the edit bar and the iv image.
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

public class MeetSurrFragment extends BaseFragment {
    @BindView(R.id.meetSurrRv)
    RecyclerView meetSurrRv;
    @BindView(R.id.ll_edit)
    LinearLayout linearLayout;
    @BindView(R.id.iv)
    ImageView iv;
    /**
     * Created in initView, so every setData overload must be called after initView or it
     * dereferences null.
     */
    private MeetSurrAdapter mAdapter;
    /**
     * Still false when initView runs, because setData needs the adapter that initView creates; the
     * edit bar therefore starts hidden and only a setData overload can show it.
     */
    boolean isHaveRights;
    String placeId;
    int type;

    /**
     * Hides iv for the rest of the fragment's life, since no code here sets it back to VISIBLE;
     * placeId, rights and the edit bar are left untouched.
     */
    public void setData(ArrayList<BizPacketBean> data) {
        mAdapter.setDatas(data);
        iv.setVisibility(View.GONE);
    }

    public void setData(boolean isHaveRights, String placeId, ArrayList<BizPacketBean> data) {
        mAdapter.setDatas(data);
        this.placeId = placeId;
        this.isHaveRights = isHaveRights;
        if (this.isHaveRights)
            linearLayout.setVisibility(View.VISIBLE);
        else
            linearLayout.setVisibility(View.GONE);

    }

    public void setData(boolean isHaveRights, String placeId, ArrayList<BizPacketBean> data,int type) {
        mAdapter.setDatas(data,type);
        this.placeId = placeId;
        this.isHaveRights = isHaveRights;
        if (this.isHaveRights)
            linearLayout.setVisibility(View.VISIBLE);
        else
            linearLayout.setVisibility(View.GONE);
        // Only type 1 hides iv; any other type leaves iv as it was.
        if (type==1)
        iv.setVisibility(View.GONE);
    }

    public void setData(boolean isHaveRights, String placeId, ArrayList<BizPacketBean> data, int type, int coId) {
        mAdapter.setDatas(data, type, coId, placeId);
        this.placeId = placeId;
        this.isHaveRights = isHaveRights;
        // The edit bar needs both rights and a non-empty list: rights true with an empty list
        // still hides the bar and picks the small background.
        if (this.isHaveRights && data != null && data.size() != 0) {
            linearLayout.setVisibility(View.VISIBLE);
            iv.setBackgroundResource(R.drawable.icon_fullscreen_edit_bg);
        } else {
            linearLayout.setVisibility(View.GONE);
            iv.setBackgroundResource(R.drawable.icon_fullscreen_edit_bg_small);
        }
    }
    public void setData(boolean isHaveRights, String placeId, ArrayList<BizPacketBean> data, int type, int coId,int activity_coid) {
        mAdapter.setDatas(data, type, coId, placeId);
        this.placeId = placeId;
        this.isHaveRights = isHaveRights;
        if (this.isHaveRights && data != null && data.size() != 0) {
            linearLayout.setVisibility(View.VISIBLE);
            iv.setBackgroundResource(R.drawable.icon_fullscreen_edit_bg);
        } else {
            linearLayout.setVisibility(View.GONE);
            iv.setBackgroundResource(R.drawable.icon_fullscreen_edit_bg_small);
        }
        // Applied after the background choice above, so iv is hidden only when activity_coid is 1
        // and rights are false; in every other case it keeps its visibility.
        if (activity_coid==1&&isHaveRights==false)
            iv.setVisibility(View.GONE);
    }



    @Override
    protected int getLayoutId() {
        return R.layout.fg_meet_surr;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        if (isHaveRights)
            linearLayout.setVisibility(View.VISIBLE);
        else
            linearLayout.setVisibility(View.GONE);

        meetSurrRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new MeetSurrAdapter();
        // Turned off so the list does not take part in nested scrolling with its parent.
        meetSurrRv.setNestedScrollingEnabled(false);
        meetSurrRv.setAdapter(mAdapter);
        linearLayout.setOnClickListener(view -> {
            Intent it = new Intent(getActivity(), RelSurrActivity.class);
            it.putExtra("id", placeId);
            it.putExtra("type", 1);
            // Sends request code 1 and type 1; placeId is whatever the latest setData stored, or
            // null if none has run.
            startActivityForResult(it, 1);
        });
    }
}
