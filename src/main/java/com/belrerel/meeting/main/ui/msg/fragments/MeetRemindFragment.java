/*
 * Shows a refreshable list of two placeholder rows whose status label depends on an integer type.
 * Type 1 selects the label and shows "已报名", and any other value shows "已结束". setType builds a new
 * fragment that carries the type in its arguments, and initData reads the type back.
 */
package com.belrerel.meeting.main.ui.msg.fragments;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.BaseRefreshFragment;

public class MeetRemindFragment extends BaseRefreshFragment {

    private static String TYPE = "type";

    private int type;

    /**
     * Returns a new fragment instead of changing this one, so the caller must use the returned
     * instance.
     */
    public MeetRemindFragment setType(int type) {
        MeetRemindFragment fragment = new MeetRemindFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initData() {
        // If no type argument was stored, the type falls back to 1 and rows show the signed-up
        // state.
        type = getArguments().getInt(TYPE, 1);

        // Two empty entries produce two rows; convertDataToView ignores the item and styles each
        // row only from type.
        mDatas.add("");
        mDatas.add("");
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void convertDataToView(BaseViewHolder helper, Object item) {
        helper.getView(R.id.meetIsSign).setSelected(type == 1);
        helper.setText(R.id.meetIsSign, type == 1 ? "已报名" : "已结束");
    }

    @Override
    public int getItemLayout() {
        return R.layout.fg_meet_remind;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

}
