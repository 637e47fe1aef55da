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

public class MeetDetailActivity extends BaseActivity<MeetDetailPresenter> implements BaseActivity.ReloadInterface, MeetDetailContract.MeetDetailView, IViedeoCompleteListeners,
        MeetDetailFragment.CallBackValue, MeetLadyFragment.CallBackValues, CooperateFragment.CallBackValuess, MeetDayScheduleFragment.ICallBack, RefreshCallBack {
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
    @BindView(R.id.blurring_view)
    BlurringView blurringView;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayers nice_video_player;
    @BindView(R.id.ll_logintip)
    LinearLayout lllogintip;
    @BindView(R.id.ll_buy)
    LinearLayout llbuy;
    @BindView(R.id.rl_middle)
    RecyclerView rlMiddle;
    @BindView(R.id.tv_apply_total)
    TextView tvApplyTotal;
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
    @BindView(R.id.rl_bottom)
    RecyclerView rlBottom;
    @BindView(R.id.commentlist)
    TextView comment;
    @BindView(R.id.auto)
    TextView auto;
    @BindView(R.id.views)
    View view;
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
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.rv_custom)
    RecyclerView rycustom;

    @BindView(R.id.iv_pull)
    ImageView pull;
    @BindView(R.id.ll_edit)
    LinearLayout llEdit;
    @BindView(R.id.tv_011)
    TextView tv011;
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
    String fileurl;
    @BindView(R.id.ll_preview)
    LinearLayout llPreview;
    @BindView(R.id.tv_fans)
    TextView fans;
    private PackViewBuild build;
    private TxVideoPlayerControllers controller;
    private HomeKeyWatcher mHomeKeyWatcher;
    private boolean pressedHome;
    String id;
    String mobile;
    int type;
    boolean isHaveRights;
    MyPagerAdapter pagerAdapter;

    /**
     * Tab titles for the pager, in order: introduction, schedule, experts, partners and sponsors.
     * The spaces are part of the labels and widen each tab.
     */
    private String[] titles = new String[]{"  会议简介  ", "  会议日程  ", "  嘉宾专家  ", "  合作伙伴赞助商  "};

    BaseQuickAdapter<OrderPerson, BaseViewHolder> adapter;
    List<OrderPerson> ladyList = new ArrayList<>();

    List<MeetingShow> meetList = new ArrayList<>();
    BaseQuickAdapter<MeetingShow, BaseViewHolder> meetAdapter;

    List<MeetingComment> commentList = new ArrayList<>();
    BaseQuickAdapter<MeetingComment, BaseViewHolder> commentAdapter;
    List<MeetingComment> commentLists = new ArrayList<>();

    Map<String, Object> maps = new HashMap<>();

    List<CompanyType> customlist = new ArrayList<>();
    BaseQuickAdapter<CompanyType, BaseViewHolder> customadapter;
    List<MeetFile> meetFiles = new ArrayList<>();
    List<MeetFile> allPictures = new ArrayList<>();
    List<MeetFile> allCovers = new ArrayList<>();
    List<MeetFile> adjunctFiles = new ArrayList<>();

    List<ConstructBean> constructBeans = new ArrayList<>();
    BaseQuickAdapter<ConstructBean, BaseViewHolder> constructBeanBaseViewHolderBaseQuickAdapter;
    private List<RelBigPictureBean> photos = new ArrayList<>();
    Map<String, Object> map = new HashMap<>();
    int banner;

    int emptyType;
    List<CompanyType> list = new ArrayList<>();
    BaseQuickAdapter<CompanyName, BaseViewHolder> supportAdapter;
    int from;
    CM_LocationBean cm_locationBean;

    /**
     * Counts videos shown on the cover and starts at zero until a response fills it in.
     */
    int videoNum = 0;

    @BindView(R.id.ll)
    LinearLayout ll;

    /* 最大一页数据个数 */
    private int pageSize = 3;
    /**
     * The apply list loads six entries per page, while general lists use pageSize of three.
     */
    private int applyPageSize = 6;

    /**
     * The recommendation list loads two entries per page.
     */
    int recommanPagesize = 2;

    /* 开始一页页签 */
    private int pageNum = 1;
    /**
     * Page counters start at 1, so the first request asks for page 1, not page 0.
     */
    private int applyPageNum = 1;
    Map<String, Object> applyMap = new HashMap<>();
    Map<String, Object> commentMap = new HashMap<>();

    Map<String, Object> recommandMap = new HashMap<>();

    MeetingCommentShow meetingCommentShow = new MeetingCommentShow();
    OrderPersonList orderPersonList = new OrderPersonList();
    MeetAllResponse meetAllResponse;
    MeetingCompany meetingCompany;
    MeetingDetailsShow meetingDetailsShow;
    User user = new User();
    @BindView(R.id.shadow_01)
    View shadow01;
    @BindView(R.id.shadow_02)
    View shadow02;
    @BindView(R.id.shadow_03)
    View shadow03;
    Map<String, Object> shareMap = new HashMap<>();
    Bitmap thumbBmp;
    int positon;
    boolean isCompleteVideo = false;
    boolean isBooked = false;
    int customenumber = 0;
    boolean isVer = false;
    boolean isEdit = false;
    Drawable attentionD;
    private List<Fragment> fragments = new ArrayList<>();
    int positions;
    @BindView(R.id.ll_online)
    LinearLayout llOnline;
    @BindView(R.id.ll_gotocomment)
    LinearLayout ll_gotocomment;

    int fansCount;
    SpannableStringBuilder style044;

    SpannableStringBuilder style;

    SpannableStringBuilder style05;

    /**
     * Storage permissions are requested together with REQUEST_PERMISSION_CODE; the result callback
     * has to match that code to know which request finished.
     */
    private static String[] PERMISSIONS_STORAGE = {
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" };

    City city;

    @BindView(R.id.tv_place_reco)
    TextView tvPlaceReco;

    /**
     * Request code for the phone-state permission. It must differ from REQUEST_PERMISSION_CODE so
     * the two results are not confused.
     */
    private static final int BAIDU_READ_PHONE_STATE = 101;
    boolean ok;

    /**
     * Runs on the main thread because it writes to tv_04 directly. Only the expert tab title and
     * the cached lists change; the other tab titles stay as they were.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(AddLadyMsg msg) {
        // Requires that a meeting show response has already set meetingCompany and
        // meetAllResponse; if the event arrives first, both are still null and this line throws.
        meetingCompany.setGuestList(msg.getList());

        // Puts the updated company object back on the response, so later reads through
        // meetAllResponse see the new guest list.
        meetAllResponse.setMeCompanyList(meetingCompany);
        // A null guest list counts as zero, so the tab label reads "专家(0)" instead of failing. For
        // example, a list of three guests gives "专家(3)".
        int i = meetAllResponse.getMeCompanyList().getGuestList() != null ? (meetAllResponse.getMeCompanyList().getGuestList().size()) : 0;
        tv_04.setText("专家(" + i + ")");
    }

    /**
     * Only position 1 triggers a reload; every other position is ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginMsg msg) {
        if (msg.getPosition() == 1) {
            // Set before the request goes out, so the response handler can tell that this load
            // followed a login and not the first open.
            isEdit = true;
            // Reuses the shared maps field, so keys from earlier requests stay in it unless
            // overwritten. Only id, userId and terminalType are set here.
            maps.put("id", id);
            // Read at event time so the request carries the user who has just logged in, not the
            // value from when the screen opened.
            maps.put("userId", UserInfoManager.getInstance().getUserId());
            maps.put("terminalType", 1);
            mPresenter.getMeetShow(maps);
        }
    }

    /**
     * Shows a toast for each share outcome code. Only the success codes report the share to the
     * server; failures and cancels stop at the toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ShareResultEvent event) {
        switch (event.result) {
            case 0:
                ToastUtils.showToast(this, "微信分享失败");
                break;
            case 1:
                // Success codes are 1, 2 and 5. All three send shareWay "2" whatever the platform,
                // so the server cannot tell the platforms apart from this field.
                ToastUtils.showToast(this, "微信分享成功");
                shareMap.put("shareWay", "2");
                // targetId is the meeting id of this screen. If id is still null, the report goes
                // out with a null target.
                shareMap.put("targetId", id);
                // shareMap is a field and is never cleared, so each report overwrites the same two
                // keys and carries any other key an earlier caller added.
                mPresenter.shareTo(shareMap);
                break;
            // Codes are not grouped by outcome: 2 is QQ success but 3 and 4 are QQ failure and
            // cancel. Match each code by value when changing this switch.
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
                // A result code outside 0 to 7 matches no case and does nothing, not even a toast.
                break;
        }
    }


}
