/*
 * Shows one venue-booking order, fetched by its order number, and offers the actions that fit its
 * status. The order number arrives as an Intent extra read in createView. onResume asks the
 * presenter for the order, and the presenter's getOrderBuy callback passes the result to setData.
 * setData fills the views, stores the order in mData and keeps the creator and contact fields that
 * later clicks read. The refresh control and the cancel callback both go back through the
 * presenter's getOrderBuy, so the screen is redrawn from a new fetch. Phone calls and map
 * navigation first ask for runtime permissions and can finish in onRequestPermissionsResult.
 */
package com.belrerel.meeting.main.ui.mine.site.order.activitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.WorkTimeBean;
import com.belrerel.meeting.bean.order.OrderDetailBean;
import com.belrerel.meeting.bean.place.PlaceUserBean;
import com.belrerel.meeting.main.ui.mine.site.order.iview.OrderBuyDetailView;
import com.belrerel.meeting.main.ui.mine.site.order.presenter.OrderBuyDetailPresenter;
import com.belrerel.meeting.main.ui.msg.activitys.MsgDetailActivity;
import com.belrerel.meeting.meetingtopicshow.BaiduMapNaviToActivity;
import com.belrerel.meeting.mine.comment.CommentPublishActivity;
import com.belrerel.meeting.mine.order.MyOrderApplyRefundActivity;
import com.belrerel.meeting.mine.order.SubmitOrderActivity;
import com.belrerel.meeting.utils.GlideUtil;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;

import java.util.List;

public class OrderBuyDetailActivity extends BaseActivity<OrderBuyDetailPresenter> implements OrderBuyDetailView {

    /**
     * Extra key shared by launch, createView and the pay and refund intents, so each of them
     * passes the order number under the same name.
     */
    private static String ORDER_NUMBER = "orderNumber";
    @BindView(R.id.tv_order_num)
    AppCompatTextView tv_order_num;
    @BindView(R.id.tv_order_total)
    AppCompatTextView tv_order_total;
    @BindView(R.id.tv_order_place)
    AppCompatTextView tv_order_place;
    @BindView(R.id.tv_order_place_info)
    AppCompatTextView tv_order_place_info;
    @BindView(R.id.tv_order_name)
    AppCompatTextView tv_order_name;
    @BindView(R.id.tv_order_othermsg)
    AppCompatTextView tv_order_othermsg;
    @BindView(R.id.tv_order_telephone)
    AppCompatTextView tv_order_telephone;
    /**
     * Last order given to setData. It is null until the first fetch returns, and the navigation
     * and comment clicks read it.
     */
    private OrderDetailBean mData;

    /**
     * Starts this screen for one order. The number is put under ORDER_NUMBER and read back in
     * createView, so starting the activity without that extra leaves orderNumber null.
     */
    public static void launch(Context context, String orderNumber) {
        Intent intent = new Intent(context, OrderBuyDetailActivity.class);
        intent.putExtra(ORDER_NUMBER, orderNumber);
        context.startActivity(intent);
    }

    @BindView(R.id.bt_isPayed)
    AppCompatTextView bt_isPayed;
    @BindView(R.id.bt_isConfirmed)
    AppCompatTextView bt_isConfirmed;
    @BindView(R.id.text_right)
    AppCompatTextView text_right;
    @BindView(R.id.bt_cancelorder)
    AppCompatTextView bt_cancelorder;
    @BindView(R.id.text_right_s)
    AppCompatTextView text_right_s;
    @BindView(R.id.bt_gotopay)
    AppCompatTextView bt_gotopay;
    @BindView(R.id.bt_appllybackpay)
    TextView bt_appllybackpay;
    @BindView(R.id.tv_meeting)
    AppCompatTextView tv_meeting;
    @BindView(R.id.iv_order)
    AppCompatImageView iv_order;
    @BindView(R.id.tv_meeting_fir_dec)
    AppCompatTextView tv_meeting_fir_dec;
    @BindView(R.id.tv_meeting_sec_dec)
    AppCompatTextView tv_meeting_sec_dec;

