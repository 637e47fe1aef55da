/*
 * Lets the user request a refund for one order. createView reads the order number from the
 * launching Intent and asks the presenter for the order's details, which come back through
 * getOrderBuy and fill the header views. Tapping the reason field opens a dialog of five reasons:
 * choosing a row sets position and moves the check mark, and the dialog's confirm button copies
 * rson[position] into reson and the field. The submit button builds a parameter map and passes it
 * to refundPlace. Success opens the refund detail screen and closes this one; failure shows a
 * toast.
 */
package com.belrerel.meeting.mine.order;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.PayBean;
import com.belrerel.meeting.bean.order.OrderDetailBean;
import com.belrerel.meeting.main.ui.mine.site.order.iview.OrderRefundBuyContract;
import com.belrerel.meeting.main.ui.mine.site.order.iview.OrderRefundBuyPresenter;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.widgets.dialog.RefundDialog;

import java.util.HashMap;
import java.util.Map;

/**
 * The type argument makes mPresenter an OrderRefundBuyPresenter, and implementing the view
 * interface lets that presenter call back getOrderBuy, getRefundSuccess and getRefundFailed.
 */
public class MyOrderApplyRefundActivity extends BaseActivity<OrderRefundBuyPresenter> implements OrderRefundBuyContract.OrderRefundBuyView {
    @BindView(R.id.img)
    ImageView img;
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

