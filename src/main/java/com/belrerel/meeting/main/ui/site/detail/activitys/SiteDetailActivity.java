/*
 * Shows the detail page of one site whose id comes in the launching Intent, and lets the user
 * follow its manager, collect it, comment on it, contact it or share it. createView sets up the
 * banner, the three-page info pager and the lists, then asks the presenter for the site info and
 * the first three evaluations. The presenter answers through the SiteDetailView callbacks.
 * getSiteInfo stores siteBean, fills every section through setData and then requests recommended
 * sites. Most click handlers read siteBean, isHaveRights, isFollow and isCollection, so they
 * depend on getSiteInfo having run first.
 */
package com.belrerel.meeting.main.ui.site.detail.activitys;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.place.RecommAdapter;
import com.belrerel.meeting.adapter.place.detail.ContactAdapter;
import com.belrerel.meeting.adapter.place.detail.DiaContactAdapter;
import com.belrerel.meeting.adapter.place.detail.MeetAdapter;
import com.belrerel.meeting.adapter.place.detail.SiteEvaAdapter;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.MeetManager;
import com.belrerel.meeting.bean.meetRoom.MeetRoomBean;
import com.belrerel.meeting.bean.place.PlaceContactsBean;
import com.belrerel.meeting.bean.place.PlaceTypeBean;
import com.belrerel.meeting.bean.place.RePlaceFileBean;
import com.belrerel.meeting.bean.place.SiteBean;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.bean.place.detail.MeetingCommentShowBean;
import com.belrerel.meeting.listener.IloginStateListener;
import com.belrerel.meeting.main.activitys.MainActivity;
import com.belrerel.meeting.main.activitys.mine.PersonHomePageActivity;
import com.belrerel.meeting.main.ui.mine.site.SiteDetailFullScreenActivity;
import com.belrerel.meeting.main.ui.msg.activitys.MsgDetailActivity;
import com.belrerel.meeting.main.ui.site.detail.IView.SiteDetailView;
import com.belrerel.meeting.main.ui.site.detail.fragments.MeetFacilityFragment;
import com.belrerel.meeting.main.ui.site.detail.fragments.MeetIntroFragment;
import com.belrerel.meeting.main.ui.site.detail.fragments.MeetSurrFragment;
import com.belrerel.meeting.main.ui.site.detail.presenter.SiteDetailPresenter;
import com.belrerel.meeting.main.ui.site.release.activitys.AddMtRmNewActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.EditPlaceDetailPicActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meeting.customview.SpaceItemDecoration;
import com.belrerel.meeting.meetingtopicshow.BaiduMapNaviToActivity;
import com.belrerel.meeting.meetingtopicshow.FriendCommentActivity;
import com.belrerel.meeting.meetingtopicshow.PlaceDetailShowActivity;
import com.belrerel.meeting.meetingtopicshow.share.ShareUtils;
import com.belrerel.meeting.mine.PlaceScanHistoryActivity;
import com.belrerel.meeting.mine.comment.CommentPublishActivity;
import com.belrerel.meeting.mine.participant.PlaceHomeActivity;
import com.belrerel.meeting.msg.LoginMsg;
import com.belrerel.meeting.utils.CM_Permissions;
import com.belrerel.meeting.utils.FlowLayout;
import com.belrerel.meeting.utils.MyPagerAdapter;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.widgets.RCImageView;
import com.belrerel.meeting.widgets.label.LabelView;
import com.belrerel.meeting.widgets.label.bean.TagBean;
import com.belrerel.meeting.widgets.textview.CM_TextUtils;
import com.belrerel.meeting.widgets.textview.CM_TextView;
import com.flyco.tablayout.SlidingTabLayout;
import com.mul.dialog.DialogEnum;
import com.mul.dialog.MulDialog;
import com.mul.dialog.bean.DialogListBean;
import com.mul.dialog.build.DialogDefBuilder;
import com.mul.dialog.build.DialogListBuilder;
import com.mul.dialog.click.def.IDialogDefCancelClick;
import com.mul.dialog.click.list.IDialogListCancelClick;
import com.mul.dialog.click.list.IDialogListClick;
import com.tencent.tauth.Tencent;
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

/**
 * Description : 场地详情
 */
public class SiteDetailActivity extends BaseActivity<SiteDetailPresenter> implements SiteDetailView, LabelView.ITagItemListener, RecommAdapter.GetMoreRecommandListener {
    /**
     * Intent extra key written by all three launch methods and read back in createView; the banner
     * and position extras use literal keys instead.
     */
    private static String SITE_ID = "siteId";
    @BindView(R.id.packViewPager)
    PackViewPager packViewPager; // 背Banner
    @BindView(R.id.meetViewPager)
    ViewPager meetViewPager; // 详细信息ViewPager
    @BindView(R.id.evaViewPager)
    RecyclerView evaViewPager; // 评价ViewPager
    @BindView(R.id.meetTabLayout)
    SlidingTabLayout meetTabLayout; // 顶部菜单
    @BindView(R.id.labelView)
    LabelView labelView; // 标签
    @BindView(R.id.recommRV)
    RecyclerView recommRV;
    @BindView(R.id.scrollViewLayotu)
    ScrollView scrollViewLayotu;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayers nice_video_player; // 视频播放布局
    @BindView(R.id.advisory)
    AppCompatTextView advisory; // 底部咨询按钮
    @BindView(R.id.bookNow)
    AppCompatTextView bookNow; // 立即预定
    @BindView(R.id.imageNumber)
    AppCompatTextView imageNumber; // VP图片个数
    @BindView(R.id.videoNumber)
    AppCompatTextView videoNumber; // VP视频个数
    @BindView(R.id.hotelName)
    AppCompatTextView hotelName; // 场所名称
    @BindView(R.id.contactRV)
    RecyclerView contactRV; // 联系人
    @BindView(R.id.flowlayout)
    FlowLayout flowLayout; // 管理人
    @BindView(R.id.meetRV)
    RecyclerView meetRV; // 会议室
    @BindView(R.id.houseNumber)
    AppCompatTextView houseNumber; // 地址
    @BindView(R.id.position)
    AppCompatTextView position; // 地址位置
    @BindView(R.id.busDate)
    AppCompatTextView busDate; // 营业时间
    @BindView(R.id.mtBigNumber)
    AppCompatTextView mtBigNumber; // 会议室个数
    @BindView(R.id.mtBigArea)
    AppCompatTextView mtBigArea; // 会议间最大面积
    @BindView(R.id.mtBigPer)
    AppCompatTextView mtBigPer; // 会议室最大人数
    @BindView(R.id.userHead)
    RCImageView userHead; // 管理者头像
    @BindView(R.id.userName)
    AppCompatTextView userName; // 管理者昵称
    @BindView(R.id.follows)
    AppCompatTextView follows; // 管理者是自己时的关注
    @BindView(R.id.auto)
    AppCompatTextView auto; // 管理者信息认证,已认证、未认证
    @BindView(R.id.userMtNumber)
    AppCompatTextView userMtNumber; // 会议室
    @BindView(R.id.userFanNumber)
    AppCompatTextView userFanNumber; // 粉丝
    @BindView(R.id.meetNumber)
    AppCompatTextView meetNumber; // 会议室几间
    @BindView(R.id.meeting)
    AppCompatTextView meeting;
    @BindView(R.id.evaSubmit)
    CM_TextView evaSubmit; // 提交评价
    @BindView(R.id.commentlist)
    TextView comment; // 评论数
    @BindView(R.id.ll_gotocomment)
    LinearLayout llComment; // 前往评论区域
    @BindView(R.id.tv_comment_more)
    TextView tvCommentMore;
    @BindView(R.id.textview_introduce)
    TextView textviewIntroduce;
    @BindView(R.id.textview_out)
    TextView textviewOut;
    @BindView(R.id.textview_facility)
    TextView textviewFacility;
    @BindView(R.id.viewss)
    View view;
    @BindView(R.id.tv_nocomment)
    TextView tvnocomment;
    @BindView(R.id.tv_show_pic)
    TextView tvShowPic;
    @BindView(R.id.tv_show_video)
    TextView tvShowVideo;
    @BindView(R.id.linearlayout_01)
    LinearLayout linearLayout01;
    @BindView(R.id.linearlayout_02)
    LinearLayout linearLayout02;
    @BindView(R.id.v_01)
    View v01;
    @BindView(R.id.v_02)
    View v02;
    @BindView(R.id.views)
    LinearLayout llView;
    @BindView(R.id.ll_attention)
    LinearLayout llAttention;
    @BindView(R.id.follow)
    AppCompatTextView follow;
    @BindView(R.id.collect)
    AppCompatTextView collect;
    @BindView(R.id.ll_online)
    LinearLayout llOnline;
    @BindView(R.id.tv_scan)
    TextView tvScan;
    @BindView(R.id.playImage)
    AppCompatImageView playImage;
    /**
     * Left drawable for the follow label while not followed (isFollow == 2). It is passed as it
     * is, so a null value puts no icon beside the text.
     */
    Drawable attentionD;


