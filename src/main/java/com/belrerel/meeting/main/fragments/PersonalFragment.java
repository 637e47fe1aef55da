/*
 * Shows the signed-in user's picture and name, the certification state and the newest app version,
 * all requested from MineAuthFragmentPresenter when the view is built. The presenter answers
 * through the callbacks below, in any order. Successes update one view each, and failures leave
 * the layout's text in place.
 */
package com.belrerel.meeting.main.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.bean.Auth;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.BaseBeanData;
import com.belrerel.meeting.bean.User;
import com.belrerel.meeting.bean.VersionBean;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.mine.MineAuthFragmentContract;
import com.belrerel.meeting.mine.MineAuthFragmentPresenter;
import com.belrerel.meeting.responsebean.GetUserinfoResponse;
import com.belrerel.meeting.utils.GlideUtil;

import java.util.List;

/**
 * Profile summary: the user's picture and name, whether the account is certified, and the newest
 * app version. The view of MineAuthFragmentPresenter (the certification twin of MineFragment).
 */
public class PersonalFragment extends BaseFragment<MineAuthFragmentPresenter> implements MineAuthFragmentContract.GetUserAuthView {
    @BindView(R.id.rciv_user_head)
    ImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_authentication_state)
    TextView tvAuthState;
    @BindView(R.id.tv_version)
    TextView tvVersion;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_personal;
    }

    @Override
    protected MineAuthFragmentPresenter loadPresenter() {
        return new MineAuthFragmentPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // All three requests use the id stored in UserInfoManager and are sent again whenever
        // initView runs.
        String userId = UserInfoManager.getInstance().getUserId();
        mPresenter.getUserinfo(userId);
        mPresenter.findUserAuthInfo(userId);
        mPresenter.getVersionInfo("android");
    }

    @Override
    public void getUserinfoSuccess(GetUserinfoResponse response) {
        User user = response.getData();
        // A reply without a user changes nothing.
        if (user == null) {
            return;
        }
        // An empty name shows a prompt to set a nickname instead.
        tvUserName.setText(TextUtils.isEmpty(user.getName()) ? "请设置昵称" : user.getName());
        // An empty picture URL keeps whatever image the layout already shows.
        if (!TextUtils.isEmpty(user.getMainPic())) {
            GlideUtil.load(getActivity(), user.getMainPic(), ivHead);
        }
    }

    @Override
    public void getUserinfoFailed(Object response) {
    }

    @Override
    public void findUserAuthInfoSuccess(BaseBeanData data) {
        // Code 200 shows the certified text and any other code the prompt to get certified.
        // getAuthSuccess writes the same view, so whichever of the two runs last decides the text.
        tvAuthState.setText(data.getCode() == 200 ? "已认证" : "去认证");
    }

    @Override
    public void getAuthSuccess(BaseBean<Auth> bean) {
        if (bean.getData() != null) {
            // Only a reply with data replaces the state, with the label followed by the expiry
            // time.
            tvAuthState.setText("认证有效期至 " + bean.getData().getExpireTime());
        }
    }

    @Override
    public void getAuthFailed(Object response) {
    }

    @Override
    public void getVersionInfoSuccess(BaseBean<List<VersionBean>> bean) {
        if (bean.getData() != null && !bean.getData().isEmpty()) {
            // Only the first entry counts, e.g. a versionCode of 12 shows "V12"; a null or empty
            // list leaves the text as it was.
            tvVersion.setText("V" + bean.getData().get(0).getVersionCode());
        }
    }

    @Override
    public void getVersionInfoFailed(Object response) {
    }

    @Override
    public void editUserinfoSuccess(BaseBean<String> bean) {
        // After an edit the profile is fetched again, so the name and picture match the server.
        mPresenter.getUserinfo(UserInfoManager.getInstance().getUserId());
    }

    @Override
    public void editUserinfoFailed(Object response) {
    }
}
