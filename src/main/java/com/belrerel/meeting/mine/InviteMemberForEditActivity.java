/*
 * Shows the ac_invite_member layout under a fixed title. It supplies no presenter and does no
 * other setup in createView.
 */
package com.belrerel.meeting.mine;

import android.os.Bundle;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;

public class InviteMemberForEditActivity extends BaseActivity {
    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("邀请指定成员");
    }

    @Override
    public BasePresenter loadPresenter() {
        // BaseActivity gets null as this screen's presenter.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_invite_member;
    }
}
