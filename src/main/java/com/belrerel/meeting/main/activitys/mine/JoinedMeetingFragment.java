/*
 * Shows a paged list of the signed-in user's meeting ticket orders, filtered by the tab type
 * passed to getInstance. initView builds one shared request map holding pageNum, pageSize, userId
 * and a status taken from type, then asks the presenter for the first page. onRefresh and
 * onLoadMore reuse that map and change only pageNum. Results arrive in getJoinMeetListSuccess,
 * which uses isRefresh to pick which indicator to close and whether to clear mDatas, and advances
 * pageNum only when a non-empty page arrives. convertDataToView sets each row's button labels by
 * order status, and the click handlers branch on those visible labels, so both switches must use
 * the same strings.
 */
package com.belrerel.meeting.main.activitys.mine;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseListFragment;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MyCoupon;
import com.belrerel.meeting.bean.MyCouponResponse;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicshow.MeetingApplyInfoActivity;
import com.belrerel.meeting.meetingtopicshow.MyTicketActivity;
import com.belrerel.meeting.mine.ElectricActivity;
import com.belrerel.meeting.mine.JoinMeetingContract;
import com.belrerel.meeting.mine.JoinMeetingPresenter;
import com.belrerel.meeting.mine.comment.CommentPublishActivity;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.widgets.RCImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.HashMap;
import java.util.Map;

/**
 * 我的会议订单
 */

public class JoinedMeetingFragment extends BaseListFragment<JoinMeetingPresenter, MyCoupon> implements JoinMeetingContract.GetFollowListView {

    /**
     * Read from the "type" argument. Values 1 to 5 each select a status filter in initView; any
     * other value, including the default 0, sends no status at all.
     */
    private int type = 0;
    Context mContext;
    /**
     * Sent with every list request. Only pageNum is rewritten after initView, so the userId and
     * status filter stay the same across refresh and load-more.
     */
    Map<String, Object> map = new HashMap<>();
    private final int pageSize = 15;
    /**
     * The next page to request. It starts at 1, is reset to 1 by onRefresh and is advanced only
     * after a non-empty page is appended.
     */
    private int pageNum = 1;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Row position of the last bt_gotopay click. onActivityResult uses it to mark that row as
     * commented.
     */
    int adapterPosition;

    @Override
    protected JoinMeetingPresenter loadPresenter() {
        return new JoinMeetingPresenter();
    }

    /**
     * Stores type in the arguments Bundle rather than a field, so initView can read it back after
     * the fragment is recreated.
     */
    public static JoinedMeetingFragment getInstance(int type) {
        JoinedMeetingFragment collectMeetingFragment = new JoinedMeetingFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        collectMeetingFragment.setArguments(bundle);
        return collectMeetingFragment;
    }

    /**
     * True while a pull-to-refresh request is pending. Callbacks use it to choose between
     * finishRefresh and finishLoadMore, and to decide whether to clear the list. initView leaves
     * it false, so the first load is handled like a load-more and its rows are appended.
     */
    private boolean isRefresh = false;

    @Override
    protected void initView(Bundle savedInstanceState) {

        super.initView(savedInstanceState);
        mContext = getActivity();
        // Example: type 3 puts status 5 into the map; type 5 puts status 4.
        type = getArguments().getInt("type", 0);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        map.put("pageNum", pageNum);
        map.put("pageSize", pageSize);
        map.put("userId", UserInfoManager.getInstance().getUserId());
        switch (type) {
            case 1:
                map.put("status", 0);
                break;
            case 2:
                map.put("status", 2);
                break;
            case 3:
                map.put("status", 5);
                break;
            case 4:
                map.put("status", 6);
                break;
            case 5:
                map.put("status", 4);
                break;
        }
        // First request of page 1. The reply comes back through getJoinMeetListSuccess.
        mPresenter.getJoinMeetList(map);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        super.onLoadMore(refreshLayout);
        // Keeps the layout the listener passed in, so the success and error callbacks close the
        // same layout.
        this.refreshLayout = (SmartRefreshLayout) refreshLayout;
        isRefresh = false;
        // pageNum already points at the next page because the success callback advanced it. If the
        // last page came back empty, the same page number is requested again.
        map.put("pageNum", pageNum);
        mPresenter.getJoinMeetList(map);
    }

    @Override
    public void errorTip(int code, String msg) {

        // Closes whichever indicator matches the pending request so its spinner stops. The list
        // data is left as it was.
        super.errorTip(code, msg);
        if (isRefresh) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        super.onRefresh(refreshLayout);
        // mDatas is not cleared here but only when the reply arrives, so the old rows stay visible
        // until then.
        pageNum = 1;
        isRefresh = true;
        map.put("pageNum", pageNum);
        mPresenter.getJoinMeetList(map);
    }

