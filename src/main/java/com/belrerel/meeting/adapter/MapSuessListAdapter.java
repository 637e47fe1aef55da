/*
 * Lists map search results, one row per PoiInfo showing its name and address, and colours the
 * first match of the search keyword in each. setData swaps in new results together with the
 * keyword and redraws the list. A row tap sends that row's position, name and address to the
 * callback given in the constructor.
 */
package com.belrerel.meeting.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.belrerel.meeting.R;

import java.util.List;

/**
 * 描述 地图查询列表
 */
public class MapSuessListAdapter extends RecyclerView.Adapter<MapSuessListAdapter.SuessListHolder> {
    private Context context;
    private List<PoiInfo> mList;
    private OnmClickCallBack callBack;
    /**
     * A null callback is accepted; rows then get no click listener.
     */
    public MapSuessListAdapter(Context context, OnmClickCallBack callBack) {
        this.context=context;
        this.callBack=callBack;
    }

    private String keyword;
    /**
     * 初始化数据操作
     */
    public void setData(List<PoiInfo> mList,String keyword){
        // Empties the previously held list object before taking the new one, so any other holder
        // of that old list sees it cleared.
        if (this.mList != null){
            this.mList.clear();
        }
        this.mList=mList;
        this.keyword=keyword;
        notifyDataSetChanged();
    }
    @Override
    public SuessListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mapsuess_list, parent, false);
        return new SuessListHolder(view);
    }

    @Override
    public void onBindViewHolder(SuessListHolder holder, int position) {
        // Binds nothing when the list is missing or the position lies outside it.
        if (mList != null && mList.size() > 0 && position < mList.size()) {
            if (callBack != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads name and address from the list when tapped, at the position
                        // captured at bind time.
                        callBack.onItemClick(position, mList.get(position).name, mList.get(position).address);
                    }
                });
            }
            if (!TextUtils.isEmpty(mList.get(position).name)) {
                // Only the first match is coloured, located with indexOf; e.g. name "Central Park
                // Cafe" with keyword "Park" gives start 8 and end 12.
                if (!TextUtils.isEmpty(keyword)&&mList.get(position).name.contains(keyword)){
                    SpannableString style = new SpannableString(mList.get(position).name);
                    int start = mList.get(position).name.indexOf(keyword);
                    // The exclusive-exclusive flag keeps text inserted at either edge of the match
                    // from taking the colour.
                    style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_009cff)), start, start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.name.setText(style);
                }else {
                    holder.name.setText(mList.get(position).name);
                }

            }
            if (!TextUtils.isEmpty(mList.get(position).address)) {
                // The address follows the same highlight rule as the name, matched independently.
                if (!TextUtils.isEmpty(keyword)&&mList.get(position).address.contains(keyword)){
                    SpannableString style = new SpannableString(mList.get(position).address);
                    int start = mList.get(position).address.indexOf(keyword);
                    style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.color_009cff)), start, start + keyword.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    holder.address.setText(style);
                }else {
                    holder.address.setText(mList.get(position).address);
                }
            }
        }

    }

    @Override
    public int getItemCount() {
        // No rows before the first setData, unlike the picture adapters, which always show an add
        // tile.
        return mList==null?0:mList.size();
    }

    public interface OnmClickCallBack {
        void onItemClick(int position, String mName, String mAddress);
    }

    class SuessListHolder extends RecyclerView.ViewHolder {
        private TextView name;
        private TextView address;

        public SuessListHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.map_itemsuess_name_tv);
            address = itemView.findViewById(R.id.map_itemsuess_address_tv);
        }
    }

}
