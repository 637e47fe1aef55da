/*
 * Shows the details of one meeting order and lets the user act on each ticket in it. createView
 * reads orderId and type from the intent and asks the presenter for the order. getMyTicketSuccess
 * then stores the result in coupon, fills the ticket list and the order, meeting and booking
 * fields. Each row can apply for a refund or cancel a pending one through the presenter. The
 * success callbacks change that row's joinType in place, using adapterPosition saved at the tap.
 * Rows read coupon's meeting end time while binding, so coupon must be assigned before the list is
 * notified.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.Coupon;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.bean.OrderCouponShow;
import com.belrerel.meeting.bean.Ticket;
import com.belrerel.meeting.main.activitys.mine.MyJoinedMeetingActivity;
import com.belrerel.meeting.main.activitys.mine.PersonHomePageActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meeting.customview.SpaceItemDecoration;
import com.belrerel.meeting.mine.ElectricActivity;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.widgets.RCImageView;
import com.belrerel.meeting.widgets.dialog.RefundDialog;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefAllClick;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Acts as the view for MyTicketContract. The presenter answers its requests through the *Success
 * and *Failed callbacks below, and the retry button of BaseActivity's reload interface comes back
 * through reloadClickListener.
 */
public class MyTicketActivity extends BaseActivity<MyTicketPresenter> implements BaseActivity.ReloadInterface, MyTicketContract.MyTicketView {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    List<Ticket> list = new ArrayList<>();
    @BindView(R.id.tv_company)
    TextView isFollow;
    /**
     * Built in createView over orderCouponShows, so filling that list and then calling
     * notifyDataSetChanged is enough to show new rows.
     */
    BaseQuickAdapter<OrderCouponShow, BaseViewHolder> adapter;
    /**
     * Backing list of the adapter. It is filled only in getMyTicketSuccess, and the refund
     * callbacks change its items in place by index.
     */
    List<OrderCouponShow> orderCouponShows = new ArrayList<>();
    @BindView(R.id.tv_ticketmoney)
    TextView total;
    @BindView(R.id.tv_service)
    TextView tvservice;
    @BindView(R.id.tv_actualpaymoney)
    TextView actual;
    @BindView(R.id.tv_ticket_ordernum)
    TextView orderid;
    @BindView(R.id.tv_ticket_createtime)
    TextView createTime;
    @BindView(R.id.iv_image)
    ImageView iv;
    @BindView(R.id.tv_companyname)
    TextView company;
    @BindView(R.id.tv_applyinfo)
    TextView applynum;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.ll_pay)
    LinearLayout llPay;
    @BindView(R.id.tv_ticket_whichpay)
    TextView payMode;
    @BindView(R.id.tv_buy_num)
    TextView buynum;
    @BindView(R.id.tv_buy_des)
    TextView buydes;
    @BindView(R.id.ll_buy)
    LinearLayout llbuy;
    @BindView(R.id.tv_book)
    AppCompatTextView book;
    @BindView(R.id.iv_pic)
    RCImageView iv_pic;
    @BindView(R.id.ll_company)
    LinearLayout ll_company;
    @BindView(R.id.ll_look)
    LinearLayout ll_look;
    /**
     * Index of the chosen refund reason, from 0 to 4. It stays -1 until a reason row is tapped,
     * and the submit button checks it before sending.
     */
    int position = -1;
    /**
     * Filled from the meeting data in getMyTicketSuccess. Until then it is null, so the book
     * button sends nothing and the meeting tap passes a null id.
     */
    String id;       //会议id
    /**
     * Starts as an empty Coupon and is replaced by the server data in getMyTicketSuccess. The
     * click handlers' null checks do not fire before that, but meeting fields read from it may
     * still be null.
     */
    Coupon coupon = new Coupon();
    /**
     * Request body shared by the refund dialog. The reason rows put "refund", and submit adds "id"
     * and "endTime" before passing it to applyRefund.
     */
    Map<String, Object> map=new HashMap<>();
    String orderId;   //订单id
    /**
     * Comes from the intent. A value of 1 makes the back button just finish; any other value also
     * opens the joined meetings list.
     */
    int type=0;
    int adapterPosition;  //点击某一个ticket条目
    /**
     * Set to true in getMyTicketSuccess when any value in the order's idens list is 0. It is never
     * set back to false in this class.
     */
    boolean isVer;
    @Override
    public void createView(Bundle savedInstanceState) {
        // Sets up the screen and, when an intent is present, starts the order request before the
        // adapter exists. This works because rows are only added later, in the success callback.
        setTitle("订单详情");
        setReloadInterface(this);
        Intent intent=getIntent();
        if(intent!=null) {
            orderId = intent.getStringExtra("orderId");
            type=intent.getIntExtra("type",0);
            // Sends the order id together with the current user's id. With no intent, nothing is
            // requested until the reload button is tapped.
            mPresenter.getMyTicket(orderId, UserInfoManager.getInstance().getUserId());
        }

        adapter = new BaseQuickAdapter<OrderCouponShow, BaseViewHolder>(R.layout.item_myticket, orderCouponShows) {
            @Override
            protected void convert(BaseViewHolder helper, OrderCouponShow item) {
                // Fills one ticket row with its name, a 1-based number, price, holder and status.
                // It also wires the refund button, whose meaning depends on joinType.
                helper.setText(R.id.item_ticket, item.getTicketName());
                // getAdapterPosition is 0-based, so the first row shows "1".
                helper.setText(R.id.tv, (helper.getAdapterPosition() + 1) + "");
                // A ticket type of "0" always shows ¥0, whatever price the item carries.
                if ("0".equals(item.getTicketType())) {
                    helper.setText(R.id.item_ticketmoney, "¥0");
                } else {
                    helper.setText(R.id.item_ticketmoney, "¥" + item.getTicketPrice());
                }

                helper.setText(R.id.item_ticket_name, item.getUserName());
                helper.setText(R.id.item_ticket_tel, item.getUserMobile());
                // joinType decides the status text and whether refund can be offered. 0 is active,
                // 1 checked in, 2 refunded, 3 refund pending, 4 ended. Case 3 shows the refund
                // button so the pending refund can be cancelled.
                switch (item.getJoinType()) {
                    case 0:
                        // Only show values 1 and 2 set a status text. Any other value leaves
                        // whatever text the recycled view last held.
                        if (item.getShow() == 1) {
                            helper.setText(R.id.item_ticketstatus, "待参会");
                        } else if (item.getShow() == 2) {
                            helper.setText(R.id.item_ticketstatus, "待验票");
                        }
                        ((TextView) helper.getView(R.id.item_ticketstatus)).setTextColor(Color.parseColor("#54B105"));
                        // In the active state the refund button is hidden for type "0" tickets and
                        // when isRefund is 3. Otherwise isRefund decides which time check applies.
                        if ("0".equals(item.getTicketType())) {
                            helper.getView(R.id.tv_refund).setVisibility(View.GONE);
                        } else {
                            if (item.getIsRefund() == 3) {
                                helper.getView(R.id.tv_refund).setVisibility(View.GONE);
                            } else {
                                // With isRefund 2, refund is offered only while the whole days
                                // left until the meeting end date exceed the ticket's days.
                                // Example: days 2 and end date three days away gives 3 > 2, so the
                                // button shows. Two days away gives 2 > 2, false, so it is hidden.
                                if (item.getIsRefund()==2) {
                                    int days = item.getDays();
                                    if (getDaySub(coupon.getMeetingShowVo().getEndTime())
                                            > days) {
                                        helper.getView(R.id.tv_refund).setVisibility(View.VISIBLE);
                                    } else {
                                        helper.getView(R.id.tv_refund).setVisibility(View.GONE);
                                    }

                                } else {
                                    // In every other refundable case the button shows until the
                                    // meeting end time, compared to the minute, has passed.
                                    if (timeCompare(coupon.getMeetingShowVo().getEndTime())) {
                                        helper.getView(R.id.tv_refund).setVisibility(View.VISIBLE);
                                    } else {
                                        helper.getView(R.id.tv_refund).setVisibility(View.GONE);
                                    }

                                }
                            }
                        }
                        break;
                    case 1:
                        helper.setText(R.id.item_ticketstatus, "已签到");
                        ((TextView) helper.getView(R.id.item_ticketstatus)).setTextColor(Color.parseColor("#B4B4B4"));
                        helper.getView(R.id.tv_refund).setVisibility(View.GONE);
                        break;
                    case 2:
                        helper.setText(R.id.item_ticketstatus, "已退款");
                        ((TextView) helper.getView(R.id.item_ticketstatus)).setTextColor(Color.parseColor("#B4B4B4"));
                        helper.getView(R.id.tv_refund).setVisibility(View.GONE);
                        break;
                    case 3:
                        helper.setText(R.id.item_ticketstatus, "退款中");
                        ((TextView) helper.getView(R.id.item_ticketstatus)).setTextColor(Color.parseColor("#B4B4B4"));
                        helper.getView(R.id.tv_refund).setVisibility(View.VISIBLE);
                        break;
                    case 4:
                        helper.setText(R.id.item_ticketstatus, "已结束");
                        ((TextView) helper.getView(R.id.item_ticketstatus)).setTextColor(Color.parseColor("#B4B4B4"));
                        helper.getView(R.id.tv_refund).setVisibility(View.GONE);
                        break;
                }
                // Only joinTypes 0 and 3 get a label. For the other states the button is hidden
                // above, so its old text is never seen.
                if (item.getJoinType() == 0) {
                    helper.setText(R.id.tv_refund, "申请退款");
                } else if (item.getJoinType() == 3) {
                    helper.setText(R.id.tv_refund, "取消退款");
                }
                // The listener is set again on every bind, so it always holds the item currently
                // bound to this row.
                helper.getView(R.id.tv_refund).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Saved before any request so that applyRefundSuccess and
                        // cancelApplyRefundSuccess know which row in orderCouponShows to update.
                        adapterPosition = helper.getAdapterPosition();
                        if (item.getJoinType() == 0) {
                            // Builds a new reason dialog on each tap. The five reason rows act as
                            // a single-choice group: each marks its own icon with rightcheck and
                            // the other four with notrightcheck.
                            RefundDialog dialog = new RefundDialog(mContext, 0);
                            dialog.show();
                            dialog.getWindow().findViewById(R.id.ll_fir).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Records the choice for the submit check and puts the reason
                                    // text that will be sent as "refund".
                                    position = 0;
                                    map.put("refund","我的行程有变，参加不了了");
                                    dialog.getWindow().findViewById(R.id.iv_fir).setBackgroundResource(R.drawable.rightcheck);
                                    dialog.getWindow().findViewById(R.id.iv_sec).setBackgroundResource(R.drawable.notrightcheck);
                                    dialog.getWindow().findViewById(R.id.iv_thi).setBackgroundResource(R.drawable.notrightcheck);
                                    dialog.getWindow().findViewById(R.id.iv_four).setBackgroundResource(R.drawable.notrightcheck);
                                    dialog.getWindow().findViewById(R.id.iv_five).setBackgroundResource(R.drawable.notrightcheck);
                                }
                            });
                            dialog.getWindow().findViewById(R.id.ll_sec).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    position = 1;
                                    map.put("refund","我的报名信息填写有误");

                                    dialog.getWindow().findViewById(R.id.iv_fir).setBackgroundResource(R.drawable.notrightcheck);
                                    dialog.getWindow().findViewById(R.id.iv_sec).setBackgroundResource(R.drawable.rightcheck);
                                    dialog.getWindow().findViewById(R.id.iv_thi).setBackgroundResource(R.drawable.notrightcheck);
                                    dialog.getWindow().findViewById(R.id.iv_four).setBackgroundResource(R.drawable.notrightcheck);
                                    dialog.getWindow().findViewById(R.id.iv_five).setBackgroundResource(R.drawable.notrightcheck);
                                }
                            });
                            dialog.getWindow().findViewById(R.id.ll_thi).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    position = 2;
                                    map.put("refund","主办方变更了会议信息");
                                    dialog.getWindow().findViewById(R.id.iv_fir).setBackgroundResource(R.drawable.notrightcheck);
                                    dialog.getWindow().findViewById(R.id.iv_sec).setBackgroundResource(R.drawable.notrightcheck);
                                    dialog.getWindow().findViewById(R.id.iv_thi).setBackgroundResource(R.drawable.rightcheck);
                                    dialog.getWindow().findViewById(R.id.iv_four).setBackgroundResource(R.drawable.notrightcheck);
                                    dialog.getWindow().findViewById(R.id.iv_five).setBackgroundResource(R.drawable.notrightcheck);
                                }
                            });
                            dialog.getWindow().findViewById(R.id.ll_four).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    position = 3;
                                    map.put("refund","实际情况与会议信息不符");
                                    dialog.getWindow().findViewById(R.id.iv_fir).setBackgroundResource(R.drawable.notrightcheck);
                                    dialog.getWindow().findViewById(R.id.iv_sec).setBackgroundResource(R.drawable.notrightcheck);
                                    dialog.getWindow().findViewById(R.id.iv_thi).setBackgroundResource(R.drawable.notrightcheck);
                                    dialog.getWindow().findViewById(R.id.iv_four).setBackgroundResource(R.drawable.rightcheck);
                                    dialog.getWindow().findViewById(R.id.iv_five).setBackgroundResource(R.drawable.notrightcheck);
                                }
                            });
                            dialog.getWindow().findViewById(R.id.ll_five).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    position = 4;
                                    map.put("refund","其他");
                                    dialog.getWindow().findViewById(R.id.iv_fir).setBackgroundResource(R.drawable.notrightcheck);
                                    dialog.getWindow().findViewById(R.id.iv_sec).setBackgroundResource(R.drawable.notrightcheck);
                                    dialog.getWindow().findViewById(R.id.iv_thi).setBackgroundResource(R.drawable.notrightcheck);
                                    dialog.getWindow().findViewById(R.id.iv_four).setBackgroundResource(R.drawable.notrightcheck);
                                    dialog.getWindow().findViewById(R.id.iv_five).setBackgroundResource(R.drawable.rightcheck);
                                }
                            });
                            // Submit refuses to send until a reason has been picked. It then
                            // closes the dialog and adds the ticket's pid and the meeting end time
                            // to the shared map.
                            dialog.getWindow().findViewById(R.id.bt_order_applyrefund).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    if (position < 0) {
                                        ToastUtils.showToast(mContext, "请选择退款原因");
                                    } else {
                                        dialog.cancel();
                                        map.put("id",item.getPid());
                                        map.put("endTime",coupon.getMeetingShowVo().getEndTime());
                                        mPresenter.applyRefund(map);
                                    }

                                }
                            });
                        } else if (item.getJoinType() == 3) {
                            // Asks for confirmation before cancelling a pending refund. Only the
                            // confirm button sends a request; cancel and outside touches do
                            // nothing here.
                            new DialogDefBuilder().with(MyTicketActivity.this).setCenterMargin(53, 53)
                                    .setContent("确定取消退款申请吗？")
                                    .setSubmitBold(true)
                                    .setCanAndConBold(true)
                                    .setClick(new IDialogDefAllClick() {
                                        @Override
                                        public void confirmClick(View view) {
                                            // Sends the ticket's pid. On success,
                                            // cancelApplyRefundSuccess sets the saved row back to
                                            // joinType 0.
                                            mPresenter.cancelApplyRefund(item.getPid());
                                        }

                                        @Override
                                        public void cancelClick(View view) {
                                        }

                                        @Override
                                        public void touchClick(View view) {
                                        }
                                    }).create();
                        }
                    }
                });
            }
        };
        // SpaceItemDecoration(10) adds spacing between ticket rows. Its exact units come from that
        // class.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpaceItemDecoration(10));
        recyclerView.setAdapter(adapter);
        // Tapping a row, rather than its refund button, opens ElectricActivity. It passes the
        // row's index, the order id and the follow flag, so the next screen can work out which
        // ticket to show.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyTicketActivity.this, ElectricActivity.class);
                intent.putExtra("position", position);
                intent.putExtra("orderId", orderId);
                intent.putExtra("isFollow",coupon.getIsMyFollow());
                startActivity(intent);
            }
        });


    }


    @Override
    public void leftImageClick() {
        // With type 1 the screen simply closes. Otherwise MyJoinedMeetingActivity is started
        // first, and then the base class's back handling runs.
        if(type==1){
            finish();
        }else{
            startActivity(new Intent(this,MyJoinedMeetingActivity.class));
            super.leftImageClick();
        }

    }
    //获取当前时间到会议截止时间
    public static long getDaySub(String endTime){

        long day=0;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String now = format.format(new Date(System.currentTimeMillis()));
        try {
            Date dateA = format.parse(endTime);
            Date dateB = format.parse(now);
            // Milliseconds are divided by 86,400,000, the number in a day. Integer division drops
            // any remainder.
            day=(dateA.getTime()-dateB.getTime())/(1000*60*60*24);
        }catch (ParseException e) {
            e.printStackTrace();
        }
        return  day;
    }

    /**
     * Returns true while the given "yyyy-MM-dd HH:mm" time is not earlier than now, to the minute.
     * Now is formatted and parsed again so that seconds are dropped: a time equal to the current
     * minute still counts as true. If parsing fails, isRight keeps its starting value of true.
     */
    public boolean timeCompare(String time) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String now = format.format(new Date(System.currentTimeMillis()));
        boolean isRight = true;
        try {
            Date dateA = format.parse(time);
            Date dateB = format.parse(now);
            if (dateA.getTime() < dateB.getTime()) {
                isRight = false;
            } else {
                isRight = true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return isRight;
    }

    @Override
    public MyTicketPresenter loadPresenter() {
        return new MyTicketPresenter();
    }

    @OnClick({R.id.item_meet, R.id.ll_buy, R.id.tv_book,R.id.ll_look,R.id.ll_company})
    void click(View v) {
        switch (v.getId()) {
            case R.id.item_meet:
                Bundle bundle = new Bundle();
                bundle.putString("id", id);   //会议id
                // Uses the meeting id from the loaded order together with type 2. Before the order
                // loads, id is null.
                bundle.putInt("type", 2);
                go2Activity(MeetDetailActivity.class, bundle);
                break;
            case R.id.ll_buy:
                // Opens the joined meetings list only when the order shows a non-zero purchase
                // count.
                if(coupon!=null){
                    if(coupon.getBuyNum()!=0){
                        startActivity(new Intent(MyTicketActivity.this,MyJoinedMeetingActivity.class));
                    }
                }

                break;
            case R.id.ll_company:
                Intent intent1 = new Intent(MyTicketActivity.this, PersonHomePageActivity.class);
                // The person page gets type "1" for someone else's profile and "0" for your own.
                // Without a known creator the tap does nothing.
                if (coupon == null || coupon.getMeetingShowVo() == null || coupon.getMeetingShowVo().getCreatePerson() == null) {
                    break;
                }
                if(!coupon.getMeetingShowVo().getCreatePerson().equals(UserInfoManager.getInstance().getUserId())) {
                    intent1.putExtra("type", "1");
                }else {
                    intent1.putExtra("type", "0");
                }

                intent1.putExtra("id", coupon.getMeetingShowVo().getCreatePerson());
                startActivity(intent1);
                break;
            case R.id.ll_look:
                Intent intent = new Intent(MyTicketActivity.this, MeetingApplyPeopleInfoActivity.class);
                // Passes the whole ticket list as one Serializable extra. This depends on
                // orderCouponShows being a Serializable list, which ArrayList is.
                intent.putExtra("apply", (Serializable) orderCouponShows);
                startActivity(intent);
                break;
            case R.id.tv_book:
                // Labels 1003 to 1007 show the book button's own text as a toast, and 1008 shows a
                // fixed message. In all of these cases nothing is requested.
                if (coupon.getTicketLabel() != null) {
                    switch (coupon.getTicketLabel()) {
                        case "1003":    //已限购
                        case "1004":    //报名已结束
                        case "1005":    //已售罄
                        case "1006":    //会议已结束
                        case "1007":    //暂未开售
                            ToastUtils.showToast(this, book.getText().toString());
                            return;
                        case "1008":    //已报名
                            ToastUtils.showToast(this, "已购票，不可重复购买");
                            return;

                    }
                }
                // Any other label, or none, asks for the meeting details. getMeetShowSuccess then
                // opens ticket selection.
                if(id!=null) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("id", id);
                    map.put("userId", UserInfoManager.getInstance().getUserId());
                    mPresenter.getMeetShow(map);
                }
                break;
        }
    }

    @Override
    public void getMyTicketSuccess(BaseBean<Coupon> coupon) {
        this.coupon = coupon.getData();
        // Appends to the list without clearing it first, so each successful response adds its
        // tickets to what is already shown.
        orderCouponShows.addAll(this.coupon.getOrderCouponShowList());
        adapter.notifyDataSetChanged();
        // A status of 8 on the first ticket hides the whole ticket list.
        if(orderCouponShows.get(0).getStatus()==8){
            recyclerView.setVisibility(View.GONE);
        }
        total.setText("¥ " + this.coupon.getSumMoney());
        tvservice.setText("+¥" + this.coupon.getServiceMoney());
        actual.setText("¥ " + this.coupon.getPayMoney());
        orderid.setText(orderCouponShows.get(0).getOrderId());
        createTime.setText(orderCouponShows.get(0).getCreateTime());
        if (!TextUtils.isEmpty(coupon.getData().getMeetingShowVo().getCover())) {
            GlideUtil.load(MyTicketActivity.this, coupon.getData().getMeetingShowVo().getCover(), iv);
        }
        // Scans the idens list. Any value of 0 sets isVer.
        if(coupon!=null&&coupon.getData()!=null&&coupon.getData().getIdens()!=null){
            for(int i=0;i<coupon.getData().getIdens().size();i++){
                if(coupon.getData().getIdens().get(i)==0){
                    isVer=true;
                }
            }
        }
        if (!TextUtils.isEmpty(this.coupon.getMeetingShowVo().getUserMainPic())) {
            Glide.with(this).load(this.coupon.getMeetingShowVo().getUserMainPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(iv_pic);
        }
        company.setText(this.coupon.getMeetingShowVo().getUserName());
        // From here on, the book button and the meeting tap have a meeting id to send.
        id = this.coupon.getMeetingShowVo().getId();
        // The follow label is shown only when the organizer is someone other than the current
        // user. In that case isMyFollow 1 reads "已关注", and any other value reads "去关注". For your
        // own meeting the text is just cleared.
        if (this.coupon.getMeetingShowVo().getCreatePerson() != null&&!this.coupon.getMeetingShowVo().getCreatePerson().equals(UserInfoManager.getInstance().getUserId())) {
            isFollow.setVisibility(View.VISIBLE);
            if (this.coupon.getIsMyFollow() == 1) {
                isFollow.setText("已关注");
            } else {
                isFollow.setText("去关注");
            }
        } else {
            isFollow.setText("");
        }

        // The applicant count shown is the number of tickets in this order.
        applynum.setText("查看" + orderCouponShows.size() + "人");
        name.setText(coupon.getData().getMeetingShowVo().getMeetingName());
        if (!TextUtils.isEmpty(coupon.getData().getMeetingShowVo().getBeginTime()) && !TextUtils.isEmpty(coupon.getData().getMeetingShowVo().getEndTime())) {
            // Characters 5 to 10 are the MM-dd part of a "yyyy-MM-dd HH:mm" time. When begin and
            // end fall on the same day, the label reads "MM-dd HH:mm至HH:mm", using only the end's
            // time from index 11. Otherwise it reads "MM-dd HH:mm至MM-dd HH:mm". If either time is
            // empty, the label is left as it was.
            if (coupon.getData().getMeetingShowVo().getBeginTime().substring(5, 10).equals(coupon.getData().getMeetingShowVo().getEndTime().substring(5, 10))) {
                time.setText("时间：" + coupon.getData().getMeetingShowVo().getBeginTime().substring(5) + "至" + coupon.getData().getMeetingShowVo().getEndTime().substring(11));
            } else {
                time.setText("时间：" + coupon.getData().getMeetingShowVo().getBeginTime().substring(5) + "至" + coupon.getData().getMeetingShowVo().getEndTime().substring(5));
            }

        }
        address.setText("地点： " + coupon.getData().getMeetingShowVo().getAddress());
        // A first ticket of type "0" hides the payment section, matching the ¥0 shown in its row.
        if ("0".equals(orderCouponShows.get(0).getTicketType())) {
            llPay.setVisibility(View.GONE);
        } else {
            llPay.setVisibility(View.VISIBLE);
        }
        payMode.setText(this.coupon.getOrderCouponShowList().get(0).getPayType());
        // A zero purchase count hides the count. A non-zero one, such as 2, shows "(2)" with the
        // bought label and red styling.
        if (this.coupon.getBuyNum() == 0) {
            buynum.setVisibility(View.GONE);
        } else {
            buynum.setText("(" + this.coupon.getBuyNum() + ")");
            buydes.setText("已购票");
            buydes.setTextColor(Color.parseColor("#FF6469"));
            llbuy.setBackgroundColor(Color.parseColor("#FFE7E8"));
        }

        if (this.coupon.getTicketLabel() != null) {
            // Every label keeps the button enabled, including the greyed ones. This lets a tap
            // still reach click(), which shows a toast for those labels. Labels not listed here
            // leave the button as the layout defines it.
            switch (this.coupon.getTicketLabel()) {
                case "1001":
                    book.setText("立即报名");
                    book.setEnabled(true);
                    book.setBackgroundColor(Color.parseColor("#FF576B"));
                    book.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case "1002":
                    book.setText("继续报名");
                    book.setEnabled(true);
                    book.setBackgroundColor(Color.parseColor("#FF576B"));
                    book.setTextColor(Color.parseColor("#FFFFFF"));
                    break;
                case "1004":
                    book.setText("报名已结束");
                    book.setEnabled(true);
                    book.setBackgroundColor(Color.parseColor("#E6E6E6"));
                    book.setTextColor(Color.parseColor("#B4B4B4"));
                    break;
                case "1006":
                    book.setText("会议已结束");
                    book.setEnabled(true);
                    book.setBackgroundColor(Color.parseColor("#E6E6E6"));
                    book.setTextColor(Color.parseColor("#B4B4B4"));
                    break;
                case "1007":
                    book.setText("暂未开售，不能报名");
                    book.setEnabled(true);
                    book.setBackgroundColor(Color.parseColor("#E6E6E6"));
                    book.setTextColor(Color.parseColor("#B4B4B4"));
                    break;
                case "1003":
                    book.setText("已限购");
                    book.setEnabled(true);
                    book.setBackgroundColor(Color.parseColor("#E6E6E6"));
                    book.setTextColor(Color.parseColor("#B4B4B4"));
                    break;
                case "1005":
                    book.setText("已售馨");
                    book.setEnabled(true);
                    book.setBackgroundColor(Color.parseColor("#E6E6E6"));
                    book.setTextColor(Color.parseColor("#B4B4B4"));
                    break;
                case "1008":
                    book.setText("已报名");
                    book.setEnabled(true);
                    book.setBackgroundColor(Color.parseColor("#E6E6E6"));
                    book.setTextColor(Color.parseColor("#B4B4B4"));
                    break;

            }
        }
    }

    @Override
    public void applyRefundSuccess(BaseBean<String> bean) {
        ToastUtils.showToast(this, bean.getMsg());
        // adapterPosition was saved when that row's refund button was tapped.
        orderCouponShows.get(adapterPosition).setJoinType(3);
        adapter.notifyDataSetChanged();
        //配置的view const R.layout.ac_refund_commit_dialog
        //退款申请成功后会弹出
        final MulDialog cm_dialog = new DialogDefBuilder().with(this).setDialogEnum(-1).setLayoutId(R.layout.ac_refund_commit_dialog).setCenterMargin(53, 53)
                .create();
        // The listener is attached in configCustView because the gotit view exists only inside the
        // dialog's layout.
        cm_dialog.configCustView(new MulDialog.ConfigView() {
            @Override
            public void configCustView(View root) {
                //配置自定义 View监听
                AppCompatTextView gotit = (AppCompatTextView) root.findViewById(R.id.gotit);
                gotit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        cm_dialog.dismiss();
                    }
                });

            }
        });
    }

    @Override
    public void applyRefundFailed(Object result) {

    }


    @Override
    public void cancelApplyRefundSuccess(BaseBean<String> bean) {
        ToastUtils.showToast(this, bean.getMsg());
        orderCouponShows.get(adapterPosition).setJoinType(0);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void cancelApplyRefundFailed(Object result) {

    }

    @Override
    public void getMeetShowSuccess(BaseBean<MeetingDetailsShow> bean) {
        if(bean!=null&&bean.getData()!=null&&bean.getData().getDraftsVo()!=null&&bean.getData().getDraftsVo().getMeetingDetails()!=null){
            Intent intent = new Intent(this, ChooseTicketActivity.class);
            intent.putExtra("meet", bean.getData().getDraftsVo().getMeetingDetails());
            startActivity(intent);
        }

    }

    @Override
    public void getShowFailed(Object result) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_myticket;
    }

    @Override
    public void getMyTicketFailed(Object result) {

    }

    @Override
    public void reloadClickListener() {
        if(orderId!=null){
            mPresenter.getMyTicket(orderId,UserInfoManager.getInstance().getUserId());
        }
    }
}
