/*
 * Shows a paged list of mixed feed entries for the user id passed in the arguments, each drawn
 * with a layout chosen by an integer item type. initView builds the request map, asks the
 * presenter for the first page and sets up the adapter. The presenter answers through
 * getMainDialogListSuccess or getMainDialogListFailed. On success each returned bean gets an item
 * type and is added to mdatas, which the adapter shares, and then the adapter is notified. convert
 * fills the header views every row has, then the views for its type, and getStyle colors the
 * bracketed label at the start of the title. onLoadMore requests the page held in pageNum, which
 * advances only after a non-empty page arrives.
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
import android.view.View;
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
import com.belrerel.meeting.listener.IloginStateListener;
import com.belrerel.meeting.main.activitys.MainFileDetailActivity;
import com.belrerel.meeting.main.activitys.MainPageDetailActivity;
import com.belrerel.meeting.main.activitys.MainVideoDetailActivity;
import com.belrerel.meeting.main.activitys.mine.PersonHomePageActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.MeetLadyDetailActivity;
import com.belrerel.meeting.meetingtopicpublish.MeetPartnerDetailActivity;
import com.belrerel.meeting.meetingtopicshow.ApplyedActivity;
import com.belrerel.meeting.msg.LoginMsg;
import com.belrerel.meeting.utils.RvLineUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;


/**
 * Acts both as the presenter's callback view and as the refresh and load-more listener, so user
 * gestures and network results arrive on the same object and share its paging fields.
 */
