/*
 * Builds a home-page screen with two vertical lists, a short list of the user's messages and a
 * timeline of meetings and venues, both filled from the presenter with page 1 and the current user
 * id when initView runs. Each row is bound by switching on a code string carried by its bean
 * (detailType and fromType for timeline rows, longCode for messages), which picks the label text,
 * background drawable, status tag and which detail lines are visible. The same longCode decides
 * which page a tapped message opens, after a request keyed by the message's pkMsgId that posts a
 * msg_refresh event on a 200 code. Every bound row registers a one-shot layout listener that
 * measures its type label into the shared mImageWidth and mImageHeight fields, then calls makeSpan
 * to indent the title by that size. Header buttons open city choice, search history, the message
 * page behind a login check, or the QR scanner once camera permission is held, using request code
 * 1001.
 */
package com.belrerel.meeting.main.fragments;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.MainMsgBean;
import com.belrerel.meeting.bean.MainMsgResponseBean;
import com.belrerel.meeting.bean.MainTimeShaftBean;
import com.belrerel.meeting.bean.MainTimeShaftResponseBean;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.listener.IloginStateListener;
import com.belrerel.meeting.main.activitys.MainSearchHistory;
import com.belrerel.meeting.main.ui.site.detail.activitys.CityChooseActivity;
import com.belrerel.meeting.main.ui.site.detail.activitys.SiteDetailActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.AddMtRmNewActivity;
import com.belrerel.meeting.main.ui.site.release.activitys.RelSaveDraftActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.DraftActivity;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.SignhistoryActivity;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.ActivityMeetingsummary;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.enterprisemeetdetial.ActivityenterprisemeetDetial;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.notification.ActivitymeetNotification;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.sign.ActivitySignandexport;
import com.belrerel.meeting.meetingtopicshow.FriendCommentActivity;
import com.belrerel.meeting.meetingtopicshow.MainMsgAndTimeShaftContract;
import com.belrerel.meeting.meetingtopicshow.MainMsgAndTimeShaftPresenter;
import com.belrerel.meeting.meetingtopicshow.MeetDetailActivity;
import com.belrerel.meeting.meetingtopicshow.MeetDetailShowActivity;
import com.belrerel.meeting.mine.PlaceScanHistoryActivity;
import com.belrerel.meeting.mine.authentication.AccountForActivity;
import com.belrerel.meeting.mine.authentication.AuthSubActivity;
import com.belrerel.meeting.mine.participant.QrcodeScanActivity;
import com.belrerel.meeting.msg.MeetBeanMsg;
import com.belrerel.meeting.msg.activitys.MsgJoinInActivity;
import com.belrerel.meeting.utils.CheckPermissionUtils;
import com.belrerel.meeting.utils.GotoPageUtil;
import com.belrerel.meeting.utils.MyLeadingMarginSpan2;
import com.belrerel.meeting.utils.TextUtil;
import com.belrerel.meeting.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as the view side of MainMsgAndTimeShaftContract, so the presenter answers through the eight
 * success and failure callbacks at the end of the class. It also receives EasyPermissions
 * callbacks, which arrive only because onRequestPermissionsResult hands each result to
 * EasyPermissions with this fragment as the receiver.
 */
public class MainMsgAndTimeShaftFragment extends BaseFragment<MainMsgAndTimeShaftPresenter> implements MainMsgAndTimeShaftContract.MainMsgAndTimeShaftView, EasyPermissions.PermissionCallbacks {
    /**
     * Message list; it shows msgAdapter over mainMsgBeanList.
     */
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;
    /**
     * Timeline list, despite the getter-like name; it shows mainTimeShaftAdapter over
     * mainTimeShaftBeanList.
     */
    @BindView(R.id.recyclerview_time_shaft)
    RecyclerView getRecyclerView;
    /**
     * Holds the span-carrying copy of the most recent title; each makeSpan call builds a new one
     * over the previous value, and it is read nowhere else.
     */
    private SpannableString mSpannableString;
    /**
     * Measured size in pixels of the most recently laid-out type label, shared by both adapters
     * and all rows; each layout listener writes both values just before calling makeSpan in the
     * same callback, so makeSpan always sees the label of the row it is indenting.
     */
    private int mImageWidth, mImageHeight;
    @BindView(R.id.tv_unread_num)
    TextView tvUnreadNum;
    /**
     * Binds message beans to item_main_recommend_ab_me rows; getMyMsgListForMainPageSuccess
     * notifies it after appending to mainMsgBeanList.
     */
    BaseQuickAdapter<MainMsgBean, BaseViewHolder> msgAdapter;
    BaseQuickAdapter<MainTimeShaftBean, BaseViewHolder> mainTimeShaftAdapter;
    /**
     * Backing lists handed to the two adapters when they are constructed; the success callbacks
     * add into these same list objects and then call notifyDataSetChanged, and the click listeners
     * read the tapped bean from them by position.
     */
    List<MainMsgBean> mainMsgBeanList = new ArrayList<>();
    List<MainTimeShaftBean> mainTimeShaftBeanList = new ArrayList<>();
    /**
     * Query for the timeline request: pageSize, nowPage, userId and direction, filled in initView.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * Query for the message request: pageSize, nowPage and userId, with no direction key.
     */
    Map<String, Object> msgMap = new HashMap<>();
    Map<String, Object> calendarMap = new HashMap<>();
    /**
     * Rows asked for per timeline request; sent as pageSize in map.
     */
    private int pageSize = 10;
    /**
     * Rows asked for per message request; with nowPage 1 the home list asks for the first 3
     * messages.
     */
    private int msgPageSize = 3;
    /**
     * Page index shared by both queries; nothing in this class changes it, so each request asks
     * for page 1.
     */
    private int pageNum = 1;

