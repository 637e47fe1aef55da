/*
 * Shows a seller's venue orders in five tabs: all, pending, processed, completed and refund. Each
 * tab is an OrderSellerALLFragment created with its tab index and paged by a ViewPager linked to a
 * SlidingTabLayout. The starting tab comes from the "position" intent extra.
 */
package com.belrerel.meeting.main.ui.mine.site.order.activitys;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.main.ui.mine.site.order.fragments.OrderSellerALLFragment;
import com.belrerel.meeting.utils.MyPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 场地卖家订单管理界面
 */
public class OrderSellerActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * The order must match the indices passed to the fragments below. The spaces pad the tab
     * labels.
     */
    private String[] titles = {"  全部  ", "  待处理  ", "  已处理  ", "  已完成  ", "  退款  "};
    MyPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.layout_tab_and_pager;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("场地订单管理");
        // Indices 0 to 4 line up with the titles array, so index 0 is the all-orders tab.
        fragments.add(OrderSellerALLFragment.getInstance(0));
        fragments.add(OrderSellerALLFragment.getInstance(1));
        fragments.add(OrderSellerALLFragment.getInstance(2));
        fragments.add(OrderSellerALLFragment.getInstance(3));
        fragments.add(OrderSellerALLFragment.getInstance(4));

        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // Called after the adapter is set, so the tab strip shows one tab per page with these
        // titles.
        slidingTabLayout.setViewPager(viewPager, titles);

        // With no "position" extra the screen opens on the all tab. ViewPager clamps an
        // out-of-range index to the valid page range.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
    }


    @Override
    public BasePresenter loadPresenter() {
        // The screen uses no presenter. The fragments load the order data.
        return null;
    }
}
