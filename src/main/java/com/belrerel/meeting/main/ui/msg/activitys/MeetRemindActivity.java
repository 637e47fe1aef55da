/*
 * Screen with two tabs, each a MeetRemindFragment: type 1 and type 2, titled from mTitles. A
 * ViewPager pages between them and the SlidingTabLayout follows it. launch starts the screen with
 * no extras, and it has no presenter.
 */
package com.belrerel.meeting.main.ui.msg.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.main.ui.msg.fragments.MeetRemindFragment;
import com.belrerel.meeting.utils.MyPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MeetRemindActivity extends BaseActivity {
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    MyPagerAdapter mPagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Tab titles, in the same order as the fragments added in createView, so each title labels the
     * page at its index.
     */
    private String[] mTitles = {"已报名", "已结束"};

    public static void launch(Context context){
        Intent intent = new Intent(context, MeetRemindActivity.class);
        context.startActivity(intent);
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("我的参会");
        fragments.add(new MeetRemindFragment().setType(1));
        fragments.add(new MeetRemindFragment().setType(2));
        mPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, mTitles);
        viewPager.setAdapter(mPagerAdapter);
        // Keeps up to four pages on each side alive, so with only two pages neither tab's fragment
        // is torn down when switching.
        viewPager.setOffscreenPageLimit(4);
        tabLayout.setViewPager(viewPager, mTitles);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_meet_remind;
    }
}
