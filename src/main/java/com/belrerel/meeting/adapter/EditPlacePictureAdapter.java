/*
 * Shows an editable grid of place pictures and videos as fixed-size square tiles, followed by one
 * add tile while fewer than 60 items are held. Callers hand in the list through either setDatas
 * overload and register a SelectPicture listener with setClick. Taps on a tile, its delete icon or
 * the add tile go to that listener, with the tile's adapter position where one applies. Each bound
 * item also receives its tile's progress view, so code holding the item can reach that view.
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
import com.belrerel.meeting.bean.place.RePlaceFileBean;
import com.belrerel.meeting.main.ui.widgets.ProgressView;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.ScreenUtils;
import com.belrerel.meeting.widgets.RCImageView;

import java.util.List;

public class EditPlacePictureAdapter extends RecyclerView.Adapter<EditPlacePictureAdapter.SelectPictureHolder> {

    /**
     * Taken from the first parent seen in onCreateViewHolder, then reused for every later
     * inflation and image load.
     */
    private Context mContext;

    private List<RePlaceFileBean> datas;

    /**
     * Holds the given list reference and cover item, then redraws every tile, so edits made to
     * that list later show only after another notify call.
     */
    public void setDatas(List<RePlaceFileBean> datas, RePlaceFileBean coverPic) {
        this.datas = datas;
        this.coverPic = coverPic;
        notifyDataSetChanged();
    }

    private SelectPicture selectPicture;

    /**
     * Same as the other overload, but stores the type value instead of the cover item.
     */
    public void setDatas(List<RePlaceFileBean> datas, int type) {
        this.datas = datas;
        this.type = type;
        notifyDataSetChanged();
    }

    private int type;

    private RePlaceFileBean coverPic;

    @NonNull
    @Override
    public SelectPictureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) mContext = parent.getContext();
        // Inflated with no parent, so the root layout parameters from the XML are not applied; the
        // square size and margins set below supply them instead.
        View v = View.inflate(mContext, R.layout.adapter_add_partner_picture, null);
        RecyclerView.LayoutParams l = new RecyclerView.LayoutParams (mContext.getResources()
                .getDimensionPixelOffset(R.dimen.width_100),mContext.getResources().getDimensionPixelOffset(R.dimen.width_100));
        // Each side gets ScreenUtils.px(9), so tiles are spaced evenly in the grid.
        l.setMargins(ScreenUtils.px(9),ScreenUtils.px(9),ScreenUtils.px(9),ScreenUtils.px(9));
        v.setLayoutParams(l);
        return new SelectPictureHolder(v,viewType);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull SelectPictureHolder holder, int position) {
        //最后一位为添加图片按钮
        if (datas == null || datas.size() == 0 || datas.size() == position){
            // Add tile: shows the default picture and hides the delete, play, progress and cover
            // views, because a recycled holder may still show them from a picture tile.
            GlideUtil.load(mContext, R.drawable.select_picture_default,holder.selectPicture);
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
        }else {
            /**
             * 设置标签
             * */
            if (datas.get(position).getCover() == 1){
                // The cover label appears only for items whose cover flag is 1; every other value
                // hides it.
                holder.coverText.setVisibility(View.VISIBLE);
            }else {
                holder.coverText.setVisibility(View.GONE);
            }
            holder.pictureDelete.setVisibility(View.VISIBLE);
            holder.progress.setVisibility(View.GONE);
            // File type "1" marks a video and shows the play icon; any other non-empty type hides
            // it.
            if (!TextUtils.isEmpty(datas.get(position).getFileType())){
                if (datas.get(position).getFileType().equals("1")) {
                    holder.playImage.setVisibility(View.VISIBLE);
                } else {
                    holder.playImage.setVisibility(View.GONE);
                }
            }
            // The progress view starts hidden, and the item keeps a reference to this tile's
            // progress view so code holding the item can drive it.
            datas.get(position).setProgressView(holder.progress);

            // Image source, in order: the object key when set, else the pictures value read as a
            // String, else an empty string.
            GlideUtil.load(mContext, TextUtils.isEmpty(datas.get(position).getObjectKey())? TextUtils.isEmpty((String) datas.get(position).getPictures())?"":(String) datas.get(position).getPictures():datas.get(position).getObjectKey(), holder.selectPicture);
            holder.selectPicture.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectPicture != null) {
                        // The index sent is the position captured when this tile was bound.
                        selectPicture.editPicture(position);
                    }
                }
            });
            holder.pictureDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (selectPicture != null) {
                        // Delete reports the same bind-time position as edit, so the listener
                        // removes by that index.
                        selectPicture.deletePicture(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Worked counts: no items give 1 tile (add only), 5 items give 6, and 60 or more items
        // give exactly that many, with no add tile.
        if (datas == null  || datas.size() == 0)
            return 1;
        if (datas.size() >= 60)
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
         * Looks up the same five child views on every tile, add tile included, whatever the view
         * type.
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
