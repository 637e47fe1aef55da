/*
 * Edits a meeting-venue listing, then saves it as a draft, previews it or publishes it. On start
 * it loads an existing venue by the id extra; for a new venue it first asks the presenter for
 * saved drafts and then for a fresh id. Sub-screens for type, features, open hours, contacts,
 * rooms, intro, surroundings, facilities, history, pictures and map report back through EventBus
 * events. Those events update fields and summary labels and mark the form as touched. getParams_2
 * merges these picks with the loaded SiteBean into one request map, and the status and isPreview
 * fields decide which presenter call runs and where the saveOrRelease callback navigates.
 */
package com.belrerel.meeting.main.ui.site.release.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.core.PoiInfo;
import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.place.PublishMeetAdapter;
import com.belrerel.meeting.base.BaseKeyBoardActivity;
import com.belrerel.meeting.bean.CM_LocationBean;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.meetRoom.MeetRoomBean;
import com.belrerel.meeting.bean.place.RePlaceFileBean;
import com.belrerel.meeting.bean.place.SiteBean;
import com.belrerel.meeting.main.ui.meetRoom.release.activitys.AddMtRmActivity;
import com.belrerel.meeting.main.ui.site.detail.activitys.SitePreviewActivity;
import com.belrerel.meeting.main.ui.site.release.IView.RelSiteView;
import com.belrerel.meeting.main.ui.site.release.presenter.RelSitePresenter;
import com.belrerel.meeting.meetingtopicpublish.MeetingPublishSucceedActivity;
import com.belrerel.meeting.mine.authentication.AccountForActivity;
import com.belrerel.meeting.utils.CM_Permissions;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.utils.location.CM_LocationUtils;
import com.belrerel.meeting.utils.video.CM_DexterUtils;
import com.belrerel.meeting.widgets.textview.CM_TextView;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;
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

/**
 * The activity is both the RelSiteView that the presenter calls back into and the completion
 * listener handed to the video controller, so the presenter's results and the end of playback both
 * arrive here.
 */
public class RelSiteActivity extends BaseKeyBoardActivity<RelSitePresenter> implements RelSiteView, IViedeoCompleteListeners {


    @BindView(R.id.meetRV)
    RecyclerView meetRV;
    @BindView(R.id.publish)
    Button publish;
    @BindView(R.id.preview)
    Button preview;
    @BindView(R.id.saveDraft)
    Button saveDraft;
    @BindView(R.id.siteName)
    AppCompatEditText siteName;
    @BindView(R.id.packViewPager)
    PackViewPager packViewPager;
    @BindView(R.id.packDefault)
    View packDefault;
    @BindView(R.id.tv_change_pic)
    AppCompatTextView changePic;
    @BindView(R.id.videoNumber)
    AppCompatTextView videoNumber;
    @BindView(R.id.imageNumber)
    AppCompatTextView imageNumber;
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
    @BindView(R.id.siteIntro)
    CM_TextView siteIntro;
    @BindView(R.id.siteSurr)
    TextView siteSurr;
    @BindView(R.id.siteFacility)
    TextView siteFacility;
    @BindView(R.id.siteHistory)
    CM_TextView siteHistory;
    @BindView(R.id.playImage)
    AppCompatImageView playImage;
    @BindView(R.id.iv_check)
    CheckBox checkBox;
    /**
     * Intent extra key used by launch and by every later getIntent lookup; an empty or absent
     * value means a brand-new venue.
     */
    private static String ID = "id";
    /**
     * Venue id passed to the sub-screens and put in every request map; it comes from the intent
     * extra or, for a new venue, from the getSiteId callback.
     */
    private String id;//场地ID
    private String siteNameStr;//场地名称
    private PackViewBuild build;//幻灯片设置
    /**
     * Map sent back by the open-hours screen; only its "markStart", "markEnd" and "date" keys are
     * read here.
     */
    private Map<String, Object> openDateParams;
    private PoiInfo poiInfo;//地址信息
    private String siteTypeId;//场地类型Id
    /**
     * Surroundings and facilities maps from their screens; only whether they are non-empty is
     * used, to set the summary labels.
     */
    private HashMap<String, Object> surrBeans;
    private HashMap<String, Object> faciBeans;
    private String inTroStr;//场地简介

    /**
     * Current open and close times handed back to the open-hours screen; set from the loaded venue
     * or from the picker's markStart/markEnd with ":00" appended.
     */
    String openTime;
    String closeTime;

    /**
     * Detail-address dialog and its views; they are reassigned every time setConfigDialog opens
     * the dialog.
     */
    private MulDialog cmDialog;
    private AppCompatTextView cancel, confirm;
    private AppCompatEditText content;

    private PublishMeetAdapter meetAdapter;

