/*
 * Shows a paged, pull-to-refresh list of the current user's collected items of one category and
 * opens a detail screen for the tapped item. The category string arrives as the "type" argument
 * from getInstance, and initView puts it with page size, page number and user id into one request
 * map that the presenter receives on the first load, on refresh, on load-more and on search. The
 * presenter answers through getMyCollectionListSuccess or getMyCollectionListFailed. Success turns
 * each bean into a multi-type row keyed by its detail type and hands per-category totals to the
 * host activity through ICallBacks. Returning from any detail screen opened here reloads from the
 * first page.
 */
package com.belrerel.meeting.main.fragments;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.belrerel.meeting.bean.CollectionBean;
import com.belrerel.meeting.bean.MainMultiBean;
import com.belrerel.meeting.bean.MainResponseBean;
import com.belrerel.meeting.bean.MyFollow;
import com.belrerel.meeting.listener.IloginStateListener;
import com.belrerel.meeting.main.activitys.MainFileDetailActivity;
import com.belrerel.meeting.main.activitys.MainPageDetailActivity;
import com.belrerel.meeting.main.activitys.MainVideoDetailActivity;
import com.belrerel.meeting.main.activitys.mine.PersonHomePageActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.MeetLadyDetailActivity;
import com.belrerel.meeting.meetingtopicpublish.MeetPartnerDetailActivity;
import com.belrerel.meeting.meetingtopicshow.ApplyedActivity;
import com.belrerel.meeting.utils.RvLineUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectionFragment extends BaseFragment<MyCollectionPresenter> implements MyCollectionContract.MyCollectionView, OnRefreshLoadMoreListener {
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    /**
     * Created in initView, so it is null before initView runs; setEmptyView and the success
     * callback both depend on it being set.
     */
    MyBaseMultiItemQuickAdapter<MainMultiBean, BaseViewHolder> adapter;
    /**
     * Backing list shared by the adapter and the click handler, so positions in the click handler
     * index the same rows the adapter shows.
     */
    List<MainMultiBean> mdatas = new ArrayList<>();
    private int pageSize = 15;// 每页条数
    /**
     * Starts at 1 and is reset to 1 by onRefresh. It only grows when a response brings a non-empty
     * list, so an empty page is asked for again on the next load-more.
     */
    private int pageNum = 1;// 当前页
    /**
     * Chosen by onRefresh (true) or onLoadMore (false). The success and failure callbacks read it
     * to decide whether to clear the list and which SmartRefreshLayout finish call to make. The
     * first load from initView leaves it false, so that response is treated as a load-more into
     * the empty list.
     */
    private boolean isRefresh = false;//是否刷新加载
    /**
     * Holds the bean of the row most recently bound in convert. The rest of convert reads it
     * instead of the item.
     */
    MainResponseBean data;
    /**
     * Request parameters kept for the fragment's lifetime. Later calls only overwrite keys, so a
     * "keyword" set by refreshData stays in every following request.
     */
    Map<String, Object> map = new HashMap<>();
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    boolean viewIsOk = false;
    String type;
    /**
     * Request code for every detail screen opened from this list. onActivityResult matches it to
     * trigger a refresh.
     */
    int OTHER_CALLBACK = 3;
    /**
     * Rebuilt on each getStyle call and returned to the caller, so only the latest title's builder
     * is held here.
     */
    SpannableStringBuilder style05;
    BaseQuickAdapter<MyFollow, BaseViewHolder> attentionAdapter;
    /**
     * The host activity, cast in onAttach. Every successful response passes the category counts to
     * it.
     */
    private ICallBacks iCallBack;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity must implement ICallBacks; otherwise this cast throws
        // ClassCastException when the fragment is attached.
        iCallBack = (ICallBacks) getActivity();
    }

    @Override
    protected MyCollectionPresenter loadPresenter() {
        return new MyCollectionPresenter();
    }

    /**
     * Installs the "no collection info yet" placeholder. It needs the adapter built in initView
     * and does nothing once the fragment has no activity.
     */
    public void setEmptyView() {
        if (getActivity() == null) return;
        // Inflated without a parent, so the layout params are set by hand to fill the list area.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.ac_empty_draft, null);
        TextView textView = view.findViewById(R.id.tv);
        textView.setText("暂无收藏信息");
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(view);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Reads the category passed in by getInstance. A fragment made any other way has no
        // arguments here, and getArguments() would return null.
        type = getArguments().getString("type");
        viewIsOk = true;
        map.put("pageSize", pageSize);
        map.put("nowPage", pageNum);
        // The category must be a numeric string; Integer.valueOf throws NumberFormatException for
        // anything else.
        map.put("flag", Integer.valueOf(type));
        map.put("userId", UserInfoManager.getInstance().getUserId());

        // This fragment serves as both the refresh and the load-more listener, so both gestures
        // end in onRefresh or onLoadMore below.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Anonymous adapter over mdatas. Each row's layout comes from the item type registered in
        // setItemLayout, and convert fills that layout.
        adapter = new MyBaseMultiItemQuickAdapter<MainMultiBean, BaseViewHolder>(mdatas) {
            @Override
            protected void setItemLayout() {
                // The registered keys must match the types set in getMyCollectionListSuccess. 33
                // and 77 are the three-image forms of 3 and 7; 6 and 7 reuse the single-image
                // article layout, and 9 and 11 reuse the file layout.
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
            protected void convert(@NonNull BaseViewHolder holder, MainMultiBean item) {
                // Each bind overwrites the shared data field, and everything below reads the row's
                // values from it.
                data = item.getData();
                // Only this branch shows the user block with avatar, name, follow button and
                // profile link; every other category hides that block.
                if (type.equals("关注")) {
                    holder.getView(R.id.ll_unit_info).setVisibility(View.VISIBLE);
                    holder.setText(R.id.name, data.getTitle());
                    if (getActivity() != null)
                        Glide.with(getActivity()).load(data.getHeadIconUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(((ImageView) holder.getView(R.id.rciv_user_head)));
                    holder.setText(R.id.tv_description, (data.getSubTitle()));
                    //是否关注  1-已关注
                    holder.getView(R.id.tv_attention).setVisibility(TextUtils.isEmpty(data.getIsAttention()) ? View.VISIBLE : data.getIsAttention().equals("1") ? View.GONE : View.VISIBLE);
                    //关注
                    holder.getView(R.id.tv_attention).setOnClickListener(v -> UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(getActivity(), 1, new IloginStateListener() {
                        @Override
                        public void loginState() {
                        }
                    }));

                    // Opens the publisher's profile. The "type" extra is "0" when the bean's user
                    // id equals the logged-in id and "1" otherwise, including when the user id is
                    // empty.
                    holder.getView(R.id.ll_unit_info).setOnClickListener(v -> {
                        Intent intent = new Intent(getActivity(), PersonHomePageActivity.class);
                        // type 0=> 自己发布 1=> 别人发布
                        intent.putExtra("type", TextUtils.isEmpty(data.getUser()) ? "1" : data.getUser().equals(UserInfoManager.getInstance().getUserId()) ? "0" : "1");
                        intent.putExtra("id", data.getUser());
                        startActivity(intent);
                    });

                } else {
                    holder.getView(R.id.ll_unit_info).setVisibility(View.GONE);
                }

                // Relative time: if getDaySub is below 24, a result of 0 falls through to the
                // minutes check, which gives "just now" below 1 or "N minutes ago" otherwise; 1 to
                // 23 gives "N hours ago". From 24 up, the date is shown as month and day.
                holder.setText(R.id.tv_from, data.getLocation());
                if (!TextUtils.isEmpty(data.getTime())) {
                    if (ApplyedActivity.getDaySub(data.getTime()) < 24)
                        if (ApplyedActivity.getDaySub(data.getTime()) == 0)
                            if (ApplyedActivity.getDaySubs(data.getTime()) < 1)
                                holder.setText(R.id.tv_time, "刚刚");
                            else
                                holder.setText(R.id.tv_time, ApplyedActivity.getDaySubs(data.getTime()) + "分钟前");
                        else
                            holder.setText(R.id.tv_time, ApplyedActivity.getDaySub(data.getTime()) + "小时前");
                    else
                        holder.setText(R.id.tv_time, data.getTime().split("-")[1] + "月" + (data.getTime().split("-")[2].split(" "))[0] + "日");
                }

                // Each case writes the bracketed category prefix plus the second title, then reads
                // it back and recolors the prefix through getStyle with the prefix length, 4 or 5
                // characters.
                switch (item.getItemType()) {
                    case 1:
                    case 10:
                        // The thumbnail URL is the video URL with an OSS snapshot query appended,
                        // so a frame of the video is loaded rather than a stored cover image.
                        if (getActivity() != null)
                            Glide.with(getActivity()).load(data.getVideoUrl() + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast").apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into(((ImageView) holder.getView(R.id.iv)));
                        holder.setText(R.id.tv_title, "[视频] " + data.getSecondTitle());
                        holder.setText(R.id.tv_title, getStyle(((TextView) holder.getView(R.id.tv_title)).getText().toString(), 4, item.getItemType()));
                        break;
                    case 2:
                        holder.setText(R.id.tv_title, "[音频] " + data.getSecondTitle());
                        holder.setText(R.id.tv_title, getStyle(((TextView) holder.getView(R.id.tv_title)).getText().toString(), 4, item.getItemType()));
                        break;
                    case 3:
                        // The single image is shown only when the bean has at least one image URL;
                        // otherwise the image view is hidden so the title takes the row.
                        if (data.getImgsArray() != null && data.getImgsArray().size() != 0) {
                            holder.getView(R.id.iv).setVisibility(View.VISIBLE);
                            if (getActivity() != null)
                                Glide.with(getActivity()).load(data.getImgsArray().get(0)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into(((ImageView) holder.getView(R.id.iv)));
                        } else
                            holder.getView(R.id.iv).setVisibility(View.GONE);
                        holder.setText(R.id.tv_title, "[文章] " + data.getSecondTitle());
                        holder.setText(R.id.tv_title, getStyle(((TextView) holder.getView(R.id.tv_title)).getText().toString(), 4, item.getItemType()));
                        break;
                    // Items are only typed 33 when they have at least three image URLs, so indexes
                    // 0 to 2 are present for rows built by getMyCollectionListSuccess.
                    case 33:
                        holder.getView(R.id.iv).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ivv).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ivv).setVisibility(View.VISIBLE);
                        if (getActivity() != null) {
                            Glide.with(getActivity()).load(data.getImgsArray().get(0))
                                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6)))
                                    .into(((ImageView) holder.getView(R.id.iv)));
                            Glide.with(getActivity()).load(data.getImgsArray().get(1))
                                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6)))
                                    .into(((ImageView) holder.getView(R.id.ivv)));
                            Glide.with(getActivity()).load(data.getImgsArray().get(2))
                                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6)))
                                    .into(((ImageView) holder.getView(R.id.ivvv)));
                        }
                        holder.setText(R.id.tv_title, "[文章] " + data.getSecondTitle());
                        holder.setText(R.id.tv_title, getStyle(((TextView) holder.getView(R.id.tv_title)).getText().toString(), 4, item.getItemType()));
                        break;
                    // The brief line is hidden when the bean has no brief content, so rows without
                    // a summary collapse.
                    case 4:
                        holder.getView(R.id.tv_brief).setVisibility(!TextUtils.isEmpty(data.getBriefContent()) ? View.VISIBLE : View.GONE);
                        holder.setText(R.id.tv_brief, data.getBriefContent());
                        holder.setText(R.id.tv_title, "[文稿] " + data.getSecondTitle());
                        holder.setText(R.id.tv_title, getStyle(((TextView) holder.getView(R.id.tv_title)).getText().toString(), 4, item.getItemType()));
                        break;
                    case 9:
                    case 11:
                        holder.getView(R.id.tv_brief).setVisibility(!TextUtils.isEmpty(data.getBriefContent()) ? View.VISIBLE : View.GONE);
                        holder.setText(R.id.tv_brief, data.getBriefContent());
                        holder.setText(R.id.tv_title, "[文件] " + data.getSecondTitle());
                        holder.setText(R.id.tv_title, getStyle(((TextView) holder.getView(R.id.tv_title)).getText().toString(), 4, item.getItemType()));
                        break;
                    // Type 6 rows keep only the shared location and time set above; no title or
                    // image is filled in.
                    case 6:
                        break;
                    // Guest rows fill name, description and brief, and load the first image only
                    // when one exists and the activity is still attached.
                    case 5:
                        if (data.getImgsArray() != null && data.getImgsArray().size() != 0 && getActivity() != null)
                            Glide.with(getActivity()).load(data.getImgsArray().get(0)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into(((ImageView) holder.getView(R.id.iv)));
                        holder.setText(R.id.name, data.getTitle());
                        holder.setText(R.id.tv_descriptions, (data.getSubTitle()));
                        holder.setText(R.id.tv_brief, data.getBriefContent());
                        holder.setText(R.id.tv_title, "[嘉宾] " + data.getSecondTitle());
                        holder.setText(R.id.tv_title, getStyle(((TextView) holder.getView(R.id.tv_title)).getText().toString(), 4, item.getItemType()));
                        break;
                    case 7:
                        if (data.getImgsArray() != null && data.getImgsArray().size() != 0) {
                            holder.getView(R.id.iv).setVisibility(View.VISIBLE);
                            if (getActivity() != null)
                                Glide.with(getActivity()).load(data.getImgsArray().get(0)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into(((ImageView) holder.getView(R.id.iv)));
                        } else
                            holder.getView(R.id.iv).setVisibility(View.GONE);
                        holder.setText(R.id.tv_title, "[赞助商] " + data.getSecondTitle());
                        // The sponsor prefix has one more character than the others, so 5 is
                        // passed. For example, "[赞助商] X" colors index 0 to 5, exactly "[赞助商]".
                        holder.setText(R.id.tv_title, getStyle(((TextView) holder.getView(R.id.tv_title)).getText().toString(), 5, item.getItemType()));
                        break;
                    // Like case 33, this relies on the three-image rule applied to detail type "7"
                    // in getMyCollectionListSuccess.
                    case 77:
                        holder.getView(R.id.iv).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ivv).setVisibility(View.VISIBLE);
                        holder.getView(R.id.ivv).setVisibility(View.VISIBLE);
                        if (getActivity() != null) {
                            Glide.with(getActivity()).load(data.getImgsArray().get(0)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into(((ImageView) holder.getView(R.id.iv)));
                            Glide.with(getActivity()).load(data.getImgsArray().get(1)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into(((ImageView) holder.getView(R.id.ivv)));
                            Glide.with(getActivity()).load(data.getImgsArray().get(2)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into(((ImageView) holder.getView(R.id.ivvv)));
                        }
                        holder.setText(R.id.tv_title, "[赞助商] " + data.getSecondTitle());
                        holder.setText(R.id.tv_title, getStyle(((TextView) holder.getView(R.id.tv_title)).getText().toString(), 5, item.getItemType()));
                        break;
                }
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(RvLineUtils.get1pxLine(getActivity()));
        // Routes by item type to the matching detail screen, always passing the data id and detail
        // type. Types 2, 6 and 10 have no case, so tapping them does nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads from mdatas, the same list the adapter shows, so the position maps
                // straight to the tapped item.
                MainMultiBean item = mdatas.get(position);
                Intent intent;
                switch (item.getType()) {
                    case 1:
                        intent = new Intent(getActivity(), MainVideoDetailActivity.class);
                        intent.putExtra("id", item.getData().getDataId());
                        intent.putExtra("type", item.getData().getDetailType());
                        startActivityForResult(intent, OTHER_CALLBACK);
                        break;
                    case 3:
                    case 33:
                        intent = new Intent(getActivity(), MainPageDetailActivity.class);
                        intent.putExtra("id", item.getData().getDataId());
                        intent.putExtra("type", item.getData().getDetailType());
                        startActivityForResult(intent, OTHER_CALLBACK);
                        break;
                    case 4:
                    case 9:
                    case 11:
                        intent = new Intent(getActivity(), MainFileDetailActivity.class);
                        intent.putExtra("id", item.getData().getDataId());
                        intent.putExtra("type", item.getData().getDetailType());
                        startActivityForResult(intent, OTHER_CALLBACK);
                        break;
                    case 5:
                        intent = new Intent(getActivity(), MeetLadyDetailActivity.class);
                        intent.putExtra("id", item.getData().getDataId());
                        intent.putExtra("type", item.getData().getDetailType());
                        startActivityForResult(intent, OTHER_CALLBACK);
                        break;
                    case 7:
                    case 77:
                        intent = new Intent(getActivity(), MeetPartnerDetailActivity.class);
                        intent.putExtra("id", item.getData().getDataId());
                        intent.putExtra("type", item.getData().getDetailType());
                        startActivityForResult(intent, OTHER_CALLBACK);
                        break;
                }
            }
        });
        // First load of page 1 with isRefresh still false; the answer arrives later in one of the
        // two callbacks below.
        mPresenter.getMyCollectionList(map);
        if (this == null) return;
        // Sets a "no data" placeholder at once. setEmptyView, called after each successful
        // response, replaces it with the collection-specific text.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.ac_empty_draft, null);
        TextView textView = view.findViewById(R.id.tv);
        textView.setText("暂无数据");
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Whatever result the detail screen returns, coming back with this request code reloads
        // page 1 so changes made there show in the list. A refresh is skipped if the view binding
        // is gone.
        if (requestCode == OTHER_CALLBACK && refreshLayout != null)
            onRefresh(refreshLayout);
    }


    //search
    public void refreshData(String search) {
        // The keyword stays in the shared map, so later refreshes and load-mores keep filtering by
        // it until it is overwritten.
        map.put("keyword", search);
        onRefresh(refreshLayout);
    }

    /**
     * Colors characters 0 to size of str by item type: red-orange for 1, orange for 3 and 33,
     * green for 4, 9 and 11, amber for 5, and bronze for 7 and 77. Other types, such as 2, 6 and
     * 10, come back uncolored. str must be at least size characters long, or setSpan throws.
     */
    public SpannableStringBuilder getStyle(String str, int size, int type) {
        style05 = new SpannableStringBuilder(str);
        switch (type) {
            case 1:
                // For example, "[视频] T" with size 4 covers index 0 to 4, the four characters
                // "[视频]", leaving the space and title in the default color.
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#FB5A3A")), 0, size, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                break;
            case 3:
            case 33:
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7816")), 0, size, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                break;
            case 4:
            case 9:
            case 11:
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#5EB103")), 0, size, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                break;
            case 5:
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9602")), 0, size, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                break;
            case 7:
            case 77:
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#B68C48")), 0, size, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                break;
        }
        return style05;
    }

    /**
     * Factory that stores the category in the arguments, where initView reads it. The string must
     * be numeric for the request flag.
     */
    public static MyCollectionFragment getInstance(String type) {
        MyCollectionFragment sf = new MyCollectionFragment();
        Bundle b = new Bundle();
        b.putString("type", type);
        sf.setArguments(b);
        return sf;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_main_inner;
    }

    /**
     * Only closes the running refresh or load-more animation; the list, the page number and the
     * counts stay as they were.
     */
    @Override
    public void getMyCollectionListFailed(Object msg) {
        if (refreshLayout != null) {
            if (isRefresh)
                refreshLayout.finishRefresh();
            else
                refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        map.put("nowPage", pageNum);
        mPresenter.getMyCollectionList(map);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Going back to page 1 and marking a refresh makes the success callback clear the old rows
        // before adding new ones.
        pageNum = 1;
        isRefresh = true;
        map.put("nowPage", pageNum);
        mPresenter.getMyCollectionList(map);
    }

    @Override
    public void getMyCollectionListSuccess(BaseBean<CollectionBean> responseBean) {
        // A refresh clears mdatas before appending, while a load-more appends to what is shown.
        // Clearing happens even if the new response is empty, leaving the empty view.
        if (isRefresh) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();
            mdatas.clear();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadMore();
        }

        if (responseBean != null && responseBean.getData() != null && responseBean.getData().getList() != null && responseBean.getData().getList().size() != 0) {
            // The page advances only when rows came back. An empty or missing list leaves pageNum
            // alone, so the same page is requested again.
            pageNum++;
            for (MainResponseBean bean : responseBean.getData().getList()
            ) {
                MainMultiBean item = new MainMultiBean();
                item.setData(bean);
                // A bean with an empty detail type is added without an item type being set here. A
                // non-numeric detail type makes Integer.valueOf throw NumberFormatException.
                if (!TextUtils.isEmpty(bean.getDetailType())) {
                    // Detail types "3" and "7" switch to 33 and 77 when the bean has three or more
                    // images, selecting the three-image layouts. For example, "7" with 2 images
                    // stays 7, and "7" with 4 images becomes 77.
                    switch (bean.getDetailType()) {
                        case "3":
                            if (bean.getImgsArray() != null && bean.getImgsArray().size() >= 3)
                                item.setType(Integer.valueOf("33"));
                            else
                                item.setType(Integer.valueOf(bean.getDetailType()));
                            break;
                        case "7":
                            if (bean.getImgsArray() != null && bean.getImgsArray().size() >= 3) {
                                item.setType(Integer.valueOf("77"));
                            } else {
                                item.setType(Integer.valueOf(bean.getDetailType()));
                                item.setType(Integer.valueOf(bean.getDetailType()));
                            }
                            break;
                        default:
                            item.setType(Integer.valueOf(bean.getDetailType()));
                            break;
                    }
                }
                // Each row is appended in response order after any rows already loaded.
                mdatas.add(item);
            }


        }
        // A full redraw, since a refresh may have removed every earlier row.
        adapter.notifyDataSetChanged();
        // Runs after every success, so the placeholder text is the collection-specific message
        // once any response has arrived.
        setEmptyView();
        // The counts go to the host whenever the response has data, even when its list is empty,
        // so the host's totals follow the latest response.
        if (responseBean != null && responseBean.getData() != null)
            iCallBack.setData(responseBean.getData().getCollectionPlaceNum(),
                    responseBean.getData().getCollectionMeetingNum(),
                    responseBean.getData().getCollectionArticleNum(),
                    responseBean.getData().getCollectionVideoNum(),
                    responseBean.getData().getCollectionGuestNum(),
                    responseBean.getData().getCollectionSponsorNum(),
                    responseBean.getData().getCollectionFileNum());
    }

    /**
     * Implemented by the host activity, which receives the collected-item totals for the seven
     * categories in the order place, meeting, article, video, guest, sponsor and file.
     */
    public interface ICallBacks {
        void setData(int place, int meeting, int article, int video, int guest, int sponsor, int file);
    }
}
