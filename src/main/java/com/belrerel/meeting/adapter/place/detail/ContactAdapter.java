/*
 * Binds a list of place contacts into a RecyclerView, one row per contact, showing the contact's
 * title, name and phone number. setDatas supplies the list and a type flag, then redraws every
 * row. Type 1 turns on the call and message icons and their click handling, and those clicks go to
 * the single IItemClick listener set through setItemClick. Numbers that pass
 * MobileCheck.isChinaPhoneLegal are shown with their middle digits masked. The holder looks up row
 * views only for non-DEFAULT view types, and binding is skipped for that type.
 */
package com.belrerel.meeting.adapter.place.detail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.place.PlaceContactsBean;
import com.belrerel.meeting.config.CM_Adapter;
import com.belrerel.meeting.utils.MobileCheck;

import java.util.ArrayList;

/**
 * 联系人List
 */

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {

    /**
     * Taken from the first parent seen in onCreateViewHolder and reused for every later inflate.
     */
    private Context mContext;
    private ArrayList<PlaceContactsBean> datas;
    private IItemClick itemClick;
    /**
     * Display mode from setDatas. Only the value 1 shows the call and message icons and attaches
     * their click listeners.
     */
    private int type;

    /**
     * Replaces the list and redraws all rows. A null list yields zero rows through getItemCount.
     */
    public void setDatas(ArrayList<PlaceContactsBean> datas, int type) {
        this.datas = datas;
        this.type = type;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View v;
        if (viewType == CM_Adapter.DEFAULT) {
            v = View.inflate(mContext, R.layout.cm_empty, null);
        } else {
            v = View.inflate(mContext, R.layout.adapter_contact, null);
        }
        return new ContactViewHolder(v, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        if (getItemViewType(position) != CM_Adapter.DEFAULT) {
            PlaceContactsBean bean = datas.get(position);
            // Valid numbers keep the first three characters and everything from index 7 on, with
            // four stars between them: an 11-digit 13812345678 shows as 138****5678. Any other
            // string is shown unchanged.
            if (MobileCheck.isChinaPhoneLegal(bean.getPhone())) {
                holder.phone.setText(bean.getPhone().substring(0, 3) + "****" + bean.getPhone().substring(7, bean.getPhone().length()));
            } else {
                holder.phone.setText(bean.getPhone());
            }
            // The divider shows only on odd positions (1, 3, 5) and is hidden on even ones. Both
            // branches set it because holders are recycled.
            if (position % 2 != 0) {
                holder.view.setVisibility(View.VISIBLE);
            } else {
                holder.view.setVisibility(View.GONE);
            }
            holder.phoneName.setText(bean.getName());
            holder.callPhone.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
            holder.sendMessage.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
            holder.titleName.setText(bean.getTitleName());
            // A contact titled "官方客服" never shows the message icon, whatever the type. This
            // overrides the visibility set just above.
            if (!TextUtils.isEmpty(bean.getTitleName()) && bean.getTitleName().equals("官方客服")) {
                holder.sendMessage.setVisibility(View.GONE);
            } else {
                holder.sendMessage.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
            }
            // Listeners go on the whole call row and on the message icon. Both pass the bound
            // contact to setClick.
            if (type == 1) {
                holder.llCall.setOnClickListener(view -> setClick(view, bean));
                holder.sendMessage.setOnClickListener(view -> setClick(view, bean));
            }
        }
    }

    /**
     * Forwards a click to the listener. Clicks that happen before setItemClick is called are
     * dropped.
     */
    private void setClick(View v, PlaceContactsBean bean) {
        if (itemClick != null) {
            itemClick.onItemClick(v, bean);
        }
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both give 0 rows.
        return datas != null && datas.size() > 0 ? datas.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // DEFAULT is returned only for position 0 when the list is null. Every other position
        // falls back to the base view type.
        if (datas == null && position == 0) {
            return CM_Adapter.DEFAULT;
        }
        return super.getItemViewType(position);
    }

    public ArrayList<PlaceContactsBean> getDatas() {
        return datas;
    }

    public void setItemClick(IItemClick itemClick) {
        this.itemClick = itemClick;
    }

    public interface IItemClick {
        void onItemClick(View v, PlaceContactsBean bean);
    }

    public class ContactViewHolder extends RecyclerView.ViewHolder {

        private View view;
        private TextView titleName;
        private LinearLayout llCall;
        private AppCompatTextView phone;
        private AppCompatTextView phoneName;
        private AppCompatImageView callPhone;
        private AppCompatImageView sendMessage;

        public ContactViewHolder(View itemView, int viewType) {
            super(itemView);
            // Only row layouts have these views. For the DEFAULT type the fields stay null, and
            // onBindViewHolder never touches them.
            if (viewType != CM_Adapter.DEFAULT) {
                llCall = itemView.findViewById(R.id.ll_call);
                phone = itemView.findViewById(R.id.phone);
                phoneName = itemView.findViewById(R.id.phoneName);
                callPhone = itemView.findViewById(R.id.callPhone);
                sendMessage = itemView.findViewById(R.id.sendMessage);
                titleName = itemView.findViewById(R.id.tv_title);
                view = itemView.findViewById(R.id.line);
            }
        }
    }

}
