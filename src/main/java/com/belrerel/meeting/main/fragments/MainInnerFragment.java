/*
 * Shows one tab of the home feed inside a parent fragment, and the "type" argument picks the tab:
 * "推荐" loads a recommended feed with a collapsible header of message rows, "关注" loads a horizontal
 * strip of followed people as a header above their posts, and any other value is sent to the
 * server as the "menu" filter. Requests go out through MainInnerPresenter using shared maps of
 * paging and filter keys. Results come back through the MainInnerView callbacks, which clear or
 * append to mdatas depending on isRefresh and then advance pageNum. Pull-to-refresh, load-more,
 * visibility changes and EventBus messages all lead into onRefresh or onLoadMore. Follow and
 * unfollow clicks record the clicked row in myFollow or data, together with attentionType, so the
 * success callbacks know which model to update.
 */
package com.belrerel.meeting.main.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.base.MyBaseMultiItemQuickAdapter;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CM_LocationBean;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.MainAttentionResponseBean;
import com.belrerel.meeting.bean.MainMsgBean;
import com.belrerel.meeting.bean.MainMultiBean;
import com.belrerel.meeting.bean.MainMyFollowBean;
import com.belrerel.meeting.bean.MainRecommendResponseBean;
import com.belrerel.meeting.bean.MainResponseBean;
import com.belrerel.meeting.bean.MyFollow;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.listener.IloginStateListener;
import com.belrerel.meeting.main.activitys.AttentionMoreActivity;
import com.belrerel.meeting.main.activitys.MainFileDetailActivity;
import com.belrerel.meeting.main.activitys.MainPageDetailActivity;
import com.belrerel.meeting.main.activitys.MainVideoDetailActivity;
import com.belrerel.meeting.main.activitys.mine.PersonHomePageActivity;
import com.belrerel.meeting.main.ui.site.detail.activitys.SiteDetailActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.AddMtRmNewActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.RelSaveDraftActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.DraftActivity;
import com.belrerel.meeting.meetingtopicpublish.MeetLadyDetailActivity;
import com.belrerel.meeting.meetingtopicpublish.MeetPartnerDetailActivity;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.SignhistoryActivity;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.ActivityMeetingsummary;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.enterprisemeetdetial.ActivityenterprisemeetDetial;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.notification.ActivitymeetNotification;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.sign.ActivitySignandexport;
import com.belrerel.meeting.meetingtopicshow.ApplyedActivity;
import com.belrerel.meeting.meetingtopicshow.FriendCommentActivity;
import com.belrerel.meeting.meetingtopicshow.MainInnerContract;
import com.belrerel.meeting.meetingtopicshow.MainInnerPresenter;
import com.belrerel.meeting.meetingtopicshow.MeetDetailActivity;
import com.belrerel.meeting.meetingtopicshow.MeetDetailShowActivity;
import com.belrerel.meeting.mine.PlaceScanHistoryActivity;
import com.belrerel.meeting.mine.authentication.AccountForActivity;
import com.belrerel.meeting.mine.authentication.AuthSubActivity;
import com.belrerel.meeting.msg.LoginMsg;
import com.belrerel.meeting.msg.MeetBeanMsg;
import com.belrerel.meeting.msg.activitys.MsgJoinInActivity;
import com.belrerel.meeting.utils.GotoPageUtil;
import com.belrerel.meeting.utils.MyLeadingMarginSpan2;
import com.belrerel.meeting.utils.RvLineUtils;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.TextUtil;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.widgets.ViewpagerDialog;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaaach.citypicker.model.City;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts both as the presenter's view and as the listener for the SmartRefreshLayout's pull and
 * load-more gestures. It has to be created as a child of a fragment that implements MainCall,
 * because onAttach casts the parent fragment to that interface.
 */
public class MainInnerFragment extends BaseFragment<MainInnerPresenter> implements MainInnerContract.MainInnerView, OnRefreshLoadMoreListener {

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * A short banner for result counts or fallback notices, set by the recommend and other-menu
     * success callbacks and hidden again 3000 ms later.
     */
    @BindView(R.id.tv_total)
    TextView tvTotal;

    /**
     * Copied from the arguments in initView. It is compared with equals and used in switch
     * statements in initView, onRefresh, onLoadMore and the feed adapter, so it must be non-null
     * before any of those run.
     */
    String type;

    /**
     * The multi-type adapter for the main feed, backed by mdatas. Its single header slot holds
     * either the followed-people strip or the message block, depending on the tab.
     */
    MyBaseMultiItemQuickAdapter<MainMultiBean, BaseViewHolder> adapter;
    /**
     * Backs attentionList. It is only attached to a RecyclerView inside the header view built by
     * getHeaderView, so it shows nothing until the person-list response arrives.
     */
    BaseQuickAdapter<MyFollow, BaseViewHolder> attentionAdapter;
    /**
     * Backs mainMsgBeanList. Rows are bound by a switch on longCode, and its RecyclerView lives in
     * the header built by getHeaderViewAboutMineMsg.
     */
    BaseQuickAdapter<MainMsgBean, BaseViewHolder> msgAdapter;
    /**
     * Rows of the main feed. It is cleared when a response arrives with isRefresh true and
     * appended to otherwise, and its contents are shared by reference with the adapter.
     */
    List<MainMultiBean> mdatas = new ArrayList<>();
    /**
     * The followed people from the last person-list response, followed by one trailing blank
     * MyFollow that getMainAttentionPersonListSuccess appends after them.
     */
    List<MyFollow> attentionList = new ArrayList<>();
    /**
     * The list the message adapter actually displays. It holds the contents of littleMsgBeanList
     * when collapsed and bigMsgBeanList when expanded.
     */
    List<MainMsgBean> mainMsgBeanList = new ArrayList<>();
    /**
     * The first three messages of the latest recommend response, or all of them if there are three
     * or fewer.
     */
    List<MainMsgBean> littleMsgBeanList = new ArrayList<>();
    /**
     * Every message from the latest recommend response. Its size is shown in the expand and
     * collapse label.
     */
    List<MainMsgBean> bigMsgBeanList = new ArrayList<>();

    /**
     * Sent once as "pageSize" in initView and never changed afterwards, so each page request asks
     * for 15 rows.
     */
    private int pageSize = 15;
    /**
     * The next page to request. onRefresh resets it to 1, and the success callbacks increment it
     * only when a response carries rows. For example, a refresh sends nowPage 1 and a non-empty
     * reply makes it 2, so the next load-more sends 2; an empty reply leaves it at 2 for the next
     * attempt.
     */
    private int pageNum = 1;

    private int attentionPageNum = 1;
    /**
     * Decides whether a list response replaces the rows (refresh) or appends to them (load-more),
     * and whether finishRefresh or finishLoadMore ends the spinner. onRefresh sets it to true and
     * onLoadMore sets it to false.
     */
    private boolean isRefresh = false;
    //构建map
    Map<String, Object> map = new HashMap<>();
    /**
     * Parameters for the followed-people strip: the user id and isMore fixed at 0.
     */
    Map<String, Object> attentionMap = new HashMap<>();
    /**
     * Parameters for payAttention. "user" and "type" are set in initView, and "taget" is
     * overwritten with the clicked person's id before each follow request.
     */
    Map<String, Object> followMap = new HashMap<>();
    /**
     * The feed bean most recently bound by the adapter's convert, and also the target of a
     * feed-row follow click. The follow success callbacks update this object when attentionType is
     * 1.
     */
    MainResponseBean data;
    /**
     * The strip entry last clicked, either through its follow button or the row itself. The follow
     * success callbacks update it when attentionType is 0.
     */
    MyFollow myFollow;
    /**
     * Tells the follow and unfollow success callbacks which model to update: 0 means myFollow in
     * the strip, 1 means data in the feed.
     */
    int attentionType;
    /**
     * attentionCount from the person-list response. A value of 0 switches strip rows to the
     * ll_normal layout and makes row clicks open a profile instead of the pager dialog.
     */
    int attentionSize;
    /**
     * totalCount from the person-list response. The strip row whose adapter position equals this
     * value hides its person layout and can show the "more" icon instead.
     */
    int totalSize;
    /**
     * Whether the strip row at position totalSize shows the "more" icon.
     */
    boolean isHaveMore;
    /**
     * Refreshed from SPUtils under "location" by refreshData. No shown code reads it afterwards.
     */
    CM_LocationBean cm_locationBean;
    /**
     * The city last read by putCity from the "choosecityss" preference. If it is null, the "city"
     * key in map is left unchanged.
     */
    City city;
    /**
     * Set in onAttach from the parent fragment and called on every scroll to show or hide the
     * back-to-top control.
     */
    MainCall iCallBack;

    /**
     * Set to true at the start of initView. setUserVisibleHint can fire before the view exists,
     * and refreshing then would use the unbound refreshLayout and empty request maps.
     */
    boolean viewIsOk = false;
    /**
     * Whether the message header currently shows every message. It is reset to false each time the
     * header is rebuilt.
     */
    boolean isExpand = false;


    /**
     * Kept so that a LoginMsg with position 2 can dismiss the dialog opened from a strip row.
     */
    ViewpagerDialog viewpagerDialog;

    @Override
    protected MainInnerPresenter loadPresenter() {
        return new MainInnerPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.frag_main_inner;
    }

    @Override
    public void onAttach(Context context) {
        // The cast throws ClassCastException if the parent fragment does not implement MainCall.
        // iCallBack is then used by the scroll listener installed in initView.
        super.onAttach(context);
        iCallBack = (MainCall) getParentFragment();

    }

    /**
     * Position 1 follows a login. It puts the now-known user id back into all three request maps
     * before refreshing, because they were filled in initView, possibly before login. Position 2
     * only closes the follow dialog if one is open.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginMsg msg) {
        if (msg.getPosition() == 1) {
            if (SPUtils.getBoolean("isLand", false)) {
                map.put("userId", UserInfoManager.getInstance().getUserId());
                attentionMap.put("userId", UserInfoManager.getInstance().getUserId());
                followMap.put("user", UserInfoManager.getInstance().getUserId());
            }
            onRefresh(refreshLayout);
        } else if (msg.getPosition() == 2) {
            if (viewpagerDialog != null) {
                viewpagerDialog.dismiss();
            }

        }
    }

    /**
     * Holds the last span string built by makeSpan. Each call replaces it.
     */
    private SpannableString mSpannableString;
    /**
     * Fields shared by every message row. The layout listener of each row writes the measured
     * label size here, and makeSpan reads it immediately afterwards for that same row.
     */
    private int mImageHeight;
    private int mImageWidth;

