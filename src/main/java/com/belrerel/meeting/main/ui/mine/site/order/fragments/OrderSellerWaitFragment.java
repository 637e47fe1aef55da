/*
 * Shows a seller's orders, filtered by one status, as a pull-to-refresh list. getInstance stores
 * the status in the fragment arguments, and initData reads it back, builds the request parameters
 * and asks OrderSellerPresenter for page 1. Results come back through getOrderSellers, which
 * refills mlist, builds a new adapter on it and wires row clicks to OrderSellerDetailActivity.
 * convertDataToView and setDate render each row, and setEmptyView supplies the placeholder for an
 * empty list.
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

public class OrderSellerWaitFragment extends BaseRefreshFragment<OrderSellerPresenter, OrderBuyerBean> implements OrderSellerView {

    /**
     * Argument key shared by getInstance, which writes the status, and initData, which reads it
     * back.
     */
    private static String TYPE = "type";
    /**
     * Status filter sent as orderStatusSeller; it is 0 when the argument is missing.
     */
    private int type;

    /**
     * Backing list handed to each adapter built in getOrderSellers. Click handlers index into it
     * by adapter position, so it must keep the same order as the rows.
     */
    private List<OrderBuyerBean> mlist = new ArrayList<>();

    /**
     * Built once in initData and reused by every refresh, so each refresh asks again for page 1
     * with 10 items.
     */
    Map<String, Object> mParams;
    private User user;


    public static OrderSellerWaitFragment getInstance(int type) {
        OrderSellerWaitFragment fragment = new OrderSellerWaitFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected OrderSellerPresenter loadPresenter() {
        return new OrderSellerPresenter();
    }

    /**
     * Set in initData; setEmptyView does nothing while it is still null.
     */
    Context mContext;

    @Override
    protected void initData() {
        mContext = getActivity();
        type = getArguments().getInt(TYPE, 0);
        // Reads the user stored under the key "user"; its id becomes the userId parameter.
        user = (User) SPUtils.getObject(new TypeToken<User>() {
        }.getType(), "user");
        mParams = new HashMap<>();
        mParams.put("userId", user.getId());
        Log.e("wzq", "type ----------" + type);
        mParams.put("orderStatusSeller", type);
        mParams.put("pageSize", 10);
        mParams.put("pageNum", 1);
        // First load; the response arrives later through getOrderSellers.
        mPresenter.getOrderSellers(mParams);
        adapter.notifyDataSetChanged();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                mPresenter.getOrderSellers(mParams);
                // Runs right after the request is sent, so the refresh indicator closes without
                // waiting for the response.
                refreshlayout.finishRefresh();
            }
        });
    }


    @Override
    public int getItemLayout() {
        return R.layout.item_sale_order;
    }

    @Override
    public void convertDataToView(BaseViewHolder holder, OrderBuyerBean bean) {
        holder.setText(R.id.orderNumber, String.format("订单号：%s", bean.getOrderNumber()));
        holder.setText(R.id.orderStatus, String.format("%s", orderValue(bean.getStatus())));
        GlideUtil.load(getActivity(), bean.getMeetingPic(), (ImageView) holder.getView(R.id.mtRmImg), R.drawable.meet_room_default);
        holder.setText(R.id.mtRmName, String.format("%s", bean.getRoomName()));
        holder.setText(R.id.siteName, String.format("%s", bean.getPlaceName()));
        holder.setText(R.id.siteAddress, String.format("%s", bean.getPlaceAddress()));
        // The date range and day count come from setDate, which reads the order's work times.
        setDate((AppCompatTextView) holder.getView(R.id.date), bean);
        holder.setText(R.id.price, String.format("%s", bean.getDepositPrice()));

        // Operation buttons are only shown for statuses 0, 1, 2 and 6
        holder.getView(R.id.orderOperaLayout).setVisibility(View.GONE);
        // The layout is set to GONE just before this check, so a recycled row that last showed a
        // status-0 order does not keep its buttons when it is rebound to an order with another
        // status.
        if (bean.getStatus() == 0 || bean.getStatus() == 1 || bean.getStatus() == 2 || bean.getStatus() == 6) {
            holder.getView(R.id.orderOperaLayout).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Writes the booked dates and the day total into view. One work time gives "day 共N天", several
     * give "first至last 共N天" from the first and last entries as listed, and an empty list gives
     * "共0天". Example: statuses 2, 1, 2 sum to 1 + 0.5 + 1 = 2.5, so the text ends in 共2.5天; a
     * single status-2 entry prints 1.0, because the double is formatted with %s.
     */
    private void setDate(AppCompatTextView view, OrderBuyerBean bean) {
        List<WorkTimeBean> workTimes = bean.getWorkTimes();
        String day = "";
        String endday = "";
        // status 2 counts as a full day, anything else as half a day
        double date = 0;
        if (workTimes.size() == 1) {
            day = workTimes.get(0).getXdate();
            date = workTimes.get(0).getStatus() == 2 ? 1 : 0.5;
        }

        if (workTimes.size() > 1) {
            day = workTimes.get(0).getXdate();
            endday = workTimes.get(workTimes.size() - 1).getXdate();
            for (WorkTimeBean timeBean : workTimes) {
                date += timeBean.getStatus() == 2 ? 1 : 0.5;
            }
        }
        String str = "";
        // Only an empty list reaches 0, since every entry adds at least 0.5.
        if (date == 0) {
            str = "共0天";
        } else if (TextUtils.isEmpty(endday)) {
            // Reached for one entry, or for several entries whose last xdate is empty.
            str = String.format("%s 共%s天", day, date);
        } else {
            str = String.format("%s至%s 共%s天", day, endday, date);
        }
        view.setText(str);


    }

    /**
     * Opens the detail screen for the order at position in mlist; getOrderSellers installs a
     * listener on each new adapter that does the same.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderSellerDetailActivity.launch(getActivity(), mlist.get(position).getOrderNumber());
    }

    @Override
    public void getOrderSellers(TotalBaseBean<List<OrderBuyerBean>> bean) {
        // Replaces the whole list with this response and appends nothing, which matches the fixed
        // page 1 in mParams.
        mlist.clear();
        mlist.addAll(bean.getData());
        // A new adapter is created and bound to mlist on every response, replacing the adapter
        // used earlier in initData.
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
        // The empty view must be set again on this new adapter, because the previous adapter's
        // empty view is discarded with it.
        setEmptyView();
    }

    public void setEmptyView() {
        if (mContext == null) {
            return;
        }
        // Inflated with no parent, so the XML's root layout size is not applied; the MATCH_PARENT
        // params set below make the placeholder fill the list area.
        View view = LayoutInflater.from(mContext).inflate(R.layout.ac_empty_draft, null);
        TextView textView = (TextView) view.findViewById(R.id.tv);
        // Placeholder text shown when the list holds no orders.
        textView.setText("暂无订单");
        ViewGroup.LayoutParams fabuImgParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(fabuImgParams);
        adapter.setEmptyView(view);
    }

    @Override
    public void changeOrderPrice(TotalBaseBean bean) {

    }

    @Override
    public void confirmOrder(TotalBaseBean bean) {

    }
}
