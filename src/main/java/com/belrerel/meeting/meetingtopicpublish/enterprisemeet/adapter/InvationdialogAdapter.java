/*
 * Shows invitation entries in a RecyclerView, one item_city row per JoinListBean. setData swaps
 * the list and redraws every row. onBindViewHolder fills in the name and mobile. For the avatar it
 * shows either a circle-cropped picture that Glide loads, or a coloured placeholder with the
 * name's first character over it.
 */
package com.belrerel.meeting.meetingtopicpublish.enterprisemeet.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.belrerel.meeting.R;
import com.belrerel.meeting.meetingtopicpublish.enterprisemeet.entity.InvateBasedata;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * The people an invitation goes to: avatar (or the name's first character), name and mobile.
 */
public class InvationdialogAdapter extends RecyclerView.Adapter<InvationdialogAdapter.Holder> {
    private final Context context;
    private List<InvateBasedata.JoinListBean> data = new ArrayList<>();

    public InvationdialogAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<InvateBasedata.JoinListBean> data) {
        // A null list becomes an empty one, so getItemCount and onBindViewHolder never see null. A
        // non-null list is kept by reference, not copied, so the caller's later changes show only
        // after a notify.
        this.data = data == null ? new ArrayList<>() : data;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_city, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        InvateBasedata.JoinListBean bean = data.get(position);
        // A null name is treated as empty, so the substring below cannot fail and the name view
        // shows nothing.
        String name = bean.getPersonName() == null ? "" : bean.getPersonName();
        holder.name.setText(name);
        holder.mobile.setText(bean.getPersonMobile());
        if (TextUtils.isEmpty(bean.getMainPic())) {
            // An empty name gives an empty initial, and otherwise the first character shows: a
            // name "Anna" shows "A".
            holder.initial.setText(name.isEmpty() ? "" : name.substring(0, 1));
            // Clearing first cancels any Glide load started for an earlier bean on this recycled
            // holder, so that load cannot overwrite the placeholder colour later.
            Glide.with(context).clear(holder.avatar);
            holder.avatar.setImageResource(R.color.color_EEC3B0);
        } else {
            // The initial is emptied so that a recycled row which showed a letter does not keep it
            // over the picture.
            holder.initial.setText("");
            Glide.with(context).load(bean.getMainPic()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(holder.avatar);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView mobile;
        final TextView initial;
        final ImageView avatar;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_name);
            mobile = itemView.findViewById(R.id.mobile_num);
            initial = itemView.findViewById(R.id.textname);
            avatar = itemView.findViewById(R.id.imageview);
            // The row layout is shared with a check box, and this list hides it in every row.
            itemView.findViewById(R.id.person_check).setVisibility(View.GONE);
        }
    }
}
