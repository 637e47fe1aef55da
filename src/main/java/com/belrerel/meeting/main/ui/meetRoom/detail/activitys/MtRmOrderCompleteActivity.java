/*
 * Shows the confirmation screen after a meeting-room order is submitted. It reads the order
 * summary passed in the launching intent and asks the presenter for the full order by its number.
 * The labels are filled once the presenter calls orderInfo back. From here the user can open the
 * order detail screen, which closes this one, message the order's creator, or phone the venue. One
 * venue contact gets a confirm dialog that calls directly, while several get a list dialog held in
 * cmDialog. The contact and call handlers read mtRmOrderInfoBean, so they rely on orderInfo having
 * run first.
 */
package com.belrerel.meeting.main.ui.meetRoom.detail.activitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.place.detail.DiaContactAdapter;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.WorkTimeBean;
import com.belrerel.meeting.bean.meetRoom.MtRmOrderInfoBean;
import com.belrerel.meeting.bean.meetRoom.MtRmOrderSuccessBean;
import com.belrerel.meeting.bean.place.PlaceContactsBean;
import com.belrerel.meeting.bean.place.PlaceUserBean;
import com.belrerel.meeting.main.ui.meetRoom.detail.IView.MtRmOrderCompleteView;
import com.belrerel.meeting.main.ui.meetRoom.detail.presenter.MtRmOrderCompletePresenter;
import com.belrerel.meeting.main.ui.mine.site.order.activitys.OrderBuyDetailActivity;
import com.belrerel.meeting.main.ui.msg.activitys.MsgDetailActivity;
import com.belrerel.meeting.utils.CM_ClickableSpan;
import com.belrerel.meeting.utils.CM_Permissions;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;

import java.util.List;

/**
 * ClassName:MtRmOrderCompleteActivity
 * Description:  会议室订单提交完成
 */
public class MtRmOrderCompleteActivity extends BaseActivity<MtRmOrderCompletePresenter> implements MtRmOrderCompleteView{

    /**
     * Extra key shared by launch and createView; the summary is put and read back as a Parcelable
     * under it.
     */
    private static String DATA = "MtRmOrderSuccessBean";

    /**
     * Starts this screen carrying the submitted order summary, which createView reads back with
     * getParcelableExtra under the DATA key.
     */
    public static void launch(Context context, MtRmOrderSuccessBean mtRmOrderSuccessBean){
        Intent intent = new Intent(context,MtRmOrderCompleteActivity.class);
        intent.putExtra(DATA,mtRmOrderSuccessBean);
        context.startActivity(intent);
    }

    @BindView(R.id.lookOrder)
    AppCompatTextView lookOrder;
    @BindView(R.id.lookOrderBg)
    AppCompatTextView lookOrderBg;
    @BindView(R.id.mtRoomName)
    AppCompatTextView mtRoomName;
    @BindView(R.id.mtRoomDate)
    AppCompatTextView mtRoomDate;
    @BindView(R.id.mtRoomBookName)
    AppCompatTextView mtRoomBookName;
    @BindView(R.id.mtRoomBookPhone)
    AppCompatTextView mtRoomBookPhone;
    @BindView(R.id.mtRoomRemark)
    AppCompatTextView mtRoomRemark;
    @BindView(R.id.mtRmBookMethod)
    AppCompatTextView mtRmBookMethod;
    @BindView(R.id.mtRoomPrice)
    AppCompatTextView mtRoomPrice;
    @BindView(R.id.total)
    AppCompatTextView total;

    /**
     * Summary from the launching intent; its order number drives the fetch and both navigation
     * actions.
     */
    private MtRmOrderSuccessBean data;
    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("订单提交成功");
        setRightText("查看订单");
        Intent intent = getIntent();
        if (intent != null){
            data = intent.getParcelableExtra(DATA);
        }
        // Nothing is rendered here; the labels are filled only when the presenter answers through
        // orderInfo.
        mPresenter.orderInfo(data.getOrderNumber());

