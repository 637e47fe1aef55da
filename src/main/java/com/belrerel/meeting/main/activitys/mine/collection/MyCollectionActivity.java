/*
 * Hosts seven tabs of saved items in a ViewPager, with one fragment per tab in the same order as
 * the titles array. Each child fragment's callback reaches setData, which rebuilds the tab titles
 * with counts appended and, on the first call only, colours those counts red.
 */
package com.belrerel.meeting.main.activitys.mine.collection;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.main.fragments.MyCollectionFragment;
import com.belrerel.meeting.utils.MyPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MyCollectionActivity extends BaseActivity implements CollectionPlaceFragment.ICallBacks, CollectionMeetingFragment.ICallBacks, MyCollectionFragment.ICallBacks{
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    MyPagerAdapter pagerAdapter;
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Index order must match the fragments list built in createView, since the pager adapter pairs
     * them by position.
     */
    private String[] titles = {"会议", "场地", "文章", "视频", "嘉宾", "赞助商", "文件/文稿"};
    /**
     * True until setData has coloured the counts once; later calls update the counts but do not
     * colour them again.
     */
    boolean isInit = true;

    String x,y;

    @Override
    public BasePresenter loadPresenter() {
        // This activity uses no presenter; all data loading happens in the child fragments.
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_tab_and_pager;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("我的收藏");
        fragments.add(new CollectionMeetingFragment());
        fragments.add(new CollectionPlaceFragment());
        // The last five tabs share one fragment class, and each instance gets its own string
        // argument.
        fragments.add(MyCollectionFragment.getInstance("4"));
        fragments.add(MyCollectionFragment.getInstance("2"));
        fragments.add(MyCollectionFragment.getInstance("6"));
        fragments.add(MyCollectionFragment.getInstance("8"));
        fragments.add(MyCollectionFragment.getInstance("5"));

        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        slidingTabLayout.setViewPager(viewPager, titles);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Calling super lets the support library pass results on to the fragment that started the
        // request, for example the venue list's detail-screen reload.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void setData(int placeNum, int meetingNum, int articleNum, int videoNum, int guestNum, int sponsorNum, int fileNum) {
        // The parameters arrive with placeNum first, but the titles are built in tab order, with
        // the meeting count first and the place count second.
        titles = new String[]{"会议(" + meetingNum + ")", "场地(" + placeNum + ")", "文章(" + articleNum + ")", "视频(" + videoNum + ")", "嘉宾(" + guestNum + ")", "赞助商(" + sponsorNum + ")", "文件/文稿(" + fileNum + ")"};
        slidingTabLayout.setViewPager(viewPager, titles);
        if (isInit) {
            for (int i = 0; i < 7; i++) {
                TextView title = slidingTabLayout.getTitleView(i);
                String substring = title.getText().toString();
                SpannableStringBuilder builder = new SpannableStringBuilder(substring);
                // The red span starts just after the label: index 2 for two-character labels, 3
                // for "赞助商" and 5 for "文件/文稿". For example, "会议(3)" is coloured from index 2,
                // which covers "(3)".
                if (i == 5) {
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FE666B"));
                    builder.setSpan(redSpan, 3, substring.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else if (i == 6) {
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FE666B"));
                    builder.setSpan(redSpan, 5, substring.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                } else {
                    ForegroundColorSpan redSpan = new ForegroundColorSpan(Color.parseColor("#FE666B"));
                    builder.setSpan(redSpan, 2, substring.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                title.setText(builder);
            }
            isInit = false;
        }
    }
}
