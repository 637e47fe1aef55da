/*
 * Order list screen with a sliding tab bar over a ViewPager of five OrderBuyFragment pages, one
 * per order status title. createView fills the page list, hands the pages and titles to
 * MyPagerAdapter, and links the tabs to the pager. It then opens the tab chosen by the launching
 * intent.
 */
package com.belrerel.meeting.main.ui.mine.site.order.activitys;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.main.ui.mine.site.order.fragments.OrderBuyFragment;
import com.belrerel.meeting.utils.MyPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderBuyActivity extends BaseActivity {
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    MyPagerAdapter pagerAdapter;
    private List<Fragment> fragments=new ArrayList<>();
    /**
     * Titles pair with fragments by index, so both lists need the same length and order.
     */
    private String[] titles = {"  全部  ","  待付款  ","  已付款  ","  已完成  ","退款 "};

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle(R.string.myorder);
        // Each argument, 0 to 4, matches the page index and its title position.
        fragments.add(OrderBuyFragment.getInstance(0));
        fragments.add(OrderBuyFragment.getInstance(1));
        fragments.add(OrderBuyFragment.getInstance(2));
        fragments.add(OrderBuyFragment.getInstance(3));
        fragments.add(OrderBuyFragment.getInstance(4));
        pagerAdapter= new MyPagerAdapter(getSupportFragmentManager(),fragments,titles);
        viewPager.setAdapter(pagerAdapter);
        // Called after setAdapter so the tabs bind to a pager that already has pages.
        slidingTabLayout.setViewPager(viewPager,titles);
        // The intent extra "position" picks the starting tab and defaults to 0; e.g. 2 opens the
        // page under the third title.
        viewPager.setCurrentItem(getIntent().getIntExtra("position",0));
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_tab_and_pager;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }
}
