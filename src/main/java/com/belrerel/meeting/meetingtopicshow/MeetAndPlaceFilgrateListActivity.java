/*
 * Shows a list of either meetings (type 0) or venues (type 1), chosen by the launch extras, that
 * can be searched and filtered, and keeps every request parameter in the map field. A typed
 * keyword, a history tag, a tag tapped inside a list card, a confirmed filter drawer or a city
 * change each rewrites map and then calls onRefresh, which resets paging and asks the presenter
 * for page one; load-more asks for the next page with the same map. The success callbacks clear or
 * extend mDatas, which a two-layout adapter renders as meeting or venue cards. Drawer choices are
 * written into params while being edited, copied into objectMap by setItemClick, and reach map
 * only when confirm runs clearParms and merges objectMap. For venues the site type list is
 * requested first, the feature list only after it arrives, and a tagged start sends its first
 * request once both are in.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.adapter.place.FgFilterAdapter;
import com.belrerel.meeting.base.BaseKeyBoardActivity;
import com.belrerel.meeting.base.MyBaseMultiItemQuickAdapter;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CM_LocationBean;
import com.belrerel.meeting.bean.EventBusBean;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.MeetingShow;
import com.belrerel.meeting.bean.MeetingShowConditions;
import com.belrerel.meeting.bean.ReleaseBean;
import com.belrerel.meeting.bean.place.FilterBean;
import com.belrerel.meeting.bean.place.PlaceFilterBean;
import com.belrerel.meeting.bean.place.PlaceTypeBean;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.main.ui.site.detail.activitys.CityChooseActivity;
import com.belrerel.meeting.main.ui.site.detail.activitys.SearchSiteMapActivity;
import com.belrerel.meeting.main.ui.site.detail.activitys.SiteDetailActivity;
import com.belrerel.meeting.msg.MeetMsg;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.KeyboardUtils;
import com.belrerel.meeting.utils.RvLineUtils;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.TimeCompareUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.google.gson.reflect.TypeToken;
import com.mul.dialog.MulDialog;
import com.mul.dialog.build.DialogDefBuilder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaaach.citypicker.model.City;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//过滤数据
public class MeetAndPlaceFilgrateListActivity extends BaseKeyBoardActivity<MeetAndPlaceFilgrateListPresenter> implements MeetAndPlaceFilgrateListContract.GetMeetListtView, BaseQuickAdapter.OnItemClickListener, OnRefreshLoadMoreListener {

    @BindView(R.id.recycleview)
    RecyclerView recycleview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;//会议列表刷新布局
    @BindView(R.id.tv_selected_city)
    TextView tvSelectedCity;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;//清空历史记录
    @BindView(R.id.tv_total)
    TextView tvTotal;//总列表数显示
    @BindView(R.id.et_search)
    EditText etSearch;//搜索框
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.iv_finish)
    ImageView ivFinish;//完成退出搜索
    @BindView(R.id.ll_history)
    LinearLayout llHistory;
    @BindView(R.id.id_flowlayout)
    TagFlowLayout mFlowLayout;//历史记录标签
    @BindView(R.id.tv_look_all)
    TextView tvLookAll;//展开所有历史标签
    @BindView(R.id.dl_meeting)
    DrawerLayout drawerLayout;//抽屉布局
    @BindView(R.id.filterRv)
    RecyclerView filterRv;//抽屉过滤栏
    /**
     * The filter panel is opened and closed by switching this layout's visibility from the
     * navigation and close buttons, not through the drawer layout.
     */
    @BindView(R.id.filterLayout)
    RelativeLayout filterLayout;//抽屉
    @BindView(R.id.tv_no)
    TextView tvNo;//还没有历史搜索记录 文本

    /**
     * Renders mDatas with item type 1 as a meeting card and type 2 as a venue card; each success
     * callback wraps its results with its own type, so the kind of card follows the request that
     * filled the list.
     */
    protected MyBaseMultiItemQuickAdapter<ReleaseBean, BaseViewHolder> adapter;

    /**
     * True while the pending request came from onRefresh; the success and failure callbacks use it
     * to choose finishRefresh and replacing mDatas over finishLoadMore and appending.
     */
    private boolean isRefresh = false;//是否是下拉刷新

    /**
     * 0 lists meetings and 1 lists venues; it picks the filter groups, the history key, whether
     * the keyword goes under theme or name, and which presenter call runs.
     */
    int type;  //列表类型
    String search;
    /**
     * Where the current search text came from: 0 typed or history keyword, 1 industry tag, 2
     * meeting-type tag, 3 venue-type tag, 4 venue-feature tag, 5 the 精品/最新 badge. Values 1 to 4
     * make initFilterRv turn the text into a drawer choice instead of a keyword.
     */
    int tagType;
    /**
     * Parameters sent with every list request. Meeting filter keys hold list positions here and
     * meetQuery converts them into values for the request, while venue requests send map as it
     * stands. The paging keys are rewritten by onRefresh and onLoadMore.
     */
    Map<String, Object> map = new HashMap<>();
    private int pageSize = 15;
    /**
     * Next page to request; onRefresh resets it to 1, and a success callback increments it only
     * when the returned page has items, so after an empty page it still points at the same page.
     */
    private int pageNum = 1;//默认展示第一页
    /**
     * Extra key under which the tapped venue id is passed to SiteDetailActivity.
     */
    private static String SITE_ID = "siteId";
    /**
     * Backing list of the adapter; replaced on a refresh success and appended to on a load-more
     * success.
     */
    protected List<ReleaseBean> mDatas = new ArrayList<>();
    String chooseName;
    String cityCode;//市代码，请求地点数据带的参数
    /**
     * Drawer selections being edited. setFilter hands this same map to FgFilterAdapter, and
     * setItemClick writes the chosen position or value into it under the group's key before
     * rebuilding objectMap.
     */
    private Map<String, Object> params = new HashMap<>();
    /**
     * Applied filter set: setItemClick rebuilds it from params with unrestricted choices dropped,
     * initFilterRv adds the choice derived from a tag, and confirm or innerTagClick merge it into
     * map.
     */
    Map<String, Object> objectMap = new HashMap<>();//传给后台的过滤参数
    /**
     * Display label of the last drawer choice per filterType code, such as 价格不限 for an
     * unrestricted price; filled in setItemClick.
     */
    private Map<Integer, Object> hotParams = new HashMap<>();
    /**
     * Replaced with a new map each time the venue map button is pressed, then filled with nine
     * default labels.
     */
    private Map<Integer, Object> mapParams = new HashMap<>();
    CM_LocationBean cm_locationBean;//保存的定位经纬度
    private Map<String, Object> mapObject = new HashMap<>();
    private ArrayList<FilterBean> stockBeans = new ArrayList<>();//场地政府采购
    private ArrayList<FilterBean> scheduleStausBeans = new ArrayList<>();//场地档期状态
    private ArrayList<FilterBean> scheduleDateBeans = new ArrayList<>();//场地档期时间
    /**
     * Stays null until getSiteTypeSuccess fills it with a 不限 entry at position 0; initFilterRv
     * case 3 reads it.
     */
    private ArrayList<PlaceTypeBean> placeTypeBeans;//场地类型
    /**
     * Stays null until getSiteFeatureSuccess fills it with a 不限 entry at position 0; initFilterRv
     * case 4 and the confirm label look feature ids up in it.
     */
    private ArrayList<PlaceTypeBean> siteFeatures;//场地特色
    private ArrayList<FilterBean> sitePriceBeans = new ArrayList<>();//场地价格
    /**
     * Groups shown in the drawer. Meeting groups are inserted at positions 0 to 5 by
     * setMeetFilter; venue groups arrive in two steps, type from the site type callback and the
     * other five from the feature callback.
     */
    private ArrayList<PlaceFilterBean> filterBeans = new ArrayList<>();//会议场地过滤
    private ArrayList<FilterBean> meetIndustryBeans = new ArrayList<>();//会议行业
    private ArrayList<FilterBean> meetTypeBeans = new ArrayList<>();//会议类型
    private ArrayList<FilterBean> meetStatusBeans = new ArrayList<>();//会议状态
    private ArrayList<FilterBean> meetOrderBeans = new ArrayList<>();//会议排序
    private ArrayList<FilterBean> meetFeeBeans = new ArrayList<>();//会议费用
    private ArrayList<FilterBean> meetTimeBeans = new ArrayList<>();//会议时间
    /**
     * Newest entry first. Loaded from SPUtils under history for meetings or placehistory for
     * venues, reordered by doSaveHistory or doSaveHistoryPlace and written back after each change.
     */
    List<String> historyList = new ArrayList<>();//所有历史记录
    /**
     * tagAdapter is built over this same list, so it is refilled in place and followed by
     * notifyDataChanged; because it is always a prefix of historyList, a tag position indexes both
     * lists alike.
     */
    List<String> showList = new ArrayList<>();//展示的历史记录，未展开时最多10个
    TagAdapter<String> tagAdapter;
    private FgFilterAdapter filterAdapter;
    private List<PlaceFilterBean> datas;//过滤内容
    /**
     * Set by tv_look_all and not reset anywhere in this class, so later history rebuilds keep
     * showing every entry.
     */
    boolean isExpand;//是否打开所有历史搜索
    /**
     * Set by either list success callback; until then touching the search field shows history but
     * not the finish button.
     */
    boolean isInit;//是否已加载过列表数据

    /**
     * type chooses meetings (0) or venues (1), tag becomes tagType and search the starting text.
     * With tag 5 the search text must be numeric, since createView parses it with Integer.valueOf.
     */
    public static void launch(Context context, int type, int tag, String search) {
        Intent intent = new Intent(context, MeetAndPlaceFilgrateListActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("tag", tag);
        intent.putExtra("search", search);
        context.startActivity(intent);
    }

    //设置类内部标签事件过滤
    public void innerTagClick(String name, int tagType) {
        // Handles tags and badges tapped inside list cards. The tapped text replaces the search,
        // every drawer selection is discarded, and for tags 1 to 4 initFilterRv turns the text
        // into one choice that is merged into map. For example an industry tag matching position 2
        // of meetIndustryBeans leaves industry=2 in map, which meetQuery sends as that entry's
        // getMinFilter text.
        this.search = name;
        this.tagType = tagType;
        etSearch.setText(search);
        // Tags 1 to 4 filter rather than search, so any earlier keyword is dropped; tag 5 is sent
        // as the keyword itself, under theme for meetings and name for venues.
        if (tagType != 5) {
            if (map.containsKey("theme")) {
                map.remove("theme");
            }
            if (map.containsKey("name")) {
                map.remove("name");
            }
        } else {
            if (type == 0) {
                map.put("theme", search);
            } else {
                map.put("name", search);
            }
        }
        // Order matters: drawer keys leave map, params and objectMap are emptied, and only then
        // does initFilterRv add the new choice, so it alone is merged into map.
        clearParms();
        params.clear();
        objectMap.clear();
        initFilterRv();
        map.putAll(objectMap);
        // The drawer adapter holds params, so it is redrawn to show the cleared selections before
        // the list reloads.
        filterAdapter.notifyDataSetChanged();
        onRefresh(refreshLayout);
    }

    //设置搜索历史
    public void setHistoryList() {
        // Rebuilds both history lists from the meeting history saved under history, then toggles
        // the delete icon, the empty hint and the show-all link. For example 14 saved entries with
        // isExpand false put the first 10 into showList and show tv_look_all; 7 entries put all 7
        // in and hide it.
        historyList.clear();
        showList.clear();
        List<String> stringList = (List<String>) SPUtils.getObject(new TypeToken<List<String>>() {
        }.getType(), "history");
        if (stringList != null) {
            if (stringList.size() > 0) {
                historyList.addAll(stringList);
            }
        }
        if (historyList.size() == 0) {
            ivDelete.setVisibility(View.GONE);
            tvNo.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.VISIBLE);
            tvNo.setVisibility(View.GONE);
        }
        if (!isExpand) {
            if (historyList.size() > 10) {
                tvLookAll.setVisibility(View.VISIBLE);
                for (int i = 0; i < 10; i++) {
                    showList.add(historyList.get(i));
                }
            } else {
                tvLookAll.setVisibility(View.GONE);
                showList.addAll(historyList);
            }
        } else {
            showList.addAll(historyList);
        }
        tagAdapter.notifyDataChanged();
    }

    //设置场地搜索历史
    public void setHistoryListPlace() {
        // Same rebuild as setHistoryList but reading the venue history saved under placehistory;
        // both fill the shared historyList and showList, so the one called last decides what the
        // tags show.
        historyList.clear();
        showList.clear();
        List<String> stringList = (List<String>) SPUtils.getObject(new TypeToken<List<String>>() {
        }.getType(), "placehistory");
        if (stringList != null) {
            if (stringList.size() > 0) {
                historyList.addAll(stringList);
            }
        }
        if (historyList.size() == 0) {
            ivDelete.setVisibility(View.GONE);
            tvNo.setVisibility(View.VISIBLE);
        } else {
            ivDelete.setVisibility(View.VISIBLE);
            tvNo.setVisibility(View.GONE);
        }
        if (!isExpand) {
            if (historyList.size() > 10) {
                tvLookAll.setVisibility(View.VISIBLE);
                for (int i = 0; i < 10; i++) {
                    showList.add(historyList.get(i));
                }
            } else {
                tvLookAll.setVisibility(View.GONE);
                showList.addAll(historyList);
            }
        } else {
            showList.addAll(historyList);
        }
        tagAdapter.notifyDataChanged();
    }

    //保存搜索历史
    public void doSaveHistory(List<String> list, String search) {
        // Moves search to the front of the historyList field and saves it under history. For
        // ["a","b"] and search "b", the first comparison misses (j becomes 1) and the second moves
        // "b" to the front, giving ["b","a"]; for "c" every comparison misses, j reaches 2, equal
        // to the size, and "c" is prepended to give ["c","a","b"].
        if (historyList.size() > 0) {
            int j = 0;
            for (int i = 0; i < historyList.size(); i++) {
                if (search.equals(historyList.get(i))) {
                    historyList.remove(search);
                    historyList.add(0, search);
                    SPUtils.saveObject(historyList, "history");
                } else {
                    j++;
                }
            }
            if (j == historyList.size()) {
                historyList.add(0, search);
                SPUtils.saveObject(historyList, "history");
            }
        } else {
            // With an empty history the search becomes the only entry.
            historyList.add(0, search);
            SPUtils.saveObject(historyList, "history");
        }
    }

    /**
     * Set-up order matters: setRv runs first so filterAdapter exists before any filter code uses
     * it, the tag adapter is attached before the history lists are filled, and the launch extras
     * then decide which filter lists, history and first request are prepared.
     */
    @Override
    public void createView(Bundle savedInstanceState) {
        //去掉页面title栏
        setTitleGone();

        setRv();

        // Saved coordinates, when present, go into map once and stay in every later request.
        cm_locationBean = (CM_LocationBean) SPUtils.getObject(CM_LocationBean.class, "location");
        if (cm_locationBean != null) {
            map.put("latitude", cm_locationBean.getLatitude());
            map.put("longitude", cm_locationBean.getLongitude());
        }
        //设置刷新的监听
        refreshLayout.setOnRefreshLoadMoreListener(this);
        tagAdapter = new TagAdapter<String>(showList) {
            @Override
            public View getView(FlowLayout parent, int position, String o) {
                TextView tv = (TextView) LayoutInflater.from(MeetAndPlaceFilgrateListActivity.this).inflate(R.layout.tv_history,
                        mFlowLayout, false);
                tv.setText(o);
                return tv;
            }
        };
        mFlowLayout.setAdapter(tagAdapter);
        Intent intent = getIntent();

        // The venue request uses this saved city code until a city change in onEventMainThread or
        // Event replaces it.
        cityCode = SPUtils.getString("citycode", null);
        if (intent != null) {
            type = intent.getIntExtra("type", 0);//确定会议类型
            search = intent.getStringExtra("search");//接收初始是否有搜索内容
            tagType = intent.getIntExtra("tag", 0);//接收标签类型，以此来决定搜索内容来自那个筛选类型
            // Tag 5 passes a number as text: 1 becomes 精品 and any other number 最新; text that is
            // not a number makes Integer.valueOf throw NumberFormatException.
            if (tagType == 5) {
                search = Integer.valueOf(search) == 1 ? "精品" : "最新";
            }
            if (type == 0) {
                setMeetIndustryBeans();
                setMeetTypeBeans();
                setMeetStatusBeans();
                setMeetOrderBeans();
                setMeetFeeBeans();
                setMeetTimeBeans();
                setHistoryList();
                if (tagType != 0) {//初始画面过滤类别不为搜索的时候，需要改变搜索栏的搜索关键词
                    // The tag text becomes a drawer choice and is also saved to the meeting
                    // history, even though no keyword was typed.
                    initFilterRv();
                    doSaveHistory(historyList, search);//保存初始搜索词到历史
                } else {
                    etSearch.setHint("搜索会议名称/地址");
                }
                setMeetFilter();// 设置过滤
                // Expects a City saved under choosecity; its name labels the city button and,
                // unless it is 全国, becomes the city filter.
                City city = (City) SPUtils.getObject(new TypeToken<City>() {
                }.getType(), "choosecity");
                chooseName = city.getName();
                // Meetings page with currentPage while venues use pageNum; onRefresh and
                // onLoadMore set both keys.
                map.put("currentPage", pageNum);
                map.put("pageSize", pageSize);
                // Brings in the choice initFilterRv derived from the launch tag, if any.
                map.putAll(objectMap);
                // Only a typed start sends the text as theme; text from tags 1 to 4 is a filter
                // and tag 5 text is not sent here.
                if (tagType == 0 && !TextUtils.isEmpty(search)) {
                    map.put("theme", search);
                }
                map.put("isCovert", 1);
                if ("全国".equals(city.getName())) {
                    if (map.containsKey("city")) {
                        map.remove("city");
                    }
                } else {
                    map.put("city", city.getName());
                }
                // A keyword start waits for the user to search; a tagged start loads at once,
                // going through meetQuery so stored positions become their values.
                if (tagType != 0) {
                    mPresenter.getMeetList(meetQuery());
                }
            } else {
                if (tagType == 0) {
                    etSearch.setHint("搜索场地名称/地址");
                }
                setStocksBeans();
                setScheduleStausBeans();
                setScheduleDateBeans();
                setSitePriceBeans();
                setHistoryListPlace();
                // Starts the chain of site type then site feature; the venue drawer groups and,
                // for a tagged start, the first venue request come from getSiteFeatureSuccess.
                mPresenter.getSiteType();
                // Venues read their city from choosecitys, a different key from the meeting city;
                // a City is expected there too.
                City city = (City) SPUtils.getObject(new TypeToken<City>() {
                }.getType(), "choosecitys");
                chooseName = city.getName();
                map.put("pageNum", pageNum);
                map.put("pageSize", pageSize);
                map.put("cityCode", cityCode);
            }
            tvSelectedCity.setText(chooseName);
            etSearch.setText(search);
        }
        // With no list loaded yet, keyword entry opens with history visible and the finish button
        // hidden.
        if (tagType == 0) {//非标签进入时默认调出软键盘
            showSoftInputFromWindow(this, etSearch);
            etSearch.setTextColor(Color.parseColor("#000000"));
            llHistory.setVisibility(View.VISIBLE);
            ivFinish.setVisibility(View.GONE);
        }

        //会议列表的Adapter构建
        adapter = new MyBaseMultiItemQuickAdapter<ReleaseBean, BaseViewHolder>(mDatas) {
            @Override
            protected void setItemLayout() {
                addItemType(1, R.layout.item_meeting);
                addItemType(2, R.layout.fg_place_main);
            }

            //渲染会议列表
            @SuppressLint("DefaultLocale")
            @Override
            protected void convert(BaseViewHolder helper, ReleaseBean item) {
                switch (item.getType()) {
                    case 1://样式一会议列表
                        helper.getView(R.id.iv_tag).setVisibility(item.getMeetingDetail().getPsType() == 0 ? View.GONE : View.VISIBLE);
                        // getNum returns picture, video and file counts in that order.
                        int[] p = getNum(item);
                        helper.setText(R.id.meet_pic, "" + p[0]);
                        helper.setText(R.id.meet_video, "" + p[1]);
                        helper.setText(R.id.meet_file, "" + p[2]);
                        //单位信息不展示
                        helper.getView(R.id.ll_unit_info).setVisibility(View.GONE);
                        // A null auth flag leaves the verified badge's visibility unchanged; only
                        // 0 hides it and 1 shows it.
                        if (item.getMeetingDetail().getIsAuth() != null) {
                            switch (item.getMeetingDetail().getIsAuth()) {
                                case "0":
                                    helper.getView(R.id.tv_tag_ver).setVisibility(View.GONE);
                                    break;
                                case "1":
                                    helper.getView(R.id.tv_tag_ver).setVisibility(View.VISIBLE);
                                    break;
                                default:
                                    break;
                            }
                        }
                        // Clearing first keeps a recycled row from showing the previous card's
                        // image when this meeting has no cover.
                        Glide.with(MeetAndPlaceFilgrateListActivity.this).clear((View) helper.getView(R.id.iv_pic));
                        if (!TextUtils.isEmpty(item.getMeetingDetail().getCover())) {
                            Glide.with(MeetAndPlaceFilgrateListActivity.this)
                                    .load(item.getMeetingDetail().getCover())
                                    .apply(new RequestOptions()
                                            .transforms(new CenterCrop(), new RoundedCorners(6)))
                                    .into((ImageView) helper.getView(R.id.iv_pic));
                        }
                        helper.setText(R.id.tv_title, item.getMeetingDetail().getTheme());
                        TagFlowLayout newFlowLayout = helper.getView(R.id.id_flowlayout);
                        List<String> tags = new ArrayList<>();
                        // At most the first three tags are shown; null or empty tags leave the row
                        // empty.
                        if (item.getMeetingDetail().getAllTags() != null && item.getMeetingDetail().getAllTags().size() != 0) {
                            if (item.getMeetingDetail().getAllTags().size() > 3) {
                                for (int i = 0; i < 3; i++) {
                                    tags.add(item.getMeetingDetail().getAllTags().get(i));
                                }
                            } else {
                                tags.addAll(item.getMeetingDetail().getAllTags());
                            }
                        }
                        newFlowLayout.setAdapter(new TagAdapter<String>(tags) {
                            @Override
                            public View getView(FlowLayout parent, int position, String o) {
                                TextView tv = (TextView) LayoutInflater.from(MeetAndPlaceFilgrateListActivity.this).inflate(R.layout.tag_tv,
                                        newFlowLayout, false);
                                tv.setText(o);
                                return tv;
                            }

                        });
                        newFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                            @Override
                            public boolean onTagClick(View view, int position, FlowLayout parent) {

                                // Defaults to a meeting-type tag and becomes an industry tag when
                                // the text equals any entry of getIndustryTags. For example a tag
                                // that also appears in the industry list calls innerTagClick with
                                // 1, any other with 2.
                                int tagType = 2;
                                if (item.getMeetingDetail().getIndustryTags() != null) {
                                    for (int i = 0; i < item.getMeetingDetail().getIndustryTags().size(); i++) {
                                        if (tags.get(position).equals(item.getMeetingDetail().getIndustryTags().get(i))) {
                                            tagType = 1;//属于行业标签则按行业过滤，否则按会议类型过滤
                                        }
                                    }
                                }
                                innerTagClick(tags.get(position), tagType == 1 ? 1 : tagType);
                                return false;
                            }
                        });
                        helper.setText(R.id.tv_scan, String.format("浏览 %s次", item.getMeetingDetail().getTotalBrowseNums() + ""));
                        // Status 0 counts down to the start: a getDaySubb result under 24 shows
                        // hours, exactly 0 switches to minutes from getDaySubs, and 24 or more
                        // shows days from getDaySubbb. Status 3 changes nothing.
                        switch (item.getMeetingDetail().getStatus()) {
                            case "0"://未开始
                                Drawable drawable = getResources().getDrawable(R.drawable.icon_cutdown);
                                if (TimeCompareUtils.getDaySubb(item.getMeetingDetail().getBeginTime()) < 24) {
                                    if (TimeCompareUtils.getDaySubb(item.getMeetingDetail().getBeginTime()) == 0) {
                                        helper.setText(R.id.tv_time, "还剩" + (TimeCompareUtils.getDaySubs(item.getMeetingDetail().getBeginTime())) + "分钟开始");
                                    } else {
                                        helper.setText(R.id.tv_time, "还剩" + (TimeCompareUtils.getDaySubb(item.getMeetingDetail().getBeginTime())) + "小时开始");
                                    }
                                } else {
                                    helper.setText(R.id.tv_time, "还剩" + (TimeCompareUtils.getDaySubbb(item.getMeetingDetail().getBeginTime())) + "天开始");
                                }
                                ((TextView) helper.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                                ((TextView) helper.getView(R.id.tv_time)).setTextColor(Color.parseColor("#FE7210"));
                                ((TextView) helper.getView(R.id.tv_apply)).setTextColor(Color.parseColor("#FF8F93"));
                                break;
                            case "1"://进行中
                                helper.setText(R.id.tv_time, "进行中");
                                ((TextView) helper.getView(R.id.tv_time)).setTextColor(Color.parseColor("#66C103"));
                                Drawable drawable1 = getResources().getDrawable(R.drawable.icon_cutdown_blue);
                                ((TextView) helper.getView(R.id.tv_apply)).setTextColor(Color.parseColor("#FF8F93"));
                                ((TextView) helper.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(drawable1, null, null, null);
                                break;
                            case "2"://已结束
                                Drawable drawable2 = getResources().getDrawable(R.drawable.icon_cutdown_gray);
                                helper.setText(R.id.tv_time, "已结束");
                                ((TextView) helper.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(drawable2, null, null, null);
                                ((TextView) helper.getView(R.id.tv_time)).setTextColor(Color.parseColor("#A0A0A0"));
                                ((TextView) helper.getView(R.id.tv_apply)).setTextColor(Color.parseColor("#BCBCBC"));
                                break;
                            case "3":
                                break;
                        }
                        if (!TextUtils.isEmpty(item.getMeetingDetail().getAddress())) {
                            // The address is cut after the first "区", or else after the first "县".
                            // For example, "A区B路" shows "A区". Other addresses are shown in full.
                            if (item.getMeetingDetail().getAddress().contains("区")) {
                                helper.setText(R.id.tv_add, item.getMeetingDetail().getAddress().split("区")[0] + "区");
                            } else if (item.getMeetingDetail().getAddress().contains("县")) {
                                helper.setText(R.id.tv_add, item.getMeetingDetail().getAddress().split("县")[0] + "县");
                            } else {
                                helper.setText(R.id.tv_add, item.getMeetingDetail().getAddress());
                            }
                        }
                        // These two lines overwrite the texts set above, so from the status switch
                        // only the icons and colours stay visible.
                        helper.setText(R.id.tv_apply, item.getMeetingDetail().getRightTag());
                        helper.setText(R.id.tv_time, item.getMeetingDetail().getStatusTag());
                        // The detail screen receives the meeting id, type 2 and from 1.
                        helper.getView(R.id.item_meet).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(MeetAndPlaceFilgrateListActivity.this, MeetDetailActivity.class);
                                intent.putExtra("id", item.getMeetingDetail().getId());
                                intent.putExtra("type", 2);
                                intent.putExtra("from", 1);//指明从列表页点击进入的
                                startActivity(intent);
                            }
                        });
                        break;
                    case 2://会议场地列表
                        helper.setText(R.id.tv_scan, String.format("浏览 %s次", item.getSiteListDataBean().getBrowseSum()));
                        if (item.getSiteListDataBean().getBargainNum() != 0) {//议价
                            helper.getView(R.id.tv_book).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.tv_book).setVisibility(View.INVISIBLE);
                        }
                        // The currency and 起 marks show only when there is both a half-day price
                        // and a room count, matching the price text set below.
                        if (item.getSiteListDataBean().getPriceHalfday() != 0.0 && item.getSiteListDataBean().getCount() != 0) {
                            helper.getView(R.id.yuan).setVisibility(View.VISIBLE);
                            helper.getView(R.id.qi).setVisibility(View.VISIBLE);
                        } else {
                            helper.getView(R.id.yuan).setVisibility(View.GONE);
                            helper.getView(R.id.qi).setVisibility(View.GONE);
                        }
                        helper.getView(R.id.iv_tag).setVisibility(item.getSiteListDataBean().getPsType() == 0 ? View.GONE : View.VISIBLE);
                        // psType 1 shows the 精品 badge and any other non-zero value the newest
                        // badge; tapping it searches with that word as tag 5.
                        helper.getView(R.id.iv_tag).setBackgroundResource(item.getSiteListDataBean().getPsType() == 1 ? R.drawable.icon_jingpin : R.drawable.icon_place_newest);
                        helper.getView(R.id.iv_tag).setOnClickListener(v -> {
                            innerTagClick(item.getSiteListDataBean().getPsType() == 1 ? "精品" : "最新", 5);
                        });

                        //加载场地缩略图
                        GlideUtil.load(MeetAndPlaceFilgrateListActivity.this, item.getSiteListDataBean().getHomepagePicSmall(), (ImageView) helper.getView(R.id.iv_place), R.drawable.icon_placeholder);

                        helper.setText(R.id.siteName, item.getSiteListDataBean().getName());
                        // The distance value prefers getDistanceTag; the label reads "from city
                        // center" only when the city-center value is shown, otherwise "from you".
                        helper.setText(R.id.address, String.format("距离%s%s", item.getSiteListDataBean().getDistanceTag() == null && item.getSiteListDataBean().getDistanceCityTag() != null ? "市中心" : "您", item.getSiteListDataBean().getDistanceTag() != null ? item.getSiteListDataBean().getDistanceTag() : item.getSiteListDataBean().getDistanceCityTag()));
                        // Shows city name followed by zone name, or blank when the bean, city,
                        // zone or either name is null.
                        helper.setText(R.id.cityname, item.getSiteListDataBean() != null && item.getSiteListDataBean().getZone() != null && item.getSiteListDataBean().getZone().getName() != null && item.getSiteListDataBean().getCity() != null && item.getSiteListDataBean().getCity().getName() != null ? item.getSiteListDataBean().getCity().getName() + item.getSiteListDataBean().getZone().getName() : "");
                        if (!TextUtils.isEmpty(item.getSiteListDataBean().getArea()) && !item.getSiteListDataBean().getArea().equals("0")) {
                            helper.setText(R.id.area, String.format("最大面积：%sm\u00B2", item.getSiteListDataBean().getArea()));
                        } else {
                            helper.setText(R.id.area, String.format("最大面积：%s", "未填"));
                        }
                        // No rooms gives 暂无参考价; otherwise a zero half-day price gives 价格面议, and
                        // any other price is cast to int, so 1500.8 shows as 1500.
                        if (item.getSiteListDataBean().getCount() == 0) {
                            helper.setText(R.id.price, "暂无参考价");
                        } else {
                            helper.setText(R.id.price, item.getSiteListDataBean().getPriceHalfday() == 0 ? "价格面议" : String.format("%s", (int) item.getSiteListDataBean().getPriceHalfday()));
                        }
                        helper.setText(R.id.falleryful, String.format("最多容纳：%s", item.getSiteListDataBean().getFalleryful() == 0 ? "未填" : item.getSiteListDataBean().getFalleryful() + "人"));
                        helper.setText(R.id.mtRmNumber, String.format("会议室数量：%s", item.getSiteListDataBean().getCount() == 0 ? "未填" : item.getSiteListDataBean().getCount() + "间"));
                        helper.setText(R.id.high, String.format("最大内高：%s", TextUtils.isEmpty(item.getSiteListDataBean().getHigh()) || item.getSiteListDataBean().getHigh().equals("0") ? "未填" : item.getSiteListDataBean().getHigh() + "m"));
                        helper.setText(R.id.label1, String.format("%s", item.getSiteListDataBean().getType()));

                        // Features must not be null here. label3 shows only when both names are
                        // short; with no features, label2 is cleared and label3 hidden.
                        if (item.getSiteListDataBean().getFeatures().size() == 1) {
                            helper.setText(R.id.label2, String.format("%s", item.getSiteListDataBean().getFeatures().get(0).getName()));
                            helper.getView(R.id.label3).setVisibility(View.GONE);
                        } else if (item.getSiteListDataBean().getFeatures().size() >= 2) {
                            helper.setText(R.id.label2, String.format("%s", item.getSiteListDataBean().getFeatures().get(0).getName()));
                            helper.setText(R.id.label3, String.format("%s", item.getSiteListDataBean().getFeatures().get(1).getName()));
                            if (item.getSiteListDataBean().getFeatures().get(0).getName().length() <= 3 && item.getSiteListDataBean().getFeatures().get(1).getName().length() < 3) {
                                helper.getView(R.id.label3).setVisibility(View.VISIBLE);
                            } else {
                                helper.getView(R.id.label3).setVisibility(View.GONE);
                            }
                        } else {
                            helper.setText(R.id.label2, "");
                            helper.getView(R.id.label3).setVisibility(View.GONE);
                        }

                        // The type label searches by venue type (tag 3) and the feature labels by
                        // feature (tag 4); label2 returns early when the venue has no features.
                        helper.getView(R.id.label1).setOnClickListener((v -> {
                            innerTagClick(item.getSiteListDataBean().getType()
                                    , 3);
                        }));
                        helper.getView(R.id.label2).setOnClickListener((v -> {
                            if (item.getSiteListDataBean().getFeatures().size() < 1) return;
                            innerTagClick(item.getSiteListDataBean().getFeatures().get(0).getName()
                                    , 4);
                        }));
                        helper.getView(R.id.label3).setOnClickListener((v -> {
                            innerTagClick(item.getSiteListDataBean().getFeatures().get(1).getName()
                                    , 4);
                        }));

                        helper.getView(R.id.placeItem).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(MeetAndPlaceFilgrateListActivity.this, SiteDetailActivity.class);
                                // The venue is read from mDatas by adapter position when clicked,
                                // not from the item captured at bind time.
                                intent.putExtra(SITE_ID, mDatas.get(helper.getAdapterPosition()).getSiteListDataBean().getId());
                                startActivity(intent);
                            }
                        });
                }
            }
        };
        recycleview.addItemDecoration(RvLineUtils.get1pxLine(this));
        recycleview.setLayoutManager(new LinearLayoutManager(this));
        recycleview.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(this);
        if (this == null) {
            return;
        }
        // The adapter shows this view instead of rows while mDatas is empty.
        View emptyDraft = LayoutInflater.from(this).inflate(R.layout.ac_empty_draft, null);
        TextView textView = (TextView) emptyDraft.findViewById(R.id.tv);
        String text = "暂无数据";
        textView.setText(text);
        emptyDraft.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyDraft);
        // Touching the field reloads the history for the current type, makes the field editable
        // again after a tag or confirm locked it, and reveals the history panel; the finish button
        // appears only once a list has loaded. Returning false lets the EditText handle the touch
        // too.
        etSearch.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (type == 0) {
                    setHistoryList();
                } else {
                    setHistoryListPlace();
                }
                etSearch.setFocusable(true);
                etSearch.setFocusableInTouchMode(true);
                etSearch.setTextColor(Color.parseColor("#000000"));
                llHistory.setVisibility(View.VISIBLE);
                if (isInit) {
                    ivFinish.setVisibility(View.VISIBLE);
                }
                return false;
            }
        });
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only non-empty text runs a search; every branch reached with empty text shows
                // the 请输入关键词 toast and returns false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {//软键盘确认按钮
                    if (TextUtils.isEmpty(etSearch.getText().toString())
                            && tagType != 0 && !map.containsKey("industry") && !map.containsKey("meetingType")) {
                        ToastUtils.showToast(MeetAndPlaceFilgrateListActivity.this, "请输入关键词");
                        return false;
                    } else if (TextUtils.isEmpty(etSearch.getText().toString()) && tagType != 0 && !map.containsKey("type") && !map.containsKey("placeFeature")) {
                        ToastUtils.showToast(MeetAndPlaceFilgrateListActivity.this, "请输入关键词");
                        return false;
                    } else if (!TextUtils.isEmpty(etSearch.getText().toString())) {
                        // A typed keyword replaces any drawer or tag filter: selections are
                        // cleared and tagType goes back to 0 before the keyword is put under theme
                        // or name.
                        params.clear();
                        objectMap.clear();
                        filterAdapter.notifyDataSetChanged();
                        clearParms();
                        tagType = 0;
                        search = etSearch.getText().toString();
                        if (type == 0) {//会议
                            map.put("theme", search);
                        } else if (type == 1) {//场地
                            map.put("name", search);
                        }
                        // The request goes out before history is saved and the keyboard hidden;
                        // none of the later steps change map.
                        onRefresh(refreshLayout);
                        if (type == 0) {
                            doSaveHistory(historyList, search);//保存搜索历史
                        } else {
                            doSaveHistoryPlace(historyList, search);//保存搜索历史
                        }
                        llHistory.setVisibility(View.GONE);
                        etSearch.setTextColor(Color.parseColor("#ED3A40"));
                        KeyboardUtils.hideSoftInput(MeetAndPlaceFilgrateListActivity.this);
                    } else {
                        ToastUtils.showToast(MeetAndPlaceFilgrateListActivity.this, "请输入关键词");
                        return false;
                    }
                }
                return false;
            }
        });
        // Tapping a history tag runs the same reset as a typed search. The position indexes
        // historyList, which matches showList because showList is its prefix. The field is made
        // unfocusable so it shows the active query until touched again, and returning true
        // consumes the tap.
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                //每次搜索时重新加载
                params.clear();
                objectMap.clear();
                filterAdapter.notifyDataSetChanged();
                clearParms();
                tagType = 0;
                search = historyList.get(position);
                etSearch.setText(search);
                etSearch.setSelection(search.length());
                etSearch.setFocusable(false);
                etSearch.setFocusableInTouchMode(false);
                etSearch.setTextColor(Color.parseColor("#ED3A40"));
                if (type == 0) {//会议
                    // Saving moves the chosen entry to the front of historyList, so the tag order
                    // changes the next time history is shown.
                    doSaveHistory(historyList, historyList.get(position));//保存搜索历史
                    map.put("theme", search);
                } else {//场地
                    doSaveHistoryPlace(historyList, historyList.get(position));//保存搜索历史
                    map.put("name", search);
                }
                onRefresh(refreshLayout);
                llHistory.setVisibility(View.GONE);
                KeyboardUtils.hideSoftInput(MeetAndPlaceFilgrateListActivity.this);
                return true;
            }
        });
    }

    //显示软键盘
    public static void showSoftInputFromWindow(Activity activity, EditText editText) {
        // Focus has to be requested before the input method is asked to show the keyboard.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    //保存场地搜索历史
    public void doSaveHistoryPlace(List<String> list, String search) {
        // Same move-to-front logic as doSaveHistory, saved under placehistory instead.
        if (historyList.size() > 0) {
            int j = 0;
            for (int i = 0; i < historyList.size(); i++) {
                if (search.equals(historyList.get(i))) {
                    historyList.remove(search);
                    historyList.add(0, search);
                    SPUtils.saveObject(historyList, "placehistory");
                } else {
                    j++;
                }
            }
            if (j == historyList.size()) {
                historyList.add(0, search);
                SPUtils.saveObject(historyList, "placehistory");
            }
        } else {
            historyList.add(0, search);
            SPUtils.saveObject(historyList, "placehistory");
        }
    }

    //根据标签类型设置对应的过滤参数
    public void initFilterRv() {
        // Turns the search text into one drawer choice according to tagType, writing it to params
        // for the drawer and objectMap for the request. Meeting tags store list positions, a venue
        // type stores its name and a venue feature its id. Text that matches no entry adds
        // nothing, and tagType 0 or 5 does nothing. Cases 3 and 4 read lists that are null until
        // the site type and feature callbacks have run.
        switch (tagType) {
            case 1:
                for (int i = 0; i < meetIndustryBeans.size(); i++) {
                    if (meetIndustryBeans.get(i).getMinFilter().equals(search)) {
                        params.put("industry", i);
                        objectMap.put("industry", i);
                    }
                }
                break;
            case 2:
                for (int i = 0; i < meetTypeBeans.size(); i++) {
                    if (meetTypeBeans.get(i).getMinFilter().equals(search)) {
                        params.put("meetingType", i);
                        objectMap.put("meetingType", i);
                    }
                }
                break;
            case 3:
                for (int i = 0; i < placeTypeBeans.size(); i++) {
                    if (!TextUtils.isEmpty(placeTypeBeans.get(i).getName()) && placeTypeBeans.get(i).getName().equals(search)) {
                        params.put("type", placeTypeBeans.get(i).getName());
                        objectMap.put("type", placeTypeBeans.get(i).getName());
                    }
                }
                break;
            case 4:
                for (int i = 0; i < siteFeatures.size(); i++) {
                    if (!TextUtils.isEmpty(siteFeatures.get(i).getName()) && siteFeatures.get(i).getName().equals(search)) {
                        params.put("placeFeature", siteFeatures.get(i).getId());
                        objectMap.put("placeFeature", siteFeatures.get(i).getId());
                    }
                }
                break;
        }
    }

    //清除请求参数中的过滤条件
    public void clearParms() {
        // Removes each drawer-controlled key from map before a new filter set is merged. Keys it
        // does not list, such as theme, name, city, cityCode, paging and coordinates, stay in map.
        if (map.containsKey("type")) {
            map.remove("type");
        }
        if (map.containsKey("placeFeature")) {
            map.remove("placeFeature");
        }
        if (map.containsKey("ptype")) {
            map.remove("ptype");
        }
        if (map.containsKey("wtype")) {
            map.remove("wtype");
        }
        if (map.containsKey("workTime")) {
            map.remove("workTime");
        }
        if (map.containsKey("maxPrice")) {
            map.remove("maxPrice");
        }
        if (map.containsKey("minPrice")) {
            map.remove("minPrice");
        }
        if (map.containsKey("minPrice")) {
            map.remove("minPrice");
        }
        if (map.containsKey("industry")) {
            map.remove("industry");
        }
        if (map.containsKey("meetingType")) {
            map.remove("meetingType");
        }
        if (map.containsKey("status")) {
            map.remove("status");
        }
        if (map.containsKey("sort")) {
            map.remove("sort");
        }
        if (map.containsKey("money")) {
            map.remove("money");
        }
        if (map.containsKey("time")) {
            map.remove("time");
        }
    }

    //设置视图中按钮的监听
    @OnClick({R.id.back, R.id.tv_selected_city, R.id.iv_finish, R.id.iv_map, R.id.iv_delete
            , R.id.tv_look_all, R.id.iv_navigation, R.id.iv_draw_close, R.id.confirmFilter, R.id.clearFilter})
    void click(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.iv_navigation:
                // Copies the applied filters back into params so the drawer shows them as selected
                // when it opens.
                params.putAll(objectMap);
                filterAdapter.notifyDataSetChanged();
                filterLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_draw_close:
                filterLayout.setVisibility(View.GONE);
                break;
            case R.id.clearFilter:
                // Only the drawer state is emptied; nothing is requested until confirm.
                params.clear();
                filterAdapter.notifyDataSetChanged();
                break;
            case R.id.confirmFilter:
                // Drawer keys leave map first so a choice removed in the drawer does not remain,
                // then the rebuilt objectMap is merged and the list reloaded.
                clearParms();
                if (params.size() == 0){//若到此处为空，则说明最终的那次操作把目前过滤的所有值都清空了，那么也需要把累计的objectMap也清空
                    objectMap.clear();
                }
                filterLayout.setVisibility(View.GONE);
                map.putAll(objectMap);
                onRefresh(refreshLayout);
                llHistory.setVisibility(View.GONE);
                etSearch.setFocusable(false);
                etSearch.setFocusableInTouchMode(false);
                etSearch.setTextColor(Color.parseColor("#ED3A40"));
                // A keyword search keeps its text; the field label is rebuilt from the filters
                // only when map holds no theme or name.
                if (map.containsKey("theme") || map.containsKey("name")) {
                    break;
                }
                if (type == 0) {
                    // The meeting label uses the texts at the stored positions, so industry 2 with
                    // meetingType 3 shows their two texts joined by /. With neither, search
                    // becomes 行业/类型不限 and the field is cleared to show it as a hint only after a
                    // tagged start.
                    if (map.containsKey("industry") && (map.containsKey("meetingType"))) {
                        search = meetIndustryBeans.get((Integer) map.get("industry")).getMinFilter() + "/" + meetTypeBeans.get((Integer) map.get("meetingType")).getMinFilter();
                        etSearch.setText(search);
                    } else if (map.containsKey("industry")) {
                        search = meetIndustryBeans.get((Integer) map.get("industry")).getMinFilter();
                        etSearch.setText(search);
                    } else if (map.containsKey("meetingType")) {
                        search = meetTypeBeans.get((Integer) map.get("meetingType")).getMinFilter();
                        etSearch.setText(search);
                    } else {
                        search = "行业/类型不限";
                        if (tagType != 0) {
                            etSearch.setText("");
                            etSearch.setHint(search);
                        }
                    }
                } else {
                    // For venues the type is already stored as a name, while the feature id is
                    // looked up in siteFeatures to find its name.
                    if (map.containsKey("type") && map.containsKey("placeFeature")) {
                        String featureId = (String) map.get("placeFeature");
                        for (PlaceTypeBean bean : siteFeatures) {
                            if (!TextUtils.isEmpty(bean.getId()) && bean.getId().equals(featureId)) {
                                search = map.get("type") + "/" + bean.getName();
                                etSearch.setText(search);
                            }
                        }
                    } else if (map.containsKey("type")) {
                        search = (String) map.get("type");
                        etSearch.setText(search);
                    } else if (map.containsKey("placeFeature")) {
                        String featureId = (String) map.get("placeFeature");
                        for (PlaceTypeBean bean : siteFeatures) {
                            if (!TextUtils.isEmpty(bean.getId()) && bean.getId().equals(featureId)) {
                                search = bean.getName();
                                etSearch.setText(search);
                            }
                        }
                    } else {
                        search = "类型/特色不限";
                        if (tagType != 0) {
                            etSearch.setText("");
                            etSearch.setHint(search);
                        }
                    }
                }
                etSearch.setSelection(etSearch.getText().toString().length());//光标移到末尾
                break;
            // Venue mode passes type 1 to the city picker; city results are handled in
            // onEventMainThread and Event below.
            case R.id.tv_selected_city://城市选择
                Intent intent = new Intent(this, CityChooseActivity.class);
                if (type != 0) {
                    intent.putExtra("type", 1);
                }
                startActivity(intent);
                break;
            case R.id.iv_delete://清空历史搜索
                // In the dialog, confirm deletes the stored list for the current type, empties
                // both in-memory lists and hides the delete icon; cancel only closes it.
                MulDialog mDialog = new DialogDefBuilder().with(this)
                        .setDialogEnum(-1)
                        .setLayoutId(R.layout.clear_search_dialog)
                        .setCenterMargin(53, 53)
                        .create();
                mDialog.configCustView(new MulDialog.ConfigView() {
                    @Override
                    public void configCustView(View contentView) {
                        final AppCompatTextView tvConfirm = (AppCompatTextView) contentView.findViewById(R.id.confirm);
                        final AppCompatTextView tvCancel = (AppCompatTextView) contentView.findViewById(R.id.cancel);
                        tvConfirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (type == 0) {
                                    SPUtils.remove("history");
                                } else {
                                    SPUtils.remove("placehistory");
                                }
                                historyList.clear();
                                showList.clear();
                                tagAdapter.notifyDataChanged();
                                tvNo.setVisibility(View.VISIBLE);
                                ivDelete.setVisibility(View.GONE);
                                mDialog.dismiss();
                            }
                        });
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                mDialog.dismiss();
                            }
                        });
                    }
                });
                break;
            case R.id.iv_map:
                if (type == 0) {
                    Intent intent1 = new Intent(this, MapFindMeetActivity.class);
                    intent1.putExtra("type", "推荐");//区分是哪个类别的会议
                    startActivity(intent1);
                } else {
                    // The venue map gets new maps: nine unrestricted labels keyed 1 to 9, the same
                    // numbers as the venue filterType codes, and an empty filter map.
                    mapParams = new HashMap<>();
                    mapObject = new HashMap<>();
                    mapParams.put(1, "区域不限");
                    mapParams.put(2, "类型不限");
                    mapParams.put(3, "面积不限");
                    mapParams.put(4, "容纳不限");
                    mapParams.put(5, "特色不限");
                    mapParams.put(6, "采购不限");
                    mapParams.put(7, "状态不限");
                    mapParams.put(8, "时段不限");
                    mapParams.put(9, "价格不限");
                    Intent intent1 = new Intent(this, SearchSiteMapActivity.class);
                    intent1.putExtra("filter", (Serializable) mapObject);
                    intent1.putExtra("show", (Serializable) mapParams);
                    startActivity(intent1);
                }
                break;
            case R.id.iv_finish://搜索框文本不可编辑，回到初始界面，搜索语保持原样，列表不变
                // Restores the last searched text, dropping any unsent edit, and leaves the list
                // as it is.
                etSearch.setText(search);
                etSearch.setFocusable(false);
                etSearch.setFocusableInTouchMode(false);
                etSearch.setTextColor(Color.parseColor("#ED3A40"));
                llHistory.setVisibility(View.GONE);
                KeyboardUtils.hideSoftInput(this);
                break;
            case R.id.tv_look_all://展开所有历史记录
                // isExpand stays true, so the rebuild and every later one show all entries.
                tvLookAll.setVisibility(View.GONE);
                isExpand = true;
                if (type == 0) {
                    setHistoryList();
                } else {
                    setHistoryListPlace();
                }
                break;
        }
    }

    //获取城市选择的返回值
    @Override
    public void onEventMainThread(EventBusBean msg) {
        // Only city selections with a status code other than 1 are applied. Meetings filter by
        // city name, with 全国 removing the filter; venues filter by city code, which also replaces
        // the one read at start-up.
        super.onEventMainThread(msg);
        if (msg != null && "site_city_select_complete".equals(msg.getState())) {
            if (msg.getStatusCode() != 1) {
                City city = (City) msg.getDataCarrier();
                tvSelectedCity.setText(city.getName());
                cityCode = city.getCode();
                if (type == 0) {
                    if ("全国".equals(city.getName())) {
                        if (map.containsKey("city")) {
                            map.remove("city");
                        }
                    } else {
                        map.put("city", city.getName());
                    }
                } else {
                    map.put("cityCode", cityCode);
                }
                onRefresh(refreshLayout);
                llHistory.setVisibility(View.GONE);
            }
        }
    }

    //获取城市选择的返回值
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(MeetMsg msg) {
        // Type 0 messages carry a City and are applied the same way as in onEventMainThread.
        if (msg.getType() == 0) {//会议搜索
            City city = ((City) msg.getData());
            tvSelectedCity.setText(city.getName());
            cityCode = city.getCode();
            if (type == 0) {
                if ("全国".equals(city.getName())) {
                    if (map.containsKey("city")) {
                        map.remove("city");
                    }
                } else {
                    map.put("city", city.getName());
                }
            } else {
                map.put("cityCode", cityCode);
            }
            onRefresh(refreshLayout);
            llHistory.setVisibility(View.GONE);
        }
    }

    @Override
    public MeetAndPlaceFilgrateListPresenter loadPresenter() {
        return new MeetAndPlaceFilgrateListPresenter();
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_meet_place_filgrate_list;
    }


    @Override
    public void getMeetListSuccess(BaseBean<MeetingShowConditions> getMeetListBean) {
        // Marks the list as loaded, then closes whichever state started the request: a refresh
        // replaces mDatas, a load-more appends. Each returned meeting is wrapped as a type 1 item.
        isInit = true;
        if (isRefresh) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            mDatas.clear();
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
        if (getMeetListBean != null
                && getMeetListBean.getData() != null
                && getMeetListBean.getData().getMeetingShowList() != null && getMeetListBean.getData().getMeetingShowList().size() > 0) {
            // Counting only non-empty pages means load-more keeps asking for the same page once
            // the results run out.
            pageNum++;
            for (MeetingShow meetingShow : getMeetListBean.getData().getMeetingShowList()) {
                ReleaseBean releaseBean = new ReleaseBean();
                releaseBean.setMeetingDetail(meetingShow);
                releaseBean.setType(1);//标示为类型1用于列表添加
                mDatas.add(releaseBean);
            }
        }
        adapter.notifyDataSetChanged();
        // tvTotal shows loaded over total, for example 15/42 after the first page of a 42-item
        // result.
        if (tvTotal != null && getMeetListBean != null && getMeetListBean.getData() != null) {
            if (mDatas.size() != getMeetListBean.getData().getTotalCount()) {
                tvTotal.setVisibility(View.VISIBLE);
                tvTotal.setText(mDatas.size() + "/" + getMeetListBean.getData().getTotalCount());
            } else {
                tvTotal.setVisibility(View.VISIBLE);
                tvTotal.setText(mDatas.size() + "/" + getMeetListBean.getData().getTotalCount());
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 6000);
        }
    }

    @Override
    public void getMeetListFailed(Object mErrorMessage) {
        // Only the refresh or load-more indicator is stopped; mDatas and pageNum are left as they
        // were.
        if (refreshLayout != null) {
            if (isRefresh) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void getSiteListSuccess(BaseBean<SiteListBean> listBean) {
        // Mirrors getMeetListSuccess for venues: items become type 2 and the total comes from
        // getTotal.
        isInit = true;
        if (isRefresh) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            mDatas.clear();
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
        if (listBean != null
                && listBean.getData() != null
                && listBean.getData().getData() != null && listBean.getData().getData().size() > 0) {
            pageNum++;
            for (SiteListBean.SiteListDataBean dataBean : listBean.getData().getData()) {
                ReleaseBean releaseBean = new ReleaseBean();
                releaseBean.setSiteListDataBean(dataBean);
                releaseBean.setType(2);//区分是哪种类型的数据
                mDatas.add(releaseBean);
            }
        }
        adapter.notifyDataSetChanged();
        if (tvTotal != null && listBean != null && listBean.getData() != null) {
            if (mDatas.size() != listBean.getData().getTotal()) {
                tvTotal.setVisibility(View.VISIBLE);
                tvTotal.setText(mDatas.size() + "/" + listBean.getData().getTotal());
            } else {
                tvTotal.setVisibility(View.VISIBLE);
                tvTotal.setText(mDatas.size() + "/" + listBean.getData().getTotal());
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                }
            }, 6000);
        }
    }

    @Override
    public void getSiteListFailed(Object mErrorMessage) {
        // Venue failures are handled the same way as meeting failures.
        getMeetListFailed(mErrorMessage);
    }

    @Override
    public void getSiteTypeSuccess(BaseBean<ArrayList<PlaceTypeBean>> getSiteType) {
        // Prepending 不限 puts the unrestricted choice at position 0 of the type list. The type
        // group goes first in filterBeans, and the feature request is made only from here, so
        // features are requested after types arrive.
        getSiteType.getData().add(0, new PlaceTypeBean("不限"));
        placeTypeBeans = getSiteType.getData();
        PlaceFilterBean bean1 = new PlaceFilterBean(2, "场地类型");
        bean1.setDatasType(placeTypeBeans);
        filterBeans.add(0, bean1);
        mPresenter.getSiteFeature();
    }

    @Override
    public void getSiteTypeFailed(Object mErrorMessage) {

    }

    @Override
    public void getSiteFeatureSuccess(BaseBean<ArrayList<PlaceTypeBean>> getSiteFeature) {
        // Features get the same 不限 entry and go in at position 1, followed by purchase, schedule
        // status, schedule time and price at positions 2 to 5, using the lists built in
        // createView.
        getSiteFeature.getData().add(0, new PlaceTypeBean("不限"));
        siteFeatures = getSiteFeature.getData();
        PlaceFilterBean bean2 = new PlaceFilterBean(5, "场地特色");
        bean2.setDatasType(siteFeatures);
        filterBeans.add(1, bean2);
        PlaceFilterBean bean3 = new PlaceFilterBean(6, "政府采购");
        bean3.setDatasFilter(stockBeans);
        filterBeans.add(2, bean3);
        PlaceFilterBean bean4 = new PlaceFilterBean(7, "档期状态");
        bean4.setDatasFilter(scheduleStausBeans);
        filterBeans.add(3, bean4);
        PlaceFilterBean bean5 = new PlaceFilterBean(8, "档期时段");
        bean5.setDatasFilter(scheduleDateBeans);
        filterBeans.add(4, bean5);
        PlaceFilterBean bean6 = new PlaceFilterBean(9, "场地价格");
        bean6.setDatasFilter(sitePriceBeans);
        filterBeans.add(5, bean6);
        // A tagged start makes its first venue request here, once the type and feature lists exist
        // for initFilterRv.
        if (tagType != 0) {
            initFilterRv();
            doSaveHistoryPlace(historyList, search);//保存初始搜索词到历史
            map.putAll(objectMap);
            // Inside this branch tagType is non-zero, so only tag 5 sends the search text as name.
            if (((tagType == 0) || (tagType == 5)) && !TextUtils.isEmpty(search)) {
                map.put("name", search);
            }
            if (tagType != 0) {
                mPresenter.getSiteList(map);
            }
        }

        // setFilter runs last so the drawer receives all six groups together with params.
        setFilter(filterBeans);
    }

    @Override
    public void getSiteFeatureFailed(Object mErrorMessage) {

    }

    //会议过滤设置
    public void setMeetFilter() {
        // Builds the six meeting groups with filterType codes 10 to 15, which setItemClick maps to
        // the keys industry, meetingType, status, sort, money and time.
        PlaceFilterBean bean1 = new PlaceFilterBean(10, "会议行业");
        bean1.setDatasFilter(meetIndustryBeans);
        filterBeans.add(0, bean1);
        PlaceFilterBean bean2 = new PlaceFilterBean(11, "会议类型");
        bean2.setDatasFilter(meetTypeBeans);
        filterBeans.add(1, bean2);
        PlaceFilterBean bean3 = new PlaceFilterBean(12, "会议状态");
        bean3.setDatasFilter(meetStatusBeans);
        filterBeans.add(2, bean3);
        PlaceFilterBean bean4 = new PlaceFilterBean(13, "排序");
        bean4.setDatasFilter(meetOrderBeans);
        filterBeans.add(3, bean4);
        PlaceFilterBean bean5 = new PlaceFilterBean(14, "费用");
        bean5.setDatasFilter(meetFeeBeans);
        filterBeans.add(4, bean5);
        PlaceFilterBean bean6 = new PlaceFilterBean(15, "时段");
        bean6.setDatasFilter(meetTimeBeans);
        filterBeans.add(5, bean6);
        setFilter(filterBeans);
    }

    //条目点击由各条目内部的点击监听处理
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (mDatas.get(position).getType() == 1) {
        } else if (mDatas.get(position).getType() == 2) {
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout1) {
        // Keeps the layout from the callback so finishLoadMore later acts on it; pageNum already
        // points past the last page loaded.
        refreshLayout = (SmartRefreshLayout) refreshLayout1;
        isRefresh = false;
        // Both paging keys are written so either request kind reads the page it expects.
        map.put("currentPage", pageNum);
        map.put("pageNum", pageNum);
        switch (type) {
            case 0:
                mPresenter.getMeetList(meetQuery());

                break;
            case 1:
                mPresenter.getSiteList(map);
                break;
        }
    }

    //请求带上选项的值（同FilgrateMeetListActivity），map与params里仍是选项的位置
    private Map<String, Object> meetQuery() {
        // Copies map, so map keeps positions while the copy carries values. Industry and type
        // positions become list texts; status positions 1, 2, 3 become 1, 0, 2; sort 1 becomes
        // createTime and 4 distance; money 1 becomes 0 and 2 becomes 1; time 2 becomes tomorrow.
        // Status, sort, money and time only come from setItemClick, which drops position 0. The
        // arrays must keep the order of the matching set…Beans lists.
        Map<String, Object> query = new HashMap<>(map);
        if (map.containsKey("industry")) query.put("industry", meetIndustryBeans.get((Integer) map.get("industry")).getMinFilter());
        if (map.containsKey("meetingType")) query.put("meetingType", meetTypeBeans.get((Integer) map.get("meetingType")).getMinFilter());
        if (map.containsKey("status")) query.put("status", new int[]{0, 1, 0, 2}[(Integer) map.get("status")]);//进行中 1、未开始 0、已结束 2
        if (map.containsKey("sort")) query.put("sort", new String[]{"", "createTime", "click", "partake", "distance"}[(Integer) map.get("sort")]);
        if (map.containsKey("money")) query.put("money", (Integer) map.get("money") == 1 ? "0" : "1");//免费 0、收费 1
        if (map.containsKey("time")) query.put("time", new String[]{"", "today", "tomorrow", "sunday", "week", "month"}[(Integer) map.get("time")]);
        return query;
    }

    //下拉刷新，从第一页重新加载
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout1) {
        // Every new query goes through here: page 1, both paging keys, and isRefresh so the
        // success callback replaces the list.
        pageNum = 1;
        isRefresh = true;
        map.put("currentPage", pageNum);
        map.put("pageNum", pageNum);
        switch (type) {
            case 0:
                mPresenter.getMeetList(meetQuery());

                break;
            case 1:
                mPresenter.getSiteList(map);
                break;
        }
    }

    private void setRv() {
        // Must run before setFilter or any notifyDataSetChanged on filterAdapter; createView calls
        // it first.
        filterRv.setLayoutManager(new LinearLayoutManager(this));
        filterAdapter = new FgFilterAdapter();
        filterRv.setAdapter(filterAdapter);
    }

    public void setFilter(List<PlaceFilterBean> datas) {
        // The adapter is given the params map itself, so choices written in setItemClick are in
        // the map it holds; its click callback is forwarded to setItemClick without the
        // filterValue argument.
        this.datas = datas;
        filterAdapter.setDatas(datas, params);
        filterAdapter.setItemClick((filterType, filterValue, fgFilter, data, pos) ->
                setItemClick(filterType, fgFilter, data, pos));
    }

    //设置过滤点击事件的参数
    private void setItemClick(int filterType, View fgFilter, Object data, int pos) {

        // Stores the tapped entry of one group in params under that group's key, replacing any
        // earlier choice for the same group, and records a label in hotParams. Meeting groups and
        // venue purchase and status store the position; schedule time stores position plus one;
        // type stores a name, feature an id, and area, capacity and price store bounds. Afterwards
        // objectMap is rebuilt from params and unrestricted choices are dropped from both.
        if (filterType == 1) {
            if (params.containsKey("zoneCode")) {
                params.remove("zoneCode");
                params.put("zoneCode", ((SiteListBean.SiteListDataBean.ZoneBean) data).getRegionCode());
            } else {
                params.put("zoneCode", ((SiteListBean.SiteListDataBean.ZoneBean) data).getRegionCode());
            }
            if (pos == 0) {
                // Position 0 is labelled with a category word plus the code rather than a name.
                hotParams.put(filterType, "区域" + ((SiteListBean.SiteListDataBean.ZoneBean) data).getRegionCode());
            } else {
                hotParams.put(filterType, ((SiteListBean.SiteListDataBean.ZoneBean) data).getName());
            }

        } else if (filterType == 2) {
            if (params.containsKey("type")) {
                params.remove("type");
                params.put("type", ((PlaceTypeBean) data).getName());
            } else {
                params.put("type", ((PlaceTypeBean) data).getName());
            }
            if (pos == 0) {
                hotParams.put(filterType, "类型" + ((PlaceTypeBean) data).getId());
            } else {
                hotParams.put(filterType, ((PlaceTypeBean) data).getName());
            }

        } else if (filterType == 3) {
            // Area bounds: the old min and max are removed first and each is put back only when
            // the entry has it, so a range with one bound clears the other.
            FilterBean filterBean = (FilterBean) data;
            if (params.containsKey("minArea")) {
                params.remove("minArea");
                if (!TextUtils.isEmpty(filterBean.getMinFilter())) {
                    params.put("minArea", filterBean.getMinFilter());
                }
            } else {
                if (!TextUtils.isEmpty(filterBean.getMinFilter())) {
                    params.put("minArea", filterBean.getMinFilter());
                }
            }
            if (params.containsKey("maxArea")) {
                params.remove("maxArea");
                if (!TextUtils.isEmpty(filterBean.getMaxFilter())) {
                    params.put("maxArea", filterBean.getMaxFilter());
                }
            } else {
                if (!TextUtils.isEmpty(filterBean.getMaxFilter())) {
                    params.put("maxArea", filterBean.getMaxFilter());
                }
            }
            // Label examples: min 100 with max 500 gives 100-500m²; a lone 100 reads 100m²以内 and
            // any other lone min reads as 以上.
            if (!TextUtils.isEmpty(filterBean.getMinFilter())) {
                if (filterBean.getMinFilter().equals("不限")) {
                    hotParams.put(filterType, "面积不限");
                } else if (!TextUtils.isEmpty(filterBean.getMaxFilter())) {
                    hotParams.put(filterType, filterBean.getMinFilter() + "-" + filterBean.getMaxFilter() + "m²");
                } else {
                    if (filterBean.getMinFilter().equals("100")) {
                        hotParams.put(filterType, filterBean.getMinFilter() + "m²以内");
                    } else {
                        hotParams.put(filterType, filterBean.getMinFilter() + "m²以上");
                    }
                }
            }

        } else if (filterType == 4) {
            // Capacity works like area, with a label that has no unit.
            FilterBean filterBean = (FilterBean) data;
            if (params.containsKey("minHold")) {
                params.remove("minHold");
                if (!TextUtils.isEmpty(filterBean.getMinFilter())) {
                    params.put("minHold", filterBean.getMinFilter());
                }
            } else {
                if (!TextUtils.isEmpty(filterBean.getMinFilter())) {
                    params.put("minHold", filterBean.getMinFilter());
                }
            }
            if (params.containsKey("maxHold")) {
                params.remove("maxHold");
                if (!TextUtils.isEmpty(filterBean.getMaxFilter())) {
                    params.put("maxHold", filterBean.getMaxFilter());
                }
            } else {
                if (!TextUtils.isEmpty(filterBean.getMaxFilter())) {
                    params.put("maxHold", filterBean.getMaxFilter());
                }
            }

            if (filterBean.getMinFilter() != null) {
                if (filterBean.getMinFilter().equals("不限")) {
                    hotParams.put(filterType, "容纳不限");
                } else if (!TextUtils.isEmpty(filterBean.getMaxFilter())) {
                    hotParams.put(filterType, filterBean.getMinFilter() + "-" + filterBean.getMaxFilter());
                } else {
                    hotParams.put(filterType, filterBean.getMinFilter() + "以上");
                }
            }
        } else if (filterType == 5) {
            if (params.containsKey("placeFeature")) {
                params.remove("placeFeature");
                params.put("placeFeature", ((PlaceTypeBean) data).getId());
            } else {
                params.put("placeFeature", ((PlaceTypeBean) data).getId());
            }

            if (pos == 0) {
                hotParams.put(filterType, "特色" + ((PlaceTypeBean) data).getId());
            } else {
                hotParams.put(filterType, ((PlaceTypeBean) data).getName());
            }

        } else if (filterType == 6) {
            // Purchase stores the position; 0, the 不限 entry, is removed further down.
            if (params.containsKey("ptype")) {
                params.remove("ptype");
                params.put("ptype", pos);
            } else {
                params.put("ptype", pos);
            }
            FilterBean filterBean = (FilterBean) data;
            if (filterBean.getMinFilter() != null && filterBean.getMinFilter().equals("不限")) {
                hotParams.put(filterType, "采购" + filterBean.getMinFilter());
            } else {
                hotParams.put(filterType, filterBean.getMinFilter());
            }

        } else if (filterType == 7) {

            if (params.containsKey("wtype")) {
                params.remove("wtype");
                params.put("wtype", pos);
            } else {
                params.put("wtype", pos);
            }
            FilterBean filterBean = (FilterBean) data;
            if (filterBean.getMinFilter() != null && filterBean.getMinFilter().equals("不限")) {
                hotParams.put(filterType, "状态" + filterBean.getMinFilter());
            } else {
                hotParams.put(filterType, filterBean.getMinFilter());
            }

        } else if (filterType == 8) {

            if (params.containsKey("workTime")) {
                params.remove("workTime");
                // Schedule time stores position plus one, so 明天 at position 1 sends workTime 2 and
                // 不限 gives 1, which is removed further down.
                params.put("workTime", pos + 1);
            } else {
                params.put("workTime", pos + 1);
            }
            FilterBean filterBean = (FilterBean) data;
            if (filterBean.getMinFilter() != null && filterBean.getMinFilter().equals("不限")) {
                hotParams.put(filterType, "时段" + filterBean.getMinFilter());
            } else {
                hotParams.put(filterType, filterBean.getMinFilter());
            }

        } else if (filterType == 9) {
            // Price: old bounds are removed first. maxPrice is 80000 when the max text contains 8万
            // and not 1万, otherwise 10000. The min text maps 2千 to 2000, 1万 to 10000 and 8万以上 to
            // 80000; other text is stored as it is. A 2千以内 entry with no max gives only maxPrice
            // 2000, and 价格面议 ends with minPrice -1. For example min 1万 with max 8万 sends minPrice
            // 10000 and maxPrice 80000.
            FilterBean filterBean = (FilterBean) data;
            if (params.containsKey("maxPrice")) {
                params.remove("maxPrice");
                if (!TextUtils.isEmpty(filterBean.getMaxFilter())) {
                    if (filterBean.getMaxFilter().contains("1万") || !filterBean.getMaxFilter().contains("8万")) {
                        params.put("maxPrice", 10000);
                    } else {
                        params.put("maxPrice", 80000);
                    }
                }
            } else {
                if (!TextUtils.isEmpty(filterBean.getMaxFilter())) {
                    if (filterBean.getMaxFilter().contains("1万") || !filterBean.getMaxFilter().contains("8万")) {
                        params.put("maxPrice", 10000);
                    } else {
                        params.put("maxPrice", 80000);
                    }
                }
            }
            if (params.containsKey("minPrice")) {
                params.remove("minPrice");
                if (!TextUtils.isEmpty(filterBean.getMinFilter())) {
                    if (filterBean.getMinFilter().contains("2千以内") && TextUtils.isEmpty(filterBean.getMaxFilter())) {
                        params.put("maxPrice", 2000);
                    } else {
                        params.put("minPrice", filterBean.getMinFilter().contains("2千") ? 2000 : filterBean.getMinFilter().contains("1万") ? 10000 : filterBean.getMinFilter().contains("8万以上") ? 80000 : filterBean.getMinFilter());
                    }
                }
            } else {
                if (!TextUtils.isEmpty(filterBean.getMinFilter())) {
                    if (filterBean.getMinFilter().contains("2千以内") && TextUtils.isEmpty(filterBean.getMaxFilter())) {
                        params.put("maxPrice", 2000);
                    } else {
                        params.put("minPrice", filterBean.getMinFilter().contains("2千") ? 2000 : filterBean.getMinFilter().contains("1万") ? 10000 : filterBean.getMinFilter().contains("8万以上") ? 80000 : filterBean.getMinFilter());
                    }
                }
            }
            if (filterBean.getMinFilter().equals("价格面议")) {
                params.put("minPrice", -1);
            }
            if (filterBean.getMinFilter() != null && filterBean.getMinFilter().equals("不限")) {
                hotParams.put(filterType, "价格" + filterBean.getMinFilter());
            } else {
                hotParams.put(filterType, filterBean.getMinFilter());
            }

        } else if (filterType == 10) {
            // Meeting groups store the tapped position; meetQuery later turns it into the value
            // sent.
            if (params.containsKey("industry")) {
                params.remove("industry");
                params.put("industry", pos);
            } else {
                params.put("industry", pos);
            }
            FilterBean filterBean = (FilterBean) data;
            if (filterBean.getMinFilter() != null && filterBean.getMinFilter().equals("不限")) {
                hotParams.put(filterType, "行业" + filterBean.getMinFilter());
            } else {
                hotParams.put(filterType, filterBean.getMinFilter());
            }
        } else if (filterType == 11) {
            if (params.containsKey("meetingType")) {
                params.remove("meetingType");
                params.put("meetingType", pos);
            } else {
                params.put("meetingType", pos);
            }
            FilterBean filterBean = (FilterBean) data;
            if (filterBean.getMinFilter() != null && filterBean.getMinFilter().equals("不限")) {
                hotParams.put(filterType, "类型" + filterBean.getMinFilter());
            } else {
                hotParams.put(filterType, filterBean.getMinFilter());
            }
        } else if (filterType == 12) {
            if (params.containsKey("status")) {
                params.remove("status");
                params.put("status", pos);
            } else {
                params.put("status", pos);
            }
            FilterBean filterBean = (FilterBean) data;
            if (filterBean.getMinFilter() != null && filterBean.getMinFilter().equals("不限")) {
                hotParams.put(filterType, "状态" + filterBean.getMinFilter());
            } else {
                hotParams.put(filterType, filterBean.getMinFilter());
            }
        } else if (filterType == 13) {
            if (params.containsKey("sort")) {
                params.remove("sort");
                params.put("sort", pos);
            } else {
                params.put("sort", pos);
            }
            FilterBean filterBean = (FilterBean) data;
            if (filterBean.getMinFilter() != null && filterBean.getMinFilter().equals("不限")) {
                hotParams.put(filterType, "排序" + filterBean.getMinFilter());
            } else {
                hotParams.put(filterType, filterBean.getMinFilter());
            }
        } else if (filterType == 14) {
            if (params.containsKey("money")) {
                params.remove("money");
                params.put("money", pos);
            } else {
                params.put("money", pos);
            }
            FilterBean filterBean = (FilterBean) data;
            if (filterBean.getMinFilter() != null && filterBean.getMinFilter().equals("不限")) {
                hotParams.put(filterType, "费用" + filterBean.getMinFilter());
            } else {
                hotParams.put(filterType, filterBean.getMinFilter());
            }
        } else if (filterType == 15) {
            if (params.containsKey("time")) {
                params.remove("time");
                params.put("time", pos);
            } else {
                params.put("time", pos);
            }
            FilterBean filterBean = (FilterBean) data;
            if (filterBean.getMinFilter() != null && filterBean.getMinFilter().equals("不限")) {
                hotParams.put(filterType, "时段" + filterBean.getMinFilter());
            } else {
                hotParams.put(filterType, filterBean.getMinFilter());
            }
        }
        // objectMap is rebuilt from all of params, so it reflects the whole drawer state. Then
        // unrestricted values are dropped from both maps: zone, area, capacity, feature and price
        // when the text is 不限, type when null, and a position of 0 for the position keys (1 for
        // workTime).
        objectMap.clear();
        objectMap.putAll(params);
        if (objectMap.containsKey("zoneCode") && objectMap.get("zoneCode").equals("不限")) {
            objectMap.remove("zoneCode");
            params.remove("zoneCode");
        }
        if (objectMap.containsKey("type") && objectMap.get("type") == null) {
            objectMap.remove("type");
            params.remove("type");
        }
        if (objectMap.containsKey("minArea") && objectMap.get("minArea").equals("不限")) {
            objectMap.remove("minArea");
            params.remove("minArea");
        }
        if (objectMap.containsKey("minHold") && objectMap.get("minHold").equals("不限")) {
            objectMap.remove("minHold");
            params.remove("minHold");
        }
        if (objectMap.containsKey("placeFeature") && objectMap.get("placeFeature").equals("不限")) {
            objectMap.remove("placeFeature");
            params.remove("placeFeature");
        }
        if (objectMap.containsKey("ptype") && ((Integer) objectMap.get("ptype")) == 0) {
            objectMap.remove("ptype");
            params.remove("ptype");
        }
        if (objectMap.containsKey("wtype") && ((Integer) objectMap.get("wtype")) == 0) {
            objectMap.remove("wtype");
            params.remove("wtype");
        }
        if (objectMap.containsKey("workTime") && ((Integer) objectMap.get("workTime")) == 1) {
            objectMap.remove("workTime");
            params.remove("workTime");
        }
        if (objectMap.containsKey("minPrice") && objectMap.get("minPrice").equals("不限")) {
            objectMap.remove("minPrice");
            params.remove("minPrice");
        }
        if (objectMap.containsKey("industry") && ((Integer) objectMap.get("industry")) == 0) {
            objectMap.remove("industry");
            params.remove("industry");
        }
        if (objectMap.containsKey("meetingType") && ((Integer) objectMap.get("meetingType")) == 0) {
            objectMap.remove("meetingType");
            params.remove("meetingType");
        }
        if (objectMap.containsKey("status") && ((Integer) objectMap.get("status")) == 0) {
            objectMap.remove("status");
            params.remove("status");
        }
        if (objectMap.containsKey("sort") && ((Integer) objectMap.get("sort")) == 0) {
            objectMap.remove("sort");
            params.remove("sort");
        }
        if (objectMap.containsKey("money") && ((Integer) objectMap.get("money")) == 0) {
            objectMap.remove("money");
            params.remove("money");
        }
        if (objectMap.containsKey("time") && ((Integer) objectMap.get("time")) == 0) {
            objectMap.remove("time");
            params.remove("time");
        }
        // Passes params again so the adapter holds the pruned selections.
        filterAdapter.setDatas(datas, params);
    }

    //构造场地采购参数
    private void setStocksBeans() {
        // Position 0 must stay the unrestricted entry because ptype 0 is dropped in setItemClick.
        stockBeans.add(new FilterBean("不限"));
        stockBeans.add(new FilterBean("政采", ""));
    }

    //构造场地档期参数
    private void setScheduleStausBeans() {
        // wtype is the tapped position, with 0 dropped, so this order decides the value sent.
        scheduleStausBeans.add(new FilterBean("不限"));
        scheduleStausBeans.add(new FilterBean("有空"));
        scheduleStausBeans.add(new FilterBean("已满"));
    }

    //构造场地时间段参数
    private void setScheduleDateBeans() {
        // workTime is position plus one, so this order sends 明天 as 2 up to 近一月 as 6.
        scheduleDateBeans.add(new FilterBean("不限"));
        scheduleDateBeans.add(new FilterBean("明天"));
        scheduleDateBeans.add(new FilterBean("近三天"));
        scheduleDateBeans.add(new FilterBean("近一周"));
        scheduleDateBeans.add(new FilterBean("近两周"));
        scheduleDateBeans.add(new FilterBean("近一月"));
    }

    //设置场地价格参数
    private void setSitePriceBeans() {
        // Price entries are matched by their text in setItemClick, not by position; 不限 must stay
        // so an unrestricted price is removed.
        sitePriceBeans.add(new FilterBean("不限"));
        sitePriceBeans.add(new FilterBean("价格面议"));
        sitePriceBeans.add(new FilterBean("2千以内"));
        sitePriceBeans.add(new FilterBean("2千", "1万"));
        sitePriceBeans.add(new FilterBean("1万", "8万"));
        sitePriceBeans.add(new FilterBean("8万以上"));
    }

    //设置会议行业类型
    private void setMeetIndustryBeans() {
        // Positions are stored and turned back into these texts by meetQuery and the confirm
        // label, so position 0 must stay 不限 and reordering changes which text a stored position
        // means.
        meetIndustryBeans.add(new FilterBean("不限"));
        meetIndustryBeans.add(new FilterBean("IT互联网"));
        meetIndustryBeans.add(new FilterBean("科技"));
        meetIndustryBeans.add(new FilterBean("设计"));
        meetIndustryBeans.add(new FilterBean("工业"));
        meetIndustryBeans.add(new FilterBean("能源+新能源"));
        meetIndustryBeans.add(new FilterBean("农业"));
        meetIndustryBeans.add(new FilterBean("地产"));
        meetIndustryBeans.add(new FilterBean("创业"));
        meetIndustryBeans.add(new FilterBean("金融"));
        meetIndustryBeans.add(new FilterBean("服务业"));
        meetIndustryBeans.add(new FilterBean("健康+医疗"));
        meetIndustryBeans.add(new FilterBean("教育"));
        meetIndustryBeans.add(new FilterBean("营销"));
        meetIndustryBeans.add(new FilterBean("文娱"));
        meetIndustryBeans.add(new FilterBean("游戏"));
        meetIndustryBeans.add(new FilterBean("其他"));
    }

    //设置会议类型
    private void setMeetTypeBeans() {
        // Same position rule as the industry list; initFilterRv also matches tag text against
        // these entries for tag 2.
        meetTypeBeans.add(new FilterBean("不限"));
        meetTypeBeans.add(new FilterBean("行业大会"));
        meetTypeBeans.add(new FilterBean("会展"));
        meetTypeBeans.add(new FilterBean("培训讲座"));
        meetTypeBeans.add(new FilterBean("政府会议"));
        meetTypeBeans.add(new FilterBean("招商推介"));
        meetTypeBeans.add(new FilterBean("商务会议"));
        meetTypeBeans.add(new FilterBean("交流研讨"));
        meetTypeBeans.add(new FilterBean("发布会"));
        meetTypeBeans.add(new FilterBean("课程"));
        meetTypeBeans.add(new FilterBean("颁奖答谢"));
        meetTypeBeans.add(new FilterBean("晚会年会"));
    }

    //设置会议状态
    private void setMeetStatusBeans() {
        // Order must match the status array in meetQuery: 进行中 sends 1, 未开始 0, 已结束 2.
        meetStatusBeans.add(new FilterBean("不限"));
        meetStatusBeans.add(new FilterBean("进行中"));
        meetStatusBeans.add(new FilterBean("未开始"));
        meetStatusBeans.add(new FilterBean("已结束"));
    }

    //设置会议排序
    private void setMeetOrderBeans() {
        // Position 0 is the default order and is dropped; positions 1 to 4 map to createTime,
        // click, partake and distance in meetQuery.
        meetOrderBeans.add(new FilterBean("综合排序"));
        meetOrderBeans.add(new FilterBean("最新发布"));
        meetOrderBeans.add(new FilterBean("热门点击"));
        meetOrderBeans.add(new FilterBean("最多参与"));
        meetOrderBeans.add(new FilterBean("离我最近"));
    }

    //设置会议费用
    private void setMeetFeeBeans() {
        // 免费 at position 1 sends money 0 and 收费 at position 2 sends 1.
        meetFeeBeans.add(new FilterBean("不限"));
        meetFeeBeans.add(new FilterBean("免费"));
        meetFeeBeans.add(new FilterBean("收费"));
    }

    //设置时间
    private void setMeetTimeBeans() {
        // Positions 1 to 5 map to today, tomorrow, sunday, week and month in meetQuery.
        meetTimeBeans.add(new FilterBean("不限"));
        meetTimeBeans.add(new FilterBean("今天"));
        meetTimeBeans.add(new FilterBean("明天"));
        meetTimeBeans.add(new FilterBean("周末"));
        meetTimeBeans.add(new FilterBean("近一周"));
        meetTimeBeans.add(new FilterBean("近一月"));
    }

    //统计会议附件中图片、视频、文件的数量
    private int[] getNum(ReleaseBean item) {
        // Counts by getFileType: 0 pictures, 1 videos, 3 files; type 2 and any other value are not
        // counted. For types 0, 0, 1, 3, 2 the result is {2, 1, 1}.
        int[] num = new int[3];
        int picNum = 0;//图片数量
        int videoNum = 0;//视频数量
        int fileNum = 0;//文件数量
        if (item.getMeetingDetail().getMeetingFileList() != null && item.getMeetingDetail().getMeetingFileList().size() != 0) {
            for (MeetFile meetFile : item.getMeetingDetail().getMeetingFileList()) {
                switch (meetFile.getFileType()) {
                    case 0:
                        picNum++;
                        break;
                    case 1:
                        videoNum++;
                        break;
                    case 2:
                        break;
                    case 3:
                        fileNum++;
                        break;
                }
            }
        }
        num[0] = picNum;
        num[1] = videoNum;
        num[2] = fileNum;
        return num;
    }
}
