/*
 * Shows one ticket of an electronic-ticket order: the meeting name, time and address, the holder,
 * the price, the QR code and a status badge. initView reads the order and a page index from the
 * arguments, and fullData fills the views from the ticket at that index. The meeting part is also
 * packed into a share payload for the share dialog. getMyTicketSuccess repaints the same views
 * from a presenter response. The share button, the map button with its location permission
 * request, and the share-result events all act on the fields these two methods set.
 */
package com.belrerel.meeting.mine;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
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
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.ETicket;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.bean.MeetingDetail;
import com.belrerel.meeting.bean.MeetingShowVo;
import com.belrerel.meeting.bean.ShareData;
import com.belrerel.meeting.main.ui.site.detail.activitys.ReportActivity;
import com.belrerel.meeting.meetingtopicshow.BaiduMapNaviToActivity;
import com.belrerel.meeting.meetingtopicshow.share.ShareUtils;
import com.belrerel.meeting.pay.ShareResultEvent;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.ToastUtils;
import com.mul.dialog.DialogEnum;
import com.mul.dialog.bean.DialogListBean;
import com.mul.dialog.build.DialogListBuilder;
import com.mul.dialog.click.list.IDialogListCancelClick;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Each instance shows the single ticket at index pageNum. The host activity must implement
 * CallBackValue, because onAttach casts it without a check.
 */
public class ElectricFragment extends BaseFragment<ElectricFragmentPresenter> implements ElectricFragmentContract.MyTicketView {