    /**
     * Kept after create so that updateViewPager can switch its mode, hand it the refilled photos
     * list and call update.
     */
    private PackViewBuild build;
    /**
     * Holds the multi-contact phone dialog built by setPhoneAdvisory. setCallPhoneOrSendMsg(true,
     * ...) and cancelClick dismiss it, so both must only run after setPhoneAdvisory has assigned
     * it.
     */
    private MulDialog cmDialog;
    private List<Fragment> meetFragments = new ArrayList<>();
    private List<Fragment> evaFragments = new ArrayList<>();
    /**
     * Titles for the three info pages. Their order must match the fragment order in setMeet
     * (intro, surroundings, facilities) and the index casts at the end of setData.
     */
    private String afterTitles[] = {"会场介绍", "外部环境", "配套设施"};
    private String afterEvaTitles[] = {"全部", "好评", "中评", "差评"};
    /**
     * Adapter over meetFragments; setMeet builds its pages at once so that setData can cast and
     * fill them by index.
     */
    MyPagerAdapter meetPagerAdapter;

    private ContactAdapter contactAdapter;
    private MeetAdapter meetAdapter;
    private SiteEvaAdapter siteEvaAdapter;
    private RecommAdapter recommAdapter;

    private String siteId;
    public SiteBean siteBean;
    /**
     * Set in setData when the site's authorizer status is "1003" or its manager is the current
     * user. It keeps its previous value, false at first, when the site has no manager id. It
     * chooses between the edit and view screens and hides the comment entry. It also selects mode
     * 1 (with rights) or 2 (without) for the adapters and fragments.
     */
    boolean isHaveRights;
    /**
     * Banner items shared with the banner builder and the page listeners. updateViewPager clears
     * and refills this list rather than replacing it, and the listeners index into it to decide
     * whether the play icon shows.
     */
    List<RePlaceFileBean> photos = new ArrayList<>();
    /**
     * Constant 1, passed as the type argument to contactAdapter and meetAdapter.
     */
    private int type = 1;
    private TxVideoPlayerControllers controller;
    /**
     * Stays empty until setData finds a manager id. A click on ll_attention does nothing while it
     * is empty.
     */
    private String aimsId = ""; // 管理者的id
    /**
     * Value 2 means not followed and shows 关注; every other value is treated as followed. addFollow
     * sets 1 and cancelFollow sets 2. The default 0 counts as followed, so a click before the
     * isFollow callback arrives sends cancelFollow.
     */
    private int isFollow; // 是否关注
    /**
     * Value 2 means not collected. addCollection sets 1 and cancelCollection sets 2. The default 0
     * counts as collected, so a click before the isCollection callback arrives sends
     * cancelCollection.
     */
    private int isCollection; // 是否收藏

    /**
     * Request parameters for the recommended-site list. getSiteInfo puts in the coordinates,
     * paging and placeId, and getMoreData overwrites the paging keys.
     */
    Map<String, Object> objectMap = new HashMap<>();
    /**
     * The first request asks for 20 items. getMoreData lowers this to 18 for the next request that
     * getSiteInfo sends.
     */
    private int pageSize = 20; // 每一页展示多少条数据
    /**
     * getSiteList reads this value: page 1 replaces mDatas, and any other page appends to it.
     */
    private int pageNum = 1; // 请求第几页

    /**
     * Recommended sites gathered across pages; recommAdapter always receives this whole list.
     */
    private List<Object> mDatas = new ArrayList<>();
    boolean isBook = false;

    /**
     * Opens the page for siteId without banner or position extras, so createView reads both as 0
     * and leftImageClick skips the MainActivity jump.
     */
    public static void launch(Context mContext, String siteId) {
        Intent intent = new Intent(mContext, SiteDetailActivity.class);
        intent.putExtra(SITE_ID, siteId);
        mContext.startActivity(intent);
    }

    /**
     * Both are read from the extras in createView. When banner equals 1, leftImageClick opens
     * MainActivity with id 1 and positions before closing.
     */
    int banner;
    int positions;

    /**
     * Same as the two-argument launch, but also records banner and position for the back-button
     * handling in leftImageClick.
     */
    public static void launch(Context mContext, String siteId, int banner, int position) {
        Intent intent = new Intent(mContext, SiteDetailActivity.class);
        intent.putExtra(SITE_ID, siteId);
        intent.putExtra("banner",banner);
        intent.putExtra("position",position);
        mContext.startActivity(intent);
    }

    /**
     * Starts the page for a result with request code 1, so it needs an Activity rather than a
     * plain Context.
     */
    public static void launchs(Activity mContext, String siteId) {
        Intent intent = new Intent(mContext, SiteDetailActivity.class);
        intent.putExtra(SITE_ID, siteId);
        mContext.startActivityForResult(intent, 1);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_place_detail;
    }

    /**
     * Views and adapters are built before the presenter calls because the replies fill the
     * adapters and fragments created here. The evaluation request asks for mdId = siteId, type 0,
     * page 1 and page size 3, the same map that onActivityResult rebuilds.
     */
    @Override
    public void createView(Bundle savedInstanceState) {
        setRightImage(R.drawable.icon_share_black);
        // The tab strip is hidden, but its current tab is still used: the text buttons move pages
        // through it and the fullscreen launch reads it.
        meetTabLayout.setVisibility(View.GONE);

        Intent intent = getIntent();
        // Without an Intent, siteId stays null and every request below goes out with a null id.
        if (intent != null) {
            siteId = intent.getStringExtra(SITE_ID);
            banner = intent.getIntExtra("banner",0);
            positions = intent.getIntExtra("position",0);
        }
        setViewPager();
        labelView.setTagItemListener(this);
        setRecyclerView();
        setMeet();

        mPresenter.getSiteInfos(siteId, UserInfoManager.getInstance().getUserId());

        // Browsing history is requested only when the "isLand" preference is true.
        if (SPUtils.getBoolean("isLand", false)) {
            mPresenter.getSiteHistory(siteId, UserInfoManager.getInstance().getUserId());
        }

        Map<String, Object> map = new HashMap<>();
        map.put("mdId", siteId);
        map.put("type", 0);
        map.put("currentPage", 1);
        map.put("pageSize", 3);
        mPresenter.getEva(map);
    }

