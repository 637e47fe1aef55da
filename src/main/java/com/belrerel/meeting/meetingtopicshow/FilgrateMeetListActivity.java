/*
 * Shows the meetings that match a set of filters picked on an earlier screen, with pull-to-refresh
 * and load-more paging. createView reads the saved city from SPUtils and the checked filters from
 * the "fil" intent extra. It turns them into the request map and into the summary chips of the
 * list header, then sends the first request through the presenter. Replies come back to
 * getMeetListSuccess or getMeetListFailed, where the shared map, pageNum and isRefresh decide
 * which page is requested and whether the reply replaces or extends meetList. Tapping a row opens
 * MeetDetailActivity for that meeting.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CM_LocationBean;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.MeetFiltrate;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.bean.MeetingShow;
import com.belrerel.meeting.bean.MeetingShowConditions;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.TimeCompareUtils;
import com.google.gson.reflect.TypeToken;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zaaach.citypicker.model.City;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @des 筛选后的会议列表页
 */

public class FilgrateMeetListActivity extends BaseActivity<FilgrateMeetListPresenter> implements FilgrateMeetListContract.GetMeetListtView, OnRefreshLoadMoreListener {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    /**
     * Renders meetList, which it holds by reference, so every change to meetList must be followed
     * by a notify call for the list to update.
     */
    BaseQuickAdapter<MeetingShow, BaseViewHolder> adapter;
    private int pageSize = 15; //每页显示多少条
    /**
     * Next page to request; starts at 1, is reset to 1 by onRefresh and is raised only when a
     * reply brings at least one meeting.
     */
    private int pageNum = 1; //当前页
    /**
     * True while the pending request is a pull-to-refresh, so its reply replaces meetList instead
     * of appending; false for the first request and for load-more.
     */
    private boolean isRefresh = false;
    List<MeetingShow> meetList = new ArrayList<>();
    City city;
    CM_LocationBean cm_locationBean;
    /**
     * Labels of the checked filters, in the order of the "fil" extra; positions 0 to 5 are read as
     * industry, meeting type, status, sort, fee and time.
     */
    List<String> hot = new ArrayList<>();
    /**
     * Request parameters shared by every list request; the filter keys are set once in createView,
     * and later calls change only currentPage.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * Chip texts for the header, one per filter position, using a per-category label when that
     * filter is left at its no-limit value.
     */
    List<String> hots = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fg_filgrate_meet;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitleGone();

        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);//内容不满一页时也可以上拉加载
        //刷新
        refreshLayout.setOnRefreshLoadMoreListener(this);
        city = (City) SPUtils.getObject(new TypeToken<City>() {
        }.getType(), "choosecity");
        cm_locationBean = (CM_LocationBean) SPUtils.getObject(CM_LocationBean.class, "location");
        // With no saved city no city key is sent; the nationwide choice "全国" also sends none,
        // while any other city name is sent as city.
        if (city != null) {
            if ("全国".equals(city.getName())) {
                if (map.containsKey("city")) {
                    map.remove("city");
                }
            } else {
                map.put("city", city.getName());

            }
        }
        SPUtils.getBoolean("isLand", false);
        map.put("currentPage", pageNum);
        map.put("pageSize", pageSize);
        // The extra must be present and hold at least six checked entries, one per filter
        // category, or the indexing below throws.
        List<MeetFiltrate> listS = (List<MeetFiltrate>) getIntent().getSerializableExtra("fil");
        for (int i = 0; i < listS.size(); i++) {
            if (listS.get(i).isCheck()) {
                hot.add((String) listS.get(i).getT());
            }
        }
        // Each category adds its key only when its label differs from its no-limit value, while
        // hots always gets one entry per category; for example an industry of "不限" gives the chip
        // "行业不限" and no industry key.
        if (!hot.get(0).equals("不限")) map.put("industry", hot.get(0));//行业标签
        hots.add(hot.get(0).equals("不限") ? "行业不限" : hot.get(0));

        if (!hot.get(1).equals("不限")) map.put("meetingType", hot.get(1));//会议类型
        hots.add(hot.get(1).equals("不限") ? "类型不限" : hot.get(1));

        if (!hot.get(2).equals("不限")) {
            // A label outside the listed cases adds no status key but still appears as a chip.
            switch (hot.get(2)) {
                case "进行中":
                    map.put("status", 1);
                    break;
                case "未开始":
                    map.put("status", 0);
                    break;
                case "已结束":
                    map.put("status", 2);
                    break;
            }  //获取会议状态=》不限、未开始、进行中、已结束
            hots.add(hot.get(2));
        } else hots.add("状态不限");

        // Sorting uses "综合排序" rather than "不限" as its no-limit value; for example "热门点击" sends
        // sort=click.
        if (!hot.get(3).equals("综合排序")) {
            switch (hot.get(3)) {
                case "最新发布":
                    map.put("sort", "createTime");
                    break;
                case "热门点击":
                    map.put("sort", "click");
                    break;
                case "最多参与":
                    map.put("sort", "partake");
                    break;
                case "离我最近":
                    map.put("sort", "distance");
                    break;
            }   //排序=》综合排序、最新发布、热门点击、最多参与、离我最近
            hots.add(hot.get(3));
        } else hots.add("排序不限");

        if (!hot.get(4).equals("不限")) {
            switch (hot.get(4)) {
                case "免费":
                    // The fee filter is sent as a string: "0" for free and "1" for paid.
                    map.put("money", "0");
                    break;
                case "收费":
                    map.put("money", "1");
                    break;
            }         //费用=》不限、免费、收费
            hots.add(hot.get(4));

        } else hots.add("费用不限");
        if (!hot.get(5).equals("不限")) {
            switch (hot.get(5)) {
                case "今天":
                    map.put("time", "today");
                    break;
                case "明天":
                    map.put("time", "tomorrow");
                    break;
                case "周末":
                    map.put("time", "sunday");
                    break;
                case "近一周":
                    map.put("time", "week");
                    break;
                case "近一月":
                    map.put("time", "month");
                    break;
            }
            hots.add(hot.get(5));

        } else hots.add("时段不限");
        // The first request always asks for page 1 with 15 rows, the same values pageNum and
        // pageSize hold at this point.
        map.put("currentPage", 1);
        map.put("pageSize", 15);
        mPresenter.getMeetList(map);
        adapter = new BaseQuickAdapter<MeetingShow, BaseViewHolder>(R.layout.item_meeting, meetList) {
            @Override
            protected void convert(BaseViewHolder helper, MeetingShow item) {
                helper.setText(R.id.tv_scan, String.format("浏览 %s次", item.getTotalBrowseNums() + ""));
                helper.getView(R.id.iv_tag).setVisibility(item.getPsType() == 0 ? View.GONE : View.VISIBLE);

                // Counts attachments by file type: 0 for pictures, 1 for videos and 3 for
                // documents, with other types ignored; for example types 0, 0, 1, 2 give 2, 1 and
                // 0.
                int pic = 0, vidio = 0, file = 0;
                if (item.getMeetingFileList() != null && item.getMeetingFileList().size() != 0) {
                    for (MeetFile p : item.getMeetingFileList()) {
                        switch (p.getFileType()) {
                            case 0:
                                pic++;
                                break;
                            case 1:
                                vidio++;
                                break;
                            case 3:
                                file++;
                                break;
                        }
                    }
                }
                helper.setText(R.id.meet_pic, pic + "");
                helper.setText(R.id.meet_video, vidio + "");
                helper.setText(R.id.meet_file, file + "");
                helper.getView(R.id.ll_unit_info).setVisibility(View.GONE);
                //未认证人 0 已认证1
                if (null != item.getIsAuth()) {
                    switch (item.getIsAuth()) {
                        case "0":
                            helper.getView(R.id.tv_tag_ver).setVisibility(View.GONE);
                            break;
                        case "1":
                            helper.getView(R.id.tv_tag_ver).setVisibility(View.VISIBLE);
                            break;
                    }

                }
                //0代表用户既不是创建人也不是参与人；1代表用户为参与人；2代表用户为创建人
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
                // Clearing first stops a recycled row from keeping the previous meeting's picture
                // when this meeting has no cover file.
                Glide.with(FilgrateMeetListActivity.this).clear((View) helper.getView(R.id.iv_pic));
                if (item.getMeetingFileList() != null && item.getMeetingFileList().size() > 0)
                    for (int i = 0; i < item.getMeetingFileList().size(); i++) {
                        // Every file with belong 1 is loaded into the same view; Glide cancels the
                        // earlier request on that target, so the last such file is the one shown.
                        if (item.getMeetingFileList().get(i).getBelong() == 1)
                            Glide.with(FilgrateMeetListActivity.this).load(item.getMeetingFileList().get(i).getFileUrl()).apply(new RequestOptions()
                                    .transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) helper.getView(R.id.iv_pic));
                    }
                helper.setText(R.id.tv_title, item.getTheme());
                TagFlowLayout mFlowLayout = (TagFlowLayout) helper.getView(R.id.id_flowlayout);
                List<String> data = new ArrayList<>();
                // At most the first three tags are shown: five tags give the first three, and a
                // null or empty list gives no chips.
                if (item.getAllTags() != null && item.getAllTags().size() != 0) {
                    if (item.getAllTags().size() > 3) {
                        for (int i = 0; i < 3; i++) {
                            data.add(item.getAllTags().get(i));
                        }
                    } else {
                        data.addAll(item.getAllTags());
                    }
                }

                mFlowLayout.setAdapter(new TagAdapter<String>(data) {

                    @Override
                    public View getView(FlowLayout parent, int position, String s) {
                        TextView tv = (TextView) LayoutInflater.from(FilgrateMeetListActivity.this).inflate(R.layout.tag_tv, mFlowLayout, false);
                        tv.setText(s);
                        return tv;

                    }
                });
                //状态=》0 未开始 1 进行中 2 已结束
                switch (item.getStatus()) {
                    case "0":
                        // getDaySubb picks the unit: a value under 24 and above zero is shown with
                        // the hour suffix, exactly zero switches to getDaySubs with the minute
                        // suffix, and 24 or more uses getDaySubbb with the day suffix.
                        if (TimeCompareUtils.getDaySubb(item.getBeginTime()) < 24) {
                            if (TimeCompareUtils.getDaySubb(item.getBeginTime()) == 0) {
                                helper.setText(R.id.tv_time, "还剩" + TimeCompareUtils.getDaySubs(item.getBeginTime()) + "分钟开始");
                            } else
                                helper.setText(R.id.tv_time, "还剩" + TimeCompareUtils.getDaySubb(item.getBeginTime()) + "小时开始");
                        } else
                            helper.setText(R.id.tv_time, "还剩" + TimeCompareUtils.getDaySubbb(item.getBeginTime()) + "天开始");
                        Drawable drawable = getResources().getDrawable(R.drawable.icon_cutdown);
                        ((TextView) helper.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        ((TextView) helper.getView(R.id.tv_time)).setTextColor(Color.parseColor("#FE7210"));
                        ((TextView) helper.getView(R.id.tv_apply)).setTextColor(Color.parseColor("#FF8F93"));
                        break;
                    case "1":
                        helper.setText(R.id.tv_time, "进行中");
                        ((TextView) helper.getView(R.id.tv_time)).setTextColor(Color.parseColor("#66C103"));
                        drawable = getResources().getDrawable(R.drawable.icon_cutdown_blue);
                        ((TextView) helper.getView(R.id.tv_apply)).setTextColor(Color.parseColor("#FF8F93"));

                        ((TextView) helper.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        break;
                    case "2":
                        drawable = getResources().getDrawable(R.drawable.icon_cutdown_gray);
                        helper.setText(R.id.tv_time, "已结束");
                        ((TextView) helper.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                        ((TextView) helper.getView(R.id.tv_time)).setTextColor(Color.parseColor("#A0A0A0"));
                        ((TextView) helper.getView(R.id.tv_apply)).setTextColor(Color.parseColor("#BCBCBC"));
                        break;
                    case "3":
                        break;
                }
                if (item.getAddress() != null) {
                    // The address is cut after the first "区". For example, "A区B路" is shown as
                    // "A区". An address without "区" is shown in full.
                    if (item.getAddress().contains("区")) {
                        helper.setText(R.id.tv_add, item.getAddress().split("区")[0] + "区");
                        if (!TextUtils.isEmpty(item.getBeginTime()) && !TextUtils.isEmpty(item.getEndTime())) {
                            //是否同一天
                            item.getBeginTime().substring(5, 10).equals(item.getEndTime().substring(5, 10));
                        }
                    } else {
                        helper.setText(R.id.tv_add, item.getAddress());
                        if (!TextUtils.isEmpty(item.getBeginTime()) && !TextUtils.isEmpty(item.getEndTime())) {
                            //是否同一天
                            item.getBeginTime().substring(5, 10).equals(item.getEndTime().substring(5, 10));
                        }
                    }
                }
                // These two texts replace what the status switch wrote, so tv_time ends up showing
                // the server's status tag, and only the icon and colours set above remain.
                helper.setText(R.id.tv_apply, item.getRightTag());
                helper.setText(R.id.tv_time, item.getStatusTag());
            }
        };
        // Passes only the meeting id and type 2; the meeting details are not fetched on this
        // screen before opening it.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", meetList.get(position).getId());
                bundle.putInt("type", 2);
                go2Activity(MeetDetailActivity.class, bundle);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // The header shows the filter chips from hots and a delete icon that closes this screen,
        // which is the way back to change the filters.
        View v = LayoutInflater.from(this).inflate(R.layout.filtrate_head_view, recyclerView, false);
        v.findViewById(R.id.iv_delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        TagFlowLayout mFlowLayout = (TagFlowLayout) v.findViewById(R.id.id_flowlayout);
        mFlowLayout.setAdapter(new TagAdapter<String>(hots) {

            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(FilgrateMeetListActivity.this).inflate(R.layout.filg_tv, mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });
        adapter.setHeaderView(v);
    }

    @Override
    public FilgrateMeetListPresenter loadPresenter() {
        return new FilgrateMeetListPresenter();

    }

    @Override
    public void getMeetListSuccess(BaseBean<MeetingShowConditions> baseBean) {
        // A refresh reply clears meetList before adding; any other reply, including the one for
        // the first request, finishes the load-more spinner and appends.
        if (isRefresh) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
            meetList.clear();

        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadMore();
        }
        if (baseBean != null) {
            if (baseBean.getData() != null)
                if (baseBean.getData().getMeetingShowList() != null) {
                    // pageNum grows only on a non-empty page, so after an empty page the next
                    // load-more asks for the same page again; for example a first reply of 15
                    // meetings makes pageNum 2, and load-more then sends currentPage 2.
                    if (baseBean.getData().getMeetingShowList().size() > 0) {
                        pageNum++;
                        meetList.addAll(baseBean.getData().getMeetingShowList());
                    }
                }
        }
        adapter.notifyDataSetChanged();
        // Runs after every successful reply and installs a new empty view each time.
        setEmptyView();

    }

    /**
     * The empty message appears only while meetList is empty, and setHeaderAndEmpty keeps the
     * filter header visible above it.
     */
    public void setEmptyView() {
        View emptyV = getLayoutInflater().inflate(R.layout.ac_empty_draft, null);
        ((TextView) emptyV.findViewById(R.id.tv)).setText("暂无筛选会议数据");
        emptyV.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(emptyV);
        adapter.setHeaderAndEmpty(true);
    }

    /**
     * A failed request finishes the running refresh or load-more spinner.
     */
    @Override
    public void getMeetListFailed(Object e) {
        // pageNum is left unchanged on failure, so the next pull or load-more retries the same
        // page.
        if (refreshLayout != null) {
            if (isRefresh) refreshLayout.finishRefresh();
            else refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void getShowFailed(Object e) {

    }

    /**
     * Requires a non-null reply; the details bean is passed as a Serializable extra together with
     * type 2.
     */
    @Override
    public void getMeetShowSuccess(BaseBean<MeetingDetailsShow> baseBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("meet", baseBean.getData());
        bundle.putInt("type", 2);

        go2Activity(MeetDetailActivity.class, bundle);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        //上啦
        this.refreshLayout = (SmartRefreshLayout) refreshLayout;
        isRefresh = false;
        // Only currentPage changes here; the filter keys from createView stay in map.
        map.put("currentPage", pageNum);
        mPresenter.getMeetList(map);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting to 1 makes the refresh reply start a fresh list, after which pageNum becomes 2
        // if that page is non-empty.
        pageNum = 1;
        isRefresh = true;
        map.put("currentPage", pageNum);
        mPresenter.getMeetList(map);

    }
}
