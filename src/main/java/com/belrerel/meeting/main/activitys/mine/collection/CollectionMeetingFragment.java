/*
 * Shows the user's collected meetings as a paged list with pull-to-refresh and load-more. initView
 * sends the first request, and onRefresh and onLoadMore send later ones, all through one shared
 * query map whose "nowPage" entry tracks pageNum. The success callbacks use isRefresh to choose
 * which animation to stop and whether to clear mDatas. They append any rows that arrive, and
 * advance pageNum only when a page is non-empty. getMyCollectionListSuccess also passes the
 * per-category collection counts to the host activity through ICallBacks, and tapping a row opens
 * the detail screen, which triggers a refresh when it returns.
 */
package com.belrerel.meeting.main.activitys.mine.collection;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseListFragment;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CollectionBean;
import com.belrerel.meeting.bean.CoverBean;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.bean.MeetingShow;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicshow.MeetDetailActivity;
import com.belrerel.meeting.mine.MyMeetCollectionContract;
import com.belrerel.meeting.mine.MyMeetCollectionPresenter;
import com.belrerel.meeting.utils.TimeCompareUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CollectionMeetingFragment extends BaseListFragment<MyMeetCollectionPresenter,MeetingShow> implements MyMeetCollectionContract.GetFollowListView {
    /**
     * One map is reused for every request: pageSize, flag and userId are written once in initView,
     * and only nowPage is overwritten later, so the user id read at that moment stays in every
     * later request.
     */
    Map<String,Object> map = new HashMap<>();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set in onAttach by casting the host activity, so a host that does not implement ICallBacks
     * fails with a ClassCastException when the fragment attaches.
     */
    private ICallBacks iCallBack;
    private int pageSize = 15;
    /**
     * The next page to request: it starts at 1, goes up by one after each non-empty page and goes
     * back to 1 on refresh. For example, after pages 1 and 2 load, pageNum is 3, so the next
     * load-more asks for nowPage 3.
     */
    private int pageNum = 1;
    /**
     * Set just before each request and read when its response or error arrives. It stays false for
     * the first request from initView, so that response is appended and finishLoadMore is called
     * rather than finishRefresh.
     */
    private boolean isRefresh = false;
    /**
     * Request code for the detail screen; onActivityResult matches only this value.
     */
    int MEETCALL_BACK = 2;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        iCallBack = (ICallBacks) getActivity();
    }

    @Override
    protected MyMeetCollectionPresenter loadPresenter() {
        return new MyMeetCollectionPresenter();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Lets load-more fire even when the rows do not fill the screen, so a short first page can
        // still be followed by the next one.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(true);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        map.put("pageSize",pageSize);
        map.put("nowPage",pageNum);
        map.put("flag",1);
        map.put("userId",UserInfoManager.getInstance().getUserId());
        // The first request goes out with nowPage 1 and isRefresh false.
        mPresenter.getMyCollectionList(map);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(this);

    }
    /**
     * Called after every successful load and builds a new empty-view layout each time. It returns
     * early when the fragment has no activity, because the inflater needs one.
     */
    public void setEmptyView() {
        if(getActivity()==null){
            return;
        }
        View localView = LayoutInflater.from(getActivity())
                .inflate(R.layout.ac_empty_draft, null);
        TextView tv = localView.findViewById(R.id.tv);
        tv.setText("暂无收藏信息");
        localView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setEmptyView(localView);
    }

    @Override
    public void errorTip(int code, String message) {
        super.errorTip(code, message);
        // Stops only the animation that matches the request that failed, judged by isRefresh.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // resultCode and data are ignored, so any return from the detail screen started with this
        // code reloads the list from page 1.
        if (requestCode == MEETCALL_BACK) {
            if (refreshLayout != null) {
                onRefresh(refreshLayout);
            }
        }
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_meeting;
    }

    @Override
    public void convertDataToView(BaseViewHolder helper, MeetingShow item) {
        helper.setText(R.id.tv_scan, String.format("浏览 %s次", "" + item.getTotalBrowseNums()));
        helper.getView(R.id.iv_tag).setVisibility(item.getPsType() == 0 ? View.GONE : View.VISIBLE);
        helper.getView(R.id.ll_unit_info).setVisibility(View.GONE);
        // Counts the row's attachments by type. For example, types 0, 0, 1, 3 give pic 2, video 1,
        // file 1, and any other type is counted in none of them.
        int pic = 0;
        int video = 0;
        int file = 0;
        if (item.getMeetingFileList() != null && item.getMeetingFileList().size() != 0) {
            // file types: 0 image, 1 video, 3 document
            for (MeetFile meetFile : item.getMeetingFileList()) {
                switch (meetFile.getFileType()) {
                    case 0:
                        pic = pic + 1;
                        break;
                    case 1:
                        video = video + 1;
                        break;
                    case 3:
                        file = file + 1;
                        break;
                }
            }
        }

        helper.setText(R.id.meet_pic, "" + pic);
        helper.setText(R.id.meet_video, "" + video);
        helper.setText(R.id.meet_file, "" + file);

        // A null isAuth or a value other than "0" or "1" leaves the badge visibility as it was on
        // the reused view.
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
        // Clears any earlier image on the reused view first, so a row with no file whose belong is
        // 1 does not keep the previous row's cover. If several files have belong 1, each later
        // load replaces the earlier request on the view, so the last one is shown.
        Glide.with(getActivity()).clear((View) helper.getView(R.id.iv_pic));
        if (item.getMeetingFileList() != null && item.getMeetingFileList().size() > 0) {
            for (int j = 0; j < item.getMeetingFileList().size(); j++) {
                if (item.getMeetingFileList().get(j).getBelong() == 1) {
                    //主封面
                    Glide.with(getActivity()).load(item.getMeetingFileList().get(j).getFileUrl()).apply(new RequestOptions()
                            .transforms(new CenterCrop(), new RoundedCorners(6)))
                            .into((ImageView) helper.getView(R.id.iv_pic));
                }
            }
        }
        helper.setText(R.id.tv_title, item.getTheme());

        TagFlowLayout mFlowLayout = helper.getView(R.id.id_flowlayout);
        // Keeps at most the first three tags; for example, five tags show only the first three,
        // and an empty or null list shows none.
        List<String> tagMaybe = new ArrayList<>();
        if (item.getAllTags() != null && item.getAllTags().size() != 0) {
            if (item.getAllTags().size() > 3) {
                for (int i = 0; i < 3; i++) {
                    tagMaybe.add(item.getAllTags().get(i));
                }
            } else {
                tagMaybe.addAll(item.getAllTags());
            }
        }
        // A new TagAdapter is set on each bind, so the flow layout always shows the current row's
        // tags.
        mFlowLayout.setAdapter(new TagAdapter<String>(tagMaybe) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(getActivity()).inflate(R.layout.tag_tv, mFlowLayout, false);
                tv.setText(s);
                return tv;
            }
        });

        // The switch needs a non-null status, because switching on a null String throws a
        // NullPointerException. Values other than "0", "1" and "2" leave the icon and colours of
        // the reused view as they were.
        switch (item.getStatus()) {
            case "0":
                Drawable arrowBackImg = getResources().getDrawable(R.drawable.icon_cutdown);
                // Under 24 from getDaySubb, the text counts hours, or minutes from getDaySubs when
                // that result is 0; otherwise it counts days from getDaySubbb, as each label
                // states.
                if (TimeCompareUtils.getDaySubb(item.getBeginTime()) < 24) {
                    if (TimeCompareUtils.getDaySubb(item.getBeginTime()) == 0L) {
                        helper.setText(R.id.tv_time, "还剩" + TimeCompareUtils.getDaySubs(item.getBeginTime()) + "分钟开始");
                    } else {
                        helper.setText(R.id.tv_time, "还剩" + TimeCompareUtils.getDaySubb(item.getBeginTime()) + "小时开始");
                    }
                } else {
                    helper.setText(R.id.tv_time, "还剩" + TimeCompareUtils.getDaySubbb(item.getBeginTime()) + "天开始");

                }
                ((TextView) helper.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(arrowBackImg, null, null, null);
                ((TextView) helper.getView(R.id.tv_time)).setTextColor(Color.parseColor("#FE7210"));
                ((TextView) helper.getView(R.id.tv_apply)).setTextColor(Color.parseColor("#FF8F93"));

                break;
            case "1":
                helper.setText(R.id.tv_time, "进行中");
                ((TextView) helper.getView(R.id.tv_time)).setTextColor(Color.parseColor("#66C103"));
                Drawable arrowBackImgIng = getResources().getDrawable(R.drawable.icon_cutdown_blue);
                ((TextView) helper.getView(R.id.tv_apply)).setTextColor(Color.parseColor("#FF8F93"));
                ((TextView) helper.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(arrowBackImgIng, null, null, null);
                break;
            case "2":
                Drawable arrowBackImgOver = getResources().getDrawable(R.drawable.icon_cutdown_gray);
                helper.setText(R.id.tv_time, "已结束");
                ((TextView) helper.getView(R.id.tv_time)).setCompoundDrawablesWithIntrinsicBounds(arrowBackImgOver, null, null, null);
                ((TextView) helper.getView(R.id.tv_time)).setTextColor(Color.parseColor("#A0A0A0"));
                ((TextView) helper.getView(R.id.tv_apply)).setTextColor(Color.parseColor("#BCBCBC"));

                break;
        }
        if (!TextUtils.isEmpty(item.getAddress())) {
            // The address is cut after its first "区", or after its first "县" if there is no "区".
            // Otherwise it is shown in full.
            if (item.getAddress().contains("区")) {
                helper.setText(R.id.tv_add, item.getAddress().split("区")[0] + "区");
            } else if (item.getAddress().contains("县")) {
                helper.setText(R.id.tv_add, item.getAddress().split("县")[0] + "县");
            } else {
                helper.setText(R.id.tv_add, item.getAddress());
            }
        }
        // These two calls run after the status switch, so tv_time ends up showing getStatusTag,
        // and the switch's lasting effect is only the icon and colours.
        helper.setText(R.id.tv_apply, item.getRightTag());
        helper.setText(R.id.tv_time, item.getStatusTag());
    }
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(getActivity(), MeetDetailActivity.class);
        // position indexes mDatas directly, so the adapter and mDatas must hold the same rows in
        // the same order.
        intent.putExtra("id", mDatas.get(position).getId());
        intent.putExtra("type", 2);
        startActivityForResult(intent, MEETCALL_BACK);
    }

    @Override
    public void getFollowListSuccess(BaseBean<CoverBean> data) {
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
        if (data != null && data.getData() != null && data.getData().getMeets() != null && data.getData().getMeets().size() > 0) {
            // An empty or missing page leaves pageNum as it is, so the next load-more asks for the
            // same page again.
            pageNum++;
            mDatas.addAll(data.getData().getMeets());
        }
        adapter.notifyDataSetChanged();
        setEmptyView();

    }

    @Override
    public void getFollowListFailed(Object msg) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Marks the request as an append and sends the current pageNum, which points past the last
        // page that loaded.
        super.onLoadMore(refreshLayout);
        isRefresh = false;
        map.put("nowPage",pageNum);
        mPresenter.getMyCollectionList(map);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The page must be reset and isRefresh set before the request, so the response replaces
        // mDatas instead of appending page N+1.
        super.onRefresh(refreshLayout);
        pageNum = 1;
        isRefresh = true;
        map.put("nowPage",pageNum);
        mPresenter.getMyCollectionList(map);
    }

    @Override
    public void getMeetShowSuccess(BaseBean<MeetingDetailsShow> data) {

    }

    @Override
    public void getShowFailed(Object msg) {

    }

    @Override
    public void getMyCollectionListSuccess(BaseBean<CollectionBean> data) {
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
        if (data != null && data.getData() != null && data.getData().getMeetingShow() != null && data.getData().getMeetingShow().size() > 0) {
            pageNum++;
            mDatas.addAll(data.getData().getMeetingShow());
        }
        adapter.notifyDataSetChanged();
        setEmptyView();
        // The counts are sent whenever data and its payload exist, even when the page held no
        // rows.
        if (data != null && data.getData() != null) {
            iCallBack.setData(data.getData().getCollectionPlaceNum(),data.getData().getCollectionMeetingNum(),data.getData().getCollectionArticleNum(),data.getData().getCollectionVideoNum(),
                    data.getData().getCollectionGuestNum(),data.getData().getCollectionSponsorNum(),data.getData().getCollectionFileNum());
        }
    }

    @Override
    public void getMyCollectionListFailed(Object msg) {
        // Stops the refresh or load-more animation that matches the last request; mDatas and
        // pageNum stay unchanged.
        if (refreshLayout != null) {
            if (isRefresh) {
                refreshLayout.finishRefresh();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    /**
     * The host activity receives the seven counts in the order the list success callback passes
     * them: place, meeting, article, video, guest, sponsor, then file.
     */
    public interface ICallBacks{
        void setData(int ionPlaceNum,int collectionMeetingNum,int collectionArticleNum,int collectionVideoNum,int collectionGuestNum,int collectionSponsorNum,int collectionFileNum);
    }
}
