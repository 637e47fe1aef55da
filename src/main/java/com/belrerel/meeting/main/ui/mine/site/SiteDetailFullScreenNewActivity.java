package com.belrerel.meeting.main.ui.mine.site;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.place.SiteBean;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.bean.place.detail.MeetingCommentShowBean;
import com.belrerel.meeting.main.ui.site.detail.IView.SiteDetailView;
import com.belrerel.meeting.main.ui.site.detail.fragments.MeetFacilityFragment;
import com.belrerel.meeting.main.ui.site.detail.fragments.MeetIntroFragment;
import com.belrerel.meeting.main.ui.site.detail.fragments.MeetSurrFragment;
import com.belrerel.meeting.main.ui.site.detail.presenter.SiteDetailPresenter;
import com.belrerel.meeting.utils.MyPagerAdapter;
import com.belrerel.meeting.widgets.ViewPagerForScrollView;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a site's introduction, surroundings and facilities in three tabs, using a pager that is
 * told the current page. The launchers put the site bean, the start tab, and an optional title and
 * type into the intent. createView reads them, titles the page with the passed name, requests the
 * site details and builds the pager. getSiteInfo fills each fragment with no rights and mode 3,
 * then selects the start tab. Tapping the background view closes the page.
 */
public class SiteDetailFullScreenNewActivity extends BaseActivity<SiteDetailPresenter> implements SiteDetailView {
    /**
     * Titles match the fragment order in setMeet, which getSiteInfo depends on when it casts
     * fragments by index.
     */
    private String[] meetTitles = new String[]{"场地介绍", "外部环境", "配套设施"};

    MyPagerAdapter meetPagerAdapter;
    @BindView(R.id.meetTabLayout)
    SlidingTabLayout meetTabLayout;
    @BindView(R.id.meetViewPager)
    ViewPagerForScrollView meetViewPager;
    private List<Fragment> meetFragments = new ArrayList<>();
    @BindView(R.id.imageview_close)
    ImageView imageView;
    @BindView(R.id.view)
    View view;
    SiteBean siteBean;
    int position;
    /**
     * Title taken from the name extra. The launcher without a name leaves it null, and that null
     * reaches setTitle.
     */
    String name;
    int type;

    /**
     * Launches without a name or type, so the title is null and type is 0.
     */
    public static void launch(Context context, SiteBean siteBean, int position) {
        Intent intent = new Intent(context, SiteDetailFullScreenNewActivity.class);
        intent.putExtra("data", siteBean);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    public static void launch(Context context, SiteBean siteBean, int position, String name) {
        Intent intent = new Intent(context, SiteDetailFullScreenNewActivity.class);
        intent.putExtra("data", siteBean);
        intent.putExtra("name", name);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    public static void launch(Context context, SiteBean siteBean, int position, String name, int type) {
        Intent intent = new Intent(context, SiteDetailFullScreenNewActivity.class);
        intent.putExtra("data", siteBean);
        intent.putExtra("name", name);
        intent.putExtra("position", position);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_site_detail_fullscreen_new;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            // The data extra is required, because siteBean is used below without a check.
            siteBean = intent.getParcelableExtra("data");
            position = intent.getIntExtra("position", 0);
            name = intent.getStringExtra("name");
            type = intent.getIntExtra("type", 0);
        }
        // Unlike SiteDetailFullScreenActivity, the title comes from the name extra rather than
        // from the site bean.
        setTitle(name);
        mPresenter.getSiteInfo(siteBean.getId());
        setMeet();
        view.setOnClickListener(v -> finish());
    }

    @Override
    public SiteDetailPresenter loadPresenter() {
        return new SiteDetailPresenter();
    }

    private void setMeet() {
        meetFragments.add(new MeetIntroFragment());
        meetFragments.add(new MeetSurrFragment());
        meetFragments.add(new MeetFacilityFragment());

        meetPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), meetFragments, meetTitles);
        meetViewPager.setAdapter(meetPagerAdapter);
        // A limit of 3 keeps all three pages in memory while swiping.
        meetViewPager.setOffscreenPageLimit(3);
        meetTabLayout.setViewPager(meetViewPager, meetTitles);
        meetViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // setPosition runs before requestLayout, so the queued layout pass sees the newly
                // selected index.
                meetViewPager.setPosition(position);
                meetViewPager.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Every fragment gets false for rights and mode 3, whichever screen launched the page.
     * Fragment 0 takes the introduction, 1 the environment and 2 the facilities, and the last two
     * also get 1 and 2 as they stand.
     */
    @Override
    public void getSiteInfo(SiteBean siteBean) {
        ((MeetIntroFragment) meetFragments.get(0)).setData(false, siteBean.getId(), siteBean.getIntroduce(), 3);
        ((MeetSurrFragment) meetFragments.get(1)).setData(false, siteBean.getId(), siteBean.getPlaceEnvir(), 3, 1);
        ((MeetFacilityFragment) meetFragments.get(2)).setData(false, siteBean.getId(), siteBean.getPlaceSet(), 3, 2);
        // Shows the tab index from the launch intent, or 0 when none was given.
        meetTabLayout.setCurrentTab(position, true);
    }

    /**
     * The other SiteDetailView callbacks are left empty on this page.
     */
    @Override
    public void getSiteList(SiteListBean bean) {

    }

    @Override
    public void isCollection(int isCollection) {

    }

    @Override
    public void isFollow(int isFollow) {

    }

    @Override
    public void getEva(MeetingCommentShowBean commentShowBean) {

    }

    @Override
    public void addCollection(String s) {

    }

    @Override
    public void cancelCollection(String s) {

    }

    @Override
    public void addFollow(String s) {

    }

    @Override
    public void cancelFollow(String s) {

    }
}
