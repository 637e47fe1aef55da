/*
 * A list fragment that gives the shared list base only its row layout. It creates no presenter and
 * requests no data, and its row binding and click handling do nothing, so its rows are never
 * filled.
 */
package com.belrerel.meeting.main.activitys.mine.follow;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseListFragment;
import com.belrerel.meeting.base.BasePresenter;

public class ContractorFragment extends BaseListFragment {

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);


    }

    @Override
    public int getItemLayout() {
        // Used as the row layout for each list entry.
        return R.layout.item_follow_contractor;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void convertDataToView(BaseViewHolder helper, Object item) {

    }
}