    /**
     * Pass an empty or null id to start a new venue; any other id makes createView load that venue
     * and later saves go through editSite.
     */
    public static void launch(Context context, String id) {
        Intent intent = new Intent(context, RelSiteActivity.class);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("发布场地");
        setBanner();
        setSiteName();

        // The controller is given this activity as its completion listener, so videoComplete runs
        // when playback ends.
        controller = new TxVideoPlayerControllers(this, this);//实例化控制器
        controller.setTitle("");
        nice_video_player.setController(controller);
        //编辑方式
        Intent intent = getIntent();
        // A non-empty id loads that venue into the form through getSiteInfo; otherwise the draft
        // check runs first, and the new id is only requested after the user answers or when there
        // are no drafts.
        if (intent != null) {
            id = intent.getStringExtra(ID);
            if (TextUtils.isEmpty(id)) {//id为空说明是新发布的场地，需要获取保存的草稿列表数据
                mPresenter.getSaveDraftList();
            } else {
                mPresenter.getSiteInfo(id);
            }
        } else {
            mPresenter.getSaveDraftList();
        }
        // isClick turns true once either text field gains focus and never turns back; it decides
        // whether leaving the screen prompts to save a draft.
        siteName.setOnFocusChangeListener((view, isFocus) -> this.isClick = this.isClick || isFocus);
        siteRoute.setOnFocusChangeListener((view, isFocus) -> this.isClick = this.isClick || isFocus);
        setViewClick();
    }


    @BindView(R.id.nice_video_player)
    NiceVideoPlayers nice_video_player;
    boolean isCompleteVideo = false;

    private TxVideoPlayerControllers controller;

    /**
     * Venue loaded by getSiteInfo; it stays null for a new venue, so getParams_2 then relies only
     * on the picks made on this screen.
     */
    private SiteBean siteBean;

    /**
     * Fills the form from siteBean; most sections only show "已添加" (added) when the bean holds data
     * for them and stay blank otherwise, since their detail is edited on sub-screens.
     */
    private void setData() {
        openTime = siteBean.getOpenTime();
        closeTime = siteBean.getCloseTime();
        siteName.setText(siteBean.getName());//设置场地数据
        updateViewPager(siteBean.getRePlaceFile());//设置幻灯片
        // The address label is filled only when the address, province, city and zone are all
        // present; a province with an empty name adds nothing to the label.
        if (!TextUtils.isEmpty(siteBean.getAddress()) && siteBean.getProvince() != null && siteBean.getCity() != null && siteBean.getZone() != null) {
            siteAddress.setText(String.format("%s%s%s", TextUtils.isEmpty(siteBean.getProvince().getName()) ? "" : siteBean.getProvince().getName(), siteBean.getCity().getName(), siteBean.getZone().getName()));
            siteAddressDetail.setVisibility(View.VISIBLE);
            siteAddressDetail.setText(siteBean.getAddress());
        }
        siteRoute.setText(siteBean.getRemarks());
        siteType.setText(siteBean.getType() != null ? "已添加" : "");
        siteFeatures.setText(siteBean.getPlaceFeature() != null && siteBean.getPlaceFeature().size() > 0 ? "已添加" : "");

        if (siteBean != null && !TextUtils.isEmpty(siteBean.getOpenTime()) && !TextUtils.isEmpty(siteBean.getCloseTime())) {
            int openHour = Integer.parseInt(siteBean.getOpenTime().split(":")[0]);
            int closeHour = Integer.parseInt(siteBean.getCloseTime().split(":")[0]);
            // Hours are whole hours only. For 09:00 to 19:00: closeHour 19 > 12 and openHour 9 <=
            // 12, so 19 - 12 + (12 - 9) = 10; every other pair uses close minus open.
            int day = closeHour > 12 && openHour <= 12 ? closeHour - 12 + (12 - openHour) : closeHour - openHour;
            // 早 or 晚 is picked by hour < 12, and the substring drops the text after the last
            // colon, e.g. "09:00:00" becomes "09:00".
            openDate.setText(String.format("%s%s至%s%s, 共%s小时", openHour < 12 ? "早" : "晚", siteBean.getOpenTime().substring(0, siteBean.getOpenTime().lastIndexOf(":")), closeHour < 12 ? "早" : "晚", siteBean.getCloseTime().substring(0, siteBean.getCloseTime().lastIndexOf(":")),
                    day));
        } else {
            openDate.setText("默认 早09:00至晚19:00，共11小时");
        }

        addContact.setTextView(siteBean.getPlaceContacts() != null &&
                siteBean.getPlaceContacts().size() > 0 ? "已添加" : "");
        // meetRoomBeans is the list that later room events and deletions edit; it falls back to an
        // empty list when the venue has no rooms.
        meetRoomBeans = siteBean.getMeetingRoom() != null ? siteBean.getMeetingRoom() : new ArrayList<>();
        setMeetList(siteBean.getMeetingRoom());
        inTroStr = TextUtils.isEmpty(siteBean.getIntroduce()) ? "" : siteBean.getIntroduce();
        siteIntro.setTextView(TextUtils.isEmpty(siteBean.getIntroduce()) ? "" : "已添加");
        siteSurr.setText(siteBean.getPlaceEnvir() != null &&
                siteBean.getPlaceEnvir().size() > 0 ? "已添加" : "");
        siteFacility.setText(siteBean.getPlaceSet() != null &&
                siteBean.getPlaceSet().size() > 0 ? "已添加" : "");
        siteHistory.setTextView(siteBean.getMeetingHistory() != null &&
                siteBean.getMeetingHistory().size() > 0 ? "已添加" : "");


    }


