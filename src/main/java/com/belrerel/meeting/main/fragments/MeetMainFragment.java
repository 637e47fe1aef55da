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

/**
 * Hosts two lists: business meetings paged through tabs in a ViewPager, and an enterprise list
 * loaded here page by page. It also acts as the pull-to-refresh and load-more listener, and the
 * visible container decides which list a gesture drives.
 */
public class MeetMainFragment extends BaseFragment<MeetmainPresenter> implements MeetingFragmentListener, MeetmainContract.MeetmainView, AttentionFragment.CallBackValues, OnRefreshLoadMoreListener {

    @BindView(R.id.tipline)
    View tipline;

    @BindView(R.id.tiplines)
    View tiplines;

    @BindView(R.id.tv_selected_city)
    TextView selectedCity;

    @BindView(R.id.twotv_total)
    TextView twotv_total;

    @BindView(R.id.tv_total)
    TextView total;

    @BindView(R.id.tv_totaltwo)
    TextView tvTotal;

    @BindView(R.id.twotv_selected_city)
    TextView twoselectedCity;

    @BindView(R.id.twoiv_meeting_search)
    TextView twoivMeetingSearch;

    @BindView(R.id.iv_meeting_searchtwo)
    TextView ivMeetingSearch;

    @BindView(R.id.title_normal)
    LinearLayout title_normal;

    @BindView(R.id.title_two)
    LinearLayout title_two;

    @BindView(R.id.ll_top)
    LinearLayout llTop;

    @BindView(R.id.toptitle_relative)
    RelativeLayout toptitle_relative;

    @BindView(R.id.rv_about_me)
    RecyclerView rvAaboutMe;


    @BindView(R.id.rv_about_metwo)
    RecyclerView enterrvAaboutMe;

    @BindView(R.id.slidingTabLayout)
    SlidingTabLayout slidingTabLayout;

    @BindView(R.id.slidingTabLayoutTop)
    SlidingTabLayout slidingTabLayoutTop;


    @BindView(R.id.viewPager)
    CustomViewpager viewPager;

