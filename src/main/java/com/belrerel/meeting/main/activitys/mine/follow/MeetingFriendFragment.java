/*
 * A list fragment that, when its view is set up, asks its presenter for page 1 of the current
 * user's follow list with type 2, then adds 1px dividers and a header with fixed text. Both result
 * callbacks are empty, so returned data never reaches the list. Each row only hides its checkbox
 * view.
 */
package com.belrerel.meeting.main.activitys.mine.follow;

import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseListFragment;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.mine.MyFriendContract;
import com.belrerel.meeting.mine.MyFriendPresenter;
import com.belrerel.meeting.utils.RvLineUtils;

import java.util.HashMap;
import java.util.Map;

public class MeetingFriendFragment extends BaseListFragment<MyFriendPresenter, Object> implements MyFriendContract.GetFollowListView {

    @Override
    protected MyFriendPresenter loadPresenter() {
        return new MyFriendPresenter();
    }

    /**
     * Request parameters kept for the fragment's lifetime; initView fills in user, type,
     * currentPage and pageSize before sending its one request.
     */
    Map<String, Object> map = new HashMap<>();

    private int pageSize = 15;
    /**
     * Paging starts at 1, and nothing in this fragment advances it, so only page 1 is ever
     * requested.
     */
    private int pageNum = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        map.put("user", UserInfoManager.getInstance().getUserId());
        map.put("type", 2);
        map.put("currentPage", pageNum);
        map.put("pageSize", pageSize);
        mPresenter.getFollowList(map);

        getRecyclerView().addItemDecoration(RvLineUtils.get1pxLine(getActivity()));
        adapter.notifyDataSetChanged();
        // The header text is fixed and does not come from any reply.
        setHeaderView(getTextHeaderView("已关注10个会友"));
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_meeting_friend;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

    @Override
    public void convertDataToView(BaseViewHolder helper, Object item) {
        // The shared row layout has a cb view, which this list always hides.
        helper.getView(R.id.cb).setVisibility(View.GONE);
    }


    @Override
    public void getFollowListSuccess(BaseBean<Object> attentionFriendBaseBean) {

    }

    @Override
    public void getFollowListFailed(Object error) {

    }
}
