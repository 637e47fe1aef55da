/*
 * Lets the user edit an existing venue one field at a time, saving each change to the server as
 * soon as it is made. The site id comes from the launching intent. RelSitePresenter loads the
 * site, and the getSiteInfo callback fills the form through setData. Most rows open other screens,
 * which report back through EventBus; onEventMainThread updates the row label and local state,
 * then sends the map built by getParams_2 to editSite. The name and route rows are edited in a
 * dialog instead, and deleting a meeting room reloads the whole site so the form is rebuilt from
 * server data.
 */
package com.belrerel.meeting.main.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.place.PublishMeetAdapter;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.CM_LocationBean;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.meetRoom.MeetRoomBean;
import com.belrerel.meeting.bean.place.RePlaceFileBean;
import com.belrerel.meeting.bean.place.SiteBean;
import com.belrerel.meeting.main.ui.meetRoom.release.activitys.AddMtRmActivity;
import com.belrerel.meeting.main.ui.site.release.IView.RelSiteView;
import com.belrerel.meeting.main.ui.site.release.activitys.EditPlaceDetailPicActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.RelAddContactActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.RelHistoryActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.RelIntroActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.RelMapActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.RelOpenDateActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.RelSurrActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.RelTypeOrFeaturesActivity;
import com.belrerel.meeting.main.ui.site.release.presenter.RelSitePresenter;
import com.belrerel.meeting.utils.CM_Permissions;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.utils.location.CM_LocationUtils;
import com.belrerel.meeting.utils.video.CM_DexterUtils;
import com.belrerel.meeting.widgets.textview.CM_TextView;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefClick;
import com.vp.carousel.viewpager.build.PackViewBuild;
import com.vp.carousel.viewpager.click.IVpItemClick;
import com.vp.carousel.viewpager.config.ViewPagerEnum;
import com.vp.carousel.viewpager.pager.IVpPagerAll;
import com.vp.carousel.viewpager.view.PackViewPager;
import com.xiao.nicevideoplayers.IViedeoCompleteListeners;
import com.xiao.nicevideoplayers.NiceVideoPlayers;
import com.xiao.nicevideoplayers.TxVideoPlayerControllers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class EditPlaceFragment extends BaseActivity<RelSitePresenter> implements RelSiteView, IViedeoCompleteListeners {

    /**
     * Placeholder that updateViewPager shows when no media item passes its filter, and hides
     * otherwise.
     */
    @BindView(R.id.packDefault)
    View packDefault;
    @BindView(R.id.packViewPager)
    PackViewPager packViewPager; // 轮播
    /**
     * Shows the video count computed in updateViewPager; it is hidden when the count is zero.
     */
    @BindView(R.id.videoNumber)
    AppCompatTextView videoNumber;
    /**
     * Shows the image count computed in updateViewPager; it is hidden when the count is zero.
     */
    @BindView(R.id.imageNumber)
    AppCompatTextView imageNumber;
    @BindView(R.id.siteName)
    AppCompatEditText siteName;
    /**
     * Not bound by ButterKnife: it holds the input field of whichever edit dialog was configured
     * last, and the delayed keyboard call reads it.
     */
    AppCompatEditText content;
    @BindView(R.id.siteAddress)
    AppCompatTextView siteAddress;
    @BindView(R.id.siteAddressDetail)
    AppCompatTextView siteAddressDetail;
    @BindView(R.id.siteRoute)
    AppCompatEditText siteRoute;
    @BindView(R.id.siteType)
    TextView siteType;
    @BindView(R.id.siteFeatures)
    TextView siteFeatures;
    @BindView(R.id.openDate)
    TextView openDate;
    @BindView(R.id.addContact)
    CM_TextView addContact;
    @BindView(R.id.addMeet)
    CM_TextView addMeet;
    @BindView(R.id.meetRV)
    RecyclerView meetRV;
    @BindView(R.id.siteIntro)
    CM_TextView siteIntro;
    @BindView(R.id.siteSurr)
    TextView siteSurr;
    @BindView(R.id.siteFacility)
    TextView siteFacility;
    @BindView(R.id.siteHistory)
    CM_TextView siteHistory;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayers nice_video_player;
    @BindView(R.id.playImage)
    AppCompatImageView playImage;
    @BindView(R.id.scrollview)
    ScrollView scrollView;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;

    /**
     * Banner builder created in setBanner. It must exist before updateViewPager runs, because that
     * method pushes the filtered media list through it.
     */
    private PackViewBuild build;

    /**
     * Type id sent as "type" in getParams_2; filled from the loaded site and replaced by
     * "release_site_type" events.
     */
    private String siteTypeId;
    /**
     * Open-hours result from the "release_open_date" event; getParams_2 sends times only when it
     * holds both markStart and markEnd.
     */
    private Map<String, Object> openDateParams;
    /**
     * Introduction text sent as "introduce"; setData turns a missing value into an empty string.
     */
    private String inTroStr;
    private HashMap<String, Object> faciBeans;
    private HashMap<String, Object> surrBeans;
    /**
     * Filtered and reordered media list. The banner's page listener also reads it, so
     * updateViewPager clears and refills this instance instead of replacing it.
     */
    private ArrayList<RePlaceFileBean> photos; //保存的照片
    private PublishMeetAdapter meetAdapter;
    /**
     * Place picked on the map screen; it stays null until a "release_address" event arrives, and
     * getParams_2 sends address fields only when it is set.
     */
    private PoiInfo poiInfo;
    /**
     * Current open and close times, passed back to RelOpenDateActivity as the starting values.
     */
    String openTime, closeTime;
    private boolean isClick = false;
    private TxVideoPlayerControllers controller;
    /**
     * Key used both for the intent extra holding the site id and for the "id" entry of the save
     * map.
     */
    private static String ID = "id";
    private String id;
    MulDialog dialogs;
    /**
     * Last site loaded from the server; it also supplies the starting coordinates for the map
     * screen.
     */
    private SiteBean siteBean;
    private String siteNameStr;
    /**
     * Sent as "status" in every save; this class never assigns it a new value.
     */
    private int status = 1;
    /**
     * Meeting rooms the add and edit events change in place before setMeetList redraws them.
     */
    ArrayList<MeetRoomBean> meetRoomBeans = new ArrayList<>();

    @Override
    public void createView(Bundle savedInstanceState) {
        // Both text fields are made non-focusable so a tap fires the click handler, which opens
        // the edit dialog, instead of starting inline editing.
        setTitle("编辑场地");
        siteName.setFocusable(false);
        siteName.setFocusableInTouchMode(false);
        siteName.setFocusable(false);
        siteName.setFocusableInTouchMode(false);
        siteRoute.setFocusable(false);
        siteRoute.setFocusableInTouchMode(false);
        siteRoute.setFocusable(false);
        siteRoute.setFocusableInTouchMode(false);
        // The bottom bar is hidden and the scroll view's margins are set to zero so the form runs
        // to the edges of its parent.
        llBottom.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        layoutParams.setMargins(0,0,0,0);
        scrollView.setLayoutParams(layoutParams);
        // setBanner must run before the site request is made, because setData calls
        // updateViewPager, which needs build.
        setBanner();
        setSiteName();
        controller = new TxVideoPlayerControllers(this);
        nice_video_player.setController(controller);
        // The id read here is used by the first load, by every save, and by the reload after a
        // meeting room is deleted.
        id = getIntent().getStringExtra(ID);
        mPresenter.getSiteInfo(id);
        // Each focus listener only sets isClick to match whether its field holds focus.
        siteName.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                isClick = true;
            } else {
                isClick = false;
            }
        });
        siteRoute.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                isClick = true;
            } else {
                isClick = false;
            }
        });
    }

    /**
     * 编辑框获取焦点，并显示软件盘
     */
    public static void showSoftInputFromWindow(Activity activity,
                                               AppCompatEditText editText) {
        // Focus is switched back on first, because requestFocus does nothing on a view that cannot
        // take focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext()
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);

    }

    /**
     * Posts "my_site_edit" before closing. The back-arrow override and the img_back click do the
     * same, so all three exit paths in this class post it.
     */
    public void onKeyDownChild(int keyCode, KeyEvent event, long time) {
        EventBus.getDefault().post(new EventBusBean("my_site_edit"));
        finish();
    }

    @Override
    public void leftImageClick() {
        EventBus.getDefault().post(new EventBusBean("my_site_edit"));
        super.leftImageClick();
    }

    @OnClick({R.id.img_back, R.id.tv_change_pic})
    void click(View view) {
        switch (view.getId()) {
            case R.id.img_back:
                EventBus.getDefault().post(new EventBusBean("my_site_edit"));
                finish();
                break;
            case R.id.tv_change_pic:
                // Opens the media editor in mode 1 for this site; the placeholder and banner
                // clicks open the same screen.
                EditPlaceDetailPicActivity.launch(this,id,1);
                break;
        }
    }

    private void setSiteName() {
        siteName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // Empty text is ignored, so clearing the field keeps the last non-empty name in
                // siteNameStr.
                if (!TextUtils.isEmpty(s.toString())) {
                    siteNameStr = s.toString();
                }
            }
        });
    }

    /**
     * Copies the loaded SiteBean into fields and labels. Most rows only show "已添加" when data
     * exists, because their details are edited on other screens.
     */
    private void setData() {
        siteTypeId = siteBean.getType();
        openTime = siteBean.getOpenTime();
        closeTime = siteBean.getCloseTime();
        siteNameStr = siteBean.getName();
        siteName.setText(siteBean.getName());
        updateViewPager(siteBean.getRePlaceFile());
        // The region line is shown only when an address, a city and a zone are all present; a
        // missing province becomes an empty prefix.
        if (!TextUtils.isEmpty(siteBean.getAddress()) && siteBean.getCity() != null && siteBean.getZone() != null) {
            siteAddress.setText(String.format("%s%s%s",
                    siteBean.getProvince() == null || TextUtils.isEmpty(siteBean.getProvince().getName()) ? "" : siteBean.getProvince().getName(),
                    siteBean.getCity().getName(), siteBean.getZone().getName()));
            siteAddressDetail.setVisibility(View.VISIBLE);
            siteAddressDetail.setText(siteBean.getAddress());
        }
        siteRoute.setText(siteBean.getRemarks());
        // The type row checks only for null, so an empty type id still shows "已添加".
        siteType.setText(siteBean.getType() != null ? "已添加" : "");
        siteFeatures.setText(siteBean.getPlaceFeature() != null && siteBean.getPlaceFeature().size() > 0 ? "已添加" : "");
        if (siteBean != null && !TextUtils.isEmpty(siteBean.getOpenTime()) && !TextUtils.isEmpty(siteBean.getCloseTime())) {
            // Only the hour before the first colon is parsed, so minutes are ignored. Hours below
            // 12 are labelled 早 and 12 or later 晚. The times are shown cut at their last colon, so
            // "09:00:00" shows as "09:00". Both branches of the total equal endHour minus
            // startHour; for 09:00 to 19:00, 19 - 12 + (12 - 9) gives 10.
            int startHour = Integer.parseInt(siteBean.getOpenTime().split(":")[0]);
            int endHour = Integer.parseInt(siteBean.getCloseTime().split(":")[0]);
            openDate.setText(String.format("%s%s至%s%s, 共%s小时", startHour < 12 ? "早" : "晚",
                    siteBean.getOpenTime().substring(0, siteBean.getOpenTime().lastIndexOf(":")),
                    endHour < 12 ? "早" : "晚",
                    siteBean.getCloseTime().substring(0, siteBean.getCloseTime().lastIndexOf(":")),
                    endHour <= 12 || startHour > 12 ? endHour - startHour : endHour - 12 + (12 - startHour)));
        } else {
            // Used when either time is missing; this line is only text and does not set openTime
            // or closeTime.
            openDate.setText("默认 早09:00至晚19:00，共10小时");
        }
        addContact.setTextView(siteBean.getPlaceContacts() != null && siteBean.getPlaceContacts().size() > 0 ? "已添加" : "");
        // When the bean has a room list, this same instance goes to the adapter below, so later
        // events change the list the adapter shows.
        meetRoomBeans = siteBean.getMeetingRoom() != null ? siteBean.getMeetingRoom() : new ArrayList<>();
        setMeetList(siteBean.getMeetingRoom());
        inTroStr = TextUtils.isEmpty(siteBean.getIntroduce()) ? "" : siteBean.getIntroduce();
        siteIntro.setTextView(TextUtils.isEmpty(siteBean.getIntroduce()) ? "" : "已添加");
        siteSurr.setText(siteBean.getPlaceEnvir() != null && siteBean.getPlaceEnvir().size() > 0 ? "已添加" : "");
        siteFacility.setText(siteBean.getPlaceSet() != null && siteBean.getPlaceSet().size() > 0 ? "已添加" : "");
        siteHistory.setTextView(siteBean.getMeetingHistory() != null && siteBean.getMeetingHistory().size() > 0 ? "已添加" : "");
    }

    /**
     * Sets up the media carousel: numbered page markers, a default image, a page listener that
     * shows the play icon, and an item click that opens the media editor.
     */
    private void setBanner() {
        build = new PackViewBuild()
                .setMode(ViewPagerEnum.noBanner.getCode())  //模式
                .setScaleType(ImageView.ScaleType.CENTER_CROP)  // 显示的大小
                .setChild(R.id.videoNumber)
                .setDefaultText(R.color.white, 12, R.drawable.ac_place_detail_vp_tbg)
                .setPadd(5, 1, 5, 1)  //内边距
                .setMargin(10, 10, 10, 10)  //外边距
                .setGrivate(ViewPagerEnum.bottomOrLeft.getCode())  //位置
                .setBookMarkMode(ViewPagerEnum.number.getCode())
                .setDefaultImage(R.drawable.icon_placeholder)
                .addOnPageChangeListener(new IVpPagerAll() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // Shows the play overlay when the current item's file type contains "1",
                        // which updateViewPager counts as video. The size check stops a page index
                        // beyond photos from throwing.
                        if (photos != null && photos.size() > position && photos.get(position).getFileType().contains("1")) {
                            playImage.setVisibility(View.VISIBLE);
                        } else {
                            playImage.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (photos != null && photos.size() > position && photos.get(position).getFileType().contains("1")) {
                            playImage.setVisibility(View.VISIBLE);
                        } else {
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
                        // Every item opens the same editor screen for the whole site, whatever its
                        // position.
                        RePlaceFileBean replaceFlieBean = photos.get(position);
                        EditPlaceDetailPicActivity.launch(EditPlaceFragment.this,id,1);
                    }
                });
        build.create(packViewPager);
    }
    /**
     * Rebuilds the meeting-room list with a new layout manager and adapter on each call. The
     * "已添加N间" label is written only for a non-empty list; for three rooms it reads "已添加3间".
     */
    private void setMeetList(ArrayList<MeetRoomBean> datas){
        if (datas != null && datas.size() > 0) {
            addMeet.setTextView(String.format("已添加%s间", datas.size()));
        }
        // Nested scrolling is turned off so the list scrolls with the outer ScrollView instead of
        // on its own.
        meetRV.setNestedScrollingEnabled(false);
        meetRV.setLayoutManager(new LinearLayoutManager(this));
        meetAdapter = new PublishMeetAdapter();
        meetRV.setAdapter(meetAdapter);
        meetAdapter.setDatas(datas);
        // Tapping a room asks for confirmation by name. Confirming asks the presenter to delete
        // it, and the deleteMtRm callback then reloads the whole site.
        meetAdapter.setItemClick((position, meetRoomBean) -> {
                new DialogDefBuilder().with(EditPlaceFragment.this)
                        .setCenterMargin(50, 50)
                        .setContent(String.format("确认删除%s", meetRoomBean.getName()), 13, R.color.color_030303)
                        .setSubmit("提示", 17, R.color.color_030303).setCancel("取消", 17, R.color.color_007AFF)
                        .setConfirm("确定", 17, R.color.color_007AFF).setSubmitTopPadd(30)
                        .setmContentTopPadd(0).setSubmitBold(true)
                        .setCanAndConBold(true)
                        .setClick(new IDialogDefClick() {
                            @Override
                            public void confirmClick(View view) {
                                mPresenter.deleteMtRm(meetRoomBean.getId());
                            }
                        }).create();
        });

    }

    @Override
    public RelSitePresenter loadPresenter() {
        return new RelSitePresenter();
    }

    @Override
    public void videoComplete() {

    }


    /**
     * Builds the full save map from current screen state. Every save sends id, name, type,
     * introduce and status; the other keys are added only when their data exists.
     */
    public HashMap<String, Object> getParams_2() {
        HashMap<String, Object> values = new HashMap<>();
        values.put(ID, id);
        // The name is read from the visible field, which the dialog confirm sets just before
        // saving.
        values.put("name", siteName.getText().toString());
        values.put("type", siteTypeId);
        // Times are sent only after the open-hours screen has returned. ":00" is appended, so a
        // markStart of "09:00" is sent as "09:00:00". If that screen was never used, no times are
        // sent.
        if (openDateParams != null) {
            if (openDateParams.containsKey("markStart") && openDateParams.containsKey("markEnd")) {
                values.put("openTime", String.format("%s:00", openDateParams.get("markStart")));
                values.put("closeTime", String.format("%s:00", openDateParams.get("markEnd")));
            }
        }
        values.put("introduce", inTroStr);
        // Remarks are left out when the route field is empty, so an empty value is not sent.
        if (!TextUtils.isEmpty(siteRoute.getText().toString())) {
            values.put("remarks", siteRoute.getText().toString());
        }
        // Address fields come only from a place picked in this session; coordinates from the
        // loaded site are never sent from here. The address string joins the place address and,
        // when present, its name.
        if (!TextUtils.isEmpty(siteAddress.getText().toString()) && poiInfo != null) {

            values.put("provinceCode", TextUtils.isEmpty(poiInfo.getProvince()) ? "" : poiInfo.getProvince());
            values.put("cityCode", poiInfo.getCity());
            values.put("zoneCode", poiInfo.getArea());
            values.put("longitude", poiInfo.getLocation().longitude);
            values.put("latitude", poiInfo.getLocation().latitude);
            values.put("address", String.format("%s%s", poiInfo.getAddress(), TextUtils.isEmpty(poiInfo.getName()) ? "" : poiInfo.getName()));
        }
        values.put("status", status);
        return values;
    }

    @Override
    public void saveOrRelease(int type) {
    }

    /**
     * Dispatches taps on form rows. Most rows open another screen whose result comes back as an
     * event; the name and route rows edit in place through a dialog.
     */
    @OnClick({R.id.packDefault, R.id.siteName, R.id.siteAddressLayout,R.id.siteRoute, R.id.ll_sitetype, R.id.ll_sitefeature, R.id.ll_opentime, R.id.addContact, R.id.addMeet, R.id.siteIntro, R.id.ll_surround, R.id.ll_peitao, R.id.siteFacility, R.id.siteHistory})
    public void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.packDefault:  //添加场地图片
                EditPlaceDetailPicActivity.launch(this,id,1);
                break;
            case R.id.siteName:
                //修改场地名称
                dialogs=new DialogDefBuilder().with(EditPlaceFragment.this)
                .setDialogEnum(-1).setLayoutId(R.layout.ac_change_theme_dialog)
                .setCenterMargin(38, 38).create();
                // Called with the inflated dialog view. It wires the title, buttons and input, and
                // stores the input in content so the delayed keyboard call can reach it.
                dialogs.configCustView(new MulDialog.ConfigView() {
                    @Override
                    public void configCustView(View view) {
                        AppCompatTextView cancel = view.findViewById(R.id.cancel);
                       TextView submit = view.findViewById(R.id.submit);
                       submit.setText("修改场地名称");
                       AppCompatTextView confirm=view.findViewById(R.id.confirm);
                       content=view.findViewById(R.id.content);
                       // Caps the name at 35 characters; MaxTextLengthFilter cuts longer input and
                       // shows a toast.
                       content.setFilters(new InputFilter[]{new MaxTextLengthFilter(35)});
                       content.setText(siteName.getText().toString());
                       // Puts the cursor after the prefilled text.
                       content.setSelection(content.length());
                       confirm.setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View view) {
                                // Input is trimmed, so text made only of spaces is treated as
                                // empty and keeps the dialog open with a toast.
                                String str=content.getText().toString().trim();
                                if(!TextUtils.isEmpty(str)){
                                    dialogs.dismiss();
                                    siteName.setText(str);
                                    // The visible field is updated before getParams_2 runs because
                                    // the map reads the name from siteName.
                                    mPresenter.editSite(getParams_2());
                                }else {
                                    ToastUtils.showToast(EditPlaceFragment.this,"内容不能为空");
                                }
                           }
                       });
                       cancel.setOnClickListener(new View.OnClickListener() {
                           @Override
                           public void onClick(View view) {
                               dialogs.dismiss();
                           }
                       });
                    }
                });
                // The keyboard is opened 100 ms later on whatever content holds at that moment,
                // which is the input field of the dialog configured last.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showSoftInputFromWindow(EditPlaceFragment.this,content);
                    }
                }, 100);
                break;
                // Same dialog flow as the name row, but it prefills and updates the route field,
                // which getParams_2 sends as "remarks".
                case R.id.siteRoute:
                    //修改补充说明
                    dialogs=new DialogDefBuilder().with(EditPlaceFragment.this)
                            .setDialogEnum(-1).setLayoutId(R.layout.ac_change_theme_dialog)
                            .setCenterMargin(38, 38).create();
                    dialogs.configCustView(new MulDialog.ConfigView() {
                        @Override
                        public void configCustView(View view) {
                            AppCompatTextView cancel = view.findViewById(R.id.cancel);
                            TextView submit = view.findViewById(R.id.submit);
                            submit.setText("修改场地位置地址补充说明");
                            AppCompatTextView confirm=view.findViewById(R.id.confirm);
                            content=view.findViewById(R.id.content);
                            content.setFilters(new InputFilter[]{new MaxTextLengthFilter(35)});
                            content.setText(siteRoute.getText().toString());
                            content.setSelection(content.length());
                            confirm.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    String str=content.getText().toString().trim();
                                    if(!TextUtils.isEmpty(str)){
                                        dialogs.dismiss();
                                        siteRoute.setText(str);
                                        mPresenter.editSite(getParams_2());
                                    }else {
                                        ToastUtils.showToast(EditPlaceFragment.this,"内容不能为空");
                                    }
                                }
                            });
                            cancel.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    dialogs.dismiss();
                                }
                            });
                        }
                    });
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showSoftInputFromWindow(EditPlaceFragment.this,content);
                        }
                    }, 100);
                break;
            case R.id.siteAddressLayout: //选择场地地址
                // With no cached location, this branch only asks for location permission and
                // starts a location lookup when it is granted; the map screen does not open on
                // this tap.
                if (SPUtils.getObject(CM_LocationBean.class, "location") == null) {
                    CM_Permissions permissions = new CM_Permissions();
                    permissions.checkPermissions(EditPlaceFragment.this, CM_DexterUtils.getLocationPerss()).callBack(new CM_Permissions.PermissionCallBack() {
                        @Override
                        public void granted() {
                            new CM_LocationUtils(EditPlaceFragment.this);
                        }

                        @Override
                        public void error(boolean b) {

                        }
                    });
                } else {
                    // Coordinates from the loaded site take precedence over a place picked later.
                    // When neither exists, -1 is passed for both values.
                    double latitude = siteBean != null ? siteBean.getLatitude() : (poiInfo != null ? poiInfo.getLocation().latitude : -1);
                    double longitude = siteBean != null ? siteBean.getLongitude() : (poiInfo != null ? poiInfo.getLocation().longitude : -1);
                    RelMapActivity.launch(EditPlaceFragment.this, latitude, longitude, 0);
                }
                break;
            case R.id.ll_sitetype: //场地类型
                // Mode 1 opens the type picker with the current type id preselected, or an empty
                // string if none.
                RelTypeOrFeaturesActivity.launch(this, id, 1, siteTypeId != null ? siteTypeId : "");
                break;
            case R.id.ll_sitefeature: //场地特色
                // Mode 2 opens the feature picker, with no preselection passed.
                RelTypeOrFeaturesActivity.launch(this, id, 2, "");
                break;
            case R.id.ll_opentime:  //开放时间
                // The current times are passed back so the picker can start from them; empty
                // strings stand for times that are not set.
                RelOpenDateActivity.launch(this, openTime != null ? openTime : "", closeTime != null ? closeTime : "");
                break;
            case R.id.addContact: //添加联系人
                RelAddContactActivity.launch(this, id);
                break;
            case R.id.addMeet: //会议室
                AddMtRmActivity.launch(this, id, "");
                break;
            case R.id.siteIntro: //场地介绍
                RelIntroActivity.launch(this, inTroStr);
                break;
            case R.id.ll_surround: //周围配套
                // Both the surroundings row and ll_peitao open mode 1; the facility row opens mode
                // 2.
                RelSurrActivity.launch(this, id, 1);
                break;
            case R.id.siteFacility: //场地设施
                RelSurrActivity.launch(this, id, 2);
                break;
            case R.id.ll_peitao:
                RelSurrActivity.launch(this, id, 1);
                break;
            case R.id.siteHistory: //会议历史
                RelHistoryActivity.launch(this, id);
                break;
        }
    }

    @Override
    public void onEventMainThread(EventBusBean event) {
        super.onEventMainThread(event);
        if (event != null && "release_edit_picture_site".equals(event.getState())) {
            isClick = true;
            // The event carries the full media list, which goes through the same filter and cover
            // ordering as the initial load.
            updateViewPager((ArrayList<RePlaceFileBean>) event.getDataCarrier());
        } else if (event != null && "release_address".equals(event.getState())) {
            isClick = true;
            poiInfo = (PoiInfo) event.getDataCarrier();
            siteAddress.setText(String.format("%s%s%s", TextUtils.isEmpty(poiInfo.getProvince()) ? "" : poiInfo.getProvince(), poiInfo.getCity(), poiInfo.getArea()));
            siteAddressDetail.setVisibility(View.VISIBLE);
            siteAddressDetail.setText(String.format("%s%s", poiInfo.getAddress(), poiInfo.getName()));
        } else if (event != null && "release_site_type".equals(event.getState())) {
            isClick = true;
            siteTypeId = (String) event.getDataCarrier();
            if (TextUtils.isEmpty(siteTypeId)) {
                siteType.setText("");
            } else {
                siteType.setText("已添加");
            }

        } else if (event != null && "release_site_features".equals(event.getState())) {
            isClick = true;
            if (event.getDataCarrier() != null) {
                siteFeatures.setText("已添加");
            } else {
                siteFeatures.setText("");
            }
        } else if (event != null && "release_open_date".equals(event.getState())) {
            isClick = true;
            // openDateParams is kept so getParams_2 can send the new times; openTime and closeTime
            // are updated so the picker reopens with them.
            openDateParams = event.getParams();
            openDate.setText((String) openDateParams.get("date"));
            openTime = String.format("%s:00", openDateParams.get("markStart"));
            closeTime = String.format("%s:00", openDateParams.get("markEnd"));
        } else if (event != null && "release_add_contact".equals(event.getState())) {
            isClick = true;
            ArrayList<?> datas = (ArrayList<?>) event.getDataCarrier();
            if (datas != null && datas.size() > 0) {
                addContact.setTextView("已添加");
            } else {
                addContact.setTextView("");
            }
        } else if (event != null && "edit_meet_room_success".equals(event.getState())) {
            isClick = true;
            // An edited room replaces the entry with the same id. If the list is empty the room is
            // appended. If the list is not empty and no id matches, the list stays unchanged.
            MeetRoomBean meetRoomBean = (MeetRoomBean) event.getDataCarrier();
            if (meetRoomBean != null) {
                boolean isUpdate = false;
                int index = 0;
                if (meetRoomBeans.size() != 0) {
                    for (int i = 0; i < meetRoomBeans.size(); i++) {
                        if (meetRoomBeans.get(i).getId().equals(meetRoomBean.getId())) {
                            isUpdate = true;
                            index = i;
                            break;
                        }
                    }
                    if (isUpdate) {
                        meetRoomBeans.set(index, meetRoomBean);
                    }
                } else {
                    meetRoomBeans.add(meetRoomBean);
                }
            }
            setMeetList(meetRoomBeans);
        } else if (event != null && "add_meet_room_success".equals(event.getState())) {
            isClick = true;
            Log.e("dev", "meetRoomBeans.size()---------" + meetRoomBeans.size());
            // A new room is appended only if no entry already has its id, so a repeated event does
            // not add a duplicate.
            MeetRoomBean meetRoomBean = (MeetRoomBean) event.getDataCarrier();
            if (meetRoomBean != null) {
                boolean isInitMeet = false;
                if (meetRoomBeans.size() != 0) {
                    for (int i = 0; i < meetRoomBeans.size(); i++) {
                        if (meetRoomBeans.get(i).getId().equals(meetRoomBean.getId())) {
                            isInitMeet = true;
                            break;
                        }
                    }
                    if (!isInitMeet) {
                        meetRoomBeans.add(meetRoomBean);
                    }
                } else {
                    meetRoomBeans.add(meetRoomBean);
                }
            }
            setMeetList(meetRoomBeans);
        } else if (event != null && "release_intro".equals(event.getState())) {
            isClick = true;
            // A null introduction is stored as null here, unlike setData, which stores an empty
            // string.
            inTroStr = (String) event.getDataCarrier();
            if (!TextUtils.isEmpty(inTroStr)) {
                siteIntro.setTextView("已添加");
            } else {
                siteIntro.setTextView("");
            }

        } else if (event != null && "release_surr".equals(event.getState())) {
            isClick = true;
            surrBeans = (HashMap<String, Object>) event.getParams();
            if (surrBeans != null && surrBeans.size() > 0) {
                siteSurr.setText("已添加");
            } else {
                siteSurr.setText("");
            }
        } else if (event != null && "release_faci_site".equals(event.getState())) {
            isClick = true;
            faciBeans = (HashMap<String, Object>) event.getParams();
            if (faciBeans != null && faciBeans.size() > 0) {
                siteFacility.setText("已添加");
            } else {
                siteFacility.setText("");
            }
        } else if (event != null && "release_history".equals(event.getState())) {
            isClick = true;
            if (event.getDataCarrier() != null) {
                siteHistory.setTextView("已添加");
            } else {
                siteHistory.setTextView("");
            }
        }
        // 定位事件不触发保存
        if (event != null && !"location_complete".equals(event.getState())
                && !"location_error".equals(event.getState())) {
            // A save is sent even when the event carried nothing that changed a field.
            mPresenter.editSite(getParams_2());
        }
    }

        /**
         * Presenter callback with the loaded site. Each call, including the reload after a delete,
         * replaces siteBean and rewrites every row through setData.
         */
        @Override
        public void getSiteInfo (SiteBean siteBean){
            this.siteBean = siteBean;
            setData();
        }

        /**
         * Ignores the id it receives and reloads the whole site by this screen's id, so the room
         * list and all labels are rebuilt from server data.
         */
        @Override
        public void deleteMtRm (String id){
            mPresenter.getSiteInfo(this.id);
        }


    /**
     * Requires a non-null list, because the loop reads it directly. Items with an empty belong
     * value or a belong of "1" are dropped. File type "0" counts as an image and "1" as a video;
     * other kept types are shown but not counted.
     */
    private void updateViewPager(ArrayList<RePlaceFileBean> photos) {
        // this.photos is cleared in place rather than replaced, because the banner listener reads
        // this same list.
        if (this.photos == null) {
            this.photos = new ArrayList<>();
        } else if (this.photos != null && this.photos.size() > 0) {
            this.photos.clear();
        }
        int imageNumbers = 0;
        int videoNumbers = 0;
        for (RePlaceFileBean fliesBean : photos) {
            if (!TextUtils.isEmpty(fliesBean.getBelong()) && !fliesBean.getBelong().equals("1")) {
                if (fliesBean.getFileType().equals("0")) {
                    imageNumbers++;
                } else if (fliesBean.getFileType().equals("1")) {
                    videoNumbers++;
                }
                this.photos.add(fliesBean);
            }
        }
        // The last item with cover 1 is swapped to the front. With no cover, index stays 0 and the
        // swap changes nothing; for a cover at position 2 of [a, b, c], the order becomes [c, b,
        // a].
        if (this.photos.size() != 0) {
            int index = 0;
            for (int i = 0; i < this.photos.size(); i++) {
                if (this.photos.get(i).getCover() == 1) {
                    index = i;
                }
            }
            Collections.swap(this.photos, 0, index);
        }
        // The placeholder appears only when filtering leaves nothing to show.
        if (this.photos != null && this.photos.size() > 0) {
            packDefault.setVisibility(View.GONE);
        } else {
            packDefault.setVisibility(View.VISIBLE);
        }
        if (videoNumbers == 0) {
            videoNumber.setVisibility(View.GONE);
        } else {
            videoNumber.setVisibility(View.VISIBLE);
        }
        if (imageNumbers == 0) {
            imageNumber.setVisibility(View.GONE);
        } else {
            imageNumber.setVisibility(View.VISIBLE);
        }
        videoNumber.setText(String.format("视频（%s）", videoNumbers));
        imageNumber.setText(String.format("图片（%s）", imageNumbers));
        // Pushes the list to the carousel; build must already exist from setBanner.
        build.setDatas(this.photos).update();
    }

    @Override
    public int getLayoutId () {
        return R.layout.fg_release_site;
    }

    @Override
    public boolean isRegisterEventBus () {
        return true;
    }

    @Override
    public void getSaveDraftList (List<SiteBean> list){
    }

    @Override
    public void getSiteId (String id){

    }


    /**
     * Length cap for the dialog input that accepts as much of a paste or keystroke as still fits,
     * instead of rejecting it whole.
     */
    public class MaxTextLengthFilter implements InputFilter {

        private int mMaxLength;
        public MaxTextLengthFilter(int maxLength) {
            mMaxLength = maxLength;
        }
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // 替换后保留的已有字符长度
            int destLen = dest.length() - (dend - dstart);
            // Example with a 35-character cap: replacing 2 selected characters in a 30-character
            // text leaves 28 (destLen), so a 10-character paste can keep 7 characters.
            int sourceLen = end - start;
            // The toast appears whenever the insertion does not fit, including when only part of
            // it is accepted.
            if (mMaxLength - destLen < sourceLen) {
                ToastUtils.showToast(EditPlaceFragment.this, "最多只能输入" + mMaxLength + "个字");
            }

            //剩余可输入长度
            int keepLength = mMaxLength - destLen;
            //如果剩余可输入长度小于等于0 那么什么都不输入，否则输入字符串合法长度段
            if (keepLength <= 0) {
                // Returning an empty string blocks the insertion entirely once the cap is reached.
                return "";
            } else if (keepLength >= sourceLen) {
                // Returning null accepts the source unchanged, as the InputFilter contract
                // defines.
                return null;
            } else {
                // Keeps only the first keepLength characters of the insertion; in the example
                // above, the first 7 of the 10.
                return source.subSequence(start, start + keepLength);
            }
        }

    }
    }
