/*
 * RecyclerView adapter drawing MeetFile items as square thumbnails, optionally followed by an add
 * tile. The setDatas overloads replace the list and refresh; getItemCount decides whether the
 * extra tile exists and onBindViewHolder draws either that tile or an item. Taps go to the
 * SelectPicture callback set by setClick: addPicture from the tile, editPicture and deletePicture
 * with the item position.
 */
package com.belrerel.meeting.adapter;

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

public class AddPartnerPictureAdapter extends RecyclerView.Adapter<AddPartnerPictureAdapter.SelectPictureHolder> {
    private Context mContext;
    private List<MeetFile> datas;
    private AddPartnerPictureAdapter.SelectPicture selectPicture;
    /**
     * When true, both the delete icon and the add tile are hidden.
     */
    private boolean isShowDelete;
    private int type;

    public void setDatas(List<MeetFile> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    public void setDatas(List<MeetFile> datas, int type) {
        this.datas = datas;
        this.type = type;
        notifyDataSetChanged();
    }

    public void setDatas(List<MeetFile> datas, boolean isShowDelete) {
        this.datas = datas;
        this.isShowDelete = isShowDelete;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AddPartnerPictureAdapter.SelectPictureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // No constructor supplies a context, so it comes from the first parent; binding relies on
        // it being set here.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = View.inflate(mContext, R.layout.adapter_add_partner_picture, null);

        SelectPictureHolder selectPictureHolder = new SelectPictureHolder(view, viewType);
        // Each tile is a width_100 square with ScreenUtils.px(9) on every side, set explicitly
        // because the view was inflated without a parent.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(mContext.getResources().getDimensionPixelOffset(R.dimen.width_100), mContext.getResources().getDimensionPixelOffset(R.dimen.width_100));
        layoutParams.setMargins(ScreenUtils.px(9), ScreenUtils.px(9), ScreenUtils.px(9), ScreenUtils.px(9));
        view.setLayoutParams(layoutParams);
        return selectPictureHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull AddPartnerPictureAdapter.SelectPictureHolder holder, int position) {
        // An empty list, or the slot just past the last item, is the add tile; with isShowDelete
        // set the view is left untouched.
        if (datas == null || datas.size() == 0 || datas.size() == position) {
            if (!isShowDelete) {
                GlideUtil.load(mContext, R.drawable.select_picture_default, holder.selectPicture);
                holder.pictureDelete.setVisibility(View.GONE);
                holder.playImage.setVisibility(View.GONE);
                holder.progress.setVisibility(View.GONE);
                holder.coverText.setVisibility(View.GONE);
                holder.selectPicture.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (selectPicture != null) {
                            selectPicture.addPicture();
                        }
                    }
                });
            }

            return;
        }

        // belong 1 shows the cover label; fileType 1 shows the play icon.
        if (datas.get(position).getBelong() == 1) {
            holder.coverText.setVisibility(View.VISIBLE);
        } else {
            holder.coverText.setVisibility(View.GONE);
        }

        // Note the inversion: isShowDelete true hides the delete icon.
        holder.pictureDelete.setVisibility(isShowDelete ? View.GONE : View.VISIBLE);
        holder.progress.setVisibility(View.GONE);
        if (datas.get(position).getFileType() == 1) {
            holder.playImage.setVisibility(View.VISIBLE);
        } else {
            holder.playImage.setVisibility(View.GONE);
        }
        // The item keeps this row's progress view, hidden here; a recycled row hands the same view
        // to a later item.
        datas.get(position).setProgressView(holder.progress);
        // Source falls back from file URL to local path to an empty string.
        GlideUtil.load(mContext, !TextUtils.isEmpty(datas.get(position).getFileUrl()) ? datas.get(position).getFileUrl() : !TextUtils.isEmpty(datas.get(position).getPath()) ? datas.get(position).getPath() : "", holder.selectPicture);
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
        // With isShowDelete, items only. Otherwise a tile follows the items while fewer than 60: 0
        // items give 1, 3 give 4 with the tile at position 3, and 60 give 60 with no tile.
        if (isShowDelete) {
            return datas != null ? datas.size() : 0;
        }
        return datas == null || datas.size() == 0 ? 1 : datas.size() < 60 ? datas.size() + 1 : datas.size();
    }

    public void setClick(AddPartnerPictureAdapter.SelectPicture selectPicture) {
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

    public class SelectPictureHolder extends RecyclerView.ViewHolder {
        private RCImageView selectPicture;
        private AppCompatImageView pictureDelete, playImage;
        private AppCompatTextView coverText;
        private ProgressView progress;

        public SelectPictureHolder(View itemView, int viewType) {
            super(itemView);
            selectPicture = (RCImageView) itemView.findViewById(R.id.selectPicture);
            pictureDelete = (AppCompatImageView) itemView.findViewById(R.id.pictureDelete);
            playImage = (AppCompatImageView) itemView.findViewById(R.id.playImage);
            progress = (ProgressView) itemView.findViewById(R.id.progress);
            coverText = (AppCompatTextView) itemView.findViewById(R.id.coverText);
        }
    }
}
