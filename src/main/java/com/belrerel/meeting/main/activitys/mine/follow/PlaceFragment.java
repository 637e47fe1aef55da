/*
 * Lists the places the current user follows, using the shared list base. initView sends one
 * request for page 1 with a page size of 15. A successful reply appends its rows to mDatas,
 * notifies the adapter and sets a header with the total count from the reply. Each row shows a
 * picture or a default head image, the name, the company, two counts and status badges. Failed
 * replies and item taps do nothing.
 */
package com.belrerel.meeting.main.activitys.mine.follow;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseListFragment;
import com.belrerel.meeting.bean.AttentionPlace;
import com.belrerel.meeting.bean.AttentionPlaceResponse;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.mine.MyFollowContract;
import com.belrerel.meeting.mine.MyFollowPresenter;
import com.belrerel.meeting.utils.GlideUtil;

import java.util.HashMap;
import java.util.Map;

public class PlaceFragment extends BaseListFragment<MyFollowPresenter, AttentionPlace> implements MyFollowContract.GetFollowListView {

    @Override
    protected MyFollowPresenter loadPresenter() {
        return new MyFollowPresenter();
    }


    /**
     * Parameters for the single request: user, currentPage and pageSize.
     */
    Map<String, Object> map = new HashMap<>();

    private int pageSize = 15;
    /**
     * Only page 1 is requested, since this fragment never changes pageNum.
     */
    private int pageNum = 1;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        map.put("user", UserInfoManager.getInstance().getUserId());
        map.put("currentPage", pageNum);
        map.put("pageSize", pageSize);
        mPresenter.getFollowList(map);
        // The adapter is notified right after the request is sent; the rows arrive later in
        // getFollowListSuccess.
        adapter.notifyDataSetChanged();
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_follow_place;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }

    @Override
    public void convertDataToView(BaseViewHolder helper, AttentionPlace item) {
        // Without a picture, any earlier image is cleared and the default background is shown.
        if (!TextUtils.isEmpty(item.getMainPic()))
            GlideUtil.load(getActivity(), item.getMainPic(), (ImageView) helper.getView(R.id.iv_avatar));
        else {
            ((ImageView) helper.getView(R.id.iv_avatar)).setImageDrawable(null);
            helper.getView(R.id.iv_avatar).setBackgroundResource(R.drawable.img_default_head);
        }
        helper.setText(R.id.name, item.getName());
        helper.setText(R.id.des, item.getCompany());
        // Both counts are shown as labelled text; for example, an mcount of 3 gives 会议室:3场.
        helper.setText(R.id.roomnum, "会议室:" + item.getMcount() + "场");
        helper.setText(R.id.booknum, "被预定:" + item.getDcount() + "人");
        // Badges are hidden first, then made visible for each status of this item.
        helper.getView(R.id.tv_meet).setVisibility(View.GONE);
        helper.getView(R.id.tv_place).setVisibility(View.GONE);
        // A status of 0 shows the meet badge and any other value shows the place badge, so a list
        // holding both kinds shows both badges. A null list leaves both hidden.
        if (item.getIdenStatus() != null) {
            for (int i = 0; i < item.getIdenStatus().size(); i++) {
                if (item.getIdenStatus().get(i) == 0) {
                    helper.getView(R.id.tv_meet).setVisibility(View.VISIBLE);
                } else {
                    helper.getView(R.id.tv_place).setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void getFollowListSuccess(BaseBean<AttentionPlaceResponse> o) {
        // Rows are appended, not replaced, and the header shows the reply's total rather than the
        // number of rows on hand. A null data object or a null inner list leaves the view
        // unchanged.
        if (o.getData() != null && o.getData().getData() != null) {
            mDatas.addAll(o.getData().getData());
            adapter.notifyDataSetChanged();
            setHeaderView(getTextHeaderView("已关注" + o.getData().getTotal() + "个场地方"));
        }
    }

    @Override
    public void getFollowListFailed(Object error) {

    }
}
