/*
 * Screen side of the demo MVP trio: on creation it asks its DemoPresenter for demo info with two
 * fixed strings, and the presenter reports results back through the three view callbacks, which
 * are empty here.
 */
package com.belrerel.meeting.demomvp;

import android.os.Bundle;

import com.belrerel.meeting.base.BaseActivity;

public class DemoActivity extends BaseActivity<DemoPresenter> implements DemoContract.DemoView {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        mPresenter.getDemoInfo("key1","key2");
    }

    @Override
    public DemoPresenter loadPresenter() {
        return new DemoPresenter();
    }

    @Override
    public void getInfoSuccess(Object obj) {

    }

    @Override
    public void getInfoFailed(String msg) {

    }

    @Override
    public void getInfoError(Object obj) {

    }
}
