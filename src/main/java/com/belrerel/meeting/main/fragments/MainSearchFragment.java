/*
 * Shows one tab of search results as a paged, pull-to-refresh list of mixed rows (video, audio,
 * article, file, guest, sponsor), and for the "关注" type also shows who posted each row.
 * getInstance stores the tab type and keyword in the arguments. initView copies them into a shared
 * request map, builds the multi-type adapter and sends the first request through the presenter.
 * The presenter answers through getMainSearchListSuccess or getMainSearchListFailed, which turn
 * each result's detailType into a view type and redraw the list. Pull-down, pull-up and
 * refreshData reuse the same map and change only nowPage or keyword, while pageNum and isRefresh
 * decide which page is requested and whether old rows are dropped.
 */
package com.belrerel.meeting.main.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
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
import com.belrerel.meeting.bean.MainAttentionResponseBean;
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

/**
 * Acts both as the presenter's view callback and as the refresh layout's listener, so gestures and
 * results all reach this instance and share its paging fields.
 */
public class MainSearchFragment extends BaseFragment<MainSearchPresenter> implements MainSearchContract.MainSearchView, OnRefreshLoadMoreListener {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    MyBaseMultiItemQuickAdapter<MainMultiBean, BaseViewHolder> adapter;
    /**
     * Backing list handed to the adapter. Refresh clears it, every successful page appends to it,
     * and item clicks index into it by adapter position.
     */
    List<MainMultiBean> mdatas = new ArrayList<>();
    String search;
    /**
     * pageNum is the next page to ask for. It starts at 1, onRefresh resets it to 1, and only a
     * non-empty successful page advances it.
     */
    private int pageSize = 15, pageNum = 1;
    /**
     * Starts false, so the reply to the first request in initView is handled as a load-more: it
     * finishes load-more and clears nothing, which is harmless because the list is still empty.
     */
    private boolean isRefresh = false;
    /**
     * Request parameters reused by every call to getMainSearchList. Later requests overwrite only
     * nowPage or keyword, so pageSize and searchType stay as set in initView.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * Holds the row most recently bound by convert and is overwritten for each row, so code that
     * runs later, such as click handlers, must read its own item instead.
     */
    MainResponseBean data;
    SpannableStringBuilder style05;
    boolean viewIsOk = false;
    /**
     * Tab type read from the arguments. Only the value "关注" turns on the user block in each row,
     * and it is also sent as searchType.
     */
    String type;

    BaseQuickAdapter<MyFollow, BaseViewHolder> attentionAdapter;

