/*
 * Shows one order fetched by its order number, lets the user pick WeChat or Alipay, and starts
 * payment for it. createView reads the order number from the launching intent and asks the
 * presenter for the order; getOrderBuy stores the result and fills the views through setData. The
 * pay field holds the chosen channel and is shared by click and both config callbacks, which pass
 * it to PayUtil.payFor. A WeChat result arrives later as a WechatPayEvent on the main thread,
 * while Alipay success comes through the payment callback; both open OrderPaySucceedActivity with
 * the same order number and close this screen.
 */
package com.belrerel.meeting.mine.order;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.PayBean;
import com.belrerel.meeting.bean.order.OrderDetailBean;
import com.belrerel.meeting.main.ui.mine.site.order.iview.OrderToBuyContract;
import com.belrerel.meeting.main.ui.mine.site.order.presenter.OrderToBuyPresenter;
import com.belrerel.meeting.pay.AilyPayCallBack;
import com.belrerel.meeting.pay.AliBean;
import com.belrerel.meeting.pay.PayUtil;
import com.belrerel.meeting.pay.WXBean;
import com.belrerel.meeting.pay.WechatPayEvent;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.ToastUtils;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubmitOrderActivity extends BaseActivity<OrderToBuyPresenter> implements OrderToBuyContract.OrderToBuyView {

    @Override
    public int getLayoutId() {
        return R.layout.ac_submit_order;
    }

    /**
     * Intent extra key, used both to read the incoming order number and to pass it on to
     * OrderPaySucceedActivity.
     */
    private static String ORDER_NUMBER = "orderNumber";

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @BindView(R.id.iv_order)
    ImageView iv_order;
    @BindView(R.id.hint_price)
    TextView hint_price;
    @BindView(R.id.tv_applyinfo)
    TextView tv_applyinfo;
    @BindView(R.id.tv_total)
    TextView tv_total;
    @BindView(R.id.tv_total2)
    TextView tv_total2;
    @BindView(R.id.tv_total3)
    TextView tv_total3;
    @BindView(R.id.tv_meeting)
    TextView tv_meeting;
    @BindView(R.id.tv_order_num)
    AppCompatTextView tv_order_num;
    @BindView(R.id.tv_meeting_fir_dec)
    TextView tv_meeting_fir_dec;
    @BindView(R.id.tv_meeting_sec_dec)
    TextView tv_meeting_sec_dec;
    /**
     * Stays null until getOrderBuy delivers the order, so the apply button does nothing before
     * then.
     */
    private OrderDetailBean mData;
    @BindView(R.id.bt_isPayed)
    AppCompatTextView bt_isPayed;

    @OnClick({R.id.tv_apply, R.id.iv_alipay, R.id.iv_wxpay, R.id.fp_read})
    void click(View v) {
        switch (v.getId()) {
            case R.id.iv_alipay:
                // Value 2 selects Alipay; swapping the two check images keeps exactly one channel
                // marked as chosen.
                pay = 2;
                iv_wxpay.setBackgroundResource(R.drawable.notrightcheck);
                iv_alipay.setBackgroundResource(R.drawable.rightcheck);
                break;

            case R.id.iv_wxpay:
                // Value 1 selects WeChat, the mirror of the Alipay case.
                pay = 1;
                iv_wxpay.setBackgroundResource(R.drawable.rightcheck);
                iv_alipay.setBackgroundResource(R.drawable.notrightcheck);
                break;
            case R.id.fp_read:

                // Builds a custom dialog from the ac_electric_dialog layout with 53 as both side
                // margins; its gotit button dismisses it.
                final MulDialog dialog = new DialogDefBuilder()
                        .with(SubmitOrderActivity.this)
                        .setDialogEnum(-1)
                        .setLayoutId(R.layout.ac_electric_dialog)
                        .setCenterMargin(53, 53)
                        .create();
                dialog.configCustView(new MulDialog.ConfigView() {
                    @Override
                    public void configCustView(View view) {


                        AppCompatTextView gotit = view.findViewById(R.id.gotit);
                        gotit.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });


                    }
                });

                break;

            case R.id.tv_apply:
                if (mData == null) {
                    break;
                }
                // A pay value of 0 means neither channel was tapped yet, so the user is asked to
                // choose one.
                if (pay == 0) {
                    ToastUtils.showToast(this, "请选择支付方式");

                } else if (pay == 1) {
                    // The WeChat request sends type "2" and the Alipay request sends type "1",
                    // each with the loaded order's number.
                    PayBean b1 = new PayBean();
                    b1.setOrderId(mData.getOrderNumber());
                    b1.setType("2");
                    mPresenter.getWxConfig(b1);
                } else if (pay == 2) {

                    PayBean b2 = new PayBean();
                    b2.setOrderId(mData.getOrderNumber());
                    b2.setType("1");
                    mPresenter.getAliConfig(b2);
                }

                break;

        }
    }

    private void setData(OrderDetailBean star) {
        tv_order_num.setText(star.getOrderNumber());
        GlideUtil.load(this, star.getMeetingPic(), iv_order);
        // The status string is parsed to an int; getStatusValue returns the label and also
        // recolours this same view.
        bt_isPayed.setText(getStatusValue(Integer.valueOf(star.getStatus())));
        tv_meeting.setText(star.getRoomName());

        // Each description line is filled only when both of its values are non-empty; otherwise
        // the view keeps its layout text.
        if (!TextUtils.isEmpty(star.getFloor()) && !TextUtils.isEmpty(star.getArea())) {
            tv_meeting_fir_dec.setText(String.format("楼层：%s层  面积：%sm²", star.getFloor(), star.getArea()));


        }
        if (!TextUtils.isEmpty(star.getHigh()) && !TextUtils.isEmpty(star.getFalleryful())) {
            tv_meeting_sec_dec.setText(String.format("内高：%sm  容纳：%s人", star.getHigh(), star.getFalleryful()));


        }

        // With no intention price, the deposit is shown, labelled 定金 when isBargain is "1" and 总金额
        // for any other non-empty value; for example intentionPrice "", isBargain "1", deposit
        // "500" gives " ¥500" with 定金. An empty isBargain leaves both views untouched. With an
        // intention price, that price is shown as 总金额.
        if (TextUtils.isEmpty(star.getIntentionPrice())) {
            if (!TextUtils.isEmpty(star.getIsBargain())) {
                if ((star.getIsBargain()).equals("1")) {
                    tv_applyinfo.setText(" ¥" + star.getDepositPrice());
                    hint_price.setText("定金");
                } else {
                    tv_applyinfo.setText(" ¥" + star.getDepositPrice());
                    hint_price.setText("总金额");
                }
            }

        } else {
            tv_applyinfo.setText(" ¥" + star.getIntentionPrice());
            hint_price.setText("总金额");
        }
        // Service fee, its detail text and the grand total are shown as the server sends them,
        // with no arithmetic done here.
        tv_total.setText("+ ¥" + star.getServiceMoney());
        tv_total2.setText(" (" + star.getServiceMoneyDetail() + ")");
        tv_total3.setText("合计: ¥" + star.getTotalMoney());

    }


    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("订单信息");
        // The number is also kept for the success screen, which receives it in both payment paths.
        orderNumber = getIntent().getStringExtra(ORDER_NUMBER);
        Log.e("wzq", "orderNumber : ------------ " + orderNumber);
        // The answer comes back through getOrderBuy.
        mPresenter.getOrderBuy(orderNumber);

    }

    @BindView(R.id.iv_alipay)
    ImageView iv_alipay;
    @BindView(R.id.iv_wxpay)
    ImageView iv_wxpay;
    @BindView(R.id.fp_read)
    TextView fp_read;

    String orderNumber;
    /**
     * 0 means no channel chosen, 1 WeChat, 2 Alipay; set in click and handed to PayUtil.payFor.
     */
    int pay = 0;

    @Override
    public OrderToBuyPresenter loadPresenter() {
        return new OrderToBuyPresenter();
    }

    @Override
    public void getOrderBuy(OrderDetailBean mData) {
        this.mData = mData;
        setData(this.mData);

    }


    @Override
    public void getWxConfigFailed(Object t) {

    }

    @Override
    public void getWxConigSuccess(BaseBean<WXBean> info) {
        Log.e("wzq", "getWxConigSuccess -------" + String.valueOf(info.getData()));

        // The WXBean goes in the WeChat slot with the Alipay slot null; the outcome is handled in
        // wechatPay when the WechatPayEvent arrives.
        PayUtil.payFor(this, pay, info.getData(), null, null, new AilyPayCallBack() {
            @Override
            public void paySuccessful(Activity mActivity) {
            }

            @Override
            public void payFailed(Activity mActivity, String message) {

            }
        });

    }

    /**
     * Maps status codes 0–4, 6 and 7 to a label and background colour: blue for waiting or
     * refunding, green for paid, grey for refunded, finished or closed. Any other code, such as 5,
     * returns "" and leaves the colour unchanged.
     */
    private String getStatusValue(int status) {
        Log.e("wzq", "status ---------" + status);

        switch (status) {
            case 0:
                bt_isPayed.setBackgroundColor(Color.parseColor("#4A90E2"));
                return "待确认";
            case 1:
                bt_isPayed.setBackgroundColor(Color.parseColor("#4A90E2"));
                return ("待付款");

            case 2:
                bt_isPayed.setBackgroundColor(Color.parseColor("#7ED321"));
                return ("已付款");
            case 3:

                bt_isPayed.setBackgroundColor(Color.parseColor("#4A90E2"));
                return ("退款中");
            case 4:
                bt_isPayed.setBackgroundColor(Color.parseColor("#C8C8C8"));
                return ("已退款");
            case 6:
                bt_isPayed.setBackgroundColor(Color.parseColor("#C8C8C8"));
                return ("已完成");

            case 7:
                bt_isPayed.setBackgroundColor(Color.parseColor("#C8C8C8"));
                return ("交易关闭");


        }

        return "";
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void wechatPay(WechatPayEvent messageEvent) {
        Log.e("wzq", "messageEvent.payResultType : ------------ " + messageEvent.payResultType);

        // Only payResultType 3 counts as success; every other value shows the failure toast and
        // keeps this screen open.
        if (messageEvent.payResultType == 3) {
            ToastUtils.showToast(this, "支付成功");
            Intent i2 = new Intent(SubmitOrderActivity.this, OrderPaySucceedActivity.class);
            // Forwards the same order number under the same key, then finish removes this screen
            // from the back stack.
            i2.putExtra(ORDER_NUMBER, orderNumber);
            startActivity(i2);
            finish();

        } else
            ToastUtils.showToast(this, "支付失败");
    }

    @Override
    public void getAliConfigFailed(Object t) {

    }

    @Override
    public void getAliConigSuccess(BaseBean<AliBean> info) {
        Log.e("wzq", "getAliConigSuccess -------" + String.valueOf(info.getData()));
        // Here the AliBean goes in the Alipay slot and the WeChat slot is null.
        PayUtil.payFor(this, pay, null, info.getData(), null, new AilyPayCallBack() {
            @Override
            public void paySuccessful(Activity mActivity) {

                Log.e("wzq", "paySuccessful -------" + String.valueOf(info.getData()));
                // Starts the success screen from the Activity handed back by the callback, passing
                // the order number under the same key.
                Intent i2 = new Intent(mActivity, OrderPaySucceedActivity.class);
                i2.putExtra(ORDER_NUMBER, orderNumber);
                startActivity(i2);
                finish();
            }

            @Override
            public void payFailed(Activity mActivity, String message) {

            }

        });
    }
}
