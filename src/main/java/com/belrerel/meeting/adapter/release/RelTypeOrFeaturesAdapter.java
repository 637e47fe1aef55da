/*
 * Shows PlaceTypeBean names as tappable labels and highlights the ones considered selected. The
 * rule depends on typeId: when it is empty, each bean's own isXuan flag decides; otherwise only
 * labels whose name equals typeId are highlighted. A null or empty list produces a single DEFAULT
 * row using the empty layout. Taps report the row index to ItemClick.
 */
package com.belrerel.meeting.adapter.release;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.place.PlaceTypeBean;
import com.belrerel.meeting.config.CM_Adapter;
import com.belrerel.meeting.utils.ScreenUtils;
import com.belrerel.meeting.widgets.textview.CM_TextUtils;

import java.util.List;

public class RelTypeOrFeaturesAdapter extends RecyclerView.Adapter<RelTypeOrFeaturesAdapter.RelTypeOrFeaturesHolder>{

    private Context mContext;
    private List<PlaceTypeBean> datas;
    /**
     * Compared with bean names, not ids. When empty, selection falls back to each bean's isXuan
     * flag.
     */
    private String typeId;

    public RelTypeOrFeaturesAdapter(String typeId){
        this.typeId = typeId;
    }

    public void setDatas(List<PlaceTypeBean> datas){
        this.datas = datas;
        notifyDataSetChanged();
    }


    @NonNull
    @Override
    public RelTypeOrFeaturesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null){
            mContext = parent.getContext();
        }
        View view;
        if (viewType == CM_Adapter.DEFAULT){
            view = View.inflate(mContext, R.layout.cm_empty,null);
        }else {
            view = View.inflate(mContext, R.layout.adapter_rel_type_or_feature,null);
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            // Every row gets a top gap of ScreenUtils.px(10), set here because a null-parent
            // inflate keeps no XML layout params.
            params.topMargin = ScreenUtils.px(10);
            view.setLayoutParams(params);
        }
        return new RelTypeOrFeaturesHolder(view,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RelTypeOrFeaturesHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        // The DEFAULT placeholder has no content view, so binding is skipped for it.
        if (itemViewType != CM_Adapter.DEFAULT){
            PlaceTypeBean bean = datas.get(position);
            boolean isSelect;
            // Example: with typeId "" a bean with isXuan 1 is highlighted; with typeId set, only a
            // bean whose name equals typeId is highlighted, so at most names equal to that string
            // light up.
            if (TextUtils.isEmpty(typeId)){
                isSelect = bean.isXuan() == 1;
            }else {
                isSelect = typeId.equals(bean.getName());
            }
            if (isSelect){
                holder.content.setTextColor(mContext.getResources().getColor(android.R.color.white));
                holder.content.setBackgroundResource(R.drawable.adapter_surr_item_select_bg);
                CM_TextUtils.textDrawableLeft(mContext,holder.content,R.drawable.ac_adapter_success,0,"left");
            }else {
                holder.content.setTextColor(mContext.getResources().getColor(R.color.color_787878));
                holder.content.setBackgroundResource(R.drawable.adapter_surr_item_default_bg);
                CM_TextUtils.textDrawableLeft(mContext,holder.content,-1,1,"");
            }
            holder.content.setText(bean.getName());
            // Reports only the index, captured at bind time. The receiver changes typeId or the
            // data and refreshes to move the highlight.
            holder.content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (itemClick != null){
                        itemClick.itemClick(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The data size, or 1 when null or empty so that the placeholder row can be shown.
        return datas!= null && datas.size() != 0 ? datas.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 of an empty list is DEFAULT; real rows use the base type.
        if (position == 0 && (datas == null || datas.size() == 0)){
            return CM_Adapter.DEFAULT;
        }else {
            return super.getItemViewType(position);
        }
    }

    public class RelTypeOrFeaturesHolder extends RecyclerView.ViewHolder
    {
        private AppCompatTextView content;
        public RelTypeOrFeaturesHolder(View itemView, int viewType) {
            super(itemView);
            // The empty layout has no content view, so the lookup is skipped for it.
            if (viewType != CM_Adapter.DEFAULT) {
                content = (AppCompatTextView)itemView.findViewById(R.id.content);
            }
        }
    }

    /**
     * Changes the selection rule without notifying; rows update on their next bind.
     */
    public void setTypeId(String typeId){
        this.typeId = typeId;
    }

    private ItemClick itemClick;

    public void setItemClick(ItemClick itemClick){
        this.itemClick = itemClick;
    }

    /**
     * Receives the tapped row's index into the current list.
     */
    public interface ItemClick{
        void itemClick(int position);
    }
}
