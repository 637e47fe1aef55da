/*
 * List screen titled "关注动态" built on BaseRefreshTypeActivity, where each MsgDynBean's type selects
 * one of two item layouts. initData fills mDatas with five fixed beans alternating types 1, 2, 1,
 * 2, 1. launch starts the screen with no extras.
 */
package com.belrerel.meeting.main.ui.msg.activitys;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.BaseRefreshTypeActivity;
import com.belrerel.meeting.base.MyBaseMultiItemQuickAdapter;
import com.belrerel.meeting.bean.MsgDynBean;
import com.belrerel.meeting.config.XmlConfig;

public class MsgDynActivity extends BaseRefreshTypeActivity<BasePresenter, MsgDynBean> {

    @Override
    protected void initAdapter() {
        adapter = new MyBaseMultiItemQuickAdapter<MsgDynBean, BaseViewHolder>(mDatas) {
            @Override
            protected void setItemLayout() {
                // Registers one layout per item type; a bean whose type matches neither registered
                // value has no layout here.
                addItemType(XmlConfig.One.getValue(), R.layout.ac_msg_dyn_one);
                addItemType(XmlConfig.Two.getValue(), R.layout.ac_msg_dyn_two);
            }

            @Override
            protected void convert(BaseViewHolder helper, MsgDynBean item) {


            }
        };
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {

    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initData() {
        setTitle("关注动态");
        getRefreshLayout().setBackgroundColor(getResources().getColor(R.color.color_fdf5f5));
        mDatas.add(new MsgDynBean(1));
        mDatas.add(new MsgDynBean(2));
        mDatas.add(new MsgDynBean(1));
        mDatas.add(new MsgDynBean(2));
        mDatas.add(new MsgDynBean(1));
    }

    public static void launch(Context context) {
        Intent intent = new Intent(context, MsgDynActivity.class);
        context.startActivity(intent);
    }

}
