/*
 * Shows the refund details of one order and lets the user withdraw the refund request, message the
 * order's creator, or phone the site's first contact. createView reads the "orderNumber" extra and
 * asks the presenter for the order, which answers through getOrderBuy. That callback fills the
 * views and caches the creator's id, name and picture and the contact list in fields. The click
 * handler reads those cached fields, so messaging and calling do nothing until the order has
 * loaded. Calling checks the CALL_PHONE runtime permission first, and request code 100 ties
 * requestPermission to onRequestPermissionsResult.
 */
package com.belrerel.meeting.mine.order;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.order.OrderDetailBean;
import com.belrerel.meeting.bean.place.PlaceUserBean;
import com.belrerel.meeting.main.ui.mine.site.order.iview.OrderRefundDetailView;
import com.belrerel.meeting.main.ui.mine.site.order.presenter.OrderRefundDetailPresenter;
import com.belrerel.meeting.main.ui.msg.activitys.MsgDetailActivity;
import com.belrerel.meeting.utils.GlideUtil;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefAllClick;
import com.mul.dialog.click.def.IDialogDefCancelClick;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/*
  退款详情
 */
public class MyOrderRefundDetailActivity extends BaseActivity<OrderRefundDetailPresenter>
        implements OrderRefundDetailView {
    @BindView(R.id.bt_isPayed)
    AppCompatTextView bt_isPayed;
    @BindView(R.id.tv_order_num)
    AppCompatTextView tv_order_num;//订单编号
    @BindView(R.id.iv_order)
    ImageView iv_order;//订单图片
    @BindView(R.id.ll_refund_apply)
    LinearLayout llRefundApply;
    @BindView(R.id.tv_meeting)
    TextView tv_meeting;//会议室名字
    @BindView(R.id.tv_meeting_fir_dec)
    TextView tv_meeting_fir_dec;//楼层和面积
    @BindView(R.id.tv_meeting_sec_dec)
    TextView tv_meeting_sec_dec;//内高和可容纳
    @BindView(R.id.tv_order_usetime)
    TextView tv_order_usetime;//退款金额
    @BindView(R.id.tv_order_addtion)
    TextView tv_order_addtion;//退款理由
    @BindView(R.id.tv_order_whobook)
    TextView tv_order_whobook;//申请时间
    @BindView(R.id.tv_order_telephone)
    TextView tv_order_telephone;//退款编号
    /**
     * Copied from the loaded order in setData; the message action runs only when all three are
     * non-empty.
     */
    private String orderNumber,createPerson,createPersonName,createPersonMainPic;
    private Intent intent;

    /**
     * Contacts of the order's site, set in setData. Only the first entry's phone is used, both in
     * the call dialog and on every dialling path.
     */
    private List<OrderDetailBean.PlaceContactsBean> placeContacts;

    @Override
    public int getLayoutId() {
        return R.layout.ac_order_refund_detail;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("退款详情");
        intent = getIntent();
        // Without an intent orderNumber stays null and is still passed to the presenter as is.
        if (intent != null) {
            orderNumber = intent.getStringExtra("orderNumber");
        }
        Log.e("dbg","orderNumber ---------"+orderNumber);
        // The presenter's answer arrives in getOrderBuy, which fills the screen.
        mPresenter.getOrderBuy(orderNumber);
    }
    @Override
    public OrderRefundDetailPresenter loadPresenter() {
        return new OrderRefundDetailPresenter();
    }
    /**
     * One handler for the withdraw button, the message link and the call link, switched on the
     * clicked view's id.
     */
    @OnClick({R.id.tv_contractplace,R.id.tv_call,R.id.bt_reback})
    void click(View view){
        switch (view.getId()){
            case R.id.bt_reback://撤销申请
                // Only the confirm button acts: it asks the presenter to withdraw the refund, and
                // the result comes back in cancelRefund. Cancel and touching outside the dialog do
                // nothing.
                new DialogDefBuilder<>()
                        .with(this)
                        .setCenterMargin(53, 53)
                        .setContent("确定撤销退款申请吗？")
                        .setSubmitBold(true)//确认字体加粗
                        .setCanAndConBold(true)//取消及确认字体均加粗
                        .setClick(new IDialogDefAllClick() {
                            @Override
                            public void confirmClick(View v) {
                                //撤销退款申请
                                mPresenter.cancelRefund(orderNumber);
                            }
                            @Override
                            public void cancelClick(View v) {

                            }
                            @Override
                            public void touchClick(View v) {

                            }
                        })
                        .create();
                break;
            case R.id.tv_contractplace://发送消息
                // Opens a chat with the order's creator only when id, name and picture are all
                // non-empty, that is after setData received complete creator data; otherwise the
                // tap is ignored.
                if (!TextUtils.isEmpty(createPerson))
                    if (!TextUtils.isEmpty(createPersonName))
                        if (!TextUtils.isEmpty(createPersonMainPic)) {
                            PlaceUserBean placeContacts = new PlaceUserBean();
                            placeContacts.setId(createPerson);
                            placeContacts.setName(createPersonName);
                            placeContacts.setMainPic(createPersonMainPic);
                            MsgDetailActivity.launch(this, placeContacts);
                        }
                    break;
            case R.id.tv_call:
                    // Needs at least one contact with a non-empty phone. The dialog shows that
                    // number, and confirming goes through requestPermission, which dials the same
                    // first contact.
                    if (placeContacts != null&&placeContacts.size()>0) {
                     if (!TextUtils.isEmpty(placeContacts.get(0).getPhone())) {
                        new DialogDefBuilder<>()
                                .with(this)
                                .setCenterMargin(50, 50)
                                .setContent(placeContacts.get(0).getPhone(), 13, R.color.color_030303)
                                .setCancel("取消",17, R.color.color_007AFF)
                                .setConfirm("拨打",17, R.color.color_007AFF)
                                .setmContentTopPadd(29)
                                .setmContentBottomPadd(29)
                                .setmContentLeftPadd(29)
                                .setmContentRightPadd(29)
                                .setSubmitBold(true)//确认字体加粗
                                .setCanAndConBold(true)//取消及确认字体均加粗
                                .setClick(new IDialogDefCancelClick() {
                                    @Override
                                    public void confirmClick(View v) {
                                        requestPermission();
                                    }
                                    @Override
                                    public void cancelClick(View v) {
                                    }
                                })
                                .create();
                        }
                     }
                break;
        }
    }
    @Override
    public void getOrderBuy(OrderDetailBean data) {
        setData(data);
    }

    @Override
    public void cancelRefund(OrderDetailBean data) {
        llRefundApply.setVisibility(View.GONE);
        new DialogDefBuilder<>()
                .with(this)
                .setCenterMargin(53, 53)
                .setContent("此订单已恢复,请到我的-场地订单-已付款中查看")
                .setSubmitBold(true)//确认字体加粗
                .setCanAndConBold(true)//取消及确认字体均加粗
                .setClick(new IDialogDefAllClick() {
                    @Override
                    public void confirmClick(View v) {
                        finish();
                    }
                    @Override
                    public void cancelClick(View v) {
                        finish();
                    }
                    @Override
                    public void touchClick(View v) {
                        finish();
                    }
                })
                .create();
    }
    /**
     * Last order shown by setData.
     */
    OrderDetailBean mData;
    /**
     * The status string is parsed with Integer.valueOf twice, so a null or non-numeric status
     * throws and stops filling the views.
     */
    private void setData(OrderDetailBean data) {
        Log.e("dbg","data.getOrderNumber() ----------"+data.getOrderNumber());
        mData = data;
        tv_order_num.setText(data.getOrderNumber());
        GlideUtil.load(this,data.getMeetingPic(),iv_order);
        // 0待确认1待付款2已付款3退款中4已退款6已完成7交易关闭
        bt_isPayed.setText(getStatusValue(Integer.valueOf(data.getStatus())));
        tv_meeting.setText(data.getRoomName());//房间名
        // Written only when floor and area are both present; otherwise the layout's text stays.
        // Example: floor "3" and area "80" give "楼层：3层  面积：80m²".
        if (!TextUtils.isEmpty(data.getFloor())&&!TextUtils.isEmpty(data.getArea())){
            tv_meeting_fir_dec.setText(String.format("楼层：%s  面积：%sm²", TextUtils.isEmpty(data.getFloor())?"未填写":data.getFloor()+"层",data.getArea()));
        }
        // Same rule for height and capacity: height "4" and capacity "50" give "内高：4m  容纳：50人".
        if (!TextUtils.isEmpty(data.getHigh())&&!TextUtils.isEmpty(data.getFalleryful())){
            tv_meeting_sec_dec.setText(String.format("内高：%s  容纳：%s人", TextUtils.isEmpty(data.getHigh())?"未填写":data.getHigh()+"m",data.getFalleryful()));
        }
        // The amount is printed as returned, so "100" shows as " ¥100(含手续费退款)".
        tv_order_usetime.setText(" ¥"+data.getRefundAmount()+"(含手续费退款)");
        if (!TextUtils.isEmpty(data.getRefundReason())) {
            tv_order_addtion.setText(""+data.getRefundReason());
        }
        if (!TextUtils.isEmpty(data.getRamainRefundTime())){
            tv_order_whobook.setText(data.getRefundApplyTime());
        }
        if (!TextUtils.isEmpty(data.getRefundCode())) {
            tv_order_telephone.setText(""+ data.getRefundCode());
        }
        // Cached for the message and call actions in click.
        createPerson = data.getCreatePerson();
        createPersonName = data.getCreatePersonName();
        createPersonMainPic = data.getCreatePersonMainPic();
        placeContacts = data.getPlaceContacts();
        //2已付款   3退款中  时可撤销退款申请
        switch (Integer.valueOf(data.getStatus())){
            case 3:
                llRefundApply.setVisibility(View.VISIBLE);
            break;
            case 2:
                llRefundApply.setVisibility(View.VISIBLE);
            break;
        }
    }
    /**
     * Appends "000" to turn a seconds timestamp into milliseconds, so "1500000000" becomes
     * 1500000000000, then formats it in the device's default time zone. Null, empty or the literal
     * "null" give "", an empty or null format falls back to the full date-time pattern, and
     * non-numeric input throws NumberFormatException.
     */
    private String timeStamp2Date(String seconds, String format) {
        if(seconds == null ||seconds.isEmpty()|| seconds.equals("null")){
            return "";
        }
        if(format == null || format.isEmpty()){
            format = "yyyy-MM-dd HH:mm:ss";
        }
        SimpleDateFormat sdf = new SimpleDateFormat(format);
        return sdf.format(new Date(Long.valueOf(seconds+"000")));
    }
    /**
     * Maps a status code to its label and colours bt_isPayed as a side effect. Code 5 or any
     * unlisted code returns "" and leaves the badge colour unchanged.
     */
    private String getStatusValue(int status) {
            //0待确认 1待付款 2已付款 3退款中 4已退款 6已完成  7交易关闭
        Log.e("dbg","status ---------"+status);
           String str = "";
            switch (status) {
                case 0:
                    str = "待确认";
                    bt_isPayed.setBackgroundColor(Color.parseColor("#C8C8C8"));
                    break;
                case 1:
                    str = "待付款";
                    bt_isPayed.setBackgroundColor(Color.parseColor("#4A90E2"));
                    break;
                case 2:
                    str = "已付款";
                    bt_isPayed.setBackgroundColor(Color.parseColor("#7ED321"));
                    break;
                case 3:
                    str = "退款中";
                    bt_isPayed.setBackgroundColor(Color.parseColor("#4A90E2"));
                    break;
                case 4:
                    str = "已退款";
                    bt_isPayed.setBackgroundColor(Color.parseColor("#C8C8C8"));
                    break;
                case 6:
                    str = "已完成";
                    bt_isPayed.setBackgroundColor(Color.parseColor("#C8C8C8"));
                    break;
                case 7:
                    str = "交易关闭";
                    bt_isPayed.setBackgroundColor(Color.parseColor("#C8C8C8"));
                    break;
            }
            return str;
    }
    /**
     * 直接拨打电话，需要CALL_PHONE权限
     */
    private void call(String phone) {
        // ACTION_CALL dials immediately without the dialer's confirmation, so CALL_PHONE must
        // already be granted or startActivity throws a SecurityException.
        Intent callIntent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+phone));
        startActivity(callIntent);
    }
    /**
     * On Android 6.0 and later a missing permission is requested and this method returns without
     * dialling; the call then happens in onRequestPermissionsResult. Before 6.0 the install-time
     * grant is enough, so it dials directly.
     */
    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            int checkCallPhonePermission = ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE);
            if(checkCallPhonePermission != PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 100);
                return;
            } else {
                call(placeContacts.get(0).getPhone());
            }
        } else {
            call(placeContacts.get(0).getPhone());
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode){
            case 100:
                if(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                    call(placeContacts.get(0).getPhone());
                } else {
                    Toast.makeText(this, "获取电话权限失败", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