    @BindView(R.id.elec_ticke_code)
    TextView elec_ticket_code;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_tel)
    TextView tv_tel;
    @BindView(R.id.tv_actual)
    TextView actual;
    @BindView(R.id.iv_checked)
    ImageView checked;
    @BindView(R.id.tv_validity)
    TextView validity;
    @BindView(R.id.tv_remark)
    TextView remark;
    @BindView(R.id.tv_tic)
    TextView tv_tic;
    @BindView(R.id.tv_meetingname)
    TextView tv_meetingname;
    @BindView(R.id.tv_meetingtime)
    TextView tv_meetingtime;
    @BindView(R.id.tv_meetingaddress)
    TextView tv_meetingaddress;
    @BindView(R.id.tv_status)
    TextView tv_status;
    @BindView(R.id.ll_screen)
    LinearLayout screen;


    Map<String, Object> map = new HashMap<>();
    /**
     * Replaced first by the "data" argument in initView and later by any presenter response.
     * fullData and the map button test it and its meeting for null before reading them.
     */
    ETicket eTicket = new ETicket();
    //分享功能json对象
    MeetAllResponse meetAllResponse = new MeetAllResponse();
    //设置一个接口，并定义接口来回调。
    CallBackValue callBackValue;
    /**
     * Stays null until fullData finds meeting info. The share button does nothing while it is
     * null.
     */
    MeetingShowVo meetingShowVo;
    /**
     * Built by fullData from the meeting info. Its share image URL is what the WeChat-friend
     * option loads as the small bitmap.
     */
    MeetingDetail meetingDetail;
    /**
     * Index into the order's ticket list. It must lie between 0 and size minus 1, because every
     * get(pageNum) below would throw otherwise.
     */
    int pageNum;
    String orderId;
    /**
     * Request code that onRequestPermissionsResult matches to tell its own location request apart
     * from others.
     */
    private final static int BAIDU_READ_PHONE_STATE = 101;
    /**
     * Extra keys that launch puts on the navigation intent.
     */
    private static String ADDRESS = "address";
    private static String DESLATITUDE = "deslatitude";
    private static String DESLONGITUDE = "deslongitude";


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The arguments must carry a serializable ETicket under "data". The create factory below
        // stores only page, orderId and isMyFollow.
        eTicket = (ETicket) getArguments().getSerializable("data");
        pageNum = getArguments().getInt("page");
        fullData();
        int isMyFollow = getArguments().getInt("isMyFollow", -1);
        //基于FragmentActivity之间的传值
        callBackValue.SendMessageValue(screen);
    }


    /**
     * Builds a bottom sheet with six entries in four columns. Callers open it only after
     * meetAllResponse holds both a cover bitmap and meeting details, and the share calls below
     * read those values.
     */
    public void showShareDialog() {
        new DialogListBuilder()
                .with(getActivity())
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
                        // The tag strings switched on are the same strings as the labels given to
                        // setTop. Keep each case in step with its label, or that entry will do
                        // nothing.
                        switch ((String) view.getTag()) {
                            case "微信好友":
                                // WeChat-friend sharing first loads the share image
                                // asynchronously, stores it as the small bitmap, and shares only
                                // once it arrives. If the load never finishes, nothing is shared.
                                Glide.with(ElectricFragment.this.getActivity())
                                        .asBitmap()
                                        .load(meetingDetail.getShareImageUrl())
                                        .into(new SimpleTarget<Bitmap>() {
                                            @Override
                                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                                meetAllResponse.setLittleBitmap(resource);
                                                ShareUtils.share2Wx(ElectricFragment.this.getActivity(), true, 0, meetAllResponse);
                                            }
                                        });
                                break;
                            // The remaining share options use the payload as it stands, with the
                            // scaled cover already set by the share button.
                            case "朋友圈":
                                ShareUtils.share2Wx(ElectricFragment.this.getActivity(), false, 0, meetAllResponse);
                                break;
                            case "QQ好友":
                                ShareUtils.share2qq(ElectricFragment.this.getActivity(), 0, meetAllResponse);
                                break;
                            case "新浪微博":
                                ShareData data = new ShareData();
                                data.setBitmap(meetAllResponse.getBitmap());
                                data.setTitle("我在链会议发现一个不错的 会议，赶快来看看吧。 http://meeting.example/#/meetDetail/"
                                        + meetAllResponse.getMeetingDetails().getId()
                                        + "?meetingId=" + meetAllResponse.getMeetingDetails().getId());
                                // Weibo sharing is handed the shared meetAllResponse payload.
                                ShareUtils.shareToWeibo(ElectricFragment.this.getActivity(), 0, true, true, meetAllResponse);
                                break;
                            case "复制链接":
                                ShareUtils.copy2Clip(ElectricFragment.this.getActivity(), 0, meetAllResponse);
                                break;
                            case "举报":
                                ReportActivity.launch(ElectricFragment.this.getActivity());
                                break;
                        }
                    }

                    @Override
                    public void cancelClick(View view) {

                    }
                })
                .create();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ShareResultEvent event) {
        // Result codes: 0 and 1 are WeChat failure and success; 2, 3 and 4 are QQ success, failure
        // and cancel; 5, 6 and 7 are Weibo success, failure and cancel. Any other code shows no
        // toast.
        switch (event.result) {
            case 0:
                ToastUtils.showToast(getActivity(), "微信分享失败");
                break;
            case 1:
                ToastUtils.showToast(getActivity(), "微信分享成功");
                break;
            case 2:
                ToastUtils.showToast(getActivity(), "QQ分享成功");
                break;
            case 3:
                ToastUtils.showToast(getActivity(), "QQ分享失败");
                break;
            case 4:
                ToastUtils.showToast(getActivity(), "QQ分享取消");
                break;
            case 5:
                ToastUtils.showToast(getActivity(), "微博分享成功");
                break;
            case 6:
                ToastUtils.showToast(getActivity(), "微博分享失败");
                break;
            case 7:
                ToastUtils.showToast(getActivity(), "微博分享取消");
                break;
        }

    }


    //注解onclick方式去实现点击事件
    @OnClick({R.id.iv_share, R.id.tv_lookmap})
    void click(@NonNull View v) {
        // Both buttons are bound through the @OnClick annotation above, so a new button id must be
        // added both there and here.
        switch (v.getId()) {
            case R.id.iv_share://分享点击
                // The cover is loaded asynchronously and scaled to 375×225 before the dialog
                // opens. That guarantees the payload's bitmap is set by the time a share option
                // reads it.
                if (meetingShowVo != null) {
                    Glide.with(getActivity())
                            .asBitmap()
                            .load(meetingShowVo.getCover())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    Bitmap bitmap = Bitmap.createScaledBitmap(resource, 375, 225, true);
                                    meetAllResponse.setBitmap(bitmap);
                                    // Meeting details are set together with meetingShowVo in
                                    // fullData. This check keeps the dialog from opening with an
                                    // empty payload.
                                    if (meetAllResponse.getMeetingDetails() != null)
                                        showShareDialog();
                                }
                            });
                }
                break;
            case R.id.tv_lookmap://查看地图
                // Navigation starts only when coarse location, fine location and phone state are
                // all granted. If the meeting info is missing, it gets an empty address and the
                // coordinates 0, 0.
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                    BaiduMapNaviToActivity.launch(getActivity(), eTicket != null && eTicket.getMeetingShowVo() != null ? eTicket.getMeetingShowVo().getAddress() : "", eTicket != null && eTicket.getMeetingShowVo() != null ? eTicket.getMeetingShowVo().getLatitude() : 0, eTicket != null && eTicket.getMeetingShowVo() != null ? eTicket.getMeetingShowVo().getLongitude() : 0);
                } else {
                    // Asks for all three permissions together. The answer comes back through
                    // onRequestPermissionsResult with request code 101.
                    ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION,
                                                                                  Manifest.permission.ACCESS_FINE_LOCATION,
                                                                                  Manifest.permission.READ_PHONE_STATE}, BAIDU_READ_PHONE_STATE);
                }
                break;
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == BAIDU_READ_PHONE_STATE) {

            // Only the first result, which is coarse location, decides whether navigation starts.
            // The other two grants are not examined here.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                BaiduMapNaviToActivity.launch(getActivity(), eTicket != null && eTicket.getMeetingShowVo() != null ? eTicket.getMeetingShowVo().getAddress() : "", eTicket != null && eTicket.getMeetingShowVo() != null ? eTicket.getMeetingShowVo().getLatitude() : 0, eTicket != null && eTicket.getMeetingShowVo() != null ? eTicket.getMeetingShowVo().getLongitude() : 0);
            } else {
                Toast.makeText(getActivity().getApplicationContext(), "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
            }

        }
    }


    /**
     * Copies the meeting info into meetingDetail and meetAllResponse for sharing, then fills the
     * text views. Views whose source value is empty keep their layout text. It must run after
     * eTicket and pageNum are read from the arguments.
     */
    public void fullData() {
        if (eTicket != null && eTicket.getMeetingShowVo() != null) {
            meetingShowVo = eTicket.getMeetingShowVo();
            meetingDetail = new MeetingDetail();
            meetingDetail.setId(eTicket.getMeetingShowVo().getId());
            map.put("id", eTicket.getMeetingShowVo().getId());
            meetingDetail.setTheme(eTicket.getMeetingShowVo().getMeetingName());
            meetingDetail.setBeginTime(eTicket.getMeetingShowVo().getBeginTime());
            meetingDetail.setEndTime(eTicket.getMeetingShowVo().getEndTime());
            meetingDetail.setShareImageUrl(eTicket.getMeetingShowVo().getShareImageUrl());
            meetAllResponse.setMeetingDetails(meetingDetail);
            if (!TextUtils.isEmpty(eTicket.getMeetingShowVo().getMeetingName())) {
                tv_meetingname.setText(eTicket.getMeetingShowVo().getMeetingName());
            }
            if (!TextUtils.isEmpty(eTicket.getMeetingShowVo().getBeginTime()) && !TextUtils.isEmpty(eTicket.getMeetingShowVo().getEndTime())) {
                // For times written as yyyy-MM-dd HH:mm, characters 5 to 9 are the MM-dd part. If
                // both days match, the end is shortened to its time, giving "MM-dd HH:mm至HH:mm".
                // Otherwise both sides keep their month and day. Both strings must be at least 10
                // characters long, or substring throws.
                if (eTicket.getMeetingShowVo().getBeginTime().substring(5, 10).equals(eTicket.getMeetingShowVo().getEndTime().substring(5, 10))) {
                    tv_meetingtime.setText(eTicket.getMeetingShowVo().getBeginTime().substring(5) + "至" + eTicket.getMeetingShowVo().getEndTime().substring(11));
                } else {
                    tv_meetingtime.setText(eTicket.getMeetingShowVo().getBeginTime().substring(5) + "至" + eTicket.getMeetingShowVo().getEndTime().substring(5));
                }
            }
            if (!TextUtils.isEmpty(eTicket.getMeetingShowVo().getAddress())) {
                tv_meetingaddress.setText(eTicket.getMeetingShowVo().getAddress());
            }
        }

        // Every line in this block reads the entry at pageNum, so the list must hold more than
        // pageNum items.
        if (eTicket != null && eTicket.getOrderMeetingList() != null) {
            // The later setText at the end of this block replaces this text with the bare ticket
            // number.
            elec_ticket_code.setText("票号：" + eTicket.getOrderMeetingList().get(pageNum).getTnum());
            GlideUtil.load(getActivity(), eTicket.getOrderMeetingList().get(pageNum).getQrCode(), iv);
            tv_name.setText(eTicket.getOrderMeetingList().get(pageNum).getUserName());
            tv_tic.setText(eTicket.getOrderMeetingList().get(pageNum).getTicketName());
            tv_tel.setText(eTicket.getOrderMeetingList().get(pageNum).getUserMobile());
            tv_price.setText("¥" + String.valueOf(eTicket.getOrderMeetingList().get(pageNum).getTicketPrice()));
            // Join type "0" means waiting for ticket check, "1" checked in and "2" refunded. Any
            // other value leaves the status view and the badge as they are.
            if (eTicket.getOrderMeetingList().get(pageNum) != null && eTicket.getOrderMeetingList().get(pageNum).getJoinType() != null) {
                switch (eTicket.getOrderMeetingList().get(pageNum).getJoinType()) {
                    case "0":
                        tv_status.setText("待验票");
                        tv_status.setTextColor(Color.parseColor("#54B105"));
                        break;
                    case "1":
                        tv_status.setText("已签到");
                        checked.setVisibility(View.VISIBLE);
                        tv_status.setTextColor(Color.parseColor("#969696"));
                        break;
                    case "2":
                        tv_status.setText("已退款");
                        tv_status.setTextColor(Color.parseColor("#969696"));
                        // ImageView.setAlpha(int) takes 0 to 255, so 33 fades the QR code of a
                        // refunded ticket to about 13% opacity.
                        iv.setAlpha(33);
                        checked.setVisibility(View.VISIBLE);
                        checked.setBackgroundResource(R.drawable.icons_refund);
                        break;
                }
            }
            actual.setText("¥" + String.valueOf(eTicket.getOrderMeetingList().get(pageNum).getPayMoney()));
            if (!TextUtils.isEmpty(eTicket.getOrderMeetingList().get(pageNum).getDes())) {
                remark.setText(eTicket.getOrderMeetingList().get(pageNum).getDes());
            } else {
                remark.setText("发布方暂未填写");
            }
            elec_ticket_code.setText(eTicket.getOrderMeetingList().get(pageNum).getTnum());
        }
        // Copies whatever the time view shows, so it must come after the time is set. With no time
        // data, it copies the layout's default text.
        validity.setText(tv_meetingtime.getText().toString());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ac_elec;
    }


    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    protected ElectricFragmentPresenter loadPresenter() {
        return new ElectricFragmentPresenter();
    }


    @Override
    public void getMyTicketSuccess(BaseBean<ETicket> response) {
        // Replaces eTicket but does not rebuild meetingShowVo, meetingDetail or the share payload.
        // Sharing keeps using the values from the first fullData.
        eTicket = response.getData();
        if (eTicket != null && eTicket.getMeetingShowVo() != null) {
            if (!TextUtils.isEmpty(eTicket.getMeetingShowVo().getMeetingName())) {
                tv_meetingname.setText(eTicket.getMeetingShowVo().getMeetingName());
            }
            if (!TextUtils.isEmpty(eTicket.getMeetingShowVo().getBeginTime()) && !TextUtils.isEmpty(eTicket.getMeetingShowVo().getEndTime())) {
                if (eTicket.getMeetingShowVo().getBeginTime().substring(5, 10).equals(eTicket.getMeetingShowVo().getEndTime().substring(5, 10))) {
                    tv_meetingtime.setText(eTicket.getMeetingShowVo().getBeginTime().substring(5) + "至" + eTicket.getMeetingShowVo().getEndTime().substring(11));
                } else {
                    tv_meetingtime.setText(eTicket.getMeetingShowVo().getBeginTime().substring(5) + "至" + eTicket.getMeetingShowVo().getEndTime().substring(5));
                }
            }
            if (!TextUtils.isEmpty(eTicket.getMeetingShowVo().getAddress())) {
                tv_meetingaddress.setText(eTicket.getMeetingShowVo().getAddress());
            }
        }

        if (eTicket != null && eTicket.getOrderMeetingList() != null) {
            elec_ticket_code.setText("票号：" + eTicket.getOrderMeetingList().get(pageNum).getTnum());
            GlideUtil.load(getActivity(), eTicket.getOrderMeetingList().get(pageNum).getQrCode(), iv);
            tv_name.setText(eTicket.getOrderMeetingList().get(pageNum).getUserName());
            tv_tic.setText(eTicket.getOrderMeetingList().get(pageNum).getTicketName());
            tv_tel.setText(eTicket.getOrderMeetingList().get(pageNum).getUserMobile());

            tv_price.setText(String.valueOf(eTicket.getOrderMeetingList().get(pageNum).getTicketPrice()));
            // A ticket without a join type leaves the status text unchanged, as does a show value
            // other than 1 or 2.
            if (eTicket.getOrderMeetingList().get(pageNum).getJoinType() != null) {
                switch (eTicket.getOrderMeetingList().get(pageNum).getJoinType()) {
                    // This mapping covers join types "0" to "4", and for "0" it also consults the
                    // show value. The badge is hidden for "0" and gets its own drawable for each
                    // of the other four.
                    case "0":
                        if (eTicket.getOrderMeetingList().get(pageNum).getShow() == 1) {
                            tv_status.setText("待参会");
                        } else if (eTicket.getOrderMeetingList().get(pageNum).getShow() == 2) {
                            tv_status.setText("待验票");
                        }
                        checked.setVisibility(View.GONE);
                        break;
                    case "1":
                        tv_status.setText("已验票");
                        checked.setVisibility(View.VISIBLE);
                        checked.setBackgroundResource(R.drawable.icon_checked);
                        break;
                    case "2":
                        tv_status.setText("已退款");
                        checked.setVisibility(View.VISIBLE);
                        checked.setBackgroundResource(R.drawable.icons_refund);
                        break;
                    case "3":
                        tv_status.setText("退款中");
                        checked.setVisibility(View.VISIBLE);
                        checked.setBackgroundResource(R.drawable.icon_refunding);
                        break;
                    case "4":
                        tv_status.setText("已结束");
                        checked.setVisibility(View.VISIBLE);
                        checked.setBackgroundResource(R.drawable.icon_invalid);
                        break;
                }
            }
            // Unlike fullData, the remark is set even when the description is empty, with no
            // fallback text.
            actual.setText("¥" + String.valueOf(eTicket.getOrderMeetingList().get(pageNum).getPayMoney()));
            remark.setText(eTicket.getOrderMeetingList().get(pageNum).getDes());
            elec_ticket_code.setText(eTicket.getOrderMeetingList().get(pageNum).getTnum());
        }
        // Mirrors the meeting time into the validity view, as in fullData, after the time text has
        // been updated.
        validity.setText(tv_meetingtime.getText().toString());
    }

    @Override
    public void getMyTicketFailed(Object e) {

    }


    /**
     * Starts the map navigation activity with the address and destination coordinates under the
     * three extra keys declared above.
     */
    public static void launch(Context context, String address, double deslatitude, double deslongitude) {
        Intent intent = new Intent(context, BaiduMapNaviToActivity.class);
        intent.putExtra(ADDRESS, address);
        intent.putExtra(DESLATITUDE, deslatitude);
        intent.putExtra(DESLONGITUDE, deslongitude);
        context.startActivity(intent);
    }


    /**
     * Builds a fragment whose arguments carry the page index, the order id and the follow flag.
     * initView reads the page under "page", and the ticket data under "data", from these
     * arguments.
     */
    public static ElectricFragment create(int page, String orderId, int isMyFollow) {
        ElectricFragment fragment = new ElectricFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("page", page);
        bundle.putString("orderId", orderId);
        bundle.putInt("isMyFollow", isMyFollow);

        fragment.setArguments(bundle);
        return fragment;
    }

    //定义一个回调接口
    public interface CallBackValue {
        /**
         * Receives the fragment's screen layout from initView once the views are bound.
         */
        void SendMessageValue(LinearLayout screen);
    }

    //重写onAttach()方法，并实例化回调接口对象
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // onAttach runs before the fragment's view is created, so the activity reference is in
        // place when initView calls back. A host that does not implement CallBackValue throws
        // ClassCastException here.
        callBackValue = (CallBackValue) getActivity();
    }

}
