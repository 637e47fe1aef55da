/*
 * Shows the current user's meetings as four status tabs with counts, plus a drafts shortcut in the
 * title bar. On creation it sends a first-page request through MeetingPresenter. The success
 * callback either reveals an empty-state panel linking to meeting publishing, or builds one
 * MyMeetingFragment per tab, titles the tabs with the server counts and colours each count. The
 * draft count in the right title text is set from the response and later refreshed by fragments
 * through SendMessageValue.
 */
package com.belrerel.meeting.main.activitys.mine.meeting;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MyMeetingShow;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.DraftActivity;
import com.belrerel.meeting.meetingtopicpublish.MeetingPublishActivity;
import com.belrerel.meeting.utils.MyPagerAdapter;
import com.belrerel.meeting.utils.NoScrollViewPager;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyMeetingActivity extends BaseActivity<MeetingPresenter> implements
        MeetingContract.MeetingView, MyMeetingFragment.CallBackValue {
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    NoScrollViewPager viewPager;
    MyPagerAdapter pagerAdapter;
    @BindView(R.id.empty)
    LinearLayout ll;

    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Placeholder tab labels, replaced by labels with counts once the list loads.
     */
    private String[] titles = {"全部", "未开始", "进行中", "已结束"};

    @Override
    public int getLayoutId() {
        return R.layout.layout_no_scrollview;
    }


    /**
     * Request parameters for the list call, filled in createView.
     */
    Map<String, Object> map = new HashMap<>();

    /**
     * Only the first page of 15 is requested here; nothing in this class advances pageNum.
     */
    private int pageSize = 15;
    private int pageNum = 1;

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("全部会议");
        map.put("currentPage", pageNum);
        map.put("pageSize", pageSize);
        map.put("userId", UserInfoManager.getInstance().getUserId());
        mPresenter.getMeetManageList(map);
    }

    @Override
    public MeetingPresenter loadPresenter() {
        return new MeetingPresenter();
    }

    @Override
    public void getMeetManageListSuccess(BaseBean<MyMeetingShow> myMeetingShowBaseBean) {
        // An absent response, absent data or an empty detail list all count as no meetings, so the
        // tabs are never set up in that case.
        if (myMeetingShowBaseBean == null || myMeetingShowBaseBean.getData() == null ||
                myMeetingShowBaseBean.getData().getMyMeetingDetailList() == null ||
                myMeetingShowBaseBean.getData().getMyMeetingDetailList().size() <= 0) {
            ll.setVisibility(View.VISIBLE);
            TextView textView = (TextView) ll.findViewById(R.id.tv_goto_publish);
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MyMeetingActivity.this, MeetingPublishActivity.class);
                    startActivity(intent);
                }
            });

        } else {
            // Tabs get the arguments "0" to "3" in the same order as the titles built below.
            fragments.add(MyMeetingFragment.getInstance("0"));
            fragments.add(MyMeetingFragment.getInstance("1"));
            fragments.add(MyMeetingFragment.getInstance("2"));
            fragments.add(MyMeetingFragment.getInstance("3"));
            titles = new String[]{"全部(" + myMeetingShowBaseBean.getData().getTotalCount() + ")",
                    "未开始(" + myMeetingShowBaseBean.getData().getNotBeginCount() + ")",
                    "进行中(" + myMeetingShowBaseBean.getData().getBeginingCount() + ")",
                    "已结束(" + myMeetingShowBaseBean.getData().getOverCount() + ")"};
            pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, titles);
            viewPager.setAdapter(pagerAdapter);

            slidingTabLayout.setViewPager(viewPager, titles);
            //改变某一个符串颜色
            for (int i = 0; i < 4; i++) {
                TextView tv = slidingTabLayout.getTitleView(i);
                String s = tv.getText().toString();
                SpannableStringBuilder ss = new SpannableStringBuilder(s);
                // The span starts at the opening parenthesis: index 2 for the two-character first
                // label and 3 for the three-character others. For "全部(12)" it covers "(12)",
                // indices 2 to 6, so only the count is coloured.
                switch (i) {
                    case 0:
                        ss.setSpan(new ForegroundColorSpan
                                (Color.parseColor("#FE666B")), 2, s.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        break;
                    case 1:
                        ss.setSpan(new ForegroundColorSpan
                                (Color.parseColor("#FE666B")), 3, s.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        break;
                    case 2:
                        ss.setSpan(new ForegroundColorSpan
                                (Color.parseColor("#FE666B")), 3, s.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        break;
                    case 3:
                        ss.setSpan(new ForegroundColorSpan
                                (Color.parseColor("#FE666B")), 3, s.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        break;
                }
                tv.setText(ss);
            }
            Intent intent1 = getIntent();
            // A caller can open a specific tab by passing its index as the int extra "position";
            // without it the first tab is shown.
            viewPager.setCurrentItem(intent1.getIntExtra("position", 0));
        }

        // Runs on both the empty and the populated path, so the draft count is shown even when
        // there are no meetings.
        if (myMeetingShowBaseBean != null && myMeetingShowBaseBean.getData() != null) {
            setRightText("草稿箱 (" + myMeetingShowBaseBean.getData().getDraftsNum() + ")");
        }


    }

    @Override
    public void getMeetManageListFailed(Object o) {

    }

    @Override
    public void deleteMeetSuccess(BaseBean<String> stringBaseBean) {

    }

    @Override
    public void deleteMeetFailed(Object o) {

    }

    @Override
    public void rightTextClick() {
        super.rightTextClick();
        Intent intent = new Intent(this, DraftActivity.class);
        intent.putExtra("type", 1);
        startActivityForResult(intent, 2);
    }

    @Override
    public void SendMessageValue(int count) {
        setRightText("草稿箱 (" + count + ")");
    }

    @Override
    public void SendEmptyMessageValue() {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

}
