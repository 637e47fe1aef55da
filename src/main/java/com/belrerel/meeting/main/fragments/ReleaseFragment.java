/*
 * Supplies the fg_release layout to BaseFragment, with an empty initView and no presenter, so it
 * sets up nothing beyond that layout.
 */
package com.belrerel.meeting.main.fragments;

import android.os.Bundle;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.base.BasePresenter;

public class ReleaseFragment extends BaseFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.fg_release;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }
}
