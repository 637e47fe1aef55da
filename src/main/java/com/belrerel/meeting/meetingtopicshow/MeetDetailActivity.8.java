package com.belrerel.meeting.meetingtopicshow;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.MyScrollView;
import com.belrerel.meeting.bean.AliConfig;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.MeetAllResponse;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.bean.MeetingComment;
import com.belrerel.meeting.bean.MeetingCommentShow;
import com.belrerel.meeting.bean.MeetingDetailsShow;
import com.belrerel.meeting.bean.OrderPerson;
import com.belrerel.meeting.bean.OrderPersonList;
import com.belrerel.meeting.bean.place.SiteListBean;
import com.belrerel.meeting.manager.UserInfoManager;
import com.belrerel.meeting.meetingtopicshow.fragments.CooperateFragment;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetDayScheduleFragment;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetDetailFragment;
import com.belrerel.meeting.meetingtopicshow.fragments.MeetLadyFragment;
import com.belrerel.meeting.utils.ImageTextItemViewDelegate;
import com.scwang.smartrefresh.horizontal.SmartRefreshHorizontal;
import com.vp.carousel.viewpager.build.PackViewBuild;
import com.xiao.nicevideoplayers.IViedeoCompleteListeners;
import com.xiao.nicevideoplayers.NiceVideoPlayerManagers;
import com.xiao.nicevideoplayers.NiceVideoPlayers;
import com.xj.marqueeview.MarqueeView;
import com.xj.marqueeview.base.MultiItemTypeAdapter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import xiao.free.horizontalrefreshlayout.RefreshCallBack;

/**
 * Screen for one meeting's detail page. It hosts the video player, the picture banner, the
 * applicant marquee and the comment preview, and it takes scroll callbacks from the tab fragments
 * inside viewPager.
 */
public class MeetDetailActivity extends BaseActivity<MeetDetailPresenter> implements BaseActivity.ReloadInterface, MeetDetailContract.MeetDetailView, IViedeoCompleteListeners, MeetDetailFragment.CallBackValue, MeetLadyFragment.CallBackValues, CooperateFragment.CallBackValuess, MeetDayScheduleFragment.ICallBack, RefreshCallBack {

    @BindView(R.id.commentlist)
    TextView comment;
    @BindView(R.id.applylist)
    TextView apply;
    @BindView(R.id.refresh)
    SmartRefreshHorizontal horizontalRefreshLayout;
    @BindView(R.id.ll_detail_show)
    LinearLayout llDetailShow;
    @BindView(R.id.tv_apply_marqueen)
    MarqueeView marqueeView;
    @BindView(R.id.nice_video_player)
    NiceVideoPlayers nice_video_player;
    @BindView(R.id.tv_header)
    TextView noApply;
    @BindView(R.id.iv_pull)
    ImageView pull;
    @BindView(R.id.nsl)
    MyScrollView scrollView;
    @BindView(R.id.tv_apply_more)
    TextView tvApplyMore;
    @BindView(R.id.tv_apply_total)
    TextView tvApplyTotal;
    @BindView(R.id.tv_comment_more)
    TextView tvCommentMore;
    @BindView(R.id.views)
    View view;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    BaseQuickAdapter<OrderPerson, BaseViewHolder> adapter;
    BaseQuickAdapter<MeetingComment, BaseViewHolder> commentAdapter;
    private PackViewBuild build;
    String id;
    MeetAllResponse meetAllResponse;
    MeetingDetailsShow meetingDetailsShow;
    List<OrderPerson> ladyList = new ArrayList<>();
    List<MeetingComment> commentList = new ArrayList<>();
    List<MeetingComment> commentLists = new ArrayList<>();
    Map<String, Object> maps = new HashMap<>();
    List<MeetFile> allPictures = new ArrayList<>();
    /**
     * Page size for recommended meetings. It starts at 2 for the short preview and becomes 18
     * after the "more" footer is clicked.
     */
    int recommanPagesize = 2;
    private int pageNum = 1;
    private int applyPageNum = 1;
    Map<String, Object> recommandMap = new HashMap<>();
    MeetingCommentShow meetingCommentShow = new MeetingCommentShow();
    OrderPersonList orderPersonList = new OrderPersonList();
    /**
     * Set to true once the video finishes, after which the banner shows pictures in its place.
     */
    boolean isCompleteVideo = false;

    @Override
    public void shareToSuccess(BaseBean<String> stringBaseBean) {

    }

