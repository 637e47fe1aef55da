/*
 * Shows a page titled "会议权限" using its own layout. It has no presenter and does nothing beyond
 * setting the title.
 */
package com.belrerel.meeting.mine;

import android.os.Bundle;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;

public class EditMeetRightsActivity extends BaseActivity {

    @Override
    public void createView(Bundle bundle) {
        setTitle("会议权限");
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_edit_meet_rights;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }
}
