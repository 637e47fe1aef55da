/*
 * Lists Baidu PoiInfo results with the place name and address, and marks position 0 with an icon
 * and a tinted background. setDatas swaps in the caller's list and redraws. A tap on a row
 * forwards its position to the PoiItemClick registered through the public setPoiItemClick.
 */
package com.belrerel.meeting.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.search.core.PoiInfo;
import com.belrerel.meeting.R;

import java.util.List;

public class PoiAdapter extends RecyclerView.Adapter<PoiAdapter.PoiViewHolder> {


    /**
     * Null until setDatas is called; getItemCount then reports zero, so onBindViewHolder never
     * reads it.
     */
    private List<PoiInfo> poiLists;

    public void setDatas(List<PoiInfo> poiLists) {
        this.poiLists = poiLists;
        notifyDataSetChanged();
    }

    private Context mContext;

    @NonNull
    @Override
    public PoiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The context is taken from the first parent and reused both for inflation and for
        // resolving colors in onBindViewHolder.
        if (mContext == null)
            mContext = parent.getContext();
        // Inflated without a parent, so the row gets explicit RecyclerView layout params: full
        // width, with the height fitted to the content.
        View view = View.inflate(mContext, R.layout.adapter_poi, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new PoiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PoiViewHolder holder, int position) {
        PoiInfo poiInfo = poiLists.get(position);
        if (position == 0) {
            holder.poiImg.setVisibility(View.VISIBLE);
        } else {
            holder.poiImg.setVisibility(View.GONE);
        }
        // Every row sets both the icon and the background, so a recycled view that used to be
        // position 0 loses its highlight.
        holder.searchPoiItem.setBackgroundColor(mContext.getResources().getColor(position == 0 ? R.color.color_C9E6F9 : R.color.white));
        holder.poiAddress.setText(poiInfo.getAddress());
        holder.poiAddressName.setText(poiInfo.getName());
        // The listener is attached on every bind and the callback is checked at click time, so the
        // callback can be registered before or after the data is set.
        holder.searchPoiItem.setOnClickListener(view -> setPoiItemClick(view, position));
    }

    /**
     * Private overload reached from the row listener; it is distinct from the public setter of the
     * same name, which only stores the callback.
     */
    private void setPoiItemClick(View view, int position) {
        if (poiItemClick != null) {
            poiItemClick.poiItemClick(position);
        }
    }

    @Override
    public int getItemCount() {
        return poiLists == null ? 0 : poiLists.size();
    }

    public class PoiViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout searchPoiItem;
        private AppCompatImageView poiImg;
        private AppCompatTextView poiAddressName;
        private AppCompatTextView poiAddress;

        public PoiViewHolder(View itemView) {
            super(itemView);
            searchPoiItem = itemView.findViewById(R.id.searchPoiItem);
            poiImg = itemView.findViewById(R.id.poiImg);
            poiAddressName = itemView.findViewById(R.id.poiAddressName);
            poiAddress = itemView.findViewById(R.id.poiAddress);
        }
    }

    private PoiItemClick poiItemClick;

    public void setPoiItemClick(PoiItemClick poiItemClick) {
        this.poiItemClick = poiItemClick;
    }

    public interface PoiItemClick {
        void poiItemClick(int position);
    }
}
