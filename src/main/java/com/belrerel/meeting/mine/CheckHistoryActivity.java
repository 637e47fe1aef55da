/*
 * Hosts two CheckFragment tabs, unchecked and checked, for the meeting id passed in the "id"
 * extra. The tabs sit in a ViewPager linked to a sliding tab strip.
 */
package com.belrerel.meeting.mine;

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

//验票记录
public class CheckHistoryActivity extends BaseActivity {
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Titles match the fragments by index: index 0 is type "0" and index 1 is type "1". The spaces
     * pad the tab labels.
     */
    private String[] titles = {"  待验票  ", "  已验票  "};
    MyPagerAdapter pagerAdapter;
    String mdId;

    @Override
    public void createView(Bundle bundle) {
        setTitle("验票记录");
        mdId = getIntent().getStringExtra("id");
        fragments.add(CheckFragment.getInstance("0",mdId));
        fragments.add(CheckFragment.getInstance("1",mdId));
        // The same titles array goes to both the pager adapter and the tab layout, so their labels
        // match. The tab layout is attached only after the pager has its adapter.
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        slidingTabLayout.setViewPager(viewPager, titles);

    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_check_history;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }
}
