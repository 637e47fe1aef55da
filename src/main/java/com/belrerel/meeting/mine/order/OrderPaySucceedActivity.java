/*
 * Shows a paid order's summary: amount and payment method, voucher code, site, booked dates,
 * booker and phone, deposit type, and the site creator's card. createView reads the "orderNumber"
 * extra and asks the presenter for the order. The presenter answers through getOrderBuy, which
 * fills the views in setData; setDate turns the order's work-time entries into the booked-date
 * line.
 */
package com.belrerel.meeting.mine.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.WorkTimeBean;
import com.belrerel.meeting.bean.order.OrderDetailBean;
import com.belrerel.meeting.main.ui.mine.site.order.iview.OrderBuySussDetailView;
import com.belrerel.meeting.main.ui.mine.site.order.presenter.OrderBuySussDetailPresenter;

import java.util.List;

public class OrderPaySucceedActivity extends BaseActivity<OrderBuySussDetailPresenter>
        implements OrderBuySussDetailView {
    @BindView(R.id.hint_price_type)
    TextView hint_price_type;
    @BindView(R.id.place_code)
    TextView place_code;
    @BindView(R.id.tv_order_usetime)
    TextView tv_order_usetime;
    @BindView(R.id.tv_order_addtion)
    TextView tv_order_addtion;
    @BindView(R.id.tv_order_whobook)
    TextView tv_order_whobook;
    @BindView(R.id.tv_order_telephone)
    TextView tv_order_telephone;
    @BindView(R.id.tv_order_tel)
    TextView tv_order_tel;
    @BindView(R.id.tv_order_total)
    TextView tv_order_total;
    @BindView(R.id.tv_order_type)
    TextView tv_order_type;
    //租赁人
    @BindView(R.id.head_img)
    ImageView head_img;
    @BindView(R.id.create_name)
    TextView create_name;
    @BindView(R.id.tv_meeting)
    TextView tv_meeting;
    @BindView(R.id.tv_fans)
    TextView tv_fans;
    @BindView(R.id.tv_attention)
    TextView tv_attention;

    private String orderNumber;


    @Override
    public int getLayoutId() {
        return R.layout.ac_order_pay_succeed;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("订单支付成功");
        Intent intent = getIntent();
        orderNumber = intent.getStringExtra("orderNumber");


        // The answer arrives in getOrderBuy.
        mPresenter.getOrderBuy(orderNumber);
    }

    @Override
    public OrderBuySussDetailPresenter loadPresenter() {
        return new OrderBuySussDetailPresenter();
    }

    @Override
    public void getOrderBuy(OrderDetailBean data) {
        setData(data);
    }

    private void setData(OrderDetailBean data) {
        Log.e("dbg", "data.getOrderNumber() ----------" + data.getOrderNumber());
        // Pay mode "1" selects the Alipay label and "2" the WeChat label. Any other value, or
        // null, leaves the method empty.
        String amountyType = "";
        if (data.getPayMode() != null) {
            if (data.getPayMode().equals("1")) {
                amountyType = "支付宝支付";
            } else {
                if (data.getPayMode().equals("2")) {
                    amountyType = "微信支付";
                }
            }
        }
        // Example: deposit "200" with mode "2" shows "支付金额: ¥200 | 支付方式: 微信支付".
        hint_price_type.setText("支付金额: ¥" + data.getDepositPrice() + " | 支付方式: " + amountyType);
        place_code.setText("场地凭证码:" + data.getVoucherCode());
        tv_order_usetime.setText(data.getPlaceName());
        setDate(tv_order_addtion, data);
        tv_order_whobook.setText(data.getPlaceAddress());
        tv_order_telephone.setText(data.getUserName());
        tv_order_tel.setText(data.getPhone());
        tv_order_total.setText("" + data.getDepositPrice());
        // "1" shows "定金" and any other non-empty value shows "全额"; an empty value leaves the
        // layout's text.
        if (!TextUtils.isEmpty(data.getIsBargain())) {
            tv_order_type.setText(data.getIsBargain().equals("1") ? "定金" : "全额");
        }
        // The creator's picture is centre-cropped first, then its corners are rounded with a
        // 6-pixel radius.
        Glide.with(this).load(data.getCreatePersonMainPic()).apply(new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(6))).into(head_img);//租赁人图片
        create_name.setText(data.getCreatePersonName());
        tv_meeting.setText(data.getRoomsCount());
        tv_fans.setText(data.getFansCount());
        // Only "1" switches the follow label to the followed style and makes it visible; otherwise
        // it keeps the layout's state.
        if (data.getIsRefollowPlaceUser() != null) {
            if (data.getIsRefollowPlaceUser().equals("1")) {
                tv_attention.setText("已关注");
                tv_attention.setBackgroundResource(R.drawable.shape_attention_not);
                tv_attention.setTextColor(Color.parseColor("#C8C8C8"));
                tv_attention.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 场地预定时间
     */
    private void setDate(TextView tv_order_usetime, OrderDetailBean data) {
        List<WorkTimeBean> workTime = data.getWorkTime();
        int size = workTime.size();
        double sum = 0;
        double days = 0;
        String dates = "";
        String datee = "";
        // The single-entry case sets days directly and leaves sum at 0, so the addition below does
        // not count it twice.
        if (workTime.size() == 1) {
            dates = workTime.get(0).getXdate();
            if (workTime.get(0).getStatus() == 2) {
                days = 1;
            } else {
                days = 0.5;
            }
        }
        if (size > 1) {
            dates = workTime.get(0).getXdate();
            datee = workTime.get(size - 1).getXdate();
            for (WorkTimeBean t : workTime) {
                if (t.getStatus() == 2) {
                    sum += 1;
                } else {
                    sum += 0.5;
                }
            }
        }
        days += sum;
        String ends = "";
        // Only full days get "(全天)": the total then equals the entry count. For example, statuses
        // [2,1,1] add up to 2.0 days and show as "(半天)", as do statuses [2,1] (1.5 days).
        if (days == size) {
            ends = "(全天)";
        } else {
            ends = "(半天)";
        }
        // Example: two entries, both status 2, give 2.0 days equal to the count, so "first至last
        // (全天)"; a single status-1 entry gives 0.5 and "date (半天)".
        tv_order_usetime.setText(days == 0 ? "" : TextUtils.isEmpty(datee) ? String.format("%s %s",
                dates, ends) : String.format("%s至%s %s", dates, datee, ends));
    }

}
