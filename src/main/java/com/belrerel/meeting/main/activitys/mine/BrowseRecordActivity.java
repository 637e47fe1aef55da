/*
 * Shows the browsing history as a single-page ViewPager holding one HistoryMeetingFragment, and it
 * has no presenter. The tab strip is hidden but still bound to the pager, so that the titles and
 * the fragments stay paired through MyPagerAdapter.
 */
package com.belrerel.meeting.main.activitys.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.main.activitys.browse.HistoryMeetingFragment;
import com.belrerel.meeting.utils.MyPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @描述 浏览记录
 */
public class BrowseRecordActivity extends BaseActivity {
    /**
     * Index-aligned with titles: titles[i] labels fragments.get(i), and the adapter receives both.
     */
    private List<Fragment> fragments = new ArrayList<>();
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    MyPagerAdapter pagerAdapter;
    private String[] titles = {"  会议  "};

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("浏览记录");
        // Hidden because there is only one page, so a single tab would add nothing.
        slidingTabLayout.setVisibility(View.GONE);
        fragments.add(new HistoryMeetingFragment());
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // Still bound after hiding, so that the strip matches the pager if it is ever shown.
        slidingTabLayout.setViewPager(viewPager, titles);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_tab_and_pager;
    }

    @Override
    public BasePresenter loadPresenter() {
        // No presenter; this screen makes no requests of its own.
        return null;
    }
}
