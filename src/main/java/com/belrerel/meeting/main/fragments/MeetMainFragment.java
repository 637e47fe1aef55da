/*
 * Runs a meetings home screen with two panes that the enterprisemeet and businessmeet headers
 * switch between. The business pane holds a tabbed pager of AttentionFragment pages (follow,
 * recommend and one per chosen interest) and an about-me card for the user's own and delegated
 * meetings. The enterprise pane lists the meetings the user published or joined. Presenter results
 * arrive through the MeetmainView callbacks, which copy data into shared fields (enterpager,
 * showList, listCenter, recycleviewadapterlist and the selection indexes) and then rebuild
 * adapters whose click handlers change those same fields and call the presenter again.
 * findIsHaveEnterMeetSuccess decides which pane and which lists load, and when both enterprise
 * lists are requested getfromserverinit waits for both replies before drawing. EventBus carries
 * login, city, interest and share results in, and sends refresh or load-more requests for the
 * pager pages out under the "view_can_scroll" tag.
 */
package com.belrerel.meeting.main.fragments;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.Unbinder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.SectionAdapter;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.bean.CM_LocationBean;
import com.belrerel.meeting.bean.DialogBean;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.FilterBean;
import com.belrerel.meeting.bean.MeetFiltrate;
import com.belrerel.meeting.bean.MeetingShow;
import com.belrerel.meeting.bean.MeetingShowConditions;
import com.belrerel.meeting.bean.User;
import com.belrerel.meeting.main.fragments.entity.Enterpager;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicshow.fragments.AttentionFragment;
import com.belrerel.meeting.meetingtopicshow.listener.MeetingFragmentListener;
import com.belrerel.meeting.msg.LoginMsg;
import com.belrerel.meeting.utils.MyPagerAdapter;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.widgets.CustomViewpager;
import com.flyco.tablayout.SlidingTabLayout;
import com.mul.dialog.MulDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaaach.citypicker.model.City;
import com.zhy.view.flowlayout.TagAdapter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import com.google.gson.reflect.TypeToken;
import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import com.belrerel.meeting.app.CM_Application;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.http.Http;
import com.belrerel.meeting.http.observe.CommonObserver;
import com.belrerel.meeting.http.transformer.CommonTransformer;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.CheckboxStates;
import com.belrerel.meeting.msg.MeetMsg;
import com.belrerel.meeting.pay.ShareResultEvent;
import com.belrerel.meeting.utils.ToastUtils;
import android.graphics.Typeface;
import android.support.v4.app.ActivityCompat;
import butterknife.OnClick;
import com.belrerel.meeting.bean.place.LocationCodeBean;
import com.belrerel.meeting.industrymanage.ChannelActivity;
import com.belrerel.meeting.main.fragments.entity.HaveEnterMeet;
import com.belrerel.meeting.main.ui.site.detail.activitys.CityChooseActivity;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.EnterprisemeetSearchActivity;
import com.belrerel.meeting.meetingtopicshow.FilgrateMeetListActivity;
import com.belrerel.meeting.meetingtopicshow.MapFindMeetActivity;
import com.belrerel.meeting.meetingtopicshow.MeetAndPlaceFilgrateListActivity;
import com.belrerel.meeting.mine.participant.TicketCheckActivity;
import com.belrerel.meeting.utils.CheckPermissionUtils;
import java.io.Serializable;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.widget.Button;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.enterprisemeetdetial.ActivityenterprisemeetDetial;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;
import java.util.Collections;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.style.ForegroundColorSpan;
import android.view.ViewTreeObserver;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.MeetHistory;
import com.belrerel.meeting.bean.MeetSign;
import com.belrerel.meeting.main.activitys.IndustrySignActivity;
import com.belrerel.meeting.meetingtopicpublish.AddLadyOrPartnerActivity;
import com.belrerel.meeting.meetingtopicpublish.ApplySetNewActivity;
import com.belrerel.meeting.meetingtopicpublish.CompanySetNewActivity;
import com.belrerel.meeting.meetingtopicpublish.ConstructTelActivity;
import com.belrerel.meeting.meetingtopicpublish.EditMeetDetailPicActivity;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.QuickinvateActivity;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.SignhistoryActivity;
import com.belrerel.meeting.meetingtopicshow.DayScheduleActivity;
import com.belrerel.meeting.meetingtopicshow.MeetDetailActivity;
import com.belrerel.meeting.meetingtopicshow.SigninActivity;
import com.belrerel.meeting.mine.PlaceScanHistoryActivity;
import com.belrerel.meeting.mine.authentication.AccountForActivity;
import com.belrerel.meeting.mine.participant.EditMeetingFragment;
import com.belrerel.meeting.mine.participant.MeetingHomeActivity;
import com.belrerel.meeting.utils.ImageTextItemViewDelegateNew;
import com.belrerel.meeting.utils.ImageTextItemViewDelegateNews;
import com.xj.marqueeview.MarqueeView;
import com.xj.marqueeview.base.MultiItemTypeAdapter;
import android.Manifest;
import android.net.Uri;
import android.support.v7.widget.AppCompatTextView;
import com.belrerel.meeting.http.HttpUrls;
import com.belrerel.meeting.main.activitys.CommonWebviewActivity;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.EnterpriseupdateActivity;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.InvateHistory;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.RecodingActivity;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.ActivityMeetingsummary;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.sign.ActivitySignandexport;
import com.belrerel.meeting.utils.CM_Permissions;
import com.belrerel.meeting.utils.MyLeadingMarginSpan2;
import com.mul.dialog.build.DialogDefBuilder;

/**
 * Serves as the presenter's view, the pager pages' listener, AttentionFragment's value callback
 * and the refresh listener for both SmartRefreshLayouts. One onRefresh/onLoadMore pair serves both
 * layouts and tells them apart by which content pane is visible.
 */
public class MeetMainFragment extends BaseFragment<MeetmainPresenter> implements MeetingFragmentListener, MeetmainContract.MeetmainView, AttentionFragment.CallBackValues, OnRefreshLoadMoreListener {

    /**
     * Underline under the enterprise header, paired with tiplines under the business header. Each
     * pane switch shows one of the two and hides the other.
     */
    @BindView(R.id.tipline)
    View tipline;

    @BindView(R.id.tiplines)
    View tiplines;

    @BindView(R.id.tv_selected_city)
    TextView selectedCity;

    /**
     * Page counters in the two title bars, showing "current/count" for the pager page in view.
     * refreshAndLoadMore fills them, and a page change hides them until the new page reports.
     */
    @BindView(R.id.twotv_total)
    TextView twotv_total;

    @BindView(R.id.tv_total)
    TextView total;

    /**
     * Counter for the enterprise pane. It reads "loaded/total" for joined meetings, or
     * "total/total" after the published tab is picked.
     */
    @BindView(R.id.tv_totaltwo)
    TextView tvTotal;

    @BindView(R.id.twotv_selected_city)
    TextView twoselectedCity;

    @BindView(R.id.twoiv_meeting_search)
    TextView twoivMeetingSearch;

    @BindView(R.id.iv_meeting_searchtwo)
    TextView ivMeetingSearch;

    /**
     * Title bar used when the user has no enterprise meeting (isHaveEnterMeet 0); title_two
     * replaces it when both panes exist.
     */
    @BindView(R.id.title_normal)
    LinearLayout title_normal;

    @BindView(R.id.title_two)
    LinearLayout title_two;

    /**
     * Tab strip pinned to the top once the scroll passes the about-me card; llSliding is the
     * inline strip shown before that point.
     */
    @BindView(R.id.ll_top)
    LinearLayout llTop;

    @BindView(R.id.toptitle_relative)
    RelativeLayout toptitle_relative;

    /**
     * Holds the single about-me card built in sendMessage. Its height is the scroll threshold for
     * swapping the pinned and inline tab strips.
     */
    @BindView(R.id.rv_about_me)
    RecyclerView rvAaboutMe;


    /**
     * Holds the single enterprise card built in getfromserverinit.
     */
    @BindView(R.id.rv_about_metwo)
    RecyclerView enterrvAaboutMe;

    /**
     * Both tab strips are bound to the same viewPager, so changing the tab in either one moves the
     * shared pager.
     */
    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;

    @BindView(R.id.slidingTabLayoutTop)
    SlidingTabLayout slidingTabLayoutTop;


    /**
     * Pager for the AttentionFragment pages. resetHeight(position) is called whenever the selected
     * page changes, because pages differ in height inside the scroll view.
     */
    @BindView(R.id.viewPager)
    CustomViewpager viewPager;

    @BindView(R.id.scrollview)
    NestedScrollView nestedScrollView;

    /**
     * Refresh layout of the business pane. Its refresh and load-more requests are forwarded to the
     * pager pages by event rather than handled here.
     */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    /**
     * Refresh layout of the enterprise pane. It starts disabled and is enabled only while the
     * joined-meetings list is showing.
     */
    @BindView(R.id.entersmartRefreshLayout)
    SmartRefreshLayout entersmartRefreshLayout;


    TagAdapter<Enterpager.MeetingShowListEnterBean> entertagAdapterCenter;

    /**
     * Tag adapter for the "mine" and "delegated" tabs on the about-me card, backed by listtop.
     */
    TagAdapter<FilterBean> tagAdapter;

    TagAdapter<FilterBean> entertagAdapter;

    /**
     * Tag adapter for the row of at most five meeting numbers on the about-me card, backed by
     * listCenter.
     */
    TagAdapter<MeetingShow> tagAdapterCenter;

    /**
     * Tag adapter for the full picker page of meeting numbers, backed by listDialog and filled by
     * getMeetListAboutMeSuccess.
     */
    TagAdapter<MeetingShow> tagAdapterDialog;

    /**
     * Adapter for the drawer filter grid, backed by list with header rows and option rows.
     */
    SectionAdapter sectionAdapter;

    /**
     * Styled "已签到(n)" (signed in) text, with the count part colored, rebuilt on every card bind.
     */
    SpannableStringBuilder style06;

    private SpannableString mSpannableString;

    @BindView(R.id.iv_filtrate)
    ImageView ivFiltrate;

    /**
     * Adapter for the page labels ("1-14", "15-28", ...) under the meeting-number picker, backed
     * by listNumberBottom.
     */
    BaseQuickAdapter<FilterBean, BaseViewHolder> numberAdapter;

    MulDialog dialog;

    /**
     * Profile dialog that editUserinfoSuccess dismisses after a successful save.
     */
    MulDialog dialogs;

    TextView confirm;

    Unbinder unbinder;

    Unbinder unbinder1;

    /**
     * Profile that editUserinfoSuccess updates from map and saves under "user". It must be set
     * before that callback runs.
     */
    User user;

    /**
     * Tab type name from the last refreshAndLoadMore call, sent back with the refresh and
     * load-more events so the right page responds.
     */
    String types;

    private TextView entertextview_more;

    /**
     * Measured size of the cover preview on the about-me card. makeSpan uses it to indent the
     * title text beside the image.
     */
    private int mImageWidth, mImageHeight;

    /**
     * Adapter for the about-me card. Its one item is meetingShowConditions, and
     * notifyDataSetChanged re-runs convert, which redraws the card from items.
     */
    BaseQuickAdapter<MeetingShowConditions, BaseViewHolder> meetingShowConditionsBaseViewHolderBaseQuickAdapter;

    /**
     * Single-item adapter for the enterprise card. Any change to the selected meeting or to
     * statue_open is shown by calling notifyDataSetChanged on it.
     */
    private BaseQuickAdapter entermeetingShowConditionsBaseViewHolderBaseQuickAdapter;

    /**
     * Host activity seen as ICallBack. The scroll listener and onHiddenChanged send it animate
     * calls.
     */
    private ICallBack iCallBack;

    /**
     * Expand state of the published-meeting number row. false means every number is shown; true
     * means a five-number window around the selected meeting. The label reads "全部N" while true and
     * "N场会议" while false.
     */
    boolean statue_open = true;

    /**
     * true until textview_more is first clicked. While true, the number row shows the first five
     * meetings regardless of statue_open.
     */
    boolean onclicktextmore = true;

    boolean isCanScroll;

    @BindView(R.id.search_lin)
    LinearLayout searchLin;

    @BindView(R.id.ll_sliding)
    LinearLayout llSliding;

    /**
     * Set when the published and joined lists arrive, respectively. getfromserverinit clears both
     * once it draws with aboutMeStatus 3, so each request pair waits for two fresh replies.
     */
    private boolean mEnterPage = false;
    private boolean mEnterPageTwo = false;

    private boolean firstselect = true;

    /**
     * City picked last, from a MeetMsg of type 0 or from the stored "choosecity" on
     * location_complete.
     */
    private City city;

    private boolean firstinit = true;

    private LinearLayout linearlayout;

    /**
     * Device location read on location_complete. getSiteRegionCodeSuccess writes the region code
     * into it, so that event must have arrived first.
     */
    private CM_LocationBean locationBean;

    private CM_LocationBean chooseBean;

    /**
     * Request code for every screen launched from the enterprise card. Results for it are not
     * acted on in onActivityResult, which handles only code 1.
     */
    private int RequestCode = 108;

    /**
     * 1-based page of the joined-meetings list. It is reset to 1 by refresh, onHiddenChanged and
     * onResume when no rows are held, advanced by load more and stepped back on failure.
     */
    private int enterpageNum = 1;

    /**
     * Merged holder for both enterprise lists and their totals. getfromserverinit copies into it
     * whichever reply has just arrived.
     */
    private Enterpager enterpager;

    private LinearLayout myrelese;

    private ImageView iamgeview;

    private List<Enterpager.MeetingShowListEnterTwoBean> meetingShowListEnterTwo;

    /**
     * Joined-meeting rows gathered across pages. recycladapter draws it directly, so clearing or
     * appending here changes the list shown after a notify.
     */
    private List<Enterpager.MeetingShowListEnterTwoBean> recycleviewadapterlist = new ArrayList<>();

    private List<Enterpager.MeetingShowListEnterBean> meetingShowListEnter;

    /**
     * The part of the published list drawn in the number row. It is a subList view, so setSelect
     * on its items marks the same objects held in enterpager.
     */
    private List<Enterpager.MeetingShowListEnterBean> meetingShowListEnterBeans;

    /**
     * Latest Enterpager reply, passed to getfromserverinit. Either reply type overwrites it.
     */
    private Enterpager data;

    private BaseQuickAdapter recycladapter;

    /**
     * Header tabs of the enterprise card ("我发布的(n)" published, "我参与的(n)" joined).
     * getfromserverinit rebuilds it on each draw.
     */
    private List<FilterBean> enterlisttop;


    private static String ISFIR = "isfir";

    /**
     * Right-hand drawer that holds the filter grid.
     */
    @BindView(R.id.dl_meeting)
    DrawerLayout drawerLayout;

    @BindView(R.id.dl_recycleView)
    RecyclerView dlRecycleview;

    @BindView(R.id.entprisecontact)
    RelativeLayout entprisecontact;


    @BindView(R.id.businessmeet)
    TextView businessmeet;


    @BindView(R.id.businessmeetcontent)
    LinearLayout businessmeetcontent;

    @BindView(R.id.enterprisemeet)
    TextView enterprisemeet;


    /**
     * Back-to-top button. The scroll listener shows it past 369 px; clicking it scrolls up and
     * hides it.
     */
    @BindView(R.id.iv_totop)
    ImageView ivtop;

    /**
     * Filter entries in drawer order. Each header row has isHeader set, and every option carries
     * the num of its section: 0 industry, 1 type, 5 status, 2 sort, 3 fee, 4 time. The first
     * option in each section is flagged as first and counts as its default.
     */
    List<MeetFiltrate> list = new ArrayList<>();

    /**
     * true when the business pane is the chosen one. findIsHaveEnterMeetSuccess reads it to
     * restore the pane after a reload.
     */
    private boolean isbusiness;


    /**
     * Page size sent in refreshMap and meetMap. The value 14 also appears as a literal in the page
     * labels, the index formula and the textview_more page math, so all of them must change
     * together.
     */
    private int pageSize = 14;

    private int pageNum = 1;

    /**
     * Inclusive range of listDialog positions copied into the number row after a pick in the
     * picker page.
     */
    int begin;

    int end = 0;


    /**
     * "jump" extra of the host intent, read on every resume. "1" forces the enterprise pane and
     * "2" the business pane the next time findIsHaveEnterMeetSuccess runs, which then clears it.
     */
    private String jump;

    /**
     * Backing list of the about-me card adapter. sendMessage keeps it at exactly one element.
     */
    List<MeetingShowConditions> meetingShowConditions = new ArrayList<>();

    /**
     * All interest options with their isSelect flags, as received in a type 1 MeetMsg and saved
     * under "dialog".
     */
    List<DialogBean> dialogList = new ArrayList<>();

    /**
     * AttentionFragment pages in tab order: follow at 0, recommend at 1, then one per chosen
     * interest.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Province, city and zone of the last location fix, filled on location_complete.
     */
    private Map<String, Object> codeParams = new HashMap<>();

    /**
     * Meeting currently drawn on the about-me card. Many handlers reassign it, and every card
     * listener reads it when clicked, so the card always acts on the latest choice.
     */
    MeetingShow items;

    /**
     * Index into enterpager's published list of the meeting drawn on the enterprise card. It is
     * reset to 0 after a delete, and set from a number-row click.
     */
    private int entercurrentposition;

    /**
     * 0 when the user has no enterprise meeting and 1 when there is one. These values come from
     * findIsHaveEnterMeetSuccess.
     */
    private int isHaveEnterMeet;

    /**
     * Which enterprise lists to load and draw: 1 published only, 2 joined only, 3 both.
     */
    private int aboutMeStatus;