    /**
     * Indents the first lines of the TextView so the text flows beside the
     * measured label of size mImageWidth x mImageHeight.
     *
     * @param v the TextView to be indented
     */
    protected void makeSpan(TextView v) {
        String text = v.getText().toString();

        // An empty text gives end -1, so the span is skipped and the TextView is left untouched.
        final int end = text.length() - 1;
        if (end != -1) {
            // Font spacing is the height of one line. Dividing the label height by it gives how
            // many lines must be indented.
            final float fontSize = v.getPaint().getFontSpacing();
            // For example, a label 90 px tall with 40 px line spacing gives (int) 2.25 = 2, so the
            // first two lines start to the right of the label.
            final int lineCount = (int) (mImageHeight / fontSize);
            // The margin is the label width plus 5 px. A 60 px wide label therefore pushes those
            // first lines in by 65 px.
            final MyLeadingMarginSpan2 leadingMarginSpan = new MyLeadingMarginSpan2(mImageWidth + 5, lineCount);
            mSpannableString = new SpannableString(text);
            mSpannableString.setSpan(leadingMarginSpan, 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            v.setText(mSpannableString);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The "type" key exists only when the fragment was created through getInstance or given an
        // equivalent bundle; without it, later switches on type fail.
        type = getArguments().getString("type");
        viewIsOk = true;
        // The first page request uses nowPage 1 from pageNum's initial value. The user id is read
        // now and written again on login by the LoginMsg handler.
        map.put("pageSize", pageSize);
        map.put("nowPage", pageNum);
        map.put("userId", UserInfoManager.getInstance().getUserId());
        // Must run before the first request below so that a saved city filter is already in map.
        putCity();
        // "type" is fixed at 1 for every follow request sent from this fragment.
        followMap.put("user", UserInfoManager.getInstance().getUserId());
        followMap.put("type", 1);

        attentionMap.put("userId", UserInfoManager.getInstance().getUserId());
        attentionMap.put("isMore", 0);
        // This fragment receives both the pull-to-refresh and the load-more gestures, handled by
        // onRefresh and onLoadMore.
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // Each message row sets its title and time first, then a switch on longCode fills the type
        // label, the status chip and three optional subtitle rows.
        msgAdapter = new BaseQuickAdapter<MainMsgBean, BaseViewHolder>(R.layout.item_main_recommend_ab_me, mainMsgBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, MainMsgBean item) {
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_time, item.getNotifyTime());

                // When longCode is null or empty the switch is skipped. A code not listed falls to
                // default. In both cases only the title and time are written for this bind.
                if (!TextUtils.isEmpty(item.getLongCode())) {
                    switch (item.getLongCode()) {
                        // The branches labelled 企 share one pattern: a label and status chip with
                        // their drawables, an optional second title, the meeting time in the third
                        // row and the organiser name in the fourth. They differ in the status text
                        // and in the second-title sentence.
                        case "100000001001":
                            helper.setText(R.id.tv_belong_type, "企");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_enterprise);
                            helper.setText(R.id.tv_status, "邀请");
                            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gradient_invite);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.GONE);
                            helper.setText(R.id.tv_third_title, "会议时间" + item.getMeetBeginAndEndTime());
                            helper.setText(R.id.tv_four_title, "发起人:" + item.getMeetCreateUserName());
                            break;
                        // A joined meeting whose second row shows the remaining time from
                        // getLeftTime, prefixed with a reminder label.
                        case "00010101020006":
                            helper.setText(R.id.tv_belong_type, "企");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_enterprise);
                            helper.setText(R.id.tv_status, "已加入");
                            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gradient_joined);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_second_title, "参会提醒: " + item.getLeftTime());
                            helper.setText(R.id.tv_third_title, "会议时间" + item.getMeetBeginAndEndTime());
                            helper.setText(R.id.tv_four_title, "发起人:" + item.getMeetCreateUserName());
                            break;
                        // This branch and the ones for codes 21, 22, 17, 18 and 19 below use the
                        // same joined chip layout. Only the fixed sentence in the second row
                        // differs.
                        case "20000000000020":
                            helper.setText(R.id.tv_belong_type, "企");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_enterprise);
                            helper.setText(R.id.tv_status, "已加入");
                            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gradient_joined);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_second_title, "会议时间已变更，请及时查看");
                            helper.setText(R.id.tv_third_title, "会议时间" + item.getMeetBeginAndEndTime());
                            helper.setText(R.id.tv_four_title, "发起人:" + item.getMeetCreateUserName());
                            break;
                        case "20000000000021":
                            helper.setText(R.id.tv_belong_type, "企");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_enterprise);
                            helper.setText(R.id.tv_status, "已加入");
                            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gradient_joined);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_second_title, "会议地点已变更，请及时查看");
                            helper.setText(R.id.tv_third_title, "会议时间" + item.getMeetBeginAndEndTime());
                            helper.setText(R.id.tv_four_title, "发起人:" + item.getMeetCreateUserName());
                            break;
                        case "20000000000022":
                            helper.setText(R.id.tv_belong_type, "企");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_enterprise);
                            helper.setText(R.id.tv_status, "已加入");
                            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gradient_joined);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_second_title, "会议名称已变更，请及时查看");
                            helper.setText(R.id.tv_third_title, "会议时间" + item.getMeetBeginAndEndTime());
                            helper.setText(R.id.tv_four_title, "发起人:" + item.getMeetCreateUserName());
                            break;
                        // The review-result branches hide both the status chip and the second
                        // title. The label text and drawable carry the result, and the third and
                        // fourth rows show a time and a detail that depend on the code.
                        case "00010101010501":
                            helper.setText(R.id.tv_belong_type, "审核通过");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_joined);
                            helper.getView(R.id.tv_status).setVisibility(View.GONE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.GONE);
                            helper.setText(R.id.tv_third_title, "发布时间" + item.getCreateTime());
                            // An empty or null holdCompany is shown as the fixed fallback text
                            // "未填写", so the row never reads "主办单位:null".
                            helper.setText(R.id.tv_four_title, "主办单位:" + (!TextUtils.isEmpty(item.getHoldCompany()) ? item.getHoldCompany()
                                    : "未填写"));
                            break;
                        case "00010101010504":
                            helper.setText(R.id.tv_belong_type, "审核通过");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_joined);
                            helper.getView(R.id.tv_status).setVisibility(View.GONE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.GONE);
                            helper.setText(R.id.tv_third_title, "发布时间" + item.getCreateTime());
                            helper.setText(R.id.tv_four_title, "销售经理:" + item.getSaleManager());
                            break;
                        // Both codes fall through to the same branch. The fourth row shows the
                        // verify result returned by the server after the fixed prefix.
                        case "00010101010502":
                        case "00010101010505":
                            helper.setText(R.id.tv_belong_type, "被屏蔽");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_cancel);
                            helper.getView(R.id.tv_status).setVisibility(View.GONE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.GONE);
                            helper.setText(R.id.tv_third_title, "发布时间" + item.getCreateTime());
                            helper.setText(R.id.tv_four_title, "屏蔽原因:" + item.getVerifyResult());
                            break;
                        // This pair and the next pair share their branches by fallthrough. The
                        // fourth row is a fixed sentence, not a value read from the item.
                        case "00010101010507":
                        case "00010101010509":
                            helper.setText(R.id.tv_belong_type, "认证通过");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_joined);
                            helper.getView(R.id.tv_status).setVisibility(View.GONE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.GONE);
                            helper.setText(R.id.tv_third_title, "审核时间" + item.getVerifyTime());
                            helper.setText(R.id.tv_four_title, "认证材料已通过审核，赶快去发布会议吧～");
                            break;
                        case "00010101010508":
                        case "00010101010510":
                            helper.setText(R.id.tv_belong_type, "未通过");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_cancel);
                            helper.getView(R.id.tv_status).setVisibility(View.GONE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.GONE);
                            helper.setText(R.id.tv_third_title, "发布时间" + item.getCreateTime());
                            helper.setText(R.id.tv_four_title, "认证材料未通过审核，请您重新提交认证材料");
                            break;
                        case "20000000000017":
                            helper.setText(R.id.tv_belong_type, "企");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_enterprise);
                            helper.setText(R.id.tv_status, "已加入");
                            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gradient_joined);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_second_title, "会议录音已上传，请及时查看");
                            helper.setText(R.id.tv_third_title, "会议时间" + item.getMeetBeginAndEndTime());
                            helper.setText(R.id.tv_four_title, "发起人:" + item.getMeetCreateUserName());
                            break;
                        case "20000000000018":
                            helper.setText(R.id.tv_belong_type, "企");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_enterprise);
                            helper.setText(R.id.tv_status, "已加入");
                            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gradient_joined);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_second_title, "会议图片已上传，请及时查看");
                            helper.setText(R.id.tv_third_title, "会议时间" + item.getMeetBeginAndEndTime());
                            helper.setText(R.id.tv_four_title, "发起人:" + item.getMeetCreateUserName());
                            break;
                        case "20000000000019":
                            helper.setText(R.id.tv_belong_type, "企");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_enterprise);
                            helper.setText(R.id.tv_status, "已加入");
                            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gradient_joined);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_second_title, "会议文件已上传，请及时查看");
                            helper.setText(R.id.tv_third_title, "会议时间" + item.getMeetBeginAndEndTime());
                            helper.setText(R.id.tv_four_title, "发起人:" + item.getMeetCreateUserName());
                            break;
                        // This branch and code 12 below use the "进行中" chip. Code 15 uses the same
                        // layout with the joined text and no second title.
                        case "20000000000016":
                            helper.setText(R.id.tv_belong_type, "企");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_enterprise);
                            helper.setText(R.id.tv_status, "进行中");
                            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gradient_joined);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.GONE);
                            helper.setText(R.id.tv_third_title, "会议时间" + item.getMeetBeginAndEndTime());
                            helper.setText(R.id.tv_four_title, "发起人:" + item.getMeetCreateUserName());
                            break;
                        case "20000000000015":
                            helper.setText(R.id.tv_belong_type, "企");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_enterprise);
                            helper.setText(R.id.tv_status, "已加入");
                            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gradient_joined);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.GONE);
                            helper.setText(R.id.tv_third_title, "会议时间" + item.getMeetBeginAndEndTime());
                            helper.setText(R.id.tv_four_title, "发起人:" + item.getMeetCreateUserName());
                            break;
                        case "20000000000012":
                            helper.setText(R.id.tv_belong_type, "企");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_enterprise);
                            helper.setText(R.id.tv_status, "进行中");
                            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gradient_joined);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_second_title, "有新签到记录，请查看详情");
                            helper.setText(R.id.tv_third_title, "会议时间" + item.getMeetBeginAndEndTime());
                            helper.setText(R.id.tv_four_title, "发起人:" + item.getMeetCreateUserName());
                            break;
                        case "20000000000013":
                            helper.setText(R.id.tv_belong_type, "企");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_enterprise);
                            helper.setText(R.id.tv_status, "进行中");
                            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gradient_joined);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_second_title, "请及时开始会议录音 (点击底部按钮开始录音)");
                            helper.setText(R.id.tv_third_title, "会议时间" + item.getMeetBeginAndEndTime());
                            helper.setText(R.id.tv_four_title, "发起人:" + item.getMeetCreateUserName());
                            break;
                        // The fourth row here is fixed text with zero counts; it is not filled
                        // from the item.
                        case "20000000000014":
                            helper.setText(R.id.tv_belong_type, "企");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_enterprise);
                            helper.setText(R.id.tv_status, "已结束");
                            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gradient_meet_over);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_second_title, "请及时上传会议纪要/文件等材料");
                            helper.setText(R.id.tv_third_title, "会议时间" + item.getMeetBeginAndEndTime());
                            helper.setText(R.id.tv_four_title, "会议录音: 0   |  会议纪要/文件: 0");
                            break;
                        // A cancelled meeting shows the cancel time in the third row instead of
                        // the meeting time.
                        case "100000001002":
                            helper.setText(R.id.tv_belong_type, "企");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_enterprise);
                            helper.setText(R.id.tv_status, "已取消");
                            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gradient_cancel);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.GONE);
                            helper.setText(R.id.tv_third_title, "取消时间" + item.getCancelTime());
                            helper.setText(R.id.tv_four_title, "发起人:" + item.getMeetCreateUserName());
                            break;
                        // The initiator branches (codes 23, 9, 10 and 11) use the "已发起" chip and
                        // show the invite and sign-in counts concatenated in the fourth row.
                        case "20000000000023":
                            helper.setText(R.id.tv_belong_type, "企");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_enterprise);
                            helper.setText(R.id.tv_status, "已发起");
                            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gradient_cancel);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_second_title, "会议提醒: " + item.getLeftTime());
                            helper.setText(R.id.tv_third_title, "会议时间" + item.getMeetBeginAndEndTime());
                            helper.setText(R.id.tv_four_title, "已邀请:" + item.getInviteNums() + "已签到:" + item.getSignNums());
                            break;
                        case "20000000000009":
                            helper.setText(R.id.tv_belong_type, "企");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_enterprise);
                            helper.setText(R.id.tv_status, "已发起");
                            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gradient_cancel);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_second_title, "还剩10分钟开始，请提醒参会人签到");
                            helper.setText(R.id.tv_third_title, "会议时间" + item.getMeetBeginAndEndTime());
                            helper.setText(R.id.tv_four_title, "已邀请:" + item.getInviteNums() + "已签到:" + item.getSignNums());
                            break;
                        case "20000000000010":
                            helper.setText(R.id.tv_belong_type, "企");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_enterprise);
                            helper.setText(R.id.tv_status, "已发起");
                            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gradient_cancel);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_second_title, "还剩5分钟开始，请提醒参会人签到");
                            helper.setText(R.id.tv_third_title, "会议时间" + item.getMeetBeginAndEndTime());
                            helper.setText(R.id.tv_four_title, "已邀请:" + item.getInviteNums() + "已签到:" + item.getSignNums());
                            break;
                        case "20000000000011":
                            helper.setText(R.id.tv_belong_type, "企");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_enterprise);
                            helper.setText(R.id.tv_status, "已发起");
                            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gradient_cancel);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_second_title, "即将开始，请提醒参会人签到");
                            helper.setText(R.id.tv_third_title, "会议时间" + item.getMeetBeginAndEndTime());
                            helper.setText(R.id.tv_four_title, "已邀请:" + item.getInviteNums() + "已签到:" + item.getSignNums());
                            break;
                        // Three codes share one update branch through fallthrough. The third row
                        // shows the update time instead of the meeting time.
                        case "00010101020001":
                        case "00010101020002":
                        case "00010101020003":
                            helper.setText(R.id.tv_belong_type, "行");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_industry);
                            helper.setText(R.id.tv_status, "更新");
                            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gradient_invite);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.GONE);
                            helper.setText(R.id.tv_third_title, "更新时间" + item.getUpdateTime());
                            helper.setText(R.id.tv_four_title, "主办单位:" + (!TextUtils.isEmpty(item.getHoldCompany()) ? item.getHoldCompany()
                                    : "未填写"));
                            break;
                        // The industry signup branches hide the fourth row. Their second rows add
                        // different fixed suffixes after the left-time text.
                        case "00010101010402":
                            helper.setText(R.id.tv_belong_type, "行");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_industry);
                            helper.setText(R.id.tv_status, "已报名");
                            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gradient_joined);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_second_title, "参会提醒: " + item.getLeftTime());
                            helper.setText(R.id.tv_third_title, "会议时间" + item.getMeetBeginAndEndTime());
                            helper.getView(R.id.tv_four_title).setVisibility(View.GONE);
                            break;
                        case "00010101010403":
                            helper.setText(R.id.tv_belong_type, "行");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_industry);
                            helper.setText(R.id.tv_status, "已报名");
                            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gradient_joined);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_second_title, "参会提醒: " + item.getLeftTime() + "[请点击确认参会]");
                            helper.setText(R.id.tv_third_title, "会议时间" + item.getMeetBeginAndEndTime());
                            helper.getView(R.id.tv_four_title).setVisibility(View.GONE);
                            break;
                        case "00010101020005":
                            helper.setText(R.id.tv_belong_type, "行");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_industry);
                            helper.setText(R.id.tv_status, "已报名");
                            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gradient_joined);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_second_title, "参会提醒: " + item.getLeftTime() + "[祝您参会愉快! ]");
                            helper.setText(R.id.tv_third_title, "会议时间" + item.getMeetBeginAndEndTime());
                            helper.getView(R.id.tv_four_title).setVisibility(View.GONE);
                            break;
                        case "20000000000001":
                            helper.setText(R.id.tv_belong_type, "行");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_enterprise);
                            helper.setText(R.id.tv_status, "进行中");
                            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gradient_joined);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.GONE);
                            helper.setText(R.id.tv_third_title, "会议时间" + item.getMeetBeginAndEndTime());
                            helper.setText(R.id.tv_four_title, "已报名: " + item.getApplyNums() + "人|评论: " + item.getCommentNums() + "条");
                            helper.getView(R.id.tv_four_title).setVisibility(View.VISIBLE);
                            break;
                        case "20000000000006":
                            helper.setText(R.id.tv_belong_type, "行");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_enterprise);
                            helper.setText(R.id.tv_status, "已报名");
                            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gradient_joined);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_second_title, "参会提醒: " + item.getLeftTime() + "[祝您参会愉快! ]");
                            helper.setText(R.id.tv_third_title, "会议时间" + item.getMeetBeginAndEndTime());
                            helper.getView(R.id.tv_four_title).setVisibility(View.GONE);
                            break;
                        case "20000000000002":
                            helper.setText(R.id.tv_belong_type, "行");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_enterprise);
                            // A null or empty funCode, or any value other than "3", shows the
                            // ended status text.
                            helper.setText(R.id.tv_status, !TextUtils.isEmpty(item.getFunCode()) && item.getFunCode().equals("3") ? "进行中" : "已结束");
                            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gradient_joined);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_second_title, "会议有新评论 [点击去详情查看]");
                            helper.setText(R.id.tv_third_title, "已报名: " + item.getApplyNums() + "人  |  评论: " + item.getCommentNums() + "条");
                            helper.getView(R.id.tv_four_title).setVisibility(View.GONE);
                            break;
                        // The new-function branch hides the chip, the second row and the third
                        // row, and puts the feature description in the fourth.
                        case "00010101020004":
                            helper.setText(R.id.tv_belong_type, "新功能");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_cancel);
                            helper.getView(R.id.tv_status).setVisibility(View.GONE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.GONE);
                            helper.getView(R.id.tv_third_title).setVisibility(View.GONE);
                            helper.setText(R.id.tv_four_title, item.getNewFunctionDescription());
                            break;
                        case "00010101010404":
                            helper.setText(R.id.tv_belong_type, "行");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_industry);
                            helper.setText(R.id.tv_status, "邀请");
                            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gradient_invite);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_four_title).setVisibility(View.GONE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.VISIBLE);
                            // With a holdCompany such as X the second row reads "[X]邀请您参会". When
                            // it is empty, the fixed word "主办方" is used instead of the bracketed
                            // name.
                            helper.setText(R.id.tv_second_title, String.format("%s邀请您参会",
                                    !TextUtils.isEmpty(item.getHoldCompany()) ? "[" + item.getHoldCompany() + "]" : "主办方"));
                            helper.setText(R.id.tv_third_title, "会议时间" + item.getMeetBeginAndEndTime());
                            break;
                        case "20000000000003":
                            helper.setText(R.id.tv_belong_type, "行");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_industry);
                            helper.setText(R.id.tv_status, "已发布");
                            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gradient_cancel);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.GONE);
                            helper.setText(R.id.tv_third_title, "会议时间" + item.getMeetBeginAndEndTime());
                            helper.setText(R.id.tv_four_title, "主办单位:" + (!TextUtils.isEmpty(item.getHoldCompany()) ? item.getHoldCompany()
                                    : "未填写"));
                            helper.getView(R.id.tv_four_title).setVisibility(View.VISIBLE);
                            break;
                        case "00010101":
                            helper.setText(R.id.tv_belong_type, "行");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_industry);
                            helper.setText(R.id.tv_status, "新");
                            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gradient_cancel);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.GONE);
                            helper.setText(R.id.tv_third_title, "会议时间" + item.getMeetBeginAndEndTime());
                            helper.setText(R.id.tv_four_title, "主办单位:" + (!TextUtils.isEmpty(item.getHoldCompany()) ? item.getHoldCompany()
                                    : "未填写"));
                            helper.getView(R.id.tv_four_title).setVisibility(View.VISIBLE);
                            break;
                        // The site branches use the 场地 label. Their third row lists the meeting
                        // rooms, and for code 7 also the starting price.
                        case "20000000000007":
                            helper.setText(R.id.tv_belong_type, "场地");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_cancel);
                            helper.setText(R.id.tv_status, "已发布");
                            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gradient_cancel);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.GONE);
                            helper.setText(R.id.tv_third_title, "会议室: " + item.getMeetRooms() + "价格: ¥" + item.getMeetRoomPrice() + "起");
                            helper.setText(R.id.tv_four_title, "销售经理:" + item.getSaleManager());
                            helper.getView(R.id.tv_four_title).setVisibility(View.VISIBLE);
                            break;
                        case "20000000000008":
                            helper.setText(R.id.tv_belong_type, "场地");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_cancel);
                            helper.setText(R.id.tv_status, "已发布");
                            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gradient_cancel);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.GONE);
                            helper.setText(R.id.tv_third_title, "会议室: " + item.getMeetRooms() + "请尽快添加会议室");
                            helper.setText(R.id.tv_four_title, "销售经理:" + item.getSaleManager());
                            helper.getView(R.id.tv_four_title).setVisibility(View.VISIBLE);
                            break;
                        case "00010102":// 场地动态-发布
                            helper.setText(R.id.tv_belong_type, "场地");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_cancel);
                            helper.setText(R.id.tv_status, "新");
                            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gradient_cancel);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.GONE);
                            helper.setText(R.id.tv_third_title, "发布时间: " + item.getCreateTime());
                            helper.setText(R.id.tv_four_title, "销售经理:" + item.getSaleManager());
                            helper.getView(R.id.tv_four_title).setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                }

                // measure the type label so the title can be indented beside it
                helper.getView(R.id.tv_belong_type).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself first, so it runs once after the next
                        // layout. Every bind registers a new one, so rebinding a recycled row
                        // measures its label again.
                        helper.getView(R.id.tv_belong_type).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // The size is measured only after layout, because before that
                        // getMeasuredWidth and getMeasuredHeight of a freshly bound label can
                        // still reflect the previous content.
                        mImageWidth = helper.getView(R.id.tv_belong_type).getMeasuredWidth();
                        mImageHeight = helper.getView(R.id.tv_belong_type).getMeasuredHeight();

                        // makeSpan rebuilds tv_title from its current plain text, so the title set
                        // at the top of convert is what gets indented.
                        makeSpan((TextView) helper.getView(R.id.tv_title));
                    }
                });
            }
        };


        attentionAdapter = new BaseQuickAdapter<MyFollow, BaseViewHolder>(R.layout.item_main_attention, attentionList) {
            @Override
            protected void convert(BaseViewHolder helper, MyFollow item) {
                // An entry flagged as updated gets the red ring. The same choice is applied to the
                // fl frame further down.
                helper.setBackgroundRes(R.id.fl_normal, item.isUpdate() ? R.drawable.oval_main_attention_red : R.drawable.oval_main_attention);
                // isFollowHe equal to 1 shows the followed state. Any other value, including 0,
                // shows the follow button.
                if (item.getIsFollowHe() == 1) {
                    helper.setText(R.id.tv_attention, "已关注");
                    helper.getView(R.id.tv_attention).setBackgroundResource(R.drawable.shape_attention_not_round);
                } else {
                    helper.setText(R.id.tv_attention, "关注");
                    helper.getView(R.id.tv_attention).setBackgroundResource(R.drawable.attention_red);
                }

                // With no followed people the strip uses the ll_normal and iv_normal views, and
                // otherwise the ll_normals and iv_normals views. In either layout, the row at
                // position totalSize hides the person and shows the "more" icon only when
                // isHaveMore is true. For example, with totalSize 6 and isHaveMore true, position
                // 6 shows only the icon.
                if (attentionSize == 0) {
                    helper.getView(R.id.ll_normal).setVisibility(helper.getAdapterPosition() != totalSize ? View.VISIBLE : View.GONE);
                    helper.getView(R.id.ll_normals).setVisibility(View.GONE);
                    helper.getView(R.id.iv_normal).setVisibility(helper.getAdapterPosition() == totalSize && isHaveMore ? View.VISIBLE : View.GONE);

                    helper.getView(R.id.iv_normals).setVisibility(View.GONE);
                } else {
                    helper.getView(R.id.ll_normal).setVisibility(View.GONE);
                    helper.getView(R.id.ll_normals).setVisibility(helper.getAdapterPosition() != totalSize ? View.VISIBLE : View.GONE);
                    helper.getView(R.id.iv_normals).setVisibility(helper.getAdapterPosition() == totalSize && isHaveMore ? View.VISIBLE : View.GONE);
                    helper.getView(R.id.iv_normal).setVisibility(View.GONE);
                }
                helper.getView(R.id.fl).setBackgroundResource(item.isUpdate() ? R.drawable.oval_main_attention_red : R.drawable.oval_main_attention);


                // Both "more" icons open the same screen, one for each of the two row layouts.
                helper.getView(R.id.iv_more).setOnClickListener(v -> GotoPageUtil.gotoPageAct(getActivity(), AttentionMoreActivity.class));
                helper.getView(R.id.iv_mores).setOnClickListener(v -> GotoPageUtil.gotoPageAct(getActivity(), AttentionMoreActivity.class));
                helper.setText(R.id.tv_name, item.getName());
                helper.setText(R.id.tv_names, item.getName());
                // Glide is only called while the fragment is attached, because getActivity returns
                // null after detach.
                if (getActivity() != null) {
                    Glide.with(getActivity()).load(item.getMainPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) helper.getView(R.id.iv_avatar));
                    Glide.with(getActivity()).load(item.getMainPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) helper.getView(R.id.iv_avatars));
                }
                // The verified badge shows only when isAuth is exactly "1". Null or empty values
                // hide it.
                helper.getView(R.id.iv_vertify).setVisibility(!TextUtils.isEmpty(item.getIsAuth()) && item.getIsAuth().equals("1") ? View.VISIBLE : View.GONE);
                helper.getView(R.id.iv_vertifys).setVisibility(!TextUtils.isEmpty(item.getIsAuth()) && item.getIsAuth().equals("1") ? View.VISIBLE : View.GONE);
                // The follow button first passes the login check. loginState runs the follow or
                // unfollow only once a user is logged in.
                helper.getView(R.id.tv_attention).setOnClickListener(v -> UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(getActivity(), 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        // The clicked entry and attentionType 0 are stored before the request, so
                        // payAttentionSuccess and cancelAttentionSuccess update this strip entry
                        // rather than a feed row.
                        myFollow = item;
                        attentionType = 0;
                        if (myFollow.getIsFollowHe() == 1) {
                            mPresenter.cancelAttention(UserInfoManager.getInstance().getUserId(), item.getId());
                        } else {
                            // The shared followMap keeps its "user" and "type" keys, and only the
                            // target id changes between clicks.
                            followMap.put("taget", item.getId());
                            mPresenter.payAttention(followMap);
                        }
                    }
                }));
            }
        };

        msgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mainMsgBeanList, the list currently shown. It is the same
                // in the collapsed and expanded states for the first three rows.
                MainMsgBean msg = mainMsgBeanList.get(position);
                // Sent without waiting, alongside the navigation below. A reply with code 200
                // posts "msg_refresh", which onEventMainThread turns into onRefresh; errors only
                // reach the base observer.
                Http.getHttpService().getOrderDetail(msg.getPkMsgId()).compose(new CommonTransformer<>())
                        .subscribe(new CommonObserver<BaseBean<MeetBeanMsg>>(getActivity()) {
                            @Override
                            public void onNext(BaseBean<MeetBeanMsg> beanBean) {
                                super.onNext(beanBean);
                                if (beanBean.getCode() == 200) {
                                    EventBus.getDefault().post(new EventBusBean("msg_refresh", 1));
                                }
                            }

                            @Override
                            public void onError(Throwable throwable) {
                                super.onError(throwable);
                            }
                        });

                // Routes by longCode to a detail screen, and every branch starts it with request
                // code 2. An empty code or one not listed opens nothing.
                if (!TextUtil.isEmpty(msg.getLongCode())) {
                    switch (msg.getLongCode()) {
                        case "00010101010501":
                        case "00010101":
                        case "00010101020005":
                        case "20000000000003":
                        case "20000000000001":
                        case "00010101010402":
                        case "00010101010404":
                            // These codes open the same meeting detail screen with the message id
                            // and a fixed "type" of 2.
                            Intent intentMeetDetail = new Intent(getActivity(), MeetDetailActivity.class);
                            intentMeetDetail.putExtra("id", msg.getId());
                            intentMeetDetail.putExtra("type", 2);
                            startActivityForResult(intentMeetDetail, 2);
                            break;
                        case "00010101010502":
                            Intent intentDraftCancel = new Intent(getActivity(), DraftActivity.class);
                            intentDraftCancel.putExtra("type", 2);
                            startActivityForResult(intentDraftCancel, 2);
                            break;
                        case "00010101010504":
                        case "00010102"://场地动态-发布
                        case "20000000000007":
                            Intent intentSiteDetail = new Intent(getActivity(), SiteDetailActivity.class);
                            intentSiteDetail.putExtra("siteId", msg.getId());
                            startActivityForResult(intentSiteDetail, 2);
                            break;
                        case "00010101010505":
                            Intent intentssDraftCanc = new Intent(getActivity(), RelSaveDraftActivity.class);
                            startActivityForResult(intentssDraftCanc, 2);
                            break;
                        case "00010101010507":
                            // The four verification branches differ only in the "which" (1 or 2)
                            // and "result" (2 or 3) extras. All four forward the expire time.
                            Intent intentsCertss = new Intent(getActivity(), AuthSubActivity.class);
                            intentsCertss.putExtra("which", 1);
                            intentsCertss.putExtra("result", 2);
                            intentsCertss.putExtra("expire", msg.getExpireTime());
                            startActivityForResult(intentsCertss, 2);
                            break;
                        case "00010101010508":
                            Intent intentsCert = new Intent(getActivity(), AuthSubActivity.class);
                            intentsCert.putExtra("which", 1);
                            intentsCert.putExtra("result", 3);
                            intentsCert.putExtra("expire", msg.getExpireTime());
                            startActivityForResult(intentsCert, 2);
                            break;
                        case "00010101010509":
                            Intent intentsCerts = new Intent(getActivity(), AuthSubActivity.class);
                            intentsCerts.putExtra("which", 2);
                            intentsCerts.putExtra("result", 2);
                            intentsCerts.putExtra("expire", msg.getExpireTime());
                            startActivityForResult(intentsCerts, 2);
                            break;
                        case "00010101010510":
                            Intent intentCerts = new Intent(getActivity(), AuthSubActivity.class);
                            intentCerts.putExtra("which", 2);
                            intentCerts.putExtra("result", 3);
                            intentCerts.putExtra("expire", msg.getExpireTime());
                            startActivityForResult(intentCerts, 2);
                            break;
                        case "00010101020004":
                            Intent intentRealNameCert = new Intent(getActivity(), AccountForActivity.class);
                            intentRealNameCert.putExtra("type", 5);
                            startActivityForResult(intentRealNameCert, 2);
                            break;
                        case "20000000000008":
                            Intent intentSite = new Intent(getActivity(), AddMtRmNewActivity.class);
                            intentSite.putExtra("placeId", msg.getId());
                            startActivityForResult(intentSite, 2);
                            break;
                        case "20000000000006":
                            Intent intentCameraHis = new Intent(getActivity(), PlaceScanHistoryActivity.class);
                            intentCameraHis.putExtra("id", msg.getId());
                            intentCameraHis.putExtra("type", 8);
                            startActivityForResult(intentCameraHis, 2);
                            break;
                        case "20000000000002":
                            Intent intentEvaluate = new Intent(getActivity(), FriendCommentActivity.class);
                            intentEvaluate.putExtra("id", msg.getId());
                            startActivityForResult(intentEvaluate, 2);
                            break;
                        case "00010101010403":
                            Intent intentJoinIn = new Intent(getActivity(), MsgJoinInActivity.class);
                            intentJoinIn.putExtra("meetingId", msg.getId());
                            startActivityForResult(intentJoinIn, 2);
                            break;
                        case "00010101020001":
                        case "00010101020002":
                        case "00010101020003":
                            Intent intentMeet = new Intent(getActivity(), MeetDetailShowActivity.class);
                            intentMeet.putExtra("id", msg.getId());
                            // A null skipPosition gives 0. A non-numeric value makes
                            // Integer.valueOf throw NumberFormatException on click.
                            intentMeet.putExtra("position", msg.getSkipPosition() != null ? Integer.valueOf(msg.getSkipPosition()) : 0);
                            startActivityForResult(intentMeet, 2);
                            break;
                        case "20000000000009":
                        case "20000000000010":
                        case "20000000000011":
                            // These three codes share the sign-in export screen, which also
                            // receives the message title.
                            Intent intentSignExport = new Intent(getActivity(), ActivitySignandexport.class);
                            intentSignExport.putExtra("id", msg.getId());
                            intentSignExport.putExtra("title", msg.getTitle());
                            startActivityForResult(intentSignExport, 2);
                            break;
                        case "20000000000012":
                            Intent intentSignHistory = new Intent(getActivity(), SignhistoryActivity.class);
                            intentSignHistory.putExtra("id", msg.getId());
                            startActivityForResult(intentSignHistory, 2);
                            break;
                        case "20000000000014":
                            Intent intentmeetSummary = new Intent(getActivity(), ActivityMeetingsummary.class);
                            intentmeetSummary.putExtra("id", msg.getId());
                            startActivityForResult(intentmeetSummary, 2);
                            break;
                        case "00010101020006":
                        case "20000000000015":
                        case "20000000000016":
                        case "20000000000017":
                        case "20000000000018":
                        case "20000000000019":
                        case "20000000000020":
                        case "20000000000021":
                        case "20000000000022":
                            // The joined enterprise codes all open the enterprise detail screen
                            // with only the id.
                            Intent intentEnterpriseMeet = new Intent(getActivity(), ActivityenterprisemeetDetial.class);
                            intentEnterpriseMeet.putExtra("id", msg.getId());
                            startActivityForResult(intentEnterpriseMeet, 2);
                            break;
                        case "100000001001":
                            Intent intentNotification = new Intent(getActivity(), ActivitymeetNotification.class);
                            intentNotification.putExtra("id", msg.getId());
                            startActivityForResult(intentNotification, 2);
                            break;
                        case "100000001002":
                            // Opens the same screen as the joined codes but adds the "path" extra
                            // "message", which the other branch omits.
                            Intent intentEnterpriseMeetMsg = new Intent(getActivity(), ActivityenterprisemeetDetial.class);
                            intentEnterpriseMeetMsg.putExtra("id", msg.getId());
                            intentEnterpriseMeetMsg.putExtra("path", "message");
                            startActivityForResult(intentEnterpriseMeetMsg, 2);
                            break;
                        default:
                            break;
                    }
                }


            }
        });
        attentionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked entry is stored in myFollow, so a later follow callback sees it as
                // well.
                myFollow = attentionList.get(position);
                if (attentionSize == 0) {
                    //查看个人主页
                    Intent intent = new Intent(getActivity(), PersonHomePageActivity.class);
                    // The "type" extra is "0" when the entry is the logged-in user and "1"
                    // otherwise. A null or empty id counts as someone else.
                    intent.putExtra("type", !TextUtils.isEmpty(myFollow.getId()) && myFollow.getId().equals(UserInfoManager.getInstance().getUserId()) ? "0" : "1");
                    intent.putExtra("id", myFollow.getId());
                    startActivity(intent);
                } else {
                    // Clearing the update flag removes the red ring from that entry before the
                    // dialog opens.
                    myFollow.setUpdate(false);
                    attentionAdapter.notifyDataSetChanged();
                    // Copies every entry except the last one, which is the blank MyFollow appended
                    // after each person-list response. For example, 4 people plus the blank give a
                    // list of 4, and the clicked position still points at the same person.
                    List<MyFollow> follows = new ArrayList<>();
                    for (int i = 0; i < attentionList.size() - 1; i++) {
                        follows.add(attentionList.get(i));
                    }
                    // The dialog reference is kept so that a LoginMsg with position 2 can close
                    // it.
                    viewpagerDialog = ViewpagerDialog.newInstance(position, follows);
                    viewpagerDialog.show(getChildFragmentManager(), "fragment");
                }

            }
        });
        adapter = new MyBaseMultiItemQuickAdapter<MainMultiBean, BaseViewHolder>(mdatas) {

            @Override
            protected void setItemLayout() {
                // Maps item types to layouts. 33 and 77 are the three-image variants of 3 and 7; 6
                // and 7 reuse the single-image page layout; 10 reuses the video layout; 9 and 11
                // reuse the file layout.
                addItemType(1, R.layout.item_main_video);
                addItemType(2, R.layout.item_main_audio);
                addItemType(3, R.layout.item_main_page_one);
                // 图集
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
                // Overwrites the shared data field on every bind, so after scrolling it holds the
                // last bound row, not necessarily the clicked one.
                data = item.getData();
                // Only the 关注 tab shows the author block with avatar, name, subtitle and follow
                // button. Other tabs hide it.
                if (type.equals("关注")) {
                    helper.getView(R.id.ll_unit_info).setVisibility(View.VISIBLE);
                    helper.setText(R.id.name, data.getTitle());
                    if (getActivity() != null) {
                        Glide.with(getActivity()).load(data.getHeadIconUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) helper.getView(R.id.rciv_user_head));
                    }
                    helper.setText(R.id.tv_description, data.getSubTitle());
                    // The follow button is hidden when isAttention is "1" and shown for any other
                    // value, including null.
                    helper.getView(R.id.tv_attention).setVisibility(!TextUtils.isEmpty(data.getIsAttention()) && data.getIsAttention().equals("1") ? View.GONE : View.VISIBLE);
                    helper.getView(R.id.tv_attention).setOnClickListener(v -> UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(getActivity(), 1, new IloginStateListener() {
                        @Override
                        public void loginState() {
                            // data is read again inside the callback because later binds may have
                            // replaced it. This points the success callbacks at the clicked row.
                            data = item.getData();
                            // attentionType 1 tells the follow callbacks to update data and
                            // refresh the feed adapter.
                            attentionType = 1;
                            if (!TextUtils.isEmpty(data.getIsAttention()) && data.getIsAttention().equals("1")) {
                                mPresenter.cancelAttention(UserInfoManager.getInstance().getUserId(), data.getUser());
                            } else {
                                followMap.put("taget", data.getUser());
                                mPresenter.payAttention(followMap);
                            }
                        }
                    }));
                    // Opens the author's page, using the same self check as the strip ("0" for the
                    // logged-in user, "1" otherwise).
                    helper.getView(R.id.ll_unit_info).setOnClickListener(v -> {
                        Intent intent = new Intent(getActivity(), PersonHomePageActivity.class);
                        intent.putExtra("type", !TextUtils.isEmpty(item.getData().getUser()) && item.getData().getUser().equals(UserInfoManager.getInstance().getUserId()) ? "0" : "1");
                        intent.putExtra("id", item.getData().getUser());
                        startActivity(intent);
                    });
                } else {
                    helper.getView(R.id.ll_unit_info).setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_from, data.getLocation());
                // The relative time uses two helpers from ApplyedActivity. Below 24, a value of 0
                // falls through to getDaySubs for "刚刚" or a count with "分钟前", and other values get
                // "小时前". At 24 or more the absolute date branch below is used.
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
                    // Takes the month and day from a time shaped like yyyy-MM-dd HH:mm.
                    // split("-")[1] gives MM, and split("-")[2] cut at the space gives dd, which
                    // are joined with "月" and "日".
                    helper.setText(R.id.tv_time, data.getTime().split("-")[1] + "月" + data.getTime().split("-")[2].split(" ")[0] + "日");
                }

                // Type 6 has no case here, so its rows get only the header block, location and
                // time. Other types fill the image, brief and title views of their layout.
                switch (item.getItemType()) {
                    case 1:
                    case 10:
                        if (getActivity() != null) {
                            // The query string appended to the video URL asks the host for a JPEG
                            // snapshot, so Glide loads a still frame instead of the video.
                            Glide.with(getActivity()).load((data.getVideoUrl() + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast")).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) helper.getView(R.id.iv));
                        }
                        // The title is set as plain text and then read back and replaced with the
                        // colored version. getStyle colors the first 4 characters, which cover the
                        // bracketed tag "[视频]".
                        helper.setText(R.id.tv_title, "[视频] " + data.getSecondTitle());
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 4, item.getItemType()));
                        break;
                    case 2:
                        // getStyle has no case for type 2, so audio titles come back with no color
                        // span.
                        helper.setText(R.id.tv_title, "[音频] " + data.getSecondTitle());
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 4, item.getItemType()));
                        break;
                    case 3:
                        // A single-image page with no images hides the image view. Otherwise only
                        // the first image is loaded.
                        if (data.getImgsArray() == null || data.getImgsArray().size() == 0) {
                            helper.getView(R.id.iv).setVisibility(View.GONE);
                        } else {
                            helper.getView(R.id.iv).setVisibility(View.VISIBLE);
                            if (getActivity() != null) {
                                Glide.with(getActivity()).load(data.getImgsArray().get(0)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) helper.getView(R.id.iv));
                            }
                        }
                        helper.setText(R.id.tv_title, "[文章] " + data.getSecondTitle());
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 4, item.getItemType()));
                        break;
                    case 33:
                        // Type 33 is assigned only when imgsArray has at least 3 entries, so
                        // get(0) to get(2) below are within range.
                        helper.getView(R.id.iv).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ivv).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ivv).setVisibility(View.VISIBLE);
                        if (getActivity() != null) {
                            Glide.with(getActivity()).load(data.getImgsArray().get(0)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) helper.getView(R.id.iv));
                            Glide.with(getActivity()).load(data.getImgsArray().get(1)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) helper.getView(R.id.ivv));
                            Glide.with(getActivity()).load(data.getImgsArray().get(2)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) helper.getView(R.id.ivvv));
                        }
                        helper.setText(R.id.tv_title, "[文章] " + data.getSecondTitle());
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 4, item.getItemType()));
                        break;
                    case 4:
                        // The brief view is hidden when the brief is null or empty and is still
                        // given the text, so it is ready when a recycled row shows it again.
                        if (TextUtils.isEmpty(data.getBriefContent())) {
                            helper.getView(R.id.tv_brief).setVisibility(View.GONE);
                        } else {
                            helper.getView(R.id.tv_brief).setVisibility(View.VISIBLE);
                        }
                        helper.setText(R.id.tv_brief, data.getBriefContent());
                        helper.setText(R.id.tv_title, "[文稿] " + data.getSecondTitle());
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 4, item.getItemType()));
                        break;
                    case 9:
                    case 11:
                        if (TextUtils.isEmpty(data.getBriefContent())) {
                            helper.getView(R.id.tv_brief).setVisibility(View.GONE);
                        } else {
                            helper.getView(R.id.tv_brief).setVisibility(View.VISIBLE);
                        }
                        helper.setText(R.id.tv_brief, data.getBriefContent());
                        helper.setText(R.id.tv_title, "[文件] " + data.getSecondTitle());
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 4, item.getItemType()));

                        break;
                    case 5:
                        if (data.getImgsArray() != null && data.getImgsArray().size() != 0) {
                            if (getActivity() != null) {
                                Glide.with(getActivity()).load(data.getImgsArray().get(0)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) helper.getView(R.id.iv));
                            }
                        }
                        // Guest rows show name and subtitle next to the image; the image is loaded
                        // only when at least one exists.
                        helper.setText(R.id.name, data.getTitle());
                        helper.setText(R.id.tv_descriptions, data.getSubTitle());
                        helper.setText(R.id.tv_brief, data.getBriefContent());
                        helper.setText(R.id.tv_title, "[嘉宾] " + data.getSecondTitle());
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 4, item.getItemType()));
                        break;
                    case 7:
                        if (data.getImgsArray() == null || data.getImgsArray().size() == 0) {
                            helper.getView(R.id.iv).setVisibility(View.GONE);
                        } else {
                            helper.getView(R.id.iv).setVisibility(View.VISIBLE);
                            if (getActivity() != null) {
                                Glide.with(getActivity()).load(data.getImgsArray().get(0)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) helper.getView(R.id.iv));
                            }
                        }
                        helper.setText(R.id.tv_title, "[赞助商] " + data.getSecondTitle());
                        // Sponsor titles use startNum 5 because "[赞助商]" is five characters, one
                        // more than the other four-character tags.
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 5, item.getItemType()));
                        break;
                    case 77:
                        // Like type 33, type 77 is only assigned with three or more images, so the
                        // three loads below stay within range.
                        helper.getView(R.id.iv).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ivv).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ivv).setVisibility(View.VISIBLE);
                        if (getActivity() != null) {
                            Glide.with(getActivity()).load(data.getImgsArray().get(0)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) helper.getView(R.id.iv));
                            Glide.with(getActivity()).load(data.getImgsArray().get(1)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) helper.getView(R.id.ivv));
                            Glide.with(getActivity()).load(data.getImgsArray().get(2)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) helper.getView(R.id.ivvv));
                        }
                        helper.setText(R.id.tv_title, "[赞助商] " + data.getSecondTitle());
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 5, item.getItemType()));
                        break;
                    default:
                        break;
                }
            }
        };

        // The feed list uses a vertical layout with 1 px divider lines between rows.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(RvLineUtils.get1pxLine(getActivity()));
        // Routes by getType. Types 2, 6 and 10 have no case, so tapping those rows opens nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MainMultiBean mainMultiBean = mdatas.get(position);
                switch (mainMultiBean.getType()) {
                    case 1:
                        MainVideoDetailActivity.launch(getActivity(), mainMultiBean.getData().getDataId(), mainMultiBean.getData().getDetailType());
                        break;
                    case 3:
                    case 33:
                        MainPageDetailActivity.launch(getActivity(), mainMultiBean.getData().getDataId(), mainMultiBean.getData().getDetailType());
                        break;
                    case 4:
                    case 9:
                    case 11:
                        MainFileDetailActivity.launch(getActivity(), mainMultiBean.getData().getDataId(), mainMultiBean.getData().getDetailType());
                        break;
                    case 5:
                        MeetLadyDetailActivity.launch(getActivity(), mainMultiBean.getData().getDataId(), mainMultiBean.getData().getDetailType());
                        break;
                    case 7:
                    case 77:
                        MeetPartnerDetailActivity.launch(getActivity(), mainMultiBean.getData().getDataId(), mainMultiBean.getData().getDetailType());
                        break;
                    default:
                        break;
                }

            }
        });
        String typeNow = type;
        // The initial load per tab. It runs once per initView, and later loads go through
        // onRefresh and onLoadMore.
        switch (typeNow) {
            case "关注":
                // The 关注 tab loads two things at once: the person strip, which fills the header,
                // and the posts, which fill mdatas.
                mPresenter.getMainAttentionPersonList(attentionMap);
                mPresenter.getMainAttentionList(map);
                break;
            case "推荐":
                // Shows the cached first page saved by getMainRecommandListSuccess before the
                // network replies. An empty string means nothing is cached.
                String main = SPUtils.getString("main", "");
                if (!TextUtils.isEmpty(main)) {
                    // isRefresh is set to true so that the first network response clears these
                    // cached rows instead of appending after them.
                    isRefresh = true;
                    List<MainResponseBean> mainResponseBeans = new Gson().fromJson(main, new TypeToken<List<MainResponseBean>>() {
                    }.getType());
                    for (MainResponseBean mainResponseBean : mainResponseBeans) {
                        MainMultiBean mainMultiBean = new MainMultiBean();
                        mainMultiBean.setData(mainResponseBean);
                        // A bean with no detailType keeps whatever type MainMultiBean starts with.
                        if (!TextUtils.isEmpty(mainResponseBean.getDetailType())) {
                            switch (mainResponseBean.getDetailType()) {
                                case "3":
                                    // Type "3" becomes 33 only with three or more images. For
                                    // example, 2 images give 3 and a single image, while 4 images
                                    // give 33 and the three-image layout.
                                    if (mainResponseBean.getImgsArray() == null || mainResponseBean.getImgsArray().size() < 3) {
                                        mainMultiBean.setType(Integer.valueOf(mainResponseBean.getDetailType()));
                                    } else {
                                        mainMultiBean.setType(Integer.valueOf("33"));
                                    }
                                    break;
                                case "7":
                                    if (mainResponseBean.getImgsArray() == null || mainResponseBean.getImgsArray().size() < 3) {
                                        mainMultiBean.setType(Integer.valueOf(mainResponseBean.getDetailType()));
                                        mainMultiBean.setType(Integer.valueOf(mainResponseBean.getDetailType()));
                                    } else {
                                        mainMultiBean.setType(Integer.valueOf("77"));
                                    }
                                    break;
                                default:
                                    // Integer.valueOf throws NumberFormatException if the server
                                    // sends a non-numeric detailType.
                                    mainMultiBean.setType(Integer.valueOf(mainResponseBean.getDetailType()));
                                    break;
                            }


                        }
                        mdatas.add(mainMultiBean);
                    }
                    adapter.notifyDataSetChanged();
                }
                mPresenter.getMainRecommandList(map);
                break;
            default:
                // For other tabs, the tab's own text is sent as the "menu" filter.
                map.put("menu", type);
                mPresenter.getMainOtherList(map);
                break;
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // The running vertical scroll offset of this list, kept only in this listener.
            private int totalDy = 0;


            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // dy is positive scrolling down and negative scrolling up, so totalDy follows the
                // distance from the top.
                totalDy += dy;

                // The back-to-top control shows once the list is more than 478 px down. For
                // example, 300 then 200 px gives 500 and shows it, and scrolling 30 px back up to
                // 470 hides it again.
                iCallBack.showIvTop(totalDy > 478 ? true : false);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }
        });


    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Once the view is built, every change of the hint triggers a refresh, whether it becomes
        // true or false.
        if (viewIsOk) {
            onRefresh(refreshLayout);
        }
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }


    @Override
    public void onEventMainThread(EventBusBean baseBean) {
        super.onEventMainThread(baseBean);
        // "main_refresh" with code 1 refreshes and scrolls to the top, and code 2 only scrolls.
        // "msg_refresh", posted after a message click, reloads the current tab.
        if (baseBean != null && "main_refresh".equals(baseBean.getState())) {
            switch (baseBean.getStatusCode()) {
                case 1:
                    // autoRefresh shows the refresh animation and calls onRefresh through the
                    // listener set in initView.
                    refreshLayout.autoRefresh();
                    recyclerView.smoothScrollToPosition(0);
                    break;
                case 2:
                    recyclerView.smoothScrollToPosition(0);
                    break;
            }
        } else if (baseBean != null && "msg_refresh".equals(baseBean.getState())) {
            onRefresh(refreshLayout);

        }
    }

    // colors the leading label of a title by item type
    public SpannableStringBuilder getStyle(String currentTitle, int startNum, int type) {
        // Colors characters 0 to startNum of the title. Types 2, 6 and 10 have no case and come
        // back uncolored. The title must have at least startNum characters or setSpan throws.
        SpannableStringBuilder style05 = new SpannableStringBuilder(currentTitle);
        switch (type) {
            case 1:
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#FB5A3A")), 0, (startNum), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                break;
            case 3:
            case 33:
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7816")), 0, (startNum), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                break;
            case 4:
            case 9:
            case 11:
                /////文件 文稿
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#5EB103")), 0, (startNum), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                break;
            case 5:
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9602")), 0, (startNum), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                break;
            case 7:
            case 77:
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#B68C48")), 0, (startNum), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                break;
        }

        return style05;
    }

    @Override
    public void getMainRecommandListSuccess(BaseBean<MainRecommendResponseBean> baseBean) {
        // isRefresh decides whether this response replaces mdatas or extends it. Either way the
        // matching spinner is finished.
        if (isRefresh) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            mdatas.clear();
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
        // A positive count of new items shows the banner text for 3000 ms. A count of 0 or missing
        // data hides it at once.
        if (baseBean.getData() != null && baseBean.getData().getNewRecommendNumber() != 0) {
            if (tvTotal != null) {
                tvTotal.setText(String.format("为您推荐%s条新内容", baseBean.getData().getNewRecommendNumber()));
                tvTotal.setVisibility(View.VISIBLE);
            }
            // The delayed task checks tvTotal for null again, since the view may no longer be
            // bound when it runs 3000 ms later.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (tvTotal != null) {
                        tvTotal.setVisibility(View.GONE);
                    }
                }
            }, 3000);
        } else {
            if (tvTotal != null) {
                tvTotal.setVisibility(View.GONE);
            }
        }


        if (baseBean != null && baseBean.getData() != null && baseBean.getData().getList() != null && baseBean.getData().getList().size() != 0) {
            // Only the first page is cached under "main". The check comes before the increment, so
            // for a refresh pageNum is still 1 here.
            if (pageNum == 1) {
                SPUtils.saveString("main", new Gson().toJson(baseBean.getData().getList()));
            }
            // The page counter advances only for a non-empty list, so an empty reply leaves the
            // next load-more asking for the same page.
            pageNum++;
            for (MainResponseBean mainResponseBean : baseBean.getData().getList()) {
                MainMultiBean mainMultiBean = new MainMultiBean();
                mainMultiBean.setData(mainResponseBean);
                if (!TextUtils.isEmpty(mainResponseBean.getDetailType())) {
                    // The same detailType mapping as the cache path in initView, so cached and
                    // live rows get identical item types.
                    switch (mainResponseBean.getDetailType()) {
                        case "3":

                            if (mainResponseBean.getImgsArray() == null || mainResponseBean.getImgsArray().size() < 3) {
                                mainMultiBean.setType(Integer.valueOf(mainResponseBean.getDetailType()));
                            } else {
                                mainMultiBean.setType(Integer.valueOf("33"));
                            }
                            break;
                        case "7":
                            if (mainResponseBean.getImgsArray() == null || mainResponseBean.getImgsArray().size() < 3) {
                                mainMultiBean.setType(Integer.valueOf(mainResponseBean.getDetailType()));
                                mainMultiBean.setType(Integer.valueOf(mainResponseBean.getDetailType()));
                            } else {
                                mainMultiBean.setType(Integer.valueOf("77"));
                            }
                            break;
                        default:
                            mainMultiBean.setType(Integer.valueOf(mainResponseBean.getDetailType()));

                    }


                }
                mdatas.add(mainMultiBean);
            }
        }
        adapter.notifyDataSetChanged();
        // The message header is rebuilt only when the response has messages. Otherwise the
        // previous header and lists stay as they were.
        if (baseBean != null && baseBean.getData() != null && baseBean.getData().getRecommendMsgList() != null && baseBean.getData().getRecommendMsgList().size() != 0) {

            littleMsgBeanList.clear();
            bigMsgBeanList.clear();
            bigMsgBeanList.addAll(baseBean.getData().getRecommendMsgList());
            // Keeps the first three messages for the collapsed view. For example, 5 messages give
            // a little list of 3 and a big list of 5.
            if (bigMsgBeanList.size() > 3) {
                for (int i = 0; i < 3; i++) {
                    littleMsgBeanList.add(bigMsgBeanList.get(i));
                }
            } else {
                littleMsgBeanList.addAll(bigMsgBeanList);
            }

            mainMsgBeanList.clear();
            mainMsgBeanList.addAll(littleMsgBeanList);

            // Removing all headers first keeps a single header in the feed, whatever was there
            // before.
            adapter.removeAllHeaderView();
            adapter.addHeaderView(getHeaderViewAboutMineMsg());
            adapter.notifyDataSetChanged();
        }
    }

    public void refreshData() {
        // Rereads the saved location and city, then reloads. putCity runs before onRefresh so the
        // request carries the new city.
        cm_locationBean = (CM_LocationBean) SPUtils.getObject(CM_LocationBean.class, "location");
        putCity();
        onRefresh(refreshLayout);
    }

    /** Puts the city saved under "choosecityss" into the feed request, for a new page and for refreshData. */
    private void putCity() {
        city = (City) SPUtils.getObject(new TypeToken<City>() {
        }.getType(), "choosecityss");
        if (city != null) {
            // The name "全国" removes any city filter. Any other name replaces it, and a missing
            // saved city changes nothing.
            if ("全国".equals(city.getName())) {
                if (map.containsKey("city")) {
                    map.remove("city");
                }
            } else {
                map.put("city", city.getName());
            }
        }
    }

    @Override
    public void getMainRecommandListFailed(Object msg) {
        // A failed request must still stop the refresh or load-more spinner.
        finishLoading();
    }

    /** Ends the pending refresh or load-more. */
    private void finishLoading() {
        if (refreshLayout != null) {
            // Uses the same isRefresh flag as the success path to pick which spinner to stop.
            if (isRefresh) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void getMainAttentionListByIdSuccess(BaseBean<MainAttentionResponseBean> baseBean) {

    }

    @Override
    public void getMainAttentionListByIdFailed(Object msg) {
    }


    @Override
    public void getMainAttentionListSuccess(BaseBean<MainAttentionResponseBean> baseBean) {
        // Same clear-or-append rule as the recommend callback, without the banner or cache.
        if (isRefresh) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            mdatas.clear();
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }


        if (baseBean != null && baseBean.getData() != null && baseBean.getData().getList() != null && baseBean.getData().getList().size() != 0) {
            // As with recommendations, pageNum moves on only when posts come back.
            pageNum++;
            for (MainResponseBean mainResponseBean : baseBean.getData().getList()) {
                MainMultiBean mainMultiBean = new MainMultiBean();
                mainMultiBean.setData(mainResponseBean);
                if (!TextUtils.isEmpty(mainResponseBean.getDetailType())) {
                    switch (mainResponseBean.getDetailType()) {
                        case "3":
                            if (mainResponseBean.getImgsArray() == null || mainResponseBean.getImgsArray().size() < 3) {
                                mainMultiBean.setType(Integer.valueOf(mainResponseBean.getDetailType()));
                            } else {
                                mainMultiBean.setType(Integer.valueOf("33"));
                            }
                            break;
                        case "7":
                            if (mainResponseBean.getImgsArray() == null || mainResponseBean.getImgsArray().size() < 3) {
                                mainMultiBean.setType(Integer.valueOf(mainResponseBean.getDetailType()));
                                mainMultiBean.setType(Integer.valueOf(mainResponseBean.getDetailType()));
                            } else {
                                mainMultiBean.setType(Integer.valueOf("77"));
                            }
                            break;
                        default:
                            mainMultiBean.setType(Integer.valueOf(mainResponseBean.getDetailType()));

                    }


                }
                mdatas.add(mainMultiBean);
            }
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void getMainAttentionListFailed(Object msg) {
        finishLoading();

    }

    @Override
    public void getMainAttentionPersonListSuccess(BaseBean<MainMyFollowBean> baseBean) {
        // The strip list is cleared on refresh. This request is only sent from initView and
        // onRefresh, not onLoadMore.
        if (isRefresh) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            attentionList.clear();
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
        // These three values are read by the strip adapter's convert, so they are set before the
        // adapter is notified below.
        attentionSize = baseBean.getData().getAttentionCount();
        totalSize = baseBean.getData().getTotalCount();
        isHaveMore = baseBean.getData().isHaveMore();
        if (baseBean != null && baseBean.getData() != null && baseBean.getData().getMyFollowList() != null && baseBean.getData().getMyFollowList().size() != 0) {
            attentionList.addAll(baseBean.getData().getMyFollowList());
        }
        // A blank MyFollow is appended after the real entries on every response. Its row serves as
        // the "more" slot, and the pager dialog leaves it out.
        attentionList.add(new MyFollow());
        // The header is replaced on every response. getHeaderView returns null when detached, in
        // which case no header is added.
        adapter.removeAllHeaderView();
        if (getHeaderView(baseBean.getData().getAttentionCount(), baseBean.getData().getUpDateTotal()) != null) {
            adapter.addHeaderView(getHeaderView(baseBean.getData().getAttentionCount(), baseBean.getData().getUpDateTotal()));
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void getMainAttentionPersonListFailed(Object msg) {
        finishLoading();
    }

    @Override
    public void payAttentionSuccess(BaseBean<String> baseBean) {
        ToastUtils.showToast(getActivity(), "关注成功");
        // With attentionType 0 the stored strip entry is marked as followed. With 1 the feed bean
        // in data is marked with "1", which hides its follow button on the next bind.
        if (attentionType == 0) {
            myFollow.setIsFollowHe(1);
            attentionAdapter.notifyDataSetChanged();
        } else {
            data.setIsAttention("1");
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void payAttentionFailed(Object msg) {

    }

    @Override
    public void cancelAttentionSuccess(BaseBean<String> baseBean) {
        ToastUtils.showToast(getActivity(), "取消成功");
        // The mirror of payAttentionSuccess, which sets the followed flag back to 0 or "0" on the
        // same target.
        if (attentionType == 0) {
            myFollow.setIsFollowHe(0);
            attentionAdapter.notifyDataSetChanged();
        } else {
            data.setIsAttention("0");
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void cancelAttentionFailed(Object msg) {

    }

    @Override
    public void getMainOtherListSuccess(BaseBean<MainAttentionResponseBean> baseBean) {
        if (isRefresh) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            mdatas.clear();
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
        // isRecommend means the menu had no content of its own, so a notice shows for 3000 ms
        // while the returned fallback rows are listed.
        if (baseBean.getData() != null && baseBean.getData().isRecommend()) {
            if (tvTotal != null) {
                tvTotal.setText("该分类暂无内容，已为您推荐其他内容");
                tvTotal.setVisibility(View.VISIBLE);
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (tvTotal != null) {
                        tvTotal.setVisibility(View.GONE);
                    }
                }
            }, 3000);
        } else {
            if (tvTotal != null) {
                tvTotal.setVisibility(View.GONE);
            }
        }

        // Same row mapping and paging rule as the other list callbacks.
        if (baseBean != null && baseBean.getData() != null && baseBean.getData().getList() != null && baseBean.getData().getList().size() != 0) {
            pageNum++;
            for (MainResponseBean mainResponseBean : baseBean.getData().getList()) {
                MainMultiBean mainMultiBean = new MainMultiBean();
                mainMultiBean.setData(mainResponseBean);
                if (!TextUtils.isEmpty(mainResponseBean.getDetailType())) {
                    switch (mainResponseBean.getDetailType()) {
                        case "3":
                            if (mainResponseBean.getImgsArray() == null || mainResponseBean.getImgsArray().size() < 3) {
                                mainMultiBean.setType(Integer.valueOf(mainResponseBean.getDetailType()));
                            } else {
                                mainMultiBean.setType(Integer.valueOf("33"));
                            }
                            break;
                        case "7":
                            if (mainResponseBean.getImgsArray() == null || mainResponseBean.getImgsArray().size() < 3) {
                                mainMultiBean.setType(Integer.valueOf(mainResponseBean.getDetailType()));
                                mainMultiBean.setType(Integer.valueOf(mainResponseBean.getDetailType()));
                            } else {
                                mainMultiBean.setType(Integer.valueOf("77"));
                            }
                            break;
                        default:
                            mainMultiBean.setType(Integer.valueOf(mainResponseBean.getDetailType()));

                    }


                }
                mdatas.add(mainMultiBean);
            }
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void getMainOtherListFailed(Object msg) {
        finishLoading();
    }

    public static MainInnerFragment getInstance(String type) {
        // The tab text passed here becomes the type field read in initView.
        MainInnerFragment mainInnerFragment = new MainInnerFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        mainInnerFragment.setArguments(bundle);
        return mainInnerFragment;
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Load-more sends the current pageNum without resetting it. The 关注 tab loads more posts
        // only and leaves the person strip as it is.
        isRefresh = false;
        map.put("nowPage", pageNum);
        switch (type) {
            case "推荐":
                mPresenter.getMainRecommandList(map);
                break;
            case "关注":
                mPresenter.getMainAttentionList(map);
                break;
            default:
                // "menu" is set again here because map is shared and the value must match this
                // tab.
                map.put("menu", type);
                mPresenter.getMainOtherList(map);
                break;

        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging to page 1 and marks the reply as a replacement. The 关注 tab reloads both
        // the person strip and the posts.
        pageNum = 1;
        isRefresh = true;
        map.put("nowPage", pageNum);
        switch (type) {
            case "推荐":
                mPresenter.getMainRecommandList(map);
                break;
            case "关注":
                mPresenter.getMainAttentionPersonList(attentionMap);
                mPresenter.getMainAttentionList(map);
                break;
            default:
                map.put("menu", type);
                mPresenter.getMainOtherList(map);
                break;
        }
    }

    protected View getHeaderView(int size, int upDateTotal) {
        // Returns null while detached. The caller checks for that before adding a header.
        if (getActivity() == null) {
            return null;
        }
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.header_fg_attention, null);
        TextView textView = view.findViewById(R.id.tv_total);
        TextView tv_tip = view.findViewById(R.id.tv_tip);
        View viewss = view.findViewById(R.id.view);

        // With no followed people the header shows only the recommendation tip. Otherwise the
        // count text depends on upDateTotal.
        if (size == 0) {
            viewss.setVisibility(View.VISIBLE);
            tv_tip.setText("推荐关注的人");
            tv_tip.setVisibility(View.VISIBLE);
            textView.setVisibility(View.GONE);
        } else {
            viewss.setVisibility(View.VISIBLE);
            // With followed people but no updates, a notice shows for 3000 ms. With updates, the
            // count shows for the same time while the tip stays visible.
            if (upDateTotal == 0) {
                tv_tip.setVisibility(View.GONE);
                textView.setText("暂无更新，去推荐看看吧");
                textView.setVisibility(View.VISIBLE);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        textView.setVisibility(View.GONE);
                    }
                }, 3000);

            } else {
                tv_tip.setText("你关注的人有更新了");
                tv_tip.setVisibility(View.VISIBLE);
                textView.setText(String.format("你关注的人有%s条更新", "" + upDateTotal));
                textView.setVisibility(View.VISIBLE);

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        textView.setVisibility(View.GONE);
                    }
                }, 3000);
            }
        }
        // The strip list is horizontal and uses the attention adapter, so a new header reuses the
        // same adapter and its list.
        RecyclerView recyclcersss = view.findViewById(R.id.rv_attention);
        recyclcersss.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclcersss.setAdapter(attentionAdapter);
        return view;
    }

    protected View getHeaderViewAboutMineMsg() {
        if (getActivity() == null) {
            return null;
        }
        // A freshly built header starts collapsed, matching mainMsgBeanList, which was just filled
        // from the short list.
        isExpand = false;
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.header_fg_recommend_msg, null);
        LinearLayout llMore = view.findViewById(R.id.ll_more);
        TextView tvMore = view.findViewById(R.id.tv_more);
        // The count in the label is the size of the full list, not the three rows shown.
        tvMore.setText(String.format("展开全部, 未读提醒(%s)",  bigMsgBeanList.size() + ""));
        tvMore.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_main_msg_push), null);
        // The expand control only appears when there are more than three messages. With three or
        // fewer, the short list already holds them all.
        llMore.setVisibility(bigMsgBeanList == null || bigMsgBeanList.size() <= 3 ? View.GONE : View.VISIBLE);
        RecyclerView recyclerSmeet = view.findViewById(R.id.recyclerview);

        recyclerSmeet.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerSmeet.setAdapter(msgAdapter);
        llMore.setOnClickListener(v -> {
            mainMsgBeanList.clear();
            // Swaps the shown rows between the full and short lists before flipping isExpand, so
            // the label and icon below describe the new state.
            mainMsgBeanList.addAll(!isExpand ? bigMsgBeanList : littleMsgBeanList);
            msgAdapter.notifyDataSetChanged();
            isExpand = !isExpand;
            tvMore.setText(String.format("%s全部, 未读提醒(%s)", (isExpand ? "收起" : "展开"), "" + bigMsgBeanList.size()));
            tvMore.setCompoundDrawablesWithIntrinsicBounds(null, null, getResources().getDrawable(isExpand ? R.drawable.ic_main_msg_pull : R.drawable.ic_main_msg_push), null);
            if (!isExpand) {
                // After collapsing, the feed scrolls back to the top so the shortened header is
                // visible.
                recyclerView.smoothScrollToPosition(0);
            }
        });
        return view;
    }

    public interface MainCall {
        /**
         * The parent fragment implements this to show or hide its back-to-top control. The scroll
         * listener calls it with true beyond 478 px.
         */
        void showIvTop(boolean b);
    }

}
