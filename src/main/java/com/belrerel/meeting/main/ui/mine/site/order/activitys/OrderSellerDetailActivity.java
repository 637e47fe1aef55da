/*
 * Shows one venue order to the seller and lets them change its price, confirm it, message the
 * buyer or dial them. createView reads the order number that launch put in the intent and asks the
 * presenter to load the order. The presenter answers through getOrderSeller, which stores the bean
 * in mData and rebuilds every view in initData. The price-change and confirm dialogs call the
 * presenter, and their callbacks show a toast and reload the same order number, so the screen
 * always shows server values after an action. The numeric order status decides the status label
 * and which action buttons are visible.
 */
package com.belrerel.meeting.main.ui.mine.site.order.activitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.TotalBaseBean;
import com.belrerel.meeting.bean.WorkTimeBean;
import com.belrerel.meeting.bean.order.OrderDetailBean;
import com.belrerel.meeting.bean.place.PlaceUserBean;
import com.belrerel.meeting.main.ui.mine.site.order.iview.OrderSellerDetailView;
import com.belrerel.meeting.main.ui.mine.site.order.presenter.OrderSellerDetailPresenter;
import com.belrerel.meeting.main.ui.msg.activitys.MsgDetailActivity;
import com.belrerel.meeting.utils.CM_Permissions;
import com.belrerel.meeting.utils.ToastUtils;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OrderSellerDetailActivity extends BaseActivity<OrderSellerDetailPresenter> implements OrderSellerDetailView {
   @BindView(R.id.tv_order_num)
   TextView tv_order_num;
   @BindView(R.id.tv_meeting)
   TextView tv_meeting;
   @BindView(R.id.tv_meeting_fir_dec)
   TextView tv_meeting_fir_dec;
   @BindView(R.id.tv_meeting_sec_dec)
   TextView tv_meeting_sec_dec;
   @BindView(R.id.tv_order_usetime)
   TextView tv_order_usetime;
   @BindView(R.id.tv_order_addtion)
   TextView tv_order_addtion;
   @BindView(R.id.tv_order_whobook)
   TextView tv_order_whobook;
   @BindView(R.id.tv_order_telephone)
   TextView tv_order_telephone;
   @BindView(R.id.tv_order_othermsg)
   TextView tv_order_othermsg;
   @BindView(R.id.tv_usedays)
   TextView tv_usedays;
   @BindView(R.id.bt_isConfirmed)
   TextView bt_isConfirmed;
   @BindView(R.id.bt_isPayed)
   TextView bt_isPayed;
   @BindView(R.id.bt_cancelorder)
   TextView bt_cancelorder;
   @BindView(R.id.bt_gotopay)
   TextView bt_gotopay;
   @BindView(R.id.bt_backpay)
   TextView bt_backpay;
   @BindView(R.id.iv_order)
   ImageView iv_order;
   @BindView(R.id.tv_order_total)
   TextView tv_order_total;
   @BindView(R.id.tv_call)
   TextView tv_call;
   @BindView(R.id.tv_order_type)
   TextView tv_order_type;
   @BindView(R.id.ll_fun)
   LinearLayout ll_fun;
   @BindView(R.id.sell_payed_hint)
   LinearLayout sell_payed_hint;
   @BindView(R.id.sell_code_hint)
   TextView sell_code_hint;
   @BindView(R.id.textview_total)
   TextView textviewTotal;
   @BindView(R.id.hint_type)
   TextView hint_type;
   @BindView(R.id.hint_type2)
   TextView hint_type2;
   @BindView(R.id.tv_order_booktime)
   TextView tvOrderBooktime;
    private Intent intent;
    /**
     * Replaced by the bean's work-time list on every load in getTime.
     */
    List<WorkTimeBean> mWorkTimeList = new ArrayList<>();
    private String orderNumber;
    /**
     * Extra key shared by launch, which writes it, and createView, which reads it back.
     */
    private static String ORDER_NUMBER ="orderNumber";
    /**
     * First and last dates of the work-time list, set in getTime. They are not cleared between
     * loads, so an order with an empty list keeps the dates from the previous load.
     */
    private String bTime, eTime;
    /**
     * Starts this screen for one order; the number travels as a string extra under ORDER_NUMBER.
     */
    public static void launch(Context context,String orderNumber){
        Intent intent = new Intent(context,OrderSellerDetailActivity.class);
        intent.putExtra(ORDER_NUMBER,orderNumber);
        context.startActivity(intent);

    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_place_order_detail;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("场地订单详情");
        // With no extra, orderNumber stays null and the load below is still requested with null.
        intent = getIntent();
        if(intent!=null){
            orderNumber = intent.getStringExtra(ORDER_NUMBER);

        }
        Log.e("wzq","orderNumber-------------------"+orderNumber);
        mPresenter.getOrderSeller(orderNumber);
    }

    @Override
    public OrderSellerDetailPresenter loadPresenter() {
        return new OrderSellerDetailPresenter();
    }
    /**
     * Single handler for all bound clicks, dispatched by view id; bt_backpay reaches it but
     * matches no case.
     */
    @OnClick({R.id.bt_cancelorder,R.id.bt_gotopay,R.id.tv_contractplace,R.id.tv_call,R.id.bt_backpay})
    void click(View view){
        switch (view.getId()){
            case  R.id.bt_cancelorder:
                // Despite its id, this button opens a price-change dialog whose confirm sends
                // orderNumber and the typed text as changePrice; the presenter callback then
                // reloads the order.
                final MulDialog dialog = new DialogDefBuilder().with(this)
                        .setDialogEnum(-1)
                        .setLayoutId(R.layout.ac_charge_dialog)
                        .setCenterMargin(53, 53)
                        .create();
                dialog.configCustView(new MulDialog.ConfigView() {
                    @Override
                    public void configCustView(View view) {
                        AppCompatTextView cancel = view.findViewById(R.id.cancel);
                        AppCompatTextView confirm = view.findViewById(R.id.confirm);
                        AppCompatEditText content = view.findViewById(R.id.content);
                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Empty input does nothing and leaves the dialog open; any
                                // non-empty text is sent as typed, as a string.
                                if (!TextUtils.isEmpty(content.getText().toString())){
                                    Map<String,Object> map = new HashMap<>();
                                    map.put("orderNumber",orderNumber);
                                    map.put("changePrice",content.getText().toString());
                                    mPresenter.changeOrderPrice(map);
                                    dialog.dismiss();
                                }
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });
                    }
                });
                break;
            case R.id.bt_gotopay:
                // Asks for a yes/no; only confirm calls confirmOrder, and either button dismisses.
                final MulDialog dia = new DialogDefBuilder().with(this)
                        .setDialogEnum(-1)
                        .setLayoutId(R.layout.confirm_dialog)
                        .setCenterMargin(53, 53)
                        .create();
                dia.configCustView(new MulDialog.ConfigView() {
                    @Override
                    public void configCustView(View view) {
                        AppCompatTextView cancel = view.findViewById(R.id.cancel);
                        AppCompatTextView confirm = view.findViewById(R.id.confirm);
                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mPresenter.confirmOrder(orderNumber);
                                dia.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dia.dismiss();
                            }
                        });
                    }
                });
                break;
            // mData is null until the first load returns, so a tap before then does nothing.
            case R.id.tv_contractplace:
                if (mData == null) break;
                PlaceUserBean placeUserBean=new PlaceUserBean();
                placeUserBean.setId(mData.getUserId());
                placeUserBean.setName(mData.getUserName());
                MsgDetailActivity.launch(this,placeUserBean);
                break;
            case R.id.tv_call:
                if (mData == null) break;
                // Dialling starts only after CALL_PHONE is granted; a denial, even a permanent
                // one, is ignored silently.
                new CM_Permissions().checkPermissions(this, Manifest.permission.CALL_PHONE).callBack(new CM_Permissions.PermissionCallBack() {
                    @Override
                    public void granted() {
                        // ACTION_DIAL opens the dialer with the number filled in and does not
                        // place the call itself.
                        Intent intent=new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + mData.getPhone()));
                        startActivity(intent);
                    }
                    @Override
                    public void error(boolean isForever) { }

                });
                break;
        }
    }

    /**
     * Set only by getOrderSeller; null until the first load returns, so the contact and call taps
     * check it.
     */
    OrderDetailBean mData;
    @Override
    public void getOrderSeller(OrderDetailBean t) {
        mData=t;
        initData();
    }

    @Override
    public void changeOrderPrice(TotalBaseBean t) {
        // Reload so the changed total and status come from the server rather than from local
        // input.
        ToastUtils.showShort("改价成功");
        mPresenter.getOrderSeller(orderNumber);
    }

    @Override
    public void confirmOrder(TotalBaseBean t) {
        ToastUtils.showShort("确认成功");
        mPresenter.getOrderSeller(orderNumber);
    }

    /**
     * Needs mData to be non-null. Integer.valueOf throws NumberFormatException if the status is
     * null, empty or not a number.
     */
    void initData(){
        tvOrderBooktime.setText(mData.getCreateTime());
        tv_order_num.setText(mData.getOrderNumber());
        orderValue(Integer.valueOf(mData.getStatus()));
        Glide.with(this).load(mData.getMeetingPic()).into(iv_order);
        tv_meeting.setText(mData.getPlaceName());
        // An empty floor shows a placeholder; otherwise the floor unit is appended. For example,
        // floor "3" and area 120 give "楼层：3层  面积：120m²".
        tv_meeting_fir_dec.setText(String.format("楼层：%s  面积：%sm\u00B2",
                TextUtils.isEmpty(mData.getFloor()) ? "未填写" : mData.getFloor()+"层",mData.getArea()));
        tv_meeting_sec_dec.setText(String.format("内高：%s  容纳：%s人",
                TextUtils.isEmpty(mData.getHigh()) ? "未填写" : mData.getHigh()+"m",mData.getFalleryful()));
        // getTime must run before the check below, because it fills bTime and eTime from the new
        // bean.
        getTime();
        // A single day shows one date and a range shows "start至end". If either date is empty, the
        // previous text stays.
        if (!TextUtils.isEmpty(bTime) && !TextUtils.isEmpty(eTime)){
            if (bTime.equals(eTime)){
                tv_order_usetime.setText(""+bTime);
            }else{
                tv_order_usetime.setText(bTime+"至"+eTime);
            }
        }
        // A non-empty intention price selects the negotiated-price display. The total uses
        // changePrice when it is not 0.0; for example, changePrice 0.0 and intention "500" give
        // "订单总额：¥500".
        if (!TextUtils.isEmpty(mData.getIntentionPrice())){
            hint_type.setText("下单方式:");
            hint_type2.setText("意向价格:");
            tv_order_type.setText(" 价格面议");
            tv_order_total.setText(" ¥"+mData.getIntentionPrice());
            if (mData.getChangePrice()!= 0.0)
                textviewTotal.setText("订单总额："+"¥"+mData.getChangePrice());
            else
                textviewTotal.setText("订单总额："+"¥"+mData.getIntentionPrice());
        }else{
            // Full-amount labels apply when the bargain type is null or isBargain is not "1";
            // otherwise deposit labels apply. getIsBargain is called only when the bargain type is
            // non-null.
            tv_order_type.setText(mData.getBargainType()==null || !mData.getIsBargain().equals("1") ? "全额" : "定金");
            hint_type2.setText(mData.getBargainType()==null || !mData.getIsBargain().equals("1") ? "订单金额:" : "预付定金：");
            tv_order_total.setText(" ¥"+mData.getDepositPrice());
            if (mData.getChangePrice()!= 0.0)
                textviewTotal.setText("订单总额："+"¥"+mData.getChangePrice());
            else
                textviewTotal.setText("订单总额："+"¥"+mData.getTotalPrice());
        }
        tv_order_whobook.setText(mData.getUserName());
        tv_order_telephone.setText(mData.getPhone());
        tv_order_othermsg.setText(mData.getRemark());
        // The voucher row appears only for status "2" or "5" with a non-empty code; every other
        // case hides it.
        if (!TextUtils.isEmpty(mData.getStatus()) && (mData.getStatus().equals("2") || mData.getStatus().equals("5"))){
            if (!TextUtils.isEmpty(mData.getVoucherCode())) {
                sell_payed_hint.setVisibility(View.VISIBLE);
                sell_code_hint.setText("场地凭证码：" + mData.getVoucherCode());
            } else {
                sell_payed_hint.setVisibility(View.GONE);
            }
        }else{
            sell_payed_hint.setVisibility(View.GONE);
        }
        // Only statuses "0" and "1" set ll_fun, so any other status keeps whatever visibility the
        // layout or an earlier load left.
        if (!TextUtils.isEmpty(mData.getStatus()) && mData.getStatus().equals("0")){
            ll_fun.setVisibility(View.VISIBLE);
        }else if ((!TextUtils.isEmpty(mData.getStatus()) && mData.getStatus().equals("1"))){
            ll_fun.setVisibility(View.GONE);
        }
    }

    /**
     * Callers ignore the result, which is always an empty string; the useful effect is setting the
     * list and the two dates.
     */
    private String getTime() {
        mWorkTimeList = mData.getWorkTime();
        if (mWorkTimeList != null && mWorkTimeList.size() > 0) {
            bTime = mWorkTimeList.get(0).getXdate();
            eTime = mWorkTimeList.get(mWorkTimeList.size() - 1).getXdate();
        }
        if (mWorkTimeList != null) {
            for (WorkTimeBean mWorkTimeBean : mWorkTimeList) {
                Log.e("wzq", "mWorkTimeBean.getXdate() --------------" + mWorkTimeBean.getXdate() + "mWorkTimeBean.getStatus() ----------" + mWorkTimeBean.getStatus());
            }
        }
        return "";
    }

    /**
     * Sets the status label for 0 to 7 and returns the same text, which initData ignores. Status 0
     * shows cancel and pay, and status 3 shows refund; nothing here hides them again, so a reload
     * after a status change keeps them visible. Any other number leaves the label unchanged and
     * returns "".
     */
    protected String orderValue(int status) {
        String str = "";
        Log.e("wzq", "status ---------" + status);
        switch (status) {
            case 0:
                str = "待确认";
                bt_isPayed.setText("待确认");
                bt_cancelorder.setVisibility(View.VISIBLE);
                bt_gotopay.setVisibility(View.VISIBLE);
                break;
            case 1:
                str = "已确认";
                bt_isPayed.setText("已确认");
                break;
            case 2:
                str = "已付款";
                bt_isPayed.setText("已付款");
                break;
            case 3:
                str = "待处理";
                bt_isPayed.setText("待处理");
                bt_backpay.setVisibility(View.VISIBLE);
                break;
            case 4:
                str = "已退款";
                bt_isPayed.setText("已退款");
                break;
            case 5:
                str = "已驳回";
                bt_isPayed.setText("已驳回");

                break;
            case 6:
                str = "已完成";
                bt_isPayed.setText("已完成");
                break;
            case 7:
                str = "已取消";
                bt_isPayed.setText("已取消");
                break;
        }
        return str;
    }
}
