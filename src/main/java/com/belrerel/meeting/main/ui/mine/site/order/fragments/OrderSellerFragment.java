/*
 * Lists a seller's orders, filtered by status unless the type is 0, as cards, asking
 * OrderSellerPresenter once in initData for page 1 (10 rows). The response arrives in
 * getOrderSellers, which appends its rows to the base fragment's mDatas and notifies the adapter;
 * taps look orders up in that same mDatas. convertDataToView fills each card, and setDate turns
 * the booked time slots into a date range and a day count. No refresh listener is set here, so the
 * request goes out once per initData.
 */
package com.belrerel.meeting.main.ui.mine.site.order.fragments;

import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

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

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderSellerFragment extends BaseRefreshFragment<OrderSellerPresenter, OrderBuyerBean> implements OrderSellerView {

    private User user;
    private int type;
    private static String TYPE = "type";

    /**
     * Stores the status code in the arguments Bundle under TYPE, which initData reads back.
     */
    public static OrderSellerFragment getInstance(int type) {
        OrderSellerFragment fragment = new OrderSellerFragment();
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
        // Defaults to 0 when the argument is absent, and 0 means no status filter.
        type = getArguments().getInt(TYPE, 0);
        user = (User) SPUtils.getObject(new TypeToken<User>() {
        }.getType(), "user");

        Map<String, Object> map = new HashMap<>();
        map.put("userId", user.getId());
        // Type 0 sends no status key; any other type is shifted down by one, e.g. type 3 sends
        // orderStatusBuyer 2.
        if (type != 0) {
            map.put("orderStatusBuyer", type - 1);
        }
        map.put("pageSize", 10);
        map.put("pageNum", 1);

        // Only page 1 with 10 rows is ever requested from this fragment.
        mPresenter.getOrderSellers(map);

        adapter.notifyDataSetChanged();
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
        // Prefers the intention price over the deposit, both with a ¥ prefix: intention 500 shows
        // ¥500, while an empty intention price falls back to the deposit.
        if (!TextUtils.isEmpty(data.getIntentionPrice())) {
            helper.setText(R.id.price, String.format("%s", "¥" + data.getIntentionPrice()));
        } else {
            helper.setText(R.id.price, String.format("%s", "¥" + data.getDepositPrice()));
        }

        // The action area shows only for statuses 0, 1, 2 and 6.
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
        // One slot gives a start date and 1 day for status 2, 0.5 for any other status.
        if (workTimes.size() == 1) {
            sDate = workTimes.get(0).getXdate();
            workTimeSize = workTimes.get(0).getStatus() == 2 ? 1 : 0.5;
        } else if (workTimes.size() > 1) {
            sDate = workTimes.get(0).getXdate();
            eDate = workTimes.get(workTimes.size() - 1).getXdate();
            // With several slots each adds 1 or 0.5, e.g. statuses 1, 1 give 1.0, and the range
            // runs from the first to the last list entry.
            for (WorkTimeBean w : workTimes) {
                workTimeSize += w.getStatus() == 2 ? 1 : 0.5;
            }
        }

        // A zero total prints 共0天; an empty eDate means one slot and drops the range; the double
        // total prints with a decimal, such as 2.5 or 1.0.
        String str = workTimeSize == 0 ? "共0天" : TextUtils.isEmpty(eDate) ?
                String.format("%s 共%s天", sDate, workTimeSize)
                : String.format("%s至%s 共%s天", sDate, eDate, workTimeSize);

        v.setText(str);
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes mDatas, the list that getOrderSellers fills.
        OrderSellerDetailActivity.launch(getActivity(), mDatas.get(position).getOrderNumber());
    }

    @Override
    public void getOrderSellers(TotalBaseBean<List<OrderBuyerBean>> bean) {
        // Appends without clearing, so each response adds to the rows already shown.
        mDatas.addAll(bean.getData());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void changeOrderPrice(TotalBaseBean bean) {

    }

    @Override
    public void confirmOrder(TotalBaseBean bean) {

    }
}
