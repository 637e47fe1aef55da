/*
 * Loads the tickets of one order and shows each one as a page in a ViewPager. createView hides the
 * tab strip and asks the presenter. getMyTicketSuccess then builds one ElectricFragment per entry
 * of the ticket's order meeting list, gives each its index and the order id, and puts the whole
 * ETicket into its arguments. Failures show the response's code and message through errorTip.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.ETicket;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.mine.ElectricFragment;
import com.belrerel.meeting.utils.MyPagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's e-tickets of one order ("orderId" extra), one page per ticket. The presenter's
 * arguments reach meetingdetails/meETicket in order, so the order id goes first.
 */
public class ElectricTicketActivity extends BaseActivity<ElectricTicketPresenter> implements ElectricTicketContract.MyTicketView, ElectricFragment.CallBackValue {
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    @Override
    public int getLayoutId() {
        return R.layout.layout_tab_and_pager;
    }

    @Override
    public ElectricTicketPresenter loadPresenter() {
        return new ElectricTicketPresenter();
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("电子票");
        // With the tabs hidden, pages are reached only by swiping.
        slidingTabLayout.setVisibility(View.GONE);
        mPresenter.getMyTicket(getIntent().getStringExtra("orderId"), UserInfoManager.getInstance().getUserId());
    }

    @Override
    public void getMyTicketSuccess(BaseBean<ETicket> bean) {
        ETicket ticket = bean.getData();
        // A missing ticket or list leaves the pager without an adapter; an empty list gives an
        // adapter with no pages.
        if (ticket == null || ticket.getOrderMeetingList() == null) {
            return;
        }
        List<Fragment> fragments = new ArrayList<>();
        String[] titles = new String[ticket.getOrderMeetingList().size()];
        for (int i = 0; i < titles.length; i++) {
            // Every fragment gets the same order id, the same 0 and the same ticket; only the
            // index i differs between pages.
            ElectricFragment fragment = ElectricFragment.create(i, getIntent().getStringExtra("orderId"), 0);
            fragment.getArguments().putSerializable("data", ticket);
            fragments.add(fragment);
            // Titles count from 1, so three entries give pages "1", "2" and "3".
            titles[i] = String.valueOf(i + 1);
        }
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, titles));
    }

    @Override
    public void getMyTicketFailed(Object bean) {
        // Assumes the failure object is a BaseBean; anything else throws ClassCastException.
        errorTip(((BaseBean) bean).getCode(), ((BaseBean) bean).getMsg());
    }

    @Override
    public void SendMessageValue(LinearLayout screen) {
    }
}
