/*
 * Shows one paged list of records, chosen by the integer type extra. Types 0 to 5 are keyed by a
 * place or room id: browse, share and deal records, room deals, income and matched publishers.
 * Types 6 to 9 are keyed by a meeting id: browse, share, sign-up and confirmed-attendance records.
 * createView picks the title and the first presenter request from type, and each matching success
 * callback wraps every record in a PlaceMultiBean whose item type is set to the screen type, so
 * one multi-type adapter picks both layout and binding. Paging state lives in pageNum and
 * isRefresh: onRefresh resets to page 1 and marks the next success to clear the rows, onLoadMore
 * requests the current page, and each success with data advances the page. Types 8 and 9 add
 * ticket-name filtering through a side panel, an all/invited tag switch in the list header, and an
 * empty view rebuilt after every response.
 */
package com.belrerel.meeting.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.MyBaseMultiItemQuickAdapter;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.FilterBean;
import com.belrerel.meeting.bean.MeetHistory;
import com.belrerel.meeting.bean.MeetHistoryBean;
import com.belrerel.meeting.bean.MeetManager;
import com.belrerel.meeting.bean.MeetSign;
import com.belrerel.meeting.bean.MeetSignBean;
import com.belrerel.meeting.bean.MeetingTicket;
import com.belrerel.meeting.bean.PlaceDealBean;
import com.belrerel.meeting.bean.PlaceIncomeBean;
import com.belrerel.meeting.bean.PlaceMeetManagerBean;
import com.belrerel.meeting.bean.PlaceMeetRoomDealBean;
import com.belrerel.meeting.bean.PlaceMeetRoomDealResult;
import com.belrerel.meeting.bean.PlaceMultiBean;
import com.belrerel.meeting.bean.PlaceScanBean;
import com.belrerel.meeting.bean.PlaceScanHistoryBean;
import com.belrerel.meeting.bean.ShareMeet;
import com.belrerel.meeting.bean.ShareMeetBean;
import com.belrerel.meeting.main.activitys.mine.PersonHomePageActivity;
import com.belrerel.meeting.main.activitys.mine.meeting.EnrollDetailActivity;
import com.belrerel.meeting.main.ui.meetRoom.detail.activitys.MtRmSelectDatNeweActivity;
import com.belrerel.meeting.main.ui.mine.site.order.activitys.OrderSellerDetailActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.SetTicketActivity;
import com.belrerel.meeting.meetingtopicshow.ApplyedActivity;
import com.belrerel.meeting.meetingtopicshow.fragments.AttentionFragment;
import com.belrerel.meeting.widgets.RCImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Serves as the presenter's view, with one Success and one Failed callback per request below, and
 * as the refresh layout's listener, so pull-down and pull-up gestures land in onRefresh and
 * onLoadMore on this same instance.
 */
public class PlaceScanHistoryActivity extends BaseActivity<PlaceScanHistoryPresenter> implements PlaceScanHistoryContract.PlaceScanHistoryView, OnRefreshLoadMoreListener {

