/*
 * Shows a list of meeting pictures from which one is picked as the cover, and marks the item whose
 * file URL equals the current cover's. setDatas and setCoverPic replace the held state and redraw
 * every row. A tap on a picture passes the view and that row's MeetFile to the CoverClick
 * listener, which may then call setCoverPic to move the mark. With no data the adapter reports one
 * row of the DEFAULT type, which inflates an empty placeholder layout and binds nothing.
 */
package com.belrerel.meeting.adapter.release.meet;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.config.CM_Adapter;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.ScreenUtils;
import com.belrerel.meeting.widgets.RCImageView;

import java.util.ArrayList;

/**
 * 修改封面列表
 */

public class MeetEditSetCoverAdapter extends RecyclerView.Adapter<MeetEditSetCoverAdapter.RelSetCoverHolder> {

    /**
     * Taken from the parent on the first onCreateViewHolder and reused for binding and image
     * loading; RecyclerView creates a holder before binding it, so it is set by the time a bind
     * reads it.
     */
    private Context mContext;
    private ArrayList<MeetFile> datas;
    /**
     * Compared by file URL, not by reference, so a different MeetFile object with the same URL
     * still counts as the cover.
     */
    private MeetFile coverPic;
    private CoverClick coverClick;

    public MeetEditSetCoverAdapter() {
    }


    /**
     * The list is held, not copied, so later changes the caller makes to it show up on the next
     * bind.
     */
    public void setDatas(ArrayList<MeetFile> datas, MeetFile coverPic) {
        this.datas = datas;
        this.coverPic = coverPic;
        notifyDataSetChanged();
    }

    /**
     * Every row is redrawn, not just the old and new cover, because the adapter does not track
     * which position held the mark.
     */
    public void setCoverPic(MeetFile coverPic) {
        this.coverPic = coverPic;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RelSetCoverHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) mContext = parent.getContext();
        View view;
        if (viewType == CM_Adapter.DEFAULT) {
            view = View.inflate(mContext, R.layout.cm_empty, null);
        } else {
            // Inflating without a parent drops the layout's root params, so a fixed width_170 by
            // width_102 size and ScreenUtils.px(9) on each side are set here.
            view = View.inflate(mContext, R.layout.adapter_meet_sets_cover, null);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(
                    mContext.getResources().getDimensionPixelOffset(R.dimen.width_170),
                    mContext.getResources().getDimensionPixelOffset(R.dimen.width_102));
            params.setMargins(ScreenUtils.px(9), ScreenUtils.px(9), ScreenUtils.px(9), ScreenUtils.px(9));
            view.setLayoutParams(params);
        }
        return new RelSetCoverHolder(view, viewType);
    }

    public class RelSetCoverHolder extends RecyclerView.ViewHolder {
        private RCImageView coverPicture;
        private AppCompatTextView coverText;
        private AppCompatImageView isCover;

        /**
         * Views are looked up only for the picture row type; in the placeholder row the fields
         * stay null, and onBindViewHolder never touches them for that type.
         */
        public RelSetCoverHolder(View view, int viewType) {
            super(view);
            if (viewType != CM_Adapter.DEFAULT) {
                coverPicture = view.findViewById(R.id.coverPicture);
                isCover = view.findViewById(R.id.isCover);
                coverText = view.findViewById(R.id.coverText);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RelSetCoverHolder holder, int position) {
        if (getItemViewType(position) != CM_Adapter.DEFAULT) {
            MeetFile data = datas.get(position);
            // getPictures is cast to String, so for a picture row it must hold a String or a
            // ClassCastException is thrown.
            GlideUtil.load(mContext, (String) data.getPictures(), holder.coverPicture);
            // Needs coverPic, and its file URL, to be non-null whenever there are rows, since
            // equals is called on that URL for every item.
            if (coverPic.getFileUrl().equals(data.getFileUrl())) {
                holder.isCover.setVisibility(View.VISIBLE);
                holder.coverText.setVisibility(View.VISIBLE);
            } else {
                holder.isCover.setVisibility(View.GONE);
                holder.coverText.setVisibility(View.GONE);
            }
            // The lambda captures this row's MeetFile, so a recycled holder gets a fresh listener
            // on each bind.
            holder.coverPicture.setOnClickListener(v -> setOnClick(v, data));
        }
    }

    private void setOnClick(View v, MeetFile data) {
        // Taps are dropped when no listener has been set.
        if (coverClick != null) coverClick.coverClick(v, data);
    }

    @Override
    public int getItemCount() {
        // A null or empty list still yields one row so the placeholder appears; for example 0
        // items gives a count of 1, and 3 items give 3.
        return datas == null || datas.size() == 0 ? 1 : datas.size();
    }

    /**
     * 设置空白页Type
     */
    @Override
    public int getItemViewType(int position) {
        // Only position 0 of an empty list is the placeholder; every other row uses the base type.
        if (position == 0 && (datas == null || datas.size() == 0)) {
            return CM_Adapter.DEFAULT;
        } else {
            return super.getItemViewType(position);
        }

    }

    public void setCoverClick(CoverClick coverClick) {
        this.coverClick = coverClick;
    }

    public interface CoverClick {
        void coverClick(View v, MeetFile responseData);
    }

}