    @Override
    public void getApplyListSuccess(BaseBean<OrderPersonList> orderPersonListBaseBean) {
        horizontalRefreshLayout.finishLoadMore();
        // The count shows in brackets even when it is zero, so the tab label always reflects the
        // server total.
        apply.setText("(" + orderPersonListBaseBean.getData().getOrderPersonNum() + ")");
        if (orderPersonListBaseBean.getData().getOrderPersonNum() != 0) {
            tvApplyTotal.setText(orderPersonListBaseBean.getData().getOrderPersonNum() + "人报名");
            llDetailShow.setVisibility(View.VISIBLE);
            tvApplyMore.setVisibility(View.VISIBLE);
            // The marquee adapter is built only for the first page. Later pages add to ladyList
            // but never reach the marquee, which keeps the first page's list.
            if (applyPageNum == 1) {
                orderPersonList = orderPersonListBaseBean.getData();
                MultiItemTypeAdapter adapter;
                adapter = new MultiItemTypeAdapter(this, orderPersonList.getOrderPeople());
                adapter.addItemViewDelegate(new ImageTextItemViewDelegate());
                for (OrderPerson orderPerson : orderPersonList.getOrderPeople()) {
                    orderPerson.mItemViewType = OrderPerson.ItemViewType.imageText;
                }
                adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position, View view) {
                        Intent intent = new Intent(MeetDetailActivity.this, ApplyedActivity.class);
                        intent.putExtra("id", id);
                        // The creator falls back to an empty string when the meeting response or
                        // its details have not loaded yet.
                        intent.putExtra("person", meetAllResponse != null && meetAllResponse.getMeetingDetails() != null ? meetAllResponse.getMeetingDetails().getCreatePerson() : "");
                        startActivity(intent);
                    }

                });

