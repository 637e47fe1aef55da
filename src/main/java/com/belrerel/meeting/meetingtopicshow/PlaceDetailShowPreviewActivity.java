/*
 * Shows a tabbed photo preview for either a venue (type 1) or a meeting room (type 2), opened
 * through a launch method that puts the id, a SiteBean, the type and optionally a MeetRoomBean
 * into the Intent. createView reads those extras and calls updateViewPager to sort the files into
 * the buckets lis01 to lis06. Only after that does it build the tab titles and one
 * PlaceDetailPicFragment per tab from those buckets. The buckets are shared state: each fragment
 * receives a bucket reference, and each title records that bucket's size at build time. The
 * RelSiteView callbacks have empty bodies, so presenter results change nothing on this screen.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;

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

public class PlaceDetailShowPreviewActivity extends BaseActivity<RelSitePresenter> implements RelSiteView{
    /***
     * 场地预览界面
     */
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Intent extra keys shared by both launch methods and createView; the meeting-room extra uses
     * the literal "meetroom" instead, which must be spelled the same in launch and createView.
     */
    private static String PLACE_ID = "placeId";
    private static String DATA = "data";
    private static String TYPE = "type";
    /**
     * Placeholder labels; createView replaces this array whenever type is 1 or 2, so these counts
     * are never what the tabs show for those types.
     */
    private String[] titles = {"  全部(12)", "  建筑外观(5) ", "外部环境(4) ", "配套设施(3) ", "其他(4)"};
    /**
     * Filled in tab order by createView and handed to MyPagerAdapter together with titles, so
     * index i of fragments must line up with index i of titles.
     */
    private List<Fragment> fragments = new ArrayList<>();
    MyPagerAdapter pagerAdapter;
    String placeId;
    MeetAllResponse meetAllResponse;
    SiteBean siteBean;
    MeetRoomBean meetRoomBean;
    int type;
    /**
     * Buckets filled by updateViewPager: lis01 holds every accepted file, and lis02 to lis06 hold
     * the files whose belong is "2" to "6". Type 1 tabs show lis01 to lis05, and type 2 tabs show
     * all six.
     */
    List<RePlaceFileBean> lis01 = new ArrayList<>();
    List<RePlaceFileBean> lis02 = new ArrayList<>();
    List<RePlaceFileBean> lis03 = new ArrayList<>();
    List<RePlaceFileBean> lis04 = new ArrayList<>();
    List<RePlaceFileBean> lis05 = new ArrayList<>();
    List<RePlaceFileBean> lis06 = new ArrayList<>();

    /**
     * @param context
     * @param placeId
     * @param type        场地:1 ;会议室:2
     */
    public static void launch(Context context, String placeId, int type, SiteBean siteBean) {
        // Venue form: no meeting-room extra is put, so createView leaves meetRoomBean null.
        Intent intent = new Intent(context, PlaceDetailShowPreviewActivity.class);
        intent.putExtra(PLACE_ID, placeId);
        intent.putExtra(DATA, siteBean);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    /**
     * Meeting-room form; the MeetRoomBean supplies the file list when type is 2, but siteBean must
     * still be non-null for updateViewPager to sort anything.
     */
    public static void launch(Context context, String placeId, int type, SiteBean siteBean, MeetRoomBean meetRoomBean) {
        Intent intent = new Intent(context, PlaceDetailShowPreviewActivity.class);
        intent.putExtra(PLACE_ID, placeId);
        intent.putExtra(DATA, siteBean);
        intent.putExtra(TYPE, type);
        intent.putExtra("meetroom", meetRoomBean);
        context.startActivity(intent);
    }

    /**
     * The RelSiteView callbacks below are required by the interface but do nothing in this
     * preview.
     */
    @Override
    public void getSiteId(String t) {

    }

    @Override
    public void getSiteInfo(SiteBean t) {

    }

    @Override
    public void deleteMtRm(String t) {

    }

    @Override
    public void getSaveDraftList(List<SiteBean> t) {

    }

    @Override
    public void saveOrRelease(int flag) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_place_detail_show;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        Intent intent = getIntent();
        if (intent != null) {
            placeId = intent.getStringExtra(PLACE_ID);
            siteBean = intent.getParcelableExtra(DATA);
            // Defaults to 0 when the extra is absent; 0 matches neither branch below, so no
            // fragments are added.
            type = intent.getIntExtra(TYPE, 0);
            if (type==2) {
                meetRoomBean=intent.getParcelableExtra("meetroom");
            }
            // Must run before the titles and fragments are built, because both read the buckets it
            // fills; with a null siteBean the buckets stay empty and every tab shows (0).
            updateViewPager(siteBean);
        }
        if (type == 1) {
            setTitle(placeId);
            // For example, files with belong "1", "2", "2", "5" plus one with an empty belong give
            // lis01 = 3, lis02 = 2 and lis05 = 1, so the tabs read 全部(3), 建筑外观(2), 外部环境(0),
            // 配套设施(0), 其他(1).
            titles = new String[]{"  全部(" + lis01.size() + ")", "  建筑外观(" + lis02.size() + ")", "外部环境(" + lis03.size() + ")", "配套设施(" + lis04.size() + ")", "其他(" + lis05.size() + ")"};
            // The switch maps tab index i to bucket i+1 and passes that same list instance, so the
            // fragment sees the bucket exactly as it was filled above.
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
                    default:
                        break;
                }
            }
        } else if (type == 2) {
            setTitle(placeId);
            // Six tabs; unlike type 1, lis06 gets its own tab here.
            titles = new String[]{"全部(" + lis01.size() + ")", "  平面图(" + lis02.size() + ")", "整体图(" + lis03.size() + ")", "细节图(" + lis04.size() + ")", "配套设施(" + lis05.size() + ")", "其他(" + lis06.size() + ")"};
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
                    default:
                        break;
                }
            }
        }

        // The same titles array goes to the adapter and to slidingTabLayout, so both use the
        // labels chosen above.
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        if (type == 1) {
            // An offscreen limit equal to the tab count keeps every other page alive on either
            // side of the current one, so no fragment is torn down while swiping.
            viewPager.setOffscreenPageLimit(5);
        } else if (type == 2) {
            viewPager.setOffscreenPageLimit(6);
        }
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
    }

    @Override
    public RelSitePresenter loadPresenter() {
        // Gives BaseActivity its presenter; none of the presenter's callbacks affect this screen.
        return new RelSitePresenter();
    }

    /**
     * 更新viewPager
     */
    private void updateViewPager(SiteBean siteBean) {
        // Nothing is sorted without a siteBean, even for type 2, whose files come from
        // meetRoomBean.
        if (siteBean != null) {
            if (type == 1) {
                for (RePlaceFileBean rePlaceFileBean : siteBean.getRePlaceFile()) {
                    String belong = "";
                    // Files with a null or empty belong carry no category and are left out of
                    // every bucket, including lis01.
                    if (!TextUtils.isEmpty(rePlaceFileBean.getBelong())) {
                        belong = rePlaceFileBean.getBelong();
                    } else {
                        continue;
                    }
                    String fileType = "";
                    if (rePlaceFileBean.getFileType().equals("0")) {
                        fileType = rePlaceFileBean.getFileType();
                    } else if (rePlaceFileBean.getFileType().equals("1")) {
                        fileType = rePlaceFileBean.getFileType();
                    }
                    // Belong "1" is dropped before it reaches lis01. Every other non-empty value
                    // is counted in lis01 first and also added to its own bucket if it is "2" to
                    // "6", so any other value appears only under 全部.
                    if (belong.equals("1")) {
                        continue;
                    } else {
                        lis01.add(rePlaceFileBean);
                    }
                    if (belong.equals("2")) {
                        lis02.add(rePlaceFileBean);
                    } else if (belong.equals("3")) {
                        lis03.add(rePlaceFileBean);
                    } else if (belong.equals("4")) {
                        lis04.add(rePlaceFileBean);
                    } else if (belong.equals("5")) {
                        lis05.add(rePlaceFileBean);
                    } else if (belong.equals("6")) {
                        lis06.add(rePlaceFileBean);
                    }
                }
            } else if (type == 2) {
                // Meeting rooms use the MeetRoomBean's own file list instead of the site's.
                List<RePlaceFileBean> rePlaceFile = meetRoomBean.getRePlaceFile();
                // A missing or empty list returns early, leaving all buckets empty and every tab
                // at (0).
                if (rePlaceFile==null||rePlaceFile.size()==0) {
                    return;
                }
                for (RePlaceFileBean rePlaceFileBean : rePlaceFile) {
                    String belong = "";
                    if (!TextUtils.isEmpty(rePlaceFileBean.getBelong())) {
                        belong = rePlaceFileBean.getBelong();
                    } else {
                        continue;
                    }
                    String fileType = "";
                    if (rePlaceFileBean.getFileType().equals("0")) {
                        fileType = rePlaceFileBean.getFileType();
                    } else if (rePlaceFileBean.getFileType().equals("1")) {
                        fileType = rePlaceFileBean.getFileType();
                    }
                    // Same sorting rule as the venue branch: "1" is skipped, and the rest go into
                    // lis01 plus their own bucket.
                    if (belong.equals("1")) {
                        continue;
                    } else {
                        lis01.add(rePlaceFileBean);
                    }
                    if (belong.equals("2")) {
                        lis02.add(rePlaceFileBean);
                    } else if (belong.equals("3")) {
                        lis03.add(rePlaceFileBean);
                    } else if (belong.equals("4")) {
                        lis04.add(rePlaceFileBean);
                    } else if (belong.equals("5")) {
                        lis05.add(rePlaceFileBean);
                    } else if (belong.equals("6")) {
                        lis06.add(rePlaceFileBean);
                    }
                }
            }
        }
    }

}
