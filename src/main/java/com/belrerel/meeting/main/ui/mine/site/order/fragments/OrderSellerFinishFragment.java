/*
 * Lists a seller's orders for one status as cards, asking OrderSellerPresenter for page 1 (10
 * rows), and the presenter answers through getOrderSellers. initData must run first: it builds the
 * request map, stores the context that setEmptyView checks, and wires pull-to-refresh to resend
 * that same map. Each response replaces mlist and builds a fresh adapter over it, so row taps and
 * onItemClick both look orders up in mlist by position. convertDataToView fills each card, and
 * setDate turns the booked time slots into a date range and a day count.
 */
package com.belrerel.meeting.main.ui.mine.site.order.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseRefreshFragment;
import com.belrerel.meeting.bean.TotalBaseBean;
import com.belrerel.meeting.bean.User;
import com.belrerel.meeting.bean.WorkTimeBean;
import com.belrerel.meeting.bean.place.order.buyer.OrderBuyerBean;
import com.belrerel.meeting.main.ui.mine.site.order.activitys.OrderSellerDetailActivity;
import com.belrerel.meeting.main.ui.mine.site.order.iview.OrderSellerView;
import com.belrerel.meeting.main.ui.mine.site.order.presenter.OrderSellerPresenter;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.SPUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderSellerFinishFragment extends BaseRefreshFragment<OrderSellerPresenter, OrderBuyerBean> implements OrderSellerView {

    /**
     * Set in initData; setEmptyView returns early while it is still null, so an empty view is
     * attached only after initData has run.
     */
    Context mContext;
    private User user;
    private int type;
    /**
     * Backs the adapter built in getOrderSellers; click handlers read positions from it, so it
     * must hold exactly the rows the adapter shows.
     */
    private List<OrderBuyerBean> mlist = new ArrayList<>();
    private static String TYPE = "type";

    /**
     * Puts the status code in the arguments Bundle under TYPE so initData can read it back with
     * the same key.
     */
    public static OrderSellerFinishFragment getInstance(int type) {
        OrderSellerFinishFragment fragment = new OrderSellerFinishFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected OrderSellerPresenter loadPresenter() {
        return new OrderSellerPresenter();
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        // Falls back to 0 when the argument is absent.
        type = getArguments().getInt(TYPE, 0);
        user = (User) SPUtils.getObject(new TypeToken<User>() {
        }.getType(), "user");

        Map mParams = new HashMap<>();
        mParams.put("userId", user.getId());
        Log.e("devlog","type ----------"+type);
        // The status code goes into the query unchanged under orderStatusSeller;
        // OrderSellerFragment instead shifts its code down by one.
        mParams.put("orderStatusSeller", type);
        // Always page 1 with 10 rows; refresh resends this same map, so this fragment never asks
        // for a later page.
        mParams.put("pageSize", 10);
        mParams.put("pageNum", 1);

        mPresenter.getOrderSellers(mParams);

        adapter.notifyDataSetChanged();

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getOrderSellers(mParams);
                // Ends the refresh animation as soon as the request is sent, not when
                // getOrderSellers delivers the result.
                refreshlayout.finishRefresh();
            }
        });
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_sale_order;
    }

    @Override
    public void convertDataToView(BaseViewHolder helper, OrderBuyerBean data) {
        helper.setText(R.id.orderNumber, String.format("订单号：%s", data.getOrderNumber()));
        // The status text comes from orderValue in the base fragment.
        helper.setText(R.id.orderStatus, String.format("%s", orderValue(data.getStatus())));
        GlideUtil.load(getActivity(), data.getMeetingPic(), (ImageView) helper.getView(R.id.mtRmImg), R.drawable.meet_room_default);
        helper.setText(R.id.mtRmName, String.format("%s", data.getRoomName()));
        helper.setText(R.id.siteName, String.format("%s", data.getPlaceName()));
        helper.setText(R.id.siteAddress, String.format("%s", data.getPlaceAddress()));
        setDate((AppCompatTextView) helper.getView(R.id.date), data);
        // Shows the deposit price as it is, with no currency sign.
        helper.setText(R.id.price, String.format("%s", data.getDepositPrice()));

        // The action area shows only for statuses 0, 1, 2 and 6; any other status hides it.
        helper.getView(R.id.orderOperaLayout).setVisibility(
                data.getStatus() == 0 ||
                        data.getStatus() == 1
                        || data.getStatus() == 2
                        || data.getStatus() == 6
                        ? View.VISIBLE : View.GONE);
    }

    // Shows the first (and last) booked date and the total days; status 2 counts as a full day, anything else as half a day.
    private void setDate(AppCompatTextView v, OrderBuyerBean bean) {
        List<WorkTimeBean> workTimes = bean.getWorkTimes();
        double workTimeSize = 0;
        String sDate = "";
        String eDate = "";
        // A single slot gives only a start date and counts 1 day if its status is 2, otherwise
        // 0.5.
        if (workTimes.size() == 1) {
            sDate = workTimes.get(0).getXdate();
            workTimeSize = workTimes.get(0).getStatus() == 2 ? 1 : 0.5;
        } else if (workTimes.size() > 1) {
            sDate = workTimes.get(0).getXdate();
            eDate = workTimes.get(workTimes.size() - 1).getXdate();
            // Several slots are summed one by one, e.g. statuses 2, 1, 2 give 2.5; the range ends
            // are the first and last entries in list order.
            for (WorkTimeBean w : workTimes) {
                workTimeSize += w.getStatus() == 2 ? 1 : 0.5;
            }
        }

        // An empty list leaves the total at 0 and prints 共0天; otherwise an empty eDate picks the
        // single-date form. The total is a double, so one full day prints as 1.0, e.g. date 共1.0天.
        String str = workTimeSize == 0 ? "共0天" : TextUtils.isEmpty(eDate) ?
                String.format("%s 共%s天", sDate, workTimeSize)
                : String.format("%s至%s 共%s天", sDate, eDate, workTimeSize);

        v.setText(str);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Does the same as the listener set in getOrderSellers: the tapped position indexes mlist
        // and its order number opens the detail screen.
        OrderSellerDetailActivity.launch(getActivity(), mlist.get(position).getOrderNumber());
    }

    @Override
    public void getOrderSellers(TotalBaseBean<List<OrderBuyerBean>> bean) {
        // Replaces rather than appends, so after a refresh only the latest page 1 is shown.
        mlist.clear();
        mlist.addAll(bean.getData());
        // A new adapter is made on every response, so the click listener and empty view below must
        // be attached again each time.
        adapter = new BaseQuickAdapter<OrderBuyerBean, BaseViewHolder>(getItemLayout(), mlist) {
            @Override
            protected void convert(BaseViewHolder helper, OrderBuyerBean item) {
                convertDataToView(helper, item);
            }
        };
        Log.e("devlog", "recyclerView ---" + recyclerView);
        Log.e("devlog", "adapter ---" + adapter);

        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderSellerDetailActivity.launch(getActivity(), mlist.get(position).getOrderNumber());
            }
        });
        adapter.notifyDataSetChanged();
        // Must come after the adapter swap, because the empty view is stored on the new adapter
        // instance.
        setEmptyView();
    }

    public void setEmptyView() {
        if (mContext == null) return;
        View mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.ac_empty_draft, null);
        TextView tv = mEmptyView.findViewById(R.id.tv);
        tv.setText("暂无订单");
        // Match-parent params let the empty message fill the list area instead of wrapping its
        // content.
        mEmptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(mEmptyView);
    }

    @Override
    public void changeOrderPrice(TotalBaseBean bean) {

    }

    @Override
    public void confirmOrder(TotalBaseBean bean) {

    }
}
