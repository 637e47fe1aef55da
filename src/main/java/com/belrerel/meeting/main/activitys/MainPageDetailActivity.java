/*
 * Shows one article's detail page and keeps its like, collect and follow state in step with the
 * server. createView fills the request maps from the launch intent and fetches the detail. On a
 * code-200 reply, setData fills the header, renders the cleaned HTML body in a WebView, and then
 * asks the presenter for recommended articles, which getMainDetailRecommandList turns into rows
 * for a multi-type list. Click handlers send the maps through the presenter, and its callbacks
 * flip the bean's flags and icons in place. A login event refetches the detail so the three state
 * widgets match the new user.
 */
package com.belrerel.meeting.main.activitys;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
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
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.MyBaseMultiItemQuickAdapter;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MainAttentionResponseBean;
import com.belrerel.meeting.bean.MainMultiBean;
import com.belrerel.meeting.bean.MainPageDetailDataBean;
import com.belrerel.meeting.bean.MainResponseBean;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.observe.CommonObserver1;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.listener.IloginStateListener;
import com.belrerel.meeting.main.activitys.mine.PersonHomePageActivity;
import com.belrerel.meeting.main.ui.site.detail.IView.MainDetailView;
import com.belrerel.meeting.main.ui.site.detail.activitys.SiteDetailActivity;
import com.belrerel.meeting.main.ui.site.detail.presenter.MainDetailPresenter;
import com.belrerel.meeting.main.ui.site.release.activitys.MeetIntroBigImageActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicshow.ApplyedActivity;
import com.belrerel.meeting.meetingtopicshow.MeetDetailActivity;
import com.belrerel.meeting.meetingtopicshow.share.ShareUtils;
import com.belrerel.meeting.msg.LoginMsg;
import com.belrerel.meeting.utils.RvLineUtils;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.safety.Whitelist;
import org.jsoup.select.Elements;

/**
 * Acts as the MainDetailView for MainDetailPresenter. The presenter calls back into the methods
 * that update the page, and the activity calls mPresenter for each write action.
 */
public class MainPageDetailActivity extends BaseActivity<MainDetailPresenter> implements MainDetailView {


    /**
     * Both extras are read once in createView. type is sent as recommendType on both requests, and
     * convert compares it with a literal to decide whether rows show the author header.
     */
    public static void launch(Context context,String id,String type) {
        Intent intent = new Intent(context, MainPageDetailActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }
    @BindView(R.id.iv_back_detail)
    ImageView ivBackDetail;
    @BindView(R.id.tv_play_time)
    TextView tvPlayTime;
    @BindView(R.id.tv_titles)
    TextView tvTitles;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.wv)
    WebView webView;
    /**
     * Stays null until the first code-200 detail reply and is replaced when a login refetch
     * succeeds. The presenter callbacks change its like, collection and attention flags in place,
     * so the next click reads the toggled state.
     */
    MainPageDetailDataBean mainDetailDataBean;
    @BindView(R.id.tv_description)
    TextView tvDescription;

    @BindView(R.id.tv_good)
    TextView tvGood;
    @BindView(R.id.tv_cover)
    TextView tvCover;
    @BindView(R.id.tv_meet_relate)
    TextView tvMeetRelate;
    @BindView(R.id.tv_recommand)
    TextView tvRecommand;
    /**
     * Copied from the intent in createView and used as the "target" of like and collection
     * requests.
     */
    String id;
    /**
     * Copied from the intent, then sent as recommendType and as the collection/like "flag".
     * convert also checks it to decide row layout.
     */
    String type;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    /**
     * Request body for the detail fetch: recommendType, id and userId. Event overwrites userId
     * before refetching.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * Follow request body: user, type 1 and the followed id under the key "taget". The key is
     * overwritten on each follow, whether from the header or from a row.
     */
    Map<String, Object> followMap = new HashMap<>();
    /**
     * Shared body for like and collection requests. "type" picks the action (1 for collection, 0
     * for like). HashMap keeps every key once it is put, so after one cancel the later add
     * requests still carry "userId".
     */
    Map<String, Object> coverOrGoodMap = new HashMap<>();
    /**
     * Recommendation query. nowPage is boxed from pageNum when it is put here, so later pageNum++
     * calls do not change the value already in the map, which stays 1.
     */
    Map<String, Object> recommandMap = new HashMap<>();
    @BindView(R.id.tv_what)
    TextView tvWhat;
    @BindView(R.id.tv_attention)
    TextView tvAttention;
    @BindView(R.id.ll_attention)
    LinearLayout linearLayout;
    @BindView(R.id.rv_recommand)
    RecyclerView recyclerView;
    /**
     * pageSize 3 caps each recommendation request at three items. pageNum is incremented only when
     * a non-empty list arrives.
     */
    private int  pageSize=3, pageNum=1;
    /**
     * Hold the most recent spannable built for the recommendation header and for a row title. Each
     * call replaces them, so they carry no state between rows.
     */
    SpannableStringBuilder style06,style05;

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("文章详情");

