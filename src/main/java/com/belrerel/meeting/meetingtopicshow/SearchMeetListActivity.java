/*
 * Searches meetings by name and shows them in a paged list with pull-to-refresh and load-more, and
 * switches to a recommendation list when a search finds nothing. createView reads the query from
 * the launching intent, builds one shared request map (city, currentPage, pageSize, name) and asks
 * the presenter for page one. Replies come back through the contract's view callbacks below.
 * pageNum and isRefresh are shared by the refresh, load-more and search paths: each request sends
 * the current pageNum, and only a reply holding rows advances it. Rows are bound in an inline
 * adapter that also highlights the query in each title.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.belrerel.meeting.base.BaseKeyBoardActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CM_LocationBean;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.bean.MeetingShow;
import com.belrerel.meeting.bean.MeetingShowConditions;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.TimeCompareUtils;
import com.belrerel.meeting.utils.ToastUtils;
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

public class SearchMeetListActivity extends BaseKeyBoardActivity<SearchMeetListPresenter> implements SearchMeetListContract.GetMeetListtView, OnRefreshLoadMoreListener {
    @BindView(R.id.et_search)
    EditText search;
    @BindView(R.id.rv_meet)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Binds meetList itself, so every change to that list must be followed by notifyDataSetChanged
     * for the rows to update.
     */
    BaseQuickAdapter<MeetingShow, BaseViewHolder> adapter;
    //数据
    List<MeetingShow> meetList = new ArrayList<>();
    /**
     * Every request asks for 15 rows per page.
     */
    private int pageSize = 15;
    /**
     * Next page to request; it starts at 1 and rises only when a reply holds at least one meeting,
     * so an empty page is asked for again on the next load-more.
     */
    private int pageNum = 1;
    /**
     * Set true only by onRefresh and false only by onLoadMore; true makes the success callbacks
     * clear meetList before adding, false makes them append.
     */
    private boolean isRefresh = false;
    City city;
    CM_LocationBean cm_locationBean;
    /**
     * One parameter map reused by every request, including the fallback recommendation query, so
     * the name and page set here carry into it.
     */
    Map<String, Object> map = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.ac_search_meet_list;
    }

    @Override
    public void createView(Bundle icicle) {
        setTitleGone();
        Intent intent = getIntent();
        String content = intent.getStringExtra("search");
        search.setText(content);
        // Lets load-more fire even when the first page does not fill the screen, e.g. a search
        // returning 3 of 15 rows.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        city = (City) SPUtils.getObject(new TypeToken<City>() {
        }.getType(), "choosecity");
        cm_locationBean = (CM_LocationBean) SPUtils.getObject(CM_LocationBean.class, "location");
        // With no stored city no city key is sent; a city named 全国 (the whole country) also sends
        // none, and any other name filters by that city.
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
        // First request: page 1 with the intent's query as the name.
        map.put("currentPage", pageNum);
        map.put("pageSize", pageSize);
        map.put("name", content);
        mPresenter.getGoodMeetList(map);
        adapter = new BaseQuickAdapter<MeetingShow, BaseViewHolder>(R.layout.item_meeting, meetList) {
            @Override
            protected void convert(BaseViewHolder helper, final MeetingShow meet) {
                // Counts attachments by fileType: 0 as picture, 1 as video, 3 as document; any
                // other type is skipped, and a null or empty list shows 0 for all three.
                int picCount = 0;
                int videoCount = 0;
                int fileCount = 0;
                if (meet.getMeetingFileList() != null && meet.getMeetingFileList().size() != 0) {
                    for (MeetFile file : meet.getMeetingFileList()) {
                        switch (file.getFileType()) {
                            case 0:
                                picCount++;
                                break;
                            case 1:
                                videoCount++;
                                break;
                            case 3:
                                fileCount++;
                                break;
                        }
                    }
                }
                helper.setText(R.id.meet_pic, "" + picCount);
                helper.setText(R.id.meet_video, "" + videoCount);
                helper.setText(R.id.meet_file, "" + fileCount);
                // A null or unknown auth value leaves the badge as the recycled row last set it.
                if (meet.getIsAuth() != null) {
                    switch (meet.getIsAuth()) {
                        case "0":
                            helper.getView(R.id.tv_tag_ver).setVisibility(View.GONE);
                            break;
                        case "1":
                            helper.getView(R.id.tv_tag_ver).setVisibility(View.VISIBLE);
                            break;
                    }
                }
                switch (meet.getRelatedMe()){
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
                // when this meeting has no file with belong 1.
                Glide.with(SearchMeetListActivity.this).clear((View) helper.getView(R.id.iv_pic));
                if (meet.getMeetingFileList() != null && meet.getMeetingFileList().size() > 0) {
                    for (int i = 0; i < meet.getMeetingFileList().size(); i++) {
                        // Every file with belong 1 starts a load into the same image view.
                        if (meet.getMeetingFileList().get(i).getBelong() == 1) {
                            Glide.with(SearchMeetListActivity.this).load(meet.getMeetingFileList().get(i).getFileUrl())
                                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6)))
                                    .into((ImageView) helper.getView(R.id.iv_pic));
                        }
                    }
                }
                helper.getView(R.id.ll_unit_info).setVisibility(View.GONE);
                TagFlowLayout mFlowLayout = helper.getView(R.id.id_flowlayout);
                List<String> label = new ArrayList<>();
                // At most three tags are shown: a meeting with 5 tags shows its first 3, and a
                // null or empty list gives an empty flow layout.
                if (meet.getAllTags() != null && meet.getAllTags().size() != 0) {
                    if (meet.getAllTags().size() > 3) {
                        for (int i = 0; i < 3; i++) {
                            label.add(meet.getAllTags().get(i));
                        }
                    } else {
                        label.addAll(meet.getAllTags());
                    }
                }

                mFlowLayout.setAdapter(new TagAdapter<String>(label) {
                    @Override
                    public View getView(FlowLayout parent, int position, String o) {
                        TextView tv = (TextView) LayoutInflater.from(SearchMeetListActivity.this).inflate(R.layout.tag_tv, mFlowLayout, false);
                        tv.setText(o);
                        return tv;
                    }
                });
                // Uses the box's current text, which may differ from the query that produced these
                // rows. Example: title "Spring Tech Forum" with text "Tech" gives index 7, so
                // characters 7 to 11 are colored. Empty text gives index 0 and a zero-length span,
                // so nothing is colored.
                int index = meet.getTheme().indexOf(search.getText().toString());
                if (index >= 0) {
                    SpannableString title = new SpannableString(meet.getTheme());
                    title.setSpan(new ForegroundColorSpan(Color.parseColor("#FF6469")), index, index + search.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    helper.setText(R.id.tv_title, title);
                } else {
                    helper.setText(R.id.tv_title, meet.getTheme());
                }
                // Status 0 is upcoming: a getDaySubb result under 24 shows hours, exactly 0 shows
                // minutes from getDaySubs, and otherwise days from getDaySubbb. 1 is in progress,
                // 2 is ended, and 3 changes nothing. Each handled case sets the time icon and the
                // time and apply colors.
                switch (meet.getStatus()) {
                    case "0":
                        //未开始
                        //判断若天数在一天内即显示倒计时
                        if (TimeCompareUtils.getDaySubb(meet.getBeginTime()) < 24) {
                            if (TimeCompareUtils.getDaySubb(meet.getBeginTime()) == 0) {
                                helper.setText(R.id.tv_time, "还剩" + TimeCompareUtils.getDaySubs(meet.getBeginTime()) + "分钟开始");
                            } else {
                                helper.setText(R.id.tv_time, "还剩" + TimeCompareUtils.getDaySubb(meet.getBeginTime()) + "小时开始");
                            }
                        } else {
                            //显示天数
                            helper.setText(R.id.tv_time, "还剩" + TimeCompareUtils.getDaySubbb(meet.getBeginTime()) + "天开始");
                        }
                        Drawable d = getResources().getDrawable(R.drawable.icon_cutdown);
                        ((TextView) helper.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(d, null, null, null);
                        ((TextView) helper.getView(R.id.tv_time)).setTextColor(Color.parseColor("#FE7210"));
                        ((TextView) helper.getView(R.id.tv_apply)).setTextColor(Color.parseColor("#FF8F93"));
                        break;
                    case "1":
                        //进行中
                        helper.setText(R.id.tv_time, "进行中");
                        ((TextView) helper.getView(R.id.tv_time)).setTextColor(Color.parseColor("#66C103"));
                        Drawable dd = getResources().getDrawable(R.drawable.icon_cutdown_blue);
                        ((TextView) helper.getView(R.id.tv_apply)).setTextColor(Color.parseColor("#FF8F93"));
                        ((TextView) helper.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(dd, null, null, null);
                        break;
                    case "2":
                        //已结束
                        Drawable ddd = getResources().getDrawable(R.drawable.icon_cutdown_gray);
                        helper.setText(R.id.tv_time, "已结束");
                        ((TextView) helper.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(ddd, null, null, null);
                        ((TextView) helper.getView(R.id.tv_time)).setTextColor(Color.parseColor("#A0A0A0"));
                        ((TextView) helper.getView(R.id.tv_apply)).setTextColor(Color.parseColor("#BCBCBC"));
                        break;
                    case "3":
                        break;
                }
                // Keeps the address up to and including the first 区, e.g. "X区Y路" becomes "X区". An
                // address without 区 is shown whole, and a null address leaves the field as it was.
                if (meet.getAddress() != null) {
                    if (meet.getAddress().contains("区")) {
                        helper.setText(R.id.tv_add, meet.getAddress().split("区")[0] + "区");
                        if (!TextUtils.isEmpty(meet.getBeginTime()) && !TextUtils.isEmpty(meet.getEndTime())) {
                            meet.getBeginTime().substring(5, 10).equals(meet.getEndTime().substring(5, 10));
                        }
                    } else {
                        helper.setText(R.id.tv_add, meet.getAddress());
                        if (!TextUtils.isEmpty(meet.getBeginTime()) && !TextUtils.isEmpty(meet.getEndTime())) {
                            meet.getBeginTime().substring(5, 10).equals(meet.getEndTime().substring(5, 10));
                        }
                    }
                }
                // The final tv_time text comes from getStatusTag and replaces the text set in the
                // status switch; only the switch's icon and colors remain.
                helper.setText(R.id.tv_apply, meet.getRightTag());
                helper.setText(R.id.tv_time, meet.getStatusTag());
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Opens the detail screen by meeting id with type 2; position indexes meetList.
                bundle.putString("id", meetList.get(position).getId());
                bundle.putInt("type", 2);
                go2Activity(MeetDetailActivity.class, bundle);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Only the search key with non-empty text starts a new search: the list is
                // emptied, the name is replaced and paging restarts at 1, while isRefresh keeps
                // its last value. Returning false leaves the event unconsumed.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(search.getText().toString())) {
                        meetList.clear();
                        adapter.notifyDataSetChanged();
                        map.put("name", search.getText().toString());
                        pageNum = 1;
                        map.put("currentPage", pageNum);
                        mPresenter.getGoodMeetList(map);
                    }
                }
                return false;
            }
        });
    }

    @Override
    public SearchMeetListPresenter loadPresenter() {
        return new SearchMeetListPresenter();
    }

    @Override
    public void getGoodMeetListSuccess(BaseBean<MeetingShowConditions> data) {
        // A refresh replaces the list; a load-more or a new search appends to whatever meetList
        // holds.
        if (isRefresh) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            meetList.clear();
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
        if (data != null) {
            if (data.getData() != null) {
                if (data.getData().getMeetingShowList() != null) {
                    if (data.getData().getMeetingShowList().size() > 0) {
                        // Real results on page 1 remove any header left by an earlier empty
                        // search.
                        if (pageNum == 1) {
                            adapter.removeAllHeaderView();
                        }
                        pageNum++;
                        meetList.addAll(data.getData().getMeetingShowList());
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
        // An empty list, e.g. a first search with no matches, triggers the recommendation request
        // with the same map. A later empty page does not, because meetList still holds rows.
        if (meetList.size() == 0) {
            mPresenter.getGoodMeetListR(map);
        }
    }

    @Override
    public void getGoodMeetListFailed(Object o) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // Casts the failure object to BaseBean, which is what the model's non-200 branch passes.
        ToastUtils.showToast(this, ((BaseBean)o).getMsg());
    }

    @Override
    public void getShowFailed(Object o) {

    }

    @Override
    public void getMeetShowSuccess(BaseBean<MeetingDetailsShow> data) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("meet", data.getData());
        bundle.putInt("type", 2);
        go2Activity(MeetDetailActivity.class, bundle);
    }

    @Override
    public void getGoodMeetListSuccessR(BaseBean<MeetingShowConditions> data) {
        if (isRefresh) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            meetList.clear();
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
        // On page 1 any earlier header is replaced by one that says there are no search results
        // and offers the items below.
        if (pageNum == 1) {
            adapter.removeAllHeaderView();
            adapter.addHeaderView(getTextHeaderView("抱歉，暂无搜索结果，您可能对以下内容感兴趣哦"));
        }
        if (data != null) {
            if (data.getData() != null) {
                if (data.getData().getMeetingShowList() != null) {
                    if (data.getData().getMeetingShowList().size() > 0) {
                        // pageNum rises here too, and onLoadMore sends the next request to the
                        // search call, not to the recommendation call.
                        pageNum++;
                        meetList.addAll(data.getData().getMeetingShowList());
                    }
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getGoodMeetListFailedR(Object t) {

    }

    @OnClick({R.id.back})
    void click(View v) {
        if (v.getId() == R.id.back) {
            finish();
        }
    }


    /**
     * 仅显示文字的headerView
     */
    protected View getTextHeaderView(CharSequence title) {
        // Inflated with no parent; the adapter attaches it as a header.
        View headerView = getLayoutInflater().inflate(R.layout.header_only_text, null);
        ((TextView) headerView.findViewById(R.id.tv_header)).setText(title);
        return headerView;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Keeps the layout passed in so that finishLoadMore in the callbacks acts on it; isRefresh
        // false makes the reply append.
        this.refreshLayout = (SmartRefreshLayout) refreshLayout;
        isRefresh = false;
        map.put("currentPage", pageNum);
        mPresenter.getGoodMeetList(map);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Restarts at page 1 and marks the reply as a refresh, so the success callback clears the
        // list before adding.
        pageNum = 1;
        isRefresh = true;
        map.put("currentPage", pageNum);
        mPresenter.getGoodMeetList(map);
    }
}