                marqueeView.setAdapter(adapter);
            }
        } else {
            horizontalRefreshLayout.setVisibility(View.GONE);
            noApply.setVisibility(View.VISIBLE);
            // With no applicants, the whole page shows the empty view when the draft has no ticket
            // list (null or empty). Otherwise only a "no applicants" footer is added. This reads
            // meetingDetailsShow, so that field must already be set by the time this callback
            // runs.
            if (meetingDetailsShow.getDraftsVo().getMeTicketList() == null || (meetingDetailsShow.getDraftsVo().getMeTicketList() != null && meetingDetailsShow.getDraftsVo().getMeTicketList().size() == 0)) {
                setEmptyView();
            } else {
                adapter.addFooterView(getTextHeaderView("暂无报名"));
            }
        }
        // Only a non-empty page moves applyPageNum forward and adds to ladyList. An empty or null
        // page turns off load-more, so paging stops after the first short answer.
        if (orderPersonListBaseBean != null && orderPersonListBaseBean.getData() != null && orderPersonListBaseBean.getData().getOrderPeople() != null && orderPersonListBaseBean.getData().getOrderPeople().size() > 0) {
            applyPageNum++;
            ladyList.addAll(orderPersonListBaseBean.getData().getOrderPeople());
        } else {
            horizontalRefreshLayout.setEnableLoadMore(false);
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void getApplyListFailed(Object o) {

    }

    protected View getTextHeaderView(CharSequence content) {
        View view = getLayoutInflater().inflate(R.layout.header_detail_text, null);
        TextView textView = view.findViewById(R.id.tv_header);
        textView.setText(content);
        return view;
    }

    /**
     * Footer that expands the recommended list. A click raises the page size from 2 to 18 and asks
     * for the current pageNum again.
     */
    protected View getTextFooterrView() {
        View view = getLayoutInflater().inflate(R.layout.header_only_detailrecom, null);
        TextView textView = view.findViewById(R.id.tv_header);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new size is stored in the field, so any later request built from
                // recommandMap also uses 18.
                recommanPagesize = 18;
                recommandMap.put("pageSize", recommanPagesize);
                recommandMap.put("currentPage", pageNum);
                mPresenter.getGoodMeetList(recommandMap);
            }
        });
        return view;
    }

    @Override
    public void getCommentListSuccess(BaseBean<MeetingCommentShow> meetingCommentShowBaseBean) {
        // Both lists are cleared first because each comment response replaces the preview instead
        // of adding to it.
        commentList.clear();
        commentLists.clear();
        meetingCommentShow = meetingCommentShowBaseBean.getData();
        comment.setText("(" + meetingCommentShowBaseBean.getData().getTotalCount() + ")");
        if (meetingCommentShowBaseBean.getData().getTotalCount() != 0) {
            view.setVisibility(View.VISIBLE);
            // Footers are removed in both branches, so repeated responses never stack a second "no
            // comments" footer.
            commentAdapter.removeAllFooterView();
            tvCommentMore.setVisibility(View.VISIBLE);
        } else {
            view.setVisibility(View.GONE);
            commentAdapter.removeAllFooterView();
            commentAdapter.addFooterView(getTextHeaderView("暂无评论"));
        }

        if (meetingCommentShowBaseBean.getData().getMeetingCommentVoList() != null && meetingCommentShowBaseBean.getData().getMeetingCommentVoList().size() > 0) {
            for (int i = 0; i < meetingCommentShowBaseBean.getData().getMeetingCommentVoList().size(); i++) {
                commentList.add(meetingCommentShowBaseBean.getData().getMeetingCommentVoList().get(i).getMeetingComment());
            }

            // The preview holds at most three comments. For example, 5 returned comments keep
            // items 0 to 2, and 2 returned comments keep both.
            if (commentList.size() > 3) {
                commentLists.add(commentList.get(0));
                commentLists.add(commentList.get(1));
                commentLists.add(commentList.get(2));
            } else {
                commentLists.addAll(commentList);
            }
        }
        commentAdapter.notifyDataSetChanged();
    }

    @Override
    public void getCommentListFailed(Object o) {

    }


    @Override
    protected void onStop() {
        // Leaving through the Home key only suspends the player so onRestart can resume it. Any
        // other stop releases the player fully.
        if (pressedHome) {
            NiceVideoPlayerManagers.instance().suspendNiceVideoPlayer();
        } else {
            NiceVideoPlayerManagers.instance().releaseNiceVideoPlayer();
        }
        super.onStop();
        // The home-key watcher is stopped while the screen is hidden and started again in
        // onRestart.
        mHomeKeyWatcher.stopWatch();
    }

    @Override
    public void onBackPressed() {
        // The player consumes Back first, for example to leave full screen, before the activity
        // handles it.
        if (NiceVideoPlayerManagers.instance().onBackPressd()) return;
        super.onBackPressed();
    }

    @Override
    protected void onRestart() {
        // The watcher is started again and pressedHome is reset before resuming, so the next stop
        // is judged freshly.
        mHomeKeyWatcher.startWatch();
        pressedHome = false;
        super.onRestart();
        NiceVideoPlayerManagers.instance().resumeNiceVideoPlayer();
    }

    private HomeKeyWatcher mHomeKeyWatcher;
    private boolean pressedHome;

    /**
     * After the video ends, the player is hidden and the banner is rebuilt with allPictures so
     * pictures take its place.
     */
    @Override
    public void videoComplete() {
        isCompleteVideo = true;
        nice_video_player.setVisibility(View.GONE);
        setBanner();
        build.setDatas(allPictures).update();
    }

    /**
     * true means the fragment wants the pull hint shown. false hides it and scrolls the page so
     * viewPager sits at the top.
     */
    @Override
    public void SendMessageValue(boolean strValue) {
        if (strValue) {
            pull.setVisibility(View.VISIBLE);
        } else {
            pull.setVisibility(View.GONE);
            // The top offset is read now, and the scroll is posted so it runs after the current
            // layout pass.
            int position = viewPager.getTop();
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    // 滚动到viewPager顶部位置
                    scrollView.smoothScrollTo(0, position);
                }
            });
        }
    }

    /**
     * Same behaviour as SendMessageValue, for the lady fragment's callback.
     */
    @Override
    public void SendMessageValues(boolean strValue) {
        if (strValue) {
            pull.setVisibility(View.VISIBLE);
        } else {
            pull.setVisibility(View.GONE);
            int position = viewPager.getTop();
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    // 滚动到viewPager顶部位置
                    scrollView.smoothScrollTo(0, position);
                }
            });

        }
    }

    /**
     * Same behaviour as SendMessageValue, for the cooperate fragment's callback.
     */
    @Override
    public void SendMessageValuess(boolean strValue) {
        if (strValue) {
            pull.setVisibility(View.VISIBLE);
        } else {
            pull.setVisibility(View.GONE);
            int position = viewPager.getTop();
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    // 滚动到viewPager顶部位置
                    scrollView.smoothScrollTo(0, position);
                }
            });

        }
    }

    /**
     * Reload requests the meeting detail again with the meeting id, the current user id and
     * terminal type 1. It reuses the shared maps, so earlier keys stay unless they are
     * overwritten.
     */
    @Override
    public void reloadClickListener() {
        maps.put("id", id);
        maps.put("userId", UserInfoManager.getInstance().getUserId());
        maps.put("terminalType", 1);
        mPresenter.getMeetShow(maps);
    }


    /**
     * Same behaviour as SendMessageValue, for the day-schedule fragment's callback.
     */
    @Override
    public void SendMessage(boolean strValue) {
        if (strValue) {
            pull.setVisibility(View.VISIBLE);
        } else {
            pull.setVisibility(View.GONE);
            int position = viewPager.getTop();
            scrollView.post(new Runnable() {
                @Override
                public void run() {
                    // 滚动到viewPager顶部位置
                    scrollView.smoothScrollTo(0, position);
                }
            });

        }
    }

    @Override
    public void shareToFailed(Object o) {

    }

    @Override
    public void onRightRefreshing() {

    }

    @Override
    public void onLeftRefreshing() {
    }

    @Override
    public void getShowFailed(Object o) {

    }

    @Override
    public void getShowPlusFailed(Object o) {

    }

    @Override
    public void getMeetIdFailed(Object o) {

    }

    @Override
    public void fileUploadGetConfigSuccess(AliConfig aliConfig) {

    }

    @Override
    public void fileUploadGetConfigFailed(Object o) {

    }

    @Override
    public void getRecommandPlaceListSuccess(BaseBean<SiteListBean> siteListBeanBaseBean) {

    }

    @Override
    public void getRecommandPlaceListFailed(Object o) {

    }

    @Override
    public void getGoodMeetListFailed(Object o) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_meet_detail;
    }

    @Override
    public boolean isRegisterEventBus() {
        return true;
    }
}