    /**
     * Supplies the presenter that initView then drives through mPresenter with the two query maps.
     */
    @Override
    protected MainMsgAndTimeShaftPresenter loadPresenter() {
        return new MainMsgAndTimeShaftPresenter();
    }

    //首行缩进，给标题前的标签留出位置
    protected void makeSpan(TextView textView) {
        // The title text is read as plain text, so any span set by an earlier call is dropped and
        // rebuilt from the current label size.
        String text = textView.getText().toString();
        // Index of the last character; an empty title gives -1 and the method leaves the TextView
        // as it is.
        int length = text.length() - 1;
        if (length != -1) {
            // Font spacing is the line height of the title's paint, used to turn the label height
            // into a count of text lines.
            float spacing = textView.getPaint().getFontSpacing();
            // The division is truncated to an int; for example a 40 px label with 18.5 px spacing
            // gives 2.16, so line is 2, and a label shorter than one line gives 0.
            int line = (int) (mImageHeight / spacing);
            // The margin is the label width plus 5 pixels of gap; for a 48 px wide label the span
            // gets 53 and the line count computed above.
            MyLeadingMarginSpan2 span = new MyLeadingMarginSpan2(mImageWidth + 5, line);
            mSpannableString = new SpannableString(text);
            // The span runs from index 0 up to the last index, excluding the last character, and
            // SPAN_EXCLUSIVE_EXCLUSIVE keeps it from growing when text is inserted at either end.
            mSpannableString.setSpan(span, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Setting the SpannableString replaces the plain title, so the indent shows on the
            // next layout of the row.
            textView.setText(mSpannableString);
        }
    }


    /**
     * Layout inflated for this fragment; it must contain the two RecyclerViews, tv_unread_num and
     * the four header views bound through ButterKnife.
     */
    @Override
    protected int getLayoutId() {
        return R.layout.fg_main_msg_and_time_shaft;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Timeline query: 10 rows of page 1; the server receives these as plain map values.
        map.put("pageSize", pageSize);
        map.put("nowPage", pageNum);
        // The user id is read once here; after a login MainHomeFragment builds this page anew.
        map.put("userId", UserInfoManager.getInstance().getUserId());
        // direction is sent as the fixed value 2 with every timeline request from this screen.
        map.put("direction", 2);
        // The message query reuses pageNum, so both lists start from the same page 1.
        msgMap.put("pageSize", msgPageSize);
        msgMap.put("nowPage", pageNum);
        msgMap.put("userId", UserInfoManager.getInstance().getUserId());

        // Both requests are started before the adapters below exist; their success callbacks call
        // notifyDataSetChanged on msgAdapter and mainTimeShaftAdapter, so those callbacks need
        // initView to have finished first.
        mPresenter.getTimeShaftForListMainPage(map);
        mPresenter.getMyMsgListForMainPage(msgMap);

        // Timeline adapter: convert fills a row from one MainTimeShaftBean, first the fixed text
        // fields, then detailType for the tag and the two count lines, then fromType for the type
        // label and status block.
        mainTimeShaftAdapter = new BaseQuickAdapter<MainTimeShaftBean, BaseViewHolder>(R.layout.item_main_enterprise_time_shaft, mainTimeShaftBeanList) {

            @Override
            protected void convert(BaseViewHolder helper, MainTimeShaftBean item) {
                //布局完成后取标签的宽高，用于标题缩进
                helper.getView(R.id.tv_belong_type).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    // Runs once after the next layout of this row, when tv_belong_type has a
                    // measured size; before that its width and height would read as 0.
                    @Override
                    public void onGlobalLayout() {
                        // The listener is removed first, so it fires once per bind; left in place
                        // it would remeasure and rebuild the title span on every later layout pass
                        // of the row.
                        helper.getView(R.id.tv_belong_type).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        // These shared fields are written here and read by makeSpan on the next
                        // line, inside the same callback.
                        mImageWidth = helper.getView(R.id.tv_belong_type).getMeasuredWidth();
                        mImageHeight = helper.getView(R.id.tv_belong_type).getMeasuredHeight();
                        // Indents the timeline title (R.id.title) by the label just measured,
                        // leaving room for the type label beside it.
                        makeSpan((TextView) helper.getView(R.id.title));
                    }
                });
                // Address, theme and time strings are shown as the bean returns them.
                helper.setText(R.id.place, item.getAddress());//地址
                helper.setText(R.id.title, item.getTheme());//主题
                helper.setText(R.id.tv_time, item.getTimeVo());
                // Formats the view count into the template, for example browseNum 12 gives
                // "浏览12次".
                helper.setText(R.id.tv_scan, String.format("浏览%s次", item.getBrowseNum()));//浏览次数
                // Appending "" turns each count into a String, for example 3 becomes "3", so the
                // text overload of setText is used for all four media counts.
                helper.setText(R.id.item_piture, item.getPictureNum() + "");//图片数量
                helper.setText(R.id.tv_record, item.getAudioNum() + "");//语音数量
                helper.setText(R.id.tv_video, item.getVideoNum() + "");//视频数量
                helper.setText(R.id.item_file, item.getAttachNum() + "");//文件
                // Progress status text; the status block that holds it is shown or hidden later by
                // fromType.
                helper.setText(R.id.status_new, item.getStatusTag());//进度状态
                // A null or empty detailType skips the switch, leaving tv_tag, hassignup and
                // hassignin as they were; an unknown non-empty code does the same.
                if (!TextUtils.isEmpty(item.getDetailType())) {
                    switch (item.getDetailType()) {
                        // 10001 tags the row "我发布的" and shows the registered count and the comment
                        // count side by side.
                        case "10001":
                            helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_tag, "我发布的");
                            helper.getView(R.id.hassignup).setVisibility(View.VISIBLE);
                            helper.getView(R.id.hassignin).setVisibility(View.VISIBLE);
                            helper.setText(R.id.hassignup, String.format("已报名(%s)", item.getJoinNum()));
                            helper.setText(R.id.hassignin, String.format("评价(%s)", item.getCommentNum()));
                            break;
                        // 10002 differs from 10001 only in the tag text, "他人授权的".
                        case "10002":
                            helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_tag, "他人授权的");
                            helper.getView(R.id.hassignup).setVisibility(View.VISIBLE);
                            helper.getView(R.id.hassignin).setVisibility(View.VISIBLE);
                            helper.setText(R.id.hassignup, String.format("已报名(%s)", item.getJoinNum()));
                            helper.setText(R.id.hassignin, String.format("评价(%s)", item.getCommentNum()));
                            break;
                        // 10003 hides the tag but keeps both count lines, registered and comments.
                        case "10003":
                            helper.getView(R.id.tv_tag).setVisibility(View.GONE);
                            helper.getView(R.id.hassignup).setVisibility(View.VISIBLE);
                            helper.getView(R.id.hassignin).setVisibility(View.VISIBLE);
                            helper.setText(R.id.hassignup, String.format("已报名(%s)", item.getJoinNum()));
                            helper.setText(R.id.hassignin, String.format("评价(%s)", item.getCommentNum()));
                            break;
                        // 10004 tags "我发起的" and shows the sign-in count in the second line instead
                        // of comments, for example joinNum 8 and signNum 5 give "已报名(8)" and
                        // "已签到(5)".
                        case "10004":
                            helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_tag, "我发起的");
                            helper.getView(R.id.hassignup).setVisibility(View.VISIBLE);
                            helper.getView(R.id.hassignin).setVisibility(View.VISIBLE);
                            helper.setText(R.id.hassignup, String.format("已报名(%s)", item.getJoinNum()));
                            helper.setText(R.id.hassignin, String.format("已签到(%s)", item.getSignNum()));
                            break;
                        // 10005 keeps the registered and sign-in lines of 10004 but hides the tag.
                        case "10005":
                            helper.getView(R.id.tv_tag).setVisibility(View.GONE);
                            helper.getView(R.id.hassignup).setVisibility(View.VISIBLE);
                            helper.getView(R.id.hassignin).setVisibility(View.VISIBLE);
                            helper.setText(R.id.hassignup, String.format("已报名(%s)", item.getJoinNum()));
                            helper.setText(R.id.hassignin, String.format("已签到(%s)", item.getSignNum()));
                            break;
                        // 10006 uses the meeting-room and transaction counts instead of
                        // registration figures, with the "我发布的" tag.
                        case "10006":
                            helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_tag, "我发布的");
                            helper.getView(R.id.hassignup).setVisibility(View.VISIBLE);
                            helper.getView(R.id.hassignin).setVisibility(View.VISIBLE);
                            helper.setText(R.id.hassignup, String.format("已传会议室(%s)", item.getMeetingRoomNum()));
                            helper.setText(R.id.hassignin, String.format("已成交(%s)", item.getTransactionNum()));
                            break;
                        // 10007 hides the first count line and shows only the reservation count;
                        // tv_tag visibility is not set in this branch.
                        case "10007":
                            helper.getView(R.id.hassignup).setVisibility(View.GONE);
                            helper.getView(R.id.hassignin).setVisibility(View.VISIBLE);
                            helper.setText(R.id.hassignin, String.format("已预订(%s)", item.getReserveNum()));
                            break;
                        // 10008 shows the same room and transaction counts as 10006 with the
                        // "他人授权的" tag.
                        case "10008":
                            helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_tag, "他人授权的");
                            helper.getView(R.id.hassignup).setVisibility(View.VISIBLE);
                            helper.getView(R.id.hassignin).setVisibility(View.VISIBLE);
                            helper.setText(R.id.hassignup, String.format("已传会议室(%s)", item.getMeetingRoomNum()));
                            helper.setText(R.id.hassignin, String.format("已成交(%s)", item.getTransactionNum()));
                            break;
                    }
                }


                //fromType  1行业  2企业  3场地
                if (!TextUtils.isEmpty(item.getFromType())) {
                    // Sets the label text and gradient for the three source kinds; the label text
                    // set here is what the layout listener above measures, so the title indent
                    // follows the label length.
                    switch (item.getFromType()) {
                        case "1":
                            helper.setText(R.id.relese_text, "主办单位:");
                            // An empty or null sponsor is shown as "未填写" rather than blank after
                            // the "主办单位:" caption.
                            helper.setText(R.id.release_name, !TextUtils.isEmpty(item.getSponsor()) ? item.getSponsor() : "未填写");
                            helper.setText(R.id.tv_belong_type, "行");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_industry);
                            helper.getView(R.id.rl_status_new).setVisibility(View.VISIBLE);

                            break;
                        // Enterprise rows show the initiator as given, with no fallback for an
                        // empty value.
                        case "2":
                            helper.setText(R.id.relese_text, "发起人:");
                            helper.setText(R.id.release_name, item.getInitiator());
                            helper.setText(R.id.tv_belong_type, "企");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_enterprise);
                            helper.getView(R.id.rl_status_new).setVisibility(View.VISIBLE);

                            break;
                        // Venue rows use the two-character label "场地", which measures wider than
                        // the one-character labels, so makeSpan gives these titles a larger
                        // indent; they also hide the status block.
                        case "3":
                            helper.setText(R.id.relese_text, "销售联系人:");
                            helper.setText(R.id.release_name, item.getSalesContact());
                            helper.setText(R.id.tv_belong_type, "场地");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_cancel);
                            helper.getView(R.id.rl_status_new).setVisibility(View.GONE);

                            break;
                    }

                }
            }
        };
        // Timeline taps look up the bean at the tapped adapter position and switch on its
        // fromType.
        mainTimeShaftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes mainTimeShaftBeanList directly, which holds the same rows
                // the adapter shows.
                MainTimeShaftBean item = mainTimeShaftBeanList.get(position);
                if (!TextUtils.isEmpty(item.getFromType())) {
                    switch (item.getFromType()) {
                        case "1":
                            break;
                        case "2":
                            break;
                        case "3":
                            break;
                    }
                }
            }
        });
        // Message adapter: convert sets title and time, then lets longCode choose the label, the
        // status tag and the text and visibility of the second, third and fourth lines.
        msgAdapter = new BaseQuickAdapter<MainMsgBean, BaseViewHolder>(R.layout.item_main_recommend_ab_me, mainMsgBeanList) {
            @Override
            protected void convert(BaseViewHolder helper, MainMsgBean item) {
                // Title and notify time are set for every message, before the longCode switch and
                // whatever its code is.
                helper.setText(R.id.tv_title, item.getTitle());
                helper.setText(R.id.tv_time, item.getNotifyTime());
                //根据longCode设置标签、状态和各行文字
                if (!TextUtils.isEmpty(item.getLongCode())) {
                    // A null or empty longCode skips this switch, so such a row gets only the
                    // title and time; most branches set the label, status tag and lines two to
                    // four together, while a few also change tv_third_title or tv_four_title
                    // visibility.
                    switch (item.getLongCode()) {
                        // Enterprise invitation: "邀请" tag, no second line, meeting time and the
                        // creator's name.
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
                        // Joined enterprise meeting with a countdown reminder built from
                        // getLeftTime after "参会提醒: ".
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
                        // 20000000000020 to 20000000000022 are joined enterprise meetings whose
                        // second line announces a changed time, place or name; the third and
                        // fourth lines are the same in all three.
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
                        // Place changed, otherwise the same as the previous branch.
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
                        // Name changed, otherwise the same as the previous two branches.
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
                        // Audit passed for a published item: the label itself reads "审核通过", the
                        // status tag and second line are hidden, and the host falls back to "未填写"
                        // when empty.
                        case "00010101010501":
                            helper.setText(R.id.tv_belong_type, "审核通过");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_joined);
                            helper.getView(R.id.tv_status).setVisibility(View.GONE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.GONE);
                            helper.setText(R.id.tv_third_title, "发布时间" + item.getCreateTime());
                            helper.setText(R.id.tv_four_title, "主办单位:" + (!TextUtils.isEmpty(item.getHoldCompany()) ? item.getHoldCompany() : "未填写"));
                            break;
                        // Audit passed for a venue: same label as the previous branch, but the
                        // fourth line names the sales manager.
                        case "00010101010504":
                            helper.setText(R.id.tv_belong_type, "审核通过");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_joined);
                            helper.getView(R.id.tv_status).setVisibility(View.GONE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.GONE);
                            helper.setText(R.id.tv_third_title, "发布时间" + item.getCreateTime());
                            helper.setText(R.id.tv_four_title, "销售经理:" + item.getSaleManager());
                            break;
                        // Blocked item: the label reads "被屏蔽" and the fourth line gives the
                        // verifyResult reason after "屏蔽原因:".
                        case "00010101010502":
                            helper.setText(R.id.tv_belong_type, "被屏蔽");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_cancel);
                            helper.getView(R.id.tv_status).setVisibility(View.GONE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.GONE);
                            helper.setText(R.id.tv_third_title, "发布时间" + item.getCreateTime());
                            helper.setText(R.id.tv_four_title, "屏蔽原因:" + item.getVerifyResult());
                            break;
                        // Same display as 00010101010502; the two codes differ only in where a tap
                        // leads.
                        case "00010101010505":
                            helper.setText(R.id.tv_belong_type, "被屏蔽");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_cancel);
                            helper.getView(R.id.tv_status).setVisibility(View.GONE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.GONE);
                            helper.setText(R.id.tv_third_title, "发布时间" + item.getCreateTime());
                            helper.setText(R.id.tv_four_title, "屏蔽原因:" + item.getVerifyResult());
                            break;
                        // Both passed-certification codes share one display with verifyTime as the
                        // third line; a tap sends them to AuthSubActivity with different extras.
                        case "00010101010507":
                        case "00010101010509":
                            helper.setText(R.id.tv_belong_type, "认证通过");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_joined);
                            helper.getView(R.id.tv_status).setVisibility(View.GONE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.GONE);
                            helper.setText(R.id.tv_third_title, "审核时间" + item.getVerifyTime());
                            helper.setText(R.id.tv_four_title, "认证材料已通过审核，赶快去发布会议吧～");
                            break;
                        // Both failed-certification codes share one display; the third line shows
                        // createTime, not verifyTime.
                        case "00010101010508":
                        case "00010101010510":
                            helper.setText(R.id.tv_belong_type, "未通过");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_cancel);
                            helper.getView(R.id.tv_status).setVisibility(View.GONE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.GONE);
                            helper.setText(R.id.tv_third_title, "发布时间" + item.getCreateTime());
                            helper.setText(R.id.tv_four_title, "认证材料未通过审核，请您重新提交认证材料");
                            break;
                        // 20000000000017 to 20000000000019 tell a joined user that recordings,
                        // pictures or files were uploaded; only the second line differs between
                        // them.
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
                        // In-progress enterprise meeting with no second line.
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
                        // Joined enterprise meeting with no second line; only the status text
                        // differs from the in-progress branch above.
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
                        // In-progress meeting with new sign-in records noted in the second line.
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
                        // In-progress meeting reminding the user to start recording.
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
                        // Ended meeting; the fourth line is fixed text with both counts written as
                        // 0, not read from the bean.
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
                        // Cancelled meeting: the third line shows cancelTime instead of the
                        // meeting time.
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
                        // 20000000000023 and 20000000000009 to 20000000000011 are meetings the
                        // user started; the fourth line joins the two counts with no separator,
                        // for example 5 invited and 3 signed in give "已邀请:5已签到:3".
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
                        // Same as the branch above, with a fixed ten-minute sign-in reminder.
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
                        // Fixed five-minute sign-in reminder.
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
                        // Fixed "即将开始" sign-in reminder with no minute count.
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
                        // Three industry update codes share one display showing updateTime and the
                        // host with the "未填写" fallback.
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
                            helper.setText(R.id.tv_four_title, "主办单位:" + (!TextUtils.isEmpty(item.getHoldCompany()) ? item.getHoldCompany() : "未填写"));
                            break;
                        // Registered industry meeting; the fourth line is hidden in this branch.
                        case "00010101010402":
                            helper.setText(R.id.tv_belong_type, "行");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_industry);
                            helper.setText(R.id.tv_status, "已报名");
                            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gradient_joined);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_second_title, "参会提醒: " + item.getLeftTime());
                            helper.setText(R.id.tv_third_title, "会议时间" + item.getMeetBeginAndEndTime());
                            // This branch hides tv_four_title; branches that show a fourth line
                            // set VISIBLE again only where they say so, as in 20000000000001
                            // below.
                            helper.getView(R.id.tv_four_title).setVisibility(View.GONE);
                            break;
                        // Like 00010101010402, with "[请点击确认参会]" appended to the reminder.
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
                        // Like 00010101010402, with "[祝您参会愉快! ]" appended to the reminder.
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
                        // Labelled "行" but drawn with the enterprise gradient; the fourth line is
                        // made visible again after possibly being hidden by another branch.
                        case "20000000000001":
                            helper.setText(R.id.tv_belong_type, "行");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_enterprise);
                            helper.setText(R.id.tv_status, "进行中");
                            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gradient_joined);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.GONE);
                            helper.setText(R.id.tv_third_title, "会议时间" + item.getMeetBeginAndEndTime());
                            // For example applyNums 12 and commentNums 4 give "已报名: 12人|评论: 4条".
                            helper.setText(R.id.tv_four_title, "已报名: " + item.getApplyNums() + "人" + "|" + "评论: " + item.getCommentNums() + "条");
                            helper.getView(R.id.tv_four_title).setVisibility(View.VISIBLE);
                            break;
                        // Registered meeting with the same reminder suffix as 00010101020005 but
                        // the enterprise gradient behind the "行" label.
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
                            //funCode  会议状态 3进行中  其他已结束
                            helper.setText(R.id.tv_belong_type, "行");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_enterprise);
                            // Only a funCode of exactly "3" shows "进行中"; null, empty or any other
                            // value shows "已结束".
                            helper.setText(R.id.tv_status, !TextUtils.isEmpty(item.getFunCode()) && item.getFunCode().equals("3") ? "进行中" : "已结束");
                            helper.getView(R.id.tv_status).setBackgroundResource(!TextUtils.isEmpty(item.getFunCode()) && item.getFunCode().equals("3") ? R.drawable.shape_gradient_joined : R.drawable.shape_gradient_joined);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.VISIBLE);
                            helper.setText(R.id.tv_second_title, "会议有新评论 [点击去详情查看]");
                            // The counts take the third line here, spaced as "  |  ", for example
                            // "已报名: 12人  |  评论: 4条", and the fourth line is hidden.
                            helper.setText(R.id.tv_third_title, "已报名: " + item.getApplyNums() + "人" + "  |  " + "评论: " + item.getCommentNums() + "条");
                            helper.getView(R.id.tv_four_title).setVisibility(View.GONE);
                            break;
                        // New-feature notice: only the label and the fourth line, which carries
                        // newFunctionDescription, stay in use.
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
                            // With holdCompany "ABC" the line reads "[ABC]邀请您参会"; an empty or null
                            // company gives "主办方邀请您参会".
                            helper.setText(R.id.tv_second_title, String.format("%s邀请您参会", !TextUtils.isEmpty(item.getHoldCompany()) ? "[" + item.getHoldCompany() + "]" : "主办方"));
                            helper.setText(R.id.tv_third_title, "会议时间" + item.getMeetBeginAndEndTime());
                            break;
                        // Code "11" leaves every view as it was and sets nothing beyond title and
                        // time.
                        case "11":
                            break;
                        // Published industry meeting with the host fallback; the fourth line is
                        // explicitly made visible.
                        case "20000000000003":
                            helper.setText(R.id.tv_belong_type, "行");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_industry);
                            helper.setText(R.id.tv_status, "已发布");
                            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gradient_cancel);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.GONE);
                            helper.setText(R.id.tv_third_title, "会议时间" + item.getMeetBeginAndEndTime());
                            helper.setText(R.id.tv_four_title, "主办单位:" + (!TextUtils.isEmpty(item.getHoldCompany()) ? item.getHoldCompany() : "未填写"));
                            helper.getView(R.id.tv_four_title).setVisibility(View.VISIBLE);
                            break;
                        // Newly published industry meeting, tagged "新", otherwise the same as
                        // 20000000000003.
                        case "00010101":
                            helper.setText(R.id.tv_belong_type, "行");
                            helper.getView(R.id.tv_belong_type).setBackgroundResource(R.drawable.shape_gradient_industry);
                            helper.setText(R.id.tv_status, "新");
                            helper.getView(R.id.tv_status).setBackgroundResource(R.drawable.shape_gradient_cancel);
                            helper.getView(R.id.tv_status).setVisibility(View.VISIBLE);
                            helper.getView(R.id.tv_second_title).setVisibility(View.GONE);
                            helper.setText(R.id.tv_third_title, "会议时间" + item.getMeetBeginAndEndTime());
                            helper.setText(R.id.tv_four_title, "主办单位:" + (!TextUtils.isEmpty(item.getHoldCompany()) ? item.getHoldCompany() : "未填写"));
                            helper.getView(R.id.tv_four_title).setVisibility(View.VISIBLE);
                            break;
                        // Published venue; for example 3 rooms priced 200 give "会议室: 3价格: ¥200起"
                        // with no separator between the parts.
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
                        // Published venue whose third line asks the owner to add meeting rooms
                        // after the room value.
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
                        // Newly published venue tagged "新", showing createTime and the sales
                        // manager.
                        case "00010102":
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
                    }
                }
                //布局完成后取标签的宽高，用于标题缩进
                helper.getView(R.id.tv_belong_type).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

                    // Registered after the switch, so the label text chosen above is already set
                    // when the label is measured.
                    @Override
                    public void onGlobalLayout() {
                        // Same one-shot removal as in the timeline rows, so each bind builds the
                        // title span only once.
                        helper.getView(R.id.tv_belong_type).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        mImageWidth = helper.getView(R.id.tv_belong_type).getMeasuredWidth();
                        mImageHeight = helper.getView(R.id.tv_belong_type).getMeasuredHeight();
                        // Indents the message title (R.id.tv_title), which uses a different id
                        // from the timeline title.
                        makeSpan((TextView) helper.getView(R.id.tv_title));
                    }
                });

            }


        };
        // Each list gets a vertical LinearLayoutManager before its adapter, so rows stack top to
        // bottom.
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(msgAdapter);
        getRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        getRecyclerView.setAdapter(mainTimeShaftAdapter);
        // A message tap does two independent things: it sends a detail request for the message
        // and, without waiting for it, opens a page chosen by longCode.
        msgAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped position indexes mainMsgBeanList, the list msgAdapter shows.
                MainMsgBean item = mainMsgBeanList.get(position);
                // The request is keyed by pkMsgId, while the pages opened below take getId; the
                // response body is not used beyond its code.
                Http.getHttpService().getOrderDetail(item.getPkMsgId())
                        .compose(new CommonTransformer<>())
                        .subscribe(new CommonObserver<BaseBean<MeetBeanMsg>>(getActivity()) {
                            @Override
                            public void onNext(BaseBean<MeetBeanMsg> bean) {
                                super.onNext(bean);
                                // Only code 200 posts the refresh event; other codes and errors
                                // pass silently after the base observer's handling.
                                if (bean.getCode() == 200) {
                                    // Posts "msg_refresh" with 1 on the default EventBus, so any
                                    // registered subscriber elsewhere can reload its messages.
                                    EventBus.getDefault().post(new EventBusBean("msg_refresh", 1));

                                }
                            }


                            @Override
                            public void onError(Throwable e) {
                                // Errors are left to CommonObserver; nothing here undoes the
                                // navigation that already started.
                                super.onError(e);
                            }

                        });


                // Uses the project TextUtil check rather than TextUtils; a null or empty longCode
                // opens no page.
                if (!TextUtil.isEmpty(item.getLongCode())) {
                    switch (item.getLongCode()) {
                        case "00010101010501":
                        case "00010101":
                        case "00010101020005":
                        case "20000000000003":
                        case "20000000000001":
                        case "00010101010402":
                        // Seven industry codes open MeetDetailActivity with the bean id and type
                        // 2.
                        case "00010101010404": {
                            Intent intent = new Intent(getActivity(), MeetDetailActivity.class);
                            intent.putExtra("id", item.getId());
                            intent.putExtra("type", 2);
                            // Every page opened from a message tap is started with request code 2.
                            startActivityForResult(intent, 2);
                            break;
                        }
                        // A blocked published item opens DraftActivity with type 2 and no id,
                        // unlike 00010101010505, which opens RelSaveDraftActivity.
                        case "00010101010502": {
                            Intent intent = new Intent(getActivity(), DraftActivity.class);
                            intent.putExtra("type", 2);
                            startActivityForResult(intent, 2);
                            break;
                        }
                        // Venue codes open SiteDetailActivity with the bean id under "siteId".
                        case "00010101010504":
                        case "00010102":
                        case "20000000000007": {
                            Intent intent = new Intent(getActivity(), SiteDetailActivity.class);
                            intent.putExtra("siteId", item.getId());
                            startActivityForResult(intent, 2);
                            break;
                        }
                        case "00010101010505": {
                            Intent intent = new Intent(getActivity(), RelSaveDraftActivity.class);
                            startActivityForResult(intent, 2);
                            break;
                        }
                        // The four certification codes map to AuthSubActivity extras as 507 to
                        // which 1 result 2, 508 to 1 and 3, 509 to 2 and 2, 510 to 2 and 3; result
                        // 2 goes with the passed codes and 3 with the failed ones.
                        case "00010101010507": {
                            Intent intent = new Intent(getActivity(), AuthSubActivity.class);
                            intent.putExtra("which", 1);
                            intent.putExtra("result", 2);
                            intent.putExtra("expire", item.getExpireTime());
                            startActivityForResult(intent, 2);
                            break;
                        }
                        case "00010101010508": {
                            Intent intent = new Intent(getActivity(), AuthSubActivity.class);
                            intent.putExtra("which", 1);
                            intent.putExtra("result", 3);
                            intent.putExtra("expire", item.getExpireTime());
                            startActivityForResult(intent, 2);
                            break;
                        }
                        case "00010101010509": {
                            Intent intent = new Intent(getActivity(), AuthSubActivity.class);
                            intent.putExtra("which", 2);
                            intent.putExtra("result", 2);
                            intent.putExtra("expire", item.getExpireTime());
                            startActivityForResult(intent, 2);
                            break;
                        }
                        case "00010101010510": {
                            Intent intent = new Intent(getActivity(), AuthSubActivity.class);
                            intent.putExtra("which", 2);
                            intent.putExtra("result", 3);
                            intent.putExtra("expire", item.getExpireTime());
                            startActivityForResult(intent, 2);
                            break;
                        }
                        // The new-feature notice opens AccountForActivity with type 5.
                        case "00010101020004": {
                            Intent intent = new Intent(getActivity(), AccountForActivity.class);
                            intent.putExtra("type", 5);
                            startActivityForResult(intent, 2);
                            break;
                        }
                        // The add-meeting-room reminder passes the bean id as "placeId" to
                        // AddMtRmNewActivity.
                        case "20000000000008": {
                            Intent intent = new Intent(getActivity(), AddMtRmNewActivity.class);
                            intent.putExtra("placeId", item.getId());
                            startActivityForResult(intent, 2);
                            break;
                        }
                        // Opens PlaceScanHistoryActivity with type 8 and the bean id.
                        case "20000000000006": {
                            Intent intent = new Intent(getActivity(), PlaceScanHistoryActivity.class);
                            intent.putExtra("id", item.getId());
                            intent.putExtra("type", 8);
                            startActivityForResult(intent, 2);
                            break;
                        }
                        // Meetings with new comments open FriendCommentActivity for the bean id.
                        case "20000000000002": {
                            Intent intent = new Intent(getActivity(), FriendCommentActivity.class);
                            intent.putExtra("id", item.getId());
                            startActivityForResult(intent, 2);
                            break;
                        }
                        // The confirm-attendance reminder passes the bean id as "meetingId" to
                        // MsgJoinInActivity.
                        case "00010101010403": {
                            Intent intent = new Intent(getActivity(), MsgJoinInActivity.class);
                            intent.putExtra("meetingId", item.getId());
                            startActivityForResult(intent, 2);
                            break;
                        }
                        case "00010101020001":
                        case "00010101020002":
                        case "00010101020003": {
                            Intent intent = new Intent(getActivity(), MeetDetailShowActivity.class);
                            intent.putExtra("id", item.getId());
                            // A null skipPosition gives 0; otherwise the string is parsed, so "2"
                            // gives 2, while an empty or non-numeric value makes Integer.valueOf
                            // throw NumberFormatException inside this click handler.
                            intent.putExtra("position", item.getSkipPosition() != null ? Integer.valueOf(item.getSkipPosition()) : 0);
                            startActivityForResult(intent, 2);
                            break;
                        }
                        // The three sign-in reminders open ActivitySignandexport and also pass the
                        // message title.
                        case "20000000000009":
                        case "20000000000010":
                        case "20000000000011": {
                            Intent intent = new Intent(getActivity(), ActivitySignandexport.class);
                            intent.putExtra("id", item.getId());
                            intent.putExtra("title", item.getTitle());
                            startActivityForResult(intent, 2);
                            break;
                        }
                        case "20000000000023":
                            break;
                        // New sign-in records open SignhistoryActivity for the bean id.
                        case "20000000000012": {
                            Intent intent = new Intent(getActivity(), SignhistoryActivity.class);
                            intent.putExtra("id", item.getId());
                            startActivityForResult(intent, 2);
                            break;
                        }
                        case "20000000000013":
                            break;
                        // Ended meetings open ActivityMeetingsummary for the bean id.
                        case "20000000000014": {
                            Intent intent = new Intent(getActivity(), ActivityMeetingsummary.class);
                            intent.putExtra("id", item.getId());
                            startActivityForResult(intent, 2);
                            break;
                        }
                        // Nine joined or in-progress enterprise codes open
                        // ActivityenterprisemeetDetial with only the id.
                        case "00010101020006":
                        case "20000000000015":
                        case "20000000000016":
                        case "20000000000017":
                        case "20000000000018":
                        case "20000000000019":
                        case "20000000000020":
                        case "20000000000021":
                        case "20000000000022": {
                            Intent intent = new Intent(getActivity(), ActivityenterprisemeetDetial.class);
                            intent.putExtra("id", item.getId());
                            startActivityForResult(intent, 2);
                            break;
                        }
                        // Enterprise invitations open ActivitymeetNotification for the bean id.
                        case "100000001001": {
                            Intent intent = new Intent(getActivity(), ActivitymeetNotification.class);
                            intent.putExtra("id", item.getId());
                            startActivityForResult(intent, 2);
                            break;
                        }
                        //前往会议详情
                        case "100000001002": {
                            // Opens the same detail page as the nine codes above, but adds path
                            // "message" to mark where it came from.
                            Intent intent = new Intent(getActivity(), ActivityenterprisemeetDetial.class);
                            intent.putExtra("id", item.getId());
                            intent.putExtra("path", "message");
                            startActivityForResult(intent, 2);
                            break;
                        }
                    }

                }
            }
        });
    }

    /**
     * One handler for the four header views, switched on the clicked view id.
     */
    @OnClick({R.id.ll_select_city, R.id.iv_scan, R.id.iv_message, R.id.iv_meeting_search})
    void click(View v) {
        switch (v.getId()) {
            case R.id.ll_select_city:
                // Passes 2 to CityChooseActivity.launch together with the hosting activity.
                CityChooseActivity.launch(getActivity(), 2);
                break;
            case R.id.iv_scan://扫一扫
                // The scanner opens here only if no permission is missing; otherwise the
                // permission flow below decides.
                initPermission();

                break;
            case R.id.iv_message://消息
                // The message page is opened from the listener's loginState callback, passing 1 to
                // the manager, so it opens only when UserInfoManager invokes that callback.
                UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(getActivity(), 1, new IloginStateListener() {
                    @Override
                    public void loginState() {
                        GotoPageUtil.gotoPageAct(getActivity(), MessageFragment.class);
                    }
                });
                break;
            case R.id.iv_meeting_search://搜索历史
                // Search history is opened with type 1 and no result is expected.
                Intent intent = new Intent(getActivity(), MainSearchHistory.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * 初始化权限
     */
    private void initPermission() {
        // str holds the permissions CheckPermissionUtils reports as missing; an empty array means
        // nothing has to be requested.
        String[] str = CheckPermissionUtils.checkPermission(getActivity());
        // With nothing missing the scanner opens at once and no permission callback follows.
        if (str.length == 0) {
            GotoPageUtil.gotoPageAct(getActivity(), QrcodeScanActivity.class);
        } else {
            // This request goes through the activity; MainActivity passes its result on to this
            // fragment's onRequestPermissionsResult.
            ActivityCompat.requestPermissions(getActivity(), str, REQUEST_CAMERA_PERM);
        }
    }

    /**
     * Request code shared by initPermission, the annotation on cameraTask and cameraTask's own
     * request, so EasyPermissions can match a result to cameraTask.
     */
    public static final int REQUEST_CAMERA_PERM = 1001;

    /**
     * EasyPermissions calls this after all permissions asked for under 1001 are granted, once the
     * result reaches onRequestPermissionsResult above.
     */
    @AfterPermissionGranted(REQUEST_CAMERA_PERM)
    public void cameraTask() {
        // CAMERA is checked again before opening the scanner; if it is missing, EasyPermissions
        // asks for it with the rationale text under the same code 1001, so a later grant returns
        // here.
        if (EasyPermissions.hasPermissions(getActivity(), Manifest.permission.CAMERA)) {
            GotoPageUtil.gotoPageAct(getActivity(), QrcodeScanActivity.class);
        } else {
            // Request one permission
            EasyPermissions.requestPermissions(this, "需要请求camera权限",
                    REQUEST_CAMERA_PERM, Manifest.permission.CAMERA);
        }
    }

    /**
     * The annotated cameraTask opens the scanner once CAMERA is granted, so it is not opened here too.
     */
    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
    }

    /**
     * Any refused permission under any request code shows the same short toast asking the user to
     * enable camera access manually.
     */
    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(getActivity(), "获取相机权限失败，请手动开启", Toast.LENGTH_SHORT).show();
    }


    /**
     * Appends the returned messages to mainMsgBeanList and refreshes the list; a null response,
     * null data, a null list or an empty list changes nothing.
     */
    @Override
    public void getMyMsgListForMainPageSuccess(BaseBean<MainMsgResponseBean> mainMsgResponseBeanBaseBean) {

        //处理返回来的数据
        if (mainMsgResponseBeanBaseBean != null && mainMsgResponseBeanBaseBean.getData() != null && mainMsgResponseBeanBaseBean.getData().getList() != null && mainMsgResponseBeanBaseBean.getData().getList().size() > 0) {
            List<MainMsgBean> mainMsgBeans = mainMsgResponseBeanBaseBean.getData().getList();
            // Rows are added after existing ones, not replacing them; nothing in this class clears
            // the list, so each successful call grows it.
            mainMsgBeanList.addAll(mainMsgBeans);
            msgAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void getMyMsgListForMainPageFailed(Object error) {

    }

    /**
     * Same null and empty guards as the message callback, then appends to mainTimeShaftBeanList
     * and refreshes the timeline.
     */
    @Override
    public void getTimeShaftForListMainPageSuccess(BaseBean<MainTimeShaftResponseBean> mainTimeShaftResponseBeanBaseBean) {
        if (mainTimeShaftResponseBeanBaseBean != null && mainTimeShaftResponseBeanBaseBean.getData() != null && mainTimeShaftResponseBeanBaseBean.getData().getList() != null && mainTimeShaftResponseBeanBaseBean.getData().getList().size() > 0) {
            mainTimeShaftBeanList.addAll(mainTimeShaftResponseBeanBaseBean.getData().getList());
            mainTimeShaftAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getTimeShaftForListMainPageFailed(Object error) {

    }

    @Override
    public void getTimeShaftListByCalendarForMainPageSuccess(BaseBean<MainTimeShaftResponseBean> resp) {

    }

    @Override
    public void getTimeShaftListByCalendarForMainPageFailed(Object error) {

    }

    /**
     * Shows "已清空" when the all-read request succeeds; the message list itself is not reloaded
     * here.
     */
    @Override
    public void setAllMsgReadedForMainPageSuccess(BaseBean<String> resp) {
        ToastUtils.showToast(getActivity(), "已清空");
    }

    @Override
    public void setAllMsgReadedForMainPageFailed(Object error) {
    }


}
