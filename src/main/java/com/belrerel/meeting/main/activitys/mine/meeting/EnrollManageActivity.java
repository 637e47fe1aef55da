/*
 * Hosts the enrollment-management tabs as two EnrollPeopleFragment pages in a ViewPager: type 1
 * under 已报名 and type 2 under 退票. The titles array must stay in the same order as the fragment
 * list, because both are handed side by side to the adapter and the tab layout.
 */
package com.belrerel.meeting.main.activitys.mine.meeting;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.utils.MyPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class EnrollManageActivity extends BaseActivity{
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<Fragment> fragments = new ArrayList<>();
    private String[] titles = {"  已报名  ", "  退票  "};
    MyPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.layout_tab_and_pager;
    }


    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("报名管理");
        fragments.add(EnrollPeopleFragment.getInstance(1));
        fragments.add(EnrollPeopleFragment.getInstance(2));

        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        slidingTabLayout.setViewPager(viewPager,titles);
    }

    @Override
    public BasePresenter loadPresenter() {
        // Returning null means this screen supplies no presenter.
        return null;
    }
}
