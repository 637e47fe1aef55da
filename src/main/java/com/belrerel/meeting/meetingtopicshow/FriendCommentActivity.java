/*
 * Screen that lists the comments on one meeting topic, paged through a SmartRefreshLayout, with a
 * header of rating tabs above the rows. createView reads the topic id and type from the intent,
 * fills commentMap with them and the paging settings, and sends the first request to
 * FriendCommentPresenter before it wires up the adapters. Each response lands in
 * getCommentListSuccess, which replaces or extends the shared list depending on isRefresh. It
 * moves pageNum forward when a page had entries and rebuilds the four rating tabs from the
 * response's evaluate counts when they are present. Pull-to-refresh resets pageNum to 1, while
 * load-more asks for the current pageNum.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.BaseBean;
import com.belrerel.meeting.bean.CommentBean;
import com.belrerel.meeting.bean.MeetingComment;
import com.belrerel.meeting.bean.MeetingCommentShow;
import com.belrerel.meeting.bean.Sudoku;
import com.belrerel.meeting.main.activitys.mine.PersonHomePageActivity;
import com.belrerel.meeting.utils.GlideUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FriendCommentActivity extends BaseActivity<FriendCommentPresenter> implements FriendCommentContract.FriendCommentView, OnRefreshLoadMoreListener {

    @BindView(R.id.rv)
    RecyclerView recyclerView;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Comment rows bound to list; its header is the rating-tab view inflated in createView.
     */
    BaseQuickAdapter<MeetingComment, BaseViewHolder> adapter;
    TagAdapter<CommentBean> tagAdapter;
    /**
     * Backing data for tagAdapter; rebuilt on each response that carries an evaluate summary, with
     * the entry at lastPosition being the selected tab.
     */
    List<CommentBean> comment = new ArrayList<>();
    List<MeetingComment> list = new ArrayList<>();
    List<Sudoku> sudokuList = new ArrayList<>();
    /**
     * Sent as the request's "type"; read from the intent, and 1 when the extra is absent.
     */
    int type;
    String id;//评论的主题ID
    /**
     * Index in comment of the selected tab; reset to 0 whenever the tabs are rebuilt, which
     * matches the first tab being created selected.
     */
    int lastPosition = 0;
    MeetingCommentShow meetingCommentShow = new MeetingCommentShow();
    private int pageSize = 15;
    /**
     * Next page to request, starting at 1; it advances only after a non-empty page. For example,
     * after pages 1 and 2 both return entries, pageNum is 3 and the next load-more asks for page
     * 3.
     */
    private int pageNum = 1;
    /**
     * Request parameters shared by every call: currentPage is overwritten before each request,
     * while mdId, pageSize and type stay as createView set them.
     */
    Map<String, Object> commentMap = new HashMap<>();
    /**
     * Tells getCommentListSuccess whether the pending response came from a refresh, which replaces
     * the list, or from a load-more, which appends to it.
     */
    private boolean isRefresh = false;

    @Override
    public FriendCommentPresenter loadPresenter() {
        return new FriendCommentPresenter();
    }

    @Override
    public void getCommentListSuccess(BaseBean<MeetingCommentShow> meetingCommentShowBaseBean) {
        // isRefresh reflects the request started last, so it decides which animation stops. The
        // list is cleared only for a refresh, so a refresh that returns no entries leaves the list
        // empty.
        if (isRefresh) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh();
            }
            list.clear();
        } else {
            if (refreshLayout != null) {
                refreshLayout.finishLoadMore();
            }
        }
        // Read before the null check below, so a null bean throws here.
        meetingCommentShow = meetingCommentShowBaseBean.getData();
        if (meetingCommentShowBaseBean != null && meetingCommentShowBaseBean.getData() != null &&
                meetingCommentShowBaseBean.getData().getMeetingCommentVoList() != null &&
                meetingCommentShowBaseBean.getData().getMeetingCommentVoList().size() > 0) {
            // Only a non-empty page moves the counter, so after an empty page the next load-more
            // asks for the same page again.
            pageNum++;
            for (int i = 0; i < meetingCommentShowBaseBean.getData().getMeetingCommentVoList().size(); i++) {
                // Only each entry's inner MeetingComment is appended; the wrapper objects are not
                // kept.
                list.add(meetingCommentShowBaseBean.getData().getMeetingCommentVoList().get(i).getMeetingComment());
            }
        }

        // 每次请求都重建评价分类，避免分页时重复添加
        // A response without data or without its evaluate summary keeps the tabs as they are.
        if (meetingCommentShow != null && meetingCommentShow.getEvaluate() != null) {
            comment.clear();
            lastPosition = 0;
            comment.add(new CommentBean("全部(" + meetingCommentShow.getEvaluate().getTotal() + ")", true));
            comment.add(new CommentBean("好评(" + meetingCommentShow.getEvaluate().getGood() + ")", false));
            comment.add(new CommentBean("中评(" + meetingCommentShow.getEvaluate().getNormal() + ")", false));
            comment.add(new CommentBean("差评(" + meetingCommentShow.getEvaluate().getBad() + ")", false));
        }
        // Both adapters are notified unconditionally, since the list may have been cleared above
        // even when no entries arrived.
        adapter.notifyDataSetChanged();
        tagAdapter.notifyDataChanged();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout layout) {
        // Keeps the layout that fired the event so the response handler can stop its animation.
        refreshLayout = (SmartRefreshLayout) layout;
        isRefresh = false;
        commentMap.put("currentPage", pageNum);
        mPresenter.getCommentList(commentMap);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout layout) {
        // Going back to page 1 and flagging a refresh makes the response replace the list instead
        // of appending to it.
        pageNum = 1;
        isRefresh = true;
        commentMap.put("currentPage", pageNum);
        mPresenter.getCommentList(commentMap);
    }

    @Override
    public void getCommentListFailed(Object o) {
        // A failed refresh or load-more ends its animation; a server message, if any, is shown.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        // The argument is cast to BaseBean, so anything else passed here throws
        // ClassCastException.
        errorTip(((BaseBean) o).getCode(), ((BaseBean) o).getMsg());
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("会友评价");
        // Page 1 is requested here; the mdId, pageSize and type put into commentMap below are
        // reused by every later request.
        id = getIntent().getStringExtra("id");
        type = getIntent().getIntExtra("type", 1);
        commentMap.put("mdId", id);  //主题Id
        commentMap.put("currentPage", pageNum);
        commentMap.put("pageSize", pageSize);
        commentMap.put("type", type);
        mPresenter.getCommentList(commentMap);

        adapter = new BaseQuickAdapter<MeetingComment, BaseViewHolder>(R.layout.item_comment, list) {
            @Override
            protected void convert(final BaseViewHolder helper, final MeetingComment item) {
                // The avatar is loaded only when the picture URL is non-empty.
                if (!TextUtils.isEmpty(item.getUserPic()))
                    GlideUtil.load(FriendCommentActivity.this, item.getUserPic(), (ImageView) helper.getView(R.id.iv_avatar));
                helper.setText(R.id.tv_name, item.getUserName());
                helper.setText(R.id.tv_meetroom_name, item.getTheme());
                helper.setText(R.id.tv_comment, item.getContent());
                helper.setText(R.id.tv_time, item.getCreateTime());
                //评论内容展开收起
                ((AppCompatTextView) helper.getView(R.id.tv_comment)).post(new Runnable() {
                    @Override
                    public void run() {
                        //当评论行数大于6行，展示 展开 按钮
                        if (((AppCompatTextView) helper.getView(R.id.tv_comment)).getLineCount() > 6) {
                            ((AppCompatTextView) helper.getView(R.id.tv_comment)).setMaxLines(6);
                            ((AppCompatTextView) helper.getView(R.id.tv_isshow)).setVisibility(View.VISIBLE);

                            ((AppCompatTextView) helper.getView(R.id.tv_isshow)).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Each click flips between six lines and unlimited lines, and
                                    // swaps the toggle's label and arrow icon to match.
                                    if (item.isOpen()) {
                                        ((AppCompatTextView) helper.getView(R.id.tv_comment)).setMaxLines(6);// 限制内容展示行数
                                        item.setOpen(false);
                                        ((AppCompatTextView) helper.getView(R.id.tv_isshow)).setText("展开");
                                        Drawable drawable = getResources().getDrawable(R.drawable.icon_down);
                                        ((AppCompatTextView) helper.getView(R.id.tv_isshow)).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                                    } else {
                                        ((AppCompatTextView) helper.getView(R.id.tv_comment)).setMaxLines(Integer.MAX_VALUE);// 收起限制
                                        item.setOpen(true);
                                        ((AppCompatTextView) helper.getView(R.id.tv_isshow)).setText("收起");
                                        Drawable drawable = getResources().getDrawable(R.drawable.icon_up);
                                        ((AppCompatTextView) helper.getView(R.id.tv_isshow)).setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                                    }

                                }
                            });
                        }
                    }
                });
                //评论星级
                ((RatingBar) helper.getView(R.id.rb_comment)).setRating(item.getScore());
                //点赞评论
                helper.getView(R.id.tv_good).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
                helper.getView(R.id.iv_avatar).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Opens the commenter's home page with the string "1" as type and
                        // getUserFrom() as id.
                        Intent intent = new Intent(FriendCommentActivity.this, PersonHomePageActivity.class);
                        intent.putExtra("type", "1");
                        intent.putExtra("id", item.getUserFrom());
                        startActivity(intent);
                    }
                });
            }
        };
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                // The tapped comment goes to CommentDetailActivity as the "comment" extra, so
                // putExtra needs MeetingComment to be Serializable or Parcelable.
                Intent intent = new Intent(FriendCommentActivity.this, CommentDetailActivity.class);
                intent.putExtra("comment", list.get(i));  // 自己选的评论数据
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // The header is inflated against recyclerView with attachToRoot false, so it takes its
        // layout params from the parent without being added; setHeaderView places it above the
        // rows.
        View view = LayoutInflater.from(this).inflate(R.layout.comment_head_view, recyclerView, false);

        TagFlowLayout mFlowLayout = (TagFlowLayout) view.findViewById(R.id.id_flowlayout);
        tagAdapter = new TagAdapter<CommentBean>(comment) {
            @Override
            public View getView(FlowLayout parent, int position, CommentBean str) {
                // A new TextView is inflated for each tab, and the selected and unselected tabs
                // differ only in background resource and text color.
                TextView tv = (TextView) LayoutInflater.from(FriendCommentActivity.this).inflate(R.layout.tv_comment, mFlowLayout, false);
                tv.setText(str.getName());
                if (str.isSelect()) {
                    tv.setBackgroundResource(R.drawable.bg_comment_uncheck);
                    tv.setTextColor(Color.parseColor("#FE666B"));
                } else {
                    tv.setBackgroundResource(R.drawable.bg_comment_check);
                    tv.setTextColor(Color.parseColor("#505050"));
                }
                return tv;
            }
        };

        mFlowLayout.setAdapter(tagAdapter);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The tapped tab is marked first, and the previous one is cleared only when it
                // differs, so exactly one stays selected. For example, tapping tab 2 while
                // lastPosition is 0 selects tab 2, clears tab 0 and stores 2.
                comment.get(position).setSelect(true);
                if (lastPosition != position) {
                    comment.get(lastPosition).setSelect(false);
                }
                lastPosition = position;
                tagAdapter.notifyDataChanged();
                //刷新
                return true;
            }
        });
        adapter.setHeaderView(view);

    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_friend_comment;
    }
}
