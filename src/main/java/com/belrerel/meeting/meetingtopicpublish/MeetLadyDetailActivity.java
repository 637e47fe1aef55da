/*
 * Shows the detail page for one guest, identified by the "id" and "type" extras that launch puts
 * into the Intent. createView builds the meeting list adapter, fills three request maps and
 * fetches the detail; on code 200 setData fills the profile, the meetings list, the like and
 * collect states, and the file list with its download-on-tap handler. Like and collect taps go
 * through the login check to mPresenter, whose results come back to addGood, cancelGood,
 * addCollection and cancelCollection and update mainDetailDataBean and the views in place. A
 * LoginMsg event refetches the detail and redraws only the like and collect state. Tapped files
 * are kept in the external storage root and fetched from OSS only when no file of that name exists
 * there yet.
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
 * Screen for MainDetailView. The presenter from loadPresenter reports like and collect results
 * through the four overrides at the end. The three attention callbacks are empty here.
 */
public class MeetLadyDetailActivity extends BaseActivity<MainDetailPresenter> implements MainDetailView {


    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_position)
    TextView tvPosition;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_telephone)
    TextView tvTelephone;
    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.tv_cover)
    TextView tvCover;
    @BindView(R.id.tv_intro_show)
    TextView tvIntroductShow;
    @BindView(R.id.tv_join)
    TextView tvJoin;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Backing list of the file adapter. setData appends to it, and the click handler indexes it by
     * row position, so both must see the same list.
     */
    List<MeetFile> adjunct = new ArrayList<>();
    /**
     * Both are read from the launch Intent with getStringExtra. They stay null when createView
     * returns early because there is no Intent.
     */
    String id;
    String type;

    @BindView(R.id.tv_adjun)
    TextView tvAdjun;


    /**
     * Created in setData, not in setAdapter. So recyclerView gets no adapter until a detail
     * response with code 200 arrives.
     */
    private BaseQuickAdapter<MeetFile, BaseViewHolder> adapter;


    /**
     * 功能描述: 跳转方法
     *
     * @param activity 跳转类
     * @param id       跳转类所需数据1
     * @param type     跳转类所需数据2
     */
    public static void launch(Context activity, String id, String type) {
        // The extras are Strings, and createView reads them back with getStringExtra. A caller
        // that puts another type under these keys would make them read as null.
        Intent intent = new Intent(activity, MeetLadyDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }


    /**
     * Acts only for a LoginMsg with position 1 while the "isLand" preference is true. It writes
     * the current user id into all three maps and then repeats the detail request. The map keeps
     * the id and recommendType set in createView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginMsg mag) {
        if (mag.getPosition() == 1 && SPUtils.getBoolean("isLand", false)) {
            map.put("userId", UserInfoManager.getInstance().getUserId());
            coverOrGoodMap.put("user", UserInfoManager.getInstance().getUserId());
            recommandMap.put("userId", UserInfoManager.getInstance().getUserId());
            Http.getHttpService().getMainGuestAndPartnerDetailDataById(map)
                    .compose(new CommonTransformer<BaseBean<GuestAndPartnerBean>>())
                    .subscribe(new CommonObserver1<BaseBean<GuestAndPartnerBean>>(CM_Application.getInstance(), MeetLadyDetailActivity.this) {
                        @Override
                        public void onNext(BaseBean<GuestAndPartnerBean> data) {
                            super.onNext(data);
                            // Only code 200 replaces the bean. refreshData is called instead of
                            // setData because setData appends to mdatas and adjunct, which would
                            // list every meeting and file twice.
                            if (data.getCode() == 200) {
                                mainDetailDataBean = data.getData();
                                refreshData();
                            }
                        }

                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);

                        }
                    });
        }

    }

    /**
     * Redraws the like count and both toggle states from mainDetailDataBean. It matches the like
     * and collect part of setData and needs the bean to be non-null. The caller assigns the bean
     * just before the call.
     */
    public void refreshData() {

        /**点赞*/
        tvGood.setText(mainDetailDataBean.getLikeNum() + "");
        /**收藏**/
        if (mainDetailDataBean.getIsCollection() == 1) {//已收藏
            tvCover.setText("已收藏");
            Drawable drawable = getResources().getDrawable(R.drawable.ic_cover);
            tvCover.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            tvCover.setText("收藏");
            Drawable drawable = getResources().getDrawable(R.drawable.ic_cover_not);
            tvCover.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        /**点赞**/
        if (mainDetailDataBean.getIsLike() == 1) {//已点赞
            Drawable drawable = getResources().getDrawable(R.drawable.ic_good_yes);
            tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvGood.setTextColor(Color.parseColor("#F95358"));
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_good_not);
            tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvGood.setTextColor(Color.parseColor("#000000"));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_meetlady_detail;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Scratch span and builders. setData and the row binder overwrite them each time they style a
     * label, so no label depends on the values they held before.
     */
    StyleSpan styleSpan;

    SpannableStringBuilder style5, style6;

    /**
     * The guest part of the detail. It stays null until setData runs, and the share handlers
     * return early while it is null.
     */
    MeCompanyBean meCompanyBean;

    /**
     * setAdapter runs before the request so that adapters exists when setData calls
     * notifyDataSetChanged. The user and paging keys are set before the Intent check, so they are
     * present even when the method returns early.
     */
    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("嘉宾详情");
        // Nested scrolling is turned off on both lists.
        recyclerView.setNestedScrollingEnabled(false);
        rv.setNestedScrollingEnabled(false);
        setAdapter();
        coverOrGoodMap.put("user", UserInfoManager.getInstance().getUserId());
        recommandMap.put("pageSize", pageSize);
        recommandMap.put("nowPage", pageNum);
        recommandMap.put("userId", UserInfoManager.getInstance().getUserId());
        Intent intent = getIntent();
        // With no Intent there is no id, so no request is made and the page keeps its empty
        // layout.
        if (intent == null) return;
        id = intent.getStringExtra("id");
        type = intent.getStringExtra("type");

        // map feeds the detail request. coverOrGoodMap carries the type as "flag" for the like and
        // collect calls. recommandMap stores the same pair under the keys "recommendType" and
        // "dataId".
        map.put("recommendType", type);
        map.put("id", id);
        map.put("userId", UserInfoManager.getInstance().getUserId());
        coverOrGoodMap.put("flag", type);
        recommandMap.put("recommendType", type);
        recommandMap.put("dataId", id);


        // A successful response (code 200) stores the bean and runs setData. Any other code, or an
        // error, leaves the page as it is.
        Http.getHttpService().getMainGuestAndPartnerDetailDataById(map)
                .compose(new CommonTransformer<BaseBean<GuestAndPartnerBean>>())
                .subscribe(new CommonObserver1<BaseBean<GuestAndPartnerBean>>(CM_Application.getInstance(), MeetLadyDetailActivity.this) {
                    @Override
                    public void onNext(BaseBean<GuestAndPartnerBean> data) {
                        super.onNext(data);
                        if (data.getCode() == 200) {
                            mainDetailDataBean = data.getData();
                            setData();
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                    }
                });
    }

    /**
     * Adapter for the attended meetings, bound to mdatas. setData appends to that list and then
     * calls notifyDataSetChanged.
     */
    BaseQuickAdapter<MeetingShow, BaseViewHolder> adapters;

    @BindView(R.id.rv_recommand)
    RecyclerView rv;

    List<MeetingShow> mdatas = new ArrayList<>();

    /**
     * Both are copied into recommandMap in createView. Nothing in this class changes them
     * afterwards.
     */
    private int pageSize = 3;//一页需要
    private int pageNum = 1;//当前页数
    /**
     * Sets up the meeting list. Each row shows a cover image, a title with a tag prefix, a
     * shortened address and a status line. Tapping a row opens that meeting.
     */
    private void setAdapter() {
        adapters = new BaseQuickAdapter<MeetingShow, BaseViewHolder>(R.layout.item_main_meet, mdatas) {
            @Override
            protected void convert(BaseViewHolder helper, MeetingShow mainDetailRecommandInner) {

                // The cover is center-cropped and given 6-pixel rounded corners.
                Glide.with(MeetLadyDetailActivity.this).load(mainDetailRecommandInner.getCover()).apply(new RequestOptions()
                        .transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) helper.getView(R.id.iv));
                // The title is "[会议] " plus the theme. The span from 0 to 4 colors only the four
                // characters "[会议]" and leaves the following space and the theme uncolored.
                helper.setText(R.id.tv_title, "[会议] " + mainDetailRecommandInner.getTheme());


                style5 = new SpannableStringBuilder(((TextView)helper.getView(R.id.tv_title)).getText().toString());
                style5.setSpan(new ForegroundColorSpan(Color.parseColor("#4A90E2")), 0, 4,
                        SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
                helper.setText(R.id.tv_title, style5);

                // The address is cut after its first "区", or else after its first "县". For
                // example, "北京市海淀区中关村" becomes "北京市海淀" + "区" = "北京市海淀区". If the address has
                // neither character, tv_from is not set for this row.
                if (!TextUtils.isEmpty(mainDetailRecommandInner.getAddress())) {
                    if (mainDetailRecommandInner.getAddress().contains("区"))
                        helper.setText(R.id.tv_from, mainDetailRecommandInner.getAddress().split("区")[0] + "区");
                    else if (mainDetailRecommandInner.getAddress().contains("县"))
                        helper.setText(R.id.tv_from, mainDetailRecommandInner.getAddress().split("县")[0] + "县");
                }

                helper.setText(R.id.tv_time, mainDetailRecommandInner.getStatusTag());
                // Status "1", "2" and "0" each pick an icon and a text color for the status line.
                // Any other value leaves the icon and color the view already had.
                if (!TextUtils.isEmpty(mainDetailRecommandInner.getStatus())) {
                    {
                        switch (mainDetailRecommandInner.getStatus()){
                            case "1":
                                Drawable drawable = getResources().getDrawable(R.drawable.icon_cutdown_blue);
                                ((TextView) helper.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                ((TextView) helper.getView(R.id.tv_time)).setTextColor(Color.parseColor("#66C103"));
                                break;
                            case "2":
                                Drawable draw = getResources().getDrawable(R.drawable.icon_cutdown_gray);
                                ((TextView) helper.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(draw, null, null, null);
                                ((TextView) helper.getView(R.id.tv_time)).setTextColor(Color.parseColor("#A0A0A0"));
                                break;
                            case "0":
                                Drawable d = getResources().getDrawable(R.drawable.icon_cutdown);
                                ((TextView) helper.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
                                ((TextView) helper.getView(R.id.tv_time)).setTextColor(Color.parseColor("#FE7210"));
                                break;
                        }
                    }
                }
            }
        };

        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(adapters);
        // Opens MeetDetailActivity for the tapped meeting. Here "type" is the int 2 and "from" is
        // 1, unlike the String extras that launch uses.
        adapters.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MeetLadyDetailActivity.this, MeetDetailActivity.class);
                intent.putExtra("id", mdatas.get(position).getId());
                intent.putExtra("type", 2);
                intent.putExtra("from", 1);
                startActivity(intent);
            }
        });
    }

    @BindView(R.id.tv_adjunct)
    TextView tvAdjunct;
    @BindView(R.id.tv_empty_intro)
    TextView tvEmptyIntro;
    @BindView(R.id.tv_empty_ad)
    TextView tvEmptyAd;
    /**
     * Set by the detail responses. setData, refreshData, the click handlers and the four presenter
     * result methods all read or change it.
     */
    GuestAndPartnerBean mainDetailDataBean;
    /**
     * Runs once for each successful detail response from createView. It appends to mdatas and
     * adjunct, so calling it again would add duplicate rows. It also creates the file adapter and
     * attaches it to recyclerView.
     */
    public void setData() {
        /**参加的会议*/
        meCompanyBean = mainDetailDataBean.getGuest();
        mdatas.addAll(mainDetailDataBean.getMeetingShowList());
        // "参加的会议" is five characters, so the bold span from 0 to 5 covers the label and the color
        // span covers the rest. With 3 meetings the text is "参加的会议 (3)", and characters 5 to 9
        // hold " (3)".
        tvJoin.setText("参加的会议 (" + mdatas.size() + ")");
        style6 = new SpannableStringBuilder(tvJoin.getText().toString());
        styleSpan = new StyleSpan(Typeface.BOLD);
        style6.setSpan(styleSpan, 0, 5, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
        style6.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), 5, tvJoin.getText().toString().length(),
                SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
        tvJoin.setText(style6);

        adapters.notifyDataSetChanged();
        /**点赞*/
        tvGood.setText(mainDetailDataBean.getLikeNum() + "");
        /**收藏**/
        if (mainDetailDataBean.getIsCollection() == 1) {//已收藏
            tvCover.setText("已收藏");
            Drawable drawable = getResources().getDrawable(R.drawable.ic_cover);
            tvCover.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            tvCover.setText("收藏");
            Drawable drawable = getResources().getDrawable(R.drawable.ic_cover_not);
            tvCover.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        }
        /**点赞**/
        if (mainDetailDataBean.getIsLike() == 1) {//已点赞
            Drawable drawable = getResources().getDrawable(R.drawable.ic_good_yes);
            tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvGood.setTextColor(Color.parseColor("#F95358"));
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_good_not);
            tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvGood.setTextColor(Color.parseColor("#000000"));
        }
        /**嘉宾信息**/

        if (meCompanyBean != null) {
            // Skips the avatar load while the activity is finishing. Glide.with on an activity
            // that is being torn down can fail.
            if (!isFinishing())
                Glide.with(MeetLadyDetailActivity.this).load(meCompanyBean.getMainPic())
                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6)))
                        .into(ivAvatar);

            tvName.setText(meCompanyBean.getName());
            if (!TextUtils.isEmpty(meCompanyBean.getMobile())) {
                // Only numbers that pass isChinaPhoneLegal are masked. The first three characters
                // and everything from index 7 on are kept, so "13812345678" shows as
                // "138****5678". Any other non-empty number is shown as is.
                if (MobileCheck.isChinaPhoneLegal(meCompanyBean.getMobile())) {
                    tvTelephone.setText(meCompanyBean.getMobile().substring(0, 3) + "****" + meCompanyBean.getMobile().substring(7,
                            meCompanyBean.getMobile().length()));
                } else tvTelephone.setText(meCompanyBean.getMobile());
            } else {
                tvTelephone.setText("手机号未填写");
            }
            if (!TextUtils.isEmpty(meCompanyBean.getTechnical()))
                tvPosition.setText(meCompanyBean.getTechnical());
            else tvPosition.setText("职位未填写");
            if (!TextUtils.isEmpty(meCompanyBean.getCompany()))
                tvCompany.setText(meCompanyBean.getCompany());
            else tvCompany.setText("单位未填写");
            // The description view is filled and shown only when the description is non-empty.
            // tvEmptyIntro below does the reverse.
            if (!TextUtils.isEmpty(meCompanyBean.getDes()))
                tvIntroductShow.setText(meCompanyBean.getDes());
            tvIntroductShow.setVisibility(!TextUtils.isEmpty(meCompanyBean.getDes()) ?
                    View.VISIBLE : View.GONE);

            if (meCompanyBean.getFiles() != null)
                adjunct.addAll(meCompanyBean.getFiles());
        }

        // tvAdjunct shows only the count. tvAdjun gets "文稿/文件 (n)", where the first five
        // characters "文稿/文件" are bold and the rest from index 5 is colored. This mirrors the
        // meetings label.
        tvAdjunct.setText("" + adjunct.size());
        tvAdjun.setText("文稿/文件 (" + adjunct.size() + ")");
        style6 = new SpannableStringBuilder(tvAdjun.getText().toString());
        styleSpan = new StyleSpan(Typeface.BOLD);
        style6.setSpan(styleSpan, 0, 5, SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
        style6.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), 5, tvAdjun.getText().toString().length(),
                SpannableStringBuilder.SPAN_EXCLUSIVE_INCLUSIVE);
        tvAdjun.setText(style6);


        // The empty-intro hint shows when there is no guest or the guest has no description.
        tvEmptyIntro.setVisibility(meCompanyBean != null && !TextUtils.isEmpty(meCompanyBean.getDes()) ?
                View.GONE : View.VISIBLE);
        tvEmptyAd.setVisibility(
                (adjunct.size()) == 0 ?
                        View.VISIBLE : View.GONE);
        // Row numbers start at 1 (adapter position plus 1). The file-type icon is set from the
        // source name only when that name contains a dot.
        adapter = new BaseQuickAdapter<MeetFile, BaseViewHolder>(R.layout.item_adjunct_shows, adjunct) {
            @Override
            protected void convert(BaseViewHolder helper, MeetFile item) {
                helper.setText(R.id.index, "" + (helper.getAdapterPosition() + 1));
                helper.setText(R.id.tv_file, item.getSourceName());
                if (!TextUtils.isEmpty(item.getSourceName()) && item.getSourceName().contains("."))
                    OpenFileUtil.setBackgrounds(item.getSourceName(), (ImageView) helper.getView(R.id.icon));
            }
        };


        // Tapped files are saved in the external storage root under their source name.
        // createNewFile decides the path: true means no such file existed, so the file is
        // downloaded first; false means the existing file is opened directly.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                String url = adjunct.get(position).getFileUrl();

                String filename = adjunct.get(position).getSourceName();
                File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + filename);

                try {
                    // Canonical paths resolve ".." segments. A name such as "../x", which lands
                    // outside the storage root, gets the failure toast before any file is created.
                    if (!isInsideFolder(Environment.getExternalStorageDirectory(), file)) {
                        ToastUtils.showToast(MeetLadyDetailActivity.this, "打开失败");
                        return;
                    }
                    // createNewFile leaves an empty placeholder. The download failure branches
                    // below delete it, so the next tap tries the download again instead of opening
                    // an empty file.
                    if (file.createNewFile()) {
                        //创建成功,说明没有缓存
                        Http.getHttpService().fileUploadGetConfig("2")
                                .compose(new CommonTransformer<AliConfig>())
                                .subscribe(new CommonObserver<AliConfig>(CM_Application.getInstance()) {
                                    @Override
                                    public void onNext(AliConfig aliConfig) {
                                        super.onNext(aliConfig);
                                        if (aliConfig.getStatusCode() == 200) {
                                            // Builds a credential provider from the temporary key
                                            // id, secret and security token.
                                            OSSStsTokenCredentialProvider credentialProvider = new OSSStsTokenCredentialProvider(aliConfig.getAccessKeyId(), aliConfig.getAccessKeySecret(),
                                                    aliConfig.getSecurityToken());
                                            ClientConfiguration conf = new ClientConfiguration();
                                            // The SDK takes these timeouts in milliseconds, so 15
                                            // * 1000 means 15 seconds.
                                            conf.setConnectionTimeout(15 * 1000); // 连接超时
                                            conf.setSocketTimeout(15 * 1000); // socket超时
                                            conf.setMaxConcurrentRequest(8); // 最大并发请求数
                                            conf.setMaxErrorRetry(2); // 失败后最大重试次数
                                            OSSClient ossClient = new OSSClient(getApplicationContext(), Urls.OSSENDOPINT, credentialProvider, conf);


                                            // Same path as the outer file. The download callbacks
                                            // write to and delete this one.
                                            File file = new File(Environment.getExternalStorageDirectory().getPath() + File.separator + filename);
                                            // 构造下载文件请求
                                            GetObjectRequest get = new GetObjectRequest(Urls.OSSBUCKET, url.substring(url.indexOf("user")));

                                            // Progress is only logged and is not shown in the UI.
                                            get.setProgressListener(new OSSProgressCallback<GetObjectRequest>() {

                                                @Override
                                                public void onProgress(GetObjectRequest request, long currentSize, long totalSize) {
                                                    OSSLog.logDebug("getobj_progress: " + currentSize + "  total_size: " + totalSize, false);
                                                    Log.d("GetObject", "currentSize: " + currentSize + " totalSize: " + totalSize);
                                                }
                                            });
                                            // asyncGetObject runs the request in the background
                                            // and reports the result through these callbacks. That
                                            // is why the toast inside is posted with
                                            // runOnUiThread.
                                            ossClient.asyncGetObject(get, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                                                @Override
                                                public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                                                    // 请求成功
                                                    InputStream inputStream = result.getObjectContent();
                                                    // Copies the content in 2048-byte reads until read
                                                    // returns -1. A 5000-byte object takes reads of
                                                    // 2048, 2048 and 904 bytes.
                                                    byte[] buffer = new byte[2048];
                                                    int len;
                                                    FileOutputStream fos = null;
                                                    try {
                                                        fos = new FileOutputStream(file);
                                                        while ((len = inputStream.read(buffer)) != -1) {
                                                            // 处理下载的数据
                                                            fos.write(buffer, 0, len);
                                                        }
                                                        // The file is opened only after every byte has been
                                                        // written. If no app can open it, a toast is shown
                                                        // and the downloaded file is kept.
                                                        try {
                                                            Intent in = OpenFileUtil.openFile(file.getPath());
                                                            startActivity(in);
                                                        } catch ( Exception e ) {
                                                            runOnUiThread(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    ToastUtils.showToast(MeetLadyDetailActivity.this, "请安装能打开该文件的软件");
                                                                }
                                                            });
                                                        }
                                                    } catch ( IOException e ) {
                                                        // A write failure deletes the partly written file,
                                                        // so the next tap downloads it again.
                                                        e.printStackTrace();
                                                        file.delete();
                                                    } finally {
                                                        // Closes both streams whether or not the copy
                                                        // succeeded.
                                                        try {
                                                            inputStream.close();
                                                            fos.close();
                                                        } catch ( IOException e ) {
                                                            e.printStackTrace();
                                                        }
                                                    }

                                                }

                                                @Override
                                                public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                                                    // Deletes the placeholder, then logs the local
                                                    // exception or the service error details, whichever
                                                    // are present.
                                                    file.delete();
                                                    if (clientException != null) {
                                                        // 本地异常，如网络异常等
                                                        clientException.printStackTrace();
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
                                            // A statusCode other than 200 deletes the placeholder
                                            // and shows the failure toast.
                                            file.delete();
                                            ToastUtils.showToast(MeetLadyDetailActivity.this, "打开失败");
                                        }
                                    }

                                    @Override
                                    public void onError(Throwable t) {
                                        super.onError(t);

                                        // A failed config request also deletes the placeholder, so
                                        // the next tap starts over.
                                        file.delete();
                                        Log.e("error", String.valueOf(t.getMessage()));
                                    }
                                });

                    } else {
                        // A file of that name already exists, so it is opened without downloading.
                        // If no app can handle it, a toast is shown.
                        try {
                            Intent intent1 = OpenFileUtil.openFile(file.getPath());
                            startActivity(intent1);
                        } catch ( Exception e ) {
                            ToastUtils.showToast(MeetLadyDetailActivity.this, "请安装能打开该文件的软件");
                        }
                    }
                } catch ( IOException e ) {
                    // A failure while resolving the paths or creating the file is only printed. No
                    // toast is shown.
                    e.printStackTrace();
                }
            }
        });
        // The file list gets its layout manager, the adapter and a divider from
        // RvLineUtils.get1pxLine.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(RvLineUtils.get1pxLine(this));
    }

    /**
     * Compares canonical paths. A separator is added to the base first, so "/storage/emulated/0"
     * does not match a sibling such as "/storage/emulated/01/x".
     */
    private static boolean isInsideFolder(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        if (!basePath.endsWith(File.separator)) basePath = basePath + File.separator;
        return file.getCanonicalPath().startsWith(basePath);
    }

    /**
     * Handles collect, like, share, quick-return and the first-meeting shortcut.
     */
    @OnClick({R.id.ll_cover, R.id.ll_good, R.id.ll_share, R.id.iv_quick, R.id.iv_back_detail})
    void click(View view) {
        switch (view.getId()) {

            case R.id.iv_quick:
                // Opens MainActivity with the int extra "id" = 2 and closes this screen.
                Intent intent3 = new Intent(this, MainActivity.class);
                intent3.putExtra("id", 2);
                startActivity(intent3);
                finish();
                break;
            case R.id.ll_cover:
                // The toggle runs inside the login check's loginState callback. The same
                // coverOrGoodMap is reused, so a "userId" added by a cancel call stays for later
                // add calls. Here "type" 1 marks a collection, while the like handler uses 0.
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(this, 1, new IloginStateListener() {
                    @Override
                    public void loginState() {

                        // Does nothing until a detail response has arrived. isCollection 0 means
                        // add, and any other value means cancel.
                        if (mainDetailDataBean == null) return;
                        if (mainDetailDataBean.getIsCollection() == 0) {
                            coverOrGoodMap.put("target", id);
                            coverOrGoodMap.put("type", 1);
                            mPresenter.addCollection(coverOrGoodMap);
                        } else {
                            coverOrGoodMap.put("type", 1);
                            coverOrGoodMap.put("target", id);
                            coverOrGoodMap.put("userId", UserInfoManager.getInstance().getUserId());
                            mPresenter.cancelCollection(coverOrGoodMap);
                        }
                    }
                });
                break;
            case R.id.ll_good:
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(this, 1, new IloginStateListener() {
                    @Override
                    public void loginState() {

                        // Same pattern as collect with "type" 0. isLike 0 means add, and any other
                        // value means cancel.
                        if (mainDetailDataBean == null) return;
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
            case R.id.ll_share:
                // Sharing needs the guest. When there is a main picture, it is loaded as a bitmap
                // and scaled to 375 x 225 pixels, stored on the bean, and then passed to
                // ShareUtils.share2Wx.
                if (meCompanyBean == null) break;
                if (!TextUtils.isEmpty(meCompanyBean.getMainPic())) {
                    Glide.with(getApplicationContext()).asBitmap()
                            .load(meCompanyBean.getMainPic()).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                            Bitmap b = Bitmap.createScaledBitmap(resource, 375, 225, true);
                            meCompanyBean.setBitmap(b);
                            ShareUtils.share2Wx(MeetLadyDetailActivity.this, true, 6, meCompanyBean);
                        }
                    });

                } else {
                    ShareUtils.share2Wx(this, true, 6, meCompanyBean);
                }

                break;
            case R.id.iv_back_detail:
                // Opens the first listed meeting. It does nothing when the list is empty or the
                // first id is empty, and unlike a row tap it sends no "from" extra.
                if (mdatas == null || mdatas.size() == 0 || TextUtils.isEmpty(mdatas.get(0).getId()))
                    return;
                Intent intent = new Intent(this, MeetDetailActivity.class);
                intent.putExtra("id", mdatas.get(0).getId());
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
        }

    }

    @Override
    public void rightImageClick() {
        if (meCompanyBean == null) return;
        if (!TextUtils.isEmpty(meCompanyBean.getMainPic())) {
            Glide.with(getApplicationContext()).asBitmap()
                    .load(meCompanyBean.getMainPic()).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    Bitmap b = Bitmap.createScaledBitmap(resource, 375, 225, true);
                    meCompanyBean.setBitmap(b);
                    ShareUtils.share2Wx(MeetLadyDetailActivity.this, true, 6, meCompanyBean);
                }
            });

        } else {
            ShareUtils.share2Wx(this, true, 6, meCompanyBean);
        }
        super.rightImageClick();
    }

    @Override
    public MainDetailPresenter loadPresenter() {
        return new MainDetailPresenter();
    }

    @Override
    public void payAttention(String privateUser) {

    }

    @Override
    public void getMainDetailRecommandList(MainAttentionResponseBean careUserIdList) {

    }

    @Override
    public void cancelAttention(String result) {

    }


    /**
     * Request parameter maps. They are filled in createView, updated by Event and the click
     * handlers, and live as long as the activity.
     */
    Map<String, Object> map = new HashMap<>();
    Map<String, Object> coverOrGoodMap = new HashMap<>();
    Map<String, Object> recommandMap = new HashMap<>();

    @Override
    public void addGood(String result) {
        ToastUtils.showToast(this, "点赞成功");
        mainDetailDataBean.setIsLike(1);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_good_yes);
        tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvGood.setText((mainDetailDataBean.getLikeNum() + 1) + "");
        tvGood.setTextColor(Color.parseColor("#F95358"));
    }

    @Override
    public void cancelGood(String result) {
        ToastUtils.showToast(this, "取消成功");
        mainDetailDataBean.setIsLike(0);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_good_not);
        tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvGood.setText(mainDetailDataBean.getLikeNum() + "");
        tvGood.setTextColor(Color.parseColor("#000000"));
    }

    @Override
    public void addCollection(String result) {
        ToastUtils.showToast(this, "收藏成功");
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


}