        // The adapter must exist before any reply reaches getMainDetailRecommandList, which calls
        // adapter.notifyDataSetChanged; setData starts that request, so the adapter is built
        // first.
        setAdapter();
        // User ids are put before the intent is read, so every map carries the user even when the
        // intent lacks extras.
        coverOrGoodMap.put("user", UserInfoManager.getInstance().getUserId());
        followMap.put("user", UserInfoManager.getInstance().getUserId());
        followMap.put("type", 1);
        recommandMap.put("pageSize", pageSize);
        recommandMap.put("nowPage", pageNum);
        recommandMap.put("userId", UserInfoManager.getInstance().getUserId());

        Intent intent = getIntent();
        // With no intent nothing is requested, and the page keeps its layout defaults because
        // setData never runs.
        if (intent != null) {
            id = intent.getStringExtra("id");
            type = intent.getStringExtra("type");
            map.put("recommendType", type);
            map.put("id", id);
            map.put("userId", UserInfoManager.getInstance().getUserId());
            coverOrGoodMap.put("flag", type);
            recommandMap.put("recommendType",  type);
            recommandMap.put("dataId",id);
            // The detail call runs through the common transformer and observer. Only onNext with
            // code 200 reaches setData, and that in turn triggers the recommendation request.
            Http.getHttpService().getMainPageDetailDataById(map)
                    .compose(new CommonTransformer<BaseBean<MainPageDetailDataBean>>())
                    .subscribe(new CommonObserver1<BaseBean<MainPageDetailDataBean>>
                            (CM_Application.getInstance(), this) {
                        @Override
                        public void onNext(BaseBean<MainPageDetailDataBean> bean) {
                            super.onNext(bean);
                            // Only code 200 fills the page; any other code leaves
                            // mainDetailDataBean null, and the click handlers that read it then
                            // do nothing.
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
    /**
     * Fills every header widget from mainDetailDataBean, loads the article body and then starts
     * the recommendation request. It assumes the bean is non-null, which the caller's code-200
     * check ensures.
     */
    public void setData(){
        tvGood.setText("" + mainDetailDataBean.getLikeNum());
        // Only isCollection == 1 counts as collected, and any other value shows the uncollected
        // text and icon. The same rule appears in refreshData and in the collection click.
        if (mainDetailDataBean.getIsCollection() == 1) {
            tvCover.setText("已收藏");
            Drawable drawable = getResources().getDrawable(R.drawable.ic_cover);
            tvCover.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            tvCover.setText("收藏");
            Drawable drawable = getResources().getDrawable(R.drawable.ic_cover_not);
            tvCover.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);


        }
        // isLike == 1 gives the highlighted icon with text colour #F95358. Any other value gives
        // the plain icon and black text.
        if (mainDetailDataBean.getIsLike() == 1) {

            Drawable drawable = getResources().getDrawable(R.drawable.ic_good_yes);
            tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable,  null, null, null);
            tvGood.setTextColor(Color.parseColor("#F95358"));

        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_good_not);
            tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
            tvGood.setTextColor(Color.parseColor("#000000"));

        }
        // JavaScript must be on for the image-click script that mClient injects after each page
        // load.
        WebSettings webSettings = webView.getSettings();
        //设置WebView属性，运行执行js脚本
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);
        // Registered before the content loads so the name "imagelistner" exists when the injected
        // script's onclick handlers call openImage.
        webView.addJavascriptInterface(new JavascriptInterface(this), "imagelistner");
        webView.setWebViewClient(mClient);
        // The body is passed through getNewContent first, so disallowed tags are stripped and
        // images are set to full width before rendering.
        webView.loadDataWithBaseURL(null, getNewContent(mainDetailDataBean.getContent()), "text/html", "utf-8", null);
        tvTitles.setText(mainDetailDataBean.getTheme());
        tvName.setText(mainDetailDataBean.getUserName());
        tvDescription.setText(mainDetailDataBean.getTechnical());
        // Trace: with an empty letSourceType and readNum 12, the pattern "%s次阅读" uses only its
        // first argument and gives "12次阅读". With letSourceType "0" and readNum 12 it gives "原创  |
        // 12次阅读"; any other non-empty value puts "转载" first.
        tvPlayTime.setText(String.format(TextUtils.isEmpty(mainDetailDataBean.getLetSourceType()) ? "%s次阅读" : "%s" +
                "  |  %s次阅读", TextUtils.isEmpty(mainDetailDataBean.getLetSourceType()) ? "" +
                mainDetailDataBean.getReadNum() : mainDetailDataBean.getLetSourceType().equals("0") ? "原创" : "转载", TextUtils.isEmpty(mainDetailDataBean.getLetSourceType()) ? "" +
                mainDetailDataBean.getReadNum() : "" + mainDetailDataBean.getReadNum()));

        // Only the string "1" means followed; empty, null or any other value shows the follow
        // button with the plus icon on the red background.
        if (!TextUtils.isEmpty(mainDetailDataBean.getIsAttention()) && mainDetailDataBean.getIsAttention().equals("1")) {
            tvAttention.setText("已关注");
            linearLayout.setBackgroundResource(R.drawable.shape_attention_not_round);
            tvAttention.setCompoundDrawablesWithIntrinsicBounds(null,null,  null, null);


        } else {
            tvAttention.setText("关注");
            linearLayout.setBackgroundResource(R.drawable.bg_red_attentions);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_attention_add_white);
            tvAttention.setCompoundDrawablesWithIntrinsicBounds(drawable,null,  null, null);

        }
        // The first non-empty source wins, in this order: meeting id, then place id, then type 1,
        // then type 0. Only a meeting id shows ivBackDetail. If none match, the label, source text
        // and button visibility stay as the layout set them. The ll_about click follows the same
        // order.
        if (!TextUtils.isEmpty(mainDetailDataBean.getMdId())){
            tvWhat.setText("相关会议");
            tvMeetRelate.setText(mainDetailDataBean.getMdName());
            ivBackDetail.setVisibility(View.VISIBLE);
        }else if (!TextUtils.isEmpty(mainDetailDataBean.getPlaceId())){
            tvWhat.setText("相关场地");
            tvMeetRelate.setText(mainDetailDataBean.getPlaceName());
            ivBackDetail.setVisibility(View.GONE);
        }else if (mainDetailDataBean.getType()==1){
            tvWhat.setText("来自");
            tvMeetRelate.setText("示例平台官方");
            ivBackDetail.setVisibility(View.GONE);
        }else if (mainDetailDataBean.getType()==0){
            tvWhat.setText("来自");
            tvMeetRelate.setText(mainDetailDataBean.getUserName());
            ivBackDetail.setVisibility(View.GONE);
        }

