/*
 * Shows a sponsor or partner detail screen. On creation it reads an id and a type from the
 * launching intent and fetches the detail with the current user's id, and setData then fills the
 * partner card, a related-meetings list, a three-column media grid and an attachment list. Like
 * and collect taps pass a login check first, then send the shared coverOrGoodMap through the
 * presenter, whose success callbacks flip the flags on mainDetailDataBean and redraw the buttons.
 * A LoginMsg with position 1 triggers a re-fetch that redraws only those two buttons. Tapping an
 * attachment opens a copy in external storage, downloading it from OSS first when there is no
 * non-empty copy.
 */
package com.belrerel.meeting.meetingtopicpublish;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.AddPartnerPictureAdapter;
import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.GuestAndPartnerBean;
import com.belrerel.meeting.bean.MainAttentionResponseBean;
import com.belrerel.meeting.bean.MeCompanyBean;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.MeetingShow;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.Urls;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.listener.IloginStateListener;
import com.belrerel.meeting.main.activitys.MainActivity;
import com.belrerel.meeting.main.ui.site.detail.IView.MainDetailView;
import com.belrerel.meeting.main.ui.site.detail.presenter.MainDetailPresenter;
import com.belrerel.meeting.main.ui.site.release.activitys.RelBigPictureNewActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicshow.MeetDetailActivity;
import com.belrerel.meeting.meetingtopicshow.share.ShareUtils;
import com.belrerel.meeting.msg.LoginMsg;
import com.belrerel.meeting.utils.MobileCheck;
import com.belrerel.meeting.utils.RvLineUtils;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.utils.file.OpenFileUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 合作伙伴/赞助商详情
 */
public class MeetPartnerDetailActivity extends BaseActivity<MainDetailPresenter> implements MainDetailView {

    @BindView(R.id.tv_cover)
    TextView tvCover;
    /**
     * Both come from the intent extras. The id is also the "target" of every like or collect
     * request.
     */
    String id;
    String type;
    /**
     * Parameters for the detail request: recommendType, id and userId. They are set in createView,
     * and Event overwrites userId after a login.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * Shared by all four like and collect requests. Keys put for one request stay for the next, so
     * after a cancel, a later add also carries "userId". The "type" key picks the action kind: 1
     * for collect, 0 for like.
     */
    Map<String, Object> coverOrGoodMap = new HashMap<>();
    /**
     * Filled in createView and Event with paging, user, type and id values.
     */
    Map<String, Object> recommandMap = new HashMap<>();
    /**
     * The partner taken from the detail response. It is null until setData runs or when the
     * response has no partner, and both share paths check it first.
     */
    MeCompanyBean meCompanyBean;
    /**
     * Null until the first successful fetch. The like and collect listeners return early while it
     * is null, and the presenter callbacks write the new flags back into it.
     */
    GuestAndPartnerBean mainDetailDataBean;
    /**
     * Scratch span objects, replaced each time a heading is styled.
     */
    StyleSpan styleSpan;
    SpannableStringBuilder style06;
    SpannableStringBuilder style05;
    /**
     * Shows mdatas. setData appends to that same list and then calls notifyDataSetChanged.
     */
    BaseQuickAdapter<MeetingShow, BaseViewHolder> adapterss;
    @BindView(R.id.iv_avatar)       ImageView ivAvatar;
    @BindView(R.id.recyclerView)    RecyclerView recyclerView;
    @BindView(R.id.tv_adjunct)      TextView tvAdjunct;
    @BindView(R.id.tv_video)        TextView tvVideo;
    @BindView(R.id.tv_media)        TextView tvMedia;
    @BindView(R.id.tv_pic)          TextView tvPic;
    @BindView(R.id.tv_adjun)        TextView tvAdjun;
    @BindView(R.id.tv_name)         TextView tvName;
    @BindView(R.id.tv_tel)          TextView tvTelephone;
    @BindView(R.id.tv_intro_show)   TextView tvIntroductShow;
    @BindView(R.id.tv_company)      TextView tvCompany;
    @BindView(R.id.tv_empty_media)  TextView tvEmptyMedia;
    @BindView(R.id.tv_empty_ad)     TextView tvEmptyAd;
    @BindView(R.id.tv_empty_intro)  TextView tvEmptyIntro;
    @BindView(R.id.rv_recommand)    RecyclerView rv;
    @BindView(R.id.tv_good)         TextView tvGood;
    @BindView(R.id.tv_join)         TextView tvJoin;
    /**
     * Three-column grid of pictures and videos, driven by the adapters field.
     */
    @BindView(R.id.recycleview_media)   RecyclerView recyclerViews;

