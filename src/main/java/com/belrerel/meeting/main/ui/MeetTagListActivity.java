/*
 * Shows a paged, pull-to-refresh list of meetings filtered by an industry or meeting-type tag
 * given at launch. initData fills one shared params map with currentPage, pageSize, an optional
 * userId and the filter, then asks MeetListPresenter for the first page. Results come back through
 * getMeetList(MeetingShowConditions), which either replaces or appends to mDatas depending on
 * isRefresh and advances pageNum. onRefresh and onLoadMore reuse the same map, changing only the
 * page, and a tap on a row's tag swaps the filter key in the map and refreshes. convertDataToView
 * binds each row's counters, badges, image, tags and status.
 */
package com.belrerel.meeting.main.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseRefreshActivity;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.MeetingShow;
import com.belrerel.meeting.bean.MeetingShowConditions;
import com.belrerel.meeting.bean.place.LocationCodeBean;
import com.belrerel.meeting.bean.place.PlaceTypeBean;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.main.ui.site.detail.IView.MeetListView;
import com.belrerel.meeting.main.ui.site.detail.presenter.MeetListPresenter;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicshow.MeetDetailActivity;
import com.belrerel.meeting.utils.RvLineUtils;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.TimeCompareUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MeetTagListActivity extends BaseRefreshActivity<MeetListPresenter, MeetingShow> implements MeetListView, OnRefreshLoadMoreListener {

    /**
     * Filter kind from the launch intent: 1 means type is an industry, any other value except -1
     * means a meeting type, and -1 means no filter.
     */
    int tag;
    String type;
    /**
     * Shared by every request, so a filter set here or by a tag click stays in place across later
     * refreshes and load-mores.
     */
    private Map<String, Object> params = new HashMap<>();
    private int pageSize = 10; //每页显示的条目数
    /**
     * Next page to request. It starts at 1, is reset by onRefresh, and is incremented only when a
     * response brings at least one item.
     */
    private int pageNum = 1; //显示第几页
    /**
     * Decides in getMeetList whether a result replaces mDatas (true) or is appended (false). The
     * first request from initData runs with false, so it is handled as a load-more.
     */
    private boolean isRefresh = false;
    private String regionCode;

    @Override
    protected void initData() {
        // The cast requires the recycler view to sit directly in a SmartRefreshLayout. Only the
        // top margin is cleared.
        SmartRefreshLayout.LayoutParams layoutParams = (SmartRefreshLayout.LayoutParams) getRecyclerView().getLayoutParams();
        layoutParams.topMargin = 0;
        getRecyclerView().setLayoutParams(layoutParams);
        // This activity handles both pull-down refresh and pull-up load-more.
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        Intent intent = getIntent();
        if (intent != null){
            tag = intent.getIntExtra("tag",-1);
            type = intent.getStringExtra("type");
        }
        // The first request asks for page 1 with 10 items per page.
        params.put("currentPage",pageNum);
        params.put("pageSize",pageSize);

        // userId is sent only when the stored "isLand" flag is true.
        if (SPUtils.getBoolean("isLand",false)) {
            params.put("userId", UserInfoManager.getInstance().getUserId());
        }
        if (tag != -1){
            // Example: tag 1 with type "X" puts industry=X and sets the title to "X会议"; tag 2 with
            // the same type puts meetingType=X instead.
            params.put(tag == 1 ? "industry" : "meetingType",type);
            setTitle(String.format("%s会议",type));
        }
        // Because isRefresh is still false, the answer to this request is appended and
        // finishLoadMore is called.
        mPresenter.getMeetList(params);
        getRecyclerView().addItemDecoration(RvLineUtils.get1pxLine(this));
    }


    /**
     * Callers pass tag 1 for an industry, another value for a meeting type, or -1 for no filter;
     * type is the tag text used as the filter value and in the title.
     */
    public static void launch(Context context,int tag,String type){
        Intent intent = new Intent(context,MeetTagListActivity.class);
        intent.putExtra("tag",tag);
        intent.putExtra("type",type);
        context.startActivity(intent);
    }


    @Override
    public void convertDataToView(BaseViewHolder helper, final MeetingShow item) {
        // Counts attachments by fileType: 0 is a picture, 1 a video and 3 a document, and any
        // other type is counted nowhere. Example: types [0, 0, 3, 2] show 2, 0 and 1.
        int picSize = 0, videoSize = 0, fileSize = 0;
        if (item.getMeetingFileList() != null && item.getMeetingFileList().size() != 0) {
            for (MeetFile meetFile : item.getMeetingFileList()) {
                switch (meetFile.getFileType()) {
                    case 0:
                        picSize += 1;
                        break;
                    case 1:
                        videoSize += 1;
                        break;
                    case 3:
                        fileSize += 1;
                        break;
                }
            }
        }
        helper.setText(R.id.meet_pic, picSize + "");
        helper.setText(R.id.meet_video, videoSize + "");
        helper.setText(R.id.meet_file, fileSize + "");

        // isAuth "1" shows the tv_tag_ver label and "0" hides it. A null or other value leaves the
        // view as the recycled row had it.
        if (item.getIsAuth() != null) {
            switch (item.getIsAuth()) {
                case "0":
                    helper.getView(R.id.tv_tag_ver).setVisibility(View.GONE);
                    break;
                case "1":
                    helper.getView(R.id.tv_tag_ver).setVisibility(View.VISIBLE);
                    break;
            }
        }

        // relatedMe 0 hides the badge, 1 shows a green "我报名的" and 2 a pink "我发布的". Other values
        // leave the recycled row's badge unchanged.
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

        //隐藏单位信息
        helper.getView(R.id.ll_unit_info).setVisibility(View.GONE);
        //缩略图
        if (item.getMeetingFileList() != null && item.getMeetingFileList().size() > 0) {
            // Every file with belong 1 is loaded into the same iv_pic, and each Glide load
            // replaces the earlier request on that view, so the last such file is shown. If the
            // list has files but none has belong 1, iv_pic is left as the recycled view had it.
            for (int i = 0; i < item.getMeetingFileList().size(); i++) {
                if (item.getMeetingFileList().get(i).getBelong() == 1) {
                    Object tagVal = helper.getView(R.id.iv_pic).getTag(R.id.iv_pic);
                    if (tagVal != null && (int) tagVal != helper.getAdapterPosition()) {
                        Glide.with(this)
                                .clear((View) helper.getView(R.id.iv_pic));
                        helper.getView(R.id.iv_pic).setTag(R.drawable.icon_placeholder, helper.getAdapterPosition());
                    }
                    Glide.with(this)
                            .load(item.getMeetingFileList().get(i).getFileUrl())
                            .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6)))
                            .into(((ImageView) helper.getView(R.id.iv_pic)));
                }
            }

        } else {
            // With no files, any pending Glide request on the recycled view is cancelled and the
            // placeholder is set as the background.
            Glide.with(this)
                    .clear((View) helper.getView(R.id.iv_pic));
            helper.getView(R.id.iv_pic).setTag(R.drawable.icon_placeholder, helper.getAdapterPosition());
            helper.getView(R.id.iv_pic).setBackgroundResource(R.drawable.icon_placeholder);
        }

        helper.setText(R.id.tv_title, item.getTheme());
        final TagFlowLayout mFlowLayout = (TagFlowLayout) helper.getView(R.id.id_flowlayout);
        // Holds at most the first three of getAllTags; five tags give only the first three. The
        // click listener below captures this list, so its pos indexes into it.
        final List<String> tags = new ArrayList();
        //设置标签，最多显示3个
        if (item.getAllTags() != null && item.getAllTags().size() != 0) {
            if (item.getAllTags().size() > 3) {
                for (int i = 0; i < 3; i++) {
                    tags.add(item.getAllTags().get(i));
                }
            } else {
                tags.addAll(item.getAllTags());
            }
        }
        //标签显示
        mFlowLayout.setAdapter(new TagAdapter<String>(tags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(MeetTagListActivity.this).inflate(R.layout.tag_tv,
                        mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });

        // Status "0", "1" and "2" choose the icon and the colours for tv_time and tv_apply. The
        // tv_time text set in these cases is later replaced by getStatusTag, so only the icon and
        // colours remain.
        switch (item.getStatus()) {
            case "0"://未开始
                Drawable drawable = getResources().getDrawable(R.drawable.icon_cutdown);
                // The unit is picked from getDaySubb: 0 uses getDaySubs with the minutes label,
                // other values below 24 use the hours label, and 24 or more use getDaySubbb with
                // the days label.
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
            case "1"://进行中

                helper.setText(R.id.tv_time, "进行中");
                ((TextView) helper.getView(R.id.tv_time)).setTextColor(Color.parseColor("#66C103"));
                Drawable drawable4 = getResources().getDrawable(R.drawable.icon_cutdown_blue);
                ((TextView) helper.getView(R.id.tv_apply)).setTextColor(Color.parseColor("#FF8F93"));
                ((TextView) helper.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(drawable4, null, null, null);
                break;
            case "2"://已结束
                Drawable drawables = getResources().getDrawable(R.drawable.icon_cutdown_gray);
                helper.setText(R.id.tv_time, "已结束");
                ((TextView) helper.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(drawables, null, null, null);
                ((TextView) helper.getView(R.id.tv_time)).setTextColor(Color.parseColor("#A0A0A0"));
                ((TextView) helper.getView(R.id.tv_apply)).setTextColor(Color.parseColor("#BCBCBC"));
                break;

        }

        // The address is cut after the first "区". Example: "A区B路" shows "A区", and an address
        // without "区" is shown whole.
        if (item.getAddress() != null) {
            if (item.getAddress().contains("区")) {
                helper.setText(R.id.tv_add, item.getAddress().split("区")[0]+"区");

                if (!TextUtils.isEmpty(item.getBeginTime()) && !TextUtils.isEmpty(item.getEndTime())) {
                    String begin_time = item.getBeginTime().substring(5, 10);
                    String end_time = item.getEndTime().substring(5, 10);
                    begin_time.equals(end_time);
                }
            } else {
                helper.setText(R.id.tv_add, item.getAddress());
                if (!TextUtils.isEmpty(item.getBeginTime()) && !TextUtils.isEmpty(item.getEndTime())) {
                    String begin_time = item.getBeginTime().substring(5, 10);
                    String end_time = item.getEndTime().substring(5, 10);
                    begin_time.equals(end_time);
                }
            }
        }

        //根据需求设置右边文字
        helper.setText(R.id.tv_apply, item.getRightTag());

        //根据需求设置下面第二行文字
        helper.setText(R.id.tv_time, item.getStatusTag());

        //点击标签按该标签重新筛选
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int pos, FlowLayout parent) {
                //判断点击的是行业还是会议类型
                int tag_type = 2;
                // A tapped tag counts as an industry (tag_type 1) if it equals any entry of
                // getIndustryTags; otherwise it stays a meeting type (2).
                if (item.getIndustryTags() != null) {
                    for (int j = 0; j < item.getIndustryTags().size(); j++) {
                        if (tags.get(pos).equals(item.getIndustryTags().get(j))) {
                            tag_type = 1;
                        }
                    }
                }
                // Only one filter key is kept: the tapped kind is put and the other kind is
                // removed, while userId and currentPage stay. Example: tapping industry tag "X"
                // while meetingType is set leaves industry=X only. The shared type field is
                // overwritten too.
                type = tags.get(pos);
                params.put(tag_type == 1 ? "industry" : "meetingType", type);
                if (tag_type == 1) {
                    if (params.containsKey("meetingType")) {
                        params.remove("meetingType");
                    }
                } else {
                    if (params.containsKey("industry")) {
                        params.remove("industry");
                    }
                }
                setTitle(String.format("%s会议",type));
                // onRefresh resets pageNum to 1 and clears the list when the result arrives, so
                // the new filter starts from its first page.
                onRefresh(smartRefreshLayout);
                return false;
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes mDatas directly. The detail screen receives the meeting id with type 2
        // and from 1, and is started with request code 1.
        MeetingShow item = mDatas.get(position);
        Intent mIntent = new Intent(this, MeetDetailActivity.class);
        mIntent.putExtra("id", item.getId());
        mIntent.putExtra("type", 2);
        mIntent.putExtra("from", 1);
        startActivityForResult(mIntent, 1);
    }

    @Override
    public MeetListPresenter loadPresenter() {
        return new MeetListPresenter();
    }

    /**
     * A fresh empty view with the "no matching meetings" text is inflated on each call and handed
     * to the adapter after every response.
     */
    public void setEmptyView() {
        if (this == null) {
            return;
        }
        View view = LayoutInflater.from(this).inflate(R.layout.ac_empty_draft, null);
        TextView tv = view.findViewById(R.id.tv);
        tv.setText("没有找到符合条件的会议");
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        adapter.setEmptyView(view);
    }

    /**
     * The site-related callbacks of MeetListView have empty bodies, so their results are ignored
     * here.
     */
    @Override
    public void getSiteRegionCode(LocationCodeBean site) {

    }

    @Override
    public void getSiteArea(ArrayList<SiteListBean.SiteListDataBean.ZoneBean> mlist) {

    }

    @Override
    public void getSiteList(SiteListBean siteListBean) {

    }

    @Override
    public void getSiteFeatrue(ArrayList<PlaceTypeBean> list) {

    }

    @Override
    public void getSiteTagList(SiteListBean siteListBean) {

    }

    @Override
    public void getSiteType(ArrayList<PlaceTypeBean> mlist) {

    }

    @Override
    public void getMeetList(MeetingShowConditions outsideVal) {
        // A refresh ends the refresh animation and clears mDatas before adding the new items. A
        // load-more ends the load-more animation and appends.
        if (isRefresh) {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishRefresh();
            }
            mDatas.clear();
        } else {
            if (smartRefreshLayout != null) {
                smartRefreshLayout.finishLoadMore();
            }
        }

        // An empty or null page leaves pageNum unchanged, so the next load-more asks for the same
        // page again.
        if (outsideVal != null && outsideVal.getMeetingShowList() != null && outsideVal.getMeetingShowList().size() > 0) {
            pageNum += 1;
            mDatas.addAll(outsideVal.getMeetingShowList());
        }

        adapter.notifyDataSetChanged();

        // Example: totalCount 35 with 20 items loaded shows "35家会议，优先展示前20家会议". With 35 of 35
        // loaded it shows "35家会议，加载完毕".
        if (total != null && outsideVal != null) {
            // A null result skips the count label.
            if (mDatas.size() != outsideVal.getTotalCount()) {
                total.setVisibility(View.VISIBLE);
                total.setText(outsideVal.getTotalCount() + "家会议，优先展示前" + mDatas.size() + "家会议");
            } else {
                total.setVisibility(View.VISIBLE);
                total.setText(mDatas.size() + "家会议，加载完毕");
            }
        }
        //6秒后隐藏数量提示
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (total != null) {
                    total.setVisibility(View.GONE);
                }
            }
        }, 6000);


        // Runs after every response, whether or not it brought items.
        setEmptyView();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests pageNum, which getMeetList already advanced after the last non-empty page, so
        // pages follow one after another.
        isRefresh = false;
        params.put("currentPage", pageNum);
        mPresenter.getMeetList(params);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // userId is re-added if "isLand" is now true, but one already in params stays when the
        // flag is false. The filter keys in params are kept.
        pageNum = 1;
        isRefresh = true;
        if (SPUtils.getBoolean("isLand", false)) {
            params.put("userId", UserInfoManager.getInstance().getUserId());
        }
        params.put("currentPage", pageNum);
        mPresenter.getMeetList(params);
    }

    @Override
    public int getItemLayout() {
        // Each row of item_meeting is filled by convertDataToView.
        return R.layout.item_meeting;
    }

}
