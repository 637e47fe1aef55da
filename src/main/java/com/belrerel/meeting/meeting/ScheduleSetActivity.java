/*
 * Schedule setup screen with the ac_schedule_set layout, titled 档期设置 with a 保存 right-hand text.
 */
package com.belrerel.meeting.meeting;

import android.os.Bundle;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;

/**
 * 名称：档期设置
 */
public class ScheduleSetActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.ac_schedule_set;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("档期设置");
        setRightText("保存");
    }

    @Override
    public BasePresenter loadPresenter() {
        // No presenter is created for this screen.
        return null;
    }
}