    /**
     * Attachment list adapter, built in setData over the adjunct list.
     */
    private BaseQuickAdapter<MeetFile, BaseViewHolder> adapter;
    /**
     * Filled in setData from the partner files: fileType 3 goes to adjunct, every other type goes
     * to media.
     */
    List<MeetFile> adjunct = new ArrayList<>();
    List<MeetFile> media = new ArrayList<>();
    AddPartnerPictureAdapter adapters = new AddPartnerPictureAdapter();

    /**
     * Runs on the main thread because it is subscribed with ThreadMode.MAIN, and it receives
     * events only because isRegisterEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginMsg loginMsg) {
        // Position 1 is the value this screen passes to doJudgeLoginStateOrToLoginActs, so only
        // logins started from its like or collect buttons trigger a reload.
        if (loginMsg.getPosition() == 1) {
            if (SPUtils.getBoolean("isLand", false)) {
                // The user id is written into all three maps, so later detail, like and collect
                // requests carry the newly logged-in user.
                map.put("userId", UserInfoManager.getInstance().getUserId());
                coverOrGoodMap.put("user", UserInfoManager.getInstance().getUserId());
                recommandMap.put("userId", UserInfoManager.getInstance().getUserId());
                Http.getHttpService().getMainGuestAndPartnerDetailDataById(map).compose(new CommonTransformer<>()).subscribe(new CommonObserver1<BaseBean<GuestAndPartnerBean>>(CM_Application.getInstance(), this) {
                    @Override
                    public void onNext(BaseBean<GuestAndPartnerBean> o) {
                        super.onNext(o);
                        if (o.getCode() == 200) {
                            mainDetailDataBean = o.getData();
                            // This calls refreshData rather than setData. setData appends meetings
                            // and files to their lists, so calling it again would list every item
                            // twice.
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
     * Redraws only the like count, the like icon and colour, and the collect text and icon from
     * mainDetailDataBean, using the same rules as the end of setData. It expects
     * mainDetailDataBean to be non-null.
     */
    public void refreshData() {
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
    }

