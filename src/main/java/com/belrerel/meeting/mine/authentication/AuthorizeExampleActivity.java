/*
 * Static example page for a letter of authorization. It sets the title and a share icon in the top
 * bar, shows ac_authorize_example, and uses no presenter.
 */
package com.belrerel.meeting.mine.authentication;

import android.os.Bundle;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;

/**
 * 授权委托书示例
 */

public class AuthorizeExampleActivity extends BaseActivity {
    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("授权委托书");
        setRightImage(R.drawable.icon_gray_share);

    }

    @Override
    public void rightImageClick() {
        super.rightImageClick();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_authorize_example;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }
}
