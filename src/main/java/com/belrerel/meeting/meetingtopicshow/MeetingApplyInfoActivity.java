/*
 * Shows one meeting-registration order, runs a payment countdown for it and starts payment through
 * one of three channels. createView reads the orderId extra and asks the presenter for the order,
 * and getOrderInfoSuccess fills the shared list of attendees, the ticket and meeting fields, and
 * the screen. Once that data is in place, the click handler builds a PayBean for the chosen
 * channel, and the matching presenter success callback hands the returned data to PayUtil. Paying
 * through WeChat (via an EventBus event) or Alipay (via a callback) leads to
 * MeetingApplySucceedActivity with the same ticket, meeting, orderId and price extras.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingDetail;
import com.belrerel.meeting.bean.MeetingShow;
import com.belrerel.meeting.bean.MeetingTicket;
import com.belrerel.meeting.bean.OrderCouponShow;
import com.belrerel.meeting.bean.OrderDetalis;
import com.belrerel.meeting.bean.OrderMeeting;
import com.belrerel.meeting.bean.OrderMeetingPerson;
import com.belrerel.meeting.bean.PayBean;
import com.belrerel.meeting.bean.YiBaoBean;
import com.belrerel.meeting.main.activitys.mine.MyJoinedMeetingActivity;
import com.belrerel.meeting.pay.AilyPayCallBack;
import com.belrerel.meeting.pay.AliBean;
import com.belrerel.meeting.pay.PayUtil;
import com.belrerel.meeting.pay.WXBean;
import com.belrerel.meeting.pay.WechatPayEvent;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.ToastUtils;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MeetingApplyInfoActivity extends BaseActivity<MeetingApplyInfoPresenter> implements MeetingApplyInfoContract.MeetingApplyInfoView {
    /**
     * Chosen payment channel: 1 picks the WeChat config request, 2 the Alipay one and 3 the Yibao
     * one in the tv_apply branch. In this class it is set to 1 by createView and the WeChat icon,
     * and to 3 by the Alipay icon; 0 makes the apply button ask for a payment method.
     */
    int pay=0;
    String orderId;
    @BindView(R.id.tv_apply)
    Button bt_apply;
    @BindView(R.id.iv_wxpay)
    ImageView iv_wxpay;
    @BindView(R.id.iv_alipay)
    ImageView iv_alipay;
    @BindView(R.id.tv_meet_name)
    TextView meetName;
    @BindView(R.id.tv_applyinfo)
    TextView tv_applyinfo;
    @BindView(R.id.iv_order)
    ImageView iv;
    @BindView(R.id.tv_time)
    TextView time;
    @BindView(R.id.iv_isrefund)
    ImageView isRefund;
    @BindView(R.id.tv_tips)
    TextView timeView;
    @BindView(R.id.tv_address)
    TextView address;

    @BindView(R.id.tv_tiname)
    TextView tv_tiname;
    @BindView(R.id.tv_second)
    TextView tvsecond;
    @BindView(R.id.tv_third)
    TextView tvthird;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    /**
     * Attendees of the order, shared by reference with the adapter so that notifyDataSetChanged
     * shows whatever was added here; also the source of the head count used in every price figure.
     */
    List<OrderMeetingPerson> list= new ArrayList<>();
    @BindView(R.id.tv_money_muchpeople)
    TextView tv_money_muchpeople;
    BaseQuickAdapter<OrderMeetingPerson, BaseViewHolder> adapter;
    @BindView(R.id.ll_lookapply)
    LinearLayout ll_lookapply;
    @BindView(R.id.ll_looelec)
    LinearLayout ll_looelec;
    @BindView(R.id.tv_first)
    TextView tvfirst;
    @BindView(R.id.tv_fee)
    TextView tvfee;
    @BindView(R.id.tv_fee_des)
    TextView tvfeedes;

    /**
     * Remaining minutes and seconds of the countdown, written by secondToTime and decremented by
     * its Handler on each tick; onDestroy sets both to -1.
     */
    private long minutess;
    private long secondss;
    /**
     * Timer and task driving the one-second countdown; both are cleared when the countdown reaches
     * zero or the activity is destroyed.
     */
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Built from the order's MeetingShow in getOrderInfoSuccess and sent as the "meet" extra to
     * the success screen.
     */
    MeetingDetail meetingDetail = new MeetingDetail();
    OrderDetalis orderDetalis = new OrderDetalis();
    OrderMeeting orderMeeting = new OrderMeeting();
    MeetingTicket meetingTicket = new MeetingTicket();
    MeetingShow meetingShow = new MeetingShow();
    List<OrderCouponShow> orderCouponShows = new ArrayList<>();
    @BindView(R.id.tv_customtime)
    TextView custome;
    @BindView(R.id.tv_rights)
    TextView rights;
    /**
     * Holds the most recently created instance, assigned in createView.
     */
    public static MeetingApplyInfoActivity instance;
    @BindView(R.id.tv_order_total)
    TextView tv_order_total;//单价
    @BindView(R.id.tv_total)
    TextView tv_total;

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        // The order is requested before the adapter exists, which is why getOrderInfoSuccess
        // checks adapter for null before notifying it.
        instance = this;
        setTitle("订单详情");
        // WeChat is preselected, so the apply button works without tapping an icon first.
        pay=1;

        getIntent().getExtras();
        orderId = getIntent().getStringExtra("orderId");
        mPresenter.getOrderInfo(orderId);

        // Each row reuses the join-person layout but shows only name and mobile: swiping is
        // disabled and the detail, go-to-detail and checked views are hidden.
        adapter = new BaseQuickAdapter<OrderMeetingPerson, BaseViewHolder>(R.layout.item_joinpepleinfo, list) {

            @Override
            protected void convert(BaseViewHolder helper, OrderMeetingPerson item) {
                ((SwipeMenuLayout)helper.getView(R.id.sml)).setSwipeEnable(false);
                helper.setText(R.id.tv_join_name,item.getName());
                helper.setText(R.id.tv_join_tel,item.getMobile());
                helper.getView(R.id.tv_place_detail).setVisibility(View.GONE);
                helper.getView(R.id.tv_gotodetail).setVisibility(View.GONE);
                helper.getView(R.id.iv_joinchecked).setVisibility(View.GONE);

            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }


    /**
     * Splits a second count into days, hours, minutes and seconds but keeps only minutes and
     * seconds for the countdown, so days and hours are dropped. For 3725: days 0, hours 1,
     * remaining 125 gives minutes 2 and seconds 5, so the text shows 2 minutes 5 seconds.
     */
    public void secondToTime(long second) {
        long days = second / 86400;            //转换天数
        second = second % 86400;          //剩余秒数
        long hours = second / 3600;            //转换小时
        second = second % 3600;            //剩余秒数
        long minutes = second / 60;        //转换分钟
        second = second % 60;            //剩余秒数
        this.minutess = minutes;
        this.secondss = second;
        timeView.setText("请在" + minutess + "分" + secondss + "秒内完成支付，逾期订单自动取消");
        // A Handler created with no Looper argument binds to the calling thread's Looper, so the
        // ticks posted from the Timer's background thread are handled there and may touch the
        // views.
        final Handler handler = new Handler() {
            public void handleMessage(Message msg) {
                // Each tick removes one second. When seconds is at 0 and minutes is above 0, it
                // borrows: with 1:00 the next tick gives 0:59. After that, the minutes==0 branch
                // counts seconds down, and the tick after 0:00 shows the time-out text and cancels
                // the timer.
                if (minutess == 0) {
                    if (secondss == 0) {
                        timeView.setText("Time out !");
                        //取消
                        if (timer != null) {
                            timer.cancel();
                            timer = null;
                        }
                        if (timerTask != null) {
                            timerTask = null;
                        }
                    } else {
                        secondss--;
                        if (secondss >= 10) {
                            timeView.setText("请在" + "0" + minutess + "分" + secondss + "秒内完成支付，逾期订单自动取消");
                        } else {
                            timeView.setText("请在" + "0" + minutess + "分" + secondss + "秒内完成支付，逾期订单自动取消");
                        }
                    }
                } else {
                    // Here minutes is non-zero, so a seconds value of 0 means a minute must be
                    // borrowed.
                    if (secondss == 0) {
                        secondss = 59;
                        minutess--;
                        if (minutess >= 10) {
                            timeView.setText("请在" + minutess + "分" + secondss + "秒内完成支付，逾期订单自动取消");
                        } else {
                            timeView.setText("请在" + "0" + minutess + ":" + secondss + "秒内完成支付，逾期订单自动取消");
                        }

                    } else {
                        secondss--;
                        if (secondss >= 10) {
                            if (minutess >= 10) {
                                timeView.setText("请在" + minutess + "分" + secondss + "秒内完成支付，逾期订单自动取消");
                            } else {
                                timeView.setText("0" + minutess + "分" + secondss + "秒内完成支付，逾期订单自动取消");
                            }

                        } else {
                            if (minutess >= 10) {
                                timeView.setText("请在" + minutess + "分" + secondss + "秒内完成支付，逾期订单自动取消");
                            } else if(secondss>0 || minutess>0){
                                timeView.setText("请在" + "0" + minutess + ":" + "0" + secondss + "秒内完成支付，逾期订单自动取消");

                            }else {
                                if (list != null && list.size() > 0 && list.get(0).getStatus() != 2) {
                                    timeView.setVisibility(View.GONE);
                                    ToastUtils.showToast(MeetingApplyInfoActivity.this, "交易关闭");
                                    Intent intent = new Intent(MeetingApplyInfoActivity.this, MyJoinedMeetingActivity.class);
                                    startActivity(intent);
                                    finish();

                                }
                            }

                        }
                    }
                }
            }
        };
        // The task only posts a message; all counter and view work happens in the Handler above.
        timerTask = new TimerTask() {
            @Override
            public void run() {
                Message message = new Message();
                message.what = 0;
                handler.sendMessage(message);
            }
        };
        timer = new Timer();
        // The first run is immediate with no delay, so the first tick lowers the value written
        // just above by one second right away; later runs come every 1000 ms.
        timer.schedule(timerTask, 0, 1000);

    }


    @Override
    public void leftImageClick() {
        // Back navigation asks for confirmation instead of closing at once.
        setDialog("订单就要完成了，您确定要离开吗？","离开","去支付");
    }

    private void setDialog(String content, String cancel, String confirm) {
        new DialogDefBuilder()
                .with(this)
                .setCenterMargin(50, 50)//整个dialog 距离四周间距
                .setContent(String.format(content), 13, R.color.color_030303)
                .setCancel(cancel, 17, R.color.color_007AFF)
                .setConfirm(confirm, 17, R.color.color_007AFF)
                .setmContentTopPadd(29)
                .setmContentBottomPadd(29)
                .setmContentLeftPadd(29)
                .setmContentRightPadd(29)
                .setSubmitBold(true)
                .setCanAndConBold(true)
                .setClick(new IDialogDefCancelClick() {
                    // The cancel button (leave) closes the order screen.
                    @Override
                    public void cancelClick(View view) {
                        finish();
                    }

                    // The confirm button (go pay) has an empty handler, so the activity stays
                    // open.
                    @Override
                    public void confirmClick(View view) {
                    }
                })
                .create();
    }

    @OnClick({R.id.tv_apply, R.id.iv_alipay, R.id.iv_wxpay, R.id.ll_lookapply, R.id.ll_looelec, R.id.iv_isrefund})
    void click(View view) {
        switch (view.getId()) {
            case R.id.iv_isrefund:
                // An isRefund of 3 marks a ticket with no refunds and opens the not-supported
                // dialog; any other value opens the supported one. Each dialog closes through its
                // own gotit view.
                if (meetingTicket.getIsRefund()==3){
                    MulDialog dialog = new DialogDefBuilder()
                            .with(this)
                            .setDialogEnum(-1)
                            .setLayoutId(R.layout.ac_not_support_refund_dialog)
                            .setCenterMargin(53, 53)                                                                    //整个dialog 距离四周间距
                            .create();
                    dialog.configCustView(new MulDialog.ConfigView() {
                                              @Override
                                              public void configCustView(View customView) {
                                                  final AppCompatTextView gotit = customView.findViewById(R.id.gotit);
                                                  gotit.setOnClickListener(new View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View v) {
                                                          dialog.dismiss();
                                                      }
                                                  });

                                              }
                                          });
                    }else {
                    MulDialog dialog = new DialogDefBuilder()
                            .with(this)
                            .setDialogEnum(-1)
                            .setLayoutId(R.layout.ac_support_refund_dialog)
                            .setCenterMargin(53, 53)                                                                    //整个dialog 距离四周间距
                            .create();
                    dialog.configCustView(new MulDialog.ConfigView() {
                                              @Override
                                              public void configCustView(View customView) {
                                                  final AppCompatTextView gotit = customView.findViewById(R.id.gotit);
                                                  gotit.setOnClickListener(new View.OnClickListener() {
                                                      @Override
                                                      public void onClick(View v) {
                                                          dialog.dismiss();
                                                      }
                                                  });

                                              }
                                          });
                }
            break;
            case R.id.ll_looelec:
                //查看电子凭证
                MulDialog ELECdialog = new DialogDefBuilder()
                        .with(this)
                        .setDialogEnum(-1)
                        .setLayoutId(R.layout.ac_electric_dialog)
                        .setCenterMargin(53, 53)                                                                    //整个dialog 距离四周间距
                        .create();
                ELECdialog.configCustView(new MulDialog.ConfigView() {
                    @Override
                    public void configCustView(View customView) {
                        final AppCompatTextView gotit = customView.findViewById(R.id.gotit);
                        gotit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                ELECdialog.dismiss();
                            }
                        });

                    }
                });
                break;
            case R.id.ll_lookapply:
                //查看报名信息
                orderCouponShows.clear();
                for (int i = 0; i < list.size(); i++) {
                    OrderCouponShow show = new OrderCouponShow();
                    show.setUserName(list.get(i).getName());
                    show.setUserMobile(list.get(i).getMobile());
                    show.setCompany(list.get(i).getCompany());
                    show.setEmail(list.get(i).getEmail());
                    show.setTicketName(meetingTicket.getName());
                    show.setPosition(list.get(i).getPosition());
                    orderCouponShows.add(show);
                }
                Intent intent = new Intent(this, MeetingApplyPeopleInfoActivity.class);
                // The cast compiles and holds because orderCouponShows is an ArrayList, which
                // implements Serializable.
                intent.putExtra("apply", (Serializable) orderCouponShows);
                startActivity(intent);
                break;
            case R.id.iv_wxpay:
                pay=1;
                iv_wxpay.setBackgroundResource(R.drawable.rightcheck);
                iv_alipay.setBackgroundResource(R.drawable.notrightcheck);
                break;
            case R.id.iv_alipay:
                pay=3;

                iv_wxpay.setBackgroundResource(R.drawable.notrightcheck);
                iv_alipay.setBackgroundResource(R.drawable.rightcheck);
                break;
            case R.id.tv_apply:

                // A pay value of 0 means no channel is chosen.
                if (pay != 0) {

                    // tv_applyinfo keeps its placeholder text until getOrderInfoSuccess writes the
                    // head count into it, so this blocks payment before the order has loaded.
                    if (tv_applyinfo.getText().toString().equals("请选择")) {
                        ToastUtils.showToast(this, "请添加报名人信息");
                    } else {
                        if (pay == 1) {
                            PayBean bean = new PayBean();
                            bean.setOrderId(orderId);
                            // Each channel sends its own type string: "2" for WeChat, "1" for
                            // Alipay and "3" for Yibao.
                            bean.setType("2");
                            mPresenter.getWxConfig(bean);
                        } else if (pay == 2) {
                            PayBean bean = new PayBean();
                            bean.setOrderId(orderId);
                            bean.setType("1");
                            mPresenter.getAliConfig(bean);
                        }else if (pay == 3) {
                            PayBean bean = new PayBean();
                            bean.setOrderId(orderId);
                            bean.setType("3");
                            mPresenter.getYibaoConfig(bean);
                        }
                    }

                }else {
                    ToastUtils.showToast(this, "请选择支付方式");

                }
                break;
        }



    }



    /**
     * Receives the WeChat payment result on the main thread; this works because isRegisterEventBus
     * returns true. A payResultType of 0 counts as success and opens the success screen, and any
     * other value only shows a failure toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatPay(WechatPayEvent event) {

        if (event.payResultType == 0) {
            //支付成功
            ToastUtils.showToast(this, "支付成功");
            Intent intent = new Intent(this, MeetingApplySucceedActivity.class);
            intent.putExtra("ticket", meetingTicket);
            intent.putExtra("meet", meetingDetail);
            intent.putExtra("orderId", orderId);
            // The price extra is the head count times the ticket price, so 3 attendees at a price
            // of 100 give String.valueOf(300).
            intent.putExtra("price", String.valueOf(list.size()*meetingTicket.getPrice()));
            startActivity(intent);
            finish();
        } else {
            ToastUtils.showToast(this, "支付失败");
        }
    }

    @Override
    protected void onDestroy() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (timerTask != null) {
            timerTask = null;
        }
        // Both counters are set to -1, so neither matches the zero checks in the tick handler.
        minutess=-1;
        secondss=-1;
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with a result Intent triggers a reload. The list is cleared first
        // because getOrderInfoSuccess appends with addAll, so without the clear the attendees
        // would show twice.
        if (data != null && requestCode == 1) {
            list.clear();
            mPresenter.getOrderInfo(orderId);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_meeting_applyinfo;
    }

    @Override
    public MeetingApplyInfoPresenter loadPresenter() {
        return new MeetingApplyInfoPresenter();
    }

    @Override
    public void getWxConigSuccess(BaseBean<WXBean> wxBeanBaseBean) {
        // Passes the current pay value and the WeChat data, with null for the other channels; the
        // outcome arrives as a WechatPayEvent handled by wechatPay.
        PayUtil.payFor(this, pay, wxBeanBaseBean.getData(), null,null,null);
    }

    @Override
    public void getWxConfigFailed(Object o) {

    }

    @Override
    public void getAliConigSuccess(BaseBean<AliBean> aliBeanBaseBean) {
        // The Alipay outcome comes back through the callback: on success it opens the same success
        // screen with the same extras as wechatPay, and on failure it does nothing.
        PayUtil.payFor(MeetingApplyInfoActivity.this, pay, null,aliBeanBaseBean.getData(),null,new AilyPayCallBack(){
            @Override
            public void paySuccessful(Activity activity) {
                Intent intent = new Intent(MeetingApplyInfoActivity.this, MeetingApplySucceedActivity.class);
                intent.putExtra("ticket", meetingTicket);
                intent.putExtra("meet", meetingDetail);
                intent.putExtra("orderId", orderId);
                intent.putExtra("price", String.valueOf(list.size()*meetingTicket.getPrice()));
                startActivity(intent);
                finish();

            }

            @Override
            public void payFailed(Activity activity, String resultState) {
            }

        });
    }

    @Override
    public void getAliConfigFailed(Object o) {

    }

    @Override
    public void getYibaoConfiSuccess(BaseBean<YiBaoBean> yibaobean) {
        // The Intent has no target class and only carries the success-screen extras; it is handed
        // to PayUtil.payForYibao together with the response data.
        Intent intent = new Intent();
        intent.putExtra("ticket", meetingTicket);
        intent.putExtra("meet", meetingDetail);
        intent.putExtra("orderId", orderId);
        intent.putExtra("price", String.valueOf(list.size()*meetingTicket.getPrice()));
        // 跳转易宝支付界面
        PayUtil.payForYibao(MeetingApplyInfoActivity.this, yibaobean.getData(), intent);
    }

    @Override
    public void getYibaoConfigFailed(Object o) {

    }

    @Override
    public void getOrderInfoSuccess(BaseBean<OrderDetalis> listBaseBean) {
        // The order, its meeting and its attendees are unpacked first, because the countdown, the
        // meeting fields and every price line below read from them.
        orderDetalis = listBaseBean.getData();
        orderMeeting = orderDetalis.getOrderMeeting();
        meetingShow = orderDetalis.getMeetingShow();
        list.addAll(orderMeeting.getOrderMeetingPersonList());
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }



            // A positive expiry starts the countdown, with the value read as seconds by
            // secondToTime; zero or below hides the tip instead.
            if (orderMeeting.getExpireTime()>0){
                secondToTime(orderMeeting.getExpireTime());
            }else {
                timeView.setVisibility(View.GONE);
            }
        meetingDetail.setAddress(meetingShow.getAddress());
        meetingDetail.setBeginTime(meetingShow.getBeginTime());
        meetingDetail.setEndTime(meetingShow.getEndTime());
        meetingDetail.setTheme(meetingShow.getTheme());

        // The ticket is replaced only after the countdown starts. A tick already running could
        // reach the timeout branch, which reads the attendee list but not the ticket.
        meetingTicket = orderDetalis.getMeTicket();

        // If the first attendee has status 2, the order is treated as already done and the success
        // screen opens at once. The rest of this method still runs on the finishing activity.
        if (list!=null &&list.size()>0 && list.get(0).getStatus()==2){
            Intent intent = new Intent(this, MeetingApplySucceedActivity.class);
            intent.putExtra("ticket", meetingTicket);
            intent.putExtra("meet", meetingDetail);
            intent.putExtra("orderId", orderId);
            intent.putExtra("price", String.valueOf(list.size()*meetingTicket.getPrice()));

            startActivity(intent);
            finish();
        }

        // Refund wording depends on isRefund: 3 means no refunds and hides the other two tip
        // lines, 1 means refunds until the meeting ends, and any other value puts the ticket's
        // days text into the sentence.
        if (meetingTicket.getIsRefund()!=3){

            if (meetingTicket.getIsRefund()==1){
                tvfirst.setText("该会议支持会议结束前均可退款");
            }else {
                tvfirst.setText("该会议支持会议结束前"+meetingTicket.getDays()+"可退款");
            }
        }else {
            tvfirst.setText("该会议票种不支持退款");
            tvsecond.setVisibility(View.GONE);
            tvthird.setVisibility(View.GONE);
        }

        rights.setText(meetingTicket.getRemarks());
        // A timeType of 2 shows a sale-window notice. A result of 1 (sale open) shows the end time
        // and 2 (not started) shows the start time. A result of 0 (ended) or -1 (parse failure)
        // leaves the view visible with whatever text it had.
        if (listBaseBean.getData().getMeTicket().getTimeType() == 2) {
            custome.setVisibility(View.VISIBLE);
            switch (timeCompare(listBaseBean.getData().getMeTicket().getTimeStart(), listBaseBean.getData().getMeTicket().getTimeEnd())) {
                case 1:
                    custome.setText("该票种将于" + listBaseBean.getData().getMeTicket().getTimeEnd() + "停止售票");
                    break;
                case 2:
                    custome.setText("该票种将于" + listBaseBean.getData().getMeTicket().getTimeStart() + "开始售票");
                    break;
                default:
                   ;
            }

        }else {
            custome.setVisibility(View.GONE);
        }
        if (meetingShow.getMeetingFileList() != null && meetingShow.getMeetingFileList().size() > 0) {
            for (int i = 0; i < meetingShow.getMeetingFileList().size(); i++) {
                // Every file with belong 1 is loaded into the same ImageView, so with several
                // matches the last load request is issued last.
                if (meetingShow.getMeetingFileList().get(i).getBelong() == 1) {
                    GlideUtil.load(this, meetingShow.getMeetingFileList().get(i).getFileUrl(), iv);

                }

            }
        }
        meetName.setText(meetingShow.getTheme());
        // substring(5) drops the first five characters; for a value in the yyyy-MM-dd layout, that
        // removes the year and its dash.
        time.setText("时间："+meetingShow.getBeginTime().substring(5)+"至"+meetingShow.getEndTime().substring(5));
        address.setText("地点: " + meetingShow.getAddress());
        tv_tiname.setText(meetingTicket.getName());
        if (meetingTicket.getIsRefund()==3){
            isRefund.setBackgroundResource(R.drawable.forbidrefund);
        }else {
            isRefund.setBackgroundResource(R.drawable.icon_refunds);
        }

        tv_order_total.setText("¥"+String.valueOf(meetingTicket.getPrice()));
        // This count-times-price total is overwritten below by the order's totalMoney when
        // orderDetalis is non-null.
        tv_total.setText("合计: ¥"+String.valueOf(list.size()*meetingTicket.getPrice()));

        tv_applyinfo.setText(list.size() + "人");

        if (orderDetalis!=null){
            // The service fee and its description come straight from the order, and the total
            // shown is then the server's figure rather than the local product.
            tvfee.setText("+¥"+orderDetalis.getServiceMoney());//服务费
            tvfeedes.setText("("+orderDetalis.getServiceMoneyDetail()+")");
            tv_total.setText("合计: ¥"+orderDetalis.getTotalMoney());

        }


    }

    @Override
    public void getOrderInfoFailed(Object o) {

    }

    /**
     * Compares the current time with a sale window, all at minute precision. The current time is
     * formatted and re-parsed so its seconds are dropped like those of the inputs. It returns 2
     * when the start is not before now, 1 when the start has passed but the end has not, 0 when
     * both have passed, and -1 when either string fails to parse.
     */
    public int timeCompare(String timeStart, String timeEnd) {
        SimpleDateFormat dft = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String currTime = dft.format(new Date(System.currentTimeMillis()));
        Date dateStart = null;
        Date dateEnd = null;
        Date dateCurr = null;
        try {
            dateStart = dft.parse(timeStart);
            dateEnd = dft.parse(timeEnd);
            dateCurr = dft.parse(currTime);
            // With a start one hour ago and an end one hour ahead, the start is before now and the
            // end is not, so the result is 1. A start equal to the current minute is not strictly
            // earlier, so it gives 2.
            if ((dateStart).getTime() < dateCurr.getTime()) {

                if (((dateEnd)).getTime() < dateCurr.getTime()) {
                    return 0;
                } else {
                    return 1;
                }
            } else {
                return 2;
            }

        } catch (ParseException e) {
            e.printStackTrace();
            return -1;
        }

    }
}
