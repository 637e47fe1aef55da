/*
 * Shows the confirmation screen after a meeting registration and lets the user share the meeting
 * or save the screen as a picture. createView reads the stored user and the "orderId", "ticket"
 * and "meet" intent extras, asks the presenter for the order's tickets, and fills the header
 * views. The presenter answers through getMyTicketsSuccess, which fills the e-ticket block via
 * setdata, and getMyTicketSuccess, which fills the price and ticket count. Share actions load a
 * 120×120 thumbnail with Glide before calling ShareUtils. Share outcomes come back as a
 * ShareResultEvent on EventBus, and each success reports the share through the presenter using the
 * entries collected in shareMap.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.Coupon;
import com.belrerel.meeting.bean.ETicket;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.MeetingDetail;
import com.belrerel.meeting.bean.MeetingTicket;
import com.belrerel.meeting.bean.User;
import com.belrerel.meeting.main.activitys.MainActivity;
import com.belrerel.meeting.main.activitys.mine.MyJoinedMeetingActivity;
import com.belrerel.meeting.main.ui.site.detail.activitys.ReportActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicshow.share.ShareUtils;
import com.belrerel.meeting.mine.ElectricActivity;
import com.belrerel.meeting.pay.ShareResultEvent;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.ScreenUtils;
import com.belrerel.meeting.utils.TimeCompareUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.mul.dialog.DialogEnum;
import com.mul.dialog.bean.DialogListBean;
import com.mul.dialog.build.DialogListBuilder;
import com.mul.dialog.click.list.IDialogListCancelClick;
import com.tencent.tauth.Tencent;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 报名成功
 */

