/*
 * Shows a preview of one meeting, fetched by the "id" argument. initView builds the contact,
 * supporter and banner widgets and hides the comment, join, apply, quick-action and follow views.
 * It then requests the meeting, and on a 200 reply stores the response in meetingDetailsShow and
 * meetAllResponse and calls fullData. fullData fills the header, tags, banner media, prices,
 * supporter categories and contact numbers, then creates four child fragments (description,
 * schedule, guests, partners) and attaches them to the pager. The custom header row and the pager
 * are kept in step through swith, and every child callback ends in expandor.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.base.MyScrollView;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CM_LocationBean;
import com.belrerel.meeting.bean.CompanyName;
import com.belrerel.meeting.bean.CompanyType;
import com.belrerel.meeting.bean.ConstructBean;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.MeetingComment;
import com.belrerel.meeting.bean.MeetingCompany;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.bean.MeetingShow;
import com.belrerel.meeting.bean.OrderPerson;
import com.belrerel.meeting.bean.User;
import com.belrerel.meeting.bean.release.RelBigPictureBean;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicshow.HomeKeyWatcher;
import com.belrerel.meeting.meetingtopicshow.MeetDetailFullScreenActivity;
import com.belrerel.meeting.meetingtopicshow.MeetDetailShowActivity;
import com.belrerel.meeting.meetingtopicshow.fragments.CooperateFragment;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetDayScheduleFragment;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetDetailFragment;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetLadyFragment;
import com.belrerel.meeting.utils.CM_Permissions;
import com.belrerel.meeting.utils.MyPagerAdapter;
import com.belrerel.meeting.utils.TextUtil;
import com.fivehundredpx.android.blur.BlurringView;
import com.flyco.tablayout.SlidingTabLayout;
import com.vp.carousel.viewpager.build.PackViewBuild;
import com.vp.carousel.viewpager.click.IVpItemClick;
import com.vp.carousel.viewpager.config.ViewPagerEnum;
import com.vp.carousel.viewpager.pager.IVpPagerAll;
import com.vp.carousel.viewpager.view.PackViewPager;
import com.xiao.nicevideoplayers.IViedeoCompleteListeners;
import com.xiao.nicevideoplayers.NiceVideoPlayers;
import com.xiao.nicevideoplayers.TxVideoPlayerControllers;
import com.xj.marqueeview.MarqueeView;
import com.zaaach.citypicker.model.City;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;

/**
 * 会议预览
 */