    @BindView(R.id.tv_usedays)
    AppCompatTextView tv_usedays;
    @BindView(R.id.tv_order_addtion)
    AppCompatTextView tv_order_addtion;
    @BindView(R.id.tv_order_whobook)
    AppCompatTextView tv_order_whobook;
    @BindView(R.id.tv_order_usetime)
    AppCompatTextView tv_order_usetime;
    @BindView(R.id.orderOpera)
    AppCompatTextView orderOpera;
    @BindView(R.id.tv_order_left)
    AppCompatTextView tv_order_left;

    /**
     * Order number from the launching Intent, sent with every fetch, cancel, pay and refund
     * request.
     */
    private String orderNumber;
    @BindView(R.id.tv_order_left_ll)
    LinearLayout tv_order_left_ll;
    @BindView(R.id.hint_type)
    AppCompatTextView hint_type;
    @BindView(R.id.type_hint)
    AppCompatTextView type_hint;
    @BindView(R.id.tv_detail_tips)
    AppCompatTextView tv_detail_tips;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.type_rate)
    AppCompatTextView type_rate;
    @BindView(R.id.code_hint)
    TextView code_hint;
    @BindView(R.id.place_code)
    TextView place_code;
    @BindView(R.id.payed_hint)
    LinearLayout payed_hint;
    private boolean isInit;
    /**
     * Holds the launching Intent at first. The pay, refund and comment clicks later overwrite it
     * with the Intent they start.
     */
    private Intent intent;
    /**
     * Request code that routes the navigation permission result back into
     * onRequestPermissionsResult.
     */
    private static final int BAIDU_READ_PHONE_STATE = 101;

    /**
     * Only sets up the title bar and reads the order number. No data is fetched here, because
     * onResume does that once the view exists and again each time the screen resumes.
     */
    @Override
    public void createView(Bundle savedInstanceState) {

        setTitleGone();
        setRightText("刷新订单");
        setRightImage(R.drawable.order_refresh);

        intent = getIntent();
        if (intent != null) {
            orderNumber = intent.getStringExtra(ORDER_NUMBER);
        }
        Log.e("dev", "orderNumber ---------" + orderNumber);
    }

    /**
     * Fills every order view from one fetched order and decides which actions are visible. It also
     * stores mData and the creator and contact fields that click reads, so those clicks act on
     * whatever order was loaded last.
     */
    private void setData(OrderDetailBean data) {
        Log.e("dev", "data.getOrderNumber() ----------" + data.getOrderNumber());
        mData = data;
        tv_order_num.setText(data.getOrderNumber());
        GlideUtil.load(this, data.getMeetingPic(), iv_order);
        // The status string is parsed as an int for the badge text and color, while the visibility
        // checks below compare the same status as a string.
        bt_isPayed.setText(getStatusValue(Integer.valueOf(data.getStatus())));
        tv_meeting.setText(data.getRoomName());
        tv_meeting_fir_dec.setText(String.format("楼层：%s  面积：%sm²",
                !TextUtils.isEmpty(data.getFloor()) ? data.getFloor() + "层" : "未填写", data.getArea()));
        tv_meeting_sec_dec.setText(String.format("内高：%s  容纳：%s人",
                !TextUtils.isEmpty(data.getHigh()) ? data.getHigh() + "m" : "未填写", data.getFalleryful()));
        setDate(tv_order_usetime, data);

        // An empty intention price means a fixed-price order, whose payment mode comes from
        // isBargain. A non-empty one means a negotiated price, and the labels switch to
        // intention-price wording.
        if (TextUtils.isEmpty(data.getIntentionPrice())) {
            if (!TextUtils.isEmpty(data.getIsBargain())) {
                // isBargain "1" means a deposit. With bargainType "1" the label shows the deposit
                // as a share of the total, so a ratio of 30 gives 定金(订单总额30%）; any other
                // bargainType gives a fixed deposit. Any other isBargain shows full payment. An
                // empty isBargain skips this block and leaves these labels as they were.
                tv_order_addtion.setText(data.getIsBargain().equals("1")?(data.getBargainType() !=null&& data.getBargainType().equals("1")?("定金(订单总额" + data.getBargainRatio() +"%）"):"定金(固定金额）"):"全额");
                if (data.getIsBargain().equals("1")) {
                    type_hint.setText("应付定金:");

                    // Amount due is the deposit plus the service fee with its detail text. The
                    // remaining-balance row is shown only for deposit orders.
                    tv_order_whobook.setText(" ¥" + data.getDepositPrice() + "+ ¥" + data.getServiceMoney() + "(" + data.getServiceMoneyDetail() + ")");
                    tv_order_left_ll.setVisibility(View.VISIBLE);
                    tv_order_left.setText(" ¥" + data.getRamainBalance());

                } else {
                    type_hint.setText("应付金额:");
                    tv_order_whobook.setText(" ¥" + data.getDepositPrice() + "+ ¥" + data.getServiceMoney() + "(" + data.getServiceMoneyDetail() + ")");
                    tv_order_left_ll.setVisibility(View.GONE);
                }
            }

            // The total is shown for every fixed-price order, even when isBargain was empty.
            tv_order_total.setText(" ¥" + data.getTotalMoney());

        } else {
            type_hint.setText("意向价格:");
            hint_type.setText("下单方式:");
            tv_order_addtion.setText(" 价格面议");
            tv_order_whobook.setText(" ¥" + data.getIntentionPrice() + "+ ¥" + data.getServiceMoney() + "(" + data.getServiceMoneyDetail() + ")");
            tv_order_total.setText(" ¥" + data.getTotalMoney());
            tv_order_left_ll.setVisibility(View.GONE);
        }


        tv_order_place.setText(data.getPlaceName());
        tv_order_place_info.setText(data.getPlaceAddress());
        tv_order_name.setText(data.getUserName());
        tv_order_othermsg.setText(data.getRemark());
        tv_order_telephone.setText(data.getPhone());
        // Kept for the contact and call clicks, which read these fields rather than the views.
        createPerson=data.getCreatePerson();
        createPersonName=data.getCreatePersonName();
        createPersonMainPic=data.getCreatePersonMainPic();
        placeContacts=data.getPlaceContacts();



        // Status "1" is the only one that shows the pay button.
        if (!TextUtils.isEmpty(data.getStatus()) && data.getStatus().equals("1")) {
            bt_gotopay.setVisibility(View.VISIBLE);
        } else {
            bt_gotopay.setVisibility(View.GONE);
        }
        // Statuses "0" and "1" show the cancel button, the tips line and text_right_s. Every other
        // status hides all three.
        if (!TextUtils.isEmpty(data.getStatus()) && (data.getStatus().equals("0") || data.getStatus().equals("1"))) {//bt_cancelorder
            bt_cancelorder.setVisibility(View.VISIBLE);
            tv_detail_tips.setVisibility(View.VISIBLE);
            if (data.getStatus().equals("1") && !TextUtils.isEmpty(data.getRamainPayTime())){
                try {
                    // The remaining pay time is in seconds and is split into minutes and seconds,
                    // so 125 gives 2分5秒. If it is not a whole number, the exception is caught and
                    // the tip keeps its previous text.
                    tv_detail_tips.setText("订单已确认!请在" + (Integer.valueOf(data.getRamainPayTime()) / 60) + "分" + (Integer.valueOf(data.getRamainPayTime()) % 60) + "秒内支付，逾期订单自动取消。");

                } catch (Exception e) {

                }
            }
            text_right_s.setVisibility(View.VISIBLE);
        } else {
            bt_cancelorder.setVisibility(View.GONE);
            tv_detail_tips.setVisibility(View.GONE);
            text_right_s.setVisibility(View.GONE);
        }


        // Refund is offered only for status "2" orders with isBargain "0", so deposit orders do
        // not see it.
        if (!TextUtils.isEmpty(data.getStatus()) && data.getStatus().equals("2")) {// bt_appllybackpay
            if (data.getIsBargain() != null && data.getIsBargain().equals("0")) {
                bt_appllybackpay.setVisibility(View.VISIBLE);
            } else {
                bt_appllybackpay.setVisibility(View.GONE);
            }

        } else {
            bt_appllybackpay.setVisibility(View.GONE);
        }

        // Status "6" shows the comment entry.
        if (!TextUtils.isEmpty(data.getStatus()) && (data.getStatus().equals("6"))) {
            orderOpera.setVisibility(View.VISIBLE);
        } else {
            orderOpera.setVisibility(View.GONE);
        }

        // The voucher panel appears only for statuses "2" and "5", and only when a voucher code
        // exists.
        if (!TextUtils.isEmpty(data.getStatus()) && (data.getStatus().equals("2")||data.getStatus().equals("5"))) {
            if (!TextUtils.isEmpty(data.getVoucherCode())){
                payed_hint.setVisibility(View.VISIBLE);
                place_code.setText("场地凭证码："+data.getVoucherCode());
            }
            else {
                payed_hint.setVisibility(View.GONE);
            }

        } else {
            payed_hint.setVisibility(View.GONE);
        }
    }

    /**
     * Writes the booked date or date range plus a full-day or half-day tag into view. One entry
     * shows its own date. Two or more show the first and last entries' dates joined by 至, so the
     * list order decides which dates appear.
     */
    private void setDate(AppCompatTextView view, OrderDetailBean data) {
        List<WorkTimeBean> datas = data.getWorkTime();

        double n = 0.0;
        String fir = "";
        String sec = "";
        if (datas.size() == 1) {
            fir = datas.get(0).getXdate();

            if (datas.get(0).getStatus() == 2) {
                n = n + 1.0;
            } else {
                n = n + 0.5;
            }
        }

        // Every entry counts toward n, but only the first and last supply dates. For example,
        // three entries with status 2 give n = 3.0, which equals the size, so the tag is (全天).
        if (datas.size() > 1) {
            fir = datas.get(0).getXdate();
            sec = datas.get(datas.size() - 1).getXdate();

            for (WorkTimeBean b : datas) {
                n = n + ((b.getStatus() == 2) ? 1.0 : 0.5);
            }
        }

        // n counts days: a status of 2 adds 1.0 and any other status adds 0.5. The label is
        // "(全天)" only when every entry is a full day (n equals the entry count); two half-day
        // entries give n = 1.0 and "(半天)". An empty list leaves n at 0.0, and the view shows an
        // empty string.
        view.setText(n == 0.0 ? "" : (TextUtils.isEmpty(sec) ?
                String.format("%s %s", fir, (n == datas.size()) ? "(全天)" : "(半天)")
                :
                String.format("%s至%s %s", fir, sec, (n == datas.size()) ? "(全天)" : "(半天)")));
    }


    @Override
    public OrderBuyDetailPresenter loadPresenter() {
        return new OrderBuyDetailPresenter();
    }


    /**
     * One handler for every listed control. Each id here needs a matching case below; an id
     * without a case reaches default and does nothing.
     */
    @OnClick({R.id.text_right_s, R.id.bt_appllybackpay, R.id.bt_gotopay, R.id.bt_cancelorder, R.id.tv_call_s, R.id.tv_contractplace_s, R.id.img_back_s,R.id.orderOpera,R.id.ll_navigate})
    void click(View v) {

        switch (v.getId()) {
            // Spins the refresh image until the getOrderBuy callback clears the animation, then
            // refetches the order.
            case R.id.text_right_s:
                Animation circle_anim = AnimationUtils.loadAnimation(this, R.anim.anim_circle_rotate);
                LinearInterpolator interpolator = new LinearInterpolator();  //设置匀速旋转
                circle_anim.setInterpolator(interpolator);
                imgRight.startAnimation(circle_anim);
                mPresenter.getOrderBuy(orderNumber);
                break;
            case R.id.bt_cancelorder:

                // The 取消订单 button cancels through the presenter. 再想想 closes the dialog without
                // sending any request.
                new DialogDefBuilder().with(this).setCenterMargin(50,50).setContent("确定取消订单吗?", 13,R.color.color_030303)
                        .setCancel("再想想", 17,R.color.color_007AFF).setConfirm("取消订单", 17,R.color.color_007AFF)
                        .setmContentTopPadd(29)
                        .setmContentBottomPadd(29)
                        .setmContentLeftPadd(29)
                        .setmContentRightPadd(29)
                        .setSubmitBold(true)
                        .setCanAndConBold(true)
                        .setClick(new IDialogDefCancelClick() {
                            @Override
                            public void confirmClick(View view) {
                                mPresenter.cancelOrder(orderNumber);
                            }

                            @Override
                            public void cancelClick(View view) {

                            }
                        }).create();
                break;
            // The pay and refund screens both receive the order number under the same ORDER_NUMBER
            // key.
            case R.id.bt_gotopay:
                intent = new Intent(this, SubmitOrderActivity.class);
                intent.putExtra(ORDER_NUMBER, orderNumber);
                startActivity(intent);
                break;
            case R.id.bt_appllybackpay:
                intent = new Intent(this, MyOrderApplyRefundActivity.class);
                intent.putExtra(ORDER_NUMBER, orderNumber);
                startActivity(intent);
                break;
            case R.id.tv_contractplace_s:
                // Opens a message screen with the order's creator only when id, name and picture
                // were all loaded by setData. Otherwise the tap does nothing.
                if (!TextUtils.isEmpty(createPerson) && !TextUtils.isEmpty(createPersonName) && !TextUtils.isEmpty(createPersonMainPic)){
                    PlaceUserBean data=new PlaceUserBean();
                    data.setId(createPerson);
                    data.setName(createPersonName);
                    data.setMainPic(createPersonMainPic);
                    MsgDetailActivity.launch(this,data);
                }
                break;
            case R.id.tv_call_s:
                // Only the first place contact is used. The dialog shows its number, and
                // confirming goes through requestPermission before dialing.
                if (placeContacts!=null&&placeContacts.size()>0&&!TextUtils.isEmpty(placeContacts.get(0).getPhone())){
                    new DialogDefBuilder().with(this).setCenterMargin(50,50).setContent( placeContacts.get(0).getPhone(), 13,R.color.color_030303)
                            .setCancel("取消", 17,R.color.color_007AFF).setConfirm("拨打", 17,R.color.color_007AFF)
                            .setmContentTopPadd(29)
                            .setmContentBottomPadd(29)
                            .setmContentLeftPadd(29)
                            .setmContentRightPadd(29)
                            .setSubmitBold(true)
                            .setCanAndConBold(true)
                            .setClick(new IDialogDefCancelClick() {
                                @Override
                                public void confirmClick(View view) {
                                    requestPermission();
                                }

                                @Override
                                public void cancelClick(View view) {

                                }
                            }).create();

                }
                break;

            case R.id.img_back_s:
                finish();
                break;
            case R.id.ll_navigate:
                // Navigation needs coarse location, fine location and phone state. If any of them
                // is missing, all three are requested and the result arrives under
                // BAIDU_READ_PHONE_STATE.
                if (ActivityCompat.checkSelfPermission(OrderBuyDetailActivity.this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(OrderBuyDetailActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    // Without a loaded order or address, navigation starts with an empty address
                    // and 0 coordinates. The coordinates are passed only when the address is
                    // present.
                    BaiduMapNaviToActivity.launch(this,
                            (mData==null || mData.getPlaceAddress()==null)?"":mData.getPlaceAddress()
                            ,(mData==null || mData.getPlaceAddress()==null)?0:mData.getPlaceLatitude()
                            ,(mData==null || mData.getPlaceAddress()==null)?0:mData.getPlaceLongitude() );
                    }else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION
                            , Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, BAIDU_READ_PHONE_STATE);
                }
                break;
            case R.id.orderOpera:
                // Starts the comment screen for a result, passing type "0" plus the room id, order
                // number, picture and room name from mData.
                intent = new Intent(this,CommentPublishActivity.class);
                intent.putExtra("type", "0");
                intent.putExtra("id", mData.getRoomId());
                intent.putExtra("orderId", mData.getOrderNumber());
                intent.putExtra("pic", mData.getMeetingPic());
                intent.putExtra("name", mData.getRoomName());
                startActivityForResult(intent,1);
                break;
            default:
                break;
        }

    }
    /**
     * Contact data copied from the last loaded order. These fields are null until setData runs,
     * and the contact and call clicks check them before use.
     */
    private String createPerson;
    private String createPersonName;
    private String createPersonMainPic;
    private List<OrderDetailBean.PlaceContactsBean>placeContacts;
    /**
     * Refetches on every resume, so returning from the pay, refund or comment screen redraws this
     * one from a new fetch.
     */
    @Override
    protected void onResume() {
        mPresenter.getOrderBuy(orderNumber);
        super.onResume();
    }

    /**
     * Presenter callback with the loaded order. It stops any refresh spin first, then redraws.
     */
    @Override
    public void getOrderBuy(OrderDetailBean data) {
        imgRight.clearAnimation();
        setData(data);
    }

    /**
     * After a cancel, the order is fetched again so the new status drives the buttons. The data
     * passed in here is not read.
     */
    @Override
    public void cancelOrder(OrderDetailBean data) {
        mPresenter.getOrderBuy(orderNumber);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_order_detail;
    }


    /**
     * Maps a numeric status to its badge text and sets the badge background as a side effect.
     * Status 5 and any value without a case return an empty string and leave the previous
     * background.
     */
    private String getStatusValue(int status) {

        Log.e("dev", "status ---------" + status);
        switch (status) {
            case 0:
                bt_isPayed.setBackgroundColor(Color.parseColor("#C8C8C8"));
                return "待确认";
            case 1:
                bt_isPayed.setBackgroundColor(Color.parseColor("#4A90E2"));
                return "待付款";
            case 2:
                bt_isPayed.setBackgroundColor(Color.parseColor("#7ED321"));
                return "已付款";
            case 3:
                bt_isPayed.setBackgroundColor(Color.parseColor("#4A90E2"));
                return "退款中";
            case 4:
                bt_isPayed.setBackgroundColor(Color.parseColor("#C8C8C8"));
                return "已退款";
            case 6:
                bt_isPayed.setBackgroundColor(Color.parseColor("#C8C8C8"));
                return "已完成";
            case 7:
                bt_isPayed.setBackgroundColor(Color.parseColor("#C8C8C8"));
                return "交易关闭";

        }
        return "";
    }


    /**
     * Request code for the call permission, matched in onRequestPermissionsResult.
     */
    private static final int CALL_PHONE_REQUEST_CODE = 100;

    /**
     * ACTION_CALL places the call directly rather than opening the dialer, which is why CALL_PHONE
     * is checked first.
     */
    private void call(String phone) {
        Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone));
        startActivity(intent);
    }

    private void requestPermission() {
        // Before Android 6.0 permissions are granted at install, so the call goes straight
        // through. From 6.0 the runtime grant is checked and requested if it is absent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, CALL_PHONE_REQUEST_CODE);
            } else {
                call(placeContacts.get(0).getPhone());
            }
        } else {
            call(placeContacts.get(0).getPhone());
        }
    }

    /**
     * Finishes the two flows that stopped for permission: a granted call permission dials the
     * first contact, and a granted location request opens navigation. Any other request code goes
     * to the superclass.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CALL_PHONE_REQUEST_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    call(placeContacts.get(0).getPhone());
                } else {
                    Toast.makeText(this, "获取电话权限失败", Toast.LENGTH_SHORT).show();
                }
                break;
            case BAIDU_READ_PHONE_STATE:
                // Only the first result, for coarse location, is checked. Navigation then launches
                // with the same address and coordinate fallbacks as the click.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    BaiduMapNaviToActivity.launch(this,
                            (mData==null || mData.getPlaceAddress()==null)?"":mData.getPlaceAddress()
                            ,(mData==null || mData.getPlaceAddress()==null)?0:mData.getPlaceLatitude()
                            ,(mData==null || mData.getPlaceAddress()==null)?0:mData.getPlaceLongitude() );
                } else {
                    Toast.makeText(getApplicationContext(), "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }
}