public class MeetingApplySucceedActivity extends BaseActivity<MeetApplySucceedPresenter> implements MeetApplySucceedContract.MeetApplyView {
    @BindView(R.id.tv_ticket_code)
    TextView tvTicketCode;
    @BindView(R.id.tv_ticket_name)
    TextView tvTicketName;
    @BindView(R.id.iv_ticket_code)
    ImageView ivTicketCode;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_screen)
    LinearLayout screen;
    /**
     * Holds the most recently scaled 120×120 share thumbnail. Each Glide callback overwrites it,
     * and the bitmap that is actually used is the copy stored in meetAllResponse.
     */
    Bitmap thumbBmp;
    @BindView(R.id.tv_whoapply)
    TextView apply;
    @BindView(R.id.tv_applytel)
    TextView tel;
    @BindView(R.id.tv_meetingtime)
    TextView time;
    @BindView(R.id.tv_meetingaddress)
    TextView address;
    @BindView(R.id.tv_status)
    TextView status;
    @BindView(R.id.tv_meeting_topic)
    TextView topic;
    @BindView(R.id.tv_meetingticket)
    TextView ticket;
    @BindView(R.id.tv_show)
    TextView tvshow;
    @BindView(R.id.tv_meeting_ticketnum)
    TextView tickeCode;

    /**
     * Starts as an empty object, but createView replaces it with the "meet" extra whenever an
     * intent is present, so later reads see the deserialized extra.
     */
    MeetingDetail meetingDetail = new MeetingDetail();
    User user = new User();
    /**
     * Bundles the meeting details and the cached share thumbnails for ShareUtils. getBitmap holds
     * the file image used by Moments and Weibo, and getLittleBitmap holds the share image used by
     * WeChat friends.
     */
    MeetAllResponse meetAllResponse = new MeetAllResponse();
    String id;
    /**
     * Built up in two stages. The share click adds shareType and fkUserId, and a successful share
     * result in Event adds shareWay and targetId before the map goes to mPresenter.shareTo.
     */
    Map<String, Object> shareMap = new HashMap<>();
    ETicket eTicket;
    /**
     * Non-null default, so getMyTicketSuccess can still read pay and service money when the
     * response carries no data.
     */
    Coupon coupon=new Coupon();
    MeetingTicket ticketType;
    String orderId;
    String fileurl;
    /**
     * Scratch builder reused by setdata for each label it recolours. Its contents are copied into
     * the TextView on every setText.
     */
    SpannableStringBuilder style06;
    /**
     * Requested together when saving the screenshot. The result handler checks only the first
     * grant result, which belongs to READ_EXTERNAL_STORAGE.
     */
    private static String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private static final int REQUEST_PERMISSION_CODE = 2;
    private static final int REQUEST_PERMISSION_CODES = 3;
    @BindView(R.id.tv_meeting_ticket)
    TextView tv_meeting_ticket;

    /**
     * Event below is an EventBus subscriber for ShareResultEvent, so this returns true.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    //6.0以上动态申请权限
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only REQUEST_PERMISSION_CODES, the code used by the save button, is handled here. After
        // a grant it repeats the screenshot save that the button could not do yet. Any other code
        // goes to super.
        switch (requestCode) {

            case REQUEST_PERMISSION_CODES:
                // An empty grantResults array, which the system can deliver when the request is
                // interrupted, is treated as a denial and shows the manual-enable toast.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (ScreenUtils.shotScreen(MeetingApplySucceedActivity.this, screen)) {
                        ToastUtils.showToast(this, "成功保存到相册");
                    }
                } else {
                    // 授权失败，应用不能执行对应功能
                    // 提示用户
                    Toast.makeText(getApplicationContext(), "获取读写文件权限失败，请手动开启", Toast.LENGTH_SHORT).show();

                }
                break;


            default:
                //交给系统去处理
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only results coming back from the Tencent AssistActivity are handed to the Tencent SDK,
        // together with the QQ share listener. That is how QQ share callbacks reach
        // ShareUtils.qqShareListener. Every result is also passed to super.
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && data.getComponent() != null && data.getComponent().getClassName().equals("com.tencent.connect.common.AssistActivity")) {
            Tencent.onActivityResultData(requestCode, resultCode, data, ShareUtils.qqShareListener);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.ac_meeting_applysucceed_news;
    }


    /**
     * Reads the logged-in user from SPUtils under the key "user" and the extras from the intent,
     * then fills the topic, time range, applicant name, phone and address views.
     */
    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle(R.string.applysucceed);
        user = SPUtils.getObject(new TypeToken<User>() {
        }.getType(), "user");

        Intent intent = getIntent();
        if (intent != null) {
            orderId=intent.getStringExtra("orderId");
            // The ticket request starts before the other extras are read. Its results arrive later
            // through getMyTicketsSuccess, so setdata always runs after createView has finished.
            mPresenter.getMyTickets(orderId, UserInfoManager.getInstance().getUserId());
            ticketType = (MeetingTicket) intent.getSerializableExtra("ticket");
            meetingDetail = (MeetingDetail) intent.getSerializableExtra("meet");
            meetAllResponse.setMeetingDetails(meetingDetail);
            id = meetingDetail.getId();
        }
        // Scans every file of the meeting. A file with type 0 or 1 and belong 1 sets fileurl, and
        // when several match, the last one in the list wins. If none match, fileurl stays null and
        // both share paths do nothing.
        if (meetingDetail != null && meetingDetail.getMeetingFileList() != null && meetingDetail.getMeetingFileList().size() > 0) {
            for (MeetFile meetFile : meetingDetail.getMeetingFileList()) {
                if (meetFile.getFileType() == 0 || meetFile.getFileType() == 1) {
                    if (meetFile.getBelong() == 1) {
                        fileurl = meetFile.getFileUrl();
                    }
                }
            }
        }
        // Status "0" shows a countdown and status "1" shows that the meeting has begun. For any
        // other status tvshow is left unchanged. A getDaySubb value below 24 is shown in hours, or
        // in minutes from getDaySubs when it is 0. Otherwise getDaySubbb is shown in days. For
        // example, a value of 5 shows "5小时", and 0 switches to the minute count.
        if (meetingDetail != null && meetingDetail.getStatus()!=null&&"0".equals(meetingDetail.getStatus())) {
            if (meetingDetail.getBeginTime()!=null&&TimeCompareUtils.getDaySubb(meetingDetail.getBeginTime()) < 24) {
                if (TimeCompareUtils.getDaySubb(meetingDetail.getBeginTime()) == 0) {
                    tvshow.setText("会议剩余" + TimeCompareUtils.getDaySubs(meetingDetail.getBeginTime()) + "分钟开始");
                }else {
                    tvshow.setText("会议剩余" + TimeCompareUtils.getDaySubb(meetingDetail.getBeginTime())+ "小时开始");
                }
            } else {
                tvshow.setText("会议剩余" + (TimeCompareUtils.getDaySubbb(meetingDetail.getBeginTime())) + "天开始");
            }
        } else if (meetingDetail !=null&&meetingDetail.getStatus()!=null&& "1".equals(meetingDetail.getStatus())) {
            tvshow.setText("会议已开始");

        }

       topic.setText(meetingDetail.getTheme());
        time.setText(meetingDetail.getBeginTime() + "至" + meetingDetail.getEndTime());

        apply.setText(user.getName());
        tel.setText(user.getMobile());
        address.setText(meetingDetail.getAddress());
    }


    /**
     * Opens MyTicketActivity for the same order and closes this screen before the base handler
     * runs.
     */
    @Override
    public void rightTextClick() {
        Intent intent = new Intent(this, MyTicketActivity.class);
        intent.putExtra("orderId", orderId);
        startActivity(intent);
        finish();
        super.rightTextClick();
    }

    @Override
    public MeetApplySucceedPresenter loadPresenter() {
        return new MeetApplySucceedPresenter();
    }


    /**
     * One handler for every button on the screen, dispatched on the view id.
     */
    @OnClick({R.id.tv_meetinghomepage, R.id.tv_meetingshare,R.id.tv_meeting_ticket,R.id.tv_share_circle, R.id.tv_share_qq, R.id.tv_share_sina, R.id.tv_share_wx,R.id.bt_elesave})
    void click(View view) {
        switch (view.getId()) {
            case R.id.tv_meetingshare:
                // Opens the share dialog only after the file image has loaded and been stored as
                // the bitmap. With no fileurl, the tap does nothing.
                if (meetAllResponse != null && !TextUtils.isEmpty(fileurl)) {
                    shareMap.put("shareType", "2");
                    shareMap.put("fkUserId", UserInfoManager.getInstance().getUserId());
                    Glide.with(getApplicationContext()).asBitmap().load(fileurl).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                            thumbBmp = Bitmap.createScaledBitmap(resource, 120, 120, true);
                            meetAllResponse.setBitmap(thumbBmp);
                            showShareDialog();
                        }
                    });

                }
                break;
            // The inline share buttons map to shareToThird types as follows: Moments 1, QQ 2,
            // Weibo 3, WeChat friend 0.
            case R.id.tv_share_circle:
                shareToThird(1);
                break;
            case R.id.tv_share_qq:
                shareToThird(2);
                break;
            case R.id.tv_share_sina:
                shareToThird(3);
                break;
            case R.id.tv_share_wx:
                shareToThird(0);
                break;
            // Returns to MainActivity with extra id 1 and closes this screen. This happens only
            // when a meeting id was read in createView.
            case R.id.tv_meetinghomepage:
                if (id != null) {
                    Intent intentn = new Intent(this, MainActivity.class);
                    intentn.putExtra("id", 1);
                    startActivity(intentn);
                    finish();

                }

                break;

            // Opens ElectricActivity for this order and closes this screen. It does nothing when
            // no orderId extra was given.
            case R.id.tv_meeting_ticket:
                if (orderId != null) {
                    Intent intent = new Intent(this, ElectricActivity.class);
                    intent.putExtra("orderId", orderId);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.bt_elesave:
                // Above API level 21 the storage permission is asked for first. On level 21 and
                // below the picture is saved directly.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                        //没有权限，请求权限
                        ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODES);
                    } else {
                        if (ScreenUtils.shotScreen(MeetingApplySucceedActivity.this, screen)) {
                            ToastUtils.showToast(this, "成功保存到相册");
                        }
                    }
                } else if (ScreenUtils.shotScreen(MeetingApplySucceedActivity.this, screen)) {
                    ToastUtils.showToast(this, "成功保存到相册");
                }
                break;

        }
    }

    /**
     * Shares to one platform chosen by type (0 WeChat friend, 1 Moments, 2 QQ, 3 Weibo). It
     * requires meeting details and a non-empty fileurl, otherwise it does nothing. A thumbnail
     * that is missing is loaded and cached in meetAllResponse first, so a second share reuses it
     * without a reload.
     */
    public void shareToThird(int type) {
        if (meetAllResponse != null && meetAllResponse.getMeetingDetails() != null && !TextUtils.isEmpty(fileurl)) {
            shareMap.put("shareType", "2");
            shareMap.put("fkUserId", UserInfoManager.getInstance().getUserId());
            switch (type) {
                case 0:
                    // The WeChat-friend thumbnail comes from getShareImageUrl, not from fileurl,
                    // and is cached separately as the little bitmap.
                    if (meetAllResponse.getLittleBitmap() == null) {
                        Glide.with(getApplicationContext()).asBitmap().load(meetingDetail.getShareImageUrl()).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                thumbBmp =Bitmap.createScaledBitmap(resource, 120, 120, true);
                                meetAllResponse.setLittleBitmap(thumbBmp);
                                ShareUtils.share2Wx(MeetingApplySucceedActivity.this, true, 0, meetAllResponse);
                            }
                        });


                    } else {
                        ShareUtils.share2Wx(this, true, 0, meetAllResponse);
                    }
                    break;
                // Moments and Weibo share one cached bitmap, so loading it for one also serves the
                // other and the dialog path.
                case 1:
                    if (meetAllResponse.getBitmap() == null) {
                        Glide.with(getApplicationContext()).asBitmap().load(fileurl).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                thumbBmp = Bitmap.createScaledBitmap(resource, 120, 120, true);
                                meetAllResponse.setBitmap(thumbBmp);
                                ShareUtils.share2Wx(MeetingApplySucceedActivity.this, false, 0, meetAllResponse);
                            }
                        });


                    } else {
                        ShareUtils.share2Wx(this, false, 0, meetAllResponse);
                    }
                    break;
                // QQ sharing is called without loading a thumbnail first.
                case 2:
                    ShareUtils.share2qq(this, 0, meetAllResponse);
                    break;
                case 3:
                    if (meetAllResponse.getBitmap() == null) {
                        Glide.with(getApplicationContext()).asBitmap().load(fileurl).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {

                                thumbBmp = Bitmap.createScaledBitmap(resource, 120, 120, true);
                                meetAllResponse.setBitmap(thumbBmp);
                                ShareUtils.shareToWeibo(MeetingApplySucceedActivity.this, 0,true,true, meetAllResponse);
                            }
                        });


                    } else {
                        ShareUtils.shareToWeibo(this, 0,true,true, meetAllResponse);
                    }
                    break;
            }
        }

    }


    /**
     * Builds a bottom sheet with a 4-column grid of six entries. Each tap is dispatched by the
     * entry's label text, so the label strings in addData and the case strings in btnClick must
     * stay identical. The sharing entries rely on the bitmap that the share click stored just
     * before this is called.
     */
    public void showShareDialog() {

        new DialogListBuilder().with(this)
                .setDialogEnum(DialogEnum.recy.getCode())
                .setColumns(4)
                .setDialogGrivate(DialogEnum.bottom.getCode())
                .setRecyclerViewBg(R.color.white)
                .setCancel("取消", 16, R.color.color_323232, true)
                .setCancelPadd(0, 0)
                .setCenterMargin(0, 0)
                .addData(new DialogListBean().setLineVisiable(false).setTop("微信好友", 12, R.color.color_505050).setTopPaddTB(15, 7).setUnSelectImage(R.drawable.share_wecat_friend).setImgPaddTop(15))
                .addData(new DialogListBean().setLineVisiable(false).setTop("朋友圈", 12, R.color.color_505050).setTopPaddTB(15, 7).setUnSelectImage(R.drawable.share_wecat_circle).setImgPaddTop(15))
                .addData(new DialogListBean().setLineVisiable(false).setTop("QQ好友", 12, R.color.color_505050).setTopPaddTB(15, 7).setUnSelectImage(R.drawable.share_qq).setImgPaddTop(15))
                .addData(new DialogListBean().setLineVisiable(false).setTop("新浪微博", 12, R.color.color_505050).setTopPaddTB(15, 7).setUnSelectImage(R.drawable.share_weibo).setImgPaddTop(15))
                .addData(new DialogListBean().setLineVisiable(false).setTop("复制链接", 12, R.color.color_505050).setTopPaddTB(15, 7).setUnSelectImage(R.drawable.share_link).setImgPaddTop(15))
                .addData(new DialogListBean().setLineVisiable(false).setTop("举报", 12, R.color.color_505050).setTopPaddTB(15, 7).setUnSelectImage(R.drawable.share_report).setImgPaddTop(15))
                .setClick(new IDialogListCancelClick() {
                    @Override
                    public void btnClick(View view, int position) {
                        // The tag is read as the entry's label string. An unknown label falls to
                        // default and does nothing.
                        String name = (String) view.getTag();
                        switch (name) {

                            case "微信好友":
                                ShareUtils.share2Wx(MeetingApplySucceedActivity.this, true, 0, meetAllResponse);
                                break;
                            case "朋友圈":
                                ShareUtils.share2Wx(MeetingApplySucceedActivity.this, false, 0, meetAllResponse);
                                break;
                            case "QQ好友":
                                ShareUtils.share2qq(MeetingApplySucceedActivity.this, 0, meetAllResponse);
                                break;
                            case "新浪微博":
                                ShareUtils.shareToWeibo(MeetingApplySucceedActivity.this, 0,true,true, meetAllResponse);
                                break;
                            case "复制链接":
                                ShareUtils.copy2Clip(MeetingApplySucceedActivity.this, 0, meetAllResponse);
                                break;
                            case "举报":
                                ReportActivity.launch(MeetingApplySucceedActivity.this);
                                break;
                            default:
                                break;

                        }
                    }

                    @Override
                    public void cancelClick(View view) {

                    }
                }).create();
    }

    /**
     * Opens the joined-meetings list before the base back handling runs.
     */
    @Override
    public void leftImageClick() {
        startActivity(new Intent(this, MyJoinedMeetingActivity.class));
        super.leftImageClick();
    }

    /**
     * The reply to the share report is not used on this screen.
     */
    @Override
    public void shareToSuccess(BaseBean<String> baseBean) {
    }

    @Override
    public void shareToFailed(Object error) {

    }

    /**
     * Fills the paid amount and the ticket summary. The amount shows the service fee unless the
     * ticket is free.
     */
    @Override
    public void getMyTicketSuccess(BaseBean<Coupon> coupon) {
        // When the response carries no data, the empty Coupon created at field init is kept. The
        // lines below read the first entry of its order coupon list only when that list has entries.
        if (coupon != null && coupon.getData() != null) {
            this.coupon = coupon.getData();
        }
        boolean hasCoupons = this.coupon.getOrderCouponShowList() != null && this.coupon.getOrderCouponShowList().size() > 0;
        if (hasCoupons) {
            tickeCode.setText(this.coupon.getOrderCouponShowList().get(0).getOrderId());
        }
        // This fee-inclusive text stays only when no "ticket" extra was given. Otherwise the block
        // below replaces it.
        status.setText("¥" + String.valueOf(this.coupon.getPayMoney() + "含手续费¥"+this.coupon.getServiceMoney()));
        if (ticketType != null) {
            // A ticket of type 0 or price 0 counts as free, so only the pay money is shown. For
            // example, a price of 0 shows "¥" followed by getPayMoney, with no fee suffix.
            if (ticketType.getType() == 0 || ticketType.getPrice() == 0) {
                status.setText("¥" + String.valueOf(this.coupon.getPayMoney() ));
            } else {
                status.setText("¥" + String.valueOf(this.coupon.getPayMoney() + "含手续费¥"+this.coupon.getServiceMoney()));
            }
        }
        if (hasCoupons) {
            // Shows the first entry's ticket name with the entry count. For example, three entries
            // named A show "A(3张)".
            ticket.setText(this.coupon.getOrderCouponShowList().get(0).getTicketName() + "(" + this.coupon.getOrderCouponShowList().size() + "张)");
        }
    }

    @Override
    public void getMyTicketFailed(Object eror) {

    }

    /**
     * Stores the e-ticket and renders it. result itself is read without a null check.
     */
    @Override
    public void getMyTicketsSuccess(BaseBean<ETicket> result) {

        eTicket = result.getData();
        setdata();
    }

    @Override
    public void getMyTicketsFailed(Object error) {

    }

    /**
     * Receives share outcomes on the main thread. Codes 1, 2 and 5 are the successful WeChat, QQ
     * and Weibo shares, and only these report to the server through mPresenter.shareTo. The other
     * codes only show a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ShareResultEvent event) {
        switch (event.result) {
            case 0:
                ToastUtils.showToast(this, "微信分享失败");
                break;
            // targetId is the meeting id captured in createView. shareType and fkUserId must
            // already have been put by the share click.
            case 1:
                ToastUtils.showToast(this, "微信分享成功");
                shareMap.put("shareWay", "2");
                shareMap.put("targetId", id);

                mPresenter.shareTo(shareMap);
                break;
            case 2:
                ToastUtils.showToast(this, "QQ分享成功");
                shareMap.put("shareWay", "2");
                shareMap.put("targetId", id);
                mPresenter.shareTo(shareMap);
                break;
            case 3:
                ToastUtils.showToast(this, "QQ分享失败");
                break;
            case 4:
                ToastUtils.showToast(this, "QQ分享取消");
                break;
            case 5:
                ToastUtils.showToast(this, "微博分享成功");
                shareMap.put("shareWay", "2");
                shareMap.put("targetId", id);
                mPresenter.shareTo(shareMap);
                break;
            case 6:
                ToastUtils.showToast(this, "微博分享失败");
                break;
            case 7:
                ToastUtils.showToast(this, "微博分享取消");
                break;

        }
    }

    /**
     * Renders the e-ticket block: the time range, and then the ticket number, QR code, holder name
     * and ticket type from the first order entry. Each line is drawn as a
     * grey-label-plus-black-value using a span.
     */
    private void setdata() {
        if (eTicket != null && eTicket.getMeetingShowVo() != null && !TextUtils.isEmpty(eTicket.getMeetingShowVo().getBeginTime()) && !TextUtils.isEmpty(eTicket.getMeetingShowVo().getEndTime())) {
            // Compares characters 5 to 9 of both times, which for a "yyyy-MM-dd HH:mm" layout is
            // the month and day. When they match, the end time is cut from index 11 so only its
            // time part follows the full begin text.
            if(eTicket.getMeetingShowVo().getBeginTime().substring(5, 10).equals(eTicket.getMeetingShowVo().getEndTime().substring(5, 10))){
                //年月日相同，则不用显示年月日
                tvTime.setText("会议时间：" + eTicket.getMeetingShowVo().getBeginTime().substring(5) + "至" + eTicket.getMeetingShowVo().getEndTime().substring(11));
            }else{
                tvTime.setText("会议时间：" + eTicket.getMeetingShowVo().getBeginTime().substring(5) + "至" + eTicket.getMeetingShowVo().getEndTime().substring(5));
            }
            style06 = new SpannableStringBuilder(tvTime.getText().toString());
            // The span starts at 5, the length of the "会议时间：" label, so only the value after the
            // label turns black. EXCLUSIVE_INCLUSIVE extends the span over text appended at its
            // end.
            style06.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#000000")),
                    5,
                    tvTime.getText().toString().length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            tvTime.setText(style06);
        }
        // Only the first order entry is shown, even when the order holds several tickets.
        if (eTicket != null && eTicket.getOrderMeetingList() != null && eTicket.getOrderMeetingList().size() != 0) {
            tvTicketCode.setText("票号：" + eTicket.getOrderMeetingList().get(0).getTnum());
            GlideUtil.load(this, eTicket.getOrderMeetingList().get(0).getQrCode(), ivTicketCode);
            tvName.setText("姓名：" + eTicket.getOrderMeetingList().get(0).getUserName());
            style06 = new SpannableStringBuilder(tvName.getText().toString());
            // The span starts at 3, the length of the "姓名：" label, and "票种：" below has the same
            // length, so both use 3 to colour only the value.
            style06.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#000000")),
                    3,
                    tvName.getText().toString().length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            tvName.setText(style06);
            tvTicketName.setText("票种：" + eTicket.getOrderMeetingList().get(0).getTicketName());
            style06 = new SpannableStringBuilder(tvTicketName.getText().toString());
            style06.setSpan(
                    new ForegroundColorSpan(Color.parseColor("#000000")),
                    3,
                    tvTicketName.getText().toString().length(),
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            tvTicketName.setText(style06);
        }

    }
}