    /**
     * Read once from the Intent extra; it is null when the extra is absent, and it is reused to
     * launch the detail screen on success.
     */
    String orderNumber;
    OrderDetailBean mData;
    @BindView(R.id.tv_order_whobook)
    EditText tv_order_whobook;
    /**
     * Confirmed reason text, set only by the dialog's confirm button; submit refuses to proceed
     * while it is empty.
     */
    private String reson;
    // Index into rson of the chosen refund reason, -1 while none is chosen
    int position = -1;
    /**
     * Kept across submits and never cleared, so an optional key put by an earlier submit stays in
     * the map on later ones.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * The same extra key is used both to read the incoming order number and to forward it to the
     * refund detail screen.
     */
    private static String ORDER_NUMBER = "orderNumber";
    /**
     * Order must match the dialog rows ll_fir through ll_five, whose handlers set position 0
     * through 4.
     */
    String[] rson = new String[]{"场地预定错了", "会议活动改期", "协商一致退款", "场地已出租", "其他"};

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle(R.string.applyrefund);
        orderNumber = getIntent().getStringExtra(ORDER_NUMBER);
        Log.e("refund", "orderNumber : ------------ " + orderNumber);
        // mData stays null until getOrderBuy returns; submitting before then uses this
        // orderNumber.
        mPresenter.getOrderBuy(orderNumber);

    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_order_applyrefund;
    }

    @Override
    public OrderRefundBuyPresenter loadPresenter() {
        return new OrderRefundBuyPresenter();
    }


    @OnClick({R.id.tv_order_addtion, R.id.bt_order_applyrefunds})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_order_addtion:
                // A new dialog is built on every tap; its rows are looked up only after show(), by
                // which point the dialog has created its content view.
                final RefundDialog dialog = new RefundDialog(MyOrderApplyRefundActivity.this, 1);
                dialog.show();
                // Each row handler sets position to its own index and sets rightcheck on its own
                // icon and notrightcheck on the other four, so only one icon looks checked.
                dialog.getWindow().findViewById(R.id.ll_fir).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        position = 0;
                        dialog.getWindow().findViewById(R.id.iv_fir).setBackgroundResource(R.drawable.rightcheck);
                        dialog.getWindow().findViewById(R.id.iv_sec).setBackgroundResource(R.drawable.notrightcheck);
                        dialog.getWindow().findViewById(R.id.iv_thi).setBackgroundResource(R.drawable.notrightcheck);
                        dialog.getWindow().findViewById(R.id.iv_four).setBackgroundResource(R.drawable.notrightcheck);
                        dialog.getWindow().findViewById(R.id.iv_five).setBackgroundResource(R.drawable.notrightcheck);
                        Log.e("第几个退款原因被点击", "1");
                    }
                });
                dialog.getWindow().findViewById(R.id.ll_sec).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        position = 1;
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
                        dialog.getWindow().findViewById(R.id.iv_fir).setBackgroundResource(R.drawable.notrightcheck);
                        dialog.getWindow().findViewById(R.id.iv_sec).setBackgroundResource(R.drawable.notrightcheck);
                        dialog.getWindow().findViewById(R.id.iv_thi).setBackgroundResource(R.drawable.notrightcheck);
                        dialog.getWindow().findViewById(R.id.iv_four).setBackgroundResource(R.drawable.notrightcheck);
                        dialog.getWindow().findViewById(R.id.iv_five).setBackgroundResource(R.drawable.rightcheck);
                    }
                });
                // Confirm reads position, which is not reset when a new dialog opens. A reason
                // chosen in an earlier dialog is therefore reused if confirm is tapped without
                // choosing a row again.
                dialog.getWindow().findViewById(R.id.bt_order_applyrefund).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Example: tapping the third row sets position to 2, and confirm stores
                        // rson[2]; with no row chosen position is -1, a toast appears and the
                        // dialog stays open.
                        if (position <0){
                            ToastUtils.showToast(MyOrderApplyRefundActivity.this,"请选择退款原因");
                        }else {
                            dialog.cancel();
                            reson = rson[position];
                            // All entries of rson are non-empty, so for these values the field
                            // text is always updated.
                            if (!TextUtils.isEmpty(reson)) {
                                tv_order_addtion.setText(reson);
                            }
                        }
                    }
                });
                break;
            case R.id.bt_order_applyrefunds:
                // Guards on reson, so a pick without confirm does not get past this check.
                if (TextUtils.isEmpty(reson)) {
                    ToastUtils.showToast(this, "请选择退款原因");
                } else {
                    Log.e("refund", "bt_order_applyrefunds -----------" + reson);
                    PayBean payBean = new PayBean();

                    // Prefers the order number from the fetched details; before getOrderBuy has
                    // returned it falls back to the Intent value.
                    payBean.setOrderNumber(mData != null ? mData.getOrderNumber() : orderNumber);
                    payBean.setRefundReason(reson);
                    payBean.setRefundReasonContent(tv_order_whobook.getText().toString());
                    map.put("orderNumber", payBean.getOrderNumber());
                    // The guard above has already ensured reson is non-empty, so refundReason is
                    // put on every submit; the extra text is sent only when the user typed some.
                    if (!TextUtils.isEmpty(payBean.getRefundReason())) {
                        map.put("refundReason", payBean.getRefundReason());
                    }
                    if (!TextUtils.isEmpty(payBean.getRefundReasonContent())) {
                        map.put("refundReasonContent", payBean.getRefundReasonContent());
                    }
                    // The outcome arrives asynchronously through getRefundSuccess or
                    // getRefundFailed.
                    mPresenter.refundPlace(map);
                }
                break;
        }
    }


    @Override
    public void getRefundSuccess(BaseBean<String> s) {
        // Forwards the order number from the Intent, not the one from mData.
        Intent intent = new Intent(this, MyOrderRefundDetailActivity.class);
        intent.putExtra(ORDER_NUMBER, orderNumber);
        startActivity(intent);
        finish();
    }

    @Override
    public void getRefundFailed(BaseBean<String> s) {
        Toast.makeText(this, "退款失败，请稍后重试", Toast.LENGTH_SHORT).show();
    }

    /**
     * Presenter callback: the details are stored for use at submit time, then shown.
     */
    @Override
    public void getOrderBuy(OrderDetailBean orderDetailBean) {
        mData = orderDetailBean;
        setData(mData);
    }

    /**
     * The parameter shadows the field. Each description line is set only when both of its values
     * are non-empty; otherwise the layout's own text remains. Example: floor "3" and area "120"
     * give the floor/area line with 3 and 120m².
     */
    private void setData(OrderDetailBean mData) {
        GlideUtil.load(this, mData.getMeetingPic(), img);
        tv_meeting.setText(mData.getRoomName());
        if (!TextUtils.isEmpty(mData.getFloor()) && !TextUtils.isEmpty(mData.getArea())) {
            tv_meeting_fir_dec.setText(String.format("楼层：%s层  面积：%sm²", mData.getFloor(), mData.getArea()));
        }
        if (!TextUtils.isEmpty(mData.getHigh()) && !TextUtils.isEmpty(mData.getFalleryful())) {
            tv_meeting_sec_dec.setText(String.format("内高：%sm  容纳：%s人", mData.getHigh(), mData.getFalleryful()));
        }

        // The deposit price is concatenated after " ¥"; the trailing empty string adds nothing.
        tv_order_usetime.setText(" ¥" + mData.getDepositPrice() + "");
    }
}
