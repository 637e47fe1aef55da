/*
 * Shows the images being attached to a meeting summary as a grid of square tiles, always followed
 * by one add tile. getItemViewType maps the slot after the last file to type 0, which becomes the
 * add tile and calls the listener's addphoto when tapped. Every other slot shows a file, with a
 * close button and a progress view. Closing a tile changes the list given to setdata. The new
 * count is then reported to the hosting ActivityMeetingsummary through sendMessage01 or
 * sendMessage02, depending on type. Each bind also gives the file the ProgressView of its tile.
 */
package com.belrerel.meeting.meetingtopicpublish.meetingsummary.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.MeetFile;
import com.belrerel.meeting.main.ui.widgets.ProgressView;
import com.belrerel.meeting.meetingtopicpublish.meetingsummary.ActivityMeetingsummary;
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.ScreenUtil;
import com.belrerel.meeting.utils.UIUtils;
import com.belrerel.meeting.widgets.RCImageView;

import java.util.ArrayList;
import java.util.List;

public class SummaryphotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ItemOnlick itemOnlick;

    public void setItemOnlick(ItemOnlick itemOnlick) {
        this.itemOnlick = itemOnlick;
    }

    List<MeetFile> meetFiles;
    private ArrayList<String> list = new ArrayList();
    private String TAG = "MeetgingsummaryAdapter";
    private Activity activity;
    /**
     * The one-argument constructor leaves this at 0. With any value other than 0 or 1, closing a
     * tile reports no count.
     */
    int type;//0表示添加纪要图片，1表示上传物料

    public SummaryphotoAdapter(Activity activity) {
        this.activity = activity;
    }

    public SummaryphotoAdapter(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // getItemViewType returns type 0 only for the trailing slot, or for the single slot when
        // no data is set.
        if (i == 0) //说明要加载+item了
        {
            return new MyviewHolderadd(LayoutInflater.from(activity).inflate(R.layout.item_summaryphotoadd, null));
        }
        return new MyviewHolder(LayoutInflater.from(activity).inflate(R.layout.item_summaryphoto, null));


    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {

        //设置数据
        if (viewHolder instanceof MyviewHolder) {
            if (meetFiles.get(position).getFileUrl() != null) {
                GlideUtil.load(activity, meetFiles.get(position).getFileUrl(), ((MyviewHolder) viewHolder).imageView);
            } else {
                GlideUtil.load(activity, meetFiles.get(position).getPath(), ((MyviewHolder) viewHolder).imageView);
            }
            ((MyviewHolder) viewHolder).closephoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Removes from the shared list, then refreshes everything, so the add tile
                    // moves up one slot and all positions are rebound.
                    meetFiles.remove(position);
                    notifyDataSetChanged();
                    // The cast requires the hosting activity to be an ActivityMeetingsummary
                    // whenever type is 0 or 1. The count is taken after the removal: closing one
                    // of three images sends 2.
                    if (type == 0) {
                        ((ActivityMeetingsummary) activity).sendMessage01(meetFiles.size());
                    } else if (type == 1) {
                        ((ActivityMeetingsummary) activity).sendMessage02(meetFiles.size());
                    }
                }
            });
            ((MyviewHolder) viewHolder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    itemOnlick.onclick(meetFiles, position);
                }
            });

            // Stores this tile's ProgressView on the file. Each bind replaces whatever view the
            // file held before.
            meetFiles.get(position).setProgressView(( ((MyviewHolder) viewHolder).progressView));
            //计算屏幕的宽度
            int width = ScreenUtil.getScreenWidth(activity) - (UIUtils.dip2Px(activity, 15)) * 4;
            int itemwodth = width / 3;
            //设置高宽
            ViewGroup.LayoutParams layoutParams = ((MyviewHolder) viewHolder).imageView.getLayoutParams();
            layoutParams.width = itemwodth;
            layoutParams.height = itemwodth;
            ((MyviewHolder) viewHolder).imageView.setLayoutParams(layoutParams);
        } else if (viewHolder instanceof MyviewHolderadd) {
            //在这里设置点击事件
            ((MyviewHolderadd) viewHolder).testimage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter does not add files itself. The listener is expected to update
                    // the list and call setdata.
                    itemOnlick.addphoto();
                }
            });


            //计算屏幕的宽度
            int width = ScreenUtil.getScreenWidth(activity) - (UIUtils.dip2Px(activity, 15)) * 4;
            int itemwodth = width / 3;
            //设置高宽
            ViewGroup.LayoutParams layoutParams = ((MyviewHolderadd) viewHolder).testimage.getLayoutParams();
            layoutParams.width = itemwodth;
            layoutParams.height = itemwodth;
            ((MyviewHolderadd) viewHolder).testimage.setLayoutParams(layoutParams);

        }

    }

    @Override
    public int getItemViewType(int position) {
        // With three files, positions 0–2 return 1 (a file tile) and position 3 returns 0 (the add
        // tile). With null data, the only slot is the add tile.
        if (meetFiles == null || meetFiles.size() == position) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getItemCount() {
        if (meetFiles != null) {
            // One extra slot for the add tile, so an empty list still reports one item and null
            // data reports one as well.
            return meetFiles.size() + 1;
        }
        return 1;
    }

    public void setdata(List<MeetFile> data) {
        this.meetFiles = data;
        for (MeetFile dt : data) {
            list.add(dt.getPath());
        }
        notifyDataSetChanged();
    }


    public interface ItemOnlick {
        void onclick(List<MeetFile> meetFiles, int position);

        void addphoto();
    }

    public class MyviewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView closephoto;
        ProgressView progressView;

        public MyviewHolder(@NonNull View itemView) {
            super(itemView);
            // The cast requires the testimage view in item_summaryphoto to be an RCImageView; any
            // other view type throws ClassCastException here.
            imageView = (RCImageView) itemView.findViewById(R.id.testimage);
            closephoto = itemView.findViewById(R.id.closephoto);
            progressView = itemView.findViewById(R.id.progress);
        }
    }

    public class MyviewHolderadd extends RecyclerView.ViewHolder {
        ImageView testimage;

        public MyviewHolderadd(@NonNull View itemView) {
            super(itemView);
            testimage = itemView.findViewById(R.id.testimage);
        }
    }
}
