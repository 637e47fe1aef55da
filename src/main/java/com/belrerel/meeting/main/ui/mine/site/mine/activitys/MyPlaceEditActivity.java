/*
 * Lets the user edit a meeting site they have already published, loading it by the id passed to
 * launch and saving each change back to the server at once. createView builds the banner and asks
 * the presenter for the site, and the presenter answers through getSiteInfo, which fills the form
 * in setData. Each section opens its own editor screen, and that screen reports back through an
 * EventBus event handled in onEventMainThread. Except for the two location states, every such
 * event ends by sending getParams_2() to the presenter's editSite. The photos list, poiInfo,
 * siteTypeId, openDateParams and inTroStr are the state shared between event handling, the banner
 * callbacks and the save parameters.
 */
package com.belrerel.meeting.main.ui.mine.site.mine.activitys;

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
import com.belrerel.meeting.base.BaseKeyBoardActivity;
import com.belrerel.meeting.bean.CM_LocationBean;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.meetRoom.MeetRoomBean;
import com.belrerel.meeting.bean.place.RePlaceFileBean;
import com.belrerel.meeting.bean.place.SiteBean;
import com.belrerel.meeting.main.ui.meetRoom.release.activitys.AddMtRmActivity;
import com.belrerel.meeting.main.ui.site.detail.activitys.SiteDetailActivity;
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
import com.belrerel.meeting.utils.location.CM_LocationUtils;
import com.belrerel.meeting.utils.video.CM_DexterUtils;
import com.belrerel.meeting.widgets.textview.CM_TextView;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.click.def.IDialogDefClick;
import com.vp.carousel.viewpager.build.PackViewBuild;
import com.vp.carousel.viewpager.click.IVpItemClick;
import com.vp.carousel.viewpager.config.ViewPagerEnum;
import com.vp.carousel.viewpager.pager.IVpPagerAll;
import com.vp.carousel.viewpager.view.PackViewPager;
import com.xiao.nicevideoplayers.NiceVideoPlayers;
import com.xiao.nicevideoplayers.TxVideoPlayerControllers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Des : 场地编辑
 */
