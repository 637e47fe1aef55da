/*
 * An activity with an empty createView, layout id 0 and a null presenter.
 */
package com.belrerel.meeting.mine;

import android.os.Bundle;

import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;

public class ScanHistoryActivity extends BaseActivity{
    @Override
    public void createView(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }
}
