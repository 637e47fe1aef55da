/*
 * Shows a list of place environment groups as selectable chips, followed by one extra "自定义" row,
 * inside a RecyclerView. getItemCount and getItemViewType together always add that row after the
 * data, so even a null or empty list yields one row, and setDatas decides whether the row is
 * visible. Selection is read from a map the caller passes to the constructor and shares with the
 * adapter. Data rows look up their bean id in that map, and the extra row compares the Integer
 * stored under "自定义" with the index from setPosition. Binding also writes beans flagged with
 * isXuan 1 into the map. Taps only notify the CustClick listener and change no state here.
 */
package com.belrerel.meeting.adapter.release;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.place.BizPacketBean;
import com.belrerel.meeting.bean.place.PlaceEnvirGroupBean;
import com.belrerel.meeting.config.CM_Adapter;
import com.belrerel.meeting.widgets.textview.CM_TextUtils;

import java.util.HashMap;
import java.util.List;

public class RelSurrListAdapter extends RecyclerView.Adapter<RelSurrListAdapter.RelSurrListHolder>{

    private Context mContext;
    private List<PlaceEnvirGroupBean> datas;
    /**
     * Shared with the caller. Keys are bean ids (the value is the bean) for chosen data rows, plus
     * "自定义" (the value is an Integer) for the custom row. Binding may add entries, so the caller's
     * map also ends up holding beans pre-flagged by isXuan.
     */
    private HashMap<String,Object> selectDatas;
    /**
     * Matched against the Integer under "自定义". The custom row looks selected only when both are
     * equal, e.g. setPosition(2) with a stored value of 2.
     */
    private int indexPosition;
    /**
     * 0 shows the custom row; any other value hides it with GONE.
     */
    private int isShowCustome;

    public RelSurrListAdapter(HashMap<String,Object> selectDatas){
        this.selectDatas = selectDatas;
    }

    public void setDatas(List<PlaceEnvirGroupBean> datas, int isShowCustome){
        this.datas = datas;
        this.isShowCustome = isShowCustome;
        notifyDataSetChanged();
    }

