/*
 * Shows a paged list of the user's enterprise meetings with pull-to-refresh and load-more, and
 * opens a meeting's detail screen on tap. Each page is requested through MeetmainNewPresenter, and
 * pageNum is set before the request. The Two success callback clears the rows on page 1 and
 * appends them otherwise. A failure steps pageNum back, so the next load-more asks for the same
 * page again. Most other view callbacks are empty or only show the error, and two of them reload
 * from the first page.
 */
package com.belrerel.meeting.main.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseFragment;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetingShowConditions;
import com.belrerel.meeting.bean.place.LocationCodeBean;
import com.belrerel.meeting.main.fragments.entity.Enterpager;
import com.belrerel.meeting.main.fragments.entity.HaveEnterMeet;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.enterprisemeetdetial.ActivityenterprisemeetDetial;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's enterprise meetings, page by page; a tap opens the meeting. The view of
 * MeetmainNewPresenter (the lighter sibling of MeetMainFragment).
 */
public class MeetMainNewFragment extends BaseFragment<MeetmainNewPresenter> implements MeetmainNewContract.MeetmainNewView, OnRefreshLoadMoreListener {
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycleview)
    RecyclerView recyclerView;
    /**
     * Backing list of the adapter; every change here is followed by notifyDataSetChanged.
     */
    List<Enterpager.MeetingShowListEnterTwoBean> list = new ArrayList<>();
    BaseQuickAdapter<Enterpager.MeetingShowListEnterTwoBean, BaseViewHolder> adapter;
    /**
     * The last page asked for, not the last page received; it starts at 1.
     */
    int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_main_dialog;
    }

    @Override
    protected MeetmainNewPresenter loadPresenter() {
        return new MeetmainNewPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Each row shows the item's theme and meeting time text.
        adapter = new BaseQuickAdapter<Enterpager.MeetingShowListEnterTwoBean, BaseViewHolder>(R.layout.item_draft, list) {
            @Override
            protected void convert(BaseViewHolder helper, Enterpager.MeetingShowListEnterTwoBean item) {
                helper.setText(R.id.tv_title, item.getTheme());
                helper.setText(R.id.tv_time, item.getMeetTimeText());
            }
        };
        // position indexes the same list the adapter draws from, so the tapped item's id is sent
        // under "id".
        adapter.setOnItemClickListener((a, view, position) ->
                startActivity(new Intent(getActivity(), ActivityenterprisemeetDetial.class).putExtra("id", list.get(position).getId())));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
        // One listener serves both pull-to-refresh and load-more.
        refreshLayout.setOnRefreshLoadMoreListener(this);
        load(1);
    }

    private void load(int page) {
        // Set before the request so the response handlers know which page they answer.
        pageNum = page;
        // The page is sent with the user id and the fixed 20, 1200 and empty string, in the
        // presenter's argument order.
        mPresenter.meetingdetailsListEnterPageTwo(UserInfoManager.getInstance().getUserId(), page, 20, 1200, "");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        load(1);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // E.g. after page 2 this asks for page 3.
        load(pageNum + 1);
    }

    @Override
    public void meetingdetailsListEnterPageTwoSuccess(BaseBean<Enterpager> result) {
        // Both are finished because the response does not say which gesture started it.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // On page 1 the old rows are dropped and later pages are appended. A response with no data
        // or no list leaves the rows unchanged, but the adapter is still notified.
        if (pageNum == 1) {
            list.clear();
        }
        if (result.getData() != null && result.getData().getMeetingShowListEnterTwo() != null) {
            list.addAll(result.getData().getMeetingShowListEnterTwo());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void meetingdetailsListEnterPageTwofiled(Object error) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // E.g. a load-more from page 2 sets pageNum to 3; if it fails, pageNum goes back to 2 and
        // the next load-more asks for 3 again. It never drops below 1.
        if (pageNum > 1) {
            pageNum--;
        }
        fail(error);
    }

    private void fail(Object error) {
        // Only BaseBean errors reach errorTip, with their code and message; any other object is
        // dropped without a tip.
        if (error instanceof BaseBean) {
            errorTip(((BaseBean) error).getCode(), ((BaseBean) error).getMsg());
        }
    }

    /**
     * Answers to the first list request are not used; this fragment only asks for the Two list.
     */
    @Override
    public void meetingdetailsListEnterPageSuccess(BaseBean<Enterpager> result) {
    }

    @Override
    public void meetingdetailsListEnterPagefiled(Object error) {
        fail(error);
    }

    /**
     * After a deletion the list starts again from page 1.
     */
    @Override
    public void deleteMeetingSuccess(BaseBean<Object> result) {
        load(1);
    }

    @Override
    public void deleteMeetingFailed(BaseBean<Object> result) {
        fail(result);
    }

    @Override
    public void findRefreshMeetByMdIdMeetFragmentSuccess(BaseBean<Enterpager.MeetingShowListEnterBean> result) {
        load(1);
    }

    @Override
    public void findRefreshMeetByMdIdMeetFragmentFailed(Object result) {
        fail(result);
    }

    /**
     * The results of the other presenter calls are ignored here; their failures still show a tip.
     */
    @Override
    public void getMeetListAboutMeSuccess(BaseBean<MeetingShowConditions> result) {
    }

    @Override
    public void getMeetListAboutMetFailed(Object error) {
        fail(error);
    }

    @Override
    public void editUserinfoSuccess(BaseBean<String> result) {
    }

    @Override
    public void editUserinfoFailed(Object error) {
        fail(error);
    }

    @Override
    public void getInterestSuccess(BaseBean<List<String>> result) {
    }

    @Override
    public void getInterestFailed(Object error) {
        fail(error);
    }

    @Override
    public void setIntrestSuccess(BaseBean<String> result) {
    }

    @Override
    public void setIntrestFailed(Object error) {
        fail(error);
    }

    @Override
    public void getSiteRegionCodeSuccess(BaseBean<List<LocationCodeBean>> result) {
    }

    @Override
    public void getSiteRegionCodeFailed(Object error) {
        fail(error);
    }

    @Override
    public void findIsHaveEnterMeetSuccess(BaseBean<HaveEnterMeet> result) {
    }

    @Override
    public void findIsHaveEnterMeetfiled(Object error) {
        fail(error);
    }
}
