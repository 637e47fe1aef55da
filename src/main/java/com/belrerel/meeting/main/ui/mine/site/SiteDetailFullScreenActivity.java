/*
 * Shows a site's introduction, surroundings and facilities as three swipeable tabs on a
 * full-screen page. The launchers pack the site bean, the tab to open, and an optional rights flag
 * and type into the intent. createView reads them back, asks the presenter for the site details
 * and builds the pager. When the details arrive through getSiteInfo, each fragment gets its slice
 * of the site data and the tab bar moves to the requested position. Tapping the background view
 * closes the page.
 */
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
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class SiteDetailFullScreenActivity extends BaseActivity<SiteDetailPresenter> implements SiteDetailView {
    /**
     * Tab titles are in the same order as the fragments added in setMeet. The two must stay
     * aligned, because getSiteInfo casts fragments by index.
     */
    private String[] meetTitles = new String[]{"场地介绍", "外部环境", "配套设施"};

    MyPagerAdapter meetPagerAdapter;
    @BindView(R.id.meetTabLayout)
    SlidingTabLayout meetTabLayout;
    @BindView(R.id.meetViewPager)
    ViewPager meetViewPager;
    private List<Fragment> meetFragments = new ArrayList<>();
    @BindView(R.id.imageview_close)
    ImageView imageView;
    @BindView(R.id.view)
    View view;
    /**
     * Read from the ishave extra, and false when absent. It is passed to every fragment and picks
     * mode value 1 when true and 2 when false.
     */
    boolean isHaveRights;
    SiteBean siteBean;
    /**
     * Index of the tab to show once the site details load, or 0 when the intent has no position
     * extra.
     */
    int position;
    int type;

    /**
     * Launches without a rights flag or type, so the page reads false and 0 for them.
     */
    public static void launch(Context context, SiteBean siteBean, int position) {
        Intent intent = new Intent(context, SiteDetailFullScreenActivity.class);
        intent.putExtra("data", siteBean);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    public static void launch(Context context, SiteBean siteBean, int position, boolean isHave) {
        Intent intent = new Intent(context, SiteDetailFullScreenActivity.class);
        intent.putExtra("data", siteBean);
        intent.putExtra("position", position);
        intent.putExtra("ishave", isHave);
        context.startActivity(intent);
    }

    public static void launch(Context context, SiteBean siteBean, int position, boolean isHave, int type) {
        Intent intent = new Intent(context, SiteDetailFullScreenActivity.class);
        intent.putExtra("data", siteBean);
        intent.putExtra("position", position);
        intent.putExtra("ishave", isHave);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_site_detail_fullscreen;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            siteBean = intent.getParcelableExtra("data");
            position = intent.getIntExtra("position", 0);
            isHaveRights = intent.getBooleanExtra("ishave", false);
            type = intent.getIntExtra("type", 0);
        }
        // The intent must carry the data extra, because siteBean is dereferenced here without a
        // check.
        setTitle(siteBean.getName());
        mPresenter.getSiteInfo(siteBean.getId());
        // The fragments created in setMeet are the ones getSiteInfo later fills with data.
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
        // A limit of 3 keeps all three pages alive, so none is torn down when the user swipes away
        // from it.
        meetViewPager.setOffscreenPageLimit(3);
        meetTabLayout.setViewPager(meetViewPager, meetTitles);
        meetViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Re-selects the chosen page and asks for a new layout pass after each selection.
                meetViewPager.setCurrentItem(position);
                meetViewPager.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Fragment 0 gets the introduction, 1 the environment and 2 the facilities. For example, with
     * isHaveRights true each gets true and mode 1; with false each gets false and mode 2. The
     * trailing numbers differ per fragment and are passed as they stand.
     */
    @Override
    public void getSiteInfo(SiteBean siteBean) {
        ((MeetIntroFragment) meetFragments.get(0)).setData(isHaveRights, siteBean.getId(), siteBean.getIntroduce(), isHaveRights ? 1 : 2, 1);
        ((MeetSurrFragment) meetFragments.get(1)).setData(isHaveRights, siteBean.getId(), siteBean.getPlaceEnvir(), isHaveRights ? 1 : 2, 1, 1);
        ((MeetFacilityFragment) meetFragments.get(2)).setData(isHaveRights, siteBean.getId(), siteBean.getPlaceSet(), isHaveRights ? 1 : 2, 2, 1);
        // Jumps to the tab index given at launch, which is 0 by default, with a smooth scroll.
        meetTabLayout.setCurrentTab(position, true);
    }

    /**
     * The remaining SiteDetailView callbacks do nothing on this page.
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
