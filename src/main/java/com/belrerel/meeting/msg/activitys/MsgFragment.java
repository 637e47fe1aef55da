/*
 * Shows one category of in-app messages as a paged, pull-to-refresh list and opens the screen each
 * message points to when it is tapped. The type string given through setmType chooses the
 * empty-view text and which MsgPresenter request loads the rows. All requests share one parameter
 * map whose nowPage goes back to 1 on resume and on refresh, and goes up by one on load more. The
 * presenter answers through the success and failure callbacks, which use isRefresh and isOnResume
 * to decide whether to replace or append rows. On success they also rebuild the total/unread
 * header and pass the unread count to the host activity through ICallBacks.
 */
package com.belrerel.meeting.msg.activitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseListFragment;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.msg.MsgInfoBean;
import com.belrerel.meeting.main.ui.mine.site.order.activitys.OrderBuyDetailActivity;
import com.belrerel.meeting.main.ui.mine.site.order.activitys.OrderSellerDetailActivity;
import com.belrerel.meeting.main.ui.site.detail.activitys.SiteDetailActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.RelSaveDraftActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.DraftActivity;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.enterprisemeetdetial.ActivityenterprisemeetDetial;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.notification.ActivitymeetNotification;
import com.belrerel.meeting.meetingtopicshow.MeetDetailActivity;
import com.belrerel.meeting.meetingtopicshow.MyTicketActivity;
import com.belrerel.meeting.mine.ElectricActivity;
import com.belrerel.meeting.mine.RefundCheckActivity;
import com.belrerel.meeting.mine.authentication.AccountForActivity;
import com.belrerel.meeting.mine.authentication.AuthSubActivity;
import com.belrerel.meeting.mine.participant.MeetingHomeActivity;
import com.belrerel.meeting.mine.participant.PlaceHomeActivity;
import com.belrerel.meeting.mine.participant.TicketCheckActivity;
import com.belrerel.meeting.msg.MeetBeanMsg;
import com.belrerel.meeting.msg.MsgIBviewContract;
import com.belrerel.meeting.msg.presenter.MsgPresenter;
import com.belrerel.meeting.utils.CheckPermissionUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 消息列表fragment
 */

