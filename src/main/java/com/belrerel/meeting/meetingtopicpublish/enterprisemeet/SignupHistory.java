/*
 * Screen showing a paged list of signup records for the meeting id passed in the "id" extra,
 * fetched for the current user. Requests go through SignupPresenter.findBuyRecordPage with a page
 * number and a fixed 15 as the last argument. Pull-to-refresh and onResume both clear the list and
 * reload page 1, while load-more asks for the next page. Returned records are appended to objects,
 * the list backing the BaseQuickAdapter. The title shows the total count carried by the first
 * record.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.contract.SignupContract;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.Invatehistory;
import com.example.zhouwei.library.CustomPopWindow;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class SignupHistory extends BaseActivity<SignupPresenter> implements SignupContract.SignupView, OnRefreshLoadMoreListener {
    private String TAG = "InvateHistory";
    @BindView(R.id.textview)
    TextView textview;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private boolean status = true;
    private int RrequestCode = 120;
    private BaseQuickAdapter recycladapter;
    private ArrayList<Invatehistory> objects;
    private String userId;
    private CustomPopWindow mListPopWindow;
    @BindView(R.id.empty)
    RelativeLayout empty;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    private String mdId;
    private int page =1;
    @Override
    public void createView(Bundle savedInstanceState) {

        // The meeting id used in every request comes from the "id" intent extra.
        mdId=getIntent().getStringExtra("id");
        userId = UserInfoManager.getInstance().getUserId();
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(recyclerview.VERTICAL);
        recyclerview.setLayoutManager(linearLayoutManager);
        objects=new ArrayList<>();
        // The adapter is bound to this objects instance. Later updates must mutate it with clear
        // or addAll and then notify; assigning a new list would not reach the adapter.
        recycladapter = new BaseQuickAdapter<Invatehistory, BaseViewHolder>(R.layout.signup_history, objects) {
            @Override
            protected void convert(BaseViewHolder helper, Invatehistory item) {
                boolean initiator = item.isInitiator();
                // The creator marker is shown only for the initiator's row.
                helper.getView(R.id.tv_create).setVisibility(initiator?View.VISIBLE:View.GONE);
                TextView viewById = helper.getView(R.id.text_tip);
                // Shows a 1-based row number. The int addition happens before the string join, so
                // position 2 shows "3".
                viewById.setText(helper.getAdapterPosition()+1+"");
                TextView nameTextView = helper.getView(R.id.name);
                nameTextView.setText(item.getPersonName());
                TextView mobile = helper.getView(R.id.mobile);
                mobile.setText(item.getPersonMobile());
                TextView person_status = helper.getView(R.id.person_status);
                person_status.setText(item.getCreateTime());
                // 头像
                if (!SignupHistory.this.isFinishing()) {
                    // Draws the picture cropped to a circle. The load is skipped once the activity
                    // is finishing.
                    Glide.with(SignupHistory.this)
                            .load(item.getMainPic())
                            .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                            .into((ImageView) helper.getView(R.id.image));
                }
                // Only codes 20005, 20006 and 20012 set a source label (app, mini program and SMS
                // signup). Any other code leaves the source text as the view already had it.
                switch (item.getJoinStatus()){
                    case "20005":
                        ((TextView) helper.getView(R.id.source)).setText("APP报名的");
                        break;
                    case "20006":
                        ((TextView) helper.getView(R.id.source)).setText("小程序报名的");
                        break;
                    case "20012":
                        ((TextView) helper.getView(R.id.source)).setText("短信报名的");
                        break;
                }

            }
        };
        recyclerview.setAdapter(recycladapter);
    }
    @Override
    protected void onResume() {
        super.onResume();
        // The list is reset and page 1 is requested each time the screen becomes visible,
        // including the first time.
        page=1;
        objects.clear();
        recycladapter.notifyDataSetChanged();
        mPresenter.findBuyRecordPage(userId,mdId,1,15);
    }
    @Override
    public int getLayoutId() {
        return R.layout.ac_signuphistory;
    }
    @Override
    public SignupPresenter loadPresenter() {
        return new SignupPresenter();
    }
    @Override
    public void findBuyRecordPageSuccess(BaseBean<List<Invatehistory>> tBaseBean) {
        // The empty view appears only when the first page comes back with no records. On later
        // pages an empty result leaves it unchanged.
        if(page==1&&(tBaseBean.getData()==null||tBaseBean.getData().size()==0)){
            empty.setVisibility(View.VISIBLE);
        }
        Log.i(TAG, "findInvitationsSuccess: "+String.valueOf(tBaseBean.getData()));
        List<Invatehistory> data = tBaseBean.getData();
        // Empty data adds nothing. Otherwise the empty view is hidden and the records are appended
        // after those already loaded.
        if(data==null||data.size()==0){
        }else {
            empty.setVisibility(View.GONE);
            objects.addAll(data);
        }
        recycladapter.notifyDataSetChanged();
        // The title reads "已报名(n)", where n is 0 for an empty list and otherwise the total count
        // reported on the first record.
        if(objects.size()==0){
            setTitle("已报名("+objects.size()+")");
        }else {
            setTitle("已报名("+objects.get(0).getTotalCount()+")");
        }
        // Both indicators are finished, because this callback answers either a refresh or a
        // load-more.
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void findBuyRecordPageFailed(Object t) {
        // On failure the title drops the count.
        setTitle("已报名");
        // Page 1 is not decremented, so page stays at least 1.
        if (page > 1) {
            page--;
        }
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Log.i(TAG, "onLoadMore: ");
        // page is increased before the request and rolled back on failure, so a failed page is
        // asked for again by the next load-more.
        page++;
        mPresenter.findBuyRecordPage(userId,mdId,page,15);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resets to page 1 and empties the list before the request, so the reply replaces the old
        // content rather than being appended to it.
        page=1;
        Log.i(TAG, "onRefresh: ");
        objects.clear();
        recycladapter.notifyDataSetChanged();
        mPresenter.findBuyRecordPage(userId,mdId,page,15);
    }
}
