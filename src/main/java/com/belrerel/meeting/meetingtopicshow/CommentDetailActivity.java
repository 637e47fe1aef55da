/*
 * Fills one screen from a MeetingComment: avatar, author name, theme, score with 分 appended,
 * content and creation time. Nothing is fetched, and a missing extra leaves the views as the
 * layout has them.
 */
package com.belrerel.meeting.meetingtopicshow;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.base.BaseActivity;
import com.belrerel.meeting.base.BasePresenter;
import com.belrerel.meeting.bean.MeetingComment;
import com.belrerel.meeting.utils.GlideUtil;

/**
 * Shows one comment in full: the "comment" extra (a MeetingComment) from the comment lists.
 */
public class CommentDetailActivity extends BaseActivity {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_meetroom_name)
    TextView tvTheme;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_time)
    TextView tvTime;

    @Override
    public int getLayoutId() {
        return R.layout.ac_comment_detail;
    }

    @Override
    public BasePresenter loadPresenter() {
        return null;
    }

    @Override
    public void createView(Bundle savedInstanceState) {
        setTitle("评价详情");
        MeetingComment comment = (MeetingComment) getIntent().getSerializableExtra("comment");
        // With no comment, only the title is set.
        if (comment == null) {
            return;
        }
        // An empty picture URL skips the load and leaves the avatar view's own image.
        if (!TextUtils.isEmpty(comment.getUserPic())) {
            GlideUtil.load(this, comment.getUserPic(), ivAvatar);
        }
        tvName.setText(comment.getUserName());
        // The theme view shows the target's name whenever the theme is empty.
        tvTheme.setText(!TextUtils.isEmpty(comment.getTheme()) ? comment.getTheme() : comment.getTargetName());
        // Example: a score of 4 shows as "4分".
        tvScore.setText(comment.getScore() + "分");
        tvComment.setText(comment.getContent());
        tvTime.setText(comment.getCreateTime());
    }
}
