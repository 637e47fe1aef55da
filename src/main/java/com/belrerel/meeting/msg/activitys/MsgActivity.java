/*
 * Shows a single MsgFragment in a ViewPager and uses the "type" extra from the launching Intent to
 * set both the fragment's mode and the screen title. The tab strip is hidden because there is only
 * one page. Activity results are passed on to the fragment, and setTitle(String, int) rebuilds the
 * same titles with a count appended.
 */
package com.belrerel.meeting.msg.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.utils.MyPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

public class MsgActivity extends BaseActivity implements MsgFragment.ICallBacks {

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    private List<Fragment> fragments=new ArrayList<>();
    /**
     * One title for the one page; it is passed to both the adapter and the hidden tab layout.
     */
    private String[] titles={"  消息  "};


    /**
     * Read from the Intent in createView, and both title switches branch on it. Switching on a
     * null String throws NullPointerException, so the extra must be present.
     */
    String type="";

    /**
     * Created along with the activity, so onActivityResult reaches the same instance that the
     * pager shows.
     */
    MsgFragment mMsgFragment=new MsgFragment();
    MyPagerAdapter pagerAdapter;

    @Override
    public void createView(Bundle savedInstanceState) {
        type=getIntent().getStringExtra("type");
        setTitleValue(type);

        // Hidden because there is only one page; setViewPager is still called below, so the layout
        // stays attached to the pager.
        slidingTabLayout.setVisibility(View.GONE);
        // The type is handed to the fragment before it is placed in the pager.
        mMsgFragment.setmType(type);
        fragments.add(mMsgFragment);
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        slidingTabLayout.setViewPager(viewPager,titles);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Passes every result straight to the fragment instead of calling the superclass.
        mMsgFragment.onActivityResult(requestCode,resultCode,data);
    }

    /**
     * Maps the type code to a fixed title, and several codes share one title: "21001", "21002" and
     * "2" all give the meeting-reminder title. An unlisted code leaves the title unchanged.
     */
    private void setTitleValue(String title) {
        switch (title) {
            case "0":
                setTitle("消息");
                break;
            case "1":
                setTitle("订单消息");
                break;
            case "21001":
            case "21002":
            case "2":
                setTitle("参会提醒");
                break;
            case "3":
                setTitle("邀请通知");
                break;
            case "4":
                setTitle("关注动态");
                break;
            case "5":
            case "8":
            case "9":
            case "13":
            case "14":
            case "10060":
            case "10061":
            case "10062":
            case "10010":
            case "10020":
                setTitle("系统通知");
                break;
            case "6":
                setTitle("特邀嘉宾回执");
                break;
            default:
                break;
        }
    }


    @Override
    public int getLayoutId() {
        // The layout supplies the slidingTabLayout and viewPager views that are bound by id.
        return R.layout.layout_tab_and_pager;
    }

    @Override
    public BasePresenter loadPresenter() {
        // This activity uses no presenter.
        return null;
    }

    /**
     * Ignores the title argument and rebuilds the title from type with the count in parentheses;
     * for example, type "1" and num 3 give "订单消息(3)". Codes "10010" and "10020" are not listed
     * here, so for them the title stays unchanged.
     */
    @Override
    public void setTitle(String title,int num) {
        switch (type) {
            case "0":
                setTitle("消息" + "("+num+")");
                break;
            case "1":
                setTitle("订单消息" + "("+num+")");
                break;
            case "21001":
            case "21002":
            case "2":
                setTitle("参会提醒" + "("+num+")");
                break;
            case "3":
                setTitle("邀请通知" + "("+num+")");
                break;
            case "4":
                setTitle("关注动态" + "("+num+")");
                break;
            case "5":
            case "8":
            case "9":
            case "13":
            case "14":
            case "10060":
            case "10061":
            case "10062":
                setTitle("系统通知" + "("+num+")");
                break;
            case "6":
                setTitle("特邀嘉宾回执" + "("+num+")");
                break;
            default:
                break;
        }
    }
}
