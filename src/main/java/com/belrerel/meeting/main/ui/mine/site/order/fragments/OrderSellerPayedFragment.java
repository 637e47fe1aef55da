/*
 * Lists a seller's orders for one status as cards, asking OrderSellerPresenter for page 1 (10
 * rows) and receiving the rows in getOrderSellers. initData must run first: it reads the status,
 * fills the request map, keeps the context that setEmptyView needs, and makes pull-to-refresh
 * resend the same map. Every response clears mlist, refills it and installs a new adapter over it,
 * so clicks index mlist by position. convertDataToView fills each card, and setDate builds the
 * date range and day count from the booked time slots.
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

public class OrderSellerPayedFragment extends BaseRefreshFragment<OrderSellerPresenter, OrderBuyerBean> implements OrderSellerView {

    /**
     * Assigned in initData; until then setEmptyView returns without attaching anything.
     */
    Context mContext;
    private User user;
    private int type;
    /**
     * The only data source for the adapter built in getOrderSellers and for both click handlers.
     */
    private List<OrderBuyerBean> mlist = new ArrayList<>();
    private static String TYPE = "type";

    /**
     * Stores the status code in the arguments Bundle under TYPE for initData to read.
     */
    public static OrderSellerPayedFragment getInstance(int type) {
        OrderSellerPayedFragment fragment = new OrderSellerPayedFragment();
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
        // Uses 0 when no argument was given.
        type = getArguments().getInt(TYPE, 0);
        user = (User) SPUtils.getObject(new TypeToken<User>() {
        }.getType(), "user");

        Map mParams = new HashMap<>();
        mParams.put("userId", user.getId());
        Log.e("devlog","type ----------"+type);
        // Sent unchanged as orderStatusSeller, the same key and mapping that
        // OrderSellerFinishFragment uses.
        mParams.put("orderStatusSeller", type);
        // Page 1 with 10 rows; the refresh listener reuses this map, so no later page is fetched.
        mParams.put("pageSize", 10);
        mParams.put("pageNum", 1);

        mPresenter.getOrderSellers(mParams);

        adapter.notifyDataSetChanged();

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getOrderSellers(mParams);
                // Stops the refresh indicator right after the request goes out, before any
                // response comes back.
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
        helper.setText(R.id.orderStatus, String.format("%s", orderValue(data.getStatus())));
        GlideUtil.load(getActivity(), data.getMeetingPic(), (ImageView) helper.getView(R.id.mtRmImg), R.drawable.meet_room_default);
        helper.setText(R.id.mtRmName, String.format("%s", data.getRoomName()));
        helper.setText(R.id.siteName, String.format("%s", data.getPlaceName()));
        helper.setText(R.id.siteAddress, String.format("%s", data.getPlaceAddress()));
        setDate((AppCompatTextView) helper.getView(R.id.date), data);
        // The deposit price is shown as a bare number, without a currency sign.
        helper.setText(R.id.price, String.format("%s", data.getDepositPrice()));

        // The action area is visible only for statuses 0, 1, 2 and 6.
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
        // One slot: a start date only, worth 1 day for status 2 and 0.5 otherwise.
        if (workTimes.size() == 1) {
            sDate = workTimes.get(0).getXdate();
            workTimeSize = workTimes.get(0).getStatus() == 2 ? 1 : 0.5;
        } else if (workTimes.size() > 1) {
            sDate = workTimes.get(0).getXdate();
            eDate = workTimes.get(workTimes.size() - 1).getXdate();
            // Several slots are summed, e.g. statuses 2, 2, 1 give 2.5; the ends come from the
            // first and last list entries, not from sorting.
            for (WorkTimeBean w : workTimes) {
                workTimeSize += w.getStatus() == 2 ? 1 : 0.5;
            }
        }

        // No slots print 共0天; a set eDate gives the start至end form; the double total prints as 1.0
        // for a single full day.
        String str = workTimeSize == 0 ? "共0天" : TextUtils.isEmpty(eDate) ?
                String.format("%s 共%s天", sDate, workTimeSize)
                : String.format("%s至%s 共%s天", sDate, eDate, workTimeSize);

        v.setText(str);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position maps into mlist, the same list the adapter was built on.
        OrderSellerDetailActivity.launch(getActivity(), mlist.get(position).getOrderNumber());
    }

    @Override
    public void getOrderSellers(TotalBaseBean<List<OrderBuyerBean>> bean) {
        // Clearing first makes each response replace what is shown, e.g. a refresh returning 3
        // rows leaves exactly 3.
        mlist.clear();
        mlist.addAll(bean.getData());
        // A fresh adapter per response means the listener and empty view must be set on it again
        // below.
        adapter = new BaseQuickAdapter<OrderBuyerBean, BaseViewHolder>(getItemLayout(), mlist) {
            @Override
            protected void convert(BaseViewHolder helper, OrderBuyerBean item) {
                convertDataToView(helper, item);
            }
        };
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                OrderSellerDetailActivity.launch(getActivity(), mlist.get(position).getOrderNumber());
            }
        });
        adapter.notifyDataSetChanged();
        // Called after setAdapter so the empty view lands on the adapter now in use.
        setEmptyView();
    }

    public void setEmptyView() {
        if (mContext == null) return;
        View mEmptyView = LayoutInflater.from(mContext).inflate(R.layout.ac_empty_draft, null);
        TextView tv = mEmptyView.findViewById(R.id.tv);
        tv.setText("暂无订单");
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
