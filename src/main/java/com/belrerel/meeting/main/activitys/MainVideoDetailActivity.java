/*
 * Shows one video item in detail: it plays the video, renders the like, collect and follow states,
 * and lists related recommendations underneath. createView builds the player controller, carousel
 * and list adapter first, then fills the shared request maps from the launch intent and fetches
 * the detail record. setData consumes that record and asks the presenter for recommendations,
 * whose results come back through getMainDetailRecommandList. Click handlers first gate on login,
 * then call the presenter with the shared maps. The presenter's success callbacks patch both
 * mainDetailDataBean and the views, so the stored flags always decide what the next tap will do.
 */
package com.belrerel.meeting.main.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.MyBaseMultiItemQuickAdapter;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MainAttentionResponseBean;
import com.belrerel.meeting.bean.MainDetailDataBean;
import com.belrerel.meeting.bean.MainMultiBean;
import com.belrerel.meeting.bean.MainResponseBean;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.listener.IloginStateListener;
import com.belrerel.meeting.main.activitys.mine.PersonHomePageActivity;
import com.belrerel.meeting.main.ui.site.detail.IView.MainDetailView;
import com.belrerel.meeting.main.ui.site.detail.presenter.MainDetailPresenter;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicshow.ApplyedActivity;
import com.belrerel.meeting.meetingtopicshow.MeetDetailActivity;
import com.belrerel.meeting.msg.LoginMsg;
import com.belrerel.meeting.utils.RvLineUtils;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.vp.carousel.viewpager.build.PackViewBuild;
import com.vp.carousel.viewpager.click.IVpItemClick;
import com.vp.carousel.viewpager.config.ViewPagerEnum;
import com.vp.carousel.viewpager.pager.IVpPagerAll;
import com.vp.carousel.viewpager.view.PackViewPager;
import com.xiao.nicevideoplayers.IViedeoCompleteListeners;
import com.xiao.nicevideoplayers.NiceVideoPlayers;
import com.xiao.nicevideoplayers.TxVideoPlayerControllers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the MainDetailView for MainDetailPresenter and as the player's completion listener. It
 * also subscribes to EventBus, because isRegisterEventBus returns true, so that it can refresh
 * after a login.
 */
public class MainVideoDetailActivity extends BaseActivity<MainDetailPresenter> implements MainDetailView, IViedeoCompleteListeners {