        SpannableString spanableInfo = new SpannableString("您的场地订单已提交成功，场地方会尽快确认订单 您也可以联系场地方，点击");
        SpannableString spanableInfo1= new SpannableString("查看订单");
        CM_ClickableSpan span=new CM_ClickableSpan(this,spanableInfo.toString(),data.getOrderNumber());
        CM_ClickableSpan span1=new CM_ClickableSpan(this,spanableInfo1.toString(),data.getOrderNumber());
        spanableInfo.setSpan(span, 0, spanableInfo.length(), 0x11);
        spanableInfo1.setSpan(span1, 0, spanableInfo1.length(), 0x11);
        // Same navigation as the title bar's right text: it opens the order detail by number and
        // finishes, so back does not return here; an empty order number makes the tap do nothing.
        lookOrderBg.setOnClickListener(view->{
            if (!TextUtils.isEmpty(data.getOrderNumber())){
                Intent intent1 = new Intent(this,OrderBuyDetailActivity.class);
                intent1.putExtra("orderNumber",data.getOrderNumber());
                startActivity(intent1);
                finish();
            }
        });
    }

    /**
     * Title-bar action that keeps the base behaviour, then navigates exactly like the lookOrderBg
     * tap.
     */
    @Override
    public void rightTextClick() {
        super.rightTextClick();
        if (!TextUtils.isEmpty(data.getOrderNumber())){
            Intent intent1 = new Intent(this,OrderBuyDetailActivity.class);
            intent1.putExtra("orderNumber",data.getOrderNumber());
            startActivity(intent1);
            finish();
        }
    }

    @Override
    public MtRmOrderCompletePresenter loadPresenter() {
        return new MtRmOrderCompletePresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_mt_room_order_complete;
    }

    private MtRmOrderInfoBean mtRmOrderInfoBean;

    /**
     * Presenter callback that stores the fetched order for the click handlers and then renders it.
     */
    @Override
    public void orderInfo(MtRmOrderInfoBean mtRmOrderInfoBean) {
        this.mtRmOrderInfoBean = mtRmOrderInfoBean;
        setData();
    }

    /**
     * Picks the price wording in three cases. A non-empty intention price means negotiated
     * pricing. Otherwise a non-null bargain type lets isBargain choose deposit ("1") or full
     * amount. Otherwise only the total is set, and the method and label texts keep the layout's
     * values. Example: empty intention price, bargain type set, isBargain "1" and deposit 200 give
     * 定金 / 定金数额 / ¥200.
     */
    private void setData(){
        mtRoomName.setText(mtRmOrderInfoBean.getRoomName());
        setDate();
        mtRoomBookName.setText(mtRmOrderInfoBean.getUserName());
        mtRoomBookPhone.setText(mtRmOrderInfoBean.getPhone());
        // Falls back to a placeholder when the remark is null or empty.
        mtRoomRemark.setText(TextUtils.isEmpty(mtRmOrderInfoBean.getRemark())?"备注说明未添加":mtRmOrderInfoBean.getRemark());
        if (!TextUtils.isEmpty(mtRmOrderInfoBean.getIntentionPrice())){
            mtRmBookMethod.setText("价格面议");
            total.setText("意向价格");
            mtRoomPrice.setText("¥"+mtRmOrderInfoBean.getIntentionPrice());
        }else {
            if (mtRmOrderInfoBean.getBargainType() != null){
                mtRmBookMethod.setText(mtRmOrderInfoBean.getIsBargain().equals("1")?"定金":"全额");
                total.setText(mtRmOrderInfoBean.getIsBargain().equals("1")?"定金数额":"订单总额");
                if (mtRmOrderInfoBean.getIsBargain().equals("1")){
                    mtRoomPrice.setText("¥"+mtRmOrderInfoBean.getDepositPrice());
                }else {
                    mtRoomPrice.setText("¥"+mtRmOrderInfoBean.getTotalPrice());
                }
            }else {
                mtRoomPrice.setText("¥"+mtRmOrderInfoBean.getTotalPrice());
            }
        }
    }

    /**
     * Builds the date line from the work-time list: the first date, the last date when there are
     * several entries, and a day count summed from each entry's status. Example: entries with
     * statuses 2, 1, 2 give 1 + 0.5 + 1 = 2.5 and the text "start至end 共2.5天".
     */
    private void setDate(){
        List<WorkTimeBean> mColor = mtRmOrderInfoBean.getWorkTime();
        String startDate = "";
        String endDate = "";
        double num = 0;
        if (mColor.size() == 1){
            startDate = mColor.get(0).getXdate();
            // status 2 is a full day, anything else counts as half a day
            if (mColor.get(0).getStatus() == 2){
                num = 1;
            }else {
                num = 0.5;
            }
        }
        // Takes the range ends from list positions, not by comparing the dates.
        if (mColor.size()>1) {
            startDate = mColor.get(0).getXdate();
            endDate = mColor.get(mColor.size()-1).getXdate();
            for (WorkTimeBean mtRmBook:mColor){
                if (mtRmBook.getStatus() == 2){
                    num+=1;
                }else {
                    num+=0.5;
                }
            }
        }

        // num is a double, so whole counts print with a decimal, e.g. two full days show 共2.0天; an
        // empty list keeps num at 0 and shows 共0天; an empty endDate selects the single-date form.
        mtRoomDate.setText(num==0?"共0天":TextUtils.isEmpty(endDate)?
                String.format("%s 共%s天",startDate,num):
                String.format("%s至%s 共%s天",startDate,endDate,num));
    }

    /**
     * Both views are wired by the generated binding, and each case ends in break so a click runs
     * one action.
     */
    @OnClick({R.id.contactSite,R.id.dailPhone})
    public void setOnClick(View view){
        switch (view.getId()){
            case R.id.contactSite:{
                //联系他
                PlaceUserBean placeUserBean = new PlaceUserBean();
                placeUserBean.setId(mtRmOrderInfoBean.getCreatePerson());
                placeUserBean.setName(mtRmOrderInfoBean.getCreatePersonName());
                placeUserBean.setMainPic(mtRmOrderInfoBean.getCreatePersonMainPic());
                MsgDetailActivity.launch(this,placeUserBean);
            }
            break;
            case R.id.dailPhone:{
                //打电话给他
                setDailPhone();
            }
            break;
        }
    }

    /**
     * Branches on the venue contact count: exactly one shows a confirm dialog with that number,
     * more than one opens the list dialog, and a null or empty list does nothing.
     */
    private void setDailPhone(){
        if (mtRmOrderInfoBean.getPlaceContacts()!=null
                && mtRmOrderInfoBean.getPlaceContacts().size() == 1){
            new DialogDefBuilder().with(this)
                    .setCenterMargin(50,50)
                    .setContent(mtRmOrderInfoBean.getPlaceContacts().get(0).getPhone(),13,R.color.color_030303)
                    .setCancel("取消",17,R.color.color_007AFF)
                    .setConfirm("呼叫",17,R.color.color_007AFF)
                    .setmContentTopPadd(29)
                    .setmContentBottomPadd(29)
                    .setmContentLeftPadd(29)
                    .setmContentRightPadd(29)
                    .setSubmitBold(true)
                    .setCanAndConBold(true)
                    .setClick(new IDialogDefCancelClick() {
                        @Override
                        public void confirmClick(View v) {
                            CM_Permissions permissions = new CM_Permissions();
                            // The call is placed with ACTION_CALL only after CALL_PHONE is
                            // granted; a refusal reaches error, which does nothing.
                            permissions.checkPermissions(MtRmOrderCompleteActivity.this, Manifest.permission.CALL_PHONE)
                                    .callBack(new CM_Permissions.PermissionCallBack() {
                                @Override
                                public void granted() {
                                    Intent dialIntent = new Intent(Intent.ACTION_CALL);
                                    dialIntent.setData(Uri.parse("tel:"+mtRmOrderInfoBean.getPlaceContacts().get(0).getPhone()));
                                    startActivity(dialIntent);
                                }

                                @Override
                                public void error(boolean result) {

                                }
                            });
                        }

                        @Override
                        public void cancelClick(View v) {

                        }
                    }).create();
        }else if (mtRmOrderInfoBean.getPlaceContacts()!=null && mtRmOrderInfoBean.getPlaceContacts().size()>1){
            setPhoneAdvisory();
        }
    }

    /**
     * Kept as a field so the list's item and cancel handlers can dismiss the multi-contact dialog.
     */
    private MulDialog cmDialog;
    private void setPhoneAdvisory(){
        cmDialog = new DialogDefBuilder()
                .with(this)
                .setDialogEnum(-1)
                .setLayoutId(R.layout.ac_rel_dialog_phone_advisory)
                .setCenterMargin(50,50)
                .create();
        // The custom layout is filled in the callback, which receives the dialog's own view.
        cmDialog.configCustView(view -> setCustomDialogAttr(view));
    }

    private void setCustomDialogAttr(View dialog){
        RecyclerView diaContactRV = dialog.findViewById(R.id.diaContactRV);
        AppCompatTextView cancelDia = dialog.findViewById(R.id.cancelDia);
        DiaContactAdapter diaContactAdapter = new DiaContactAdapter();
        diaContactRV.setLayoutManager(new LinearLayoutManager(this));
        diaContactRV.setAdapter(diaContactAdapter);
        // Lists every venue contact; a tap is routed with flag true, so the dialog is dismissed
        // before acting.
        diaContactAdapter.setDatas(mtRmOrderInfoBean.getPlaceContacts());
        diaContactAdapter.setItemClick((view,placeContactsBean) -> setCallPhoneOrSendMsg(true,view,placeContactsBean));
        cancelDia.setOnClickListener(view -> cancelClick());
    }

    private void cancelClick(){
        cmDialog.dismiss();
    }

    /**
     * flag decides whether the list dialog closes first; only a view with id callPhone acts, and
     * any other id passes through the switch doing nothing.
     */
    private void setCallPhoneOrSendMsg(boolean flag,View view,PlaceContactsBean placeContactsBean){
        if (flag){
            cmDialog.dismiss();
        }
        switch (view.getId()){
            case R.id.callPhone:{
                CM_Permissions permissions = new CM_Permissions();
                permissions.checkPermissions(this, Manifest.permission.CALL_PHONE)
                        .callBack(new CM_Permissions.PermissionCallBack() {
                            @Override
                            public void granted() {
                                // ACTION_DIAL opens the dialer prefilled with the number and
                                // leaves placing the call to the user; it runs only once
                                // CALL_PHONE is granted.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + placeContactsBean.getPhone());
                                intent.setData(data);
                                startActivity(intent);
                            }

                            @Override
                            public void error(boolean result) {

                            }
                        });
            }
            break;
        }
    }
}