    /**
     * Sent as "pageSize" and "nowPage" in recommandMap. Here they are only set once, in
     * createView.
     */
    private int pageSize = 3;
    private int pageNum = 1;
    List<MeetingShow> mdatas = new ArrayList<>();
    //适配器
    private void setAdapter() {
        // Binds each meeting to item_main_meet: a cover image, a title prefixed with a marker, an
        // area label, and a status tag whose icon and colour depend on the status code.
        adapterss = new BaseQuickAdapter<MeetingShow, BaseViewHolder>(R.layout.item_main_meet, mdatas) {
            @Override
            protected void convert(BaseViewHolder helper, MeetingShow item) {
                // Each cover is center-cropped first and then given 6-pixel rounded corners.
                Glide.with(MeetPartnerDetailActivity.this).load(item.getCover()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6)))
                        .into((ImageView) helper.getView(R.id.iv));
                helper.setText(R.id.tv_title, "[会议] " + item.getTheme());
                // The title is read back from the view and re-set as a spanned string. Span 0–4
                // colours exactly the four characters of "[会议]", leaving the space and the theme
                // in the default colour.
                style05 = new SpannableStringBuilder(((TextView) helper.getView(R.id.tv_title)).getText().toString());
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#4A90E2")), 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                helper.setText(R.id.tv_title, style05);
                // Shows the address only up to its first "区". For "X区Y路", split gives "X" and the
                // label reads "X区". Addresses without that character leave the label unchanged.
                if (item.getAddress() != null) {
                    if (item.getAddress().contains("区")) {
                        helper.setText(R.id.tv_from, item.getAddress().split("区")[0] + "区");
                    }
                }
                helper.setText(R.id.tv_time, item.getStatusTag());
                if (!TextUtils.isEmpty(item.getStatus())) {
                    // Only statuses "0", "1" and "2" change the icon and text colour. "3" and any
                    // other value leave the view as it is.
                    switch (item.getStatus()) {
                        case "0":
                            //报名中
                            Drawable drawable = getResources().getDrawable(R.drawable.icon_cutdown);
                            ((TextView) helper.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                            ((TextView) helper.getView(R.id.tv_time)).setTextColor(Color.parseColor("#FE7210"));
                            break;
                        case "1":
                            //进行中
                            Drawable drawable1 = getResources().getDrawable(R.drawable.icon_cutdown_blue);
                            ((TextView) helper.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                            ((TextView) helper.getView(R.id.tv_time)).setTextColor(Color.parseColor("#66C103"));

                            break;
                        case "2":
                            //已结束
                            Drawable drawable2 = getResources().getDrawable(R.drawable.icon_cutdown_gray);
                            ((TextView) helper.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
                            ((TextView) helper.getView(R.id.tv_time)).setTextColor(Color.parseColor("#A0A0A0"));
                            break;
                        case "3":
                            //已取消
                            break;
                    }
                }
            }
        };
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapterss);
        //设置条目点击事件
        adapterss.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                //会议详情
                Intent intent = new Intent(MeetPartnerDetailActivity.this, MeetDetailActivity.class);
                // Position i indexes mdatas directly. This matches the row because the adapter was
                // built on the same list.
                intent.putExtra("id", mdatas.get(i).getId());
                // Opens the meeting detail with type 2 and from 1. The iv_back_detail shortcut
                // sends type 2 but no "from" extra.
                intent.putExtra("type", 2);
                intent.putExtra("from", 1);
                startActivity(intent);
            }
        });
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        // setAdapter runs before the fetch so that adapterss exists when setData calls
        // notifyDataSetChanged on it.
        setTitle("赞助商/合作伙伴详情");
        setAdapter();
        // The user id is read at creation time. The Event handler replaces it when a login
        // finishes on this screen.
        coverOrGoodMap.put("user", UserInfoManager.getInstance().getUserId());
        recommandMap.put("pageSize", pageSize);
        recommandMap.put("nowPage", pageNum);
        recommandMap.put("userId", UserInfoManager.getInstance().getUserId());

        Intent intent = getIntent();
        // When there is no intent, no request is made, and mainDetailDataBean and meCompanyBean
        // stay null, so like, collect and share do nothing.
        if(null != intent){
            id = intent.getStringExtra("id");
            type = intent.getStringExtra("type");
            map.put("recommendType", type);
            map.put("id", id);
            map.put("userId", UserInfoManager.getInstance().getUserId());
            // The recommendation type string is sent as "flag" with every like or collect request.
            coverOrGoodMap.put("flag", type);
            recommandMap.put("recommendType", type);
            recommandMap.put("dataId", id);
            Http.getHttpService().getMainGuestAndPartnerDetailDataById(map)
                    .compose(new CommonTransformer<>()).subscribe(new CommonObserver1<BaseBean<GuestAndPartnerBean>>(CM_Application.getInstance(), this) {
                @Override
                public void onNext(BaseBean<GuestAndPartnerBean> o) {
                    super.onNext(o);
                    // Only code 200 fills the screen. Any other code leaves it unpopulated, apart
                    // from what CommonObserver1 does on its own.
                    if (o.getCode() == 200) {
                        mainDetailDataBean = o.getData();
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

    @OnClick({R.id.iv_quick, R.id.ll_cover, R.id.ll_good, R.id.ll_share, R.id.iv_back_detail
    })
    void click(View view) {
        switch (view.getId()) {
            case R.id.iv_quick:
                // Returns to MainActivity with an int extra "id" of 2 and closes this screen.
                Intent intent = new Intent(MeetPartnerDetailActivity.this, MainActivity.class);
                intent.putExtra("id", 2);
                startActivity(intent);
                finish();
                break;
            case R.id.ll_cover:    //收藏
                // The listener runs only once the login check passes. Passing 1 here is what makes
                // the later LoginMsg match the position test in Event.
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(this, 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        if (mainDetailDataBean == null) {
                            return;
                        }
                        // A collection flag of 0 sends an add request; any other value sends a
                        // cancel. The cancel also puts "userId", which then stays in the shared
                        // map.
                        if (mainDetailDataBean.getIsCollection() == 0) {
                            //展示收藏
                            coverOrGoodMap.put("target", id);
                            coverOrGoodMap.put("type", 1);
                            mPresenter.addCollection(coverOrGoodMap);
                        } else {
                            //取消收藏
                            coverOrGoodMap.put("type", 1);
                            coverOrGoodMap.put("target", id);
                            coverOrGoodMap.put("userId", UserInfoManager.getInstance().getUserId());
                            mPresenter.cancelCollection(coverOrGoodMap);
                        }
                    }
                });
                break;
            case R.id.ll_good:    //点赞
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(this, 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        if (mainDetailDataBean == null) {
                            return;
                        }
                        // Works like collect, but with type 0. The UI changes only in the
                        // presenter's addGood or cancelGood callback.
                        if (mainDetailDataBean.getIsLike() == 0) {
                            //展示点赞
                            coverOrGoodMap.put("target", id);
                            coverOrGoodMap.put("type", 0);
                            mPresenter.addGood(coverOrGoodMap);
                        } else {
                            //取消点赞
                            coverOrGoodMap.put("type", 0);
                            coverOrGoodMap.put("target", id);
                            coverOrGoodMap.put("userId", UserInfoManager.getInstance().getUserId());
                            mPresenter.cancelGood(coverOrGoodMap);
                        }
                    }
                });
                break;
            case R.id.ll_share:    //分享
                // Sharing waits for the partner to load. With no main picture the share goes out
                // without a bitmap; otherwise the picture is loaded first and the share happens in
                // the Glide callback.
                if (meCompanyBean == null) {
                    break;
                }
                if (!TextUtils.isEmpty(meCompanyBean.getMainPic())) {
                    Glide.with(getApplicationContext())
                            .asBitmap()
                            .load(meCompanyBean.getMainPic())
                            .into(new SimpleTarget<Bitmap>() {
                                @Override
                                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                    // The picture is scaled to exactly 375×225 with filtering,
                                    // whatever its own aspect ratio. For example, a 1000×1000
                                    // image is squashed to 375×225.
                                    Bitmap bitmap = Bitmap.createScaledBitmap(resource, 375, 225, true);
                                    meCompanyBean.setBitmap(bitmap);
                                    ShareUtils.share2Wx(MeetPartnerDetailActivity.this, true, 7, meCompanyBean);
                                }
                            });
                } else {
                    ShareUtils.share2Wx(MeetPartnerDetailActivity.this, true, 7, meCompanyBean);
                }
                break;
            case R.id.iv_back_detail:    //查看会议详情 (推荐会议)
                // Opens only the first related meeting, and only when the list is non-empty and
                // that meeting has an id.
                if (null != mdatas && mdatas.size() != 0) {
                    if (!TextUtils.isEmpty(mdatas.get(0).getId())) {
                        Intent intent1 = new Intent(this, MeetDetailActivity.class);
                        intent1.putExtra("id", mdatas.get(0).getId());
                        intent1.putExtra("type", 2);
                        startActivity(intent1);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * Must run after mainDetailDataBean is set. It is called once per creation; a second call
     * would append the meetings and files again.
     */
    public void setData() {
        meCompanyBean = mainDetailDataBean.getPartner();
        // Appends to the list the meetings adapter already holds, so notifyDataSetChanged below is
        // enough to show the rows.
        mdatas.addAll(mainDetailDataBean.getMeetingShowList());
        tvJoin.setText("相关会议 (" + mdatas.size() + ")");
        style06 = new SpannableStringBuilder(tvJoin.getText().toString());
        styleSpan = new StyleSpan(Typeface.BOLD); // Span to make text bold
        // "相关会议" is four characters, so range 0–4 is bolded and the rest, " (n)", is coloured. For
        // 3 meetings, the count part " (3)" covers characters 4–8.
        style06.setSpan(styleSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        style06.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), 4, tvJoin.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        tvJoin.setText(style06);
        adapterss.notifyDataSetChanged();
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
        // Every partner field and both file lists are filled only when the response carries a
        // partner. Without one, only the meeting list, like and collect states are shown, and
        // sharing does nothing.
        if (meCompanyBean != null) {
            // Glide is bound to this activity here, and the guard skips the load once the activity
            // is finishing.
            if (!isFinishing()) {
                Glide.with(this).load(meCompanyBean.getMainPic()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))
                ).into(ivAvatar);
            }
            // Empty names, phone numbers and descriptions fall back to placeholder text or hidden
            // views, so each card field always shows something defined.
            if (!TextUtils.isEmpty(meCompanyBean.getBrokerName())) {
                tvName.setText(meCompanyBean.getBrokerName());
            } else {
                tvName.setText("单位代表人未填写");
            }
            if (!TextUtils.isEmpty(meCompanyBean.getMobile())) {
                if (MobileCheck.isChinaPhoneLegal(meCompanyBean.getMobile())) {
                    // Numbers that pass isChinaPhoneLegal are masked by keeping characters 0–2 and
                    // from 7 on. An 11-character number keeps 3 leading and 4 trailing characters
                    // around "****". Other numbers are shown as given.
                    tvTelephone.setText(meCompanyBean.getMobile().substring(0, 3) + "****" + meCompanyBean.getMobile().substring(7, meCompanyBean.getMobile().length()));
                } else {
                    tvTelephone.setText(meCompanyBean.getMobile());
                }
            } else {
                tvTelephone.setText("单位代表人电话未填写");
            }
            if (!TextUtils.isEmpty(meCompanyBean.getDes())) {
                tvIntroductShow.setText(meCompanyBean.getDes());
            }
            // The description view is hidden when the description is empty; tvEmptyIntro below is
            // shown in its place.
            tvIntroductShow.setVisibility(!TextUtils.isEmpty(meCompanyBean.getDes()) ? View.VISIBLE : View.GONE);
            tvCompany.setText(meCompanyBean.getName());
            // The three counters are written only when the partner has files. Without files they
            // keep whatever the layout set.
            if (null != meCompanyBean.getFiles() && meCompanyBean.getFiles().size() != 0) {
                int videoCount = 0;
                int picCount = 0;
                int adjunctCount = 0;
                // Classification example: types [0, 0, 1, 3, 5] give pictures 2, videos 1,
                // attachments 1 and a media list of 4. Types other than 0, 1 and 3 go into media
                // but raise no counter.
                for (MeetFile bean : meCompanyBean.getFiles()) {
                    //fileType  0是图片  1是视频  3是附件
                    if (bean.getFileType() == 3) {
                        adjunctCount++;
                        adjunct.add(bean);
                    } else {
                        media.add(bean);
                        if (bean.getFileType() == 0) {
                            //说明是图片
                            picCount++;
                        } else if (bean.getFileType() == 1) {
                            //说明是视频
                            videoCount++;
                        }
                    }
                }
                tvVideo.setText(videoCount + "");
                tvPic.setText(picCount + "");
                tvAdjunct.setText(adjunctCount + "");
            }
            // "产品图片/视频" is seven characters, so 0–7 is bold and the count part after it is
            // coloured, as in the meetings heading.
            tvMedia.setText("产品图片/视频 (" + media.size() + ")");
            style06 = new SpannableStringBuilder(tvMedia.getText().toString());
            styleSpan = new StyleSpan(Typeface.BOLD); // Span to make text bold
            style06.setSpan(styleSpan, 0, 7, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            style06.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), 7, tvMedia.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvMedia.setText(style06);
            // "文件" is two characters, so the split point is 2.
            tvAdjun.setText("文件" + " (" + adjunct.size() + ")");
            style06 = new SpannableStringBuilder(tvAdjun.getText().toString());
            styleSpan = new StyleSpan(Typeface.BOLD); // Span to make text bold
            style06.setSpan(styleSpan, 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            style06.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), 2, tvAdjun.getText().toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            tvAdjun.setText(style06);
            // Each empty-state view is shown exactly when its list or the description is empty.
            tvEmptyMedia.setVisibility(media.size() != 0 ? View.GONE : View.VISIBLE);
            tvEmptyIntro.setVisibility(!TextUtils.isEmpty(meCompanyBean.getDes()) ? View.GONE : View.VISIBLE);
            tvEmptyAd.setVisibility(adjunct.size() != 0 ? View.GONE : View.VISIBLE);
            adapter = new BaseQuickAdapter<MeetFile, BaseViewHolder>(R.layout.item_adjunct_shows, adjunct) {
                @Override
                protected void convert(BaseViewHolder helper, MeetFile item) {
                    // Shows a 1-based row number: the first row shows 1.
                    helper.setText(R.id.index, "" + (helper.getAdapterPosition() + 1));
                    helper.setText(R.id.tv_file, item.getSourceName());
                    // The file-type icon is set only for names that contain a dot. Others keep the
                    // layout's default icon.
                    if (!TextUtils.isEmpty(item.getSourceName())) {
                        if (item.getSourceName().contains(".")) {
                            //处理文件格式
                            OpenFileUtil.setBackgrounds(item.getSourceName(), (ImageView) helper.getView(R.id.icon));
                        }
                    }
                }
            };
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    //文件点击
                    final String url = adjunct.get(position).getFileUrl();
                    final String title = adjunct.get(position).getSourceName();
                    // The local copy path is the external storage root plus the file's source
                    // name. The same path is rebuilt as downloadFile in the download callback.
                    File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + title);
                    try {
                        // Refuses any name that resolves outside the storage root, such as one
                        // containing "../", and shows a failure toast instead of creating a file.
                        if (!isInsideFolder(Environment.getExternalStorageDirectory(), file)) {
                            ToastUtils.showToast(MeetPartnerDetailActivity.this, "打开失败");
                            return;
                        }
                        // createNewFile doubles as the cache test here. It returns false when a
                        // file of that name already exists, and a non-empty one is opened
                        // directly. When it has just made an empty file, or an earlier failed
                        // download left the file empty, the attachment is downloaded into it.
                        boolean isCreated = file.createNewFile() || file.length() == 0;
                        // A non-empty existing copy is opened directly. If no app can handle the
                        // type, startActivity throws and a toast asks the user to install one.
                        if (!isCreated) {
                            try {
                                //1.创建Intent
                                Intent intent = OpenFileUtil.openFile(file.getPath());
                                //2.开始打开
                                startActivity(intent);
                            } catch (Exception e) {
                                ToastUtils.showToast(MeetPartnerDetailActivity.this, "请安装能打开该文件的软件");
                            }
                        } else {
                            // First fetches temporary OSS credentials. The download starts only
                            // when that response has status code 200.
                            Http.getHttpService().fileUploadGetConfig("2")
                                    .compose(new CommonTransformer<>())
                                    .subscribe(new CommonObserver<AliConfig>(CM_Application.getInstance()) {
                                        @Override
                                        public void onNext(final AliConfig aliConfig) {
                                            super.onNext(aliConfig);
                                            if (aliConfig.getStatusCode() == 200) {
                                                // The key id, secret and security token from the
                                                // config response build an STS credential provider
                                                // for this one client.
                                                OSSCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aliConfig.getAccessKeyId(), aliConfig.getAccessKeySecret(), aliConfig.getSecurityToken());
                                                ClientConfiguration conf = new ClientConfiguration();
                                                conf.setConnectionTimeout(15 * 1000); // 连接超时15秒
                                                conf.setSocketTimeout(15 * 1000); // socket超时15秒
                                                conf.setMaxConcurrentRequest(8); // 最大并发请求数
                                                conf.setMaxErrorRetry(2); // 失败后最大重试次数

                                                OSSClient oss = new OSSClient(getApplicationContext(), Urls.OSSENDOPINT, credentialProvider, conf);
                                                final File downloadFile = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + title);
                                                //downloadFile 即是下载下来的附件文件
                                                GetObjectRequest get = new GetObjectRequest(Urls.OSSBUCKET, url.substring(url.indexOf("user")));
                                                get.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {
                                                    @Override
                                                    public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
                                                        OSSLog.logDebug("getobj_progress: " + currentSize + "  total_size: " + totalSize, false);
                                                        Log.d("GetObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                                                    }
                                                });
                                                // Runs asynchronously. Progress only goes to the
                                                // log, and the file is written and opened in
                                                // onSuccess.
                                                oss.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                                                    @Override
                                                    public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                                                        // 请求成功
                                                        InputStream inputStream = result.getObjectContent();
                                                        // The body is copied in 2048-byte chunks until read
                                                        // returns -1, then opened with the same chooser
                                                        // logic as a cached copy.
                                                        byte[] buffer = new byte[2048];
                                                        int len;
                                                        FileOutputStream fileOutputStream = null;
                                                        try {
                                                            fileOutputStream = new FileOutputStream(downloadFile);
                                                            while ((len = inputStream.read(buffer)) != -1) {
                                                                fileOutputStream.write(buffer, 0, len);
                                                            }
                                                            try {
                                                                //1.创建Intent
                                                                final Intent intent = OpenFileUtil.openFile(downloadFile.getPath());
                                                                //2.开始打开
                                                                startActivity(intent);
                                                            } catch (Exception e) {
                                                                // The toast is posted with runOnUiThread, so it is
                                                                // shown on the main thread rather than from the
                                                                // download callback.
                                                                runOnUiThread(new Runnable() {
                                                                    @Override
                                                                    public void run() {
                                                                        ToastUtils.showToast(MeetPartnerDetailActivity.this, "请安装能打开该文件的软件");
                                                                    }
                                                                });
                                                            }
                                                        } catch (IOException e) {
                                                            e.printStackTrace();
                                                            // A failed write deletes the partial file. The next
                                                            // tap then creates it again and downloads it anew.
                                                            downloadFile.delete();
                                                        }  finally {
                                                                // The input stream is always closed. The output
                                                                // stream is closed only if it was opened.
                                                                try {
                                                                    inputStream.close();
                                                                    if (null != fileOutputStream) {
                                                                        fileOutputStream.close();
                                                                    }
                                                                } catch (IOException e) {
                                                                    e.printStackTrace();
                                                                }
                                                        }
                                                    }

                                                    // Failures are only logged, and the user sees no
                                                    // message. The empty file made earlier stays, so the
                                                    // length check sends the next tap to download again.
                                                    @Override
                                                    public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                                                        // 请求异常
                                                        if (clientExcepion != null) {
                                                            // 本地异常如网络异常等
                                                            clientExcepion.printStackTrace();
                                                        }
                                                        if (serviceException != null) {
                                                            // 服务异常

                                                            Log.e("ErrorCode", serviceException.getErrorCode());
                                                            Log.e("RequestId", serviceException.getRequestId());
                                                            Log.e("HostId", serviceException.getHostId());
                                                            Log.e("RawMessage", serviceException.getRawMessage());
                                                        }
                                                    }
                                                });
                                            } else {
                                                // A non-200 config response shows a failure toast.
                                                // The empty local file stays, so the next tap
                                                // retries.
                                                ToastUtils.showToast(MeetPartnerDetailActivity.this, "打开失败");
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            Log.e("error", String.valueOf(e.getMessage()));
                                        }
                                    });
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            });
            // The attachment list uses a vertical layout with a 1-pixel divider. The divider is
            // added here, once per setData call.
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
            recyclerView.addItemDecoration(RvLineUtils.get1pxLine(this));

            // Pictures and videos share one grid. A tap passes the whole media list and the tapped
            // position to the full-screen viewer.
            recyclerViews.setLayoutManager(new GridLayoutManager(this, 3));
            recyclerViews.setAdapter(adapters);
            adapters.setDatas(media, true);
            adapters.setClick(new AddPartnerPictureAdapter.SelectPicture() {
                @Override
                public void editPicture(int position) {
                    RelBigPictureNewActivity.launch(MeetPartnerDetailActivity.this, media, position);
                }

                // Adding and deleting are left empty, so the grid is display-only here.
                @Override
                public void addPicture() {

                }

                @Override
                public void deletePicture(int position) {

                }
            });

        }
    }

    /**
     * Title-bar share, with the same bitmap logic as ll_share. The base class handler runs
     * afterwards in both cases, and on its own when the partner is not loaded.
     */
    @Override
    public void rightImageClick() {
        if (meCompanyBean == null) {
            super.rightImageClick();
            return;
        }
        if (!TextUtils.isEmpty(meCompanyBean.getMainPic())) {
            Glide.with(getApplicationContext())
                    .asBitmap()
                    .load(meCompanyBean.getMainPic())
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Bitmap bitmap = Bitmap.createScaledBitmap(resource, 375, 225, true);
                            meCompanyBean.setBitmap(bitmap);
                            ShareUtils.share2Wx(MeetPartnerDetailActivity.this, true, 7, meCompanyBean);
                        }
                    });
        } else {
            ShareUtils.share2Wx(MeetPartnerDetailActivity.this, true, 7, meCompanyBean);
        }
        super.rightImageClick();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_meetpartner_detail;
    }

    @Override
    public MainDetailPresenter loadPresenter() {
        return new MainDetailPresenter();
    }

    @Override
    public void getMainDetailRecommandList(MainAttentionResponseBean body) {

    }

    /**
     * Called after a successful like. The stored likeNum is left as loaded and one is added only
     * for display: with likeNum 5, the button shows 6.
     */
    @Override
    public void addGood(String body) {
        ToastUtils.showToast(this, "点赞成功");
        mainDetailDataBean.setIsLike(1);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_good_yes);
        tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvGood.setText((mainDetailDataBean.getLikeNum() + 1) + "");
        tvGood.setTextColor(Color.parseColor("#F95358"));
    }

    /**
     * Called after a successful unlike. It shows the stored likeNum unchanged, so after the like
     * example above it shows 5 again.
     */
    @Override
    public void cancelGood(String body) {
        ToastUtils.showToast(this, "取消成功");
        mainDetailDataBean.setIsLike(0);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_good_not);
        tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvGood.setText(mainDetailDataBean.getLikeNum() + "");
        tvGood.setTextColor(Color.parseColor("#000000"));
    }

    @Override
    public void payAttention(String body) {
    }

    /**
     * After a successful collect, the flag is set to 1 so the next tap on ll_cover sends a cancel
     * instead.
     */
    @Override
    public void addCollection(String body) {
        ToastUtils.showToast(this, "收藏成功");
        mainDetailDataBean.setIsCollection(1);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_cover);
        tvCover.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvCover.setText("已收藏");
    }

    /**
     * Clears the collection flag so the next tap sends an add request again.
     */
    @Override
    public void cancelCollection(String body) {
        ToastUtils.showToast(this, "取消成功");
        mainDetailDataBean.setIsCollection(0);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_cover_not);
        tvCover.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvCover.setText("收藏");
    }

    @Override
    public void cancelAttention(String body) {
    }

    /**
     * Returning true registers this screen with EventBus, which is what lets Event receive
     * LoginMsg.
     */
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Both extras are strings, matching the getStringExtra calls in createView.
     */
    public static void launch(Context context, String id, String type) {
        Intent intent = new Intent(context, MeetPartnerDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    /**
     * Compares canonical paths, so ".." and symbolic links are resolved first. The separator is
     * added to the base so that "/root2/x" does not count as inside "/root". Canonical path lookup
     * can throw IOException, which the caller catches.
     */
    private static boolean isInsideFolder(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.startsWith(prefix);
    }
}
