/*
 * Shows the signed-in user's meeting-room purchase orders as a paged, pull-to-refresh list,
 * optionally filtered by a buyer status taken from the tab type. initData builds one shared
 * parameter map (userId, optional orderStatusBuyer, pageSize, pageNum) that every later request
 * reuses; refresh, resume, load-more and cancel change only pageNum and isRefresh before asking
 * the presenter. The presenter answers through getOrderBuys, where isRefresh decides whether
 * mDatas is cleared or appended to, and pageNum advances only on a non-empty page. Each row's
 * status decides its label, badge colour and which of the cancel, refund or comment actions
 * appear.
 */
package com.belrerel.meeting.main.ui.mine.site.order.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.google.gson.reflect.TypeToken;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseRefreshFragment;
import com.belrerel.meeting.bean.TotalBaseBean;
import com.belrerel.meeting.bean.User;
import com.belrerel.meeting.bean.WorkTimeBean;
import com.belrerel.meeting.bean.order.OrderDetailBean;
import com.belrerel.meeting.bean.place.order.buyer.OrderBuyerBean;
import com.belrerel.meeting.main.ui.mine.site.order.activitys.OrderBuyDetailActivity;
import com.belrerel.meeting.main.ui.mine.site.order.iview.OrderBuyView;
import com.belrerel.meeting.main.ui.mine.site.order.presenter.OrderBuyPresenter;
import com.belrerel.meeting.mine.bean.Order;
import com.belrerel.meeting.mine.comment.CommentPublishActivity;
import com.belrerel.meeting.mine.order.MyOrderApplyRefundActivity;
import com.belrerel.meeting.mine.order.MyOrderRefundDetailActivity;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.SPUtils;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述：购买页面
 */
public class OrderBuyFragment extends BaseRefreshFragment<OrderBuyPresenter, OrderBuyerBean> implements OrderBuyView {

    /**
     * Bundle key under which getInstance stores the tab type and initData reads it back.
     */
    private static String TYPE = "type";
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Tab index from the arguments; 0 sends no status filter, any other value n sends
     * orderStatusBuyer n - 1.
     */
    private int type;
    private int pageSize = 15;
    /**
     * Next page to request; getOrderBuys advances it after each non-empty page and refresh paths
     * reset it to 1.
     */
    private int pageNum = 1;

    Context mContext;
    private Order order;
    /**
     * Created in initData and reused by every request, so initData must run before onRefresh,
     * onLoadMore, onResume or cancelOrder touch it.
     */
    Map<String, Object> mParams;
    private User user;
    /**
     * Set by the caller just before each request and read when the response reaches getOrderBuys
     * to choose replace or append.
     */
    private boolean isRefresh = false;

