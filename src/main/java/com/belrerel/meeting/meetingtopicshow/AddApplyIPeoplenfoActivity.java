/*
 * Screen for adding the people who will attend a meeting on a chosen ticket, then placing the
 * order. createView reads the ticket and meeting from the intent extras, fills the header views
 * and sets up an adapter over list. Attendees arrive only through the EventBus Event handler,
 * which replaces list with the list carried by an AddJoinMsg; tapping apply turns list into an
 * OrderMeeting for the presenter. createOrderIdSuccess stores orderId and either completes a free
 * order through the presenter or opens MeetingApplyInfoActivity. freeTicketCompleteSuccess reads
 * that stored orderId, so it relies on createOrderIdSuccess having run first.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.ApplyPeopleInfo;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingDetail;
import com.belrerel.meeting.bean.MeetingTicket;
import com.belrerel.meeting.bean.OrderMeeting;
import com.belrerel.meeting.bean.OrderMeetingPerson;
import com.belrerel.meeting.bean.User;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.msg.AddJoinMsg;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;

import java.io.Serializable;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AddApplyIPeoplenfoActivity extends BaseActivity<AddApplyPeoplePresenter> implements AddApplyPeopleContract.MeetingApplyInfoView {

    @BindView(R.id.tv_apply)
    Button bt_apply;
    @BindView(R.id.tv_tiname)
    TextView tv_tiname;
    @BindView(R.id.tv_order_total)
    TextView tv_order_total;
    @BindView(R.id.tv_money_muchpeople)
    TextView tv_money_muchpeople;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    /**
     * Rows are drawn from list itself, so every change to list must be followed by
     * notifyDataSetChanged on this adapter.
     */
    BaseQuickAdapter<ApplyPeopleInfo,BaseViewHolder> adapter;
    @BindView(R.id.iv_order)
    ImageView iv;
    @BindView(R.id.tv_meet_name)
    TextView meetName;
    @BindView(R.id.tv_time)
    TextView time;
    @BindView(R.id.tv_address)
    TextView address;
    @BindView(R.id.iv_isrefund)
    ImageView isRefund;
    @BindView(R.id.tv_rights)
    TextView rights;
    @BindView(R.id.tv_customtime)
    TextView custometime;
    @BindView(R.id.tv_addCompany)
    TextView add;

    MulDialog mulDialog;
    /**
     * Ticket from the "ticket" extra; createView assumes it is present, and its price and type
     * drive every total and the free-order check.
     */
    MeetingTicket ticketType;
    int pay = 0;
    /**
     * Meeting id forwarded to AddjoinPeopleInfoActivity; stays null when the "meet" extra is
     * absent.
     */
    String id;
    /**
     * Attendees to order for; filled by Event and shrunk by the row delete button, and its size
     * times the ticket price gives the shown total.
     */
    List<ApplyPeopleInfo> list=new ArrayList<>();
    @Override
    public int getLayoutId() {
        return R.layout.ac_add_meeting_applyinfo;
    }

    /**
     * Replaced in createView by the "meet" extra, which sets it to null when that extra is
     * missing.
     */
    MeetingDetail meetingDetail=new MeetingDetail();

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("添加报名人");
        Bundle bundle=getIntent().getExtras();
        // getExtras is assumed non-null and to hold a "ticket" entry; if either is missing, this
        // throws before the screen is drawn.
        ticketType = (MeetingTicket) bundle.getSerializable("ticket");
        tv_tiname.setText(ticketType.getName());
        // Type 0 shows both amounts as free; otherwise only the unit price is shown, and tv_total
        // keeps its layout text until Event or a delete sets it.
        if (ticketType.getType() == 0){
            tv_order_total.setText("免费");
            tv_total.setText("免费");
        }else{
            tv_order_total.setText("¥"+String.valueOf(ticketType.getPrice()));
        }
        meetingDetail = (MeetingDetail) getIntent().getSerializableExtra("meet");
        if (meetingDetail != null){
            id = meetingDetail.getId();
        }
        // Refund flag 3 selects the no-refund icon and any other value the refund icon; click uses
        // the same test to pick its dialog.
        if (ticketType.getIsRefund() == 3){
            isRefund.setBackgroundResource(R.drawable.forbidrefund);
        }else {
            isRefund.setBackgroundResource(R.drawable.icon_refunds);
        }
        User user = (User) SPUtils.getObject(new TypeToken<User>(){}.getType(), "user");
        ApplyPeopleInfo info = new ApplyPeopleInfo();
        info.setName(user.getName());
        info.setMobile(user.getMobile());
        int timeType = ticketType.getTimeType();// 2:自定义售票时间
       // Only timeType 2 shows the sale-window line; for it, results 1 and 2 of timeCompare set
       // the text, while 0 (sale over) and -1 (unparseable time) leave the view shown with its
       // layout text.
       switch (timeType){
           case 2:
               custometime.setVisibility(View.VISIBLE);
               int i = timeCompare(ticketType.getTimeStart(), ticketType.getTimeEnd());
               switch (i){
                       case 1:// 售票中
                           custometime.setText("该票种将于"+ticketType.getTimeEnd()+"停止售票");
                           break;
                       case 2:// 尚未开始售票
                           custometime.setText("该票种将于"+ticketType.getTimeStart()+"开始售票");
                           break;
               }
               break;
           default:
               custometime.setVisibility(View.GONE);
               break;
       }
        // TextUtils.isEmpty treats null and empty remarks alike, so both fall back to the fixed
        // placeholder.
        if (!TextUtils.isEmpty(ticketType.getRemarks())){
            rights.setText("票种权益："+ticketType.getRemarks());
        }else {
            rights.setText("票种权益：发布方暂未填写");
        }
        // Every file whose belong is 1 triggers a load into the same header image view.
        if (meetingDetail.getMeetingFileList() != null && meetingDetail.getMeetingFileList().size() > 0){
            for (int i = 0; i < meetingDetail.getMeetingFileList().size(); i++) {
                if (meetingDetail.getMeetingFileList().get(i).getBelong() == 1){
                    GlideUtil.load(this,meetingDetail.getMeetingFileList().get(i).getFileUrl(),iv);
                }
            }
        }
        meetName.setText(meetingDetail.getTheme());
        // substring(5) drops the first five characters of each time string, so both must be
        // non-null and at least five characters long.
        time.setText("时间："+meetingDetail.getBeginTime().substring(5)+"至"+meetingDetail.getEndTime().substring(5));
        address.setText("地点: "+meetingDetail.getAddress());
        // Registered here and unregistered in onDestroy, so Event only updates list while this
        // screen exists.
        EventBus.getDefault().register(this);
        adapter = new BaseQuickAdapter<ApplyPeopleInfo, BaseViewHolder>(R.layout.item_joinpepleinfo,list) {
            @Override
            protected void convert(final BaseViewHolder helper, ApplyPeopleInfo item) {
                helper.setText(R.id.tv_join_name,item.getName());
                helper.setText(R.id.tv_join_tel,item.getMobile());
                // The position line is hidden when empty and shown otherwise; both branches are
                // needed because row views are reused for other items.
                if (TextUtils.isEmpty(item.getPosition())){
                    helper.getView(R.id.tv_place_detail).setVisibility(View.GONE);
                }else {
                    helper.setText(R.id.tv_place_detail,item.getPosition());
                    helper.getView(R.id.tv_place_detail).setVisibility(View.VISIBLE);
                }
                // The detail arrow and the check mark are not used on this screen.
                helper.getView(R.id.tv_gotodetail).setVisibility(View.GONE);
                helper.getView(R.id.iv_joinchecked).setVisibility(View.GONE);
                helper.getView(R.id.btndelete).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // getAdapterPosition gives the row's current index; that item is removed
                        // and the total recomputed, so two rows at a price of 30 leave one row and
                        // a total of 1 × 30.
                        list.remove(list.get(helper.getAdapterPosition()));
                        tv_total.setText("合计：¥"+String.valueOf(list.size() * ticketType.getPrice()));
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Compares the sale window with the current minute: returns 1 while selling, 2 before the
     * start, 0 after the end and -1 when a string does not parse in the "yyyy-MM-dd HH:mm"
     * pattern. The current time is formatted and parsed back, which drops seconds, and because the
     * test is strictly less-than, a start equal to the current minute counts as not started. With
     * now at 10:00, start 09:00 and end 11:00 give 1, start 10:00 gives 2, and start 09:00 with
     * end 09:30 gives 0.
     */
    public int timeCompare(String dateStart, String dateEnd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        String dateNow = format.format(new Date(System.currentTimeMillis()));
        try {
            Date dateS = format.parse(dateStart);
            Date dateE = format.parse(dateEnd);
            Date dateN = format.parse(dateNow);
            // 比较日期大小
            if (dateS.getTime() < dateN.getTime()) {
                if (dateE.getTime() < dateN.getTime()) {
                    //结束日期小于当前日期,
                    return 0;
                } else {
                    // 已开始售卖,售卖中
                    return 1;
                }
            } else {
                // 当前时间在开始日期之前,尚未开始售卖
                return 2;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return -1;
    }


    private void setDialog(String title, String left, String right) {
        mulDialog = new DialogDefBuilder()
                .with(this)
                .setCenterMargin(50, 50)
                .setContent(String.format(title), 13, R.color.color_030303)
                .setCancel(left, 17, R.color.color_007AFF)
                .setConfirm(right, 17, R.color.color_007AFF)
                .setmContentTopPadd(29)
                .setmContentBottomPadd(29)
                .setmContentLeftPadd(29)
                .setmContentRightPadd(29)
                .setSubmitBold(true)
                .setCanAndConBold(true)
                .setClick(new IDialogDefCancelClick() {
                    @Override
                    public void cancelClick(View v) {
                        finish();
                    }

                    @Override
                    public void confirmClick(View v) {
                        mulDialog.dismiss();
                    }
                }).create();
    }

    /**
     * One handler for three views, wired in the view binding; the switch picks the action by view
     * id.
     */
    @OnClick({R.id.tv_apply,R.id.ll_add,R.id.iv_isrefund})
    void click(View view){
        switch (view.getId()){
            case R.id.tv_apply:
                // An empty list only raises a toast, and nothing is sent.
                if (list.size() != 0){
                    List<OrderMeetingPerson> list1 = new ArrayList<>();
                    OrderMeeting orderMeeting = new OrderMeeting();
                    // The order carries the meeting-detail id and the ticket id from the ticket,
                    // the current user as creator, and one OrderMeetingPerson per attendee in list
                    // order.
                    orderMeeting.setMdId(ticketType.getMeetingdetailsId());
                    orderMeeting.setCreatePerson(UserInfoManager.getInstance().getUserId());;
                    orderMeeting.setTicketId(ticketType.getId());
                    for (int i = 0; i < list.size(); i++) {
                        OrderMeetingPerson person = new OrderMeetingPerson(list.get(i).getName(),list.get(i).getMobile(),list.get(i).getEmail(),list.get(i).getCompany(),list.get(i).getPosition());
                            list1.add(person);
                    }
                    orderMeeting.setOrderMeetingPersonList(list1);
                    mPresenter.createOrderId(orderMeeting);
                }else{
                    ToastUtils.showToast(this,"请添加报名人");
                }
                break;
            case R.id.ll_add:
                Intent intent = new Intent(this,AddjoinPeopleInfoActivity.class);
                // list is an ArrayList, so the Serializable cast holds.
                intent.putExtra("apply", (Serializable) list);
                intent.putExtra("id",id);
                startActivity(intent);
                break;
            case R.id.iv_isrefund:
                // Refund flag 3 opens the no-refund dialog and anything else the refund dialog;
                // each closes from its gotit view. The dialog is a final local, so the click
                // listener can dismiss it, and it is separate from the mulDialog field.
                if (ticketType.getIsRefund() != 3){
                    final MulDialog mulDialog = new DialogDefBuilder()
                            .with(AddApplyIPeoplenfoActivity.this)
                            .setDialogEnum(-1)
                            .setLayoutId(R.layout.ac_support_refund_dialog)
                            .setCenterMargin(53, 53)
                            .create();
                    mulDialog.configCustView(new MulDialog.ConfigView() {
                        @Override
                        public void configCustView(View view) {
                            AppCompatTextView gotIt = view.findViewById(R.id.gotit);
                            gotIt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mulDialog.dismiss();
                                }
                            });
                        }
                    });
                }else {
                    final MulDialog mulDialog = new DialogDefBuilder()
                            .with(AddApplyIPeoplenfoActivity.this)
                            .setDialogEnum(-1)
                            .setLayoutId(R.layout.ac_not_support_refund_dialog)
                            .setCenterMargin(53, 53)
                            .create();
                    mulDialog.configCustView(new MulDialog.ConfigView() {
                        @Override
                        public void configCustView(View view) {
                            AppCompatTextView gotIt = view.findViewById(R.id.gotit);
                            gotIt.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mulDialog.dismiss();
                                }
                            });
                        }
                    });
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The check avoids unregistering a subscriber that was never registered.
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(AddJoinMsg msg){
        list.clear();
        list.addAll(msg.getList());
        adapter.notifyDataSetChanged();
        tv_total.setText("合计：¥"+String.valueOf(list.size() * ticketType.getPrice()));
    }

    @Override
    public AddApplyPeoplePresenter loadPresenter() {
        return new AddApplyPeoplePresenter();
    }

    /**
     * Set by createOrderIdSuccess and read by freeTicketCompleteSuccess to pass the order id on.
     */
    String orderId;
    @Override
    public void createOrderIdSuccess(BaseBean<String> baseBean) {
        orderId = baseBean.getData();
        // A ticket counts as free when its type is 0 or its price is 0; a free order is completed
        // at once through the presenter with the new id, and a paid one moves to
        // MeetingApplyInfoActivity with the id under "orderId".
        if (ticketType.getType() == 0 || ticketType.getPrice() == 0){
            mPresenter.freeTicketComplete(baseBean.getData());
        }else {
            Bundle bundle = new Bundle();
            bundle.putString("orderId", baseBean.getData());
            go2Activity(MeetingApplyInfoActivity.class, bundle);
            finish();
            // ChooseTicketActivity.instance is a static reference that must still be set. If that
            // activity is already gone, this throws after this screen has finished.
            ChooseTicketActivity.instance.finish();
        }
    }

    @Override
    public void createOrderIdFailed(Object error) {
        // Shows a custom dialog that only its gotit view closes; the screen and list stay as they
        // were, so apply can be pressed again.
        final MulDialog mulDialog = new DialogDefBuilder()
                .with(this)
                .setDialogEnum(-1)
                .setLayoutId(R.layout.ac_createorder_dialog)
                .setCenterMargin(53, 53)
                .create();
        mulDialog.configCustView(new MulDialog.ConfigView() {
            @Override
            public void configCustView(View view) {
                AppCompatTextView submit = view.findViewById(R.id.submit);
                AppCompatTextView submitsub = view.findViewById(R.id.submitsub);
                AppCompatTextView gotIt = view.findViewById(R.id.gotit);
                gotIt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mulDialog.dismiss();
                    }
                });
            }
        });
    }

    @Override
    public void freeTicketCompleteSuccess(BaseBean<String> baseBean) {
        Intent intent = new Intent(this,MeetingApplySucceedActivity.class);
        intent.putExtra("ticket",ticketType);
        intent.putExtra("meet",meetingDetail);
        // The price passed on is the list size times the ticket price, as a string; orderId comes
        // from the earlier createOrderIdSuccess.
        intent.putExtra("price",String.valueOf(list.size() * ticketType.getPrice()));
        intent.putExtra("orderId",orderId);
        startActivity(intent);
        finish();
        ChooseTicketActivity.instance.finish();
    }

    @Override
    public void freeTicketCompleteFailed(Object error) {
        // Only a toast is shown; orderId keeps the id from createOrderIdSuccess, and pressing
        // apply again requests a new one.
        ToastUtils.showToast(this,"订单提交失败，请重试");

    }
}
