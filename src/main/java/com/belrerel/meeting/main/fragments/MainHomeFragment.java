/*
 * Hosts a three-page pager with tabs and a back-to-top button, and rebuilds the pages when login,
 * sign-out or refresh events arrive on the event bus. The city filter reaches the feed pages only
 * through the "choosecityss" entry in SPUtils: it is reset to 全国 when the view is created and
 * replaced when a picked city arrives. The pages list is recreated by setPages, so the city event
 * must come after initView has run.
 */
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
import com.belrerel.meeting.msg.MeetMsg;
import com.belrerel.meeting.utils.MyPagerAdapter;
import com.belrerel.meeting.utils.SPUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.zaaach.citypicker.model.City;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

/**
 * The home tab: a pager of the user's messages and time shaft, the followed feed and the
 * recommended feed (opened first). The feed pages report their scroll here to show the
 * back-to-top button. After a login or a sign-out the pages are built anew, for the user now
 * signed in (or none). The city picked on 动态 filters the feed pages.
 */
public class MainHomeFragment extends BaseFragment implements MainInnerFragment.MainCall {
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.iv_top)
    ImageView ivTop;
    /**
     * Null until initView calls setPages; replaced with a new list, not cleared, on every rebuild.
     */
    List<Fragment> fragments;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_main_home;
    }

    @Override
    protected BasePresenter loadPresenter() {
        // No presenter here: all data is loaded by the child pages.
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Runs on every view creation, so a city picked earlier does not survive recreating this
        // fragment's view; the pages read the entry after this write.
        SPUtils.saveObject(new City("全国", null, null, "100000"), "choosecityss");
        // Index 2 is 推荐, the third title.
        setPages(2);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Any page switch hides the button; a feed page turns it on again through
                // showIvTop.
                ivTop.setVisibility(View.GONE);
            }
        });
    }

    private void setPages(int current) {
        String[] titles = {"动态", "关注", "推荐"};
        // New fragment instances each time, so rebuilt pages start without the previous lists.
        fragments = new ArrayList<>();
        fragments.add(new MainMsgAndTimeShaftFragment());
        fragments.add(MainInnerFragment.getInstance("关注"));
        fragments.add(MainInnerFragment.getInstance("推荐"));
        viewPager.setAdapter(new MyPagerAdapter(getChildFragmentManager(), fragments, titles));
        // With three pages a limit of 2 keeps every page alive whichever one is shown, so the feed
        // pages exist for the city event even when off screen.
        viewPager.setOffscreenPageLimit(2);
        slidingTabLayout.setViewPager(viewPager, titles);
        // Passing the current item keeps the user on the same tab after a rebuild, e.g. still on
        // 关注 at index 1.
        viewPager.setCurrentItem(current);
    }

    /**
     * Position 1 follows a login: the pages ask for their lists with the user's id.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginMsg msg) {
        // Other positions are ignored here.
        if (msg.getPosition() == 1) {
            setPages(viewPager.getCurrentItem());
        }
    }

    /**
     * "main_refresh" with code 1 follows a sign-out (and a login or a publish): the pages are built
     * anew, so none keeps the previous user's lists.
     */
    @Override
    public void onEventMainThread(EventBusBean bean) {
        if (bean != null && "main_refresh".equals(bean.getState()) && bean.getStatusCode() == 1) {
            setPages(viewPager.getCurrentItem());
        }
    }

    /**
     * Type 10 is the city picked from 动态 (CityChooseActivity type 2): saved under "choosecityss",
     * which the feed pages read in refreshData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MeetMsg msg) {
        if (msg.getType() == 10) {
            SPUtils.saveObject(msg.getData(), "choosecityss");
            // Only the two MainInnerFragment pages refresh; the first page fails the instanceof
            // test and is skipped.
            for (Fragment f : fragments) {
                if (f instanceof MainInnerFragment) {
                    ((MainInnerFragment) f).refreshData();
                }
            }
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void showIvTop(boolean b) {
        // Called by the feed pages through MainCall; it only toggles visibility.
        ivTop.setVisibility(b ? View.VISIBLE : View.GONE);
    }

    /**
     * Back to the top: the feed pages scroll up on "main_refresh" with code 2.
     */
    @OnClick(R.id.iv_top)
    void click(View view) {
        // The button is hidden at once, without waiting for the page to report its new scroll
        // position.
        EventBus.getDefault().post(new EventBusBean("main_refresh", 2));
        ivTop.setVisibility(View.GONE);
    }
}
