/*
 * Shows the user's meeting orders as six swipeable tabs. Each tab holds a JoinedMeetingFragment
 * built from its index, and the index matches the position of its title in titles. The "position"
 * extra of the starting intent picks the tab shown first.
 */
package com.belrerel.meeting.main.activitys.mine;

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

public class MyJoinedMeetingActivity extends BaseActivity {
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    MyPagerAdapter pagerAdapter;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles in the same order as the fragment indices 0 to 5 added in createView; the two
     * lists must stay the same length and in step.
     */
    private String[] titles = {"全部", "待付款", "待参会", "  退款中  ", "  已退款  ", "  已完成  "};

    @Override
    public int getLayoutId() {
        return R.layout.layout_tab_and_pager;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("会议订单");
        fragments.add(JoinedMeetingFragment.getInstance(0));
        fragments.add(JoinedMeetingFragment.getInstance(1));
        fragments.add(JoinedMeetingFragment.getInstance(2));
        fragments.add(JoinedMeetingFragment.getInstance(3));
        fragments.add(JoinedMeetingFragment.getInstance(4));
        fragments.add(JoinedMeetingFragment.getInstance(5));
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // The tab strip is bound to the pager after the adapter is set, so it shows the titles of
        // the pages already created.
        slidingTabLayout.setViewPager(viewPager, titles);
        // A missing extra opens the first tab, "全部"; the value should lie between 0 and 5.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }

    @Override
    public BasePresenter loadPresenter() {
        // No presenter is created; the page content comes entirely from the fragments.
        return null;
    }
}
