/*
 * Shows one meeting room's details: a media banner, its facilities and layout, its price, and a
 * seven-day calendar where the user picks a range of days, each as a full day or a half day. It
 * also starts booking, phone, SMS or online consulting. createView reads the extras and builds the
 * banner and lists, then asks the presenter for the room. The presenter's getMtRmInfo callback
 * builds the calendar, fills the views and requests the dates the user cannot book. markStart,
 * markEnd, selectDatas and dayNumber hold the calendar selection. The calendar callbacks,
 * setSelectDatas, the booking path and the date-selection event all read or replace that
 * selection.
 */
package com.belrerel.meeting.main.ui.meetRoom.detail.activitys;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.place.detail.DiaContactAdapter;
import com.belrerel.meeting.adapter.place.meetRoom.MtRmDetailSDAdapter;
import com.belrerel.meeting.adapter.place.meetRoom.MtRoomFaciAdapter;
import com.belrerel.meeting.adapter.place.meetRoom.MtRoomLayoutAdapter;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.MyScrollView;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.OrderRoomDate;
import com.belrerel.meeting.bean.meetRoom.LayoutSetBean;
import com.belrerel.meeting.bean.meetRoom.MeetRoomBean;
import com.belrerel.meeting.bean.place.MtRoomSelectDateBean;
import com.belrerel.meeting.bean.place.PlaceContactsBean;
import com.belrerel.meeting.bean.place.RePlaceFileBean;
import com.belrerel.meeting.bean.place.SiteBean;
import com.belrerel.meeting.bean.release.meet.MtCalendarPriceBean;
import com.belrerel.meeting.listener.IloginStateListener;
import com.belrerel.meeting.main.ui.meetRoom.detail.IView.MtRmDetailView;
import com.belrerel.meeting.main.ui.meetRoom.detail.presenter.MtRmDetailPresenter;
import com.belrerel.meeting.main.ui.msg.activitys.MsgDetailActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicshow.PlaceDetailShowActivity;
import com.belrerel.meeting.msg.LoginMsg;
import com.belrerel.meeting.utils.CM_Permissions;
import com.belrerel.meeting.utils.CM_Permissions.PermissionCallBack;
import com.belrerel.meeting.utils.DateUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.widgets.popwindow.MyPopWindow;
import com.mul.dialog.DialogEnum;
import com.mul.dialog.MulDialog;
import com.mul.dialog.bean.DialogListBean;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.build.DialogListBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;
import com.mul.dialog.click.list.IDialogListClick;
import com.vp.carousel.viewpager.build.PackViewBuild;
import com.vp.carousel.viewpager.click.IVpItemClick;
import com.vp.carousel.viewpager.config.ViewPagerEnum;
import com.vp.carousel.viewpager.pager.IVpPagerAll;
import com.vp.carousel.viewpager.view.PackViewPager;
import com.xiao.nicevideoplayers.NiceVideoPlayers;
import com.xiao.nicevideoplayers.TxVideoPlayerControllers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MtRmDetailActivity extends BaseActivity<MtRmDetailPresenter> implements MtRmDetailView {

    /**
     * Returning true opts this screen into EventBus, which the LoginMsg subscriber and the
     * date-selection handler below rely on.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
    /**
     * Intent extra key for the room id that createView reads back into rmId.
     */
    private static String MT_RM_ID = "mtRmId";
    @BindView(R.id.textview_layout_empty)
    TextView textviewLayoutEmpty;
    /**
     * Intent extra key for the parcelable SiteBean; the banner click and online consulting read it
     * back.
     */
    private static String SITE_BEAN="sitebean";

    /**
     * Also stores isVer under the "isver" key, which createView reads with a default of false.
     * That flag decides the booking path and the calendar headings.
     */
    public static void launch(Context mContext, String mtRmId, SiteBean bean, boolean isVer) {
        Intent intent = new Intent(mContext, MtRmDetailActivity.class);
        intent.putExtra(MT_RM_ID, mtRmId);
        intent.putExtra(SITE_BEAN, bean);
        intent.putExtra("isver", isVer);
        mContext.startActivity(intent);
    }
    /**
     * Leaves out the "isver" extra, so the screen opens with isVer false.
     */
    public static void launch(Context mContext, String mtRmId, SiteBean bean) {
        Intent intent = new Intent(mContext, MtRmDetailActivity.class);
        intent.putExtra(MT_RM_ID, mtRmId);
        intent.putExtra(SITE_BEAN, bean);
        mContext.startActivity(intent);
    }
    /**
     * Position 1 is the same value the booking and online-consulting paths pass to
     * doJudgeLoginStateOrToLoginActs. After that login the room is reloaded, and the reload clears
     * the calendar selection in setData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginMsg loginMsg) {
             if (loginMsg.getPosition() ==1){
                 mPresenter.getMtRmInfo(rmId);
             }

    }


    @BindView(R.id.packViewPager)
    PackViewPager packViewPager;
    @BindView(R.id.layoutRV)
    RecyclerView layoutRV;
    @BindView(R.id.bookNow)
    AppCompatTextView bookNow;
    @BindView(R.id.advisory)
    AppCompatTextView advisory;
    @BindView(R.id.selectDate)
    AppCompatTextView selectDate;
    @BindView(R.id.imageNumber)
    AppCompatTextView imageNumber;
    @BindView(R.id.videoNumber)
    AppCompatTextView videoNumber;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayers nice_video_player;
    private PackViewBuild build;
    /**
     * Calendar entries built in setSelectDateRV from DateUtils for seven days; getUserCannotBuy
     * updates their status and the adapter renders them.
     */
    private List<MtCalendarPriceBean> mrDetailPrice;
    private MtRmDetailSDAdapter mtRmDetailSDAdapter;
    /**
     * Keyed by the integer tag of a calendar cell, the same key used in markStart and markEnd; the
     * adapter receives this map with every refresh.
     */
    private Map<Integer, MtCalendarPriceBean> selectDatas = new HashMap<>(); //已选择的日期
    /**
     * Tags of the first and last selected cells, with -1 meaning unset. A single chosen day has
     * markStart set and markEnd -1 until it is tapped again.
     */
    private int markStart = -1, markEnd = -1;
    @BindView(R.id.mtRoomFaciRV)
    RecyclerView mtRoomFaciRV;
    @BindView(R.id.mtRoomName)
    AppCompatTextView mtRoomName;
    @BindView(R.id.mtRoomPrice)
    AppCompatTextView mtRoomPrice;
    @BindView(R.id.mtRoomPosition)
    AppCompatTextView mtRoomPosition;
    @BindView(R.id.mtRoomFloor)
    AppCompatTextView mtRoomFloor;
    @BindView(R.id.mtRoomPillar)
    AppCompatTextView mtRoomPillar;
    @BindView(R.id.mtRoomArea)
    AppCompatTextView mtRoomArea;
    @BindView(R.id.mtRoomWindow)
    AppCompatTextView mtRoomWindow;
    @BindView(R.id.mtRoomLWH)
    AppCompatTextView mtRoomLWH;
    @BindView(R.id.remark)
    AppCompatTextView remark;
    @BindView(R.id.tv_hold)
    AppCompatTextView tvhold;

    private MtRoomFaciAdapter mtRoomFaciAdapter;
    private ArrayList<PlaceContactsBean> placeContacts;
    private String rmId;
    private MtRoomLayoutAdapter mtRoomLayoutAdapter;
    private SiteBean siteBean;
    public boolean isVer;
    private MyPopWindow myPopWindow;
    private MeetRoomBean data;
    /**
     * A double because half days count as 0.5; setSelectDatas computes it and the booking path
     * passes it on.
     */
    private double dayNumber; //选择的天数

    @BindView(R.id.scrollview)
    MyScrollView scrollView;

    /**
     * The calendar is not built here: setSelectDateRV runs only after the presenter delivers room
     * data, because it needs the room's prices.
     */
    @Override
    public void createView(Bundle savedInstanceState) {
        // The facility list sits inside the outer scroll view, so its own nested scrolling is
        // turned off and MyScrollView handles the scrolling.
        mtRoomFaciRV.setNestedScrollingEnabled(false);
        Intent intent = getIntent();
        // Without an intent, rmId stays null and is still passed to the presenter.
        if (intent != null) {
            rmId = intent.getStringExtra(MT_RM_ID);
            siteBean=intent.getParcelableExtra(SITE_BEAN);
            isVer = intent.getBooleanExtra("isver", false);
        }
        // Created before the scroll listeners below, which dismiss it so the popup does not stay
        // anchored to a cell that has moved.
        myPopWindow = new MyPopWindow(this);

        setBanner();
        setFaciRV();
        setLayoutRV();
        mPresenter.getMtRmInfo(rmId);
        //日历滚动监听
        selectDateRV.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (myPopWindow != null && myPopWindow.isShowing()) {
                    myPopWindow.dismiss();
                }
            }
        });
        //scrollview 滚动监听
        scrollView.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollView myScrollView, int x, int y, int oldX, int oldY) {
                if (myPopWindow != null && myPopWindow.isShowing()) {
                    myPopWindow.dismiss();
                }
            }
        });

    }

    /**
     * Video controller attached to the player in setBanner.
     */
    private TxVideoPlayerControllers controller;

    /**
     * Must run before updateViewPager, which calls setMode, setDatas and update on build. At this
     * point photos is still the empty list, so the banner starts empty.
     */
    private void setBanner() {
        controller = new TxVideoPlayerControllers(this);
        nice_video_player.setController(controller);

        build = new PackViewBuild<>()
                .setDefaultImage(R.drawable.banner_default)
                .setMode(ViewPagerEnum.wireBanner.getCode())
                .setChild(R.id.videoNumber)
                .setScaleType(ImageView.ScaleType.CENTER_CROP)
                .setDefaultText(R.color.white, 12,
                        R.drawable.ac_place_detail_vp_tbg)
                .setPadd(5, 1, 5, 1).setMargin(10, 10, 10, 10)
                .setGrivate(ViewPagerEnum.bottomOrLeft.getCode())
                .setBookMarkMode(ViewPagerEnum.number.getCode())
                .setDefaultImage(R.drawable.icon_placeholder)
                .setDatas(photos)
                .addOnPageChangeListener(new IVpPagerAll() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Shows the play icon when the current file's type contains "1", the type
                        // updateViewPager counts as video. The size check keeps position inside
                        // the list.
                        if (photos!=null&&photos.size()>position&&!TextUtils.isEmpty(photos.get(position).getFileType())&&photos.get(position).getFileType().contains("1")){
                            playImage.setVisibility(View.VISIBLE);
                        }else{
                            playImage.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (photos!=null&&photos.size()>position&&!TextUtils.isEmpty(photos.get(position).getFileType())&&photos.get(position).getFileType().contains("1")){
                            playImage.setVisibility(View.VISIBLE);
                        }else{
                            playImage.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                })
                .setiVpClick(new IVpItemClick() {
                    @Override
                    public void itemClick(View view, int position) {
                        // Opens the full media view with the room name, mode 2, the site and the
                        // loaded room data.
                        PlaceDetailShowActivity.launch(MtRmDetailActivity.this, data.getName(), 2, siteBean, data);
                    }
                });
        build.create(packViewPager);
    }

    /**
     * Horizontal calendar strip; its adapter is created in setSelectDateRV.
     */
    @BindView(R.id.selectDateRV)
    RecyclerView selectDateRV;

    /**
     * Builds the seven-entry price calendar from the room's half-day and full-day price strings,
     * passing empty strings when a price is missing. The heading shows the first entry's year and
     * month until setSelectDatas replaces it.
     */
    private void setSelectDateRV() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.HORIZONTAL);
        selectDateRV.setLayoutManager(manager);
        mtRmDetailSDAdapter = new MtRmDetailSDAdapter();
        selectDateRV.setAdapter(mtRmDetailSDAdapter);
        mrDetailPrice = DateUtils.getMrDetailPrice(7, data != null && !TextUtils.isEmpty(data.getPriceHalfday()) ? data.getPriceHalfday()
                : "", data != null && !TextUtils.isEmpty(data.getPriceAllday()) ? data.getPriceAllday() : "");
        selectDate.setText(String.format("%s年%s月", mrDetailPrice.get(0).getYear(), mrDetailPrice.get(0).getMonth()));
        mtRmDetailSDAdapter.setDatas(mrDetailPrice, markStart, markEnd, selectDatas, data);
        mtRmDetailSDAdapter.setItemClick(new MtRmDetailSDAdapter.ItemClick() {
            @Override
            public void itemClick(View view, MtCalendarPriceBean bean) {

                // A day tapped with no type yet takes one from its status: 3 gives type 3, 4 gives
                // type 2, anything else gives 1. These are the same type values the popup's
                // afternoon, morning and all-day buttons set.
                if (bean.getDayType() == 0) {
                    if (bean.getStatus() == 3) {
                        bean.setDayType(3);
                    } else if (bean.getStatus() == 4) {
                        bean.setDayType(2);
                    } else
                        bean.setDayType(1);
                }

                if (myPopWindow.isShowing())
                    myPopWindow.dismiss();
                myPopWindow.showPopupWindow(view, bean); //传入 bean 判断 用于是否显示删除
                // The cell's tag is the key for this day in selectDatas and the value compared
                // against markStart and markEnd.
                int date = (int) view.getTag();
                // Trace from nothing selected: tap 3 sets start 3. Tap 5 sets end 5. Tap 1 moves
                // start to 1, giving the range 1..5. A tap on 4 inside the range changes neither
                // mark. Tapping 3 again while it is the only selected day sets end to 3, making it
                // a one-day range.
                if (date == markStart || date == markEnd) { //如果选择的是最前面或最后面的
                    if (markEnd == -1) { //判断是否是单选
                        markEnd = date;
                    }
                } else { // 如果是在中间的
                    if (markStart == -1) {
                        markStart = date;
                    } else {
                        // Tapping before the start extends the range backwards. If only a start
                        // existed, the old start becomes the end: start 3 with no end, then tap 2,
                        // gives the range 2..3.
                        if (date < markStart) {
                            if (markEnd == -1) { //判断是否是单选
                                markEnd = markStart;
                            }
                            markStart = date;
                        } else {
                            if (markEnd == -1 && date > markStart) {
                                markEnd = date;
                            } else if (date > markEnd) {
                                markEnd = date;
                            } else {
                                int temp = markEnd;
                            }
                        }
                    }
                }

                // Redraws the calendar with the updated marks; the summary text is only recomputed
                // through update().
                mtRmDetailSDAdapter.setDatas(mrDetailPrice, markStart, markEnd, selectDatas);
                // Set again on every tap so the popup buttons act on this tap's date key.
                myPopWindow.setPopItemClick(new MyPopWindow.PopClick() {
                    @Override
                    public void morning(View view) {
                        // Reads the stored day, sets the morning type 2 and puts it back under the
                        // same key. The delete path is the one that calls update() to recount
                        // dayNumber.
                        MtCalendarPriceBean bean = selectDatas.get(date);
                        bean.setDayType(2);
                        if (selectDatas.containsKey(date))
                            selectDatas.remove(date);
                        selectDatas.put(date, bean);
                        mtRmDetailSDAdapter.setDatas(mrDetailPrice, markStart, markEnd, selectDatas);
                    }

                    @Override
                    public void afternoon(View view) {
                        // Same as morning, with the afternoon type 3.
                        MtCalendarPriceBean bean = selectDatas.get(date);
                        bean.setDayType(3);
                        if (selectDatas.containsKey(date))
                            selectDatas.remove(date);
                        selectDatas.put(date, bean);
                        mtRmDetailSDAdapter.setDatas(mrDetailPrice, markStart, markEnd, selectDatas);
                    }

                    @Override
                    public void allDay(View view) {
                        // Same as morning, with the full-day type 1.
                        MtCalendarPriceBean bean = selectDatas.get(date);
                        bean.setDayType(1);
                        if (selectDatas.containsKey(date))
                            selectDatas.remove(date);
                        selectDatas.put(date, bean);
                        mtRmDetailSDAdapter.setDatas(mrDetailPrice, markStart, markEnd, selectDatas);
                    }

                    @Override
                    public void delete(View view) {
                        if (date == markStart) { //如果是第一个选中的
                            if (selectDatas.containsKey(date))
                                selectDatas.remove(date);
                            if (selectDatas.size() > 0) // 已订其部分 如果不是最后 则个别剔除
                                markStart = Collections.min(selectDatas.keySet());
                            else {
                                markStart = -1;
                                markEnd = -1;
                            }
                        } else if (date == markEnd) {
                            if (selectDatas.containsKey(date))
                                selectDatas.remove(date);
                            markEnd = Collections.max(selectDatas.keySet());
                        } else { //处在中间的 切换剔除状态
                            // A middle day is not removed. Its select flag is toggled, and
                            // setSelectDatas subtracts flagged days from dayNumber.
                            MtCalendarPriceBean bean = selectDatas.get(date);
                            bean.setSelect(!bean.isSelect());
                            if (selectDatas.containsKey(date))
                                selectDatas.remove(date);
                            selectDatas.put(date, bean);
                        }
                        mtRmDetailSDAdapter.setDatas(mrDetailPrice, markStart, markEnd, selectDatas);
                        // Recomputes dayNumber and the summary line through setSelectDatas.
                        update();
                    }
                });
            }

            // Called for a day that is already selected. It opens the same popup with the same
            // handlers, but it neither moves the marks nor assigns a default day type.
            @Override
            public void selectSecond(View view, MtCalendarPriceBean bean) { //进入已选有详情

                if (myPopWindow.isShowing())
                    myPopWindow.dismiss();
                myPopWindow.showPopupWindow(view, bean);
                int date = (int) view.getTag();
                myPopWindow.setPopItemClick(new MyPopWindow.PopClick() {
                    @Override
                    public void morning(View view) {
                        MtCalendarPriceBean bean = selectDatas.get(date);
                        bean.setDayType(2);
                        if (selectDatas.containsKey(date))
                            selectDatas.remove(date);
                        selectDatas.put(date, bean);
                        mtRmDetailSDAdapter.setDatas(mrDetailPrice, markStart, markEnd, selectDatas);
                    }

                    @Override
                    public void afternoon(View view) {
                        MtCalendarPriceBean bean = selectDatas.get(date);
                        bean.setDayType(3);
                        if (selectDatas.containsKey(date))
                            selectDatas.remove(date);
                        selectDatas.put(date, bean);
                        mtRmDetailSDAdapter.setDatas(mrDetailPrice, markStart, markEnd, selectDatas);
                    }

                    @Override
                    public void allDay(View view) {
                        MtCalendarPriceBean bean = selectDatas.get(date);
                        bean.setDayType(1);
                        if (selectDatas.containsKey(date))
                            selectDatas.remove(date);
                        selectDatas.put(date, bean);
                        mtRmDetailSDAdapter.setDatas(mrDetailPrice, markStart, markEnd, selectDatas);
                    }

                    @Override
                    public void delete(View view) {


                        if (date == markStart) { //如果是第一个选中的
                            if (selectDatas.containsKey(date))
                                selectDatas.remove(date);
                            if (selectDatas.size() > 0) // 已订其部分 如果不是最后 则个别剔除
                                markStart = Collections.min(selectDatas.keySet());
                            else {
                                markStart = -1;
                                markEnd = -1;
                            }
                        } else if (date == markEnd) {
                            if (selectDatas.containsKey(date))
                                selectDatas.remove(date);
                            markEnd = Collections.max(selectDatas.keySet());
                        } else { //处在中间的 切换剔除状态
                            MtCalendarPriceBean bean = selectDatas.get(date);
                            bean.setSelect(!bean.isSelect());
                            if (selectDatas.containsKey(date))
                                selectDatas.remove(date);
                            selectDatas.put(date, bean);
                        }
                        mtRmDetailSDAdapter.setDatas(mrDetailPrice, markStart, markEnd, selectDatas);
                        update();
                    }
                });
            }

            @Override
            public void unSelect(View view) {
                //点击不可选的
            }

            @Override
            public void update() {
                setSelectDatas();
            }
        });
    }

    /**
     * Vertical facility list; setData fills it with the room equipment and isShowCustome.
     */
    private void setFaciRV() {
        mtRoomFaciRV.setLayoutManager(new LinearLayoutManager(this));
        mtRoomFaciAdapter = new MtRoomFaciAdapter();
        mtRoomFaciRV.setAdapter(mtRoomFaciAdapter);

    }

    /**
     * Horizontal layout list; setData fills it only when the room has a layout name.
     */
    private void setLayoutRV() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(OrientationHelper.HORIZONTAL);
        layoutRV.setLayoutManager(manager);
        mtRoomLayoutAdapter = new MtRoomLayoutAdapter();
        layoutRV.setAdapter(mtRoomLayoutAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_mt_room_detail;
    }

    /**
     * Supplies mPresenter, which createView and the login handler use to load the room.
     */
    @Override
    public MtRmDetailPresenter loadPresenter() {
        return new MtRmDetailPresenter();
    }

    @OnClick({R.id.advisory, R.id.bookNow, R.id.dateLayout})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.bookNow: //立即下单
                // Booking requires a login; everything below runs in loginState after the login
                // check passes.
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(this, 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        // When isVer is false, ordering is replaced by a notice that online
                        // trading is not offered. Its second button dials the first contact.
                        if(!isVer){
                            MulDialog cmDialog = new DialogDefBuilder()
                                    .with(MtRmDetailActivity.this)
                                    .setDialogEnum(-1)
                                    .setLayoutId(R.layout.ac_place_call_dialog)
                                    .setCenterMargin(53, 53)
                                    .create();
                            cmDialog.configCustView(new MulDialog.ConfigView() {
                                @Override
                                public void configCustView(View view) {
                                    AppCompatTextView gotitView = view.findViewById(R.id.gotit);
                                    AppCompatTextView loginView = view.findViewById(R.id.login);
                                    AppCompatTextView submit = view.findViewById(R.id.submit);
                                    submit.setText("提示");
                                    AppCompatTextView submitsub = view.findViewById(R.id.submitsub);
                                    submitsub.setText("该场地未认证，为了您的交易安全，不支持线上交易，如还想继续，可打电话联系场地方线下沟通交易。");
                                    gotitView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            cmDialog.dismiss();
                                        }
                                    });
                                    loginView.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {

                                            new CM_Permissions().checkPermissions(MtRmDetailActivity.this, Manifest.permission.CALL_PHONE).callBack(new PermissionCallBack() {
                                                @Override
                                                public void granted() {
                                                    // With no contacts loaded, the button does nothing
                                                    // after permission is granted; otherwise the dialer
                                                    // opens prefilled with the first contact's number.
                                                    if (placeContacts != null && placeContacts.size() > 0) {
                                                            Intent intent = new Intent(Intent.ACTION_DIAL);
                                                            Uri data = Uri.parse("tel:" + placeContacts.get(0).getPhone());
                                                            intent.setData(data);
                                                            startActivity(intent);
                                                    }

                                                }

                                                @Override
                                                public void error(boolean asNeverCheck) {
                                                    Toast.makeText(MtRmDetailActivity.this, "请在设置中手动开启电话权限", Toast.LENGTH_SHORT).show();
                                                }
                                            });
                                        }
                                    });

                                }
                            });

                        }else {
                            // Price type 1 is the one setData shows as a negotiated price. It asks
                            // for confirmation first, then follows the same order launch as the
                            // branch below.
                            if (data != null && data.getPriceType() == 1) {  //协议价
                                MulDialog cmDialog = new DialogDefBuilder()
                                        .with(MtRmDetailActivity.this)
                                        .setDialogEnum(-1)
                                        .setLayoutId(R.layout.ac_roomtip_dialog)
                                        .setCenterMargin(53, 53)
                                        .create();
                                cmDialog.configCustView(new MulDialog.ConfigView() {
                                    @Override
                                    public void configCustView(View view) {
                                        AppCompatTextView submit = (AppCompatTextView) view.findViewById(R.id.submit);
                                        AppCompatTextView submitsub = (AppCompatTextView) view.findViewById(R.id.submitsub);
                                        AppCompatTextView confirm = (AppCompatTextView) view.findViewById(R.id.confirm);
                                        AppCompatTextView cancel = (AppCompatTextView) view.findViewById(R.id.cancel);
                                        confirm.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                cmDialog.dismiss();
                                                if (data == null) {
                                                    ToastUtils.showShort("请先获取会议室信息");
                                                } else {
                                                    // Without a complete range or with zero days, the
                                                    // order screen opens with no date selection;
                                                    // otherwise marks, map and day count travel in a
                                                    // MtRoomSelectDateBean.
                                                    if (dayNumber == 0 || markStart == -1 || markEnd == -1) {
                                                        MtRmOrderActivity.launch(MtRmDetailActivity.this, data, null, isVer);
                                                    } else {
                                                        MtRoomSelectDateBean mtRoomSelectDateBean = new MtRoomSelectDateBean();
                                                        mtRoomSelectDateBean.setMarkStart(markStart);
                                                        mtRoomSelectDateBean.setMarkEnd(markEnd);
                                                        mtRoomSelectDateBean.setSelectDatas(selectDatas);
                                                        mtRoomSelectDateBean.setDayNumber(dayNumber);
                                                        MtRmOrderActivity.launch(MtRmDetailActivity.this, data, mtRoomSelectDateBean, isVer);
                                                    }
                                                }
                                            }
                                        });
                                        cancel.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                cmDialog.dismiss();


                                            }
                                        });
                                    }
                                });
                            } else { //非协议价格
                                if (data == null) {
                                    ToastUtils.showShort("请先获取会议室信息");
                                } else {
                                    // Same rule as the confirmed branch: an incomplete range or
                                    // zero days sends null.
                                    if (dayNumber == 0 || markStart == -1 || markEnd == -1) {
                                        MtRmOrderActivity.launch(MtRmDetailActivity.this, data, null, isVer);
                                    } else {
                                        MtRoomSelectDateBean mtRoomSelectDateBean = new MtRoomSelectDateBean();
                                        mtRoomSelectDateBean.setMarkStart(markStart);
                                        mtRoomSelectDateBean.setMarkEnd(markEnd);
                                        mtRoomSelectDateBean.setSelectDatas(selectDatas);
                                        mtRoomSelectDateBean.setDayNumber(dayNumber);
                                        MtRmOrderActivity.launch(MtRmDetailActivity.this, data, mtRoomSelectDateBean, isVer);
                                    }
                                }
                            }
                        }
                    }
                });

                break;
            case R.id.advisory: //咨询
                // Bottom list with two entries: position 0 is phone and position 1 is online
                // consulting.
                new DialogListBuilder()
                        .with(this)
                        .setDialogEnum(DialogEnum.list.getCode())
                        .setDialogGrivate(DialogEnum.bottom.getCode())
                        .setCenterMargin(10, 10)
                        .setCancel("取消", 18, R.color.color_505050, true)
                        .setCancelPadd(6, 9)
                        .addData(new DialogListBean().setTop("电话咨询", true, 18, R.color.color_007AFF))
                        .addData(new DialogListBean().setTop("在线咨询", true, 18, R.color.color_007AFF))
                        .setClick(new IDialogListClick() {
                            @Override
                            public void btnClick(View view, int position) {
                                if (position == 0) { //电话咨询
                                    // With exactly one contact, a confirm dialog shows its number,
                                    // and confirming places the call directly with ACTION_CALL.
                                    // With several contacts, a list dialog opens. With none or a
                                    // null list, nothing happens.
                                    if(placeContacts!=null&&placeContacts.size()==1) {
                                        new DialogDefBuilder()
                                                .with(MtRmDetailActivity.this)
                                                .setCenterMargin(50, 50)
                                                .setContent(placeContacts.get(0).getPhone(), 13, R.color.color_030303)
                                                .setCancel("取消", 17, R.color.color_007AFF)
                                                .setConfirm("呼叫", 17, R.color.color_007AFF)
                                                .setmContentTopPadd(29).setmContentBottomPadd(29)
                                                .setmContentLeftPadd(29).setmContentRightPadd(29)
                                                .setSubmitBold(true)
                                                .setCanAndConBold(true)
                                                .setClick(new IDialogDefCancelClick() {
                                                    @Override
                                                    public void confirmClick(View view) {
                                                        new CM_Permissions().checkPermissions(MtRmDetailActivity.this, Manifest.permission.CALL_PHONE).callBack(new PermissionCallBack() {
                                                            @Override
                                                            public void granted() {
                                                                Intent intent = new Intent(Intent.ACTION_CALL);
                                                                Uri data = Uri.parse("tel:" + placeContacts.get(0).getPhone());
                                                                intent.setData(data);
                                                                startActivity(intent);
                                                            }

                                                            @Override
                                                            public void error(boolean asNeverCheck) {
                                                                Toast.makeText(MtRmDetailActivity.this, "请在设置中手动开启电话权限", Toast.LENGTH_SHORT).show();
                                                            }
                                                        });
                                                    }

                                                    @Override
                                                    public void cancelClick(View view) {

                                                    }
                                                })
                                                .create();
                                    }else if(placeContacts!=null&&placeContacts.size()>1)
                                        setPhoneAdvisory();
                                } else { //在线咨询
                                    // Online consulting also requires a login, then opens a
                                    // message thread with the site's getCuser value.
                                    UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(MtRmDetailActivity.this, 1, new IloginStateListener() {
                                        @Override
                                        public void loginState() {
                                            MsgDetailActivity.launch(MtRmDetailActivity.this, siteBean.getCuser());
                                        }
                                    });
                                }
                            }
                        })
                        .create();
                break;
            // Hands the current marks and map to the full date picker together with the prices,
            // isVer, rmId and the room. The picker's result comes back through onEventMainThread
            // under "meet_room_select_date".
            case R.id.dateLayout: //修改日期
                MtRoomSelectDateBean mtRoomSelectDateBean = new MtRoomSelectDateBean();
                mtRoomSelectDateBean.setMarkStart(markStart);
                mtRoomSelectDateBean.setMarkEnd(markEnd);
                mtRoomSelectDateBean.setSelectDatas(selectDatas);
                MtRmSelectDateActivity.launch(this, data != null && !TextUtils.isEmpty(data.getPriceHalfday()) ? data.getPriceHalfday() : "",
                        data != null && !TextUtils.isEmpty(data.getPriceAllday()) ? data.getPriceAllday() : "", mtRoomSelectDateBean, isVer, rmId, data);
                break;
        }
    }

    /**
     * Contact-list dialog shared by setPhoneAdvisory, setCallPhoneOrSendMsg and cancelClick; the
     * booking dialogs use their own local variables.
     */
    private MulDialog cmDialog;

    /**
     * Shown when the room has more than one contact; its content is wired in setCustomDialogAttr.
     */
    private void setPhoneAdvisory() { //电话对话框
        cmDialog = new DialogDefBuilder()
                .with(this)
                .setDialogEnum(-1)
                .setLayoutId(R.layout.ac_rel_dialog_phone_advisory)
                .setCenterMargin(50, 50)
                .create();
        cmDialog.configCustView(view -> setCustomDialogAttr(view));
    }

    /**
     * Each contact row's click goes to setCallPhoneOrSendMsg with isCall true, so the dialog
     * closes before the call or SMS starts.
     */
    private void setCustomDialogAttr(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.diaContactRV);
        AppCompatTextView cancel = view.findViewById(R.id.cancelDia);
        DiaContactAdapter diaContactAdapter = new DiaContactAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(diaContactAdapter);
        diaContactAdapter.setDatas(placeContacts);
        diaContactAdapter.setItemClick((view1, bean) -> setCallPhoneOrSendMsg(true, view1, bean));
        cancel.setOnClickListener(view1 -> cancelClick());
    }

    /**
     * Here isCall only decides whether to dismiss the dialog; the clicked view's id picks the
     * action. An id other than the two below does nothing beyond the dismiss.
     */
    private void setCallPhoneOrSendMsg(boolean isCall, View view, PlaceContactsBean bean) {
        if (isCall) cmDialog.dismiss();
        switch (view.getId()) {
            case R.id.callPhone: //通话
                setPermission(true, bean);
                break;
            case R.id.sendMessage: //短信
                setPermission(false, bean);
                break;
        }
    }

    /**
     * Asks for CALL_PHONE or SEND_SMS. Once granted, it opens the dialer with a tel: URI or the
     * messaging app with an smsto: URI, both prefilled with the contact's number.
     */
    private void setPermission(boolean isCall, PlaceContactsBean bean) {
        new CM_Permissions().checkPermissions(this, isCall ? Manifest.permission.CALL_PHONE : Manifest.permission.SEND_SMS).callBack(new PermissionCallBack() {
            @Override
            public void granted() {
                if (isCall) {
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    Uri data = Uri.parse("tel:" + bean.getPhone());
                    intent.setData(data);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SENDTO);
                    String mobile = bean.getPhone();
                    Uri data = Uri.parse("smsto:" + mobile);
                    intent.setData(data);
                    startActivity(intent);
                }
            }

            @Override
            public void error(boolean asNeverCheck) {
                // Both permission paths show the same phone-permission message.
                Toast.makeText(MtRmDetailActivity.this, "请在设置中手动开启电话权限", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void cancelClick() {
        cmDialog.dismiss();
    }


    /**
     * Receives the date picker's result and replaces the selection with it. The adapter is null
     * until room data has built the calendar, so only the redraw is guarded.
     */
    @Override //日期选择完成
    public void onEventMainThread(EventBusBean eventBusBean) {
        super.onEventMainThread(eventBusBean);
        if (eventBusBean != null) {
            if (eventBusBean.getState().equals("meet_room_select_date")) {
                // Closed because the picker may have removed the day the popup was opened for.
                if (myPopWindow.isShowing()) //有删除天的操作 隐藏 popwindow
                    myPopWindow.dismiss();
                mtRoomSelectDateBean = (MtRoomSelectDateBean) eventBusBean.getDataCarrier();
                selectDatas = mtRoomSelectDateBean.getSelectDatas();
                markStart = mtRoomSelectDateBean.getMarkStart();
                markEnd = mtRoomSelectDateBean.getMarkEnd();
                // setSelectDatas, which runs next, recomputes dayNumber from the map, so this
                // value is overwritten.
                dayNumber = mtRoomSelectDateBean.getDayNumber();
                setSelectDatas();
                if (mtRmDetailSDAdapter != null)
                    mtRmDetailSDAdapter.setDatas(mrDetailPrice, markStart, markEnd, selectDatas);
            }
        }

    }

    @BindView(R.id.tv_titles)
    AppCompatTextView tvtitle;
    @BindView(R.id.isSelect)
    AppCompatTextView isSelect;

    @BindView(R.id.allDate)
    AppCompatTextView alldate;
    /**
     * Last selection received from the date picker.
     */
    private MtRoomSelectDateBean mtRoomSelectDateBean;

    /**
     * Builds the heading and the "selected" summary from the marks and the map. When a mark's key
     * is missing from the map, its year, month and day stay 0.
     */
    private void setSelectDatas() {
        int startYear = 0, startMonth = 0, startDay = 0, endYear = 0, endMonth = 0, endDay = 0, isDefault = 0, selectCount = 0;
        if (markStart != -1) { //有第一次选择
            if (selectDatas.containsKey(markStart)) {
                MtCalendarPriceBean bean = selectDatas.get(markStart);
                startYear = bean.getYear();
                startMonth = bean.getMonth();
                startDay = bean.getDay();
            }
        }
        if (markEnd != -1) { //有第二次选择
            if (selectDatas.containsKey(markEnd)) {
                MtCalendarPriceBean bean = selectDatas.get(markEnd);
                endYear = bean.getYear();
                endMonth = bean.getMonth();
                endDay = bean.getDay();
            }
        }

        // isDefault counts half days that are not flagged as removed. selectCount counts flagged
        // days, which count as zero days whatever their type.
        for (Integer date : selectDatas.keySet()) { //得到半天 和 剔除的天数
            MtCalendarPriceBean bean = selectDatas.get(date);
            if (!bean.isSelect() && (bean.getDayType() == 2 || bean.getDayType() == 3)) //是半天的 只占 0.5天
                isDefault++;
            if (bean.isSelect())
                selectCount++;
        }
        // Example: four entries, one a half day and one flagged, give 4 - 0.5 - 1 = 2.5 days.
        dayNumber = selectDatas.size() - isDefault * 0.5 - selectCount;//计算总天数
        // The summary stays empty until both marks are set and at least some time is chosen.
        if (dayNumber == 0 || markEnd == -1 || markStart == -1)
            isSelect.setText("");
        else {
            // endMonth is 0 when the end key is absent from the map, and then only the start date
            // is shown.
            if (endMonth != 0) {
                if (startYear == endYear) {
                    if (startMonth == endMonth)
                        selectDate.setText(String.format("%s年%s月", startYear, startMonth));
                    else
                        selectDate.setText(String.format("%s年%s-%s月", startYear, startMonth, endMonth));
                } else {
                    selectDate.setText(String.format("%s年%s月-%s年%s月", startYear, startMonth, endYear, endMonth));
                }
                // An even number of half days gives a whole total, printed as an int (two half
                // days in four days print 3). An odd number prints the double, for example 2.5.
                if (isDefault % 2 == 0)
                    isSelect.setText(String.format("已选%s-%s至%s-%s，共%s天", startMonth, startDay, endMonth, endDay, (int) dayNumber));
                else
                    isSelect.setText(String.format("已选%s-%s至%s-%s，共%s天", startMonth, startDay, endMonth, endDay, dayNumber));

            } else {
                selectDate.setText(String.format("%s年%s月", startYear, startMonth));
                if (isDefault % 2 == 0)
                    isSelect.setText(String.format("已选%s-%s，共%s天", startMonth, startDay, (int) dayNumber));
                else
                    isSelect.setText(String.format("已选%s-%s，共%s天", startMonth, startDay, dayNumber));
            }
        }

    }


    /**
     * Order matters: setSelectDateRV creates the calendar adapter that setData's final refresh
     * uses. Unavailable dates are requested only after the calendar entries exist to be marked.
     */
    @Override
    public void getMtRmInfo(MeetRoomBean data) {
        this.data = data;
        // The flag travels with the room data, which the calendar adapter and the order screen
        // receive.
        data.setIsver(isVer);
        setSelectDateRV();
        setData();
        mPresenter.getUserCannotBuy(rmId);
    }

    @Override
    public void getUserCannotBuyNew(List<OrderRoomDate> list) {

    }

    /**
     * In isVer mode the first calendar entry gets status 2. Each returned date then copies its
     * status onto the calendar entry with the same getXdate. Statuses 3 and 4 later decide the
     * default day type in itemClick.
     */
    @Override
    public void getUserCannotBuy(List<OrderRoomDate> list) {
        if (isVer)
            mrDetailPrice.get(0).setStatus(2);
        if (mrDetailPrice != null && mrDetailPrice.size() > 0 && list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < mrDetailPrice.size(); j++) {
                    if (mrDetailPrice.get(j).getXdate().equals(list.get(i).getXdate())) {
                        mrDetailPrice.get(j).setStatus(list.get(i).getStatus());
                    }
                }
            }
        }
        // Redraws the calendar so the new statuses show.
        mtRmDetailSDAdapter.setDatas(mrDetailPrice, markStart, markEnd, selectDatas, data);
    }

    /**
     * Fills every room field and resets the calendar selection; it runs on each room load,
     * including the reload after login.
     */
    private void setData() {
        setTitle(data.getName());
        data.setIsver(isVer);
        // isVer switches the calendar headings and shows the selected-days summary only in that
        // mode.
        if (isVer) {
            tvtitle.setText("选择时段");
            alldate.setText("全部日期");
            isSelect.setVisibility(View.VISIBLE);
        } else {
            tvtitle.setText("营业档期");
            alldate.setText("全部档期");
            isSelect.setVisibility(View.GONE);
        }
        mtRoomName.setText(data.getName());
        updateViewPager();
        placeContacts = data.getPlaceContacts();

        // Type 1 shows the negotiated-price text. Type 2 shows the half-day price, or else the
        // full-day price, cut to a whole number ("500.5" shows 500). Any other type shows nothing.
        mtRoomPrice.setText(data.getPriceType() == 1 ? "价格面议" : data.getPriceType() == 2 ? (!TextUtils.isEmpty(data.getPriceHalfday()) ?
                new Double(data.getPriceHalfday()).intValue() + "元/半天" : (TextUtils.isEmpty(data.getPriceAllday()) ? "" : new Double(data.getPriceAllday()).intValue() + "元/天")) : "");

        // Each load restores the booking button to its enabled style.
        bookNow.setText("立即下单");
        bookNow.setTextColor(getResources().getColor(R.color.white));
        bookNow.setBackgroundColor(getResources().getColor(R.color.color_FF576B));
        bookNow.setClickable(true);

        mtRoomPosition.setText(data != null && data.getPlace() != null && !TextUtils.isEmpty(data.getPlace().getName()) ? data.getPlace().getName() : "");
        mtRoomFloor.setText(String.format("所在楼层：%s", !TextUtils.isEmpty(data.getFloor()) ? data.getFloor() + "层" : "未填写"));
        mtRoomPillar.setText(String.format("柱子：%s", data.getPillar() == 1 ? "有" : "无"));
        mtRoomArea.setText(String.format("会场面积：%sm²", data.getArea()));
        mtRoomWindow.setText(String.format("窗户：%s", data.getWindow() == 1 ? "有" : "无"));
        mtRoomLWH.setText(String.format("长宽高：%s；%s；%s", !TextUtils.isEmpty(data.getLength()) ? data.getLength() + "m" : "未填写",
                !TextUtils.isEmpty(data.getWidth()) ? data.getWidth() + "m" : "未填写",
                !TextUtils.isEmpty(data.getHigh()) ? data.getHigh() + "m" : "未填写"));
        List<LayoutSetBean> layoutSetBeans = new ArrayList<>();
        if (TextUtils.isEmpty(data.getLayout()))
            textviewLayoutEmpty.setVisibility(View.VISIBLE);

        LayoutSetBean layoutSetBean = new LayoutSetBean();
        layoutSetBean.setName(data.getLayout());
        layoutSetBean.setPerNum(data.getFalleryful());

        layoutSetBeans.add(layoutSetBean);
        LayoutSetBean layoutSetBean2 = new LayoutSetBean();
        // An adjustability value containing "0" is shown as not adjustable; any other value,
        // including an empty one, as adjustable.
        layoutSetBean2.setName(data != null && !TextUtils.isEmpty(data.getIsAdjust()) && data.getIsAdjust().contains("0") ? "不可调" : "可调");
        layoutSetBeans.add(layoutSetBean2);
        tvhold.setText("最多容纳: " + data.getFalleryful() + "人");
        if (!TextUtils.isEmpty(data.getLayout())) mtRoomLayoutAdapter.setDatas(layoutSetBeans);

        // Facilities are shown with the fixed isShowCustome value of 1.
        mtRoomFaciAdapter.setDatas(data.getRoomEquip(),isShowCustome);
        if (!TextUtils.isEmpty(data.getRemarks())) {
            remark.setText(data.getRemarks());
        } else remark.setText("暂时没有添加简介");
        // A fresh room load clears any earlier selection, including markStart, markEnd and
        // dayNumber.
        if (selectDatas == null)
            selectDatas = new HashMap<>();
        else if (selectDatas != null && selectDatas.size() > 0) selectDatas.clear();
        markStart = -1;
        markEnd = -1;
        dayNumber = 0;
        // The adapter gets the cleared map, unset marks and the room, so every cell renders
        // unselected.
        mtRmDetailSDAdapter.setDatas(mrDetailPrice, markStart, markEnd, selectDatas, data);
    }

    @BindView(R.id.tv_show_pic)
    TextView tvShowPic;

    @BindView(R.id.tv_show_video)
    TextView tvShowVideo;
    @BindView(R.id.playImage)
    AppCompatImageView playImage;

    /**
     * Shared by the banner builder, the page listener's play-icon check and updateViewPager, which
     * refills it on each load.
     */
    private List<RePlaceFileBean> photos = new ArrayList<>();
    private int isShowCustome = 1;
    /**
     * Keeps files whose belong value is non-empty and not "1". Type "0" counts as an image and "1"
     * as a video. Other types are still shown but not counted. Example: belong "2" with type "0"
     * adds one image; belong "1" is skipped.
     */
    private void updateViewPager() {
        // photos is cleared before the files are appended, so each reload of the room shows its
        // files once.
        if (photos == null) {
            photos = new ArrayList<>();
        } else {
            photos.clear();
        }
        int videoCount = 0, imageCount = 0;
        for (RePlaceFileBean fileBean : data.getRePlaceFile()) {
            if (!TextUtils.isEmpty(fileBean.getBelong()) && !fileBean.getBelong().equals("1")) {
                if (!TextUtils.isEmpty(fileBean.getFileType()) && fileBean.getFileType().equals("0")) {
                    imageCount++;
                } else if (!TextUtils.isEmpty(fileBean.getFileType()) && fileBean.getFileType().equals("1")) {
                    videoCount++;
                }
                photos.add(fileBean);
            }
        }
        videoNumber.setText(String.format("视频（%s）", videoCount));
        imageNumber.setText(String.format("图片（%s）", imageCount));
        // A single file switches the banner to its no-banner mode.
        if (photos.size() == 1)
            build.setMode(ViewPagerEnum.noBanner.getCode());
        // Each file's display source is set to its middle-size key before the banner refreshes.
        for (RePlaceFileBean fileBean : photos) fileBean.setPictures(fileBean.getObjectKeyMiddle());
        build.setDatas(photos).update();
        // The labels are made visible only for non-zero counts; a zero count leaves the label as
        // it was.
        if (imageCount != 0) {
            tvShowPic.setText("图片(" + imageCount + ")");
            tvShowPic.setVisibility(View.VISIBLE);
        }
        if (videoCount != 0) {
            tvShowVideo.setText("视频(" + videoCount + ")");
            tvShowVideo.setVisibility(View.VISIBLE);
        }
    }
}