public class MyPlaceEditActivity extends BaseKeyBoardActivity<RelSitePresenter> implements RelSiteView {

    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.siteIntro)
    CM_TextView siteIntro;//场地简介
    @BindView(R.id.siteType)
    TextView siteType;//场地类型
    @BindView(R.id.siteFeatures)
    TextView siteFeatures;//场地特色
    @BindView(R.id.siteRoute)
    AppCompatEditText siteRoute;//交通路线
    @BindView(R.id.siteName)
    AppCompatEditText siteName;//场地名字
    @BindView(R.id.meetRV)
    RecyclerView meetRV;//会议室列表
    @BindView(R.id.siteFacility)
    TextView siteFacility;//场地配套设施
    @BindView(R.id.siteSurr)
    TextView siteSurr;//场地周边
    @BindView(R.id.openDate)
    TextView openDate;//开放时间
    @BindView(R.id.addContact)
    CM_TextView addContact;//添加联系人
    @BindView(R.id.siteHistory)
    CM_TextView siteHistory;//场地历史
    @BindView(R.id.siteAddress)
    AppCompatTextView siteAddress;//场地地址
    @BindView(R.id.siteAddressDetail)
    AppCompatTextView siteAddressDetail;//场地地址详情
    @BindView(R.id.addMeet)
    CM_TextView addMeet;//添加会议室
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.scrollview)
    ScrollView scrollView;
    @BindView(R.id.packDefault)
    View packDefault;
    @BindView(R.id.packViewPager)
    PackViewPager packViewPager;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayers nice_video_player;
    @BindView(R.id.playImage)
    AppCompatImageView playImage;
    @BindView(R.id.videoNumber)
    AppCompatTextView videoNumber;
    @BindView(R.id.imageNumber)
    AppCompatTextView imageNumber;
    /**
     * Rebuilt on every setMeetList call, so it always shows the list most recently passed in.
     */
    private PublishMeetAdapter meetAdapter;
    /**
     * Set to true by focus on the name or route fields and by every handled editor event; nothing
     * shown here reads it.
     */
    private boolean isClick = false;
    /**
     * Sent unchanged as the "status" save parameter on every edit request.
     */
    private int status = 1;
    /**
     * Meeting rooms currently listed. setData replaces it with the server list, and the room add
     * and edit events change it in place.
     */
    ArrayList<MeetRoomBean> meetRoomBeans = new ArrayList<>();
    private TxVideoPlayerControllers controller;

    /**
     * Built once in setBanner; updateViewPager pushes new data into it, so setBanner must run
     * before any site data arrives.
     */
    private PackViewBuild build;
    /**
     * Site id read from the launch intent; it keys the detail fetch, every editor screen and the
     * "id" save parameter.
     */
    private String id;//传进来的id
    private SiteBean siteBean;
    /**
     * Files shown in the banner. Positions here match banner pages, which is why the page and
     * click callbacks index into it directly.
     */
    private ArrayList<RePlaceFileBean> photos;
    /**
     * Set only by the open-time editor event; getParams_2 sends open and close times only when
     * both "markStart" and "markEnd" are present.
     */
    private Map<String, Object> openDateParams;
    private String inTroStr;
    /**
     * Kept from the surroundings and facilities events only to decide the "已添加" label; they are
     * not part of the save parameters.
     */
    private HashMap<String, Object> surrBeans;
    private HashMap<String, Object> faciBeans;
    /**
     * Set only by the "release_address" event. While it is null, getParams_2 sends no address
     * fields, so an edit that never picked a new address leaves the stored address alone.
     */
    private PoiInfo poiInfo;
    private String siteNameStr;
    private String siteTypeId;

    private static String ID = "id";

    /**
     * Starts the screen with the site id under the "id" extra, which createView reads back to
     * fetch the site.
     */
    public static void launch(Context mContext, String id) {
        Intent intent = new Intent(mContext, MyPlaceEditActivity.class);
        intent.putExtra(ID, id);
        mContext.startActivity(intent);
    }

    @Override
    public void getSiteId(String id) {

    }

    /**
     * The bottom bar is hidden and the scroll view's margins are zeroed so the form fills the
     * screen. The banner has to exist before getSiteInfo is requested, because its reply goes
     * through updateViewPager, which calls build.
     */
    @Override
    public void createView(Bundle savedInstanceState) {
        llBottom.setVisibility(View.GONE);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) scrollView.getLayoutParams();
        layoutParams.setMargins(0, 0, 0, 0);
        scrollView.setLayoutParams(layoutParams);

        setTitle("编辑场地");
        setRightText("场地详情");
        setBanner();
        setSiteName();
        controller = new TxVideoPlayerControllers(this);
        nice_video_player.setController(controller);
        // The site is fetched only when an intent exists; otherwise id stays null and the form
        // stays empty.
        android.content.Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra(ID);
            Log.e("qrx", "id-------MyPlaceEditActivity------------" + id);
            mPresenter.getSiteInfo(id);
        }
        // Focus on either text field flips isClick, and losing focus sets it back to false.
        siteName.setOnFocusChangeListener((paramView, focus) -> isClick = focus);
        siteRoute.setOnFocusChangeListener((paramView, focus) -> isClick = focus);

    }

    /**
     * Keeps siteNameStr in step with typing. Empty text is ignored, so clearing the field keeps
     * the last non-empty name. getParams_2 reads the field itself, not this copy.
     */
    private void setSiteName() {
        siteName.addTextChangedListener(new TextWatcher() {
            /**
             * 这个方法是在里面的文本改变前调用的
             */
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            /**
             * 这个方法是在文本改变的过程中调用的
             */
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            /**
             * 这个方法是在文本改变后调用
             */
            @Override
            public void afterTextChanged(Editable s) {
                if (!TextUtils.isEmpty(s.toString())) {
                    siteNameStr = s.toString();
                }

            }
        });
    }


    /**
     * @describe 左侧按钮点击
     */
    @Override
    public void leftImageClick() {
        // Tells the screen that opened this editor that the site may have changed, by posting the
        // "my_site_edit" state.
        super.leftImageClick();
        EventBus.getDefault().post(new EventBusBean("my_site_edit"));
    }

    @Override
    public void rightTextClick() {
        super.rightTextClick();
        // Opens the read-only detail screen for the same id.
        SiteDetailActivity.launch(this, id);

    }


    @Override
    public void getSiteInfo(SiteBean siteBean) {
        // Presenter callback with the fetched site. It also runs again after a meeting-room
        // delete, so setData must cope with being called repeatedly.
        this.siteBean = siteBean;
        setData();
    }

    /**
     * Copies each field of siteBean into the form. Sub-lists such as features, contacts,
     * surroundings, facilities and history are shown only as "已添加" (added) or left blank; their
     * contents are edited on their own screens.
     */
    private void setData() {
        siteNameStr = siteBean.getName();
        siteName.setText(siteBean.getName());
        // Images and videos are counted and loaded into the banner first; this throws if
        // getRePlaceFile() is null, since updateViewPager loops over it directly.
        updateViewPager(siteBean.getRePlaceFile());
        // The region line is shown only when the address text and all three of province, city and
        // zone exist. A blank province name is dropped from the joined text, while city and zone
        // names are used as they are.
        if (!TextUtils.isEmpty(siteBean.getAddress()) &&
                siteBean.getProvince() != null &&
                siteBean.getCity() != null &&
                siteBean.getZone() != null) {
            siteAddress.setText(
                    String.format("%s%s%s", TextUtils.isEmpty(siteBean.getProvince().getName()) ? "" : siteBean.getProvince().getName()
                            , siteBean.getCity().getName()
                            , siteBean.getZone().getName()));
            siteAddressDetail.setVisibility(View.VISIBLE);
            siteAddressDetail.setText(siteBean.getAddress());

        }
        siteRoute.setText(siteBean.getRemarks());
        // The type is only flagged as added here; siteTypeId stays null until the type editor
        // sends an event, so "type" is sent as null until then.
        siteType.setText(siteBean.getType() != null ? "已添加" : "");
        siteFeatures.setText(siteBean.getPlaceFeature() != null && siteBean.getPlaceFeature().size() > 0 ? "已添加" : "");
        // Times are expected as "HH:mm:ss" strings. For open "09:00:00" and close "18:00:00":
        // openHour is 9 and endHour is 18, the labels are 早 and 晚, the shown times are "09:00" and
        // "18:00" after cutting at the last colon, and the hour count is 18 - 12 + (12 - 9) = 9.
        if (siteBean != null && !TextUtils.isEmpty(siteBean.getOpenTime()) && !TextUtils.isEmpty(siteBean.getCloseTime())) {
            int openHour = Integer.parseInt(siteBean.getOpenTime().split(":")[0]);
            int endHour = Integer.parseInt(siteBean.getCloseTime().split(":")[0]);
            String units0 = openHour < 12 ? "早" : "晚";
            String units1 = endHour < 12 ? "早" : "晚";
            String openTime = siteBean.getOpenTime().substring(0, siteBean.getOpenTime().lastIndexOf(":"));
            String closeTime = siteBean.getCloseTime().substring(0, siteBean.getCloseTime().lastIndexOf(":"));
            // Both branches give endHour - openHour, and minutes are ignored, so 09:30 to 18:00
            // also shows 9 hours.
            int time = endHour <= 12 || openHour > 12 ? endHour - openHour : endHour - 12 + (12 - openHour);
            openDate.setText(String.format("%s%s至%s%s, 共%s小时", units0, openTime, units1, closeTime, time));
        }

        addContact.setTextView(siteBean.getPlaceContacts() != null && siteBean.getPlaceContacts().size() > 0 ?
                "已添加" : "");
        // The list object from the server becomes the working list that later add and edit events
        // change in place.
        meetRoomBeans = siteBean.getMeetingRoom();
        setMeetList(siteBean.getMeetingRoom());
        // A null introduction is stored as "" so it can be passed to the intro editor and sent as
        // "introduce".
        inTroStr = TextUtils.isEmpty(siteBean.getIntroduce()) ? "" : siteBean.getIntroduce();
        siteIntro.setTextView(TextUtils.isEmpty(siteBean.getIntroduce()) ? "" : "已添加");
        siteSurr.setText(siteBean.getPlaceEnvir() != null && siteBean.getPlaceEnvir().size() > 0 ? "已添加" : "");
        siteFacility.setText(siteBean.getPlaceSet() != null && siteBean.getPlaceSet().size() > 0 ? "已添加" : "");
        siteHistory.setTextView(siteBean.getMeetingHistory() != null && siteBean.getMeetingHistory().size() > 0 ? "已添加" : "");

    }


    /**
     * @describe 设置滑动显示布局
     */
    private void setBanner() {
        // Sets up the banner in no-banner mode with numbered page marks and a placeholder image.
        // Both page callbacks show the play icon only when the current file's type contains "1",
        // and the bounds check keeps positions past the list from throwing.
        build = new PackViewBuild<>()
                .setMode(ViewPagerEnum.noBanner.getCode())
                .setScaleType(ImageView.ScaleType.CENTER_CROP)
                .setChild(R.id.videoNumber)
                .setDefaultText(R.color.white, 12, R.drawable.ac_place_detail_vp_tbg)
                .setPadd(5, 1, 5, 1)
                .setMargin(10, 10, 10, 10)
                .setGrivate(ViewPagerEnum.bottomOrRight.getCode())
                .setBookMarkMode(ViewPagerEnum.number.getCode())
                .setDefaultImage(R.drawable.icon_placeholder)
                .addOnPageChangeListener(new IVpPagerAll() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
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
                        // An image opens the picture editor for this site, which later sends
                        // "release_edit_picture_site" back. A video instead plays inside this
                        // screen, using getPictures() as its URL.
                        RePlaceFileBean bean = photos.get(position);
                        if (bean.getFileType().contains("0")) {
                            EditPlaceDetailPicActivity.launch(MyPlaceEditActivity.this, id, 1);
                        } else if (bean.getFileType().contains("1")) {
                            playImage.setVisibility(View.GONE);
                            nice_video_player.setVisibility(View.VISIBLE);
                            // The play icon is hidden and the player shown before setUp and start,
                            // so the player covers the banner while it plays.
                            nice_video_player.setUp((String) bean.getPictures(), null);
                            nice_video_player.start();
                        }
                    }
                });
        // Attaches the configured banner to the pager; data arrives later through build.setDatas
        // in updateViewPager.
        build.create(packViewPager);
    }

    /**
     * @param meetRoomBeans
     * @describe 更新会议室列表
     */
    private void setMeetList(ArrayList<MeetRoomBean> meetRoomBeans) {
        // The "added N rooms" label changes only for a non-empty list; when the list becomes
        // empty, the old label text stays. For three rooms it reads "已添加3间".
        if (meetRoomBeans != null && meetRoomBeans.size() > 0) {
            addMeet.setTextView(String.format("已添加%s间", meetRoomBeans.size()));
        }
        // Nested scrolling is turned off so the list scrolls together with the outer ScrollView
        // rather than on its own.
        meetRV.setNestedScrollingEnabled(false);
        meetRV.setLayoutManager(new LinearLayoutManager(this));
        meetAdapter = new PublishMeetAdapter();
        meetRV.setAdapter(meetAdapter);
        meetAdapter.setDatas(meetRoomBeans);
        // Tapping a room asks for confirmation, with the room name in the message, before deleting
        // it.
        meetAdapter.setItemClick((position, meetRoomBean) -> {
            new DialogDefBuilder().with(this)
                    .setCenterMargin(50, 50)
                    .setContent(String.format("确认删除%s",meetRoomBean.getName()), 13, R.color.color_030303)
                    .setSubmit("提示", 17, R.color.color_030303)
                    .setCancel("取消", 17, R.color.color_007AFF)
                    .setConfirm("确定", 17, R.color.color_007AFF)
                    .setSubmitTopPadd(30)
                    .setmContentTopPadd(0)
                    .setSubmitBold(true)
                    .setCanAndConBold(true)
                    .setClick(new IDialogDefClick() {
                        @Override
                        public void confirmClick(View itemView) {
                            // Deletes on the server. The presenter's deleteMtRm callback then
                            // reloads the whole site rather than removing the row here.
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
    public int getLayoutId() {
        return R.layout.ac_release_site;
    }

    /**
     * Builds the edit request from the current form state. Always sent: id, the name from the
     * field, type (null until the type editor reports), introduce and status. Open and close
     * times, remarks and address fields are added only when they are available, so those keys are
     * left out rather than sent empty.
     */
    public HashMap<String, Object> getParams_2() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("id", id);
        params.put("name", siteName.getText().toString());
        params.put("type", siteTypeId);//类型id
        // A seconds part is added to each time, so a markStart of "09:00" is sent as "09:00:00",
        // matching the format setData parses.
        if (openDateParams != null && openDateParams.containsKey("markStart") && openDateParams.containsKey("markEnd")) {
            params.put("openTime", String.format("%s:00", openDateParams.get("markStart")));//开放时间
            params.put("closeTime", String.format("%s:00", openDateParams.get("markEnd")));//关闭时间
        }
        params.put("introduce", inTroStr);//简介
        // The route is sent only when it is non-empty, so clearing the field does not send an
        // empty "remarks".
        if (!TextUtils.isEmpty(siteRoute.getText().toString()))
            params.put("remarks", siteRoute.getText().toString());//交通路线
        //地址参数字段
        if (!TextUtils.isEmpty(siteAddress.getText().toString()) && poiInfo != null) {
            // When the chosen place has no province, the city is used in its place, so
            // "provinceCode" is never empty just because the place lacks a province.
            String province = poiInfo.getProvince();
            if (TextUtils.isEmpty(province)) {
                province = poiInfo.getCity();
            }
            params.put("provinceCode", province);//省code
            params.put("cityCode", poiInfo.getCity());//市code
            params.put("zoneCode", poiInfo.getArea());//区code
            params.put("longitude", poiInfo.getLocation().longitude);//经度
            params.put("latitude", poiInfo.getLocation().latitude);//纬度
            String address = poiInfo.getAddress();//位置
            String name = poiInfo.getName();//位置名字
            // The street address and place name are joined; a blank name adds nothing, while a
            // null address would appear as the text "null".
            params.put("address", String.format("%s%s", address, TextUtils.isEmpty(name) ? "" : name));
        }

        params.put("status", status);
        return params;
    }


    @OnClick({R.id.siteAddressLayout, R.id.ll_sitetype
            , R.id.ll_sitefeature, R.id.addMeet, R.id.ll_peitao
            , R.id.siteFacility, R.id.ll_opentime, R.id.addContact
            , R.id.packDefault, R.id.siteHistory, R.id.siteIntro})
    public void setOnClick(View view) {
        // Routes each form row to its editor screen. Rows that take the site id edit the server
        // record directly; each screen reports its result back as an event handled in
        // onEventMainThread.
        switch (view.getId()) {
            case R.id.siteAddressLayout://场地地址
                // 检查地理位置定位权限
                if (SPUtils.getObject(CM_LocationBean.class, "location") == null) {
                    // With no cached location saved under "location", the first tap only asks for
                    // location permission and starts locating; the map opens on a later tap, once
                    // a location is cached.
                    new CM_Permissions().checkPermissions(this,
                            CM_DexterUtils.getLocationPerss()).callBack(
                            new CM_Permissions.PermissionCallBack() {
                                @Override
                                public void granted() {
                                    new CM_LocationUtils(MyPlaceEditActivity.this);
                                }

                                @Override
                                public void error(boolean isOpen) {
                                }
                            }
                    );
                } else {
                    // The saved site coordinates come first, then a newly picked place, and -1
                    // when neither is there. Because siteBean is set once the site loads, a newly
                    // picked place does not move the map's starting point.
                    double Latitude = siteBean != null ? siteBean.getLatitude() : (poiInfo != null ? poiInfo.getLocation().latitude : -1);
                    double Longitude = siteBean != null ? siteBean.getLongitude() : (poiInfo != null ? poiInfo.getLocation().longitude : -1);
                    RelMapActivity.launch(this, Latitude, Longitude, 0);
                }
                break;
            case R.id.ll_sitetype:
                // Mode 1 edits the type, passing the current type so it can be preselected; mode 2
                // below edits features with nothing preselected.
                RelTypeOrFeaturesActivity.launch(this, id, 1, (siteBean != null && siteBean.getType() != null) ? siteBean.getType() : "");
                break;
            case R.id.ll_sitefeature:
                RelTypeOrFeaturesActivity.launch(this, id, 2, "");
                break;
            case R.id.addMeet:
                AddMtRmActivity.launch(this, id, "");
                break;
            case R.id.ll_peitao:
                RelSurrActivity.launch(this, id, 1);
                break;
            case R.id.siteFacility:
                RelSurrActivity.launch(this, id, 2);
                break;
            case R.id.ll_opentime:
                // The open-time editor starts from the stored times when the site has loaded, and
                // from empty strings otherwise.
                if (siteBean != null)
                    RelOpenDateActivity.launch(this, siteBean.getOpenTime(), siteBean.getCloseTime());
                else
                    RelOpenDateActivity.launch(this, "", "");
                break;
            case R.id.addContact:
                RelAddContactActivity.launch(this, id);
                break;
            case R.id.packDefault://添加图片或视频
                EditPlaceDetailPicActivity.launch(this, id, 1);
                break;
            case R.id.siteHistory:
                RelHistoryActivity.launch(this, id);
                break;
            case R.id.siteIntro:
                RelIntroActivity.launch(this, inTroStr);
                break;
            default:
                break;
        }
    }

    /**
     * Rebuilds the banner from a new file list. photos is reused rather than replaced because the
     * banner callbacks read it. Type "0" counts as an image and "1" as a video; files of any other
     * type are still shown but counted in neither.
     */
    private void updateViewPager(ArrayList<RePlaceFileBean> data) {
        // Creates the list on first use and empties it after that, so repeated loads never append
        // to the old pages.
        if (photos == null) {
            photos = new ArrayList<>();
        } else if (photos != null && photos.size() > 0) {
            photos.clear();
        }

        int imageSize = 0;
        int videoSize = 0;
        // Throws on a null list, so both setData and the picture event must pass a real list.
        for (RePlaceFileBean bean : data) {
            if (bean.getFileType().equals("0")) {
                imageSize += 1;
            } else if (bean.getFileType().equals("1")) {
                videoSize += 1;
            }
            photos.add(bean);
        }

        // The "add picture or video" prompt is shown only when there is nothing to display.
        if (photos != null && photos.size() > 0) {
            packDefault.setVisibility(View.GONE);
        } else {
            packDefault.setVisibility(View.VISIBLE);
        }
        // A counter is shown only when its count is above zero. The text is still set either way,
        // so two images and no video show only "图片（2）".
        if (videoSize == 0) {
            videoNumber.setVisibility(View.GONE);
        } else {
            videoNumber.setVisibility(View.VISIBLE);
        }
        if (imageSize == 0) {
            imageNumber.setVisibility(View.GONE);
        } else {
            imageNumber.setVisibility(View.VISIBLE);
        }
        videoNumber.setText(String.format("视频（%s）", videoSize));
        imageNumber.setText(String.format("图片（%s）", imageSize));
        // Pushes the shared photos list into the banner and redraws it; build must already exist,
        // which setBanner ensures.
        build.setDatas(photos).update();
    }

    /**
     * Handles results from the editor screens. Each known state updates its own field or label.
     * After that, any non-null event whose state is not one of the two location states also saves
     * through editSite, including states that no branch above handles.
     */
    @Override
    public void onEventMainThread(EventBusBean item) {
        super.onEventMainThread(item);
        if (item != null && "release_edit_picture_site".equals(item.getState())) {
            isClick = true;

            // Replaces the banner contents with the list the picture editor sends back.
            ArrayList<RePlaceFileBean> dataCarrier = (ArrayList<RePlaceFileBean>) item.getDataCarrier();
            updateViewPager(dataCarrier);
        } else if (item != null && "release_address".equals(item.getState())) {//地址
            isClick = true;
            // Keeps the whole place object so that getParams_2 can send its codes, coordinates and
            // address in the save that follows.
            poiInfo = (PoiInfo) item.getDataCarrier();
            siteAddress.setText(
                    String.format("%s%s%s", TextUtils.isEmpty(poiInfo.getProvince()) ? "" : poiInfo.getProvince(), poiInfo.getCity(),
                            poiInfo.getArea()));
            siteAddressDetail.setVisibility(View.VISIBLE);
            // The place name is joined to the address without a blank-name check, unlike in
            // getParams_2.
            siteAddressDetail.setText(String.format("%s%s", poiInfo.getAddress(), poiInfo.getName()));

        } else if (item != null && "release_site_type".equals(item.getState())) {//类型
            isClick = true;
            // This type id is what getParams_2 sends as "type"; an empty id clears the label.
            siteTypeId = (String) item.getDataCarrier();
            if (TextUtils.isEmpty(siteTypeId))
                siteType.setText("");
            else
                siteType.setText("已添加");
        } else if (item != null && "release_site_features".equals(item.getState())) {//场地特色
            isClick = true;
            if (item.getDataCarrier() != null)//已添加
                siteFeatures.setText("已添加");
            else
                siteFeatures.setText("");
        } else if (item != null && "release_open_date".equals(item.getState())) {//开放时间
            isClick = true;
            // Keeps the editor's params for the save; they must hold the display text under
            // "date", and the save sends times only if "markStart" and "markEnd" are also present.
            openDateParams = item.getParams();
            openDate.setText((String) openDateParams.get("date"));
        } else if (item != null && "release_add_contact".equals(item.getState())) {//联系人
            isClick = true;
            ArrayList placeContactBeans = (ArrayList) item.getDataCarrier();
            if (placeContactBeans != null && placeContactBeans.size() > 0) {
                addContact.setTextView("已添加");
            } else {
                addContact.setTextView("");
            }
        } else if (item != null && "edit_meet_room_success".equals(item.getState())) {//会议室编辑成功
            isClick = true;
            MeetRoomBean meetRoomBean = (MeetRoomBean) item.getDataCarrier();
            if (meetRoomBean != null) {
                // With a non-empty list, an edited room replaces the entry with the same id and is
                // ignored if no entry matches. With an empty list it is appended as the only
                // entry.
                if (meetRoomBeans.size() != 0) {//编辑的时候如果列表为空，相当于添加一条新记录，列表size为0
                    int isContain = 0;//1包含 0不包含
                    int index = 0;
                    // Only the first entry with a matching id is replaced.
                    for (int i = 0; i < meetRoomBeans.size(); i++) {
                        if (meetRoomBeans.get(i).getId().equals(meetRoomBean.getId())) {//如果包含
                            isContain = 1;
                            index = i;
                            break;
                        }
                    }

                    // The list is rebuilt below whether or not anything changed.
                    if (isContain == 1) {//如果包含，就把这条记录替换掉，不包含就不处理
                        meetRoomBeans.set(index, meetRoomBean);
                    }
                } else {//直接添加到第一个
                    // On an empty list, appending and putting first are the same thing.
                    meetRoomBeans.add(meetRoomBean);
                }

            }
            setMeetList(meetRoomBeans);
        } else if (item != null && "add_meet_room_success".equals(item.getState())) {//会议室添加成功
            isClick = true;
            Log.e("qrx", "meetRoomBeans.size()---------" + meetRoomBeans.size());
            MeetRoomBean meetRoomBean = (MeetRoomBean) item.getDataCarrier();
            if (meetRoomBean != null) {
                // A new room is appended only if no listed room has its id, so a repeated add
                // event does not create a duplicate row.
                if (meetRoomBeans.size() != 0) {
                    int isContain = 0;//1包含 0不包含
                    for (int i = 0; i < meetRoomBeans.size(); i++) {
                        if (meetRoomBeans.get(i).getId().equals(meetRoomBean.getId())) {//如果包含
                            isContain = 1;
                            break;
                        }
                    }

                    if (isContain == 0) {//如果不包含，就直接添加，
                        meetRoomBeans.add(meetRoomBean);
                    }
                } else {//直接添加到第一个
                    meetRoomBeans.add(meetRoomBean);
                }
            }
            setMeetList(meetRoomBeans);
        } else if (item != null && "release_intro".equals(item.getState())) {//简介
            isClick = true;
            // Stored for both the intro editor and the "introduce" save parameter; an empty intro
            // clears the label.
            inTroStr = (String) item.getDataCarrier();
            if (!TextUtils.isEmpty(inTroStr))
                siteIntro.setTextView("已添加");
            else
                siteIntro.setTextView("");
        } else if (item != null && "release_surr".equals(item.getState())) {//周边
            isClick = true;
            // Only whether this map is empty matters here; the map itself is not sent with the
            // save.
            surrBeans = (HashMap<String, Object>) item.getParams();
            if (surrBeans != null && surrBeans.size() > 0)
                siteSurr.setText("已添加");
            else
                siteSurr.setText("");
        } else if (item != null && "release_faci_site".equals(item.getState())) {//配套设施
            isClick = true;
            faciBeans = (HashMap<String, Object>) item.getParams();
            if (faciBeans != null && faciBeans.size() > 0)
                siteFacility.setText("已添加");
            else
                siteFacility.setText("");
        } else if (item != null && "release_history".equals(item.getState())) {//历史

            isClick = true;
            if (item.getDataCarrier() != null)//已添加
                siteHistory.setTextView("已添加");
            else
                siteHistory.setTextView("");
        } else if (item != null && "location_complete".equals(item.getState())) {//定位完成
        } else if (item != null && "location_error".equals(item.getState())) {
        }

        // Location results change no site data, so they are the only states that skip the save.
        if (item != null && !"location_complete".equals(item.getState()) && !"location_error".equals(item.getState())) {
            //修改基本信息
            mPresenter.editSite(getParams_2());
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void saveOrRelease(int status) {

    }

    @Override
    public void getSaveDraftList(List<SiteBean> result) {

    }

    @Override
    public void deleteMtRm(String result) {
        // After a room is deleted, the whole site is fetched again, which resets every field from
        // the server through getSiteInfo and setData.
        mPresenter.getSiteInfo(id);
    }

}
