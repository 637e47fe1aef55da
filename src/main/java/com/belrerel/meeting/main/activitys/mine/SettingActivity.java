/*
 * Settings screen. On creation it words the password entry as "修改密码" or "设置密码" from a stored flag
 * and shows the current cache size. One Butter Knife click handler routes taps to password,
 * account binding, cache clearing, store rating, the about page and logout. The logout tap ends
 * the IM session, clears local user state and restarts MainActivity with extras id=1 and jump="1".
 * The presenter callbacks signOutSuccess and signOutFailed handle a sign-out response by clearing
 * the task or by showing the server's message.
 */
package com.belrerel.meeting.main.activitys.mine;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.im.android.api.JMessageClient;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.SignOutResponse;
import com.belrerel.meeting.main.activitys.CommonWebActivity;
import com.belrerel.meeting.main.activitys.MainActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.mine.setting.SignOutContract;
import com.belrerel.meeting.mine.setting.SignOutPresenter;
import com.belrerel.meeting.utils.AppUtil;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.utils.file.FileUtil;

public class SettingActivity extends BaseActivity<SignOutPresenter> implements SignOutContract.SignOutView {
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_cache_size)
    TextView tvCacheSize;
    @BindView(R.id.tv_go_bind)
    TextView tvGoBind;
    @BindView(R.id.tv_modify_password)
    TextView modifyPassword;

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("设置");
        // A true getpwd() means a password already exists, so the entry offers to modify it; false
        // offers to set one.
        if (UserInfoManager.getInstance().getpwd()) {
            modifyPassword.setText("修改密码");
        }else{
            modifyPassword.setText("设置密码");
        }
        // The size is read once here and read again after clearing, so the label is only current
        // at those two points.
        tvCacheSize.setText(FileUtil.getTotalCacheSize(this));
    }

    @Override
    public SignOutPresenter loadPresenter() {
        return new SignOutPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_setting;
    }

    /**
     * Butter Knife binds this one method to clicks on all six listed ids, and each id has its own
     * case below.
     */
    @OnClick({R.id.tv_modify_password, R.id.ll, R.id.ll_clear_cache, R.id.tv_score_me, R.id.tv_about_app, R.id.tv_quite_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_modify_password:
                go2Activity(ModifyPasswordActivity.class);
                break;
            //绑定账号
            case R.id.ll:
                go2Activity(BindAccountActivity.class);
                break;
            //清除缓存
            case R.id.ll_clear_cache:
                // The cache is cleared before the size is read again, so the label shows the size
                // after clearing.
                FileUtil.clearAllCache(this);
                ToastUtils.showShort("清除缓存成功");
                tvCacheSize.setText(FileUtil.getTotalCacheSize(this));
                break;

            //为我评分
            case R.id.tv_score_me:
                // Opens the store listing for this app's own package name.
                AppUtil.go2Market(this, this.getPackageName());
                break;

            //关于应用
            case R.id.tv_about_app:
                go2Activity(CommonWebActivity.class);
                break;

            //退出登录
            case R.id.tv_quite_login:
                // The IM session ends first, then local user data is cleared, and only then is
                // MainActivity started; finish() drops this screen so Back does not return to
                // settings.
                JMessageClient.logout();
                UserInfoManager.signOut(this);
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("id", 1);
                intent.putExtra("jump", "1");
                startActivity(intent);
                finish();
                break;
        }
    }

    @Override
    public void signOutSuccess(SignOutResponse response) {
        UserInfoManager.signOut(this);
        ToastUtils.showToast(this, response.getMsg());
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("id", 1);
        // NEW_TASK together with CLEAR_TASK empties the existing task, so MainActivity becomes its
        // only activity; unlike the tap path, no "jump" extra is set.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void signOutFailed(Object error) {
        // The error is cast to BaseBean to read its message, so any other error type would throw
        // ClassCastException here.
        ToastUtils.showToast(this, ((BaseBean) error).getMsg());
    }

}
