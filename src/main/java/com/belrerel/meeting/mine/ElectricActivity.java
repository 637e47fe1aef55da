/*
 * Shows the e-tickets of one order as pages of a view pager and lets the user save the page in
 * view. createView reads orderId and asks the presenter for that order's tickets.
 * getMyTicketsSuccess then builds one ElectricFragment per entry of the ticket's meeting list,
 * gives each the whole ETicket, and installs them. rightTextClick later looks up the ll_screen
 * view inside whichever page is current. The fragments list is shared by these steps and stays
 * empty until a successful response arrives.
 */
package com.belrerel.meeting.mine;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.Coupon;
import com.belrerel.meeting.bean.ETicket;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.utils.MyPagerAdapter;
import com.belrerel.meeting.utils.ScreenUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.flyco.tablayout.SlidingTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * The e-tickets of one order ("orderId" extra), one page per ticket, opened at "position". "保存"
 * stores the shown ticket as a picture.
 */
public class ElectricActivity extends BaseActivity<ElectricPresenter> implements ElectricContract.MyTicketView, ElectricFragment.CallBackValue {
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    /**
     * Holds pages in the same order as the pager, so viewPager.getCurrentItem() indexes it
     * directly.
     */
    List<Fragment> fragments = new ArrayList<>();
    String orderId;

    @Override
    public int getLayoutId() {
        return R.layout.layout_tab_and_pager;
    }

    @Override
    public ElectricPresenter loadPresenter() {
        return new ElectricPresenter();
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("电子票");
        setRightText("保存");
        // The tab strip from the shared layout is hidden, so the pages have no visible tabs.
        slidingTabLayout.setVisibility(View.GONE);
        // May be null when the extra is absent. It is passed on unchanged to the request and to
        // every page.
        orderId = getIntent().getStringExtra("orderId");
        mPresenter.getMyTickets(orderId, UserInfoManager.getInstance().getUserId());
    }

    @Override
    public void getMyTicketsSuccess(BaseBean<ETicket> bean) {
        ETicket ticket = bean.getData();
        if (ticket == null || ticket.getOrderMeetingList() == null) {
            return;
        }
        // Clearing first keeps a repeated response from appending a second set of pages.
        fragments.clear();
        String[] titles = new String[ticket.getOrderMeetingList().size()];
        // Defaults to 0 when the caller did not pass it.
        int isFollow = getIntent().getIntExtra("isFollow", 0);
        for (int i = 0; i < titles.length; i++) {
            ElectricFragment fragment = ElectricFragment.create(i, orderId, isFollow);
            // Relies on create having set an arguments bundle. Every page receives the same
            // ETicket and is told apart by its index i.
            fragment.getArguments().putSerializable("data", ticket);
            fragments.add(fragment);
            // Page titles are 1-based: three tickets give "1", "2" and "3".
            titles[i] = String.valueOf(i + 1);
        }
        viewPager.setAdapter(new MyPagerAdapter(getSupportFragmentManager(), fragments, titles));
        // Clamps the requested page to the last one. For example, position 5 with three tickets
        // gives min(5, 2) = 2, which is the third page.
        viewPager.setCurrentItem(Math.min(getIntent().getIntExtra("position", 0), titles.length - 1));
    }

    @Override
    public void getMyTicketsFailed(BaseBean<ETicket> bean) {
        // A failure of either request shows the response's code and message through errorTip.
        errorTip(bean.getCode(), bean.getMsg());
    }

    @Override
    public void getMyTicketSuccess(BaseBean<Coupon> bean) {
    }

    @Override
    public void getMyTicketFailed(BaseBean<Coupon> bean) {
        errorTip(bean.getCode(), bean.getMsg());
    }

    @Override
    public void fileUploadGetConfigSuccess(AliConfig config) {
    }

    @Override
    public void fileUploadGetConfigFailed(AliConfig config) {
    }

    /**
     * The ticket pages report their ticket view here; saving reads the current page's view instead.
     */
    @Override
    public void SendMessageValue(LinearLayout screen) {
    }

    @Override
    public void rightTextClick() {
        // Returns quietly before any page exists, or while the current page's view is not yet
        // created, so the findViewById below never runs on a null view.
        if (fragments.isEmpty() || fragments.get(viewPager.getCurrentItem()).getView() == null) {
            return;
        }
        View screen = fragments.get(viewPager.getCurrentItem()).getView().findViewById(R.id.ll_screen);
        // The toast appears only when shotScreen returns true. A page without ll_screen saves
        // nothing.
        if (screen != null && ScreenUtils.shotScreen(this, screen)) {
            ToastUtils.showToast(this, "成功保存到相册");
        }
    }
}
