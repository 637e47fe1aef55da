/*
 * Shows the paginated list of people who signed in to an enterprise meeting, 15 per page, with
 * pull-to-refresh and load-more. createView reads the meeting id, requests page 1 through
 * SigninPresenter and sets up the adapter over objects. Each reply appends to objects, refreshes
 * the adapter and sets the title to the sign-in total. The page field tracks the last requested
 * page and is rolled back when a load-more fails.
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

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.contract.SigninContract;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.SignHistory;
import com.belrerel.meeting.utils.GlideUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;

public class SigninActivity extends BaseActivity<SigninPresenter>  implements SigninContract.SigninView, OnRefreshLoadMoreListener {
    @BindView(R.id.textview)
    TextView textview;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.empty)
    RelativeLayout empty;
    private String mdId;
    private String TAG = "SignhistoryActivity";
    private int page = 1;
    /**
     * Backing list of the adapter; changes must be followed by notifyDataSetChanged.
     */
    private ArrayList<SignHistory.ListBean> objects;
    private  BaseQuickAdapter recycladapter;
    @Override
    public int getLayoutId() {
        return R.layout.ac_signinhistory;
    }

    /**
     * 在这里绑定你的布局和初始化
     */
    @Override
    public void createView(Bundle savedInstanceState) {

        mdId = getIntent().getStringExtra("id");
        smartRefreshLayout.setOnRefreshLoadMoreListener(this);
        // Only the enterprise query is used here. The reply handler relies on objects and
        // recycladapter, which are created below, so it must not run before createView returns.
        mPresenter.findEnterSignInfoByPage(1, 15, mdId, UserInfoManager.getInstance().getUserId());
        objects = new ArrayList<>();
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerview.setLayoutManager(manager);
        // Rows are numbered from the adapter position plus one, so the third row shows "3".
        recycladapter = new BaseQuickAdapter< SignHistory.ListBean, BaseViewHolder>(R.layout.item_signhistory, objects) {
            @Override
            protected void convert(BaseViewHolder helper, SignHistory.ListBean item) {
                // tv_create is shown only for records whose isInitiator is true.
                helper.getView(R.id.tv_create).setVisibility(item.isInitiator()?View.VISIBLE:View.GONE);
                ((TextView)helper.getView(R.id.name)).setText(item.getName());
                ((TextView)helper.getView(R.id.mobile)).setText(item.getMobile());
                ((TextView)helper.getView(R.id.person_status)).setText(item.getCreateTime());
                GlideUtil.load(SigninActivity.this,item.getMainPic(),(ImageView) helper.getView(R.id.image));
                ((TextView)helper.getView(R.id.text_tip)).setText(helper.getAdapterPosition()+1+"");
            }
        };
        recyclerview.setAdapter(recycladapter);
    }



    /**
     * 绑定presenter
     */
    @Override
    public SigninPresenter loadPresenter() {
        return new SigninPresenter();
    }

    @Override
    public void onLoadMore(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
        Log.i(TAG, "onLoadMore: ");
        // page is rolled back in findEnterSignInfoByPageFailed if the request fails, so that page
        // is requested again on the next load-more.
        page++;
        mPresenter.findEnterSignInfoByPage(page, 15, mdId, UserInfoManager.getInstance().getUserId());
    }

    @Override
    public void onRefresh(@android.support.annotation.NonNull RefreshLayout refreshLayout) {
        page = 1;
        Log.i(TAG, "onRefresh: ");
        // The list is emptied before the request, so the screen stays blank until page 1 arrives,
        // and remains blank if that request fails.
        objects.clear();
        recycladapter.notifyDataSetChanged();
        mPresenter.findEnterSignInfoByPage(page, 15, mdId, UserInfoManager.getInstance().getUserId());
    }

    @Override
    public void findEnterSignInfoByPageSuccess(BaseBean<SignHistory> object) {
        if (page == 1) {
            // Empty results count as "no data" only on the first page, and the empty view is
            // hidden again by a later non-empty first page.
            if (object.getData().getList() == null || object.getData().getList().size() == 0) {
                empty.setVisibility(View.VISIBLE);
            } else {
                empty.setVisibility(View.GONE);
            }
        }
        SignHistory res = object.getData();
        // A later page that comes back empty adds nothing, and only the spinners stop.
        if (res.getList() != null && res.getList().size() > 0) {
            objects.addAll(res.getList());
            smartRefreshLayout.setVisibility(View.VISIBLE);
        }
        recycladapter.notifyDataSetChanged();
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // The title uses the server total rather than objects.size(): with a total of 42 and 15
        // rows loaded it reads 已签到(42).
        setTitle("已签到("+object.getData().getTotal()+")");
    }

    @Override
    public void findEnterSignInfoByPageFailed(Object object) {
        if (page > 1) {
            page--;
        }
        smartRefreshLayout.finishLoadMore();
        smartRefreshLayout.finishRefresh();
        // Without a reply the count is dropped from the title.
        setTitle("已签到");
    }
}