    /**
     * Sets the placeholder the adapter shows when the list is empty. It is called after each
     * successful load, and does nothing if mContext is still null because initView has not run.
     */
    public void setEmptyView() {
        if (mContext == null)
            return;
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.ac_empty_draft, null);
        TextView tv = emptyView.findViewById(R.id.tv);
        tv.setText("暂无票券");
        emptyView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyView);
    }

    @Override
    public void convertDataToView(BaseViewHolder helper, MyCoupon item) {

        helper.setText(R.id.name, item.getUserName());
        if (!TextUtils.isEmpty(item.getUserMainPic())) {
            // The avatar is cropped to a circle. When the URL is empty no load is made, so the
            // ImageView keeps whatever it last showed.
            Glide.with(getActivity()).load(item.getUserMainPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(((RCImageView) helper.getView(R.id.iv)));
        }
        if (!TextUtils.isEmpty(item.getCover())) {
            GlideUtil.load(getActivity(), item.getCover(), ((ImageView) helper.getView(R.id.iv_meeting)));
        }
        helper.setText(R.id.meetname, item.getMeetingName());
        helper.setText(R.id.ticketname, item.getTicketName());
        helper.setText(R.id.ticketnums, "共" + item.getTicketNum() + "张");
        // A price of exactly zero shows that price. Any other price shows payMoney under a label
        // that includes the fee.
        if (item.getPrice() == 0.00) {
            helper.setText(R.id.total, "合计：" + String.valueOf(item.getPrice()));
        } else {
            helper.setText(R.id.total, "合计：(含手续费）" + String.valueOf(item.getPayMoney()));
        }
        // The begin time is always shown from index 5. When characters 5 to 9 of both strings
        // match, the end time is shown from index 11; otherwise it is also shown from index 5.
        if (!TextUtils.isEmpty(item.getBeginTime()) && !TextUtils.isEmpty(item.getEndTime())) {
            if (item.getBeginTime().substring(5, 10).equals(item.getEndTime().substring(5, 10))) {
                helper.setText(R.id.meettime, "时间：" + item.getBeginTime().substring(5) + "至" + item.getEndTime().substring(11));
            } else
                helper.setText(R.id.meettime, "时间：" + item.getBeginTime().substring(5) + "至" + item.getEndTime().substring(5));
        }
        helper.setText(R.id.meetaddress, "地点：" + item.getAddress());
        // The listener is set again on every bind. It acts on the button's current label, set by
        // the status switch below, not on the item's status.
        helper.getView(R.id.bt_cancelorder).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                switch (((TextView) helper.getView(R.id.bt_cancelorder)).getText().toString()) {
                    case "查看电子票":
                        Intent ticketIntent = new Intent(getActivity(), ElectricActivity.class);
                        ticketIntent.putExtra("orderId", item.getOrderId());
                        startActivity(ticketIntent);
                        break;
                    case "取消订单":
                        mPresenter.cancelOrder(item.getOrderId());
                        break;
                }

            }
        });

        helper.getView(R.id.bt_gotopay).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Recorded before CommentPublishActivity starts, so the result can find its row.
                adapterPosition = helper.getAdapterPosition();
                switch (((TextView) helper.getView(R.id.bt_gotopay)).getText().toString()) {
                    case "查看电子票":
                        Intent ticketIntent = new Intent(getActivity(), ElectricActivity.class);
                        ticketIntent.putExtra("orderId", item.getOrderId());
                        startActivity(ticketIntent);
                        break;
                    case "马上支付":
                        Intent intent = new Intent(getActivity(), MeetingApplyInfoActivity.class);
                        intent.putExtra("orderId", item.getOrderId());
                        startActivity(intent);
                        break;
                    case "评价":
                        Intent commentintent = new Intent(getActivity(), CommentPublishActivity.class);
                        commentintent.putExtra("id", item.getMdId());
                        commentintent.putExtra("orderId", item.getOrderId());
                        commentintent.putExtra("pic", item.getCover());
                        commentintent.putExtra("name", item.getMeetingName());
                        // Request code 1 is the one onActivityResult checks for.
                        startActivityForResult(commentintent, 1);
                        break;

                }

            }
        });
        // Maps order status to a label, a background and the state of the two buttons. Each listed
        // case sets the visibility of both buttons because rows are reused. Statuses 8 and 9 hide
        // both buttons. Status 4 shows only bt_cancelorder, relabelled to open the e-ticket.
        switch (item.getStatus()) {
            case 0:
                helper.setText(R.id.status, "待付款");
                helper.getView(R.id.status).setBackgroundResource(R.drawable.bg_blue_status_join);
                helper.setText(R.id.bt_cancelorder, "取消订单");
                helper.setText(R.id.bt_gotopay, "马上支付");
                helper.getView(R.id.bt_cancelorder).setVisibility(View.VISIBLE);
                helper.getView(R.id.bt_gotopay).setVisibility(View.VISIBLE);
                break;
            case 2:
                // For status 2 the label depends on show. show 1 and show 2 each set their own
                // text; any other value leaves the label unchanged.
                if (item.getShow() == 1) {
                    helper.setText(R.id.status, "待参会");
                } else if (item.getShow() == 2) {
                    helper.setText(R.id.status, "待验票");
                }


                helper.getView(R.id.status).setBackgroundResource(R.drawable.bg_green_status_join);
                helper.setText(R.id.bt_gotopay, "查看电子票");
                helper.getView(R.id.bt_cancelorder).setVisibility(View.GONE);
                helper.getView(R.id.bt_gotopay).setVisibility(View.VISIBLE);
                break;
            case 5:
                helper.setText(R.id.status, "退款中");
                helper.getView(R.id.status).setBackgroundResource(R.drawable.bg_yellow_status_join);
                helper.setText(R.id.bt_gotopay, "查看电子票");
                helper.getView(R.id.bt_cancelorder).setVisibility(View.GONE);
                helper.getView(R.id.bt_gotopay).setVisibility(View.VISIBLE);
                break;
            case 6:
                helper.setText(R.id.status, "已退款");
                helper.getView(R.id.status).setBackgroundResource(R.drawable.bg_gray_status_join);
                helper.setText(R.id.bt_gotopay, "查看电子票");
                helper.getView(R.id.bt_cancelorder).setVisibility(View.GONE);
                helper.getView(R.id.bt_gotopay).setVisibility(View.VISIBLE);
                break;
            case 4:
                helper.setText(R.id.status, "已签到" + item.getSignNum() + "次");
                helper.getView(R.id.status).setBackgroundResource(R.drawable.bg_gray_status_join);
                helper.setText(R.id.bt_cancelorder, "查看电子票");
                if (item.isComment()) {
                    helper.setText(R.id.bt_gotopay, "已评价");
                } else {
                    helper.setText(R.id.bt_gotopay, "评价");
                }
                helper.getView(R.id.bt_cancelorder).setVisibility(View.VISIBLE);
                helper.getView(R.id.bt_gotopay).setVisibility(View.GONE);
                break;
            case 9:
                helper.setText(R.id.status, "已结束");
                helper.getView(R.id.status).setBackgroundResource(R.drawable.bg_gray_status_join);
                helper.getView(R.id.bt_cancelorder).setVisibility(View.GONE);
                helper.getView(R.id.bt_gotopay).setVisibility(View.GONE);
                break;
            case 8:
                helper.setText(R.id.status, "交易关闭");
                helper.getView(R.id.status).setBackgroundResource(R.drawable.bg_gray_status_join);
                helper.getView(R.id.bt_cancelorder).setVisibility(View.GONE);
                helper.getView(R.id.bt_gotopay).setVisibility(View.GONE);
                break;
        }


    }

    @Override
    public int getItemLayout() {

        return R.layout.item_collection_metting;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Status 0 orders open MeetingApplyInfoActivity; every other status opens
        // MyTicketActivity. Both receive the orderId and type 1.
        if (mDatas.get(position).getStatus() != 0) {
            Intent intent = new Intent(getActivity(), MyTicketActivity.class);
            intent.putExtra("orderId", mDatas.get(position).getOrderId());
            intent.putExtra("type", 1);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), MeetingApplyInfoActivity.class);
            intent.putExtra("orderId", mDatas.get(position).getOrderId());
            intent.putExtra("type", 1);
            startActivity(intent);
        }

    }

    @Override
    public void getJoinMeetListSuccess(BaseBean<MyCouponResponse> result) {
        // On a refresh the old rows are dropped before the new page is added. On load-more the new
        // page is appended.
        if (isRefresh) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
            mDatas.clear();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadMore();
        }
        // pageNum is advanced only when rows were added. An empty or missing page leaves it
        // unchanged and the list as it stands.
        if (result != null && result.getData() != null && result.getData() != null && result.getData().getMyCoupons() != null && result.getData().getMyCoupons().size() > 0) {
            pageNum++;
            mDatas.addAll(result.getData().getMyCoupons());
        }
        adapter.notifyDataSetChanged();
        // Runs after every successful load so the placeholder is in place if the list ended up
        // empty.
        setEmptyView();
    }

    @Override
    public void getJoinMeetListFailed(Object error) {

    }

    @Override
    public void cancelOrderSuccess(BaseBean<String> result) {
        ToastUtils.showToast(getActivity(), result.getMsg());
        if (refreshLayout != null) {
            // Reloads from page 1 so the cancelled order is shown with its new status. Nothing
            // reloads if refreshLayout is null.
            onRefresh(refreshLayout);
        }
    }

    @Override
    public void cancelOrderFailed(Object error) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            // Flags the row recorded in adapterPosition as commented, so its next bind sets
            // bt_gotopay to the already-commented label.
            mDatas.get(adapterPosition).setComment(true);
            adapter.notifyDataSetChanged();
        }

    }
}