    /**
     * Keeps the tab type in the fragment arguments so the value survives re-creation of the
     * fragment.
     */
    public static OrderBuyFragment getInstance(int type) {
        OrderBuyFragment fragment = new OrderBuyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(TYPE, type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected OrderBuyPresenter loadPresenter() {
        return new OrderBuyPresenter();
    }

    @Override
    protected void initData() {
        mContext = getActivity();
        type = getArguments().getInt(TYPE, 0);
        // The user is read from SPUtils under the key "user" and its id is used at once, so a
        // stored user must exist here.
        user = (User) SPUtils.getObject(new TypeToken<User>() {
        }.getType(), "user");
        mParams = new HashMap<>();
        mParams.put("userId", user.getId());
        // For example type 3 sends orderStatusBuyer 2, while type 0 leaves the key out and lists
        // every status.
        if (type != 0) {
            mParams.put("orderStatusBuyer", type - 1);
        }
        mParams.put("pageSize", pageSize);
        mParams.put("pageNum", pageNum);
        // isRefresh is still false at this point, so the response to this first request is
        // appended and finishes load-more rather than refresh.
        mPresenter.getOrderBuys(mParams);
        adapter.notifyDataSetChanged();
        refreshLayout.setOnRefreshLoadMoreListener(this);

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Going back to page 1 and marking a refresh makes the response replace the list instead
        // of extending it.
        pageNum = 1;
        isRefresh = true;
        mParams.put("pageNum", pageNum);
        mPresenter.getOrderBuys(mParams);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        // Keeps the layout handed in so getOrderBuys finishes load-more on it.
        this.refreshLayout = (SmartRefreshLayout) refreshLayout;
        isRefresh = false;
        // pageNum is not changed here because getOrderBuys already moved it past the last page
        // that returned items.
        mParams.put("pageNum", pageNum);
        mPresenter.getOrderBuys(mParams);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reloads the first page on every resume, so changes made in the detail, refund or comment
        // screens show on return.
        pageNum = 1;
        isRefresh = true;
        mParams.put("pageNum", pageNum);
        mPresenter.getOrderBuys(mParams);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_order;
    }


    @Override
    public void convertDataToView(BaseViewHolder holder, final OrderBuyerBean item) {
        holder.setText(R.id.orderNumber, String.format("订单号：%s", item.getOrderNumber()));
        // getStatusValue also paints and shows the status badge as a side effect, besides
        // returning its text.
        holder.setText(R.id.orderStatus, String.format("%s", getStatusValue(holder, item.getStatus())));
        GlideUtil.load(getActivity(), item.getMeetingPicSmall(), (ImageView) holder.getView(R.id.mtRmImg));
        holder.setText(R.id.mtRmName, String.format("%s", item.getRoomName()));//会议室名称
        // Place name and address are set only when non-empty; otherwise those views are left
        // untouched.
        if (!TextUtils.isEmpty(item.getPlaceName())) {
            holder.setText(R.id.siteName, String.format("%s", item.getPlaceName()));//场地名称
        }
        if (!TextUtils.isEmpty(item.getPlaceAddress())) {
            holder.setText(R.id.siteAddress, String.format("%s", item.getPlaceAddress().trim()));//场地地址
        }

        setDate((AppCompatTextView) holder.getView(R.id.date), item);
        // For example a total price of 200 shows as "¥200(含手续费）".
        holder.setText(R.id.price, String.format("%s(含手续费）", "¥" + item.getTotalPrice()));
        // The operation row is only shown for statuses 0, 1, 2 and 6 (to confirm, to pay, paid, completed).
        holder.getView(R.id.orderOperaLayout).setVisibility(item.getStatus() == 0 || item.getStatus() == 1 || item.getStatus() == 2 || item.getStatus() == 6 ? View.VISIBLE : View.GONE);
        //已完成 显示评价
        if (item.getStatus() != 6)
            holder.getView(R.id.orderOpera).setVisibility(View.GONE);
        else
            holder.getView(R.id.orderOpera).setVisibility(View.VISIBLE);
        // Only an isComment of "1" relabels the button; any other value keeps the layout's own
        // text.
        if (item.getIsComment() != null && item.getIsComment().equals("1")) {
            holder.setText(R.id.orderOpera, "已评价");
        }
        // The click acts only when isComment is "0"; null or "1" does nothing. The result for
        // request code 1 is only passed to super, and the list reloads in onResume.
        holder.setOnClickListener(R.id.orderOpera, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.getIsComment() != null && item.getIsComment().equals("0")) {//就是未评价时 .点击跳到评论
                    Intent intent = new Intent(getActivity(), CommentPublishActivity.class);
                    intent.putExtra("type","0");
                    intent.putExtra("id",item.getPlaceId());
                    intent.putExtra("orderId", item.getOrderNumber());
                    intent.putExtra("pic",item.getMeetingPic());
                    intent.putExtra("name",item.getRoomName());
                    startActivityForResult(intent, 1);
                }

            }
        });
        //待确认,待付款时显示取消订单
        if (item.getStatus() == 0 || item.getStatus() == 1) {
            holder.getView(R.id.cancelOrder).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.cancelOrder).setVisibility(View.GONE);
        }
        //已付款时显示申请退款
        if (item.getStatus() == 2) {
            holder.getView(R.id.backOrder).setVisibility(View.VISIBLE);
        } else {
            holder.getView(R.id.backOrder).setVisibility(View.GONE);
        }
        // Opens the refund request for this order number; the list refreshes in onResume on
        // return.
        holder.setOnClickListener(R.id.backOrder, new View.OnClickListener() {
            @Override
            public void onClick(View v) {//申请退款
                Intent intent = new Intent(getActivity(), MyOrderApplyRefundActivity.class);
                intent.putExtra("orderNumber", item.getOrderNumber());
                startActivity(intent);
            }
        });
        holder.setOnClickListener(R.id.cancelOrder, new View.OnClickListener() {
            @Override
            public void onClick(View v) {//取消订单
                // Confirming calls the presenter's cancelOrder, whose reply reaches this
                // fragment's cancelOrder and reloads page 1; the cancel callback is empty.
                new DialogDefBuilder()
                        .with(getActivity())
                        .setCenterMargin(50, 50)
                        .setContent("确定取消订单吗?", 13, R.color.color_030303)
                        .setCancel("再想想", 17, R.color.color_007AFF)
                        .setConfirm("取消订单", 17, R.color.color_007AFF)
                        .setmContentTopPadd(29).setmContentBottomPadd(29).setmContentLeftPadd(29).setmContentRightPadd(29)
                        .setSubmitBold(true).setCanAndConBold(true)
                        .setClick(new IDialogDefCancelClick() {
                            @Override
                            public void confirmClick(View view) {
                                mPresenter.cancelOrder(item.getOrderNumber());
                            }

                            @Override
                            public void cancelClick(View view) {

                            }
                        }).create();
            }
        });
    }

    /**
     * Builds the usage-period text from the order's work times; getWorkTimes must not be null
     * because size() is called on it directly.
     */
    private void setDate(AppCompatTextView view, OrderBuyerBean orderBeans) {
        List<WorkTimeBean> list = orderBeans.getWorkTimes();
        // Each work time with status 2 counts as a full day (1), any other status as half a day
        // (0.5).
        double days = 0;
        String start = "", end = "";
        //半天多天的逻辑处理
        if (list.size() == 1) {
            start = list.get(0).getXdate();
            if (list.get(0).getStatus() == 2) {
                days = 1;
            } else {
                days = 0.5;
            }
        }
        // For example statuses 2, 2, 1 give days 2.5 over 3 entries, shown as "start至end (半天)".
        if (list.size() > 1) {
            start = list.get(0).getXdate();
            end = list.get(list.size() - 1).getXdate();
            for (WorkTimeBean workTime : list) {
                if (workTime.getStatus() == 2) {
                    days += 1;
                } else {
                    days += 0.5;
                }
            }
        }
        // Only full days total the entry count, so any half-day entry shows "(半天)". For example
        // full + half = 1.5 gives "(半天)", and so do two halves (1.0).
        String hf = days == list.size() ? "(全天)" : "(半天)";
        // An empty list leaves days at 0 and clears the text; an empty end selects the single-date
        // format.
        view.setText(days == 0 ? "" : (TextUtils.isEmpty(end) ? String.format("使用时段 : %s %s", start, hf) : String.format("使用时段 : %s至%s %s", start, end, hf)));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Status 3, labelled as refunding, opens the refund detail screen; every other status
        // opens the order detail screen.
        if (mDatas.get(position).getStatus() == 3) {
            Intent intent = new Intent(mContext, MyOrderRefundDetailActivity.class);
            intent.putExtra("orderNumber", mDatas.get(position).getOrderNumber());
            mContext.startActivity(intent);
        } else {
            OrderBuyDetailActivity.launch(getActivity(), mDatas.get(position).getOrderNumber());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void getOrderBuys(TotalBaseBean<List<OrderBuyerBean>> data) {
        // A refresh finishes the refresh animation, resets pageNum and clears mDatas before the
        // new page is added.
        if (isRefresh) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            pageNum = 1;
            mDatas.clear();
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
        // pageNum moves only on a non-empty page: if page 1 returns 15 items the next load-more
        // asks for page 2, and an empty page leaves both pageNum and the list unchanged.
        if (mDatas != null && data.getData() != null && data.getData().size() != 0) {
            pageNum++;
            mDatas.addAll(data.getData());
        }
        adapter.notifyDataSetChanged();
        // The empty view is rebuilt after each response, so its label always matches the current
        // tab.
        setEmptyView();
    }

    @Override
    public void cancelOrder(OrderDetailBean data) {
        // The returned bean is not read; the first page is reloaded so the cancelled order shows
        // its new status.
        pageNum = 1;
        isRefresh = true;
        mParams.put("pageNum", pageNum);
        mPresenter.getOrderBuys(mParams);

    }

    public void setEmptyView() {
        // mContext is set only in initData, so without it no empty view is built.
        if (mContext == null){
            return;
        }
        // A new empty view is inflated on each call and its label comes from the tab type.
        View view_default = LayoutInflater.from(mContext).inflate(R.layout.ac_empty_draft, null);
        TextView mLabelTv = view_default.findViewById(R.id.tv);
        mLabelTv.setText(getStatusValue());
        ViewGroup.LayoutParams param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view_default.setLayoutParams(param);
        adapter.setEmptyView(view_default);
    }


    /**
     * Maps a row's status to its label and badge colour; status 5 or any unlisted value returns an
     * empty label and leaves the badge's colour and visibility as they were.
     */
    private String getStatusValue(BaseViewHolder holder, int status) {
        Log.e("wzq", "status ---------" + status);
        switch (status) {
            case 0:
                holder.setBackgroundColor(R.id.orderStatus, Color.parseColor("#C8C8C8"));
                holder.setVisible(R.id.orderStatus, true);
                return "待确认";
            case 1:
                holder.setBackgroundColor(R.id.orderStatus, Color.parseColor("#4A90E2"));
                holder.setVisible(R.id.orderStatus, true);
                return "待付款";
            case 2:
                holder.setBackgroundColor(R.id.orderStatus, Color.parseColor("#7ED321"));
                holder.setVisible(R.id.orderStatus, true);
                return "已付款";
            case 3:
                holder.setBackgroundColor(R.id.orderStatus, Color.parseColor("#4A90E2"));
                holder.setVisible(R.id.orderStatus, true);
                return "退款中";//(视情况显示)
            case 4:
                holder.setBackgroundColor(R.id.orderStatus, Color.parseColor("#C8C8C8"));
                holder.setVisible(R.id.orderStatus, true);
                return "已退款";
            case 6:
                holder.setBackgroundColor(R.id.orderStatus, Color.parseColor("#C8C8C8"));
                holder.setVisible(R.id.orderStatus, true);
                return "已完成";//（待评价）
            case 7:
                holder.setBackgroundColor(R.id.orderStatus, Color.parseColor("#C8C8C8"));
                holder.setVisible(R.id.orderStatus, true);
                return "交易关闭";
        }
        return "";
    }

    /**
     * Empty-list text for tab types 0 to 4, the values passed to getInstance; any other type gives
     * an empty label.
     */
    private String getStatusValue() {
        Log.e("wzq", "type ---------" + type);
        switch (type) {
            case 0:
                return "暂无全部订单";
            case 1:
                return "暂无未付款订单";
            case 2:
                return "暂无已付款订单";
            case 3:
                return "暂无已完成订单";
            case 4:
                return "暂无退款订单";
        }
        return "";
    }
}
