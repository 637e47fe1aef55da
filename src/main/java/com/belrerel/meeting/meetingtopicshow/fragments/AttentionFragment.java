/*
 * Shows one tab of paged meeting cards inside a parent MeetMainFragment. The "type" argument picks
 * the mode: "关注" lists followed meetings for the logged-in user, "推荐" lists recommended meetings,
 * and any other string is sent as an industry filter. Each refresh or load-more fills a parameter
 * map with page, city and user values and asks the presenter for a page. The presenter's callbacks
 * then replace or extend meetList, advance pageNum, stop the parent's SmartRefreshLayout animation
 * and report counts back through refreshAndLoadMore. City and login state are re-read from SPUtils
 * before requests, and the first recommended page is cached as JSON so it can be shown before the
 * network answers.
 */
package com.belrerel.meeting.meetingtopicshow.fragments;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CM_LocationBean;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.bean.MeetingShow;
import com.belrerel.meeting.bean.MeetingShowConditions;
import com.belrerel.meeting.main.activitys.login.LoginActivity;
import com.belrerel.meeting.main.fragments.MeetMainFragment;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicshow.GetMeetListForMainPageContract;
import com.belrerel.meeting.meetingtopicshow.GetMeetListForMainPagePresenter;
import com.belrerel.meeting.meetingtopicshow.MapFindMeetActivity;
import com.belrerel.meeting.meetingtopicshow.MeetAndPlaceFilgrateListActivity;
import com.belrerel.meeting.meetingtopicshow.MeetDetailActivity;
import com.belrerel.meeting.msg.MeetMsg;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.TimeCompareUtils;
import com.belrerel.meeting.utils.location.CM_LocationUtils;
import com.belrerel.meeting.widgets.CustomViewpager;
import com.belrerel.meeting.widgets.RCImageView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaaach.citypicker.model.City;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view callbacks and the refresh/load-more listener. It casts
 * getParentFragment() to MeetMainFragment in initView and in the success handlers, so it must be
 * hosted inside that fragment.
 */
