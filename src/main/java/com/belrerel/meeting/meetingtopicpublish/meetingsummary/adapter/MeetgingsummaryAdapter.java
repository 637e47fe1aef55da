/*
 * Shows meeting files as thumbnails in a RecyclerView. Each row has a close button that drops the
 * file from the shared list, and a row tap hands the whole list to a listener. getItemCount and
 * onBindViewHolder read meetFiles directly, so setdata must run before the RecyclerView asks for
 * items. The list passed to setdata is kept by reference, so a removal here also changes the
 * caller's list.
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

import java.util.ArrayList;
import java.util.List;

public class MeetgingsummaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    List<MeetFile> meetFiles;
    private ArrayList<String> list = new ArrayList();
    private String TAG = "MeetgingsummaryAdapter";
    private Activity activity;


    public MeetgingsummaryAdapter(Activity activity) {
        this.activity = activity;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // The layout is inflated with a null parent, so the RecyclerView does not apply the root
        // element's layout_* attributes.
        return new MyviewHolder(LayoutInflater.from(activity).inflate(R.layout.item_saveandput, null));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        //设置数据
        if (meetFiles.get(position).getFileUrl() != null) {
            // Loads the remote URL when there is one, and falls back to the local path only when
            // getFileUrl is null.
            GlideUtil.load(activity, meetFiles.get(position).getFileUrl(), ((MyviewHolder) viewHolder).imageView);
        } else {
            GlideUtil.load(activity, meetFiles.get(position).getPath(), ((MyviewHolder) viewHolder).imageView);
        }

        ((MyviewHolder) viewHolder).closephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the entry at the position this holder was bound with. The full refresh
                // then rebinds every row, so positions and listeners are set up again.
                meetFiles.remove(position);
                notifyDataSetChanged();
            }
        });

        ((MyviewHolder) viewHolder).itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the whole list, not the tapped item or its index.
                itemOnlick.onclick(meetFiles);
            }
        });
    }

    @Override
    public int getItemCount() {
        return meetFiles.size();
    }

    public void setdata(List<MeetFile> data) {
        this.meetFiles = data;
        for (MeetFile dt : data) {
            list.add(dt.getPath());
        }
        notifyDataSetChanged();
    }


    public void setItemOnlick(ItemOnlick itemOnlick) {
        this.itemOnlick = itemOnlick;
    }

    /**
     * Set through setItemOnlick. Row taps call it without a null check, so it must be set before
     * any row can be tapped.
     */
    ItemOnlick itemOnlick;


    public interface ItemOnlick {
        void onclick(List<MeetFile> files);
    }

    public class MyviewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        ImageView closephoto;

        public MyviewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.testimage);
            closephoto = itemView.findViewById(R.id.closephoto);
        }
    }
}