    MyPagerAdapter pagerAdapter;
    /**
     * Number of interest options left unselected in the last type 1 MeetMsg.
     */
    int notchoose = 0;
    /**
     * Interests picked by the user, loaded from the stored "choose" value. Each one adds a pager
     * tab after follow and recommend.
     */
    List<DialogBean> chooseList = new ArrayList<>();
    /**
     * Tab titles aligned with fragments. refreshAndLoadMore and the map button read
     * titles.get(currentPosition) or the current tab.
     */
    List<String> titles = new ArrayList<>();
    /**
     * Selected pager page, starting at 1 (recommend) to match the tab set in initView.
     */
    int currentPosition = 1;


    boolean isRed = false;

    boolean isshow = false;

    BaseQuickAdapter<DialogBean, BaseViewHolder> adapter;


    /**
     * Query for re-fetching a single meeting after a child screen returns. It uses the
     * "currentPage" key, while meetMap uses "nowPage".
     */
    Map<String, Object> refreshMap = new HashMap<>();

    /**
     * Profile fields sent in an edit. editUserinfoSuccess copies "name", plus "technical" and
     * "company" when present, into user.
     */
    Map<String, Object> map = new HashMap<>();

    /**
     * Query for the meeting-number picker. "nowPage" is the 1-based page, and "type" is "1003" for
     * delegated meetings or "1199" for the user's own.
     */
    Map<String, Object> meetMap = new HashMap<>();

    /**
     * Own meetings shown on the about-me card. After a pick in the picker it holds only the
     * current window of at most five.
     */
    List<MeetingShow> showList = new ArrayList<>();
    /**
     * Meetings delegated by others ("1003"), kept the same way as showList.
     */
    List<MeetingShow> showListTwo = new ArrayList<>();
    List<FilterBean> listtop = new ArrayList<>();
    /**
     * The list that tagAdapterCenter draws, a copy of either showList or showListTwo depending on
     * adapterPosition.
     */
    List<MeetingShow> listCenter = new ArrayList<>();
    /**
     * One page of meetings (at most 14) for the picker, replaced on each
     * getMeetListAboutMeSuccess.
     */
    List<MeetingShow> listDialog = new ArrayList<>();
    List<FilterBean> listNumberBottom = new ArrayList<>();

    /**
     * 0 while the "mine" tab is selected on the about-me card and 1 for the delegated tab. It
     * chooses which of the paired fields below are read and written.
     */
    int adapterPosition = 0;
    /**
     * Position of items within showList or showListTwo (the Two fields are for the delegated
     * list). The Bottom fields are 0-based page numbers in the picker.
     */
    int positionClick = 0;
    int positionClickTwo = 0;
    int positionClickBottom = 0;
    int positionClickTwoBottom = 0;

    /**
     * 1-based global number of the selected own or delegated meeting, kept as a string because it
     * is compared with MeetingShow.getIndex.
     */
    String index = "1";
    String indexTwo = "1";

    /**
     * Tells the pager pages, by event, whether the last request was a refresh (true) or a load
     * more (false).
     */
    private boolean isRefresh = false;

    /**
     * Server totals of own and delegated meetings, from which the page labels are computed.
     */
    int authTotal = 0;
    int authTwoTotal = 0;

    private String TAG = "MeetMainFragment";

    /**
     * true while a detail refresh for the enterprise card is in flight. Both the success and the
     * failure callback clear it.
     */
    private boolean requsting = false;


    /**
     * Position 1 is the only case handled. The signed-in user id is added to both request maps
     * when the stored "isLand" flag is set, and a refresh (code 1) is broadcast under
     * "view_can_scroll". Other positions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginMsg msg) {
        if (msg.getPosition() == 1) {
            if (SPUtils.getBoolean("isLand",false)){
                meetMap.put("userId", UserInfoManager.getInstance().getUserId());
            }

            if (SPUtils.getBoolean("isLand",false)){
                refreshMap.put("userId", UserInfoManager.getInstance().getUserId());
            }
            isRefresh = true;
            String tag = "view_can_scroll";
            EventBus.getDefault().post(new EventBusBean(tag,1));
        }
    }



    /**
     * Contract the host activity must meet, since onAttach casts getActivity() to it.
     * animate(true) is sent while the scroll position is at or above 369 px and when the fragment
     * is shown again; animate(false) is sent once it scrolls further.
     */
    public interface ICallBack {
        public void animate(boolean b);
        public void setData();
    }

