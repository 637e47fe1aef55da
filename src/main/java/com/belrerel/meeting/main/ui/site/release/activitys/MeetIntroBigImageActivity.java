/*
 * Full-screen image viewer for a list of MeetFile entries. launch packs the list and a starting
 * position into an Intent; createView reads them back, builds one MeetIntroBigFragment per file
 * URL, pages them in a ViewPager and opens at that position. Tapping the root layout closes the
 * screen.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetIntroBigFragment;
import com.belrerel.meeting.utils.MyPagerAdapter;
import com.vp.carousel.viewpager.build.PackViewBuild;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class MeetIntroBigImageActivity extends BaseActivity {

    /**
     * Extra keys shared by launch and createView, which must use the same names.
     */
    private static String DATAS = "datas";
    private static String INDEX = "positionPicture";

    private List<MeetFile> datas;

    private int index;
    List<Fragment> list = new ArrayList();
    MyPagerAdapter myPagerAdapter;

    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.rl)
    ConstraintLayout rl;

    private PackViewBuild packViewBuild;

    /**
     * The whole list goes into the Intent as one extra, so it must be serializable; a missing
     * index extra reads back as 0.
     */
    public static void launch(Context context, List<MeetFile> datas, int index) {
        Intent intent = new Intent(context, MeetIntroBigImageActivity.class);
        intent.putExtra(DATAS, (Serializable) datas);
        intent.putExtra(INDEX, index);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_meet_intro_big_image;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitleGone();

        Intent intent = getIntent();
        // Without an Intent the pager stays empty, but the close tap below is still wired.
        if (null != intent) {
            this.datas = intent.getParcelableArrayListExtra(DATAS);
            // The requested index is read here and used as the starting page below.
            this.index = intent.getIntExtra(INDEX, 0);

            // Pages follow list order, so page i shows datas.get(i).
            for (int i = 0; i < datas.size(); i++) {
                list.add(MeetIntroBigFragment.newInstance(datas.get(i).getFileUrl()));
            }

            myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), list);
            viewPager.setAdapter(myPagerAdapter);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                }

                @Override
                public void onPageSelected(int i) {
                }

                @Override
                public void onPageScrollStateChanged(int i) {
                }
            });
            // Called after the adapter is attached; ViewPager clamps a position beyond the last
            // page to the last page.
            viewPager.setCurrentItem(index);
        }
        rl.setOnClickListener(v -> finish());
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
