/*
 * Lists enrollees in one of two modes chosen by the "type" argument. Type 1 colors the ticket
 * price with color_fe666b and type 2 with color_323232. The rows come from six placeholder
 * strings, and tapping any row opens EnrollDetailActivity.
 */
package com.belrerel.meeting.main.activitys.mine.meeting;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseListFragment;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.utils.RvLineUtils;

public class EnrollPeopleFragment extends BaseListFragment<BasePresenter, String> {

    private int type = 1;

    /**
     * Android recreates fragments through this public no-argument constructor, which is why the
     * type travels in the arguments Bundle rather than as a parameter.
     */
    public EnrollPeopleFragment() {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        getRecyclerView().addItemDecoration(RvLineUtils.get1pxLine(getActivity()));
        // Six empty strings make six rows. convertDataToView never reads the string, so each row
        // shows the item layout with only the price color changed.
        mDatas.add("");
        mDatas.add("");
        mDatas.add("");
        mDatas.add("");
        mDatas.add("");
        mDatas.add("");
        adapter.notifyDataSetChanged();

        // Expects the Bundle set by getInstance; if the "type" key is missing, type falls back to
        // 1.
        type = getArguments().getInt("type", 1);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_enroll_people;
    }

    @Override
    public void convertDataToView(BaseViewHolder baseViewHolder, String s) {
        // Any type other than 1 or 2 leaves the price in the layout's own color.
        switch (type) {
            case 1:
                //已报名
                baseViewHolder.setTextColor(R.id.tv_ticket_price, getResources().getColor(R.color.color_fe666b));
                break;
            case 2:
                //已退票
                baseViewHolder.setTextColor(R.id.tv_ticket_price, getResources().getColor(R.color.color_323232));
                break;
        }
    }

    //通过类型（已报名或者已退票）来获取fragment对象
    public static EnrollPeopleFragment getInstance(int type) {
        EnrollPeopleFragment enrollPeopleFragment = new EnrollPeopleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        enrollPeopleFragment.setArguments(bundle);
        return enrollPeopleFragment;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position is ignored, so every row opens the same screen without passing data.
        go2Activity(EnrollDetailActivity.class);

    }
}
