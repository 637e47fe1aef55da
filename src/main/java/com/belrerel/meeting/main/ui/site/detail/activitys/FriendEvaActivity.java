/*
 * Shows member reviews for the item whose id and type come in through launch. createView reads
 * those extras and asks the presenter for the first page of three comments. It then builds a
 * RecyclerView whose header holds a flow layout of checkbox tags. When the presenter answers
 * through getEva, the four count labels and the comment rows are appended to the shared lists
 * comment and list, and both adapters redraw. Tapping a row opens the comment detail screen for
 * that comment.
 */
package com.belrerel.meeting.main.ui.site.detail.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.bean.MeetingComment;
import com.belrerel.meeting.bean.Sudoku;
import com.belrerel.meeting.bean.place.detail.MeetingCommentShowBean;
import com.belrerel.meeting.main.ui.site.detail.IView.FriendEvaView;
import com.belrerel.meeting.main.ui.site.detail.presenter.FriendEvaPresenter;
import com.belrerel.meeting.meetingtopicshow.CommentDetailActivity;
import com.belrerel.meeting.utils.GlideUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 会友评价
 */
public class FriendEvaActivity extends BaseActivity<FriendEvaPresenter> implements FriendEvaView {

    /**
     * Extra keys that launch writes and createView reads back, so both sides must keep using these
     * same fields.
     */
    private static String ID = "id";
    private static String TYPE = "type";
    private String id;
    private int type;
    private Intent intent;
    /**
     * Header tag labels, filled by getEva; tagAdapter holds this same list, so it must be changed
     * in place, not replaced.
     */
    List<String> comment = new ArrayList<>();
    @BindView(R.id.rv)
    RecyclerView recyclerView;
    BaseQuickAdapter<MeetingComment, BaseViewHolder> adapter;
    /**
     * Rows shown by adapter; like comment, it is passed to the adapter once and must be mutated in
     * place for notifyDataSetChanged to show new items.
     */
    List<MeetingComment> list = new ArrayList<>();
    List<Sudoku> sudokuList = new ArrayList<>();
    TagAdapter<String> tagAdapter;

    /**
     * Starts this screen with the id and type as extras; createView falls back to type 0 when the
     * type extra is absent.
     */
    public static void launch(Context context, String id, int type) {
        Intent intent = new Intent(context, FriendEvaActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("会友评价");
        // If the intent is null, id stays null and type stays 0, and the request below is still
        // sent with those values.
        intent = getIntent();
        if (null != intent) {
            id = intent.getStringExtra(ID);
            type = intent.getIntExtra(TYPE, 0);
        }
        // Request parameters: the first page with a page size of 3, keyed by the names the
        // presenter's call sends on.
        Map<String, Object> map = new HashMap<>();
        map.put("mdId", id);
        map.put("type", type);
        map.put("currentPage", 1);
        map.put("pageSize", 3);
        // getEva later uses tagAdapter and adapter, so the answer must arrive after the rest of
        // this method has built them.
        mPresenter.getEva(map);
        sudokuList.add(new Sudoku(0, "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1546582361208&di=05072cab61bacce38f64fd88beea050c&imgtype=0&src=http%3A%2F%2Fwww.jituwang.com%2Fuploads%2Fallimg%2F151206%2F258180-151206102H989.jpg"));
        sudokuList.add(new Sudoku(0, "https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1546582361208&di=05072cab61bacce38f64fd88beea050c&imgtype=0&src=http%3A%2F%2Fwww.jituwang.com%2Fuploads%2Fallimg%2F151206%2F258180-151206102H989.jpg"));
        sudokuList.add(new Sudoku(1, "http://vjs.zencdn.net/v/oceans.mp4"));

        // Binds each MeetingComment to an item_comment row: the avatar is loaded through GlideUtil
        // with the default head image as fallback, then the text fields and the star rating are
        // set.
        adapter = new BaseQuickAdapter<MeetingComment, BaseViewHolder>(R.layout.item_comment, list) {
            @Override
            protected void convert(BaseViewHolder helper, MeetingComment item) {
                GlideUtil.load(mContext, item.getUserFrom(), (ImageView) helper.getView(R.id.iv_avatar), R.drawable.img_default_head);
                helper.setText(R.id.tv_name, item.getUserName());
                helper.setText(R.id.tv_time, item.getCreateTime());
                helper.setText(R.id.tv_meetroom_name, item.getTargetName());
                helper.setText(R.id.tv_comment, item.getContent());
                RatingBar ratingBar = helper.getView(R.id.rb_comment);
                ratingBar.setRating(item.getScore());
                helper.getView(R.id.tv_good).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }
        };
        // Passes the clicked row's MeetingComment under "comment"; putExtra only compiles if that
        // type is Serializable or Parcelable.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(FriendEvaActivity.this, CommentDetailActivity.class);
                intent.putExtra("comment", list.get(position));
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // Inflated with the RecyclerView as parent so its layout params resolve, but not attached;
        // setHeaderView at the end adds it.
        View view = LayoutInflater.from(this).inflate(R.layout.comment_head_view, recyclerView, false);
        final TagFlowLayout mFlowLayout = (TagFlowLayout) view.findViewById(R.id.id_flowlayout);
        // Builds one CheckBox per label; the list starts empty, so no tags appear until getEva
        // fills it and calls notifyDataChanged.
        tagAdapter = new TagAdapter<String>(comment) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                final CheckBox tv = (CheckBox) LayoutInflater.from(FriendEvaActivity.this).inflate(R.layout.tv_comment,
                        mFlowLayout, false);
                tv.setText(s);
                // The first tag starts selected; the checked listener then keeps the selected
                // state equal to the checked state so state drawables follow it.
                if (position == 0) {
                    tv.setSelected(true);
                }
                tv.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        tv.setSelected(isChecked);
                    }
                });
                return tv;
            }
        };
        mFlowLayout.setAdapter(tagAdapter);
        mFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Shows the tapped tag's label as a toast; returning true marks the click as
                // consumed.
                Toast.makeText(FriendEvaActivity.this, comment.get(position), Toast.LENGTH_SHORT).show();
                return true;
            }
        });
        adapter.setHeaderView(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.ac_friend_comment;
    }

    @Override
    public FriendEvaPresenter loadPresenter() {
        return new FriendEvaPresenter();
    }

    /**
     * Appends four labels formatted as name plus count in brackets, in the order total, good,
     * normal, bad; with a total of 12 the first becomes the label followed by "(12)". Nothing is
     * cleared first, so a second call adds four more tags and repeats the rows.
     */
    @Override
    public void getEva(MeetingCommentShowBean commentShowBean) {
        comment.add("全部(" + commentShowBean.getEvaluate().getTotal() + ")");
        comment.add("好评(" + commentShowBean.getEvaluate().getGood() + ")");
        comment.add("中评(" + commentShowBean.getEvaluate().getNormal() + ")");
        comment.add("差评(" + commentShowBean.getEvaluate().getBad() + ")");
        // A null or empty comment list adds no rows, but the four count tags are still added
        // above.
        if (null != commentShowBean.getMeetingCommentVoList() && commentShowBean.getMeetingCommentVoList().size() > 0) {
            for (int i = 0; i < commentShowBean.getMeetingCommentVoList().size(); i++) {
                list.add(commentShowBean.getMeetingCommentVoList().get(i).getMeetingComment());
            }
        }
        // Both adapters read the lists changed above, so both must be told to redraw.
        tagAdapter.notifyDataChanged();
        adapter.notifyDataSetChanged();
    }
}
