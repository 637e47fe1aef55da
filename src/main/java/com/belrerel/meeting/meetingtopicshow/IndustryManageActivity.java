/*
 * Activity that reports a layout id of 0, does nothing in createView and returns null from
 * loadPresenter.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.os.Bundle;

import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;

public class IndustryManageActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void createView(Bundle savedInstanceState) {

    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }


}
