/*
 * Calendar price screen with the ac_calendar_price layout, titled 日历调价 with a 保存 right-hand text;
 * it adds no click handling of its own.
 */
package com.belrerel.meeting.meeting;

import android.os.Bundle;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;

/**
 * 名称：日历调价
 */
public class CalandarPriceActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.ac_calendar_price;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("日历调价");
        setRightText("保存");
    }

    @Override
    public BasePresenter loadPresenter() {
        // A null presenter, so any base-class presenter work has nothing to act on here.
        return null;
    }
}
