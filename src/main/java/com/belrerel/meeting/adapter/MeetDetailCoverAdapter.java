/*
 * Shows meeting detail cover images and videos as fixed-size tiles, followed by an add tile while
 * fewer than 9 items are held. Items come in through setDatas, and setClick registers the
 * SelectPicture listener that receives add, edit and delete taps with the tile position. When
 * exactly three items are held, the add tile is still laid out but hidden, so it takes no taps.
 * Each bound item receives its tile's progress view.
 */
package com.belrerel.meeting.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.main.ui.widgets.ProgressView;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.ScreenUtils;
import com.belrerel.meeting.widgets.RCImageView;

import java.util.List;

public class MeetDetailCoverAdapter extends RecyclerView.Adapter<MeetDetailCoverAdapter.SelectPictureHolder> {

    /**
     * Taken from the first parent seen in onCreateViewHolder and reused for every later inflation
     * and image load.
     */
    private Context mContext;

    private List<MeetFile> datas;

    /**
     * Holds the given list reference and redraws every tile.
     */
    public void setDatas(List<MeetFile> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    private SelectPicture selectPicture;

    /**
     * Same as setDatas(List), but also stores the type value.
     */
    public void setDatas(List<MeetFile> datas, int type) {
        this.datas = datas;
        this.type = type;
        notifyDataSetChanged();
    }

    private int type;

    @NonNull
    @Override
    public SelectPictureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) mContext = parent.getContext();
        // Inflated with no parent, so the width_170 by width_102 rectangle and the margins set
        // below are what size the tile.
        View v = View.inflate(mContext, R.layout.adapter_edit_meet_cover, null);
        RecyclerView.LayoutParams l = new RecyclerView.LayoutParams (mContext.getResources()
                .getDimensionPixelOffset(R.dimen.width_170),mContext.getResources().getDimensionPixelOffset(R.dimen.width_102));
        // ScreenUtils.px(9) on each side spaces the tiles evenly.
        l.setMargins(ScreenUtils.px(9),ScreenUtils.px(9),ScreenUtils.px(9),ScreenUtils.px(9));
        v.setLayoutParams(l);
        return new SelectPictureHolder(v,viewType);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull SelectPictureHolder holder, int position) {
        // Reset on each bind because the add-tile branch can hide this view for the three-item
        // case.
        holder.selectPicture.setVisibility(View.VISIBLE);
        //最后一位为添加图片按钮
        if (datas == null || datas.size() == 0 || datas.size() == position){
            // Add tile: shows the cover background image and hides delete, play, progress and
            // label, which a recycled picture tile may still show.
            GlideUtil.load(mContext, R.drawable.icon_edit_detail_cover_bg,holder.selectPicture);
            holder.pictureDelete.setVisibility(View.GONE);
            holder.playImage.setVisibility(View.GONE);
            holder.progress.setVisibility(View.GONE);
            holder.coverText.setVisibility(View.GONE);
            holder.selectPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectPicture != null){
                        selectPicture.addPicture();
                    }
                }
            });

            //已有3张时隐藏添加按钮
            if (datas != null && datas.size() == 3 && datas.size() == position){
                // Each bind first makes it VISIBLE again, so a recycled holder shows once more
                // after the list drops below 3.
                holder.selectPicture.setVisibility(View.GONE);
            }
        }else {
            /**
             * 设置标签
             * */
            if (datas.get(position).getBelong() == 1){
                // The label appears only when the item's belong value is 1.
                holder.coverText.setVisibility(View.VISIBLE);
            }else {
                holder.coverText.setVisibility(View.GONE);
            }
            holder.pictureDelete.setVisibility(View.VISIBLE);
            holder.progress.setVisibility(View.GONE);
            // File type 1 shows the play icon; any other value hides it.
            if (datas.get(position).getFileType() == 1){
                holder.playImage.setVisibility(View.VISIBLE);
            }else {
                holder.playImage.setVisibility(View.GONE);
            }
            // Progress starts hidden, and the item keeps this tile's progress view so code holding
            // the item can drive it.
            datas.get(position).setProgressView(holder.progress);

            // Image source, in order: the file URL when set, else the local path, else an empty
            // string.
            GlideUtil.load(mContext,TextUtils.isEmpty(datas.get(position).getFileUrl()) ?
                            (TextUtils.isEmpty(datas.get(position).getPath())?"":
                                    datas.get(position).getPath()):
                            datas.get(position).getFileUrl(),
                    holder.selectPicture);
            holder.selectPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectPicture != null) {
                        // Edit and delete both report the position captured when this tile was
                        // bound.
                        selectPicture.editPicture(position);
                    }
                }
            });
            holder.pictureDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectPicture != null) {
                        selectPicture.deletePicture(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Worked counts: none gives 1 (add tile), 2 items give 3 with the add tile at position 2,
        // and 3 items give 4 with the add tile at position 3 hidden.
        if (datas == null  || datas.size() == 0)
            return 1;
        // At 9 or more items the count equals the list size, so no add tile is bound.
        if (datas.size() >= 9)
            return datas.size();
        return datas.size() + 1;
    }

    //点击事件
    public interface SelectPicture {
        //添加图片
        void addPicture();
        //编辑图片
        void editPicture(int position);
        //删除图片
        void deletePicture(int position);
    }

    public void setClick(SelectPicture it) {
        selectPicture = it;
    }

    //图片
    public class SelectPictureHolder extends RecyclerView.ViewHolder {
        //图片
        private RCImageView selectPicture;
        //删除图片
        private AppCompatImageView pictureDelete;
        //播放视频
        private AppCompatImageView playImage;
        //进度条显示
        private ProgressView progress;
        private AppCompatTextView coverText;

        /**
         * Looks up the same five child views on every tile, add tile included.
         */
        public SelectPictureHolder(View v,int viewType){
            super(v);
            selectPicture = v.findViewById(R.id.selectPicture);
            pictureDelete = v.findViewById(R.id.pictureDelete);
            playImage = v.findViewById(R.id.playImage);
            progress = v.findViewById(R.id.progress);
            coverText = v.findViewById(R.id.coverText);
        }
    }
}