public class MsgFragment extends BaseListFragment<MsgPresenter, MsgInfoBean> implements MsgIBviewContract.MsgIBListView, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Request parameters shared by every list request: userId, nowPage and pageSize are written
     * once in initView, and only nowPage is rewritten before each later request, so the three
     * presenter calls always see the current page.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * Page size sent with every request; the server is asked for 15 rows per page.
     */
    private int pageSize = 15;
    /**
     * 1-based page counter. onResume and onRefresh set it back to 1, and onLoadMore adds one
     * before copying it into the map.
     */
    private int pageNum = 1;
    /**
     * Tells the response and error callbacks which gesture started the request. True ends the
     * refresh animation and clears the rows; false ends the load-more animation and keeps the rows
     * so new ones are appended.
     */
    private boolean isRefresh = false;
    /**
     * Message category that drives setEmptyView, getOrderListByType and the title passed to
     * ICallBacks.setTitle.
     */
    String mType = "";
    /**
     * Last header text built by a success callback; each successful non-empty page replaces it.
     */
    SpannableStringBuilder style06;

    /**
     * Must be called before initView and onResume run, because both read mType to pick the empty
     * text and the request to send.
     */
    public void setmType(String mType) {
        this.mType = mType;
    }


    @Override
    protected MsgPresenter loadPresenter() {
        return new MsgPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Lets the user pull up to load the next page even when the first page is too short to
        // fill the screen, which happens often with a page size of 15.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        // This fragment handles both gestures itself, through onRefresh and onLoadMore below.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The user id is captured once here, so a later change of user is not seen until the view
        // is created again.
        map.put("userId", UserInfoManager.getInstance().getUserId());
        map.put("nowPage", 1);
        map.put("pageSize", pageSize);
        // Runs after the map is filled, so the adapter has an empty view before the first response
        // arrives.
        setEmptyView();

    }

    /**
     * Reloads page 1 every time the fragment comes back to the foreground, so returning from any
     * screen opened by a tap shows fresh read states even when that screen was started without a
     * result.
     */
    @Override
    public void onResume() {
        super.onResume();
        // isOnResume makes the first non-empty response after resuming clear the old rows before
        // adding new ones. isRefresh is left as it was, so this flag is what stops a resumed load
        // from appending to a stale list.
        isOnResume = true;
        pageNum = 1;
        map.put("nowPage", pageNum);
        getOrderListByType();
        adapter.notifyDataSetChanged();
        // The click listener is set again on each resume; it routes to onItemClick below.
        adapter.setOnItemClickListener(this);
    }

    /**
     * Builds the placeholder the adapter shows when mDatas is empty. It does nothing while the
     * fragment has no activity, because the layout inflater needs one.
     */
    public void setEmptyView() {
        if(getActivity() == null){
            return;
        }
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.ac_empty_draft, null);
        TextView tv = mView.findViewById(R.id.tv);
        // Only types 1, 2, 5 and 12 get their own text (order, meeting reminder, system notice,
        // generic). Any other type keeps the text defined in the layout.
        if(mType != null){
            switch (mType) {
                case "1":
                    tv.setText("暂无订单消息");
                    break;
                case "2":
                    tv.setText("暂无参会提醒");
                    break;
                case "5":
                    tv.setText("暂无系统通知");
                    break;
                case "12":
                    tv.setText("暂无消息");
                    break;
            }
        }

        mView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(mView);
    }

    /**
     * Maps the message type to one of three presenter requests, all using the same map. A type
     * that is not listed sends no request, so no response callback runs and the refresh animation
     * is never ended from here.
     */
    private void getOrderListByType() {
        switch (mType) {
            case "1":
                mPresenter.getOrderList(map);
                break;
            case "2"://参会提醒
            case "21001":
            case "21002":
            case "10064":
            case "10065":
                mPresenter.getMeetingRemind(map);
                break;
            case "5":
            case "8":
            case "9":
            case "10":
            case "11":
            case "13":
            case "14":
            case "10060":
            case "10061":
            case "10062":
            case "10063":
            case "10010":
            case "10020":
                mPresenter.getSystemMessageList(map);
                break;
        }

    }


    /**
     * Sends the message id to the presenter's getOrderDetail. onItemClick calls it only for rows
     * marked unread.
     */
    private void getMsgInfoByType(String msgId) {
        mPresenter.getOrderDetail(msgId);
    }


    /**
     * Opens the order screen for an order message. The branch depends on orderType first and then
     * on role, and any pair not listed opens nothing. The id parameters go into different extras
     * depending on the target screen.
     */
    private void toSubPage(String orderType, String role, String orderState, String mId, String orderId, final String pid, String orderNum) {

        Log.e("wzq", "info.orderType() -----------" + orderType);
        Log.e("wzq", "info.role() -----------" + role);
        Log.e("wzq", "info.orderState() -----------" + orderState);
        Log.e("wzq", "info.mId() -----------" + mId);
        Log.e("wzq", "info.orderId() -----------" + orderId);
        Log.e("wzq", "info.orderNum() -----------" + orderNum);
        // A null orderType is turned into a value that matches no case, so the switch cannot throw
        // and no screen opens.
        switch (orderType == null ? "" : orderType) {
            case "1"://场地

                // For venue orders, role "0" opens the seller-side detail and role "1" opens the
                // buyer-side detail. Both receive only the order number.
                if ("0".equals(role)) {

                    Intent intent = new Intent(getActivity(), OrderSellerDetailActivity.class);
                    intent.putExtra("orderNumber", orderNum);
                    // Started through the activity, so the result goes to the host activity's
                    // onActivityResult and not to this fragment's. The list still reloads when
                    // onResume runs.
                    getActivity().startActivityForResult(intent, 1);
                } else if ("1".equals(role)) {
                    Intent intent = new Intent(getActivity(), OrderBuyDetailActivity.class);
                    intent.putExtra("orderNumber", orderNum);
                    getActivity().startActivityForResult(intent, 1);
                }
                break;
            case "2"://会议


                // For meeting orders, role "2" opens ElectricActivity when orderState is "2" and
                // MyTicketActivity (type 1) otherwise. Role "3" opens the refund check. All three
                // receive only the ids they need.
                if ("2".equals(role)) {

                    if ("2".equals(orderState)) {
                        Intent intent = new Intent(getActivity(), ElectricActivity.class);
                        intent.putExtra("orderId", orderId);
                        // Started from the fragment, so returning triggers this fragment's
                        // onActivityResult and a refresh.
                        startActivityForResult(intent, 1);
                    } else {
                        Intent intent = new Intent(getActivity(), MyTicketActivity.class);
                        intent.putExtra("type", 1);
                        intent.putExtra("orderId", orderId);
                        startActivityForResult(intent, 1);
                    }
                } else if ("3".equals(role)) {

                    // The refund screen gets the meeting id as "id" and the pid as "pId".
                    Intent intent = new Intent(getActivity(), RefundCheckActivity.class);
                    intent.putExtra("id", mId);
                    intent.putExtra("pId", pid);
                    startActivityForResult(intent, 1);
                }
                break;


        }


    }

    /**
     * Runs when a request fails at the base-class level. It stops whichever animation isRefresh
     * says is running, so the layout does not spin forever. The rows are kept.
     */
    @Override
    public void errorTip(int type, String msg) {
        super.errorTip(type, msg);
        if (isRefresh) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadMore();
        }
    }

    /**
     * Rewrites the server's markup into tags Html.fromHtml can render. A pair of span tags becomes
     * a blue font tag, so "<span>A</span>" turns into "<font color=\"#007AFF\">A</font>". A pair
     * of p tags becomes strong, so paragraphs show in bold. A tag is rewritten only when both its
     * opening and closing forms appear somewhere in the text.
     */
    private String getInsideString(String oldStr) {

        // Every occurrence is replaced, not only the first pair, because String.replace works on
        // all matches.
        if (oldStr.contains("<span>") && oldStr.contains("</span>")) {

            oldStr = oldStr.replace("<span>", "<font color=\"#007AFF\">").replace("</span>",
                    "</font>");

        }
        if (oldStr.contains("<p>") && oldStr.contains("</p>")) {

            oldStr = oldStr.replace("<p>", "<strong>").replace("</p>",
                    "</strong>");

        }
        if (oldStr.contains("<br/>")) {
            // line breaks are left as they are
        }
        return oldStr;
    }

    /**
     * Binds one row: read-state styling, the HTML body, the formatted time, and a title (plus a
     * button label for some types) chosen from msgType, orderType, orderState and funCode.
     */
    @Override
    public void convertDataToView(BaseViewHolder holder, MsgInfoBean item) {
        // Only "1" counts as read. Any other value, including null, gets the red "unread" label,
        // the orange title and the yellow background.
        if ("1".equals(item.getIsRead())) {
            holder.setText(R.id.status, "已读");
            holder.setTextColor(R.id.status, Color.parseColor("#B4B4B4"));
            holder.setTextColor(R.id.iv, Color.parseColor("#000000"));
            holder.setBackgroundRes(R.id.item, R.drawable.bg_msg_item_white);
        } else {
            holder.setText(R.id.status, "未读");
            holder.setTextColor(R.id.status, Color.parseColor("#FF0000"));
            holder.setTextColor(R.id.iv, Color.parseColor("#FF710E"));
            holder.setBackgroundRes(R.id.item, R.drawable.bg_msg_item_yellow);
        }
        Log.e("wzq", "item.getContent() -----------------" + item.getContent());

        // The content must not be null, since getInsideString calls contains on it before the HTML
        // is parsed.
        final CharSequence content = Html.fromHtml(getInsideString(item.getContent()));
        holder.setText(R.id.content_iv, content);

        // New formatters are made for every row bind; SimpleDateFormat uses the device's default
        // time zone and locale.
        SimpleDateFormat formate = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        SimpleDateFormat formate1 = new SimpleDateFormat("HH:mm");
        String time = "";
        // The timestamp is read as epoch milliseconds written in decimal digits. Long.valueOf
        // would throw for any other text, so the server must send digits here.
        if (!TextUtils.isEmpty(item.getTimesTamp())) {
            time = formate.format(new Date(Long.valueOf(item.getTimesTamp())));
            if (time.equals(formate.format(new Date()))) {
                holder.setText(R.id.time_iv, "时间 : " + time);
            } else {
                holder.setText(R.id.time_iv, "时间 : " + time);
            }
        }
        // A row with no msgType keeps whatever title and button text the recycled view already
        // holds.
        if (!TextUtils.isEmpty(item.getMsgType())) {
            switch (item.getMsgType()) {
                case "1"://订单通知
                    if (item.getOrderType() != null) {
                        if (item.getOrderType().equals("1")) {
                            // The check asks whether the state text appears inside the list text,
                            // so the states "3", "8" and "9" each give the refund title for venue
                            // orders. Every other state gives the order title.
                            if ("3、8、9".contains(item.getOrderState())) {
                                holder.setText(R.id.iv, "退款通知");
                            } else {
                                holder.setText(R.id.iv, "订单通知");
                            }
                        } else if (item.getOrderType().equals("2")) {
                            // Meeting orders use a different refund set: "5", "6" and "7" are
                            // found inside the list text, and "20" is compared exactly because it
                            // is two characters long.
                            if ("5、6、7".contains(item.getOrderState()) || "20".equals(item.getOrderState())) {
                                holder.setText(R.id.iv, "退款通知");
                            } else {
                                holder.setText(R.id.iv, "订单通知");
                            }
                        }

                    }
                    break;
                case "2"://参会提醒
                    // Meeting reminders pick their title from funCode. A code other than these
                    // three leaves the previous title on a recycled view.
                    if ("00010101010403".equals(item.getFunCode())) {
                        holder.setText(R.id.iv, "参会确认提醒");
                    } else if ("00010101010402".equals(item.getFunCode())) {
                        holder.setText(R.id.iv, "参会提醒");
                    } else if ("00010101010404".equals(item.getFunCode())) {
                        holder.setText(R.id.iv, "邀请参会");
                    }

                    break;
                // Types 10064 and 10065 are meeting reminders shown with a "view details" button.
                // They share a title here but open different screens in onItemClick.
                case "10064":
                case "10065":
                    holder.setText(R.id.iv, "参会提醒");
                    holder.setText(R.id.bt_cancelorder, "查看详情");
                    break;
                // Type 5 is the ticket-check authorisation notice. Its button leads to the
                // camera-gated check screen through initPermission.
                case "5":
                    holder.setText(R.id.iv, "会议授权验票通知");
                    holder.setText(R.id.bt_cancelorder, "去验票");
                    break;
                case "8":
                    holder.setText(R.id.iv, "发布通知");
                    holder.setText(R.id.bt_cancelorder, "查看详情");
                    break;
                case "9":
                    holder.setText(R.id.iv, "发布通知");
                    holder.setText(R.id.bt_cancelorder, "查看详情");
                    break;
                case "10":
                    holder.setText(R.id.iv, "认证通知");
                    holder.setText(R.id.bt_cancelorder, "查看详情");
                    break;
                case "11":
                    holder.setText(R.id.iv, "认证通知");
                    holder.setText(R.id.bt_cancelorder, "查看详情");
                    break;
                case "13":
                    holder.setText(R.id.iv, "场地授权编辑通知");
                    holder.setText(R.id.bt_cancelorder, "去编辑");
                    break;
                case "14":
                    holder.setText(R.id.iv, "会议授权编辑通知");
                    holder.setText(R.id.bt_cancelorder, "去编辑");
                    break;
                case "21001":

                    holder.setText(R.id.iv, "邀请参会");

                    break;

                case "10010":
                    holder.setText(R.id.iv, "新会议");
                    holder.setText(R.id.bt_cancelorder, "查看详情");
                    break;
                case "10020":
                    holder.setText(R.id.iv, "新场地");
                    holder.setText(R.id.bt_cancelorder, "查看详情");
                    break;

                // Three content-update types share one title and button and, in onItemClick, open
                // the same meeting detail screen.
                case "10060":
                case "10061":
                case "10062":

                    holder.setText(R.id.iv, "会议内容更新通知");
                    holder.setText(R.id.bt_cancelorder, "去查看");
                    break;
                case "10063":
                    holder.setText(R.id.iv, "抽奖功能体验");
                    holder.setText(R.id.bt_cancelorder, "查看详情");
                    break;
            }
        }
    }

    /**
     * Handles a tap on a row. An unread row first reports its id to the presenter, then the row's
     * msgType (and, for some types, its funCode) chooses the screen to open. Screens started for a
     * result use request code 1, and their return triggers onActivityResult, which refreshes the
     * list.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter1, View view, int position) {

        // Only rows whose isRead is exactly "0" are reported. Rows with a null or empty isRead,
        // and rows already read, skip the request.
        if (mDatas.get(position) != null && !TextUtils.isEmpty(mDatas.get(position).getIsRead()) && "0".equals(mDatas.get(position).getIsRead())) {
            getMsgInfoByType(mDatas.get(position).getPkMsgId());
        }
        if (!TextUtils.isEmpty(mDatas.get(position).getMsgType())) {
            switch (mDatas.get(position).getMsgType()) {
                case "1":

                    // Order messages pass all order fields to toSubPage, which chooses the screen
                    // from orderType and role.
                    toSubPage(mDatas.get(position).getOrderType(), mDatas.get(position).getRole(), mDatas.get(position).getOrderState(), mDatas.get(position).getMeetingId(), mDatas.get(position).getOrderId(), mDatas.get(position).getPid(), mDatas.get(position).getOrderNum());
                    Log.e("wzq", "mDatas.get(position).getMeetingId() --------------------- " + mDatas.get(position).getMeetingId());

                    break;
                case "2":
                    // The fun code chooses between the join-in screen (meetingId) and the meeting
                    // detail (id, type 2). The third code uses the activity's startActivity, so it
                    // does not come back through onActivityResult.
                    if ("00010101010403".equals(mDatas.get(position).getFunCode())) {

                        Intent intent = new Intent(getActivity(), MsgJoinInActivity.class);
                        intent.putExtra("meetingId", mDatas.get(position).getMeetingId());
                        Log.e("wzq", "00010101010403"+"mDatas.get(position).getMeetingId() --------------------- " + mDatas.get(position).getMeetingId());
                        startActivityForResult(intent, 1);

                    } else if ("00010101010402".equals(mDatas.get(position).getFunCode())) {
                        Intent intent = new Intent(getActivity(), MeetDetailActivity.class);
                        intent.putExtra("id", mDatas.get(position).getMeetingId());
                        Log.e("wzq", "00010101010402"+"mDatas.get(position).getMeetingId() --------------------- " + mDatas.get(position).getMeetingId());
                        intent.putExtra("type", 2);
                        startActivityForResult(intent, 1);
                    } else if ("00010101010404".equals(mDatas.get(position).getFunCode())) {
                        Intent intent = new Intent(getActivity(), MeetDetailActivity.class);
                        intent.putExtra("id", mDatas.get(position).getMeetingId());
                        intent.putExtra("type", 2);
                        getActivity().startActivity(intent);
                    }

                    break;
                // Braces give each case its own scope, so the local name intent can be declared
                // again in later cases.
                case "10064": {

                    Intent intent = new Intent(getActivity(), MeetDetailActivity.class);
                    intent.putExtra("id", mDatas.get(position).getMeetingId());
                    Log.e("wzq", "00010101020005"+"mDatas.get(position).getMeetingId() --------------------- " + mDatas.get(position).getMeetingId());

                    intent.putExtra("type", 2);
                    startActivityForResult(intent, 1);

                    break;
                }
                // Type 10065 opens the enterprise meeting detail with only the meeting id. 21002
                // below opens the same screen but also passes path "message".
                case "10065": {
                    Intent intent = new Intent(getActivity(), ActivityenterprisemeetDetial.class);
                    intent.putExtra("id", mDatas.get(position).getMeetingId());
                    startActivityForResult(intent, 1);
                    break;
                }
                case "5"://系统通知
                    // The ticket-check screen needs the camera, so the tap goes through the
                    // permission check instead of opening the screen directly.
                    initPermission();
                    break;

                case "8":
                    // Publish notices for meetings: the first code opens the meeting detail with
                    // from=1, the second opens the draft list with type 2, and the third opens the
                    // publish-forbidden screen with 1.
                    if ("00010101010501".equals(mDatas.get(position).getFunCode())) {
                        Intent intent2 = new Intent(getActivity(), MeetDetailActivity.class);
                        intent2.putExtra("id", mDatas.get(position).getMeetingId());
                        intent2.putExtra("type", 2);
                        intent2.putExtra("from", 1);
                        startActivityForResult(intent2, 1);

                    } else if ("00010101010502".equals(mDatas.get(position).getFunCode())) {
                        Intent intent1 = new Intent(getActivity(), DraftActivity.class);
                        intent1.putExtra("type", 2);
                        startActivityForResult(intent1, 1);

                    } else if ("00010101010503".equals(mDatas.get(position).getFunCode())) {
                        MsgPublishNotForbiddenActivity.launch(getActivity(), 1);
                    }
                    break;

                case "9":
                    // Same pattern for venues. Each matching code leaves the switch with its own
                    // break, so at most one screen opens. The forbidden screen gets 2 here,
                    // against 1 for meetings.
                    if ("00010101010504".equals(mDatas.get(position).getFunCode())) {

                        SiteDetailActivity.launchs(getActivity(), mDatas.get(position).getMeetingId());
                        break;
                    }
                    if ("00010101010505".equals(mDatas.get(position).getFunCode())) {

                        RelSaveDraftActivity.launch(getActivity());
                        break;
                    }
                    if ("00010101010506".equals(mDatas.get(position).getFunCode())) {

                        MsgPublishNotForbiddenActivity.launch(getActivity(), 2);
                        break;
                    }

                    break;
                case "10":
                    if ("00010101010507".equals(mDatas.get(position).getFunCode())) {
                        // Authentication notices for "which" 1: result 2 also carries the expiry
                        // time from the message, and result 3 sends no expiry. Case 11 does the
                        // same with which 2.
                        Bundle bundle = new Bundle();
                        bundle.putInt("which", 1);
                        bundle.putInt("result", 2);
                        bundle.putString("expire",mDatas.get(position).getExpireTime());
                        go2Activity(AuthSubActivity.class, bundle);
                    } else if ("00010101010508".equals(mDatas.get(position).getFunCode())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("which", 1);
                        bundle.putInt("result", 3);
                        go2Activity(AuthSubActivity.class, bundle);
                    }
                    break;
                case "11":
                    if ("00010101010509".equals(mDatas.get(position).getFunCode())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("which", 2);
                        bundle.putInt("result", 2);
                        bundle.putString("expire",mDatas.get(position).getExpireTime());
                        go2Activity(AuthSubActivity.class, bundle);
                    } else if ("00010101010510".equals(mDatas.get(position).getFunCode())) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("which", 2);
                        bundle.putInt("result", 3);
                        go2Activity(AuthSubActivity.class, bundle);
                    }
                    break;
                case "13": {
                    // Venue and meeting edit-authorisation notices open the owner home screens
                    // with type 1 and the value "1003". The venue screen reads it as "auth" and
                    // the meeting screen as "status".
                    Intent intent = new Intent(getActivity(), PlaceHomeActivity.class);
                    intent.putExtra("id", mDatas.get(position).getMeetingId());
                    intent.putExtra("type", 1);
                    intent.putExtra("auth", "1003");
                    startActivity(intent);
                    break;
                }
                case "14": {
                    Intent intent1 = new Intent(getActivity(), MeetingHomeActivity.class);
                    intent1.putExtra("id", mDatas.get(position).getMeetingId());
                    intent1.putExtra("type", 1);
                    intent1.putExtra("status", "1003");
                    startActivity(intent1);
                    break;
                }
                case "21001": {//邀请
                    Intent intent4 = new Intent(getActivity(), ActivitymeetNotification.class);
                    intent4.putExtra("id", mDatas.get(position).getMeetingId());
                    startActivity(intent4);
                    break;
                }
                case "21002": {
                    Intent intent5 = new Intent(getActivity(), ActivityenterprisemeetDetial.class);
                    intent5.putExtra("id", mDatas.get(position).getMeetingId());
                    intent5.putExtra("path", "message");
                    startActivity(intent5);
                    break;
                }

                // A new-venue message opens the venue detail with the message's meetingId as the
                // venue id.
                case "10020":
                    SiteDetailActivity.launchs(getActivity(), mDatas.get(position).getMeetingId());
                    break;
                case "10010":
                case "10060":
                case "10061":
                case "10062": {
                    Intent intent2 = new Intent(getActivity(), MeetDetailActivity.class);
                    intent2.putExtra("id", mDatas.get(position).getMeetingId());
                    intent2.putExtra("type", 2);
                    startActivityForResult(intent2, 1);

                    break;
                }
                // This type opens AccountForActivity with type 5 and ignores the message's own
                // ids.
                case "10063": {
                    Intent intent3 = new Intent(getActivity(), AccountForActivity.class);
                    intent3.putExtra("type", 5);
                    startActivity(intent3);
                    break;
                }

            }
        }


    }

    /**
     * Ignores the request and result codes and reloads page 1 for any result, so every screen
     * started for a result leaves fresh data behind.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        onRefresh(refreshLayout);
    }

    /**
     * Asks for the next page. isRefresh goes false first, so the response is appended and ends the
     * load-more animation instead of the refresh one.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        isRefresh = false;
        // pageNum goes up before the request and is not rolled back on failure, so after a failed
        // page the next pull asks for the page after it.
        pageNum = pageNum + 1;
        map.put("nowPage", pageNum);
        getOrderListByType();
    }

    /**
     * Reloads from page 1. isRefresh is set before the request so the response clears the old rows
     * before adding new ones.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        pageNum = 1;
        isRefresh = true;
        map.put("nowPage", pageNum);
        getOrderListByType();
    }

    /**
     * Handles a page of order messages. A refresh first clears the rows and stops the refresh
     * animation, while a load more only stops its animation. A non-empty page is then appended,
     * the header is rebuilt and the unread count goes to the host. An empty page leaves the header
     * and title as they were.
     */
    @Override
    public void getOrderListSuccess(BaseBean<MeetBeanMsg> model) {
        Log.e("wzq", "getOrderListSuccess ------isRefresh-----" + isRefresh);
        if (isRefresh) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
            mDatas.clear();
            adapter.notifyDataSetChanged();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadMore();
        }


        if (model != null && model.getData() != null && model.getData().getList() != null && model.getData().getList().size() > 0) {
            // After a resume this removes rows loaded before the fragment left the screen, so page
            // 1 replaces them instead of being appended.
            if (isOnResume) {
                mDatas.clear();
                isOnResume = false;
            }
            mDatas.addAll(model.getData().getList());
            adapter.notifyDataSetChanged();
            // Header views are removed before setHeaderView adds a newly inflated one; without
            // this, each page would stack another header above the list.
            adapter.removeAllHeaderView();

            // The header reads "total N, unread M". With total 20 and unread 3 the text is
            // 共20条，未读3条, so the index after 读 is 7 and the last 条 is at 8. The red span therefore
            // covers exactly the digits of the unread count.
            String x = "共" + model.getData().getTotal() + "条，未读" + model.getData().getUnreadCount() + "条";
            style06 = new SpannableStringBuilder(x);
            style06.setSpan(new ForegroundColorSpan(Color.parseColor("#ED3A40")), x.indexOf("读") + 1, x.lastIndexOf("条"),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            setHeaderView(style06);


            // The host activity receives this list's type and unread count, for example to show it
            // on its tab.
            iCallBack.setTitle(mType, model.getData().getUnreadCount());
        }
    }

    /**
     * Same flow as getOrderListSuccess, for system-message types. The replace-or-append decision,
     * header rebuild and title update are identical.
     */
    @Override
    public void getSystemMessageListSuccess(BaseBean<MeetBeanMsg> model) {
        if (isRefresh) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
            mDatas.clear();
            adapter.notifyDataSetChanged();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadMore();
        }


        if (model != null && model.getData() != null && model.getData().getList() != null && model.getData().getList().size() > 0) {
            if (isOnResume) {
                mDatas.clear();
                isOnResume = false;
            }
            mDatas.addAll(model.getData().getList());
            adapter.notifyDataSetChanged();
            adapter.removeAllHeaderView();

            String x = "共" + model.getData().getTotal() + "条，未读" + model.getData().getUnreadCount() + "条";
            style06 = new SpannableStringBuilder(x);
            style06.setSpan(new ForegroundColorSpan(Color.parseColor("#ED3A40")), x.indexOf("读") + 1, x.lastIndexOf("条"),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            setHeaderView(style06);
            iCallBack.setTitle(mType, model.getData().getUnreadCount());
        }
    }

    /**
     * Same flow as getOrderListSuccess, for meeting-reminder types.
     */
    @Override
    public void getMeetingRemindSuccess(BaseBean<MeetBeanMsg> model) {
        if (isRefresh) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
            mDatas.clear();
            adapter.notifyDataSetChanged();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadMore();
        }


        if (model != null && model.getData() != null && model.getData().getList() != null && model.getData().getList().size() > 0) {
            if (isOnResume) {
                mDatas.clear();
                isOnResume = false;
            }
            mDatas.addAll(model.getData().getList());
            adapter.notifyDataSetChanged();
            adapter.removeAllHeaderView();

            String x = "共" + model.getData().getTotal() + "条，未读" + model.getData().getUnreadCount() + "条";
            style06 = new SpannableStringBuilder(x);
            style06.setSpan(new ForegroundColorSpan(Color.parseColor("#ED3A40")), x.indexOf("读") + 1, x.lastIndexOf("条"),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            setHeaderView(style06);
            iCallBack.setTitle(mType, model.getData().getUnreadCount());
        }
    }


    /**
     * Inflates a fresh one-line header with the given text and hands it to the adapter. It does
     * nothing while the fragment has no activity.
     */
    protected void setHeaderView(CharSequence str) {
        if(getActivity() == null){
            return;
        }
        View mHeaderView = LayoutInflater.from(getActivity()).inflate(R.layout.header_only_text, null);
        TextView tv = mHeaderView.findViewById(R.id.tv_header);

        tv.setText(str);
        adapter.setHeaderView(mHeaderView);
    }
    /**
     * On a failed refresh the old rows are cleared, so the empty view shows. On a failed load more
     * the rows already shown are kept.
     */
    @Override
    public void getOrderListFailed(BaseBean<MeetBeanMsg> model) {
        if (isRefresh) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
            mDatas.clear();
            adapter.notifyDataSetChanged();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadMore();
        }
    }

    /**
     * Same behaviour as getOrderListFailed, for system messages.
     */
    @Override
    public void getSystemMessageListFailed(BaseBean<MeetBeanMsg> model) {
        if (isRefresh) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
            mDatas.clear();
            adapter.notifyDataSetChanged();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadMore();
        }
    }

    /**
     * Same behaviour as getOrderListFailed, for meeting reminders.
     */
    @Override
    public void getMeetingRemindFailed(BaseBean<MeetBeanMsg> model) {
        if (isRefresh) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
            mDatas.clear();
            adapter.notifyDataSetChanged();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadMore();
        }
    }



    /**
     * Opens the ticket-check screen (type 1) right away when the checker returns no missing
     * permissions. Otherwise it requests the missing ones with REQUEST_CAMERA_PERM, so that a
     * result delivered back to this fragment is routed by EasyPermissions to cameraTask.
     */
    private void initPermission() {
        String[] permission = CheckPermissionUtils.checkPermission(getActivity());
        if (permission.length == 0) {
            Intent intent = new Intent(getActivity(), TicketCheckActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        } else {
            ActivityCompat.requestPermissions(getActivity(), permission, REQUEST_CAMERA_PERM);
        }
    }

    /**
     * Passes every permission result this fragment receives to EasyPermissions. It then calls
     * onPermissionsGranted or onPermissionsDenied and runs the method annotated with the matching
     * request code.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * One request code shared by both request paths and the annotation on cameraTask; changing it
     * in one place breaks the routing to cameraTask.
     */
    public static final int REQUEST_CAMERA_PERM = 101;

    /**
     * Run by EasyPermissions once every permission requested with REQUEST_CAMERA_PERM is granted.
     * It checks the camera again and either opens the check screen or asks again with a rationale
     * text.
     */
    @AfterPermissionGranted(REQUEST_CAMERA_PERM)
    public void cameraTask() {
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
            Intent intent = new Intent(getActivity(), TicketCheckActivity.class);
            intent.putExtra("type", 1);
            startActivity(intent);
        } else {
            EasyPermissions.requestPermissions(this, "需要请求camera权限", REQUEST_CAMERA_PERM, Manifest.permission.CAMERA);
        }
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        // The camera request opens the check screen through cameraTask once everything is granted.
        if (requestCode == REQUEST_CAMERA_PERM) {
            return;
        }
        Intent intent = new Intent(getActivity(), TicketCheckActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    /**
     * Shows the "could not get camera permission, enable it manually" toast for any denied request
     * code, including partial denials.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        Toast.makeText(getActivity(), "获取相机权限失败，请手动开启", Toast.LENGTH_SHORT).show();
    }

    /**
     * Row layout the base list adapter inflates for each message; convertDataToView fills its
     * views by id.
     */
    @Override
    public int getItemLayout() {
        return R.layout.item_msg;
    }


    /**
     * Set in onAttach and used by the success callbacks to report the unread count; it stays null
     * until the fragment is attached.
     */
    private ICallBacks iCallBack;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host activity does not implement ICallBacks,
        // so every host of this fragment must implement it.
        iCallBack = (ICallBacks) getActivity();
    }

    /**
     * Contract the host activity implements to receive a message type together with its unread
     * count after each successful non-empty load.
     */
    public interface ICallBacks {
        void setTitle(String type, int size);
    }

    /**
     * Set by onResume and cleared by the first success callback that receives rows. It stays set
     * across empty or failed responses until a non-empty page arrives.
     */
    private boolean isOnResume;

}
