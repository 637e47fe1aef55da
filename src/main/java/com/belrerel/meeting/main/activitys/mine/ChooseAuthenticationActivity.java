/*
 * Lets the user pick one of two authentication kinds and sends them to the right next screen. A
 * tap records the kind in which (1 or 2) and asks the presenter for the user's existing record,
 * passing 0 or 1. getAuthSuccess then opens AuthRightsActivity to start a new application when the
 * record has no userId, or opens AuthSubActivity with a result code derived from the record's
 * status.
 */
package com.belrerel.meeting.main.activitys.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.Auth;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.mine.AuthRightsActivity;
import com.belrerel.meeting.mine.authentication.AuthResultContract;
import com.belrerel.meeting.mine.authentication.AuthResultPresenter;
import com.belrerel.meeting.mine.authentication.AuthSubActivity;

/**
 * @描述 选择认证类型
 */
public class ChooseAuthenticationActivity extends BaseActivity<AuthResultPresenter> implements AuthResultContract.AuthkResultView {
    /**
     * 1 for the meeting row and 2 for the place row. It is set before each request and read in
     * getAuthSuccess; the request itself uses 0 and 1 for the same rows.
     */
    int which;

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("选择认证类型");
    }

    @Override
    public AuthResultPresenter loadPresenter() {
        return new AuthResultPresenter();
    }

    @Override
    public void getAuthSuccess(BaseBean<Auth> auth) {
        // A null userId in the returned record means no application exists yet, so the user is
        // sent to start one.
        if (auth.getData().getUserId() == null) {
            switch (which) {
                case 1:
                    Intent intent = new Intent(this, AuthRightsActivity.class);
                    intent.putExtra("which", 1);
                    startActivity(intent);
                    break;
                case 2:
                    Intent intent1 = new Intent(this, AuthRightsActivity.class);
                    intent1.putExtra("which", 2);
                    startActivity(intent1);
                    break;
            }
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("which", which);
            // Maps status to result: 0→1, 1→3, 2→2, 3→4. Only statuses 2 and 3 also carry the
            // expire time; for example, status 2 yields result 2 plus the expire time. Any other
            // status sends only which.
            switch (auth.getData().getStatus()) {
                case 0:
                    bundle.putInt("result", 1);
                    break;
                case 1:
                    bundle.putInt("result", 3);
                    break;
                case 2:
                    bundle.putInt("result", 2);
                    bundle.putString("expire", auth.getData().getExpireTime());
                    break;
                case 3:
                    bundle.putInt("result", 4);
                    bundle.putString("expire", auth.getData().getExpireTime());
                    break;
            }
            go2Activity(AuthSubActivity.class, bundle);
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_choose_authentication;
    }

    @Override
    public void getAuthFailed(Object errorEntity) {

    }

    @OnClick({R.id.ll_authentiaction_place, R.id.ll_authentiaction_meeting})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_authentiaction_meeting:
                which = 1;
                // Each row asks for its own record type (0 here, 1 for the place row), so that the
                // answer matches the which set just before.
                mPresenter.getAuth(UserInfoManager.getInstance().getUserId(), 0);
                break;
            case R.id.ll_authentiaction_place:
                which = 2;
                mPresenter.getAuth(UserInfoManager.getInstance().getUserId(), 1);
                break;
        }
    }
}
