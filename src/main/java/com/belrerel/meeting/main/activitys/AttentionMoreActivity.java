/*
 * Shows the signed-in user's follow list as a paged list with pull-to-refresh and load-more. Each
 * screen state change goes through the presenter: createView fills the request map and fetches
 * page 1, onRefresh and onLoadMore refetch, and getMainAttentionPersonListSuccess or errorTip ends
 * the refresh animation. pageNum, isRefresh and mDatas are shared between these callbacks and the
 * adapter. A follow button click stores its row in myFollow. The pay and cancel success callbacks
 * then flip that row's flag and redraw.
 */
package com.belrerel.meeting.main.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MainMyFollowBean;
import com.belrerel.meeting.bean.MyFollow;
import com.belrerel.meeting.listener.IloginStateListener;
import com.belrerel.meeting.main.activitys.mine.PersonHomePageActivity;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicshow.AttentionMoreContract;
import com.belrerel.meeting.meetingtopicshow.AttentionMorePresenter;
import com.belrerel.meeting.msg.LoginMsg;
import com.belrerel.meeting.utils.SPUtils;
import com.belrerel.meeting.utils.ToastUtils;
import com.belrerel.meeting.widgets.RCImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttentionMoreActivity extends BaseActivity<AttentionMorePresenter> implements AttentionMoreContract.AttentionMoreView,  OnRefreshLoadMoreListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Draws each MyFollow row from mDatas. Its empty view and count header are set further down.
     */
    private BaseQuickAdapter<MyFollow, BaseViewHolder> adapter;
    /**
     * Backing list owned by the adapter. A refresh clears it and each successful page appends to
     * it.
     */
    private List<MyFollow> mDatas = new ArrayList<>();
    private TextView textViewHeader;
    /**
     * Row whose follow button was last clicked. The follow and unfollow success callbacks update
     * this row.
     */
    MyFollow myFollow ;
    /**
     * Request parameters for the list call. nowPage is rewritten before every fetch.
     */
    Map<String, Object> map = new HashMap<>();
    /**
     * Parameters for the follow request. "taget" is set per click to the chosen person's id.
     */
    Map<String, Object> followMap = new HashMap<>();
    private int pageSize = 15;
    /**
     * Next page to request. It starts at 1 and rises by one only after a page that returns at
     * least one person.
     */
    private int pageNum = 1;
    /**
     * Tells the success and error callbacks which animation to finish and whether to clear mDatas
     * first.
     */
    private boolean isRefresh = false;


    /**
     * Request code used when opening a profile; onActivityResult reloads the list when it comes
     * back.
     */
    int FOLLOW_CALLBACK = 1;

  
    /**
     * Opens this screen with pageNum and loadSize as intent extras.
     */
    public static void launch(Context context,int pageNum,int loadSize){
        Intent intent = new Intent(context,AttentionMoreActivity.class);
        intent.putExtra("pageNum",pageNum);
        intent.putExtra("loadSize",loadSize);
        context.startActivity(intent);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(LoginMsg msg) {
        // Runs only for position 1, the same value the follow button passes to the login check,
        // and only when the stored "isLand" flag is true. It writes the new user id into both
        // maps, then reloads from page 1.
        if (msg.getPosition() == 1 && SPUtils.getBoolean("isLand",false)) {
            map.put("userId",UserInfoManager.getInstance().getUserId());
            followMap.put("user",UserInfoManager.getInstance().getUserId());
            onRefresh(refreshLayout);
        }
    }
    @Override
    public int getLayoutId() {
        return R.layout.layout_fresh_list;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("关注更多");
        // Clears the list's top margin inside the refresh layout.
        SmartRefreshLayout.LayoutParams params = (SmartRefreshLayout.LayoutParams) recyclerView.getLayoutParams();
      params.topMargin = 0;
        recyclerView.setLayoutParams(params);
        map.put("user",UserInfoManager.getInstance().getUserId());
        // Lets load-more fire even when the first page does not fill the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        map.put("nowPage",pageNum);
        map.put("pageSize",pageSize);
        map.put("userId",UserInfoManager.getInstance().getUserId());
        map.put("isMore",1);
        followMap.put("user",UserInfoManager.getInstance().getUserId());
        followMap.put("type",1);
        // First fetch, with isRefresh still false, so its success ends load-more rather than
        // refresh and does not clear mDatas.
        mPresenter.getMainAttentionPersonList(map);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setHasFixedSize(true);

        adapter = new BaseQuickAdapter<MyFollow, BaseViewHolder>(R.layout.item_attention_more, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, MyFollow item) {
                helper.setText(R.id.name, item.getName());
                // Adapter position counts the header row, so while the count header is present the
                // first person shows 1.
                helper.setText(R.id.tv_index,helper.getAdapterPosition() + "");
                helper.getView(R.id.iv_attention).setOnClickListener(view -> {
                    // Follow actions run only after the login check passes.
                    UserInfoManager.getInstance().doJudgeLoginStateOrToLoginActs(AttentionMoreActivity.this, 1, new IloginStateListener() {
                        @Override
                        public void loginState() {
                            // Saved so the success callback knows which row's isFollowHe to flip.
                            myFollow = item;
                            if (myFollow.getIsFollowHe() == 1) {

                                mPresenter.cancelAttention(UserInfoManager.getInstance().getUserId(), item.getId());
                            } else {
                                followMap.put("taget", item.getId());
                                mPresenter.payAttention(followMap);
                            }
                        }
                    });
                });
                // Button text and background follow isFollowHe: 1 draws the followed style, any
                // other value draws the follow style.
                if (item.getIsFollowHe() == 1) {
                    helper.setText(R.id.iv_attention, "已关注");
                    helper.getView(R.id.iv_attention).setBackgroundResource(R.drawable.shape_attention_not_round);
                } else {
                    helper.setText(R.id.iv_attention, "关注");
                    helper.getView(R.id.iv_attention).setBackgroundResource(R.drawable.attention_red);

                }
                helper.setText(R.id.company, item.getFensCount() + "位粉丝");
                if (!TextUtils.isEmpty(item.getMainPic())) {
                    // If the view carries a tag that differs from this row's position, the
                    // previous Glide request is cleared before a new load.
                    Object tag = helper.getView(R.id.iv).getTag(R.id.iv);
                    if (tag != null && ((int) tag) != helper.getAdapterPosition()) {
                        Glide.with(AttentionMoreActivity.this).clear((View) helper.getView(R.id.iv));
                        helper.getView(R.id.iv).setTag(R.drawable.icon_default_gray, helper.getAdapterPosition());
                    }
                    // Skips the Glide load while the activity is finishing.
                    if (!isFinishing()) {
                        Glide.with(AttentionMoreActivity.this)
                                .load(item.getMainPic())
                                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                                .into((RCImageView) helper.getView(R.id.iv));
                    }
                } else {
                    Glide.with(AttentionMoreActivity.this).clear((View) helper.getView(R.id.iv));
                    helper.getView(R.id.iv).setTag(R.drawable.icon_default_gray, helper.getAdapterPosition());
                    helper.getView(R.id.iv).setBackgroundResource(R.drawable.icon_default_gray);
                }
                // Both badges start hidden, so a null or empty idens list leaves both hidden.
                helper.getView(R.id.tv_meet).setVisibility(View.GONE);
                helper.getView(R.id.tv_place).setVisibility(View.GONE);
                if(item.getIdens() != null){
                    // Two entries show both badges.
                    if(item.getIdens().size() == 2){
                        helper.getView(R.id.tv_meet).setVisibility(View.VISIBLE);
                        helper.getView(R.id.tv_place).setVisibility(View.VISIBLE);
                    }else {
                        // Otherwise each entry overwrites the last, so only the final entry
                        // counts: 0 shows tv_meet only, any other value shows tv_place only. For
                        // example [1] shows tv_place.
                        for(int i = 0;i<item.getIdens().size();i++){
                            if(item.getIdens().get(i) == 0){
                                helper.getView(R.id.tv_meet).setVisibility(View.VISIBLE);
                                helper.getView(R.id.tv_place).setVisibility(View.GONE);
                            }else {
                                helper.getView(R.id.tv_place).setVisibility(View.VISIBLE);
                                helper.getView(R.id.tv_meet).setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        };

        recyclerView.setAdapter(adapter);

        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        //点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(AttentionMoreActivity.this, PersonHomePageActivity.class);
                intent.putExtra("type", "1");
                // Indexes mDatas directly by the click position.
                intent.putExtra("id", mDatas.get(position).getId());
                // Started for a result so that returning from the profile reloads the list.
                startActivityForResult(intent,FOLLOW_CALLBACK);

            }
        });
        if(this==null)
            return;
        // Empty view shown by the adapter while mDatas has no items.
        View view = LayoutInflater.from(this).inflate(R.layout.ac_empty_draft, null);
        TextView tipsTx = view.findViewById(R.id.tv);
        tipsTx.setText("暂无数据");
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        adapter.setEmptyView(view);
    }

    @Override
    public void errorTip(int code, String msg) {
        super.errorTip(code, msg);
        // Ends whichever animation matches the request that failed, so the layout does not keep
        // spinning.
        if (isRefresh) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }


    }

    @Override
    public AttentionMorePresenter loadPresenter() {
        return new AttentionMorePresenter();
    }
 

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Reloads from page 1 for this request code whatever the result code is.
        if(requestCode == FOLLOW_CALLBACK){
            if(refreshLayout != null){
                onRefresh(refreshLayout);
            }
        }
    }   
    /**
     * Builds the count header row with the given text.
     */
    protected View getTextHeaderView(CharSequence title) {

        View view = getLayoutInflater().inflate(R.layout.header_main_attention_more, null);
        TextView textView = view.findViewById(R.id.tv_header);
        textView.setText(title);
        return view;
    }
    
    @Override
    public boolean isRegisterEventBus() {
        return true;
    }

@Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Keeps the layout passed by the callback for later finish calls.
        this.refreshLayout = (SmartRefreshLayout) refreshLayout;
        isRefresh = false;
        // Requests the current pageNum. After page 1 succeeds it is 2; after an empty page it
        // stays the same, so the same page is asked for again.
        map.put("nowPage",pageNum);
        mPresenter.getMainAttentionPersonList(map);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh restarts paging, and its success clears mDatas before appending.
        pageNum = 1;
        isRefresh = true;
        map.put("nowPage",pageNum);
        mPresenter.getMainAttentionPersonList(map);
    }

    @Override
    public void getMainAttentionPersonListSuccess(BaseBean<MainMyFollowBean> listBaseBean) {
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
        // Null data or an empty list leaves pageNum and mDatas as they are, but the adapter is
        // still notified.
        if (listBaseBean != null && listBaseBean.getData() != null &&listBaseBean.getData().getMyFollowList() != null && listBaseBean.getData().getMyFollowList().size() > 0) {
            // Replaces the header only on the first page. Its count is that page's size, so a full
            // page of 15 shows 15.
            if(pageNum == 1){
                adapter.removeAllHeaderView();
                adapter.addHeaderView(getTextHeaderView("共"+listBaseBean.getData().getMyFollowList().size()+"人"));
            }
                // The next page is prepared only after a non-empty result.
                pageNum += 1;
                mDatas.addAll(listBaseBean.getData().getMyFollowList());
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void getMainAttentionPersonListFailed(Object data) {
    }



    @Override
    public void payAttentionSuccess(BaseBean<String> stringBaseBean) {
        ToastUtils.showToast(AttentionMoreActivity.this, "关注成功");
        // Marks the stored row as followed and redraws the list.
        myFollow.setIsFollowHe(1);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void payAttentionFailed(Object data) {

    }

    @Override
    public void cancelAttentionSuccess(BaseBean<String> stringBaseBean) {
        ToastUtils.showToast(AttentionMoreActivity.this, "取消成功");
        // Marks the stored row as not followed and redraws the list.
        myFollow.setIsFollowHe(0);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void cancelAttentionFailed(Object data) {

    }
}