    @BindView(R.id.scrollview)
    NestedScrollView nestedScrollView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.entersmartRefreshLayout)
    SmartRefreshLayout entersmartRefreshLayout;


    TagAdapter<Enterpager.MeetingShowListEnterBean> entertagAdapterCenter;

    TagAdapter<FilterBean> tagAdapter;

    TagAdapter<FilterBean> entertagAdapter;

    TagAdapter<MeetingShow> tagAdapterCenter;

    TagAdapter<MeetingShow> tagAdapterDialog;

    SectionAdapter sectionAdapter;

    SpannableStringBuilder style06;

    private SpannableString mSpannableString;

    @BindView(R.id.iv_filtrate)
    ImageView ivFiltrate;

    BaseQuickAdapter<FilterBean, BaseViewHolder> numberAdapter;

    MulDialog dialog;

    MulDialog dialogs;

    TextView confirm;

    Unbinder unbinder;

    Unbinder unbinder1;

    User user;

    String types;

    private TextView entertextview_more;

    private int mImageWidth, mImageHeight;

    BaseQuickAdapter<MeetingShowConditions, BaseViewHolder> meetingShowConditionsBaseViewHolderBaseQuickAdapter;

    private BaseQuickAdapter entermeetingShowConditionsBaseViewHolderBaseQuickAdapter;

    private ICallBack iCallBack;

    boolean statue_open = true;

    boolean onclicktextmore = true;

    boolean isCanScroll;

    @BindView(R.id.search_lin)
    LinearLayout searchLin;

    @BindView(R.id.ll_sliding)
    LinearLayout llSliding;

    private boolean mEnterPage = false;
    private boolean mEnterPageTwo = false;

    private boolean firstselect = true;

    private City city;

    private boolean firstinit = true;

    private LinearLayout linearlayout;

    private CM_LocationBean locationBean;

    private CM_LocationBean chooseBean;

    private int RequestCode = 108;

    /**
     * 1-based page of the enterprise list. onRefresh resets it to 1 and onLoadMore increments it.
     */
    private int enterpageNum = 1;

    private Enterpager enterpager;

    private LinearLayout myrelese;

    private ImageView iamgeview;

    private List<Enterpager.MeetingShowListEnterTwoBean> meetingShowListEnterTwo;

    /**
     * Accumulates enterprise rows across pages and is cleared only on refresh.
     */
    private List<Enterpager.MeetingShowListEnterTwoBean> recycleviewadapterlist = new ArrayList<>();

    private List<Enterpager.MeetingShowListEnterBean> meetingShowListEnter;

    private List<Enterpager.MeetingShowListEnterBean> meetingShowListEnterBeans;

    private Enterpager data;

    private BaseQuickAdapter recycladapter;

    private List<FilterBean> enterlisttop;


    private static String ISFIR = "isfir";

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


    @BindView(R.id.iv_totop)
    ImageView ivtop;

    List<MeetFiltrate> list = new ArrayList<>();

    private boolean isbusiness;


    private int pageSize = 14;

    private int pageNum = 1;

    int begin;

    int end = 0;


    private String jump;

    List<MeetingShowConditions> meetingShowConditions = new ArrayList<>();

    List<DialogBean> dialogList = new ArrayList<>();

    private List<Fragment> fragments = new ArrayList<>();

    private Map<String, Object> codeParams = new HashMap<>();

    MeetingShow items;

    private int entercurrentposition;

    private int isHaveEnterMeet;

    private int aboutMeStatus;

    MyPagerAdapter pagerAdapter;
    int notchoose = 0;
    List<DialogBean> chooseList = new ArrayList<>();
    List<String> titles = new ArrayList<>();
    /**
     * Index into titles of the selected business tab, used to match incoming results to the
     * visible tab.
     */
    int currentPosition = 1;


    boolean isRed = false;

    boolean isshow = false;

    BaseQuickAdapter<DialogBean, BaseViewHolder> adapter;


    Map<String, Object> refreshMap = new HashMap<>();

    Map<String, Object> map = new HashMap<>();

    Map<String, Object> meetMap = new HashMap<>();

    List<MeetingShow> showList = new ArrayList<>();
    List<MeetingShow> showListTwo = new ArrayList<>();
    List<FilterBean> listtop = new ArrayList<>();
    List<MeetingShow> listCenter = new ArrayList<>();
    List<MeetingShow> listDialog = new ArrayList<>();
    List<FilterBean> listNumberBottom = new ArrayList<>();

    int adapterPosition = 0;
    int positionClick = 0;
    int positionClickTwo = 0;
    int positionClickBottom = 0;
    int positionClickTwoBottom = 0;

    String index = "1";
    String indexTwo = "1";

    private boolean isRefresh = false;

    int authTotal = 0;
    int authTwoTotal = 0;

    private String TAG = "MeetMainFragment";

    private boolean requsting = false;


    /**
     * Only position 1 is handled. The user id is added to the request maps only when "isLand" is
     * stored as true, so a logged-out state keeps the maps unchanged. The posted refresh then
     * reloads the child pages.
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
            // Marks the next result as a refresh, so the list is replaced rather than appended.
            isRefresh = true;
            String tag = "view_can_scroll";
            EventBus.getDefault().post(new EventBusBean(tag,1));
        }
    }



    /**
     * Implemented by the host activity and obtained in onAttach.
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
            System.exit(0);
        } else {
            Toast.makeText(getActivity(), "再按一次退出链会议", Toast.LENGTH_SHORT).show();
            firstTime = System.currentTimeMillis();
        }
    }


    /**
     * When both containers are visible, both branches run. The business branch sends code 2 with
     * the last reported type, so the child page knows to append rather than reload.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        if (businessmeetcontent.getVisibility() == View.VISIBLE){
            isRefresh = false;
            String tag = "view_can_scroll";
            EventBus.getDefault().post(new EventBusBean(tag,2,types));
        }
        if (entprisecontact.getVisibility() == View.VISIBLE) {
            // The page number is advanced before the request, so a failed request still leaves it
            // advanced. The next load-more then asks for the page after it.
            enterpageNum = enterpageNum + 1;
            if (null != mPresenter) {
                mPresenter.meetingdetailsListEnterPageTwo(UserInfoManager.getInstance().getUserId(), enterpageNum, 20, 1200, "");
            }
        }
    }

    /**
     * Code 1 tells the child pages to reload. The enterprise list goes back to page 1 and is
     * cleared first, so the reloaded page is not appended to stale rows.
     */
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
        // The host activity must implement ICallBack, or this cast throws ClassCastException on
        // attach.
        iCallBack = (ICallBack) getActivity();
    }

    @Override
    protected MeetmainPresenter loadPresenter() {
        return new MeetmainPresenter();
    }

    /**
     * Starts at 0, so with real timestamps the first back press always shows the toast instead of
     * exiting. It is set from System.currentTimeMillis, so callers must pass currentTime from the
     * same clock.
     */
    private long firstTime = 0;

    boolean openmyjoin = false;


    /**
     * true finishes the refresh animation and false finishes load-more. Unlike the overload below,
     * this does not null-check the layout.
     */
    public void refreshAndLoadMore(boolean isRefresh) {
        if (isRefresh) {
            smartRefreshLayout.finishRefresh();
        } else {
            smartRefreshLayout.finishLoadMore();
        }
    }
    /**
     * Finishes the refresh or load-more animation, then shows a "current/count" counter, for
     * example "3/10", when the reporting page is the selected tab.
     */
    public void refreshAndLoadMore(boolean isRefresh,String type,int current,int count) {
        // Stored before any check, so the next onLoadMore or onRefresh posts this type back to the
        // child pages even when the counter is not updated.
        types = type;
       // Views can already be unbound when a late result arrives, so every view access here is
       // null-checked.
       if (smartRefreshLayout != null){
           if (isRefresh) {
               smartRefreshLayout.finishRefresh();
           } else {
               smartRefreshLayout.finishLoadMore();
           }
       }
        // currentPosition starts at 1, so titles needs at least two entries or get throws
        // IndexOutOfBoundsException. A result for a tab that is not selected only finishes the
        // animation.
        if (!TextUtils.isEmpty(type) && type.equals(titles.get(currentPosition))){
            if (total != null){
                // A count of 0 hides the counter instead of showing "0/0".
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
     * Runs the click handler set on ivtop, then plays only the refresh header animation. In
     * SmartRefreshLayout, autoRefreshAnimationOnly does not call onRefresh, so no reload is
     * started from here.
     */
    public void refreshData() {
        ivtop.performClick();
        if (smartRefreshLayout != null){
            smartRefreshLayout.autoRefreshAnimationOnly();
        }

    }
    /**
     * Exposed so the host can drive or finish the refresh state directly. It is null once the
     * views are unbound.
     */
    public SmartRefreshLayout getSmartRefreshLayout() {
        return smartRefreshLayout;
    }

}