    @BindView(R.id.nice_video_player)
    NiceVideoPlayers nice_video_player;
    @BindView(R.id.tv_cover)
    TextView tvCover;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_titles)
    TextView tvTitles;
    @BindView(R.id.tv_description)
    TextView tvDescription;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.tv_recommand)
    TextView tvRecommand;
    @BindView(R.id.rv_recommand)
    RecyclerView recyclerView;
    @BindView(R.id.packViewPager)
    PackViewPager packViewPager;
    @BindView(R.id.tv_play_time)
    TextView tvPlayTime;
    @BindView(R.id.tv_meet_relate)
    TextView tvMeetRelate;
    @BindView(R.id.ll_attention)
    LinearLayout linearLayout;
    @BindView(R.id.iv_back)
    ImageView ivback;
    @BindView(R.id.playImage)
    AppCompatImageView playImage;
    @BindView(R.id.ll_share)
    LinearLayout llShare;
    /**
     * Carousel builder created in setViewPager. setData later pushes allPictures into it and calls
     * update, so it must exist before the first detail response arrives.
     */
    private PackViewBuild build;
    /**
     * Player controller. It receives this activity as its second constructor argument, and the
     * activity implements IViedeoCompleteListeners.
     */
    private TxVideoPlayerControllers controller;
    /**
     * Detail record from the last successful fetch. It stays null until the first response with
     * code 200, which is why the click handlers return early when it is null.
     */
    MainDetailDataBean mainDetailDataBean;
    /**
     * style05 is overwritten on every getStyle call and style06 on every recommendation refresh.
     * Each call builds a new SpannableStringBuilder, so text already handed to a view is not
     * altered later.
     */
    SpannableStringBuilder style06, style05;

    /**
     * Starts this activity with string extras "id" and "type", which createView reads back. type
     * becomes the recommendType and flag values sent to the server.
     */
    public static void launch(Context activity,  String id, String type) {
        Intent intent = new Intent(activity, MainVideoDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * Re-fetches the detail record after a login event, so that the like, collect and follow
     * states reflect the newly signed-in user.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginMsg msg) {
        // Position 1 is the value this class passes to doJudgeLoginStateOrToLoginActs, so only
        // logins started from this kind of screen are handled here.
        if (msg.getPosition() == 1) {
            if (SPUtils.getBoolean("isLand", false)) {
                // The user id was captured in createView, possibly before login. Every shared map
                // is rewritten here so that later requests carry the current id.
                map.put("userId", UserInfoManager.getInstance().getUserId());
                coverOrGoodMap.put("user", UserInfoManager.getInstance().getUserId());
                followMap.put("user", UserInfoManager.getInstance().getUserId());
                recommandMap.put("userId", UserInfoManager.getInstance().getUserId());

                // Sends the same map as createView, now holding the refreshed userId.
                Http.getHttpService()
                        .getMainDetailDataById(map)
                        .compose(new CommonTransformer<>())
                        .subscribe(new CommonObserver1<BaseBean<MainDetailDataBean>>(CM_Application.getInstance(), this) {

                            @Override
                            public void onNext(BaseBean<MainDetailDataBean> bean) {
                                super.onNext(bean);
                                // Only code 200 updates the screen. Any other code, and errors,
                                // leave the existing state untouched apart from what
                                // CommonObserver1 itself does.
                                if (bean.getCode() == 200) {
                                    mainDetailDataBean = bean.getData();
                                    // Calls refreshData rather than setData. That avoids
                                    // restarting playback, adding a second entry to allPictures
                                    // and refetching the recommendations.
                                    refreshData();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                super.onError(e);

                            }

                        });
            }
        }
    }

    /**
     * Creates the video controller and a single-page carousel bound to allPictures. The list is
     * empty at this point and is filled by setData.
     */
    private void setViewPager() {

        controller = new TxVideoPlayerControllers(this, this);
        controller.setTitle("");
        nice_video_player.setController(controller);
        // Mode noBanner, with centre-crop images and a placeholder drawable. The carousel keeps
        // the allPictures list passed here, and setData fills it before calling update.
        build = new PackViewBuild<>()
                .setMode(ViewPagerEnum.noBanner.getCode())
                .setScaleType(ImageView.ScaleType.CENTER_CROP)
                .setPadd(5, 1, 5, 1)
                .setMargin(10, 10, 10, 10)
                .setDefaultImage(R.drawable.icon_placeholder)
                .setDatas(allPictures)
                .addOnPageChangeListener(new IVpPagerAll() {

                    // The page-change and item-click callbacks are empty, so swiping or tapping
                    // the carousel triggers nothing in this activity.
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }


                    @Override
                    public void onPageSelected(int position) {
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                }).setiVpClick(new IVpItemClick() {

                    @Override
                    public void itemClick(View view, int position) {
                    }
                });
        // Inflates the carousel into packViewPager.
        build.create(packViewPager);

    }

    /**
     * Re-applies the like count, the collect state, the like state and the follow state from
     * mainDetailDataBean. It leaves the player, titles, avatar and carousel alone.
     */
    public void refreshData() {
        tvGood.setText(mainDetailDataBean.getLikeNum() + "");
        // A collection flag of 1 selects the collected label and icon. Any other value shows the
        // uncollected pair.
        if (mainDetailDataBean.getIsCollection() == 1) {
            tvCover.setText("已收藏");
            Drawable drawable = getResources().getDrawable(R.drawable.ic_cover);
            tvCover.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            tvCover.setText("收藏");
            Drawable drawable = getResources().getDrawable(R.drawable.ic_cover_not);
            tvCover.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        // A like flag of 1 gives the filled icon and red text. Every other value gives the empty
        // icon and black text.
        if (mainDetailDataBean.getIsLike() == 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_good_yes);
            tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvGood.setTextColor(Color.parseColor("#F95358"));

        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_good_not);
            tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvGood.setTextColor(Color.parseColor("#000000"));

        }
        // Following is recognised only when the string is exactly "1". Null, empty or any other
        // value, such as the "2" set by cancelAttention, shows the follow button with its add
        // icon.
        if (!TextUtils.isEmpty(mainDetailDataBean.getIsAttention()) && mainDetailDataBean.getIsAttention().equals("1")) {
            tvAttention.setText("已关注");
            linearLayout.setBackgroundResource(R.drawable.shape_attention_not_round);
            tvAttention.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            tvAttention.setText("关注");
            linearLayout.setBackgroundResource(R.drawable.bg_red_attentions);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_attention_add_white);
            tvAttention.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

    }

    // Colours the first num characters (the "[...]" tag) according to the item type
    public SpannableStringBuilder getStyle(String content, int num, int type) {

        // Colours the first num characters of content. Callers pass the length of the bracketed
        // tag, so for a tag like "[视频] " num is 4, which covers the bracket, the two characters
        // and the closing bracket but not the space.
        style05 = new SpannableStringBuilder(content);

        // The colour is chosen by list item type. Types 2, 6 and 10, and any unlisted type, fall
        // through to default and stay uncoloured.
        switch (type) {
            case 4:
            case 9:
            case 11:
                // SPAN_EXCLUSIVE_INCLUSIVE lets text inserted right at index num pick up the
                // colour as well. Text inserted at index 0 does not.
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#5EB103")), 0, num, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                break;
            case 5:
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9602")), 0, num, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                break;
            case 7:
            case 77:
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#B68C48")), 0, num, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                break;
            case 1:
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#FB5A3A")), 0, num, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                break;
            case 3:
            case 33:
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7816")), 0, num, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                break;
            default:
                break;
        }

        return style05;
    }

    /**
     * id and type come from the launch intent. id is also the "target" of the like and collect
     * requests.
     */
    String id, type;
    MyBaseMultiItemQuickAdapter<MainMultiBean, BaseViewHolder> adapter;
    /**
     * Request body for the detail fetch, holding recommendType, id and userId. The login event
     * handler updates its userId.
     */
    Map<String, Object> map = new HashMap<>();

    /**
     * The order matters. setViewPager must create build before setData uses it, and setAdapter
     * must create adapter before getMainDetailRecommandList calls notifyDataSetChanged.
     */
    @Override
    public void createView(Bundle savedInstanceState) {
        setTitleGone();
        setViewPager();
        setAdapter();
        llShare.setVisibility(View.GONE);

        // Prepares the shared request maps. followMap always sends type 1, and recommandMap asks
        // for pageSize 3 starting at page 1.
        coverOrGoodMap.put("user", UserInfoManager.getInstance().getUserId());
        followMap.put("user", UserInfoManager.getInstance().getUserId());
        followMap.put("type", 1);
        recommandMap.put("pageSize", pageSize);
        recommandMap.put("nowPage", pageNum);
        recommandMap.put("userId", UserInfoManager.getInstance().getUserId());

        // When the intent is null, nothing is fetched and the screen stays empty.
        Intent intent = getIntent();
        if (intent != null) {
            id = intent.getStringExtra("id");
            type = intent.getStringExtra("type"); // flag

            // The intent's type is sent as "flag" for like and collect requests and as
            // "recommendType" for both the recommendation and detail requests.
            coverOrGoodMap.put("flag", type);
            recommandMap.put("recommendType", type);
            recommandMap.put("dataId", id);

            map.put("recommendType", type);
            map.put("id", id);
            map.put("userId", UserInfoManager.getInstance().getUserId());

            // Loads the detail record. On code 200 it calls setData, which in turn starts the
            // recommendation request.
            Http.getHttpService()
                    .getMainDetailDataById(map)
                    .compose(new CommonTransformer<>())
                    .subscribe(new CommonObserver1<BaseBean<MainDetailDataBean>>(CM_Application.getInstance(), this) {

                        @Override
                        public void onNext(BaseBean<MainDetailDataBean> bean) {
                            super.onNext(bean);
                            if (bean.getCode() == 200) {
                                mainDetailDataBean = bean.getData();
                                setData();
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);

                        }

                    });
        }
    }

    List<MeetFile> allPictures = new ArrayList<>();

    /**
     * Fills the whole screen from mainDetailDataBean. It expects getCuser() to be non-null,
     * because the name, description and avatar all read from it.
     */
    public void setData() {
        playImage.setVisibility(View.GONE);
        nice_video_player.setVisibility(View.VISIBLE);

        // The player gets the same fileUrl that is also placed into the carousel below. It starts
        // straight away, and playImage stays hidden until videoComplete shows it.
        nice_video_player.setUp(mainDetailDataBean.getFileUrl(), null);
        nice_video_player.start();

        tvGood.setText(mainDetailDataBean.getLikeNum() + "");
        if (mainDetailDataBean.getIsCollection() == 1) {
            tvCover.setText("已收藏");
            Drawable drawable = getResources().getDrawable(R.drawable.ic_cover);
            tvCover.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            tvCover.setText("收藏");
            Drawable drawable = getResources().getDrawable(R.drawable.ic_cover_not);
            tvCover.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        if (mainDetailDataBean.getIsLike() == 1) {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_good_yes);
            tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvGood.setTextColor(Color.parseColor("#F95358"));

        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_good_not);
            tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvGood.setTextColor(Color.parseColor("#000000"));

        }

        // The carousel list gains one entry on each call. setData runs only from the createView
        // fetch, so normally there is exactly one entry.
        MeetFile file = new MeetFile();
        file.setFileUrl(mainDetailDataBean.getFileUrl());
        file.setFileType(mainDetailDataBean.getFileType());
        allPictures.add(file);

        // Re-binding the list and calling update makes the carousel, created with no data, show
        // the entry just added.
        build.setDatas(allPictures);
        build.update();

        tvTitles.setText(mainDetailDataBean.getTheme());
        tvMeetRelate.setText(mainDetailDataBean.getFromMeeting());
        tvPlayTime.setText(mainDetailDataBean.getClickNum() + "次播放");

        // The uploader's name goes into tvName and their technical field into tvDescription.
        tvName.setText(mainDetailDataBean.getCuser().getName());
        tvDescription.setText(mainDetailDataBean.getCuser().getTechnical());
        if (!TextUtils.isEmpty(mainDetailDataBean.getIsAttention()) && mainDetailDataBean.getIsAttention().equals("1")) {
            tvAttention.setText("已关注");
            linearLayout.setBackgroundResource(R.drawable.shape_attention_not_round);
            tvAttention.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        } else {
            tvAttention.setText("关注");
            linearLayout.setBackgroundResource(R.drawable.bg_red_attentions);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_attention_add_white);
            tvAttention.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }

        if (this == null) {
            return;
        }
        Glide.with(this)
                .load(mainDetailDataBean.getCuser().getMainPic())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(ivAvatar);

        // Recommendations are requested only once the detail record has loaded, using recommandMap
        // as prepared in createView.
        mPresenter.getMainDetailRecommandList(recommandMap);
    }

    /**
     * Backing list for adapter. getMainDetailRecommandList replaces its contents, and the item
     * click listener reads from it by position.
     */
    List<MainMultiBean> mdatas = new ArrayList<>();

    /**
     * Builds the recommendation adapter, attaches it to recyclerView, and relaunches this activity
     * when a row is tapped.
     */
    public void setAdapter() {

        // The item type on each MainMultiBean selects the layout. 33 and 77 are three-image
        // variants of 3 and 7, produced in getMainDetailRecommandList.
        adapter = new MyBaseMultiItemQuickAdapter<MainMultiBean, BaseViewHolder>(mdatas) {
            @Override
            protected void setItemLayout() {
                // Types 3, 6 and 7 share the single-image page layout, and 33 and 77 share the
                // three-image one. Types 4, 9 and 11 share the file layout.
                addItemType(1, R.layout.item_main_video_small);
                addItemType(2, R.layout.item_main_audio);
                addItemType(3, R.layout.item_main_page_one);
                addItemType(33, R.layout.item_main_page_three);
                addItemType(4, R.layout.item_main_file);
                addItemType(5, R.layout.item_main_guest);
                addItemType(6, R.layout.item_main_page_one);
                addItemType(7, R.layout.item_main_page_one);
                addItemType(77, R.layout.item_main_page_three);
                addItemType(9, R.layout.item_main_file);
                addItemType(10, R.layout.item_main_video);
                addItemType(11, R.layout.item_main_file);
            }

            @Override
            protected void convert(BaseViewHolder helper, MainMultiBean item) {
                // The user header row appears only when this activity's own type extra equals the
                // literal compared on the next line, whatever the row's own type. In every other
                // case it is hidden.
                MainResponseBean data = item.getData();
//                1 视频 2 音频 3/33 文章 4 文稿 5 嘉宾 7/77 赞助商 9/11 文件
                if (type.equals("关注")) {
                    helper.getView(R.id.ll_unit_info).setVisibility(View.VISIBLE);
                    helper.setText(R.id.name, data.getTitle());

                    if (MainVideoDetailActivity.this != null) {
                        Glide.with(MainVideoDetailActivity.this)
                                .load(data.getHeadIconUrl())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into((ImageView) helper.getView(R.id.rciv_user_head));
                    }
                    helper.setText(R.id.tv_description, data.getSubTitle());
                    // The row's follow button is hidden when the author is already followed,
                    // meaning isAttention is exactly "1".
                    helper.getView(R.id.tv_attention).setVisibility(!TextUtils.isEmpty(data.getIsAttention()) && data.getIsAttention().equals("1") ? View.GONE : View.VISIBLE);
                    // Follows the row's author only after a login check. It reuses followMap, so
                    // the "taget" key is overwritten with this row's user.
                    helper.getView(R.id.tv_attention).setOnClickListener(view -> {
                        UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(MainVideoDetailActivity.this, 1, new IloginStateListener() {
                            @Override
                            public void loginState() {
                                followMap.put("taget", data.getUser());
                                mPresenter.payAttention(followMap);
                            }
                        });

                    });
                    helper.getView(R.id.ll_unit_info).setOnClickListener(view -> {
                        Intent intent = new Intent(MainVideoDetailActivity.this, PersonHomePageActivity.class);
                        // Passes "0" when the row's user is the current user and "1" when it is
                        // another user or empty, so the profile screen can tell its own profile
                        // from someone else's.
                        intent.putExtra("type", TextUtils.isEmpty(data.getUser()) || !data.getUser().equals(UserInfoManager.getInstance().getUserId()) ? "1" : "0");
                        intent.putExtra("id", data.getUser());
                        startActivity(intent);
                    });
                } else {
                    helper.getView(R.id.ll_unit_info).setVisibility(View.GONE);
                }

                // Every row type sets location and time, so each layout must contain tv_from and
                // tv_time.
                helper.setText(R.id.tv_from, data.getLocation());
                // getDaySub is shown with an hours suffix and getDaySubs with a minutes suffix.
                // When the first value is 24 or more, the row falls back to a month-and-day label.
                if (ApplyedActivity.getDaySub(data.getTime()) < 24) {
                    if (ApplyedActivity.getDaySub(data.getTime()) == 0) {
                        if (ApplyedActivity.getDaySubs(data.getTime()) < 1) {
                            helper.setText(R.id.tv_time, "刚刚");
                        } else {
                            helper.setText(R.id.tv_time, ApplyedActivity.getDaySubs(data.getTime()) + "分钟前");
                        }
                    } else {
                        helper.setText(R.id.tv_time, ApplyedActivity.getDaySub(data.getTime()) + "小时前");
                    }

                } else {
                    // Expects a time of the form yyyy-MM-dd HH:mm. split("-")[1] gives the month,
                    // and split("-")[2] cut at the space gives the day.
                    helper.setText(R.id.tv_time, data.getTime().split("-")[1] + "月" + data.getTime().split("-")[2].split(" ")[0] + "日");
                }

                // Types 6 and 10 have no case here, so those rows show only the common fields set
                // above.
                switch (item.getItemType()) {
                    case 1:
                        if (MainVideoDetailActivity.this != null) {
                            Glide.with(MainVideoDetailActivity.this)
                                    .load(data.getVideoUrl() + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast")
                                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6)))
                                    .into((ImageView) helper.getView(R.id.iv));
                        }
                        // The thumbnail comes from the video URL plus an x-oss-process snapshot
                        // query, which asks the object store for a still frame.
                        helper.setText(R.id.tv_title, "[视频] " + data.getSecondTitle());
                        // The title is set twice. The first call gives the plain tagged text and
                        // the second re-reads it and replaces it with the coloured span, where 4
                        // is the tag length.
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 4, item.getItemType()));

                        break;
                    case 2:
                        // Audio rows use type 2, which getStyle leaves uncoloured, so the tag
                        // appears in the default colour.
                        helper.setText(R.id.tv_title, "[音频] " + data.getSecondTitle());
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 4, item.getItemType()));

                        break;
                    // Type 33 is assigned only when imgsArray holds at least 3 entries, which is
                    // what makes indices 0 to 2 valid here.
                    case 33:
                        helper.getView(R.id.iv).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ivv).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ivv).setVisibility(View.VISIBLE);
                        if (MainVideoDetailActivity.this != null) {
                            Glide.with(MainVideoDetailActivity.this)
                                    .load(data.getImgsArray().get(0))
                                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6)))
                                    .into((ImageView) helper.getView(R.id.iv));
                            Glide.with(MainVideoDetailActivity.this)
                                    .load(data.getImgsArray().get(1))
                                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6)))
                                    .into((ImageView) helper.getView(R.id.ivv));
                            Glide.with(MainVideoDetailActivity.this)
                                    .load(data.getImgsArray().get(2))
                                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) helper.getView(R.id.ivvv));
                        }
                        // Both article variants share the same tag and colour.
                        helper.setText(R.id.tv_title, "[文章] " + data.getSecondTitle());
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 4, item.getItemType()));

                        break;
                    case 4:
                        helper.setText(R.id.tv_brief, data.getBriefContent());
                        helper.setText(R.id.tv_title, "[文稿] " + data.getSecondTitle());
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 4, item.getItemType()));

                        break;
                    case 9:
                    case 11:
                        helper.setText(R.id.tv_brief, data.getBriefContent());
                        helper.setText(R.id.tv_title, "[文件] " + data.getSecondTitle());
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 4, item.getItemType()));

                        break;
                    case 3:
                        // Single-image article. When there are no images the view is hidden;
                        // otherwise only the first image is used.
                        if (data.getImgsArray() == null || data.getImgsArray().size() == 0) {
                            helper.getView(R.id.iv).setVisibility(View.GONE);
                        } else {
                            helper.getView(R.id.iv).setVisibility(View.VISIBLE);
                            if (MainVideoDetailActivity.this != null) {
                                Glide.with(MainVideoDetailActivity.this)
                                        .load(data.getImgsArray().get(0))
                                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6)))
                                        .into((ImageView) helper.getView(R.id.iv));
                            }
                        }
                        helper.setText(R.id.tv_title, "[文章] " + data.getSecondTitle());
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 4, item.getItemType()));

                        break;

                    case 77:
                        helper.getView(R.id.iv).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ivv).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ivv).setVisibility(View.VISIBLE);
                        if (MainVideoDetailActivity.this != null) {
                            Glide.with(MainVideoDetailActivity.this)
                                    .load(data.getImgsArray().get(0))
                                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6)))
                                    .into((ImageView) helper.getView(R.id.iv));
                            Glide.with(MainVideoDetailActivity.this)
                                    .load(data.getImgsArray().get(1))
                                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6)))
                                    .into((ImageView) helper.getView(R.id.ivv));
                            Glide.with(MainVideoDetailActivity.this)
                                    .load(data.getImgsArray().get(2))
                                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6)))
                                    .into((ImageView) helper.getView(R.id.ivvv));
                        }
                        helper.setText(R.id.tv_title, "[赞助商] " + data.getSecondTitle());
                        // The sponsor tag is 5 characters long, a bracket, three characters and a
                        // closing bracket, so 5 is passed instead of 4.
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 5, item.getItemType()));

                        break;

                    case 7:

                        if (data.getImgsArray() == null || data.getImgsArray().size() == 0) {
                            helper.getView(R.id.iv).setVisibility(View.GONE);
                        } else {
                            helper.getView(R.id.iv).setVisibility(View.VISIBLE);
                            if (MainVideoDetailActivity.this != null) {
                                Glide.with(MainVideoDetailActivity.this)
                                        .load(data.getImgsArray().get(0))
                                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6)))
                                        .into((ImageView) helper.getView(R.id.iv));
                            }
                        }
                        helper.setText(R.id.tv_title, "[赞助商] " + data.getSecondTitle());
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 5, item.getItemType()));

                        break;

                    case 5:
                        // The guest photo loads only when images exist. Unlike types 3 and 7, the
                        // image view is not hidden when there are none.
                        if (!(data.getImgsArray() == null || data.getImgsArray().size() == 0)) {
                            if (MainVideoDetailActivity.this != null) {
                                Glide.with(MainVideoDetailActivity.this)
                                        .load(data.getImgsArray().get(0))
                                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6)))
                                        .into((ImageView) helper.getView(R.id.iv));
                            }
                        }
                        helper.setText(R.id.name, data.getTitle());
                        helper.setText(R.id.tv_descriptions, data.getSubTitle());
                        helper.setText(R.id.tv_brief, data.getBriefContent());
                        helper.setText(R.id.tv_title, "[嘉宾] " + data.getSecondTitle());
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 4, item.getItemType()));

                        break;
                }
            }
        };

        // Lays rows out vertically with a 1px divider from RvLineUtils.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(RvLineUtils.get1pxLine(this));

        // A tap opens another instance of this activity for the tapped item, using its dataId and
        // detailType as the id and type extras.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                launch(MainVideoDetailActivity.this, mdatas.get(position).getData().getDataId(), mdatas.get(position).getData().getDetailType());

            }
        });
    }

    /**
     * pageSize 3 is sent once as "pageSize". pageNum is sent as "nowPage" in createView and
     * incremented after each non-empty recommendation result.
     */
    private int pageSize = 3, pageNum = 1;
    /**
     * Shared body for follow requests, holding user, type 1 and "taget". Both the header follow
     * button and the per-row follow buttons write to it.
     */
    Map<String, Object> followMap = new HashMap<>();
    /**
     * Shared body for like and collect requests. type is 0 for likes and 1 for collections. Keys
     * such as userId, once added by a cancel, stay in the map for later requests.
     */
    Map<String, Object> coverOrGoodMap = new HashMap<>();
    /**
     * Recommendation request body, holding page, user, recommendType and dataId.
     */
    Map<String, Object> recommandMap = new HashMap<>();

    /**
     * Routes the title-bar back action through iv_back, so the player is released before finish.
     */
    @Override
    public void leftImageClick() {
        super.leftImageClick();

        ivback.performClick();

    }

    @Override
    public MainDetailPresenter loadPresenter() {
        return new MainDetailPresenter();
    }

    /**
     * Butter Knife binds all these view ids to this one method, and the switch picks the action by
     * view id.
     */
    @OnClick({R.id.iv_quick, R.id.iv_back, R.id.iv_back_detail, R.id.playImage, R.id.ll_cover, R.id.ll_good, R.id.ll_attention, R.id.ll_share
    })
    void click(View view) {
        switch (view.getId()) {
            // Opens MainActivity with the int extra id 2 and closes this screen.
            case R.id.iv_quick:
                Intent intent = new Intent(MainVideoDetailActivity.this, MainActivity.class);
                intent.putExtra("id", 2);
                startActivity(intent);
                finish();
                break;
            case R.id.iv_back_detail:
                // Without a loaded record or a non-empty mdId there is nothing to open, so the tap
                // is ignored.
                if (mainDetailDataBean == null || TextUtils.isEmpty(mainDetailDataBean.getMdId())) {
                    return;
                }
                Intent intents = new Intent(MainVideoDetailActivity.this, MeetDetailActivity.class);
                intents.putExtra("id", mainDetailDataBean.getMdId());
                // type is passed as the int 2 here, whereas launch passes strings.
                intents.putExtra("type", 2);
                startActivity(intents);
                break;
            case R.id.iv_back:
                // The player is released before finish so that playback stops with the screen.
                nice_video_player.releasePlayer();
                finish();
                break;

            case R.id.playImage:
                // playImage is shown by videoComplete. Tapping it hides it again and replays from
                // the start.
                playImage.setVisibility(View.GONE);
                nice_video_player.restart();
                break;
            case R.id.ll_cover:
                // The login check runs first, and loginState performs the request once a user is
                // available.
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(MainVideoDetailActivity.this, 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        if (mainDetailDataBean == null) {
                            return;
                        }
                        // Only a collection flag of exactly 0 adds. Any other value cancels. The
                        // success callbacks flip the flag, so the next tap takes the other branch.
                        if (mainDetailDataBean.getIsCollection() == 0) {
                            coverOrGoodMap.put("target", id);
                            coverOrGoodMap.put("type", 1);
                            mPresenter.addCollection(coverOrGoodMap);

                        } else {
                            // A cancel also sends userId, alongside the user key set in
                            // createView.
                            coverOrGoodMap.put("type", 1);
                            coverOrGoodMap.put("target", id);
                            coverOrGoodMap.put("userId", UserInfoManager.getInstance().getUserId());
                            mPresenter.cancelCollection(coverOrGoodMap);
                        }
                    }
                });

                break;

            case R.id.ll_good:
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(MainVideoDetailActivity.this, 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        if (mainDetailDataBean == null) {
                            return;
                        }
                        // The like toggle mirrors the collect toggle above, using type 0 instead
                        // of 1.
                        if (mainDetailDataBean.getIsLike() == 0) {
                            coverOrGoodMap.put("target", id);
                            coverOrGoodMap.put("type", 0);
                            mPresenter.addGood(coverOrGoodMap);

                        } else {
                            coverOrGoodMap.put("type", 0);
                            coverOrGoodMap.put("target", id);
                            coverOrGoodMap.put("userId", UserInfoManager.getInstance().getUserId());
                            mPresenter.cancelGood(coverOrGoodMap);
                        }
                    }
                });
                break;
            case R.id.ll_attention:

                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(MainVideoDetailActivity.this, 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        if (mainDetailDataBean == null) {
                            return;
                        }
                        // Follow state uses the same "1" test as refreshData. Cancelling passes
                        // the current user and the creator directly instead of using followMap.
                        if (!TextUtils.isEmpty(mainDetailDataBean.getIsAttention()) && mainDetailDataBean.getIsAttention().equals("1")) {
                            mPresenter.cancelAttention(UserInfoManager.getInstance().getUserId(), mainDetailDataBean.getCreateUser());
                        } else {
                            // Follows the detail's creator, reusing the shared followMap key that
                            // row follow buttons also write.
                            followMap.put("taget", mainDetailDataBean.getCreateUser());
                            mPresenter.payAttention(followMap);
                        }
                    }
                });

                break;


        }

    }


    /**
     * Success callback for addGood. It sets the like flag to 1 and shows the filled icon and red
     * text.
     */
    @Override
    public void addGood(String result) {
        ToastUtils.showToast(this, "点赞成功");

        mainDetailDataBean.setIsLike(1);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_good_yes);
        tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // The stored likeNum is never changed here. The count shown is the server value plus one,
        // for example 10 becomes 11, and cancelGood shows the unchanged 10 again.
        tvGood.setText((mainDetailDataBean.getLikeNum() + 1) + "");
        tvGood.setTextColor(Color.parseColor("#F95358"));

    }

    @Override
    public void cancelGood(String result) {
        ToastUtils.showToast(this, "取消成功");
        mainDetailDataBean.setIsLike(0);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_good_not);
        tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // Shows the stored likeNum, which addGood left unmodified.
        tvGood.setText((mainDetailDataBean.getLikeNum()) + "");
        tvGood.setTextColor(Color.parseColor("#000000"));
    }

    @Override
    public void addCollection(String result) {
        ToastUtils.showToast(this, "收藏成功");
        // Setting the flag keeps the next ll_cover tap consistent, because 1 routes it to
        // cancelCollection.
        mainDetailDataBean.setIsCollection(1);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_cover);
        tvCover.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvCover.setText("已收藏");
    }

    @Override
    public void cancelCollection(String result) {
        ToastUtils.showToast(this, "取消成功");
        mainDetailDataBean.setIsCollection(0);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_cover_not);
        tvCover.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvCover.setText("收藏");
    }

    @Override
    public void payAttention(String result) {
        ToastUtils.showToast(this, "关注成功");
        tvAttention.setText("已关注");
        // Storing "1" makes the next ll_attention tap take the cancel branch.
        mainDetailDataBean.setIsAttention("1");
        linearLayout.setBackgroundResource(R.drawable.shape_attention_not_round);
        tvAttention.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

    }

    @Override
    public void cancelAttention(String result) {
        ToastUtils.showToast(this, "取消成功");
        tvAttention.setText("关注");
        // Any value other than "1" counts as not followed, so "2" makes the next tap follow again.
        mainDetailDataBean.setIsAttention("2");
        linearLayout.setBackgroundResource(R.drawable.bg_red_attentions);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_attention_add_white);
        tvAttention.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);

    }

    /**
     * Receives one page of recommendations and rebuilds mdatas from it. It updates the header
     * count whether or not the page had items.
     */
    @Override
    public void getMainDetailRecommandList(MainAttentionResponseBean data) {
        // Clearing first means each response replaces the list rather than appending to it.
        mdatas.clear();
        if (data == null || data.getList() == null || data.getList().size() == 0) {
        } else {
            // pageNum advances only when the page had items.
            pageNum++;
            for (MainResponseBean bean : data.getList()) {
                MainMultiBean bean2 = new MainMultiBean();
                bean2.setData(bean);
                // A bean with an empty detailType gets no type set here, but it is still added to
                // the list.
                if (!TextUtils.isEmpty(bean.getDetailType())) {
                    switch (bean.getDetailType()) {
                        case "3":

                            // For detailType "3", fewer than 3 images, or none at all, keeps type
                            // 3. With 3 or more images it becomes 33, which uses the three-image
                            // layout and convert's indices 0 to 2.
                            if (bean.getImgsArray() == null || bean.getImgsArray().size() < 3) {
                                bean2.setType(Integer.valueOf(bean.getDetailType()));
                            } else {
                                bean2.setType(33);
                            }
                            break;
                        case "7":
//                            7. 赞助商(带图片)
                            if (bean.getImgsArray() == null || bean.getImgsArray().size() < 3) {
                                bean2.setType(Integer.valueOf(bean.getDetailType()));

                            } else {
                                bean2.setType(77);

                            }
                            break;

                        default:
                            // Any other detailType is parsed as an integer directly, so it must be
                            // numeric.
                            bean2.setType(Integer.valueOf(bean.getDetailType()));
                            break;
                    }

                }
                // The bean is added whichever type branch ran.
                mdatas.add(bean2);
            }
        }
        adapter.notifyDataSetChanged();
        // The header label counts the items. With 3 items it reads "推荐视频 (3)".
        tvRecommand.setText("推荐视频 (" + mdatas.size() + ")");
        style06 = new SpannableStringBuilder(tvRecommand.getText().toString());
        StyleSpan span = new StyleSpan(Typeface.BOLD);
        // Indices 0 to 4 cover the four-character label before the space, so only that label is
        // bold and black while the count keeps its default style.
        style06.setSpan(span, 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style06.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")), 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        tvRecommand.setText(style06);

    }

    /**
     * Called by the player controller when playback finishes. It reveals playImage so the user can
     * replay.
     */
    @Override
    public void videoComplete() {
        playImage.setVisibility(View.VISIBLE);
    }


    @Override
    public int getLayoutId() {
        return R.layout.ac_main_video_detail;
    }

    /**
     * Returning true subscribes this activity to EventBus, which is what lets Event receive
     * LoginMsg.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
}