    /**
     * Only the list is replaced; isShowCustome keeps the value from the last two-argument call, or
     * 0 if that was never called.
     */
    public void setDatas(List<PlaceEnvirGroupBean> datas){
        this.datas = datas;
        this.isShowCustome = isShowCustome;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RelSurrListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null){
            mContext = parent.getContext();
        }
        View view;
        // Holders of the DEFAULT type get the empty layout and no surrItem. Here getItemViewType
        // only yields CONTENT_SECOND or the base adapter's type.
        if (viewType == CM_Adapter.DEFAULT){
            view = View.inflate(mContext, R.layout.cm_empty,null);
        }else {
            view = View.inflate(mContext, R.layout.adapter_rel_surr_list,null);
            // Width is set explicitly because View.inflate with a null parent attaches no layout
            // params from the row XML.
            RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
            view.setLayoutParams(params);
        }
        return new RelSurrListHolder(view,viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RelSurrListHolder holder, int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == CM_Adapter.CONTENT_SECOND){
            if (isShowCustome == 0){
                holder.surrItem.setVisibility(View.VISIBLE);
                holder.surrItem.setText("自定义");
                if (selectDatas != null && selectDatas.size() > 0 && selectDatas.containsKey("自定义")){
                    // Unboxing cast: the value under "自定义" must be an Integer, otherwise this
                    // throws.
                    int integer = (int) selectDatas.get("自定义");
                    if (integer == indexPosition){
                        holder.surrItem.setTextColor(mContext.getResources().getColor(android.R.color.white));
                        holder.surrItem.setBackgroundResource(R.drawable.adapter_surr_item_select_bg);
                        CM_TextUtils.textDrawableLeft(mContext,holder.surrItem,R.drawable.ac_adapter_success,0,"left");
                    }else {
                        holder.surrItem.setTextColor(mContext.getResources().getColor(R.color.color_787878));
                        holder.surrItem.setBackgroundResource(R.drawable.adapter_surr_item_default_bg);
                        CM_TextUtils.textDrawableLeft(mContext,holder.surrItem,-1,1,"");
                    }
                }else {
                    holder.surrItem.setTextColor(mContext.getResources().getColor(R.color.color_787878));
                    holder.surrItem.setBackgroundResource(R.drawable.adapter_surr_item_default_bg);
                    CM_TextUtils.textDrawableLeft(mContext,holder.surrItem,-1,1,"");
                }
            }else {
                holder.surrItem.setVisibility(View.GONE);
            }
        }else {
            // A position below datas.size() indexes datas directly, since the custom row sits
            // after the last index.
            PlaceEnvirGroupBean bean = datas.get(position);
            holder.surrItem.setText(bean.getName());
            holder.surrItem.setTextColor(mContext.getResources().getColor(R.color.color_787878));
            // A data row counts as selected if its bean is flagged with isXuan 1, or if its id is
            // already a key in the shared map.
            if (bean.getIsXuan() == 1 ||
                    (selectDatas != null && selectDatas.size() > 0 && selectDatas.containsKey(bean.getId()))){

                // Flagged beans are recorded into the map, creating it if the constructor got
                // null. Rebinding the same row just overwrites the same key.
                if (bean.getIsXuan() == 1){
                    if (selectDatas == null){
                        selectDatas = new HashMap<>();
                    }
                    selectDatas.put(bean.getId(),bean);
                }
                holder.surrItem.setTextColor(mContext.getResources().getColor(android.R.color.white));
                holder.surrItem.setBackgroundResource(R.drawable.adapter_surr_item_select_bg);
                CM_TextUtils.textDrawableLeft(mContext,holder.surrItem,R.drawable.ac_adapter_success,0,"left");
            }else {
                holder.surrItem.setTextColor(mContext.getResources().getColor(R.color.color_787878));
                holder.surrItem.setBackgroundResource(R.drawable.adapter_surr_item_default_bg);
                CM_TextUtils.textDrawableLeft(mContext,holder.surrItem,-1,1,"");
            }
            holder.surrItem.setTag(bean);
            CM_TextUtils.textDrawableLeft(mContext,holder.surrItem,-1,1,"");
        }

        // The listener is replaced on every bind, so the captured position and type follow the
        // holder's current row. The custom row reports its position with a null bean; data rows
        // pass the clicked view, whose tag is the bound bean.
        holder.surrItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemViewType == CM_Adapter.CONTENT_SECOND){
                    if (click != null){
                        click.onCustClick(position,null);
                    }
                }else {
                    if (click != null){
                        click.onItemClick(view);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // One row more than the data, e.g. 5 groups give 6 rows, with index 5 being the custom
        // entry. A null or empty list gives just the custom row.
        return datas!= null && datas.size() != 0 ? datas.size()+1 : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // the row after the last data item is the custom entry
        if (datas == null || datas.size() == 0){
            return CM_Adapter.CONTENT_SECOND;
        }
        if (datas != null && datas.size() > 0 && datas.size() == position){
            return CM_Adapter.CONTENT_SECOND;
        }

        // Every data row falls through to the base adapter's type, 0.
        return super.getItemViewType(position);
    }

    /**
     * surrItem is looked up only for non-DEFAULT types, so a holder using the empty layout has
     * none.
     */
    public class RelSurrListHolder extends RecyclerView.ViewHolder
    {
        private AppCompatTextView surrItem;
        public RelSurrListHolder(View itemView, int viewType) {
            super(itemView);
            if (viewType != CM_Adapter.DEFAULT) {
                surrItem = (AppCompatTextView)itemView.findViewById(R.id.surrItem);
            }
        }
    }

    /**
     * Takes effect only on the next bind; this does not refresh the list.
     */
    public void setPosition(int position){
        indexPosition = position;
    }

    private CustClick click;

    public void setOnClick(CustClick click){
        this.click = click;
    }

    /**
     * Callback for row taps. Any change of selection has to come from the receiver updating the
     * shared map or setPosition and then refreshing.
     */
    public interface CustClick{
        void onCustClick(int position, BizPacketBean packetBean);
        void onItemClick(View view);
    }
}
