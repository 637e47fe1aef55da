/*
 * Shows a seller's orders as a paged list that can be pulled to refresh and scrolled to load more,
 * optionally filtered by order status. initData builds one shared request map from the stored user
 * and the fragment's type, binds the adapter to mlist and asks the presenter for page 1. The
 * presenter answers through getOrderSellers, which either replaces or appends rows depending on
 * isRefresh and advances pageNum only when a non-empty page arrives. Rows in status 0 expose
 * price-change and confirm dialogs, and a successful presenter call restarts from page 1 so the
 * list shows the updated orders.
 */
package com.belrerel.meeting.main.ui.mine.site.order.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatEditText;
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
import com.belrerel.meeting.utils.ToastUtils;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderSellerALLFragment extends BaseRefreshFragment<OrderSellerPresenter, OrderBuyerBean> implements OrderSellerView  {
    private final static String TYPE = "type";
    /**
     * Tab selector read from the arguments: 0 means no status filter, and any other value v is
     * sent as status v - 1.
     */
    private int type;
    private User user;
    private List<OrderBuyerBean> mlist = new ArrayList<>();
    View emptyView;
    Context mContext ;
    /**
     * Rows requested per page, sent once in initData and kept in mParams for every later request.
     */
    private int pageSize = 15 ;
    /**
     * Next page to request; reset to 1 on refresh and advanced in getOrderSellers after each
     * non-empty page.
     */
    private int pageNum = 1 ;
    /**
     * Tells getOrderSellers whether the next response replaces the list (true) or is appended to
     * it (false).
     */
    private boolean isRefresh = false ;
    /**
     * Request parameters shared by every load, so later calls only need to update pageNum before
     * reusing it.
     */
    Map<String, Object> mParams ;

    /**
     * Stores the tab type in the arguments bundle, where initData reads it back under the same
     * key.
     */
    public static OrderSellerALLFragment getInstance(int type) {
        OrderSellerALLFragment fragment = new OrderSellerALLFragment();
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
        // Missing arguments default to 0, which loads every status.
        type = getArguments().getInt("type", 0);
        user = (User) SPUtils.getObject(new TypeToken<User>() {
        }.getType(), "user");
        mParams = new HashMap<>();
        // Assumes a user object was saved under "user"; user.getId() is read directly without a
        // null check.
        mParams.put("userId", user.getId());
        if (type != 0) {
            // Example: type 2 sends orderStatusSeller 1, while type 0 leaves the key out so no
            // status filter is sent.
            mParams.put("orderStatusSeller", type - 1);
        }
        // The adapter holds mlist itself, so getOrderSellers only edits that list and calls
        // notifyDataSetChanged.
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
        Log.e("wzq", "type ----------" + type);
        mParams.put("pageSize", pageSize);
        mParams.put("pageNum", pageNum);
        // isRefresh is still false here, so this first response goes through the append branch
        // into the empty list.
        mPresenter.getOrderSellers(mParams);
    }

    private String orderNumber;

    @Override
    public void convertDataToView(BaseViewHolder holder, OrderBuyerBean bean) {
        // The field is overwritten on every bind, so it ends up holding the last row bound; the
        // click handlers below use the per-row final copy instead.
        this.orderNumber = bean.getOrderNumber();
        final String itemOrderNumber = bean.getOrderNumber();
        holder.setText(R.id.orderNumber, String.format("订单号：%s", bean.getOrderNumber()))
                .setText(R.id.orderStatus, String.format("%s", orderValue(bean.getStatus())));
        GlideUtil.load(getActivity(), bean.getMeetingPicSmall(), (ImageView) holder.getView(R.id.mtRmImg), R.drawable.icon_placeholder);

        holder.setText(R.id.mtRmName, String.format("%s", bean.getRoomName()))
                .setText(R.id.siteName, String.format("%s", bean.getPlaceName()))
                .setText(R.id.siteAddress, String.format("%s", bean.getPlaceAddress().trim()));
        setDate((AppCompatTextView) holder.getView(R.id.date), bean);
        // The intention price wins when present; otherwise the deposit price is shown.
        if (!TextUtils.isEmpty(bean.getIntentionPrice())) {
            holder.setText(R.id.price, String.format("%s", "¥" + bean.getIntentionPrice()));
        } else {
            holder.setText(R.id.price, String.format("%s", "¥" + bean.getDepositPrice()));
        }

        // Status 0 shows the operation area and hides the change-price button; rows with other
        // statuses hide the operation area.
        if (bean.getStatus()==0) {
            holder.getView(R.id.orderOperaLayout).setVisibility(View.VISIBLE);
            holder.getView(R.id.orderOpera_s).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.orderOperaLayout).setVisibility(View.GONE);
        }
        // Re-registered on each bind so the handler captures this row's order number; the dialog
        // is only built when the button is tapped.
        holder.setOnClickListener(R.id.orderOpera_s, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final MulDialog dialog = new DialogDefBuilder().with(getActivity())
                        .setDialogEnum(-1)
                        .setLayoutId(R.layout.ac_charge_dialog)
                        .setCenterMargin(53, 53).create();
                dialog.configCustView(new MulDialog.ConfigView() {
                    @Override
                    public void configCustView(View dialogView) {
                        final AppCompatTextView cancelView = (AppCompatTextView) dialogView.findViewById(R.id.cancel);
                        final AppCompatTextView confirmView = (AppCompatTextView) dialogView.findViewById(R.id.confirm);
                        final AppCompatEditText content = (AppCompatEditText) dialogView.findViewById(R.id.content);
                        confirmView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // An empty entry does nothing and leaves the dialog open; the text
                                // is passed on without parsing.
                                if (!TextUtils.isEmpty(content.getText().toString())) {
                                    Map<String, Object> map = new HashMap<String, Object>();
                                    map.put("orderNumber", itemOrderNumber);
                                    map.put("changePrice", content.getText().toString());
                                    // On success the presenter calls back changeOrderPrice, which
                                    // reloads the list.
                                    mPresenter.changeOrderPrice(map);
                                    dialog.dismiss();
                                }
                            }
                        });
                        cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                });

            }
        });

        // The confirm button in this dialog calls presenter.confirmOrder for this row's order; its
        // success callback reloads from page 1.
        holder.setOnClickListener(R.id.cancelOrder_s, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              final   MulDialog dia = new DialogDefBuilder().with(getActivity())
                        .setDialogEnum(-1)
                        .setLayoutId(R.layout.confirm_dialog)
                        .setCenterMargin(53, 53).create();
                dia.configCustView(new MulDialog.ConfigView() {
                    @Override
                    public void configCustView(View dialogView) {
                        final AppCompatTextView cancelView = (AppCompatTextView) dialogView.findViewById(R.id.cancel);
                        final AppCompatTextView confirmView = (AppCompatTextView) dialogView.findViewById(R.id.confirm);
                        confirmView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                    mPresenter.confirmOrder(itemOrderNumber);
                                    dia.dismiss();

                            }
                        });
                        cancelView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dia.dismiss();
                            }
                        });
                    }
                });
            }
        });
    }

    /**
     * Sums the booked slots, counting status 2 as one day and any other status as half a day, then
     * writes the start date, the end date when there is more than one slot, and a full-day or
     * half-day label.
     */
    private void setDate(AppCompatTextView view, OrderBuyerBean bean) {
        List<WorkTimeBean> workTimes = bean.getWorkTimes();
        String startDate = "";
        String endDate = "";
        double days = 0;
        String dayType = "";
        // Example: one slot with status 2 gives days 1, equal to the slot count, so the row reads
        // "使用时段 : <date> (全天)" with no end date.
        if (workTimes.size() == 1) {
            startDate = workTimes.get(0).getXdate();
            days = workTimes.get(0).getStatus() == 2 ? 1 : 0.5;
        }
        // Example: statuses 2, 1, 2 give 1 + 0.5 + 1 = 2.5, which differs from the 3 slots, so the
        // half-day label is used between the first and last dates.
        if (workTimes.size() > 1) {
            startDate = workTimes.get(0).getXdate();
            endDate = workTimes.get(workTimes.size() - 1).getXdate();
            for (WorkTimeBean workTime : workTimes) {
                days = days + (workTime.getStatus() == 2 ? 1 : 0.5);
            }
        }
        // Only full days are labelled full-day (the total equals the entry count); any half-day
        // entry makes the label half-day.
        if (days == workTimes.size())
            dayType = "(全天)";
        else dayType = "(半天)";

        // An empty slot list leaves days at 0, and the text is cleared.
        view.setText(days == 0 ? "" : (TextUtils.isEmpty(endDate) ? String.format("使用时段 : %s %s", startDate, dayType) : String.format("使用时段 : %s至%s %s", startDate, endDate, dayType)));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        OrderSellerDetailActivity.launch(getActivity(),mlist.get(position).getOrderNumber());
    }

    @Override
    public void getOrderSellers(TotalBaseBean<List<OrderBuyerBean>> bean) {
        // On a refresh the old rows are dropped before new ones are added; otherwise the load-more
        // indicator is stopped and rows are appended.
        if (isRefresh)
        {
            if (refreshLayout != null) smartRefreshLayout.finishRefresh();
            mlist.clear();
        }else {
            if (refreshLayout != null) smartRefreshLayout.finishLoadMore();
        }
        // A null or empty page leaves pageNum unchanged, so the next load-more asks for the same
        // page again. Example: page 1 returns 15 rows, pageNum becomes 2 and the next onLoadMore
        // requests page 2.
        if (bean !=null && bean.getData() !=null && bean.getData().size() !=0)
        {
            pageNum++;
            mlist.addAll(bean.getData());
        }
        adapter.notifyDataSetChanged();
        // Rebuilt after every response so the placeholder text matches the current type.
        setEmptyView();
    }

    @Override
    public void changeOrderPrice(TotalBaseBean bean) {
        ToastUtils.showShort("改价成功");
        // Reloads from page 1 and replaces the list that is already shown.
        pageNum = 1 ;
        isRefresh = true ;
        mParams.put("pageNum", pageNum);
        mPresenter.getOrderSellers(mParams);
    }

    @Override
    public void confirmOrder(TotalBaseBean bean) {
        ToastUtils.showShort("确认成功");
        // Same reload as after a price change: the list restarts from page 1 and replaces what is
        // shown.
        pageNum = 1 ;
        isRefresh = true ;
        mParams.put("pageNum", pageNum);
        mPresenter.getOrderSellers(mParams);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_sale_order;
    }

    /**
     * Inflates a placeholder whose message depends on type; a type outside 0 to 4 keeps the
     * layout's own text.
     */
    public void setEmptyView() {
        
        // mContext is only set in initData, so a call before that does nothing.
        if (mContext == null){
            return ; 
        }
        View view = LayoutInflater.from(mContext).inflate(R.layout.ac_empty_draft, null);
        TextView emptyText  = (TextView) view.findViewById(R.id.tv) ; 
        if (type == 0)
            emptyText.setText("暂无全部订单")    ; 
        else if (type == 1 )
            emptyText.setText("暂无待处理订单");
        else if (type == 2 )
            emptyText.setText("暂无已处理订单");
        else if (type == 3 )
            emptyText.setText("暂无已完成订单");
        else if (type == 4 )
            emptyText.setText("暂无退款订单");
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(view);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false ; 
        mParams.put("pageNum", pageNum);
        mPresenter.getOrderSellers(mParams);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting pageNum and isRefresh before the request makes the response replace the list
        // instead of appending to it.
        pageNum = 1 ; 
        isRefresh = true ; 
        mParams.put("pageNum", pageNum);
        mPresenter.getOrderSellers(mParams);
    }
}