public class MainDialogFragment extends BaseFragment<MainDialogPresenter> implements MainDialogContract.MainDialogView, OnRefreshLoadMoreListener {

    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.recycleview)
    RecyclerView recyclerView;

    /**
     * Number of rows asked for per request, sent as "pageSize".
     */
    private int pageSize = 15;
    /**
     * Next page to request, counting from 1; onLoadMore writes it into map as "nowPage".
     */
    private int pageNum = 1;
    /**
     * Picks which refresh-layout animation a response finishes, and whether mdatas is cleared
     * before new rows are added.
     */
    private boolean isRefresh = false;
    /**
     * Id of the user whose list is shown, read from the arguments and sent as "userId".
     */
    String id;
    /**
     * Request parameters kept across calls; after initView only "nowPage" is rewritten.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * Backing list passed to the adapter's constructor and read by position in onItemClick, so
     * every change to it is followed by a notify on the adapter.
     */
    List<MainMultiBean> mdatas = new ArrayList<>();
    MyBaseMultiItemQuickAdapter<MainMultiBean, BaseViewHolder> adapter;
    /**
     * Holds the bean of whichever row was bound most recently. Click listeners set inside convert
     * copy this field when bound, so each sees its own row's bean.
     */
    MainResponseBean data;
    /**
     * Builder returned by the latest getStyle call; each call replaces it.
     */
    SpannableStringBuilder style05;
    Map<String, Object> followMap = new HashMap<>();

    @Override
    protected MainDialogPresenter loadPresenter() {
        return new MainDialogPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(false);
        recyclerView.setFocusable(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // getArguments() is null unless the fragment was made through getInstance, and then this
        // line throws a NullPointerException.
        id = getArguments().getString("id");

        // First request asks for page 1 of 15 rows for the listed user ("userId"), on behalf of
        // the signed-in viewer ("nowUserId").
        map.put("pageSize", pageSize);
        map.put("nowPage", pageNum);
        map.put("userId", id);
        map.put("nowUserId", UserInfoManager.getInstance().getUserId());

        followMap.put("user",UserInfoManager.getInstance().getUserId());
        followMap.put("type",1);

        // isRefresh is still false, so the first response is added to mdatas and finishes the
        // load-more state, not the refresh state.
        mPresenter.getMainDialogList(map);


        refreshLayout.setOnRefreshLoadMoreListener(this);

        // Several types share a layout: 3, 6 and 7 use the one-image layout, 33 and 77 the
        // three-image layout, 4, 9 and 11 the file layout, and 1 and 10 the video layout.
        adapter = new MyBaseMultiItemQuickAdapter<MainMultiBean, BaseViewHolder>(mdatas) {
            @Override
            protected void setItemLayout() {
                addItemType(1, R.layout.item_main_video);//视频项目
                addItemType(2, R.layout.item_main_audio);//音频项目
                addItemType(3, R.layout.item_main_page_one);//文章项目 一张图片
                addItemType(33, R.layout.item_main_page_three);//文章项目 三张图片
                addItemType(4, R.layout.item_main_file);//文件项目
                addItemType(5, R.layout.item_main_guest);//嘉宾项目
                addItemType(6, R.layout.item_main_page_one);//一张图片样式
                addItemType(7, R.layout.item_main_page_one);//赞助商项目 一张图片
                addItemType(77, R.layout.item_main_page_three);//赞助商项目 三张图片
                addItemType(9, R.layout.item_main_file);//文件项目
                addItemType(10, R.layout.item_main_video);//视频项目
                addItemType(11, R.layout.item_main_file);//文件项目
            }

            @Override
            protected void convert(BaseViewHolder helper, MainMultiBean data) {

                MainDialogFragment.this.data = data.getData();


                helper.getView(R.id.ll_unit_info).setVisibility(View.VISIBLE);
                helper.setText(R.id.name, MainDialogFragment.this.data.getTitle());//主标题
                Glide.with(getActivity()).load(MainDialogFragment.this.data.getHeadIconUrl()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into((ImageView) helper.getView(R.id.rciv_user_head));
                helper.setText(R.id.tv_description, MainDialogFragment.this.data.getSubTitle());//副标题
                // The follow button is hidden only when isAttention equals "1". A null or empty
                // value, or any other value, shows it.
                helper.getView(R.id.tv_attention).setVisibility(TextUtils.isEmpty(MainDialogFragment.this.data.getIsAttention()) ? View.VISIBLE : MainDialogFragment.this.data.getIsAttention().equals("1") ? View.GONE : View.VISIBLE);//关注

                helper.getView(R.id.tv_attention).setOnClickListener(v -> {
                    // A click only runs the login check with the activity and code 1. The callback
                    // is empty, so nothing further happens here after the user logs in.
                    UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(getActivity(), 1, new IloginStateListener() {
                        @Override
                        public void loginState() {
                        }
                    });
                });

                MainResponseBean rowData = MainDialogFragment.this.data;
                // Opens the author's home page. The "type" extra is "0" when the author is the
                // signed-in user, and "1" otherwise or when the author id is empty; "id" carries
                // the author id.
                helper.getView(R.id.ll_unit_info).setOnClickListener(v -> {
                    Intent intent = new Intent(getActivity(), PersonHomePageActivity.class);
                    intent.putExtra("type",TextUtils.isEmpty(rowData.getUser()) ? "1" : rowData.getUser().equals(UserInfoManager.getInstance().getUserId()) ? "0" : "1");
                    intent.putExtra("id", rowData.getUser());

                    startActivity(intent);

                });


                helper.setText(R.id.tv_from, MainDialogFragment.this.data.getLocation());//地址等


                // An empty time leaves tv_time unchanged. If getDaySub is below 24, the value is
                // shown with the hours-ago suffix, or with the minutes-ago suffix from getDaySubs
                // when it is 0. Otherwise the month and day are cut from the string.
                if (!TextUtils.isEmpty(MainDialogFragment.this.data.getTime())) {
                    if (ApplyedActivity.getDaySub(MainDialogFragment.this.data.getTime()) < 24) {

                        if (ApplyedActivity.getDaySub(MainDialogFragment.this.data.getTime()) == 0)
                            helper.setText(R.id.tv_time, ApplyedActivity.getDaySubs(MainDialogFragment.this.data.getTime()) + "分钟前");
                        else
                            helper.setText(R.id.tv_time, ApplyedActivity.getDaySub(MainDialogFragment.this.data.getTime()) + "小时前");


                    } else {

                        // For a value shaped "yyyy-MM-dd HH:mm:ss", split("-")[1] gives MM, and
                        // split("-")[2] cut at the first space gives dd, so the text reads
                        // "MM月dd日".
                        helper.setText(R.id.tv_time, MainDialogFragment.this.data.getTime().split("-")[1] + "月" + MainDialogFragment.this.data.getTime().split("-")[2].split(" ")[0] + "日");//时间等

                    }

                }


                // Switches on the bean's item type, which may be the 33 or 77 variant set in
                // getMainDialogListSuccess, not the raw detailType.
                switch (data.getItemType()) {
                    case 3:
                        // The single image is hidden when the list is null or empty; otherwise the
                        // first image is loaded with center crop and corner radius 6.
                        if (MainDialogFragment.this.data.getImgsArray() != null && MainDialogFragment.this.data.getImgsArray().size() != 0) {

                            helper.getView(R.id.iv).setVisibility(View.VISIBLE);
                            Glide.with(getActivity()).load(MainDialogFragment.this.data.getImgsArray().get(0)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) helper.getView(R.id.iv));

                        } else {

                            helper.getView(R.id.iv).setVisibility(View.GONE);


                        }

                        // The title is set twice. The labeled text is written first, then read
                        // back from the TextView and replaced by getStyle's colored copy. Length 4
                        // colors "[文章]" and leaves the following space plain.
                        helper.setText(R.id.tv_title, "[文章] " + MainDialogFragment.this.data.getSecondTitle());//题注 主题  描述
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 4, data.getItemType()));


                        break;

                    case 1://视频列表
                        // The thumbnail is loaded from the video URL with a snapshot query
                        // appended, so a still frame is requested instead of the video file.
                        Glide.with(getActivity()).load(MainDialogFragment.this.data.getVideoUrl() + "?x-oss-process=video/snapshot,t_1000,f_jpg,w_0,h_0,m_fast")
                                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) helper.getView(R.id.iv));
                        helper.setText(R.id.tv_title, "[视频] " + MainDialogFragment.this.data.getSecondTitle());//题注 主题  描述
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 4, data.getItemType()));
                        break;

                    case 2://音频列表

                        helper.setText(R.id.tv_title, "[音频] " + MainDialogFragment.this.data.getSecondTitle());//题注 主题  描述
                        // getStyle has no case for type 2, so the audio label comes back
                        // uncolored.
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 4, data.getItemType()));

                        break;


                    case 4://文稿 只有一个标题和一个简介

                        // Only this layout and the file layout show the brief text in tv_brief.
                        helper.setText(R.id.tv_brief, MainDialogFragment.this.data.getBriefContent());

                        helper.setText(R.id.tv_title, "[文稿] " + MainDialogFragment.this.data.getSecondTitle());//题注 主题  描述
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 4, data.getItemType()));
                        break;


                    case 33://文章三张图片样式

                        helper.getView(R.id.iv).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ivv).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ivv).setVisibility(View.VISIBLE);

                        // Indexes 0 to 2 are read without checks. Type 33 is only assigned when
                        // the array has at least three entries.
                        Glide.with(getActivity()).load(MainDialogFragment.this.data.getImgsArray().get(0)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) helper.getView(R.id.iv));
                        Glide.with(getActivity()).load(MainDialogFragment.this.data.getImgsArray().get(1)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) helper.getView(R.id.ivv));
                        Glide.with(getActivity()).load(MainDialogFragment.this.data.getImgsArray().get(2)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) helper.getView(R.id.ivvv));

                        helper.setText(R.id.tv_title, "[文章] " + MainDialogFragment.this.data.getSecondTitle());//题注 主题  描述
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 4, data.getItemType()));
                        break;


                    case 7:

                        if (MainDialogFragment.this.data.getImgsArray() != null && MainDialogFragment.this.data.getImgsArray().size() != 0) {

                            helper.getView(R.id.iv).setVisibility(View.VISIBLE);
                            Glide.with(getActivity()).load(MainDialogFragment.this.data.getImgsArray().get(0)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) helper.getView(R.id.iv));

                        } else {

                            helper.getView(R.id.iv).setVisibility(View.GONE);


                        }


                        helper.setText(R.id.tv_title, "[赞助商] " + MainDialogFragment.this.data.getSecondTitle());//对象带来的信息
                        // Length 5 here because "[赞助商]" is five characters, so the whole bracketed
                        // label is colored.
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 5, data.getItemType()));
                        break;


                    case 77:

                        helper.getView(R.id.iv).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ivv).setVisibility(View.VISIBLE);
                        helper.getView(R.id.ivv).setVisibility(View.VISIBLE);
                        // As with 33, type 77 is only assigned when at least three images exist,
                        // so indexes 0 to 2 are present.
                        Glide.with(getActivity()).load(MainDialogFragment.this.data.getImgsArray().get(0)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) helper.getView(R.id.iv));
                        Glide.with(getActivity()).load(MainDialogFragment.this.data.getImgsArray().get(1)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) helper.getView(R.id.ivv));
                        Glide.with(getActivity()).load(MainDialogFragment.this.data.getImgsArray().get(2)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) helper.getView(R.id.ivvv));


                        helper.setText(R.id.tv_title, "[赞助商] " + MainDialogFragment.this.data.getSecondTitle());//对象带来的信息
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 5, data.getItemType()));
                        break;


                    // Types 9 and 11 share the file layout and the "[文件]" label, and getStyle
                    // gives both the same color as type 4.
                    case 9:
                    case 11:

                        helper.setText(R.id.tv_brief, MainDialogFragment.this.data.getBriefContent());
                        helper.setText(R.id.tv_title, "[文件] " + MainDialogFragment.this.data.getSecondTitle());//题注 主题  描述
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 4, data.getItemType()));

                        break;

                    case 5:
                        // The guest image is loaded only when the array is non-empty; otherwise iv
                        // is left untouched.
                        if (MainDialogFragment.this.data.getImgsArray() != null && MainDialogFragment.this.data.getImgsArray().size() != 0)

                            Glide.with(getActivity()).load(MainDialogFragment.this.data.getImgsArray().get(0)).apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(6))).into((ImageView) helper.getView(R.id.iv));

                        // Rewrites the name with the same title already set in the shared header,
                        // and fills the guest layout's own subtitle and brief views.
                        helper.setText(R.id.name, MainDialogFragment.this.data.getTitle());
                        helper.setText(R.id.tv_descriptions, MainDialogFragment.this.data.getSubTitle());
                        helper.setText(R.id.tv_brief, MainDialogFragment.this.data.getBriefContent());

                        helper.setText(R.id.tv_title, "[嘉宾] " + MainDialogFragment.this.data.getSecondTitle());//对象带来的信息
                        helper.setText(R.id.tv_title, getStyle(((TextView) helper.getView(R.id.tv_title)).getText().toString(), 4, data.getItemType()));

                        break;


                }


            }
        };

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(RvLineUtils.get1pxLine(getActivity()));


        // Opens a detail screen chosen by item type, passing the bean's dataId and its original
        // detailType string, so 33 and 77 rows still send "3" or "7". Types 2, 6 and 10 have no
        // case, and a click on them does nothing.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                MainMultiBean mainMultiBean = mdatas.get(position);
                switch (mainMultiBean.getType()) {


                    case 1://视频详情
                        MainVideoDetailActivity.launch(getActivity(), mainMultiBean.getData().getDataId(), mainMultiBean.getData().getDetailType());
                        break;


                    case 3://文章详情
                    case 33:
                        MainPageDetailActivity.launch(getActivity(), mainMultiBean.getData().getDataId(), mainMultiBean.getData().getDetailType());
                        break;

                    case 4://只有标题和一个描述
                    case 9:
                    case 11:
                        MainFileDetailActivity.launch(getActivity(), mainMultiBean.getData().getDataId(), mainMultiBean.getData().getDetailType());
                        break;

                    case 7://赞助商详情
                    case 77://赞助商详情
                        MeetPartnerDetailActivity.launch(getActivity(), mainMultiBean.getData().getDataId(), mainMultiBean.getData().getDetailType());
                        break;

                    case 5://嘉宾主题详情
                        MeetLadyDetailActivity.launch(getActivity(), mainMultiBean.getData().getDataId(), mainMultiBean.getData().getDetailType());
                        break;

                }
            }
        });


    }

    /**
     * Wraps text and colors the characters from 0 to substring by type. Types with no case (2, 6
     * and 10) come back unstyled. substring must not exceed text.length(), or setSpan throws
     * IndexOutOfBoundsException. For example, "[视频] x" with 4 and type 1 colors "[视频]" with
     * #FB5A3A.
     */
    public SpannableStringBuilder getStyle(String text, int substring, int type) {

        style05 = new SpannableStringBuilder(text);
        switch (type) {

            case 1:

                // The INCLUSIVE_INCLUSIVE flag would also color text inserted at either edge of
                // the span. The builder is not edited after this, so it only matters if a caller
                // edits the returned builder.
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#FB5A3A")), 0, substring, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;

            case 3:
            case 33:

                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#FF7816")), 0, substring, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;

            case 7:
            case 77:
                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#B68C48")), 0, substring, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;

            case 4:
            case 9:
            case 11:

                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#5EB103")), 0, substring, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;

            case 5:


                style05.setSpan(new ForegroundColorSpan(Color.parseColor("#FF9602")), 0, substring, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                break;

        }

        return style05;
    }

    /**
     * The only shown way to supply the "id" argument that initView reads.
     */
    public static MainDialogFragment getInstance(String id) {
        MainDialogFragment f = new MainDialogFragment();
        Bundle args = new Bundle();
        args.putString("id", id);
        f.setArguments(args);
        return f;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.frag_main_dialog;
    }

    /**
     * The refresh layout is checked for null because unbind clears it, and a response can arrive
     * after the views are gone.
     */
    @Override
    public void getMainDialogListSuccess(BaseBean<MainAttentionResponseBean> data) {

        if (isRefresh) {
            if (refreshLayout != null)
                refreshLayout.finishRefresh();

            // A refresh replaces the list, and this clear happens before the new rows are added.
            mdatas.clear();
        } else {
            if (refreshLayout != null)
                refreshLayout.finishLoadMore();

        }

        // A null or empty page adds nothing and leaves pageNum unchanged, so the next load-more
        // asks for the same page again. notifyDataSetChanged still runs, so a cleared refresh
        // shows an empty list.
        if (data != null && data.getData() != null && data.getData().getList() != null && data.getData().getList().size() != 0) {
            // For example, a first response of 15 rows moves pageNum from 1 to 2, and onLoadMore
            // then sends nowPage 2.
            pageNum++;

            for (MainResponseBean test : data.getData().getList()) {
                MainMultiBean mainMultiBean = new MainMultiBean();
                mainMultiBean.setData(test);


                // With an empty detailType, setType is never called and the bean keeps its default
                // type. A non-numeric detailType makes Integer.valueOf throw
                // NumberFormatException, which stops the loop partway.
                if (!TextUtils.isEmpty(test.getDetailType())) {

                    switch (test.getDetailType()) {
                        // 三张及以上图片时使用三图样式
                        case "3":

                            // A detailType of "3" with three or more images uses the three-image
                            // type 33. Fewer images, or a null list, stay type 3, whose layout
                            // hides the image when the list is empty.
                            if (test.getImgsArray() != null && test.getImgsArray().size() >= 3) {
                                mainMultiBean.setType(33);
                            } else {
                                mainMultiBean.setType(Integer.valueOf(test.getDetailType()));
                            }
                            break;

                        case "7":

                            // The same rule as for "3": three or more images give type 77,
                            // anything else stays 7.
                            if (test.getImgsArray() != null && test.getImgsArray().size() >= 3) {

                                mainMultiBean.setType(Integer.valueOf(77));

                            } else {
                                mainMultiBean.setType(Integer.valueOf(test.getDetailType()));
                                mainMultiBean.setType(Integer.valueOf(test.getDetailType()));
                            }
                            break;
                        default:
                            mainMultiBean.setType(Integer.valueOf(test.getDetailType()));
                            break;
                    }
                }


                mdatas.add(mainMultiBean);
            }
        }

        adapter.notifyDataSetChanged();

    }

    /**
     * Only stops the animation that matches isRefresh. mdatas and pageNum are unchanged, so the
     * next load-more retries the same page.
     */
    @Override
    public void getMainDialogListFailed(Object data) {
        if (refreshLayout != null) {
            if (isRefresh)
                refreshLayout.finishRefresh();
            else
                refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {

        // Switches to adding rows and resends the shared map with the current pageNum.
        isRefresh = false;
        map.put("nowPage", pageNum);
        mPresenter.getMainDialogList(map);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

        // Only posts LoginMsg(2) on the default EventBus. It does not call the presenter, reset
        // pageNum or set isRefresh, so any reload depends on whoever handles that event.
        EventBus.getDefault().post(new LoginMsg(2));


    }


}