    /**
     * Attaches a controller to the video player, then configures the banner builder and binds it
     * to packViewPager. At this point photos is still empty; updateViewPager fills it after the
     * site info arrives.
     */
    private void setViewPager() {
        controller = new TxVideoPlayerControllers(this);
        nice_video_player.setController(controller);

        build = new PackViewBuild()
                .setMode(ViewPagerEnum.wireBanner.getCode()) // 初始化 的一个型状
                .setChild(R.id.videoNumber)
                .setScaleType(ImageView.ScaleType.CENTER_CROP)
                .setDefaultText(R.color.white, 12, R.drawable.ac_place_detail_vp_tbg)
                .setPadd(5, 1, 5, 1)
                .setMargin(10, 10, 10, 10)
                .setGrivate(ViewPagerEnum.bottomOrLeft.getCode())
                .setBookMarkMode(ViewPagerEnum.number.getCode())
                .setDefaultImage(R.drawable.icon_placeholder)
                .setDatas(photos)
                .addOnPageChangeListener(new IVpPagerAll() {
                    @Override
                    public void onPageScrolled(int i, float v, int i1) {
                        // The play icon is shown only for items whose fileType contains "1". An
                        // index outside photos hides the icon. A null fileType hides the icon.
                        if (photos != null && photos.size() > i) {
                            if (photos.get(i).getFileType() != null && photos.get(i).getFileType().contains("1")) {
                                playImage.setVisibility(View.VISIBLE);
                            } else {
                                playImage.setVisibility(View.GONE);
                            }
                        } else {
                            playImage.setVisibility(View.GONE);
                        }
                    }

                    // Uses the same rule as onPageScrolled. For example, with photos holding
                    // fileType "0" and then "1", selecting page 1 shows the play icon and
                    // selecting page 0 hides it.
                    @Override
                    public void onPageSelected(int i) {
                        if (photos != null && photos.size() > i) {
                            if (photos.get(i).getFileType() != null && photos.get(i).getFileType().contains("1")) {
                                playImage.setVisibility(View.VISIBLE);
                            } else {
                                playImage.setVisibility(View.GONE);
                            }
                        } else {
                            playImage.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int i) {
                    }
                })
                .setiVpClick(new IVpItemClick() {
                    // With rights, this opens the picture editor for result code 1, so
                    // onActivityResult reloads the page on return. Without rights it opens the
                    // read-only viewer, passing siteBean, which is still null if the tap comes
                    // before the site info arrives.
                    @Override
                    public void itemClick(View view, int i) {
                        RePlaceFileBean render = (RePlaceFileBean) view.getTag(); // 获取点击时的图片Bean
                        if (isHaveRights) {
                            Intent intent = new Intent(SiteDetailActivity.this, EditPlaceDetailPicActivity.class);
                            intent.putExtra("id", siteId); // 场地Id
                            intent.putExtra("type", 1);
                            startActivityForResult(intent, 1);
                        } else {
                            PlaceDetailShowActivity.launch(SiteDetailActivity.this, siteId, 1, siteBean);
                        }
                    }
                });
        build.create(packViewPager);
    }

    /**
     * QQ share results are recognised by their component class name and handed to the Tencent SDK
     * with ShareUtils.qqShareListener, then the method returns early. Every other result, whatever
     * its request or result code, reloads the site info and the first three evaluations.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (data != null && data.getComponent() != null && data.getComponent().getClassName() != null) {
            if (data.getComponent().getClassName().equals("com.tencent.connect.common.AssistActivity")) {
                Tencent.onActivityResultData(requestCode, resultCode, data, ShareUtils.qqShareListener);
                return;
            }
        }
        mPresenter.getSiteInfos(siteId, UserInfoManager.getInstance().getUserId());
        Map<String, Object> map = new HashMap<>();
        map.put("mdId", siteId);
        map.put("type", 0);
        map.put("currentPage", 1);
        map.put("pageSize", 3);
        mPresenter.getEva(map);

    }

    /**
     * 加载标签
     */
    private void setLabel(String type, ArrayList<PlaceTypeBean> placeFeature) {
        // Builds one tag for the site type followed by one tag per feature name. For example, type
        // T with features A and B gives three tags: T, A, B. If the type is null or the feature
        // list is null or empty, an empty list is passed, which leaves no tags.
        int width = 10;
        int height = 20;
        int paddingLeft = 20;
        int paddingRight = 28;

        List<TagBean> tags = new ArrayList<>();
        if (type != null && placeFeature != null && placeFeature.size() > 0) {
            // The loop runs size + 1 times: index 0 is the type and index i reads feature i - 1.
            for (int i = 0; i < placeFeature.size() + 1; i++) {
                TagBean tagBean = new TagBean();
                String tag = "";
                if (i == 0) {
                    tag = type;
                } else {
                    tag = placeFeature.get(i - 1).getName();
                }
                tagBean.setTagContent(tag);
                tagBean.setTagAllContent(tag);
                tagBean.setSelect(true);
                tagBean.setTextColor(R.color.color_C69955);
                tagBean.setTextUnColor(R.color.color_505050);
                tagBean.setTextDrawable(R.drawable.bg_place_fir);
                tagBean.setTextSize(11);
                tags.add(tagBean);
            }
        }
        labelView.setTagBeans(tags, width, height, paddingLeft, paddingRight);
    }

    /**
     * 加载会议室
     */
    private void setMeet() {
        // The fragment order is fixed here. setData casts meetFragments.get(0), get(1) and get(2)
        // to these exact classes, so the two places must change together.
        meetFragments.add(new MeetIntroFragment());
        meetFragments.add(new MeetSurrFragment());
        meetFragments.add(new MeetFacilityFragment());
        meetPagerAdapter = new MyPagerAdapter(getSupportFragmentManager(), meetFragments, afterTitles);
        meetViewPager.setAdapter(meetPagerAdapter);
        // The limit of 3 is at least the two neighbours a three-page pager needs, so no page is
        // torn down when switching and the data setData put into each fragment is kept.
        meetViewPager.setOffscreenPageLimit(3);
        meetPagerAdapter.startUpdate(meetViewPager);//pages made now: the site's reply may come before the first layout
        for (int i = 0; i < meetFragments.size(); i++) meetPagerAdapter.instantiateItem(meetViewPager, i);
        meetPagerAdapter.finishUpdate(meetViewPager);
        // Binds the hidden tab strip to the pager with the same titles. The text-button handlers
        // below change pages only through this binding.
        meetTabLayout.setViewPager(meetViewPager, afterTitles);
        meetViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Restyles the three text buttons to match the page. The selected button gets its
            // shaped background and white text; the others get no background and black text. v02
            // shows only on page 0, v01 only on page 2, and both hide on page 1.
            @Override
            public void onPageSelected(int position) {
                meetViewPager.setCurrentItem(position);
                meetViewPager.requestLayout();
                switch (position) {
                    case 0:
                        textviewIntroduce.setBackgroundResource(R.drawable.bg_placedetail_viewpager_left);
                        textviewOut.setBackgroundResource(0);
                        textviewFacility.setBackgroundResource(0);
                        textviewIntroduce.setTextColor(Color.WHITE);
                        textviewOut.setTextColor(Color.parseColor("#000000"));
                        textviewFacility.setTextColor(Color.parseColor("#000000"));
                        v02.setVisibility(View.VISIBLE);
                        v01.setVisibility(View.GONE);
                        break;
                    case 1:
                        textviewIntroduce.setBackgroundResource(0);
                        textviewOut.setBackgroundResource(R.drawable.bg_placedetail_viewpager_middle);
                        textviewFacility.setBackgroundResource(0);
                        textviewIntroduce.setTextColor(Color.parseColor("#000000"));
                        textviewOut.setTextColor(Color.WHITE);
                        textviewFacility.setTextColor(Color.parseColor("#000000"));
                        meetTabLayout.setCurrentTab(1);
                        v02.setVisibility(View.GONE);
                        v01.setVisibility(View.GONE);
                        break;
                    case 2:
                        textviewIntroduce.setBackgroundResource(0);
                        textviewOut.setBackgroundResource(0);
                        textviewFacility.setBackgroundResource(R.drawable.bg_placedetail_viewpager_right);
                        textviewIntroduce.setTextColor(Color.parseColor("#000000"));
                        textviewOut.setTextColor(Color.parseColor("#000000"));
                        textviewFacility.setTextColor(Color.WHITE);
                        meetTabLayout.setCurrentTab(2);
                        v02.setVisibility(View.GONE);
                        v01.setVisibility(View.VISIBLE);
                        break;


                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 用户评价
        siteEvaAdapter = new SiteEvaAdapter();
        // Despite its name, evaViewPager is a vertical RecyclerView that lists the evaluations
        // delivered to getEva.
        evaViewPager.setLayoutManager(new LinearLayoutManager(this));
        evaViewPager.setAdapter(siteEvaAdapter);

        // The three text buttons apply the same styling as onPageSelected, then move the page by
        // calling meetTabLayout.setCurrentTab on the tab strip bound to meetViewPager in setMeet.
        textviewIntroduce.setOnClickListener(view -> {
            textviewIntroduce.setBackgroundResource(R.drawable.bg_placedetail_viewpager_left);
            textviewOut.setBackgroundResource(0);
            textviewFacility.setBackgroundResource(0);
            textviewIntroduce.setTextColor(Color.WHITE);
            textviewOut.setTextColor(Color.parseColor("#000000"));
            textviewFacility.setTextColor(Color.parseColor("#000000"));
            meetTabLayout.setCurrentTab(0);
            v02.setVisibility(View.VISIBLE);
            v01.setVisibility(View.GONE);

        });
        textviewOut.setOnClickListener(view -> {

            textviewIntroduce.setBackgroundResource(0);
            textviewOut.setBackgroundResource(R.drawable.bg_placedetail_viewpager_middle);
            textviewFacility.setBackgroundResource(0);
            textviewIntroduce.setTextColor(Color.parseColor("#000000"));
            textviewOut.setTextColor(Color.WHITE);
            textviewFacility.setTextColor(Color.parseColor("#000000"));
            meetTabLayout.setCurrentTab(1);
            v02.setVisibility(View.GONE);
            v01.setVisibility(View.GONE);

        });
        textviewFacility.setOnClickListener(view -> {

            textviewIntroduce.setBackgroundResource(0);
            textviewOut.setBackgroundResource(0);
            textviewFacility.setBackgroundResource(R.drawable.bg_placedetail_viewpager_right);
            textviewIntroduce.setTextColor(Color.parseColor("#000000"));
            textviewOut.setTextColor(Color.parseColor("#000000"));
            textviewFacility.setTextColor(Color.WHITE);
            meetTabLayout.setCurrentTab(2);
            v02.setVisibility(View.GONE);
            v01.setVisibility(View.VISIBLE);

        });
    }

    /**
     * Nested scrolling is turned off on the lists inside the ScrollView so that the outer
     * ScrollView does the scrolling. Contacts appear in a two-column grid, and their clicks pass
     * isDialog = false because no dialog is open.
     */
    private void setRecyclerView() {
        contactRV.setNestedScrollingEnabled(false);
        meetRV.setNestedScrollingEnabled(false);

        contactRV.setLayoutManager(new GridLayoutManager(this, 2));
        contactAdapter = new ContactAdapter();
        contactRV.setAdapter(contactAdapter);
        contactAdapter.setItemClick((view, render) -> setCallPhoneOrSendMsg(false, view, render));

        meetRV.setLayoutManager(new LinearLayoutManager(this));
        meetAdapter = new MeetAdapter();
        meetRV.setAdapter(meetAdapter);
        // Spaces the meeting-room items 40 apart through SpaceItemDecoration.
        meetRV.addItemDecoration(new SpaceItemDecoration(40));

        final LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setSmoothScrollbarEnabled(true);

        recommRV.setNestedScrollingEnabled(false);
        recommRV.setLayoutManager(manager);
        recommRV.setHasFixedSize(true);
        recommAdapter = new RecommAdapter();
        recommRV.setAdapter(recommAdapter);
        // RecommAdapter calls back getMoreData on this activity when more recommended sites are
        // wanted.
        recommAdapter.setGetMoreRecommandListener(this);
    }

    /**
     * isDialog is true only for clicks from the multi-contact dialog, which must be dismissed
     * first. callPhone and ll_call both dial the contact's phone through setPermission(true, ...).
     * sendMessage opens a chat with the site's manager, not with the tapped contact. Any other
     * view id is ignored.
     */
    private void setCallPhoneOrSendMsg(boolean isDialog, View view, PlaceContactsBean bean) {
        if (isDialog) {
            cmDialog.dismiss();
        }
        switch (view.getId()) {
            case R.id.callPhone:
            case R.id.ll_call:
                setPermission(true, bean);
                break;
            case R.id.sendMessage:
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(this, 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        if (siteBean != null && siteBean.getCuser() != null) {
                            MsgDetailActivity.launch(SiteDetailActivity.this, siteBean.getCuser());
                        }
                    }
                });

                break;
            default:
        }

    }

    /**
     * Loads the site's homepage picture as a bitmap, scales it to 120 × 120, stores it on siteBean
     * and only then opens the share dialog. If siteBean is null nothing is shared. If the load
     * fails, Glide does not call onResourceReady, so no dialog appears. super runs at once, before
     * the load finishes.
     */
    @Override
    public void rightImageClick() {
        if (siteBean != null) {
            Glide.with(getApplicationContext()).asBitmap().load(siteBean.getHomepagePic()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    int w = 120;
                    int h = 120;
                    Bitmap bitmap = Bitmap.createScaledBitmap(resource, w, h, true);
                    siteBean.setBitmap(bitmap);
                    setShare();
                }
            });
        }
        super.rightImageClick();
    }

    /**
     * When the page was opened with banner = 1, it first opens MainActivity with id 1 and the
     * stored position, and the base handler then runs as usual.
     */
    @Override
    public void leftImageClick() {
        if (banner==1){
            Intent intent = new Intent(this, MainActivity.class);
            intent.putExtra("id",1);
            intent.putExtra("position",positions);
            startActivity(intent);
        }
        super.leftImageClick();
    }

    /**
     * Asks for CALL_PHONE or SEND_SMS. Once granted, it opens the dialer with ACTION_DIAL and a
     * tel: URI, which does not place the call, or opens the SMS composer with ACTION_SENDTO and an
     * smsto: URI. On refusal the same phone-permission toast shows for either permission.
     */
    private void setPermission(boolean isCall, PlaceContactsBean bean) {
        new CM_Permissions().checkPermissions(this, isCall ? Manifest.permission.CALL_PHONE : Manifest.permission.SEND_SMS).callBack(new CM_Permissions.PermissionCallBack() {
            @Override
            public void granted() {
                if (isCall) {
                    Intent intents = new Intent(Intent.ACTION_DIAL);
                    intents.setData(Uri.parse("tel:" + bean.getPhone()));
                    startActivity(intents);
                } else {
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SENDTO);
                    intent.setData(Uri.parse("smsto:" + bean.getPhone()));
                    startActivity(intent);
                }
            }

            @Override
            public void error(boolean isOpen) {
                Toast.makeText(SiteDetailActivity.this, "请在设置中手动开启电话权限", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Runs on the main thread for each LoginMsg. Only position 1 triggers a reload, which fetches
     * the site info again with the current user id so that setData recomputes rights and follow
     * state.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginMsg msg) {
        if (msg.getPosition() == 1) {
            mPresenter.getSiteInfos(siteId, UserInfoManager.getInstance().getUserId());
        }

    }


    @NonNull
    @Override
    public SiteDetailPresenter loadPresenter() {
        return new SiteDetailPresenter();
    }

    @OnClick({R.id.siteReturn, R.id.advisory, R.id.share, R.id.bookNow,
            R.id.ll_fullscreen, R.id.infoLayout, R.id.evaText, R.id.follows, R.id.views, R.id.positionLayout, R.id.ll_contact, R.id.addroome,
            R.id.ll_attention, R.id.collect, R.id.ll_comment,R.id.tv_gotocomment,R.id.editinfo})
    public void onClickView(View view) {
        switch (view.getId()) {
            // Opens the full comment list only when a total count is known and non-zero. Before
            // getEva answers, the check runs against the default empty bean created with the
            // field.
            case R.id.ll_comment:
                    if (meetingCommentShowBean != null && meetingCommentShowBean.getTotalCount() != 0) {
                        Intent intent = new Intent(this, FriendCommentActivity.class);
                        intent.putExtra("id", siteId);
                        intent.putExtra("type", 0);
                        startActivity(intent);

                }
                break;
            // canComment 1 opens the comment editor for result code 1, so the page reloads on
            // return. Values 2 and 3 show a toast explaining why commenting is not yet possible.
            // Any other value, or a null siteBean, does nothing.
            case R.id.tv_gotocomment: // 前往评论
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(this, 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        if (siteBean != null && siteBean.getCanComment() == 1) {
                            Intent intent = new Intent(SiteDetailActivity.this, CommentPublishActivity.class);
                            intent.putExtra("type", "0");
                            intent.putExtra("id", siteId);
                            intent.putExtra("orderId", "");
                            intent.putExtra("pic", siteBean != null ? siteBean.getHomepagePic() : "");
                            intent.putExtra("name", siteBean != null ? siteBean.getName() : "");
                            startActivityForResult(intent, 1);
                        } else if (siteBean != null && siteBean.getCanComment() == 2) {
                            ToastUtils.showToast(SiteDetailActivity.this, "订单完成后，才可以评价哦～");
                        } else if (siteBean != null && siteBean.getCanComment() == 3) {
                            ToastUtils.showToast(SiteDetailActivity.this, "下单后，才可以评价哦～");
                        }
                    }
                });
                break;
            // Reads siteBean without a null check, so this button needs the site info to have
            // loaded. It starts for result code 1 so the page reloads afterwards.
            case R.id.editinfo: // 编辑信息
                Intent intent=new Intent(this,PlaceHomeActivity.class);
                intent.putExtra("auth",siteBean.getAuthorizerStatus());
                intent.putExtra("id",siteBean.getId());
                startActivityForResult(intent,1);
                break;
            // Shows a bottom list with two entries: index 0 is phone consultation and index 1 is
            // online chat with the site's manager.
            case R.id.advisory:
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(this, 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        new DialogListBuilder().with(SiteDetailActivity.this).setDialogEnum(DialogEnum.list.getCode()).setDialogGrivate(DialogEnum.bottom.getCode()).setCenterMargin(10, 10)
                                .setCancel("取消", 18, R.color.color_505050, true).setCancelPadd(6, 9).addData(new DialogListBean().setTop("电话咨询", true, 18, R.color.color_007AFF)).
                                addData(new DialogListBean().setTop("在线咨询", true, 18, R.color.color_007AFF)).setClick(new IDialogListClick() {
                            @Override
                            public void btnClick(View view, int position) {
                                if (position == 0) {
                                    // With exactly one contact, a confirm dialog shows its phone
                                    // number and places the call directly with ACTION_CALL, unlike
                                    // setPermission, which only opens the dialer. More than one
                                    // contact opens the pick list; none does nothing. setData
                                    // appends a fixed service contact whenever the site's list is
                                    // non-null, so a site with an empty own list still ends up
                                    // with one contact here.
                                    if (contactAdapter.getDatas() != null && contactAdapter.getDatas().size() == 1) {

                                        new DialogDefBuilder().with(SiteDetailActivity.this).setCenterMargin(50, 50).
                                                setContent(contactAdapter.getDatas().get(0).getPhone(), 13, R.color.color_030303).setCancel("取消", 17, R.color.color_007AFF).setConfirm("呼叫", 17, R.color.color_007AFF)
                                                .setmContentTopPadd(29).setmContentBottomPadd(29).setmContentLeftPadd(29).setmContentRightPadd(29).setSubmitBold(true).setCanAndConBold(true).setClick(new IDialogDefCancelClick() {
                                            @Override
                                            public void confirmClick(View view) {
                                                new CM_Permissions().checkPermissions(SiteDetailActivity.this, Manifest.permission.CALL_PHONE).callBack(new CM_Permissions.PermissionCallBack() {
                                                    @Override
                                                    public void granted() {
                                                        Intent intent = new Intent(Intent.ACTION_CALL);
                                                        intent.setData(Uri.parse("tel:" + contactAdapter.getDatas().get(0).getPhone()));
                                                        startActivity(intent);
                                                    }

                                                    @Override
                                                    public void error(boolean isOpen) {
                                                        Toast.makeText(SiteDetailActivity.this, "请在设置中手动开启电话权限", Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                            }

                                            @Override
                                            public void cancelClick(View view) {

                                            }
                                        }).create();
                                    } else if (contactAdapter.getDatas() != null && contactAdapter.getDatas().size() > 1) {
                                        setPhoneAdvisory();
                                    }
                                } else {
                                    if (siteBean != null && siteBean.getCuser() != null) {
                                        MsgDetailActivity.launch(SiteDetailActivity.this, siteBean.getCuser());
                                    }

                                }
                            }
                        }).create();
                    }
                });
                break;
            // isCollection 2 sends addCollection with the keys user, target, flag 0 and type 1.
            // Any other value sends cancelCollection with userId and target. The success callbacks
            // then flip the stored state.
            case R.id.collect:
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(this, 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        Map<String, Object> map = new HashMap<>();
                        if (isCollection == 2) {
                            map.put("user", UserInfoManager.getInstance().getUserId());
                            map.put("target", siteId);
                            map.put("flag", 0);
                            map.put("type", 1);
                            mPresenter.addCollection(map);
                        } else {
                            map.put("userId", UserInfoManager.getInstance().getUserId());
                            map.put("target", siteId);
                            mPresenter.cancelCollection(map);
                        }
                    }
                });
                break;
            // Reads the meeting section's top now and posts the smooth scroll, so it runs after
            // any layout already pending on the ScrollView.
            case R.id.bookNow:
                int top = meeting.getTop();
                scrollViewLayotu.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollViewLayotu.smoothScrollTo(0, top);
                    }
                });

                break;
            case R.id.share: // 分享
                setShare();
                break;
            // Visible only when the manager is the current user (see setData), so it opens that
            // user's own home page with type "0". It reads siteBean.getCuser() without a null
            // check.
            case R.id.follows:
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(this, 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        Intent intent = new Intent(SiteDetailActivity.this, PersonHomePageActivity.class);

                        intent.putExtra("type", "0");
                        intent.putExtra("id", siteBean.getCuser().getId());

                        startActivity(intent);
                    }
                });

                break;
            // Type "0" opens the page as the user's own and "1" as someone else's, decided by
            // comparing the manager id with the current user id.
            case R.id.infoLayout: // 管理者主页
                if (siteBean != null && siteBean.getCuser() != null && siteBean.getCuser().getId() != null) {
                    Intent homeIntent = new Intent(this, PersonHomePageActivity.class);
                    if (UserInfoManager.getInstance().getUserId().equals(siteBean.getCuser().getId())) {
                        homeIntent.putExtra("type", "0");
                    } else {
                        homeIntent.putExtra("type", "1");
                    }
                    homeIntent.putExtra("id", siteBean.getCuser().getId());
                    startActivity(homeIntent);
                }
                break;
            case R.id.evaText:
                go2Activity(CommentPublishActivity.class);
                break;
            // isFollow 2 sends addFollow with the keys user, taget and type 0. Any other value
            // sends cancelFollow with userId and target. Nothing is sent until setData has set
            // aimsId.
            case R.id.ll_attention:
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(this, 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        if (!TextUtils.isEmpty(aimsId)) {
                            Map<String, Object> map = new HashMap<>();
                            if (isFollow == 2) {
                                map.put("user", UserInfoManager.getInstance().getUserId());
                                map.put("taget", aimsId);
                                map.put("type", 0);
                                mPresenter.addFollow(map);
                            } else {
                                map.put("userId", UserInfoManager.getInstance().getUserId());
                                map.put("target", aimsId);
                                mPresenter.cancelFollow(map);
                            }
                        }
                    }
                });


                break;
            // Opens the browsing-history list for this site with the extra type 5.
            case R.id.views:
                Intent intents = new Intent(this, PlaceScanHistoryActivity.class);
                intents.putExtra("id", siteId);
                intents.putExtra("type", 5);
                startActivity(intents);
                break;

            case R.id.ll_contact: // 联系人
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(this, 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        if (siteBean != null && siteBean.getCuser() != null) {
                            MsgDetailActivity.launch(SiteDetailActivity.this, siteBean.getCuser());
                        }
                    }
                });
                break;
            // Starts the room editor for result code 1, so onActivityResult reloads the rooms on
            // return. It reads siteBean without a null check.
            case R.id.addroome: // 添加会议室
                Intent intent1 = new Intent(this, AddMtRmNewActivity.class);
                intent1.putExtra("placeId", siteBean.getId());
                startActivityForResult(intent1, 1);
                break;
            // Falls back to an empty address and coordinates 0, 0 when siteBean or its address is
            // missing.
            case R.id.positionLayout:
                BaiduMapNaviToActivity.launch(this, siteBean != null && !TextUtils.isEmpty(siteBean.getAddress()) ? siteBean.getAddress() : "", siteBean != null ? siteBean.getLatitude() : 0, siteBean != null ? siteBean.getLongitude() : 0);
                break;
            // Passes the current info tab index, the rights flag, and mode 1 with rights or 2
            // without.
            case R.id.ll_fullscreen: // 全屏按钮
                SiteDetailFullScreenActivity.launch(this, siteBean, meetTabLayout.getCurrentTab(), isHaveRights,!isHaveRights?2:1);
                break;
            case R.id.siteReturn: // 返回按钮
                finish();
                break;
        }
    }

    /**
     * Builds the dialog from a custom layout and keeps it in cmDialog so that contact clicks and
     * the cancel button can dismiss it. configCustView hands the inflated view to
     * setCustomDialogAttr.
     */
    private void setPhoneAdvisory() {
        cmDialog = new DialogDefBuilder().with(this).setDialogEnum(-1).setLayoutId(R.layout.ac_rel_dialog_phone_advisory)
                .setCenterMargin(50, 50).create();
        cmDialog.configCustView(view -> {
            setCustomDialogAttr(view);
        });
    }

    /**
     * The local contactRV shadows the field of the same name. The dialog list reuses
     * contactAdapter's data, including the appended service contact, and its clicks pass isDialog
     * = true so the dialog closes before dialing or chatting.
     */
    private void setCustomDialogAttr(View view) {
        RecyclerView contactRV = (RecyclerView) view.findViewById(R.id.diaContactRV);
        AppCompatTextView cancelDia = (AppCompatTextView) view.findViewById(R.id.cancelDia);

        DiaContactAdapter diaContactAdapter = new DiaContactAdapter();
        contactRV.setLayoutManager(new LinearLayoutManager(this));
        contactRV.setAdapter(diaContactAdapter);
        diaContactAdapter.setDatas(contactAdapter.getDatas());
        diaContactAdapter.setItemClick((view1, render) -> setCallPhoneOrSendMsg(true, view1, render));
        cancelDia.setOnClickListener(view1 -> cancelClick());
    }

    private void cancelClick() {
        cmDialog.dismiss();
    }

    /**
     * Six share targets in four columns. btnClick switches on the clicked view's tag as a String
     * and matches it against the six label texts; a tag that matches none does nothing. Every
     * share call passes siteBean, whose bitmap is set only on the rightImageClick path.
     */
    private void setShare() {
        new DialogListBuilder().with(SiteDetailActivity.this).setDialogEnum(DialogEnum.recy.getCode()).
                setColumns(4).setDialogGrivate(DialogEnum.bottom.getCode()).setRecyclerViewBg(R.color.white).setCancel("取消", 16,
                R.color.color_323232, true).setCancelPadd(0, 0).setCenterMargin(0, 0).addData(new DialogListBean().setLineVisiable(false).setTop("微信好友", 12, R.color.color_505050)
                .setTopPaddTB(15, 7).setUnSelectImage(R.drawable.share_wecat_friend).setImgPaddTop(15)).addData(new DialogListBean().setLineVisiable(false)
                .setTop("朋友圈", 12, R.color.color_505050).setTopPaddTB(15, 7).setUnSelectImage(R.drawable.share_wecat_circle).setImgPaddTop(15)).
                addData(new DialogListBean().setLineVisiable(false).setTop("QQ好友", 12, R.color.color_505050).setTopPaddTB(15, 7).setUnSelectImage(R.drawable.share_qq)
                        .setImgPaddTop(15)).addData(new DialogListBean().setLineVisiable(false).setTop("新浪微博", 12, R.color.color_505050).setTopPaddTB(15, 7).
                setUnSelectImage(R.drawable.share_weibo).setImgPaddTop(15)).addData(new DialogListBean().setLineVisiable(false).setTop("复制链接", 12, R.color.color_505050)
                .setTopPaddTB(15, 7).setUnSelectImage(R.drawable.share_link).setImgPaddTop(15)).addData(new DialogListBean().setLineVisiable(false).setTop("举报", 12, R.color.color_505050)
                .setTopPaddTB(15, 7).setUnSelectImage(R.drawable.share_report).setImgPaddTop(15)).setClick(new IDialogListCancelClick() {
            @Override
            public void btnClick(View view, int position) {
                switch ((String) view.getTag()) {
                    case "微信好友":
                        ShareUtils.share2Wx(SiteDetailActivity.this, true, 1, siteBean);
                        break;
                    case "朋友圈":
                        ShareUtils.share2Wx(SiteDetailActivity.this, false, 1, siteBean);
                        break;
                    case "QQ好友":
                        ShareUtils.share2qq(SiteDetailActivity.this, 1, siteBean);
                        break;
                    case "新浪微博":
                        ShareUtils.shareToWeibo(SiteDetailActivity.this, 1, true, true, siteBean);
                        break;
                    case "复制链接":
                        ShareUtils.copy2Clip(SiteDetailActivity.this, 1, siteBean);
                        break;
                    case "举报":
                        ReportActivity.launch(SiteDetailActivity.this);
                        break;
                }
            }

            @Override
            public void cancelClick(View view) {

            }
        }).create();
    }

    @Override
    public void getSiteList(SiteListBean siteListBean) {
        // Page 1 replaces the recommended sites, and later pages are appended. The adapter gets
        // the whole list each time.
        if (pageNum == 1) {
            mDatas.clear();
        }
        if (siteListBean != null && siteListBean.getData() != null && siteListBean.getData().size() > 0) {
            mDatas.addAll(siteListBean.getData());
        }
        recommAdapter.setDatas(mDatas);
    }

    /**
     * siteBean is stored before setData runs, because setData and the click handlers read it. Each
     * site load then re-requests recommended sites with the current paging. On a reload with
     * pageNum still 1, getSiteList replaces the old list instead of appending to it.
     */
    @Override
    public void getSiteInfo(SiteBean render) {
        siteBean = render;
        setTitle(render.getName());
        setData(render);
        objectMap.put("latitude", render.getLatitude());
        objectMap.put("longitude", render.getLongitude());
        objectMap.put("pageSize", pageSize);
        objectMap.put("pageNum", pageNum);
        objectMap.put("placeId", render.getId());
        mPresenter.getSiteList(objectMap);
    }


    /**
     * Stores the server's follow state. Value 2 shows the red 关注 style with attentionD; any other
     * value shows the grey 已关注 style.
     */
    @Override
    public void isFollow(int isFollowed) {
        isFollow = isFollowed;
        if (isFollow == 2) {
            follow.setText("关注");
            follow.setCompoundDrawablesWithIntrinsicBounds(attentionD, null, null, null);
            llAttention.setBackgroundResource(R.drawable.bg_red_attentions);
        } else {
            follow.setText("已关注");
            follow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            llAttention.setBackgroundResource(R.drawable.bg_gray_attention);
        }
    }

    /**
     * The reply text is ignored. Setting 1 makes the next ll_attention click send cancelFollow.
     */
    @Override
    public void addFollow(String s) {
        ToastUtils.showShort("关注成功");
        isFollow = 1;
        follow.setText("已关注");
        follow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        llAttention.setBackgroundResource(R.drawable.bg_gray_attention);
    }

    @Override
    public void cancelFollow(String s) {
        ToastUtils.showShort("取消关注成功");
        isFollow = 2;
        follow.setText("关注");
        follow.setCompoundDrawablesWithIntrinsicBounds(attentionD, null, null, null);
        llAttention.setBackgroundResource(R.drawable.bg_red_attentions);
    }

    /**
     * Stores the server's collection state. Value 2 shows the grey 收藏 style and any other value
     * the red 已收藏 style, using the same drawables as the add and cancel callbacks.
     */
    @Override
    public void isCollection(int isCollection) {
        this.isCollection = isCollection;
        if (isCollection == 2) {
            collect.setText("收藏");
            collect.setTextColor(getResources().getColor(R.color.color_505050));
            CM_TextUtils.textDrawableLeft(this, collect, R.drawable.ac_place_normar_collect, -1, "top");
        } else {
            collect.setText("已收藏");
            collect.setTextColor(getResources().getColor(R.color.color_FE666B));
            CM_TextUtils.textDrawableLeft(this, collect, R.drawable.icon_recover, -1, "top");
        }
    }

    @Override
    public void addCollection(String s) {
        ToastUtils.showShort("收藏成功");
        isCollection = 1;
        collect.setText("已收藏");
        collect.setTextColor(getResources().getColor(R.color.color_FE666B));
        CM_TextUtils.textDrawableLeft(this, collect, R.drawable.icon_recover, -1, "top");

    }

    @Override
    public void cancelCollection(String s) {
        ToastUtils.showShort("取消收藏成功");
        isCollection = 2;
        collect.setText("收藏");
        collect.setTextColor(getResources().getColor(R.color.color_505050));
        CM_TextUtils.textDrawableLeft(this, collect, R.drawable.ac_place_normar_collect, -1, "top");
    }

    /**
     * Starts non-null so that the ll_comment check can run before getEva delivers a result.
     */
    MeetingCommentShowBean meetingCommentShowBean=new MeetingCommentShowBean();
    /**
     * Shows the total in brackets, so a total of 12 reads "(12)". A non-zero total fills the list
     * and shows the "more" link. A zero total hides the list area and shows the no-comment text.
     */
    @Override
    public void getEva(MeetingCommentShowBean meetingCommentShowBean) {
        this.meetingCommentShowBean=meetingCommentShowBean;
        comment.setText("("+this.meetingCommentShowBean.getTotalCount()+")");
        if (meetingCommentShowBean != null && meetingCommentShowBean.getTotalCount() !=0){
            view.setVisibility(View.VISIBLE);
            siteEvaAdapter.setDatas(meetingCommentShowBean.getMeetingCommentVoList());
            tvCommentMore.setVisibility(View.VISIBLE);
        }else {
            view.setVisibility(View.GONE);
            tvnocomment.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fills every section from one SiteBean: counters, tags, address, hours, room summary,
     * contacts, manager, rights-dependent widgets, banner, rooms and the three info pages. The
     * browse count must be empty or an integer string. The hot icon appears on the right only
     * above 100, so "150" shows it, while "100" and an empty count do not.
     */
    private void setData(SiteBean render) {
        tvScan.setText(String.format("浏览: %s次", render.getBrowseSum()));
        Drawable drawable = getResources().getDrawable(R.drawable.icon_scan_hot);
        tvScan.setCompoundDrawablesWithIntrinsicBounds(null, null, TextUtils.isEmpty(render.getBrowseSum()) || Integer.valueOf(render.getBrowseSum()) <= 100 ? null : drawable, null);
        tvScan.setVisibility(View.VISIBLE);
        // 场地
        hotelName.setText(render.getName());
        setLabel(render.getType(), render.getPlaceFeature());
        houseNumber.setText(render != null && !TextUtils.isEmpty(render.getAddress()) ? render.getAddress() : "");
        position.setText(render != null && !TextUtils.isEmpty(render.getRemarks()) ? render.getRemarks() : "");
        // 营业时间
        if (TextUtils.isEmpty(render.getOpenTime()) || TextUtils.isEmpty(render.getCloseTime())) {
            busDate.setText("营业时间:09:00-19:00");
        } else {
            busDate.setText(String.format("营业时间：%s-%s", render.getOpenTime().length() > 5 ? render.getOpenTime().substring(0, render.getOpenTime().indexOf(":", 5)) : render.getOpenTime(), render.getCloseTime().length() > 5 ? render.getCloseTime().substring(0, render.getCloseTime().indexOf(":", 5)) : render.getCloseTime()));
        }

            // getMeetingRoom() must be non-null. Three rooms show "3间", with setTextview shrinking
            // the last character; no rooms clear the text and show the 未填写 hint.
            if (render.getMeetingRoom().size() != 0) {
                mtBigNumber.setHint("");
                mtBigNumber.setText(setTextview(String.format("%s间", render.getMeetingRoom().size()), 1));
            } else {
                mtBigNumber.setText("");
                mtBigNumber.setHint("未填写");
            }
            // 会议室大小
            double area = 0;
            // a is not reset for each room, so a room with a null area compares the previous
            // room's value again, which cannot raise the maximum. Non-null areas must parse as
            // doubles.
            double a = 0;
            // 会议室最大人数
            int fallp = 0;
            for (MeetRoomBean meetRoom : render.getMeetingRoom()) {
                if (meetRoom.getArea()!=null){
                    a=Double.parseDouble(meetRoom.getArea());

                }
                if (a > area) {
                    area = a;
                }
                // 会议室人数
                if (!TextUtils.isEmpty(meetRoom.getFalleryful())) {
                    // Empty capacities are skipped; the others must parse as ints, and the largest
                    // one is kept.
                    int p = Integer.parseInt(meetRoom.getFalleryful());
                    if (p > fallp) {
                        fallp = p;
                    }
                }
            }
            // The area is formatted as a double, so 120 becomes "120.0m²", and setTextview shrinks
            // the last two characters, "m²". Zero, meaning no positive area, shows the 未填写 hint
            // instead.
            if (area != 0) {
                mtBigArea.setHint("");
                mtBigArea.setText(setTextview(String.format("%sm²", area), 2));
            } else {
                mtBigArea.setHint("未填写");
                mtBigArea.setText("");
            }

            if (fallp != 0) {
                mtBigPer.setHint("");
                mtBigPer.setText(setTextview(String.format("%s人", fallp), 1));
            } else {
                mtBigPer.setText("");
                mtBigPer.setHint("未填写");
            }

            // When the site's contact list is non-null, one fixed service contact is appended to
            // the end of that same list object before it goes to contactAdapter. A null list
            // reaches the adapter unchanged.
            ArrayList<PlaceContactsBean> contacts = render.getPlaceContacts();
            if (contacts != null) {
                PlaceContactsBean bean = new PlaceContactsBean();
                bean.setTitleName("官方客服");
                bean.setPhone("400-000-0000");
                bean.setName("示例平台客服");
                contacts.add(bean);
            }
            contactAdapter.setDatas(contacts, type);


            // 管理者和粉丝
        if (render != null && render.getCuser() != null && !TextUtils.isEmpty(render.getCuser().getId())) {
                aimsId = render.getCuser().getId();

                if (aimsId.equals(UserInfoManager.getInstance().getUserId())) {
                    follows.setVisibility(View.VISIBLE);
                    llAttention.setVisibility(View.GONE);
                } else {
                    follows.setVisibility(View.GONE);
                    llAttention.setVisibility(View.VISIBLE);
                }


                // Because && binds tighter than ||, rights hold when the authorizer status is
                // non-empty and equals "1003", or when the manager is the current user. For
                // example, status "1002" on someone else's site gives no rights.
                if (!TextUtils.isEmpty(render.getAuthorizerStatus()) && render.getAuthorizerStatus().equals("1003") || aimsId.equals(UserInfoManager.getInstance().getUserId())) {
                    isHaveRights = true;
                    linearLayout02.setVisibility(View.VISIBLE);
                    linearLayout01.setVisibility(View.GONE);
                } else {
                    isHaveRights = false;
                    linearLayout02.setVisibility(View.GONE);
                    linearLayout01.setVisibility(View.VISIBLE);
                }


                // The follow-state query uses the key taget with the manager id, while the
                // collection query uses target with the site id; the keys are sent as written.
                Map<String, Object> map = new HashMap<>();
                map.put("userId", UserInfoManager.getInstance().getUserId());
                map.put("taget", render.getCuser().getId());

                Map<String, Object> maps = new HashMap<>();
                maps.put("userId", UserInfoManager.getInstance().getUserId());
                maps.put("target", siteId);

                // Both states are fetched only when "isLand" is true and the site is not the
                // user's own. Otherwise isFollow and isCollection keep their earlier values, 0 at
                // first.
                if (SPUtils.getBoolean("isLand", false) && !aimsId.equals(UserInfoManager.getInstance().getUserId())) {
                    mPresenter.isFollow(map);
                    mPresenter.isCollection(maps);
                }
            }
            // With rights, the comment entry is hidden and the manager avatars go to flowLayout.
            // When there are exactly three managers, the first and third are swapped in the bean's
            // own list, so the order 0, 1, 2 becomes 2, 1, 0. Without rights these widgets are
            // left as they were.
            if (isHaveRights) {
                llComment.setVisibility(View.GONE);
                List<MeetManager> urls=render.getMeetManagers();
                if (urls !=null && urls.size() !=0) {
                    llView.setVisibility(View.VISIBLE);
                    if (urls.size() == 3) {
                        Collections.swap(urls, 0, 2);
                    }
                    flowLayout.setUrls(urls);
                }else {
                    ArrayList<MeetManager> meetManagers=new ArrayList<>();
                    flowLayout.setUrls(meetManagers);
                }
                flowLayout.setFlag(true);
            }

            // Runs after isHaveRights is settled, because updateViewPager relabels the picture and
            // video buttons from that flag.
            updateViewPager(render);

            // 头像
            userMtNumber.setText(String.format("会议室 %s", render != null && render.getCuser() != null && !TextUtils.isEmpty(render.getCuser().getMnum()) ? render.getCuser().getMnum() : "-"));
            // The counts fall back to "-" when the manager or the value is missing, and the name
            // falls back to an empty string.
            userFanNumber.setText(String.format("粉丝 %s", render != null && render.getCuser() != null && !TextUtils.isEmpty(render.getCuser().getFnum()) ? render.getCuser().getFnum() : "-"));
            userName.setText(render != null && render.getCuser() != null && !TextUtils.isEmpty(render.getCuser().getName()) ? render.getCuser().getName() : "");
            // The avatar is center-cropped with 6-pixel rounded corners. It is skipped while the
            // activity is finishing; without an avatar URL the grey default background is set
            // instead.
            if (render != null && render.getCuser() != null && !TextUtils.isEmpty(render.getCuser().getMainPic())) {
                if (!isFinishing()) {
                    Glide.with(this).load(render.getCuser().getMainPic()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into(userHead);
                }
            } else {
                userHead.setBackgroundResource(R.drawable.icon_default_gray);
            }

            // Two identity entries show as verified. One entry shows as verified only when it
            // equals 1, so [1] is verified and [3] is not. An empty or null list shows as
            // unverified.
            if (render.getIdens() != null) {
                if (render.getIdens().size() == 2) {
                    Drawable drawable2 = getResources().getDrawable(R.drawable.icon_auto_select);
                    auto.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
                    auto.setText("已认证");
                    auto.setTextColor(Color.parseColor("#FDBB22"));
                } else if (render.getIdens().size() == 1) {
                    if (render.getIdens().get(0) != 1) {
                        Drawable drawable2 = getResources().getDrawable(R.drawable.icon_uncertified);
                        auto.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
                        auto.setText("未认证");
                        auto.setTextColor(Color.parseColor("#B4B4B4"));
                    } else {
                        Drawable drawable2 = getResources().getDrawable(R.drawable.icon_auto_select);
                        auto.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
                        auto.setText("已认证");
                        auto.setTextColor(Color.parseColor("#FDBB22"));
                    }
                } else {
                    Drawable drawable2 = getResources().getDrawable(R.drawable.icon_uncertified);
                    auto.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
                    auto.setText("未认证");
                    auto.setTextColor(Color.parseColor("#B4B4B4"));
                }
            } else {
                Drawable drawable2 = getResources().getDrawable(R.drawable.icon_uncertified);
                auto.setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
                auto.setText("未认证");
                auto.setTextColor(Color.parseColor("#B4B4B4"));
            }

            // 会议室
            meetNumber.setText(String.format("%s间", render.getMeetingRoom().size()));
            // Rooms and the three info pages below get the site id, their content and mode 1 with
            // rights or 2 without. The surroundings and facilities pages also get 1 and 2 as a
            // final argument.
            meetAdapter.setDatas(render.getMeetingRoom(), type, 1, render, isHaveRights, isHaveRights ? 1 : 2);

            // 场地 - 会场介绍
            ((MeetIntroFragment) meetFragments.get(0)).setData(isHaveRights, render.getId(), render.getIntroduce(), isHaveRights ? 1 : 2);
            ((MeetSurrFragment) meetFragments.get(1)).setData(isHaveRights, render.getId(), render.getPlaceEnvir(), isHaveRights ? 1 : 2, 1);
            ((MeetFacilityFragment) meetFragments.get(2)).setData(isHaveRights, render.getId(), render.getPlaceSet(), isHaveRights ? 1 : 2, 2);
    }

    /**
     * 更新顶部图片、视频轮播及其个数
     *
     * @param siteBean
     */
    private void updateViewPager(SiteBean siteBean) {
        // Refills photos in place so that the banner builder and the page listeners keep seeing
        // the same list. Files whose belong is "1" or empty are left out. fileType "0" counts as a
        // picture and "1" as a video; other types are shown but not counted. For example, files
        // (belong 0, type 0), (0, 1), (1, 0) and ("", 0) give two items, one picture and one
        // video.
        if (photos == null) {
            photos = new ArrayList<>();
        } else {
            photos.clear();
        }

        int pic = 0;
        int vedio = 0;
        if (siteBean != null) {
            // getRePlaceFile() must be non-null once siteBean is non-null.
            for (RePlaceFileBean bean : siteBean.getRePlaceFile()) {
                if (!TextUtils.isEmpty(bean.getBelong())) {
                    if (!bean.getBelong().equals("1")) {
                        if (!TextUtils.isEmpty(bean.getFileType()) && bean.getFileType().equals("0")) {
                            pic++;
                        } else if (!TextUtils.isEmpty(bean.getFileType()) && bean.getFileType().equals("1")) {
                            vedio++;
                        }
                        photos.add(bean);
                    }
                }
            }
        }
        videoNumber.setText(String.format("视频（%s）", vedio));
        imageNumber.setText(String.format("图片（%s）", pic));
        // A single item switches the builder to noBanner mode; this method never sets the mode
        // back to wireBanner.
        if (photos.size() == 1) {
            build.setMode(ViewPagerEnum.noBanner.getCode());
        }

        // Each item's pictures field is set to its middle-size object key before the list goes to
        // the builder.
        for (RePlaceFileBean render : photos) {
            render.setPictures(render.getObjectKeyMiddle());
        }
        build.setDatas(photos).update();
        /**
         * 顶部按钮
         */
       if (pic != 0) {
            tvShowPic.setVisibility(View.VISIBLE);
            tvShowPic.setText("图片(" + pic + ")");
        } else {
            tvShowPic.setVisibility(View.GONE);
        }
        // The video button shows only when at least one video was counted.
        if (vedio != 0) {
            tvShowVideo.setVisibility(View.VISIBLE);
            tvShowVideo.setText("视频(" + vedio + ")");
        } else {
            tvShowVideo.setVisibility(View.GONE);
        }

        // Users with rights always see both buttons, relabelled for upload, even when a count is
        // zero.
        if (isHaveRights) {
            tvShowPic.setVisibility(View.VISIBLE);
            tvShowVideo.setVisibility(View.VISIBLE);
            tvShowPic.setText("图片上传(" + pic + ")");
            tvShowVideo.setText("视频上传(" + vedio + ")");
        }
    }

    /**
     * Renders the last `number` characters at 12 sp and the rest at 14 sp; true makes the sizes
     * device-independent. For example, "120.0m²" with number 2 gives "120.0" at 14 sp and "m²" at
     * 12 sp. number must not exceed the text length.
     */
    private SpannableString setTextview(String a, int number) {// 设置meetInfo的Text大小
        SpannableString spannableString = new SpannableString(a);
        spannableString.setSpan(new AbsoluteSizeSpan(14, true), 0, spannableString.length() - number, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), spannableString.length() - number, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spannableString;
    }

    /**
     * Tag clicks from labelView need no action on this page.
     */
    @Override
    public void tagItemClick(TagBean tagBean) {

    }


    /**
     * 推荐场地更多数据
     */
    @Override
    public void getMoreData() {
        // Drops the last item of mDatas, lowers the page size to 18 and writes the current paging
        // into objectMap. The next getSiteList request, sent from getSiteInfo, uses these values.
        if (mDatas != null && mDatas.size() > 0) {
            mDatas.remove(mDatas.size() - 1);
        }
        pageSize = 18;
        objectMap.put("pageNum", pageNum);
        objectMap.put("pageSize", pageSize);
    }


    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
}
