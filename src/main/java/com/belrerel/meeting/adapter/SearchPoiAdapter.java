/*
 * Lists Baidu place-name suggestions in the same adapter_poi row layout that PoiAdapter uses, with
 * the icon hidden on every bind and the row background left unchanged. setDatas swaps in the
 * caller's list and redraws. A tap hands the tapped SuggestionInfo object itself, rather than a
 * position, to the ItemClick callback.
 */
package com.belrerel.meeting.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.belrerel.meeting.R;

import java.util.List;

public class SearchPoiAdapter extends RecyclerView.Adapter<SearchPoiAdapter.SearchPoiViewHolder> {


    /**
     * Null until setDatas is called; getItemCount reports zero then, so onBindViewHolder does not
     * read it.
     */
    private List<SuggestionResult.SuggestionInfo> poiLists;

    public void setDatas(List<SuggestionResult.SuggestionInfo> poiLists) {
        this.poiLists = poiLists;
        notifyDataSetChanged();
    }

    private Context mContext;

    @NonNull
    @Override
    public SearchPoiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null)
            mContext = parent.getContext();
        View view = View.inflate(mContext, R.layout.adapter_poi, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new SearchPoiViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SearchPoiViewHolder holder, int position) {
        SuggestionResult.SuggestionInfo poiInfo = poiLists.get(position);
        // Hidden on every bind, so a suggestion row never shows the selection icon.
        holder.poiImg.setVisibility(View.GONE);
        holder.poiAddress.setText(poiInfo.getKey());
        // The name line falls back to the key when the district is empty. A suggestion with key
        // "A" and no district therefore shows "A" on both lines.
        holder.poiAddressName.setText(TextUtils.isEmpty(poiInfo.getDistrict()) ? poiInfo.getKey() : poiInfo.getDistrict());
        // The listener captures the bound item, so the callback gets that object even if the list
        // is replaced later without a redraw.
        holder.searchPoiItem.setOnClickListener(view -> setItemView(view, poiInfo));
    }

    /**
     * The callback is checked at click time, so setItemClick may be called before or after
     * binding.
     */
    private void setItemView(View view, SuggestionResult.SuggestionInfo poiInfo) {
        if (itemClick != null) {
            itemClick.itemClick(poiInfo);
        }
    }

    @Override
    public int getItemCount() {
        return poiLists == null ? 0 : poiLists.size();
    }

    public class SearchPoiViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout searchPoiItem;
        private AppCompatImageView poiImg;
        private AppCompatTextView poiAddressName;
        private AppCompatTextView poiAddress;

        public SearchPoiViewHolder(View itemView) {
            super(itemView);
            searchPoiItem = itemView.findViewById(R.id.searchPoiItem);
            poiImg = itemView.findViewById(R.id.poiImg);
            poiAddressName = itemView.findViewById(R.id.poiAddressName);
            poiAddress = itemView.findViewById(R.id.poiAddress);
        }
    }

    private ItemClick itemClick;

    public void setItemClick(ItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface ItemClick {
        void itemClick(SuggestionResult.SuggestionInfo info);

    }
}
