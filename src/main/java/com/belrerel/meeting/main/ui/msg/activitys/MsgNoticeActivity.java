/*
 * List screen titled "邀请通知" on BaseRefreshActivity, with each row inflated from ac_msg_notice.
 * initData puts four empty strings in mDatas, giving four rows. launch starts the screen with no
 * extras, and it has no presenter.
 */
package com.belrerel.meeting.main.ui.msg.activitys;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.BaseRefreshActivity;

public class MsgNoticeActivity extends BaseRefreshActivity {

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

    }

    @Override
    public int getItemLayout() {
        return R.layout.ac_msg_notice;
    }

    @Override
    public void convertDataToView(BaseViewHolder helper, Object item) {


    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        setTitle("邀请通知");
        mDatas.add("");
        mDatas.add("");
        mDatas.add("");
        mDatas.add("");
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, MsgNoticeActivity.class);
        context.startActivity(intent);
    }
}
