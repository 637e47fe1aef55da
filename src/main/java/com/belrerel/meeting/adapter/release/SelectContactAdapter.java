/*
 * Shows contacts with their name and phone number, grouped under letter headers. A header appears
 * on a row only when that row is the first one whose letters start with the same character.
 * getSectionForPosition gives the first character of a row's letters as an int code, and
 * getPositionForSection scans from the start for the first row matching it. Row taps pass the
 * layout, tagged with its ContactInfo, to ItemClick.
 */
package com.belrerel.meeting.adapter.release;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.bean.ContactInfo;
import com.belrerel.meeting.widgets.RCImageView;

import java.util.List;

public class SelectContactAdapter extends RecyclerView.Adapter<SelectContactAdapter.SelectContactAdapterHolder> {

    private List<ContactInfo> mData;
    private Context mContext;

    public SelectContactAdapter(List<ContactInfo> mData) {
        this.mData = mData;
        notifyDataSetChanged();
    }


    @Override
    public SelectContactAdapterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mContext == null) {
            mContext = parent.getContext();
        }
        View view = View.inflate(mContext, R.layout.item_select_concat, null);
        return new SelectContactAdapterHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectContactAdapterHolder holder, int position) {
        // The section is the char code of the first letter, e.g. letters "A", "A", "B" give 65,
        // 65, 66, so headers show at positions 0 and 2 only.
        int section = getSectionForPosition(position);
        ContactInfo contactInfo = mData.get(position);
        // show the letter header only on the first contact of its section
        if (position == getPositionForSection(section)) {
            holder.tvTag.setVisibility(View.VISIBLE);
            holder.tvTag.setText(contactInfo.getLetters());
        } else {
            holder.tvTag.setVisibility(View.GONE);
        }
        holder.tvName.setText(contactInfo.getName());
        holder.tvTel.setText(contactInfo.getTelephone());
        // The tag carries the contact, so the ItemClick receiver can read it from the view.
        holder.contactLayout.setTag(contactInfo);
        holder.contactLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemClick != null){
                    itemClick.selectContact(view);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows; no placeholder is used here.
        return mData != null ? mData.size() : 0;
    }

    public int getSectionForPosition(int position) {
        // Each contact needs non-empty letters, since charAt(0) throws on an empty string.
        return mData.get(position).getLetters().charAt(0);
    }

    public int getPositionForSection(int section) {
        // Linear scan from index 0 on every bind, so binding cost grows with list length. -1 never
        // equals a real position, so no header is shown in that case.
        for (int i = 0; i < getItemCount(); i++) {
            if (mData.get(i).getLetters().toUpperCase().charAt(0) == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * ivConcatimage is looked up with the others, but binding only fills the tag, name and phone
     * views.
     */
    public static class SelectContactAdapterHolder extends RecyclerView.ViewHolder {

        private RelativeLayout contactLayout;
        private TextView tvTag;
        private TextView tvName;
        private TextView tvTel;
        private RCImageView ivConcatimage;

        public SelectContactAdapterHolder(View itemView) {
            super(itemView);
            contactLayout = (RelativeLayout) itemView.findViewById(R.id.contactLayout);
            tvTag = (TextView) itemView.findViewById(R.id.tv_sort);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvTel = (TextView) itemView.findViewById(R.id.tv_tel);
            ivConcatimage = (RCImageView) itemView.findViewById(R.id.iv_concatimage);
        }
    }

    private SelectContactAdapter.ItemClick itemClick;

    public void setItemClick(SelectContactAdapter.ItemClick itemClick){
        this.itemClick = itemClick;
    }

    /**
     * Receives the tapped row layout, whose tag is the ContactInfo.
     */
    public interface ItemClick{
        void selectContact(View view);
    }
}