        if (MainPageDetailActivity.this != null) {
            // The avatar comes from getMainPic and is drawn with a circle crop.
            Glide.with(MainPageDetailActivity.this).load(mainDetailDataBean.getMainPic())
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(ivAvatar);

        }
        // Recommendations load only after a successful detail reply, because this is the only
        // place that requests them.
        mPresenter.getMainDetailRecommandList(recommandMap);

    }
    /**
     * Runs on the main thread for each LoginMsg. The click handlers below also pass 1 to
     * doJudgeLoginStateOrToLoginActs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginMsg msg) {
        if (msg.getPosition() ==1) {

            // Refetches only when the stored flag is true. Each map gets the current user id
            // first, so the refetch and any later write use that user.
            if (SPUtils.getBoolean("isLand", false)) {
                map.put("userId", UserInfoManager.getInstance().getUserId());
                coverOrGoodMap.put("user", UserInfoManager.getInstance().getUserId());
                followMap.put("user", UserInfoManager.getInstance().getUserId());
                recommandMap.put("userId", UserInfoManager.getInstance().getUserId());

                // Same request as createView, but on success it calls refreshData, which leaves
                // the WebView, the text fields and the recommendation list as they are.
                Http.getHttpService().getMainPageDetailDataById(map)
                        .compose(new CommonTransformer<BaseBean<MainPageDetailDataBean>>())
                        .subscribe(new CommonObserver1<BaseBean<MainPageDetailDataBean>>
                                (CM_Application.getInstance(), this) {
                            @Override
                            public void onNext(BaseBean<MainPageDetailDataBean> bean) {
                                super.onNext(bean);
                                if (bean.getCode() == 200) {
                                    mainDetailDataBean = bean.getData();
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
     * Repaints only the like count and icon, the collection state and the follow button, using the
     * same rules as setData. Article text and recommendations are not touched.
     */
    public void refreshData() {
        tvGood.setText("" + mainDetailDataBean.getLikeNum());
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
            tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable,  null,   null, null);
            tvGood.setTextColor(Color.parseColor("#F95358"));
        } else {
            Drawable drawable = getResources().getDrawable(R.drawable.ic_good_not);
            tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable,  null,   null, null);
            tvGood.setTextColor(Color.parseColor("#000000"));

        }

        if (!TextUtils.isEmpty(mainDetailDataBean.getIsAttention()) && mainDetailDataBean.getIsAttention().equals("1")) {
            tvAttention.setText("已关注");
            linearLayout.setBackgroundResource(R.drawable.shape_attention_not_round);
            tvAttention.setCompoundDrawablesWithIntrinsicBounds(null,null,  null, null);


        } else {
            tvAttention.setText("关注");
            linearLayout.setBackgroundResource(R.drawable.bg_red_attentions);
            Drawable drawable = getResources().getDrawable(R.drawable.icon_attention_add_white);
            tvAttention.setCompoundDrawablesWithIntrinsicBounds(drawable,null,  null, null);

        }

    }

    /**
     * One handler for all seven clickable views, dispatched by view id. Like, collect and follow
     * first go through the login check, and each callback returns early while the detail bean is
     * still null.
     */
    @OnClick({R.id.iv_quick,R.id.iv_back_detail,R.id.ll_about,R.id.ll_attention,R.id.ll_cover,R.id.ll_good,R.id.ll_share})
    void click(View view) {
        switch (view.getId()) {
            // Opens the linked meeting with type 2 only when a meeting id is present, the same
            // case in which setData makes this button visible.
            case R.id.iv_back_detail:
                if(mainDetailDataBean!=null&&!TextUtils.isEmpty(mainDetailDataBean.getMdId())){
                    Intent  intent=new Intent(this,MeetDetailActivity.class);
                    intent.putExtra("id",mainDetailDataBean.getMdId());
                    intent.putExtra("type",2);
                    startActivity(intent);
                }

                break;
            // Starts MainActivity with id 2 and closes this page.
            case R.id.iv_quick:
                Intent  inten=new Intent(this,MainActivity.class);
                inten.putExtra("id",2);
                startActivity(inten);
                finish();
                break;
                // Follows setData's source order, but has no branch for type 1, so tapping the
                // official-source case does nothing. The person page receives type "0" when the
                // author's user id equals the current user's, otherwise "1".
                case R.id.ll_about:
                    if(mainDetailDataBean!=null){
                        if (!TextUtils.isEmpty(mainDetailDataBean.getMdId())){
                            Intent intent = new Intent(this, MeetDetailActivity.class);
                            intent.putExtra("id", mainDetailDataBean.getMdId());
                            intent.putExtra("type", 2);
                            startActivity(intent);
                        }else if (!TextUtils.isEmpty(mainDetailDataBean.getPlaceId())){
                            Intent  inte=new Intent(this, SiteDetailActivity.class);
                            inte.putExtra("siteId",mainDetailDataBean.getPlaceId());
                            startActivity(inte);
                        }else if (mainDetailDataBean.getType()==0){
                            Intent  intent=new Intent(this, PersonHomePageActivity.class);
                            if(UserInfoManager.getInstance().getUserId().equals(mainDetailDataBean.getUserId())){
                                intent.putExtra("type","0");
                            }else {
                                intent.putExtra("type","1");
                            }
                            intent.putExtra("id",mainDetailDataBean.getUserId());
                            startActivity(intent);
                        }
                    }
                    break;
            // Toggles the follow state: a current "1" cancels through the presenter with the two
            // user ids, and anything else sends followMap with the author's id under "taget".
            case R.id.ll_attention:
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(this, 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        // Does nothing until the detail response has arrived.
                        if (mainDetailDataBean == null) return;
                        if (!TextUtils.isEmpty(mainDetailDataBean.getIsAttention()) && mainDetailDataBean.getIsAttention().equals("1")) {
                            mPresenter.cancelAttention(UserInfoManager.getInstance().getUserId(), mainDetailDataBean.getUserId());

                        } else {
                            followMap.put("taget", mainDetailDataBean.getUserId());
                            mPresenter.payAttention(followMap);
                        }
                    }
                });

                break;
                // Chooses the action by isCollection: 0 adds, any other value cancels. Both send
                // the article id as target and type 1; cancel also adds userId to the shared map.
                case R.id.ll_cover:

                    UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(this, 1, new IloginStateListener() {
                        @Override
                        public void loginState() {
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
                // Like toggle with type 0 in the shared map. isLike 0 adds and any other value
                // cancels, matching the collection branch.
                case R.id.ll_good:
                    UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(this, 1, new IloginStateListener() {
                        @Override
                        public void loginState() {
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
                // Without a cover image the share starts at once. With one, the share waits until
                // the bitmap loads, so if that load fails no share is started.
                case R.id.ll_share:
                    if (mainDetailDataBean == null) break;
                    if(mainDetailDataBean.getArticlePic()!=null&&!TextUtils.isEmpty(mainDetailDataBean.getArticlePic().getObjectKey())){
                        // Loaded through the application context, so the request follows the
                        // application's lifecycle rather than this activity's.
                        Glide.with(getApplicationContext()).asBitmap().load(mainDetailDataBean.getArticlePic().getObjectKey()).into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                // The thumbnail is scaled to a fixed 375 by 225 and stored on the
                                // bean before the bean is handed to ShareUtils.
                                Bitmap bitmap = Bitmap.createScaledBitmap(resource, 375, 225, true);
                                mainDetailDataBean.setLittleBitmap(bitmap);
                                ShareUtils.share2Wx(MainPageDetailActivity.this, true, 10, mainDetailDataBean);

                            }
                        });

                    }else {
                        ShareUtils.share2Wx(this, true, 10, mainDetailDataBean);

                    }

                    break;
        }
    }

    @Override
    public MainDetailPresenter loadPresenter() {
        return new MainDetailPresenter();
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_main_page_detail;
    }

    /**
     * 注入js函数监听
     */
    private void addImageClickListner() {
          
        // The script collects every img src into one comma-joined string that ends with a comma,
        // and gives each image an onclick that passes that whole string. openImage therefore
        // receives all image URLs, not just the tapped one.
        if(webView!=null){
            // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，函数的功能是在图片点击的时候调用本地java接口并传递url过去
            webView.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName(\"img\");" +
                    "var imgurl='';" +
                    " for(var i=0;i<objs.length;i++) " +
            
                    " {imgurl+=objs[i].src+',';" +
                    "   objs[i].onclick=function()  " +
                    "     { " +
                    "         imagelistner.openImage(imgurl);" +
                    "     }" +
                    " }" +
                    "})()");
        }
    }

    /**
     * Handles WebView events for the article body: it keeps JavaScript on, re-injects the image
     * script after each load, and intercepts link navigation.
     */
    private WebViewClient mClient = new WebViewClient() {
        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // Turned on again at page start as well as in setData, so the injected script can run
            // on every load.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            // html加载完成之后，添加监听图片的点击js函数
            view.getSettings().setJavaScriptEnabled(true);
          
          
            super.onPageFinished(view, url);
            // Runs after the document has loaded, so getElementsByTagName finds every image in the
            // rendered body.
            addImageClickListner();
        }


        // The base implementation forwards the request's URL to the String variant below, so both
        // paths end up returning true.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
            return super.shouldOverrideUrlLoading(view,request);
        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        // Returning true tells the WebView not to load the link itself, and nothing else is done
        // with the URL, so tapped links do not navigate.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {


            return true;

        }
    };

    /**
     * Called after a like succeeds. It shows getLikeNum() + 1 but leaves the stored count as it
     * was; with likeNum 5 the text becomes 6. isLike is set to 1 so the next tap cancels.
     */
    @Override
    public void addGood(String result) {
        ToastUtils.showToast(this, "点赞成功");
        mainDetailDataBean.setIsLike(1);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_good_yes);
        tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable,  null, null, null);
        tvGood.setText("" + (mainDetailDataBean.getLikeNum() + 1));
        tvGood.setTextColor(Color.parseColor("#F95358"));

    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    /**
     * Shows the stored getLikeNum() and sets isLike to 0. With likeNum 5 the text becomes 5,
     * whatever was shown before.
     */
    @Override
    public void cancelGood(String result) {
        ToastUtils.showToast(this, "取消成功");
        mainDetailDataBean.setIsLike(0);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_good_not);
        tvGood.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvGood.setText("" + (mainDetailDataBean.getLikeNum()));
        tvGood.setTextColor(Color.parseColor("#000000"));

    }

    /**
     * Sets isCollection to 1 so the next collection tap cancels, and switches the icon and text to
     * the collected state.
     */
    @Override
    public void addCollection(String result) {
        ToastUtils.showToast(this, "收藏成功");
        mainDetailDataBean.setIsCollection(1);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_cover);
        tvCover.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvCover.setText("已收藏");

    }

    /**
     * Sets isCollection to 0 so the next collection tap adds again.
     */
    @Override
    public void cancelCollection(String result) {

        ToastUtils.showToast(this, "取消成功");
        mainDetailDataBean.setIsCollection(0);
        Drawable drawable = getResources().getDrawable(R.drawable.ic_cover_not);
        tvCover.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        tvCover.setText("收藏");


    }

    /**
     * Also answers follows started from recommendation rows, which go through the same presenter
     * method, so in those cases the header button is also set to followed.
     */
    @Override
    public void payAttention(String result) {
        ToastUtils.showToast(this, "关注成功");
        tvAttention.setText("已关注");
        mainDetailDataBean.setIsAttention("1");
        linearLayout.setBackgroundResource(R.drawable.shape_attention_not_round);
        tvAttention.setCompoundDrawablesWithIntrinsicBounds(null,null,  null, null);

    }

    @Override
    public void cancelAttention(String result) {
        ToastUtils.showToast(this, "取消成功");

        tvAttention.setText("关注");
        // Stores "2", which every follow check treats as not followed because only "1" counts as
        // followed.
        mainDetailDataBean.setIsAttention("2");
        linearLayout.setBackgroundResource(R.drawable.bg_red_attentions);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_attention_add_white);
        tvAttention.setCompoundDrawablesWithIntrinsicBounds(drawable,null,  null, null);

    }
    /**
     * The list rows are held in mdatas. The adapter is given this same list, so changes to mdatas
     * show after notifyDataSetChanged.
     */
    MyBaseMultiItemQuickAdapter<MainMultiBean, BaseViewHolder> adapter;
    List<MainMultiBean> mdatas = new ArrayList<>();

    /**
     * Replaces the rows with the returned list and recounts the header. A null or empty reply
     * clears the list and shows a count of 0.
     */
    @Override
    public void getMainDetailRecommandList(MainAttentionResponseBean bean) {
        mdatas.clear();
        if (bean != null && bean.getList() != null && bean.getList().size() != 0) {
            // pageNum goes up once per non-empty reply. The value already stored in recommandMap
            // stays 1.
            pageNum++;
            for (MainResponseBean responseBean : bean.getList()) {
            
                MainMultiBean multiBean = new MainMultiBean();
                multiBean.setData(responseBean);
                // Rows with an empty detailType get no type set here, so they keep MainMultiBean's
                // default.
                if (!TextUtils.isEmpty(responseBean.getDetailType())) {
                
                    switch (responseBean.getDetailType()) {
                        case "3":
                           
                            // Type "3" with three or more images becomes 33 and uses the
                            // three-image layout. With fewer images, or none, it stays 3.
                            if (responseBean.getImgsArray() != null && responseBean.getImgsArray().size() >= 3) {
                                multiBean.setType(33);
                            } else {
                                multiBean.setType(Integer.valueOf(responseBean.getDetailType()));
                            }
                            break;
                        case "7":
                            
                            // Type "7" items with three or more images take type 77.
                            if (responseBean.getImgsArray() != null && responseBean.getImgsArray().size() >= 3) {
                                multiBean.setType(77);
                            } else {
                                multiBean.setType(Integer.valueOf(responseBean.getDetailType()));
                                multiBean.setType(Integer.valueOf(responseBean.getDetailType()));
                            }
                            break;
                            default:
                                // Any other detailType is parsed as an integer, so a non-numeric
                                // value throws NumberFormatException here.
                                multiBean.setType(Integer.valueOf(responseBean.getDetailType()));
                    }

                }
                mdatas.add(multiBean);
            }
        }
         adapter.notifyDataSetChanged();
        // With three rows the header reads "推荐文章 (3)". The spans below cover characters 0 to 4,
        // the four-character label, making it bold and black; the count keeps the view's own
        // style.
        tvRecommand.setText("推荐文章 ("+mdatas.size()+")");
        style06=new SpannableStringBuilder(tvRecommand.getText().toString());
        StyleSpan span=new StyleSpan(Typeface.BOLD);
        style06.setSpan(span,0,4,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        style06.setSpan(new ForegroundColorSpan(Color.parseColor("#000000")),0,4,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvRecommand.setText(style06);
       
    }

    // 让正文中的图片宽度自适应

    public static String getNewContent(String htmltext) {

        try {
            // Jsoup.clean keeps only the relaxed whitelist plus a style attribute on every tag.
            // The result is reparsed so img elements can be edited.
            Document doc = Jsoup.parse(Jsoup.clean(htmltext, Whitelist.relaxed().addAttributes(":all", "style")));
            Elements elements = doc.getElementsByTag("img");
            // Every img gets width 100% and height auto so images scale to the WebView's
            // single-column width.
            for (Element element : elements) {
                element.attr("width", "100%").attr("height", "auto");
            }
            return doc.toString();
        } catch (Exception e) {
            return htmltext;
        }


    }

    
    /**
     * Builds the multi-type adapter, wires it to the RecyclerView with a 1px divider, and makes
     * each row open another detail page.
     */
    public void setAdapter() {

        adapter = new MyBaseMultiItemQuickAdapter<MainMultiBean, BaseViewHolder>(mdatas) {
            @Override
            protected void setItemLayout() {
                // Maps item types to layouts. Types 33 and 77 share the three-image layout; 4, 9
                // and 11 share the file layout; 1 and 10 share the video layout. Types 6 and 10
                // have no case in convert, so they get only the shared source and time fields.
                addItemType(1, R.layout.item_main_video);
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
            protected void convert(BaseViewHolder holder, MainMultiBean bean) {
                // data is local to this row, so the click lambdas below read the row that was
                // tapped.
                MainResponseBean data = bean.getData();
                // Compares the activity's type, not the row's, so every row on a page shows or
                // hides the author header together.
                if (type.equals("关注")) {
                    holder.getView(R.id.ll_unit_info).setVisibility(View.VISIBLE);

                    holder.setText(R.id.name,data.getTitle());
                    if (MainPageDetailActivity.this != null) {
                        Glide.with(MainPageDetailActivity.this).load(data.getHeadIconUrl())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into((ImageView) holder.getView(R.id.rciv_user_head));
                    }
                    holder.setText(R.id.tv_description,data.getSubTitle());

                    // The row's follow button is shown unless the row's isAttention is exactly
                    // "1".
                    holder.getView(R.id.tv_attention).setVisibility((TextUtils.isEmpty(data.getIsAttention())||!data.getIsAttention().equals("1")) ? View.VISIBLE : View.GONE);
                    // After the login check, this follow sends the row's user under "taget"
                    // through the shared followMap and the same presenter path as the header
                    // button.
                    holder. getView(R.id.tv_attention).setOnClickListener(view -> {
                        UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(MainPageDetailActivity.this, 1, new IloginStateListener() {
                            @Override
                            public void loginState() {
                                followMap.put("taget", data.getUser());
                                mPresenter.payAttention(followMap);
                            }
                        });

                    });

                    holder.getView(R.id.ll_unit_info).setOnClickListener(view -> {
                        Intent intent = new Intent(MainPageDetailActivity.this, PersonHomePageActivity.class);
                        // Passes "0" when the row's user is the current user, and "1" for other
                        // users or an empty user.
                        intent.putExtra("type", TextUtils.isEmpty(data.getUser()) ? "1" : (data.getUser().equals(UserInfoManager.getInstance().getUserId()) ? "0" : "1"));
                        intent.putExtra("id", data.getUser());
                        startActivity(intent);
                    });
                } else {
                    holder.getView(R.id.ll_unit_info).setVisibility(View.GONE);

                }
                holder.setText(R.id.tv_from,data.getLocation());
                // Three cases: a getDaySub result of 0 with getDaySubs under 1 gives a fixed text;
                // 0 with getDaySubs of 1 or more prints it with one suffix; 1 to 23 prints
                // getDaySub with another suffix. For 24 and above, a time of the form Y-M-D h:m
                // prints as M月D日.
                if (ApplyedActivity.getDaySub(data.getTime()) < 24) {
                    if (ApplyedActivity.getDaySub(data.getTime()) == 0) {
                        if (ApplyedActivity.getDaySubs(data.getTime()) < 1) {
                            holder.setText(R.id.tv_time,"刚刚");

                        } else {
                            holder.setText(R.id.tv_time,ApplyedActivity.getDaySubs(data.getTime()) + "分钟前");
                        }
                    } else {
                        holder.setText(R.id.tv_time,ApplyedActivity.getDaySub(data.getTime()) + "小时前");
                    }
                } else {
                    holder.setText(R.id.tv_time,data.getTime().split("-")[1] + "月" + data.getTime().split("-")[2].split(" ")[0] + "日");
                }


                switch (bean.getItemType()) {
                    case 1:
                        if (MainPageDetailActivity.this != null) {
                            // The thumbnail comes from the video URL with the snapshot query
                            // string appended, center-cropped with 6px rounded corners.
                            Glide.with(MainPageDetailActivity.this).load(data.getVideoUrl() + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast").apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) holder.getView(R.id.iv));

                        }
                        holder.setText(R.id.tv_title,"[视频] " + data.getSecondTitle());
                       // "[视频] " is five characters, so a length of 4 colours "[视频]" and leaves
                       // the space and title plain. Type 2 has no case in getStyle, so audio
                       // titles get no colour.
                       holder. setText(R.id.tv_title,getStyle(((TextView)(holder.getView(R.id.tv_title))).getText().toString(),4,bean.getItemType()));

                        break;
                    case 2:

                        holder.setText(R.id.tv_title,"[音频] " + data.getSecondTitle());
                       holder. setText(R.id.tv_title,getStyle(((TextView)(holder.getView(R.id.tv_title))).getText().toString(),4,bean.getItemType()));

                        break;
                    case 3:
                        // Shows the first image when the list is non-empty and hides the image
                        // view otherwise, so a recycled row keeps no stale image.
                        if (data.getImgsArray() != null && data.getImgsArray().size() != 0) {
                            holder.getView(R.id.iv).setVisibility(View.VISIBLE);

                            if (MainPageDetailActivity.this != null) {
                                Glide.with(MainPageDetailActivity.this).load(data.getImgsArray().get(0)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) holder.getView(R.id.iv));

                            }
                        } else {
                            holder.getView(R.id.iv).setVisibility(View.GONE);

                        }

                        holder.setText(R.id.tv_title,"[文章] " + data.getSecondTitle());
                        holder. setText(R.id.tv_title,getStyle(((TextView)(holder.getView(R.id.tv_title))).getText().toString(),4,bean.getItemType()));

                        break;
                    case 4:
                        holder. setText(R.id.tv_brief,data.getBriefContent());
                        holder.setText(R.id.tv_title,"[文稿] " + data.getSecondTitle());
                        holder. setText(R.id.tv_title,getStyle(((TextView)(holder.getView(R.id.tv_title))).getText().toString(),4,bean.getItemType()));

                        break;
                    case 5:
                        if (data.getImgsArray() != null && data.getImgsArray().size() != 0) {
                            if (MainPageDetailActivity.this != null) {
                                Glide.with(MainPageDetailActivity.this).load(data.getImgsArray().get(0)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) holder.getView(R.id.iv));
                            }
                        }
                        holder. setText(R.id.name,data.getTitle());
                        holder. setText(R.id.tv_descriptions,data.getSubTitle());
                        holder. setText(R.id.tv_brief,data.getBriefContent());
                        holder.setText(R.id.tv_title,"[嘉宾] " + data.getSecondTitle());
                        holder. setText(R.id.tv_title,getStyle(((TextView)(holder.getView(R.id.tv_title))).getText().toString(),4,bean.getItemType()));
                        break;
                    case 7:
                        if (data.getImgsArray() != null && data.getImgsArray().size() != 0) {
                            holder.getView(R.id.iv).setVisibility(View.VISIBLE);

                            if (MainPageDetailActivity.this != null) {
                                Glide.with(MainPageDetailActivity.this).load(data.getImgsArray().get(0)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) holder.getView(R.id.iv));

                            }
                        } else {
                            holder.getView(R.id.iv).setVisibility(View.GONE);
                        }
                        holder.setText(R.id.tv_title,"[赞助商] " + data.getSecondTitle());
                       // "[赞助商] " has three characters inside the brackets, so length 5 colours
                       // the whole bracketed tag.
                       holder. setText(R.id.tv_title,getStyle(((TextView)(holder.getView(R.id.tv_title))).getText().toString(),5,bean.getItemType()));
                        break;
                    // Reads images 0 to 2 without a size check. This relies on the conversion
                    // above assigning 33 only to rows with at least three images.
                    case 33:
                        holder.getView(R.id.iv).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ivv).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ivv).setVisibility(View.VISIBLE);
                        if (MainPageDetailActivity.this != null) {
                            Glide.with(MainPageDetailActivity.this).load(data.getImgsArray().get(0)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) holder.getView(R.id.iv));
                            Glide.with(MainPageDetailActivity.this).load(data.getImgsArray().get(1)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) holder.getView(R.id.ivv));
                            Glide.with(MainPageDetailActivity.this).load(data.getImgsArray().get(2)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) holder.getView(R.id.ivvv));

                        }

                        holder.setText(R.id.tv_title,"[文章] " + data.getSecondTitle());
                     holder.   setText(R.id.tv_title,getStyle(((TextView)(holder.getView(R.id.tv_title))).getText().toString(),4,bean.getItemType()));

                        break;

                    case 77:
                        holder.getView(R.id.iv).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ivv).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ivv).setVisibility(View.VISIBLE);
                        if (MainPageDetailActivity.this != null) {
                            Glide.with(MainPageDetailActivity.this).load(data.getImgsArray().get(0)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) holder.getView(R.id.iv));
                            Glide.with(MainPageDetailActivity.this).load(data.getImgsArray().get(1)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) holder.getView(R.id.ivv));
                            Glide.with(MainPageDetailActivity.this).load(data.getImgsArray().get(2)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) holder.getView(R.id.ivvv));

                        }
                        holder.setText(R.id.tv_title,"[赞助商] " + data.getSecondTitle());
                       holder.  setText(R.id.tv_title,getStyle(((TextView)(holder.getView(R.id.tv_title))).getText().toString(),5,bean.getItemType()));

                        break;

                    case 9:
                        holder. setText(R.id.tv_brief,data.getBriefContent());
                        holder.setText(R.id.tv_title,"[文件] " + data.getSecondTitle());
                        holder. setText(R.id.tv_title,getStyle(((TextView)(holder.getView(R.id.tv_title))).getText().toString(),4,bean.getItemType()));
                        break;
                    case 11:

                        holder. setText(R.id.tv_brief,data.getBriefContent());
                        holder.setText(R.id.tv_title,"[文件] " + data.getSecondTitle());
                      holder.  setText(R.id.tv_title,getStyle(((TextView)(holder.getView(R.id.tv_title))).getText().toString(),4,bean.getItemType()));


                        break;
                }

            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Adds one divider decoration, and setAdapter runs once per createView.
        recyclerView.addItemDecoration(RvLineUtils.get1pxLine(this));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                // Opens another detail page for the tapped row. Its detailType becomes the new
                // page's type and therefore its recommendType.
                launch(MainPageDetailActivity.this, mdatas.get(position).getData().getDataId(), mdatas.get(position).getData().getDetailType());
            }
        });
        
    }
    /**
     * Wraps text and colours its first lenth characters by item type. Types with no case, such as
     * 2, 6 and 10, come back with no span. lenth must not exceed the text length.
     */
    public SpannableStringBuilder getStyle(String text,int lenth,int type) {
        style05 = new SpannableStringBuilder(text);
        // Types 4, 9 and 11 share one colour, 3 and 33 share another, and 7 and 77 share a third.
        switch (type) {
            case 1:
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#FB5A3A")), 0,lenth, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                break;
            case 3:
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7816")), 0,lenth, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                break;
            case 33:
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7816")), 0,lenth, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                break;

            case 4:
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#5EB103")), 0,lenth, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                break;
            case 5:
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9602")), 0,lenth, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                break;
            case 7:
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#B68C48")), 0,lenth, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                break;
            case 77:
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#B68C48")), 0,lenth, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                break;
            case 9:
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#5EB103")), 0,lenth, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                break;
            case 11:
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#5EB103")), 0, lenth,Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                break;

        }
        return style05;

    }

    /**
     * True only for URLs that begin with "http:" or "https:".
     */
    protected boolean openWithWevView(String url) {
        return url.startsWith("http:") || url.startsWith("https:");
    }

    public class JavascriptInterface {

        private Context context;

        public JavascriptInterface(Context context) {
            this.context = context;
        }

        /**
         * Called from page JavaScript, on a WebView thread rather than the main thread.
         */
        @android.webkit.JavascriptInterface
        public void openImage(String img) {
            // The injected string ends with a comma, and Java's split drops trailing empty
            // strings. For example "http:A?x,https:B," gives two parts, and after the query cut
            // the list is "http:A", "https:B".
            String[] imgs = img.split(",");
            ArrayList<String> arrey = new ArrayList<>();
            ArrayList<MeetFile> bigImgs = new ArrayList<>();

            for (String str : imgs) {
                // Everything from the first "?" onward is cut off before the scheme check.
                if (!TextUtils.isEmpty(str) && str.contains("?")) {
                    str = str.substring(0, str.indexOf("?"));
                }
                // Parts that are empty or not http/https are skipped, so data or file image
                // sources never reach the viewer.
                if (!TextUtils.isEmpty(str) && openWithWevView(str)) {
                    arrey.add(str);

                }
            }
            if(arrey.size()!=0){
                for (String s:arrey){

                    MeetFile bean=new MeetFile();
                    bean.setFileUrl(s);
                    bigImgs.add(bean);
                }

            }
            // The viewer always opens at index 0 with the full list, even when it is empty,
            // whichever image was tapped.
            MeetIntroBigImageActivity.launch(MainPageDetailActivity.this, bigImgs, 0);

        }

    }
}
