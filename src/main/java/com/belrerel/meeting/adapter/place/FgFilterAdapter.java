/*
 * Lists filter groups, with each row showing a group title above a three-column grid of options
 * built by FgFilterSelectAdapter. setDatas stores the groups together with the shared params map,
 * and every nested adapter receives that map to decide which option is marked. Clicks in any grid
 * are forwarded through this adapter's own listener, so a caller registers once with setItemClick
 * and gets the group type, label, view, option object and position. A null or empty group list
 * shows a single placeholder row.
 */
package com.belrerel.meeting.adapter.place;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.place.PlaceFilterBean;
import com.belrerel.meeting.config.CM_Adapter;

import java.util.List;
import java.util.Map;

public class FgFilterAdapter extends RecyclerView.Adapter<FgFilterAdapter.FgFilterHolder> {
    private Context mContext;
    private List<PlaceFilterBean> datas;
    private FgFilterSelectAdapter.ItemClick itemClick;
    /**
     * Current filter selections; the same map reference is passed to each nested adapter created
     * in onBindViewHolder.
     */
    private Map<String, Object> params;

    public void setDatas(List<PlaceFilterBean> datas, Map<String, Object> params) {
        this.datas = datas;
        this.params = params;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FgFilterHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        if (mContext == null) mContext = viewGroup.getContext();
        View content;
        if (i == CM_Adapter.DEFAULT) {
            content = View.inflate(mContext, R.layout.cm_empty, null);
        } else {
            content = View.inflate(mContext, R.layout.adapter_fg_place_filter, null);
            content.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return new FgFilterHolder(content, i);
    }

    @Override
    public void onBindViewHolder(@NonNull FgFilterHolder fgFilterHolder, int i) {
        int viewType = getItemViewType(i);
        if (viewType == CM_Adapter.DEFAULT) {
            //空布局
        } else {
            // A fresh nested adapter and grid layout are built on every bind, so a recycled row
            // never keeps another group's options or listener.
            FgFilterSelectAdapter selectAdapter = new FgFilterSelectAdapter(params);
            fgFilterHolder.content.setLayoutManager(new GridLayoutManager(mContext, 3));
            fgFilterHolder.content.setAdapter(selectAdapter);
            PlaceFilterBean bean = datas.get(i);
            fgFilterHolder.type.setText(bean.getTypeStr());
            // The group's type number tells the nested adapter how to cast, label and match each
            // option.
            selectAdapter.setDatas(bean.getType(), bean.getDatas());
            // Clicks go through setItemClick, which reads itemClick at click time, so a listener
            // registered after binding still receives them.
            selectAdapter.setItemClick((type, name, view, data, location) -> setItemClick(type, name, view, data, location));
        }
    }

    private void setItemClick(int type, String name, View view, Object data, int location) {
        if (itemClick != null) itemClick.itemClick(type, name, view, data, location);
    }

    @Override
    public int getItemCount() {
        // At least one row is reported so that the placeholder can be drawn when there are no
        // groups.
        return datas == null || datas.size() == 0 ? 1 : datas.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0 of an empty list is the placeholder; every other row uses the default
        // group layout.
        if (position == 0 && (datas == null || datas.size() == 0)) return CM_Adapter.DEFAULT;
        return super.getItemViewType(position);
    }

    public class FgFilterHolder extends RecyclerView.ViewHolder {
        private AppCompatTextView type;
        private RecyclerView content;

        /**
         * Child views are looked up only for group rows; placeholder holders leave type and
         * content null.
         */
        public FgFilterHolder(@NonNull View itemView, int i) {
            super(itemView);
            if (i != CM_Adapter.DEFAULT) {
                type = (AppCompatTextView) itemView.findViewById(R.id.type);
                content = (RecyclerView) itemView.findViewById(R.id.content);
            }
        }
    }

    public void setItemClick(FgFilterSelectAdapter.ItemClick itemClick) {
        this.itemClick = itemClick;
    }
}