    /**
     * Sets up the slideshow as a non-auto-scrolling pager with a numbered indicator and a
     * placeholder image. Its page listener toggles the play icon, and a tap opens the picture
     * editor. It runs again from videoComplete to rebuild the pager.
     */
    private void setBanner() {
        build = new PackViewBuild()
                .setMode(ViewPagerEnum.noBanner.getCode())
                .setScaleType(ImageView.ScaleType.CENTER_CROP)
                /**设置包含计数控件的id*/
                .setChild(R.id.videoNumber)
                /**设置默认文字颜色，大小，背景*/
                .setDefaultText(R.color.white, 12, R.drawable.ac_place_detail_vp_tbg)
                /**设置指示器的内边距*/
                .setPadd(5, 1, 5, 1)
                /**设置指示器的左右上下边距*/
                .setMargin(10, 10, 10, 10)
                /**设置指示器的位置*/
                .setGrivate(ViewPagerEnum.bottomOrLeft.getCode())
                /**设置指示器的模式*/
                .setBookMarkMode(ViewPagerEnum.number.getCode())
                /**设置默认图片*/
                .setDefaultImage(R.drawable.icon_placeholder)
                /**滑动页面改变的监听*/
                .addOnPageChangeListener(new IVpPagerAll() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                        // A slide counts as a video when its fileType contains "1". The size check
                        // keeps the index inside photos, which is still null before any data
                        // arrives.
                        if (photos != null && photos.size() > i && photos.get(i).getFileType().contains("1")) {
                            playImage.setVisibility(View.VISIBLE);
                        } else {
                            playImage.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onPageSelected(int i) {
                        if (photos != null && photos.size() > i && photos.get(i).getFileType().contains("1")) {
                            playImage.setVisibility(View.VISIBLE);
                        } else {
                            playImage.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {

                    }
                })
                /**添加点击事件*/
                .setiVpClick(new IVpItemClick() {
                    @Override
                    public void itemClick(View view, int index) {
                        // Every slide opens the same picture editor for the whole venue; the
                        // tapped bean is looked up, but the editor receives only the venue id.
                        RePlaceFileBean metaDataBean = photos.get(index);
                        EditPlaceDetailPicActivity.launch(RelSiteActivity.this, id, 1);
                    }
                });


        build.create(packViewPager);
    }

    /**
     * Marks the form as touched; it is set by focus on the text fields and by every handled edit
     * event, and saveDraft reads it when the user backs out.
     */
    private boolean isClick = false;

    /**
     * siteNameStr mirrors the name field after every edit; selectRelease validates this copy
     * instead of reading the view.
     */
    private void setSiteName() {
        siteName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                siteNameStr = editable.toString();

            }
        });
    }

    /**
     * Room list shared by setData, the room add and edit events, and deleteMtRm.
     */
    ArrayList<MeetRoomBean> meetRoomBeans = new ArrayList<>();

    /**
     * Builds a new adapter on each call. The "已添加N间" count is written only for a non-empty list;
     * the "未添加" text is set only by deleteMtRm.
     */
    private void setMeetList(ArrayList<MeetRoomBean> meetList) {
        if (meetList != null && meetList.size() > 0) {
            addMeet.setTextView(String.format("已添加%s间", meetList.size()));
        }
        meetRV.setNestedScrollingEnabled(false);
        meetRV.setLayoutManager(new LinearLayoutManager(this));
        meetAdapter = new PublishMeetAdapter();
        meetRV.setAdapter(meetAdapter);
        meetAdapter.setDatas(meetList);
        // Tapping a room asks for confirmation. Confirming only asks the presenter to delete it,
        // and the list changes later, when the presenter calls deleteMtRm.
        meetAdapter.setItemClick((position, meetRoomBean) -> new DialogDefBuilder().with(RelSiteActivity.this)
                .setCenterMargin(50, 50)
                .setContent(String.format("确认删除%s", meetRoomBean.getName()), 13, R.color.color_030303)
                .setSubmit("提示", 17, R.color.color_030303)
                .setCancel("取消", 17, R.color.color_007AFF)
                .setConfirm("确定", 17, R.color.color_007AFF)
                .setSubmitTopPadd(30).setmContentTopPadd(0).setSubmitBold(true)
                .setCanAndConBold(true)
                .setClick(new IDialogDefClick() {
                    @Override
                    public void confirmClick(View view) {
                        mPresenter.deleteMtRm(meetRoomBean.getId());
                    }
                }).create());
    }

    @Override
    public RelSitePresenter loadPresenter() {
        return new RelSitePresenter();
    }

    /**
     * Starts the screen in non-preview mode; the Save Draft button always takes the explicit-save
     * path of saveDraft.
     */
    private void setViewClick() {
        isPreview = false;
        saveDraft.setOnClickListener(view -> saveDraft(true));
    }

    /**
     * true comes from the Save Draft button and false from the back arrow. With an empty name, an
     * explicit save shows a toast, while leaving prompts only if the form was touched. With a
     * name, leaving still prompts or closes, and only an explicit save sends the draft.
     */
    private void saveDraft(boolean isSaveDraft) {
        if (TextUtils.isEmpty(siteName.getText().toString())) {
            if (isSaveDraft) {
                ToastUtils.showShort("请输入场地名称");
            } else {
                if (isClick) {
                    isSaveDraft();
                } else {
                    finish();
                }
            }
            return;
        }
        if (!isSaveDraft) {
            if (isClick) {
                isSaveDraft();
            } else {
                finish();
            }
        } else {
            // Status 0 marks a draft. The intent extra, not the id field, picks create or edit, so
            // an id received from getSiteId still goes through saveOrRelease.
            status = 0;
            if (TextUtils.isEmpty(getIntent().getStringExtra(ID))) {
                mPresenter.saveOrRelease(getParams_2());
            } else {
                mPresenter.editSite(getParams_2());
            }
        }
    }

    /**
     * "不了" closes without saving. "保存" re-checks the name, clears preview mode and sends a
     * status-0 draft; the screen then moves to the draft box from the saveOrRelease callback.
     */
    private void isSaveDraft() {
        new DialogDefBuilder().with(this)
                .setCenterMargin(50, 50)
                .setContent(String.format("你还未保存，是否保存为草稿？"), 13, R.color.color_030303)
                .setCancel("不了", 17, R.color.color_007AFF)
                .setConfirm("保存", 17, R.color.color_007AFF)
                .setmContentTopPadd(29).setmContentBottomPadd(29)
                .setmContentLeftPadd(29).setmContentRightPadd(29)
                .setSubmitBold(true)
                .setCanAndConBold(true)
                .setClick(new IDialogDefCancelClick() {
                    @Override
                    public void cancelClick(View view) {
                        finish();
                    }

                    @Override
                    public void confirmClick(View view) {
                        status = 0;
                        if (TextUtils.isEmpty(siteName.getText().toString())) {
                            ToastUtils.showShort("请输入场地名称");
                            return;
                        }
                        isPreview = false;
                        if (TextUtils.isEmpty(getIntent().getStringExtra(ID))) {
                            mPresenter.saveOrRelease(getParams_2());
                        } else {
                            mPresenter.editSite(getParams_2());
                        }
                    }
                }).create();

    }

    /**
     * Request status: 0 for a draft, 1 for publishing, -1 for a preview. It is sent as "status",
     * and the presenter's saveOrRelease callback branches on the value it returns.
     */
    private int status = 0;

    /**
     * Each section prefers the value picked on this screen and falls back to the loaded siteBean;
     * when neither exists, its keys are left out of the map, except id, name, introduce and
     * status, which are always put.
     */
    public HashMap<String, Object> getParams_2() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("name", siteName.getText().toString());
        // A type picked here wins; otherwise the type of the loaded venue is sent, if it has one.
        if (TextUtils.isEmpty(siteTypeId)) {
            if (siteBean != null && !TextUtils.isEmpty(siteBean.getType())) {
                params.put("type", siteBean.getType());
            }
        } else {
            params.put("type", siteTypeId);//场地类型
        }
        //开放时间
        if (openDateParams != null && openDateParams.containsKey("markStart") && openDateParams.containsKey("markEnd")) {
            params.put("openTime", String.format("%s:00", openDateParams.get("markStart")));
            params.put("closeTime", String.format("%s:00", openDateParams.get("markEnd")));
        } else {
            if (siteBean != null && !TextUtils.isEmpty(siteBean.getOpenTime()) && !TextUtils.isEmpty(siteBean.getCloseTime())) {
                params.put("openTime", siteBean.getOpenTime());
                params.put("closeTime", siteBean.getCloseTime());
            }
        }
        params.put("introduce", inTroStr);
        /**行程备注*/
        if (!TextUtils.isEmpty(siteRoute.getText().toString())) {
            params.put("remarks", siteRoute.getText().toString());
        }

        // Address fields come from the picked place only when the address label is non-empty. The
        // place's name, if any, is appended to its street address.
        if (!TextUtils.isEmpty(siteAddress.getText().toString()) && poiInfo != null) {
            params.put("provinceCode", TextUtils.isEmpty(poiInfo.getProvince()) ? "" : poiInfo.getProvince());
            params.put("cityCode", poiInfo.getCity());
            params.put("zoneCode", poiInfo.getArea());
            params.put("longitude", poiInfo.getLocation().longitude);
            params.put("latitude", poiInfo.getLocation().latitude);
            params.put("address", String.format("%s%s", poiInfo.getAddress(), TextUtils.isEmpty(poiInfo.getName()) ? "" : poiInfo.getName()));
        } else {
            // The fallback needs the loaded address, city and zone; a missing province or a blank
            // province name is sent as an empty string.
            if (siteBean != null && !TextUtils.isEmpty(siteBean.getAddress()) && siteBean.getCity() != null && siteBean.getZone() != null) {
                params.put("provinceCode", siteBean.getProvince() == null || TextUtils.isEmpty(siteBean.getProvince().getName()) ? "" : siteBean.getProvince().getName());
                params.put("cityCode", siteBean.getCity().getName());
                params.put("zoneCode", siteBean.getZone().getName());
                params.put("longitude", siteBean.getLongitude());
                params.put("latitude", siteBean.getLatitude());
                params.put("address", siteBean.getAddress());
            }
        }
        params.put("status", status);
        //1 保存，2 预览，3 发布
        params.put("previewClick", isPreview ? 2 : status == 1 ? 3 : 1);

        Log.e("wzq", "params.toString() ------------" + params.toString());
        return params;
    }


    @OnClick({R.id.siteAddressLayout, R.id.ll_sitetype, R.id.ll_sitefeature, R.id.ll_opentime, R.id.addContact, R.id.ll_add_room, R.id.siteIntro, R.id.ll_surround, R.id.ll_peitao, R.id.siteHistory, R.id.packDefault, R.id.tv_change_pic,
            R.id.tv_protocol, R.id.siteAddressDetail, R.id.publish, R.id.preview})
    public void setOnClick(View view) {
        // Handles every tappable section of the form; most branches only open a sub-screen, whose
        // result comes back later through onEventMainThread.
        switch (view.getId()) {
            case R.id.publish://发布
                // Status is set to 1 before validation, and the request is sent only when every
                // check in selectRelease passes.
                isPreview = false;
                status = 1;
                if (selectRelease()) {
                    if (TextUtils.isEmpty(getIntent().getStringExtra(ID))) {
                        mPresenter.saveOrRelease(getParams_2());
                    } else {
                        mPresenter.editSite(getParams_2());
                    }
                }
                break;
            case R.id.preview:
                // A preview is saved with status -1; because isPreview is true, the saveOrRelease
                // callback then opens the preview screen instead of leaving.
                status = -1;
                isPreview = true;
                if (TextUtils.isEmpty(getIntent().getStringExtra(ID))) {
                    mPresenter.saveOrRelease(getParams_2());
                } else {
                    mPresenter.editSite(getParams_2());
                }
                break;
            case R.id.tv_protocol://链会议协议
                Intent intent = new Intent(this, AccountForActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.siteAddressLayout://地址选择
                // With no cached "location" object, this asks for location permission and starts
                // locating without opening the map; otherwise it opens the map picker.
                if (SPUtils.getObject(CM_LocationBean.class, "location") == null) {
                    CM_Permissions mPermissions = new CM_Permissions();
                    mPermissions.checkPermissions(this, CM_DexterUtils.getLocationPerss()).callBack(new CM_Permissions.PermissionCallBack() {
                        @Override
                        public void granted() {
                            new CM_LocationUtils(RelSiteActivity.this);
                        }

                        @Override
                        public void error(boolean isErrorDefine) {

                        }
                    });
                } else {
                    // Map coordinates come first from the loaded venue, then from the picked
                    // place, and are -1 for both when neither exists.
                    double lat = siteBean != null ? siteBean.getLatitude() : poiInfo != null ? poiInfo.getLocation().latitude : -1;
                    double lng = siteBean != null ? siteBean.getLongitude() : poiInfo != null ? poiInfo.getLocation().longitude : -1;
                    RelMapActivity.launch(this, lat, lng, 0);
                }
                break;
            case R.id.siteAddressDetail://详细地址
                setConfigDialog();
                break;
            case R.id.ll_sitetype://场地类型
                // The type screen gets the current pick so it can show it; the features screen
                // always opens with no preselection.
                RelTypeOrFeaturesActivity.launch(this, id, 1, siteTypeId != null ? siteTypeId : "");
                break;
            case R.id.ll_sitefeature://特色
                RelTypeOrFeaturesActivity.launch(this, id, 2, "");
                break;
            case R.id.ll_opentime://开放时间
                RelOpenDateActivity.launch(this, openTime != null ? openTime : "", closeTime != null ? closeTime : "");
                break;
            case R.id.packDefault:
                EditPlaceDetailPicActivity.launch(this, id, 1);
                break;
            case R.id.addContact://联系人
                RelAddContactActivity.launch(this, id);
                break;
            case R.id.ll_add_room://增加会议室
                AddMtRmActivity.launch(this, id, "");
                break;
            case R.id.siteIntro://场地简介
                RelIntroActivity.launch(this, inTroStr);
                break;
            case R.id.ll_surround://周边环境
                RelSurrActivity.launch(this, id, 1);
                break;
            case R.id.ll_peitao://配套设施
                RelSurrActivity.launch(this, id, 2);
                break;
            case R.id.siteHistory://会议历史
                RelHistoryActivity.launch(this, id);
                break;
            case R.id.tv_change_pic://修改封面
                EditPlaceDetailPicActivity.launch(this, id, 1);
                break;
        }
    }


    @Override
    public void leftImageClick() {
        saveDraft(false);
    }


    /**
     * Opens a custom-layout dialog for editing the detail address; its views are wired in
     * setCustomDialogAttr once the layout is built.
     */
    private void setConfigDialog() {
        cmDialog = new DialogDefBuilder().with(this)
                .setDialogEnum(-1)
                .setLayoutId(R.layout.ac_rel_dialog_address)
                .setCenterMargin(50, 50)
                .create();
        cmDialog.configCustView(view -> setCustomDialogAttr(view));
    }

    private void setCustomDialogAttr(View view) {
        cancel = view.findViewById(R.id.cancel);
        confirm = view.findViewById(R.id.confirm);
        content = view.findViewById(R.id.content);
        // The dialog starts with the text already shown; confirming writes the edited text back to
        // that label and closes the dialog.
        content.setText(siteAddressDetail.getText().toString());
        cancel.setOnClickListener(v -> cancelClick());
        confirm.setOnClickListener(v -> conFirmClick(content.getText().toString()));
    }

    private void cancelClick() {
        cmDialog.dismiss();
    }

    private void conFirmClick(String address) {
        siteAddressDetail.setText(address);
        cancelClick();
    }


    private ArrayList<RePlaceFileBean> photos;

    /**
     * Rebuilds photos from the given files and refreshes the counters, the placeholder, the
     * change-cover button and the slideshow.
     */
    private void updateViewPager(ArrayList<RePlaceFileBean> rePlaceFile) {
        /**初始化幻灯片数据*/
        if (photos == null) {
            photos = new ArrayList<>();
        } else if (photos != null && photos.size() > 0) {
            photos.clear();
        }

        /**记录的视频数量*/
        int video_number = 0;
        /**记录的图片的数量*/
        int image_number = 0;

        for (RePlaceFileBean metaDataBean : rePlaceFile) {
            // Files whose belong is empty or "1" are left out. The rest are counted as images for
            // fileType "0" or as videos for "1", and all kept files are shown.
            if (!TextUtils.isEmpty(metaDataBean.getBelong()) && !metaDataBean.getBelong().equals("1")) {
                if (metaDataBean.getFileType().equals("0")) {
                    image_number++;
                } else if (metaDataBean.getFileType().equals("1")) {
                    video_number++;
                }
                photos.add(metaDataBean);
            }
        }
        if (photos.size() != 0) {
            // The last file with cover 1 moves to the front. For covers [0, 1, 0], index becomes 1
            // and slides 0 and 1 swap; with no cover, index stays 0 and the swap changes nothing.
            int index = 0;
            for (int i = 0; i < photos.size(); i++) {
                int cover = photos.get(i).getCover();
                if (cover == 1) {
                    index = i;
                }
            }
            Collections.swap(photos, 0, index);
        }

        if (photos != null && photos.size() > 0) {
            /**隐藏默认*/
            packDefault.setVisibility(View.GONE);
        } else {
            packDefault.setVisibility(View.VISIBLE);
        }
        if (video_number == 0) {
            videoNumber.setVisibility(View.GONE);
        } else {
            videoNumber.setVisibility(View.VISIBLE);
        }
        if (image_number == 0) {
            imageNumber.setVisibility(View.GONE);
        } else {
            imageNumber.setVisibility(View.VISIBLE);
        }
        if (photos.size() != 0) {
            changePic.setVisibility(View.VISIBLE);
        } else {
            changePic.setVisibility(View.GONE);
        }
        videoNumber.setText(String.format("视频（%s）", video_number));
        imageNumber.setText(String.format("图片（%s）", image_number));
        // The slideshow is refreshed with the same photos list that the listeners read.
        build.setDatas(photos).update();
    }

    @Override
    public void onEventMainThread(EventBusBean eventBusBean) {
        super.onEventMainThread(eventBusBean);
        if (eventBusBean != null && "release_edit_picture_site".equals(eventBusBean.getState())) {
            isClick = true;
            // The picture editor sends the full file list; it replaces the current slides.
            updateViewPager((ArrayList<RePlaceFileBean>) eventBusBean.getDataCarrier());
        } else if (eventBusBean != null && "release_address".equals(eventBusBean.getState())) {//地址选择
            isClick = true;
            // The picked place is kept so getParams_2 prefers it over the loaded address; the
            // label joins province, city and area.
            poiInfo = (PoiInfo) eventBusBean.getDataCarrier();
            siteAddress.setText(String.format("%s%s%s", TextUtils.isEmpty(poiInfo.getProvince()) ? "" : poiInfo.getProvince(), poiInfo.getCity(), poiInfo.getArea()));
            siteAddressDetail.setVisibility(View.VISIBLE);
            siteAddressDetail.setText(String.format("%s%s", poiInfo.getAddress(), poiInfo.getName()));
        } else if (eventBusBean != null && "release_site_type".equals(eventBusBean.getState())) {//场地类型
            isClick = true;
            siteTypeId = (String) eventBusBean.getDataCarrier();
            if (TextUtils.isEmpty(siteTypeId)) {
                siteType.setText("");
            } else {
                siteType.setText("已添加");
            }
        } else if (eventBusBean != null && "release_site_features".equals(eventBusBean.getState())) {//场地特色
            isClick = true;
            if (eventBusBean.getDataCarrier() != null) {
                siteFeatures.setText("已添加");
            } else {
                siteFeatures.setText("");
            }
        } else if (eventBusBean != null && "release_open_date".equals(eventBusBean.getState())) {//开放日期
            isClick = true;
            // The event params must hold "date" for the label and "markStart"/"markEnd", which are
            // also stored as the times passed back to the picker.
            openDateParams = eventBusBean.getParams();
            openDate.setText((String) openDateParams.get("date"));//开始时间到结束时间

            openTime = String.format("%s:00", openDateParams.get("markStart"));
            closeTime = String.format("%s:00", openDateParams.get("markEnd"));
        } else if (eventBusBean != null && "release_add_contact".equals(eventBusBean.getState())) {//添加联系人
            isClick = true;
            // Only whether the returned contact list is empty matters here; the contacts
            // themselves are not kept on this screen.
            ArrayList<?> beans = (ArrayList<?>) eventBusBean.getDataCarrier();
            if (beans != null && beans.size() > 0) {
                addContact.setTextView("已添加");
            } else {
                addContact.setTextView("");
            }
        } else if (eventBusBean != null && "add_meet_room_success".equals(eventBusBean.getState())) {//添加会议室
            isClick = true;
            // New rooms are matched by id, so a room that is already listed is not added twice;
            // the list is then rebuilt with setMeetList.
            MeetRoomBean metaDataBean = (MeetRoomBean) eventBusBean.getDataCarrier();
            boolean isAdd = false;
            if (metaDataBean != null) {
                if (meetRoomBeans.size() != 0) {
                    for (int i = 0; i < meetRoomBeans.size(); i++) {
                        String id = meetRoomBeans.get(i).getId();
                        if (id.equals(metaDataBean.getId())) {
                            isAdd = true;
                            break;
                        }
                    }
                    if (!isAdd) {
                        meetRoomBeans.add(metaDataBean);
                    }
                } else {
                    meetRoomBeans.add(metaDataBean);
                }
            }
            setMeetList(meetRoomBeans);
        } else if (eventBusBean != null && "edit_meet_room_success".equals(eventBusBean.getState())) {//编辑会议室
            isClick = true;
            // An edited room replaces the entry with the same id. An unknown id is ignored when
            // the list has rooms, but is appended when the list is empty.
            MeetRoomBean metaDataBean = (MeetRoomBean) eventBusBean.getDataCarrier();
            boolean isAdd = false;
            int index = 0;
            if (metaDataBean != null) {
                if (meetRoomBeans.size() != 0) {
                    for (int i = 0; i < meetRoomBeans.size(); i++) {
                        String id = meetRoomBeans.get(i).getId();
                        if (id.equals(metaDataBean.getId())) {
                            isAdd = true;
                            index = i;
                            break;
                        }
                    }
                    if (isAdd) {
                        meetRoomBeans.set(index, metaDataBean);
                    }
                } else {
                    meetRoomBeans.add(metaDataBean);
                }
            }
            setMeetList(meetRoomBeans);
        } else if (eventBusBean != null && "release_intro".equals(eventBusBean.getState())) {//场地简介
            isClick = true;
            inTroStr = (String) eventBusBean.getDataCarrier();
            if (!TextUtils.isEmpty(inTroStr)) {
                siteIntro.setTextView("已添加");
            } else {
                siteIntro.setTextView("");
            }
        } else if (eventBusBean != null && "release_surr".equals(eventBusBean.getState())) {//周边
            isClick = true;
            surrBeans = (HashMap<String, Object>) eventBusBean.getParams();
            if (surrBeans != null && surrBeans.size() > 0) {
                siteSurr.setText("已添加");
            } else {
                siteSurr.setText("");
            }
        } else if (eventBusBean != null && "release_faci_site".equals(eventBusBean.getState())) {//配套
            isClick = true;
            faciBeans = (HashMap<String, Object>) eventBusBean.getParams();
            if (faciBeans != null && faciBeans.size() > 0) {
                siteFacility.setText("已添加");
            } else {
                siteFacility.setText("");
            }
        } else if (eventBusBean != null && "release_history".equals(eventBusBean.getState())) {//会议历史
            isClick = true;
            if (eventBusBean.getDataCarrier() != null) {
                siteHistory.setTextView("已添加");
            } else {
                siteHistory.setTextView("");
            }
        } else if (eventBusBean != null && "location_complete".equals(eventBusBean.getState())) {//定位完成

        } else if (eventBusBean != null && "location_error".equals(eventBusBean.getState())) {//定位失败

        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_release_site;
    }

    @Override
    public void getSaveDraftList(List<SiteBean> list) {
        if (list != null && list.size() > 0) {
            new DialogDefBuilder().with(this)
                    .setCenterMargin(50, 50)
                    .setContent("草稿\u8459有未完成的场地，是否去草稿箱", 13, R.color.color_030303)
                    .setCancel("不了", 17, R.color.color_007AFF)
                    .setConfirm("去草稿箱", 17, R.color.color_007AFF)
                    .setmContentTopPadd(29).setmContentBottomPadd(29)
                    .setmContentLeftPadd(29).setmContentRightPadd(29)
                    .setSubmitBold(true)
                    .setCanAndConBold(true)
                    .setClick(new IDialogDefCancelClick() {
                        @Override
                        public void cancelClick(View view) {
                            mPresenter.getSiteId();
                        }

                        @Override
                        public void confirmClick(View view) {
                            RelSaveDraftActivity.launch(RelSiteActivity.this);
                            finish();
                        }
                    }).create();
        } else {
            mPresenter.getSiteId();
        }
    }

    /**
     * 获取到id
     *
     * @param id
     */
    @Override
    public void getSiteId(String id) {
        // Later sub-screens and requests use this id, but the intent extra stays empty, so saves
        // for this venue still go through saveOrRelease.
        this.id = id;
    }

    @Override
    public void getSiteInfo(SiteBean siteBean) {
        // The bean is kept for the fallbacks in getParams_2 before the form is filled from it.
        this.siteBean = siteBean;
        setData();
    }

    @Override
    public void saveOrRelease(int status) {
        if (status == -1 || status == 0) {//草稿或预览
            if (isPreview) {
                isPreview = false;
                SitePreviewActivity.launch(this, this.id, getParams_2(), checkBox.isChecked());
            } else {
                RelSaveDraftActivity.launch(this);
                finish();
            }
        } else {//发布
            MeetingPublishSucceedActivity.launch(RelSiteActivity.this, this.id, 1);//发布成功
            finish();
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;//注册EventBus
    }

    @Override
    public void deleteMtRm(String id) {
        // Removes the room with the deleted id from the shared list, then refreshes the adapter
        // and the count label, falling back to "未添加" when no rooms remain.
        for (int i = 0; i < meetRoomBeans.size(); i++) {
            if (meetRoomBeans.get(i).getId().equals(id)) {
                meetRoomBeans.remove(i);
            }
        }
        meetAdapter.notifyDataSetChanged();
        if (meetRoomBeans != null && meetRoomBeans.size() > 0) {
            addMeet.setTextView(String.format("已添加%s间", meetRoomBeans.size()));
        } else {
            addMeet.setTextView("未添加");
        }
    }

    /**
     * Set only by the preview button and cleared by other save paths and by the saveOrRelease
     * callback; getParams_2 and saveOrRelease read it.
     */
    boolean isPreview = false;

    /**
     * Checks run in a fixed order: pictures, name, address label, type label, features label, then
     * the agreement box. The first failure shows its message and stops the check, so only one
     * toast appears at a time.
     */
    public boolean selectRelease() {
        if (photos == null || photos.size() == 0) {
            setPublish(false, "请上传封面图片或视频");
            return false;
        }
        if (TextUtils.isEmpty(siteNameStr)) {
            setPublish(false, "请填写场地名称");
            return false;
        }
        if (TextUtils.isEmpty(siteAddress.getText().toString())) {
            setPublish(false, "请选择场地位置");
            return false;
        }
        if (TextUtils.isEmpty(siteType.getText())) {
            setPublish(false, "选择场地类型");
            return false;
        }
        if (TextUtils.isEmpty(siteFeatures.getText())) {
            setPublish(false, "请选择场地特色");
            return false;
        }
        if (!checkBox.isChecked()) {
            ToastUtils.showToast(this, "请勾选链会议协议");
            return false;
        }
        setPublish(true, "");
        return true;
    }

    /**
     * Sets status to 1 on every call, and shows a toast only when warnInfo is non-empty.
     */
    private void setPublish(boolean isSuccess, String warnInfo) {
        status = 1;
        if (!TextUtils.isEmpty(warnInfo)) {
            ToastUtils.showShort(warnInfo);
        }
    }


    /**
     * After a video ends, the player is hidden and the slideshow rebuilt from the current
     * slides.
     */
    @Override
    public void videoComplete() {
        //初始化幻灯片数据
        isCompleteVideo = true;
        nice_video_player.setVisibility(View.GONE);
        setBanner();
        // A copy is passed because updateViewPager clears photos before reading its argument;
        // passing photos itself would empty the list it is about to read.
        updateViewPager(photos != null ? new ArrayList<>(photos) : new ArrayList<>());
    }

}
