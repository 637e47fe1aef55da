/*
 * Lists seller orders for a single status sent straight from the fragment's type, always asking
 * for page 1 with 10 rows. initData sends the request and attaches a pull-to-refresh listener that
 * repeats it with the same parameters. Each response replaces mlist and installs a new adapter
 * with its own item-click handler, so the list never pages. Rows show the deposit price and a day
 * count, and the price-change and confirm callbacks do nothing here.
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

public class OrderSellerBackFragment extends BaseRefreshFragment<OrderSellerPresenter, OrderBuyerBean> implements OrderSellerView {
    private final static String TYPE = "type";
    private int type;
    private User user;
    private List<OrderBuyerBean> mlist = new ArrayList<>();
    Context mContext ;
    public static OrderSellerBackFragment getInstance(int type) {
        OrderSellerBackFragment fragment = new OrderSellerBackFragment();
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
        mContext = getActivity() ; 
        type = getArguments().getInt("type", 0);
        user = (User) SPUtils.getObject(new TypeToken<User>() {
        }.getType(), "user");
        // Final so the refresh listener can capture it; pageNum is never changed, so every load
        // fetches page 1.
        final Map<String, Object> mParams = new HashMap<>();
        mParams.put("userId", user.getId());
        Log.e("wzq", "type ----------" + type);
        // The type is sent unchanged as the status filter, without the offset applied in the other
        // fragment.
        mParams.put("orderStatusSeller", type);
        mParams.put("pageSize", 10);
        mParams.put("pageNum", 1);
        mPresenter.getOrderSellers(mParams);
        // Runs before any response arrives; the rows appear when getOrderSellers installs its
        // adapter.
        adapter.notifyDataSetChanged();
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getOrderSellers(mParams);
                // Ends the refresh animation as soon as the request is sent, not when data comes
                // back.
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    public void convertDataToView(BaseViewHolder holder, OrderBuyerBean bean) {
        holder.setText(R.id.orderNumber, String.format("订单号：%s", bean.getOrderNumber()))
                .setText(R.id.orderStatus, String.format("%s", orderValue(bean.getStatus())));
        GlideUtil.load(getActivity(), bean.getMeetingPic(), (ImageView) holder.getView(R.id.mtRmImg), R.drawable.meet_room_default);

        holder.setText(R.id.mtRmName, String.format("%s", bean.getRoomName()))
                .setText(R.id.siteName, String.format("%s", bean.getPlaceName()))
                .setText(R.id.siteAddress, String.format("%s", bean.getPlaceAddress()));
        setDate((AppCompatTextView) holder.getView(R.id.date), bean);
        holder.setText(R.id.price, String.format("%s", bean.getDepositPrice()));
        // The operation area is visible only for statuses 0, 1, 2 and 6.
        holder.getView(R.id.orderOperaLayout).setVisibility((bean.getStatus() == 0 || bean.getStatus() == 1 || bean.getStatus() == 2 || bean.getStatus() == 6) ? View.VISIBLE : View.GONE);
    }

    /**
     * Counts status-2 slots as one day and all others as half a day, then shows the total after
     * the date range.
     */
    private void setDate(AppCompatTextView view, OrderBuyerBean bean) {
        List<WorkTimeBean> workTimes = bean.getWorkTimes();
        String startDate = "";
        String endDate = "";
        double days = 0;
        if (workTimes.size() == 1) {
            startDate = workTimes.get(0).getXdate();
            days = workTimes.get(0).getStatus() == 2 ? 1 : 0.5;
        }
        // Example: statuses 2 and 1 give 1.5, shown as "<first>至<last> 共1.5天"; one status-2 slot
        // gives the double 1.0, which %s formats as "1.0".
        if (workTimes.size() > 1) {
            startDate = workTimes.get(0).getXdate();
            endDate = workTimes.get(workTimes.size() - 1).getXdate();
            for (WorkTimeBean workTime : workTimes) {
                days = days + (workTime.getStatus() == 2 ? 1 : 0.5);
            }
        }

        // An empty slot list leaves days at 0 and shows "共0天".
        view.setText(days == 0 ? "共0天" : (TextUtils.isEmpty(endDate) ? String.format("%s 共%s天", startDate, days) : String.format("%s至%s 共%s天", startDate, endDate, days)));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderSellerDetailActivity.launch(getActivity(),mlist.get(position).getOrderNumber());
    }

    @Override
    public void getOrderSellers(TotalBaseBean<List<OrderBuyerBean>> bean) {
        // The whole list is replaced on every response, which fits the fixed page 1 request.
        mlist.clear();
        mlist.addAll(bean.getData());
        // A new adapter is built on each response and bound to mlist, so the click handler and the
        // empty view must be attached to it again below.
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
        // Called after the new adapter is set, so the placeholder is attached to the adapter in
        // use.
        setEmptyView();
    }

    @Override
    public void changeOrderPrice(TotalBaseBean bean) {

    }

    @Override
    public void confirmOrder(TotalBaseBean bean) {

    }

    @Override
    public int getItemLayout() {
        return R.layout.item_sale_order;
    }

    public void setEmptyView() {

        // mContext is set in initData; without it no placeholder is built.
        if (mContext == null){
            return ;
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.ac_empty_draft, null);
        TextView emptyText  = (TextView) view.findViewById(R.id.tv) ;
        emptyText.setText("暂无订单")    ;
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(view);
    }
}
