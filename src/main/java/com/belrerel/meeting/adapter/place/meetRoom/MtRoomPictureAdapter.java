/*
 * Shows a vertical list of picture groups. Each row has the group's type label, a count shown as
 * "n/9", and a nested two-column grid fed by its own MtRoomShowPicOrVideoAdapter. setDatas
 * replaces the whole list and redraws every row. Each holder creates its inner adapter once, and
 * binding only pushes a new picture list into it. When an inner cell is recycled, the shared
 * NiceVideoPlayerManagers player is released if that cell's player is the current one.
 */
package com.belrerel.meeting.adapter.place.meetRoom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.release.RelEditPictureBean;
import com.belrerel.meeting.utils.ScreenUtils;
import com.xiao.nicevideoplayers.NiceVideoPlayerManagers;
import com.xiao.nicevideoplayers.NiceVideoPlayers;

import java.util.ArrayList;

public class MtRoomPictureAdapter extends RecyclerView.Adapter<MtRoomPictureAdapter.MtRoomPictureHolder> {
    /**
     * Groups shown one per row; it stays null until setDatas is called, and the list then shows no
     * rows.
     */
    private ArrayList<RelEditPictureBean> datas;
    public void setDatas(ArrayList<RelEditPictureBean> datas){
        this.datas = datas;
        notifyDataSetChanged();
    }
    private Context mContext;
    @NonNull
    @Override
    public MtRoomPictureHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context comes from the first parent and is reused for every later inflation and for
        // the inner grid layout managers.
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View itemView = View.inflate(mContext, R.layout.adapter_fg_mt_room_picture,null);
        // The row fills the parent's width, and the top margin separates one group from the next.
        RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, ScreenUtils.px(10.f),0,0);
        itemView.setLayoutParams(layoutParams);
        return new MtRoomPictureHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MtRoomPictureHolder holder, int position) {
        RelEditPictureBean bean = datas.get(position);
        // A new two-column GridLayoutManager is attached on every bind, replacing the one used for
        // the row's previous data.
        holder.editPictureRV.setLayoutManager(new GridLayoutManager(mContext,2));
        holder.mAdapter.setDatas(bean.getPictures());
        holder.pictureType.setText(bean.getType());
        // Shows the picture count over a fixed 9, so a group with 4 pictures reads "4/9".
        holder.pictureNumber.setText(String.format("%s/9",bean.getPictures().size()));
        holder.editPictureRV.setRecyclerListener(new RecyclerView.RecyclerListener() {
            @Override
            public void onViewRecycled(RecyclerView.ViewHolder holder) {
                // The cast relies on the inner list holding only MtRoomShowPicOrVideoAdapter
                // holders, since that adapter is the one set in the holder constructor.
                MtRoomShowPicOrVideoAdapter.MtRoomShowPicOrVideoHolder mtRoomShowPicOrVideoHolder = (MtRoomShowPicOrVideoAdapter.MtRoomShowPicOrVideoHolder) holder;
                NiceVideoPlayers mVideoPlayer = mtRoomShowPicOrVideoHolder.mVideoPlayer;
                // Only the globally current player is released, so recycling a cell whose player
                // is not the current one leaves other playback running.
                if (mVideoPlayer != null && mVideoPlayer == NiceVideoPlayerManagers.instance().getCurrentNiceVideoPlayer()) {
                    NiceVideoPlayerManagers.instance().releaseNiceVideoPlayer();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    public class MtRoomPictureHolder extends RecyclerView.ViewHolder {
        private RecyclerView editPictureRV;
        private AppCompatTextView pictureType;
        private AppCompatTextView pictureNumber;

        private MtRoomShowPicOrVideoAdapter mAdapter;

        public MtRoomPictureHolder(View itemView) {
            super(itemView);
            editPictureRV = (RecyclerView) itemView.findViewById(R.id.editPictureRV);
            pictureType = (AppCompatTextView) itemView.findViewById(R.id.pictureType);
            pictureNumber = (AppCompatTextView) itemView.findViewById(R.id.pictureNumber);
            // One inner adapter per holder, kept across rebinds so that only its data changes.
            mAdapter = new MtRoomShowPicOrVideoAdapter();
            editPictureRV.setAdapter(mAdapter);
        }
    }
}
