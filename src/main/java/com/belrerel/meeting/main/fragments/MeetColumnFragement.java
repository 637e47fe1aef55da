/*
 * Shows the meeting column as one of three view pagers inside linearlayout, chosen by the stored
 * boolean "isLand" and, when that flag is true, by isHaveEnterMeet from the presenter's reply.
 * With the flag false, onResume builds a one-page pager around meetMainFragment1 at once. With it
 * true, onResume and onHiddenChanged ask the presenter, and findIsHaveEnterMeetSuccess builds a
 * two-page pager (enterprise list plus meetMainFragment2) for 1 or a one-page pager around
 * meetMainFragment3 for 0. The same flag and value route srcollToRecommend, refreshData and
 * onKeyDownChild, so initView must create the children first.
 */
package com.belrerel.meeting.main.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.Unbinder;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.main.fragments.entity.HaveEnterMeet;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicshow.listener.MeetingFragmentListener;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.widgets.NoScrollViewPager;
import com.belrerel.meeting.widgets.textview.MySimplePagerTitleView;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MeetColumnFragement extends BaseFragment<MeetcolumnPresenter> implements MeetingFragmentListener, MeetColumnContract.MeetColumnView {
    Unbinder unbinder;
    Unbinder unbinder1;
    private String TAG = "MeetColumnFragement";
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.relative)
    RelativeLayout relative;
    private CommonNavigator commonNavigator;
    private List<String> mDataList1;//行业会议
    private List<String> mDataList2;//企业会议
    private List<String> mDataList3;//行业会议
    @BindView(R.id.linearlayout)
    LinearLayout linearlayout;
    /**
     * Each pager is built once, lazily, and then reused; a null field means that layout has not
     * been shown yet.
     */
    private NoScrollViewPager viewPager1, viewPager2, viewPager3;
    private List<Fragment> list1, list2, list3;
    private Myviewpageradapter myviewpageradapter1, myviewpageradapter2, myviewpageradapter3;
    /**
     * Last value from the server; it stays 0 until a reply arrives, so with the flag true and no
     * reply yet the delegating methods act on meetMainFragment3.
     */
    private int isHaveEnterMeet;
    /**
     * Passed to the enterprise fragment only when that fragment is first created.
     */
    private int aboutMeStatus;
    private MeetMainFragment meetMainFragment1, meetMainFragment2, meetMainFragment3;
    private MeetEneterpriseFragement meetEneterpriseFragement;

    @Override
    protected int getLayoutId() {
        return R.layout.fg_meetcolum;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The three children are separate instances so each pager owns its own fragment; they must
        // exist before onResume or any delegating method runs.
        meetMainFragment1 = new MeetMainFragment();
        meetMainFragment2 = new MeetMainFragment();
        meetMainFragment3 = new MeetMainFragment();
    }

    @Override
    protected MeetcolumnPresenter loadPresenter() {
        return new MeetcolumnPresenter();
    }

    /**
     * fragment间通信时实现的接口
     */
    @Override
    public void srcollToRecommend() {
        // With the flag false the call is posted 1000 ms later on the calling thread's looper.
        // With it true the call goes at once to the child chosen by isHaveEnterMeet, and any value
        // other than 0 or 1 does nothing.
        if (!SPUtils.getBoolean("isLand", false)) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    meetMainFragment1.srcollToRecommend();
                }
            }, 1000);
        } else {
            if (isHaveEnterMeet == 1) {
                meetMainFragment2.srcollToRecommend();
            } else if (isHaveEnterMeet == 0) {
                meetMainFragment3.srcollToRecommend();
            }
        }
    }

    /**
     * Serves a fixed fragment list by position; the list is held by reference, so changes to it
     * need notifyDataSetChanged.
     */
    public class Myviewpageradapter extends FragmentPagerAdapter {
        List<Fragment> list;

        public Myviewpageradapter(FragmentManager fm, List<Fragment> list) {
            super(fm);
            this.list = list;
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Fragment getItem(int position) {
            return list.get(position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i(TAG, "onResume: ");
        // With the flag true, the layout waits for the presenter's reply. Otherwise the title bar
        // and indicator are hidden and the single-page pager is shown right away.
        if (SPUtils.getBoolean("isLand", false)) {
            mPresenter.findIsHaveEnterMeet(UserInfoManager.getInstance().getUserId());
        } else {
            relative.setVisibility(View.GONE);
            magicIndicator.setVisibility(View.GONE);
            // Only the first resume builds the pager; later resumes put it back if needed and
            // refresh its adapter.
            if (viewPager1 == null) {
                // Clears whatever pager another branch left in the container before adding this
                // one.
                linearlayout.removeAllViews();
                list1 = new ArrayList<>();
                list1.add(meetMainFragment1);
                mDataList1 = new ArrayList<>();
                mDataList1.add("行业会议");
                viewPager1 = new NoScrollViewPager(getActivity());
                // Each pager gets its own id because FragmentPagerAdapter tags its fragments with
                // the pager id, and all three adapters share the activity's fragment manager.
                viewPager1.setId(R.id.viewpager);
                myviewpageradapter1 = new Myviewpageradapter(getActivity().getSupportFragmentManager(), list1);
                viewPager1.setAdapter(myviewpageradapter1);
                initMagicIndicator3(viewPager1, mDataList1);
                linearlayout.addView(viewPager1);
            } else {
                // A pager with no parent was removed when another layout took the container. It is
                // added back here, and the indicator, which was bound to that other pager, is
                // rebound.
                if (viewPager1.getParent() == null) {
                    linearlayout.removeAllViews();
                    linearlayout.addView(viewPager1);
                    initMagicIndicator3(viewPager1, mDataList1);
                }
                myviewpageradapter1.notifyDataSetChanged();
            }


        }
    }

    @Override
    public void findIsHaveEnterMeetSuccess(BaseBean<HaveEnterMeet> bean) {
        // Both values come from bean.getData(), which must be non-null here.
        isHaveEnterMeet = bean.getData().getIsHaveEnterMeet();
        aboutMeStatus = bean.getData().getAboutMeStatus();
        // Value 1 shows the title bar and indicator for the two-page layout, 0 hides the title bar
        // and uses one page, and other values leave the screen unchanged.
        if (isHaveEnterMeet == 1) {
            relative.setVisibility(View.VISIBLE);
            magicIndicator.setVisibility(View.VISIBLE);
            // The two-tab layout is built on the first reply with value 1; later replies put it
            // back if needed and refresh the adapter and the enterprise list.
            if (viewPager2 == null) {
                linearlayout.removeAllViews();
                list2 = new ArrayList<>();
                // aboutMeStatus reaches the enterprise fragment only here, on the first build;
                // later replies just call refreshdata().
                meetEneterpriseFragement = MeetEneterpriseFragement.newInstance(aboutMeStatus);
                list2.add(meetEneterpriseFragement);
                // The enterprise list is page 0 and meetMainFragment2 is page 1, matching the
                // title order in mDataList2.
                list2.add(meetMainFragment2);

                mDataList2 = new ArrayList<>();
                mDataList2.add("企业会议");
                mDataList2.add("行业会议");

                viewPager2 = new NoScrollViewPager(getActivity());
                viewPager2.setId(R.id.viewpagertitle);
                myviewpageradapter2 = new Myviewpageradapter(getActivity().getSupportFragmentManager(), list2);
                viewPager2.setAdapter(myviewpageradapter2);
                initMagicIndicator3(viewPager2, mDataList2);
                linearlayout.addView(viewPager2);
            } else {
                if (viewPager2.getParent() == null) {
                    linearlayout.removeAllViews();
                    linearlayout.addView(viewPager2);
                    initMagicIndicator3(viewPager2, mDataList2);
                }
                myviewpageradapter2.notifyDataSetChanged();
                meetEneterpriseFragement.refreshdata();
            }


        } else if (isHaveEnterMeet == 0) {
            relative.setVisibility(View.GONE);
            if (viewPager3 == null) {
                linearlayout.removeAllViews();
                list3 = new ArrayList<>();
                list3.add(meetMainFragment3);
                mDataList3 = new ArrayList<>();
                mDataList3.add("行业会议");
                viewPager3 = new NoScrollViewPager(getActivity());
                viewPager3.setId(R.id.views);
                myviewpageradapter3 = new Myviewpageradapter(getActivity().getSupportFragmentManager(), list3);
                viewPager3.setAdapter(myviewpageradapter3);
                initMagicIndicator3(viewPager3, mDataList3);
                linearlayout.addView(viewPager3);
            } else {
                if (viewPager3.getParent() == null) {
                    linearlayout.removeAllViews();
                    linearlayout.addView(viewPager3);
                    initMagicIndicator3(viewPager3, mDataList3);
                }
                myviewpageradapter3.notifyDataSetChanged();
            }


        }
    }

    @Override
    public void findIsHaveEnterMeetfiled(Object o) {
    }


    /**
     * Builds a fresh navigator for the given pager and titles and installs it on the shared
     * magicIndicator, replacing any earlier one. Tapping the title at an index switches the pager
     * to the page at that same index.
     */
    private void initMagicIndicator3(final NoScrollViewPager viewPager, final List<String> mDataList) {
        commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setScrollPivotX(0.4f);
        // Adjust mode spreads the tabs across the indicator's width rather than letting them
        // scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // A null list yields no tabs instead of throwing.
                return mDataList == null ? 0 : mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MySimplePagerTitleView simplePagerTitleView = new MySimplePagerTitleView(context);
                simplePagerTitleView.setText(mDataList.get(index));
                simplePagerTitleView.setNormalColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#ffffff"));
                simplePagerTitleView.setTextSize(17);
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        viewPager.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setXOffset(UIUtil.dip2px(context, 15));
                indicator.setYOffset(UIUtil.dip2px(context, 6));
                indicator.setColors(Color.parseColor("#ffffff"));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                return indicator;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        commonNavigator.getTitleContainer().setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // Binding forwards the pager's scroll and page changes to the indicator so the line
        // follows the current page.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    public void refreshData() {
        // Uses the same routing as srcollToRecommend but runs at once and skips a null child.
        if (!SPUtils.getBoolean("isLand", false)) {
            if (meetMainFragment1 != null) {
                meetMainFragment1.refreshData();
            }

        } else {
            if (isHaveEnterMeet == 1) {
                if (meetMainFragment2 != null) {
                    meetMainFragment2.refreshData();
                }
            } else if (isHaveEnterMeet == 0) {
                if (meetMainFragment3 != null) {
                    meetMainFragment3.refreshData();
                }
            }
        }
    }

    /**
     * Routes the key event, with the caller's firstTime, to the child on screen by the same flag
     * and isHaveEnterMeet rule.
     */
    public void onKeyDownChild(int keyCode, KeyEvent event, long firstTime) {
        if (!SPUtils.getBoolean("isLand", false)) {
            if (meetMainFragment1 != null) {
                meetMainFragment1.onKeyDownChild(keyCode, event, firstTime);
            }

        } else {
            if (isHaveEnterMeet == 1) {
                meetMainFragment2.onKeyDownChild(keyCode, event, firstTime);
            } else if (isHaveEnterMeet == 0) {
                meetMainFragment3.onKeyDownChild(keyCode, event, firstTime);
            }
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            Log.i(TAG, "onHiddenChanged: " + hidden);
        } else {
            // Only a column that becomes visible with the flag true asks the server again; with
            // the flag false the existing pager is left as it was.
            if (SPUtils.getBoolean("isLand", false)) {
                mPresenter.findIsHaveEnterMeet(UserInfoManager.getInstance().getUserId());
            }
            Log.i(TAG, "onHiddenChanged: " + hidden);
        }
    }
}
