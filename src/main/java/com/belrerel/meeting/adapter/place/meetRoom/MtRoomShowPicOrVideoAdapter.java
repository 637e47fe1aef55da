/*
 * Shows a list of place media files, each as either a video player or an image. getItemViewType
 * picks VIDEO when the file's type string contains "video" and PICTURE otherwise.
 * onCreateViewHolder inflates the matching layout, and for videos it builds a controller and
 * attaches it to that holder's player. onBindViewHolder then gives the player the file address, or
 * loads the image through GlideUtil. setDatas replaces the list and refreshes all rows.
 */
package com.belrerel.meeting.adapter.place.meetRoom;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.place.RePlaceFileBean;
import com.belrerel.meeting.config.CM_Adapter;
import com.belrerel.meeting.utils.GlideUtil;
import com.xiao.nicevideoplayers.NiceVideoPlayers;
import com.xiao.nicevideoplayers.TxVideoPlayerControllers;

import java.util.ArrayList;

public class MtRoomShowPicOrVideoAdapter extends RecyclerView.Adapter<MtRoomShowPicOrVideoAdapter.MtRoomShowPicOrVideoHolder> {

    private Context mContext;
    /**
     * A null list yields zero items.
     */
    private ArrayList<RePlaceFileBean> datas;


    public void setDatas(ArrayList<RePlaceFileBean> data) {
        this.datas = data;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public MtRoomShowPicOrVideoHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (mContext == null) {
            mContext = viewGroup.getContext();
        }
        // i is the view type from getItemViewType. Each video holder gets its own controller here,
        // which it keeps for every item it is later recycled to.
        if (i == CM_Adapter.VIDEO) {
            View inflate = View.inflate(mContext, R.layout.adapter_fg_mt_room_show_video, null);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            inflate.setLayoutParams(lp);
            MtRoomShowPicOrVideoHolder holder = new MtRoomShowPicOrVideoHolder(inflate, i);
            TxVideoPlayerControllers controller = new TxVideoPlayerControllers(mContext);
            // This must follow the constructor, since setController uses the player view the
            // constructor looked up.
            holder.setController(controller);
            return holder;
        } else {
            View inflate = View.inflate(mContext, R.layout.adapter_fg_mt_room_show_picture, null);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            inflate.setLayoutParams(lp);
            return new MtRoomShowPicOrVideoHolder(inflate, i);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MtRoomShowPicOrVideoHolder viewHolder, int i) {
        RePlaceFileBean data = datas.get(i);
        // The same position is classified again, so this branch matches the layout built for the
        // holder.
        if (getItemViewType(i) == CM_Adapter.VIDEO) {
            // Title and length are reset on every bind because the controller stays with the
            // holder across items.
            viewHolder.mController.setTitle("");
            viewHolder.mController.setLenght(0);
            // getPictures() must hold a String for both kinds of file, or the cast throws
            // ClassCastException.
            viewHolder.mVideoPlayer.setUp((String) data.getPictures(), null);
        } else {
            GlideUtil.load(mContext, (String) data.getPictures(), viewHolder.picture);
        }
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }


    @Override
    public int getItemViewType(int position) {
        if (datas != null && datas.size() > 0) {
            // getType() must be non-null here. Any value containing "video", e.g. "video/mp4",
            // selects the video layout.
            if (datas.get(position).getType().contains("video")) {
                return CM_Adapter.VIDEO;
            } else {
                return CM_Adapter.PICTURE;
            }
        }
        return super.getItemViewType(position);
    }

    /**
     * Only the view for its own type is looked up; the other field stays null, so callers must
     * match the holder's view type.
     */
    public class MtRoomShowPicOrVideoHolder extends RecyclerView.ViewHolder {
        private AppCompatImageView picture;
        public NiceVideoPlayers mVideoPlayer;
        public TxVideoPlayerControllers mController;


        public MtRoomShowPicOrVideoHolder(View inflate, int i) {
            super(inflate);
            if (i == CM_Adapter.VIDEO) {
                mVideoPlayer = inflate.findViewById(R.id.nice_video_player);
            } else {
                picture = inflate.findViewById(R.id.picture);
            }
        }

        /**
         * Only valid on video holders, since mVideoPlayer is null in picture holders.
         */
        public void setController(TxVideoPlayerControllers controller) {
            mController = controller;
            //给视频播放器设置控制器
            mVideoPlayer.setController(mController);
        }

    }

}
