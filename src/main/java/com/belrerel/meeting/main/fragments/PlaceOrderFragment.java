/*
 * Seller order screen: five OrderSellerALLFragment pages, built with indices 0 to 4, are placed in
 * a ViewPager and linked to a sliding tab strip with five matching titles. The starting page comes
 * from an int in the arguments, and the back button closes the host activity.
 */
package com.belrerel.meeting.main.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.main.ui.mine.site.order.fragments.OrderSellerALLFragment;
import com.belrerel.meeting.utils.MyPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class PlaceOrderFragment extends BaseFragment {
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    MyPagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Title i labels page i, so this array must keep the same length and order as the pages added
     * in initView.
     */
    private String[] titles = {"  全部  ", "  待处理  ", "  已处理  ", "  已完成  ", "  退款  "};


    @Override
    protected int getLayoutId() {
        return R.layout.fg_place_order;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        fragments.add(OrderSellerALLFragment.getInstance(0));
        fragments.add(OrderSellerALLFragment.getInstance(1));
        fragments.add(OrderSellerALLFragment.getInstance(2));
        fragments.add(OrderSellerALLFragment.getInstance(3));
        fragments.add(OrderSellerALLFragment.getInstance(4));
        // Uses the child fragment manager, so these pages belong to this fragment.
        pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        slidingTabLayout.setViewPager(viewPager, titles);

        Bundle bundle = getArguments();
        // getInt returns 0 when the key is absent, so the first tab is shown by default; a value
        // such as 2 opens the third page.
        viewPager.setCurrentItem(bundle.getInt("positition"));


    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @OnClick({R.id.img_back})
    void click(View view) {

        switch (view.getId()) {

            case R.id.img_back:
                // Back closes the whole host activity, not just this fragment.
                getActivity().finish();
                break;


        }
    }

}