    @Override
    protected MainSearchPresenter loadPresenter() {
        return new MainSearchPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Requires arguments set through one of the getInstance factories; without them
        // getArguments() returns null and this line throws.
        type = getArguments().getString("type");
        search = getArguments().getString("search");
        viewIsOk = true;
        map.put("pageSize", pageSize);
        map.put("nowPage", pageNum);
        map.put("keyword", search);
        map.put("searchType", type);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // One row layout per item type. convert fills the common header and time, then the
        // type-specific parts.
        adapter = new MyBaseMultiItemQuickAdapter<MainMultiBean, BaseViewHolder>(mdatas) {
            @Override
            protected void setItemLayout() {
                // Types 33 and 77 are the three-image variants of 3 and 7, chosen in
                // getMainSearchListSuccess when a result has at least three images. Several types
                // share a layout, such as 4, 9 and 11 using the file row.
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
            protected void convert(BaseViewHolder helper, MainMultiBean item) {
                data = item.getData();
                //设置关注人,用户信息
                if (type.equals("关注")) {
                    helper.getView(R.id.ll_unit_info).setVisibility(View.VISIBLE);
                    helper.setText(R.id.name, data.getTitle());
                    if (getActivity() != null) {
                        Glide.with(getActivity())
                                .load(data.getHeadIconUrl())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into((ImageView) helper.getView(R.id.rciv_user_head));
                    }
                    helper.setText(R.id.tv_description, data.getSubTitle());
                    // The follow button stays visible unless isAttention is exactly "1". An empty
                    // or missing value counts as not followed.
                    helper.getView(R.id.tv_attention).setVisibility(!TextUtils.isEmpty(data.getIsAttention()) && data.getIsAttention().equals("1") ? View.GONE : View.VISIBLE);
                    // Tapping it only runs UserInfoManager's login check with code 1.
                    helper.getView(R.id.tv_attention).setOnClickListener(v -> {
                        UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(getActivity(), 1, new IloginStateListener() {
                            @Override
                            public void loginState() {
                            }
                        });
                    });
                    helper.getView(R.id.ll_unit_info).setOnClickListener(v -> {
                        // Reads the row's own bean instead of the shared data field, which by
                        // click time may point at whichever row was bound last.
                        MainResponseBean data = item.getData();
                        Intent intent = new Intent(getActivity(), PersonHomePageActivity.class);
                        // Passes "0" when the poster's id matches the logged-in user id, otherwise
                        // "1". An empty user id always gives "1".
                        intent.putExtra("type", !TextUtils.isEmpty(data.getUser()) && data.getUser().equals(UserInfoManager.getInstance().getUserId()) ? "0" : "1");
                        intent.putExtra("id", data.getUser());
                        startActivity(intent);
                    });
                } else {
                    //不显示用户信息
                    helper.getView(R.id.ll_unit_info).setVisibility(View.GONE);
                }
                helper.setText(R.id.tv_from, data.getLocation());
                // Relative time. When getDaySub is below 24, a value of 0 switches to getDaySubs:
                // under 1 shows "刚刚", otherwise that number plus "分钟前". Any other value under 24
                // shows that number plus "小时前". Rows with an empty time keep whatever the recycled
                // view last showed.
                if (!TextUtils.isEmpty(data.getTime())) {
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
                        // For 24 or more, the date text is split on "-". Index 1 is the month, and
                        // index 2 up to the first space is the day. For example "…-03-05 10:20"
                        // shows "03月05日". Text without two dashes or a space-separated day throws
                        // here.
                        helper.setText(R.id.tv_time, data.getTime().split("-")[1] + "月" + data.getTime().split("-")[2].split(" ")[0] + "日");
                    }
                }
                // Shadows the field type with the adapter view type, and getStyle receives this
                // value.
                int type = item.getItemType();
                switch (type) {
                    case 1:
                    case 10:
                        if (getActivity() != null) {
                            // Adds a query string to the video URL that asks the storage service
                            // for a JPEG frame, used as the cover image.
                            Glide.with(getActivity())
                                    .load(data.getVideoUrl() + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast")//视频封面
                                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6)))
                                    .into((ImageView) helper.getView(R.id.iv));
                        }
                        // The title is written twice: first the plain label plus the title, then
                        // that same text read back from the view and passed to getStyle to color
                        // its first l characters. "[视频] " is 4 characters, so l is 4.
                        helper.setText(R.id.tv_title, "[视频] " + data.getSecondTitle());
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 4,type));
                        break;
                    // getStyle has no case for 2, so audio titles keep the prefix uncolored. Type
                    // 10 falls through getStyle the same way.
                    case 2:
                        helper.setText(R.id.tv_title, "[音频] " + data.getSecondTitle());
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 4,type));
                        break;
                    case 3:
                        // Hides the cover when there are no images, so a recycled view does not
                        // keep another row's picture.
                        if (data.getImgsArray() != null && data.getImgsArray().size() != 0) {
                            helper.getView(R.id.iv).setVisibility(View.VISIBLE);
                            if (getActivity() != null) {
                                Glide.with(getActivity())
                                        .load(data.getImgsArray().get(0))
                                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6)))
                                        .into((ImageView) helper.getView(R.id.iv));
                            }
                        } else {
                            helper.getView(R.id.iv).setVisibility(View.GONE);
                        }
                        helper.setText(R.id.tv_title, "[文章] " + data.getSecondTitle());
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 4,type));
                        break;
                    case 9:
                    case 11:
                        // The brief line is hidden when empty, but its text is still set, so the
                        // view never shows stale content.
                        helper.getView(R.id.tv_brief).setVisibility(TextUtils.isEmpty(data.getBriefContent()) ? View.GONE : View.VISIBLE);
                        helper.setText(R.id.tv_brief, data.getBriefContent());
                        helper.setText(R.id.tv_title, "[文件] " + data.getSecondTitle());
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 4,type));
                        break;
                    case 4:
                        helper.getView(R.id.tv_brief).setVisibility(TextUtils.isEmpty(data.getBriefContent()) ? View.GONE : View.VISIBLE);
                        helper.setText(R.id.tv_brief, data.getBriefContent());
                        helper.setText(R.id.tv_title, "[文稿] " + data.getSecondTitle());
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 4,type));
                        break;
                    // Guest rows load a picture only when images exist and never hide the image
                    // view, so a row with no images can show a recycled picture.
                    case 5:
                        if (data.getImgsArray() != null && data.getImgsArray().size() != 0) {
                            if (getActivity() != null) {
                                Glide.with(getActivity())
                                        .load(data.getImgsArray().get(0))
                                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6)))
                                        .into((ImageView) helper.getView(R.id.iv));
                            }
                        }
                        helper.setText(R.id.name, data.getTitle());
                        helper.setText(R.id.tv_descriptions, data.getSubTitle());
                        helper.setText(R.id.tv_brief, data.getBriefContent());
                        helper.setText(R.id.tv_title, "[嘉宾] " + data.getSecondTitle());
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 4,type));
                        break;
                    case 7:
                        if (data.getImgsArray() != null && data.getImgsArray().size() != 0) {
                            helper.getView(R.id.iv).setVisibility(View.VISIBLE);
                            if (getActivity() != null) {
                                Glide.with(getActivity())
                                        .load(data.getImgsArray().get(0))
                                        .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6)))
                                        .into((ImageView) helper.getView(R.id.iv));
                            }
                        } else {
                            helper.getView(R.id.iv).setVisibility(View.GONE);
                        }
                        helper.setText(R.id.tv_title, "[赞助商] " + data.getSecondTitle());
                        // "[赞助商] " is 5 characters, so the color span length here is 5 instead of
                        // 4.
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 5,type));
                        break;
                    // Reads images 0 to 2 with no size check. This relies on getSuccess assigning
                    // 33 only when imgsArray has at least three entries.
                    case 33:
                        helper.getView(R.id.iv).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ivv).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ivv).setVisibility(View.VISIBLE);
                        if (getActivity() != null) {
                            Glide.with(getActivity())
                                    .load(data.getImgsArray().get(0))
                                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6)))
                                    .into((ImageView) helper.getView(R.id.iv));
                            Glide.with(getActivity())
                                    .load(data.getImgsArray().get(1))
                                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6)))
                                    .into((ImageView) helper.getView(R.id.ivv));
                            Glide.with(getActivity())
                                    .load(data.getImgsArray().get(2))
                                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6)))
                                    .into((ImageView) helper.getView(R.id.ivvv));
                        }
                        helper.setText(R.id.tv_title, "[文章] " + data.getSecondTitle());
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 4,type));
                        break;
                    // Same guarantee as 33: 77 is assigned only when a type-7 result has at least
                    // three images.
                    case 77:
                        helper.getView(R.id.iv).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ivv).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ivv).setVisibility(View.VISIBLE);
                        if (getActivity() != null) {
                            Glide.with(getActivity())
                                    .load(data.getImgsArray().get(0))
                                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6)))
                                    .into((ImageView) helper.getView(R.id.iv));
                            Glide.with(getActivity())
                                    .load(data.getImgsArray().get(1))
                                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6)))
                                    .into((ImageView) helper.getView(R.id.ivv));
                            Glide.with(getActivity())
                                    .load(data.getImgsArray().get(2))
                                    .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6)))
                                    .into((ImageView) helper.getView(R.id.ivvv));
                        }
                        helper.setText(R.id.tv_title, "[赞助商] " + data.getSecondTitle());
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 5,type));
                        break;
                    default:
                        break;
                }
            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // Adds a one-pixel divider between rows through RvLineUtils.
        recyclerView.addItemDecoration(RvLineUtils.get1pxLine(getActivity()));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clicks use the bean's getType(). Types 2, 6 and 10 have no branch, so tapping
                // them does nothing.
                MainMultiBean mainMultiBean = mdatas.get(position);
                switch (mainMultiBean.getType()) {
                    case 1:
                        MainVideoDetailActivity.launch(getActivity(),mainMultiBean.getData().getDataId(),mainMultiBean.getData().getDetailType());
                        break;
                    case 3:
                        MainPageDetailActivity.launch(getActivity(),mainMultiBean.getData().getDataId(),mainMultiBean.getData().getDetailType());
                        break;
                    case 33:
                        MainPageDetailActivity.launch(getActivity(),mainMultiBean.getData().getDataId(),mainMultiBean.getData().getDetailType());
                        break;
                    case 4:
                        MainFileDetailActivity.launch(getActivity(),mainMultiBean.getData().getDataId(),mainMultiBean.getData().getDetailType());
                        break;
                    case 9:
                    case 11:
                        MainFileDetailActivity.launch(getActivity(),mainMultiBean.getData().getDataId(),mainMultiBean.getData().getDetailType());
                        break;
                    case 7:
                        MeetPartnerDetailActivity.launch(getActivity(),mainMultiBean.getData().getDataId(),mainMultiBean.getData().getDetailType());
                        break;
                    case 77:
                        MeetPartnerDetailActivity.launch(getActivity(),mainMultiBean.getData().getDataId(),mainMultiBean.getData().getDetailType());
                        break;
                    case 5:
                        MeetLadyDetailActivity.launch(getActivity(),mainMultiBean.getData().getDataId(),mainMultiBean.getData().getDetailType());
                        break;
                }
            }
        });

        // The first page is requested before the empty view is attached. The reply arrives through
        // the presenter callback, not inside this method.
        mPresenter.getMainSearchList(map);
        if (this == null) {
            return;
        }
        // Inflating with a null parent drops the XML root's layout params, so MATCH_PARENT is set
        // by hand to let the empty text fill the list area.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.ac_empty_draft, null);
        TextView textView = (TextView) view.findViewById(R.id.tv);
        textView.setText("暂无数据");
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(view);
    }

    /**
     * Replaces only the keyword and restarts from page 1. type stays as given at creation.
     */
    public void refreshData(String search) {
        map.put("keyword", search);
        onRefresh(refreshLayout);
    }

    /**
     * Wraps s and colors characters 0 to l by item type. Types with no case, such as 2, 6 and 10,
     * come back unstyled. l must not exceed s's length, or setSpan throws.
     */
    public SpannableStringBuilder getStyle(String s, int l,int type) {
        style05 = new SpannableStringBuilder(s);
        switch (type) {
            case 1:
                // EXCLUSIVE_INCLUSIVE makes text inserted at the span's end take the color, while
                // text inserted at the start does not.
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#FB5A3A")), 0, l, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                break;
            case 3:
            case 33:
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7816")), 0, l, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                break;
            case 4:
            case 9:
            case 11:
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#5EB103")), 0, l, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                break;
            case 7:
            case 77:
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#B68C48")), 0, l, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                break;
            case 5:
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9602")), 0, l, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                break;
        }
        return style05;
    }

    /**
     * Creates the tab without a keyword, so initView puts a null keyword into the request map
     * until refreshData supplies one.
     */
    public static MainSearchFragment getInstance(String type) {
        MainSearchFragment fragment = new MainSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        fragment.setArguments(bundle);
        return fragment;
    }

    public static MainSearchFragment getInstance(String type,String search) {
        MainSearchFragment fragment = new MainSearchFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type",type);
        bundle.putString("search",search);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        isRefresh = false;
        map.put("nowPage", pageNum);
        mPresenter.getMainSearchList(map);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets paging and marks the reply as a refresh, so the success handler clears the old
        // rows before adding the new page.
        pageNum = 1;
        isRefresh = true;
        map.put("nowPage", pageNum);
        mPresenter.getMainSearchList(map);
    }

    @Override
    public void getMainSearchListSuccess( BaseBean<MainAttentionResponseBean> listBaseBean) {
        // Ends whichever gesture started the request, as recorded in isRefresh. The null check
        // covers replies that arrive after the view bindings are gone.
        if(isRefresh){
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            mdatas.clear();
        }else{
            if(refreshLayout!=null){
                refreshLayout.finishLoadMore();
            }
        }
        // A null or empty result adds nothing and leaves pageNum as it was. After a refresh, the
        // list stays cleared and the empty view shows.
        if(listBaseBean==null||listBaseBean.getData()==null||listBaseBean.getData().getList()==null||listBaseBean.getData().getList().size()==0){
        }else{
            // Advances once per non-empty page. For example, after the first page of up to 15 rows
            // pageNum becomes 2, and the next pull-up asks for nowPage 2.
            pageNum++;
            for(MainResponseBean bean:listBaseBean.getData().getList()){
                MainMultiBean mainMultiBean=new MainMultiBean();
                mainMultiBean.setData(bean);
                // A bean with an empty detailType gets no type set here and keeps MainMultiBean's
                // default.
                if(!TextUtils.isEmpty(bean.getDetailType())){
                    switch (bean.getDetailType()){
                        case "3":
                            // Results of type 3 or 7 with three or more images become 33 or 77 and
                            // use the three-image layout. Fewer images, or none, keep the plain
                            // numeric type.
                            if(bean.getImgsArray()==null||bean.getImgsArray().size()<3){
                                mainMultiBean.setType(Integer.valueOf(bean.getDetailType()));
                            }else{
                                mainMultiBean.setType(33);
                            }
                            break;
                        case "7":
                            if(bean.getImgsArray()==null||bean.getImgsArray().size()<3){
                                mainMultiBean.setType(Integer.valueOf(bean.getDetailType()));
                                mainMultiBean.setType(Integer.valueOf(bean.getDetailType()));
                            }else{
                                mainMultiBean.setType(77);
                            }
                            break;
                        default:
                            // Integer.valueOf throws NumberFormatException for a non-numeric
                            // detailType, which would stop the whole page from being added.
                            mainMultiBean.setType(Integer.valueOf(bean.getDetailType()));
                            break;
                    }
                }


                mdatas.add(mainMultiBean);
            }
        }
        // Redraws the whole list, including after an empty reply, so a cleared refresh shows the
        // empty view.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getMainSearchListFailed(Object o) {
        // Failure only stops the spinner. The rows and pageNum stay as they were, so the next pull
        // retries the same page.
        if (refreshLayout != null) {
            if (isRefresh) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_main_inner;
    }
}
