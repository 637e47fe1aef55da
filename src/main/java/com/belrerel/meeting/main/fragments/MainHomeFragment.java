package com.belrerel.meeting.main.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.msg.LoginMsg;
import com.belrerel.meeting.utils.MyPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: a pager of the user's messages and time shaft, the followed feed and the
 * recommended feed (opened first). The feed pages report their scroll here to show the
 * back-to-top button. After a login the pages are built anew, for the signed-in user.
 */
public class MainHomeFragment extends BaseFragment implements MainInnerFragment.MainCall {
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_top)
    ImageView ivTop;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_main_home;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setPages(2);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                ivTop.setVisibility(View.GONE);
            }
        });
    }

    private void setPages(int current) {
        String[] titles = {"动态", "关注", "推荐"};
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MainMsgAndTimeShaftFragment());
        fragments.add(MainInnerFragment.getInstance("关注"));
        fragments.add(MainInnerFragment.getInstance("推荐"));
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), fragments, titles));
        viewPager.setOffscreenPageLimit(2);
        slidingTabLayout.setViewPager(viewPager, titles);
        viewPager.setCurrentItem(current);
    }

    /**
     * Position 1 follows a login: the pages ask for their lists with the user's id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginMsg msg) {
        if (msg.getPosition() == 1) {
            setPages(viewPager.getCurrentItem());
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void showIvTop(boolean b) {
        ivTop.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    /**
     * Back to the top: the feed pages scroll up on "main_refresh" with code 2.
     */
    @OnClick(R.id.iv_top)
    void click(View view) {
        EventBus.getDefault().post(new EventBusBean("main_refresh", 2));
        ivTop.setVisibility(View.GONE);
    }
}