    // Closes the drawer first; otherwise a second press within 2 seconds exits the app.
    public void onKeyDownChild(int keyCode, KeyEvent event, long currentTime) {
        if (drawerLayout.isDrawerOpen(Gravity.RIGHT)) {
            drawerLayout.closeDrawer(Gravity.RIGHT);
        } else if ((currentTime - firstTime) < 2000) {
            // Ends the whole process at once, not just the activity.
            System.exit(0);
        } else {
            Toast.makeText(getActivity(), "再按一次退出链会议", Toast.LENGTH_SHORT).show();
            firstTime = System.currentTimeMillis();
        }
    }


    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        if (businessmeetcontent.getVisibility() == View.VISIBLE){
            isRefresh = false;
            String tag = "view_can_scroll";
            EventBus.getDefault().post(new EventBusBean(tag,2,types));
        }
        if (entprisecontact.getVisibility() == View.VISIBLE) {
            // The page number is advanced before the request and is stepped back if the request
            // fails.
            enterpageNum = enterpageNum + 1;
            if (null != mPresenter) {
                // Same type 1200 and page size 20 as the first-page request in
                // findIsHaveEnterMeetSuccess, so the pages line up.
                mPresenter.meetingdetailsListEnterPageTwo(UserInfoManager.getInstance().getUserId(), enterpageNum, 20, 1200, "");
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        if (businessmeetcontent.getVisibility() == View.VISIBLE){
            isRefresh = true;
            String tag = "view_can_scroll";
            EventBus.getDefault().post(new EventBusBean(tag,1,types));
        }
        if (entprisecontact.getVisibility() == View.VISIBLE) {
            enterpageNum = 1;
            recycleviewadapterlist.clear();
            mPresenter.meetingdetailsListEnterPageTwo(UserInfoManager.getInstance().getUserId(), enterpageNum, 20, 1200, "");
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Throws ClassCastException at attach time if the host activity does not implement
        // ICallBack.
        iCallBack = (ICallBack) getActivity();
    }

    @Override
    protected MeetmainPresenter loadPresenter() {
        return new MeetmainPresenter();
    }

    private long firstTime = 0;

    boolean openmyjoin = false;


    /**
     * Stops whichever spinner of the business refresh layout matches the finished request.
     */
    public void refreshAndLoadMore(boolean isRefresh) {
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }
    /**
     * Stores the reporting page's type for the next event, stops the spinner and updates both
     * counters. Example: type "推荐" with the recommend tab current, current 14 and count 30 shows
     * "14/30" in both counters, while count 0 hides them.
     */
    public void refreshAndLoadMore(boolean isRefresh,String type,int current,int count) {
        types = type;
       if (smartRefreshLayout != null){
           if (isRefresh) {
               smartRefreshLayout.finishRefresh();
           } else {
               smartRefreshLayout.finishLoadMore();
           }
       }
        // Only a reply whose type equals the title of the current tab touches the counters, so a
        // late reply from a page the user has left does not overwrite them.
        if (!TextUtils.isEmpty(type) && type.equals(titles.get(currentPosition))){
            if (total != null){
                if (count != 0){
                    if (current != count){
                        total.setVisibility(View.VISIBLE);
                        total.setText(current+"/"+count);
                    }else{
                        total.setVisibility(View.VISIBLE);
                        total.setText(current+"/"+count);
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                      },6000);

                }else {
                    total.setVisibility(View.GONE);
                }
            }
            if (twotv_total != null){
                if (count != 0){
                    if (current != count){
                        twotv_total.setVisibility(View.VISIBLE);
                        twotv_total.setText(current+"/"+count);
                    }else{
                        twotv_total.setVisibility(View.VISIBLE);
                        twotv_total.setText(current+"/"+count);
                    }
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                        }
                    },6000);
                }else {
                    twotv_total.setVisibility(View.GONE);
                }
            }


        }
    }
    /**
     * Scrolls to the top through the back-to-top click, then plays the header refresh animation
     * only; autoRefreshAnimationOnly does not fire onRefresh.
     */
    public void refreshData() {
        ivtop.performClick();
        if (smartRefreshLayout != null){
            smartRefreshLayout.autoRefreshAnimationOnly();
        }

    }
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // The enterprise layout shares this fragment's listener but stays disabled until
        // getfromserverinit or a header tab click turns it on for the joined list.
        entersmartRefreshLayout.setOnRefreshLoadMoreListener(this);
        entersmartRefreshLayout.setEnableLoadMore(false);
        entersmartRefreshLayout.setEnableRefresh(false);
        enterpager = new Enterpager();

        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        smartRefreshLayout.setEnableLoadMore(true);
        smartRefreshLayout.setEnableRefresh(true);
        // Nested scrolling is off so the card scrolls with the outer NestedScrollView instead of
        // on its own.
        rvAaboutMe.setNestedScrollingEnabled(false);
        rvAaboutMe.setHasFixedSize(false);
        rvAaboutMe.setFocusable(false);

        // The user id is added only for a signed-in user. Event(LoginMsg) and onHiddenChanged add
        // it later if sign-in happens afterwards.
        if (SPUtils.getBoolean("isLand", false)) {
            refreshMap.put("userId", UserInfoManager.getInstance().getUserId());
        }
        refreshMap.put("currentPage", pageNum);
        refreshMap.put("pageSize", pageSize);

        meetMap.put("nowPage", pageNum);
        meetMap.put("pageSize", pageSize);

        if (SPUtils.getBoolean("isLand", false)) {
            meetMap.put("userId", UserInfoManager.getInstance().getUserId());
        }
        // Reads the stored interest list under "choose"; it is written in the type 1 MeetMsg
        // handler.
        chooseList = (List<DialogBean>) SPUtils.getObject(new TypeToken<List<DialogBean>>() {}.getType(), "choose");
        if (chooseList == null) chooseList = new ArrayList<>(); // no interests picked yet (not signed in, or none saved)

        // The filter list is built in drawer order. Each section starts with a header, then a
        // default option marked checked and first, then the other options, all tagged with the
        // section's num. The industry section takes entries 0 to 17, which the page listener's
        // fixed count of 18 depends on.
        list.add(new MeetFiltrate(true,"会议行业",0));
        MeetFiltrate all = new MeetFiltrate(new String("不限"),0);
        all.setCheck(true);
        all.setFirst(true);
        list.add(all);
        MeetFiltrate it = new MeetFiltrate(new String("IT互联网"),0);
         list.add(it);
        MeetFiltrate technology = new MeetFiltrate(new String("科技"),0);
         list.add(technology);
        MeetFiltrate design = new MeetFiltrate(new String("设计"),0);
         list.add(design);
        MeetFiltrate industry = new MeetFiltrate(new String("工业 "),0);
         list.add(industry);
        MeetFiltrate energy = new MeetFiltrate(new String("能源+新能源 "),0);
         list.add(energy);
        MeetFiltrate rural = new MeetFiltrate(new String("农业"),0);
         list.add(rural);
        MeetFiltrate estate = new MeetFiltrate(new String("地产"),0);
         list.add(estate);
        MeetFiltrate launch = new MeetFiltrate(new String("创业"),0);
         list.add(launch);
        MeetFiltrate finance = new MeetFiltrate(new String("金融"),0);
        list.add(finance);
        MeetFiltrate service = new MeetFiltrate(new String("服务业"),0);
        list.add(service);
        MeetFiltrate health = new MeetFiltrate(new String("健康+医疗"),0);
        list.add(health);
        MeetFiltrate educate = new MeetFiltrate(new String("教育"),0);
        list.add(educate);
        MeetFiltrate marketing = new MeetFiltrate(new String("营销"),0);
        list.add(marketing);
        MeetFiltrate sports = new MeetFiltrate(new String("文娱"),0);
        list.add(sports);
        MeetFiltrate game = new MeetFiltrate(new String("游戏"),0);
        list.add(game);
        MeetFiltrate other = new MeetFiltrate(new String("其他"),0);
        list.add(other);

        list.add(new MeetFiltrate(true,"会议类型",1));
        MeetFiltrate allType = new MeetFiltrate(new String("不限"),1);
        allType.setCheck(true);
        allType.setFirst(true);
        list.add(allType);
        MeetFiltrate industryConference = new MeetFiltrate(new String("行业大会"),1);
        list.add(industryConference);
        MeetFiltrate exhibition = new MeetFiltrate(new String("会展"),1);
        list.add(exhibition);
        MeetFiltrate training = new MeetFiltrate(new String("培训讲座"),1);
        list.add(training);
        MeetFiltrate government = new MeetFiltrate(new String("政府会议"),1);
        list.add(government);
        MeetFiltrate recruit = new MeetFiltrate(new String("招商推介"),1);
        list.add(recruit);
        MeetFiltrate business = new MeetFiltrate(new String("商务会议"),1);
        list.add(business);
        MeetFiltrate discuss = new MeetFiltrate(new String("交流研讨"),1);
        list.add(discuss);
        MeetFiltrate publish = new MeetFiltrate(new String("发布会"),1);
        list.add(publish);
        MeetFiltrate cource = new MeetFiltrate(new String("课程"),1);
        list.add(cource);
        MeetFiltrate award = new MeetFiltrate(new String("颁奖答谢"),1);
        list.add(award);
        MeetFiltrate party = new MeetFiltrate(new String("晚会年会"),1);
        list.add(party);

        list.add(new MeetFiltrate(true,"会议状态",5));
        MeetFiltrate allState = new MeetFiltrate(new String("不限"),5);
        allState.setCheck(true);
        allState.setFirst(true);
        list.add(allState);
        MeetFiltrate ongoing = new MeetFiltrate(new String("进行中"),5);
        list.add(ongoing);
        MeetFiltrate nostart = new MeetFiltrate(new String("未开始"),5);
        list.add(nostart);
        MeetFiltrate over = new MeetFiltrate(new String("已结束"),5);
        list.add(over);

        list.add(new MeetFiltrate(true,"排序",2));
        MeetFiltrate rank = new MeetFiltrate(new String("综合排序"),2);
        rank.setCheck(true);
        rank.setFirst(true);
        list.add(rank);
        MeetFiltrate newcome = new MeetFiltrate(new String("最新发布"),2);
        list.add(newcome);
        MeetFiltrate foucus = new MeetFiltrate(new String("热门点击"),2);
        list.add(foucus);
        MeetFiltrate nember = new MeetFiltrate(new String("最多参与"),2);
        list.add(nember);
        MeetFiltrate nearby = new MeetFiltrate(new String("离我最近"),2);
        list.add(nearby);

        list.add(new MeetFiltrate(true,"费用",3));
        MeetFiltrate unlimit = new MeetFiltrate(new String("不限"),3);
        unlimit.setCheck(true);
        unlimit.setFirst(true);
        list.add(unlimit);
        MeetFiltrate free = new MeetFiltrate(new String("免费"),3);
        list.add(free);
        MeetFiltrate paid = new MeetFiltrate(new String("收费"),3);
        list.add(paid);

        list.add(new MeetFiltrate(true,"时段",4));
        MeetFiltrate first = new MeetFiltrate(new String("不限"),4);
        first.setCheck(true);
        first.setFirst(true);
        list.add(first);
        MeetFiltrate today = new MeetFiltrate(new String("今天"),4);
        list.add(today);
        MeetFiltrate tomorrow = new MeetFiltrate(new String("明天"),4);
        list.add(tomorrow);
        MeetFiltrate weekend = new MeetFiltrate(new String("周末"),4);
        list.add(weekend);
        MeetFiltrate week = new MeetFiltrate(new String("近一周"),4);
        list.add(week);
        MeetFiltrate month = new MeetFiltrate(new String("近一月"),4);
        list.add(month);


        // item_draw_content lays out option rows and item_draw the section headers.
        sectionAdapter = new SectionAdapter(R.layout.item_draw_content, R.layout.item_draw, list);
        // Single choice within a section: clicking an option checks it and clears every other
        // entry with the same num. Clicks on headers do nothing.
        sectionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MeetFiltrate meetFiltrate=list.get(position);
                if(!meetFiltrate.isHeader)
                {
                    int size=list.size();
                    for(int i=0;i<size;i++)
                    {
                        if(list.get(i).num==meetFiltrate.num)
                        {
                            if(i==position)
                            {
                                list.get(i).setCheck(true);
                            }
                            else
                            {
                                list.get(i).setCheck(false);
                            }
                        }
                    }
                    sectionAdapter.notifyDataSetChanged();
                }
            }
        });
        // Three options per row in the drawer grid.
        dlRecycleview.setLayoutManager(new GridLayoutManager(getActivity(), 3));
        dlRecycleview.setAdapter(sectionAdapter);

        // Tab titles and fragments are appended in the same order, so tab i shows
        // fragments.get(i). Chosen interests follow follow (0) and recommend (1) with indexes i+2.
        if (!isshow) {
            fragments.add(AttentionFragment.getInstance("关注",viewPager,0));
            fragments.add(AttentionFragment.getInstance("推荐",viewPager,1));
            titles.add("关注");
            titles.add("推荐");

            for(int i=0;i<chooseList.size();i++)
            {
                // Entries without a title are skipped, so they get neither a tab nor a page.
                if(chooseList!=null&&chooseList.get(i)!=null&&chooseList.get(i).getTitle()!=null)
                {
                    fragments.add(AttentionFragment.getInstance(chooseList.get(i).getTitle(),viewPager,i+2));
                    titles.add(chooseList.get(i).getTitle());
                }
            }
            // The same title array feeds the pager adapter and both tab strips, so their labels
            // stay in step.
            pagerAdapter=new MyPagerAdapter(getChildFragmentManager(),fragments,titles.toArray(new String[titles.size()]));
            viewPager.setAdapter(pagerAdapter);
            slidingTabLayoutTop.setViewPager(viewPager,titles.toArray(new String[titles.size()]));
            slidingTabLayout.setViewPager(viewPager,titles.toArray(new String[titles.size()]));
            //默认设置为“推荐”
            slidingTabLayout.setCurrentTab(1,true);
            // resetHeight runs in a post so it happens after the tab change has been laid out.
            slidingTabLayout.post(new Runnable() {
                @Override
                public void run() {
                    viewPager.resetHeight(1);
                }
            });

            //调用接口，将值传过去
            if(SPUtils.getBoolean("isLand", false) && chooseList.size() != 0)
            {
                StringBuilder stringBuilder = new StringBuilder();
                for (int i=0;i<chooseList.size();i++)
                {
                    stringBuilder.append(chooseList.get(i).getTitle()+",");
                }
                // Sends the picked titles joined by commas. Example: "科技" and "金融" build "科技,金融,"
                // and the last comma is cut off, giving "科技,金融". The size check makes sure there
                // is at least one title before the cut.
                mPresenter.setInterest(stringBuilder.toString().substring(0,stringBuilder.length()-1), UserInfoManager.getInstance().getUserId());
            }

        }

        // On every view build, the stored "choosecity" is overwritten with the nationwide city
        // "全国" and both labels are reset to it, so a city chosen earlier is not restored here.
        City cityPicker = new City("全国", null, null, "100000");
        SPUtils.saveObject(cityPicker,"choosecity");
        selectedCity.setText("全国");
        twoselectedCity.setText("全国");

        // Keeps the drawer's industry section in step with the selected tab, so the filter screen
        // opens with the industry of the tab in view.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Counters are hidden on a page change until the new page reports through
                // refreshAndLoadMore.
                if (total != null)
                    total.setVisibility(View.GONE);
                if (twotv_total != null) {
                    twotv_total.setVisibility(View.GONE);
                }
                viewPager.resetHeight(position);
                currentPosition = position;
                // The follow tab has no industry, so only "不限" (entry 1) is checked among entries
                // 0 to 17.
                if(currentPosition==0)
                {
                    // 18 covers exactly the industry header, "不限" and the sixteen industries; the
                    // sections after it are left untouched.
                    int size=18;
                    for(int i=0;i<size;i++)
                    {
                        if(i==1)
                        {
                            list.get(1).setCheck(true);
                        }
                        else
                        {
                            list.get(i).setCheck(false);
                        }
                    }
                }
                else
                {
                    // Example: the tab "金融" checks the "金融" entry and unchecks "不限", while the tab
                    // "推荐" matches no entry and leaves "不限" checked.
                    int size=18;
                    boolean matched=false;
                    for(int i=0;i<size;i++)
                    {
                        // The tab title must equal the item text exactly, including the trailing
                        // spaces in "工业 " and "能源+新能源 ". If no industry item matches the tab,
                        // "不限" stays checked.
                        if(titles.get(position).equals(list.get(i).getT()))
                        {
                            list.get(i).setCheck(true);
                            matched=true;
                        }
                        else
                        {
                            list.get(i).setCheck(false);
                        }
                    }
                    list.get(1).setCheck(!matched);
                }

                sectionAdapter.notifyDataSetChanged();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        jump = getActivity().getIntent().getStringExtra("jump");
        Log.i(TAG, "onResume: "+jump);
        // Paging restarts at 1 on resume when no joined rows are held. After an enterprise meeting
        // is deleted, the flag is consumed and the selected position goes back to 0.
        if (recycleviewadapterlist.isEmpty()) {
            enterpageNum = 1;
        }
        if (CheckboxStates.deleteenterprisemeet==1){
            CheckboxStates.deleteenterprisemeet=0;
            entercurrentposition=0;
        }
        // openmyjoin is set when a joined meeting is opened. It is cleared here with no further
        // action.
        if (openmyjoin){
            openmyjoin=false;

        }
        Log.i(TAG, "onResume: ");

    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!isHidden()){
            Log.i(TAG, "onHiddenChanged: ");
            enterpageNum=1;
            // All entries are unchecked, then the option marked first in each section num 0 to 5
            // is checked again. This gives the same result as the bt_clear click, and headers stay
            // unchecked.
            for(MeetFiltrate meetFiltrate: list){
                meetFiltrate.setCheck(false);
            }
            for(MeetFiltrate meetFiltrate: list){
                    if (meetFiltrate.num == 0 && meetFiltrate.isFirst()) {
                        meetFiltrate.setCheck(true);
                    }
                    if (meetFiltrate.num == 1 && meetFiltrate.isFirst()) {
                        meetFiltrate.setCheck(true);
                    }
                    if (meetFiltrate.num == 5 && meetFiltrate.isFirst()) {
                        meetFiltrate.setCheck(true);
                    }
                    if (meetFiltrate.num == 2 && meetFiltrate.isFirst()) {
                        meetFiltrate.setCheck(true);
                    }
                    if (meetFiltrate.num == 3 && meetFiltrate.isFirst()) {
                        meetFiltrate.setCheck(true);
                    }
                    if (meetFiltrate.num == 4 && meetFiltrate.isFirst()) {
                        meetFiltrate.setCheck(true);
                    }
                }
            sectionAdapter.notifyDataSetChanged();
            if (SPUtils.getBoolean("isLand", false))
                meetMap.put("userId", UserInfoManager.getInstance().getUserId());
            if (SPUtils.getBoolean("isLand", false))
                refreshMap.put("userId", UserInfoManager.getInstance().getUserId());
            // autoRefresh fires onRefresh, which in the business pane asks the current pager page
            // to reload.
            smartRefreshLayout.autoRefresh();
            iCallBack.animate(true);
            ivtop.performClick();
        }

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().unregister(this);
        }
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ShareResultEvent event) {
        switch (event.result) {
            case 1:
                //分享成功
                ToastUtils.showToast(getActivity(), "微信分享成功");
                break;
            case 0:
                //分享失败
                ToastUtils.showToast(getActivity(), "微信分享失败");
                break;
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MeetMsg msg) {
        switch (msg.getType()) {
            case 0:
                // getData must be a City for type 0; a different payload throws ClassCastException
                // here.
                city = (City) msg.getData();
                selectedCity.setText(city.getName());
                twoselectedCity.setText(city.getName());
                SPUtils.saveObject(city, "choosecity");
                //刷新推荐页面
                if (slidingTabLayout.getCurrentTab() == 1) {
                    ((AttentionFragment) fragments.get(1)).refreshData();
                } else {
                    slidingTabLayout.setCurrentTab(1, true);
                }
                // The top strip is handled the same way, so a recommend page already in view is
                // refreshed again. Otherwise the strip moves to the recommend tab.
                if (slidingTabLayoutTop.getCurrentTab() == 1) {
                    ((AttentionFragment) fragments.get(1)).refreshData();
                } else {
                    slidingTabLayoutTop.setCurrentTab(1, true);
                }

                break;
            case 1:
                // Every child fragment is removed before new pages are built, so the fresh
                // AttentionFragment instances do not sit alongside the old ones.
                // commitAllowingStateLoss lets this run even after the state has been saved.
                if (viewPager.getAdapter() != null) {
                    FragmentManager fm = getChildFragmentManager();
                    FragmentTransaction transaction = fm.beginTransaction();
                    // This local list hides the fragments field only inside this block; the clear
                    // and the adds below act on the field.
                    List<Fragment> fragments = fm.getFragments();
                    for (int i = 0; i < fragments.size(); i++) {
                        transaction.remove(fragments.get(i));
                    }
                    transaction.commitAllowingStateLoss();
                }
                // Titles are rebuilt from scratch: follow and recommend first, then the title of
                // each selected option in dialogList order, with notchoose counting the unselected
                // ones.
                dialogList.clear();
                titles.clear();
                fragments.clear();
                chooseList.clear();
                notchoose = 0;
                titles.add("关注");
                titles.add("推荐");
                // getData must be a List of DialogBean for type 1.
                dialogList = (List<DialogBean>) msg.getData();
                for (int i = 0; i < dialogList.size(); i++) {
                    if (dialogList.get(i).isSelect() == false) {
                        notchoose++;
                    } else {
                        chooseList.add(dialogList.get(i));
                        titles.add(dialogList.get(i).getTitle());
                    }
                }
                fragments.add(AttentionFragment.getInstance("关注", viewPager, 0));
                fragments.add(AttentionFragment.getInstance("推荐", viewPager, 1));
                if (SPUtils.getBoolean("isLand", false)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < chooseList.size(); i++) {
                        stringBuilder.append(chooseList.get(i).getTitle() + ",");
                    }
                    if (chooseList.size() != 0) {
                        mPresenter.setInterest(stringBuilder.toString().substring(0, stringBuilder.length() - 1), UserInfoManager.getInstance().getUserId());
                    }
                }
                // Interest pages take indexes 2 and up, in the same order as their titles were
                // added above.
                for (int i = 0; i < chooseList.size(); i++) {
                    fragments.add(AttentionFragment.getInstance(chooseList.get(i).getTitle(), viewPager, i + 2));
                }
                // The pager is rebuilt and both strips are bound to the new titles. Both then go
                // to recommend, and its height is reset once laid out.
                pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), fragments, titles.toArray(new String[titles.size()]));
                viewPager.setAdapter(pagerAdapter);
                slidingTabLayoutTop.setViewPager(viewPager, titles.toArray(new String[titles.size()]));
                slidingTabLayoutTop.setCurrentTab(1, true);

                slidingTabLayout.setViewPager(viewPager, titles.toArray(new String[titles.size()]));
                slidingTabLayout.setCurrentTab(1, true);
                slidingTabLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        viewPager.resetHeight(1);
                    }
                });
                //如果是登陆状态并且兴趣发生改变通知服务器
                if (SPUtils.getBoolean("isLand", false)) {
                    StringBuilder stringBuilder = new StringBuilder();
                    for (int i = 0; i < chooseList.size(); i++) {
                        stringBuilder.append(chooseList.get(i).getTitle() + ",");
                    }
                    if (chooseList.size() != 0) {
                        mPresenter.setInterest(stringBuilder.toString().substring(0, stringBuilder.length() - 1), UserInfoManager.getInstance().getUserId());
                    }
                }
                // Both the chosen subset and the full option list are saved, so initView can
                // restore the tabs and the channel screen can show the current choice.
                SPUtils.saveObject(chooseList, "choose");
                SPUtils.saveObject(dialogList, "dialog");
                break;
            // Moves the pager to the follow tab.
            case 3:
                viewPager.setCurrentItem(0);
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode ==1){
            // "inids" narrows the query to the one meeting in items; it is removed after success
            // so later uses of refreshMap are not narrowed.
            refreshMap.put("inids",items.getId());
            Http.getHttpService().getMoreGoodMeet(refreshMap).compose(new CommonTransformer<BaseBean<MeetingShowConditions>>())
                    .subscribe(new CommonObserver<BaseBean<MeetingShowConditions>>(CM_Application.getInstance()) {
                        @Override
                        public void onNext(BaseBean<MeetingShowConditions> value) {
                            super.onNext(value);
                            if (value.getCode()==200){
                                // A delegated meeting ("1003") is taken from the delegated list of
                                // the reply and replaces showListTwo at positionClickTwo. Any
                                // other meeting is taken from the own list and replaces showList
                                // at positionClick. Index, ticket name and selection are copied
                                // from the old entry so the number row keeps its labels and
                                // highlight.
                                if (!TextUtils.isEmpty(items.getAuthorizerStatus()) &&items.getAuthorizerStatus().equals("1003")) {
                                    items=value.getData().getMeetingShowListAuthTwo().get(0);
                                    items.setIndex(showListTwo.get(positionClickTwo).getIndex());
                                    items.setTicketName(showListTwo.get(positionClickTwo).getTicketName());
                                    items.setSelect(showListTwo.get(positionClickTwo).isSelect());
                                    showListTwo.remove(positionClickTwo);
                                    showListTwo.add(positionClickTwo,items);
                                }else{
                                    items=value.getData().getMeetingShowListAuth().get(0);
                                    items.setIndex(showList.get(positionClick).getIndex());
                                    items.setTicketName(showList.get(positionClick).getTicketName());
                                    items.setSelect(showList.get(positionClick).isSelect());
                                    showList.remove(positionClick);
                                    showList.add(positionClick,items);
                                }
                                // Only the card is redrawn. listCenter still holds the old object
                                // until the next tab or number click copies the list again.
                                meetingShowConditionsBaseViewHolderBaseQuickAdapter.notifyDataSetChanged();
                               refreshMap.remove("inids");
                            }

                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                        }
                    });
        }
    }


    @Override
    public void onEventMainThread(EventBusBean event) {
        super.onEventMainThread(event);
        if (event == null) return;
        if ("location_complete".equals(event.getState())) {
            locationBean = (CM_LocationBean) SPUtils.getObject(CM_LocationBean.class, "location");
            city = (City) SPUtils.getObject(new TypeToken<City>() {
            }.getType(), "choosecity");
            codeParams.put("province", locationBean.getProvince());
            codeParams.put("city", locationBean.getCity());
            codeParams.put("zone", locationBean.getDisTrict());
        } else if ("location_error".equals(event.getState())) {
        }

    }


    @OnClick({R.id.iv_navigation, R.id.iv_meeting_search, R.id.twoiv_navigation, R.id.twoiv_meeting_search, R.id.iv_totop,
            R.id.twoll_select_city, R.id.search_lin, R.id.enterprisemeet, R.id.businessmeet, R.id.twoiv_map, R.id.iv_map
            ,R.id.iv_filtrate,R.id.iv_filtratetop,R.id.bt_confirm, R.id.bt_clear,R.id.ll_select_city,
    R.id.iv_draw_close})
    void click(View v) {
        switch (v.getId()) {
            // Opens the channel (interest) screen with the current chooseList; the new choice
            // comes back as a type 1 MeetMsg.
            case R.id.iv_filtrate:
                Intent intent0=new Intent(getActivity(), ChannelActivity.class);
                intent0.putExtra("bean", (Serializable) chooseList);
                startActivity(intent0);
                break;
            case R.id.iv_filtratetop:
                Intent intent=new Intent(getActivity(), ChannelActivity.class);
                intent.putExtra("bean", (Serializable) chooseList);
                startActivity(intent);
                break;
            case R.id.ll_select_city:
                go2Activity(CityChooseActivity.class);
                break;
            case R.id.twoll_select_city:
                go2Activity(CityChooseActivity.class);
                break;
            case R.id.iv_draw_close:
                drawerLayout.closeDrawer(Gravity.RIGHT);
                break;
            // Resets every option row to its section default (its first option) and redraws the
            // grid. Headers are skipped.
            case R.id.bt_clear:
                int listsize = list.size();
                for (int i = 0; i < listsize; i++) {
                    if (!list.get(i).isHeader) {//如果不是头
                        if (list.get(i).isFirst()) {
                            list.get(i).setCheck(true);
                        } else {
                            list.get(i).setCheck(false);
                        }
                    }
                }
                sectionAdapter.notifyDataSetChanged();
                break;
            // The whole filter list, headers included, is passed as a Serializable and read by the
            // filtered list screen.
            case R.id.bt_confirm:

                drawerLayout.closeDrawer(Gravity.RIGHT);
                Intent certification = new Intent(getActivity(), FilgrateMeetListActivity.class);
                certification.putExtra("fil", (Serializable) list);
                startActivity(certification);
                break;
            case R.id.twoiv_navigation:
            case R.id.iv_navigation:
                drawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.iv_meeting_search:
            case R.id.twoiv_meeting_search:
                MeetAndPlaceFilgrateListActivity.launch(getActivity(), 0, 0, "");
                break;
            case R.id.iv_totop:
                // Posted so the scroll runs after any pending layout. fling(0) stops a running
                // fling first, since a fling still in motion would carry the view away from the
                // top.
                nestedScrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        nestedScrollView.fling(0);
                        nestedScrollView.smoothScrollTo(0, 0);
                    }
                });
                ivtop.setVisibility(View.GONE);
                break;
            // Passes the title of the current tab as the map screen's "type", with request code 5.
            case R.id.twoiv_map:
            case R.id.iv_map:
                Intent intent1 = new Intent(getActivity(), MapFindMeetActivity.class);
                intent1.putExtra("type", titles.get(slidingTabLayout.getCurrentTab()));
                startActivityForResult(intent1, 5);

                break;
            // Shows the enterprise pane: bold and larger enterprise header, underline under it,
            // business content hidden. onRefresh and onLoadMore follow this visibility.
            case R.id.enterprisemeet:
                isbusiness = false;
                enterprisemeet.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));   //加粗

                businessmeet.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));  //取消加粗
                enterprisemeet.setTextSize(21);
                businessmeet.setTextSize(19);
                tipline.setVisibility(View.VISIBLE);
                tiplines.setVisibility(View.INVISIBLE);
                entprisecontact.setVisibility(View.VISIBLE);
                businessmeetcontent.setVisibility(View.GONE);
                break;
            // Mirror of the enterprise branch, showing the business pane and setting isbusiness.
            case R.id.businessmeet:

                enterprisemeet.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));   //取消加粗

                businessmeet.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));  //加粗
                isbusiness = true;
                tipline.setVisibility(View.INVISIBLE);
                tiplines.setVisibility(View.VISIBLE);
                businessmeet.setTextSize(21);
                enterprisemeet.setTextSize(19);
                entprisecontact.setVisibility(View.GONE);
                businessmeetcontent.setVisibility(View.VISIBLE);
                break;
            case R.id.search_lin:
                startActivity(new Intent(getActivity(), EnterprisemeetSearchActivity.class));

                break;
        }
    }


    @Override
    public void srcollToRecommend() {
        currentPosition = 1;
        slidingTabLayout.setCurrentTab(currentPosition, true);

    }


    @Override
    public void getMeetListAboutMeSuccess(BaseBean<MeetingShowConditions> showConditionsList) {
        listDialog.clear();


        List<MeetingShow> showList ;

        // Needs "type" to be set in meetMap, which the textview_more click does before it
        // requests.
        if (meetMap.get("type") .equals("1003")){
            showList=showConditionsList.getData().getMeetingShowListAuthTwo();
        }else {
            showList=showConditionsList.getData().getMeetingShowListAuth();

        }
        if (showList != null && showList.size() != 0) {
            listDialog.addAll(showList);
            for (int i = 0; i < listDialog.size(); i++) {
                listDialog.get(i).setTicketName(listDialog.get(i).getStatus());

                // Global number = page * 14 + row + 1. Example: on the second page
                // (positionClickBottom 1), the third row gets 1*14+3 = 17, matching the labels
                // "15-28".
                listDialog.get(i).setIndex(String.valueOf((adapterPosition == 0 ? positionClickBottom : positionClickTwoBottom) * 14 + (i + 1)));
            }
            for (MeetingShow item : listDialog) {
                if (item.getIndex().equals(adapterPosition == 0 ? index : indexTwo))
                    item.setSelect(true);
            }
        }
        meetingShowConditionsBaseViewHolderBaseQuickAdapter.notifyDataSetChanged();
        tagAdapterDialog.notifyDataChanged();
    }


    private void initPermission() {
        // Opens the ticket check screen for items when no permissions are missing. Otherwise it
        // asks for them with request code 1012, and this screen is not opened in that call.
        String[] missingPermissions = CheckPermissionUtils.checkPermission(getActivity());
        if (missingPermissions.length == 0) {
            Intent certification = new Intent(getActivity(), TicketCheckActivity.class);
            certification.putExtra("id", items.getId());
            certification.putExtra("status", items.getAuthorizerStatusPlus());
            startActivity(certification);
        } else {
            ActivityCompat.requestPermissions(getActivity(), missingPermissions, 1012);
        }
    }


    @Override
    public void getSiteRegionCodeSuccess(BaseBean<List<LocationCodeBean>> locationCodeBeans) {
        locationBean.setCityCode(locationCodeBeans.getData().get(0).getRegionCode());
        SPUtils.saveObject(locationBean, "location");
    }


    @Override
    public void editUserinfoSuccess(BaseBean<String> stringBaseBean) {
        ToastUtils.showToast(getActivity(), "更新成功");
        user.setName((String) map.get("name"));
        user.setIsNew(0);
        if (map.containsKey("technical")) {
            user.setTechnical((String) map.get("technical"));
        }
        if (map.containsKey("company")) {
            user.setCompany((String) map.get("company"));
        }
        SPUtils.saveObject(user, "user");
        if (dialogs != null) {
            dialogs.dismiss();
        }

    }


    @Override
    public void editUserinfoFailed(Object entity) {
        ToastUtils.showToast(getActivity(), ((BaseBean) entity).getMsg());
    }


    @Override
    public void findIsHaveEnterMeetSuccess(BaseBean<HaveEnterMeet> haveEnterMeetBaseBean) {
        isHaveEnterMeet = haveEnterMeetBaseBean.getData().getIsHaveEnterMeet();
        aboutMeStatus = haveEnterMeetBaseBean.getData().getAboutMeStatus();

        if (isHaveEnterMeet == 0) {//0：未加入会议号，1：已加入会议号
            // With no enterprise meeting, only the plain title bar and the business content show.
            // isbusiness is set so a later return to the two-pane layout opens on business.
            isbusiness = true;
            toptitle_relative.setVisibility(View.GONE);
            title_normal.setVisibility(View.VISIBLE);
            title_two.setVisibility(View.GONE);
            entprisecontact.setVisibility(View.GONE);
            businessmeetcontent.setVisibility(View.VISIBLE);
        } else {
            if (isHaveEnterMeet == 1) {
                toptitle_relative.setVisibility(View.VISIBLE);
                title_normal.setVisibility(View.GONE);
                title_two.setVisibility(View.VISIBLE);
                // The pane chosen earlier is restored from isbusiness, then jump may override it
                // once.
                if (isbusiness) {
                    entprisecontact.setVisibility(View.GONE);
                    tipline.setVisibility(View.INVISIBLE);
                    businessmeetcontent.setVisibility(View.VISIBLE);
                    tiplines.setVisibility(View.VISIBLE);
                } else {
                    entprisecontact.setVisibility(View.VISIBLE);
                    tipline.setVisibility(View.VISIBLE);
                    businessmeetcontent.setVisibility(View.GONE);
                    tiplines.setVisibility(View.INVISIBLE);
                }
                if (jump != null) {
                    if (jump.equals("1")) {
                        isbusiness = false;
                        entprisecontact.setVisibility(View.VISIBLE);
                        tipline.setVisibility(View.VISIBLE);
                        businessmeetcontent.setVisibility(View.GONE);
                        tiplines.setVisibility(View.INVISIBLE);
                    } else if (jump.equals("2")) {
                        isbusiness = true;
                        entprisecontact.setVisibility(View.GONE);
                        tipline.setVisibility(View.INVISIBLE);
                        businessmeetcontent.setVisibility(View.VISIBLE);
                        tiplines.setVisibility(View.VISIBLE);
                    }
                    jump = null;
                }
                // The published list is fetched in one request of up to 999 (type 1199) and the
                // joined list in pages of 20 (type 1200). With status 3 both are requested and
                // getfromserverinit waits for the pair.
                if (aboutMeStatus == 1) {
                    mPresenter.meetingdetailsListEnterPage(UserInfoManager.getInstance().getUserId(), 1, 999, 1199, "");
                } else if (aboutMeStatus == 2) {
                    mPresenter.meetingdetailsListEnterPageTwo(UserInfoManager.getInstance().getUserId(), 1, 20, 1200, "");
                } else if (aboutMeStatus == 3) {
                    mPresenter.meetingdetailsListEnterPage(UserInfoManager.getInstance().getUserId(), 1, 999, 1199, "");
                    mPresenter.meetingdetailsListEnterPageTwo(UserInfoManager.getInstance().getUserId(), 1, 20, 1200, "");
                }
            }

        }
    }


    @Override
    public void meetingdetailsListEnterPageSuccess(BaseBean<Enterpager> totalBean) {
        mEnterPage = true;
        if (totalBean.getData() != null) {
            data = totalBean.getData();
        }
        if (totalBean.getData().getMeetingShowListEnter() != null) {
            meetingShowListEnter = totalBean.getData().getMeetingShowListEnter();
        }
        getfromserverinit(data, "one");


    }


    @Override
    public void meetingdetailsListEnterPageTwoSuccess(BaseBean<Enterpager> totalBean) {
        if (entersmartRefreshLayout != null) {
            entersmartRefreshLayout.finishRefresh();//传入false表示刷新失败
            entersmartRefreshLayout.finishLoadMore();
        }
        if (totalBean.getData().getMeetingShowListEnterTwo() != null && totalBean.getData().getMeetingShowListEnterTwo().size() > 0) {
            if (enterpageNum == 1) {
                recycleviewadapterlist.clear();
            }
            recycleviewadapterlist.addAll(totalBean.getData().getMeetingShowListEnterTwo());
            if (recycladapter != null) {
                recycladapter.notifyDataSetChanged();
            }
        }
        // The flag is set whether or not rows came back, so with aboutMeStatus 3 an empty joined
        // list still lets the card draw.
        mEnterPageTwo = true;
        if (totalBean.getData() != null) {
            data = totalBean.getData();
        }
        if (totalBean.getData().getMeetingShowListEnterTwo() != null) {
            meetingShowListEnterTwo = totalBean.getData().getMeetingShowListEnterTwo();
        }


        getfromserverinit(data, "two");


    }

    @Override
    public void findRefreshMeetByMdIdMeetFragmentSuccess(BaseBean<Enterpager.MeetingShowListEnterBean> baseBean) {
        baseBean.getData().setTicketName(""+(entercurrentposition+1));
        enterpager.getMeetingShowListEnter().set(entercurrentposition,baseBean.getData());
        requsting=false;
        entermeetingShowConditionsBaseViewHolderBaseQuickAdapter.notifyDataSetChanged();
    }

    /**
     * Copies the reply of type "one" (published) or "two" (joined) into enterpager, then, once
     * allowed, rebuilds the enterprise card: header tabs, the selected meeting's details, the
     * number row and the joined list.
     */
    private void getfromserverinit(Enterpager enterpagerData, String type) {
        if (type.equals("one")) {
            enterpager.setEnterTotalCount(enterpagerData.getEnterTotalCount());
            enterpager.setMeetingShowListEnter(enterpagerData.getMeetingShowListEnter());
        } else if (type.equals("two")) {
            enterpager.setEnterTwoTotalCount(enterpagerData.getEnterTwoTotalCount());
            enterpager.setMeetingShowListEnterTwo(enterpagerData.getMeetingShowListEnterTwo());
        }
        // 两类都有时，需等两次请求都返回后再刷新界面
        if (aboutMeStatus != 3) {

        } else if (aboutMeStatus == 3 && mEnterPage & mEnterPageTwo) {
            // Both replies are in; the flags are cleared so the next pair of requests waits for
            // two new replies.
            mEnterPage = false;
            mEnterPageTwo = false;
        } else {

            // With status 3 and only one reply in, nothing is drawn yet.
            return;
        }
        // Shows joined meetings loaded against the joined total, for example "20/45" after the
        // first page.
        tvTotal.setText(recycleviewadapterlist.size() + "/" + enterpager.getEnterTwoTotalCount());

        enterlisttop = new ArrayList<FilterBean>();
        // The header lists only the kinds that were requested, with the first tab selected. The
        // joined-only case also enables refresh and load more, because the joined list is then the
        // one showing.
        if (aboutMeStatus == 1) {
            FilterBean filterBean1 = new FilterBean("我发布的(" + enterpager.getEnterTotalCount() + ")");
            filterBean1.setSelect(true);
            enterlisttop.add(filterBean1);
        } else if (aboutMeStatus == 2) {
            FilterBean filterBean1 = new FilterBean("我参与的(" + enterpager.getEnterTwoTotalCount() + ")");
            filterBean1.setSelect(true);
            enterlisttop.add(filterBean1);
            entersmartRefreshLayout.setEnableLoadMore(true);
            entersmartRefreshLayout.setEnableRefresh(true);
        } else if (aboutMeStatus == 3) {
            FilterBean filterBean1 = new FilterBean("我发布的(" + enterpager.getEnterTotalCount() + ")");
            filterBean1.setSelect(true);
            FilterBean filterBean2 = new FilterBean("我参与的(" + enterpager.getEnterTwoTotalCount() + ")");
            enterlisttop.add(filterBean1);
            enterlisttop.add(filterBean2);

        }

        // Asks for fresh details of the selected published meeting. The reply lands in
        // findRefreshMeetByMdIdMeetFragmentSuccess, which redraws this card.
        if(enterpager!=null&&enterpager.getMeetingShowListEnter()!=null&&enterpager.getMeetingShowListEnter().size()>0) {
            mPresenter.findRefreshMeetByMdIdMeetFragment(enterpager.getMeetingShowListEnter().get(entercurrentposition).getId());
        }
        // A new single-item adapter is made on every call, so the card, its listeners and the
        // inner adapters are rebuilt from enterpager each time.
        entermeetingShowConditionsBaseViewHolderBaseQuickAdapter = new BaseQuickAdapter<Enterpager, BaseViewHolder>(R.layout.item_enterprisemeet, Collections.singletonList(enterpager)) {
            @Override
            protected void convert(final BaseViewHolder helper, Enterpager item) {
                final TagFlowLayout idFlowlayoutHead = helper.getView(R.id.id_flowlayout_head);
                final TagFlowLayout idFlowlayoutDilog = helper.getView(R.id.id_flowlayout_dilog);
                RecyclerView recycleview = helper.getView(R.id.recycleview);
                // myrelese, entertextview_more, linearlayout and iamgeview are kept in fields, so
                // Myonclick and the header click act on the latest bound card.
                myrelese = helper.getView(R.id.myrelese);
                entertextview_more = helper.getView(R.id.textview_more);
                TextView title = helper.getView(R.id.title);
                TextView time = helper.getView(R.id.time);
                TextView place = helper.getView(R.id.place);
                TextView inviteNumber = helper.getView(R.id.invite_number);
                TextView signNumber = helper.getView(R.id.sign_number);
                TextView scanNum = helper.getView(R.id.scan_num);
                TextView summary=helper.getView(R.id.summary);
                TextView textContinueinvate=helper.getView(R.id.text_continueinvate);
                TextView releasetime = helper.getView(R.id.releasetime);
                RecyclerView middleRecycleview = helper.getView(R.id.middle_recycleview);
                Button cancleMeet = helper.getView(R.id.cancle_meet);
                TextView status = helper.getView(R.id.status);
                TextView editMeet = helper.getView(R.id.edit_meet);
                LinearLayout rlRelative = helper.getView(R.id.rl_relative);
                LinearLayout rlnewSign=helper.getView(R.id.rlnew_sign);
                LinearLayout rlSign=helper.getView(R.id.rl_sign);
                LinearLayout rlnewRelative=helper.getView(R.id.rlnew_relative);
                LinearLayout rlSummary=helper.getView(R.id.rl_summary);
                LinearLayout rlSetVison=helper.getView(R.id.rl_recoding);
                RelativeLayout rlRightGift=helper.getView(R.id.rl_gift);
                RelativeLayout rlStatus=helper.getView(R.id.rl_status);
                linearlayout = helper.getView(R.id.recyl_linearlayout);
                 iamgeview=helper.getView(R.id.iamgeview);

                // Five numbers per row in the meeting-number grid.
                middleRecycleview.setLayoutManager(new GridLayoutManager(getActivity(), 5));
                // Status 1 shows only the published part and status 2 only the joined list. With
                // status 3 the layout's own visibility stands until a header tab is clicked.
                if (aboutMeStatus ==1){
                    myrelese.setVisibility(View.VISIBLE);
                    linearlayout.setVisibility(View.GONE);
                }else if (aboutMeStatus==2){
                    myrelese.setVisibility(View.GONE);
                    linearlayout.setVisibility(View.VISIBLE);
                }
                // One Myonclick instance handles every action on the card by view id.
                Myonclick myonclick = new Myonclick();
                /*****
                 * 点击监听
                 */
                rlSetVison.setOnClickListener(myonclick);//录制记录

                rlnewSign.setOnClickListener(myonclick);//新增签到

                rlnewRelative.setOnClickListener(myonclick);

                entertextview_more.setOnClickListener(myonclick);//几场会议

                editMeet.setOnClickListener(myonclick);//编辑会议

                rlRelative.setOnClickListener(myonclick);//邀请

                rlSign.setOnClickListener(myonclick);//签到

                rlSummary.setOnClickListener(myonclick);//汇总

                cancleMeet.setOnClickListener(myonclick);

                rlRightGift.setOnClickListener(myonclick);
                if (item.getMeetingShowListEnter() != null) {
                    List<Enterpager.MeetingShowListEnterBean> meetingShowListEnter = item.getMeetingShowListEnter();
                    // Reads the meeting at entercurrentposition; its status "0", "1" or "2" picks
                    // the background of the status badge.
                    Enterpager.MeetingShowListEnterBean enterBeandata= meetingShowListEnter.get(entercurrentposition);
                    switch (enterBeandata.getStatus()){
                        case "0":
                            status.setText(enterBeandata.getStatusDetail());
                            rlStatus.setBackground(getResources().getDrawable(R.drawable.bg_futher));
                            break;
                        case "1":
                            status.setText(enterBeandata.getStatusDetail());
                            rlStatus.setBackground(getResources().getDrawable(R.drawable.bg_nowing));
                            break;
                        case "2":
                            status.setText(enterBeandata.getStatusDetail());
                            rlStatus.setBackground(getResources().getDrawable(R.drawable.bg_dead));
                            break;
                    }
                    releasetime.setText("发布时间：" + enterBeandata.getCreateTime());
                    //点击显示更多几场会议
                    if (meetingShowListEnter.size()>5){
                        entertextview_more.setVisibility(View.VISIBLE);
                    }else {
                        entertextview_more.setVisibility(View.INVISIBLE);
                    }
                    // The label reads "全部N" (all N) while statue_open is true and "N场会议" (N
                    // meetings) once expanded. The arrow icon is switched in Myonclick.
                    if (statue_open)
                        entertextview_more.setText("全部"+item.getEnterTotalCount());
                    else
                        entertextview_more.setText(item.getEnterTotalCount() + "场会议");
                    title.setText(enterBeandata.getTheme());
                    time.setText(enterBeandata.getMeetTimeText());
                    place.setText(enterBeandata.getAddress());
                    scanNum.setText(enterBeandata.getBrownNum());
                    signNumber.setText("(" + enterBeandata.getSignNum() + ")");
                    // Counts files of types 0, 3 and 5 for the summary. Example: types 0, 1, 3
                    // give "(2)".
                    ArrayList nums = new ArrayList();
                    if (enterBeandata.getMeetingFileList() != null) {
                        for (Enterpager.MeetingShowListEnterBean.MeetingFileListBeanX MeetingFilelist : enterBeandata.getMeetingFileList()) {
                            if (MeetingFilelist.getFileType() == 0 || MeetingFilelist.getFileType() == 3 || MeetingFilelist.getFileType() == 5) {
                                nums.add("1");
                            }
                        }
                    summary.setText("(" + nums.size() + ")");
                    } else {
                        summary.setText("(0)");
                    }
                    // With no invitees the button reads "邀请参会人" (invite attendees); otherwise
                    // "继续邀请" (keep inviting) with the count.
                    if (enterBeandata.getJoinNum() == 0) {
                        inviteNumber.setText("(0)");
                        textContinueinvate.setText("邀请参会人");

                    } else if (enterBeandata.getJoinNum() > 0) {
                        textContinueinvate.setText("继续邀请");
                        inviteNumber.setText("(" + enterBeandata.getJoinNum() + ")");

                    }
                }
                //设置右边的适配器
                recycladapter
                        = new BaseQuickAdapter<Enterpager.MeetingShowListEnterTwoBean, BaseViewHolder>(R.layout.item_myjoin,recycleviewadapterlist) {
                    @Override
                    protected void convert(BaseViewHolder helper, Enterpager.MeetingShowListEnterTwoBean item) {
                        // Row of a joined meeting. Files of types 0 and 5 count as pictures and
                        // type 3 as files, while other types count as neither.
                        TextView title = helper.getView(R.id.title);
                        TextView year = helper.getView(R.id.year);
                        TextView month = helper.getView(R.id.month);
                        TextView time = helper.getView(R.id.time);
                        TextView place = helper.getView(R.id.place);
                        TextView status = helper.getView(R.id.status);
                        TextView releaseName = helper.getView(R.id.release_name);
                        TextView scanNum = helper.getView(R.id.scan_num);
                        TextView signInNumber = helper.getView(R.id.signin_number);
                        TextView signUpNumber = helper.getView(R.id.signup_number);
                        TextView itemPiture = helper.getView(R.id.item_piture);
                        TextView itemFile = helper.getView(R.id.item_file);
                        RelativeLayout rlstatus = helper.getView(R.id.rl_status);
                        View ridle = helper.getView(R.id.view_circle);
                        View liner = helper.getView(R.id.view_line);

                        scanNum.setText(item.getBrownNum());
                        signInNumber.setText("(" + item.getSignNum() + ")");
                        signUpNumber.setText("(" + item.getJoinNum() + ")");
                        releaseName.setText(item.getUserName());
                        if(item.getMeetingFileList()!=null){
                            List<String> pictures =new ArrayList<>();
                            List<String> files =new ArrayList<>();
                            for(Enterpager.MeetingShowListEnterTwoBean.MeetingFileListBeanXXX meetingFileListBeanXXXES:item.getMeetingFileList()){
                                if(meetingFileListBeanXXXES.getFileType() == 0 || meetingFileListBeanXXXES.getFileType() == 5) {
                                    pictures.add("1");
                                }else  if(meetingFileListBeanXXXES.getFileType() == 3){
                                    files.add("2");
                                }
                            }
                            itemPiture.setText(pictures.size() + "");
                            itemFile.setText(files.size() + "");
                        }else {
                            itemPiture.setText("0");
                            itemFile.setText("0");
                        }


                        title.setText(item.getTheme());
                        time.setText(item.getMeetTimeText());
                        place.setText(item.getAddress());
                        status.setText(item.getStatusDetail());
                        if(item.getShowYear()!=null){
                            year.setText(item.getShowYear());
                        }else {
                            year.setText("");
                        }
                        if(item.getShowMonth()!=null){
                            month.setText(item.getShowMonth()+ "月");
                        }else {
                            month.setText("");
                        }

                        // Status "2" greys out the badge, dot and timeline line; "0" and "1" share
                        // the red dot and line.
                        if (item.getStatus().equals("0")) {
                            rlstatus.setBackground(getResources().getDrawable(R.drawable.bg_futher));
                            ridle.setBackground(getActivity().getResources().getDrawable(R.drawable.circl_red));
                            liner.setBackgroundColor(getActivity().getResources().getColor(R.color.color_FE666B));
                        } else if (item.getStatus().equals("1")) {
                            rlstatus.setBackground(getResources().getDrawable(R.drawable.bg_nowing));
                            ridle.setBackground(getActivity().getResources().getDrawable(R.drawable.circl_red));
                            liner.setBackgroundColor(getActivity().getResources().getColor(R.color.color_FE666B));
                        } else if (item.getStatus().equals("2")) {
                            rlstatus.setBackground(getResources().getDrawable(R.drawable.bg_dead));
                            ridle.setBackground(getActivity().getResources().getDrawable(R.drawable.circl_gray));
                            liner.setBackgroundColor(getActivity().getResources().getColor(R.color.color_D6D6D6));
                        }
                    }
                };
                // The joined list is drawn by the recycleview inside the card, bound to
                // recycleviewadapterlist.
                if (recycleview != null){
                    recycleview.setLayoutManager(new LinearLayoutManager(getActivity()));
                    recycleview.setAdapter(recycladapter);
                }

                // Opens the detail of the clicked joined meeting with its id and counts, and marks
                // openmyjoin for onResume.
                recycladapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        Intent intent = new Intent(getActivity(), ActivityenterprisemeetDetial.class);
                        if (recycleviewadapterlist.size()>0) {
                            intent.putExtra("id", (recycleviewadapterlist.get(position).getId()));
                            intent.putExtra("signNum", recycleviewadapterlist.get(position).getSignNum() + "");
                            intent.putExtra("joinNum", recycleviewadapterlist.get(position).getJoinNum() + "");
                            startActivity(intent);
                        }
                        openmyjoin=true;
                    }
                });
                // Header tabs of the card. The selected tab is drawn at 17sp on the selected
                // background and the others at 15sp on the plain one, with each label taken from
                // getTicketName.
                entertagAdapter = new TagAdapter<FilterBean>(enterlisttop) {
                    @Override
                    public View getView(FlowLayout parent, int position,  FilterBean s) {
                        TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_item_enmeet_head,
                                idFlowlayoutHead, false);
                        TextView viewById = tv.findViewById(R.id.title);
                        Log.i(TAG, "getView: "+position);
                        if (s.isSelect()) {
                            viewById.setTextSize(17);
                            viewById.getPaint().setFakeBoldText(false);
                            viewById.setTextColor(Color.parseColor("#000000"));
                            viewById.setBackgroundResource(R.drawable.bg_headflowtab);
                        } else {
                            viewById.setTextSize(15);
                            viewById.getPaint().setFakeBoldText(true);
                            viewById.setTextColor(Color.parseColor("#505050"));
                            viewById.setBackgroundResource(R.drawable.bg_headflowtabwiter);
                        }
                        viewById.setText(s.getTicketName());
                        return tv;
                    }
                };
                // Numbers every published meeting 1..n through its ticket name, so a click can
                // recover its index.
                if (enterpager.getMeetingShowListEnter()!=null) {
                for(int i=0;i<enterpager.getMeetingShowListEnter().size();i++){
                    Enterpager.MeetingShowListEnterBean meetingShowListEnterBeans=enterpager.getMeetingShowListEnter().get(i);
                    meetingShowListEnterBeans.setTicketName(""+(i+1));
                    Log.i("convert:", "" + (i + 1) );
                }
                /*****
                 * 根据展开状态截取中间显示的会议
                 */
                if (onclicktextmore) {
                    // Before textview_more is ever clicked, the row shows the first five meetings,
                    // or all of them if there are five or fewer.
                    if (enterpager.getMeetingShowListEnter().size()>5){
                        meetingShowListEnterBeans = enterpager.getMeetingShowListEnter().subList(0, 5);
                    }else {
                        meetingShowListEnterBeans = enterpager.getMeetingShowListEnter();
                    }
                    meetingShowListEnterBeans.get(entercurrentposition).setSelect(true);
                } else {
                    // Expanded: every meeting is shown.
                    if (!statue_open) {

                        meetingShowListEnterBeans = enterpager.getMeetingShowListEnter();
                        meetingShowListEnterBeans.get(entercurrentposition).setSelect(true);
                    } else {
                        // Collapsed with more than five: a five-meeting window. With index 0 it
                        // shows meetings 0-4 and selects the first.
                        if (enterpager.getMeetingShowListEnter().size()>5){
                            if (entercurrentposition == 0) {
                                meetingShowListEnterBeans = enterpager.getMeetingShowListEnter().subList(0, 5);
                                meetingShowListEnterBeans.get(0).setSelect(true);
                            } else if (entercurrentposition > 0) {
                                // Example with 8 meetings: index 3 gives 3-1+5 = 7 < 8, so
                                // meetings 2-6 show with the selected one second. Index 6 gives 10
                                // >= 8, so the last five (3-7) show and the selected one sits at
                                // 6-8+5 = 3 within the window.
                                if (entercurrentposition - 1 + 5 < enterpager.getMeetingShowListEnter().size()) {
                                    meetingShowListEnterBeans = enterpager.getMeetingShowListEnter().subList(entercurrentposition - 1, entercurrentposition - 1 + 5);
                                    meetingShowListEnterBeans.get(1).setSelect(true);
                                } else {
                                    meetingShowListEnterBeans = enterpager.getMeetingShowListEnter().subList(enterpager.getMeetingShowListEnter().size() - 5, enterpager.getMeetingShowListEnter().size());
                                    meetingShowListEnterBeans.get(entercurrentposition - enterpager.getMeetingShowListEnter().size() + 5).setSelect(true);
                                }

                            }
                        }
                    }
                }
            }
                // Number row of published meetings, drawn from the window above. The selected
                // entry is filled with its status color and the others are drawn in outline.
                BaseQuickAdapter tagAdapter = new BaseQuickAdapter<Enterpager.MeetingShowListEnterBean, BaseViewHolder>(R.layout.tag_item_enterprisemeet_center, meetingShowListEnterBeans) {
                    @Override
                    protected void convert(BaseViewHolder helper, Enterpager.MeetingShowListEnterBean item) {
                        RelativeLayout reclative = helper.getView(R.id.reclative);
                        TextView textvew = helper.getView(R.id.textvew);
                        TextView mouth = helper.getView(R.id.mouth);
                        TextView day = helper.getView(R.id.day);
                        View middlelineVer=helper.getView(R.id.middleline_ver);
                        View middlelineHori=helper.getView(R.id.middleline_hori);
                        textvew.setText(""+item.getTicketName());
                        mouth.setText(item.getShowMonth2());
                        day.setText(item.getDay());

                        switch (item.getStatus()) {
                            case "0":
                                if (item.isSelect()){
                                    reclative.setBackgroundResource(R.drawable.bg_buttonyellow);
                                    textvew.setTextColor(Color.parseColor("#FFFFFF"));
                                    mouth.setTextColor(Color.parseColor("#FFFFFF"));
                                    day.setTextColor(Color.parseColor("#FFFFFF"));
                                    middlelineVer.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                    middlelineHori.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                }else {
                                    textvew.setTextColor(Color.parseColor("#FC6C07"));
                                    mouth.setTextColor(Color.parseColor("#FC6C07"));
                                    day.setTextColor(Color.parseColor("#FC6C07"));
                                    reclative.setBackgroundResource(R.drawable.bg_buttonyellowunselect);
                                    middlelineVer.setBackgroundColor(Color.parseColor("#FF8F40"));
                                    middlelineHori.setBackgroundColor(Color.parseColor("#FF8F40"));
                                 }
                                break;
                            case "1":
                                if (item.isSelect()){
                                    reclative.setBackgroundResource(R.drawable.bg_buttonblue);
                                    textvew.setTextColor(Color.parseColor("#FFFFFF"));
                                    mouth.setTextColor(Color.parseColor("#FFFFFF"));
                                    day.setTextColor(Color.parseColor("#FFFFFF"));
                                    middlelineVer.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                    middlelineHori.setBackgroundColor(Color.parseColor("#FFFFFF"));

                                }else {
                                    reclative.setBackgroundResource(R.drawable.bg_buttonblueunselect);
                                    textvew.setTextColor(Color.parseColor("#66C103"));
                                    mouth.setTextColor(Color.parseColor("#66C103"));
                                    day.setTextColor(Color.parseColor("#66C103"));
                                    middlelineVer.setBackgroundColor(Color.parseColor("#66C103"));
                                    middlelineHori.setBackgroundColor(Color.parseColor("#66C103"));

                                    }
                                break;

                            case "2":
                                if (item.isSelect()){
                                reclative.setBackgroundResource(R.drawable.bg_buttongray);
                                textvew.setTextColor(Color.parseColor("#FFFFFF"));
                                mouth.setTextColor(Color.parseColor("#FFFFFF"));
                                day.setTextColor(Color.parseColor("#FFFFFF"));
                                middlelineVer.setBackgroundColor(Color.parseColor("#FFFFFF"));
                                middlelineHori.setBackgroundColor(Color.parseColor("#FFFFFF"));

                            }else {
                                reclative.setBackgroundResource(R.drawable.bg_buttongrayunselect);
                                textvew.setTextColor(Color.parseColor("#A0A0A0"));
                                mouth.setTextColor(Color.parseColor("#A0A0A0"));
                                day.setTextColor(Color.parseColor("#A0A0A0"));
                                middlelineVer.setBackgroundColor(Color.parseColor("#B4B4B4"));
                                middlelineHori.setBackgroundColor(Color.parseColor("#B4B4B4"));
                                    }
                                break;
                        }
                    }
                };
                // Clicking a number not yet selected moves the highlight to it, recovers its index
                // from the ticket name, and asks for that meeting's details. statue_open is set to
                // true first, so the next draw uses the five-meeting window.
                tagAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (!statue_open) {
                            statue_open = true;
                        }
                        if (!meetingShowListEnterBeans.get(position).isSelect()) {
                            meetingShowListEnterBeans.get(position).setSelect(true);
                            for (int i = 0; i < meetingShowListEnterBeans.size(); i++) {
                                if (i != position) {
                                    if (meetingShowListEnterBeans.get(i).isSelect()) {
                                        meetingShowListEnterBeans.get(i).setSelect(false);
                                    }
                                }
                            }
                            // Ticket names are 1-based, so "4" becomes index 3.
                            int newposition  = Integer.valueOf(meetingShowListEnterBeans.get(position).getTicketName())-1;
                            // Only one detail refresh runs at a time. The flag is cleared when
                            // the request succeeds or fails.
                            if(requsting){
                                return;
                            }else {
                                requsting=true;
                            }
                            // The index is changed only once the request gate is passed, so the
                            // card keeps showing the old meeting until the new details arrive.
                            entercurrentposition=newposition;
                            mPresenter.findRefreshMeetByMdIdMeetFragment(enterpager.getMeetingShowListEnter().get(entercurrentposition).getId());
                        }
                    }
                });
                middleRecycleview.setAdapter(tagAdapter);
                // 流式布局
                idFlowlayoutHead.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // The counter follows the clicked tab: published shows total/total, joined
                        // shows loaded/total. Focus moves to the image view in the joined part.
                        if(position==0){
                            tvTotal.setText(enterpager.getEnterTotalCount()+"/"+enterpager.getEnterTotalCount());
                        }else  if(position==1){
                            tvTotal.setText(recycleviewadapterlist.size()+"/"+enterpager.getEnterTwoTotalCount());
                            iamgeview.requestFocus();
                        }
                        // Only a click on a tab that is not selected changes anything. With two
                        // tabs the other one is cleared, and the click shows the matching part of
                        // the card.
                        if (enterlisttop.size()!=0&&!enterlisttop.get(position).isSelect()) {
                            enterlisttop.get(position).setSelect(true);
                            if (enterlisttop.size()==2) {
                                enterlisttop.get(position == 0 ? 1 : 0).setSelect(false);
                            }
                            entertagAdapter.notifyDataChanged();
                            // Published view: pull-to-refresh and load more are off, since that
                            // list arrives in one request. The joined view turns both on.
                            if (position == 0) {
                                helper.getView(R.id.myrelese).setVisibility(View.VISIBLE);
                                helper.getView(R.id.recyl_linearlayout).setVisibility(View.GONE);
                                //不让刷新
                                entersmartRefreshLayout.setEnableLoadMore(false);
                                entersmartRefreshLayout.setEnableRefresh(false);
                            } else {
                                helper.getView(R.id.myrelese).setVisibility(View.GONE);
                                helper.getView(R.id.recyl_linearlayout).setVisibility(View.VISIBLE);
                                entersmartRefreshLayout.setEnableLoadMore(true);
                                entersmartRefreshLayout.setEnableRefresh(true);
                            }

                        } else
                            return false;
                        // false is returned on every path, so the flow layout goes on with its own
                        // handling of the tag click.
                        return false;
                    }

                });
                // 流式布局
                idFlowlayoutHead.setAdapter(entertagAdapter);

            }
        };
        // Binds the rebuilt card to its RecyclerView if the view still exists.
        if (enterrvAaboutMe != null) {
            enterrvAaboutMe.setLayoutManager(new LinearLayoutManager(getActivity()));
            enterrvAaboutMe.setAdapter(entermeetingShowConditionsBaseViewHolderBaseQuickAdapter);
        }
    }

    @Override
    public void deleteMeetingSuccess(BaseBean<Object> objectBaseBean) {
        entercurrentposition = 0;
        mPresenter.findIsHaveEnterMeet(UserInfoManager.getInstance().getUserId());
    }


    @Override
    public void sendMessage(MeetingShowConditions string) {
        if (string.getAuthTotalCount() != 0 || string.getAuthTwoTotalCount() != 0) {
            meetingShowConditions.clear();
            meetingShowConditions.add(string);
            listtop.clear();
            showList.clear();
            showListTwo.clear();
            listDialog.clear();
            listCenter.clear();
            index = "1";
            indexTwo = "1";
            positionClick = 0;
            positionClickTwo = 0;
            positionClickBottom = 0;
            positionClickTwoBottom = 0;
            // Each list that is present adds its header tab and its meetings, with the first
            // marked selected, a 1-based index and its status as ticket name. The delegated tab
            // carries "1003" as its authorizer status, which later code uses to tell the tabs
            // apart.
            if (string.getAuthTotalCount() != 0) {
                listtop.add(new FilterBean("我发布的"));
                showList.addAll(string.getMeetingShowListAuth());
                if (showList != null && showList.size() != 0) {
                    for (int i = 0; i < showList.size(); i++) {
                        if (i == 0) {
                            showList.get(0).setSelect(true);
                        }
                        showList.get(i).setIndex(String.valueOf(i + 1));
                        showList.get(i).setTicketName(showList.get(i).getStatus());
                    }
                }
            }
            if (string.getAuthTwoTotalCount() != 0) {
                FilterBean filterBean = new FilterBean("他人授权的");
                filterBean.setAuthorizerStatus("1003");
                listtop.add(filterBean);
                showListTwo.addAll(string.getMeetingShowListAuthTwo());
                if (showListTwo != null && showListTwo.size() != 0) {
                    for (int i = 0; i < showListTwo.size(); i++) {
                        if (i == 0) {
                            showListTwo.get(0).setSelect(true);
                        }
                        showListTwo.get(i).setIndex(String.valueOf(i + 1));
                        showListTwo.get(i).setTicketName(showListTwo.get(i).getStatus());
                    }
                }
            }
            // The totals drive the page labels and the "全部N" text.
            authTotal = string.getAuthTotalCount();
            authTwoTotal = string.getAuthTwoTotalCount();
            // The first tab is selected. An empty authorizer status means it is the own list
            // (adapterPosition 0); otherwise only the delegated list exists (1).
            listtop.get(0).setSelect(true);
            if (TextUtils.isEmpty(listtop.get(0).getAuthorizerStatus())) {
                listCenter.addAll(showList);
                adapterPosition = 0;
            } else {
                listCenter.addAll(showListTwo);
                adapterPosition = 1;
            }
            if (adapterPosition == 0) {
                items = showList.get(positionClick);
            } else {
                items = showListTwo.get(positionClickTwo);
            }
            // The card is drawn from items and the paired selection fields rather than from the
            // bound MeetingShowConditions, which is read only for totals.
            meetingShowConditionsBaseViewHolderBaseQuickAdapter = new BaseQuickAdapter<MeetingShowConditions, BaseViewHolder>(R.layout.item_meet_about_i_news, meetingShowConditions) {
                @Override
                protected void convert(BaseViewHolder helper, MeetingShowConditions item) {
                    // Page labels for the picker are rebuilt on every bind from the total of the
                    // selected tab.
                    listNumberBottom.clear();
                    Drawable drawable = getResources().getDrawable(R.drawable.icon_place_red_arrow_right);
                    drawable.setBounds(5, 0, 0, 0);
                    MeetAllResponse response = items.getDraftsVo();
                    //调整页码
                    int sum = adapterPosition == 0 ? authTotal : authTwoTotal;
                    // Example with 30 meetings: 30/14 = 2 and 30%14 = 2 give "1-14", "15-28",
                    // "29-30". With 29 the last label is just "29", with 28 the labels are "1-14"
                    // and "15-28", and with 5 the only label is "1-5".
                    if (sum / 14 == 0) {
                        if (sum % 14 == 1) {
                            listNumberBottom.add(new FilterBean("1"));
                        } else {
                            listNumberBottom.add(new FilterBean("1-" + sum % 14));
                        }
                    } else {
                        if (sum % 14 == 0) {
                            for (int i = 0; i < sum / 14; i++) {
                                listNumberBottom.add(new FilterBean((i * 14 + 1) + "-" + (i + 1) * 14));
                            }
                        } else {
                            for (int i = 0; i < (sum / 14 + 1); i++) {
                                if (i != sum / 14) {
                                    listNumberBottom.add(new FilterBean((i * 14 + 1) + "-" + (i + 1) * 14));
                                } else {
                                    if (sum % 14 == 1) {
                                        listNumberBottom.add(new FilterBean((i * 14 + 1) + ""));
                                    } else {
                                        listNumberBottom.add(new FilterBean((i * 14 + 1) + "-" + (i * 14 + sum % 14)));
                                    }
                                }
                            }
                        }
                    }
                    // The stored page of the selected tab is highlighted, so it must stay below
                    // the number of labels.
                    listNumberBottom.get(adapterPosition == 0 ? positionClickBottom : positionClickTwoBottom).setSelect(true);
                    RecyclerView rvNumber = helper.getView(R.id.rv_bottom_number);
                    numberAdapter = new BaseQuickAdapter<FilterBean, BaseViewHolder>(R.layout.item_meet_number, listNumberBottom) {
                        @Override
                        protected void convert(BaseViewHolder helper, FilterBean item) {
                            helper.getView(R.id.view_underline).setVisibility(item.isSelect() ? View.VISIBLE : View.GONE);
                            helper.setText(R.id.tv_number, item.getTicketName());
                            helper.setTextColor(R.id.tv_number, Color.parseColor(item.isSelect() ? "#FF6469" : "#323232"));
                        }
                    };
                    // Picking another page label records it for the selected tab and requests that
                    // page ("nowPage" is the page + 1). The reply refills the picker through
                    // getMeetListAboutMeSuccess.
                    numberAdapter.setOnItemClickListener(((adapter, view, position) -> {
                        if (!listNumberBottom.get(position).isSelect()) {
                            listNumberBottom.get(position).setSelect(true);
                            for (int i = 0; i < listNumberBottom.size(); i++) {
                                if (i != position) {
                                    if (listNumberBottom.get(position).isSelect()) {
                                        listNumberBottom.get(i).setSelect(false);
                                    }
                                }
                            }
                            if (adapterPosition == 0) {
                                positionClickBottom = position;
                            } else {
                                positionClickTwoBottom = position;
                            }
                            meetMap.put("nowPage", (adapterPosition == 0 ? positionClickBottom : positionClickTwoBottom) + 1);
                            mPresenter.getMeetListAboutMe(meetMap);
                            numberAdapter.notifyDataSetChanged();
                        }


                    }));
                    rvNumber.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
                    rvNumber.setAdapter(numberAdapter);
                    // Label of the collapse control, for example "30场会" for 30 meetings. The line
                    // below shows the selected number, for example "选择会议(17)".
                    helper.setText(R.id.tv_hide, adapterPosition == 0 ? authTotal + "场会" : authTwoTotal + "场会");
                    helper.setText(R.id.tv_choose, "选择会议(" + (adapterPosition == 0 ? index : indexTwo) + ")");
                    // Closes the picker page and shows the card body again.
                    helper.getView(R.id.tv_hide).setOnClickListener((view1 -> {
                        helper.getView(R.id.ll_tops).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ll_hide).setVisibility(View.GONE);
                    }));
                    TagFlowLayout tagFlowLayout = helper.getView(R.id.id_flowlayout_head);
                    TagFlowLayout tagFlowLayoutCenter = helper.getView(R.id.id_flowlayout_center);
                    TagFlowLayout tagFlowLayoutDialog = helper.getView(R.id.id_flowlayout_dilog);
                    // The adapters are rebuilt on every bind so they always wrap the current
                    // lists. The flow layouts get them at the end of convert.
                    tagAdapter = new TagAdapter<FilterBean>(listtop) {
                        @Override
                        public View getView(FlowLayout parent, int position, FilterBean bean) {
                            TextView textView;
                            textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_item_meet_head,
                                    tagFlowLayout, false);
                            if (bean.isSelect()) {
                                textView.setTextColor(Color.parseColor("#FFFFFF"));
                                textView.setBackgroundResource(R.drawable.bg_place_item_ioryou);
                            } else {
                                textView.setTextColor(Color.parseColor("#FF6469"));
                                textView.setBackgroundResource(R.drawable.bg_place_item_ioryou_unselect);
                            }
                            textView.setText(bean.getTicketName());
                            return textView;
                        }
                    };
                    // Number chips of the card body. Ticket names hold the status, which picks the
                    // colors: "0" not started, "1" running, "2" ended. The chip text is the global
                    // number.
                    tagAdapterCenter = new TagAdapter<MeetingShow>(listCenter) {
                        @Override
                        public View getView(FlowLayout parent, int position, MeetingShow bean) {
                            TextView textView;
                            textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_item_meet_center,
                                    tagFlowLayoutCenter, false);
                            if (!TextUtils.isEmpty(bean.getTicketName())) {
                                switch (bean.getTicketName()) {
                                    case "0":
                                        if (bean.isSelect()) {
                                            textView.setTextColor(Color.parseColor("#FFFFFF"));
                                            textView.setBackgroundResource(R.drawable.bg_meet_not_begin_selected);
                                        } else {
                                            textView.setTextColor(Color.parseColor("#FC6C07"));
                                            textView.setBackgroundResource(R.drawable.bg_meet_not_begin);
                                        }
                                        break;
                                    case "1":
                                        if (bean.isSelect()) {
                                            textView.setTextColor(Color.parseColor("#FFFFFF"));
                                            textView.setBackgroundResource(R.drawable.bg_meet_begin_selected);
                                        } else {
                                            textView.setTextColor(Color.parseColor("#66C103"));
                                            textView.setBackgroundResource(R.drawable.bg_meet_begin);
                                        }
                                        break;
                                    case "2":
                                        if (bean.isSelect()) {
                                            textView.setTextColor(Color.parseColor("#FFFFFF"));
                                            textView.setBackgroundResource(R.drawable.bg_meet_over_selected);
                                        } else {
                                            textView.setTextColor(Color.parseColor("#A0A0A0"));
                                            textView.setBackgroundResource(R.drawable.bg_meet_over);
                                        }
                                        break;
                                }
                            }
                            textView.setText(bean.getIndex());
                            return textView;
                        }
                    };
                    // Same drawing as the center chips, for the picker page.
                    tagAdapterDialog = new TagAdapter<MeetingShow>(listDialog) {
                        @Override
                        public View getView(FlowLayout parent, int position, MeetingShow bean) {
                            TextView textView;
                            textView = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_item_meet_center,
                                    tagFlowLayoutDialog, false);
                            if (!TextUtils.isEmpty(bean.getTicketName())) {
                                switch (bean.getTicketName()) {
                                    case "0":
                                        if (bean.isSelect()) {
                                            textView.setTextColor(Color.parseColor("#FFFFFF"));
                                            textView.setBackgroundResource(R.drawable.bg_meet_not_begin_selected);
                                        } else {
                                            textView.setTextColor(Color.parseColor("#FC6C07"));
                                            textView.setBackgroundResource(R.drawable.bg_meet_not_begin);
                                        }
                                        break;
                                    case "1":
                                        if (bean.isSelect()) {
                                            textView.setTextColor(Color.parseColor("#FFFFFF"));
                                            textView.setBackgroundResource(R.drawable.bg_meet_begin_selected);
                                        } else {
                                            textView.setTextColor(Color.parseColor("#66C103"));
                                            textView.setBackgroundResource(R.drawable.bg_meet_begin);
                                        }
                                        break;
                                    case "2":
                                        if (bean.isSelect()) {
                                            textView.setTextColor(Color.parseColor("#FFFFFF"));
                                            textView.setBackgroundResource(R.drawable.bg_meet_over_selected);

                                        } else {
                                            textView.setTextColor(Color.parseColor("#A0A0A0"));
                                            textView.setBackgroundResource(R.drawable.bg_meet_over);
                                        }
                                        break;
                                }
                            }
                            textView.setText(bean.getIndex());
                            return textView;
                        }
                    };
                    // Switching between the own and delegated tabs copies that list into
                    // listCenter, and its stored selection becomes items.
                    tagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            // Only an unselected tab acts. A single tab starts selected, so the
                            // index flip below is reached only when two tabs exist.
                            if (!listtop.get(position).isSelect()) {
                                listtop.get(position).setSelect(true);
                                listtop.get(position == 0 ? 1 : 0).setSelect(false);
                                listCenter.clear();
                                if (TextUtils.isEmpty(listtop.get(position).getAuthorizerStatus())) {
                                    adapterPosition = 0;
                                    items = showList.get(positionClick);
                                    listCenter.addAll(showList);
                                } else {
                                    adapterPosition = 1;
                                    items = showListTwo.get(positionClickTwo);
                                    listCenter.addAll(showListTwo);
                                }
                                meetingShowConditionsBaseViewHolderBaseQuickAdapter.notifyDataSetChanged();
                                tagAdapterCenter.notifyDataChanged();
                                helper.getView(R.id.ll_tops).setVisibility(View.VISIBLE);
                                helper.getView(R.id.ll_hide).setVisibility(View.GONE);
                            }
                            return false;
                        }
                    });
                    // Selecting a number in the card body records its global number in index or
                    // indexTwo and its position in positionClick or positionClickTwo, and makes it
                    // the card's meeting.
                    tagFlowLayoutCenter.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            if (!listCenter.get(position).isSelect()) {
                                if (adapterPosition == 0) {
                                    index = listCenter.get(position).getIndex();
                                } else {
                                    indexTwo = listCenter.get(position).getIndex();
                                }
                                listCenter.get(position).setSelect(true);
                                for (int i = 0; i < listCenter.size(); i++) {
                                    if (i != position) {
                                        if (listCenter.get(i).isSelect()) {
                                            listCenter.get(i).setSelect(false);
                                        }
                                    }
                                }
                                if (adapterPosition == 0) {
                                    positionClick = position;
                                    items = showList.get(positionClick);
                                } else {
                                    positionClickTwo = position;
                                    items = showListTwo.get(positionClickTwo);
                                }
                                meetingShowConditionsBaseViewHolderBaseQuickAdapter.notifyDataSetChanged();
                                tagAdapterCenter.notifyDataChanged();
                            }

                            return false;
                        }
                    });
                    // Selecting a meeting in the picker records its global number, then rebuilds
                    // the card's number row as a window of listDialog around it. Matching by
                    // number, it sets positionClick or positionClickTwo and items.
                    tagFlowLayoutDialog.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            if (!listDialog.get(position).isSelect()) {
                                listDialog.get(position).setSelect(true);
                                if (adapterPosition == 0) {
                                    index = listDialog.get(position).getIndex();
                                } else {
                                    indexTwo = listDialog.get(position).getIndex();
                                }
                                for (int i = 0; i < listDialog.size(); i++) {
                                    if (i != position) {
                                        if (listDialog.get(i).isSelect()) {
                                            listDialog.get(i).setSelect(false);
                                        }
                                    }
                                }
                                if (adapterPosition == 0) {
                                    // The position is taken from the global number minus one.
                                    // Example: number 11 on the first page gives position 10.
                                    positionClick = Integer.valueOf(index) - 1;
                                } else {
                                    positionClickTwo = Integer.valueOf(indexTwo) - 1;
                                }
                                // window of at most five meetings around the selected one
                                int i = listDialog.size() - (adapterPosition == 0 ? positionClick : positionClickTwo) - 1;
                                int j = adapterPosition == 0 ? positionClick : positionClickTwo;
                                begin=(adapterPosition == 0 ? positionClick : positionClickTwo) - j;
                                end=(adapterPosition == 0 ? positionClick : positionClickTwo) + i;
                                // Example with 14 meetings: position 10 leaves 3 after it, so the
                                // window is 10-1 = 9 through 13. Position 2 gives 2 through 6.
                                // With five or fewer meetings the whole list 0 through size-1 is
                                // used.
                                if (j + i > 4) {
                                    i = i > 4 ? 4 : i;
                                    j = 4;
                                    begin = (adapterPosition == 0 ? positionClick : positionClickTwo) - (j - i);
                                    end = (adapterPosition == 0 ? positionClick : positionClickTwo) + i;
                                }
                                // The own or delegated list is replaced by the window, and each
                                // entry gets the number and status of its listDialog source before
                                // listCenter copies it.
                                listCenter.clear();
                                if (adapterPosition == 0) {
                                    showList.clear();
                                    for (int m = begin; m < end + 1; m++) {
                                        showList.add(listDialog.get(m));
                                    }
                                    if (showList != null && showList.size() != 0) {
                                        for (int j1 = 0; j1 < showList.size(); j1++) {
                                            showList.get(j1).setIndex(listDialog.get(begin + j1).getIndex());
                                            showList.get(j1).setTicketName(listDialog.get(begin + j1).getStatus());
                                        }
                                        listCenter.addAll(showList);
                                    }

                                } else {
                                    showListTwo.clear();
                                    for (int m = begin; m < end + 1; m++) {
                                        showListTwo.add(listDialog.get(m));
                                    }
                                    if (showListTwo != null && showListTwo.size() != 0) {
                                        for (int j1 = 0; j1 < showListTwo.size(); j1++) {
                                            showListTwo.get(j1).setIndex(listDialog.get(begin + j1).getIndex());
                                            showListTwo.get(j1).setTicketName(listDialog.get(begin + j1).getStatus());
                                        }
                                        listCenter.addAll(showListTwo);
                                    }
                                }
                                // Finds the picked number in the new window and makes its slot the
                                // selection, so items points at the window entry.
                                if (listCenter != null && listCenter.size() != 0) {
                                    for (int k = 0; k < listCenter.size(); k++) {
                                        if (listCenter.get(k).getIndex().equals(adapterPosition == 0 ? index : indexTwo)) {
                                            listCenter.get(k).setSelect(true);
                                            if (adapterPosition == 0) {
                                                positionClick = k;
                                                items = showList.get(positionClick);
                                            } else {
                                                positionClickTwo = k;
                                                items = showListTwo.get(positionClickTwo);
                                            }
                                        }
                                    }
                                }
                                helper.getView(R.id.ll_tops).setVisibility(View.VISIBLE);
                                helper.getView(R.id.ll_hide).setVisibility(View.GONE);
                                meetingShowConditionsBaseViewHolderBaseQuickAdapter.notifyDataSetChanged();
                                tagAdapterDialog.notifyDataChanged();
                                // Redraws the tabs, the card body and the picker so all of them
                                // show the new selection.
                                tagAdapter.notifyDataChanged();

                            }

                            return false;
                        }
                    });
                    tagFlowLayout.setAdapter(tagAdapter);
                    tagFlowLayoutCenter.setAdapter(tagAdapterCenter);
                    tagFlowLayoutDialog.setAdapter(tagAdapterDialog);
                    // "全部N" uses the total of the list that items belongs to. The link is shown
                    // only when that total is above five.
                    helper.setText(R.id.textview_more, "全部" + (!TextUtils.isEmpty(items.getAuthorizerStatus()) && items.getAuthorizerStatus().equals("1003") ? item.getAuthTwoTotalCount() : item.getAuthTotalCount()));
                    if (adapterPosition == 0) {
                        helper.getView(R.id.textview_more).setVisibility(item.getAuthTotalCount() > 5 ? View.VISIBLE : View.GONE);
                    } else {
                        helper.getView(R.id.textview_more).setVisibility(item.getAuthTwoTotalCount() > 5 ? View.VISIBLE : View.GONE);
                    }
                    // File counts: type 0 images (pic counts only those with belong 3), type 1
                    // videos, type 3 files. The picture badge shows all images, while the summary
                    // line shows only pic.
                    int viedo = 0, pic = 0, file = 0, pic_all = 0;
                    if (items.getMeetingFileList() != null && items.getMeetingFileList().size() != 0) {
                        for (MeetFile item1 : items.getMeetingFileList()) {
                            switch (item1.getFileType()) {
                                case 0:
                                    pic_all++;
                                    if (item1.getBelong() == 3) {
                                        pic++;
                                    }
                                    break;
                                case 1:
                                    viedo++;
                                    break;
                                case 3:
                                    file++;
                                    break;
                            }
                        }
                    }
                    helper.setText(R.id.meet_pic, "" + pic_all);
                    helper.setText(R.id.meet_video, "" + viedo);
                    helper.setText(R.id.meet_file, "" + file);
                    // With any video, pic or file the upload button reads "编辑会议动态资料" (edit
                    // materials) and a summary shows; otherwise it reads "上传会议动态资料" (upload
                    // materials) and the summary lines are blank.
                    if (viedo != 0 || pic != 0 || file != 0) {
                        helper.setText(R.id.tv_upload_media, "编辑会议动态资料");
                        helper.setText(R.id.tv_meet_content, "视频(" + viedo + ")、图片(" + pic + ")、文件(" + file + ")");
                        helper.setText(R.id.tv_meet_content_tip, "可再编辑已上传的音视频、图片、文件等内容或继续上传新内容");
                    } else {
                        helper.setText(R.id.tv_upload_media, "上传会议动态资料");
                        helper.setText(R.id.tv_meet_content, "");
                        helper.setText(R.id.tv_meet_content_tip, "");
                    }
                    // Status "0" (before the meeting) shows the ticket sales rate and receipt
                    // link. "1" and "2" (running, ended) show the sign-in rate and sheet. Each
                    // sets its own countdown icon and colors, and an empty rate greys out the link
                    // and drops its arrow.
                    if (!TextUtils.isEmpty(items.getStatus())) {
                        switch (items.getStatus()) {
                            case "0":
                                Drawable drawable0 = getResources().getDrawable(R.drawable.icon_cutdown);
                                helper.setTextColor(R.id.tv_meet_status, Color.parseColor("#FE791D"));
                                helper.setText(R.id.tv_meet_status, "会议召开前");
                                ((TextView) helper.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(drawable0, null, null, null);
                                helper.setTextColor(R.id.tv_time, Color.parseColor("#FE7210"));
                                helper.setText(R.id.tv_checkin, TextUtils.isEmpty(items.getSaleRate()) ? "未生成回执表" : "查看回执表");
                                ((TextView) helper.getView(R.id.tv_checkin)).setCompoundDrawablesWithIntrinsicBounds(null, null, TextUtils.isEmpty(items.getSaleRate()) ? null : drawable, null);
                                helper.setText(R.id.textview_checkin, String.format("已售票：%s%%", !TextUtils.isEmpty(items.getSaleRate()) ? items.getSaleRate() : "0"));
                                helper.getView(R.id.ll_check_ticket).setVisibility(items.getIsSetCheckTicket() == 1 ? View.VISIBLE : View.GONE);
                                helper.getView(R.id.ll_check_list).setVisibility(items.getIsSetCheckTicket() == 1 ? View.VISIBLE : View.GONE);
                                helper.setTextColor(R.id.tv_checkin, Color.parseColor(TextUtils.isEmpty(items.getSaleRate()) ? "#B4B4B4" : "#FF6469"));
                                break;
                            case "1":
                                Drawable drawable1 = getResources().getDrawable(R.drawable.icon_cutdown_blue);
                                helper.setTextColor(R.id.tv_meet_status, Color.parseColor("#66C103"));
                                helper.setText(R.id.tv_meet_status, "会议进行中");
                                helper.setTextColor(R.id.tv_time, Color.parseColor("#66C103"));
                                ((TextView) helper.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                                helper.setText(R.id.tv_checkin, TextUtils.isEmpty(items.getSignRate()) ? "未生成签到表" : "查看签到表");
                                ((TextView) helper.getView(R.id.tv_checkin)).setCompoundDrawablesWithIntrinsicBounds(null, null, TextUtils.isEmpty(items.getSignRate()) ? null : drawable, null);
                                helper.setText(R.id.textview_checkin, String.format("已签到：%s%%", !TextUtils.isEmpty(items.getSignRate()) ? items.getSignRate() : "0"));
                                helper.getView(R.id.ll_check_ticket).setVisibility(items.getIsSetCheckTicket() == 1 ? View.VISIBLE : View.GONE);
                                helper.getView(R.id.ll_check_list).setVisibility(items.getIsSetCheckTicket() == 1 ? View.VISIBLE : View.GONE);
                                helper.setTextColor(R.id.tv_checkin, Color.parseColor(TextUtils.isEmpty(items.getSignRate()) ? "#B4B4B4" : "#FF6469"));

                                break;
                            case "2":
                                Drawable drawable2 = getResources().getDrawable(R.drawable.icon_cutdown_gray);
                                helper.setTextColor(R.id.tv_meet_status, Color.parseColor("#787878"));
                                helper.setText(R.id.tv_meet_status, "会议结束后");
                                helper.setTextColor(R.id.tv_time, Color.parseColor("#A0A0A0"));
                                ((TextView) helper.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
                                helper.setText(R.id.tv_checkin, TextUtils.isEmpty(items.getSignRate()) ? "未生成签到表" : "查看签到表");
                                ((TextView) helper.getView(R.id.tv_checkin)).setCompoundDrawablesWithIntrinsicBounds(null, null, TextUtils.isEmpty(items.getSignRate()) ? null : drawable, null);
                                helper.setText(R.id.textview_checkin, String.format("已签到：%s%%", !TextUtils.isEmpty(items.getSignRate()) ? items.getSignRate() : "0"));
                                helper.getView(R.id.ll_check_ticket).setVisibility(items.getIsSetCheckTicket() == 1 ? View.VISIBLE : View.GONE);
                                helper.getView(R.id.ll_check_list).setVisibility(items.getIsSetCheckTicket() == 1 ? View.VISIBLE : View.GONE);
                                helper.setTextColor(R.id.tv_checkin, Color.parseColor(TextUtils.isEmpty(items.getSignRate()) ? "#B4B4B4" : "#FF6469"));
                                break;
                        }
                    }
                    // This replaces whatever the status branch above wrote into textview_checkin
                    // with "已签到(n)" (signed in).
                    helper.setText(R.id.textview_checkin, String.format("已签到(%s)", items.getSignNum() + ""));
                    style06 = new SpannableStringBuilder(((TextView) helper.getView(R.id.textview_checkin)).getText().toString());
                    // The color starts at character 3, the "(" after the three-character prefix.
                    // Example: "已签到(12)" has length 7, so "(12)" is colored.
                    style06.setSpan(new ForegroundColorSpan(Color.parseColor("#FE666B")), 3, ((TextView) helper.getView(R.id.textview_checkin)).getText().toString().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    helper.setText(R.id.textview_checkin, style06);
                    // "导出签到表" (export sign-in sheet) when anyone has signed in, otherwise "未生成签到表"
                    // (no sheet yet).
                    helper.setText(R.id.tv_check_tip, items.getSignNum() != 0 ? "导出签到表" : "未生成签到表");
                    helper.setText(R.id.tv_publish_time, String.format("发布时间：%s", items.getCreateTime()));
                    helper.getView(R.id.ll_award).setOnClickListener(view -> {
                        Intent intent = new Intent(getActivity(), AccountForActivity.class);
                        intent.putExtra("type", 5);
                        startActivity(intent);
                    });
                    // Share and sign-in history open only for a meeting with audit status 1.
                    // Otherwise tradermeetshare shows a notice that the meeting is under review,
                    // keyed by the action.
                    helper.getView(R.id.ll_share_invite).setOnClickListener(view -> {
                        Log.i(TAG, "convert: " + items.getId());
                        if (items.getAuditStatus() == 1) {
                            Intent intent = new Intent(getActivity(), QuickinvateActivity.class);
                            intent.putExtra("scouce", "tradermeet");
                            intent.putExtra("id", items.getId());
                            startActivity(intent);
                        } else {
                            tradermeetshare("share");
                        }
                    });
                    helper.getView(R.id.ll_check_list).setOnClickListener(view -> {
                        if (items.getAuditStatus() == 1) {
                            Intent intent1=new Intent(getActivity(), SignhistoryActivity.class);
                            intent1.putExtra("id",items.getId());
                            intent1.putExtra("type",1);
                            startActivity(intent1);
                        } else {
                            tradermeetshare("signhistory");
                        }
                    });
                    helper.setText(R.id.tv_time, items.getStatusTag());
                    helper.setText(R.id.textview_name, items.getTheme());
                    // The preview's size is known only after layout, so it is measured in a
                    // one-time layout listener that removes itself before makeSpan uses the size.
                    helper.getView(R.id.iv_preview).getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            helper.getView(R.id.iv_preview).getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            mImageWidth = helper.getView(R.id.iv_preview).getMeasuredWidth();
                            mImageHeight = helper.getView(R.id.iv_preview).getMeasuredHeight();
                            makeSpan((TextView) helper.getView(R.id.textview_name));
                        }
                    });
                    // Only the part of the address up to and including the first "区" is shown.
                    // Addresses without "区" are shown in full.
                    if (items.getAddress() != null && items.getAddress().contains("区")) {
                        helper.setText(R.id.textview_mile, (items.getAddress().split("区")[0] + "区"));
                    } else if (items.getAddress() != null) {
                        helper.setText(R.id.textview_mile, items.getAddress());
                    }
                    // Only the first industry and type tag is shown. The click handlers below read
                    // get(0) from the same lists, so they need a non-empty list.
                    if (items.getIndustryTags() != null && items.getIndustryTags().size() != 0) {
                        helper.setText(R.id.textview_01, items.getIndustryTags().get(0));
                    }
                    if (items.getTypeTags() != null && items.getTypeTags().size() != 0) {
                        helper.setText(R.id.textview_02, items.getTypeTags().get(0));
                    }
                    // Cover is loaded with Glide, center-cropped and with corners rounded by 6 px.
                    Glide.with(getActivity()).load(items.getCover()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) helper.getView(R.id.imageview_bg));
                    // Marks "已设置" (set) on the organiser, registration and schedule rows when the
                    // matching flag is non-zero.
                    helper.setText(R.id.hold_set, items.getIsSetCompany() != 0 ? "已设置" : "");
                    helper.setText(R.id.textview_apply, items.getIsSetMeeting() != 0 ? "已设置" : "");
                    helper.setText(R.id.textview_schedule, items.getIsSchedules() != 0 ? "已设置" : "");
                    helper.setText(R.id.textview_guest, "(" + items.getGuestNums() + ")");
                    helper.setText(R.id.textview_partner, "(" + items.getParterNums() + ")");
                    helper.setText(R.id.telphone_set, "(" + items.getContactNum() + ")");
                    helper.setText(R.id.textview_deal_number, "总报名：" + items.getSignCount());
                    // "查看报名人" (view registrants) when there are sign-ups; otherwise "暂无报名人" (none
                    // yet) if registration is set up, or "参会报名设置" (set up registration) if it is
                    // not. The arrow is dropped only in the "none yet" case.
                    if (items.getSignCount() != 0) {
                        helper.setText(R.id.tv_look_deal, "查看报名人");
                    } else {
                        if (items.getIsSetMeeting() != 0) {
                            helper.setText(R.id.tv_look_deal, "暂无报名人");
                        } else {
                            helper.setText(R.id.tv_look_deal, "参会报名设置");
                        }
                    }
                    // The pending mark shows for audit status 0 and the tag for a meeting whose
                    // authorizer status is "1002".
                    helper.getView(R.id.iv_tag).setVisibility(items.getAuditStatus() == 0 ? View.VISIBLE : View.GONE);
                    helper.getView(R.id.tv_tag).setVisibility(!TextUtils.isEmpty(items.getAuthorizerStatus()) && items.getAuthorizerStatus().equals("1002") ? View.VISIBLE : View.GONE);
                    ((TextView) helper.getView(R.id.tv_look_deal)).setCompoundDrawablesWithIntrinsicBounds(null, null, (items.getSignCount() == 0 && items.getIsSetMeeting() != 0) ? null : drawable, null);
                    // Today's views show only when non-zero. The browse link text and arrow depend
                    // on the total.
                    helper.setText(R.id.textview_scan, "" + items.getTotalBrowseNums());
                    helper.setText(R.id.textview_up, "" + items.getTodayBrowseNums());
                    helper.getView(R.id.textview_up).setVisibility(items.getTodayBrowseNums() != 0 ? View.VISIBLE : View.GONE);
                    helper.setText(R.id.tv_look_scan, items.getTotalBrowseNums() != 0 ? "查看浏览人" : "暂无浏览量");
                    ((TextView) helper.getView(R.id.tv_look_scan)).setCompoundDrawablesWithIntrinsicBounds(null, null, items.getTotalBrowseNums() != 0 ? drawable : null, null);
                    // Opens the picker on the page that holds the selected meeting. Example:
                    // number 14 gives 14/14 = 1 with remainder 0, so page 0; number 15 gives page
                    // 1; number 5 gives page 0. The request's type follows the list of items.
                    helper.getView(R.id.textview_more).setOnClickListener(view1 -> {
                        if (adapterPosition == 0) {
                            int fullPages = Integer.valueOf(index) / 14;
                            int remainder = Integer.valueOf(index) % 14;
                            if (fullPages == 0) {
                                positionClickBottom = 0;
                            } else {
                                if (remainder == 0) {
                                    positionClickBottom = fullPages - 1;
                                } else {
                                    positionClickBottom = fullPages;
                                }
                            }
                        } else {
                            int fullPages = Integer.valueOf(indexTwo) / 14;
                            int remainder = Integer.valueOf(indexTwo) % 14;
                            if (fullPages == 0) {
                                positionClickTwoBottom = 0;
                            } else {
                                if (remainder == 0) {
                                    positionClickTwoBottom = fullPages - 1;
                                } else {
                                    positionClickTwoBottom = fullPages;
                                }
                            }
                        }
                        helper.getView(R.id.ll_tops).setVisibility(View.GONE);
                        helper.getView(R.id.ll_hide).setVisibility(View.VISIBLE);

                        meetMap.put("type", (!TextUtils.isEmpty(items.getAuthorizerStatus()) && items.getAuthorizerStatus()
                                .equals("1003")) ? "1003" : "1199");
                        meetMap.put("nowPage", (adapterPosition == 0 ? positionClickBottom : positionClickTwoBottom) + 1);
                        mPresenter.getMeetListAboutMe(meetMap);
                    });
                    helper.getView(R.id.textview_look_scan).setOnClickListener(view1 -> {
                        PlaceScanHistoryActivity.launch(getActivity(), items.getId(), 6);
                    });
                    helper.getView(R.id.textview_look_deal).setOnClickListener(view1 -> {
                        if (items.getIsSetMeeting() != 0) {
                            PlaceScanHistoryActivity.launch(getActivity(), items.getId(), 8);
                        } else {
                            Intent intent = new Intent(getActivity(), ApplySetNewActivity.class);
                            intent.putExtra("id", items.getId());
                            intent.putExtra("data", items.getDraftsVo());
                            startActivityForResult(intent, 1);
                        }
                    });
                    // The visitor marquee runs only with views and a history list. Each entry is
                    // set to the image-text item type its delegate draws; otherwise the empty
                    // label shows.
                    if (items.getTotalBrowseNums() != 0 && items.getMeetHistories() != null && items.getMeetHistories().size() != 0) {
                        MultiItemTypeAdapter adapter = new MultiItemTypeAdapter(getActivity(), items.getMeetHistories());
                        adapter.addItemViewDelegate(new ImageTextItemViewDelegateNew());
                        for (MeetHistory history : items.getMeetHistories()) {
                            history.mItemViewType = MeetHistory.ItemViewType.imageText;
                        }
                        ((MarqueeView) helper.getView(R.id.scan_marqueen)).setAdapter(adapter);
                        helper.getView(R.id.tv_sca_emp).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.tv_sca_emp).setVisibility(View.VISIBLE);
                    }
                    // Same pattern for registrants, with the other delegate.
                    if (items.getSignCount() != 0 && items.getMeetSignPeople() != null && items.getMeetSignPeople().size() != 0) {
                        MultiItemTypeAdapter adapter = new MultiItemTypeAdapter(getActivity(), items.getMeetSignPeople());
                        adapter.addItemViewDelegate(new ImageTextItemViewDelegateNews());
                        for (MeetSign sign : items.getMeetSignPeople()) {
                            sign.mItemViewType = MeetSign.ItemViewType.imageText;
                        }
                        ((MarqueeView) helper.getView(R.id.apply_marqueen)).setAdapter(adapter);
                        helper.getView(R.id.tv_apply_emp).setVisibility(View.GONE);
                    } else {
                        helper.getView(R.id.tv_apply_emp).setVisibility(View.VISIBLE);
                    }
                    // Opens sign-in with which 2 for a meeting not yet started (status "0") and
                    // which 1 otherwise.
                    helper.getView(R.id.ll_checkin).setOnClickListener(view1 -> {
                        if (!TextUtils.isEmpty(items.getStatus()) && items.getStatus().equals("0")) {
                            Intent intent = new Intent(getActivity(), SigninActivity.class);
                            intent.putExtra("which", 2);
                            intent.putExtra("id", items.getId());
                            startActivity(intent);
                        } else {
                            Intent intent1=new Intent(getActivity(), SigninActivity.class);
                            intent1.putExtra("which", 1);
                            intent1.putExtra("id", items.getId());
                            startActivity(intent1);
                        }

                    });
                    // Ticket checking opens only for an audited meeting (status 1); otherwise a
                    // notice is shown.
                    helper.getView(R.id.ll_check_ticket).setOnClickListener(view1 -> {
                        if (items.getAuditStatus() == 1) {
                            IndustrySignActivity.launch(getActivity(), items.getId(), items.getTheme(), items.getAuthorizerStatusPlus());
                        } else {
                            tradermeetshare("signmanger");
                        }

                    });
                    // The summary and income buttons open the same home screen, told apart by
                    // which 1 and 2.
                    helper.getView(R.id.ll_sum_manage).setOnClickListener(view1 -> {
                        Intent intent = new Intent(getActivity(), MeetingHomeActivity.class);
                        intent.putExtra("id", items.getId());
                        intent.putExtra("status", items.getAuthorizerStatusPlus());
                        intent.putExtra("which", 1);
                        startActivity(intent);
                    });
                    helper.getView(R.id.ll_income_manage).setOnClickListener(view1 -> {
                        Intent intent = new Intent(getActivity(), MeetingHomeActivity.class);
                        intent.putExtra("id", items.getId());
                        intent.putExtra("status", items.getAuthorizerStatusPlus());
                        intent.putExtra("which", 2);
                        startActivity(intent);
                    });
                    // Edit screens are started with request code 1, so on return onActivityResult
                    // fetches this meeting again.
                    helper.getView(R.id.tv_upload_media).setOnClickListener(view1 -> {
                        Intent intent = new Intent(getActivity(), EditMeetDetailPicActivity.class);
                        intent.putExtra("id", items.getId());
                        intent.putExtra("type", 3);
                        intent.putExtra("position", 0);
                        // The draft's file list is passed only when a draft exists; otherwise the
                        // extra is null.
                        intent.putExtra("data", response != null ? (Serializable) items.getDraftsVo().getMeetingDetails().getMeetingFileList() : null);
                        startActivityForResult(intent, 1);
                    });
                    helper.getView(R.id.textview_edit).setOnClickListener(view1 -> {
                        Intent intent = new Intent(getActivity(), EditMeetingFragment.class);
                        intent.putExtra("id", items.getId());
                        intent.putExtra("edit", "edit");
                        startActivityForResult(intent, 1);
                    });
                    // Tag clicks open the filtered meeting list by industry (1) or type (2), using
                    // the tag shown.
                    helper.getView(R.id.textview_01).setOnClickListener(view1 -> {
                        MeetAndPlaceFilgrateListActivity.launch(getActivity(), 0, 1, items.getIndustryTags().get(0));
                    });
                    helper.getView(R.id.textview_02).setOnClickListener(view1 -> {
                        MeetAndPlaceFilgrateListActivity.launch(getActivity(), 0, 2, items.getTypeTags().get(0));
                    });
                    // Opens the meeting detail with type 2 and from 1.
                    helper.getView(R.id.placeItem).setOnClickListener(view1 -> {
                        Intent intent = new Intent(getActivity(), MeetDetailActivity.class);
                        intent.putExtra("id", items.getId());
                        intent.putExtra("type", 2);
                        intent.putExtra("from", 1);
                        startActivityForResult(intent, 1);
                    });


                    // Organiser, contact, registration, schedule, guests and partners screens all
                    // get the meeting id, and the draft part they edit when present. All use
                    // request code 1.
                    helper.getView(R.id.ll_hold).setOnClickListener(view1 -> {
                        Intent intent = new Intent(getActivity(), CompanySetNewActivity.class);
                        intent.putExtra("id", items.getId());
                        intent.putExtra("data", items.getDraftsVo());
                        startActivityForResult(intent, 1);
                    });
                    helper.getView(R.id.ll_contact).setOnClickListener(view1 -> {
                        Intent intent = new Intent(getActivity(), ConstructTelActivity.class);
                        intent.putExtra("construct", response != null ? items.getDraftsVo().getMobile() : "");
                        intent.putExtra("id", items.getId());
                        startActivityForResult(intent, 1);
                    });
                    helper.getView(R.id.ll_apply).setOnClickListener(view1 -> {
                        Intent intent = new Intent(getActivity(), ApplySetNewActivity.class);
                        intent.putExtra("id", items.getId());
                        intent.putExtra("data", items.getDraftsVo());
                        startActivityForResult(intent, 1);
                    });
                    helper.getView(R.id.ll_schedule).setOnClickListener(view1 -> {
                        Intent intent = new Intent(getActivity(), DayScheduleActivity.class);
                        intent.putExtra("id", items.getId());
                        intent.putExtra("data", response != null ? (Serializable) items.getDraftsVo().getSchedules() : null);
                        intent.putExtra("begin", items.getBeginTime());
                        startActivityForResult(intent, 1);
                    });
                    // Guests (type 1) and partners (type 2) share one screen. The list goes under
                    // "ladies" or "partner" respectively.
                    helper.getView(R.id.ll_lady).setOnClickListener(view1 ->

                    {
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), AddLadyOrPartnerActivity.class);
                        intent.putExtra("ladies", response != null ? (Serializable) items.getDraftsVo().getMeCompanyList().getGuestList() : null);
                        intent.putExtra("type", 1);
                        intent.putExtra("id", items.getId());

                        startActivityForResult(intent, 1);
                    });
                    helper.getView(R.id.ll_partner).setOnClickListener(view1 ->

                    {
                        Intent intent = new Intent(getActivity(), AddLadyOrPartnerActivity.class);
                        intent.putExtra("partner", response != null ? (Serializable) items.getDraftsVo().getMeCompanyList().getPartnerList() : null);

                        intent.putExtra("type", 2);
                        intent.putExtra("id", items.getId());

                        startActivityForResult(intent, 1);
                    });
                }
            };
            // Puts the one-card adapter into the about-me RecyclerView if the view still exists.
            if (rvAaboutMe != null) {
                rvAaboutMe.setLayoutManager(new LinearLayoutManager(getActivity()));
                rvAaboutMe.setAdapter(meetingShowConditionsBaseViewHolderBaseQuickAdapter);
            }
            if (nestedScrollView != null) {
                // Past 369 px of scroll the back-to-top button shows and the host is told
                // animate(false). Once the scroll passes the about-me card's height, the pinned
                // tab strip replaces the inline one.
                nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        if (scrollY > 369) {
                            ivtop.setVisibility(View.VISIBLE);
                        } else {
                            ivtop.setVisibility(View.GONE);
                        }
                        iCallBack.animate(scrollY <= 369 ? true : false);
                        if (scrollY > rvAaboutMe.getHeight()) {
                            llTop.setVisibility(View.VISIBLE);
                            llSliding.setVisibility(View.GONE);
                        } else {
                            llTop.setVisibility(View.GONE);
                            llSliding.setVisibility(View.VISIBLE);
                        }
                        if (v.getChildAt(0).getMeasuredHeight() == v.getMeasuredHeight()) {
                            //滑到底部
                        }
                    }
                });
            }
        } else {
            // Without a card the same listener is installed, so the back-to-top button and
            // tab-strip swap still work.
            if (nestedScrollView != null) {
                nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
                    @Override
                    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                        if (scrollY > 369) {
                            ivtop.setVisibility(View.VISIBLE);
                        } else {
                            ivtop.setVisibility(View.GONE);
                        }
                        iCallBack.animate(scrollY <= 369 ? true : false);
                        if (scrollY > rvAaboutMe.getHeight()) {
                            llTop.setVisibility(View.VISIBLE);
                            llSliding.setVisibility(View.GONE);
                        } else {
                            llTop.setVisibility(View.GONE);
                            llSliding.setVisibility(View.VISIBLE);
                        }
                        if (v.getChildAt(0).getMeasuredHeight() == v.getMeasuredHeight()) {
                            //滑到底部
                        }
                    }
                });
            }
        }
    }



    /**
     * Builds a notice that the meeting is under review, with a text for "share", "signhistory" or
     * "signmanger"; other keys leave the text as laid out. "知道了" closes it, and "联系客服" (contact
     * support) opens the dialer once call permission is granted.
     */
    private void tradermeetshare(final String share) {

        final MulDialog dialog = new DialogDefBuilder()
                .with(getActivity())
                .setDialogEnum(-1)
                .setLayoutId(R.layout.ac_place_call_dialog)
                .setCenterMargin(20, 53)
                .create();

        dialog.configCustView(new MulDialog.ConfigView() {
            @Override
            public void configCustView(View view) {

                AppCompatTextView gotit = (AppCompatTextView) view.findViewById(R.id.gotit);
                AppCompatTextView login = (AppCompatTextView) view.findViewById(R.id.login);
                AppCompatTextView submit = (AppCompatTextView) view.findViewById(R.id.submit);
                submit.setText("提示");
                AppCompatTextView submitsub = (AppCompatTextView) view.findViewById(R.id.submitsub);
                login.setText("联系客服");

                switch (share) {

                    case "share":

                        submitsub.setText("会议正在审核中…暂不能分享，\n快速审核，请联系客服");
                        break;
                    case "signhistory":
                        submitsub.setText("会议正在审核中…暂无签到记录，\n快速审核，请联系客服");
                        break;
                    case "signmanger":
                        submitsub.setText("会议正在审核中…暂不能进行签到\n设置，快速审核，请联系客服");
                        break;
                    default:
                        break;

                }
                gotit.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                    }
                });

                // The number is only put into the dialer, not called; a refused permission shows a
                // toast asking the user to enable it in settings.
                login.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        new CM_Permissions()
                                .checkPermissions(getActivity(), Manifest.permission.CALL_PHONE)
                                .callBack(new CM_Permissions.PermissionCallBack() {
                                    @Override
                                    public void granted() {
                                        Intent intent = new Intent(Intent.ACTION_DIAL);
                                        intent.setData(Uri.parse("tel:" + "400-000-0000"));
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void error(boolean granted) {
                                        Toast.makeText(getActivity(), "请在设置中手动开启电话权限", Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }
                });

            }
        });

    }


    /**
     * Handles every action on the enterprise card. All except textview_more and rl_gift act on the
     * meeting at entercurrentposition and start with request code RequestCode.
     */
    private class Myonclick implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            switch (view.getId()) {


                // First click leaves the initial five-number mode for good. Then each click
                // toggles statue_open, redraws the card and sets the up or down arrow; bounds are
                // set by hand because setCompoundDrawables needs them.
                case R.id.textview_more:

                    onclicktextmore =  false;
                    Drawable drawable;
                    if (statue_open) {
                        statue_open = false;
                        entermeetingShowConditionsBaseViewHolderBaseQuickAdapter.notifyDataSetChanged();
                        drawable = getResources().getDrawable(R.drawable.icon_item_meet_up);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        entertextview_more.setCompoundDrawables(null, null, drawable, null);
                    } else {
                        statue_open = true;
                        entermeetingShowConditionsBaseViewHolderBaseQuickAdapter.notifyDataSetChanged();
                        drawable = getResources().getDrawable(R.drawable.icon_item_meet_down);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        entertextview_more.setCompoundDrawables(null, null, drawable, null);
                    }

                    break;

                // New sign-in screen gets the meeting id, theme and whether sign-in already
                // exists.
                case R.id.rlnew_sign:

                    Intent rlnew_sign = new Intent(getActivity(), ActivitySignandexport.class);

                    rlnew_sign.putExtra("id", enterpager.getMeetingShowListEnter().get(entercurrentposition).getId());
                    rlnew_sign.putExtra("title", enterpager.getMeetingShowListEnter().get(entercurrentposition).getTheme());
                    rlnew_sign.putExtra("havesign", enterpager.getMeetingShowListEnter().get(entercurrentposition).getIsHaveSign());

                    startActivityForResult(rlnew_sign, RequestCode);

                    break;
                case R.id.rlnew_relative:

                    Intent rlnew_relative = new Intent(getActivity(), QuickinvateActivity.class);
                    rlnew_relative.putExtra("id", enterpager.getMeetingShowListEnter().get(entercurrentposition).getId());
                    startActivityForResult(rlnew_relative, RequestCode);

                    break;


                // Opens the lucky-draw web page in the shared web view, with place 15.
                case R.id.rl_gift:

                    Intent rl_gift = new Intent(getActivity(), CommonWebviewActivity.class);
                    rl_gift.putExtra("url", HttpUrls.WEB_SHARE_URL + "LuckDraw");
                    rl_gift.putExtra("place", 15);
                    startActivity(rl_gift);


                    break;

                case R.id.rl_summary:

                    Intent rl_summary = new Intent(getActivity(), ActivityMeetingsummary.class);
                    rl_summary.putExtra("id", enterpager.getMeetingShowListEnter().get(entercurrentposition).getId());
                    startActivityForResult(rl_summary, RequestCode);

                    break;

                case R.id.rl_relative: //邀请历史
                    Intent rl_relative = new Intent(getActivity(), InvateHistory.class);
                    rl_relative.putExtra("id", enterpager.getMeetingShowListEnter().get(entercurrentposition).getId());
                    startActivityForResult(rl_relative, RequestCode);

                    break;


                case R.id.rl_recoding:
                    Intent rl_recoding = new Intent(getActivity(), RecodingActivity.class);
                    rl_recoding.putExtra("id", enterpager.getMeetingShowListEnter().get(entercurrentposition).getId());
                    startActivityForResult(rl_recoding, RequestCode);

                    break;


                case R.id.rl_sign: //签到历史
                    Intent intent_historysign = new Intent(getActivity(), SignhistoryActivity.class);
                    intent_historysign.putExtra("id", enterpager.getMeetingShowListEnter().get(entercurrentposition).getId());
                    startActivityForResult(intent_historysign, RequestCode);


                    break;

                // With sign-ins recorded, both buttons only close the dialog and no delete is
                // sent. Deletion is offered only when nobody has signed in.
                case R.id.cancle_meet: //删除会议


                    if (enterpager != null && enterpager.getMeetingShowListEnter().get(entercurrentposition).getSignNum() > 0) {

                            final MulDialog dialog = new DialogDefBuilder()
                                    .with(getActivity())
                                    .setDialogEnum(-1)
                                    .setLayoutId(R.layout.ac_enterpricancle_dialog)
                                    .setCenterMargin(53, 53)
                                    .create();
                            dialog.configCustView(new MulDialog.ConfigView() {
                                @Override
                                public void configCustView(View view) {

                                    AppCompatTextView confirm = (AppCompatTextView) view.findViewById(R.id.confirm);
                                    AppCompatTextView cancel = (AppCompatTextView) view.findViewById(R.id.cancel);

                                    confirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();


                                        }
                                    });
                                    cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            });

                    } else {
                            final MulDialog dialog = new DialogDefBuilder()
                                    .with(getActivity())
                                    .setDialogEnum(-1)
                                    .setLayoutId(R.layout.ac_enterprisecancletwo_dialog)
                                    .setCenterMargin(53, 53)
                                    .create();
                            dialog.configCustView(new MulDialog.ConfigView() {
                                @Override
                                public void configCustView(View view) {

                                    AppCompatTextView confirm = (AppCompatTextView) view.findViewById(R.id.confirm);
                                    AppCompatTextView cancel = (AppCompatTextView) view.findViewById(R.id.cancel);

                                    confirm.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {


                                            // On success, deleteMeetingSuccess resets the
                                            // selection and reloads.
                                            mPresenter.deleteMeeting(enterpager.getMeetingShowListEnter().get(entercurrentposition).getId());

                                            dialog.dismiss();


                                        }
                                    });
                                    cancel.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            dialog.dismiss();
                                        }
                                    });
                                }
                            });
                    }
                    break;

                // The edit screen also gets the sign-in count.
                case R.id.edit_meet: //编辑会议
                    Intent intent_edit = new Intent(getActivity(), EnterpriseupdateActivity.class);
                    intent_edit.putExtra("id", enterpager.getMeetingShowListEnter().get(entercurrentposition).getId());
                    intent_edit.putExtra("sign",enterpager.getMeetingShowListEnter().get(entercurrentposition).getSignNum());


                    startActivityForResult(intent_edit, RequestCode);

                    break;
            }
        }
    }


    /**
     * Indents the first lines of the title so the text wraps beside the cover image, using the
     * size measured during layout.
     */
    protected void makeSpan(TextView textView) {
        String text = textView.getText().toString();

        final int lastPosition = text.length() - 1;

        final float strHeight = textView.getPaint().getFontSpacing();
        // Lines to indent = image height / line spacing. Example: a 120 px image with 40 px
        // spacing indents 3 lines by the width plus 5 px.
        final int count =  (int)(mImageHeight / strHeight);

        MyLeadingMarginSpan2 mySpan = new MyLeadingMarginSpan2(5 + mImageWidth, count);


        mSpannableString = new SpannableString(text);

        // The span ends before the last character, since lastPosition is length - 1 and the end is
        // exclusive.
        mSpannableString.setSpan(mySpan, 0, lastPosition, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        textView.setText(mSpannableString);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fg_meet_main;
    }


    @Override
    public boolean isRegisterEventBus() {
        return true;
    }


    /**
     * The callbacks with empty bodies below leave the screen as it is when the matching request
     * ends.
     */
    @Override
    public void SendMessageValues(int value) {}


    @Override
    public void getSiteRegionCodeFailed(Object exception) {}


    @Override
    public void getInterestSuccess(BaseBean<List<String>> s) {}


    @Override
    public void getInterestFailed(Object exception) {}


    @Override
    public void setIntrestSuccess(BaseBean<String> s) {}


    @Override
    public void setIntrestFailed(Object exception) {}


    @Override
    public void getMeetListAboutMetFailed(Object exception) {

    }


    @Override
    public void meetingdetailsListEnterPagefiled(Object exception) {

    }


    @Override
    public void meetingdetailsListEnterPageTwofiled(Object exception) {
        if (entersmartRefreshLayout != null) {
            entersmartRefreshLayout.finishRefresh();
            entersmartRefreshLayout.finishLoadMore();
        }
        if (enterpageNum > 1) {
            enterpageNum = enterpageNum - 1;
        }
        if (recycladapter != null) {
            recycladapter.notifyDataSetChanged();
        }
    }


    @Override
    public void deleteMeetingFailed(BaseBean<Object> s) {

    }


    @Override
    public void findIsHaveEnterMeetfiled(Object exception) {

    }


    @Override
    public void findRefreshMeetByMdIdMeetFragmentFailed(Object exception) {
        requsting = false;
    }


    @Override
    public void sendMessageScroll(boolean value) {

    }
}
