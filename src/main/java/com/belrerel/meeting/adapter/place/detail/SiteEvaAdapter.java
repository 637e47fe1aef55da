/*
 * Lists venue comments in a RecyclerView, binding each MeetingCommentVoBean's inner MeetingComment
 * to a row with an avatar, name, star rating, date and text, and caps the list at three rows. A
 * null list is shown as one cm_empty placeholder, while an empty but non-null list shows no rows.
 * setDatas replaces the list and refreshes at once. The EXPAND type reported by getItemViewType is
 * built and bound the same way as an ordinary comment row, because only DEFAULT is handled
 * separately.
 */
package com.belrerel.meeting.adapter.place.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.MeetingComment;
import com.belrerel.meeting.bean.place.detail.MeetingCommentVoBean;
import com.belrerel.meeting.config.CM_Adapter;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.widgets.RCImageView;

import java.util.List;

public class SiteEvaAdapter extends RecyclerView.Adapter<SiteEvaAdapter.SiteEvaViewHolder> {

    private Context mContext;
    //最新展示的位置，允许长度
    private int expandNumber = 2;
    //是否展开
    private boolean isExpand = false;
    private List<MeetingCommentVoBean> datas;

    public void setDatas(List<MeetingCommentVoBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SiteEvaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view;

        if (viewType == CM_Adapter.DEFAULT) {
            // No layout params are set on the placeholder; only comment rows are forced to full
            // width.
            view = View.inflate(mContext, R.layout.cm_empty, null);
        } else {
            view = View.inflate(mContext, R.layout.adapter_eva, null);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }

        return new SiteEvaViewHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull SiteEvaViewHolder holder, int position) {
        // The placeholder has no bound views, so nothing is filled for it.
        if (getItemViewType(position) != CM_Adapter.DEFAULT) {
            MeetingCommentVoBean meetingCommentVoBean = datas.get(position);
            MeetingComment meetingComment = meetingCommentVoBean.getMeetingComment();
            // The avatar URL comes from getUserFrom, with icon_default_gray handed to GlideUtil as
            // the default image.
            GlideUtil.load(mContext, meetingComment.getUserFrom(), holder.head, R.drawable.icon_default_gray);
            holder.nickName.setText(meetingComment.getUserName());
            holder.evaRating.setRating(meetingComment.getScore());
            holder.evaDate.setText(meetingComment.getCreateTime());
            holder.evaContent.setText(meetingComment.getContent());
        }
    }

    @Override
    public int getItemCount() {
        if (datas == null) {
            return 1;
        } else {
            // Example: 5 comments give 3 rows, 2 give 2, and an empty list gives 0 with no
            // placeholder.
            return datas.size() > 3 ? 3 : datas.size();
        }
    }

    public class SiteEvaViewHolder extends RecyclerView.ViewHolder {

        private RCImageView head;
        private AppCompatTextView nickName;
        private RatingBar evaRating;
        private AppCompatTextView evaDate;
        private AppCompatTextView evaContent;

        public SiteEvaViewHolder(View view, int viewType) {
            super(view);
            // Placeholder holders leave every view field null.
            if (viewType != CM_Adapter.DEFAULT) {
                head = view.findViewById(R.id.head);
                nickName = view.findViewById(R.id.nickName);
                evaRating = view.findViewById(R.id.evaRating);
                evaDate = view.findViewById(R.id.evaDate);
                evaContent = view.findViewById(R.id.evaContent);
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only a null list yields the placeholder; an empty list never reaches position 0.
        if (datas == null && position == 0) {
            return CM_Adapter.DEFAULT;
        } else {
            // While collapsed, position 2 (equal to expandNumber) reports EXPAND; with the count
            // capped at three, this is the last comment shown.
            if (!isExpand && position == this.expandNumber) {
                return CM_Adapter.EXPAND;
            }
            if (isExpand && position == datas.size()) {
                return CM_Adapter.EXPAND;
            }
        }
        return super.getItemViewType(position);
    }
}