    @BindView(R.id.recycleview_scan)
    RecyclerView recycleviewScan;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.textview_yesterday)
    TextView textYs;
    @BindView(R.id.textview_total)
    TextView textviewTotal;
    @BindView(R.id.textview_income_yesterday)
    TextView textviewIncomeYesterday;
    @BindView(R.id.textview_income_all)
    TextView textviewIncomeAll;
    @BindView(R.id.textview_bg)
    TextView textviewBg;
    @BindView(R.id.layout)
    ConstraintLayout constraintLayout;
    /**
     * One adapter for all ten row kinds over mDatas; each row's item type selects both its layout,
     * registered in setItemLayout, and its branch in convert.
     */
    MyBaseMultiItemQuickAdapter<PlaceMultiBean, BaseViewHolder> adapter;
    /**
     * Holds the place id for types 0, 1, 2, 4 and 5, the room id for type 3 and the meeting id for
     * types 6 to 9; it is also forwarded to the calendar, enroll-detail and set-ticket screens.
     */
    String id;
    /**
     * Read only for type 3, where it becomes the title and is passed on to the calendar screen.
     */
    String name;

    /**
     * type 0 浏览记录    1 分享记录   2 成交记录  3 日历成交 4 会场收入详情
     */
    int type;
    /**
     * begin, end and differ are copied from each non-empty room-deal response (type 3) and handed
     * unchanged to the calendar screen by rightTextClick; before the first such response they are
     * still null and 0.
     */
    String begin;
    String end;
    int differ;

    /**
     * Puts only the id and type extras. Type 3 also reads a name extra, which this method does not
     * set; the deal-row click builds its own intent that carries it.
     */
    public static void launch(Context context, String id, int type) {
        Intent intent = new Intent(context, PlaceScanHistoryActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_place_scan_history;
    }

    /**
     * Ticket filter entries for the side panel: index 0 is the added 全部 entry and the rest are
     * ticket names from the first sign-up or attendance response. Once filled, the panel's click
     * rules keep exactly one entry selected.
     */
    List<FilterBean> stringList = new ArrayList<>();
    List<PlaceMultiBean> mDatas = new ArrayList<>();
    /**
     * Query parameters shared by every request and kept between them. It holds the page under
     * several names (nowPage, currentPage, pageNum) because different endpoints read different
     * keys, plus the id key for the type and, for types 8 and 9, the optional ticketName and
     * invite paging keys; a key stays until it is removed explicitly.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * Sent as pageSize, or as invitePageSize when the invited list is active.
     */
    private int pageSize = 15;
    /**
     * Next page to request. It starts at 1, each success with data uses it and then adds one, and
     * onRefresh resets it to 1. Example: the first load sends 1 and leaves 2, so the first
     * load-more sends 2 and leaves 3.
     */
    private int pageNum = 1;
    /**
     * Tells the callbacks which gesture to finish: true after onRefresh (finish refresh, clear
     * rows first), false after onLoadMore and for the first load from createView (finish
     * load-more, append).
     */
    private boolean isRefresh = false;
    /**
     * Adapter of the ticket filter panel, bound to stringList.
     */
    BaseQuickAdapter<FilterBean, BaseViewHolder> ticketAdapter;
    @BindView(R.id.filterLayout)
    RelativeLayout filterLayout;
    @BindView(R.id.filterRv)
    RecyclerView filterRv;
    /**
     * Index in stringList taken by the last confirm; 0 is the 全部 entry and means no ticket filter.
     */
    int postion;
    /**
     * Adapter of the header tags; kept in a field so the tag click can redraw them after
     * switching.
     */
    TagAdapter<FilterBean> tagAdapter;
    /**
     * Tags for the header of types 8 and 9: a total entry and an invited entry, each added only
     * when its count is not zero. getFilterHeaderView refills it, and the success callbacks
     * rebuild the header only while it is empty.
     */
    List<FilterBean> list = new ArrayList<>();
    /**
     * Ticket list from the first sign-up response that carries one; filled once and handed to
     * SetTicketActivity from the empty view.
     */
    List<MeetingTicket> meetingTickets = new ArrayList<>();
    int emptyType;//is 1 暂无人报名 2 设置面板  3 确定参会的 空
    /**
     * Index of the selected header tag: 0 asks for the full list, anything else for the invited
     * list. It decides the paging keys in onRefresh and onLoadMore and, through the invitePageNum
     * key, which response list the success callbacks read.
     */
    int adapterPosition;

    @Override
    public void createView(Bundle savedInstanceState) {
        // Lets onLoadMore fire even when the first page is too short to fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The first page goes in before the type switch so every first request carries nowPage and
        // pageSize; types 6 to 9 add their own page key name below.
        map.put("nowPage", pageNum);
        map.put("pageSize", pageSize);
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            type = intent.getIntExtra("type", 0);
            // Each case sets the title, the id key that endpoint expects (placeId, roomId or mdId)
            // and issues the first request; any other type value issues no request.
            switch (type) {
                case 0:
                    setTitle("浏览记录");
                    map.put("placeId", id);
                    mPresenter.getPlaceScanList(map);
                    break;
                case 1:
                    setTitle("分享记录 ");
                    map.put("placeId", id);
                    mPresenter.getPlaceShareList(map);
                    break;
                case 2:
                    setTitle("成交记录");
                    map.put("placeId", id);
                    mPresenter.getPlaceDealList(map);
                    break;
                case 3:
                    // Only type 3 reads name; it titles the screen and the extra 查看日历 button is
                    // handled by rightTextClick.
                    name = intent.getStringExtra("name");
                    setTitle(name);
                    setRightText("查看日历");
                    map.put("roomId", id);
                    mPresenter.getPlaceRoomIncomeList(map);
                    break;
                case 4:
                    setTitle("收入总金额");
                    map.put("placeId", id);
                    // Only the income screen shows the summary block whose two totals
                    // getPlaceIncomeListSuccess fills.
                    constraintLayout.setVisibility(View.VISIBLE);
                    mPresenter.getPlaceIncomeList(map);
                    break;
                case 5:
                    setTitle("匹配的会议发布方");
                    map.put("placeId", id);
                    mPresenter.getPlaceMeetManagersList(map);
                    break;
                case 6:
                    map.put("currentPage", pageNum);
                    map.put("mdId",id);
                    setTitle("浏览记录");
                    mPresenter.getMeetScanList(map);
                    break;
                case 7:
                    map.put("currentPage", pageNum);
                    map.put("mdId",id);
                    setTitle("分享记录 ");
                    mPresenter.getMeetShareList(map);
                    break;
                case 8:
                    //报名记录
                    map.put("mdId",id);
                    // Sign-up and attendance endpoints read the page as pageNum; onRefresh and
                    // onLoadMore may later swap it for invitePageNum.
                    map.put("pageNum",pageNum);
                    setTitle("报名记录 ");
                    mPresenter.getMeetSignList(map);
                    break;
                case 9:
                    //参会记录
                    map.put("mdId",id);
                    map.put("pageNum",pageNum);
                    setTitle("确定参会记录 ");
                    mPresenter.getMeetJoinList(map);
                    break;
            }
        }
        // Each panel row shows a ticket name and a checked or unchecked box drawable taken from
        // isSelect.
        ticketAdapter = new BaseQuickAdapter<FilterBean, BaseViewHolder>(R.layout.item_filter_ticket, stringList) {
            @Override
            protected void convert(BaseViewHolder helper, FilterBean item) {
                helper.setText(R.id.tv_ticket_name, item.getTicketName());
                helper.getView(R.id.cb).setBackgroundResource(item.isSelect()?R.drawable.small_check:R.drawable.small_not_check);
            }
        };
        // Single choice: tapping an unselected ticket selects it and clears every other, while
        // tapping the selected one does nothing, so one entry always stays selected. The position
        // here is the data index, not counting the panel header, so it indexes stringList
        // directly. Nothing is requested until confirmFilter.
        ticketAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (!stringList.get(position).isSelect()){
                    stringList.get(position).setSelect(true);
                    for (int i = 0; i < stringList.size(); i++) {
                        if (i==position)
                           continue;
                        if (stringList.get(i).isSelect())
                           stringList.get(i).setSelect(false);
                }
                    ticketAdapter.notifyDataSetChanged();
                }
            }
        });

        // The panel list needs its layout manager before the adapter can lay out rows.
        filterRv.setLayoutManager(new LinearLayoutManager(this));
        filterRv.setAdapter(ticketAdapter);

        adapter = new MyBaseMultiItemQuickAdapter<PlaceMultiBean, BaseViewHolder>(mDatas) {
            @Override
            protected void setItemLayout() {
                // Item types equal the screen types; browse, share and matched-publisher rows
                // share one layout, meeting browse and share share another, and sign-up and
                // attendance share a third.
                addItemType(0, R.layout.item_place_scan_history);//浏览记录
                addItemType(1, R.layout.item_place_scan_history);//分享记录
                addItemType(2, R.layout.item_place_income_detail);//成交记录
                addItemType(3, R.layout.item_mtroom_trade);//成交记录
                addItemType(4, R.layout.item_place_income);//收入明细
                addItemType(5, R.layout.item_place_scan_history);//匹配的会议发布方
                addItemType(6, R.layout.item_meet_scan_history);//浏览记录
                addItemType(7, R.layout.item_meet_scan_history);//分享记录
                addItemType(8, R.layout.item_invocie);//报名记录
                addItemType(9, R.layout.item_invocie);//参会记录
            }

            @Override
            protected void convert(BaseViewHolder helper, PlaceMultiBean item) {
                // Branches on the row's own type, which the success callbacks set to the screen
                // type, so each branch reads only the bean that its callback filled.
                switch (item.getType()) {
                    case 0:
                        // The avatar is loaded only while the activity is not finishing and is
                        // cropped to a circle.
                        if (!isFinishing()) {
                            Glide.with(PlaceScanHistoryActivity.this).load(item.getScan().getUserPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) helper.getView(R.id.imageview_avatar));
                        }
                        helper.setText(R.id.textview_name, item.getScan().getUserName());
                        // Browse count label, with 已预定 appended when the record is marked
                        // predetermined; 3 browses without a booking give 浏览3次.
                        helper.setText(R.id.textview_description, item.getScan().isPredeterminedState() ? "浏览" + item.getScan().getBrowseNum() + "次  |  已预定" : "浏览" + item.getScan().getBrowseNum() + "次");
                        // Relative time: the first ten characters go to
                        // AttentionFragment.getDaySub. A result below 1 shows the HH:mm time, from
                        // 1 to below 2 shows 昨天, and anything larger shows month-day. lookTime
                        // must be at least ten characters for substring and in yyyy-MM-dd HH:mm
                        // form for the parse; a parse failure is caught and the field is left
                        // unchanged.
                        if (!TextUtils.isEmpty(item.getScan().getLookTime())) {
                            SimpleDateFormat format4 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            //今天
                            if (1 - AttentionFragment.getDaySub(item.getScan().getLookTime().substring(0, 10)) > 0) {
                                SimpleDateFormat format3 = new SimpleDateFormat("HH:mm");
                                try {
                                    helper.setText(R.id.textview_money, format3.format(format4.parse(item.getScan().getLookTime())));
                                } catch (Exception e) {

                                }
                            } else if (2 - AttentionFragment.getDaySub(item.getScan().getLookTime().substring(0, 10)) > 0) {
                                helper.setText(R.id.textview_money, "昨天");
                            } else {
                                SimpleDateFormat format3 = new SimpleDateFormat("M/d");
                                try {
                                    String tempTime = format3.format(format4.parse(item.getScan().getLookTime()));
                                    // M/d is split on the slash and rejoined with a dash, so a
                                    // parsed month 3 and day 7 shows as 3-7 without a leading
                                    // zero.
                                    helper.setText(R.id.textview_money, tempTime.split("/")[0] + "-" + tempTime.split("/")[1]);
                                } catch (Exception e) {
                                }
                            }
                        }
                        break;
                    case 1:
                        if (!isFinishing()) {
                            Glide.with(PlaceScanHistoryActivity.this).load(item.getShare().getUserPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) helper.getView(R.id.imageview_avatar));
                        }
                        helper.setText(R.id.textview_name, item.getShare().getUserName());
                        // Same layout and rules as the browse row, but read from getShare and
                        // labelled with the share count.
                        helper.setText(R.id.textview_description, item.getShare().isPredeterminedState() ? "分享" + item.getShare().getBrowseNum() + "次  |  已预定" : "分享" + item.getShare().getBrowseNum() + "次");
                        // Same today, yesterday or month-day rule as the browse row, applied to
                        // the share time.
                        if (!TextUtils.isEmpty(item.getShare().getLookTime())) {
                            SimpleDateFormat format4 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            //今天
                            if (1 - AttentionFragment.getDaySub(item.getShare().getLookTime().substring(0, 10)) > 0) {
                                SimpleDateFormat format3 = new SimpleDateFormat("HH:mm");
                                try {
                                    helper.setText(R.id.textview_money, format3.format(format4.parse(item.getShare().getLookTime())));
                                } catch (Exception e) {

                                }
                            } else if (2 - AttentionFragment.getDaySub(item.getShare().getLookTime().substring(0, 10)) > 0) {
                                helper.setText(R.id.textview_money, "昨天");
                            } else {
                                SimpleDateFormat format3 = new SimpleDateFormat("M/d");
                                try {
                                    String tempTime = format3.format(format4.parse(item.getShare().getLookTime()));
                                    helper.setText(R.id.textview_money, tempTime.split("/")[0] + "-" + tempTime.split("/")[1]);
                                } catch (Exception e) {
                                }
                            }
                        }
                        break;
                    // Deal rows show the room picture without a circle crop, its publish date and
                    // the number of deals, for example 共成交4笔; tapping one opens this screen again
                    // as type 3 for that room.
                    case 2://成交记录
                        if (!isFinishing()) {
                            Glide.with(PlaceScanHistoryActivity.this).load(item.getDeal().getMeetingRoomPic()).into((ImageView) helper.getView(R.id.imageview_avatar));
                        }
                        helper.setText(R.id.textview_name, item.getDeal().getMeetingRoomName());
                        helper.setText(R.id.textview_description, item.getDeal().getPublishDate() + "发布");
                        helper.setText(R.id.textview_money, "共成交" + item.getDeal().getTransactionNum() + "笔");
                        break;
                    case 3://会场日历成交记录
                        if (!isFinishing()) {
                            Glide.with(PlaceScanHistoryActivity.this).load(item.getRoomDeal().getUserPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) helper.getView(R.id.imageview_avatar));
                        }
                        helper.setText(R.id.textview_name, item.getRoomDeal().getUserName());
                        helper.setText(R.id.textview_description, item.getRoomDeal().getCreateTime());
                        // getUseDate is shown as a day count, for example 共2天.
                        helper.setText(R.id.textview_money, "共" + item.getRoomDeal().getUseDate() + "天");
                        // Only the three listed status codes set a label and a color; any other
                        // value sets nothing on the status view.
                        if (!TextUtils.isEmpty(item.getRoomDeal().getUseStatus())) {
                            switch (item.getRoomDeal().getUseStatus()) {
                                case "101":
                                    helper.setText(R.id.textview_status, "待使用");
                                    helper.setTextColor(R.id.textview_status, Color.parseColor("#FD656C"));
                                    break;
                                case "102":
                                    helper.setText(R.id.textview_status, "已完成");
                                    helper.setTextColor(R.id.textview_status, Color.parseColor("#B3B3B3"));
                                    break;
                                case "103":
                                    helper.setText(R.id.textview_status, "使用中");
                                    helper.setTextColor(R.id.textview_status, Color.parseColor("#43A94F"));
                                    break;
                            }
                        }
                        break;
                    case 4:
                        //收入明细
                        if (!isFinishing()) {
                            Glide.with(PlaceScanHistoryActivity.this).load(item.getIncome().getUserPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) helper.getView(R.id.imageview_avatar));
                        }
                        helper.setText(R.id.textview_name, item.getIncome().getUserName());
                        // Transaction date and room name share one line, separated by spaces and a
                        // 会议室- prefix.
                        helper.setText(R.id.textview_description, item.getIncome().getTransactionDate() + "    会议室-" + item.getIncome().getRoomName());
                        // The amount string is shown as received, with a plus sign in front.
                        helper.setText(R.id.textview_money, "+" + item.getIncome().getTransactionMoney());
                        break;
                    case 5:
                        if (!isFinishing()) {
                            Glide.with(PlaceScanHistoryActivity.this).load(item.getMeetManager().getMainPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) helper.getView(R.id.imageview_avatar));
                        }
                        helper.setText(R.id.textview_name, item.getMeetManager().getUserName());
                        // Meeting count and follower count, for example 会议  6  粉丝  20.
                        helper.setText(R.id.textview_description, "会议  " + item.getMeetManager().getMeetNums() + "  粉丝  " + item.getMeetManager().getFollowNums());
                        // getDaySub is shown with 小时前来过 and getDaySubs with 分钟前来过. A getDaySub
                        // below 24 picks the short form: at 0, a getDaySubs under 10 shows 刚刚来过
                        // and 25 shows 25分钟前来过; at 5 it shows 5小时前来过.
                        if (!TextUtils.isEmpty(item.getMeetManager().getLoginTime())) {
                            if (ApplyedActivity.getDaySub(item.getMeetManager().getLoginTime()) < 24) {
                                if (ApplyedActivity.getDaySub(item.getMeetManager().getLoginTime()) == 0) {
                                    if (ApplyedActivity.getDaySubs(item.getMeetManager().getLoginTime()) < 10) {
                                        helper.setText(R.id.textview_money, "刚刚来过");
                                    } else {
                                        helper.setText(R.id.textview_money, ApplyedActivity.getDaySubs(item.getMeetManager().getLoginTime()) + "分钟前来过");
                                    }
                                } else {
                                    helper.setText(R.id.textview_money, ApplyedActivity.getDaySub(item.getMeetManager().getLoginTime()) + "小时前来过");
                                }
                            } else {
                                // At 24 or more the login time is parsed and shown as month-day
                                // with 来过, like 3-7来过; a parse failure leaves the field unchanged.
                                SimpleDateFormat format4 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                                SimpleDateFormat format3 = new SimpleDateFormat("M/d");
                                try {
                                    String tempTime = format3.format(format4.parse(item.getMeetManager().getLoginTime()));
                                    helper.setText(R.id.textview_money, tempTime.split("/")[0] + "-" + tempTime.split("/")[1] + "来过");
                                } catch (Exception e) {
                                }
                            }
                        }
                        break;
                    case 6:
                        // The row number is the adapter position, which counts the header row
                        // added on the first page, so with that header the first record shows 1.
                        helper.setText(R.id.tv_index,helper.getAdapterPosition()+"");
                        if (!isFinishing()) {
                            Glide.with(PlaceScanHistoryActivity.this).load(item.getMeetHistory().getMainPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) helper.getView(R.id.imageview_avatar));
                        }
                        helper.setText(R.id.textview_name, item.getMeetHistory().getUserName());
                        // Purchased tickets are appended only when getBuies is not 0, for example
                        // 浏览4次  |  已购票2张.
                        helper.setText(R.id.textview_description, item.getMeetHistory().getBuies()!=0?"浏览"+item.getMeetHistory().getBrowseNums() +"次  |  已购票"+item.getMeetHistory().getBuies()+"张":"浏览" + item.getMeetHistory().getBrowseNums() + "次");
                        if (!TextUtils.isEmpty(item.getMeetHistory().getCreateTime())) {
                            SimpleDateFormat format4 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            //今天
                            if (1 - AttentionFragment.getDaySub(item.getMeetHistory().getCreateTime().substring(0, 10)) > 0) {
                                SimpleDateFormat format3 = new SimpleDateFormat("HH:mm");
                                try {
                                    helper.setText(R.id.textview_money, format3.format(format4.parse(item.getMeetHistory().getCreateTime())));
                                } catch (Exception e) {

                                }
                            } else if (2 - AttentionFragment.getDaySub(item.getMeetHistory().getCreateTime().substring(0, 10)) > 0) {
                                helper.setText(R.id.textview_money, "昨天");
                            } else {
                                SimpleDateFormat format3 = new SimpleDateFormat("M/d");
                                try {
                                    String tempTime = format3.format(format4.parse(item.getMeetHistory().getCreateTime()));
                                    helper.setText(R.id.textview_money, tempTime.split("/")[0] + "-" + tempTime.split("/")[1]);
                                } catch (Exception e) {
                                }
                            }
                        }
                        break;
                    case 7:
                        helper.setText(R.id.tv_index,helper.getAdapterPosition()+"");
                        if (!isFinishing()) {
                            Glide.with(PlaceScanHistoryActivity.this).load(item.getShareMeet().getMainPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) helper.getView(R.id.imageview_avatar));
                        }
                        helper.setText(R.id.textview_name, item.getShareMeet().getUserName());
                        // Only the share count is shown; meeting share rows carry no booking or
                        // purchase note.
                        helper.setText(R.id.textview_description, "分享" + item.getShareMeet().getShareNums() + "次");
                        if (!TextUtils.isEmpty(item.getShareMeet().getCreateTime())) {
                            SimpleDateFormat format4 = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                            //今天
                            if (1 - AttentionFragment.getDaySub(item.getShareMeet().getCreateTime().substring(0, 10)) > 0) {
                                SimpleDateFormat format3 = new SimpleDateFormat("HH:mm");
                                try {
                                    helper.setText(R.id.textview_money, format3.format(format4.parse(item.getShareMeet().getCreateTime())));
                                } catch (Exception e) {

                                }
                            } else if (2 - AttentionFragment.getDaySub(item.getShareMeet().getCreateTime().substring(0, 10)) > 0) {
                                helper.setText(R.id.textview_money, "昨天");
                            } else {
                                SimpleDateFormat format3 = new SimpleDateFormat("M/d");
                                try {
                                    String tempTime = format3.format(format4.parse(item.getShareMeet().getCreateTime()));
                                    helper.setText(R.id.textview_money, tempTime.split("/")[0] + "-" + tempTime.split("/")[1]);
                                } catch (Exception e) {
                                }
                            }
                        }
                        break;
                    case 8:
                        //报名记录
                        helper.setText(R.id.tv_name,item.getMeetSign().getName());
                        // Sign-up rows show name, mobile and ticket name; the ticket name is what
                        // the ticketName filter in map narrows.
                        helper.setText(R.id.tv_tel,item.getMeetSign().getMobile());
                        helper.setText(R.id.invoice,item.getMeetSign().getTicketName());
                        // Price is compared as a string: only the exact text 0.00 shows 免费, any
                        // other text gets a ¥ prefix.
                        if ("0.00".equals(item.getMeetSign().getPrice())){
                            helper.setText(R.id.tv_money,"免费");
                        }else {
                            helper.setText(R.id.tv_money,"¥"+item.getMeetSign().getPrice());
                        }
                        // The avatar loads only when a picture URL is present.
                        if (!TextUtils.isEmpty(item.getMeetSign().getMainPic())){
                            Glide.with(PlaceScanHistoryActivity.this)
                                    .load(item.getMeetSign().getMainPic())
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .into((RCImageView) helper.getView(R.id.iv_avatar));
                        }
                        // The tv_teyao badge shows only when isInvite equals "1"; both branches
                        // set visibility, so a reused row does not keep the badge from an earlier
                        // record.
                        if ("1".equals(item.getMeetSign().getIsInvite())){
                            helper.getView(R.id.tv_teyao).setVisibility(View.VISIBLE);
                        }else {
                            helper.getView(R.id.tv_teyao).setVisibility(View.GONE);
                        }
                        break;
                    case 9:
                        //参会记录
                        helper.setText(R.id.tv_name,item.getMeetJoin().getName());
                        // Attendance rows bind exactly like sign-up rows, reading getMeetJoin
                        // instead.
                        helper.setText(R.id.tv_tel,item.getMeetJoin().getMobile());
                        helper.setText(R.id.invoice,item.getMeetJoin().getTicketName());
                        if ("0.00".equals(item.getMeetJoin().getPrice())){
                            helper.setText(R.id.tv_money,"免费");
                        }else {
                            helper.setText(R.id.tv_money,"¥"+item.getMeetJoin().getPrice());
                        }
                        if (!TextUtils.isEmpty(item.getMeetJoin().getMainPic())){
                            Glide.with(PlaceScanHistoryActivity.this)
                                    .load(item.getMeetJoin().getMainPic())
                                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                    .into((RCImageView) helper.getView(R.id.iv_avatar));
                        }
                        if ("1".equals(item.getMeetJoin().getIsInvite())){
                            helper.getView(R.id.tv_teyao).setVisibility(View.VISIBLE);
                        }else {
                            helper.getView(R.id.tv_teyao).setVisibility(View.GONE);
                        }
                        break;
                }
            }
        };
        recycleviewScan.setLayoutManager(new LinearLayoutManager(this));
        recycleviewScan.setAdapter(adapter);
        // Dispatches on the row's item type. The position excludes header rows, so it indexes
        // mDatas directly; income rows (type 4) have no click action.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens this screen as type 3 for the deal's room, passing the room name for the
                // title.
                if (mDatas.get(position).getItemType() == 2) {
                    Intent intent = new Intent(PlaceScanHistoryActivity.this, PlaceScanHistoryActivity.class);
                    intent.putExtra("id", mDatas.get(position).getDeal().getMeetingRoomId());
                    intent.putExtra("type", 3);
                    intent.putExtra("name", mDatas.get(position).getDeal().getMeetingRoomName());
                    startActivity(intent);
                } else if (mDatas.get(position).getItemType() == 0) {
                    // User rows open PersonHomePageActivity with type 0 when the row's user id
                    // equals the current user's and 1 otherwise.
                    Intent intent = new Intent(PlaceScanHistoryActivity.this, PersonHomePageActivity.class);
                    if (UserInfoManager.getInstance().getUserId().equals(mDatas.get(position).getScan().getUserId())) {
                        intent.putExtra("type", "0");
                    } else {
                        intent.putExtra("type", "1");
                    }
                    intent.putExtra("id", mDatas.get(position).getScan().getUserId());
                    startActivity(intent);
                } else if (mDatas.get(position).getItemType() == 3) {
                    // Room-deal rows open the seller order detail for the row's order number.
                    OrderSellerDetailActivity.launch(PlaceScanHistoryActivity.this, mDatas.get(position).getRoomDeal().getOrderNumber());
                } else if (mDatas.get(position).getItemType() == 1) {
                    Intent intent = new Intent(PlaceScanHistoryActivity.this, PersonHomePageActivity.class);
                    if (UserInfoManager.getInstance().getUserId().equals(mDatas.get(position).getShare().getUserId())) {
                        intent.putExtra("type", "0");
                    } else {
                        intent.putExtra("type", "1");
                    }
                    intent.putExtra("id", mDatas.get(position).getShare().getUserId());
                    startActivity(intent);
                } else if (mDatas.get(position).getItemType() == 5) {
                    Intent intent = new Intent(PlaceScanHistoryActivity.this, PersonHomePageActivity.class);
                    if (UserInfoManager.getInstance().getUserId().equals(mDatas.get(position).getMeetManager().getUserId())) {
                        intent.putExtra("type", "0");
                    } else {
                        intent.putExtra("type", "1");
                    }
                    intent.putExtra("id", mDatas.get(position).getMeetManager().getUserId());
                    startActivity(intent);
                }else if (mDatas.get(position).getItemType() == 9) {
                    Intent intent = new Intent(PlaceScanHistoryActivity.this, EnrollDetailActivity.class);
                    intent.putExtra("tel",mDatas.get(position).getMeetJoin().getMobile());
                    intent.putExtra("id",PlaceScanHistoryActivity.this.id);
                    startActivity(intent);
                }
                else if (mDatas.get(position).getItemType() == 6) {
                    Intent intent = new Intent(PlaceScanHistoryActivity.this, PersonHomePageActivity.class);
                    if (UserInfoManager.getInstance().getUserId().equals(mDatas.get(position).getMeetHistory().getUserId())) {
                        intent.putExtra("type", "0");
                    } else {
                        intent.putExtra("type", "1");
                    }
                    intent.putExtra("id", mDatas.get(position).getMeetHistory().getUserId());
                    startActivity(intent);
                }else if (mDatas.get(position).getItemType() == 7) {
                    Intent intent = new Intent(PlaceScanHistoryActivity.this, PersonHomePageActivity.class);
                    if (UserInfoManager.getInstance().getUserId().equals(mDatas.get(position).getShareMeet().getUserId())) {
                        intent.putExtra("type", "0");
                    } else {
                        intent.putExtra("type", "1");
                    }
                    intent.putExtra("id", mDatas.get(position).getShareMeet().getUserId());
                    startActivity(intent);
                }
                else if (mDatas.get(position).getItemType() == 8) {
                    Intent intent = new Intent(PlaceScanHistoryActivity.this, EnrollDetailActivity.class);
                    intent.putExtra("tel",mDatas.get(position).getMeetSign().getMobile());
                    intent.putExtra("id",PlaceScanHistoryActivity.this.id);
                    startActivity(intent);
                }
            }
        });
        // Types 8 and 9 skip this because setFilterEmptyView installs their empty view after every
        // response.
        if (type != 8 && type!=9)
            setEmptyView();
    }

    /**
     * Handles the ticket panel: reset, confirm and close.
     */
    @OnClick({R.id.confirmFilter, R.id.clearFilter, R.id.iv_draw_close})
    void click(View view) {
        switch (view.getId()) {
            case R.id.clearFilter:
                // Resets the panel to 全部 and zeroes postion, but sends no request and leaves the
                // panel open; the list only changes on confirm.
                for (int i = 0; i < stringList.size(); i++) {
                    if (i==0)
                        stringList.get(i).setSelect(true);
                    else stringList.get(i).setSelect(false);
                }
                ticketAdapter.notifyDataSetChanged();
                postion = 0;
                break;
            case R.id.confirmFilter:
                // Takes the selected index; the single-choice rule leaves just one. With an empty
                // stringList the loop finds nothing and postion keeps its earlier value.
                for (int i = 0; i < stringList.size(); i++) {
                    if (stringList.get(i).isSelect()) {
                        postion = i;
                    }
                }
                filterLayout.setVisibility(View.GONE);
                // Index 0 drops the ticketName filter and any other index sends that ticket name.
                // onRefresh then reloads from page 1, and the filter stays in map for later pages.
                if (postion == 0){
                    if (map.containsKey("ticketName"))
                        map.remove("ticketName");
                }else {
                    map.put("ticketName", stringList.get(postion).getTicketName());
                }
                onRefresh(refreshLayout);
                break;
            case R.id.iv_draw_close:
                filterLayout.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Builds the plain empty view with one message per type; it sets the view on adapter, so it
     * must run after adapter exists.
     */
    public void setEmptyView() {
        View view = getLayoutInflater().inflate(R.layout.ac_empty_draft, null);
        TextView tvEmpty = view.findViewById(R.id.tv);
        switch (type) {
            case 0:
                tvEmpty.setText("暂无浏览记录");
                break;
            case 1:
                tvEmpty.setText("暂无分享记录");
                break;
            case 2:
                tvEmpty.setText("暂无成交记录");
                break;
            case 3:
                tvEmpty.setText("暂无成交记录");
                break;
            case 4:
                tvEmpty.setText("暂无收入记录");
                break;
            case 5:
                tvEmpty.setText("暂无匹配的发布方");
                break;
            case 6:
                tvEmpty.setText("暂无浏览记录");
                break;
            case 7:
                tvEmpty.setText("暂无分享记录");
                break;
            case 8:
                tvEmpty.setText("暂无报名记录");
                break;
            case 9:
                tvEmpty.setText("暂无确定参会记录");
                break;
        }
        // Full-size layout params so the message fills the list area instead of wrapping its
        // content.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(view);
    }

    @Override
    public PlaceScanHistoryPresenter loadPresenter() {
        return new PlaceScanHistoryPresenter();
    }

    @Override
    public void getPlaceScanListSuccess(BaseBean<PlaceScanBean> bean) {
        if (isRefresh) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
            mDatas.clear();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadMore();
        }
        if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
            if (pageNum == 1) {
                adapter.removeAllHeaderView();
                // removeAllHeaderView comes first so a refresh does not stack a second header;
                // later pages keep the totals shown by page 1.
                adapter.addHeaderView(getTextHeaderView("总浏览量 " + bean.getData().getTotal() + "    浏览人 " + bean.getData().getPersonNum()));
            }
            pageNum++;
            for (PlaceScanHistoryBean placeScanHistoryBean : bean.getData().getList()) {
                PlaceMultiBean placeMultiBean = new PlaceMultiBean();
                placeMultiBean.setScan(placeScanHistoryBean);
                placeMultiBean.setType(0);
                mDatas.add(placeMultiBean);
            }
        }
        // The adapter is notified even when nothing was added, so a cleared refresh also redraws.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void rightTextClick() {
        super.rightTextClick();
        MtRmSelectDatNeweActivity.launcher(this, id, begin, end, differ, name);
    }

    @Override
    public void getPlaceScanListFailed(Object object) {
        finishLoadingFailed();
    }

    /**
     * Stops the same gesture a success would stop but leaves rows and pageNum alone, so a retry
     * asks for the same page; then shows a short 加载失败 toast.
     */
    private void finishLoadingFailed() {
        if (refreshLayout != null) {
            if (isRefresh)
                refreshLayout.finishRefresh();
            else
                refreshLayout.finishLoadMore();
        }
        Toast.makeText(this, "加载失败", Toast.LENGTH_SHORT).show();

    }

    @Override
    public void getPlaceShareListSuccess(BaseBean<PlaceScanBean> bean) {
        if (isRefresh) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
            mDatas.clear();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadMore();
        }
        if (bean != null && bean.getData() != null && bean.getData().getList() != null) {
            if (pageNum == 1) {
                adapter.removeAllHeaderView();
                adapter.addHeaderView(getTextHeaderView("总分享量 " + bean.getData().getTotal() + "    分享人 " + bean.getData().getPersonNum()));
            }
            pageNum++;
            for (PlaceScanHistoryBean placeScanHistoryBean : bean.getData().getList()) {
                PlaceMultiBean placeMultiBean = new PlaceMultiBean();
                placeMultiBean.setShare(placeScanHistoryBean);
                placeMultiBean.setType(1);
                mDatas.add(placeMultiBean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getPlaceShareListFailed(Object object) {
        finishLoadingFailed();

    }

    @Override
    public void getPlaceDealListSuccess(BaseBean<List<PlaceDealBean>> listBaseBean) {
        if (isRefresh) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
            mDatas.clear();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadMore();
        }
        if (listBaseBean != null && listBaseBean.getData() != null) {
            pageNum++;
            for (PlaceDealBean placeDealBean : listBaseBean.getData()) {
                PlaceMultiBean placeMultiBean = new PlaceMultiBean();
                placeMultiBean.setDeal(placeDealBean);
                placeMultiBean.setType(2);
                mDatas.add(placeMultiBean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getPlaceDealListFailed(Object object) {
        finishLoadingFailed();

    }

    @Override
    public void getPlaceIncomeListSuccess(BaseBean<PlaceIncomeBean> baseBean) {
        if (isRefresh) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
            mDatas.clear();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadMore();
        }
        if (baseBean != null && baseBean.getData() != null && baseBean.getData().getList() != null) {
            pageNum++;
            for (PlaceScanHistoryBean placeScanHistoryBean : baseBean.getData().getList()) {
                PlaceMultiBean placeMultiBean = new PlaceMultiBean();
                placeMultiBean.setIncome(placeScanHistoryBean);
                placeMultiBean.setType(4);
                mDatas.add(placeMultiBean);
            }
            textviewIncomeAll.setText(baseBean.getData().getTotalTransactionMoney());
            textviewIncomeYesterday.setText(baseBean.getData().getYesterdayTransactionMoney());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getPlaceIncomeListFailed(Object object) {
        finishLoadingFailed();

    }

    @Override
    public void getPlaceRoomIncomeListSuccess(BaseBean<PlaceMeetRoomDealResult> placeMeetRoomDealResultBaseBean) {
        if (isRefresh) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
            mDatas.clear();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadMore();
        }
        if (placeMeetRoomDealResultBaseBean != null && placeMeetRoomDealResultBaseBean.getData() != null && placeMeetRoomDealResultBaseBean.getData().getList() != null) {
            begin = placeMeetRoomDealResultBaseBean.getData().getBegin();
            end = placeMeetRoomDealResultBaseBean.getData().getEnd();
            differ = placeMeetRoomDealResultBaseBean.getData().getDifferenceValue();
            if (pageNum == 1) {
                adapter.removeAllHeaderView();
                adapter.addHeaderView(getTextHeaderView("共成交" + placeMeetRoomDealResultBaseBean.getData().getTotal() + "笔"));
            }
            pageNum++;
            for (PlaceMeetRoomDealBean placeMeetRoomDealBean : placeMeetRoomDealResultBaseBean.getData().getList()) {
                PlaceMultiBean placeMultiBean = new PlaceMultiBean();
                placeMultiBean.setRoomDeal(placeMeetRoomDealBean);
                placeMultiBean.setType(3);
                mDatas.add(placeMultiBean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getPlaceRoomIncomeListFailed(Object object) {
        finishLoadingFailed();

    }

    @Override
    public void getPlaceMeetManagersListSuccess(BaseBean<PlaceMeetManagerBean> baseBean) {
        if (isRefresh) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
            mDatas.clear();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadMore();
        }
        if (baseBean != null && baseBean.getData() != null && baseBean.getData().getList() != null) {
            if (pageNum == 1) {
                adapter.removeAllHeaderView();
                adapter.addHeaderView(getTextHeaderView("共" + baseBean.getData().getTotal() + "人"));
            }
            pageNum++;
            for (MeetManager placeMeetManagerBean : baseBean.getData().getList()) {
                PlaceMultiBean placeMultiBean = new PlaceMultiBean();
                placeMultiBean.setMeetManager(placeMeetManagerBean);
                placeMultiBean.setType(5);
                mDatas.add(placeMultiBean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getPlaceMeetManagersListFailed(Object object) {
        finishLoadingFailed();

    }

    @Override
    public void getMeetScanListSuccess(BaseBean<MeetHistoryBean> baseBean) {
        if (isRefresh) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
            mDatas.clear();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadMore();
        }

        if (baseBean != null && baseBean.getData() != null && baseBean.getData().getMeetHistories() != null) {
            if (pageNum == 1) {
                adapter.removeAllHeaderView();
                adapter.addHeaderView(getTextHeaderView("总浏览量 " + baseBean.getData().getTotalBrowseNums() + "    浏览人 " + baseBean.getData().getTotalCount()));
            }
            pageNum++;
            for (MeetHistory meetHistory : baseBean.getData().getMeetHistories()) {
                PlaceMultiBean placeMultiBean = new PlaceMultiBean();
                placeMultiBean.setMeetHistory(meetHistory);
                placeMultiBean.setType(6);
                mDatas.add(placeMultiBean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getMeetScanListFailed(Object object) {
        finishLoadingFailed();

    }

    @Override
    public void getMeetShareListSuccess(BaseBean<ShareMeetBean> baseBean) {
        if (isRefresh) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
            mDatas.clear();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadMore();
        }
        if (baseBean != null && baseBean.getData() != null && baseBean.getData().getShareMeets() != null) {
            if (pageNum == 1) {
                adapter.removeAllHeaderView();
                adapter.addHeaderView(getTextHeaderView("总分享量 " + baseBean.getData().getTotalShareNums() + "    分享人 " + baseBean.getData().getTotalCount()));
            }
            pageNum++;
            for (ShareMeet meet : baseBean.getData().getShareMeets()) {
                PlaceMultiBean placeMultiBean = new PlaceMultiBean();
                placeMultiBean.setShareMeet(meet);
                placeMultiBean.setType(7);
                mDatas.add(placeMultiBean);
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getMeetShareListFailed(Object object) {
        finishLoadingFailed();

    }

    @Override
    public void getMeetSignListSuccess(BaseBean<MeetSignBean> baseBean) {
       if (isRefresh){
            if (refreshLayout != null)
              refreshLayout.finishRefresh();
              mDatas.clear();
       }else{
          if (refreshLayout != null)
              refreshLayout.finishLoadMore();
       }
       if (baseBean!=null&&baseBean.getData()!=null&&baseBean.getData().getTicketNames()!=null){
           // 全部 goes first so that index 0 means no ticket filter, as confirmFilter expects, and
           // it starts selected. Ticket names A and B give the entries 全部, A, B.
           if (pageNum==1&&stringList.size()==0){
               stringList.add(new FilterBean("全部"));
               for (String tickName : baseBean.getData().getTicketNames()) {
                   stringList.add(new FilterBean(tickName));
               }
               stringList.get(0).setSelect(true);
               // The panel header is added together with the entries, so it is added only once as
               // well.
               ticketAdapter.addHeaderView(gettHeaderView());
               ticketAdapter.notifyDataSetChanged();
           }
       }
       if (baseBean!=null&&baseBean.getData()!=null&&baseBean.getData().getMeTicketList()!=null&&baseBean.getData().getMeTicketList().size()!=0){
           // Only a non-empty ticket list is kept, and only the first one received.
           if (pageNum==1&&meetingTickets.size()==0){
               meetingTickets.addAll(baseBean.getData().getMeTicketList());
           }
       }

        if (baseBean != null && baseBean.getData() != null && baseBean.getData().getMeetSignPeoples() != null) {
            // The header is rebuilt only while list is empty, which after the first build happens
            // only if both counts came back zero; otherwise refreshes keep the existing tags.
            if (pageNum==1&&list.size()==0){
                adapter.removeAllHeaderView();
                adapter.addHeaderView(getFilterHeaderView(baseBean.getData().getTotalCount(),baseBean.getData().getInviteTotalCount()));
            }
            pageNum++;
            // invitePageNum in map means the invited tag is active, so the invited people list is
            // read; otherwise the full sign-up list.
            for (MeetSign meetSign : map.containsKey("invitePageNum")?baseBean.getData().getMeetSignPeoplesInvite():baseBean.getData().getMeetSignPeoples()) {
                PlaceMultiBean placeMultiBean = new PlaceMultiBean();
                placeMultiBean.setMeetSign(meetSign);
                placeMultiBean.setType(8);
                mDatas.add(placeMultiBean);
            }
        }

        // The empty text depends on whether the meeting has ticket names. With tickets it reads
        // "暂无人报名" (emptyType 1). Without tickets it also offers the set-ticket link (emptyType 2).
        // This branch applies the same null checks as above.
        if (mDatas.size()==0){
            if (baseBean!=null&&baseBean.getData()!=null&&baseBean.getData().getTicketNames()!=null&&baseBean.getData().getTicketNames().size()!= 0){
                emptyType=1;
            }else{
                emptyType=2;
            }
        }
        // setFilterEmptyView runs after every response, so the empty message follows the latest
        // emptyType.
        adapter.notifyDataSetChanged();
        setFilterEmptyView();
    }

    @Override
    public void getMeetSignListFailed(Object object) {
        finishLoadingFailed();

    }

    @Override
    public void getMeetJoinListSuccess(BaseBean<MeetSignBean> baseBean) {
        if (isRefresh){
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
            mDatas.clear();
        }else{
            if (refreshLayout != null)
                refreshLayout.finishLoadMore();
        }
        if (baseBean!=null&&baseBean.getData()!=null&&baseBean.getData().getTicketNames()!=null){
            if (pageNum==1&&stringList.size()==0){
                stringList.add(new FilterBean("全部"));
                for (String tickName : baseBean.getData().getTicketNames()) {
                    stringList.add(new FilterBean(tickName));
                }
                stringList.get(0).setSelect(true);
                ticketAdapter.addHeaderView(gettHeaderView());
                ticketAdapter.notifyDataSetChanged();
            }
        }
        if (baseBean != null && baseBean.getData() != null && baseBean.getData().getMeetSignPeoples() != null) {
            if (pageNum==1&&list.size()==0){
                adapter.removeAllHeaderView();
                adapter.addHeaderView(getFilterHeaderView(baseBean.getData().getTotalCount(),baseBean.getData().getInviteTotalCount()));
            }
            pageNum++;
            for (MeetSign meetSign : map.containsKey("invitePageNum")?baseBean.getData().getMeetSignPeoplesInvite():baseBean.getData().getMeetSignPeoples()) {
                PlaceMultiBean placeMultiBean = new PlaceMultiBean();
                placeMultiBean.setMeetJoin(meetSign);
                placeMultiBean.setType(9);
                mDatas.add(placeMultiBean);
            }
        }

        // An empty attendance list always uses emptyType 3, whatever the ticket state.
        if (mDatas.size()==0){
            emptyType=3;
        }
        adapter.notifyDataSetChanged();
        setFilterEmptyView();
    }

    @Override
    public void getMeetJoinListFailed(Object object) {
        finishLoadingFailed();

    }

    /**
     * Header of the ticket filter panel, added once when the entries are first filled.
     */
    protected View gettHeaderView() {
        return getLayoutInflater().inflate(R.layout.header_ticket, null);
    }

    /**
     * One-line summary header used by types 0, 1, 3, 5, 6 and 7.
     */
    protected View getTextHeaderView(CharSequence text) {
        View view = getLayoutInflater().inflate(R.layout.header_only_text, null);
        TextView textView = view.findViewById(R.id.tv_header);
        textView.setText(text);
        return view;
    }

    /**
     * Refills list from the given counts. 12 total and 3 invited give 总报名人12 (selected) and 我邀请的3;
     * 12 and 0 give only 总报名人12, with nothing selected. For type 9 the first label reads 确定参会人
     * instead.
     */
    protected View getFilterHeaderView(int totlaCount,int invites) {
        list.clear();
        View view = getLayoutInflater().inflate(R.layout.head_filter_ticket, null);
        TagFlowLayout mFlowLayout = view.findViewById(R.id.id_flowlayout);
        if (totlaCount != 0) {
            if (type==9){
                list.add(new FilterBean("确定参会人" + totlaCount));
            } else {
                list.add(new FilterBean("总报名人" + totlaCount));
            }
        }
        if (invites!=0)
            list.add(new FilterBean("我邀请的"+invites));
        // Only with both tags present is the first one preselected; a lone tag stays unselected.
        if (list.size() == 2)
            list.get(0).setSelect(true);
        tagAdapter = new TagAdapter<FilterBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, FilterBean filterBean) {

                TextView tv = (TextView) LayoutInflater.from(PlaceScanHistoryActivity.this).inflate(R.layout.apply_filg_tv,
                        mFlowLayout, false);
                // The selected tag gets the red drawable and text color, others the gray ones;
                // tagAdapter.notifyDataChanged redraws them after a switch.
                if (filterBean.isSelect()){
                    tv.setTextColor(Color.parseColor("#FF6469"));
                    tv.setBackgroundResource(R.drawable.apply_shape_red);
                }else {
                    tv.setTextColor(Color.parseColor("#787878"));
                    tv.setBackgroundResource(R.drawable.apply_shape_gray);
                }

                tv.setText(filterBean.getTicketName());
                return tv;
            }
        };
        // Switching works only with both tags and only onto the unselected one. adapterPosition is
        // set before onRefresh so the refresh already sends the matching paging keys; the
        // selection is then flipped and the tags redrawn. With one tag clicks do nothing, so
        // adapterPosition stays 0.
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (list.size()==2)
                    if (!list.get(position).isSelect()){
                        adapterPosition = position;
                        onRefresh(refreshLayout);
                        list.get(position).setSelect(true);
                        list.get(position == 0 ? 1 : 0).setSelect(false);
                        tagAdapter.notifyDataChanged();
                    }
                return false;
            }
        });
        mFlowLayout.setAdapter(tagAdapter);
        TextView textView = view.findViewById(R.id.tv_select);
        // tv_select opens the ticket filter panel, which confirmFilter and iv_draw_close hide
        // again.
        textView.setOnClickListener(view1 -> {
            filterLayout.setVisibility(View.VISIBLE);
        });
        return view;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode){
            case 1:
                onRefresh(refreshLayout);
                break;
        }
    }

    /**
     * Rebuilds the empty view for types 8 and 9 from emptyType; a new view is inflated and set on
     * every call.
     */
    public void setFilterEmptyView(){
        View  view = getLayoutInflater().inflate(R.layout.empty_meet_income, null);
        TextView tvEmpty = view.findViewById(R.id.tv);
        TextView tvs = view.findViewById(R.id.tv_set_ticket);
        // With emptyType still 0 none of the branches runs and the layout's own text stays.
        if (emptyType==1){
            tvEmpty.setText("暂无人报名");
            tvs.setVisibility(View.GONE);
        }else if (emptyType==2){
            tvs.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无人报名\n请先设置报名相关条件，开启报名");
        }else if (emptyType==3){
            tvEmpty.setText("暂无确定参会记录\n将在会议开始前1天免费给报名者，发确认参会短信");
            tvs.setVisibility(View.GONE);
        }
        // The set-ticket link gets its handler in every case but is made visible only for
        // emptyType 2; it sends the meeting id and the saved ticket list and waits for a result
        // under request 1.
        tvs.setOnClickListener(view3 -> {
            Intent intent = new Intent(this, SetTicketActivity.class);
            intent.putExtra("id", id);
            intent.putExtra("ticket", (Serializable) meetingTickets);
            startActivityForResult(intent, 1);
        });
        // Full-size layout params so the message fills the list area.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(view);
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The layout passed in is kept in the field that the success and failure callbacks finish.
        this.refreshLayout = (SmartRefreshLayout) refreshLayout;
        isRefresh = false;
        // All three page keys are updated because the endpoints read different names; types 8 and
        // 9 then swap pageNum for invitePageNum when needed.
        map.put("nowPage", pageNum);
        map.put("currentPage", pageNum);
        map.put("pageNum", pageNum);
        switch (type) {
            case 0:
                mPresenter.getPlaceScanList(map);
                break;
            case 1:
                mPresenter.getPlaceShareList(map);
                break;
            case 2:
                mPresenter.getPlaceDealList(map);
                break;
            case 3:
                mPresenter.getPlaceRoomIncomeList(map);
                break;
            case 4:
                mPresenter.getPlaceIncomeList(map);
                break;
            case 5:
                mPresenter.getPlaceMeetManagersList(map);
                break;
            case 6:
                mPresenter.getMeetScanList(map);
                break;
            case 7:
                mPresenter.getMeetShareList(map);
                break;
            case 8:
            case 9:
                // For types 8 and 9, adapterPosition picks the list: 0 is all sign-ups (or all
                // confirmed attendees), anything else is the invited-only list. The two lists use
                // separate paging keys, and the other list's keys are removed so the request
                // carries only one pair. getMeetSignListSuccess and getMeetJoinListSuccess check
                // for "invitePageNum" to decide which list in the response to read.
                if (adapterPosition == 0) {
                    if (map.containsKey("invitePageNum"))
                        map.remove("invitePageNum");
                    if (map.containsKey("invitePageSize"))
                        map.remove("invitePageSize");
                    map.put("pageNum", pageNum);
                    map.put("pageSize", pageSize);
                } else {
                    if (map.containsKey("pageNum"))
                        map.remove("pageNum");
                    if (map.containsKey("pageSize"))
                        map.remove("pageSize");
                    map.put("invitePageNum", pageNum);
                    map.put("invitePageSize", pageSize);
                }
                if (type == 8)
                    mPresenter.getMeetSignList(map);
                else
                    mPresenter.getMeetJoinList(map);
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageNum = 1;
        isRefresh = true;
        map.put("nowPage", pageNum);
        map.put("currentPage", pageNum);
        map.put("pageNum", pageNum);
        switch (type) {
            case 0:
                mPresenter.getPlaceScanList(map);
            break;
            case 1:
                mPresenter.getPlaceShareList(map);
            break;
            case 2:
                mPresenter.getPlaceDealList(map);
            break;
            case 3:
                mPresenter.getPlaceRoomIncomeList(map);
            break;
            case 4:
                mPresenter.getPlaceIncomeList(map);
            break;
            case 5:
                mPresenter.getPlaceMeetManagersList(map);
            break;
            case 6:
                mPresenter.getMeetScanList(map);
            break;
            case 7:
                mPresenter.getMeetShareList(map);
            break;
            case 8:
            case 9:
                // Same key swap as in onLoadMore, so a tag switch starts the chosen list at page
                // 1. With adapterPosition 1 the map ends with invitePageNum 1 and invitePageSize
                // 15 and no pageNum or pageSize.
                if (adapterPosition == 0) {
                    if (map.containsKey("invitePageNum"))
                        map.remove("invitePageNum");
                    if (map.containsKey("invitePageSize"))
                        map.remove("invitePageSize");
                    map.put("pageNum", pageNum);
                    map.put("pageSize", pageSize);
                } else {
                    if (map.containsKey("pageNum"))
                        map.remove("pageNum");
                    if (map.containsKey("pageSize"))
                        map.remove("pageSize");
                    map.put("invitePageNum", pageNum);
                    map.put("invitePageSize", pageSize);
                }
                if (type == 8)
                    mPresenter.getMeetSignList(map);
                else
                    mPresenter.getMeetJoinList(map);
            break;
        }
    }
}
