/*
 * RecyclerView adapter for choosing up to nine LocalMedia items for a comment, drawn as square
 * thumbnails with a trailing add tile. setDatas replaces the list; getItemCount adds the tile
 * while below nine; onBindViewHolder draws the tile or an item and routes taps to the
 * SelectPicture callback from setClick.
 */
package com.belrerel.meeting.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belrerel.meeting.R;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.ScreenUtils;
import com.belrerel.meeting.widgets.RCImageView;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

public class CommentPublishPictureAdater extends RecyclerView.Adapter<CommentPublishPictureAdater.CommentPublishPictureHolder> {
    private Context mContext;
    private List<LocalMedia> datas;
    private SelectPicture selectPicture;

    public void setDatas(List<LocalMedia> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommentPublishPictureAdater.CommentPublishPictureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No constructor supplies a context, so it comes from the first parent.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = View.inflate(mContext, R.layout.adapter_comment_publish_picture, null);

        CommentPublishPictureHolder selectPictureHolder = new CommentPublishPictureHolder(view);
        // Each tile is a width_83 square with ScreenUtils.px(4) on every side.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(mContext.getResources().getDimensionPixelOffset(R.dimen.width_83), mContext.getResources().getDimensionPixelOffset(R.dimen.width_83));
        layoutParams.setMargins(ScreenUtils.px(4), ScreenUtils.px(4), ScreenUtils.px(4), ScreenUtils.px(4));
        view.setLayoutParams(layoutParams);
        return selectPictureHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull CommentPublishPictureAdater.CommentPublishPictureHolder holder, int position) {
        // An empty list, or the slot just past the last item, is the add tile.
        if (datas == null || datas.size() == 0 || datas.size() == position) {
            GlideUtil.load(mContext, R.drawable.add_photo_video, holder.selectPicture);
            holder.pictureDelete.setVisibility(View.GONE);
            holder.playImage.setVisibility(View.GONE);
            holder.selectPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectPicture != null) {
                        selectPicture.addPicture();
                    }
                }
            });
            return;
        }

        LocalMedia media = datas.get(position);
        holder.pictureDelete.setVisibility(View.VISIBLE);
        // Media whose picture type contains "video" get the play icon.
        if (media.getPictureType().contains("video")) {
            holder.playImage.setVisibility(View.VISIBLE);
        } else {
            holder.playImage.setVisibility(View.GONE);
        }
        GlideUtil.load(mContext, media.getPath(), holder.selectPicture);
        // Listeners capture the position at bind time and pass it to the callback.
        holder.selectPicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectPicture != null) {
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

    @Override
    public int getItemCount() {
        // 0 items give 1 tile, 5 give 6 with the add tile at position 5, and 9 give 9 with no
        // tile, so adding stops at nine.
        return datas == null || datas.size() == 0 ? 1 : datas.size() < 9 ? datas.size() + 1 : datas.size();
    }

    public void setClick(CommentPublishPictureAdater.SelectPicture selectPicture) {
        this.selectPicture = selectPicture;
    }

    public interface SelectPicture {
        /**
         * 增加图片
         */
        void addPicture();

        /**
         * 编辑图片
         *
         * @param position 图片位置
         */
        void editPicture(int position);

        /**
         * 删除图片
         *
         * @param position 图片位置
         */
        void deletePicture(int position);
    }

    public class CommentPublishPictureHolder extends RecyclerView.ViewHolder {
        private RCImageView selectPicture;
        private AppCompatImageView pictureDelete, playImage;

        public CommentPublishPictureHolder(View itemView) {
            super(itemView);
            selectPicture = (RCImageView) itemView.findViewById(R.id.selectPicture);
            pictureDelete = (AppCompatImageView) itemView.findViewById(R.id.pictureDelete);
            playImage = (AppCompatImageView) itemView.findViewById(R.id.playImage);
        }
    }
}
