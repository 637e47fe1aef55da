/*
 * Activity that shows its layout, loads no presenter and does nothing in createView.
 */
package com.belrerel.meeting.base;

import android.os.Bundle;

import com.belrerel.meeting.R;

public class SplashActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.dialog_home;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void createView(Bundle state) {

    }
}
