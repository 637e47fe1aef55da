/*
 * Shows place contacts as simple call rows in a RecyclerView. Each row gets the full phone number
 * and name, a visible call icon and a hidden message icon. setDatas swaps the list and redraws it.
 * Taps on the call icon reach the single IItemClick set through setItemClick, together with that
 * row's contact.
 */
package com.belrerel.meeting.adapter.place.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.place.PlaceContactsBean;
import com.belrerel.meeting.config.CM_Adapter;

import java.util.ArrayList;

public class DiaContactAdapter extends RecyclerView.Adapter<DiaContactAdapter.DiaContactViewHolder> {

    /**
     * Cached from the first parent in onCreateViewHolder and used for all later inflates.
     */
    private Context mContext;
    private ArrayList<PlaceContactsBean> datas;
    private IItemClick itemClick;

    /**
     * Keeps the caller's list object, so later changes to that list show only after another
     * setDatas or notify call.
     */
    public void setDatas(ArrayList<PlaceContactsBean> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DiaContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View v;
        if (viewType == CM_Adapter.DEFAULT) {
            v = View.inflate(mContext, R.layout.cm_empty, null);
        } else {
            v = View.inflate(mContext, R.layout.adapter_dia_contact, null);
        }
        return new DiaContactViewHolder(v, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull DiaContactViewHolder holder, int position) {
        if (getItemViewType(position) != CM_Adapter.DEFAULT) {
            PlaceContactsBean bean = datas.get(position);
            // Unlike ContactAdapter, the number is shown in full with no masking.
            holder.phone.setText(bean.getPhone());
            holder.phoneName.setText(bean.getName());
            holder.callPhone.setVisibility(View.VISIBLE);
            holder.sendMessage.setVisibility(View.GONE);
            // Only the call icon is clickable. The row and the hidden message icon get no
            // listener.
            holder.callPhone.setOnClickListener(view -> setClick(view, bean));
        }
    }

    /**
     * Does nothing until a listener has been set.
     */
    private void setClick(View v, PlaceContactsBean bean) {
        if (itemClick != null) {
            itemClick.onItemClick(v, bean);
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list gives no rows.
        return datas != null && datas.size() > 0 ? datas.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // DEFAULT only for position 0 when the list is null, otherwise the base view type.
        if (datas == null && position == 0) {
            return CM_Adapter.DEFAULT;
        }
        return super.getItemViewType(position);
    }

    public void setItemClick(IItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface IItemClick {
        void onItemClick(View v, PlaceContactsBean bean);
    }

    public class DiaContactViewHolder extends RecyclerView.ViewHolder {

        private AppCompatTextView phone;
        private AppCompatTextView phoneName;
        private AppCompatImageView callPhone;
        private AppCompatImageView sendMessage;

        public DiaContactViewHolder(View itemView, int viewType) {
            super(itemView);
            // Row views are looked up only for non-DEFAULT holders. Empty-layout holders keep null
            // fields.
            if (viewType != CM_Adapter.DEFAULT) {
                phone = itemView.findViewById(R.id.phone);
                phoneName = itemView.findViewById(R.id.phoneName);
                callPhone = itemView.findViewById(R.id.callPhone);
                sendMessage = itemView.findViewById(R.id.sendMessage);
            }
        }
    }
}
