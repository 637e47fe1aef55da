/*
 * Shows one grid cell per picture, followed by an add cell while fewer than nine pictures are
 * present. Picture cells show the image, a delete button and a play icon for file types containing
 * "1", and they report taps by position. The add cell calls addPicture. setDatas sends no change
 * notice, so data must be set before the grid lays out.
 */
package com.belrerel.meeting.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.place.RePlaceFileBean;
import com.belrerel.meeting.main.ui.widgets.ProgressView;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.ScreenUtils;
import com.belrerel.meeting.widgets.RCImageView;

import java.util.List;

public class SelectPictureAdapter extends RecyclerView.Adapter<SelectPictureAdapter.SelectPictureHolder> {

    private Context mContext;
    /**
     * Shared with the caller, not copied; null or empty shows only the add cell.
     */
    private List<RePlaceFileBean> datas;

    public void setDatas(List<RePlaceFileBean> datas) {
        this.datas = datas;
    }

    @NonNull
    @Override
    public SelectPictureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null)
            mContext = parent.getContext();
        View view = View.inflate(mContext, R.layout.adapter_select_picture, null);
        // Each cell is a fixed square of width_100 on both sides with a margin of
        // ScreenUtils.px(9) all round. The size is set explicitly because the view is inflated
        // without a parent.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(mContext.getResources().getDimensionPixelOffset(R.dimen.width_100), mContext.getResources().getDimensionPixelOffset(R.dimen.width_100));
        layoutParams.setMargins(ScreenUtils.px(9), ScreenUtils.px(9), ScreenUtils.px(9), ScreenUtils.px(9));
        view.setLayoutParams(layoutParams);
        return new SelectPictureHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull SelectPictureHolder holder, int position) {
        // Positions below datas.size() are pictures. The position equal to size is the add cell,
        // which getItemCount includes only while size is under nine.
        if (datas != null && datas.size() != 0 && datas.size() != position) {
            holder.pictureDelete.setVisibility(View.VISIBLE);
            holder.progress.setVisibility(View.GONE);
            if (datas.get(position).getFileType().contains("1")) {
                holder.playImage.setVisibility(View.VISIBLE);
            } else {
                holder.playImage.setVisibility(View.GONE);
            }
            // The bean keeps a reference to this cell's progress view, which starts hidden here.
            datas.get(position).setProgressView(holder.progress);
            // The image source is the pictures field read as a String when non-empty, otherwise
            // the object key, otherwise an empty string.
            GlideUtil.load(mContext,  !TextUtils.isEmpty((String)datas.get(position).getPictures())?(String)datas.get(position).getPictures():  !TextUtils.isEmpty(datas.get(position).getObjectKey())? datas.get(position).getObjectKey() :"", holder.selectPicture);
            holder.selectPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectPicture != null)
                        selectPicture.editPicture(position);
                }
            });
            holder.pictureDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectPicture != null)
                        selectPicture.deletePicture(position);
                }
            });
        } else {
            // The add cell resets every overlay, because the view may have been a picture cell
            // before it was recycled.
            GlideUtil.load(mContext, R.drawable.select_picture_default, holder.selectPicture);
            holder.pictureDelete.setVisibility(View.GONE);
            holder.playImage.setVisibility(View.GONE);
            holder.progress.setVisibility(View.GONE);
            holder.selectPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (selectPicture != null)
                        selectPicture.addPicture();
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Worked counts: null or empty gives 1 (add cell only); 3 pictures give 4 (cells 0-2 plus
        // the add cell at 3); 9 or more give exactly the picture count, with no add cell.
        return datas == null ? 1 : datas.size() == 0 ? 1 : datas.size() < 9 ? datas.size() + 1 : datas.size();
    }

    public class SelectPictureHolder extends RecyclerView.ViewHolder {

        private RCImageView selectPicture;
        private AppCompatImageView pictureDelete;
        private AppCompatImageView playImage;
        private ProgressView progress;

        public SelectPictureHolder(View itemView, int viewType) {
            super(itemView);
            selectPicture = itemView.findViewById(R.id.selectPicture);
            pictureDelete = itemView.findViewById(R.id.pictureDelete);
            playImage = itemView.findViewById(R.id.playImage);
            progress = itemView.findViewById(R.id.progress);
        }
    }

    private SelectPicture selectPicture;

    public void setClick(SelectPicture selectPicture) {
        this.selectPicture = selectPicture;
    }

    public interface SelectPicture {
        void addPicture();

        void editPicture(int position);

        void deletePicture(int position);
    }

}
