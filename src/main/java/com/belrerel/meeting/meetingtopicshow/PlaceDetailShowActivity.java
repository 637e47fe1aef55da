/*
 * Shows a venue's or a meeting room's files as a tabbed gallery. A launch method packs an id, a
 * type, a SiteBean and optionally a MeetRoomBean into the Intent. createView reads these back and
 * sorts the files into per-category lists. It then builds one PlaceDetailPicFragment per tab and
 * labels each tab with its file count, colouring the count part. Type 1 takes the SiteBean's files
 * and builds five tabs. Type 2 takes the MeetRoomBean's files and builds six.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.bean.meetRoom.MeetRoomBean;
import com.belrerel.meeting.bean.place.RePlaceFileBean;
import com.belrerel.meeting.bean.place.SiteBean;
import com.belrerel.meeting.main.fragments.PlaceDetailPicFragment;
import com.belrerel.meeting.main.ui.site.release.IView.RelSiteView;
import com.belrerel.meeting.main.ui.site.release.presenter.RelSitePresenter;
import com.belrerel.meeting.utils.MyPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 场地详情
 */

public class PlaceDetailShowActivity extends BaseActivity<RelSitePresenter> implements RelSiteView {

    /**
     * Assigned by PlaceDetailShowActivity_ViewBinding, which also sets it back to null on unbind.
     */
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    /**
     * Initial labels. createView replaces this array with counts from the file lists when type is
     * 1 or 2, so these texts remain only for any other type.
     */
    private String[] titles = {"全部(12)", "建筑外观(5) ", "外部环境(4) ", "配套设施(3) ", "其他(4)"};
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    MyPagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Intent extra keys shared by both launch methods and createView; the room bean uses the
     * literal "meetroom" instead.
     */
    private static String PLACE_ID = "placeId";
    private static String DATA = "data";
    private static String TYPE = "type";

    String placeId;
    SiteBean siteBean;
    // type == 1 为场地查看
    // type == 2 为会议室查看
    int type;
    //会议室数据
    MeetRoomBean meetRoomBean;
    MeetAllResponse meetAllResponse;

