/*
 * Shows a list of Baidu map points of interest, one row per PoiInfo, with the first row
 * highlighted and marked by an icon as the current choice. The caller hands in a list with setData
 * and registers a click callback. A tapped row reports its position through that callback. The
 * adapter keeps the caller's list reference rather than its own copy.
 */
package com.belrerel.meeting.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.belrerel.meeting.R;

import java.util.ArrayList;
import java.util.List;

public class NewMapListAdapter extends RecyclerView.Adapter<NewMapListAdapter.NewMapViewHolder> {

    private Context mContext;
    private List<PoiInfo> list;
    private OnmClickCallBack callBack;

    public NewMapListAdapter(Context context) {
        mContext = context;
        list = new ArrayList<>();
    }

    /**
     * Replaces the whole list and redraws every row; null is accepted and shows an empty list,
     * because getItemCount treats null as zero.
     */
    public void setData(List<PoiInfo> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public NewMapViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.map_list_layout, viewGroup, false);
        return new NewMapViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NewMapViewHolder newMapViewHolder, int i) {
        if (list == null || list.size() <= 0) {
            return;
        }
        // The title line prefers the place name and falls back to the city; when both are empty,
        // nothing is set on the title.
        if (!TextUtils.isEmpty(list.get(i).name)) {
            if (i == 0) {
                newMapViewHolder.mCity.setText(list.get(i).name);
            } else {
                newMapViewHolder.mCity.setText(list.get(i).name);
            }
        } else if (!TextUtils.isEmpty(list.get(i).city)) {
            if (i == 0) {
                newMapViewHolder.mCity.setText(list.get(i).city);
            } else {
                newMapViewHolder.mCity.setText(list.get(i).city);
            }
        }
        // Row 0 is the selected entry, so its icon is shown and its background highlighted. Every
        // other row resets both, which matters because row views are recycled between positions.
        if (i == 0) {
            newMapViewHolder.mIcon.setVisibility(View.VISIBLE);
            newMapViewHolder.itemView.setBackgroundResource(R.color.bg_ablue_light);//选定高亮颜色
        } else {
            newMapViewHolder.mIcon.setVisibility(View.GONE);
            newMapViewHolder.itemView.setBackgroundResource(R.color.transparent);
        }
        if (!TextUtils.isEmpty(list.get(i).address)) {
            newMapViewHolder.mAddress.setText(list.get(i).address);
        }
        // The listener is attached only if a callback was registered before this row was bound, so
        // setOnmClickCallBack must come before the data is shown. The click reports the position
        // the row had when it was bound.
        if (callBack != null) {
            newMapViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    callBack.onmItemClick(i);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    class NewMapViewHolder extends RecyclerView.ViewHolder {
        private TextView mCity;
        private TextView mAddress;
        private ImageView mIcon;

        public NewMapViewHolder(@NonNull View view) {
            super(view);
            mCity = view.findViewById(R.id.map_city);
            mAddress = view.findViewById(R.id.map_address);
            mIcon = view.findViewById(R.id.map_item_location_iv);
        }
    }

    public void setOnmClickCallBack(OnmClickCallBack callBack) {
        this.callBack = callBack;
    }

    public interface OnmClickCallBack {
        void onmItemClick(int postion);

    }

}
