/*
 * Shows the detail screen of one meeting: a media carousel, the basic facts, contact numbers,
 * sponsor companies, registrants, comments, recommended meetings and four tabbed fragments for
 * introduction, schedule, guests and partners. createView builds the list adapters and reads the
 * intent's type. For type 1 (preview) it takes a MeetAllResponse from the intent, for type 2 it
 * takes only an id, and in both cases it asks the presenter for getMeetShow. The presenter's
 * success callbacks store meetingDetailsShow and meetAllResponse and call fullData, which fills
 * the views, requests the recommended, registrant and comment lists, and rebuilds the fragments
 * and pager. Clicks, EventBus events and activity results mostly open other screens or rerun
 * getMeetShow with isEdit set. Fields such as fragments, list, allPictures and the spanned tab
 * labels are shared by fullData, swith, showOrHideEdit and onActivityResult, so fullData must run
 * before the tab methods use them.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.MyScrollView;
import com.belrerel.meeting.bean.CM_LocationBean;
import com.belrerel.meeting.bean.CompanyName;
import com.belrerel.meeting.bean.CompanyType;
import com.belrerel.meeting.bean.ConstructBean;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.MeetingComment;
import com.belrerel.meeting.bean.MeetingCommentShow;
import com.belrerel.meeting.bean.MeetingCompany;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.bean.MeetingShow;
import com.belrerel.meeting.bean.OrderPerson;
import com.belrerel.meeting.bean.OrderPersonList;
import com.belrerel.meeting.bean.User;
import com.belrerel.meeting.bean.release.RelBigPictureBean;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicshow.fragments.CooperateFragment;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetDayScheduleFragment;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetDetailFragment;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetLadyFragment;
import com.belrerel.meeting.msg.AddLadyMsg;
import com.belrerel.meeting.msg.LoginMsg;
import com.belrerel.meeting.pay.ShareResultEvent;
import com.belrerel.meeting.utils.MyPagerAdapter;
import com.belrerel.meeting.utils.ToastUtils;
import com.fivehundredpx.android.blur.BlurringView;
import com.flyco.tablayout.SlidingTabLayout;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.vp.carousel.viewpager.build.PackViewBuild;
import com.vp.carousel.viewpager.view.PackViewPager;
import com.xiao.nicevideoplayers.IViedeoCompleteListeners;
import com.xiao.nicevideoplayers.NiceVideoPlayers;
import com.xiao.nicevideoplayers.TxVideoPlayerControllers;
import com.xj.marqueeview.MarqueeView;
import com.zaaach.citypicker.model.City;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import xiao.free.horizontalrefreshlayout.RefreshCallBack;
import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.RatingBar;
import android.widget.Toast;
import butterknife.OnTouch;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrerel.meeting.bean.UserMeetingInfo;
import com.belrerel.meeting.bean.place.PlaceUserBean;
import com.belrerel.meeting.listener.IloginStateListener;
import com.belrerel.meeting.main.activitys.MainActivity;
import com.belrerel.meeting.main.activitys.mine.PersonHomePageActivity;
import com.belrerel.meeting.main.ui.MeetTagListActivity;
import com.belrerel.meeting.main.ui.msg.activitys.MsgDetailActivity;
import com.belrerel.meeting.utils.CM_Permissions;
import com.belrerel.meeting.utils.MobileCheck;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.TimeCompareUtils;
import com.belrerel.meeting.widgets.RCImageView;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import com.belrerel.meeting.meetingtopicpublish.CompanySetNewActivity;
import com.vp.carousel.viewpager.config.ViewPagerEnum;
import java.io.Serializable;
import com.belrerel.meeting.meetingtopicpublish.ApplySetNewActivity;
import android.support.annotation.Nullable;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belrerel.meeting.bean.MeetingDetail;
import com.belrerel.meeting.bean.MeetingSituation;
import com.belrerel.meeting.meetingtopicpublish.EditMeetDetailPicActivity;
import com.belrerel.meeting.meetingtopicshow.share.ShareUtils;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;
import com.tencent.tauth.Tencent;
import com.vp.carousel.viewpager.click.IVpItemClick;
import com.vp.carousel.viewpager.pager.IVpPagerAll;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.util.Log;
import butterknife.OnClick;
import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.main.activitys.mine.MyJoinedMeetingActivity;
import com.belrerel.meeting.main.ui.mine.site.SiteMeetRecommandListActivity;
import com.belrerel.meeting.mine.comment.CommentPublishActivity;
import com.belrerel.meeting.mine.participant.MeetingHomeActivity;
import com.belrerel.meeting.responsebean.MeetResponse;
import com.mul.dialog.DialogEnum;
import com.mul.dialog.bean.DialogListBean;
import com.mul.dialog.build.DialogListBuilder;
import com.mul.dialog.click.list.IDialogListCancelClick;
import android.support.v4.content.ContextCompat;
import com.belrerel.meeting.bean.MeetingShowConditions;
import com.belrerel.meeting.bean.ShareData;
import com.belrerel.meeting.main.ui.site.detail.activitys.ReportActivity;
import com.belrerel.meeting.meetingtopicpublish.MeetingPublishActivity;
import com.belrerel.meeting.meetingtopicpublish.MeetingPublishSucceedActivity;
import com.mul.dialog.click.def.IDialogDefCancelClick;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.utils.ImageTextItemViewDelegate;
import com.xiao.nicevideoplayers.NiceVideoPlayerManagers;
import com.xj.marqueeview.base.MultiItemTypeAdapter;

public class MeetDetailActivity extends BaseActivity<MeetDetailPresenter> implements BaseActivity.ReloadInterface, MeetDetailContract.MeetDetailView, IViedeoCompleteListeners,
        MeetDetailFragment.CallBackValue, MeetLadyFragment.CallBackValues, CooperateFragment.CallBackValuess, MeetDayScheduleFragment.ICallBack, RefreshCallBack {
    /**
     * Request code for the storage permission asked for before opening the attachment download
     * screen; onRequestPermissionsResult matches it and opens AdjunctDownloadActivity with
     * adjunctFiles.
     */
    private static final int REQUEST_PERMISSION_CODE = 2;
    @BindView(R.id.et_address)
    TextView address;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.tv_time)
    TextView time;
    @BindView(R.id.tv_topic)
    TextView topic;
    @BindView(R.id.tv_meet)
    TextView meet;
    @BindView(R.id.tv_price)
    TextView price;
    @BindView(R.id.tv_type)
    TextView meeting_type;
    @BindView(R.id.tv_industry)
    TextView meeting_industry;
    @BindView(R.id.tv_mylo)
    TextView mylo;
    @BindView(R.id.tv_meeting)
    TextView meetingnum;
    @BindView(R.id.tv_recommand)
    TextView textView;
    @BindView(R.id.tv_place)
    TextView place;
    /**
     * Scrolling strip of registrants; getApplyListSuccess gives it a MultiItemTypeAdapter only for
     * the first registrant page, and tapping an entry opens ApplyedActivity.
     */
    @BindView(R.id.tv_apply_marqueen)
    MarqueeView marqueeView;
    @BindView(R.id.tv_attention)
    TextView attention;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.playImage)
    AppCompatImageView playImage;
    @BindView(R.id.videoNumber)
    AppCompatTextView videonum;
    @BindView(R.id.pic_num)
    AppCompatTextView picnum;
    @BindView(R.id.tv_collect)
    AppCompatTextView collect;
    @BindView(R.id.tv_book)
    AppCompatTextView book;
    @BindView(R.id.tv_buy_num)
    TextView buynum;
    @BindView(R.id.tv_buy_des)
    TextView buydes;
    /**
     * Blurs the inner layout behind the popup ll that lists every company of one sponsor type; the
     * back button in that popup hides both again.
     */
    @BindView(R.id.blurring_view)
    BlurringView blurringView;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayers nice_video_player;
    @BindView(R.id.ll_logintip)
    LinearLayout lllogintip;
    @BindView(R.id.ll_buy)
    LinearLayout llbuy;
    /**
     * Horizontal list of registrants bound to adapter and ladyList; onViewTouch forwards finger-up
     * events from it to the horizontal refresh layout.
     */
    @BindView(R.id.rl_middle)
    RecyclerView rlMiddle;
    @BindView(R.id.tv_apply_total)
    TextView tvApplyTotal;
    /**
     * Shows at most three comments taken from commentLists; the full page is kept in commentList.
     */
    @BindView(R.id.rl_comment)
    RecyclerView rlComment;
    @BindView(R.id.tv_comment)
    AppCompatTextView tcComment;
    @BindView(R.id.adjunct_num)
    TextView adjuntnum;
    @BindView(R.id.inner)
    LinearLayout inner;
    @BindView(R.id.applylist)
    TextView apply;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.nsl)
    MyScrollView scrollView;
    /**
     * Recommended meetings bound to meetAdapter; it is hidden in preview mode and for the
     * authorized creator.
     */
    @BindView(R.id.rl_bottom)
    RecyclerView rlBottom;
    @BindView(R.id.commentlist)
    TextView comment;
    @BindView(R.id.auto)
    TextView auto;
    /**
     * Shown only when the comment total is not zero, and hidden together with the "暂无评论" footer
     * otherwise.
     */
    @BindView(R.id.views)
    View view;
    /**
     * Carousel of cover images, pictures and videos; build configures it in setBanner and fullData
     * feeds it allPictures.
     */
    @BindView(R.id.packViewPager)
    PackViewPager packViewPager;
    @BindView(R.id.iv_pic)
    ImageView ivpic;
    @BindView(R.id.tv_show_pic)
    TextView tvShowPic;
    @BindView(R.id.tv_show_cover)
    TextView tvShowCover;
    @BindView(R.id.tv_show_edit)
    TextView tvShowEdit;
    @BindView(R.id.tv_show_video)
    TextView tvShowVideo;
    @BindView(R.id.tv_show_adjunct)
    TextView tvShowAdjunct;
    @BindView(R.id.tv_edit_unit)
    TextView tvEditUnit;
    @BindView(R.id.iv_quick)
    ImageView iv_quick;
    /**
     * Wraps the registrant list; createView turns refresh off and uses only load-more to fetch the
     * next registrant page.
     */
    @BindView(R.id.refresh)
    SmartRefreshHorizontal horizontalRefreshLayout;

    @BindView(R.id.tv_033)
    TextView tv_033;

    @BindView(R.id.tv_selects)
    TextView tv_selects;

    @BindView(R.id.ll_applyed)
    LinearLayout linearLayout;
    @BindView(R.id.ll_friend_comment)
    LinearLayout linearLayoutComment;
    @BindView(R.id.tv_header)
    TextView noApply;
    @BindView(R.id.iv_apply_avatar)
    ImageView ivApplyAvatar;
    @BindView(R.id.tv_apply_more)
    TextView tvApplyMore;
    @BindView(R.id.tv_comment_more)
    TextView tvCommentMore;
    @BindView(R.id.ll_recommand)
    LinearLayout llRecommand;
    @BindView(R.id.ll_01)
    LinearLayout ll01;
    @BindView(R.id.tv_01)
    TextView tv_01;
    @BindView(R.id.tv_02)
    TextView tv_02;
    @BindView(R.id.tv_03)
    TextView tv_03;
    @BindView(R.id.tv_04)
    TextView tv_04;
    @BindView(R.id.tv_05)
    TextView tv_05;
    @BindView(R.id.tv_044)
    TextView tv044;
    @BindView(R.id.tv_022)
    TextView tv_022;
    @BindView(R.id.ll_02)
    LinearLayout ll02;
    @BindView(R.id.ll_03)
    LinearLayout ll03;
    @BindView(R.id.iv_arrorow)
    ImageView ivArrow;
    @BindView(R.id.tv_role)
    TextView tvrole;
    @BindView(R.id.tv_cla)
    TextView text;
    @BindView(R.id.ll_role)
    LinearLayout llrole;
    @BindView(R.id.ll_cons)
    LinearLayout llcons;
    @BindView(R.id.tv_cons)
    TextView tvcons;
    @BindView(R.id.ll_fullscreen)
    LinearLayout llFullScreen;
    @BindView(R.id.ll_detail_show)
    LinearLayout llDetailShow;
    @BindView(R.id.tv_name)
    TextView tvname;
    /**
     * Lists every company name of one sponsor type inside the popup; a new supportAdapter is set
     * on each qualifying item click.
     */
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    /**
     * Sponsor company types shown through customadapter over the list field, which fullData
     * reorders before notifying.
     */
    @BindView(R.id.rv_custom)
    RecyclerView rycustom;

    /**
     * Pull button made visible or hidden by the four fragment callbacks; its click calls pullData
     * on the fragment of the current tab.
     */
    @BindView(R.id.iv_pull)
    ImageView pull;
    /**
     * Edit bar for the current tab, shown by showOrHideEdit only when the tab has content, the
     * screen is not a preview and isHaveRights is true.
     */
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.tv_011)
    TextView tv011;
    /**
     * Two-column grid of contact numbers built from constructBeans.
     */
    @BindView(R.id.rv_contact)
    RecyclerView rvtel;
    @BindView(R.id.iv_call)
    ImageView ivCall;
    @BindView(R.id.iv_navi)
    ImageView ivNavi;
    @BindView(R.id.ll_place)
    LinearLayout llPlace;
    @BindView(R.id.ll_joi)
    LinearLayout llJoin;
    @BindView(R.id.ll_011)
    LinearLayout ll011;
    @BindView(R.id.iv_fee_back)
    ImageView imageView;
    /**
     * URL of the media file whose belong is 1; rightImageClick loads it as the share thumbnail and
     * tv_gotocomment passes it as "pic".
     */
    String fileurl;
    @BindView(R.id.ll_preview)
    LinearLayout llPreview;
    @BindView(R.id.tv_fans)
    TextView fans;
    /**
     * Carousel builder created in setBanner; fullData, fullDataForPreview and videoComplete push
     * allPictures through it with setDatas(...).update().
     */
    private PackViewBuild build;
    private TxVideoPlayerControllers controller;
    /**
     * Watches the Home key; together with pressedHome it decides in onStop whether the video
     * player is suspended or released.
     */
    private HomeKeyWatcher mHomeKeyWatcher;
    /**
     * True only between a Home key press and the next onRestart, which resets it.
     */
    private boolean pressedHome;
    String id;
    String mobile;
    /**
     * Screen mode from the intent: 1 is the preview, 2 loads by id; any other value makes
     * createView issue no request at all.
     */
    int type;
    /**
     * True only for the meeting creator when the authorizer status is "1003"; fullData recomputes
     * it on every load and it gates the edit entries.
     */
    boolean isHaveRights;
    MyPagerAdapter pagerAdapter;

    /**
     * Tab titles in the same order as the fragments list: introduction, schedule, guests, and
     * partners and sponsors.
     */
    private String[] titles = new String[]{"  会议简介  ", "  会议日程  ", "  嘉宾专家  ", "  合作伙伴赞助商  "};

    BaseQuickAdapter<OrderPerson, BaseViewHolder> adapter;
    /**
     * Registrants backing adapter; getApplyListSuccess appends each non-empty page and several
     * click handlers open the full list only when it has entries.
     */
    List<OrderPerson> ladyList = new ArrayList<>();

    List<MeetingShow> meetList = new ArrayList<>();
    BaseQuickAdapter<MeetingShow, BaseViewHolder> meetAdapter;

    /**
     * Full page of comments from the last comment response; the avatar and item clicks read from
     * it by position.
     */
    List<MeetingComment> commentList = new ArrayList<>();
    BaseQuickAdapter<MeetingComment, BaseViewHolder> commentAdapter;
    /**
     * At most the first three entries of commentList, which is what commentAdapter displays; both
     * lists are cleared together on each response.
     */
    List<MeetingComment> commentLists = new ArrayList<>();

    /**
     * Request parameters reused by every reload through getMeetShow: id, userId and terminalType
     * 1.
     */
    Map<String, Object> maps = new HashMap<>();

    List<CompanyType> customlist = new ArrayList<>();
    BaseQuickAdapter<CompanyType, BaseViewHolder> customadapter;
    List<MeetFile> meetFiles = new ArrayList<>();
    /**
     * Carousel data: images and videos only, with the file whose belong is 1 moved to the front;
     * fullData clears it before each fill.
     */
    List<MeetFile> allPictures = new ArrayList<>();
    /**
     * Image files that are neither videos nor belong 3; their count decides the carousel's
     * bookmark and banner mode.
     */
    List<MeetFile> allCovers = new ArrayList<>();
    /**
     * Files of type 3, handed to AdjunctDownloadActivity and counted in the download label.
     */
    List<MeetFile> adjunctFiles = new ArrayList<>();

    /**
     * Contact entries parsed from the draft's mobile field plus the fixed hotline entry; also
     * passed to ChooseTicketActivity as "mobile".
     */
    List<ConstructBean> constructBeans = new ArrayList<>();
    BaseQuickAdapter<ConstructBean, BaseViewHolder> constructBeanBaseViewHolderBaseQuickAdapter;
    private List<RelBigPictureBean> photos = new ArrayList<>();
    Map<String, Object> map = new HashMap<>();
    /**
     * Intent flag; when it is 1, the left title button reopens MainActivity with the saved
     * position before closing.
     */
    int banner;

    /**
     * Mode passed to every fragment: 3 for preview, 1 when isHaveRights is true, 2 otherwise.
     */
    int emptyType;
    /**
     * Sponsor company types shown by customadapter; fullData refills and reorders it in place so
     * the adapter keeps the same list object.
     */
    List<CompanyType> list = new ArrayList<>();
    BaseQuickAdapter<CompanyName, BaseViewHolder> supportAdapter;
    /**
     * Intent value; when it is 1, the quick home button only finishes this screen instead of
     * starting MainActivity.
     */
    int from;
    CM_LocationBean cm_locationBean;

    /**
     * Number of video files, counted again on each fill; the photo count label is the carousel
     * size minus this value.
     */
    int videoNum = 0;

    /**
     * Popup listing all companies of one sponsor type; it is shown by a customadapter item click
     * and hidden by its back button.
     */
    @BindView(R.id.ll)
    LinearLayout ll;

    /* 最大一页数据个数 */
    private int pageSize = 3;
    /**
     * Registrants requested per page; the load-more listener and fullData use it with
     * applyPageNum.
     */
    private int applyPageSize = 6;

    /**
     * Recommended meetings per page: 2 for the first request, raised to 18 once the footer is
     * tapped.
     */
    int recommanPagesize = 2;

    /* 开始一页页签 */
    private int pageNum = 1;
    /**
     * Next registrant page; it starts at 1 and getApplyListSuccess increments it after each
     * non-empty page, like pageNum for the recommended list.
     */
    private int applyPageNum = 1;
    /**
     * Registrant request parameters; mdId and pageSize are set in fullData and currentPage is
     * refreshed before each request.
     */
    Map<String, Object> applyMap = new HashMap<>();
    Map<String, Object> commentMap = new HashMap<>();

    /**
     * Recommended-meeting parameters; createView adds the saved city unless it is "全国", and
     * fullData adds meetingId, page and size.
     */
    Map<String, Object> recommandMap = new HashMap<>();

    MeetingCommentShow meetingCommentShow = new MeetingCommentShow();
    OrderPersonList orderPersonList = new OrderPersonList();
    /**
     * The meeting data most of the screen reads; it comes from the intent in preview mode and from
     * getDraftsVo() of every show response.
     */
    MeetAllResponse meetAllResponse;
    /**
     * Guest and partner holder shared with meetAllResponse; the AddLadyMsg event and the partner
     * result replace its lists and set it back on the response.
     */
    MeetingCompany meetingCompany;
    MeetingDetailsShow meetingDetailsShow;
    User user = new User();
    @BindView(R.id.shadow_01)
    View shadow01;
    @BindView(R.id.shadow_02)
    View shadow02;
    @BindView(R.id.shadow_03)
    View shadow03;
    /**
     * Share report parameters; createView sets shareType and fkUserId, and successful share
     * results add shareWay and targetId before shareTo.
     */
    Map<String, Object> shareMap = new HashMap<>();
    /**
     * Share thumbnail scaled to 375 by 225 pixels from the file at fileurl.
     */
    Bitmap thumbBmp;
    /**
     * Index handed to the media screens by toSkip: 0 for covers and carousel taps, 1 for pictures,
     * 2 for videos, 3 for attachments.
     */
    int positon;
    boolean isCompleteVideo = false;
    boolean isBooked = false;
    /**
     * Count of co-organizer entries that are either untyped or of type "3"; a count of exactly 2
     * triggers the merge in fullData.
     */
    int customenumber = 0;
    /**
     * Set when the identity list contains 0; it is passed to ChooseTicketActivity as "ver".
     */
    boolean isVer = false;
    /**
     * Set by every reload path; while true, fullData skips the recommended and registrant
     * requests, so those lists are not appended to a second time.
     */
    boolean isEdit = false;
    Drawable attentionD;
    /**
     * The four tab fragments in title order; the page listener, onActivityResult and the pull
     * button cast entries by index, so the order must match.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Intent position returned to MainActivity when banner is 1.
     */
    int positions;
    @BindView(R.id.ll_online)
    LinearLayout llOnline;
    @BindView(R.id.ll_gotocomment)
    LinearLayout ll_gotocomment;

    /**
     * Local copy of the follower count, raised or lowered by one after follow or unfollow succeeds
     * without reloading the meeting.
     */
    int fansCount;
    /**
     * Spanned labels for the tab headers: style colors tv_04, style05 colors tv_05 and style044
     * colors tv044; fullData creates them and swith recolors them.
     */
    SpannableStringBuilder style044;

    SpannableStringBuilder style;

    SpannableStringBuilder style05;

    /**
     * Storage permissions requested together before the attachment screen opens.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" };

    /**
     * City saved under "choosecity"; its name filters the recommended list unless it is "全国".
     */
    City city;

    @BindView(R.id.tv_place_reco)
    TextView tvPlaceReco;

    /**
     * Request code 101 for the location and phone-state permissions needed before opening the map
     * navigation screen.
     */
    private static final int BAIDU_READ_PHONE_STATE = 101;
    /**
     * Preview-mode flag from the intent; selectRelease refuses to publish unless it is true.
     */
    boolean ok;

    /**
     * Runs on the main thread when guests change elsewhere; the message's list becomes the guest
     * list and tv_04 shows its size, for example three guests give "专家(3)".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(AddLadyMsg msg) {
        // Requires that a meeting show response has already set meetAllResponse; a missing
        // company list is replaced by an empty one before the guests are stored.
        if (meetingCompany == null) {
            meetingCompany = new MeetingCompany();
        }
        meetingCompany.setGuestList(msg.getList());

        // Setting the same company object back keeps the response and meetingCompany pointing at
        // one holder, so later tab checks see the new guests.
        meetAllResponse.setMeCompanyList(meetingCompany);
        int i = meetAllResponse.getMeCompanyList().getGuestList() != null ? (meetAllResponse.getMeCompanyList().getGuestList().size()) : 0;
        tv_04.setText("专家(" + i + ")");
    }

    /**
     * A LoginMsg with position 1 reloads the meeting; isEdit is set first so fullData does not
     * request and append the recommended and registrant lists again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginMsg msg) {
        if (msg.getPosition() == 1) {
            isEdit = true;
            maps.put("id", id);
            maps.put("userId", UserInfoManager.getInstance().getUserId());
            maps.put("terminalType", 1);
            mPresenter.getMeetShow(maps);
        }
    }

    /**
     * Share results arrive as codes: 1, 2 and 5 are successes and report the share through shareTo
     * with shareWay "2" and this meeting as target; the other codes only show a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ShareResultEvent event) {
        switch (event.result) {
            case 0:
                ToastUtils.showToast(this, "微信分享失败");
                break;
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
     * Builds the screen before any data exists: the carousel, home-key watcher and all adapters
     * come first, then the intent's type decides which views show and how the meeting is
     * requested.
     */
    @Override
    public void createView(Bundle savedInstanceState) {
        // Cached so the follow button can get its plus icon back after an unfollow.
        attentionD = getResources().getDrawable(R.drawable.icon_add_attention);
        // setBanner must run before any request, because fullData calls methods on build when the
        // response arrives.
        setBanner();
        setReloadInterface(this);
        city = (City) SPUtils.getObject(new TypeToken<City>() {
        }.getType(), "choosecity");
        cm_locationBean = (CM_LocationBean) SPUtils.getObject(CM_LocationBean.class, "location");
        // "全国" selects the whole country, so no city filter is added for it.
        if (city != null) {
            if (!"全国".equals(city.getName())) {
                recommandMap.put("city", city.getName());
            }
        }
        // 创建 HomeWatcher 类
        mHomeKeyWatcher = new HomeKeyWatcher(this);
        // 设置Home键监听
        mHomeKeyWatcher.setOnHomePressedListener(new HomeKeyWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
        // home键按下
                pressedHome = true;
            }
        });

        // 初始化标识
        pressedHome = false;
        // 开始监听
        mHomeKeyWatcher.startWatch();

        // A missing extra gives 0, which matches neither branch below, so no request is sent in
        // that case.
        type = getIntent().getIntExtra("type", 0);
        shareMap.put("shareType", "2");
        shareMap.put("fkUserId", UserInfoManager.getInstance().getUserId());
        // Contact grid adapter over constructBeans; each cell masks mainland mobile numbers and
        // offers dialing and online chat.
        constructBeanBaseViewHolderBaseQuickAdapter = new BaseQuickAdapter<ConstructBean, BaseViewHolder>(R.layout.item_call_phone, constructBeans) {
            @Override
            protected void convert(BaseViewHolder helper, final ConstructBean item) {
                // Odd adapter positions show a divider line, which separates the two columns of
                // the grid.
                if (helper.getAdapterPosition() % 2 != 0) {
                    helper.getView(R.id.line).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.line).setVisibility(View.GONE);
                }
                // A number that passes the mainland mobile check keeps its first three and last
                // four digits, so abcdefghijk becomes abc****hijk; other numbers are shown as they
                // are.
                if (MobileCheck.isChinaPhoneLegal(item.getMobile())) {
                    helper.setText(R.id.tv_cons, item.getMobile().substring(0, 3) + "****" + item.getMobile().substring(7, item.getMobile().length()));
                } else {
                    helper.setText(R.id.tv_cons, item.getMobile());
                }
                // The entry whose number equals the fixed hotline string is labelled as official
                // service and has no chat icon; the others are labelled by position starting at 1.
                if (!TextUtils.isEmpty(item.getMobile()) && item.getMobile().equals("400-609-8086")) {
                    helper.setText(R.id.name, "官方客服");
                    helper.getView(R.id.iv_online).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.iv_online).setVisibility(View.VISIBLE);
                    helper.setText(R.id.name, "联系电话" + (helper.getAdapterPosition() + 1));
                }
                helper.getView(R.id.iv_call).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dialing first asks for CALL_PHONE through CM_Permissions; ACTION_DIAL
                        // only opens the dialer with the number filled in, and a refusal shows a
                        // toast.
                        new CM_Permissions().checkPermissions(MeetDetailActivity.this, Manifest.permission.CALL_PHONE).callBack(new CM_Permissions.PermissionCallBack() {
                            @Override
                            public void granted() {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + item.getMobile());
                                intent.setData(data);
                                startActivity(intent);
                            }

                            @Override
                            public void error(boolean before) {
                                Toast.makeText(MeetDetailActivity.this, "请在设置中手动开启电话权限", Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });
                helper.getView(R.id.iv_online).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Chat needs a logged-in user; the peer id is the contact's own id, while
                        // the name and picture come from the meeting's user info.
                        UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(MeetDetailActivity.this, 1, new IloginStateListener() {
                            @Override
                            public void loginState() {
                                if (!TextUtils.isEmpty(item.getId())) {
                                    UserMeetingInfo userMeetingInfo = meetingDetailsShow.getUserMeetingInfo();
                                    PlaceUserBean bean = new PlaceUserBean();
                                    bean.setId(item.getId());
                                    bean.setName(userMeetingInfo.getName());
                                    bean.setMainPic(userMeetingInfo.getMainPic());
                                    MsgDetailActivity.launch(MeetDetailActivity.this, bean);
                                }

                            }
                        });

                    }
                });
                // In preview mode both actions are hidden, so the grid only shows numbers.
                if (type == 1) {
                    helper.getView(R.id.iv_call).setVisibility(View.GONE);
                    helper.getView(R.id.iv_online).setVisibility(View.GONE);
                }
            }
        };
        // Nested scrolling is off so the grid scrolls with the outer MyScrollView instead of by
        // itself.
        rvtel.setNestedScrollingEnabled(false);
        rvtel.setLayoutManager(new GridLayoutManager(this, 2));
        rvtel.setAdapter(constructBeanBaseViewHolderBaseQuickAdapter);

        // Sponsor row adapter: each row shows a company type and a short summary of its company
        // names.
        customadapter = new BaseQuickAdapter<CompanyType, BaseViewHolder>(R.layout.item_custom, list) {
            @Override
            protected void convert(BaseViewHolder helper, CompanyType item) {
                helper.setText(R.id.tv_classify, item.getCompanyType() + ": ");
                // Two names give "A;B两家单位", and five names give "A;B...等5家单位" with the arrow
                // shown; one name shows just that name without the arrow; a null or empty list
                // sets no text.
                if (item.getCompanyNameList() != null && item.getCompanyNameList().size() > 1) {
                    helper.getView(R.id.iv).setVisibility(View.VISIBLE);
                    if (item.getCompanyNameList().size() == 2) {
                        helper.setText(R.id.tv_support, item.getCompanyNameList().get(0).getCompanyName() + ";" + item.getCompanyNameList().get(1).getCompanyName() + "两家单位");
                    } else {
                        helper.setText(R.id.tv_support, item.getCompanyNameList().get(0).getCompanyName() + ";" + item.getCompanyNameList().get(1).getCompanyName() + "...等" + item.getCompanyNameList().size() + "家单位");

                    }
                } else if (item.getCompanyNameList() != null && item.getCompanyNameList().size() == 1) {
                    helper.getView(R.id.iv).setVisibility(View.GONE);
                    helper.setText(R.id.tv_support, item.getCompanyNameList().get(0).getCompanyName());
                }
            }
        };
        rycustom.setLayoutManager(new LinearLayoutManager(this));
        rycustom.setAdapter(customadapter);
        // Only types with more than one company open the popup: the blur is aimed at inner, the
        // title shows the type, and a fresh adapter lists every company name.
        customadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (list.get(position).getCompanyNameList() != null && list.get(position).getCompanyNameList().size() > 1) {
                    ll.setVisibility(View.VISIBLE);
                    text.setText(list.get(position).getCompanyType());
                    findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            blurringView.setVisibility(View.GONE);
                            ll.setVisibility(View.GONE);

                        }
                    });

                    blurringView.setVisibility(View.VISIBLE);
                    blurringView.setBlurredView(inner);
                    supportAdapter = new BaseQuickAdapter<CompanyName, BaseViewHolder>(R.layout.item_support_company, list.get(position).getCompanyNameList()) {
                        @Override
                        protected void convert(BaseViewHolder helper, CompanyName item) {
                            helper.setText(R.id.tv_name, item.getCompanyName());
                        }
                    };
                    recyclerView.setLayoutManager(new LinearLayoutManager(MeetDetailActivity.this));
                    recyclerView.setAdapter(supportAdapter);
                }
            }
        });
        // Registrant avatar adapter over ladyList: a circle-cropped picture or a gray placeholder,
        // plus a count badge when one order covers several people.
        adapter = new BaseQuickAdapter<OrderPerson, BaseViewHolder>(R.layout.item_cooperates, ladyList) {
            @Override
            protected void convert(BaseViewHolder helper, OrderPerson item) {

                helper.setText(R.id.tv_name, item.getName());
                if (item.getMainPic() != null && item.getMainPic().length() > 0) {
                    final Object o = helper.getView(R.id.rciv_user_head).getTag(R.id.rciv_user_head);
                    if (o != null && (int) o != helper.getAdapterPosition()) {
                        Glide.with(MeetDetailActivity.this).clear((View) helper.getView(R.id.rciv_user_head));
                        helper.getView(R.id.rciv_user_head).setTag(R.drawable.icon_default_gray, helper.getAdapterPosition());
                    }
                    // The load is skipped once the activity is finishing, which avoids starting
                    // Glide requests for a closing screen.
                    if (!isFinishing())
                        Glide.with(MeetDetailActivity.this).load(item.getMainPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((RCImageView) helper.getView(R.id.rciv_user_head));
                } else {
                    // Without a picture the pending Glide load is cleared first, so a recycled
                    // view does not later receive another registrant's avatar.
                    Glide.with(MeetDetailActivity.this).clear((View) helper.getView(R.id.rciv_user_head));
                    helper.getView(R.id.rciv_user_head).setBackgroundResource(R.drawable.icon_default_gray);
                    helper.getView(R.id.rciv_user_head).setTag(R.drawable.icon_default_gray, helper.getAdapterPosition());
                }
                // The badge appears only for counts above 1: "5" shows x5 and "120" is capped to
                // x99+; null or 1 hides it.
                if (item.getPeopleCount() != null && Integer.valueOf(item.getPeopleCount()) > 1) {
                    if (Integer.valueOf(item.getPeopleCount()) > 99) {
                        helper.setText(R.id.tv_num, "x99+");
                    } else {
                        helper.setText(R.id.tv_num, "x" + item.getPeopleCount());
                    }
                    helper.getView(R.id.tv_num).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_num).setVisibility(View.GONE);
                }
            }
        };

        // Recommended meeting card adapter: file counts, verification and relation tags, cover, up
        // to three topic tags, and a status-colored time line.
        meetAdapter = new BaseQuickAdapter<MeetingShow, BaseViewHolder>(R.layout.item_meeting, meetList) {
            @Override
            protected void convert(BaseViewHolder helper, final MeetingShow item) {
                int image_count = 0;
                int video_count = 0;
                int file_count = 0;
                // File types are counted as 0 for images, 1 for videos and 3 for documents; any
                // other type is ignored.
                if (item.getMeetingFileList() != null && item.getMeetingFileList().size() != 0) {
                    for (MeetFile meetFile : item.getMeetingFileList()) {
                        switch (meetFile.getFileType()) {
                            case 0:
                                image_count++;
                                break;
                            case 1:
                                video_count++;
                                break;
                            case 3:
                                file_count++;
                                break;
                        }
                    }
                }
                helper.setText(R.id.meet_pic, image_count + "");
                helper.setText(R.id.meet_video, video_count + "");
                helper.setText(R.id.meet_file, file_count + "");
                // A null isAuth leaves the verification tag as the recycled view had it; "0" hides
                // it and "1" shows it.
                if (item.getIsAuth() != null) {
                    switch (item.getIsAuth()) {
                        case "0":
                            helper.getView(R.id.tv_tag_ver).setVisibility(View.GONE);
                            break;
                        case "1":
                            helper.getView(R.id.tv_tag_ver).setVisibility(View.VISIBLE);
                            break;
                    }
                }
                // relatedMe 1 marks meetings the user registered for (green) and 2 marks meetings
                // the user published (pink); 0 hides the tag.
                switch (item.getRelatedMe()) {
                    case 0:
                        helper.getView(R.id.tv_tag).setVisibility(View.GONE);
                        break;
                    case 1:
                        helper.getView(R.id.tv_tag).setBackgroundResource(R.drawable.bg_reco_green);
                        helper.setText(R.id.tv_tag, "我报名的");
                        helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        helper.getView(R.id.tv_tag).setBackgroundResource(R.drawable.bg_reco_pink);
                        helper.setText(R.id.tv_tag, "我发布的");
                        helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                        break;
                }
                helper.getView(R.id.ll_unit_info).setVisibility(View.GONE);
                // Every file with belong 1 triggers a cover load into the same view, so with
                // several such files the last load requested is the one that ends up shown.
                if (item.getMeetingFileList() != null && item.getMeetingFileList().size() > 0) {
                    for (int i = 0; i < item.getMeetingFileList().size(); i++) {
                        if (item.getMeetingFileList().get(i).getBelong() == 1 && !isFinishing()) {
                            Glide.with(MeetDetailActivity.this).load(item.getMeetingFileList().get(i).getFileUrl()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) helper.getView(R.id.iv_pic));
                        }
                    }
                }
                helper.setText(R.id.tv_title, item.getTheme());
                TagFlowLayout mFlowLayout = (TagFlowLayout) helper.getView(R.id.id_flowlayout);
                // At most the first three tags are shown; a meeting with five tags shows tags 0 to
                // 2.
                final List<String> tags = new ArrayList<>();
                if (item.getAllTags() != null && item.getAllTags().size() != 0) {
                    if (item.getAllTags().size() > 3) {
                        for (int i = 0; i < 3; i++) {
                            tags.add(item.getAllTags().get(i));
                        }
                    } else {
                        tags.addAll(item.getAllTags());
                    }
                }
                final TagAdapter<String> mAdapter = new TagAdapter<String>(tags) {

                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(MeetDetailActivity.this).inflate(R.layout.tag_tv,
                                mFlowLayout, false);
                        tv.setText(s);
                        return tv;
                    }
                };
                mFlowLayout.setAdapter(mAdapter);
                mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // A tapped tag found among the industry tags opens the tag list with kind
                        // 1; any other tag uses kind 2.
                        int mInt = 2;
                        if (item.getIndustryTags() != null) {
                            for (int i = 0; i < item.getIndustryTags().size(); i++) {
                                if (tags.get(position).equals(item.getIndustryTags().get(i))) {
                                    mInt = 1;
                                }
                            }
                        }
                        MeetTagListActivity.launch(MeetDetailActivity.this, mInt, tags.get(position));
                        return false;
                    }
                });


                // The status picks the icon and colors; for status "0" the countdown text comes
                // from TimeCompareUtils in minutes, hours or days.
                switch (item.getStatus()) {
                    case "0": {//会议即将开始
                        // A getDaySubb result under 24 is shown in hours, and a result of 0
                        // switches to the minutes from getDaySubs; 24 or more uses the day count
                        // from getDaySubbb.
                        if (TimeCompareUtils.getDaySubb(item.getBeginTime()) < 24) {
                            if (TimeCompareUtils.getDaySubb(item.getBeginTime()) == 0) {
                                helper.setText(R.id.tv_time, "还剩" + TimeCompareUtils.getDaySubs(item.getBeginTime()) + "分钟开始");
                            } else {
                                helper.setText(R.id.tv_time, "还剩" + TimeCompareUtils.getDaySubb(item.getBeginTime()) + "小时开始");
                            }
                        } else {
                            helper.setText(R.id.tv_time, "还剩" + TimeCompareUtils.getDaySubbb(item.getBeginTime()) + "天开始");
                        }
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_cutdown);
                        ((TextView) helper.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        ((TextView) helper.getView(R.id.tv_time)).setTextColor(Color.parseColor("#FE7210"));
                        ((TextView) helper.getView(R.id.tv_apply)).setTextColor(Color.parseColor("#FF8F93"));
                        break;
                    }
                    case "1": {//会议进行中
                        helper.setText(R.id.tv_time, "进行中");
                        ((TextView) helper.getView(R.id.tv_time)).setTextColor(Color.parseColor("#66C103"));
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_cutdown_blue);
                        ((TextView) helper.getView(R.id.tv_apply)).setTextColor(Color.parseColor("#FF8F93"));
                        ((TextView) helper.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        break;
                    }
                    case "2": {//会议已结束
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_cutdown_gray);
                        helper.setText(R.id.tv_time, "已结束");
                        ((TextView) helper.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        ((TextView) helper.getView(R.id.tv_time)).setTextColor(Color.parseColor("#A0A0A0"));
                        ((TextView) helper.getView(R.id.tv_apply)).setTextColor(Color.parseColor("#BCBCBC"));
                        break;
                    }
                    default:
                        break;
                }
                if(item.getAddress()!=null){
                    if (item.getAddress().contains("区")) {
                        helper.setText(R.id.tv_add, item.getAddress().split("区")[0] + "区");
                        if (!TextUtils.isEmpty(item.getBeginTime()) && !TextUtils.isEmpty(item.getEndTime())) {
                            if (item.getBeginTime().substring(5, 10).equals(item.getEndTime().substring(5, 10))) {
                            } else {
                            }
                        }
                    } else {
                        if (!TextUtils.isEmpty(item.getBeginTime()) && !TextUtils.isEmpty(item.getEndTime())) {
                            if (item.getBeginTime().substring(5, 10).equals(item.getEndTime().substring(5, 10))) {
                            } else {
                            }
                        }
                    }
                }
                // The server's right tag replaces the registration text; only the color set in the
                // status switch stays.
                helper.setText(R.id.tv_apply, item.getRightTag());

                // The server's status tag replaces the countdown text written above, so the status
                // switch effectively only contributes the icon and colors.
                helper.setText(R.id.tv_time, item.getStatusTag());

            }
        };

        // Comment adapter over commentLists: avatar, author, meeting theme, text folded to two
        // lines with a toggle, rating, and a link to the author's profile.
        commentAdapter = new BaseQuickAdapter<MeetingComment, BaseViewHolder>(R.layout.item_comment, commentLists) {
            @Override
            protected void convert(final BaseViewHolder helper, final MeetingComment item) {
                // Each comment gets the current meeting's theme, so meetAllResponse must be loaded
                // before any comment row binds.
                item.setTheme(meetAllResponse.getMeetingDetails().getTheme());
                if (!TextUtils.isEmpty(item.getUserPic())) {
                    if (!isFinishing())
                        Glide.with(MeetDetailActivity.this).load(item.getUserPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((RCImageView) helper.getView(R.id.iv_avatar));

                }
                helper.setText(R.id.tv_name, item.getUserName());
                helper.setText(R.id.tv_meetroom_name, item.getTheme());
                helper.setText(R.id.tv_comment, item.getContent());
                helper.setText(R.id.tv_time, item.getCreateTime());
                ((AppCompatTextView) helper.getView(R.id.tv_comment)).post(new Runnable() {
                    @Override
                    public void run() {
                        // The line count is only known after layout, which is why this check runs
                        // in a posted Runnable; more than two lines folds the text and shows the
                        // toggle.
                        if (((AppCompatTextView) helper.getView(R.id.tv_comment)).getLineCount() > 2) {
                            ((AppCompatTextView) helper.getView(R.id.tv_comment)).setMaxLines(2);
                            ((AppCompatTextView) helper.getView(R.id.tv_isshow)).setVisibility(View.VISIBLE);
                            ((AppCompatTextView) helper.getView(R.id.tv_isshow)).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The item's isOpen flag remembers whether the comment is
                                    // expanded, so each tap flips between two lines with "展开" and
                                    // unlimited lines with "收起".
                                    if (item.isOpen()) {
                                        ((AppCompatTextView) helper.getView(R.id.tv_comment)).setMaxLines(2);
                                        item.setOpen(false);
                                        ((AppCompatTextView) helper.getView(R.id.tv_isshow)).setText("展开");
                                        Drawable drawable = getResources().getDrawable(R.drawable.icon_down);
                                        ((AppCompatTextView) helper.getView(R.id.tv_isshow)).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                                    } else {
                                        ((AppCompatTextView) helper.getView(R.id.tv_comment)).setMaxLines(Integer.MAX_VALUE);
                                        item.setOpen(true);
                                        ((AppCompatTextView) helper.getView(R.id.tv_isshow)).setText("收起");
                                        Drawable drawable = getResources().getDrawable(R.drawable.icon_up);
                                        ((AppCompatTextView) helper.getView(R.id.tv_isshow)).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                                    }
                                }
                            });
                        }
                    }
                });
                ((RatingBar) helper.getView(R.id.rb_comment)).setRating(item.getScore());
                helper.getView(R.id.iv_avatar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MeetDetailActivity.this, PersonHomePageActivity.class);
                        // The profile opens in mode "0" when the current user wrote this
                        // comment, and in "1" otherwise. The user is read from commentList while
                        // the adapter is bound to commentLists, so both lists must stay aligned by
                        // position.
                        if (UserInfoManager.getInstance().getUserId().equals(commentList.get(helper.getAdapterPosition()).getUserFrom())) {
                            intent.putExtra("type", "0");

                        } else {
                            intent.putExtra("type", "1");
                        }
                        intent.putExtra("id", commentList.get(helper.getAdapterPosition()).getUserFrom());
                        startActivity(intent);
                    }
                });
            }
        };
        // Opens the comment detail screen with the full comment from commentList; the first three
        // positions of commentList and commentLists hold the same objects.
        commentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MeetDetailActivity.this, CommentDetailActivity.class);
                commentList.get(position).setTheme(meetAllResponse.getMeetingDetails().getTheme());
                intent.putExtra("comment", commentList.get(position));
                startActivity(intent);
            }
        });
        // A recommended meeting opens a new detail screen with type 2, so it loads by id like a
        // normal visit.
        meetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", meetList.get(position).getId());
                bundle.putInt("type", 2);
                go2Activity(MeetDetailActivity.class, bundle);
            }
        });

        // All three inner lists hand scrolling to the outer scroll view so the page scrolls as one
        // piece.
        rlMiddle.setNestedScrollingEnabled(false);
        rlBottom.setNestedScrollingEnabled(false);
        rlComment.setNestedScrollingEnabled(false);
        // Registrants scroll sideways, which lets the horizontal load-more layout page through
        // them.
        rlMiddle.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rlMiddle.setAdapter(adapter);

        rlComment.setLayoutManager(new LinearLayoutManager(this));
        rlComment.setAdapter(commentAdapter);


        rlBottom.setLayoutManager(new LinearLayoutManager(this));
        rlBottom.setAdapter(meetAdapter);

        // Keeps the custom tab headers and fragments in step with swipes on the pager.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener(){


            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                viewPager.setCurrentItem(i);
                viewPager.requestLayout();
                // Each page restyles its header through swith and asks its fragment to refresh;
                // the casts rely on fragments being in title order.
                switch (i) {
                    case 0:
                        swith(0);
                        ((MeetDetailFragment)fragments.get(0)).refreshData();
                        break;
                    case 1:
                        swith(1);
                        ((MeetDayScheduleFragment)fragments.get(1)).refreshData();
                        break;
                    case 2:
                        swith(2);
                        ((MeetLadyFragment)fragments.get(2)).refreshData();
                        break;
                    case 3:
                        swith(3);
                        ((CooperateFragment)fragments.get(3)).refreshData();
                        break;
                }

                // The edit bar depends on the loaded meeting, so it is only recalculated once a
                // response exists.
                if(meetAllResponse!=null){
                    showOrHideEdit();
                }

            }


            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Preview mode hides every social and commerce section and shows the preview bar; the
        // meeting comes from the intent, but the server copy is still requested and replaces it.
        if (type == 1) {

            setTitle("预览");
            llFullScreen.setVisibility(View.GONE);
            ll_gotocomment.setVisibility(View.GONE);
            iv_quick.setVisibility(View.GONE);
            llJoin.setVisibility(View.GONE);
            llPreview.setVisibility(View.VISIBLE);
            rlMiddle.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            linearLayout.setVisibility(View.GONE);
            rlBottom.setVisibility(View.GONE);
            linearLayoutComment.setVisibility(View.GONE);
            llRecommand.setVisibility(View.GONE);
            rlComment.setVisibility(View.GONE);
            llOnline.setVisibility(View.GONE);
            meetAllResponse = (MeetAllResponse) getIntent().getSerializableExtra("meet");
            id = meetAllResponse.getMeetingDetails().getId();
            // Passed from the publishing flow; selectRelease refuses to publish while it is false.
            ok = getIntent().getBooleanExtra("ok", false);
            maps.put("id", id);
            maps.put("userId", UserInfoManager.getInstance().getUserId());
            maps.put("terminalType", 1);
            mPresenter.getMeetShow(maps);


        } else if (type == 2) {
            ll_gotocomment.setVisibility(View.VISIBLE);
            iv_quick.setVisibility(View.VISIBLE);
            llJoin.setVisibility(View.VISIBLE);
            rlMiddle.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            linearLayout.setVisibility(View.VISIBLE);
            rlBottom.setVisibility(View.VISIBLE);
            linearLayoutComment.setVisibility(View.VISIBLE);
            llRecommand.setVisibility(View.VISIBLE);
            rlComment.setVisibility(View.VISIBLE);
            llOnline.setVisibility(View.VISIBLE);
            // Normal mode needs only the meeting id; from, banner and position only change how the
            // quick home button and back button leave the screen.
            id = getIntent().getStringExtra("id");
            from=getIntent().getIntExtra("from",0);
            banner = getIntent().getIntExtra("banner", 0);
            positions = getIntent().getIntExtra("position", 0);
            // A fresh local map is used here, so the shared maps field stays empty until a reload
            // fills it.
            Map<String, Object> map = new HashMap<>();
            map.put("id", id);
            map.put("userId", UserInfoManager.getInstance().getUserId());
            map.put("terminalType", 1);
            mPresenter.getMeetShow(map);

        }
        // Sharing is offered everywhere except in preview, where the call, navigation and arrow
        // icons are hidden as well.
        if (type != 1) {
            setRightImage(R.drawable.icon_share_black);
        } else {
            ivCall.setVisibility(View.GONE);
            ivNavi.setVisibility(View.GONE);
            ivArrow.setVisibility(View.GONE);
        }
        //右滑刷新
        horizontalRefreshLayout.setFooterHeight(0.0f);
        // With refresh off and a zero-height footer, the layout only reports load-more gestures,
        // and each one requests the registrant page in applyPageNum.
        horizontalRefreshLayout.setEnableRefresh(false);
        horizontalRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                applyMap.put("currentPage", applyPageNum);
                mPresenter.getApplyList(applyMap);
            }
        });
    }


    @Override
    public void leftImageClick() {
        // When the screen was opened from a banner, MainActivity is started with tab id 1 and the
        // saved position before the default back handling closes this screen.
        if (banner == 1) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("id", 1);
            intent.putExtra("position", positions);
            startActivity(intent);
        }
        super.leftImageClick();
    }

    //手指抬起时触发横向刷新控件的点击
    @OnTouch(R.id.rl_middle)
    public boolean onViewTouch(View view, MotionEvent event){
        // Finger-up on the registrant list forwards a click to the refresh layout; returning false
        // lets the list still handle the touch itself.
        if(event.getAction()==MotionEvent.ACTION_UP){
            horizontalRefreshLayout.performClick();
        }
        return false;
    }


    // Fills the detail screen from the loaded meeting data.
    public void fullData() {
        // A null identity list shows auto and hides meet; a list that contains 0 does the opposite
        // and marks the user as verified; any other list changes neither view.
        if ((meetingDetailsShow).getIdens() == null) {
            auto.setVisibility(View.VISIBLE);
            meet.setVisibility(View.GONE);
        } else {
            for (int i = 0; i < (meetingDetailsShow).getIdens().size(); i++) {
                if ((meetingDetailsShow).getIdens().get(i).intValue() == 0) {
                    auto.setVisibility(View.GONE);
                    meet.setVisibility(View.VISIBLE);
                    isVer = true;
                }
            }
        }
        // Everything in this block reads the draft's meeting details, so it only runs when the
        // show response carried them.
        if((meetingDetailsShow == null) || (meetingDetailsShow.getDraftsVo() == null)
                || (meetingDetailsShow.getDraftsVo().getMeetingDetails() == null)){
            //数据异常
        }else {
            // Recommended meetings and registrants append to their lists, so they are fetched only
            // on the first load and not after edits or logins.
            if(!isEdit) {
                recommandMap.put("meetingId", id);
                recommandMap.put("currentPage", pageNum);
                recommandMap.put("pageSize", recommanPagesize);
                mPresenter.getGoodMeetList(recommandMap);

                applyMap.put("mdId", id);
                applyMap.put("currentPage", applyPageNum);
                applyMap.put("pageSize", applyPageSize);
                mPresenter.getApplyList(applyMap);
            }
            // Comments are fetched again on every load because getCommentListSuccess clears both
            // comment lists before filling them.
            commentMap.put("mdId", id);
            commentMap.put("currentPage", 1);
            commentMap.put("pageSize", 3);
            commentMap.put("type", 1);
            mPresenter.getCommentList(commentMap);

            // Role codes map to fixed labels, and "2004" shows the custom role name; an unknown
            // code keeps the row visible with its previous text.
            if ((meetingDetailsShow.getDraftsVo().getMeetingDetails().getCompanyRole()) != null) {
                llrole.setVisibility(View.VISIBLE);
                switch ((meetingDetailsShow.getDraftsVo().getMeetingDetails().getCompanyRole())) {
                    case "2001":
                        //主办单位
                        tvrole.setText("主办单位");
                        break;
                    case "2002":
                        //承办单位
                        tvrole.setText("承办单位 ");
                        break;
                    case "2003":
                        tvrole.setText("第三方公司 ");
                        break;
                    case "2004":
                        tvrole.setText(meetingDetailsShow.getDraftsVo().getMeetingDetails().getCompanyRoleName());
                        break;
                }
            } else {
                llrole.setVisibility(View.GONE);
            }
            // tv_selects is shown only when changeAddressState is 1.
            if (meetingDetailsShow.getDraftsVo().getMeetingDetails().getChangeAddressState() == 1) {
                tv_selects.setVisibility(View.VISIBLE);
            } else {
                tv_selects.setVisibility(View.GONE);
            }
            // Contacts are rebuilt from scratch on each load so reloads do not duplicate numbers
            // in the grid.
            constructBeans.clear();
            if (meetingDetailsShow.getDraftsVo().getMobile() != null) {
                // The mobile field can hold two numbers separated by a dot: "a.b" gives two
                // entries, ".b" gives only b, "a." gives only a, and "." or "a.b.c" hides the
                // contact row.
                if (meetingDetailsShow.getDraftsVo().getMobile().contains(".")) {
                    String[] s=meetingDetailsShow.getDraftsVo().getMobile().split("\\.");
                    if(s.length==1){
                        if(TextUtils.isEmpty(s[0])){
                            llcons.setVisibility(View.GONE);
                        }else {
                            constructBeans.add(new ConstructBean(meetingDetailsShow.getDraftsVo().getMeetingDetails().getCreatePerson(), s[0]));
                        }
                    }else
                    if(s.length==2){
                        if(TextUtils.isEmpty(s[0])&TextUtils.isEmpty(s[1])){
                            llcons.setVisibility(View.GONE);
                        }else {
                            if(!TextUtils.isEmpty(s[0])){
                                constructBeans.add(new ConstructBean(meetingDetailsShow.getDraftsVo().getMeetingDetails().getCreatePerson(), s[0]));
                            }
                            if(!TextUtils.isEmpty(s[1])){
                                constructBeans.add(new ConstructBean(meetingDetailsShow.getDraftsVo().getMeetingDetails().getCreatePerson(), s[1]));
                            }
                        }
                    }else {
                        llcons.setVisibility(View.GONE);
                    }
                } else {
                    // A value without a dot is taken as one number, even when it is empty.
                    constructBeans.add(new ConstructBean(meetingDetailsShow.getDraftsVo().getMeetingDetails().getCreatePerson(), meetingDetailsShow.getDraftsVo().getMobile()));
                }
                // Whenever a mobile value exists, the fixed hotline entry is appended last, so one
                // parsed number fills two grid cells.
                constructBeans.add(new ConstructBean(meetingDetailsShow.getDraftsVo().getMeetingDetails().getCreatePerson(), "400-000-0000"));
                constructBeanBaseViewHolderBaseQuickAdapter.notifyDataSetChanged();
            }else {
                llcons.setVisibility(View.GONE);
            }
        }


        // Browse count, for example 250 views gives "浏览: 250次".
        tvScan.setText(String.format("浏览: %s次","" +meetingDetailsShow.getTotalBrowseNum()));


        // The hot icon appears only above 100 views, and meetings with status "2" get its gray
        // version.
        Drawable drawable = getResources().getDrawable(meetingDetailsShow.getDraftsVo().getMeetingDetails().getStatus().equals("2")?R.drawable.icon_scan_hot_gray:R.drawable.icon_scan_hot);
        tvScan.setCompoundDrawablesWithIntrinsicBounds(null, null, (meetingDetailsShow.getTotalBrowseNum() > 100) ? drawable : null, null);
        tvScan.setVisibility(View.VISIBLE);

        // The visible text doubles as state: the collect click handler compares it with "收藏" to
        // decide between collecting and cancelling.
        if (meetingDetailsShow.getIsCollection() == 1) {
            collect.setText("已收藏");
            Drawable drawable1 = getResources().getDrawable(R.drawable.icon_recover);
            collect.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);
        } else {
            collect.setText("收藏");
            Drawable drawable1 = getResources().getDrawable(R.drawable.icon_collect);
            collect.setCompoundDrawablesWithIntrinsicBounds(null, drawable1, null, null);

        }

        //用户会议相关

        if (meetingDetailsShow.getUserMeetingInfo() != null) {
            // Meeting count, follower count, name and picture of the publisher; fansCount keeps
            // the follower number so follow clicks can adjust it locally.
            meetingnum.setText("" + meetingDetailsShow.getUserMeetingInfo().getMeetingCount());

            fans.setText("" + meetingDetailsShow.getUserMeetingInfo().getFensCount());
            fansCount = meetingDetailsShow.getUserMeetingInfo().getFensCount();
            tvname.setText(meetingDetailsShow.getUserMeetingInfo().getName());
            if (meetingDetailsShow.getUserMeetingInfo().getMainPic() != null) {
                if (!isFinishing()) {
                    Glide.with(this).load(meetingDetailsShow.getUserMeetingInfo().getMainPic()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into(ivpic);
                }
            } else {
                ivpic.setBackgroundResource(R.drawable.icon_default_gray);
            }

            // The follow button text also acts as state for the tv_attention click, which checks
            // for "关注" to choose follow or unfollow.
            if (meetingDetailsShow.getUserMeetingInfo().getIsMyFollow() == 1) {
                attention.setText("已关注");

                attention.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                llAttention.setBackgroundResource(R.drawable.bg_gray_attention);
            } else {
                attention.setText("关注");
                attention.setCompoundDrawablesWithIntrinsicBounds(attentionD, null, null, null);
                llAttention.setBackgroundResource(R.drawable.bg_red_attentions);
            }

        }
        // The preview keeps its "预览" title; every other mode titles the screen with the meeting
        // theme.
        if (type != 1) {
            setTitle(meetingDetailsShow.getDraftsVo().getMeetingDetails().getTheme());
        }

        // Builds the header tags: all tags when both tag groups are present, otherwise labelled
        // groups, with verification tags removed and at most seven kept; no tags at all gives two
        // placeholders.
        List<String> tags = new ArrayList<>();
        if (meetingDetailsShow.getDraftsVo().getMeetingDetails().getAllTags() != null && meetingDetailsShow.getDraftsVo().getMeetingDetails().getAllTags().size() != 0) {
            List<String> indtype = (meetingDetailsShow.getDraftsVo().getMeetingDetails().getTypeTags());
            List<String> typetags = (meetingDetailsShow.getDraftsVo().getMeetingDetails().getIndustryTags());
            // indtype holds getTypeTags and typetags holds getIndustryTags; with only the first
            // present, the tags become "所属行业" followed by that group, and with only the second,
            // that group followed by "会议类型".
            if (((indtype != null && indtype.size() != 0) && (typetags != null && typetags.size() != 0))) {
                tags.addAll((meetingDetailsShow.getDraftsVo().getMeetingDetails().getAllTags()));
            } else {
                if ((indtype != null && indtype.size() != 0)) {
                    tags.add("所属行业");
                    tags.addAll((indtype));
                }
                if ((typetags != null && typetags.size() != 0)) {
                    tags.addAll((typetags));
                    tags.add("会议类型");

                }

            }


            // Stepping i back after a removal keeps the element that moved into slot i from being
            // skipped when two verification tags are adjacent.
            for(int i = 0; i< tags.size(); i++){
                if(tags.get(i).equals("已认证")||tags.get(i).equals("未认证")){
                    tags.remove(i);
                    i--;
                }
            }

            // Removing from the end keeps indices stable; nine tags lose indices 8 and 7 and leave
            // seven.
            if (tags.size() > 7) {
                for (int j = tags.size() - 1; j >= 7; j--) {
                    tags.remove(j);
                }
            }

        } else {

            tags.add("所属行业");
            tags.add("会议类型");
        }

        tagFlowLayout.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(MeetDetailActivity.this).inflate(R.layout.tag_tv,
                        tagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
        // The lists and the video count are reset so a reload does not add up files.
        allCovers.clear();
        allPictures.clear();
        adjunctFiles.clear();
        videoNum = 0;
        // Sorts the files: images and videos feed the carousel, images with belong 3 count as
        // pictures, the other images count as covers, and type 3 files become attachments.
        if (meetAllResponse.getMeetingDetails().getMeetingFileList() != null && meetAllResponse.getMeetingDetails().getMeetingFileList().size() > 0) {
            meetFiles = meetAllResponse.getMeetingDetails().getMeetingFileList();
            int videocout = 0;//视频
            int covercount = 0;//封面
            int piccount = 0;//图片
            int adjuct = 0;//文件
            for (MeetFile meetfile : meetFiles) {
                if ((meetfile.getFileType() == 0) || (meetfile.getFileType() == 1)) {
                    if (meetfile.getFileType() == 1) {
                        //视频
                        videocout = videocout + 1;
                    } else if (meetfile.getBelong() == 3) {//图片
                        // Images with belong 3 are counted as pictures but, unlike covers, are not
                        // added to allCovers.
                        piccount++;
                    } else {
                        covercount++;
                        allCovers.add(meetfile);
                    }

                    // The belong 1 file, whether image or video, supplies the share thumbnail and
                    // comment picture; with several such files the last one wins.
                    if (meetfile.getBelong() == 1) {
                        fileurl = meetfile.getFileUrl();
                    }
                    allPictures.add(meetfile);
                }


                // videoNum repeats the videocout count in a field so the photo label and
                // fullDataForPreview can use it.
                if (meetfile.getFileType() == 1) {
                    videoNum = videoNum + 1;
                }

                if (meetfile.getFileType() == 3) {
                    adjuct = adjuct + 1;
                    adjunctFiles.add(meetfile);
                }
            }

            // Each belong 1 entry is moved to index 0; with belongs [3, 1, 3] the list becomes [1,
            // 3, 3], so the carousel starts with that file.
            for(int i=0;i<allPictures.size();i++){
                if(allPictures.get(i).getBelong()==1){
                    allPictures.add(0,allPictures.remove(i));
                }
            }

            // The photo count is the carousel size minus videoNum.
            picnum.setText("照片(" + (allPictures.size() - videoNum) + ")");
            videonum.setText("视频(" + videoNum + ")");

            // Covers switch the carousel to number bookmarks, and a single cover turns off banner
            // paging; without covers a blank preview image is the default.
            if (allCovers != null && allCovers.size() > 0) {
                build.setBookMarkMode(ViewPagerEnum.number.getCode());
                build.create(packViewPager);
                if (allCovers.size() == 1) {
                    build.setMode(ViewPagerEnum.noBanner.getCode());
                }
                build.setDatas(allPictures).update();

            } else {
                build.setDefaultImage(R.drawable.icon_meet_preview_blank);
                build.setDatas(allPictures).update();
            }

            // The attachment label counts all type 3 files, for example "文件下载(2)".
            adjuntnum.setText("文件下载(" + adjunctFiles.size() + ")");

            // Each media entry is shown only when its count is non-zero, so a meeting without
            // videos has no video entry.
            if (covercount != 0) {
                tvShowCover.setText("宣传主页("+covercount+")");
                tvShowCover.setVisibility(View.VISIBLE);
            }else {
                tvShowCover.setVisibility(View.GONE);
            }

            if (piccount != 0) {
                tvShowPic.setText("图片(" + piccount + ")");
                tvShowPic.setVisibility(View.VISIBLE);
            }else {
                tvShowPic.setVisibility(View.GONE);
            }

            if (videocout != 0) {
                tvShowVideo.setText("视频("+  videocout+")" );
                tvShowVideo.setVisibility(View.VISIBLE);
            }else {
                tvShowVideo.setVisibility(View.GONE);
            }



            if (adjuct != 0) {
                tvShowAdjunct.setText("文件(" +adjuct + ")");
                tvShowAdjunct.setVisibility(View.VISIBLE);
            }else {
                tvShowAdjunct.setVisibility(View.GONE);
            }

            // The authorized creator sees the upload entries instead of the bottom lists
            if (type != 1 && UserInfoManager.getInstance().getUserId().equals(meetAllResponse.getMeetingDetails().getCreatePerson())
                    && !TextUtils.isEmpty(meetingDetailsShow.getAuthorizerStatus())
                    && meetingDetailsShow.getAuthorizerStatus().equals("1003")) {
                // Zero counts are shown on purpose here, so the creator always sees all four
                // upload entries.
                rlBottom.setVisibility(View.GONE);
                textView.setVisibility(View.GONE);
                ll_gotocomment.setVisibility(View.GONE);
                tvShowEdit.setVisibility(View.VISIBLE);
                tvShowCover.setText("宣传主页(" + covercount + ")");
                tvShowCover.setVisibility(View.VISIBLE);
                tvShowPic.setText("图片上传(" + piccount + ")");
                tvShowPic.setVisibility(View.VISIBLE);
                tvShowVideo.setText("视频上传(" + videocout + ")");
                tvShowVideo.setVisibility(View.VISIBLE);
                tvShowAdjunct.setText("文件上传(" + adjuct + ")");
                tvShowAdjunct.setVisibility(View.VISIBLE);
            }
        }else {
            build.setDefaultImage(R.drawable.icon_meet_preview_blank);
            build.setDatas(allPictures).update();
        }

        // The publisher does not get the online-consult row on their own meeting.
        if (UserInfoManager.getInstance().getUserId().equals(meetAllResponse.getMeetingDetails().getCreatePerson())) {
            llOnline.setVisibility(View.GONE);
        } else {
            llOnline.setVisibility(View.VISIBLE);
        }

        // Both show callbacks clear the authorizer status before calling fullData, so on those
        // paths this evaluates to false.
        if ((UserInfoManager.getInstance().getUserId().equals(meetAllResponse.getMeetingDetails().getCreatePerson()))&&!TextUtils.isEmpty(meetingDetailsShow.getAuthorizerStatus())&&meetingDetailsShow.getAuthorizerStatus().equals("1003")) {
            isHaveRights = true;
        } else {
            isHaveRights = false;
        }

        if (isHaveRights) {
            llRecommand.setVisibility(View.GONE);
        }

        // The place recommendation text reads the first place name and the total, for example
        // "X...等3家"; the row's visibility only changes for a non-preview user with rights.
        if(meetAllResponse!=null){
            tvPlaceReco.setText(meetAllResponse.getFirstPlaceName()+"...等"+meetAllResponse.getTotal()+"家");
            if((type!=1)&&isHaveRights){
                llPlace.setVisibility((meetAllResponse.getTotal()==0)?View.GONE:View.VISIBLE);
            }
        }


        if (!TextUtils.isEmpty(meetAllResponse.getMeetingDetails().getTheme())) {
            topic.setText(meetAllResponse.getMeetingDetails().getTheme());
        }

        // When both times start with the same four characters, the end time is written from index
        // 5 on, so "yyyy-MM-dd HH:mm至MM-dd HH:mm" drops the repeated year.
        if (!TextUtils.isEmpty(meetAllResponse.getMeetingDetails().getEndTime()) && (!TextUtils.isEmpty(meetAllResponse.getMeetingDetails().getBeginTime()))) {
            if (meetAllResponse.getMeetingDetails().getEndTime().substring(0, 4).equals(meetAllResponse.getMeetingDetails().getBeginTime().substring(0, 4))) {
                time.setText(meetAllResponse.getMeetingDetails().getBeginTime() + "至" + meetAllResponse.getMeetingDetails().getEndTime().substring(5));
            } else {
                time.setText(meetAllResponse.getMeetingDetails().getBeginTime() + "至" + meetAllResponse.getMeetingDetails().getEndTime());
            }


        }
        if (!TextUtils.isEmpty(meetAllResponse.getMeetingDetails().getAddress())) {
            address.setText(meetAllResponse.getMeetingDetails().getAddress());
        }
        //会议类型

        if(meetAllResponse.getMeetingTypeList() != null && meetAllResponse.getMeetingTypeList().size()>0){
            meeting_type.setText(meetAllResponse.getMeetingTypeList().get(0).getName());
            meeting_industry.setText(meetAllResponse.getMeetingTypeList().get(0).getIndustry());
        }

        // A single ticket shows its price only when its type is not 0; several tickets show the
        // range, so prices 50, 20 and 80 give "20.0~80.0".
        if ((meetAllResponse.getMeTicketList() != null) && (meetAllResponse.getMeTicketList().size() > 0)) {
            if ((meetAllResponse.getMeTicketList().size()) == 1) {
                if ((meetAllResponse.getMeTicketList().get(0).getType()) != 0) {
                    //付费
                    price.setText(String.valueOf((meetAllResponse.getMeTicketList().get(0).getPrice())));
                }
            } else {
                double min = (meetAllResponse.getMeTicketList().get(0).getPrice());
                double max = (meetAllResponse.getMeTicketList().get(0).getPrice());


                for (int i = 0; i < (meetAllResponse.getMeTicketList().size()); i++) {
                    if (min > (meetAllResponse.getMeTicketList().get(i).getPrice())) {
                        min = ((meetAllResponse.getMeTicketList().get(i).getPrice()));
                    }

                    if (max < (meetAllResponse.getMeTicketList().get(i).getPrice())) {
                        max = ((meetAllResponse.getMeTicketList().get(i).getPrice()));
                    }
                }
                price.setText(min + "~" + max);
            }
        }


        // Refills the sponsor types: the organizer moves to index 0, and a co-organizer that is
        // untyped or of type "3" moves to index 1, or to index 0 when it is the only entry.
        list.clear();
        if (meetAllResponse.getCompanyTypeList() != null && meetAllResponse.getCompanyTypeList().size() > 0) {
            list.addAll((meetAllResponse.getCompanyTypeList()));
            for (int i = 0; i < list.size(); i++) {
                // Example: [X, 承办单位 untyped, 主办单位] becomes [主办单位, X, 承办单位] at i = 2, and the
                // checks on the entry now at i move the co-organizer to index 1, giving [主办单位,
                // 承办单位, X].
                if (("主办单位".equals(list.get(i).getCompanyType()))) {
                    list.add(0, list.remove(i));
                }


                if (("承办单位".equals(list.get(i).getCompanyType())) && list.get(i).getType() == null) {
                    list.add(list.size() == 1 ? 0 : 1, list.remove(i));
                }


                if (("承办单位".equals(list.get(i).getCompanyType())) && list.get(i).getType() != null && ("3").equals(list.get(i).getType())) {
                    list.add(list.size() == 1 ? 0 : 1, list.remove(i));
                }
            }
        }

        // customenumber is reset on each call so it counts only the current list; the merge
        // below only runs when it equals exactly 2.
        customenumber = 0;
        for (int i = 0; i < list.size(); i++) {
            if (("承办单位".equals(list.get(i).getCompanyType())) && list.get(i).getType() == null) {
                customenumber++;
            }


            if (("承办单位".equals(list.get(i).getCompanyType())) && list.get(i).getType() != null && ("3").equals(list.get(i).getType())) {
                customenumber++;
            }
        }

        // With one untyped and one type "3" co-organizer, the first name of each type "3" entry is
        // put at the front of the untyped entry's names and that entry is removed; untyped [A]
        // plus type "3" [B] becomes one entry [B, A].
        if (customenumber == 2) {
            for (int i = 0; i < list.size(); i++) {
                if (("承办单位".equals(list.get(i).getCompanyType())) && list.get(i).getType() == null) {
                    for (int j = 0; j < list.size(); j++) {
                        if (list.get(j).getType() != null && ("3").equals(list.get(j).getType())) {
                            list.get(i).getCompanyNameList().add(0, list.get(j).getCompanyNameList().get(0));
                            list.remove(list.get(j));
                        }
                    }

                }
            }
        }

            // An existing company name is shown and the link reads "编辑"; otherwise the link
            // invites filling it in with "去填写".
            if((meetingDetailsShow.getDraftsVo() != null) && (meetingDetailsShow.getDraftsVo().getMeetingDetails() != null)&& (!TextUtils.isEmpty(meetingDetailsShow.getDraftsVo().getMeetingDetails().getCompanyName()))){
                mylo.setText(meetingDetailsShow.getDraftsVo().getMeetingDetails().getCompanyName());
                tvEditUnit.setText("编辑");

            }else {
                tvEditUnit.setText("去填写");
            }

        // Only a non-preview user with rights sees the link; CompanySetNewActivity returns with
        // request code 1, which reloads the meeting.
        tvEditUnit.setVisibility((type!=1&&isHaveRights)?View.VISIBLE:View.GONE);
        tvEditUnit.setOnClickListener(view -> {
            Intent mIntent = new Intent(MeetDetailActivity.this, CompanySetNewActivity.class);
            mIntent.putExtra("id", id);
            mIntent.putExtra("data", meetAllResponse);
            startActivityForResult(mIntent, 1);
        });


        // customadapter is bound to list, so this refresh shows the reordered and merged types.
        customadapter.notifyDataSetChanged();

        // The fragments receive the mode computed here; a preview always gets 3, whatever the
        // rights.
        if(type==1){
            emptyType=3;
        }else {
            if(isHaveRights){
                emptyType=1;
            }else {
                emptyType=2;
            }
        }
        MeetDetailFragment meetDetailFragment = new MeetDetailFragment();
        Bundle mBundle=new Bundle();
        mBundle.putString("id",id);
        // Without a meeting situation the introduction fragment receives an empty rich text.
        mBundle.putString("rich",meetAllResponse.getMeetingSituation()!=null?meetAllResponse.getMeetingSituation().getContent():"");
        mBundle.putInt("type",emptyType);
        mBundle.putString("title",meetAllResponse.getMeetingDetails().getTheme());
        mBundle.putBoolean("ok",isHaveRights);
        meetDetailFragment.setArguments(mBundle);

        MeetDayScheduleFragment meetDayScheduleFragment = new MeetDayScheduleFragment();
        Bundle dayBundle=new Bundle();
        dayBundle.putString("id",id);
        dayBundle.putBoolean("ok",isHaveRights);
        dayBundle.putSerializable("data", (Serializable) (meetAllResponse.getSchedules()));
        dayBundle.putInt("type",emptyType);
        dayBundle.putString("time",meetAllResponse.getMeetingDetails().getBeginTime());
        meetDayScheduleFragment.setArguments(dayBundle);

        MeetLadyFragment meetLadyFragment=new MeetLadyFragment();
        Bundle ladyBundle=new Bundle();
        // meetingCompany is taken from the response here so guest events and partner results later
        // update this same holder.
        meetingCompany = meetAllResponse.getMeCompanyList();
        ladyBundle.putSerializable("lady",(meetingCompany != null) ?(Serializable) meetAllResponse.getMeCompanyList().getGuestList() : null);
        ladyBundle.putBoolean("ok",isHaveRights);
        ladyBundle.putString("id",id);
        ladyBundle.putInt("type",emptyType);
        meetLadyFragment.setArguments(ladyBundle);

        CooperateFragment cooperateFragment=new CooperateFragment();
        Bundle coobundle=new Bundle();
        coobundle.putString("id",id);
        coobundle.putInt("type",emptyType);
        coobundle.putSerializable("partner",(meetingCompany != null) ?(Serializable) meetAllResponse.getMeCompanyList().getPartnerList() : null);
        coobundle.putBoolean("ok",isHaveRights);
        cooperateFragment.setArguments(coobundle);

        // All four fragments are rebuilt on each load and handed to a new pager adapter, so
        // references held from earlier loads no longer match the shown pages.
        fragments.clear();
        fragments.add(meetDetailFragment);
        fragments.add(meetDayScheduleFragment);
        fragments.add(meetLadyFragment);
        fragments.add(cooperateFragment);

        // Guest, partner and schedule counts default to 0 when their lists are missing.
        int ladylist=0;
        int coolist=0;
        int daylist=0;
        if(meetAllResponse.getMeCompanyList()!=null&&meetAllResponse.getMeCompanyList().getGuestList()!=null){
            ladylist=meetAllResponse.getMeCompanyList().getGuestList().size();
        }
        if(meetAllResponse.getMeCompanyList()!=null&&meetAllResponse.getMeCompanyList().getPartnerList()!=null){
            coolist=meetAllResponse.getMeCompanyList().getPartnerList().size();
        }

        if(meetAllResponse.getSchedules()!=null){
            daylist=meetAllResponse.getSchedules().size();
        }

        tv_04.setText("专家("+ladylist+")");
        tv_05.setText("赞助商("+coolist+")");
        tv044.setText("("+daylist+")");

        // In "专家(N)" the count part starts at index 2, after the two-character label, and is
        // colored red; tv_05 starts its count at index 3, and tv044 is all count.
        String add = tv_04.getText().toString();
        style = new SpannableStringBuilder(add);
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), 2, add.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_04.setText(style);

          String add05 = tv_05.getText().toString();
        style05 = new SpannableStringBuilder(add05);

        style05.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), 3, add05.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv_05.setText(style05);

        String add044 = tv044.getText().toString();
        style044 = new SpannableStringBuilder(add044);
        style044.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), 0, tv044.length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tv044.setText(style044);


        //控制切换
        ll01.setOnClickListener(new View.OnClickListener() {
            // Tapping a header restyles it through swith, which moves the tab layout bound to
            // viewPager, and then recalculates the edit bar.
            @Override
            public void onClick(View view) {
                swith(0);
                showOrHideEdit();
            }
        });

        ll011.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                swith(1);
                showOrHideEdit();
            }
        });

        ll02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                swith(2);
                showOrHideEdit();
            }
        });

        ll03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                swith(3);
                showOrHideEdit();
            }
        });


        //视图
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, titles);
        // The pager adapter pairs the four fragments with the four titles in the same order.
        viewPager.setAdapter(pagerAdapter);
        // With four pages, a limit of 4 keeps every fragment attached, so the index casts
        // elsewhere find live fragments.
        viewPager.setOffscreenPageLimit(4);
        slidingTabLayout.setViewPager(viewPager,titles);
        // The library tab strip stays hidden; the custom headers ll01, ll011, ll02 and ll03 act as
        // the tabs and drive it through swith.
        slidingTabLayout.setVisibility(View.GONE);
        // swith needs the spanned labels created above, so it can only run after they exist.
        swith(0);

        // The "isLand" preference decides between the logged-in purchase state and the "未登录"
        // prompt with the login tip shown.
        if (SPUtils.getBoolean("isLand", false)) {
            lllogintip.setVisibility(View.GONE);
            if((meetAllResponse.getMeTicketList() == null) || (meetAllResponse.getMeTicketList().size() == 0)){
                //尚未设置票务
                buydes.setText("发布方\n" + "暂未设置报名");
                buynum.setVisibility(View.GONE);
            }else {
                // With tickets present, a zero buy count shows "未购票"; otherwise a non-zero sign-in
                // count wins, so 2 bought and 1 signed shows "(1)" with "已签到".
                if(meetingDetailsShow.getBuyNum()==0){
                    buynum.setVisibility(View.GONE);
                    buydes.setText("未购票");
                }else {
                    buynum.setText("" +"(" + (meetingDetailsShow.getSignNum()==0?meetingDetailsShow.getBuyNum():meetingDetailsShow.getSignNum()) + ")");
                    buydes.setText(meetingDetailsShow.getSignNum()==0? "已购票":"已签到");
                    buydes.setTextColor(Color.parseColor("#FF6469"));
                    llbuy.setBackgroundColor(Color.parseColor("#FFE7E8"));
                }
            }
        } else {
            buynum.setVisibility(View.GONE);
            buydes.setText("未登录");
            lllogintip.setVisibility(View.VISIBLE);
            buydes.setTextColor(Color.parseColor("#FF6469"));
            llbuy.setBackgroundColor(Color.parseColor("#FFE7E8"));
        }

        // The same preference gates the booking button; without tickets it turns into a consult
        // button and the comment action is hidden.
        if (SPUtils.getBoolean("isLand", false)) {
            if((meetAllResponse.getMeTicketList() == null) || (meetAllResponse.getMeTicketList().size() == 0)){
                //尚未设置票务
                tcComment.setVisibility(View.GONE);
                book.setText("咨询发布方");
                book.setBackgroundColor(Color.parseColor("#FF576B"));
                book.setTextColor(Color.parseColor("#FFFFFF"));

            }else {
                if((meetingDetailsShow.getTicketLabel()!=null)){
                    // Each ticket label code picks the button text and colors, while the button
                    // stays enabled; the tv_book click checks the same codes to block booking, and
                    // an unknown code keeps the previous text.
                    switch (meetingDetailsShow.getTicketLabel()) {
                        case "1001":
                            book.setText("立即报名");
                            book.setEnabled(true);
                            book.setBackgroundColor(Color.parseColor("#FF576B"));
                            book.setTextColor(Color.parseColor("#FFFFFF"));
                            break;

                        case "1002":
                            book.setText("继续报名");
                            book.setEnabled(true);
                            book.setBackgroundColor(Color.parseColor("#FF576B"));
                            book.setTextColor(Color.parseColor("#FFFFFF"));
                            break;

                        case "1004":
                            book.setText("报名已结束");
                            book.setEnabled(true);
                            book.setBackgroundColor(Color.parseColor("#E6E6E6"));
                            book.setTextColor(Color.parseColor("#B4B4B4"));
                            break;

                        case "1006":
                            book.setText("会议已结束");
                            book.setEnabled(true);
                            book.setBackgroundColor(Color.parseColor("#E6E6E6"));
                            book.setTextColor(Color.parseColor("#B4B4B4"));
                            break;

                        case "1007":
                            book.setText("暂未开售，不能报名");
                            book.setEnabled(true);
                            book.setBackgroundColor(Color.parseColor("#E6E6E6"));
                            book.setTextColor(Color.parseColor("#B4B4B4"));
                            break;

                        case "1003":
                            book.setText("已限购");
                            book.setEnabled(true);
                            book.setBackgroundColor(Color.parseColor("#E6E6E6"));
                            book.setTextColor(Color.parseColor("#B4B4B4"));
                            break;
                        case "1005":
                            book.setText("已售馨");
                            book.setEnabled(true);
                            book.setBackgroundColor(Color.parseColor("#E6E6E6"));
                            book.setTextColor(Color.parseColor("#B4B4B4"));
                            break;

                        case "1008":
                            book.setText("已报名");
                            book.setEnabled(true);
                            book.setBackgroundColor(Color.parseColor("#E6E6E6"));
                            book.setTextColor(Color.parseColor("#B4B4B4"));
                            break;

                    }
                }
            }
        }
        // Runs last because it needs the current tab, isHaveRights and the new response.
        showOrHideEdit();
    }


    /**
     * 页面切换
     */
    public void swith(int index) {
        // Styles the four custom headers for the selected index: background, text colors, shadow
        // views and the spans of the count labels, and moves the hidden tab strip to that index.
        switch (index) {
            case 0:
                slidingTabLayout.setCurrentTab(0);
                ll01.setBackgroundResource(R.drawable.icon_meet_left);
                ll011.setBackgroundResource(0);
                ll02.setBackgroundResource(0);
                ll03.setBackgroundResource(0);
                tv011.setTextColor(Color.parseColor("#000000"));
                tv_01.setTextColor(Color.parseColor("#FFFFFF"));
                tv_02.setTextColor(Color.parseColor("#000000"));
                tv_03.setTextColor(Color.parseColor("#000000"));
                tv044.setTextColor(Color.parseColor("#787878"));
                tv_04.setTextColor(Color.parseColor("#787878"));
                tv_05.setTextColor(Color.parseColor("#787878"));

                // Each case hides a different subset of shadow01 to shadow03, matching the header
                // that is selected.
                shadow01.setVisibility(View.GONE);
                shadow02.setVisibility(View.VISIBLE);
                shadow03.setVisibility(View.VISIBLE);

                // The guest label gets a red count and a gray label when its tab is not selected;
                // in case 2 the whole label turns white instead.
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), 2, tv_04.getText().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#787878")), 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_04.setText(style);

                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), 3, tv_05.getText().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#787878")), 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_05.setText(style05);

                // The schedule count is red unless its own tab is selected, which case 1 shows by
                // turning the whole count white.
                style044.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), 0, tv044.getText().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv044.setText(style044);
                break;
            case 1:
                slidingTabLayout.setCurrentTab(1);
                ll01.setBackgroundResource(0);
                ll011.setBackgroundResource(R.drawable.icon_meet_midlle);
                ll02.setBackgroundResource(0);
                ll03.setBackgroundResource(0);
                tv011.setTextColor(Color.parseColor("#FFFFFF"));
                tv044.setTextColor(Color.parseColor("#FFFFFF"));
                tv_01.setTextColor(Color.parseColor("#000000"));
                tv_02.setTextColor(Color.parseColor("#000000"));
                tv_03.setTextColor(Color.parseColor("#000000"));
                tv_04.setTextColor(Color.parseColor("#787878"));
                tv_05.setTextColor(Color.parseColor("#787878"));

                shadow01.setVisibility(View.GONE);
                shadow02.setVisibility(View.GONE);
                shadow03.setVisibility(View.VISIBLE);

                style.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), 2, tv_04.getText().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#787878")), 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_04.setText(style);

                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), 3, tv_05.getText().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#787878")), 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_05.setText(style05);

                style044.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, tv044.getText().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv044.setText(style044);
                break;
            case 2:
                slidingTabLayout.setCurrentTab(2);
                ll01.setBackgroundResource(0);
                ll011.setBackgroundResource(0);
                ll02.setBackgroundResource(R.drawable.icon_meet_midlle);
                ll03.setBackgroundResource(0);

                tv_01.setTextColor(Color.parseColor("#000000"));
                tv044.setTextColor(Color.parseColor("#000000"));
                tv_02.setTextColor(Color.parseColor("#FFFFFF"));
                tv_03.setTextColor(Color.parseColor("#000000"));
                tv_04.setTextColor(Color.parseColor("#FFFFFF"));
                tv_05.setTextColor(Color.parseColor("#787878"));
                tv011.setTextColor(Color.parseColor("#787878"));

                shadow01.setVisibility(View.VISIBLE);
                shadow02.setVisibility(View.GONE);
                shadow03.setVisibility(View.GONE);

                style.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, tv_04.getText().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_04.setText(style);

                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), 3, tv_05.getText().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#787878")), 0, 3, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_05.setText(style05);

                style044.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), 0, tv044.getText().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv044.setText(style044);
                break;
            case 3:
                slidingTabLayout.setCurrentTab(3);
                ll01.setBackgroundResource(0);
                ll011.setBackgroundResource(0);
                ll02.setBackgroundResource(0);
                ll03.setBackgroundResource(R.drawable.icon_meet_right);

                tv_01.setTextColor(Color.parseColor("#000000"));
                tv044.setTextColor(Color.parseColor("#000000"));
                tv_02.setTextColor(Color.parseColor("#000000"));
                tv_03.setTextColor(Color.parseColor("#FFFFFF"));
                tv_04.setTextColor(Color.parseColor("#787878"));
                tv011.setTextColor(Color.parseColor("#787878"));
                tv_05.setTextColor(Color.parseColor("#FFFFFF"));

                shadow01.setVisibility(View.VISIBLE);
                shadow02.setVisibility(View.VISIBLE);
                shadow03.setVisibility(View.GONE);

                style.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), 2, tv_04.getText().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                style.setSpan(new ForegroundColorSpan(Color.parseColor("#787878")), 0, 2, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_04.setText(style);

                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#FFFFFF")), 0, tv_05.getText().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv_05.setText(style05);

                style044.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), 0, tv044.getText().length(), Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                tv044.setText(style044);
                break;
        }
    }


    /**
     * Returns viewPager itself; nothing is set despite the method name.
     */
    public ViewPager setViewPager() {
        return viewPager;
    }


    /**
     * Empty view for the registrant list when the meeting has no tickets: a short notice plus a
     * "去设置" link.
     */
    public void setEmptyView() {
        View emptyView = getLayoutInflater().inflate(R.layout.cm_meet_apply_empty, null);
        TextView clickbtn = (TextView) emptyView.findViewById(R.id.tv);
        TextView clickbtn2 = (TextView) emptyView.findViewById(R.id.textview_edit);
        clickbtn.setText("暂未设置报名类型和报名表单");
        clickbtn2.setText("去设置");
        // The link opens ApplySetNewActivity with request code 1, so returning reloads the meeting
        // through onActivityResult.
        clickbtn2.setOnClickListener(v -> {
            Intent intent = new Intent(MeetDetailActivity.this,ApplySetNewActivity.class);
            intent.putExtra("id",id);
            intent.putExtra("data",meetAllResponse);
            startActivityForResult(intent,1);
        });
        adapter.setEmptyView(emptyView);
    }


    /**
     * 填充数据显示预览
     */
    //遍历附件区分图片视频和文档
    public void fullDataForPreview() {
        // Fills the preview directly from meetAllResponse. Unlike fullData it appends to
        // allPictures, adjunctFiles, list and fragments without clearing them, so it expects them
        // empty.
        if (meetAllResponse.getMeetingDetails().getMeetingFileList() != null && meetAllResponse.getMeetingDetails().getMeetingFileList().size() > 0) {
            meetFiles = meetAllResponse.getMeetingDetails().getMeetingFileList();
            for (MeetFile mm : meetFiles) {
                if (mm.getFileType() == 0 || mm.getFileType() == 1) {
                    if (mm.getBelong() == 1) {
                        mm.getFileUrl();
                    }
                    allPictures.add(mm);
                } else if (mm.getFileType() == 3) {
                    adjunctFiles.add(mm);
                }

                if (mm.getFileType() == 1) {
                    videoNum ++;
                }
            }

            //将缩略图放在第一个位置
            for (int i = 0; i < allPictures.size(); i++) {
                // Each belong 1 entry is moved to the front, the same way as in fullData.
                if (allPictures.get(i).getBelong() == 1) {
                    allPictures.add(0, allPictures.remove(i));
                }
            }
            // Photos are the carousel entries that are not videos, for example 5 entries with 2
            // videos give "照片(3)".
            picnum.setText("照片" +"(" +(allPictures.size() - videoNum )+ ")");
            videonum.setText("视频" +"(" + videoNum + ")");

            if (allPictures != null && allPictures.size() > 0) {
                build.setDatas(allPictures).update();
            }
        }

        topic.setText(meetAllResponse.getMeetingDetails().getTheme());
        time.setText(meetAllResponse.getMeetingDetails().getBeginTime() + "至" + meetAllResponse.getMeetingDetails().getEndTime());
        address.setText(meetAllResponse.getMeetingDetails().getAddress());
        if (meetAllResponse.getMeetingTypeList()!=null&&meetAllResponse.getMeetingTypeList().size()>0){
            meeting_type.setText(meetAllResponse.getMeetingTypeList().get(0).getName());
            meeting_industry.setText(meetAllResponse.getMeetingTypeList().get(0).getIndustry());
        }
        // The price rules match fullData: one paid ticket shows its price and several tickets show
        // the minimum to maximum range.
        if (meetAllResponse.getMeTicketList()!=null&&meetAllResponse.getMeTicketList().size()>0){

            if (meetAllResponse.getMeTicketList().size() == 1){

                if (meetAllResponse.getMeTicketList().get(0).getType()!=0){
                    price.setText(String.valueOf(meetAllResponse.getMeTicketList().get(0).getPrice()));
                }
            }else {

                double beforePrice = meetAllResponse.getMeTicketList().get(0).getPrice();
                double nextPrice = meetAllResponse.getMeTicketList().get(0).getPrice();

                for (int i=0;i<meetAllResponse.getMeTicketList().size();i++){
                    if (beforePrice>meetAllResponse.getMeTicketList().get(i).getPrice()){
                        beforePrice = meetAllResponse.getMeTicketList().get(i).getPrice();
                    }
                    if (nextPrice<meetAllResponse.getMeTicketList().get(i).getPrice()){
                        nextPrice = meetAllResponse.getMeTicketList().get(i).getPrice();
                    }
                }
                price.setText(beforePrice+"~"+nextPrice);
            }
        }

        // Here the organizer goes to index 0, an untyped co-organizer to index 1, and the first
        // name of any type "3" entry is merged into the entry at index 1 before that entry is
        // removed.
        if (meetAllResponse.getCompanyTypeList()!=null&&meetAllResponse.getCompanyTypeList().size()>0){
            list.addAll(meetAllResponse.getCompanyTypeList());
            for (int i=0;i<list.size();i++){
                if ("主办单位".equals(list.get(i).getCompanyType())){
                    CompanyType companyType = list.remove(i);
                    list.add(0,companyType);
                }

                if ("承办单位".equals(list.get(i).getCompanyType())){
                    if (list.get(i).getType()==null){
                        CompanyType companyType = list.remove(i);
                        list.add(1,companyType);
                    }
                }

                if (list.get(i).getType()!=null){
                    CompanyType company = list.get(i);
                    if ("3".equals(company.getType())){
                        List<CompanyName> companyNames = company.getCompanyNameList();
                        List<CompanyName> companyNames2 = list.get(1).getCompanyNameList();
                        companyNames2.add(0,companyNames.get(0));
                        list.remove(company);
                    }
                }
            }

        }
        customadapter.notifyDataSetChanged();

        // Only three fragments are created here, with the rich text, guests and partners; there is
        // no schedule fragment.
        MeetDetailFragment fragment = new MeetDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putString("rich", meetAllResponse.getMeetingSituation().getContent());
        fragment.setArguments(bundle);

        MeetLadyFragment fragment1 = new MeetLadyFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putSerializable("lady", (Serializable) meetAllResponse.getMeCompanyList().getGuestList());
        fragment1.setArguments(bundle1);

        CooperateFragment fragment2 = new CooperateFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putSerializable("partner", (Serializable) meetAllResponse.getMeCompanyList().getPartnerList());
        fragment2.setArguments(bundle2);

        fragments.add(fragment);
        fragments.add(fragment1);
        fragments.add(fragment2);
        pagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // The tab strip is shown from the pager here; the strip keeps its visibility as set
        // elsewhere.
        viewPager.setOffscreenPageLimit(3);

        //tabLayout绑定ViewPager
        slidingTabLayout.setViewPager(viewPager, titles);
    }

 //分享的小图标

    public void showOrHideEdit() {
        // Decides the edit bar for the current tab: hidden when the tab has no content, shown when
        // content exists and the user has rights outside preview, and otherwise left as it was.
        switch (slidingTabLayout.getCurrentTab()) {
            case 0:                                                       //会议情况
                // The introduction counts as content only when the situation text is not empty.
                if (meetAllResponse.getMeetingSituation() != null && !TextUtils.isEmpty(meetAllResponse.getMeetingSituation().getContent())) {
                    if (type == 1) {      //预览不显示LinearLayout
                    } else {
                        if (isHaveRights) {      //当前是否为创始人或者管理员
                            llEdit.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    llEdit.setVisibility(View.GONE);
                }
                break;
            case 1:                                                         //会议日程
                if (meetAllResponse.getSchedules() == null || meetAllResponse.getSchedules().size() == 0) {
                    llEdit.setVisibility(View.GONE);
                } else {
                    if (type == 1) {      //预览不显示LinearLayout
                    } else {
                        if (isHaveRights) {   //当前是否为创始人或者管理员
                            llEdit.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case 2:                                                         //嘉宾界面
                // The guest and partner tabs treat a missing company holder like an empty list.
                if (meetAllResponse.getMeCompanyList() == null || meetAllResponse.getMeCompanyList().getGuestList() == null || meetAllResponse.getMeCompanyList().getGuestList().size() == 0) {
                    llEdit.setVisibility(View.GONE);
                } else {
                    if (type == 1) {      //预览不显示LinearLayout
                    } else {
                        if (isHaveRights) {   //当前是否为创始人或者管理员
                            llEdit.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            case 3:    //合作界面
                if (meetAllResponse.getMeCompanyList() == null || meetAllResponse.getMeCompanyList().getPartnerList() == null || meetAllResponse.getMeCompanyList().getPartnerList().size() == 0) {
                    llEdit.setVisibility(View.GONE);
                } else {
                    if (type == 1) {      //预览不显示LinearLayout
                    } else {
                        if (isHaveRights) {   //当前是否为创始人或者管理员
                            llEdit.setVisibility(View.VISIBLE);
                        }
                    }
                }
                break;
            default:
                break;
        }
    }


    /**
     * Creates the video controller and the carousel builder; videoComplete calls it again to
     * rebuild the carousel after a video ends.
     */
    private void setBanner() {
        controller = new TxVideoPlayerControllers(this, this);
        controller.setTitle("");
        nice_video_player.setController(controller);
        // The builder starts with allPictures, which is still empty during createView; fullData
        // later sets the real data and calls update.
        build = new PackViewBuild<>()
                .setMode(ViewPagerEnum.wireBanner.getCode())
                .setScaleType(ImageView.ScaleType.CENTER_CROP)  //填充模式
                .setChild(R.id.videoNumber)
                .setDefaultText(R.color.white, 12, R.drawable.ac_place_detail_vp_tbg)
                .setPadd(5, 1, 5, 1)
                .setMargin(10, 10, 10, 10)
                .setGrivate(ViewPagerEnum.bottomOrLeft.getCode())
                .setDefaultImage(R.drawable.icon_placeholder) //设置错误图片
                .setDatas(allPictures)
                .addOnPageChangeListener(new IVpPagerAll() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // The play icon follows whatever item is current: a video shows it and any
                        // other file hides it; the bounds check guards against positions beyond
                        // the list.
                        if (allPictures != null && allPictures.size() > position && allPictures.get(position).getFileType() == 1) {
                            playImage.setVisibility(View.VISIBLE);
                        } else {
                            playImage.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {
                        if (allPictures != null && allPictures.size() > position && allPictures.get(position).getFileType() == 1) {
                            playImage.setVisibility(View.VISIBLE);
                        } else {
                            playImage.setVisibility(View.GONE);
                        }
                    }


                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                }).setiVpClick(new IVpItemClick() {
                    @Override
                    public void itemClick(View view, int position) {
                        // Carousel taps always open the media screen at index 0, the cover group.
                        positon = 0;
                        toSkip();
                    }
                });
        build.create(packViewPager);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results coming back through the QQ SDK's helper activity are passed to Tencent with the
        // share listener first, before the request code is examined.
        if (data != null && data.getComponent() != null && data.getComponent().getClassName() != null && data.getComponent().getClassName().equals("com.tencent.connect.common.AssistActivity")) {
            Tencent.onActivityResultData(requestCode, resultCode, data, ShareUtils.qqShareListener);
        }
        // Request code 1 covers the edit screens, the upload screen and comment publishing; all of
        // them reload the whole meeting with isEdit set.
        if (requestCode == 1) {     //是否编辑为会议详情
            isEdit = true;
            maps.put("id", id);
            maps.put("userId", UserInfoManager.getInstance().getUserId());
            maps.put("terminalType", 1);
            mPresenter.getMeetShow(maps);
        } else {
            // Other request codes need returned data and are routed by the current tab to update
            // meetAllResponse and forward the result to that tab's fragment.
            if (data == null) {
                return;
            } else {
                switch (slidingTabLayout.getCurrentTab()) {
                    case 0:   //会议情况
                        // A missing situation is created so the edited text has a holder.
                        if (meetAllResponse.getMeetingSituation() == null) {
                            meetAllResponse.setMeetingSituation(new MeetingSituation());
                        }
                        meetAllResponse.getMeetingSituation().setContent(data.getStringExtra("edit"));
                        ((MeetDetailFragment) fragments.get(0)).onActivityResult(requestCode, resultCode, data);
                        break;
                    case 1: //会议日程
                        // The returned schedule list replaces the old one, and the count label is
                        // updated, for example "(4)".
                        meetAllResponse.setSchedules((List) data.getSerializableExtra("data"));
                        int size = meetAllResponse.getSchedules() != null ? meetAllResponse.getSchedules().size() : 0;
                        tv044.setText("(" + size + ")");
                        ((MeetDayScheduleFragment) fragments.get(1)).onActivityResult(requestCode, resultCode, data);

                        break;
                    // Guest results go straight to the guest fragment; the guest count itself is
                    // updated by the AddLadyMsg event.
                    case 2:   //嘉宾资料
                        ((MeetLadyFragment) fragments.get(2)).onActivityResult(requestCode, resultCode, data);
                        break;
                    case 3:    //合作伙伴
                        // A missing meetingCompany is replaced by an empty one. The partner list
                        // replaces the old one, and the same company object is set back on the
                        // response so both stay in sync.
                        if (meetingCompany == null) {
                            meetingCompany = new MeetingCompany();
                        }
                        meetingCompany.setPartnerList((ArrayList) data.getSerializableExtra("partner"));
                        meetAllResponse.setMeCompanyList(meetingCompany);
                        int size2 = meetAllResponse.getMeCompanyList().getPartnerList() != null ? meetAllResponse.getMeCompanyList().getPartnerList().size() : 0;
                        tv_05.setText("赞助商(" + size2 + ")");
                        ((CooperateFragment) fragments.get(3)).onActivityResult(requestCode, resultCode, data);
                        break;

                    default:
                        break;
                }
            }
        }
    }


    /**
     * Sharing: a meeting whose audit status is 0 cannot be shared and gets a dialog with a
     * customer-service call button; otherwise the thumbnail is loaded and the share sheet opens.
     */
    @Override
    public void rightImageClick() {
        super.rightImageClick();
        if (meetingDetailsShow != null && meetingDetailsShow.getAuditStatus() == 0) {   //审核
            final MulDialog dialog = new DialogDefBuilder()
                    .with(this)
                    .setDialogEnum(-1)
                    .setLayoutId(R.layout.ac_place_call_dialog)
                    .setCenterMargin(53, 53)
                    .create();
            dialog.configCustView(new MulDialog.ConfigView() {
                @Override
                public void configCustView(View v) {
                    final AppCompatTextView gotit = v.findViewById(R.id.gotit);
                    final AppCompatTextView login = v.findViewById(R.id.login);
                    AppCompatTextView submit = v.findViewById(R.id.submit);
                    submit.setText("提示");
                    AppCompatTextView submitsub = v.findViewById(R.id.submitsub);
                    AppCompatTextView login1 = v.findViewById(R.id.login);
                    // login and login1 look up the same view, so this text and the click listener
                    // below apply to one button.
                    login1.setText("联系客服");
                    submitsub.setText("暂不能分享，会议正在审核中…\n快速审核，请联系客服");
                    gotit.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    login.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new CM_Permissions().checkPermissions(MeetDetailActivity.this,Manifest.permission.CALL_PHONE).callBack(new CM_Permissions.PermissionCallBack() {
                                @Override
                                public void granted() {
                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                    intent.setData(Uri.parse("tel:400-000-0000"));
                                    startActivity(intent);
                                }

                                @Override
                                public void error(boolean isHide) {
                                    Toast.makeText(MeetDetailActivity.this,"请在设置中手动开启电话权限",Toast.LENGTH_SHORT).show();
                                }
                            });

                        }
                    });
                }
            });
        } else {
            if (meetAllResponse != null && meetAllResponse.getMeetingDetails() != null) {
                // The share sheet opens only from onResourceReady, so if the thumbnail at fileurl
                // never loads, no sheet appears.
                Glide.with(getApplicationContext()).asBitmap().load(fileurl).into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The thumbnail is scaled to 375 by 225 pixels and stored on the response
                        // for the share helpers.
                        thumbBmp = Bitmap.createScaledBitmap(resource, 375, 225, true);
                        meetAllResponse.setBitmap(thumbBmp);
                        showShareDialog();

                    }
                });
            }
        }
    }


    /**
     * 图片或者视频路由
     */
    public void toSkip() {
        // Routes media taps: the preview and visitors open the read-only media screen at positon,
        // while the creator with authorizer status "1003" opens the editor, which returns with
        // code 1 and triggers a reload.
        if (type == 1) {  //预览
            if (allPictures.size() != 0) {
                Intent intent = new Intent(MeetDetailActivity.this, MeetDetailShowActivity.class);
                intent.putExtra("data", meetAllResponse);
                intent.putExtra("position", positon);
                intent.putExtra("id", id);
                startActivity(intent);
            }
        } else {
            // Outside preview nothing opens until the meeting has loaded.
            if (meetAllResponse != null) {
                if (UserInfoManager.getInstance().getUserId().equals(meetAllResponse.getMeetingDetails().getCreatePerson())) {   //是自己
                    if (!TextUtils.isEmpty(meetingDetailsShow.getAuthorizerStatus()) && meetingDetailsShow.getAuthorizerStatus().equals("1003")) {
                        Intent intent = new Intent(MeetDetailActivity.this, EditMeetDetailPicActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("type", 3);
                        intent.putExtra("position", positon);
                        intent.putExtra("data", (Serializable) meetAllResponse.getMeetingDetails().getMeetingFileList());
                        startActivityForResult(intent, 1);
                    } else {
                        Intent intent = new Intent(MeetDetailActivity.this, MeetDetailShowActivity.class);
                        intent.putExtra("data", meetAllResponse);
                        intent.putExtra("position", positon);
                        intent.putExtra("id", id);
                        startActivity(intent);

                    }
                } else {
                    Intent intent = new Intent(MeetDetailActivity.this, MeetDetailShowActivity.class);
                    intent.putExtra("data", meetAllResponse);
                    intent.putExtra("position", positon);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
            }
        }
    }


    /**
     * Supplies the presenter that BaseActivity keeps in mPresenter.
     */
    @Override
    public MeetDetailPresenter loadPresenter() {
        return new MeetDetailPresenter();
    }


    /**
     * 发布前检查会议信息是否完整
     */
    public boolean selectRelease() {
        // Checks the draft before publishing, in a fixed order; the first missing item shows its
        // message in a dialog and returns false.
        MeetingDetail meetingDetails = meetAllResponse.getMeetingDetails();
        // At least one carousel item is required; otherwise the user is asked to upload cover
        // pictures.
        if (allPictures != null && allPictures.size() != 0) {
            if (TextUtils.isEmpty(meetingDetails.getTheme())) {
                setPublish(false, "请填写会议名称");
                return false;
            } else if (TextUtils.isEmpty(meetingDetails.getBeginTime())) {
                setPublish(false, "请选择会议开始时间");
                return false;
            } else if (TextUtils.isEmpty(meetingDetails.getEndTime())) {
                setPublish(false, "请选择会议结束时间");
                return false;
            } else if (TextUtils.isEmpty(meetingDetails.getAddress())) {
                setPublish(false, "请选择会议地点");
                return false;
            } else if (meetingDetails.getIndustryTags() == null) {
                setPublish(false, "请选择会议行业");
                return false;
            } else if (meetingDetails.getTypeTags() == null) {
                setPublish(false, "请选择会议类型");
                return false;
            } else if (!timeCompare()) {
                return false;
            } else {
                // The last requirement is the agreement flag passed in through the preview intent.
                if (ok) {
                    return true;
                } else {
                    setPublish(false, "请勾选链会议协议");
                    return false;

                }
            }

        } else {
            setPublish(false, "请上传宣传主页图片");
            return false;
        }
    }


    /**
     * @param toast   发布失败的提示
     */
    private void setPublish(boolean onclick, String toast) {
        // Shows a prompt dialog with the given message; "返回编辑" finishes this screen and the other
        // button just dismisses the dialog.
        final MulDialog dialog = new DialogDefBuilder()
                .with(this)
                .setDialogEnum(-1)
                .setLayoutId(R.layout.ac_place_call_dialog)
                .setCenterMargin(53, 53)
                .create();
        dialog.configCustView(new MulDialog.ConfigView() {
            @Override
            public void configCustView(View v) {
                final AppCompatTextView gotit = v.findViewById(R.id.gotit);
                final AppCompatTextView login = v.findViewById(R.id.login);
                AppCompatTextView submit = v.findViewById(R.id.submit);
                submit.setText("提示");
                AppCompatTextView submitsub = v.findViewById(R.id.submitsub);
                submitsub.setText(toast);
                login.setText("返回编辑");
                gotit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                login.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });

            }
        });
    }


    /**
     * 检查开始时间不早于当前时间、结束时间不早于开始时间
     */
    public boolean timeCompare() {
        // Compares at minute precision: the current time is formatted and parsed back so its
        // seconds are dropped, and a start equal to now passes.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        java.util.Date nowTime = new Date(System.currentTimeMillis());//获取当前系统时间
        String timebegin = meetAllResponse.getMeetingDetails().getBeginTime();
        String timeend = meetAllResponse.getMeetingDetails().getEndTime();
        String timeNow = simpleDateFormat.format(nowTime);
        try {
            Date beginTime = simpleDateFormat.parse(timebegin);
            Date endTime = simpleDateFormat.parse(timeend);
            Date now = simpleDateFormat.parse(timeNow);


            // A start before now fails, and so does a start after the end, for example a start at
            // 10:00 with an end at 09:30 on the same day.
            if (beginTime.getTime() < now.getTime()) {      //比较开始时间是否小于当前时间 小于返回
                ToastUtils.showToast(this, "会议开始时间必须大于当前时间");
                return false;

            } else {        //比较开始时间和 结束时间  开始时间必须小于结束时间
                if (beginTime.getTime() > endTime.getTime()) {
                    ToastUtils.showToast(this, "会议结束时间必须大于开始时间");
                    return false;
                }
            }

        } catch (ParseException e) {
            // A parse failure is only logged, and the method then returns true.
            e.printStackTrace();
        }

        return true;
    }


    /**
     * One ButterKnife handler for all the screen's click targets, dispatched by view id; most
     * branches first check that the meeting data has loaded.
     */
    @OnClick({R.id.iv_online, R.id.ll_person, R.id.ll_place, R.id.tv_collect, R.id.tv_attention, R.id.tv_publish, R.id.tv_show_edit, R.id.iv_delete, R.id.tv_show_adjunct, R.id.tv_show_pic, R.id.tv_show_video, R.id.tv_show_cover, R.id.iv_call, R.id.tv_book, R.id.tv_comment, R.id.tv_gotocomment, R.id.iv_quick, R.id.tv_apply_marqueen, R.id.ll_applyed, R.id.ll_buy, R.id.ll_contact, R.id.ll_fullscreen, R.id.tv_edit, R.id.iv_pull, R.id.ll_adjunct, R.id.commentlist, R.id.ll_friend_comment, R.id.ll_detail, R.id.ll_detail_show, R.id.refresh})
    void click(View view) {
        Intent intent;
        switch (view.getId()) {
            // Opens a chat with the meeting's creator, using the publisher's name and picture from
            // the user info.
            case R.id.iv_online:
                if (meetingDetailsShow != null && meetingDetailsShow.getDraftsVo() != null && meetingDetailsShow.getDraftsVo().getMeetingDetails() != null) {
                    UserMeetingInfo userMeetingInfo = meetingDetailsShow.getUserMeetingInfo();
                    PlaceUserBean placeUserBean = new PlaceUserBean();
                    placeUserBean.setId(meetAllResponse.getMeetingDetails().getCreatePerson());
                    placeUserBean.setName(userMeetingInfo.getName());
                    placeUserBean.setMainPic(userMeetingInfo.getMainPic());
                    MsgDetailActivity.launch(MeetDetailActivity.this, placeUserBean);
                }
                break;
            case R.id.commentlist:
            case R.id.ll_friend_comment:
                // The full comment list opens only when at least one comment is shown.
                if (commentLists != null && commentLists.size() != 0) {
                    intent = new Intent(this, FriendCommentActivity.class);
                    intent.putExtra("id", id);
                    startActivity(intent);
                }
                break;
            //详情
            case R.id.ll_detail:
                // Navigation is not offered in preview; coarse location, fine location and phone
                // state must all be granted, otherwise all three are requested with code 101.
                if (type != 1) {
                    if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                            Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this,
                            Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                        // Empty latitude or longitude strings fall back to 0, and an empty address
                        // is passed as an empty string.
                        BaiduMapNaviToActivity.launch(MeetDetailActivity.this, ((meetAllResponse != null) && (meetAllResponse.getMeetingDetails() != null) && !TextUtils.isEmpty(meetAllResponse.getMeetingDetails().getAddress())) ? meetAllResponse.getMeetingDetails().getAddress() : "",
                                ((meetAllResponse != null) && (meetAllResponse.getMeetingDetails() != null) && !TextUtils.isEmpty(meetAllResponse.getMeetingDetails().getLatitude())) ? Double.parseDouble(meetAllResponse.getMeetingDetails().getLatitude()) : 0,
                                ((meetAllResponse != null) && (meetAllResponse.getMeetingDetails() != null) && !TextUtils.isEmpty(meetAllResponse.getMeetingDetails().getLongitude())) ? Double.parseDouble(meetAllResponse.getMeetingDetails().getLongitude()) : 0);
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, BAIDU_READ_PHONE_STATE);
                    }
                }
                break;
            //附件下载
            case R.id.ll_adjunct:
                // Only API levels above 21 ask for storage permission; on 21 and below the
                // download screen opens directly.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                    int permission = ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE");
                    if (permission != PackageManager.PERMISSION_GRANTED) {
                        // We don't have permission so prompt the user
                        ActivityCompat.requestPermissions(
                                this,
                                PERMISSIONS_STORAGE,
                                REQUEST_PERMISSION_CODE
                        );

                    } else {
                        intent = new Intent(this, AdjunctDownloadActivity.class);
                        intent.putExtra("file", (Serializable) adjunctFiles);
                        startActivity(intent);
                    }
                } else {
                    intent = new Intent(this, AdjunctDownloadActivity.class);
                    intent.putExtra("file", (Serializable) adjunctFiles);
                    startActivity(intent);
                }
                break;
            //嘉宾
            case R.id.ll_applyed:
            // All four views open the full registrant list, but only after ladyList holds at least
            // one registrant.
            case R.id.tv_apply_marqueen:
            case R.id.refresh:
            case R.id.ll_detail_show:
                if (ladyList != null && ladyList.size() != 0) {
                    intent = new Intent(this, ApplyedActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("person", (meetAllResponse != null && meetAllResponse.getMeetingDetails() != null) ? meetAllResponse.getMeetingDetails().getCreatePerson() : "");
                    startActivity(intent);
                }
                break;
            //购票
            case R.id.ll_buy:
                // Needs login, then opens the joined-meetings list only when the user has bought
                // tickets for this meeting.
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(this, 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        if (meetingDetailsShow != null && meetingDetailsShow.getBuyNum() != 0) {
                            Intent intent = new Intent(MeetDetailActivity.this, MyJoinedMeetingActivity.class);
                            startActivity(intent);
                        }
                    }
                });

                break;
            //贴主
            case R.id.ll_contact:
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(this, 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        if (meetingDetailsShow != null && meetingDetailsShow.getDraftsVo() != null && meetingDetailsShow.getDraftsVo().getMeetingDetails() != null) {
                            UserMeetingInfo userMeetingInfo = meetingDetailsShow.getUserMeetingInfo();
                            PlaceUserBean placeUserBean = new PlaceUserBean();
                            placeUserBean.setId(meetAllResponse.getMeetingDetails().getCreatePerson());
                            placeUserBean.setName(userMeetingInfo.getName());
                            placeUserBean.setMainPic(userMeetingInfo.getMainPic());
                            MsgDetailActivity.launch(MeetDetailActivity.this, placeUserBean);
                        }
                    }
                });
                break;
            //关注
            case R.id.tv_attention:
                // The follow action is chosen by the button's current text: "关注" follows the
                // creator and any other text cancels; the success callbacks then flip the text.
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(this, 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        if (meetingDetailsShow != null && meetingDetailsShow.getDraftsVo() != null && meetingDetailsShow.getDraftsVo().getMeetingDetails() != null) {
                            if ("关注".equals(attention.getText().toString())) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("user", UserInfoManager.getInstance().getUserId());
                                map.put("taget", meetingDetailsShow.getDraftsVo().getMeetingDetails().getCreatePerson());
                                map.put("type", 1);
                                mPresenter.payAttention(map);
                            } else {
                                mPresenter.cancelAttention(UserInfoManager.getInstance().getUserId(), meetingDetailsShow.getDraftsVo().getMeetingDetails().getCreatePerson());
                            }
                        }
                    }

                });
                break;
            //收藏
            case R.id.tv_collect:
                // The collect action is chosen by the current text: "收藏" collects this meeting and
                // any other text cancels the collection.
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(this, 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        if (meetingDetailsShow != null && meetingDetailsShow.getDraftsVo() != null && meetingDetailsShow.getDraftsVo().getMeetingDetails() != null) {
                            if ("收藏".equals(collect.getText().toString())) {
                                Map<String, Object> map = new HashMap<>();
                                map.put("user", UserInfoManager.getInstance().getUserId());
                                map.put("target", meetingDetailsShow.getDraftsVo().getMeetingDetails().getId());
                                map.put("type", "1");
                                map.put("flag", "1");
                                mPresenter.goodOrRecover(map);
                            } else {
                                mPresenter.cancelgoodOrRecover(UserInfoManager.getInstance().getUserId(), meetingDetailsShow.getDraftsVo().getMeetingDetails().getId());
                            }
                        }
                    }

                });
                break;
            //评论
            case R.id.tv_comment:
                // Consult sheet: phone consulting dials the first contact entry, or falls back to
                // chat when the draft has no mobile; online consulting opens the chat with the
                // creator.
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(this, 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        if (meetingDetailsShow != null && meetingDetailsShow.getDraftsVo() != null && meetingDetailsShow.getDraftsVo().getMeetingDetails() != null) {
                            new DialogListBuilder()
                                    .with(MeetDetailActivity.this)
                                    .setDialogEnum(DialogEnum.list.getCode())
                                    .setDialogGrivate(DialogEnum.bottom.getCode())
                                    .setCenterMargin(10, 10)
                                    .setCancel("取消", true)
                                    .addData(new DialogListBean().setTop("电话咨询", true))
                                    .addData(new DialogListBean().setTop("在线咨询", true))
                                    .setClick(new IDialogListCancelClick() {
                                        @Override
                                        public void btnClick(View Item, int potion) {
                                            Log.e("点击", potion + "");
                                            switch (potion) {
                                                case 0:
                                                    // With no mobile value the user is told and taken to
                                                    // chat instead of the dialer.
                                                    if (TextUtils.isEmpty(meetingDetailsShow.getDraftsVo().getMobile())) {
                                                        ToastUtils.showToast(MeetDetailActivity.this, "暂无电话,为您跳至在线咨询");
                                                        UserMeetingInfo userMeetingInfo = meetingDetailsShow.getUserMeetingInfo();
                                                        PlaceUserBean placeUserBean = new PlaceUserBean();
                                                        placeUserBean.setId(meetAllResponse.getMeetingDetails().getCreatePerson());
                                                        placeUserBean.setName(userMeetingInfo.getName());
                                                        placeUserBean.setMainPic(userMeetingInfo.getMainPic());
                                                        MsgDetailActivity.launch(MeetDetailActivity.this, placeUserBean);
                                                    } else {
                                                        if (constructBeans != null && constructBeans.size() != 0) {
                                                            CM_Permissions manager = new CM_Permissions();
                                                            manager.checkPermissions(MeetDetailActivity.this, Manifest.permission.CALL_PHONE).callBack(new CM_Permissions.PermissionCallBack() {
                                                                @Override
                                                                public void granted() {
                                                                    Intent intent = new Intent(Intent.ACTION_DIAL);
                                                                    intent.setData(Uri.parse("tel:" + constructBeans.get(0).getMobile()));
                                                                    startActivity(intent);
                                                                }

                                                                @Override
                                                                public void error(boolean never) {
                                                                    Toast.makeText(MeetDetailActivity.this, "请在设置中手动开启电话权限", Toast.LENGTH_SHORT).show();
                                                                }
                                                            });
                                                        }
                                                    }
                                                    break;
                                                case 1:
                                                    UserMeetingInfo userMeetingInfo = meetingDetailsShow.getUserMeetingInfo();
                                                    PlaceUserBean placeUserBean = new PlaceUserBean();
                                                    placeUserBean.setId(meetAllResponse.getMeetingDetails().getCreatePerson());
                                                    placeUserBean.setName(userMeetingInfo.getName());
                                                    placeUserBean.setMainPic(userMeetingInfo.getMainPic());
                                                    MsgDetailActivity.launch(MeetDetailActivity.this, placeUserBean);
                                                    break;
                                                default:
                                                    break;
                                            }
                                        }

                                        @Override
                                        public void cancelClick(View Item) {
                                        }
                                    }).create();
                        }
                    }
                });
                break;
            //立即购票
            case R.id.tv_book:
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(this, 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        // With tickets, blocking labels stop here: "1004", "1006", "1007", "1003"
                        // and "1005" show the button's own text as a toast, and "1008" says it was
                        // already bought.
                        if (meetAllResponse.getMeTicketList() != null && meetAllResponse.getMeTicketList().size() != 0) {
                            if (meetingDetailsShow.getTicketLabel() != null) {
                                switch (meetingDetailsShow.getTicketLabel()) {
                                    case "1004":
                                    case "1006":
                                    case "1007":
                                    case "1003":
                                    case "1005":
                                        ToastUtils.showToast(MeetDetailActivity.this, book.getText().toString());
                                        return;
                                    case "1008":
                                        ToastUtils.showToast(MeetDetailActivity.this, "已购票，不可重复购买");
                                        return;
                                    default:
                                        break;
                                }
                            }
                            if (meetingDetailsShow != null && meetAllResponse != null && meetAllResponse.getMeetingDetails() != null) {
                                // Meetings whose isManager is 1 cannot be booked here, and a
                                // notice dialog explains this; all others open
                                // ChooseTicketActivity with the details, verification flag and
                                // contacts.
                                if (meetingDetailsShow.getIsManager() == 1) {
                                    final MulDialog dialog = new DialogDefBuilder()
                                            .with(MeetDetailActivity.this)
                                            .setDialogEnum(-1)
                                            .setLayoutId(R.layout.ac_support_refund_dialog)
                                            .setCenterMargin(53, 53)
                                            .create();

                                    dialog.configCustView(new MulDialog.ConfigView() {
                                        @Override
                                        public void configCustView(View view) {
                                            AppCompatTextView gotit = view.findViewById(R.id.gotit);
                                            AppCompatTextView submit = view.findViewById(R.id.submit);
                                            submit.setText("提示");
                                            AppCompatTextView submitsub = view.findViewById(R.id.submitsub);
                                            submitsub.setText("该会议为平台代发，不可直接报名。 如您还想报名，请联系主办方。");
                                            gotit.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                }
                                            });
                                        }
                                    });
                                } else {
                                    Intent intent = new Intent(MeetDetailActivity.this, ChooseTicketActivity.class);
                                    intent.putExtra("meet", meetAllResponse.getMeetingDetails());
                                    intent.putExtra("ver", isVer);
                                    intent.putExtra("mobile", (Serializable) constructBeans);
                                    startActivity(intent);
                                }
                            }

                        } else {
                            // Without tickets the booking button offers the same phone or chat
                            // consult sheet as tv_comment.
                            if (meetingDetailsShow != null && meetingDetailsShow.getDraftsVo() != null && meetingDetailsShow.getDraftsVo().getMeetingDetails() != null) {
                                new DialogListBuilder()
                                        .with(MeetDetailActivity.this)
                                        .setDialogEnum(DialogEnum.list.getCode())
                                        .setDialogGrivate(DialogEnum.bottom.getCode())
                                        .setCenterMargin(10, 10)
                                        .setCancel("取消", true)
                                        .addData(new DialogListBean().setTop("电话咨询", true))
                                        .addData(new DialogListBean().setTop("在线咨询", true))
                                        .setClick(new IDialogListCancelClick() {
                                            @Override
                                            public void btnClick(View Item, int potion) {
                                                Log.e("点击", potion + "");
                                                switch (potion) {
                                                    case 0:
                                                        if (TextUtils.isEmpty(meetingDetailsShow.getDraftsVo().getMobile())) {
                                                            ToastUtils.showToast(MeetDetailActivity.this, "暂无电话,为您跳至在线咨询");
                                                            UserMeetingInfo userMeetingInfo = meetingDetailsShow.getUserMeetingInfo();
                                                            PlaceUserBean placeUserBean = new PlaceUserBean();
                                                            placeUserBean.setId(meetAllResponse.getMeetingDetails().getCreatePerson());
                                                            placeUserBean.setName(userMeetingInfo.getName());
                                                            placeUserBean.setMainPic(userMeetingInfo.getMainPic());
                                                            MsgDetailActivity.launch(MeetDetailActivity.this, placeUserBean);
                                                        } else {
                                                            if (constructBeans != null && constructBeans.size() != 0) {
                                                                CM_Permissions manager = new CM_Permissions();
                                                                manager.checkPermissions(MeetDetailActivity.this, Manifest.permission.CALL_PHONE).callBack(new CM_Permissions.PermissionCallBack() {
                                                                    @Override
                                                                    public void granted() {
                                                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                                                        intent.setData(Uri.parse("tel:" + constructBeans.get(0).getMobile()));
                                                                        startActivity(intent);
                                                                    }

                                                                    @Override
                                                                    public void error(boolean never) {
                                                                        Toast.makeText(MeetDetailActivity.this, "请在设置中手动开启电话权限", Toast.LENGTH_SHORT).show();
                                                                    }
                                                                });
                                                            }
                                                        }
                                                        break;
                                                    case 1:
                                                        UserMeetingInfo userMeetingInfo = meetingDetailsShow.getUserMeetingInfo();
                                                        PlaceUserBean placeUserBean = new PlaceUserBean();
                                                        placeUserBean.setId(meetAllResponse.getMeetingDetails().getCreatePerson());
                                                        placeUserBean.setName(userMeetingInfo.getName());
                                                        placeUserBean.setMainPic(userMeetingInfo.getMainPic());
                                                        MsgDetailActivity.launch(MeetDetailActivity.this, placeUserBean);
                                                        break;
                                                    default:
                                                        break;
                                                }
                                            }

                                            @Override
                                            public void cancelClick(View Item) {
                                            }
                                        }).create();
                            }
                        }
                    }
                });

                break;
            case R.id.tv_gotocomment:
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(this, 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        // canComment 1 opens the comment editor with request code 1, so a posted
                        // comment reloads the meeting; 2 and 3 show the same register-first toast.
                        if (meetingDetailsShow != null && meetingDetailsShow.getCanComment() == 1) {
                            Intent intent = new Intent(MeetDetailActivity.this, CommentPublishActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("orderId", "");
                            intent.putExtra("pic", fileurl);
                            intent.putExtra("name", meetAllResponse.getMeetingDetails().getTheme());
                            startActivityForResult(intent, 1);
                        } else if (meetingDetailsShow != null && meetingDetailsShow.getCanComment() == 2) {
                            ToastUtils.showToast(MeetDetailActivity.this, "报名后，才可以评价哦～");
                        } else if (meetingDetailsShow != null && meetingDetailsShow.getCanComment() == 3) {
                            ToastUtils.showToast(MeetDetailActivity.this, "报名后，才可以评价哦～");
                        }
                    }
                });
                break;
            //快速去首页
            case R.id.iv_quick:
                // When opened with from 1 the screen just closes; otherwise MainActivity is
                // started with id 1 before closing.
                if (from == 1) {
                    finish();
                } else {
                    intent = new Intent(this, MainActivity.class);
                    intent.putExtra("id", 1);
                    startActivity(intent);
                    finish();
                }
                break;
            //刷新
            case R.id.iv_pull:
                // Manual refresh of the current tab's fragment; the casts rely on the fragments
                // being in title order.
                switch (slidingTabLayout.getCurrentTab()) {
                    case 0:
                        ((MeetDetailFragment) fragments.get(0)).pullData();
                        break;
                    case 1:
                        ((MeetDayScheduleFragment) fragments.get(1)).pullData();
                        break;
                    case 2:
                        ((MeetLadyFragment) fragments.get(2)).pullData();
                        break;
                    case 3:
                        ((CooperateFragment) fragments.get(3)).pullData();
                        break;
                    default:
                        break;
                }
                break;
            //全屏
            case R.id.ll_fullscreen:
                // The full-screen view receives the loaded meeting, the fragment mode, the rights
                // flag, the id and the current tab.
                MeetDetailFullScreenActivity.launch(this, meetAllResponse, emptyType, isHaveRights, id, slidingTabLayout.getCurrentTab());
                break;
            // Opens the creator's profile outside preview, in mode "0" when the viewer is the
            // creator and "1" otherwise.
            case R.id.ll_person:
                if (type != 1 && meetAllResponse != null && meetAllResponse.getMeetingDetails() != null && meetAllResponse.getMeetingDetails().getCreatePerson() != null) {
                    intent = new Intent(this, PersonHomePageActivity.class);
                    if (UserInfoManager.getInstance().getUserId().equals(meetAllResponse.getMeetingDetails().getCreatePerson())) {
                        intent.putExtra("type", "0");
                    } else {
                        intent.putExtra("type", "1");
                    }
                    intent.putExtra("id", meetAllResponse.getMeetingDetails().getCreatePerson());
                    startActivity(intent);
                }
                break;
            case R.id.ll_place:
                SiteMeetRecommandListActivity.launch(MeetDetailActivity.this, id);
                break;
            //底部编辑
            case R.id.tv_edit:
                finish();
                break;
            // Opens the meeting home screen with the extended authorizer status; it returns with
            // code 1 and reloads.
            case R.id.tv_show_edit:
                if (meetAllResponse != null && meetAllResponse.getMeetingDetails() != null) {
                    intent = new Intent(this, MeetingHomeActivity.class);
                    intent.putExtra("id", id);
                    intent.putExtra("status", meetingDetailsShow.getAuthorizerStatusPlus());
                    startActivityForResult(intent, 1);
                }
                break;
            // These four entries open the media screens at picture, cover, video and attachment
            // positions 1, 0, 2 and 3.
            case R.id.tv_show_pic:
                positon = 1;
                toSkip();
                break;
            case R.id.tv_show_cover:
                positon = 0;
                toSkip();
                break;
            case R.id.tv_show_video:
                positon = 2;
                toSkip();
                break;
            case R.id.tv_show_adjunct:
                positon = 3;
                toSkip();
                break;
            //提交
            case R.id.tv_publish:
                // After selectRelease passes, the first-stage call is sent with previewClick 3; a
                // code 200 reply requests the meeting id, and getMeetIdSuccess then opens the
                // success screen.
                if (selectRelease()) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("previewClick", 3);
                    map.put("createPerson", UserInfoManager.getInstance().getUserId());
                    map.put("id", id);
                    Http.getHttpService().firstStage(map)
                            .compose(new CommonTransformer<>())
                            .subscribe(new CommonObserver<BaseBean<MeetResponse>>(CM_Application.getInstance()) {

                                @Override
                                public void onNext(BaseBean<MeetResponse> value) {
                                    super.onNext(value);
                                    if (value.getCode() == 200) {
                                        mPresenter.getMeetId(id);
                                    }
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                }
                            });
                }

                break;
            case R.id.iv_call:
                // Dials the fixed hotline after the CALL_PHONE check; ACTION_DIAL only opens the
                // dialer.
                CM_Permissions manager = new CM_Permissions();
                manager.checkPermissions(this, Manifest.permission.CALL_PHONE).callBack(new CM_Permissions.PermissionCallBack() {
                    @Override
                    public void granted() {
                        Intent intent = new Intent(Intent.ACTION_DIAL);
                        intent.setData(Uri.parse("tel:" + "400-000-0000"));
                        startActivity(intent);
                    }

                    @Override
                    public void error(boolean never) {
                        Toast.makeText(MeetDetailActivity.this, "请在设置中手动开启电话权限", Toast.LENGTH_SHORT).show();
                    }
                });
                break;
            // Closes the login tip bar for this screen only.
            case R.id.iv_delete:
                lllogintip.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }



    /**
     * Bottom share sheet with four columns and six items; clicks are routed by the tapped view's
     * tag, which holds the item text.
     */
    public void showShareDialog() {
        //常规列表使用
        DialogListBuilder builder = new DialogListBuilder();
        builder.with(MeetDetailActivity.this)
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
                        switch ((String) view.getTag()) {
                            case "微信好友":
                                // WeChat friends first loads the meeting's share image into the
                                // response's small bitmap, so the share starts only once that
                                // image has loaded.
                                Glide.with(getApplicationContext()).asBitmap().load(meetAllResponse.getMeetingDetails().getShareImageUrl()).into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                        meetAllResponse.setLittleBitmap(resource);
                                        ShareUtils.share2Wx(MeetDetailActivity.this, true, 0, meetAllResponse);
                                    }
                                });
                                break;
                            case "朋友圈":
                                // Moments, QQ and copy link pass meetAllResponse as it is,
                                // including the bitmap stored by rightImageClick.
                                ShareUtils.share2Wx(MeetDetailActivity.this, false, 0, meetAllResponse);
                                break;
                            case "复制链接":
                                ShareUtils.copy2Clip(MeetDetailActivity.this, 0, meetAllResponse);
                                break;
                            case "QQ好友":
                                ShareUtils.share2qq(MeetDetailActivity.this, 0, meetAllResponse);
                                break;
                            case "新浪微博":
                                // The ShareData built here is not passed on; the Weibo helper
                                // receives meetAllResponse.
                                ShareData shareData = new ShareData();
                                shareData.setBitmap(meetAllResponse.getBitmap());
                                shareData.setTitle("我在链会议发现一个不错的 会议，赶快来看看吧。 http://meeting-share.example/#/meetDetail/" + meetAllResponse.getMeetingDetails().getId() + "?meetingId=" + meetAllResponse.getMeetingDetails().getId());
                                ShareUtils.shareToWeibo(MeetDetailActivity.this, 0, true, true, meetAllResponse);
                                break;
                            case "举报":
                                ReportActivity.launch(MeetDetailActivity.this);
                                break;
                        }
                    }

                    @Override
                    public void cancelClick(View view) {

                    }
                })
                .create();
    }


    /**
     * Confirm dialog with custom texts; confirming runs requestPermission, which can end in a
     * direct call to the draft's mobile.
     */
    private void setDialog(String content, String cencelText, String submitText) {
        DialogDefBuilder builder = new DialogDefBuilder();

        builder.with(MeetDetailActivity.this)
                .setCenterMargin(50, 50)
                .setContent(String.format(content), 18, R.color.black)
                .setCancel(cencelText, 17, R.color.color_007AFF)
                .setConfirm(submitText, 17, R.color.color_007AFF)
                .setmContentTopPadd(29)
                .setmContentBottomPadd(29)
                .setmContentLeftPadd(29)
                .setmContentRightPadd(29)
                .setSubmitBold(true)
                .setCanAndConBold(true)
                .setClick(new IDialogDefCancelClick() {
                    @Override
                    public void confirmClick(View view) {
                        requestPermission();
                    }

                    @Override
                    public void cancelClick(View view) {

                    }
                })
                .create();
    }


    /**
     * Publishing is done, so both this screen and the publishing screen are closed once the
     * success screen is opened. This relies on MeetingPublishActivity.instance still holding that
     * activity.
     */
    @Override
    public void getMeetIdSuccess(BaseBean<String> response) {
        Intent intent = new Intent(this, MeetingPublishSucceedActivity.class);
        intent.putExtra("meet", meetAllResponse);
        startActivity(intent);
        finish();
        MeetingPublishActivity.instance.finish();
    }


    /**
     * ACTION_CALL places the call without the dialer, so without CALL_PHONE granted the method
     * returns and does nothing.
     */
    private void call(String phone) {
        Intent phoneIntent = new Intent("android.intent.action.CALL",
                Uri.parse("tel:" + phone));
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        MeetDetailActivity.this.startActivity(phoneIntent);
    }


    private void requestPermission() {
        // From API 23 the permission is requested at runtime with code 100, and the call follows
        // in onRequestPermissionsResult; older versions call right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (ContextCompat.checkSelfPermission(MeetDetailActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(MeetDetailActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 100);
            } else {
                call(meetingDetailsShow.getDraftsVo().getMobile());
            }
        } else {
            call(meetingDetailsShow.getDraftsVo().getMobile());
        }
    }


    /**
     * Each case looks only at the first grant result, so for code 101 only coarse location, the
     * first permission requested, decides.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
                // Code 100 places the call to the draft's mobile once CALL_PHONE is granted.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    call(meetingDetailsShow.getDraftsVo().getMobile());
                } else {
                    Toast.makeText(this, "获取电话权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                }
                break;
            // Repeats the navigation launch from the ll_detail click, with the same fallbacks for
            // a missing address or coordinates.
            case BAIDU_READ_PHONE_STATE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    BaiduMapNaviToActivity.launch(
                            this,
                            meetAllResponse != null && meetAllResponse.getMeetingDetails() != null && !TextUtils.isEmpty(meetAllResponse.getMeetingDetails().getAddress()) ? meetAllResponse.getMeetingDetails().getAddress() : "",
                            meetAllResponse != null && meetAllResponse.getMeetingDetails() != null && !TextUtils.isEmpty(meetAllResponse.getMeetingDetails().getLatitude()) ? Double.parseDouble(meetAllResponse.getMeetingDetails().getLatitude()) : 0,
                            meetAllResponse != null && meetAllResponse.getMeetingDetails() != null && !TextUtils.isEmpty(meetAllResponse.getMeetingDetails().getLongitude()) ? Double.parseDouble(meetAllResponse.getMeetingDetails().getLongitude()) : 0);
                } else {
                    Toast.makeText(getApplicationContext(), "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                }
                break;
            // The attachment screen opens as soon as the storage permission is granted.
            case REQUEST_PERMISSION_CODE:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Intent intent = new Intent(MeetDetailActivity.this, AdjunctDownloadActivity.class);
                    intent.putExtra("file", (Serializable) adjunctFiles);
                    startActivity(intent);
                } else {
                    Toast.makeText(getApplicationContext(), "获取读写文件权限失败，请手动开启", Toast.LENGTH_SHORT).show();
                }
                break;
            // Unknown codes go to the base class, which covers requests made by other helpers.
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                break;
        }
    }


    /**
     * Only the base call runs; the new intent is not stored, so getIntent() still returns the one
     * that created the screen.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }



    /**
     * Stores the show response and its draft as the screen's data; the authorizer status is
     * cleared before fullData, which makes isHaveRights false on this path.
     */
    @Override
    public void getMeetShowSuccess(BaseBean<MeetingDetailsShow> response) {
        meetingDetailsShow = response.getData();
        meetAllResponse = meetingDetailsShow.getDraftsVo();
        if (meetingDetailsShow != null) {
            meetingDetailsShow.setAuthorizerStatus(null);
        }

        fullData();
    }


    /**
     * Handles the extended show request the same way as getMeetShowSuccess.
     */
    @Override
    public void getMeetShowPlusSuccess(BaseBean<MeetingDetailsShow> response) {
        meetingDetailsShow = response.getData();
        meetAllResponse = meetingDetailsShow.getDraftsVo();
        if (meetingDetailsShow != null) {
            meetingDetailsShow.setAuthorizerStatus(null);
        }

        fullData();
    }


    /**
     * Follow success updates the button locally and adds one to the shown follower count, without
     * reloading the meeting.
     */
    @Override
    public void payAttentionSuccess(BaseBean<String> response) {
        ToastUtils.showToast(MeetDetailActivity.this, response.getMsg());

        attention.setText("已关注");
        llAttention.setBackgroundResource(R.drawable.bg_gray_attention);
        attention.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (meetingDetailsShow.getUserMeetingInfo() != null) {
            fansCount++;
            fans.setText(fansCount + "");
        }
    }


    /**
     * The failure object is cast to BaseBean to show its message, like the other failure callbacks
     * here.
     */
    @Override
    public void payAttentionFailed(Object response) {
        ToastUtils.showToast(MeetDetailActivity.this, ((BaseBean) response).getMsg());
    }


    /**
     * Unfollow success restores the red follow button with its plus icon and lowers the shown
     * follower count by one.
     */
    @Override
    public void cancelAttentionSuccess(BaseBean<String> response) {
        ToastUtils.showToast(MeetDetailActivity.this, response.getMsg());


        attention.setText("关注");
        llAttention.setBackgroundResource(R.drawable.bg_red_attentions);
        attention.setCompoundDrawablesWithIntrinsicBounds(attentionD, null, null, null);
        if (meetingDetailsShow.getUserMeetingInfo() != null) {
            fansCount--;
            fans.setText(fansCount + "");
        }
    }


    @Override
    public void cancelAttentionFailed(Object response) {
        ToastUtils.showToast(MeetDetailActivity.this, ((BaseBean) response).getMsg());

    }


    /**
     * Collect success switches the text to "已收藏", which the next collect click reads as the cancel
     * state.
     */
    @Override
    public void goodOrRecoverSuccess(BaseBean<String> response) {


        ToastUtils.showToast(MeetDetailActivity.this, response.getMsg());
        collect.setText("已收藏");

        Drawable drawable = getResources().getDrawable(R.drawable.icon_recover);
        collect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);

    }


    @Override
    public void goodOrRecoverFailed(Object response) {
        ToastUtils.showToast(MeetDetailActivity.this, ((BaseBean) response).getMsg());
    }


    /**
     * Cancel success restores "收藏", so the next click collects again.
     */
    @Override
    public void cancelgoodOrRecoverSuccess(BaseBean<String> response) {
        ToastUtils.showToast(MeetDetailActivity.this, response.getMsg());


        collect.setText("收藏");

        Drawable drawable = getResources().getDrawable(R.drawable.icon_collect);

        collect.setCompoundDrawablesWithIntrinsicBounds(null, drawable, null, null);


    }


    @Override
    public void cancelgoodOrRecoverFailed(Object response) {
        ToastUtils.showToast(MeetDetailActivity.this, ((BaseBean) response).getMsg());

    }


    /**
     * Appends recommended meetings: the first non-empty page adds the "more" footer and later
     * pages remove it; pageNum advances only for non-empty pages.
     */
    @Override
    public void getGoodMeetListSuccess(BaseBean<MeetingShowConditions> response) {

        if (response != null && response.getData() != null && response.getData().getMeetingShowList() != null && response.getData().getMeetingShowList().size() > 0) {
            if (pageNum == 1) {
                meetAdapter.removeAllFooterView();
                meetAdapter.addFooterView(getTextFooterrView());
            } else {
                meetAdapter.removeAllFooterView();
            }
            pageNum++;
            meetList.addAll(response.getData().getMeetingShowList());
        }
        // drop the meeting shown on this page from the recommended list
        for (int i = 0; i < meetList.size(); i++) {
            // The meeting on this screen is removed from the recommendations so it does not
            // recommend itself.
            if (meetList.get(i).getId().equals(id)) {
                meetList.remove(i);
            }
        }
        meetAdapter.notifyDataSetChanged();
    }


    @Override
    public void shareToSuccess(BaseBean<String> stringBaseBean) {

    }


    /**
     * Handles each registrant page: it updates the totals, feeds the scrolling strip on the first
     * page, handles the empty case, appends people and stops load-more when a page is empty.
     */
    @Override
    public void getApplyListSuccess(BaseBean<OrderPersonList> orderPersonListBaseBean) {
        // Ends the load-more animation first, whatever the page contains.
        horizontalRefreshLayout.finishLoadMore();
        apply.setText("(" + orderPersonListBaseBean.getData().getOrderPersonNum() + ")");
        if (orderPersonListBaseBean.getData().getOrderPersonNum() != 0) {
            tvApplyTotal.setText(orderPersonListBaseBean.getData().getOrderPersonNum() + "人报名");
            llDetailShow.setVisibility(View.VISIBLE);
            tvApplyMore.setVisibility(View.VISIBLE);
            // The scrolling strip is built only from the first page; later pages only extend
            // ladyList.
            if (applyPageNum == 1) {
                orderPersonList = orderPersonListBaseBean.getData();
                MultiItemTypeAdapter adapter;
                adapter = new MultiItemTypeAdapter(this, orderPersonList.getOrderPeople());
                adapter.addItemViewDelegate(new ImageTextItemViewDelegate());
                // Each registrant is marked as an image-text item so ImageTextItemViewDelegate
                // renders it.
                for (OrderPerson orderPerson : orderPersonList.getOrderPeople()) {
                    orderPerson.mItemViewType = OrderPerson.ItemViewType.imageText;
                }
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View view) {
                        Intent intent = new Intent(MeetDetailActivity.this, ApplyedActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("person", meetAllResponse != null && meetAllResponse.getMeetingDetails() != null ? meetAllResponse.getMeetingDetails().getCreatePerson() : "");
                        startActivity(intent);
                    }

                });

                marqueeView.setAdapter(adapter);
            }
        } else {
            // With no registrants the strip is replaced by the empty header; without tickets the
            // list gets the settings prompt, otherwise a "暂无报名" footer.
            horizontalRefreshLayout.setVisibility(View.GONE);
            noApply.setVisibility(View.VISIBLE);
            if (meetingDetailsShow.getDraftsVo().getMeTicketList() == null || (meetingDetailsShow.getDraftsVo().getMeTicketList() != null && meetingDetailsShow.getDraftsVo().getMeTicketList().size() == 0)) {
                setEmptyView();
            } else {
                adapter.addFooterView(getTextHeaderView("暂无报名"));
            }
        }
        // Non-empty pages advance applyPageNum; an empty page turns load-more off for good on this
        // screen.
        if (orderPersonListBaseBean != null && orderPersonListBaseBean.getData() != null && orderPersonListBaseBean.getData().getOrderPeople() != null && orderPersonListBaseBean.getData().getOrderPeople().size() > 0) {
            applyPageNum++;
            ladyList.addAll(orderPersonListBaseBean.getData().getOrderPeople());
        } else {
            horizontalRefreshLayout.setEnableLoadMore(false);
        }
        adapter.notifyDataSetChanged();

    }


    @Override
    public void getApplyListFailed(Object o) {

    }


    /**
     * Inflates a one-line text row used as the empty-state footer for the registrant and comment
     * lists.
     */
    protected View getTextHeaderView(CharSequence content) {
        View view = getLayoutInflater().inflate(R.layout.header_detail_text, null);
        TextView textView = view.findViewById(R.id.tv_header);
        textView.setText(content);
        return view;
    }


    /**
     * Footer under the first recommended page; tapping it raises the page size to 18 and requests
     * currentPage pageNum through the presenter.
     */
    protected View getTextFooterrView() {
        View view = getLayoutInflater().inflate(R.layout.header_only_detailrecom, null);
        TextView textView = view.findViewById(R.id.tv_header);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                recommanPagesize = 18;
                recommandMap.put("pageSize", recommanPagesize);
                recommandMap.put("currentPage", pageNum);
                mPresenter.getGoodMeetList(recommandMap);
            }
        });
        return view;
    }


    /**
     * Replaces the comment state: both lists are cleared, the total fills the header, and at most
     * three comments go to the display list.
     */
    @Override
    public void getCommentListSuccess(BaseBean<MeetingCommentShow> meetingCommentShowBaseBean) {
        commentList.clear();
        commentLists.clear();
        meetingCommentShow = meetingCommentShowBaseBean.getData();
        comment.setText("(" + meetingCommentShowBaseBean.getData().getTotalCount() + ")");
        // Existing comments remove any old empty footer; a total of 0 adds the "暂无评论" footer
        // instead.
        if (meetingCommentShowBaseBean.getData().getTotalCount() != 0) {
            view.setVisibility(View.VISIBLE);
            commentAdapter.removeAllFooterView();
            tvCommentMore.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            commentAdapter.removeAllFooterView();
            commentAdapter.addFooterView(getTextHeaderView("暂无评论"));
        }

        if (meetingCommentShowBaseBean.getData().getMeetingCommentVoList() != null && meetingCommentShowBaseBean.getData().getMeetingCommentVoList().size() > 0) {
            for (int i = 0; i < meetingCommentShowBaseBean.getData().getMeetingCommentVoList().size(); i++) {
                commentList.add(meetingCommentShowBaseBean.getData().getMeetingCommentVoList().get(i).getMeetingComment());
            }

            // More than three comments keep only the first three for display; five comments show
            // entries 0 to 2.
            if (commentList.size() > 3) {
                commentLists.add(commentList.get(0));
                commentLists.add(commentList.get(1));
                commentLists.add(commentList.get(2));
            } else {
                commentLists.addAll(commentList);
            }
        }
        commentAdapter.notifyDataSetChanged();
    }


    @Override
    public void getCommentListFailed(Object o) {

    }



    /**
     * After a Home press the player is suspended so onRestart can resume it; any other stop
     * releases the player.
     */
    @Override
    protected void onStop() {
        if (pressedHome) {
            NiceVideoPlayerManagers.instance().suspendNiceVideoPlayer();
        } else {
            NiceVideoPlayerManagers.instance().releaseNiceVideoPlayer();
        }
        super.onStop();
        // The watcher stops on each stop and onRestart starts it again.
        mHomeKeyWatcher.stopWatch();
    }


    /**
     * The video player handles back first; the screen closes only when the player manager reports
     * it did not.
     */
    @Override
    public void onBackPressed() {
        if (NiceVideoPlayerManagers.instance().onBackPressd()) return;
        super.onBackPressed();
    }


    /**
     * Restarts Home key watching and clears the Home flag before resuming the suspended video.
     */
    @Override
    protected void onRestart() {
        mHomeKeyWatcher.startWatch();
        pressedHome = false;
        super.onRestart();
        NiceVideoPlayerManagers.instance().resumeNiceVideoPlayer();
    }


    /**
     * When a video ends the player view is hidden and the carousel is rebuilt from allPictures
     * with a new controller and builder.
     */
    @Override
    public void videoComplete() {
        isCompleteVideo = true;
        nice_video_player.setVisibility(View.GONE);
        setBanner();
        build.setDatas(allPictures).update();
    }


    /**
     * Called by the introduction fragment: true shows the pull button; false hides it and scrolls
     * the page back to the pager's top once the pending layout has run.
     */
    @Override
    public void SendMessageValue(boolean strValue) {
        if (strValue) {
            pull.setVisibility(View.VISIBLE);
        } else {
            pull.setVisibility(View.GONE);
            // The pager's top is read now, but the scroll is posted so it runs after the current
            // layout pass.
            int position = viewPager.getTop();
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    // 滚动到viewPager顶部位置
                    scrollView.smoothScrollTo(0, position);
                }
            });
        }
    }


    /**
     * The guest fragment's callback behaves the same as SendMessageValue.
     */
    @Override
    public void SendMessageValues(boolean strValue) {
        if (strValue) {
            pull.setVisibility(View.VISIBLE);
        } else {
            pull.setVisibility(View.GONE);
            int position = viewPager.getTop();
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    // 滚动到viewPager顶部位置
                    scrollView.smoothScrollTo(0, position);
                }
            });

        }
    }


    /**
     * The partner fragment's callback behaves the same as SendMessageValue.
     */
    @Override
    public void SendMessageValuess(boolean strValue) {
        if (strValue) {
            pull.setVisibility(View.VISIBLE);
        } else {
            pull.setVisibility(View.GONE);
            int position = viewPager.getTop();
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    // 滚动到viewPager顶部位置
                    scrollView.smoothScrollTo(0, position);
                }
            });

        }
    }


    /**
     * Retry from the base activity's reload view; it reruns the show request without changing
     * isEdit.
     */
    @Override
    public void reloadClickListener() {
        maps.put("id", id);
        maps.put("userId", UserInfoManager.getInstance().getUserId());
        maps.put("terminalType", 1);
        mPresenter.getMeetShow(maps);
    }



    /**
     * The schedule fragment's callback behaves the same as SendMessageValue.
     */
    @Override
    public void SendMessage(boolean strValue) {
        if (strValue) {
            pull.setVisibility(View.VISIBLE);
        } else {
            pull.setVisibility(View.GONE);
            int position = viewPager.getTop();
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    // 滚动到viewPager顶部位置
                    scrollView.smoothScrollTo(0, position);
                }
            });

        }
    }


    @Override
    public void shareToFailed(Object o) {

    }


    @Override
    public void onRightRefreshing() {

    }


    @Override
    public void onLeftRefreshing() {
    }


    @Override
    public void getShowFailed(Object o) {

    }


    @Override
    public void getShowPlusFailed(Object o) {

    }


    @Override
    public void getMeetIdFailed(Object o) {

    }


    @Override
    public void fileUploadGetConfigSuccess(AliConfig aliConfig) {

    }


    @Override
    public void fileUploadGetConfigFailed(Object o) {

    }


    @Override
    public void getRecommandPlaceListSuccess(BaseBean<SiteListBean> siteListBeanBaseBean) {

    }


    @Override
    public void getRecommandPlaceListFailed(Object o) {

    }


    @Override
    public void getGoodMeetListFailed(Object o) {

    }


    /**
     * Layout inflated by BaseActivity, whose views ButterKnife binds to the fields above.
     */
    @Override
    public int getLayoutId() {
        return R.layout.ac_meet_detail;
    }


    /**
     * Returns true so the base activity registers this screen on EventBus and the three Event
     * handlers receive their messages.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
}