    /**
     * Overload without a room bean; createView reads the "meetroom" extra only when type is 2.
     */
    public static void launch(Context context, String placeId, int type, SiteBean siteBean) {
        Intent intent = new Intent(context, PlaceDetailShowActivity.class);
        intent.putExtra(PLACE_ID, placeId);
        intent.putExtra(DATA, siteBean);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Adds the room bean under "meetroom". This is where a type 2 screen gets the files it lists.
     */
    public static void launch(Context context, String placeId, int type, SiteBean siteBean, MeetRoomBean bean) {
        Intent intent = new Intent(context, PlaceDetailShowActivity.class);
        intent.putExtra(PLACE_ID, placeId);
        intent.putExtra(DATA, siteBean);
        intent.putExtra(TYPE, type);
        intent.putExtra("meetroom", bean);
        context.startActivity(intent);
    }

    /**
     * Per-tab file buckets. lis01 collects every accepted file, and lis02 to lis06 take the files
     * whose belong is "2" to "6" respectively. Nothing in this class clears them.
     */
    List<RePlaceFileBean> lis01 = new ArrayList<>();
    List<RePlaceFileBean> lis02 = new ArrayList<>();
    List<RePlaceFileBean> lis03 = new ArrayList<>();
    List<RePlaceFileBean> lis04 = new ArrayList<>();
    List<RePlaceFileBean> lis05 = new ArrayList<>();
    List<RePlaceFileBean> lis06 = new ArrayList<>();

    /**
     * Fills the buckets from the site's files for type 1 or from the room's files for type 2. The
     * siteBean null check wraps both branches, so even a type 2 screen fills nothing without a
     * SiteBean. Example: files with belong "1", "2", "2", "6" leave lis01 with 3, lis02 with 2 and
     * lis06 with 1.
     */
    private void updateViewPager(SiteBean siteBean) {
        if (siteBean != null) {
            if (type == 1) {
                List<RePlaceFileBean> lists = siteBean.getRePlaceFile();
                for (RePlaceFileBean bean : lists) {

                    // Files with an empty belong, or with belong "1", are skipped and appear in no
                    // tab, not even the first.
                    if (!TextUtils.isEmpty(bean.getBelong())) {
                        if (!bean.getBelong().equals("1")) {

                            if (bean.getFileType().equals("0")) {
                                //照片
                            } else if (bean.getFileType().equals("1")) {
                                //视频
                            }
                            // Each accepted file enters the "all" list before its category list.
                            // For example, a file with belong "7" lands only in lis01, so lis01
                            // can exceed the sum of the others.
                            lis01.add(bean);
                            if (bean.getBelong().equals("2")) {
                                lis02.add(bean);
                            } else if (bean.getBelong().equals("3")) {
                                lis03.add(bean);
                            } else if (bean.getBelong().equals("4")) {
                                lis04.add(bean);
                            } else if (bean.getBelong().equals("5")) {
                                lis05.add(bean);
                            } else if (bean.getBelong().equals("6")) {
                                lis06.add(bean);
                            }
                        }
                    }
                }
            } else if (type == 2) {
                // The room's files come from the "meetroom" extra, which createView reads only for
                // type 2.
                List<RePlaceFileBean> lists = meetRoomBean.getRePlaceFile();
                // A null or empty list leaves every bucket empty, so every tab label ends in
                // "(0)".
                if (lists != null && lists.size() != 0) {
                    for (RePlaceFileBean bean : lists) {

                        if (!TextUtils.isEmpty(bean.getBelong())) {
                            if (!bean.getBelong().equals("1")) {
                                if (bean.getFileType().equals("0")) {
                                    //照片
                                } else if (bean.getFileType().equals("1")) {
                                    //视频
                                }
                                lis01.add(bean);
                                if (bean.getBelong().equals("2")) {
                                    lis02.add(bean);
                                } else if (bean.getBelong().equals("3")) {
                                    lis03.add(bean);
                                } else if (bean.getBelong().equals("4")) {
                                    lis04.add(bean);
                                } else if (bean.getBelong().equals("5")) {
                                    lis05.add(bean);
                                } else if (bean.getBelong().equals("6")) {
                                    lis06.add(bean);
                                }
                            }
                        }
                    }
                }
            }

        }

    }

    @Override
    public void getSiteId(String siteId) {

    }

    @Override
    public void getSiteInfo(SiteBean siteBean) {

    }

    @Override
    public void getSaveDraftList(List<SiteBean> siteBeans) {

    }

    @Override
    public void saveOrRelease(int state) {

    }

    /**
     * Supplies the presenter type that BaseActivity is parameterised with.
     */
    @Override
    public RelSitePresenter loadPresenter() {
        return new RelSitePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_place_detail_show;
    }

    @Override
    public void deleteMtRm(String mtRmId) {
    }

    /**
     * Order matters here. The buckets are filled before the titles read their sizes, and titles
     * and fragments are built before the adapter and the tab layout receive them.
     */
    @Override
    public void createView(Bundle savedState) {
        Intent intent = getIntent();
        if (intent != null) {
            placeId = intent.getStringExtra(PLACE_ID);
            siteBean = intent.getParcelableExtra(DATA);
            // Defaults to 0 when the extra is absent. With 0, no fragments are built and the
            // initial labels are kept.
            type = intent.getIntExtra(TYPE, 0);
            if (type == 2) {
                meetRoomBean = intent.getParcelableExtra("meetroom");
            }
            updateViewPager(siteBean);
        }
        // A null Intent also leaves type at 0, so neither branch runs.
        if (type == 1) {
            // Falls back to an empty title when no SiteBean was passed.
            setTitle(siteBean != null ? siteBean.getName() : "");
            // Labels are built from the bucket sizes. For example, three files with belong "2"
            // make the second label "建筑外观(3)". lis06 has no tab in this layout.
            titles = new String[]{"全部(" + lis01.size() + ")", "建筑外观(" + lis02.size() + ")", "外部环境(" + lis03.size() + ")", "配套设施(" + lis04.size() + ")", "其他(" + lis05.size() + ")"};
            // Tab i gets bucket i+1 (lis01 to lis05), and the same index is passed to the fragment
            // along with type and placeId.
            for (int i = 0; i < 5; i++) {
                switch (i) {
                    case 0:
                        fragments.add(PlaceDetailPicFragment.getInstance(i, type, lis01, placeId));
                        break;
                    case 1:
                        fragments.add(PlaceDetailPicFragment.getInstance(i, type, lis02, placeId));
                        break;
                    case 2:
                        fragments.add(PlaceDetailPicFragment.getInstance(i, type, lis03, placeId));
                        break;
                    case 3:
                        fragments.add(PlaceDetailPicFragment.getInstance(i, type, lis04, placeId));
                        break;
                    case 4:
                        fragments.add(PlaceDetailPicFragment.getInstance(i, type, lis05, placeId));
                        break;
                }
            }
        } else if (type == 2) {
            // A room screen is titled with the placeId extra rather than a name.
            setTitle(placeId);
            // Six labels for type 2, so lis06 gets its own tab here.
            titles = new String[]{"全部(" + lis01.size() + ")", "平面图(" + lis02.size() + ")", "整体图(" + lis03.size() + ")", "细节图(" + lis04.size() + ")", "配套设施(" + lis05.size() + ")", "其他(" + lis06.size() + ")"};
            for (int i = 0; i < 6; i++) {
                switch (i) {
                    case 0:
                        fragments.add(PlaceDetailPicFragment.getInstance(i, type, lis01, placeId));
                        break;
                    case 1:
                        fragments.add(PlaceDetailPicFragment.getInstance(i, type, lis02, placeId));
                        break;
                    case 2:
                        fragments.add(PlaceDetailPicFragment.getInstance(i, type, lis03, placeId));
                        break;
                    case 3:
                        fragments.add(PlaceDetailPicFragment.getInstance(i, type, lis04, placeId));
                        break;
                    case 4:
                        fragments.add(PlaceDetailPicFragment.getInstance(i, type, lis05, placeId));
                        break;
                    case 5:
                        fragments.add(PlaceDetailPicFragment.getInstance(i, type, lis06, placeId));
                        break;
                }
            }
        }

        // Fragments and titles are built in the same order, one entry per tab, so position i in
        // both refers to the same tab.
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        //保留在内存中的页面数
        if (type == 1) {
            // The limit equals the tab count, so every fragment stays in memory while the user
            // swipes between tabs.
            viewPager.setOffscreenPageLimit(5);
        } else if (type == 2) {
            viewPager.setOffscreenPageLimit(6);
        }
        // The tabs take their text from the same titles array, and the colouring loop below reads
        // that text back from each title view.
        slidingTabLayout.setViewPager(viewPager, titles);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                viewPager.setCurrentItem(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // 标签中的数量部分标红
        if (type == 1) {
            for (int i = 0; i < 5; i++) {
                // getTitleView(i) returns the views created by setViewPager above, so this loop
                // has to run after that call.
                TextView textView = slidingTabLayout.getTitleView(i);
                String orgStr = textView.getText().toString();
                SpannableStringBuilder style = new SpannableStringBuilder(orgStr);
                ForegroundColorSpan redSpan = null;
                switch (i) {
                    case 0:
                        redSpan = new ForegroundColorSpan(Color.parseColor("#FE666B"));
                        // The span starts at the length of the label's name, so colouring begins
                        // at the "(". For example, "全部(3)" is coloured from index 2, covering
                        // "(3)".
                        style.setSpan(redSpan, 2, orgStr.length(), 34);
                        break;
                    case 1:
                        redSpan = new ForegroundColorSpan(Color.parseColor("#FE666B"));
                        // The four-character name "建筑外观" puts "(" at index 4. These offsets are
                        // tied to the texts in titles and must change with them.
                        style.setSpan(redSpan, 4, orgStr.length(), 34);
                        break;
                    case 2:
                        redSpan = new ForegroundColorSpan(Color.parseColor("#FE666B"));
                        style.setSpan(redSpan, 4, orgStr.length(), 34);
                        break;
                    case 3:
                        redSpan = new ForegroundColorSpan(Color.parseColor("#FE666B"));
                        style.setSpan(redSpan, 4, orgStr.length(), 34);
                        break;
                    case 4:
                        redSpan = new ForegroundColorSpan(Color.parseColor("#FE666B"));
                        // "其他" has two characters, so colouring starts at index 2.
                        style.setSpan(redSpan, 2, orgStr.length(), 34);
                        break;
                }
                textView.setText(style);
            }
        } else if (type == 2) {
            for (int i = 0; i < 6; i++) {
                TextView textView = slidingTabLayout.getTitleView(i);
                String orgStr = textView.getText().toString();
                SpannableStringBuilder style = new SpannableStringBuilder(orgStr);
                ForegroundColorSpan redSpan = null;
                switch (i) {
                    case 0:
                        redSpan = new ForegroundColorSpan(Color.parseColor("#FE666B"));
                        style.setSpan(redSpan, 2, orgStr.length(), 34);
                        break;
                    case 1:
                        redSpan = new ForegroundColorSpan(Color.parseColor("#FE666B"));
                        // "平面图", "整体图" and "细节图" each have three characters, so their tabs use
                        // offset 3.
                        style.setSpan(redSpan, 3, orgStr.length(), 34);
                        break;
                    case 2:
                        redSpan = new ForegroundColorSpan(Color.parseColor("#FE666B"));
                        style.setSpan(redSpan, 3, orgStr.length(), 34);
                        break;
                    case 3:
                        redSpan = new ForegroundColorSpan(Color.parseColor("#FE666B"));
                        style.setSpan(redSpan, 3, orgStr.length(), 34);
                        break;
                    case 4:
                        redSpan = new ForegroundColorSpan(Color.parseColor("#FE666B"));
                        // "配套设施" has four characters, so its span starts at 4.
                        style.setSpan(redSpan, 4, orgStr.length(), 34);
                        break;
                    case 5:
                        redSpan = new ForegroundColorSpan(Color.parseColor("#FE666B"));
                        style.setSpan(redSpan, 2, orgStr.length(), 34);
                        break;
                }
                textView.setText(style);
            }
        }

    }
}
