/*
 * Displays meeting files as square thumbnails sized to fit three across the screen. A tap reports
 * the list and the tapped position to a listener. No row can be removed here. meetFiles is read
 * directly by getItemCount and onBindViewHolder, so setdata must be called before the RecyclerView
 * lays out its items.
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
import com.belrerel.meeting.utils.GlideUtil;
import com.belrerel.meeting.utils.ScreenUtil;
import com.belrerel.meeting.utils.UIUtils;

import java.util.List;

public class MeetsummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ItemOnlick itemOnlick;

    public void setItemOnlick(ItemOnlick itemOnlick) {
        this.itemOnlick = itemOnlick;
    }

    List<MeetFile> meetFiles;

    private Activity activity;

    public MeetsummaryAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // With a null parent, the root element's layout_* attributes are not applied, so the size
        // set in onBindViewHolder decides the tile size.
        return new MyviewHolder(LayoutInflater.from(activity).inflate(R.layout.item_meetsummary, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        //设置数据
        if (meetFiles.get(position).getFileUrl() != null) {
            GlideUtil.load(activity, meetFiles.get(position).getFileUrl(), ((MyviewHolder) viewHolder).imageView);
        } else {
            GlideUtil.load(activity, meetFiles.get(position).getPath(), ((MyviewHolder) viewHolder).imageView);
        }
        ((MyviewHolder) viewHolder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the position this holder was bound with, together with the whole list, so
                // the receiver can pick the file itself.
                itemOnlick.onclick(meetFiles, position);
            }
        });
        //计算屏幕的宽度
        int width = ScreenUtil.getScreenWidth(activity) - (UIUtils.dip2Px(activity, 20)) * 4;
        int itemwodth = width / 3;
        //设置高宽
        ViewGroup.LayoutParams layoutParams = ((MyviewHolder) viewHolder).imageView.getLayoutParams();
        // Width and height get the same value, so every thumbnail is square. The integer division
        // drops any leftover pixels.
        layoutParams.width = itemwodth;
        layoutParams.height = itemwodth;
        ((MyviewHolder) viewHolder).imageView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return meetFiles.size();
    }

    public void setdata(List<MeetFile> data) {
        this.meetFiles = data;
        notifyDataSetChanged();
    }

    public interface ItemOnlick {
        void onclick(List<MeetFile> meetFiles, int position);
    }

    public class MyviewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;

        public MyviewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.testimage);
        }
    }
}