public class AttentionFragment extends BaseFragment<GetMeetListForMainPagePresenter> implements GetMeetListForMainPageContract.GetMeetListtView, OnRefreshLoadMoreListener {
    CM_LocationBean cm_locationBean;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emtyp_tip)
    TextView empty;
    @BindView(R.id.iv_gotomap)
    ImageView gotoMap;
    @BindView(R.id.fl_meeting)
    RelativeLayout fl;
    @BindView(R.id.iv_totop)
    ImageView ivtop;
    @BindView(R.id.ll_empty_nologin)
    LinearLayout nologin;
    BaseQuickAdapter<MeetingShow,BaseViewHolder> adapter;
    @BindView(R.id.tv_total)
    TextView total;
    /**
     * Backing list of the adapter. Success handlers clear it when isRefresh is true and append to
     * it otherwise, then call notifyDataSetChanged.
     */
    List<MeetingShow> meetList = new ArrayList<>();
    String type = "关注";// 除关注、推荐外,其他一律为行业
    /**
     * Parameters for the recommended and industry requests: currentPage, pageSize, optional city,
     * optional userId when logged in, and "industry" in industry mode.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * Parameters for the followed-meeting request only. It carries paging, userId and flag 1, but
     * no city, so the chosen city does not filter the "关注" list.
     */
    Map<String, Object> attentionMap = new HashMap<>();
    /**
     * Page size sent with every request. It is never changed, so each call asks for up to 15
     * meetings.
     */
    private int pageSize = 15;
    /**
     * Next page number to request. onRefresh resets it to 1, and a success handler adds one only
     * when the returned page is non-empty. Example: after a refresh returns 15 items it is 2, so
     * the next onLoadMore asks for page 2.
     */
    private int pageNum = 1;
    private final static int BAIDU_READ_PHONE_STATE = 100;
    /**
     * Chooses how a response is applied. When true the list is cleared and finishRefresh is
     * called; when false the page is appended and finishLoadMore is called. errorTip and
     * getGoodMeetListError use it to stop the right animation.
     */
    private boolean isRefresh = false;
    boolean isFirst = true;
    /**
     * False after each onRefresh. The first successful recommended or industry response then
     * passes its data to callBackValue.sendMessage and sets it to true, so the parent gets one
     * summary per refresh.
     */
    boolean isinit;
    /**
     * The parent's shared refresh layout, taken in initView and replaced by whichever layout
     * invokes onRefresh or onLoadMore. It may be null, which the finish calls check for.
     */
    SmartRefreshLayout refreshLayout;
    private boolean isVisible;
    City city;
    /**
     * Set at the end of view setup. Until then setUserVisibleHint only records state and does not
     * trigger requests on views that do not exist yet.
     */
    private boolean viewIsOk=false;
    String tag;
    CustomViewpager customViewpager;
    /**
     * Page index under which initView registers this fragment's root view with customViewpager.
     */
    int fragmentId;
    public AttentionFragment() {
    }

    /**
     * Only getInstance(String, CustomViewpager, int) calls this constructor. If the system
     * recreates the fragment it uses the empty constructor instead, which leaves customViewpager
     * null, and initView then skips the pager registration.
     */
    @SuppressLint("ValidFragment")
    public AttentionFragment(CustomViewpager customViewpager, int fragmentId) {
        this.customViewpager = customViewpager;
        this.fragmentId = fragmentId;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fg_attention;
    }

    @Override
    protected GetMeetListForMainPagePresenter loadPresenter() {
        return new GetMeetListForMainPagePresenter();
    }

    /**
     * Handles the map, back-to-top and login buttons. The map button starts the map screen
     * directly without the permission check in showContacts.
     */
    @OnClick({R.id.iv_gotomap, R.id.iv_totop, R.id.tv_goto_login})
    void click(View view) {
        switch (view.getId()) {
            case R.id.iv_gotomap:
                Intent intent = new Intent(getActivity(), MapFindMeetActivity.class);
                intent.putExtra("type", type);
                // Request code 5 falls to the default branch of onActivityResult, so returning
                // from the map does not reload the list.
                startActivityForResult(intent, 5);
                break;
            case R.id.iv_totop:
                recyclerView.smoothScrollToPosition(0);
                ivtop.setVisibility(View.GONE);
                break;
            case R.id.tv_goto_login:
                Intent intent2 = new Intent(getActivity(), LoginActivity.class);
                intent2.putExtra("type", 1);
                // Request code 2 makes onActivityResult run dojudge, which shows the list and
                // refreshes it if the login succeeded.
                startActivityForResult(intent2, 2);
                break;
        }
    }

    /**
     * Asks for coarse location, fine location and phone-state permissions in one request if any of
     * them is missing, and opens the map screen only when all three are already granted. The
     * answer arrives in onRequestPermissionsResult under BAIDU_READ_PHONE_STATE.
     */
    public void showContacts() {
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {// 缺少权限，申请权限。
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE}, BAIDU_READ_PHONE_STATE);
        } else {// 已有全部权限，打开地图找会。
            Intent intentmap = new Intent(getActivity(), MapFindMeetActivity.class);
            intentmap.putExtra("type", type);
            startActivityForResult(intentmap, 5);
        }
    }

    CallBackValues callBackValue;

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // The parent fragment must implement CallBackValues, or this cast throws
        // ClassCastException. With no parent fragment the field is null, and the handlers skip the
        // call.
        callBackValue = (CallBackValues) getParentFragment();

    }

    /**
     * Callbacks the parent fragment implements. Of the three, this fragment calls only
     * sendMessage, once per refresh cycle.
     */
    public interface CallBackValues {
        void SendMessageValues(int value);

        void sendMessage(MeetingShowConditions meetingShowConditions);

        void sendMessageScroll(boolean scroll);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Decides by the first entry of grantResults. On grant it constructs a CM_LocationUtils
        // with the activity and does not open the map; otherwise it shows a toast.
        if (requestCode == BAIDU_READ_PHONE_STATE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new CM_LocationUtils(getActivity());
            } else {
                Toast.makeText(getActivity(), "获取位置权限失败，请手动开启", Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Borrows the parent's refresh layout, so this fragment has no pull-to-refresh view of its
        // own. The parent must be a MeetMainFragment.
        refreshLayout=((MeetMainFragment)getParentFragment()).getSmartRefreshLayout();
        if (customViewpager != null) {
            // Hands the inflated root view to the custom pager under fragmentId. This is skipped
            // for instances built with the one-argument getInstance.
            customViewpager.setObjectForPosition(rootView, fragmentId);
        }
        // getArguments() must be non-null, which both getInstance methods ensure. A missing "type"
        // key falls back to the followed-meeting mode.
        type = getArguments().getString("type", "关注");
        // From here on, setUserVisibleHint may start requests.
        viewIsOk=true;

        // Stops the list from taking part in nested scrolling and from taking focus, leaving
        // scroll coordination to the enclosing layout.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setFocusable(false);
        city = (City) SPUtils.getObject(new TypeToken<City>() {
        }.getType(), "choosecity");
        cm_locationBean = (CM_LocationBean) SPUtils.getObject(CM_LocationBean.class, "location");
        // "全国" means no city filter, so any stored city key is dropped. Any other name is sent as
        // "city"; with no saved city the map is left as it was.
        if (city != null) {
            if ("全国".equals(city.getName())) {
                if (map.containsKey("city")) {
                    map.remove("city");
                }
            } else {
                map.put("city", city.getName());
            }
        }
        // The stored "isLand" flag marks a logged-in user. Only then is userId added, so anonymous
        // requests carry none.
        if (SPUtils.getBoolean("isLand", false)){
            map.put("userId", UserInfoManager.getInstance().getUserId());
        }
        // Both maps start at page 1 with the same page size.
        map.put("currentPage", pageNum);
        map.put("pageSize", pageSize);
        attentionMap.put("currentPage", pageNum);
        attentionMap.put("pageSize", pageSize);
        // Binds one meeting card per MeetingShow in meetList.
        adapter = new BaseQuickAdapter<MeetingShow, BaseViewHolder>(R.layout.item_meeting, meetList) {

            @Override
            protected void convert(BaseViewHolder helper, final MeetingShow item) {
                // The iv_tag badge is hidden only when psType is 0.
                helper.getView(R.id.iv_tag).setVisibility(item.getPsType() == 0 ? View.GONE : View.VISIBLE);
                int pic = 0;
                int video = 0;
                int file = 0;
                // Counts attachments by fileType: 0 is a picture, 1 a video and 3 a file. Other
                // values are not counted, and a null or empty list shows 0 for all three.
                if (item.getMeetingFileList() != null && item.getMeetingFileList().size() != 0) {
                    for (MeetFile meetingFile : item.getMeetingFileList()) {
                        switch (meetingFile.getFileType()) {
                            case 0:
                                pic++;
                                break;
                            case 1:
                                video++;
                                break;
                            case 3:
                                file++;
                                break;
                        }
                    }
                }
                helper.setText(R.id.meet_pic, pic + "");
                helper.setText(R.id.meet_video, video + "");
                helper.setText(R.id.meet_file, file + "");
                // A null isAuth, or a value other than "0" or "1", leaves the recycled view's
                // earlier visibility in place.
                if (item.getIsAuth()!=null){
                    switch (item.getIsAuth()){
                        case "0":
                            helper.getView(R.id.tv_tag_ver).setVisibility(View.GONE);
                            break;
                            case "1":
                                helper.getView(R.id.tv_tag_ver).setVisibility(View.VISIBLE);
                                break;
                    }
                }
                // relatedMe 1 and 2 choose the green and pink badges; 0 hides the badge. Other
                // values leave the recycled view unchanged.
                switch (item.getRelatedMe()) {
                    case 0:
                        helper.getView(R.id.tv_tag).setVisibility(View.GONE);
                        break;
                    case 1:
                        helper.getView(R.id.tv_tag).setBackgroundResource(R.drawable.bg_reco_green);
                        helper.setText(R.id.tv_tag, "我报名的");
                        helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        helper.getView(R.id.tv_tag).setBackgroundResource(R.drawable.bg_reco_pink);
                        helper.setText(R.id.tv_tag, "我发布的");
                        helper.getView(R.id.tv_tag).setVisibility(View.VISIBLE);
                        break;
                }
                // The publisher block (avatar, name, time) appears only in followed mode. A
                // missing main picture falls back to the default head drawable.
                if ("关注".equals(type)) {
                    // 是否显示 关注会议中的会议发布者相关信息
                    helper.getView(R.id.ll_unit_info).setVisibility(View.VISIBLE);
                    if (item.getMainPic() != null && item.getMainPic().length() > 0) {
                        Glide.with(getActivity()).load(item.getMainPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((RCImageView) helper.getView(R.id.rciv_user_head));
                    } else {
                        helper.getView(R.id.rciv_user_head).setBackgroundResource(R.drawable.img_default_head);
                    }
                    helper.setText(R.id.name, item.getUserName());
                    // The first ten characters of createTime are taken as the date and everything
                    // from index 11 as the time of day. getDaySub gives whole days before today.
                    // Example: 0 days shows "今天" plus the time, 1 day shows "昨天", 3 days passes
                    // 7-3>0 and shows the weekday, and 7 or more shows the full createTime.
                    if ((1 - getDaySub(item.getCreateTime().substring(0, 10))) > 0) {
                        helper.setText(R.id.time, "今天" + item.getCreateTime().substring(11));
                    } else if ((2 - getDaySub(item.getCreateTime().substring(0, 10))) > 0) {
                        helper.setText(R.id.time, "昨天" + item.getCreateTime().substring(11));
                    } else if ((7 - getDaySub(item.getCreateTime().substring(0, 10))) > 0) {
                        helper.setText(R.id.time, getWeek(item.getCreateTime()) + item.getCreateTime().substring(11));
                    } else {
                        helper.setText(R.id.time, item.getCreateTime());
                    }
                } else {
                    helper.getView(R.id.ll_unit_info).setVisibility(View.GONE);
                }
                // Loads the cover from the attachments whose belong value is 1.
                if (item.getMeetingFileList() != null && item.getMeetingFileList().size() > 0) {
                    for (int i = 0; i < item.getMeetingFileList().size(); i++) {
                        if (item.getMeetingFileList().get(i).getBelong() == 1) {
                            Object tag = helper.getView(R.id.iv_pic).getTag(R.id.iv_pic);
                            // Before loading, the view's stored position tag is compared with this
                            // holder's adapter position. When they differ, the pending Glide
                            // request on the recycled view is cleared.
                            if (tag != null && ((int) tag) != helper.getAdapterPosition()) {
                                Glide.with(AttentionFragment.this.getActivity()).clear((View) helper.getView(R.id.iv_pic));
                                helper.getView(R.id.iv_pic).setTag(R.drawable.icon_placeholder, helper.getAdapterPosition());
                            }
                        if (getActivity()!=null){
                            // Each load into the same ImageView replaces the previous request, so
                            // when several attachments match, the last one is the one shown. The
                            // activity check avoids starting Glide after the fragment has
                            // detached.
                            Glide.with(AttentionFragment.this.getActivity()).load(item.getMeetingFileList().get(i).getFileUrl()).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) helper.getView(R.id.iv_pic));
                        }
                        }

                    }
                } else {
                    // With no attachments, any pending Glide load is cleared and the placeholder
                    // is shown.
                    Glide.with(AttentionFragment.this.getActivity()).clear((View) helper.getView(R.id.iv_pic));
                    helper.getView(R.id.iv_pic).setTag(R.drawable.icon_placeholder, helper.getAdapterPosition());
                    helper.getView(R.id.iv_pic).setBackgroundResource(R.drawable.icon_placeholder);
                }
                helper.setText(R.id.tv_title, item.getTheme());
                TagFlowLayout mFlowLayout = (TagFlowLayout) helper.getView(R.id.id_flowlayout);
                final List<String> tags = new ArrayList<>();
                // Shows at most three tags. Example: five tags show the first three, two tags show
                // both, and null or empty shows none.
                if (item.getAllTags() != null && item.getAllTags().size() != 0) {
                    if (item.getAllTags().size() > 3) {
                        for (int i = 0; i < 3; i++) {
                            tags.add(item.getAllTags().get(i));
                        }
                    } else {
                        tags.addAll(item.getAllTags());
                    }
                }
                mFlowLayout.setAdapter(new TagAdapter<String>(tags) {
                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(AttentionFragment.this.getActivity()).inflate(R.layout.tag_tv, mFlowLayout, false);
                        tv.setText(s);
                        return tv;
                    }
                });
                mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                    @Override
                    public boolean onTagClick(View view, int position, FlowLayout parent) {
                        // Sends 1 to the list screen when the tapped tag is one of the meeting's
                        // industry tags, and 2 otherwise. The local type hides the fragment's
                        // field.
                        int type = 2;
                        if (item.getIndustryTags() != null) {
                            for (int j = 0; j < item.getIndustryTags().size(); j++) {
                                if (tags.get(position).equals(item.getIndustryTags().get(j))) {
                                    type = 1;
                                }
                            }
                        }
                        MeetAndPlaceFilgrateListActivity.launch(AttentionFragment.this.getActivity(), 0, type, tags.get(position));
                        // Returning false reports the click as not consumed.
                        return false;
                    }
                });
                helper.setText(R.id.tv_scan, String.format("浏览 %s次", "" + item.getTotalBrowseNums()));

                // Sets the status icon and colours on tv_time and tv_apply for "0", "1" and "2".
                // Other status values leave the recycled view unchanged.
                switch (item.getStatus()) {
                    case "0":// 未开始
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_cutdown);
                        // Compares getDaySubb with 24. Below 24 and non-zero it is shown with 小时.
                        // Exactly 0 switches to getDaySubs shown with 分钟. 24 or more uses
                        // getDaySubbb shown with 天.
                        if (TimeCompareUtils.getDaySubb(item.getBeginTime()) < 24) {
                            if (TimeCompareUtils.getDaySubb(item.getBeginTime()) == 0) {
                                helper.setText(R.id.tv_time, "还剩" + TimeCompareUtils.getDaySubs(item.getBeginTime()) + "分钟开始");
                            } else {
                                helper.setText(R.id.tv_time, "还剩" + TimeCompareUtils.getDaySubb(item.getBeginTime()) + "小时开始");
                            }
                        } else {
                            helper.setText(R.id.tv_time, "还剩" + TimeCompareUtils.getDaySubbb(item.getBeginTime()) + "天开始");
                        }
                        ((TextView) helper.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        ((TextView) helper.getView(R.id.tv_time)).setTextColor(Color.parseColor("#FE7210"));
                        ((TextView) helper.getView(R.id.tv_apply)).setTextColor(Color.parseColor("#FF8F93"));
                        break;
                    case "1":// 进行中
                        helper.setText(R.id.tv_time, "进行中");
                        ((TextView) helper.getView(R.id.tv_time)).setTextColor(Color.parseColor("#66C103"));
                        Drawable drawable1 = getResources().getDrawable(R.drawable.icon_cutdown_blue);
                        ((TextView) helper.getView(R.id.tv_apply)).setTextColor(Color.parseColor("#FF8F93"));
                        ((TextView) helper.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                        break;
                    case "2":// 会议结束
                        Drawable drawable2 = getResources().getDrawable(R.drawable.icon_cutdown_gray);
                        helper.setText(R.id.tv_time, "已结束");
                        ((TextView) helper.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
                        ((TextView) helper.getView(R.id.tv_time)).setTextColor(Color.parseColor("#A0A0A0"));
                        ((TextView) helper.getView(R.id.tv_apply)).setTextColor(Color.parseColor("#BCBCBC"));
                        break;
                }
                // 地址只显示到区或县
                if (!TextUtils.isEmpty(item.getAddress())) {
                    // Keeps the text up to the first 区, or failing that the first 县. Example:
                    // "XX市YY区ZZ路" becomes "XX市YY区". Addresses with neither are shown whole; an
                    // empty address leaves the old text.
                    if (item.getAddress().contains("区")) {
                        helper.setText(R.id.tv_add, item.getAddress().split("区")[0] + "区");
                    } else if (item.getAddress().contains("县")) {
                        helper.setText(R.id.tv_add, item.getAddress().split("县")[0] + "县");
                    } else {
                        helper.setText(R.id.tv_add, item.getAddress());
                    }
                }
                // These two calls set the final text of tv_apply and tv_time, replacing the
                // countdown text from the status switch. The icon and colours from that switch
                // remain.
                helper.setText(R.id.tv_apply, item.getRightTag());
                helper.setText(R.id.tv_time, item.getStatusTag());


            }
        };
        // Opens the detail screen for the tapped meeting by its id.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent inten = new Intent(getActivity(), MeetDetailActivity.class);
                inten.putExtra("id", meetList.get(position).getId());
                inten.putExtra("type", 2);
                inten.putExtra("from", 1);
                // Request code 1 makes onActivityResult reload the list when the detail screen
                // closes.
                startActivityForResult(inten, 1);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // When scrolling stops, the back-to-top button is hidden if the first visible item is
        // position 0 and shown otherwise. The null checks guard against a view that is already
        // unbound.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                             @Override
                                             public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                                                 super.onScrollStateChanged(recyclerView, newState);
                                                 LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                                 int lastVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                                                 if (newState == RecyclerView.SCROLL_STATE_IDLE ) {//滚动停止时
                                                     if (lastVisiblePosition == 0) {                           //到达顶部时，隐藏回到顶部按钮
                                                         if (ivtop != null)
                                                             ivtop.setVisibility(View.GONE);

                                                     } else {
                                                         if (ivtop != null)
                                                             ivtop.setVisibility(View.VISIBLE);
                                                     }

                                                 }

                                             }
                                         });


        // Starts the first load for the chosen mode.
        switch (type) {
            case "推荐":
                // Shows the first recommended page that getGoodMeetListSuccess cached earlier.
                // isRefresh is set so the network answer replaces this cached copy instead of
                // appending to it.
                String goodstring = SPUtils.getString("fragment", "");
                if (!TextUtils.isEmpty(goodstring)) {
                    isRefresh=true;
                    MeetingShowConditions conditions = new Gson().fromJson(goodstring, MeetingShowConditions.class);
                    meetList.addAll(conditions.getMeetingShowList());
                    adapter.notifyDataSetChanged();

                }
                // The network request is made whether or not a cache existed.
                mPresenter.getGoodMeetList(map);
                break;
            case "关注":
                gotoMap.setVisibility(View.GONE);
                // Followed mode hides the map button and loads only when logged in, through
                // dojudge.
                dojudge();
                break;
            default:
                // Any other type is sent as the industry filter.
                map.put("industry", type);
                mPresenter.getMeetList(map);
                break;
        }


    }
    @Override
    public void onEventMainThread(EventBusBean result) {
        super.onEventMainThread(result);
        if (result != null) {
     if ("view_can_scroll".equals(result.getState())) {
        switch (result.getStatusCode()) {
            case 1:
                onRefresh(refreshLayout);
                break;
            case 2:
                onLoadMore(refreshLayout);
                break;
            default:
                break;
        }
    }
}
    }

    /**
     * Sets the "no followed meetings" layout as the adapter's empty view, which the adapter shows
     * while meetList is empty. It applies only in followed mode and returns early when detached.
     */
    public void setEmptyView() {
        if ("关注".equals(type)) {
            if (getActivity()==null) return;
            View view=LayoutInflater.from(getActivity()).inflate(R.layout.ac_empty_noattention,null);
            TextView tvgotorec=(TextView) view.findViewById(R.id.tv_goto_recommand);
            tvgotorec.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The empty view's button posts a MeetMsg with code 3 and "1" on the default
                    // EventBus, for another component to handle.
                    EventBus.getDefault().post(new MeetMsg<>(3, "1"));
                }
            });
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            adapter.setEmptyView(view);


        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        tag = type;
        isVisible = getUserVisibleHint();
        city = (City) SPUtils.getObject(new TypeToken<City>() {
        }.getType(), "choosecity");
        cm_locationBean = (CM_LocationBean) SPUtils.getObject(CM_LocationBean.class, "location");
        if (city != null) {
            if ("全国".equals(city.getName())) {
                if (map.containsKey("city")) {
                    map.remove("city");
                }
            } else {
                map.put("city", city.getName());
            }
        }
        // Before initView has run, nothing is requested. After that, followed mode goes through
        // the login check and the other modes refresh directly.
        if (viewIsOk) {
         if ("关注".equals(type)){
        dojudge();
        }else{
         onRefresh(refreshLayout);
         }
        }

    }
    /**
     * Returns whole days from the given date to today. Both are parsed with yyyy-MM-dd in the
     * default time zone, so times of day are ignored. On a parse error it returns 0, which the
     * card shows as today.
     */
    public static long getDaySub(String afterTime) {
        SimpleDateFormat dfs = new SimpleDateFormat("yyyy-MM-dd");
        String beforTime = dfs.format(new Date(System.currentTimeMillis()));
        long daysub = 0;
        try {
            Date after = dfs.parse(afterTime);
            long beforTimes = dfs.parse(beforTime).getTime();
            long afterTimes = after.getTime();
            long subtract = beforTimes - afterTimes;
            // Example: a date one day before today is 86,400,000 ms earlier, and dividing by
            // 86,400,000 gives 1. A future date gives a negative count.
            daysub = subtract / (1000 * 60 * 60 * 24);

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return daysub;
    }

    /**
     * Parses the leading yyyy-MM-dd part; SimpleDateFormat ignores trailing text such as a time.
     * Returns the short weekday name for the default locale, or "" if parsing fails.
     */
    public static String getWeek(String dateStr) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String week = "";
        try {
            Date date = format.parse(dateStr);
            SimpleDateFormat dateFm = new SimpleDateFormat("E");
            week = dateFm.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return week;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        this.refreshLayout=(SmartRefreshLayout) refreshLayout;
        isRefresh = false;
        map.put("currentPage", pageNum);
        attentionMap.put("currentPage", pageNum);
        switch (type) {
            case "推荐":
                mPresenter.getGoodMeetList(map);
                break;
            case "关注":
                // userId is read fresh on each call, so it follows the currently logged-in user.
                attentionMap.put("userId", UserInfoManager.getInstance().getUserId());
                attentionMap.put("flag", 1);
                mPresenter.getAttentionMeetList(attentionMap);
                break;
            default:
                // In an industry tab whose "industry" key was removed by the empty-result
                // fallback, load-more continues the recommended list instead.
                if (map.containsKey("industry")) {
                    mPresenter.getMeetList(map);
                } else {
                    mPresenter.getGoodMeetList(map);
                }
                break;
        }
    }

    /**
     * Re-reads the saved city into map, then refreshes the current mode from page 1.
     */
    public void refreshData() {
        city = (City) SPUtils.getObject(new TypeToken<City>() {
        }.getType(), "choosecity");
        cm_locationBean = (CM_LocationBean) SPUtils.getObject(CM_LocationBean.class, "location");
        if (city != null) {
            if ("全国".equals(city.getName())) {
                if (map.containsKey("city")) {
                    map.remove("city");
                }
            } else {
                map.put("city", city.getName());
            }
        }
        onRefresh(refreshLayout);
    }

    /**
     * Rebuilds map from scratch with page 1, the page size and the given city. Any userId or
     * industry filter is dropped; the industry filter is added back in the default branch.
     */
    public void setCityAndRefresh(City city) {
        map.clear();
        pageNum = 1;
        isRefresh = true;
        map.put("currentPage", pageNum);
        map.put("pageSize", pageSize);
        if ("全国".equals(city.getName())) {
            if (map.containsKey("city")) {
                map.remove("city");
            }
        } else {
            map.put("city", city.getName());
        }
        // For followed mode the city has no effect, because attentionMap carries no city; dojudge
        // simply reloads.
        switch (type) {
            case "推荐":
                mPresenter.getGoodMeetList(map);
                break;
            case "关注":
                dojudge();
                break;
            default:
                map.put("industry", type);
                mPresenter.getMeetList(map);
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        isinit=false;
        if (SPUtils.getBoolean("isLand", false)){
            map.put("userId", UserInfoManager.getInstance().getUserId());
        }
        this.refreshLayout=(SmartRefreshLayout) refreshLayout;
        pageNum = 1;
        isRefresh = true;
        map.put("currentPage", pageNum);
        attentionMap.put("currentPage", pageNum);
        switch (type) {
            case "推荐":
                mPresenter.getGoodMeetList(map);
                break;
            case "关注":
                // Followed requests always carry userId and flag 1. This path does not check the
                // login flag itself; dojudge does that before calling here.
                attentionMap.put("userId", UserInfoManager.getInstance().getUserId());
                attentionMap.put("flag", 1);
                mPresenter.getAttentionMeetList(attentionMap);
                break;
            default:
                map.put("industry", type);
                mPresenter.getMeetList(map);
                break;
        }

    }

    /**
     * Only in followed mode: when logged in, it shows the list container and refreshes; when not,
     * it shows the login prompt and sends no request. The null check covers calls made before the
     * views are bound.
     */
    public void dojudge() {
        if (type.equals("关注")) {
            if (SPUtils.getBoolean("isLand", false)) {
                if (nologin != null) {
                    nologin.setVisibility(View.GONE);
                    fl.setVisibility(View.VISIBLE);
                }
                onRefresh(refreshLayout);
            } else {
                if (nologin != null) {
                    nologin.setVisibility(View.VISIBLE);
                    fl.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                if ("关注".equals(type)) {
                    dojudge();
                }
                onRefresh(refreshLayout);
                break;
            case 2:
                dojudge();
                break;
            default:
                break;
        }
    }

    /**
     * Factory without a pager. The type travels in the arguments bundle, so it survives
     * re-creation by the system.
     */
    public static AttentionFragment getInstance(String type) {
        AttentionFragment fragment = new AttentionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Factory used when the custom pager must know this page's root view; it uses the constructor
     * that stores the pager and page index.
     */
    public static AttentionFragment getInstance(String type, CustomViewpager customViewpager, int fragmentId) {
        AttentionFragment fragment = new AttentionFragment(customViewpager, fragmentId);
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * 获取会议列表
     */
    @Override
    public void getMeetListSuccess(BaseBean<MeetingShowConditions> data) {
        // Handles a recommended-or-industry page from getMeetList.
        Log.e("普通type",type);
        if (isRefresh) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
            meetList.clear();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadMore();
        }
        // Passes the whole response to the parent's sendMessage only on the first success after a
        // refresh.
        if (data.getData()!=null&&!isinit){
            if (callBackValue != null) {
                callBackValue.sendMessage(data.getData());
            }
            Log.e("sendmessage---meetlist",data.getData().getAuthTotalCount()+"");
            isinit=true;
        }
        // Only a non-empty page advances pageNum. An empty page keeps the number, so a later
        // load-more asks for the same page again.
        if (data != null && data.getData() != null && data.getData().getMeetingShowList() != null && data.getData().getMeetingShowList().size() > 0) {
            pageNum++;
            meetList.addAll(data.getData().getMeetingShowList());
        }
        adapter.notifyDataSetChanged();
        // 列表为空时,去掉行业条件改取好会议
        if (meetList.size() == 0) {
            if (map.containsKey("industry")) {
                map.remove("industry");
            }
            // This fallback answers in getGoodMeetListSuccess. There, an industry tab gets a
            // header saying this industry has no meetings and nearby ones are shown instead.
            mPresenter.getGoodMeetList(map);
        } else {
            // Reports the list size and the server's total count to the parent. The parent can use
            // these to decide whether more pages remain.
            if (getParentFragment() != null) {
                Log.e("普通回传type",type);
                ((MeetMainFragment) getParentFragment()).refreshAndLoadMore(isRefresh, type, meetList.size(),data.getData().getTotalCount());
            }
        }
    }

    @Override
    public void errorTip(int code, String error) {
        super.errorTip(code, error);
        if (isRefresh) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void getMeetListFailed(Object errorMessage) {
    }

    /**
     * 好会议
     * @param data
     */
    @Override
    public void getGoodMeetListSuccess(BaseBean<MeetingShowConditions> data) {
        // Handles recommended pages, including the fallback for empty industry tabs.
        Log.e("好type",type);
        if (isRefresh) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
            meetList.clear();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadMore();
        }
        if (data.getData()!=null&&!isinit){
            if (callBackValue != null) {
                callBackValue.sendMessage(data.getData());
            }
            Log.e("sendmessage---goodmeet",data.getData().getAuthTotalCount()+"");
            isinit=true;
        }
        // As in the other handlers, a null meeting list adds nothing.
        if (data != null && data.getData() != null && data.getData().getMeetingShowList() != null && data.getData().getMeetingShowList().size() > 0) {
            // Only page 1 is cached under "fragment", which initView shows first in recommended
            // mode.
            if (pageNum==1){
                SPUtils.saveString("fragment",new Gson().toJson(data.getData()));
            }
            pageNum++;
            meetList.addAll(data.getData().getMeetingShowList());
        }

        // Industry tabs reach this handler only through the empty-result fallback. They report 0
        // and 0 to the parent and show the fallback header. getTextHeaderView is called twice, so
        // the header that is added is a second inflated view.
        if (!("关注".equals(type)) && !("推荐".equals(type))) {
            if (getParentFragment() != null) {
                Log.e("推荐回传1type",type);
                ((MeetMainFragment) getParentFragment()).refreshAndLoadMore(isRefresh,type, 0,0);
            }
            adapter.removeAllHeaderView();
            if (getTextHeaderView("此行业暂无会议，已为您推荐周边精彩会议") != null) {
                adapter.addHeaderView(getTextHeaderView("此行业暂无会议，已为您推荐周边精彩会议"));
            }
        } else {
            // An empty recommended list reports 0 and 0 and shows a "no meetings" header.
            if ("推荐".equals(type) && meetList.size() == 0){
                if (getParentFragment() != null) {
                    Log.e("推荐回传2type",type);
                    ((MeetMainFragment) getParentFragment()).refreshAndLoadMore(isRefresh,type,  0,0);
                }
                adapter.removeAllHeaderView();
                if (getTextHeaderView("此行业暂无会议") != null) {
                    adapter.addHeaderView(getTextHeaderView("此行业暂无会议"));
                }
            }else{
                // Otherwise, including followed mode, it reports the real size and total, and any
                // earlier header is removed.
                if (getParentFragment() != null){
                    Log.e("推荐回传3type",type);
                    ((MeetMainFragment) getParentFragment()).refreshAndLoadMore(isRefresh,type, meetList.size(),data.getData().getTotalCount());
                }
                adapter.removeAllHeaderView();
            }

        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void getGoodMeetListError(Object errorMessage) {
        // Stops the running animation and calls the parent's one-argument refreshAndLoadMore, not
        // the count form used on success.
        if (isRefresh) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadMore();
        }
        if (getParentFragment() != null) {
            ((MeetMainFragment) getParentFragment()).refreshAndLoadMore(isRefresh);
        }
    }

    @Override
    public void getGoodMeetListFailed(Object errorMessage) {
    }

    /**
     * 关注会议
     *
     * @param data
     */
    @Override
    public void getAttentionMeetListSuccess(BaseBean<MeetingShowConditions> data) {
        // Handles a followed-meetings page. If data or its payload is null, it reports a total of
        // 0 instead of dereferencing it.
        Log.e("关注type",type);
        if (isRefresh) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
            meetList.clear();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadMore();
        }
        if (data != null && data.getData() != null && data.getData().getMeetingShowList() != null && data.getData().getMeetingShowList().size() > 0) {
            pageNum++;
            meetList.addAll(data.getData().getMeetingShowList());
        }
        if (getParentFragment() != null) {
            Log.e("关注回传type",type);
            ((MeetMainFragment) getParentFragment()).refreshAndLoadMore(isRefresh,type, meetList.size(),data != null && data.getData() != null ? data.getData().getTotalCount() : 0);
        }
        adapter.notifyDataSetChanged();
        // Re-applied after every response, so the empty layout is ready whenever the followed list
        // ends up empty.
        setEmptyView();

    }

    @Override
    public void getAttentionMeetListFailed(Object errorMessage) {
    }

    /**
     * 生成只含一行提示文字的列表头
     *
     * @param tip
     * @return 界面已脱离时返回 null
     */
    protected View getTextHeaderView(CharSequence tip) {
        // Returns null once the fragment is detached, so callers check the result before adding it
        // as a header.
        if (getActivity() == null) return null;
        View rootview = LayoutInflater.from(getActivity()).inflate(R.layout.header_only_text_recom, null);
        TextView tv = (TextView) rootview.findViewById(R.id.tv_header);
        tv.setText(tip);
        return rootview;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void getShowFailed(Object errorMessage) {

    }

    @Override
    public void getMeetShowSuccess(BaseBean<MeetingDetailsShow> data) {

    }

}