public class MeetDetaiPreviewFragment extends BaseFragment implements IViedeoCompleteListeners, MeetDetailFragment.CallBackValue, MeetLadyFragment.CallBackValues, CooperateFragment.CallBackValuess
        ,MeetDayScheduleFragment.ICallBack{

    /**
     * Outer scroll container. expandor scrolls it so the top of the pager sits at the top of the
     * screen.
     */
    @BindView(R.id.nsl)
    MyScrollView scrollView;
    /**
     * Overlay that lists every company of one supporter category. The category click handler shows
     * it, and the host activity's iv_back button hides it again.
     */
    @BindView(R.id.ll)
    LinearLayout ll;
    @BindView(R.id.tv_01)
    TextView tv_01;
    @BindView(R.id.tv_02)
    TextView tv_02;
    @BindView(R.id.tv_022)
    TextView tv_022;
    @BindView(R.id.tv_03)
    TextView tv_03;
    @BindView(R.id.tv_033)
    TextView tv_033;
    @BindView(R.id.tv_04)
    TextView tv_04;
    @BindView(R.id.tv_05)
    TextView tv_05;
    @BindView(R.id.ll_01)
    LinearLayout ll01;
    @BindView(R.id.tv_044)
    TextView tv044;
    /**
     * Header item for the schedule page, which is index 1 in swith. tv044 beside it shows the
     * schedule count.
     */
    @BindView(R.id.ll_011)
    LinearLayout ll011;    @BindView(R.id.tv_011)
    TextView tv011;

    @BindView(R.id.v_011)
    View v011;
    @BindView(R.id.v_01)
    View view01;
    @BindView(R.id.v_02)
    View view02;
    @BindView(R.id.v_03)
    View view03;

    @BindView(R.id.ll_02)
    LinearLayout ll02;
    @BindView(R.id.ll_03)
    LinearLayout ll03;
    /**
     * Separator shadows between header items. Each case of swith shows a different pair of them.
     */
    @BindView(R.id.shadow_01)
    View shadow01;
    @BindView(R.id.shadow_02)
    View shadow02;
    @BindView(R.id.shadow_03)
    View shadow03;


    @BindView(R.id.iv_fee_back)
    ImageView imageView;
    @BindView(R.id.ll_applyed)
    LinearLayout linearLayout;
    @BindView(R.id.auto)
    TextView auto;


    @BindView(R.id.tv_meet)
    TextView meet;
    @BindView(R.id.pic_num)
    AppCompatTextView picnum;
    @BindView(R.id.videoNumber)
    AppCompatTextView videonum;
    /**
     * Carousel builder, created in setBanner. fullData reuses it to switch mode and push the media
     * list, so setBanner must run before fullData.
     */
    private PackViewBuild build;
    @BindView(R.id.iv_quick)
    ImageView iv_quick;



    private static final int BAIDU_READ_PHONE_STATE = 101;
    private static final int REQUEST_PERMISSION_CODE = 2;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    @BindView(R.id.ll_joi)
    LinearLayout llJoin;
    @BindView(R.id.rl_middle)
    RecyclerView rlMiddle;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout tagFlowLayout;
    @BindView(R.id.packViewPager)
    PackViewPager packViewPager;
    @BindView(R.id.rl_bottom)
    RecyclerView rlBottom;
    @BindView(R.id.rl_comment)
    RecyclerView rlComment;
    @BindView(R.id.ll_friend_comment)
    LinearLayout linearLayoutComment;
    @BindView(R.id.ll_gotocomment)
    LinearLayout ll_gotocomment;
    @BindView(R.id.inner)
    LinearLayout inner;
    @BindView(R.id.tv_recommand)
    TextView textView;
    @BindView(R.id.blurring_view)
    BlurringView blurringView;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.tv_cla)
    TextView text;
    @BindView(R.id.rv_custom)
    RecyclerView rycustom;
    @BindView(R.id.rv_contact)
    RecyclerView rvtel;
    @BindView(R.id.applylist)
    TextView apply;
    @BindView(R.id.commentlist)
    TextView comment;
    @BindView(R.id.et_address)
    TextView address;
    @BindView(R.id.tv_type)
    TextView meeting_type;
    @BindView(R.id.tv_industry)
    TextView meeting_industry;
    @BindView(R.id.tv_price)
    TextView price;
    @BindView(R.id.tv_time)
    TextView time;
    @BindView(R.id.tv_topic)
    TextView topic;
    @BindView(R.id.tv_apply_total)
    TextView tvApplyTotal;
    @BindView(R.id.tv_apply_marqueen)
    MarqueeView marqueeView;
    @BindView(R.id.iv_apply_avatar)
    ImageView ivApplyAvatar;
    @BindView(R.id.iv_pull)
    ImageView pull;
    @BindView(R.id.adjunct_num)
    TextView adjuntnum;
    @BindView(R.id.tv_attention)
    TextView attention;
    @BindView(R.id.tv_collect)
    AppCompatTextView collect;


    @BindView(R.id.tv_buy_num)
    TextView buynum;
    @BindView(R.id.tv_buy_des)
    TextView buydes;

    @BindView(R.id.tv_book)
    AppCompatTextView book;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;
    /**
     * Pages of the pager, filled by fullData in a fixed order: description, schedule, guests,
     * partners. The page listener casts each entry by this index.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Tab titles. Their order matches swith modes 0 to 3 and the order of fragments.
     */
    private String[] titles = {"  会议简介  ", "  会议日程  ", "  嘉宾专家  ", "  合作伙伴赞助商  "};

    @BindView(R.id.tv_meeting)
    TextView meetingnum;
    @BindView(R.id.tv_fans)
    TextView fans;
    @BindView(R.id.tv_name)
    TextView tvname;
    @BindView(R.id.iv_pic)
    ImageView ivpic;


    @BindView(R.id.tv_place)
    TextView place;


    @BindView(R.id.tv_mylo)
    TextView mylo;
    @BindView(R.id.tv_show_video)
    TextView tvShowVideo;
    @BindView(R.id.tv_show_pic)
    TextView tvShowPic;
    @BindView(R.id.tv_show_cover)
    TextView tvShowCover;
    @BindView(R.id.tv_show_adjunct)
    TextView tvShowAdjunct;
    @BindView(R.id.tv_show_edit)
    TextView tvShowEdit;

    List<OrderPerson> ladyList = new ArrayList<>();
    List<MeetingShow> meetList = new ArrayList<>();
    List<MeetingComment> commentList = new ArrayList<>();  //会议评论
    List<MeetingComment> commentLists = new ArrayList<>();
    List<CompanyType> customlist = new ArrayList<>();//客户类别

    List<MeetFile> meetFiles = new ArrayList<>();
    /**
     * Every fileType 0 or 1 entry, in banner order. The builder holds this same list, so fullData
     * clears and refills it in place and then calls update.
     */
    List<MeetFile> allPictures = new ArrayList<>();//放有所有图片合集 允许存在
    /**
     * fileType 0 entries whose belong is not 3. A single entry here switches the banner to its
     * non-scrolling mode.
     */
    List<MeetFile> allCovers = new ArrayList<>();//放有所有封面合集 允许存在

    /**
     * Entries with fileType 3, counted for the download label.
     */
    List<MeetFile> adjunctFiles = new ArrayList<>();//存为附加文件
    List<ConstructBean> constructBeans = new ArrayList<>();

    private List<RelBigPictureBean> photos = new ArrayList<>();


    Map<String, Object> map = new HashMap<>();
    /**
     * URL of the last fileType 0/1 entry whose belong is 1, as seen while scanning the file list.
     */
    String fileurl;//最上层图片
    BaseQuickAdapter<OrderPerson, BaseViewHolder> adapter;
    BaseQuickAdapter<MeetingShow, BaseViewHolder> meetAdapter;
    BaseQuickAdapter<MeetingComment, BaseViewHolder> commentAdapter;
    BaseQuickAdapter<CompanyName, BaseViewHolder> supportAdapter;
    BaseQuickAdapter<CompanyType, BaseViewHolder> customadapter;
    BaseQuickAdapter<ConstructBean, BaseViewHolder> constructBeanBaseViewHolderBaseQuickAdapter;


    MyPagerAdapter pagerAdapter;
    /**
     * Supporter categories shown by customadapter. fullData clears, refills and reorders this
     * list, then notifies the adapter.
     */
    List<CompanyType> list = new ArrayList<>();
    /**
     * Count of fileType 1 entries. It is subtracted from the banner size to get the photo count.
     */
    int videoNum = 0;

    User user = new User();
    String id;
    Map<String, Object> shareMap = new HashMap<>();
    CM_LocationBean cm_locationBean;
    City city;

    int from;

    /**
     * Both are set together in the request callback just before fullData reads them. toSkip checks
     * meetAllResponse for null because the banner can be tapped before the reply arrives.
     */
    MeetingDetailsShow meetingDetailsShow;
    MeetAllResponse meetAllResponse;

    private TxVideoPlayerControllers controller;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayers nice_video_player;
    //    视频是否播放结束标志
    boolean isCompleteVideo = false;
    Bitmap thumbBmp;
    @BindView(R.id.playImage)
    AppCompatImageView playImage;
    boolean isBooked = false;
    /**
     * Number of 承办单位 categories whose type is null or "3". A value of exactly 2 makes fullData
     * merge them.
     */
    int customenumber = 0;
    /**
     * Set to true in fullData when any identity code in getIdens is 0.
     */
    boolean isVer = false;
    /**
     * Start index passed to MeetDetailShowActivity by toSkip. The banner click sets it to 0.
     */
    int positon;
    boolean isEdit = false;
    @BindView(R.id.tv_cons)
    TextView tvcons;
    @BindView(R.id.tv_role)
    TextView tvrole;
    @BindView(R.id.tv_selects)
    TextView tv_selects;
    @BindView(R.id.ll_role)
    LinearLayout llrole;

    @BindView(R.id.ll_detail_show)
    LinearLayout llDetailShow;
    @BindView(R.id.ll_preview)
    LinearLayout llPreview;
    @BindView(R.id.ll_buy)
    LinearLayout llbuy;
    @BindView(R.id.ll_cons)
    LinearLayout llcons;
    @BindView(R.id.ll_logintip)
    LinearLayout lllogintip;



    /**
     * Request parameters for the detail call, filled in initView.
     */
    Map<String, Object> maps = new HashMap<>();




    @Override
    protected int getLayoutId() {
        return R.layout.fg_meeting_detail;
    }

    @Override
    protected BasePresenter loadPresenter() {
        return null;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // setBanner must run first so that build exists before the reply reaches fullData.
        setBanner();
        // The fragment needs arguments carrying "id". It is used for the request and for the
        // full-screen launch.
        id = getArguments().getString("id");

        // Contact numbers are laid out in a two-column grid. The rows come from constructBeans,
        // which fullData rebuilds.
        constructBeanBaseViewHolderBaseQuickAdapter = new BaseQuickAdapter<ConstructBean, BaseViewHolder>(R.layout.item_call_phone,constructBeans) {
            @Override
            protected void convert(BaseViewHolder helper, ConstructBean item) {
                helper.setText(R.id.tv_cons,item.getMobile());
                // Call and online icons are hidden in this preview, so the numbers are
                // display-only.
                helper.getView(R.id.iv_call).setVisibility(GONE);
                helper.getView(R.id.iv_online).setVisibility(GONE);


                // A number that TextUtil accepts as an exact mobile keeps its first three
                // characters and everything from index 7 on. An 11-digit number therefore shows as
                // its first three digits, "****" and its last four digits. Any other value is
                // shown as it is.
                if (TextUtil.isMobileExact(item.getMobile())){
                    helper.setText(R.id.tv_cons,item.getMobile().substring(0,3)+"****"+item.getMobile().substring(7,item.getMobile().length()));
                }else {
                    helper.setText(R.id.tv_cons,item.getMobile());
                }
                // The fixed service number, which fullData always appends last, is labelled 官方客服.
                // Every other row is labelled 联系电话 plus its 1-based position, so the first row
                // reads 联系电话1.
                if (!TextUtils.isEmpty(item.getMobile())&&item.getMobile().equals("400-609-8086")){
                    helper.setText(R.id.name,"官方客服");
                }else {
                    helper.setText(R.id.name,"联系电话"+(helper.getAdapterPosition()+1));
                }
            }
        };
        rvtel.setLayoutManager(new GridLayoutManager(getActivity(),2));
        rvtel.setAdapter(constructBeanBaseViewHolderBaseQuickAdapter);
        // One row per supporter category. The name text depends on how many companies the category
        // has.
        customadapter = new BaseQuickAdapter<CompanyType, BaseViewHolder>(R.layout.item_custom, list) {
            @Override
            protected void convert(BaseViewHolder helper, CompanyType item) {
                helper.setText(R.id.tv_classify, item.getCompanyType() + ": ");
                // With two companies the row reads "A;B两家单位". With three or more it names the
                // first two and adds the total, so five companies give "A;B...等5家单位". In both
                // cases the arrow icon is shown.
                if (item.getCompanyNameList() != null && item.getCompanyNameList().size() > 1) {
                    helper.getView(R.id.iv).setVisibility(VISIBLE);
                    if (item.getCompanyNameList().size() == 2) {
                        helper.setText(R.id.tv_support, item.getCompanyNameList().get(0).getCompanyName() + ";"
                                + item.getCompanyNameList().get(1).getCompanyName() + "两家单位");
                    } else {
                        helper.setText(R.id.tv_support, item.getCompanyNameList().get(0).getCompanyName() + ";"
                                + item.getCompanyNameList().get(1).getCompanyName() + "..." + "等" + item.getCompanyNameList().size() + "家单位");
                    }

                } else if (item.getCompanyNameList() != null && item.getCompanyNameList().size() == 1) {
                    // Exactly one company hides the arrow and shows the plain name. A null or
                    // empty list matches neither branch, so this method sets neither the text nor
                    // the arrow for that row.
                    helper.getView(R.id.iv).setVisibility(GONE);
                    helper.setText(R.id.tv_support, item.getCompanyNameList().get(0).getCompanyName());
                }

            }
        };
        rycustom.setLayoutManager(new LinearLayoutManager(getActivity()));
        rycustom.setAdapter(customadapter);
        // Only categories with more than one company open the overlay. A single-company row does
        // nothing on click.
        customadapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                if (list.get(position).getCompanyNameList() != null && list.get(position).getCompanyNameList().size() > 1) {
                    ll.setVisibility(VISIBLE);
                    text.setText(list.get(position).getCompanyType());
                    // The back button lives in the host activity and is found there. Its listener
                    // is replaced on every click, and it hides both the blur and the overlay.
                    getActivity().findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            blurringView.setVisibility(GONE);
                            ll.setVisibility(View.GONE);

                        }
                    });
                    blurringView.setVisibility(VISIBLE);
                    // Blurs the inner content behind the overlay.
                    blurringView.setBlurredView(inner);

                    // A new adapter is built on each click over that category's own company list,
                    // which is used directly rather than copied.
                    supportAdapter = new BaseQuickAdapter<CompanyName, BaseViewHolder>(R.layout.item_support_company, list.get(position).getCompanyNameList()) {
                        @Override
                        protected void convert(BaseViewHolder helper, CompanyName item) {
                            helper.setText(R.id.tv_name, item.getCompanyName());
                        }
                    };
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recyclerView.setAdapter(supportAdapter);
                }

            }
        });


        // With nested scrolling off, these lists leave scrolling to the outer scroll view.
        rlMiddle.setNestedScrollingEnabled(false);

        rlBottom.setNestedScrollingEnabled(false);
        rlComment.setNestedScrollingEnabled(false);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // After a swipe, the header styling is synced and the page's child fragment is
                // asked to refresh. The casts rely on fullData having filled fragments in its
                // fixed order.
                viewPager.setCurrentItem(position);//切换当前显示的页面
                viewPager.requestLayout();
                // Positions 0 to 3 match the four pages. Each case restyles the header through
                // swith and then calls refreshData on the matching fragment.
                switch (position) {
                    case 0:
                        swith(0);
                        ((MeetDetailFragment) fragments.get(0)).refreshData();

                        break;
                    case 1:
                        swith(1);
                        ((MeetDayScheduleFragment) fragments.get(1)).refreshData();

                        break;
                    case 2:
                        swith(2);
                        ((MeetLadyFragment) fragments.get(2)).refreshData();
                        break;
                    case 3:
                        swith(3);
                        ((CooperateFragment) fragments.get(3)).refreshData();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });


        // The preview hides the comment entry, quick button, join, apply, comment list and follow
        // views. fullData later shows follow again for anyone who is not the creator.
        ll_gotocomment.setVisibility(GONE);

        iv_quick.setVisibility(GONE);
        llJoin.setVisibility(GONE);
        rlMiddle.setVisibility(GONE);


        imageView.setVisibility(GONE);
        linearLayout.setVisibility(GONE);
        rlBottom.setVisibility(GONE);


        linearLayoutComment.setVisibility(GONE);
        textView.setVisibility(GONE);
        rlComment.setVisibility(GONE);
        attention.setVisibility(GONE);



            // The meeting id, the current user id and a terminal type of 1 are sent with the
            // detail request.
            maps.put("id",id);
            maps.put("userId",UserInfoManager.getInstance().getUserId());
            maps.put("terminalType",1);

            // The reply is delivered to CommonObserver. onNext fills the screen only for code 200.
            Http.getHttpService().getMeetDetailForShow(maps).compose(new CommonTransformer<BaseBean<MeetingDetailsShow>>())
                    .subscribe(new CommonObserver<BaseBean<MeetingDetailsShow>>(CM_Application.getInstance()) {
                        @Override
                        public void onNext(BaseBean<MeetingDetailsShow> tBaseBean) {
                            super.onNext(tBaseBean);
                            // The view may be gone by the time the reply arrives. Without an
                            // activity, the view and resource calls in fullData cannot run.
                            if (getActivity() == null) {
                                return;
                            }
                            // Stores the whole reply and its drafts part before fullData reads
                            // both. Any other code leaves the screen as initView set it.
                            if (tBaseBean.getCode() == 200) {
                                meetingDetailsShow =tBaseBean.getData();
                                meetAllResponse = tBaseBean.getData().getDraftsVo();
                                fullData();
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Errors are left to CommonObserver, and the screen stays in its
                            // initial hidden state.
                            super.onError(e);
                        }

                    });

    }

    /**
     * Highlights header item mode (0 description, 1 schedule, 2 guests, 3 partners). It gives that
     * item its background drawable and clears the others with resource 0, sets white text for the
     * selected label and black or grey for the rest, and toggles the shadows. It also sets the
     * hidden tab layout's current tab, and that layout is bound to the pager in fullData. Any
     * other mode changes nothing.
     */
    public void swith(int mode){
        switch (mode){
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


                // Mode 0 hides shadow01 and shows shadow02 and shadow03.
                shadow01.setVisibility(GONE);
                shadow02.setVisibility(VISIBLE);
                shadow03.setVisibility(VISIBLE);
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

                // Mode 1 hides shadow01 and shadow02 and leaves only shadow03.
                shadow01.setVisibility(GONE);
                shadow02.setVisibility(GONE);
                shadow03.setVisibility(VISIBLE);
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
                tv011.setTextColor(Color.parseColor("#000000"));

                // Mode 2 shows shadow01 and hides shadow02 and shadow03.
                shadow01.setVisibility(VISIBLE);
                shadow02.setVisibility(GONE);
                shadow03.setVisibility(GONE);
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
                tv011.setTextColor(Color.parseColor("#000000"));

                tv_05.setTextColor(Color.parseColor("#FFFFFF"));

                // Mode 3 shows shadow01 and shadow02 and hides shadow03.
                shadow01.setVisibility(VISIBLE);
                shadow02.setVisibility(VISIBLE);
                shadow03.setVisibility(GONE);


                break;
        }

    }

    /**
     * Gives other code access to the pager, for example to change pages from outside.
     */
    public ViewPager setViewPager() {

        return viewPager;
    }


    private HomeKeyWatcher mHomeKeyWatcher;
    private boolean pressedHome;


    @OnClick({R.id.backs, R.id.ll_fullscreen, R.id.iv_call
    })
    void click(View view) {
        // Handles the back, full-screen and call buttons that are bound through ButterKnife.
        switch (view.getId()) {
            case R.id.backs:
                getActivity().finish();
                break;
            case R.id.ll_fullscreen:
                // Passes the loaded response, the same type value 4 that the child fragments
                // receive, the meeting id and the current tab index, so the full-screen view has
                // the section that is showing now.
                MeetDetailFullScreenActivity.launch(getActivity(), meetAllResponse, 4,true,id,slidingTabLayout.getCurrentTab());
                break;
            case R.id.iv_call:
                // Asks for CALL_PHONE first. ACTION_DIAL only opens the dialer with the fixed
                // service number filled in, so the user still places the call.
                new CM_Permissions()
                        .checkPermissions(getActivity(), Manifest.permission.CALL_PHONE)
                        .callBack(new CM_Permissions.PermissionCallBack() {
                            @Override
                            public void granted() {
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + "400-609-8086");
                                intent.setData(data);
                                startActivity(intent);
                            }

                            @Override
                            public void error(boolean isNerver) {

                            }
                        });
                break;

        }
    }

    /**
     * Sets up the video player and the media carousel. initView calls it before any data arrives,
     * so the carousel starts on the empty allPictures list.
     */
    private void setBanner() {
        if (getActivity() == null) {
            return;
        }

//        视频播放
        controller = new TxVideoPlayerControllers(getActivity(), this);
        controller.setTitle("");
        nice_video_player.setController(controller);


        // The builder is kept in build so fullData can later change its mode and push the loaded
        // media. setDatas receives allPictures itself, which fullData refills.
        build = new PackViewBuild<MeetFile>()
                //  设置默认图片
                .setDefaultImage(R.drawable.banner_default)
                //        设置模式
                .setMode(ViewPagerEnum.wireBanner.getCode())
                .setScaleType(ImageView.ScaleType.CENTER_CROP)
                //        设置相关的父布局id
                .setChild(R.id.videoNumber)
                .setDefaultText(R.color.white, 12, R.drawable.ac_place_detail_vp_tbg)
                .setPadd(5, 1, 5, 1)
                .setMargin(10, 10, 10, 10)
                .setGrivate(ViewPagerEnum.bottomOrLeft.getCode())
                .setBookMarkMode(ViewPagerEnum.number.getCode())
                .setDefaultImage(R.drawable.icon_placeholder)
                .setDatas(allPictures)
                //        添加页面变化监听回调
                .addOnPageChangeListener(new IVpPagerAll() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        // A fileType of 1 marks a video entry, and for it the play overlay is
                        // shown. The size check covers positions beyond the list, for example
                        // while it is still empty, and playImage is checked for null before use.
                        if (allPictures != null && allPictures.size() > position && allPictures.get(position).getFileType() == 1) {
                            if (playImage != null) {
                                playImage.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (playImage != null) {
                                playImage.setVisibility(GONE);
                            }
                        }
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Same rule as onPageScrolled, applied when a page settles.
                        if (allPictures != null && allPictures.size() > position && allPictures.get(position).getFileType() == 1) {
                            if (playImage != null) {
                                playImage.setVisibility(View.VISIBLE);
                            }
                        } else {
                            if (playImage != null) {
                                playImage.setVisibility(GONE);
                            }
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                })
                //        添加点击回调
                .setiVpClick(new IVpItemClick() {
                    @Override
                    public void itemClick(View view, int position) {
                        // Any banner tap opens the detail gallery at index 0, whichever item was
                        // tapped.
                        positon = 0;
                        toSkip();
                    }
                });
        //      生成控件
        build.create(packViewPager);
    }

    /**
     * Copies the stored response into the views, rebuilds the contact, tag, media and supporter
     * lists, and attaches the four child pages. It expects meetingDetailsShow and meetAllResponse
     * to be set and the views to be bound.
     */
    public void fullData() {

        // With no identity list, the auto label is shown. Otherwise any code of 0 switches to the
        // meet label and sets isVer. If no code is 0, both labels keep their layout state.
        if (meetingDetailsShow.getIdens() == null) {
            auto.setVisibility(VISIBLE);
            meet.setVisibility(GONE);
        } else {
            for (int i = 0; i < meetingDetailsShow.getIdens().size(); i++) {
                if (meetingDetailsShow.getIdens().get(i) == 0) {
                    auto.setVisibility(GONE);
                    meet.setVisibility(VISIBLE);
                    isVer = true;
                }
            }



        }




        // The role, address-change flag and contact numbers are read only when the drafts part and
        // its details are present.
        if (meetingDetailsShow!= null&&meetingDetailsShow.getDraftsVo() != null&&meetingDetailsShow.getDraftsVo().getMeetingDetails()!=null) {
            if (meetingDetailsShow.getDraftsVo().getMeetingDetails().getCompanyRole()!=null){
                llrole.setVisibility(VISIBLE);
                // Codes 2001, 2002 and 2003 map to fixed labels, and 2004 shows the role name sent
                // by the server. Any other code leaves the role text unchanged while the row stays
                // visible.
                switch (meetingDetailsShow.getDraftsVo().getMeetingDetails().getCompanyRole()){
                    case "2001":
                        tvrole.setText("主办单位");
                        break;
                    case "2002":
                        tvrole.setText("承办单位 ");
                        break;
                    case "2003":
                        tvrole.setText("第三方公司 ");
                        break;
                    case "2004":
                        tvrole.setText(meetingDetailsShow.getDraftsVo().getMeetingDetails().getCompanyRoleName());
                        break;
                }
            }else {
                llrole.setVisibility(GONE);
            }
            // A change-address state of 1 shows tv_selects. Any other value hides it.
            if (meetingDetailsShow.getDraftsVo().getMeetingDetails().getChangeAddressState()==1){
                tv_selects.setVisibility(VISIBLE);
            }else {
                tv_selects.setVisibility(GONE);

            }
            // Cleared first so that a repeated call does not duplicate numbers.
            constructBeans.clear();
            if (meetingDetailsShow.getDraftsVo().getMobile()!=null){
                if (meetingDetailsShow.getDraftsVo().getMobile().contains(".")){
                    // The mobile field can hold two numbers joined by a dot. Java's split drops
                    // trailing empty parts, so "a." gives ["a"] and one row, ".b" gives ["", "b"]
                    // and only "b" is added, and "a.b" gives two rows.
                    String [] strings = meetingDetailsShow.getDraftsVo().getMobile().split("\\.");
                    if (strings.length==1){
                        if (TextUtils.isEmpty(strings[0])){
                            llcons.setVisibility(GONE);
                        }else {
                            constructBeans.add(new ConstructBean(meetingDetailsShow.getDraftsVo().getMeetingDetails().getCreatePerson(),strings[0]));
                        }

                    }else if (strings.length==2){
                        if (TextUtils.isEmpty(strings[0])&&TextUtils.isEmpty(strings[1])){
                            llcons.setVisibility(GONE);
                        }else {
                            if (!TextUtils.isEmpty(strings[0])){
                                constructBeans.add(new ConstructBean(meetingDetailsShow.getDraftsVo().getMeetingDetails().getCreatePerson(),strings[0]));
                            }
                            if (!TextUtils.isEmpty(strings[1])){
                                constructBeans.add(new ConstructBean(meetingDetailsShow.getDraftsVo().getMeetingDetails().getCreatePerson(),strings[1]));

                            }

                        }

                    }else {
                        // A lone "." splits to an empty array, and three or more parts also land
                        // here. Both hide the contact block.
                        llcons.setVisibility(GONE);
                    }
                }else {
                    constructBeans.add(new ConstructBean(meetingDetailsShow.getDraftsVo().getMeetingDetails().getCreatePerson(),meetingDetailsShow.getDraftsVo().getMobile()));

                }
                // The service number is appended whenever the mobile field is present, even when
                // the branches above hid the block.
                constructBeans.add(new ConstructBean(meetingDetailsShow.getDraftsVo().getMeetingDetails().getCreatePerson(),"400-609-8086"));
                constructBeanBaseViewHolderBaseQuickAdapter.notifyDataSetChanged();

            }else {
                llcons.setVisibility(GONE);

            }


        }
        // A collection state of 1 shows 已收藏 with the recover icon. Any other value shows 收藏 with
        // the collect icon.
        if (meetingDetailsShow.getIsCollection()==1){
            collect.setText("已收藏");
            Drawable drawable = getResources().getDrawable(R.drawable.icon_recover);
            collect.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
        }else {
            collect.setText("收藏");
            Drawable drawable = getResources().getDrawable(R.drawable.icon_collect);
            collect.setCompoundDrawablesWithIntrinsicBounds(null,drawable,null,null);
        }
        if (meetingDetailsShow.getUserMeetingInfo()!=null){
            // Counts are concatenated with "" so that setText receives a string.
            meetingnum.setText(meetingDetailsShow.getUserMeetingInfo().getMeetingCount()+"");
            fans.setText(meetingDetailsShow.getUserMeetingInfo().getFensCount()+"");
            tvname.setText(meetingDetailsShow.getUserMeetingInfo().getName());

            if (meetingDetailsShow.getUserMeetingInfo().getMainPic()!=null){
                // Skips the Glide load while the activity is finishing. The avatar is
                // center-cropped and its corners rounded by 6 pixels.
                if (!getActivity().isFinishing()){
                    Glide.with(getActivity())
                            .load(meetingDetailsShow.getUserMeetingInfo().getMainPic())
                            .apply(new RequestOptions()
                                    .transforms(new CenterCrop(), new RoundedCorners(6))
                                    )
                            .into(ivpic);
                }
            }else {
                // Without a picture URL, only the view's background is set to the default head
                // image.
                ivpic.setBackgroundResource(R.drawable.img_default_head);
            }
            // A follow state of 1 shows 已关注 in grey on the inactive shape. Any other value shows
            // 关注 in red on the active shape.
            if (meetingDetailsShow.getUserMeetingInfo().getIsMyFollow()==1){
                attention.setText("已关注");
                attention.setBackgroundResource(R.drawable.shape_attention_not);
                attention.setTextColor(Color.parseColor("#C8C8C8"));
            }else {
                attention.setText("关注");
                attention.setBackgroundResource(R.drawable.shape_attention);
                attention.setTextColor(Color.parseColor("#FE666B"));

            }
        }

        // Copies the server tags so that filtering does not touch the response's own list.
        List<String> list1 = new ArrayList<>();
        if (meetingDetailsShow.getDraftsVo().getMeetingDetails().getAllTags()!=null){
            list1.addAll(meetingDetailsShow.getDraftsVo().getMeetingDetails().getAllTags());

            for (int i = 0; i < list1.size(); i++) {
                // Drops the verification tags. Each removal shifts the following tags down by one
                // index.
                if (list1.get(i).equals("已认证")||list1.get(i).equals("未认证")){
                    list1.remove(i);
                }
            }
            // Keeps at most seven tags by removing from the end down to index 7. Ten tags lose
            // indices 9, 8 and 7 and leave seven.
            if (8 - 1 < list1.size()) {
                for (int i = list1.size() - 1; i >= 8 - 1; i--) {
                    list1.remove(i);
                }
            }

        }
        // Each tag is inflated from tag_tv as its own TextView. An empty list shows no tags.
        tagFlowLayout.setAdapter(new TagAdapter<String>(list1) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_tv,
                        tagFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
        // Only the cover and banner lists are cleared here before the file scan.
        allCovers.clear();
        allPictures.clear();
        if (meetAllResponse.getMeetingDetails().getMeetingFileList() != null && meetAllResponse.getMeetingDetails().getMeetingFileList().size() > 0) {
            meetFiles = meetAllResponse.getMeetingDetails().getMeetingFileList();
            int video = 0;
            int adjunct=0;
            int fcount=0;
            int hxcount=0;
            // fileType 0 or 1 goes into the banner list. A 1 counts as video. A 0 with belong 3
            // counts as an image, and any other 0 counts as a cover and is added to allCovers.
            // fileType 3 goes into the attachments.
            for (MeetFile meetFile : meetFiles) {
                if (meetFile.getFileType() == 0 || meetFile.getFileType() == 1) {
                    if (meetFile.getFileType() == 1) {
                        video++;
                    } else if (meetFile.getBelong()==3){
                        fcount++;
                    }else {
                        hxcount++;
                        allCovers.add(meetFile);
                    }
                    if (meetFile.getBelong() == 1) {
                        fileurl = meetFile.getFileUrl();
                    }
                    allPictures.add(meetFile);

                }else if (meetFile.getFileType()==3){
                    adjunctFiles.add(meetFile);
                    adjunct++;
                }
                // Counted separately from the local video count because picnum needs the running
                // total.
                if (meetFile.getFileType() == 1) {
                    videoNum++;
                }
            }
            // Moves each belong 1 entry to the front. For [A, B, C] with C marked 1, index 2 is
            // removed and inserted at 0, giving [C, A, B].
            for (int i = 0; i < allPictures.size(); i++) {
                if (allPictures.get(i).getBelong() == 1) {
                    allPictures.add(0, allPictures.remove(i));
                }

            }

            // Photos are banner entries minus videos. Five entries with two videos give 照片(3).
            picnum.setText("照片(" + (allPictures.size()-videoNum) + ")");
            videonum.setText("视频(" + videoNum + ")");
            // The banner is updated only when there is at least one cover. With exactly one cover
            // it is first switched to the non-scrolling mode.
            if (allCovers != null && allCovers.size() > 0) {
                if (allCovers.size() == 1) {
                    build.setMode(ViewPagerEnum.noBanner.getCode());
                }
                build.setDatas(allPictures).update();
            }




            // Takes its count from adjunctFiles, while the 文件 label below uses this call's local
            // counter.
            adjuntnum.setText("文件下载(" + adjunctFiles.size() + ")");
            // Each category label is shown only for a non-zero count. With a zero count the label
            // keeps its layout visibility.
            if (hxcount!=0){
                tvShowCover.setText("宣传主页("+hxcount+")");
                tvShowCover.setVisibility(VISIBLE);
            }

            if (fcount!=0){
                tvShowPic.setText("图片("+fcount+")");
                tvShowPic.setVisibility(VISIBLE);

            }

            if (video!=0){
                tvShowVideo.setText("视频("+video+")");
                tvShowVideo.setVisibility(VISIBLE);

            }

            if (adjunct!=0){
                tvShowAdjunct.setText("文件("+adjunct+")");
                tvShowAdjunct.setVisibility(VISIBLE);

            }
        }


        // The follow button is hidden when the current user created the meeting.
        if (UserInfoManager.getInstance().getUserId().equals(meetAllResponse.getMeetingDetails().getCreatePerson())) {
            attention.setVisibility(GONE);
        } else {
            attention.setVisibility(VISIBLE);

        }



        topic.setText(meetAllResponse.getMeetingDetails().getTheme());
        // When the leading four characters of both times match, the end time loses its first five
        // characters, so that prefix and the separator after it are not repeated. Otherwise both
        // full strings are joined with 至.
        if (meetAllResponse.getMeetingDetails().getEndTime().substring(0, 4).equals(meetAllResponse.getMeetingDetails().getBeginTime().substring(0, 4))) {
            time.setText(meetAllResponse.getMeetingDetails().getBeginTime() +"至"+ meetAllResponse.getMeetingDetails().getEndTime().substring(5));

        } else {
            time.setText(meetAllResponse.getMeetingDetails().getBeginTime() +"至"+ meetAllResponse.getMeetingDetails().getEndTime());
        }
        address.setText(meetAllResponse.getMeetingDetails().getAddress());
        // Only the first type entry is shown.
        if (meetAllResponse.getMeetingTypeList() != null && meetAllResponse.getMeetingTypeList().size() > 0) {

            meeting_type.setText(meetAllResponse.getMeetingTypeList().get(0).getName());
            meeting_industry.setText(meetAllResponse.getMeetingTypeList().get(0).getIndustry());
        }
        // One ticket shows its price unless its type is 0, in which case the price text is left
        // unchanged. Several tickets show their range.
        if (meetAllResponse.getMeTicketList() != null && meetAllResponse.getMeTicketList().size() > 0) {

            if (meetAllResponse.getMeTicketList().size() == 1) {
                if (meetAllResponse.getMeTicketList().get(0).getType() != 0) {
                    price.setText(String.valueOf(meetAllResponse.getMeTicketList().get(0).getPrice()));
                }

            } else {
                // Starts from the first ticket and scans all of them. Prices 50, 20 and 80 end
                // with min 20 and max 80, and because min and max are doubles the text reads
                // "20.0~80.0".
                double min = meetAllResponse.getMeTicketList().get(0).getPrice();
                double max = meetAllResponse.getMeTicketList().get(0).getPrice();
                for (int i = 0; i < meetAllResponse.getMeTicketList().size(); i++) {
                    if (min > meetAllResponse.getMeTicketList().get(i).getPrice()) {
                        min = meetAllResponse.getMeTicketList().get(i).getPrice();
                    }
                    if (max < meetAllResponse.getMeTicketList().get(i).getPrice()) {
                        max = meetAllResponse.getMeTicketList().get(i).getPrice();
                    }
                }
                price.setText(min + "~" + max);
            }

        }
        // Cleared before refilling, because customadapter reads this same list.
        list.clear();
        if (meetAllResponse.getCompanyTypeList() != null && meetAllResponse.getCompanyTypeList().size() > 0) {
            list.addAll(meetAllResponse.getCompanyTypeList());
            // Moves 主办单位 to the front and moves any 承办单位 whose type is null or "3" to index 1, or
            // to index 0 when the list has one entry. Each move shifts entries, so the order
            // depends on the original positions.
            for (int i = 0; i < list.size(); i++) {
                if ("主办单位".equals(list.get(i).getCompanyType())) {
                    list.add(0, list.remove(i));
                }
                if ("承办单位".equals(list.get(i).getCompanyType())&&list.get(i).getType() == null) {
                    list.add(list.size() == 1 ? 0 : 1, list.remove(i));
                }
                if ("承办单位".equals(list.get(i).getCompanyType())&&list.get(i).getType()!= null) {
                    if ("3".equals(list.get(i).getType())) {
                        list.add(list.size() == 1 ? 0 : 1, list.remove(i));
                    }
                }
            }
        }

        // Counts the 承办单位 categories that the loop above moved.
        for (int i = 0; i < list.size(); i++) {
            if ("承办单位".equals(list.get(i).getCompanyType())&&list.get(i).getType() == null) {
                customenumber++;
            }
            if ("承办单位".equals(list.get(i).getCompanyType())&&list.get(i).getType() != null) {
                if ("3".equals(list.get(i).getType()))
                    customenumber++;
            }

        }

        // With exactly two such categories, each one whose type is null takes the first company of
        // every type "3" entry at its front, and that type "3" entry is removed from the list.
        if (customenumber == 2) {
            for (int i = 0; i < list.size(); i++) {
                if ("承办单位".equals(list.get(i).getCompanyType())&&list.get(i).getType() == null) {
                    for (int k = 0; k < list.size(); k++) {
                        if (list.get(k).getType() != null) {
                            if ("3".equals(list.get(k).getType())) {
                                list.get(i).getCompanyNameList().add(0, list.get(k).getCompanyNameList().get(0));
                                list.remove(list.get(k));
                            }

                        }

                    }
                }
            }
        }
        // The company name replaces mylo's text only when it is non-empty.
        if (meetingDetailsShow.getDraftsVo()!=null&&meetingDetailsShow.getDraftsVo().getMeetingDetails()!=null){
            if (!TextUtils.isEmpty(meetingDetailsShow.getDraftsVo().getMeetingDetails().getCompanyName())) {
                mylo.setText(meetingDetailsShow.getDraftsVo().getMeetingDetails().getCompanyName());
            }

        }


        // Redraws the category rows after the reorder and merge.
        customadapter.notifyDataSetChanged();

        MeetDetailFragment fragment = new MeetDetailFragment();
        Bundle bundle = new Bundle();
//        传参数给详情界面
        bundle.putInt("type",4);
        // Every child page receives type 4. The description page also gets the rich content, or
        // null when there is no situation object, and the theme as its title.
        bundle.putString("rich", meetAllResponse.getMeetingSituation()!=null?meetAllResponse.getMeetingSituation().getContent():null);
        bundle.putString("title", meetAllResponse.getMeetingDetails().getTheme());
        fragment.setArguments(bundle);
        //                设置会议日程
            MeetDayScheduleFragment fragment1 = new MeetDayScheduleFragment();
            Bundle bundle1 = new Bundle();
            bundle1.putInt("type",4);

            // The schedule list is passed as Serializable, so its runtime type must implement
            // Serializable for the cast to succeed.
            bundle1.putSerializable("data", (Serializable) meetAllResponse.getSchedules());
            fragment1.setArguments(bundle1);

        MeetLadyFragment fragment2 = new MeetLadyFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("type",4);
        // Guest and partner lists are passed only when the company object exists, and as null
        // otherwise.
        MeetingCompany companies = meetAllResponse.getMeCompanyList();
        bundle2.putSerializable("lady", companies!=null? (Serializable) meetAllResponse.getMeCompanyList().getGuestList():null);
        fragment2.setArguments(bundle2);

        CooperateFragment fragment3 = new CooperateFragment();
        Bundle bundle3 = new Bundle();
        bundle3.putInt("type",4);
        bundle3.putSerializable("partner", companies!=null?(Serializable) meetAllResponse.getMeCompanyList().getPartnerList():null);
        fragment3.setArguments(bundle3);

        // This order must match titles, swith and the index casts in the page listener.
        fragments.clear();
        fragments.add(fragment);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        // Missing lists count as zero, so the header labels always show a number.
        int guest = 0;
        int partner = 0;
        int sheduel = 0;
        if (meetAllResponse.getMeCompanyList()!=null&&meetAllResponse.getMeCompanyList().getGuestList()!=null){
            guest= meetAllResponse.getMeCompanyList().getGuestList().size();
        }
        if (meetAllResponse.getMeCompanyList()!=null&&meetAllResponse.getMeCompanyList().getPartnerList()!=null){
            partner = meetAllResponse.getMeCompanyList().getPartnerList().size();
        }
        if (meetAllResponse.getSchedules()!=null){
            sheduel = meetAllResponse.getSchedules().size();
        }



            // The guest and partner counts go into the labels under the header items, and the
            // schedule count goes next to the schedule item.
            tv_04.setText("专家("+guest+")");
            tv_05.setText("赞助商("+partner+")");
            tv044.setText("("+sheduel+")");

        // Header taps only call swith. The page change reaches the pager through the tab layout
        // bound below.
        ll01.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                swith(0);

            }
        });
        ll011.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swith(1);

            }
        });
        ll02.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swith(2);

            }
        });
        ll03.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                swith(3);
            }
        });

        // Uses the child fragment manager so the pages belong to this fragment.
        pagerAdapter = new
                MyPagerAdapter(getChildFragmentManager(), fragments, titles);
        viewPager.setAdapter(pagerAdapter);
        // A limit of 4 is at least the three other pages, so all four fragments stay alive and
        // refreshData can be called on any of them.
        viewPager.setOffscreenPageLimit(4);

        // The tab layout is bound to the pager and then hidden. The custom header row is what the
        // user sees.
        slidingTabLayout.setViewPager(viewPager, titles);
        slidingTabLayout.setVisibility(GONE);

    }


    /**
     * Opens the gallery with the full response and positon. It does nothing until the reply has
     * been stored.
     */
    public void toSkip() {
        if (meetAllResponse != null) {
            Intent intent = new Intent(getActivity(), MeetDetailShowActivity.class);
            intent.putExtra("data", meetAllResponse);
            intent.putExtra("position", positon);
            startActivity(intent);
        }
    }

    @Override
    public void videoComplete() {

    }


    /**
     * All four child callbacks share this handler, whichever page sends them.
     */
    @Override
    public void SendMessageValuess(boolean isShow) {
        expandor(isShow);
    }

    @Override
    public void SendMessageValue(boolean isShow) {

        expandor(isShow);
    }

    @Override
    public void SendMessageValues(boolean isShow) {

        expandor(isShow);

    }

    @Override
    public void SendMessage(boolean isShow) {
        expandor(isShow);

    }
    /**
     * true shows the pull indicator. false hides it and scrolls the outer view back to the pager's
     * top.
     */
    public void expandor(boolean isShow) {
        if (isShow) {
            pull.setVisibility(VISIBLE);
        } else {
            pull.setVisibility(GONE);
            // Read before posting, so the scroll uses the pager's position at the time of the
            // call.
            int scrollY = viewPager.getTop();
            // Posted so the scroll runs after pending layout, once the collapsed child has changed
            // height.
            scrollView.post(new Runnable() {
                @Override
                public void run() {

                    scrollView.smoothScrollTo(0, scrollY);

                }
            });

        }
    }

}
